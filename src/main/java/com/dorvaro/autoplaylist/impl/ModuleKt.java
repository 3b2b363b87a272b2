package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.functions.Function1;

public final class ModuleKt {

    /**
     * Builds a module and applies its declaration to it. Mask bit 1 leaves createdAtStart at its
     * default, bit 2 override; both default to false.
     */
    public static Module module$default(boolean createdAtStart, boolean override, Function1 declaration, int mask, Object marker) {
        Module module = new Module((mask & 1) == 0 && createdAtStart, (mask & 2) == 0 && override);
        declaration.invoke(module);
        return module;
    }
}
