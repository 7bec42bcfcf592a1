/*
 * Forwards each value it receives to the wrapped ActivityObserver and then passes itself to
 * source.g, so the delegate always runs first.
 */
package app.lifecycle.observer;

import androidx.lifecycle.Observer;

import app.view.base.ActivityObserver;

import livedata.LiveDataSource;

public final class OneShotObserver implements Observer {
    public final Observer delegate;
    public final LiveDataSource source;

    public OneShotObserver(ActivityObserver activityObserver, LiveDataSource liveDataSource) {
        this.delegate = activityObserver;
        this.source = liveDataSource;
    }

    @Override
    public final void onChanged(Object value) {
        this.delegate.onChanged(value);
        this.source.g(this);
    }
}
