package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.cache.base.CloudManager;
import standin.server.StandInServer;
import standin.server.WebEndpoints;

/**
 * Starts the local stand-in server with the account, cloud config, push, crash and update
 * endpoints, empties them, and points the app's hosts at it as a run does.
 */
public final class WebStandIn {
    private WebStandIn() {
    }

    public static StandInServer start() throws IOException {
        StandInServer server = StandInServer.start();
        WebEndpoints.register(server);
        WebEndpoints.reset();
        CloudManager.INSTANCE.applyFile("camera_common_host.prop",
                WebEndpoints.hostProperties(server).getBytes(StandardCharsets.UTF_8));
        CloudManager.INSTANCE.setServerUrl(server.baseUrl() + "cloud/");
        return server;
    }

    /** Runs the main looper until {@code done} holds; fails after {@code timeoutMs}. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
