/*
 * Adds an after-change callback to a text field that receives the field's whole current text as a
 * String.
 */
package com.norvolin.android.core.barcodescan.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardInputExtensionKt {
    /**
     * Each call adds another watcher, so calling it twice on one field runs both callbacks on
     * every change. Typing "A" then "B" delivers "A" and then "AB".
     */
    public static final void afterTextChanged(final TextInputEditText $this$afterTextChanged, final Function1<? super String, Unit> afterTextChanged) {
        Intrinsics.checkNotNullParameter($this$afterTextChanged, "$this$afterTextChanged");
        Intrinsics.checkNotNullParameter(afterTextChanged, "afterTextChanged");
        $this$afterTextChanged.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    afterTextChanged.invoke(editable.toString());
                }
            }

            // Only the after-change event is used; the other two callbacks are left empty.
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }
}
