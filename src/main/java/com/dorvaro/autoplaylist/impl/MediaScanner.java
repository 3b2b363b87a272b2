package com.dorvaro.autoplaylist.impl;

/**
 * The MediaStore's media scanner.
 */
public interface MediaScanner {
    boolean isScanning();
}
