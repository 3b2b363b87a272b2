package com.dorvaro.autoplaylist.impl;

/**
 * State shared by the readers of one parse: the last varint read (a tag or a value) and the last
 * object read.
 */
public final class ParseContext {
    public final Object extensionRegistry;
    public int tag;
    public Object object;

    public ParseContext(Object extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }
}
