package app.core.face.resource.material.listener.download;

/** A finished download of a material. */
public class DownloadInfo {
}
