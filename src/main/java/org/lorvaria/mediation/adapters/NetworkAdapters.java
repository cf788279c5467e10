package org.lorvaria.mediation.adapters;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.brilaria.hulk.configuration.impl.BaiduConfigurationImpl;
import org.brilaria.hulk.configuration.impl.GDTConfigurationImpl;
import org.brilaria.hulk.configuration.impl.GroMoreConfigurationImpl;
import org.brilaria.hulk.configuration.impl.KwadConfigurationImpl;
import org.lorvaria.mediation.baidu.BaiduAdapters;
import org.lorvaria.mediation.baidu.BaiduConfiguration;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.gdtunion.GDTAdapters;
import org.lorvaria.mediation.gdtunion.GDTConfiguration;
import org.lorvaria.mediation.gromore.GroMoreAdapters;
import org.lorvaria.mediation.gromore.GroMoreConfiguration;
import org.lorvaria.mediation.kwad.KwadAdapters;
import org.lorvaria.mediation.kwad.KwadConfiguration;
import org.lorvaria.mediation.ssp.MeiShuAdapters;

/**
 * The part of the mediation start-up that names the networks: it gives {@link AdapterCollector}
 * each network's adapter initializer, installs each network's configuration so the adapters find
 * their app keys, and names each network's SDK entry class by class literal, so an adapter counts
 * as supported when its network's SDK is present.
 */
public final class NetworkAdapters {
    /** Adapter package of a network to the entry class of the network's SDK. */
    private static final Map<String, Class<?>> sdkByPackage = new ConcurrentHashMap<>();

    private NetworkAdapters() {
    }

    public static synchronized void register() {
        if (KwadConfiguration.sKwadConfiguration == null) {
            KwadConfiguration.sKwadConfiguration = new KwadConfigurationImpl();
        }
        network("org.lorvaria.mediation.kwad.", com.kwad.sdk.api.KsAdSDK.class, KwadAdapters.class);
        if (BaiduConfiguration.sBaiduConfiguration == null) {
            BaiduConfiguration.sBaiduConfiguration = new BaiduConfigurationImpl();
        }
        network("org.lorvaria.mediation.baidu.", com.baidu.mobads.sdk.api.BDAdConfig.class, BaiduAdapters.class);
        if (GDTConfiguration.sGDTConfiguration == null) {
            GDTConfiguration.sGDTConfiguration = new GDTConfigurationImpl();
        }
        network("org.lorvaria.mediation.gdtunion.", com.qq.e.comm.managers.GDTAdSdk.class, GDTAdapters.class);
        network("org.lorvaria.mediation.ssp.", org.lorvaria.ssplib.SspSdk.class, MeiShuAdapters.class);
        if (GroMoreConfiguration.sGroMoreConfiguration == null) {
            GroMoreConfiguration.sGroMoreConfiguration = new GroMoreConfigurationImpl();
        }
        network("org.lorvaria.mediation.gromore.", com.bytedance.msdk.api.v2.GMMediationAdSdk.class, GroMoreAdapters.class);
    }

    private static void network(String adapterPackage, Class<?> sdkEntry, Class<?> initializer) {
        sdkByPackage.put(adapterPackage, sdkEntry);
        AdapterCollector.adapterRegistrants.add(initializer.getName());
    }

    /** The adapter says it is supported, or its network's SDK is present. */
    public static boolean isSupported(@NonNull BaseCustomNetWork<?, ?> adapter) {
        if (adapter.isSupport()) {
            return true;
        }
        String name = adapter.getClass().getName();
        for (Map.Entry<String, Class<?>> entry : sdkByPackage.entrySet()) {
            if (name.startsWith(entry.getKey()) && entry.getValue() != null) {
                return true;
            }
        }
        return false;
    }
}
