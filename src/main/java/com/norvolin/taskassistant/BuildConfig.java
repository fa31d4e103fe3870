package com.norvolin.taskassistant;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.norvolin.taskassistant";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.16.1";

  public static final int VERSION_CODE = 21601;

  public static final boolean SKIP_AUTHENTICATE = false;
}
