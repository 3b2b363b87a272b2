package com.bitvale.switcher;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the SwitcherX switch view, which no registry serves: a plain view, green when on
 * and grey when off, that a click toggles.
 */
public class SwitcherX extends View {
    public static final int ON = 0xFF2E7D32;
    public static final int OFF = 0xFF9E9E9E;
    public boolean checked;
    public Function1<Boolean, Unit> listener;

    public SwitcherX(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            setChecked(!checked, true);
            if (listener != null) {
                listener.invoke(checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(Function1<Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(checked ? ON : OFF);
    }
}
