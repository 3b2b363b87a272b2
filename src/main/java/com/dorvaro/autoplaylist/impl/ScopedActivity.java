package com.dorvaro.autoplaylist.impl;

import androidx.activity.ComponentActivity;

/**
 * Base of the app's screens; they resolve their collaborators from the container's root scope.
 */
public abstract class ScopedActivity extends ComponentActivity {
}
