package app.ads.camera.module.startup.init;

import app.cache.util.AppFacade;
import org.lorvaria.mediation.gromore.adapter.GroMoreInitHelper;

/**
 * Start-up step of the mediated ad requests: sets up the GroMore mediation SDK (app id, user
 * channel and custom infos from the remote config) so the first request does not wait for it.
 */
public final class GroMoreStartupInit {

    public static final GroMoreStartupInit INSTANCE = new GroMoreStartupInit();

    private GroMoreStartupInit() {
    }

    public final void init() {
        GroMoreInitHelper.init(AppFacade.getContext());
    }

}
