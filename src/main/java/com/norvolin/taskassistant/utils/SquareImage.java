/*
 * Image view that makes itself square by reducing its larger measured side to the smaller one.
 */
package com.norvolin.taskassistant.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImage extends AppCompatImageView {
	public SquareImage(Context context) {
		super(context);
	}

	public SquareImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	} 

	public SquareImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass measure runs first, so the measured sizes reflect the layout specs and
		// the image.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = getMeasuredWidth();
		final int height = getMeasuredHeight();

		int newWidth;
		// Example: a 300×200 measurement becomes 200×200, and equal sides stay unchanged.
		if (width > height) {
			newWidth = height;
		} else {
			newWidth = width;
		}
		setMeasuredDimension(newWidth, newWidth);
	}
}
