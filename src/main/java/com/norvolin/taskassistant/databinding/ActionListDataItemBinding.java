/*
 * Holds direct references to the six child views of the action list data item card, looked up once
 * so callers need not search the view tree again. Both inflate overloads inflate the layout
 * detached, optionally add it to the parent, then pass the root to bind. bind checks that every
 * child exists before the private constructor runs. A missing child ends in a NullPointerException
 * naming its resource.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class ActionListDataItemBinding implements ViewBinding {
    /**
     * The card at the root of the layout, returned by getRoot.
     */
    private final CardView rootView;
    public final ImageView actionIcon;
    public final TextView actionName;
    public final ImageView actionOpenIcon;
    public final TextView actionType;
    public final TextView editMeasuredValue;
    public final TextView measuredValue;

    /**
     * Private so that instances come only from bind, which has already checked that every view
     * argument is non-null.
     */
    private ActionListDataItemBinding(CardView rootView2, ImageView actionIcon2, TextView actionName2, ImageView actionOpenIcon2, TextView actionType2, TextView editMeasuredValue2, TextView measuredValue2) {
        this.rootView = rootView2;
        this.actionIcon = actionIcon2;
        this.actionName = actionName2;
        this.actionOpenIcon = actionOpenIcon2;
        this.actionType = actionType2;
        this.editMeasuredValue = editMeasuredValue2;
        this.measuredValue = measuredValue2;
    }

    @Override // c.u.a
    public CardView getRoot() {
        return this.rootView;
    }

    public static ActionListDataItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActionListDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps the returned view
        // the layout root rather than the parent. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.action_list_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionListDataItemBinding bind(View rootView2) {
        int id;
        // Each lookup sits under the previous null check, so the first missing view in this order
        // decides which id the error reports.
        ImageView actionIcon2 = (ImageView) rootView2.findViewById(R.id.actionIcon);
        if (actionIcon2 != null) {
            TextView actionName2 = (TextView) rootView2.findViewById(R.id.actionName);
            if (actionName2 != null) {
                ImageView actionOpenIcon2 = (ImageView) rootView2.findViewById(R.id.actionOpenIcon);
                if (actionOpenIcon2 != null) {
                    TextView actionType2 = (TextView) rootView2.findViewById(R.id.actionType);
                    if (actionType2 != null) {
                        TextView editMeasuredValue2 = (TextView) rootView2.findViewById(R.id.editMeasuredValue);
                        if (editMeasuredValue2 != null) {
                            TextView measuredValue2 = (TextView) rootView2.findViewById(R.id.measuredValue);
                            if (measuredValue2 != null) {
                                // The root is cast to CardView, so bind fails with a
                                // ClassCastException for a root of any other type.
                                return new ActionListDataItemBinding((CardView) rootView2, actionIcon2, actionName2, actionOpenIcon2, actionType2, editMeasuredValue2, measuredValue2);
                            }
                            id = R.id.measuredValue;
                        } else {
                            id = R.id.editMeasuredValue;
                        }
                    } else {
                        id = R.id.actionType;
                    }
                } else {
                    id = R.id.actionOpenIcon;
                }
            } else {
                id = R.id.actionName;
            }
        } else {
            id = R.id.actionIcon;
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
