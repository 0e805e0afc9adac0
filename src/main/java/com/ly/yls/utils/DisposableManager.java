package com.ly.yls.utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds running subscriptions per owner (a screen or its view), so a screen's onDestroy cancels
 * only its own requests. Subscriptions added without an owner are kept under a shared key that no
 * screen clears. Finished subscriptions are dropped on the next add.
 */
public class DisposableManager {

    private static final Object SHARED = new Object();
    /**
     * Keys are held weakly, so the map never keeps an owner alive. An entry disappears once its
     * owner is unreachable.
     */
    private static final Map<Object, List<Disposable>> owned = new WeakHashMap<>();

    public static synchronized void add(Object owner, Disposable disposable) {
        Object key = owner == null ? SHARED : owner;
        List<Disposable> list = owned.get(key);
        if (list == null) {
            list = new ArrayList<>();
            owned.put(key, list);
        }
        // Finished subscriptions are pruned before each add, so an owner's list does not keep
        // growing.
        for (Iterator<Disposable> it = list.iterator(); it.hasNext(); ) {
            if (it.next().isDisposed()) it.remove();
        }
        list.add(disposable);
    }

    public static void add(Disposable disposable) {
        add(null, disposable);
    }

    /**
     * Cancels the owner's running subscriptions; later adds for the same owner work again.
     */
    public static synchronized void clear(Object owner) {
        // Removing the entry lets later adds start a fresh list. clear(null) does not reach the
        // shared list, whose key is not null.
        List<Disposable> list = owned.remove(owner);
        if (list != null) {
            for (Disposable disposable : list) {
                disposable.dispose();
            }
        }
    }
}
