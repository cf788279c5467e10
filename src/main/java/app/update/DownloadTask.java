package app.update;

/** A value the update screens are handed (the Context they show in). */
public interface DownloadTask<T> {
}
