package com.hp.babyplus.baby20;

/** A presenter with no work of its own on start and stop (screens that are their own presenter). */
public interface BasePresenter extends Lifecycle2 {
    @Override
    default void start() {
    }

    @Override
    default void stop() {
    }
}
