/*
 * Connects ProbeListActivity's three annotated view fields to views looked up by id in a source
 * view, and clears them again. Binding must happen after the layout is set, because each lookup is
 * required and fails if the id is missing.
 */
package com.norvolin.android.core.activities;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvolin.android.core.R;
import com.norvolin.android.core.views.recycler.EmptyRecyclerView;

public class ProbeListActivity_ViewBinding implements Unbinder {
  private ProbeListActivity target;

  public ProbeListActivity_ViewBinding(ProbeListActivity target) {
    // With no source given, the window's decor view is used as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ProbeListActivity_ViewBinding(ProbeListActivity target, View source) {
    this.target = target;

    target.btDevicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.btDevicesRecyclerView, "field 'btDevicesRecyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.probe_list_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ProbeListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDevicesRecyclerView = null;
    target.emptyView = null;
    target.coordinatorLayout = null;
  }
}
