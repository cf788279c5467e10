package app.callback.api;

/** The guide screens' listener, handed to the template list as its guide listener. */
public interface GuideListener extends app.callback.GuideListener {
}
