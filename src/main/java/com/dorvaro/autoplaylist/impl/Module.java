/*
 * Collects bean definitions for the dependency container. Both single and factory wrap a class and
 * its factory in a BeanDefinition under the root qualifier. Each definition is added through
 * ModuleDefinitions.addDefinition, which refuses one the set already holds unless its options
 * allow override. The module's own createdAtStart and override flags are ORed into each
 * definition's Options.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Reflection;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of definitions loaded into the container together.
 */
public final class Module {
    public final boolean createdAtStart;
    public final boolean override;
    /**
     * LinkedHashSet keeps the definitions in the order they were declared.
     */
    public final Set<BeanDefinition<?>> definitions = new LinkedHashSet<>();

    public Module(boolean createdAtStart, boolean override) {
        this.createdAtStart = createdAtStart;
        this.override = override;
    }

    public Qualifier getRootScope() {
        return Qualifier.ROOT;
    }

    public Set<BeanDefinition<?>> getDefinitions() {
        return definitions;
    }

    /**
     * The module's own flags apply to each of its definitions as well.
     */
    public Options makeOptions(boolean createdAtStart, boolean override) {
        return new Options(this.createdAtStart || createdAtStart, this.override || override);
    }

    /**
     * Mask bit 1 leaves createdAtStart at its default, bit 2 override; both default to false.
     */
    public static Options makeOptions$default(Module module, boolean createdAtStart, boolean override, int mask, Object marker) {
        // Example: a mask of 3 clears both arguments, so only the module's own flags decide, as in
        // makeOptions(false, false).
        return module.makeOptions((mask & 1) == 0 && createdAtStart, (mask & 2) == 0 && override);
    }

    public <T> void single(Class<T> type, ParametrizedFactory<Scope, InstanceContext, T> factory) {
        define(type, Kind.Single, factory);
    }

    public <T> void factory(Class<T> type, ParametrizedFactory<Scope, InstanceContext, T> factory) {
        define(type, Kind.Factory, factory);
    }

    private <T> void define(Class<T> type, Kind kind, ParametrizedFactory<Scope, InstanceContext, T> factory) {
        // Both flags are passed as false, so each definition's options come from the module's
        // flags alone.
        ModuleDefinitions.addDefinition(definitions, new BeanDefinition<>(getRootScope(), Reflection.getOrCreateKotlinClass(type), null, factory, kind, Collections.emptyList(), makeOptions(false, false), null, 128, null));
    }
}
