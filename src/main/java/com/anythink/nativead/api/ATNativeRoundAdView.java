/*
 * Shows a native ad inside a white container that clips its children to a rounded rectangle. The
 * corner radius is 8 dp, converted to pixels once in the constructor.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

public class ATNativeRoundAdView extends ATNativeAdView {

    private final float round;

    public ATNativeRoundAdView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        round = dp2px(context, 8);
    }

    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density 2.75
        // the value is 8 × 2.75 + 0.5 = 22.5, which gives 22.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The path is rebuilt on every draw from the measured size, so the clip follows any
        // resize.
        Path path = new Path();
        path.addRoundRect(0, 0, width, height, round, round, Path.Direction.CW);
        // The clip is set before the children draw, so only the child views are clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        super.onLayout(change, l, t, r, b);
    }
}
