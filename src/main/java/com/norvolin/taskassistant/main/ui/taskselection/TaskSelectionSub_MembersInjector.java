package com.norvolin.taskassistant.main.ui.taskselection;

import androidx.databinding.i_2;

import e.a;

import javax.inject.Provider;

/**
 * Sets the injected fields of TaskSelectionSub by assigning its fields directly, so filterText
 * must stay non-private.
 */
public final class TaskSelectionSub_MembersInjector implements a<TaskSelectionSub> {
  private final Provider<i_2<String>> filterTextProvider;

  public TaskSelectionSub_MembersInjector(Provider<i_2<String>> filterTextProvider) {
    this.filterTextProvider = filterTextProvider;
  }

  public static a<TaskSelectionSub> create(
      Provider<i_2<String>> filterTextProvider) {
    return new TaskSelectionSub_MembersInjector(filterTextProvider);
  }

  @Override
  public void injectMembers(TaskSelectionSub instance) {
    // A fresh value is taken from the provider on each injection.
    injectFilterText(instance, filterTextProvider.get());
  }

  public static void injectFilterText(TaskSelectionSub instance,
      i_2<String> filterText) {
    instance.filterText = filterText;
  }
}
