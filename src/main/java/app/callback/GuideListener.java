package app.callback;

/** The template list's guide listener: told when the guide over the list is over. */
public interface GuideListener extends app.guide.camera.GuideListener {
}
