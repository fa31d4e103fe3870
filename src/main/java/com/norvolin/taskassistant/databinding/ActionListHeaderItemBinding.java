/*
 * Binds the header card of the action list: inflate creates the view and optionally adds it to a
 * parent, and bind finds the two text views. If either text view is absent, bind throws a
 * NullPointerException carrying the resource name of the first one not found.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.norvolin.taskassistant.R;

public final class ActionListHeaderItemBinding implements ViewBinding {
    private final CardView rootView;
    public final TextView headerText;
    public final TextView headerTitle;

    private ActionListHeaderItemBinding(CardView rootView2, TextView headerText2, TextView headerTitle2) {
        this.rootView = rootView2;
        this.headerText = headerText2;
        this.headerTitle = headerTitle2;
    }

    @Override // c.u.a
    public CardView getRoot() {
        return this.rootView;
    }

    public static ActionListHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionListHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value the layout root. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.action_list_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionListHeaderItemBinding bind(View rootView2) {
        int id;
        // headerText is checked before headerTitle, so when both are missing the error names
        // headerText.
        TextView headerText2 = (TextView) rootView2.findViewById(R.id.headerText);
        if (headerText2 != null) {
            TextView headerTitle2 = (TextView) rootView2.findViewById(R.id.headerTitle);
            if (headerTitle2 != null) {
                // A root that is not a CardView makes this cast throw a ClassCastException.
                return new ActionListHeaderItemBinding((CardView) rootView2, headerText2, headerTitle2);
            }
            id = R.id.headerTitle;
        } else {
            id = R.id.headerText;
        }
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
