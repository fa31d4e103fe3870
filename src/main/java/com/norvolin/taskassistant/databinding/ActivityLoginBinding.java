/*
 * Gives the login screen typed access to its PIN field, version label and login button, all found
 * under a RelativeLayout root. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind a view that already exists. bind resolves the three ids in order and throws a
 * NullPointerException naming the first id it cannot find, so a layout edit that drops or renames
 * one of them shows up when the screen is bound.
 */
package com.norvolin.taskassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.joanzapata.iconify.widget.IconButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.norvolin.taskassistant.R;

public final class ActivityLoginBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * The PIN entry field, found by R.id.input_pin_code.
     */
    public final EditText inputPinCode;
    public final IconTextView labelVersion;
    public final IconButton loginLoginButton;

    private ActivityLoginBinding(RelativeLayout rootView2, EditText inputPinCode2, IconTextView labelVersion2, IconButton loginLoginButton2) {
        this.rootView = rootView2;
        this.inputPinCode = inputPinCode2;
        this.labelVersion = labelVersion2;
        this.loginLoginButton = loginLoginButton2;
    }

    @Override // c.u.a
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching, so bind always receives the layout root; addView then attaches
     * it when asked.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView2) {
        int id;
        // Lookup order decides which id the error reports: input_pin_code first, then
        // label_version, then login_login_button.
        EditText inputPinCode2 = (EditText) rootView2.findViewById(R.id.input_pin_code);
        if (inputPinCode2 != null) {
            IconTextView labelVersion2 = (IconTextView) rootView2.findViewById(R.id.label_version);
            if (labelVersion2 != null) {
                IconButton loginLoginButton2 = (IconButton) rootView2.findViewById(R.id.login_login_button);
                if (loginLoginButton2 != null) {
                    // A root that is not a RelativeLayout makes this cast throw.
                    return new ActivityLoginBinding((RelativeLayout) rootView2, inputPinCode2, labelVersion2, loginLoginButton2);
                }
                id = R.id.login_login_button;
            } else {
                id = R.id.label_version;
            }
        } else {
            id = R.id.input_pin_code;
        }
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
