/*
 * Reactive Streams subscriber that redeclares onSubscribe and adds no members of its own.
 */
package com.dorvaro.autoplaylist.impl;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface SubscribingSubscriber<T> extends Subscriber<T> {

    @Override
    void onSubscribe(Subscription subscription);
}
