package com.norvolin.taskassistant.di.module;

import androidx.databinding.i_2;

import e.b.c_2;
import e.b.g_2;

/**
 * Stateless, so one INSTANCE is handed out by create().
 */
public final class AppModule_ProvideObservableFilterTextFactory implements c_2<i_2<String>> {
  private static final AppModule_ProvideObservableFilterTextFactory INSTANCE = new AppModule_ProvideObservableFilterTextFactory();

  @Override
  public i_2<String> get() {
    // Each call reaches AppModule.provideObservableFilterText(), which returns a new i_2; the
    // shared-instance guarantee relies on scoping outside this factory.
    return provideInstance();
  }

  public static i_2<String> provideInstance() {
    return proxyProvideObservableFilterText();
  }

  public static AppModule_ProvideObservableFilterTextFactory create() {
    return INSTANCE;
  }

  public static i_2<String> proxyProvideObservableFilterText(
      ) {
    // The new observable is passed with the non-null-@Provides message.
    return g_2.b(AppModule.provideObservableFilterText(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
