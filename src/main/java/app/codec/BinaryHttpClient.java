package app.codec;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FilterInputStream;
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
import okhttp3.ResponseBody;

import app.cache.util.AppFacade;
import app.net.HeaderUtils;
import app.common.io.streams.IoUtils;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;

/**
 * 网络客户端，处理请求发送与结果回传。
 */
public class BinaryHttpClient {

    public static BinaryHttpClient instance;
    public final ExecutorService executor = Executors.newFixedThreadPool(8);
    public final HashMap<String, ResultCallback> callbacks = new HashMap<>();
    public Context context;
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Double-checked lazy creation. The context is assigned after the instance is published.
     */
    public static BinaryHttpClient getInstance() {
        if (instance == null) {
            synchronized (BinaryHttpClient.class) {
                if (instance == null) {
                    instance = new BinaryHttpClient();
                    instance.context = AppFacade.getContext();
                }
            }
        }
        return instance;
    }

    public static class DownloadTask {
        public int status = -1;
        public int code = -1;
        public String message;
        public byte[] data;
    }

    public void removeCallback(String url) {
        synchronized (callbacks) {
            callbacks.remove(url);
        }
    }

    public DownloadTask request(String url, byte[] data, int mode) {
        return new AppContext2(url, data, mode).doRequest();
    }

    public DownloadTask request(String url, byte[] data, int mode, ArrayMap<String, String> customHeaders) {
        return new AppContext2(url, data, mode, customHeaders).doRequest();
    }

    /**
     * Checks run in order and the first match wins. The subclass checks come before
     * SocketException, so a ProtocolException keeps -13. Exceptions that match no branch leave
     * code at its default of -1.
     */
    public final void classifyError(DownloadTask result, Exception e) {
        if (e instanceof SocketTimeoutException) {
            result.code = -10;
        } else if (e instanceof UnknownHostException) {
            result.code = -11;
        } else if (e instanceof UnknownServiceException) {
            result.code = -12;
        } else if (e instanceof ProtocolException) {
            result.code = -13;
        } else if (e instanceof SocketException) {
            result.code = -14;
        } else if (e instanceof SSLException) {
            result.code = -15;
        } else if (e instanceof StreamResetException) {
            result.code = -16;
        } else if (e instanceof RouteException) {
            result.code = -17;
        }
    }

    /**
     * Looked up by URL in call() and invoked with the finished result on the executing thread.
     */
    public interface ResultCallback {
        void onResult(DownloadTask result);
    }

    public class AppContext2 implements Callable<DownloadTask> {
        public String url;
        public byte[] body;
        public int mode;
        public ArrayMap<String, String> customHeaders;

        public AppContext2(String url, byte[] body, int mode) {
            this.url = url;
            this.body = body;
            this.mode = mode;
        }

        public AppContext2(String url, byte[] body, int mode, ArrayMap<String, String> customHeaders) {
            this.url = url;
            this.body = body;
            this.mode = mode;
            if (customHeaders != null) {
                // The headers are copied, so later changes to the caller's map do not affect this
                // request.
                this.customHeaders = new ArrayMap<>(customHeaders);
            }
        }

        public final DownloadTask doRequest() {
            DownloadTask result = new DownloadTask();
            OkHttpClient client = HttpClientProvider.getClient();
            Request.Builder requestBuilder = new Request.Builder();
            // Shared headers are added first and custom headers after them. addHeader appends, so
            // a repeated name is sent twice rather than replaced.
            HeaderUtils.addHeaders(context, requestBuilder);
            if (customHeaders != null) {
                for (int i = 0; i < customHeaders.size(); i++) {
                    requestBuilder.addHeader(customHeaders.keyAt(i), customHeaders.valueAt(i));
                }
            }
            // GET for modes 4 and 5. Every other mode sends the encoded body as an octet-stream
            // POST.
            if (requestType() == 1) {
                requestBuilder.url(url);
            } else {
                byte[] payload = encodeBody(body);
                RequestBody requestBody = RequestBody.create(OCTET_STREAM, payload);
                requestBuilder.url(url).post(requestBody);
            }
            Request request = requestBuilder.build();
            Response response = null;
            try {
                response = HttpClientProvider.execute(client, request);
            } catch (Exception e) {
                result.message = e.toString();
                classifyError(result, e);
            }
            // A null response means execute threw. Status -2 is returned, with message and code
            // taken from the exception.
            if (response == null) {
                result.status = -2;
                return result;
            } else {
                onResponse(response);
            }
            int statusCode = response.code();
            // A reported status of -1 is stored as code -2.
            if (statusCode == -1) {
                result.code = -2;
            } else {
                result.code = statusCode;
            }
            // Any code outside 200–299 gives status -5, and the body is not read.
            boolean serverError = statusCode < 200 || statusCode >= 300;
            result.status = serverError ? -5 : 0;
            if (serverError) {
                response.close();
            }
            if (result.status == 0) {
                FilterInputStream deliverStream = null;
                try {
                    ResponseBody bodyObj = response.body();
                    CountingInputStream rawStream = new CountingInputStream(bodyObj.byteStream());
                    // Gzip decoding wraps the counting stream, so its count is of compressed
                    // bytes.
                    if (HttpClientProvider.isGzip(response)) {
                        deliverStream = new GZIPInputStream(rawStream);
                    } else {
                        deliverStream = rawStream;
                    }
                    byte[] dataBytes = readStream(deliverStream);
                    result.data = dataBytes;
                    // An empty or null body counts as failure -6, even with a 2xx code.
                    if (dataBytes != null && dataBytes.length > 0) {
                        result.status = 0;
                    } else {
                        result.status = -6;
                    }
                    response.close();
                } catch (Exception e) {
                    // Any read or decode failure gives status -3 and leaves code as the HTTP code.
                    result.status = -3;
                } finally {
                    IoUtils.closeInputQuietly(deliverStream);
                }
            }
            return result;
        }

        /**
         * Mode 1 deflates and then adds a 2-byte length. Mode 2 packs with tag 5 and seed 94.
         * Other modes send the raw bytes unchanged.
         */
        public final byte[] encodeBody(byte[] raw) {
            if (raw == null) {
                return null;
            }
            PayloadPacker packer = new PayloadPacker(raw);
            switch (mode) {
                case 1:
                    packer.deflate();
                    packer.prefixLength();
                    break;
                case 2:
                    packer.pack(5, 94);
                    break;
            }
            return packer.toBytes();
        }

        /**
         * Picks the reader matching the mode used to encode the request.
         */
        public final byte[] readStream(InputStream stream) {
            if (stream == null) {
                return null;
            }
            byte[] result = null;
            switch (mode) {
                case 1:
                    result = StreamCodec.inflate(stream);
                    break;
                case 2:
                    result = StreamCodec.gunzip(stream);
                    break;
                default:
                    result = StreamCodec.readAll(stream);
                    break;
            }
            return result;
        }

        public final void onResponse(Response response) {
        }

        // modes 4 and 5 are sent as GET without a body
        public final int requestType() {
            return (mode == 4 || mode == 5) ? 1 : 0;
        }

        @Override
        public DownloadTask call() throws Exception {
            DownloadTask result;
            try {
                result = doRequest();
            } catch (Exception e) {
                result = new DownloadTask();
                result.status = -3;
            }
            ResultCallback callback = null;
            // Callbacks are keyed by URL, so requests sharing a URL share one callback.
            if (!TextUtils.isEmpty(url)) {
                callback = callbacks.get(url);
            }
            if (callback != null) {
                callback.onResult(result);
            }
            return result;
        }
    }
}
