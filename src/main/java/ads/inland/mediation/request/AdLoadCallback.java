package ads.inland.mediation.request;

import ads.inland.mediation.adapter.base.AdListener;
import ads.inland.mediation.model.CutoutSticker;

/**
 * AdListener specialised to CutoutSticker results.
 */
public interface AdLoadCallback extends AdListener<CutoutSticker> {
}
