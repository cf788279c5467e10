package ad.mediation.interstitial.facade;

import ad.mediation.interstitial.core.image.ImageRequest;
import app.image.task.ImageTask;

/** The facade's image ad loader. */
public final class ImageAdLoader extends HostLoader<ImageRequest, ImageTask> {
}
