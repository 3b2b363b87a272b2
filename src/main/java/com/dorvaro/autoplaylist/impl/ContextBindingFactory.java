package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds PackageAppInfo from the Context resolved by type without a qualifier; the instance
 * context is only null-checked.
 */
public final class ContextBindingFactory extends Lambda<AppInfo> implements ParametrizedFactory<Scope, InstanceContext, AppInfo> {

    public static final ContextBindingFactory INSTANCE = new ContextBindingFactory();

    public ContextBindingFactory() {
        super(2);
    }

    @Override
    public final AppInfo create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PackageAppInfo((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
