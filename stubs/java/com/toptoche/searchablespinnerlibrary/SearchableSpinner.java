// Stand-in for com.toptoche.searchablespinner:searchablespinnerlibrary (SearchableSpinner), which
// Maven Central does not serve. A plain Spinner: the search dialog's title is kept but no search
// dialog is shown; only the members the app calls are here.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {
    private String title;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title is only stored and nothing reads it, while the library shows it on its search
     * dialog.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
