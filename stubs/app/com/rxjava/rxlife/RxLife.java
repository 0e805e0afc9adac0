// Stand-in for com.rxjava.rxlife.RxLife (not served by any registry): lifecycle-bound subscriptions.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    /** Observes on the main thread and disposes when the owner reaches ON_DESTROY. */
    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
