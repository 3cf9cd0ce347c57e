/*
 * Acts as a plain FrameLayout, and its two-argument constructor supports XML inflation.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for com.daimajia.swipe's SwipeLayout, which is not served here. It lays out its
 * children as a FrameLayout and never swipes; it keeps only the member the adapters call.
 */
public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stand-in has no swipe to turn on or off.
     */
    public void setSwipeEnabled(boolean enabled) {
    }
}
