package ad.mediation.interstitial.core.util;

import app.image.core.Cancelable;

/** A started facade load; cancelling it stops its answer from reaching the listener. */
public interface FacadeLoadHandle extends Cancelable {
}
