/*
 * Main-screen destinations, each kept as one shared INSTANCE, so an observer matches a received
 * target by comparing it with == against each INSTANCE.
 */
package com.dorvaro.autoplaylist.impl;

/**
 * Where the main screen is sent; compare against each INSTANCE.
 */
public abstract class MainTarget {

    public static final class Folders extends MainTarget {
        public static final Folders INSTANCE = new Folders();
    }

    public static final class Info extends MainTarget {
        public static final Info INSTANCE = new Info();
    }

    public static final class MusicPlayer extends MainTarget {
        public static final MusicPlayer INSTANCE = new MusicPlayer();
    }

    public static final class InternalOnly extends MainTarget {
        public static final InternalOnly INSTANCE = new InternalOnly();
    }
}
