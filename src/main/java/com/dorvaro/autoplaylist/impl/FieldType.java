/*
 * Lists the kinds a field can take; MESSAGE is its only constant.
 */
package com.dorvaro.autoplaylist.impl;

public enum FieldType {
    MESSAGE
}
