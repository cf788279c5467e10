package app.ads.camera.module.internal.context.shared.AppContext2;

/** What a page of the cutout editor's pager is bound to. */
public class CutoutPageModel {
}
