package app.ad.mediation;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the network id and app key that a subclass turns into an SDK request object.
 */
public abstract class NetworkRequestBase {
    public final String id;
    public final String name;

    public NetworkRequestBase(String id2, String name2) {
        this.id = id2;
        this.name = name2;
    }

    public /* synthetic */ NetworkRequestBase(String x0, String x1, DefaultConstructorMarker constructorMarker) {
        this(x0, x1);
    }

    /**
     * Each call builds a new SDK request info object from the name and id.
     */
    public abstract GMNetworkRequestInfo createRequest();

    /** The splash loader's name for {@link #createRequest()}: the fallback network request. */
    public final GMNetworkRequestInfo getAdm() {
        return createRequest();
    }

    public final String getName() {
        return this.name;
    }

    public final String getId() {
        return this.id;
    }

    /** The network's ad position: the id this request was built with. */
    public final String getAdPosId() {
        return this.id;
    }

    /** The network's app key. */
    public final String getAppId() {
        return this.name;
    }
}
