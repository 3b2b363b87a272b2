/*
 * Binding helpers for a SwitcherX. One sets the checked state when a value is given, and the other
 * forwards each toggle to a listener.
 */
package com.dorvaro.autoplaylist.impl;

import com.bitvale.switcher.SwitcherX;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitcherBindingsKt {
    public static final void setCheckedSilently(SwitcherX switcher, Boolean value) {
        Intrinsics.checkNotNullParameter(switcher, "switcher");
        // A null value leaves the switcher as it is.
        if (value != null) {
            switcher.setChecked(value, true);
        }
    }

    public static final void bindCheckedListener(final SwitcherX switcher, final CheckedListener onCheckedChangeListener) {
        Intrinsics.checkNotNullParameter(switcher, "switcher");
        Intrinsics.checkNotNullParameter(onCheckedChangeListener, "onCheckedChangeListener");
        // Adapts the listener to the one-argument Kotlin function the switcher expects. The
        // argument is cast to Boolean and unboxed, so a null would throw.
        final class CheckedChangeCallback extends Lambda implements Function1 {
            CheckedChangeCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Object obj) {
                onCheckedChanged(((Boolean) obj).booleanValue());
                // Kotlin function types must return Unit, so the singleton is returned.
                return Unit.INSTANCE;
            }

            public final void onCheckedChanged(boolean z) {
                onCheckedChangeListener.onCheckedChange(z);
            }
        }
        switcher.setOnCheckedChangeListener(new CheckedChangeCallback());
    }
}
