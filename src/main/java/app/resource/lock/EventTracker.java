package app.resource.lock;

import android.content.Context;
import android.text.TextUtils;

import bolts.Task;

import com.bramerel.edit.free.resource.database.ResourceDataBase;

import java.util.List;

import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker {
    public static final Unit insert(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(""));
        try {
            ResourceDataBase.Companion dbHelper = ResourceDataBase.Companion;
            Context context = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            dbHelper.getDatabase(context).resourceLockDao().insert(new ResourceLock(id));
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }

    public static final Unit insertAll(List items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        try {
            ResourceDataBase.Companion dbHelper = ResourceDataBase.Companion;
            Context context = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            ResourceLockDao dao = dbHelper.getDatabase(context).resourceLockDao();
            for (String id : (List<String>) items) {
                dao.insert(new ResourceLock(id));
            }
        } catch (Exception e2) {
        }
        return Unit.INSTANCE;
    }

    public static final boolean isLocked(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(""));
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            ResourceDataBase.Companion dbHelper = ResourceDataBase.Companion;
            Context context = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            if (dbHelper.getDatabase(context).resourceLockDao().findByResourceId(id) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }


    public static final void lock(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(""));
        Task.callInBackground(() -> insert(id));
    }

    public static final void lockAll(List<String> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        Task.callInBackground(() -> insertAll(items));
    }
}
