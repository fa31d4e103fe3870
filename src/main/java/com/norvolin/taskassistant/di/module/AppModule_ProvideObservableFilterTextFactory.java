package com.norvolin.taskassistant.di.module;

import androidx.databinding.ObservableField;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the filter text field with no inputs, so create() hands back one shared, stateless
 * INSTANCE. Each get() calls AppModule.provideObservableFilterText and so returns a new, empty
 * ObservableField; two callers share one field only if the same result reaches both.
 */
public final class AppModule_ProvideObservableFilterTextFactory implements Factory<ObservableField<String>> {
  private static final AppModule_ProvideObservableFilterTextFactory INSTANCE = new AppModule_ProvideObservableFilterTextFactory();

  @Override
  public ObservableField<String> get() {
    return provideInstance();
  }

  public static ObservableField<String> provideInstance() {
    return proxyProvideObservableFilterText();
  }

  public static AppModule_ProvideObservableFilterTextFactory create() {
    return INSTANCE;
  }

  public static ObservableField<String> proxyProvideObservableFilterText(
      ) {
    return Preconditions.checkNotNull(AppModule.provideObservableFilterText(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
