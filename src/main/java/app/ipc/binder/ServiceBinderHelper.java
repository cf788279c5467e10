package app.ipc.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands out the binders of named services that their hosts register. */
public final class ServiceBinderHelper {

    /** A host of named services: the binder for a name, or null when it serves another name. */
    public interface BinderSource {
        IBinder getBinder(Context context, String name);
    }

    /** Turns a service's binder into the interface its callers use. */
    public interface BinderConverter {
        IInterface convert(IBinder binder);
    }

    private static final CopyOnWriteArrayList<BinderSource> SOURCES = new CopyOnWriteArrayList<>();

    private ServiceBinderHelper() {
    }

    public static void register(BinderSource source) {
        if (source != null && !SOURCES.contains(source)) {
            SOURCES.add(source);
        }
    }

    /** The named service through the converter; null when no registered host serves the name. */
    public static IInterface fetchService(Context context, String name, BinderConverter converter) {
        for (BinderSource source : SOURCES) {
            IBinder binder = source.getBinder(context, name);
            if (binder != null) {
                return converter.convert(binder);
            }
        }
        return null;
    }
}
