/*
 * Gives typed access to the nine views of the info_dialog_fragment layout: a task name,
 * instructions text with its label and separator, close and ok options, and background and
 * foreground views. inflate produces the unattached root, optionally adds it to a parent, and
 * passes it to bind. bind looks up the views one at a time in a fixed order and throws on the
 * first one missing.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class InfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View closeOption;

  @NonNull
  public final View foreground;

  @NonNull
  public final TextView instructionsLabel;

  @NonNull
  public final View instructionsLabelBottom;

  @NonNull
  public final RelativeLayout okOption;

  @NonNull
  public final TextView taskInstructions;

  @NonNull
  public final TextView taskName;

  private InfoDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ImageView closeIcon, @NonNull View closeOption, @NonNull View foreground,
      @NonNull TextView instructionsLabel, @NonNull View instructionsLabelBottom,
      @NonNull RelativeLayout okOption, @NonNull TextView taskInstructions,
      @NonNull TextView taskName) {
    this.rootView = rootView;
    this.background = background;
    this.closeIcon = closeIcon;
    this.closeOption = closeOption;
    this.foreground = foreground;
    this.instructionsLabel = instructionsLabel;
    this.instructionsLabelBottom = instructionsLabelBottom;
    this.okOption = okOption;
    this.taskInstructions = taskInstructions;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.info_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in declaration order, from background to taskName, and id always holds the
    // id just tried, so the exception names the earliest missing view.
    missingId: {
      id = R.id.background;
      // background, closeOption, foreground and instructionsLabelBottom are typed as plain View,
      // so any widget class carrying those ids is accepted.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.closeOption;
      View closeOption = rootView.findViewById(id);
      if (closeOption == null) {
        break missingId;
      }

      id = R.id.foreground;
      View foreground = rootView.findViewById(id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.instructionsLabel;
      TextView instructionsLabel = rootView.findViewById(id);
      if (instructionsLabel == null) {
        break missingId;
      }

      id = R.id.instructionsLabelBottom;
      View instructionsLabelBottom = rootView.findViewById(id);
      if (instructionsLabelBottom == null) {
        break missingId;
      }

      id = R.id.okOption;
      // okOption must be a RelativeLayout; a view of another class under this id throws
      // ClassCastException on assignment rather than taking the missing-view path.
      RelativeLayout okOption = rootView.findViewById(id);
      if (okOption == null) {
        break missingId;
      }

      id = R.id.taskInstructions;
      TextView taskInstructions = rootView.findViewById(id);
      if (taskInstructions == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new InfoDialogFragmentBinding((ConstraintLayout) rootView, background, closeIcon,
          closeOption, foreground, instructionsLabel, instructionsLabelBottom, okOption,
          taskInstructions, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, once some lookup has returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
