/*
 * Background WorkManager job that runs one automatic update pass. Its updater, engine, canceller
 * and tracker are resolved lazily from the dependency container on first use. createWork runs the
 * engine's update and then the updater's execute, tracking an event and logging when subscribed.
 * Ignorable errors count as completion, the canceller runs when the chain ends, and the outcome is
 * success or, after logging any other error, retry. onStopped also calls the canceller, so cancel
 * can be reached from both places during one pass.
 */
package com.dorvaro.autoplaylist.domainimpl.autoupdates;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import com.dorvaro.autoplaylist.impl.DependencyComponent;
import com.dorvaro.autoplaylist.impl.DependencyContainer;
import com.dorvaro.autoplaylist.impl.FunctionCallable;
import com.dorvaro.autoplaylist.impl.FunctionConsumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import com.dorvaro.autoplaylist.impl.Logger;
import io.reactivex.disposables.Disposable;
import com.dorvaro.autoplaylist.impl.UpdateEngine;
import com.dorvaro.autoplaylist.impl.Updater;
import io.reactivex.functions.Consumer;

public final class UpdaterWorker extends RxWorker implements DependencyComponent {
    /**
     * Each delegate wraps a factory that looks up its type in the container's root scope.
     * SYNCHRONIZED makes concurrent first reads share a single lookup.
     */
    public final Lazy updater$delegate;
    public final Lazy engine$delegate;
    public final Lazy canceller$delegate;
    public final Lazy tracker$delegate;

    public UpdaterWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");

        // Every factory gets this worker as owner, so the container comes from getContainer below.
        this.updater$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UpdaterFactory(this, null, null));
        this.engine$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EngineFactory(this, null, null));
        this.canceller$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CancellerFactory(this, null, null));
        this.tracker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrackerFactory(this, null, null));
    }

    @Override
    public DependencyContainer getContainer() {
        return DependencyComponent.DefaultImpls.getContainer(this);
    }

    @Override
    public void onStopped() {
        Logger.debug("onStopped");

        super.onStopped();

        // The canceller is called directly after the base class handles the stop, whatever state
        // the update chain is in.
        getCanceller().cancel();
    }

    @Override
    public Single<Result> createWork() {
        Logger.debug("createWork");

        // execute is called here, while the chain is built, but its completable is subscribed only
        // after update completes. doOnSubscribe sits after andThen, so the tracking and log run
        // once when the whole chain is subscribed, before update starts.
        Single result =
                getEngine()

                        .update()

                        .andThen(getUpdater().execute())

                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public final void accept(Disposable t) {
                                trackerOf(UpdaterWorker.this).track("auto_update");
                                Logger.info("running");
                            }
                        })

                        .onErrorComplete(ErrorFilter.INSTANCE)

                        .doFinally(new Action() {
                            @Override
                            public final void run() {
                                cancellerOf(UpdaterWorker.this).cancel();
                            }
                        })

                        .toSingle(new FunctionCallable(SuccessSupplier.INSTANCE))

                        // Remaining failures are logged and the work is retried.
                        .doOnError(new FunctionConsumer(RetryHandler.INSTANCE))

                        .onErrorReturnItem(Result.retry());

        Intrinsics.checkNotNullExpressionValue(result, "engine.update()\n        \u2026eturnItem(Result.retry())");

        return result;
    }

    public final Canceller getCanceller() {
        // The first call resolves the Canceller from the container; later calls return the cached
        // instance.
        return (Canceller) this.canceller$delegate.getValue();
    }

    public final UpdateEngine getEngine() {
        return (UpdateEngine) this.engine$delegate.getValue();
    }

    public final Updater getUpdater() {
        return (Updater) this.updater$delegate.getValue();
    }

    public final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker$delegate.getValue();
    }

    /**
     * These static accessors let the anonymous callbacks reach the lazy getters through the
     * enclosing worker.
     */
    public static final AnalyticsTracker trackerOf(UpdaterWorker worker) {
        return worker.getTracker();
    }

    public static final Canceller cancellerOf(UpdaterWorker worker) {
        return worker.getCanceller();
    }

    /**
     * cancel is invoked both from onStopped and from the chain's doFinally, so an implementation
     * may receive two calls for one pass.
     */
    public interface Canceller {
        void cancel();
    }

    /**
     * Plans the automatic passes of this worker as the settings ask.
     */
    public interface Scheduler {
        void schedule();
    }
}
