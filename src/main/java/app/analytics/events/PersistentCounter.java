/*
 * Keeps per-tag counters in a static Properties, saves them to a private file and reports them as
 * analytics events. start() loads the file and creates a Handler on the given Looper. increment()
 * and scheduleReport() post messages to that Handler, and handleMessage then changes, saves or
 * reports the counters, so those steps run one at a time on that Looper. Increments and reports
 * made before start() are dropped.
 */
package app.analytics.events;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import app.ads.camera.module.StringDecryptor;

import app.analytics.util.storage.ReportPrefs;

import app.common.io.streams.IoUtils;
import app.cache.util.common.ProcessNameResolver;

public class PersistentCounter implements Handler.Callback {
    /**
     * Begins with the ProcessNameResolver result, so processes that resolve to different names
     * keep separate files.
     */
    public static final String FILE_NAME = ProcessNameResolver.resolve() + StringDecryptor.decrypt("");
    public static final Properties props = new Properties();

    public final Context context;
    /**
     * Counts increments not yet written to the file; a successful save resets it.
     */
    public int pending;

    public static Handler handler;
    public static boolean started;

    public PersistentCounter(Context context) {
        this.context = context;
    }

    public static void increment(String tag) {
        final Handler h = handler;
        if (h == null) {
            return;
        }
        h.sendMessage(h.obtainMessage(1, tag));
    }

    public static void start(Context context, Looper looper) {
        // Later calls return at once, so the first Context and Looper stay in use.
        if (started) {
            return;
        }
        started = true;
        handler = new Handler(looper, new PersistentCounter(context));
        FileInputStream is = null;
        try {
            is = context.openFileInput(FILE_NAME);
            if (is != null) {
                props.load(is);
            } else {
                AnalyticsSender.report(22);
            }
        } catch (IOException e) {
            // ignore
        } catch (IllegalArgumentException e) {
            // Properties.load throws IllegalArgumentException on a malformed escape. When the
            // message matches, the unreadable file is deleted and event 21 is reported, so the
            // next save writes a fresh file.
            final String message = e.getMessage();
            if (message != null && message.contains(StringDecryptor.decrypt(""))) {
                context.deleteFile(FILE_NAME);
                AnalyticsSender.report(21);
            }
        } finally {
            if (is != null) {
                IoUtils.closeInputQuietly(is);
            }
        }
    }

    // 1: count a tag, 2: save the counters, 3: report the counters and reset them
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                final String tag = (String) msg.obj;
                // Each counter key is a fixed prefix plus the tag; case 3 uses the same prefix to
                // find counters and strip it back off.
                final String name = StringDecryptor.decrypt("") + tag;
                int value = 0;
                try {
                    // A missing or non-numeric value counts as 0, so a stored "4" becomes "5" and
                    // a bad value restarts at 1.
                    value = Integer.parseInt(props.getProperty(name, StringDecryptor.decrypt("")));
                } catch (NumberFormatException e) {
                }
                props.setProperty(name, String.valueOf(value + 1));
                pending++;
                // Removing first keeps at most one save queued. Saves wait 3 s to batch
                // increments; once pending reaches 10, the save goes at once, ahead of other
                // queued messages.
                handler.removeMessages(2);
                if (pending < 10) {
                    handler.sendEmptyMessageDelayed(2, 3000L);
                } else {
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
                }
                break;
            }
            case 2: {
                FileOutputStream os = null;
                try {
                    // Mode 0 is MODE_PRIVATE and overwrites the whole file with every counter.
                    os = context.openFileOutput(FILE_NAME, 0);
                    if (os != null) {
                        props.store(os, null);
                        // Left unchanged when writing fails, so the next increment schedules
                        // another try.
                        pending = 0;
                    }
                } catch (AssertionError e) {
                    // ignore
                } catch (Exception e) {
                    // ignore
                } finally {
                    if (os != null) {
                        IoUtils.closeOutputQuietly(os);
                    }
                }
                break;
            }
            case 3: {
                final Enumeration<?> e = props.keys();
                while (e.hasMoreElements()) {
                    final String key = (String) e.nextElement();
                    if (key.startsWith(StringDecryptor.decrypt(""))) {
                        final String name = key.substring(StringDecryptor.decrypt("").length());
                        int value = 0;
                        try {
                            value = Integer.parseInt(props.getProperty(key, StringDecryptor.decrypt("")));
                        } catch (NumberFormatException ex) {
                            // ignore
                        }
                        // Counters at zero or unreadable are not sent.
                        if (value > 0) {
                            final Bundle bundle = new Bundle();
                            bundle.putString(StringDecryptor.decrypt(""), name);
                            bundle.putInt(StringDecryptor.decrypt(""), value);
                            try {
                                // Spaces the sends at least 1 ms apart.
                                Thread.sleep(1L);
                            } catch (InterruptedException ex) {
                                // ignore
                            }
                            AnalyticsSender.getInstance().send(67297397, bundle);
                        }
                    }
                }
                ReportPrefs.setLastReport(System.currentTimeMillis());
                // Clears every key, not just the prefixed ones, and the queued save then writes
                // the empty set to the file.
                props.clear();
                handler.sendEmptyMessage(2);
                break;
            }
        }
        return false;
    }

    public static void scheduleReport() {
        final Handler h = handler;
        if (h == null) {
            return;
        }
        // Replacing the queued report means repeated calls within 3 s produce one report.
        h.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 3000L);
    }


    public static void init(Context context, Looper looper) {
        start(context, looper);
    }

    public static void record(String tag) {
        increment(tag);
    }

    /** Reports the counters kept so far (the caller finds them stale). */
    public static void refresh() {
        scheduleReport();
    }
}
