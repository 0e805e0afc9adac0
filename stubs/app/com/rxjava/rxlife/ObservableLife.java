// Stand-in for com.rxjava.rxlife.ObservableLife (not served by any registry): subscription tied to a lifecycle.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Subscribes the upstream with onNext run on the main thread, then registers a lifecycle observer
 * on the main thread that disposes the subscription on ON_DESTROY; an owner already destroyed
 * disposes it at once.
 */
public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** onNext runs on the main thread; the subscription is disposed on ON_DESTROY. */
    public Disposable subscribe(Consumer<? super T> onNext) {
        Lifecycle lifecycle = owner.getLifecycle();
        Watcher watcher = new Watcher();
        Disposable d = upstream.observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onMain(() -> lifecycle.removeObserver(watcher)))
                .subscribe(onNext);
        watcher.disposable = d;
        onMain(() -> {
            if (d.isDisposed()) {
                return;
            }
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                d.dispose();
            } else {
                lifecycle.addObserver(watcher);
            }
        });
        return d;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static final class Watcher implements LifecycleEventObserver {
        Disposable disposable;

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                disposable.dispose();
            }
        }
    }
}
