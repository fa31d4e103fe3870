/*
 * Holds typed references to the views of the dialog_fragment layout: a title, a message, a radio
 * group with positive and negative options, and a cancel text. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind looks up each
 * view by id and throws if any one is absent.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class DialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelOption;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final RadioGroup dialogOptions;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioButton negativeOption;

  @NonNull
  public final RadioButton positiveOption;

  private DialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelOption,
      @NonNull TextView dialogMessage, @NonNull RadioGroup dialogOptions,
      @NonNull TextView dialogTitle, @NonNull RadioButton negativeOption,
      @NonNull RadioButton positiveOption) {
    this.rootView = rootView;
    this.cancelOption = cancelOption;
    this.dialogMessage = dialogMessage;
    this.dialogOptions = dialogOptions;
    this.dialogTitle = dialogTitle;
    this.negativeOption = negativeOption;
    this.positiveOption = positiveOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent, so bind always receives the root. Adding the view to the parent afterwards gives the
    // same attachment.
    View root = inflater.inflate(R.layout.dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null check, so breaking out of the labelled block
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.cancelOption;
      TextView cancelOption = rootView.findViewById(id);
      if (cancelOption == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogOptions;
      RadioGroup dialogOptions = rootView.findViewById(id);
      if (dialogOptions == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.negativeOption;
      RadioButton negativeOption = rootView.findViewById(id);
      if (negativeOption == null) {
        break missingId;
      }

      id = R.id.positiveOption;
      RadioButton positiveOption = rootView.findViewById(id);
      if (positiveOption == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new DialogFragmentBinding((ConstraintLayout) rootView, cancelOption, dialogMessage,
          dialogOptions, dialogTitle, negativeOption, positiveOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name that getResourceName returns
    // for the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
