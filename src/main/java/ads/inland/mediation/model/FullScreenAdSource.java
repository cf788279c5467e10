package ads.inland.mediation.model;

import ads.inland.mediation.adapter.base.AdSourceBase;

/**
 * A loaded ad source of the kind that AdLoadCallback delivers; its network names its source tag.
 */
public abstract class FullScreenAdSource extends AdSourceBase {
}
