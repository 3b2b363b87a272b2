package com.dorvaro.autoplaylist.impl;

/**
 * How a message type keeps its extensions; the caller of a schema hands it in.
 */
public abstract class ExtensionSchema<T> {
    public abstract boolean hasExtensions(MessageLite defaultInstance);

    public abstract FieldSet<T> getExtensions(Object message);

    public abstract FieldSet<T> getMutableExtensions(Object message);

    public abstract void makeImmutable(Object message);

    /**
     * The extension registered under the number for the containing type, or null.
     */
    public abstract Object findExtensionByNumber(Object extensionRegistry, MessageLite defaultInstance, int number);
}
