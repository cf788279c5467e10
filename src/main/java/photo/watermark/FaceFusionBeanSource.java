package photo.watermark;

import java.util.List;

import game.ads.camera.module.watermark.magic.model.MagicFunction;

/**
 * Builds the list of share entries from two strings and a base list of MagicFunction items.
 */
public interface FaceFusionBeanSource {
    List<MagicFunction> buildShareList(String str, String str2, List<MagicFunction> list);
}
