package app.ui.core.common.cutout.photo.pager.photo;

/** The stickers or album pictures page of the cutout material pager. */
public class MaterialPageFragment extends PageFragment {
}
