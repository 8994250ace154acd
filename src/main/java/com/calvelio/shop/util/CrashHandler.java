/*
 * Installs itself as the process-wide uncaught exception handler, saving whatever handler was
 * there before. On a crash it writes the thread name and stack trace to a timestamped file in the
 * app's crash folder, then passes the exception on to the saved handler.
 */
package com.calvelio.shop.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes uncaught exceptions to files/crash/ and then hands them to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /** Installs the handler once; later calls do nothing. */
    public void init(Context context) {
        // A non-null context marks the handler as installed. A second install would otherwise save
        // this handler as the previous one, and uncaughtException would call itself.
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            // Names have one-second resolution, so two crashes in the same second write to the
            // same file name and the later one overwrites the earlier.
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".log";
            try (PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, name)))) {
                pw.println("thread: " + thread.getName());
                ex.printStackTrace(pw);
            }
        } catch (Exception e) {
            Log.e("CrashHandler", "could not write crash log", e);
        }
        // This runs even when writing failed, so the crash still reaches the earlier handler.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
