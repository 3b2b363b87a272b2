package com.dorvaro.autoplaylist.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of generated messages. A message answers its dynamicMethod numbers (see the constants); a
 * builder changes its own copy, which build freezes and hands out: the next change copies it
 * first, so a built message never changes.
 */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> extends GeneratedMessage {
    public static final int NEW_MUTABLE_INSTANCE = 1;
    public static final int NEW_BUILDER = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int GET_DEFAULT_INSTANCE = 4;
    public static final int GET_PARSER = 5;
    public static final int GET_MEMOIZED_IS_INITIALIZED = 6;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 7;
    public static final ProtobufList<Object> EMPTY_LIST = new ProtobufList<>(new ArrayList<>(0));
    public static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    static {
        EMPTY_LIST.makeImmutable();
    }

    public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    /**
     * A new builder starting from the default instance.
     */
    public final B createBuilder() {
        return (B) dynamicMethod(NEW_BUILDER, null, null);
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    public final boolean isInitialized() {
        return (Byte) dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null, null) == 1;
    }

    /**
     * Freezes the message's repeated fields.
     */
    public final void makeImmutable() {
        for (Field field : fields()) {
            Object value = get(field, this);
            if (value instanceof ProtobufList) {
                ((ProtobufList<?>) value).makeImmutable();
            }
        }
    }

    /**
     * Takes every field of the other message; frozen lists are shared until one is changed.
     */
    public final void mergeFrom(M other) {
        for (Field field : fields()) {
            try {
                field.set(this, field.get(other));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Field[] fields() {
        ArrayList<Field> fields = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields.toArray(new Field[0]);
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <E> ProtobufList<E> emptyProtobufList() {
        return (ProtobufList<E>) EMPTY_LIST;
    }

    public static <E> ProtobufList<E> mutableCopy(ProtobufList<E> list) {
        return list.mutableCopy();
    }

    public static Object newMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * The message's fields as generated code describes them.
     */
    public static final class MessageInfo {
        public final MessageLite defaultInstance;
        public final String info;
        public final Object[] objects;

        public MessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> implements MessageLite.Builder {
        public final M defaultInstance;
        /**
         * The message being built.
         */
        public M instance;
        /**
         * True once instance was handed out by a build: the next change must copy it first.
         */
        public boolean isBuilt;

        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
        }

        /**
         * Replaces instance with a copy of it.
         */
        protected final void copyOnWriteInternal() {
            M copy = (M) instance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
            copy.mergeFrom(instance);
            instance = copy;
        }

        @Override
        public final M buildPartial() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }

        /**
         * Builds the message; one missing required fields throws MissingFieldException.
         */
        public final M build() {
            M message = buildPartial();
            if (!message.isInitialized()) {
                throw new MissingFieldException(message);
            }
            return message;
        }
    }

    public static final class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
        public final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
