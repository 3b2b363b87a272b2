/*
 * Starts the app process. On create it plants a CrashlyticsLogTree with Logger and sends RxJava
 * errors that reach the global handler to ExceptionLogger. It then starts the dependency container
 * with a one-argument configuration function. That function sets a logger, binds this Application
 * as the Android context and loads three modules. Logging and the error handler are in place
 * before the container starts.
 */
package com.dorvaro.autoplaylist;

import android.app.Application;

import com.dorvaro.autoplaylist.impl.AndroidDependencySupport;
import com.dorvaro.autoplaylist.impl.AppModuleKt;
import com.dorvaro.autoplaylist.impl.CoreModuleKt;
import com.dorvaro.autoplaylist.impl.CrashlyticsLogTree;
import com.dorvaro.autoplaylist.impl.DependencyLogger;
import com.dorvaro.autoplaylist.impl.DependencySetup;
import com.dorvaro.autoplaylist.impl.DependencyStartup;
import com.dorvaro.autoplaylist.impl.FeatureModuleKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.dorvaro.autoplaylist.impl.LogLevel;
import com.dorvaro.autoplaylist.impl.Logger;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Unit;

public final class AutoPlayListApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.plant(new CrashlyticsLogTree());

        RxJavaPlugins.setErrorHandler(ExceptionLogger.INSTANCE);

        // Configures the dependency container: logging, Android context and modules.
        final class DependencyDeclaration extends Lambda implements Function1 {
            public final void configure(DependencySetup $receiver) {
                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                $receiver.setLogger(new DependencyLogger(LogLevel.ERROR));

                // The Application itself is the context, so it lives as long as the process.
                AndroidDependencySupport.androidContext($receiver, AutoPlayListApplication.this);

                // The modules are passed together in one call, in the order core, app, feature.
                $receiver.loadModules(CoreModuleKt.getCoreModule(), AppModuleKt.getAppModule(), FeatureModuleKt.getFeatureModule());
            }

            @Override
            public Object invoke(Object o) {
                // The argument is cast without a check, so it must be a DependencySetup or a
                // ClassCastException is thrown.
                configure((DependencySetup) o);
                return Unit.INSTANCE;
            }

            public DependencyDeclaration() {
                // An arity of 1 matches the single parameter of Function1.
                super(1);
            }
        }
        DependencyStartup.start(null, new DependencyDeclaration(), 1, null);
    }
}
