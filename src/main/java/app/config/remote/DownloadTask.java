package app.config.remote;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.ads.camera.module.StringDecryptor;
import app.cache.playlist.PlaylistJson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class DownloadTask extends Thread {
  public DownloadInsertCallback callback;
  public DownloadRequest request;
  public Context context;
  public int retryCount;
  public String mimeType;
  public int statusCode;

  public DownloadTask(Context context, DownloadRequest request,
      DownloadInsertCallback callback) {
    this.request = request;
    this.context = context;
    this.callback = callback;
  }

  @Override public void run() {
    try {
      String url = "";
      if (PlaylistJson.codec.isEnabled(request.mimeType, request.filePath)) {
        if (!TextUtils.isEmpty(request.playlistUrl)) {
          url = PlaylistJson.codec.decode(request.playlistUrl);
        } else if (request.playlistItems != null
            && request.playlistItems.size() > 0) {
          url = request.playlistItems.get(0).getUrl();
        }
      }

      if (TextUtils.isEmpty(url)) {
        url = request.url.toString();
      }
      request.url =  url.replace(" ", StringDecryptor.decrypt(""));
      URL url1;
      try {
        url1 = new URL(request.url);
      } catch (MalformedURLException e) {
        throw new DownloadException(400, e);
      }

      while (true) {
        if (retryCount++ >= 7) {
          throw new DownloadException(497,
              StringDecryptor.decrypt(""));
        }
        HttpURLConnection connection = null;
        try {
          connection = (HttpURLConnection) url1.openConnection();
          connection.setInstanceFollowRedirects(false);
          connection.setConnectTimeout(
              DownloadCloudConfig.getConnectTimeoutMillis(context));
          connection.setReadTimeout(DownloadCloudConfig.getTimeoutMillis(context));
          applyRequestHeaders(connection);

          statusCode = connection.getResponseCode();
          switch (statusCode) {
            case HttpURLConnection.HTTP_OK:
              if (request.contentLength >= -1) {
                EventReporter.reportEvent(context, request.downloadId,
                    request.url, request.extra);
              }

              if (PlaylistJson.codec.isEnabled(request.mimeType,
                  request.filePath)) {
                if (request.playlistItems == null
                    || request.playlistItems.size() <= 0) {
                  saveResponse(connection);
                  writeBody(connection);
                  request.markComplete();
                }
              } else {
                saveResponse(connection);
              }
              request.nextPlaylistItem();
              return;
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_SEE_OTHER:
            case 307:
              String location = connection.getHeaderField(StringDecryptor.decrypt(""));
              URL nextUrl = new URL(url1, location);
              String nextUrlString = nextUrl.toString().replace(" ", StringDecryptor.decrypt(""));
              nextUrl = new URL(nextUrlString);
              request.redirectUrl = nextUrlString;
              if (statusCode == HttpURLConnection.HTTP_MOVED_PERM) {
                request.url = nextUrl.toString();
              }
              url1 = nextUrl;
              continue;
            case HttpURLConnection.HTTP_FORBIDDEN:
              // Retry from scratch when a partial request was rejected
              if (!TextUtils.isEmpty(connection.getRequestProperty(StringDecryptor.decrypt(""))) || !TextUtils.isEmpty(connection.getRequestProperty(StringDecryptor.decrypt("")))) {
								request.resetDownload();
								continue;
							}
              // otherwise handled like 503
            case HttpURLConnection.HTTP_UNAVAILABLE:
              readRetryAfter(connection);
              throw new DownloadException(503, connection.getResponseMessage());
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
              throw new DownloadException(500, connection.getResponseMessage());
            default:
              DownloadException.fromStatus(statusCode,
                  connection.getResponseMessage());
              return;
          }
        } catch (IOException e) {
          EventReporter.logError(e.getMessage());
          throw new DownloadException(495, e);
        } finally {
          if (connection != null) {
              connection.disconnect();
          }
        }
      }
    } catch (DownloadException e) {
      request.onFailure(e.getErrorCode(), statusCode, e.getMessage());
    } catch (Throwable th) {
      request.onFailure(491, statusCode, th.getMessage());
    }
  }

  /** The share of devices (in percent) that report the download module's events. */
  public static int getNetworkInfo(Context context) {
    return app.cache7.CacheSync.getInt("download_event_rate", 100);
  }

  public final String getUserAgent() {
    String res = request.userAgent;
    return res == null ? StringDecryptor.decrypt("") : res;
  }

  public final void saveResponse(HttpURLConnection connection) {
    readResponseHeaders(connection);
    if (PlaylistJson.codec.isEnabled(request.mimeType, request.filePath)) return;

    boolean first_update_extension_enable = AppStateHolder.get(context.getApplicationContext()).enabled;
    if (first_update_extension_enable &&
        ((retryCount > 1 && !TextUtils.equals(request.mimeType, mimeType))
            || (request.fileName != null && request.fileName.endsWith(StringDecryptor.decrypt("")))) && !TextUtils.isEmpty(mimeType)) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String extension = mime.getExtensionFromMimeType(mimeType);
        if (extension != null && extension.length() != 0 && !StringDecryptor.decrypt("").equals(extension) && !StringDecryptor.decrypt("").equals(extension)) {
            int index = request.fileName.lastIndexOf(StringDecryptor.decrypt(""));
            request.fileName = request.fileName.substring(0, index + 1) + extension;
            request.mimeType = mimeType;
        }
    }

    if (TextUtils.isEmpty(request.mimeType) && !TextUtils.isEmpty(mimeType)) {
      request.mimeType = mimeType;
    }

        request.filePath = DownloadStore.insert(context, request.url,
                request.fileName, null, null, request.mimeType, request.description,
                request.contentLength, callback);
  }

  public final void applyRequestHeaders(HttpURLConnection connection) {
    List<Pair<String, String>> headers = request.getHeaders();
    for (Pair<String, String> pair : headers) {
      if (!TextUtils.isEmpty(pair.second) && !TextUtils.isEmpty(pair.first)) {
        connection.addRequestProperty(pair.first, pair.second);
      }
    }

    if (connection.getRequestProperty(StringDecryptor.decrypt("")) == null) {
      connection.addRequestProperty(StringDecryptor.decrypt(""), getUserAgent());
    }
    connection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
  }

  public final void writeBody(HttpURLConnection connection) throws DownloadException {
    InputStream entityStream;
    try {
      entityStream = connection.getInputStream();
    } catch (IOException e) {
      throw new DownloadException(495, e);
    }
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    try {
      bis = new BufferedInputStream(entityStream);
      FileOutputStream outputStream = new FileOutputStream(request.filePath);
      bos = new BufferedOutputStream(outputStream);
      byte[] buffer = new byte[1024];
      int length;
      while ((length = bis.read(buffer)) != -1) {
        bos.write(buffer, 0, length);
      }
    } catch (FileNotFoundException e) {
      throw new DownloadException(492, e);
    } catch (IOException e) {
      throw new DownloadException(492, e);
    } finally {
      IoUtils.closeQuietly(entityStream);
      IoUtils.closeQuietly(bis);
      IoUtils.closeQuietly(bos);
    }
  }

  public final void readResponseHeaders(HttpURLConnection connection) {
    mimeType = DownloadWorker.parseMimeType(connection.getContentType());
    request.etag = connection.getHeaderField(StringDecryptor.decrypt(""));

    long contentLength = -1;
    if(connection.getHeaderField(StringDecryptor.decrypt("")) == null)
    	contentLength = DownloadWorker.readLongHeader(connection, StringDecryptor.decrypt(""), -1);
    if (contentLength > 0) {
      request.contentLength = contentLength;
    }

    String fileName = connection.getHeaderField(StringDecryptor.decrypt(""));
    if (TextUtils.isEmpty(request.fileName)) {
	    String fName = FileNameGenerator.generate(request.url, fileName, mimeType);
	    File file = new File(IoUtils.getDownloadDir(context));
	    if(!file.exists())
	    	file.mkdirs();
	    request.fileName = Uri.withAppendedPath(Uri.fromFile(file), fName).toString();
    }

    String accRange = connection.getHeaderField(StringDecryptor.decrypt(""));
    if (StringDecryptor.decrypt("").equals(accRange)) {
      request.acceptRanges = true;
    } else {
      request.acceptRanges = false;
      request.downloadedBytes = 0;
      if (!TextUtils.isEmpty(request.filePath)) {
        File file = new File(request.filePath);
      }
    }

    boolean reportExtraEvent = request.contentLength == -1;
    if (reportExtraEvent) {
      EventReporter.reportIdEvent(context, request.downloadId, request.url,
          request.extra);
    }
  }

  public final void readRetryAfter(HttpURLConnection connection) {
    request.retryAfter = connection.getHeaderFieldInt(StringDecryptor.decrypt(""), -1);
    if (request.retryAfter < 0) {
      request.retryAfter = 0;
    }
  }
}
