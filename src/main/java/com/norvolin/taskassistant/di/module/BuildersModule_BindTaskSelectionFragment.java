package com.norvolin.taskassistant.di.module;

import androidx.fragment.app.Fragment;

import com.norvolin.taskassistant.main.ui.taskselection.TaskSelection;

import dagger.android.AndroidInjector;

/**
 * Holds only the subcomponent binding for TaskSelection; the private constructor keeps this class
 * from being instantiated.
 */
public abstract class BuildersModule_BindTaskSelectionFragment {
  private BuildersModule_BindTaskSelectionFragment() {}

  /**
   * Exposes the builder of
   * {@link BuildersModule_BindTaskSelectionFragment.TaskSelectionSubcomponent} as the
   * {@link AndroidInjector.Factory} for {@link TaskSelection}.
   */
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TaskSelectionSubcomponent.Builder builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link TaskSelection}, whose bindings are contributed by
   * {@link BuildersModule_BindTaskSelectionFragment.TaskSelectionSubcomponent}.
   */
  public interface TaskSelectionSubcomponent extends AndroidInjector<TaskSelection> {
    /**
     * Receives the TaskSelection instance and builds the subcomponent that injects its fields.
     */
    abstract class Builder extends AndroidInjector.Builder<TaskSelection> {}
  }
}
