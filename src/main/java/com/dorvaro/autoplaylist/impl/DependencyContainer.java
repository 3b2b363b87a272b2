package com.dorvaro.autoplaylist.impl;

import java.util.List;

/**
 * The started container: its registry holds the root scope that every lookup goes through.
 */
public final class DependencyContainer {
    public final ScopeRegistry scopeRegistry = new ScopeRegistry(this);
    public DependencyLogger logger = new DependencyLogger(LogLevel.ERROR);

    public ScopeRegistry getScopeRegistry() {
        return scopeRegistry;
    }

    /**
     * Single definitions created at start are made once all modules are in, so they can resolve
     * each other.
     */
    public void loadModules(List<Module> modules) {
        Scope root = scopeRegistry.getRootScope();
        int count = 0;
        for (Module module : modules) {
            root.definitions.addAll(module.getDefinitions());
            count += module.getDefinitions().size();
        }
        logger.log(LogLevel.DEBUG, "loaded " + count + " definitions");
        for (Module module : modules) {
            for (BeanDefinition<?> definition : module.getDefinitions()) {
                if (definition.kind == Kind.Single && definition.options.createdAtStart) {
                    root.instance(definition, InstanceContext.EMPTY);
                }
            }
        }
    }

    public static final class ScopeRegistry {
        public final Scope rootScope;

        public ScopeRegistry(DependencyContainer container) {
            this.rootScope = new Scope(container);
        }

        public Scope getRootScope() {
            return rootScope;
        }
    }
}
