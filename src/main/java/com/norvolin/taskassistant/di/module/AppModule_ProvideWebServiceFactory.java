/*
 * Supplies the HaccpWebService that AppModule.provideWebService builds, and needs no inputs.
 * create always returns the shared INSTANCE, but only the factory is shared: every get still calls
 * the module method and checks its result for null.
 */
package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.network.HaccpWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWebServiceFactory implements Factory<HaccpWebService> {
  private static final AppModule_ProvideWebServiceFactory INSTANCE =
      new AppModule_ProvideWebServiceFactory();

  @Override
  public HaccpWebService get() {
    return provideInstance();
  }

  public static HaccpWebService provideInstance() {
    return proxyProvideWebService();
  }

  public static AppModule_ProvideWebServiceFactory create() {
    return INSTANCE;
  }

  public static HaccpWebService proxyProvideWebService() {
    return Preconditions.checkNotNull(
        AppModule.provideWebService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
