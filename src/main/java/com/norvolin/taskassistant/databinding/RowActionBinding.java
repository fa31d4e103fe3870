/*
 * Gives typed access to the row_action layout, whose root is a CardView holding an icon image.
 * bind looks up only the icon by id. The card field is never searched for because it is the root
 * view itself, so iconTypeCard and getRoot() return the same object.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class RowActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final CardView iconTypeCard;

  private RowActionBinding(@NonNull CardView rootView, @NonNull ImageView iconType,
      @NonNull CardView iconTypeCard) {
    this.rootView = rootView;
    this.iconType = iconType;
    this.iconTypeCard = iconTypeCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root rather than the parent because attachToRoot is false. When
    // attaching is requested, it is done by addView.
    View root = inflater.inflate(R.layout.row_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.icon_type;
      ImageView iconType = rootView.findViewById(id);
      if (iconType == null) {
        break missingId;
      }

      // No lookup is needed for the card because the root cast doubles as it, so only a missing
      // icon_type can reach the exception below.
      CardView iconTypeCard = (CardView) rootView;
      return new RowActionBinding((CardView) rootView, iconType, iconTypeCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
