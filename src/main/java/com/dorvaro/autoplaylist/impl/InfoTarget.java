/*
 * Closed set of three marker targets, Back, Share and Rate, each a final subclass with a shared
 * INSTANCE. The constructor taking a DefaultConstructorMarker ignores its argument and only
 * delegates to the no-argument one. Each subclass calls it with null.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class InfoTarget {

    public InfoTarget() {
    }

    public InfoTarget(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class Back extends InfoTarget {
        /**
         * The public constructor still allows other instances, so identity checks hold only
         * against this shared one.
         */
        public static final Back INSTANCE = new Back();

        public Back() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Share extends InfoTarget {
        public static final Share INSTANCE = new Share();

        public Share() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Rate extends InfoTarget {
        public static final Rate INSTANCE = new Rate();

        public Rate() {
            super((DefaultConstructorMarker) null);
        }
    }
}
