package com.norvolin.taskassistant.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for values shown in large type in the layouts.
 */
public class AutoResizeTextView extends AppCompatTextView {

    /**
     * The three constructors match AppCompatTextView's, so the view can be made in code or
     * inflated from XML with a style.
     */
    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
