package app.ui.core.common.cutout.photo.pager.photo;

/** The backgrounds page of the cutout material pager (its arguments say so: "key_is_background"). */
public class BackgroundFragment extends PageFragment {
}
