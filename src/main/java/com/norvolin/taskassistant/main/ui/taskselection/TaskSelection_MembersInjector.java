/*
 * Fills two fields of a TaskSelection through Dagger: the filter text and the
 * ViewModelProvider.Factory. create() or the constructor keeps one provider per field, and
 * injectMembers pulls a value from each and hands it to the matching static inject method. These
 * static methods write the fields directly, so they can also set a single field, for example in a
 * test.
 */
package com.norvolin.taskassistant.main.ui.taskselection;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskSelection_MembersInjector implements MembersInjector<TaskSelection> {
  private final Provider<ObservableField<String>> filterTextProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaskSelection_MembersInjector(Provider<ObservableField<String>> filterTextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.filterTextProvider = filterTextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaskSelection> create(
      Provider<ObservableField<String>> filterTextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaskSelection_MembersInjector(filterTextProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaskSelection instance) {
    // Each provider is asked once per call; neither assignment reads the other field, so their
    // order carries no dependency.
    injectFilterText(instance, filterTextProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFilterText(TaskSelection instance,
      ObservableField<String> filterText) {
    // Writing the field from this class needs it to be at least package-private in TaskSelection.
    instance.filterText = filterText;
  }

  public static void injectViewModelFactory(TaskSelection instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
