/*
 * FrameLayout that detects horizontal swipes. The X of each ACTION_DOWN is recorded, and on
 * ACTION_UP the horizontal travel is compared with MIN_DISTANCE to call the registered listener's
 * left or right callback. onInterceptTouchEvent watches gestures aimed at child views and takes
 * the gesture only when a swipe completes. onTouchEvent handles gestures that reach the layout
 * itself. Both share x1, and swipes are detected but not reported until registerToSwipeEvents
 * supplies a listener.
 */
package com.norvolin.taskassistant.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeListenerFragment extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Threshold in pixels of view coordinates, since it is compared with differences of getX().
     */
    private static final int MIN_DISTANCE = 150;

    /**
     * X of the last ACTION_DOWN, written by whichever handler saw it and read on the matching
     * ACTION_UP.
     */
    private float x1;
    private float x2;

    private OnSwipeEventDetected mSwipeDetectedListener;

    public SwipeListenerFragment(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SwipeListenerFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public SwipeListenerFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        LogTool.dlog("onInterceptTouchEvent ev " + mSwipeDetectedListener + " " + ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = ev.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                x2 = ev.getX();
                float deltaX = x2 - x1;

                // Example: down at 400 and up at 220 gives -180, and 180 > 150 with a negative
                // sign calls swipeLeftDetected. Up at 300 gives -100, which is ignored.
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    if (deltaX < 0) {
                        // right to left swipe
                        if (mSwipeDetectedListener != null)
                            mSwipeDetectedListener.swipeLeftDetected();
                    } else if (deltaX > 0) {
                        // left to right swipe
                        if (mSwipeDetectedListener != null)
                            mSwipeDetectedListener.swipeRightDetected();
                    }
                    // Returning true intercepts the gesture, so the child receives ACTION_CANCEL
                    // instead of its up event and does not treat the swipe as a tap.
                    return true;
                }
                break;
            }
        }
        // Down and short moves return false, so children still receive the gesture and ordinary
        // taps.
        return false;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        LogTool.dlog("onTouchEvent ev " + mSwipeDetectedListener + " " + ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = ev.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                x2 = ev.getX();
                float deltaX = x2 - x1;

                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    if (deltaX < 0) {
                        // right to left swipe
                        if (mSwipeDetectedListener != null)
                            mSwipeDetectedListener.swipeLeftDetected();
                    } else if (deltaX > 0) {
                        // left to right swipe
                        if (mSwipeDetectedListener != null)
                            mSwipeDetectedListener.swipeRightDetected();
                    }
                }
                break;
            }
        }
        // Always returns true, including for ACTION_DOWN, so this view keeps receiving the rest of
        // any gesture it starts handling.
        return true;
    }

    public final void registerToSwipeEvents(OnSwipeEventDetected onSwipeEventDetected) {
        Intrinsics.checkNotNullParameter(onSwipeEventDetected, "listener");
        // Replaces any earlier listener, since only one is held.
        mSwipeDetectedListener = onSwipeEventDetected;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same 150 px threshold used by both touch handlers.
         */
        public final int getMIN_DISTANCE$app_release() {
            return SwipeListenerFragment.MIN_DISTANCE;
        }
    }

    /**
     * Right means the finger moved toward larger X, and left means toward smaller X.
     */
    public interface OnSwipeEventDetected {
        void swipeRightDetected();

        void swipeLeftDetected();
    }
}
