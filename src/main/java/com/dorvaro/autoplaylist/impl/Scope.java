package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves instances from the definitions loaded into it; the first definition that serves the
 * type under the qualifier wins.
 */
public final class Scope {
    public final List<BeanDefinition<?>> definitions = new ArrayList<>();
    public final DependencyContainer container;

    public Scope(DependencyContainer container) {
        this.container = container;
    }

    public <T> T get(KClass<?> type, Qualifier qualifier, Function0<InstanceContext> parameters) {
        for (BeanDefinition<?> definition : definitions) {
            if (definition.serves(type, qualifier)) {
                return (T) definition.get(this, parameters != null ? parameters.invoke() : InstanceContext.EMPTY);
            }
        }
        String message = "No definition found for " + type;
        container.logger.log(LogLevel.ERROR, message);
        throw new IllegalStateException(message);
    }
}
