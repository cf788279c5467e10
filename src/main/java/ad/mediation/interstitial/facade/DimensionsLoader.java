package ad.mediation.interstitial.facade;

import ad.mediation.interstitial.core.slot.SlotAdLoader;
import app.ad.mediation.AdSlotConfig;

/** The facade's sized slot ad loader. */
public final class DimensionsLoader extends HostLoader<AdSlotConfig, SlotAdLoader<AdSlotConfig>> {
}
