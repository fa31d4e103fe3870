/*
 * Fills the filterText field of a TaskSelectionSub through Dagger: create() or the constructor
 * keeps a provider, and each injectMembers call fetches one value from it and passes it to
 * injectFilterText, which assigns the field directly.
 */
package com.norvolin.taskassistant.main.ui.taskselection;

import androidx.databinding.ObservableField;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskSelectionSub_MembersInjector implements MembersInjector<TaskSelectionSub> {
  private final Provider<ObservableField<String>> filterTextProvider;

  public TaskSelectionSub_MembersInjector(Provider<ObservableField<String>> filterTextProvider) {
    this.filterTextProvider = filterTextProvider;
  }

  public static MembersInjector<TaskSelectionSub> create(
      Provider<ObservableField<String>> filterTextProvider) {
    return new TaskSelectionSub_MembersInjector(filterTextProvider);
  }

  @Override
  public void injectMembers(TaskSelectionSub instance) {
    // get() runs on every injection, so whether separate instances share one ObservableField
    // depends on how the provider is scoped.
    injectFilterText(instance, filterTextProvider.get());
  }

  public static void injectFilterText(TaskSelectionSub instance,
      ObservableField<String> filterText) {
    instance.filterText = filterText;
  }
}
