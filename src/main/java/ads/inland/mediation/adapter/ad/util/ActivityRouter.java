/*
 * Resolves the activity class for an interstitial, native or splash ad and returns it. It prefers
 * a subclass supplied by AliasActivityCollector and falls back to the built-in activity. Before
 * returning, it reports the chosen class through a ProductEventBuilder event.
 */
package ads.inland.mediation.adapter.ad.util;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.alias.AliasActivityCollector;
import org.galmera.mediation.activity.InlandInterActivity;
import org.galmera.mediation.activity.InlandNatActivity;
import org.galmera.mediation.activity.InlandSplActivity;

import app.ads.camera.module.StringDecryptor;

import app.analytics.tracking.event.ProductEventBuilder;

public class ActivityRouter {

    @NonNull
    public static Class<?> getActivity(@NonNull final ActivityType type) {

        final Class<?> c;
        switch (type) {
            case INTERSTITIAL:
                // The or call supplies the built-in class when the collector offers no subclass,
                // and the cast narrows the result to Class.
                c = (Class<?>) AliasActivityCollector.subClassOfInlandInterActivity().or(InlandInterActivity.class);
                break;
            case NATIVE:
                c = (Class<?>) AliasActivityCollector.subClassOfInlandNatActivity().or(InlandNatActivity.class);
                break;
            case SPLASH:
                c = (Class<?>) AliasActivityCollector.subClassOfInlandSplActivity().or(InlandSplActivity.class);
                break;
            // Any other ActivityType value throws, so the event below is sent only after a class
            // is resolved.
            default:
                throw new IllegalArgumentException(StringDecryptor.decrypt("NARSOwIWBBkdGA0BeDYZCBxQIRQ1E0kwV0E=") + type);
        }

        final ProductEventBuilder productEventBuilder = new ProductEventBuilder();
        productEventBuilder.setCategory(StringDecryptor.decrypt("KR9VPiwNA1gm"));
        productEventBuilder.setAction(StringDecryptor.decrypt("Bg9NFA4VA088GRg="));
        // Records the type's code and the resolved class name, so the event shows whether a
        // subclass or the fallback was used.
        productEventBuilder.setType(type.code);
        productEventBuilder.setClassName(c.getName());
        productEventBuilder.build().send();
        return c;
    }
}
