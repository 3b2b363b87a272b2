/*
 * Bridges a Reactive Streams publisher to LiveData. Each time the LiveData becomes active, it
 * subscribes again, keeps the first subscription and requests every item. Items are posted as
 * values from any thread. Losing the last active observer cancels and clears the subscription, and
 * completion or an error also clears it, so the next activation starts fresh.
 */
package com.dorvaro.autoplaylist.impl;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    /**
     * LiveData of the publisher's items: subscribed while the data has active observers, cancelled
     * when it has none. An error from the publisher is thrown on the main thread.
     */
    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new LiveData<T>() {
            // Holds at most one live subscription, and null means none is held.
            final AtomicReference<Subscription> subscription = new AtomicReference<>();

            @Override
            protected void onActive() {
                publisher.subscribe(new Subscriber<T>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only the first subscription is kept. If one is already held, the
                        // newcomer is cancelled so that two streams never feed this LiveData.
                        if (subscription.compareAndSet(null, s)) {
                            // Long.MAX_VALUE requests an unbounded number of items, so the
                            // publisher is never held back.
                            s.request(Long.MAX_VALUE);
                        } else {
                            s.cancel();
                        }
                    }

                    @Override
                    public void onNext(T item) {
                        // postValue works from any thread. Values posted in quick succession may
                        // collapse, so observers may see only the latest one.
                        postValue(item);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Clearing the reference lets a later onActive keep its new subscription
                        // instead of cancelling it.
                        subscription.set(null);
                        // Rethrowing on the main looper makes the failure surface there as an
                        // uncaught exception rather than being lost on the publisher's thread.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            throw new RuntimeException("LiveData's publisher failed", t);
                        });
                    }

                    @Override
                    public void onComplete() {
                        subscription.set(null);
                    }
                });
            }

            @Override
            protected void onInactive() {
                // getAndSet takes and clears the reference in one atomic step, so this call
                // cancels a given subscription at most once.
                Subscription s = subscription.getAndSet(null);
                if (s != null) {
                    s.cancel();
                }
            }
        };
    }
}
