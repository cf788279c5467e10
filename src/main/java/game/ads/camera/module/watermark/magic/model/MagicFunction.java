package game.ads.camera.module.watermark.magic.model;

/**
 * One entry of the share list that {@code photo.watermark.FaceFusionBeanSource.buildShareList} builds;
 * the first commit calls no member of it.
 */
public class MagicFunction {
}
