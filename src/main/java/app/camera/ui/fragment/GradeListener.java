package app.camera.ui.fragment;

import app.camera.fragment.FusionItemClickListener;

/** The grade list's (GradeAdapter) listener: told which grade was tapped. */
public interface GradeListener extends FusionItemClickListener {
}
