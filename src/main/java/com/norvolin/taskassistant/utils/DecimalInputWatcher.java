/*
 * Watches an EditText so that it only holds a signed decimal number using either a dot or a comma
 * as separator, with at most decimalDigitsCount fraction digits. The text and caret are captured
 * before each edit; an invalid edit is reverted to them, and valid text is handed to the subclass
 * through setDeviation.
 */
package com.norvolin.taskassistant.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * an input watcher class to validate locale specific decimal numbers
 */
public abstract class DecimalInputWatcher implements TextWatcher {

    private EditText editText;
    private String previousText;
    private int cursorPosition;

    private int decimalDigitsCount;

    private boolean restoringToPreviousValue;

    public DecimalInputWatcher(EditText editText, int decimalDigitsCount) {
        this.editText = editText;
        this.decimalDigitsCount = decimalDigitsCount;
        this.previousText = "";
    }

    // default argument constructor: decimalDigitsCount falls back to 0 when its mask bit is set
    public DecimalInputWatcher(EditText editText, int decimalDigitsCount, int mask, DefaultConstructorMarker marker) {
        this(editText, (mask & 2) != 0 ? 0 : decimalDigitsCount);
    }

    private boolean isValid(String text) {
        String expression = "^[-+]?[0-9]*((\\.[0-9]{0," + decimalDigitsCount + "})?)|(\\.)?";
        Pattern decimalInputPattern = Pattern.compile(expression);

        expression = "^[-+]?[0-9]*((,[0-9]{0," + decimalDigitsCount + "})?)|(,)?";
        Pattern localeInputPattern = Pattern.compile(expression);

        Matcher matcher = decimalInputPattern.matcher(text);
        Matcher localeMatcher = localeInputPattern.matcher(text);

        // Example with 2 digits: "-3,25", "4." and "" pass, while "1.234" and "1.2,3" fail.
        return matcher.matches() || localeMatcher.matches();
    }

    private void restorePreviousValue() {
        // setText re-enters this watcher synchronously, so the restore is itself seen as a new
        // edit.
        editText.setText(previousText);
        editText.setSelection(cursorPosition);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // During a restore the capture is skipped, so the saved text stays the last valid value.
        if (!restoringToPreviousValue) {
            previousText = String.valueOf(charSequence);
            cursorPosition = editText.getSelectionStart();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (restoringToPreviousValue) {
            restoringToPreviousValue = false;
            return;
        }
        if (!isValid(String.valueOf(editable))) {
            // The flag is set before the restore so that the nested afterTextChanged clears it and
            // skips both validation and setDeviation.
            restoringToPreviousValue = true;
            restorePreviousValue();
            return;
        }
        setDeviation(String.valueOf(editable));
    }


    public abstract void setDeviation(String deviation);
}
