package com.dorvaro.autoplaylist.impl;

import java.util.Set;

public final class ModuleDefinitions {

    /**
     * A second definition of the same type replaces the first only when its options allow
     * overriding; otherwise it is refused.
     */
    public static void addDefinition(Set<BeanDefinition<?>> definitions, BeanDefinition<?> definition) {
        if (!definitions.add(definition)) {
            if (!definition.options.override) {
                throw new IllegalStateException("Definition of " + definition.primaryType + " already exists");
            }
            definitions.remove(definition);
            definitions.add(definition);
        }
    }
}
