package app.ads.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

public class CustomNetWorkFactory {


    public static CustomNetWorkFactory instance = new CustomNetWorkFactory();

    /**
     * Resolves a class name to an adapter instance. A null name yields null instead of an
     * exception; a name whose class is not a BaseCustomNetWork throws ClassCastException from
     * asSubclass.
     */
    public static BaseCustomNetWork create(@Nullable String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (className != null) {
            final Class<? extends BaseCustomNetWork> aClass = Class.forName(className).asSubclass(BaseCustomNetWork.class);
            final BaseCustomNetWork netWork = instance.newInstance(aClass);
            return netWork;
        }
        return null;
    }

    /**
     * Creates a new instance of the given {@link BaseCustomNetWork} class through its no-arg constructor,
     * even if that constructor is not public.
     *
     * @param customNetWorkClassName the class of the adapter to instantiate
     * @return A new adapter instance.
     */
    @NonNull
    public final BaseCustomNetWork newInstance(@NonNull Class<? extends BaseCustomNetWork> customNetWorkClassName)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Fails fast on a null class before any reflection is attempted.
        Preconditions.checkNotNull(customNetWorkClassName);

        final Constructor<? extends BaseCustomNetWork> constructor = customNetWorkClassName.getDeclaredConstructor();
        // Needed so adapters with private or package-private no-arg constructors can still be
        // created.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
