package com.dorvaro.autoplaylist.impl;

public interface SubscribingSubscriber<T> extends Subscriber<T> {

    /**
     * Restates the inherited onSubscribe and adds no other method.
     */
    @Override
    void onSubscribe(Subscription subscription);
}
