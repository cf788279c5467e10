package app.ads.camera.module.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every call to the wrapped provider, attaching it on first use.
 */
public abstract class DelegatingContentProvider extends ContentProvider {
    /**
     * The system attaches only this wrapper. The inner provider receives attachInfo lazily, on the
     * first forwarded call, so its setup is deferred until it is actually used.
     */
    public final ContentProvider mInnerProvider;
    public ProviderInfo providerInfo;
    /**
     * Volatile so that the unsynchronized first check in ensureInitialized sees a write made by
     * another thread.
     */
    public volatile boolean initialized;

    public DelegatingContentProvider(ContentProvider innerProvider) { super(); Intrinsics.checkNotNullParameter(innerProvider, "mInnerProvider"); this.mInnerProvider = innerProvider; }
    @Override

    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        Intrinsics.checkNotNullParameter(operations, "operations");
        ensureInitialized();
        ContentProviderResult[] applyBatch = mInnerProvider.applyBatch(operations);
        Intrinsics.checkNotNullExpressionValue(applyBatch, "mInnerProvider.applyBatch(operations)");
        return applyBatch;
    }

    @Override

    public void attachInfo(Context context, ProviderInfo attachInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attachInfo, "info");
        super.attachInfo(context, attachInfo);
        this.providerInfo = attachInfo;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(values, "values");
        ensureInitialized();
        return mInnerProvider.bulkInsert(uri, values);
    }

    @Override

    public Bundle call(String method, String arg, Bundle extras) {
        Intrinsics.checkNotNullParameter(method, "method");
        ensureInitialized();
        return mInnerProvider.call(method, arg, extras);
    }

    @Override
    @RequiresApi(api = 19)

    public AssetFileDescriptor openAssetFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        ensureInitialized();
        return mInnerProvider.openAssetFile(uri, mode, signal);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        return mInnerProvider.delete(uri, selection, selectionArgs);
    }

    @Override

    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        return mInnerProvider.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        return mInnerProvider.insert(uri, values);
    }

    @Override

    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        ensureInitialized();
        return mInnerProvider.openAssetFile(uri, mode);
    }

    @Override
    @RequiresApi(api = 19)

    public ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        ensureInitialized();
        return mInnerProvider.openFile(uri, mode, signal);
    }

    @Override

    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        ensureInitialized();
        return mInnerProvider.openFile(uri, mode);
    }

    @Override

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal signal) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        return mInnerProvider.query(uri, projection, selection, selectionArgs, sortOrder, signal);
    }

    @Override
    @RequiresApi(api = 26)

    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        return mInnerProvider.query(uri, projection, queryArgs, cancellationSignal);
    }

    @Override


    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        return mInnerProvider.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Skips shutdown of an inner provider that was never attached.
     */
    @Override
    public void shutdown() {
        if (this.initialized) {
            this.mInnerProvider.shutdown();
        }
    }

    @Override

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ensureInitialized();
        return mInnerProvider.update(uri, values, selection, selectionArgs);
    }

    /**
     * Double-checked locking on the inner provider. The flag is set only after attachInnerProvider
     * returns, so an exception there leaves it false and the next call retries. Concurrent first
     * callers block until the attach finishes, so none reaches the inner provider before it is
     * attached.
     */
    public final void ensureInitialized() {
        if (!this.initialized) {
            synchronized (this.mInnerProvider) {
                if (!this.initialized) {
                    ProviderInfo providerInfo = DelegatingContentProvider.this.providerInfo;
                    // Throws if attachInfo has not run yet.
                    Intrinsics.checkNotNull(providerInfo);
                    attachInnerProvider(providerInfo);
                    this.initialized = true;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final void attachInnerProvider(ProviderInfo providerInfo) {
        Intrinsics.checkNotNullParameter(providerInfo, "providerInfo");
        // Uses this wrapper's context, so the inner provider shares the wrapper's context and
        // provider info.
        this.mInnerProvider.attachInfo(getContext(), providerInfo);
    }

    @Override
    public boolean onCreate() {
        return true;
    }
}
