package start;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import standin.server.FeedEndpoints;
import standin.server.FilterEndpoints;
import standin.server.FunEndpoints;
import standin.server.OpsEndpoints;
import standin.server.SspEndpoints;
import standin.server.StandInServer;
import standin.server.StoreEndpoints;
import standin.server.VipEndpoints;
import standin.server.WebEndpoints;

/** Starts the local stand-in server and points the app's host settings at it, as a run or a test does. */
public final class StandIns {
    static final String[] HOST_KEYS = {"vip.host", "tricks.host", "collect.host", "refund.host", "filter.host",
            "cut.store.host", "frame.host", "promotion.host", "template.host", "feed.host", "sticker.host"};

    private StandIns() {
    }

    public static StandInServer start(Context context) throws IOException {
        StandInServer server = StandInServer.start();
        FeedEndpoints.register(server);
        FunEndpoints.register(server);
        StoreEndpoints.register(server);
        VipEndpoints.register(server);
        WebEndpoints.register(server);
        SspEndpoints.register(server);
        FilterEndpoints.register(server);
        OpsEndpoints.register(server);
        File dir = new File(context.getFilesDir(), "cloud_files");
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "camera_common_host.prop"))) {
            for (String key : HOST_KEYS) {
                out.write(key + "=" + server.baseUrl() + "\n");
            }
            out.write(WebEndpoints.hostProperties(server));
            out.write(SspEndpoints.hostProperties(server));
        }
        return server;
    }
}
