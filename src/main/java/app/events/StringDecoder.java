/*
 * Event reporter whose host and path pieces are produced by passing constant strings through
 * StringDecryptor.decode on every call, with the path built on the host of another reporter object
 * rather than on this one's own getHost.
 */
package app.events;

import app.ads.camera.module.StringDecryptor;
import app.events.batch.EventReporter;

public class StringDecoder extends EventReporter {
    public static StringDecoder create() {
        return new StringDecoder();
    }

    @Override
    public String getHost() {
        return StringDecryptor.decode("EQhmNgU=");
    }

    @Override
    public String getPath() {
        return AppContext.EventTracker.DownloadTask.StringDecoder.FileDirs.getHost() + StringDecryptor.decode("Pg==") + StringDecryptor.decode("EQhmMAE+HAg=");
    }

    @Override
    public int getPort() {
        return 0;
    }
}
