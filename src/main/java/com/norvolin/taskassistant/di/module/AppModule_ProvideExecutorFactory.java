package com.norvolin.taskassistant.di.module;

import e.b.c_2;
import e.b.g_2;

import java.util.concurrent.Executor;

public final class AppModule_ProvideExecutorFactory implements c_2<Executor> {
  /**
   * Holds no state, so one shared factory serves every caller of create().
   */
  private static final AppModule_ProvideExecutorFactory INSTANCE = new AppModule_ProvideExecutorFactory();

  @Override
  public Executor get() {
    // Each call reaches AppModule.provideExecutor(), which builds a new executor; sharing one
    // depends on scoping outside this factory.
    return provideInstance();
  }

  public static Executor provideInstance() {
    return proxyProvideExecutor();
  }

  public static AppModule_ProvideExecutorFactory create() {
    return INSTANCE;
  }

  public static Executor proxyProvideExecutor() {
    return g_2.b(AppModule.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
