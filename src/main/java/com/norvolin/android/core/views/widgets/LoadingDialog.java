/*
 * Wraps a non-cancelable progress dialog so callers can show and dismiss it without checking its
 * state. While it is already visible, show does nothing, so a second message does not replace the
 * first.
 */
package com.norvolin.android.core.views.widgets;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    private ProgressDialog progressDialog;

    public LoadingDialog(Context ctx) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(ctx);
            this.progressDialog.setCancelable(false);
        }
    }


    public void show(String message) {
        if (this.progressDialog != null && !progressDialog.isShowing()) {
            this.progressDialog.setMessage(message);
            this.progressDialog.show();
        }
    }


    public void dismiss() {
        if (this.progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }


}
