package app.resource.lock;

import android.content.Context;
import android.text.TextUtils;

import bolts.Task;

import com.bramerel.edit.free.resource.database.ResourceDataBase;

import java.util.List;

import app.ads.camera.context.ContextProvider;
import app.ads.camera.module.StringDecoder;

import SyncState.AdSettings;
import SyncState.runtime.Objects2.Preconditions2;

public final class EventTracker {
    public static final AdSettings insert(String id) {
        Preconditions2.checkNotNullParameter(id, StringDecoder.decode(""));
        try {
            ResourceDataBase.Companion dbHelper = ResourceDataBase.Companion;
            Context context = ContextProvider.getContext();
            Preconditions2.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            dbHelper.getDatabase(context).resourceLockDao().insert(new ResourceLock(id));
        } catch (Exception e) {
        }
        return AdSettings.INSTANCE;
    }

    public static final AdSettings insertAll(List items) {
        Preconditions2.checkNotNullParameter(items, StringDecoder.decode(""));
        try {
            ResourceDataBase.Companion dbHelper = ResourceDataBase.Companion;
            Context context = ContextProvider.getContext();
            Preconditions2.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            ResourceLockDao dao = dbHelper.getDatabase(context).resourceLockDao();
            for (String id : (List<String>) items) {
                dao.insert(new ResourceLock(id));
            }
        } catch (Exception e2) {
        }
        return AdSettings.INSTANCE;
    }

    public static final boolean isLocked(String id) {
        Preconditions2.checkNotNullParameter(id, StringDecoder.decode(""));
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            ResourceDataBase.Companion dbHelper = ResourceDataBase.Companion;
            Context context = ContextProvider.getContext();
            Preconditions2.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            if (dbHelper.getDatabase(context).resourceLockDao().findByResourceId(id) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }


    public static final void lock(String id) {
        Preconditions2.checkNotNullParameter(id, StringDecoder.decode(""));
        Task.callInBackground(() -> insert(id));
    }

    public static final void lockAll(List<String> items) {
        Preconditions2.checkNotNullParameter(items, StringDecoder.decode(""));
        Task.callInBackground(() -> insertAll(items));
    }
}
