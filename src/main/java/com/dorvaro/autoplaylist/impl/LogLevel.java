/*
 * Two log levels: DEBUG and ERROR.
 */
package com.dorvaro.autoplaylist.impl;

public enum LogLevel {
    DEBUG,
    ERROR
}
