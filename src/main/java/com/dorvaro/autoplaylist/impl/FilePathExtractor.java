package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

public interface FilePathExtractor {
    /**
     * The tree's folder on a listed volume, or null where it has none.
     */
    FilePath extract(Uri treeUri);
}
