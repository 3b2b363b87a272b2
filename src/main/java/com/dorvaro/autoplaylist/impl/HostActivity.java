package com.dorvaro.autoplaylist.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import androidx.collection.SimpleArrayMap;
import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

/**
 * Activity whose key events pass through KeyEventDispatcher; superDispatchKeyEvent is the callback
 * that reaches the platform's default dispatch.
 */
public class HostActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    public LifecycleRegistry lifecycleRegistry;

    public HostActivity() {
        // allocated without being stored
        new SimpleArrayMap<>();
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    /**
     * The decor view gets the event first. Only when there is no decor view, or it does not
     * consume the event, does KeyEventDispatcher dispatch it with this activity as callback.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        return (decorView != null
                && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event))
                || KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event);
    }

    /**
     * Shortcut events try the decor view the same way, then fall back to the platform's own
     * handling rather than KeyEventDispatcher.
     */
    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        return (decorView != null
                && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event))
                || super.dispatchKeyShortcutEvent(event);
    }

    /**
     * Calls super so KeyEventDispatcher gets the platform dispatch; calling dispatchKeyEvent here
     * would re-enter the override above.
     */
    @Override
    public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The registry is moved to CREATED before the state is saved.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }
}
