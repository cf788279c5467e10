package ad.callback;

import java.lang.reflect.Method;

public interface  DismissCallback{
    void onAdDismissed(Method method);
}
