package com.norvolin.android.core.views.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.android.core.R;

/**
 * Draws a thin line below each row.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.line_divider));
        // One density-independent pixel expressed in device pixels, and never less than 1: density
        // 0.75 rounds to 1, and density 2.625 rounds to 3.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
