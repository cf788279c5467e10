package photo.watermark;

import java.util.List;

import game.ads.camera.module.watermark.magic.model.MagicFunction;

/**
 * Builds the list of share entries from two strings and a base list of MagicFunction items.
 */
public interface FaceFusionBeanSource {
    /** The user's share of the fusion choices. */
    ShareView get(String userId);

    List<MagicFunction> buildShareList(String str, String str2, List<MagicFunction> list);
}
