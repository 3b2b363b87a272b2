package com.dorvaro.autoplaylist.impl;

public interface LongColumnReader {
    /**
     * The column's value in the cursor's current row.
     */
    long read();
}
