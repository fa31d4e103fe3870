package com.norvolin.taskassistant.di.module;

import androidx.fragment.app.Fragment;

import com.norvolin.taskassistant.main.ui.taskselection.TaskSelectionSub;

import dagger.android.AndroidInjector;

/**
 * Holds only the subcomponent binding for TaskSelectionSub; the private constructor keeps this
 * class from being instantiated.
 */
public abstract class BuildersModule_BindTaskSelectionSubFragment {
  private BuildersModule_BindTaskSelectionSubFragment() {}

  /**
   * Exposes the builder of
   * {@link BuildersModule_BindTaskSelectionSubFragment.TaskSelectionSubSubcomponent} as the
   * {@link AndroidInjector.Factory} for {@link TaskSelectionSub}.
   */
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TaskSelectionSubSubcomponent.Builder builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link TaskSelectionSub}, whose bindings are contributed by
   * {@link BuildersModule_BindTaskSelectionSubFragment.TaskSelectionSubSubcomponent}.
   */
  public interface TaskSelectionSubSubcomponent extends AndroidInjector<TaskSelectionSub> {
    /**
     * Receives the TaskSelectionSub instance and builds the subcomponent that injects its fields,
     * separate from TaskSelection.
     */
    abstract class Builder extends AndroidInjector.Builder<TaskSelectionSub> {}
  }
}
