/*
 * Supplies folder paths as plain strings.
 */
package com.dorvaro.autoplaylist.impl;

import java.util.List;

public interface FolderSource {
    List<String> getFolderPaths();
}
