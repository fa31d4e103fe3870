package com.norvolin.taskassistant.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

/**
 * Supplies an Executor with no inputs, so one stateless INSTANCE is shared and create() always
 * returns it. Nothing is cached: each get() reaches AppModule.provideExecutor and builds a new
 * single-thread executor, and a null result would throw NullPointerException.
 */
public final class AppModule_ProvideExecutorFactory implements Factory<Executor> {
  private static final AppModule_ProvideExecutorFactory INSTANCE = new AppModule_ProvideExecutorFactory();

  @Override
  public Executor get() {
    return provideInstance();
  }

  public static Executor provideInstance() {
    return proxyProvideExecutor();
  }

  public static AppModule_ProvideExecutorFactory create() {
    return INSTANCE;
  }

  public static Executor proxyProvideExecutor() {
    return Preconditions.checkNotNull(AppModule.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
