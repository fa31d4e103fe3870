/*
 * Holds string keys for fetch requests, each starting with the application log tag followed by
 * ".fetch.".
 */
package com.norvolin.taskassistant.constants;

import com.norvolin.taskassistant.HaccpApplication;

public final class FetchType {

    // For fetching mobile users
    public static final String MOBILE_USERS = HaccpApplication.TAG + ".fetch.mobileUsers";
}
