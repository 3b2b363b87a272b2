/*
 * Scrolls a ListView by a pixel delta, using the platform scrollListBy on API 19 and above and
 * otherwise re-anchoring the first visible row.
 */
package com.dorvaro.autoplaylist.impl;

import android.os.Build;
import android.view.View;
import android.widget.ListView;

public final class ListViewScroller {

    public static void scrollListBy(ListView list, int deltaY) {
        if (Build.VERSION.SDK_INT >= 19) {
            list.scrollListBy(deltaY);
        } else {
            int firstVisibleItem = list.getFirstVisiblePosition();
            // With no visible row there is nothing to anchor, so the call does nothing.
            if (firstVisibleItem == -1) {
                return;
            }
            View firstVisibleView = list.getChildAt(0);
            if (firstVisibleView == null) {
                return;
            }
            // Keeps the same first row but shifts its top by deltaY; a top of -10 scrolled by 30
            // becomes -40.
            list.setSelectionFromTop(firstVisibleItem,
                    firstVisibleView.getTop() - deltaY);
        }
    }
}
