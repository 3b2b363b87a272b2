/*
 * Callbacks for when a view is attached, bound and detached.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;

public interface ViewCallbacks {
    void onViewAttached(View view);

    void onViewBound(View view);

    void onViewDetached(View view);
}
