/*
 * A content provider used only for its onCreate callback. When the platform creates it, it takes
 * the application context and hands it to the shared AppInitializer. That initializer installs the
 * activity-manager hook, the service hook and the crash guard, in that order. The data methods
 * (query, getType, insert, delete and update) only null-check their uri and return null or zero,
 * so the provider serves no data.
 */
package org.brilaria.krash;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crash.guard.ActivityManagerHook;
import app.crash.guard.ServiceHook;
import app.crash.guard.CrashGuard;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class Initializer extends ContentProvider {

	@Override
	public boolean onCreate() {

		Context context = getContext();
		// Without a context nothing can be installed, so startup stops here with an exception
		// instead of running unguarded.
		if (context == null) {
			throw new IllegalStateException(StringDecryptor.decrypt("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlg7CRMFUDFDABpJeywRGlU8DgAeUDoD"));
		}
		// The cast assumes the provider's context is the Application itself; any other Context
		// type throws ClassCastException here.
		Application app = (Application) context;

		INSTANCE.initialize(app);

		return true;
	}

	@Nullable
	@Override
	public Cursor query(@NonNull final Uri uri, @Nullable final String[] projection, @Nullable final String selection, @Nullable final String[] selectionArgs, @Nullable final String sortOrder) {
		// Throws if uri is null; otherwise no rows are served and the result is always null.
		Intrinsics.checkNotNull(uri,StringDecryptor.decrypt("FBhQ"));
		return null;
	}

	@Nullable
	@Override
	public String getType(@NonNull final Uri uri) {
		Intrinsics.checkNotNull(uri, StringDecryptor.decrypt("FBhQ"));
		return null;
	}

	@Nullable
	@Override
	public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) {
		Intrinsics.checkNotNull(uri, StringDecryptor.decrypt("FBhQ"));
		return null;
	}

	@Override
	public int delete(@NonNull final Uri uri, @Nullable final String selection, @Nullable final String[] selectionArgs) {
		Intrinsics.checkNotNull(uri, StringDecryptor.decrypt("FBhQ"));
		return 0;
	}

	@Override
	public int update(@NonNull final Uri uri, @Nullable final ContentValues values, @Nullable final String selection, @Nullable final String[] selectionArgs) {
		Intrinsics.checkNotNull(uri, StringDecryptor.decrypt("FBhQ"));
		return 0;
	}

	/**
	 * Single shared initializer, built through the marker constructor with a null marker, which
	 * simply calls the no-argument one.
	 */
	public static final AppInitializer INSTANCE = new AppInitializer(null);

	public static final class AppInitializer {

		public AppInitializer() {
		}

		/**
		 * 在此时机注册我们需要的监听。
		 */
		public final void initialize(final Application application) {
			// The application is only null-checked; none of the three installs below takes it as
			// an argument.
			Intrinsics.checkNotNull(application, StringDecryptor.decrypt("ABpJ"));
			ActivityManagerHook.INSTANCE.install();
			ServiceHook.INSTANCE.install();
			CrashGuard.INSTANCE.install();

		}

		// Marker-only constructor; delegates to the default one.
		public AppInitializer(DefaultConstructorMarker marker) {
			this();
		}
	}

}
