/*
 * Gives typed access to the row_comment layout: a LinearLayout root with a status image and a
 * comment text view. inflate builds the tree without attaching and adds it to the parent only when
 * attachToParent is true. It then passes the root to bind, which finds both children by id and
 * reports the first one absent.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class RowCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionStatusImageView;

  @NonNull
  public final TextView commentTextView;

  private RowCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionStatusImageView, @NonNull TextView commentTextView) {
    this.rootView = rootView;
    this.actionStatusImageView = actionStatusImageView;
    this.commentTextView = commentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. The parent
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.row_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The image is looked up before the text view, so if both are missing the error names
      // action_status_image_view.
      id = R.id.action_status_image_view;
      ImageView actionStatusImageView = rootView.findViewById(id);
      if (actionStatusImageView == null) {
        break missingId;
      }

      id = R.id.comment_text_view;
      TextView commentTextView = rootView.findViewById(id);
      if (commentTextView == null) {
        break missingId;
      }

      return new RowCommentBinding((LinearLayout) rootView, actionStatusImageView,
          commentTextView);
    }
    // The resource name has the form package:id/entry, for example
    // com.norvolin.taskassistant:id/comment_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
