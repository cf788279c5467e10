package app.net.request;

import app.cache.util.AppFacade;
import app.info.collect.UserAgent;

/** The user agent the account requests send. */
public class UserAgentBuilder {
    public static String build() {
        return UserAgent.getUserAgent(AppFacade.getContext());
    }
}
