/*
 * Static logging front end. Trees are planted into a shared list, and every level method passes
 * through log. log hands the level, the fixed tag, the message and the throwable to each tree
 * whose isLoggable accepts that level. With no tree planted, nothing is written.
 */
package com.dorvaro.autoplaylist.impl;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log: each line goes to every planted tree that takes its level (android.util.Log
 * priorities).
 */
public final class Logger {
    public static final String TAG = "AutoPlayList";
    /**
     * A copy-on-write list lets log iterate while another thread plants a tree. Planting the same
     * tree twice makes it write every line twice.
     */
    public static final List<Tree> trees = new CopyOnWriteArrayList<>();

    public static void plant(Tree tree) {
        trees.add(tree);
    }

    public static void verbose(String message) {
        log(Log.VERBOSE, message, null);
    }

    public static void debug(String message) {
        log(Log.DEBUG, message, null);
    }

    public static void info(String message) {
        log(Log.INFO, message, null);
    }

    public static void warning(String message) {
        log(Log.WARN, message, null);
    }

    public static void error(Throwable t) {
        // The throwable's toString becomes the message; String.valueOf gives "null" for a null
        // throwable instead of failing.
        log(Log.ERROR, String.valueOf(t), t);
    }

    public static void logError(Throwable t, String message) {
        log(Log.ERROR, message, t);
    }

    public static void log(int level, String message, Throwable t) {
        for (Tree tree : trees) {
            if (tree.isLoggable(level)) {
                tree.log(level, TAG, message, t);
            }
        }
    }

    public abstract static class Tree {
        public abstract void log(int level, String tag, String msg, Throwable t);

        /**
         * By default a tree takes every level. An override can filter: for example, returning
         * level >= Log.WARN drops VERBOSE, DEBUG and INFO lines.
         */
        public boolean isLoggable(int level) {
            return true;
        }
    }
}
