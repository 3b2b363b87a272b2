/*
 * These are one-shot commands for the folders screen: go back, open the folder picker, or report
 * an error. Back and ShowPicker each have a single shared INSTANCE. Error keeps its cause and has
 * three subclasses: one for a tree with no folder path, one for a folder on an unusable volume,
 * and Generic for any other failure.
 */
package com.dorvaro.autoplaylist.impl;

/**
 * What the folders screen is asked to do once.
 */
public abstract class FolderListAction {

    public static final class Back extends FolderListAction {
        public static final Back INSTANCE = new Back();
    }

    public static final class ShowPicker extends FolderListAction {
        public static final ShowPicker INSTANCE = new ShowPicker();
    }

    public abstract static class Error extends FolderListAction {
        public final Throwable cause;

        public Error(Throwable cause) {
            this.cause = cause;
        }

        public String getDetails() {
            // String.valueOf turns a cause with no message into the text "null" rather than
            // returning null.
            return String.valueOf(cause.getMessage());
        }

        public static final class NotFound extends Error {
            public NotFound(FolderNotFoundException cause) {
                super(cause);
            }
        }

        public static final class AccessDenied extends Error {
            public AccessDenied(FolderAccessException cause) {
                super(cause);
            }
        }

        public static final class Generic extends Error {
            public Generic(Throwable cause) {
                super(cause);
            }
        }
    }
}
