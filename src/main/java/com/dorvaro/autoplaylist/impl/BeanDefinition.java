package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One entry of a module: the type it serves (and any bound secondary types), how it is made and
 * whether the instance is shared within a container. Two definitions are equal when they serve the same primary type
 * under the same qualifier and scope.
 */
public final class BeanDefinition<T> {
    public final Qualifier scopeQualifier;
    public final KClass<?> primaryType;
    public final Qualifier qualifier;
    public final ParametrizedFactory<Scope, InstanceContext, T> definition;
    public final Kind kind;
    public final List<KClass<?>> secondaryTypes;
    public final Options options;

    /**
     * The eighth argument, the definition's properties, is left at its default (none) by mask 128.
     */
    public BeanDefinition(Qualifier scopeQualifier, KClass<?> primaryType, Qualifier qualifier, ParametrizedFactory<Scope, InstanceContext, T> definition, Kind kind, List<KClass<?>> secondaryTypes, Options options, Object properties, int mask, DefaultConstructorMarker marker) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.qualifier = qualifier;
        this.definition = definition;
        this.kind = kind;
        this.secondaryTypes = new ArrayList<>(secondaryTypes);
        this.options = options;
    }

    public boolean serves(KClass<?> type, Qualifier qualifier) {
        return (primaryType.equals(type) || secondaryTypes.contains(type)) && Objects.equals(this.qualifier, qualifier);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BeanDefinition
                && primaryType.equals(((BeanDefinition<?>) other).primaryType)
                && Objects.equals(qualifier, ((BeanDefinition<?>) other).qualifier)
                && Objects.equals(scopeQualifier, ((BeanDefinition<?>) other).scopeQualifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(primaryType, qualifier, scopeQualifier);
    }
}
