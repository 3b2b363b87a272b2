/*
 * Adds extra lookup types to a BeanDefinition's secondary list in place and returns the same
 * definition for chaining.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.reflect.KClass;

import java.util.Collections;

/**
 * Lets one definition also answer lookups of further types.
 */
public final class DefinitionBinding {

    public static BeanDefinition<?> bind(BeanDefinition<?> definition, KClass<?> type) {
        // Duplicates are kept. serves then answers for any listed type, while equality still
        // depends only on the primary type, qualifier and scope.
        definition.secondaryTypes.add(type);
        return definition;
    }

    public static BeanDefinition<?> binds(BeanDefinition<?> definition, KClass<?>[] types) {
        Collections.addAll(definition.secondaryTypes, types);
        return definition;
    }
}
