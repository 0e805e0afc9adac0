/*
 * Installs itself as the process-wide default uncaught-exception handler and remembers whichever
 * handler was set before it. When a thread dies, it writes a text file named from the current
 * time. The file starts with one line giving the app version, device model, Android release and
 * thread name, followed by the stack trace. The same thread and throwable then go to the
 * remembered handler.
 */
package com.ly.yls.manager;

import android.content.Context;
import android.os.Build;

import com.ly.yls.BuildConfig;
import com.ly.yls.common.GlobalConstants;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception to a file under AppDirConstants.LOG, then hands
 * the exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // This check stops a second init call from storing this handler as its own predecessor,
        // which would make uncaughtException call itself without end.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(GlobalConstants.AppDirConstants.LOG);
            dir.mkdirs();
            // The time is given to the second, and the US locale keeps the digits ASCII whatever
            // the device language is.
            String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
            // Try-with-resources closes the writer, so the trace is flushed to the file before the
            // exception is handed on.
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")))) {
                writer.println(BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + "), "
                        + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", thread " + thread.getName());
                throwable.printStackTrace(writer);
            }
        } catch (Exception ignored) {
            // 日志写不了也要交给原来的处理器
        }
        // This is null when no handler was set before init, and then the crash goes no further
        // than the file.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
