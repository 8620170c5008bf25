/*
 * Stand-in for the Kuaishou ad SDK's view visibility check: whether a view is shown with at
 * least the given percent of its area on screen (and, when asked, its window has the focus).
 * Called members only.
 */
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public class bb {

    public static boolean a(View view, int percent, boolean needWindowFocus) {
        if (view == null || !view.isShown() || (needWindowFocus && !view.hasWindowFocus())) {
            return false;
        }
        Rect rect = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && view.getGlobalVisibleRect(rect) && (long) rect.width() * rect.height() * 100 >= area * percent;
    }
}
