package com.dorvaro.autoplaylist.impl;

/**
 * A message or its builder.
 */
public interface MessageLiteOrBuilder {
}
