package app.sdk.core.base.upload;

/** Sends one collected log (a JSON text) to the log server; true when the server took it. */
public interface LogUploader {
    Boolean logCollect(String json);
}
