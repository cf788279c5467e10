/*
 * Holds process-wide registrations that bridge handlers consult. Every field is static, and the
 * singleton's getters and setters read and write those shared fields, so a value set through
 * instance is seen by every handler. Each hook stays null until set, and handlers must allow for
 * that.
 */
package bridge.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 外部回调调用入口
 */
public final class Layer2
{
    @NotNull
    public static final Layer2 instance;
    @Nullable
    public static EventTracker eventTracker;
    @Nullable
    public static H5ShareCallback adStyle;
    @Nullable
    public static Checker checker;
    @Nullable
    public static ImageUrlCallback resultCallback;
    @Nullable
    public static ActionListener actionListener;
    @Nullable
    public static PaymentListener paymentListener;

    @Nullable
    public final H5ShareCallback getAdStyle()
    {
        return adStyle;
    }

    public final void setAdStyle(@NotNull H5ShareCallback adStyle)
    {
        Layer2.adStyle = adStyle;
    }

    @Nullable
    public final EventTracker getEventTracker()
    {
        return eventTracker;
    }

    public final void setEventTracker(@NotNull EventTracker tracker)
    {
        eventTracker = tracker;
    }

    @Nullable
    public final ImageUrlCallback getResultCallback()
    {
        return resultCallback;
    }

    /**
     * Despite the parameter name, this sets the ImageUrlCallback that ImageUrlHandler calls for
     * each URL, not the Checker field.
     */
    public final void setResultCallback(@NotNull ImageUrlCallback checker)
    {
        resultCallback = checker;
    }

    @Nullable
    public final Checker getChecker()
    {
        return checker;
    }

    public final void setChecker(@NotNull Checker checker)
    {
        Layer2.checker = checker;
    }

    @Nullable
    public final ActionListener getActionHandler()
    {
        return actionListener;
    }

    /**
     * Unlike the earlier setters, this one and setPaymentListener accept null, which clears the
     * registration.
     */
    public final void setActionHandler(@Nullable ActionListener listener)
    {
        actionListener = listener;
    }

    @Nullable
    public final PaymentListener getPaymentListener()
    {
        return paymentListener;
    }

    public final void setPaymentListener(@Nullable PaymentListener listener)
    {
        paymentListener = listener;
    }

    static
    {
        // Created once when the class is initialized, so instance is never null.
        instance = new Layer2();
    }
}
