package com.ly.yls.manager;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide broadcast: a message code sent here reaches every registered Handler.
 */
public class MessageCenter {

    private static final MessageCenter INSTANCE = new MessageCenter();

    /**
     * Copy-on-write lets handlers be added or removed while a send iterates, from any thread.
     */
    private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<>();

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Adding the same handler again has no effect.
     */
    public void addHandler(Handler handler) {
        if (handler != null) {
            handlers.addIfAbsent(handler);
        }
    }

    public void removeHandler(Handler handler) {
        // Removing a handler that was never added does nothing.
        handlers.remove(handler);
    }

    public void sendEmptyMessage(int what) {
        // One Message per handler: a Message cannot be queued twice.
        for (Handler handler : handlers) {
            // Each handler receives the code on its own Looper thread, not the sender's.
            handler.sendEmptyMessage(what);
        }
    }
}
