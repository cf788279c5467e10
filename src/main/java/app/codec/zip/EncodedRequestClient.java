package app.codec.zip;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.ads.camera.module.StringDecryptor;
import app.net.HeaderUtils;
import app.codec.PayloadPacker;
import app.codec.HttpClientProvider;
import app.codec.StreamCodec;
import app.io.util.stream.IoUtils;
import app.cache.util.AppFacade;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;

public class EncodedRequestClient {

	public Context context;

	static {
		// the decrypted value is discarded
		StringDecryptor.decrypt("KR5NJT4UA00=");
	}

	public static final MediaType MEDIA_TYPE = MediaType.parse(StringDecryptor.decrypt("ABpJOQQCC008Ag9FVjYZBB4UJhkTD1g4"));

	public final ExecutorService executor = Executors.newFixedThreadPool(8);

	public final HashMap<String, EventTracker> listenerMap = new HashMap<>();

	public interface EventTracker {
		public void onResult(DownloadTask task);
	}

	public static EncodedRequestClient instance;

	/**
	 * Lazily created singleton; the context is set once, when the instance is first built.
	 */
	public static EncodedRequestClient getInstance() {
		if (instance == null) {
			synchronized (EncodedRequestClient.class) {
				if (instance == null) {
					instance = new EncodedRequestClient();
					instance.context = AppFacade.getContext();
				}
			}
		}
		return instance;
	}

	/**
	 * Maps a transport exception to a negative task code from -10 to -17; any other exception
	 * leaves the code at -1.
	 */
	public final void setErrorCode(DownloadTask task, Exception e) {
		if (e instanceof SocketTimeoutException) {
			task.code = -10;
		} else if (e instanceof UnknownHostException) {
			task.code = -11;
		} else if (e instanceof UnknownServiceException) {
			task.code = -12;
		} else if (e instanceof ProtocolException) {
			task.code = -13;
		} else if (e instanceof SocketException) {
			task.code = -14;
		} else if (e instanceof SSLException) {
			task.code = -15;
		} else if (e instanceof StreamResetException) {
			task.code = -16;
		} else if (e instanceof RouteException) {
			task.code = -17;
		}
	}

	/**
	 * Runs synchronously on the calling thread and does not use the executor.
	 */
	public DownloadTask request(String url, byte[] body, int type, ArrayMap<String, String> headers) {
		MFuture2 config = new MFuture2(url, body, type, headers);
		return MFuture2.execute(config);
	}

	public class MFuture2 implements Callable<DownloadTask> {

		public String url;
		public byte[] body;
		/**
		 * 4 and 5 select GET; every other type POSTs the encoded body.
		 */
		public int type; // 4 and 5 are sent as GET without a body
		public ArrayMap<String, String> headers;

		public MFuture2(String url, byte[] body, int type, ArrayMap<String, String> headers) {
			this.url = url;
			this.body = body;
			this.type = type;
			// The headers are copied so that later changes by the caller do not affect this
			// request.
			if (headers != null) this.headers = new ArrayMap<>(headers);
		}

		public static DownloadTask execute(MFuture2 task) {
			return task.doRequest();
		}

		/**
		 * Status values: 0 ok, -2 no response, -5 non-2xx HTTP code, -6 empty body, -3 read
		 * failure.
		 */
		public final DownloadTask doRequest() {
			DownloadTask task = new DownloadTask();
			final OkHttpClient client = HttpClientProvider.getClient();
			final Request.Builder builder = new Request.Builder();
			HeaderUtils.addCommonHeaders(getContext(EncodedRequestClient.this), builder);
			// Caller headers are added after the common ones, so both values are sent when names
			// repeat.
			if (headers != null) {
				for (int i = 0; i < headers.size(); i++) {
					builder.addHeader(headers.keyAt(i), headers.valueAt(i));
				}
			}
			if (getMethod() == 1) {
				builder.url(url);
			} else {
				byte[] file = buildBody(body);
				RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
				builder.url(url).post(requestBody);
			}
			Request request = builder.build();
			Response response = null;
			try {
				// If this throws, response stays null and the task code holds the mapped exception
				// code.
				response = HttpClientProvider.execute(client, request);
			} catch (Exception e) {
				e.toString();
				setErrorCode(EncodedRequestClient.this, task, e);
			}
			if (response == null) {
				task.status = -2;
				return task;
			}
			onResponse(response);
			int code = response.code();
			// The HTTP code is stored as the task code; -1 is stored as -2.
			if (code == -1) {
				task.code = -2;
			} else {
				task.code = code;
			}
			// For example, 204 gives status 0 and 404 gives status -5. The body is read only when
			// the code is 2xx.
			task.status = (code < 200 || code >= 300) ? -5 : 0;
			if (task.status == 0) {
				InputStream input = null;
				try {
					input = response.body().byteStream();
					if (HttpClientProvider.isGzip(response)) {
						input = new GZIPInputStream(input);
					}
					task.data = readBytes(input);
					// A 2xx reply with no bytes is reported as -6, not as success.
					if (task.data == null || task.data.length <= 0) {
						task.status = -6;
					} else {
						task.status = 0;
					}
					response.close();
				} catch (Exception e) {
					task.status = -3;
				} finally {
					// Runs on every path, including when reading fails, so the stream is always
					// closed.
					IoUtils.closeQuietly(input);
				}
			} else {
				response.close();
			}
			return task;
		}

		public final void onResponse(Response response) {
		}

		/**
		 * The body encoding depends on the type: type 1 runs two steps, type 2 applies xor, and
		 * any other type passes the bytes through.
		 */
		public final byte[] buildBody(byte[] body) {
			if (body == null) {
				return null;
			}
			PayloadPacker stream = new PayloadPacker(body);
			switch (type) {
				case 1:
					stream.deflate();
					stream.prefixLength();
					return stream.toBytes();
				case 2:
					stream.pack(0x05, 0x5E);
					return stream.toBytes();
				default:
					return stream.toBytes();
			}
		}

		public final int getMethod() {
			if (type == 4 || type == 5) {
				return 1;
			}
			return 0;
		}

		/**
		 * The reader is picked by the same type as the encoder.
		 */
		public final byte[] readBytes(InputStream input) {
			if (input == null) {
				return null;
			}
			switch (type) {
				case 1:
					return StreamCodec.inflate(input);
				case 2:
					return StreamCodec.gunzip(input);
				default:
					return StreamCodec.readAll(input);
			}
		}

		/**
		 * Any exception from the request becomes status -3. The listener registered under this
		 * url, if any, is then notified.
		 */
		@Override
		public DownloadTask call() throws Exception {
			DownloadTask task;
			try {
				task = doRequest();
			} catch (Exception e) {
				task = new DownloadTask();
				task.status = -3;
			}
			EventTracker listener = null;
			if (!TextUtils.isEmpty(this.url)) {
				listener = (EventTracker) getListeners(EncodedRequestClient.this).get(this.url);
			}
			if (listener != null) listener.onResult(task);
			return task;
		}
	}

	public static void setErrorCode(EncodedRequestClient callback, DownloadTask task, Exception e) {
		callback.setErrorCode(task, e);
	}

	public static Context getContext(EncodedRequestClient callback) {
		return callback.context;
	}

	public static HashMap getListeners(EncodedRequestClient callback) {
		return callback.listenerMap;
	}

	public static class DownloadTask {

		/**
		 * Both fields stay -1 until the request sets them.
		 */
		public int status = -1;
		public int code = -1;
		public byte[] data;
	}
}
