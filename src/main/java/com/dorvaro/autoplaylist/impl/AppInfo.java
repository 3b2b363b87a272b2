/*
 * Supplies the app's label and version as plain strings.
 */
package com.dorvaro.autoplaylist.impl;

public interface AppInfo {
    String getLabel();

    String getVersion();
}
