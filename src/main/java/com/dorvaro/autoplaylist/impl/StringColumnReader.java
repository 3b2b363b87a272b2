package com.dorvaro.autoplaylist.impl;

public interface StringColumnReader {
    /**
     * The column's value in the cursor's current row.
     */
    String read();
}
