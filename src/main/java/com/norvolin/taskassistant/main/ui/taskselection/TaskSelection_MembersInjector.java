package com.norvolin.taskassistant.main.ui.taskselection;

import androidx.databinding.i_2;
import androidx.lifecycle.a0;

import e.a;

import javax.inject.Provider;

/**
 * Sets the injected fields of TaskSelection by assigning them directly, so filterText and
 * viewModelFactory must stay non-private.
 */
public final class TaskSelection_MembersInjector implements a<TaskSelection> {
  private final Provider<i_2<String>> filterTextProvider;

  private final Provider<a0.b_2> viewModelFactoryProvider;

  public TaskSelection_MembersInjector(Provider<i_2<String>> filterTextProvider,
      Provider<a0.b_2> viewModelFactoryProvider) {
    this.filterTextProvider = filterTextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<TaskSelection> create(
      Provider<i_2<String>> filterTextProvider,
      Provider<a0.b_2> viewModelFactoryProvider) {
    return new TaskSelection_MembersInjector(filterTextProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaskSelection instance) {
    // The filter text is injected before the view-model factory; each value is taken from its
    // provider on each injection.
    injectFilterText(instance, filterTextProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFilterText(TaskSelection instance,
      i_2<String> filterText) {
    instance.filterText = filterText;
  }

  public static void injectViewModelFactory(TaskSelection instance,
      a0.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
