package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.norvolin.android.core.views.recycler.EmptyRecyclerView;
import com.norvolin.taskassistant.R;

import java.util.Objects;

/**
 * A view binding, you can use to inflate and modify
 * the R.layout.content_empty_recycler_view XML layout into it's corresponding
 * binding representative.
 *
 * To use the view binding, simply use the inflate method like here:
 * <p>
 * <pre>
 * ContentEmptyRecyclerViewBinding.inflate(LayoutInflater, ViewGroup)
 * </pre>
 */
public final class ContentEmptyRecyclerViewBinding implements ViewBinding {
  /**
   * View binding for R.layout.content_empty_recycler_view; this layout is inflated straight into a
   * parent, so the root is that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  private ContentEmptyRecyclerViewBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull EmptyRecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.content_empty_recycler_view into the given parent and binds it
   * as a ContentEmptyRecyclerViewBinding.
   *
   * @param parent The parent view the inflated layout will be a part of
   *
   * @return The binding to work with, never returns null
   */
  @NonNull
  public static ContentEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this form of inflate attaches the layout to it, which is why the
    // parent, not the inflated view, is bound next.
    inflater.inflate(R.layout.content_empty_recycler_view, parent);
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a {@link ContentEmptyRecyclerViewBinding}.
   *
   * @param rootView The view to bind to the {@link ContentEmptyRecyclerViewBinding}
   *
   * @return The binding associated with the {@link View}
   *
   * @throws NullPointerException When the {@link View} passed is null or lacks
   *                              a required child view
   */
  @NonNull
  public static ContentEmptyRecyclerViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error names the first view that is missing.
    int id;
    // Leaving this block early means a required child was not found; falling through is never
    // reached when all are present.
    missingId: {
      id = R.id.emptyView;
      LinearLayoutCompat emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EmptyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ContentEmptyRecyclerViewBinding(rootView, emptyView, recyclerView, textView);
    }
    // Resolves the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
