/*
 * Loads a drawable with the fragment's theme and tints it with a color resource, choosing the
 * color-filter API by platform level.
 */
package com.norvolin.taskassistant.utils;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentExtensionsKt {
    public static final Drawable getColorFilteredIcon(Fragment fragment, int drawable, int color) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");

        Drawable icon = fragment.getResources().getDrawable(drawable, fragment.requireContext().getTheme());
        int filterColor = ContextCompat.getColor(fragment.requireContext(), color);

        // From Android Q the BlendModeColorFilter form is used, and the PorterDuff form before
        // that. Both use SRC_ATOP, so the color fills only the icon's opaque pixels and keeps its
        // shape.
        if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.Q) {
            icon.setColorFilter(new BlendModeColorFilter(filterColor, BlendMode.SRC_ATOP));
        } else {
            icon.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        }
        return icon;
    }
}
