package app.net.task;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.ads.camera.module.StringDecryptor;
import app.login.callback.LoginBuilder;
import app.login.callback.LoginCallback;
import app.login.callback.LoginFetcher;
import app.login.callback.LoginTask;
import app.login.callback.ThrowingConverter;
import app.login.auth.client.ClientInfo;
import app.network.connectivity.NetworkUtils;

public class HttpTask extends ParserBase<RequestBody> {
    public final Charset charset = Charset.forName(StringDecryptor.decrypt(""));
    public OkHttpClient client;
    public Handler handler;
    public AtomicInteger retryCount = new AtomicInteger(0);
    public Context appContext;
    public static HashMap<String, WeakReference<Call>> callMap = null;
    public BaseResponseMapper<RequestBody> builder;

    static {
        StringDecryptor.decrypt("");
    }

    public static void initCallMap(){
        if(callMap==null){
            synchronized (HttpTask.class){
                if(callMap==null){
                    callMap = new HashMap<>();
                }
            }
        }
    }

    public HttpTask(Context context) {
        appContext = context.getApplicationContext();
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new SystemDns())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (null != builder && builder.converters != null) {
                            Response response = null;
                            try{
                                for (ThrowingConverter converter : builder.converters) {
                                    Request newreq = (Request) converter.convertRequest(request);
                                    if (newreq != null) {
                                        request = newreq;
                                    }
                                }
                                response = chain.proceed(request);
                                for (ThrowingConverter converter : builder.converters) {
                                    converter.convertResponse(response);
                                }
                                builder.converters.clear();
                                return response;
                            }catch (SocketTimeoutException e){
                               // after a timeout, retry while the shared retry counter allows it
                               while(retryCount.getAndAdd(1)<1){
                                   try {
                                       response = chain.proceed(request);
                                       for (ThrowingConverter converter : builder.converters) {
                                           converter.convertResponse(response);
                                       }
                                       builder.converters.clear();
                                       return response;
                                   }catch (SocketTimeoutException ex){
                                       // timed out again; the loop decides whether to retry
                                   }catch (Exception exception){
                                       if (response != null) {
                                           response.close();
                                           throw new IOException(exception);
                                       }
                                       return chain.proceed(request);
                                   }
                               }
                               return chain.proceed(request);
                            }catch (Exception e){
                                if (response != null) {
                                    response.close();
                                    throw new IOException(e);
                                }
                                return chain.proceed(request);
                            }
                        } else {
                            return chain.proceed(request);
                        }
                    }
                }).build();
    }

    @Override
    public void execute() {
        if(!NetworkUtils.isNetworkAvailable(appContext)) {
            if(ClientInfo.getInstance()!=null){
                Bundle p = new Bundle();
                p.putString(StringDecryptor.decrypt(""), builder.url);
                String errormsg = StringDecryptor.decrypt("");
                p.putString(StringDecryptor.decrypt(""), errormsg);
                int id = 67244149;
                ClientInfo.getInstance().logEvent(id,p);
            }
            if (builder.converters != null) {
                for (ThrowingConverter converter : builder.converters) {
                    if (converter != null) {
                        try {
                            converter.convertResponse(null);
                        } catch (Exception e) {
                            // do nothing;
                        }
                    }
                }
                builder.converters.clear();
            }
            if (builder.callback != null) {
                builder.callback.onLoginFailed(-4114, StringDecryptor.decrypt(""));
                builder.callback.onFinish();
            }
            return;
        }
        Request.Builder rBuilder=new Request.Builder().url(builder.url);
        // 17 sends the body as POST, 34 is a GET
        if(builder.method==17){
            rBuilder.post(builder.body);
        }else if(builder.method==34){
            rBuilder.get();
        }
        if(builder.callback!=null){
            builder.callback.onStart();
        }
        Call call = client.newCall(rBuilder.build());
        call.enqueue(new Callback() {
            String responseText=null;
            @Override
            public void onFailure(Call call, final IOException e) {
                if (Looper.getMainLooper().getThread() == Thread.currentThread()){
                    if (builder.callback != null) {
                        builder.callback.onLoginFailed(-4113, e.getMessage());
                        builder.callback.onFinish();
                    }
                }else {
                    if(handler==null){
                        handler=new Handler(Looper.getMainLooper());
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.callback != null) {
                                builder.callback.onLoginFailed(-4113, e.getMessage());
                                builder.callback.onFinish();
                            }
                        }
                    });
                }

                   if(ClientInfo.getInstance()!=null){
                    Bundle p = new Bundle();
                    p.putString(StringDecryptor.decrypt(""), builder.url);
                    String errormsg = e.getMessage();
                    p.putString(StringDecryptor.decrypt(""), errormsg);
                    int id = 67244149;
                    ClientInfo.getInstance().logEvent(id,p);
                }
            }

            @Override
            public void onResponse(Call call, Response response)  {

                retryCount.set(0);
                ResponseBody rspBody = response.body();
                MediaType mediaType = rspBody.contentType();
                Charset charset = getCharset();
                if(mediaType != null) {
                    try {
                        charset = mediaType.charset(getCharset());
                    } catch (Exception e) {
                        charset = getCharset();
                    }
                }
                try {
                    responseText = new String(rspBody.bytes(),charset.name());
                }catch (final Exception e){
                    if(handler==null){
                        handler=new Handler(Looper.getMainLooper());
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.callback != null) {
                                builder.callback.onLoginFailed(-4113, e.getMessage());
                                builder.callback.onFinish();
                            }
                        }
                    });
                    return;
                }
                if (Looper.getMainLooper().getThread() == Thread.currentThread()){
                    if (builder.callback != null) {
                        try {
                            // an error status fails; a code that the body carries is reported first
                            if (!response.isSuccessful()) {
                                if (builder.fetcher != null) {
                                    builder.fetcher.parse(false, responseText);
                                }
                                throw new HttpCodeException(response.code(), response.message());
                            }
                            if (builder.fetcher == null) {
                                builder.callback.onSuccess(responseText);
                            } else {
                                builder.callback.onSuccess(builder.fetcher.parse(false, responseText));
                            }
                        } catch (HttpCodeException e) {
                            builder.callback.onLoginFailed(e.getCode(), e.getMessage());
                        }
                        builder.callback.onFinish();
                    }
                }else {
                    if(handler==null){
                        handler=new Handler(Looper.getMainLooper());
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.callback != null) {
                                try {
                                    if (!response.isSuccessful()) {
                                        if (builder.fetcher != null) {
                                            builder.fetcher.parse(false, responseText);
                                        }
                                        throw new HttpCodeException(response.code(), response.message());
                                    }
                                    if (builder.fetcher == null) {
                                        builder.callback.onSuccess(responseText);
                                    } else {
                                        builder.callback.onSuccess(builder.fetcher.parse(false, responseText));
                                    }
                                } catch (HttpCodeException e) {
                                    builder.callback.onLoginFailed(e.getCode(), e.getMessage());
                                }
                                builder.callback.onFinish();
                            }
                        }
                    });
                }


                if(ClientInfo.getInstance()!=null){
                    Bundle p = new Bundle();
                    p.putString(StringDecryptor.decrypt(""), builder.url);
                    String errormsg = StringDecryptor.decrypt("");
                    p.putString(StringDecryptor.decrypt(""), errormsg);
                    int id = 67244149;
                    ClientInfo.getInstance().logEvent(id,p);
                }
            }
        });

        initCallMap();
        Uri uri=Uri.parse(builder.url);
        if(uri.getPath()!=null){
            callMap.put(uri.getPath(),new WeakReference<Call>(call));
        }
    }

    @Override
    public LoginBuilder<RequestBody> builder(){
        builder=new HttpTaskBuilder(this);
        return builder;
    }

    private Charset getCharset() {
        return charset;
    }

    public static class HttpTaskBuilder extends BaseResponseMapper<RequestBody> {
        public HttpTaskBuilder(LoginTask loginTask) {
            super(loginTask);
        }

        @Override
        public LoginTask build(){
            return this.task;
        }

        @Override
        public LoginBuilder setCallback(LoginCallback callback) {
            return setCallbackValue(callback);
        }

        public HttpTaskBuilder setCallbackValue(LoginCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public LoginBuilder setFetcher(LoginFetcher fetcher) {
             this.fetcher = fetcher;
             return this;
        }

        public HttpTaskBuilder setBody(RequestBody body) {
            this.body = body;
            return this;
        }

        public LoginBuilder url(String url) {
            return setUrl(url);
        }

        @Override
        public LoginBuilder setRequest(RequestBody body) {
            setBody((RequestBody) body);
            return this;
        }

        public HttpTaskBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public LoginBuilder setConverter(ThrowingConverter converter){
            if(converter==null){
                return this;
            }
            if(this.converters==null){
                this.converters=new ArrayList<>();
            }
            this.converters.add(converter);
            return this;
        }

        @Override
        public LoginBuilder setMode(int method) {
            return setMethod(method);
        }

        public HttpTaskBuilder setMethod(int method) {
            this.method = method;
            return this;
        }
    }
}
