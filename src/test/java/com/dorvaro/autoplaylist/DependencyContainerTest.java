/*
 * Exercises the dependency container directly, without Android. load puts modules into a fresh
 * container and hands back its root scope, so each test starts with nothing registered. The tests
 * cover shared singles, new factory instances, extra bound types, duplicate definitions with and
 * without override, missing types, and singles made at load.
 */
package com.dorvaro.autoplaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dorvaro.autoplaylist.impl.DefinitionBinding;
import com.dorvaro.autoplaylist.impl.DependencyContainer;
import com.dorvaro.autoplaylist.impl.Module;
import com.dorvaro.autoplaylist.impl.Scope;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class DependencyContainerTest {

    private static Scope load(Module... modules) {
        DependencyContainer container = new DependencyContainer();
        container.loadModules(Arrays.asList(modules));
        return container.getScopeRegistry().getRootScope();
    }

    @Test
    public void singlesAreSharedFactoriesAreNewAndBoundTypesResolve() {
        // Both flags are off; the second flag lets a later definition of a type replace an earlier
        // one, as the overriding module below shows.
        Module module = new Module(false, false);
        module.single(StringBuilder.class, (scope, it) -> new StringBuilder());
        module.factory(ArrayList.class, (scope, it) -> new ArrayList<>());
        // Binds the first definition, the StringBuilder single, to CharSequence as well; this
        // depends on getDefinitions iterating in the order the definitions were added.
        DefinitionBinding.bind(module.getDefinitions().iterator().next(), Reflection.getOrCreateKotlinClass(CharSequence.class));
        Scope scope = load(module);

        assertSame(scope.get(Reflection.getOrCreateKotlinClass(StringBuilder.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(CharSequence.class), null, null));
        // A factory builds a new list on each get.
        assertNotSame(scope.get(Reflection.getOrCreateKotlinClass(ArrayList.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(ArrayList.class), null, null));
    }

    @Test
    public void aSecondDefinitionNeedsOverrideAndAMissingOneThrows() {
        Module module = new Module(false, false);
        module.single(String.class, (scope, it) -> "first");
        try {
            // The duplicate is refused when declared, before any loading.
            module.single(String.class, (scope, it) -> "second");
            fail("second definition accepted");
        } catch (IllegalStateException expected) {
        }
        Module overriding = new Module(false, true);
        overriding.single(String.class, (scope, it) -> "first");
        overriding.single(String.class, (scope, it) -> "second");
        Scope scope = load(overriding);
        // With override on, the later definition wins.
        assertEquals("second", scope.get(Reflection.getOrCreateKotlinClass(String.class), null, null));
        try {
            scope.get(Reflection.getOrCreateKotlinClass(Integer.class), null, null);
            fail("missing definition resolved");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void singlesCreatedAtStartAreMadeWhenLoaded() {
        AtomicInteger made = new AtomicInteger();
        Module module = new Module(true, false);
        module.single(Object.class, (scope, it) -> made.incrementAndGet());
        load(module);
        // The count shows the single was built once during loading, though nothing called get.
        assertEquals(1, made.get());
    }
}
