package com.dorvaro.autoplaylist.impl;

/**
 * A message with the fields its schema does not know, kept as unknown fields.
 */
public abstract class GeneratedMessage implements MessageLite {
    public UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

    /**
     * A message that takes extensions.
     */
    public abstract static class ExtendableMessage extends GeneratedMessage {
        public FieldSet<FieldDescriptor> extensions = FieldSet.emptySet();

        /**
         * The shared empty set is never changed: the message gets its own set first.
         */
        public final FieldSet<FieldDescriptor> ensureExtensionsAreMutable() {
            if (extensions.isImmutable()) {
                extensions = extensions.clone();
            }
            return extensions;
        }
    }

    /**
     * An extension registered for a containing message.
     */
    public static final class GeneratedExtension {
        public final FieldDescriptor descriptor;

        public GeneratedExtension(FieldDescriptor descriptor) {
            this.descriptor = descriptor;
        }
    }
}
