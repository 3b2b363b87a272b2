package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves instances from the definitions loaded into it; the first definition that serves the
 * type under the qualifier wins.
 */
public final class Scope {
    public final List<BeanDefinition<?>> definitions = new ArrayList<>();
    public final Map<BeanDefinition<?>, Object> singles = new IdentityHashMap<>();
    public final DependencyContainer container;

    public Scope(DependencyContainer container) {
        this.container = container;
    }

    public <T> T get(KClass<?> type, Qualifier qualifier, Function0<InstanceContext> parameters) {
        for (BeanDefinition<?> definition : definitions) {
            if (definition.serves(type, qualifier)) {
                return (T) instance(definition, parameters != null ? parameters.invoke() : InstanceContext.EMPTY);
            }
        }
        String message = "No definition found for " + type;
        container.logger.log(LogLevel.ERROR, message);
        throw new IllegalStateException(message);
    }

    /**
     * A Single definition's instance is made once per scope, a Factory's on every call.
     */
    public Object instance(BeanDefinition<?> definition, InstanceContext context) {
        if (definition.kind == Kind.Factory) {
            return definition.definition.create(this, context);
        }
        synchronized (singles) {
            Object instance = singles.get(definition);
            if (instance == null) {
                instance = definition.definition.create(this, context);
                singles.put(definition, instance);
            }
            return instance;
        }
    }
}
