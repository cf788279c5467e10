/*
 * A ContentProvider used only for its onCreate, which Android runs as the process starts, before
 * Application.onCreate. It stores the Application in a static field that other code reads through
 * the static accessors, the Companion object, or the AppContext supplier. The query, insert,
 * update, delete and getType methods only null-check uri and return empty results.
 * updateInitialized sets the initialized flag and the Logger switch together.
 */
package org.brilaria.mediation.runtime;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.image.core.Logger;

public final class MediationInitializer extends ContentProvider {
    /**
     * companion, instance and Companion refer to the same object.
     */
    public static final Companion companion = new Companion(null);
    /** The same companion, under the names Kotlin callers use. */
    public static final Companion instance = companion;
    public static final Companion Companion = companion;
    public static Application application;
    /** The application, as the mediation loaders fetch it when no activity is resumed. */
    public static final java.util.function.Supplier<android.content.Context> AppContext = () -> application;
    /**
     * A plain static flag with no synchronization, written only through setInitialized.
     */
    public static boolean initialized;

    public static final Application getApplication() {
        return application;
    }

    public static final void setApplication(Application application2) {
        application = application2;
    }

    public static final boolean isInitialized() {
        return initialized;
    }

    public static final void setInitialized(boolean z) {
        initialized = z;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            // The cast requires getContext to return the Application itself, or it throws
            // ClassCastException; returning true reports that the provider loaded.
            Companion.attach(companion, (Application) context);
            return true;
        }
        // A null context throws, which fails provider creation.
        throw new NullPointerException(StringDecryptor.decode(""));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only validates uri; no rows are ever deleted.
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decode(""));
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decode(""));
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decode(""));
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No data is served, so the cursor is null.
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decode(""));
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decode(""));
        return 0;
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored; the static companion field is built through this
         * constructor with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final void attach(Companion companion, Application application) {
            companion.setApplication(application);
        }

        public final void setApplication(Application application) {
            MediationInitializer.setApplication(application);
        }

        public final boolean isInitialized() {
            return MediationInitializer.isInitialized();
        }

        public final void setInitialized(boolean z) {
            MediationInitializer.setInitialized(z);
        }

        /**
         * Gives the application context, or, when no Application is set, throwJavaNpe throws
         * NullPointerException, so callers never receive null.
         */
        public final Context getContext() {
            Application application = getApplication();
            if (application != null) {
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decode(""));
                return applicationContext;
            }
            Intrinsics.throwJavaNpe(StringDecryptor.decode(""));
            throw null;
        }

        /** Whether the app runs as a debuggable build, where test app keys may replace the real ones. */
        public final boolean isDebug() {
            Application application = getApplication();
            // A missing Application counts as not debuggable; otherwise this tests the
            // FLAG_DEBUGGABLE bit.
            return application != null
                    && (application.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        public final void updateInitialized(boolean z) {
            // Logging is switched on or off to match the flag, and the logger is set before the
            // flag is stored.
            Logger.INSTANCE.setEnabled(z);
            setInitialized(z);
        }
    }
}
