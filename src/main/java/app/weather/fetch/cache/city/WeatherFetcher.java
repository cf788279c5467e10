/*
 * Fetches weather for a city from the network and refreshes the local cache. load builds the
 * weather URL from the configured base URL, the city and the request model. It enqueues the
 * request on the shared OkHttp client and records the Call in the calls list inherited from Task.
 * On a well-formed reply it parses the bean, stamps the IP-location time, saves the bean through
 * WeatherClient.saveCache with the city, and then reports it to the callback. Empty or incomplete
 * replies give ServerException 1000 or 1002.
 */
package app.weather.fetch.cache.city;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BaseModel;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.utils.WeatherUtils;

import okhttp3.Call;
import okhttp3.Request;

import app.weather.fetch.cache.WeatherClient;
import app.weather.fetch.cache.WeatherClient.Requests.Task;
import app.weather.fetch.cache.WeatherClient.ResponseListener;
import app.weather.fetch.cache.WeatherClient.ResponseCallback;
import app.weather.fetch.tracker.WeatherRequestBuilder;
import app.weather.fetch.tracker.WeatherApiConfig;
import app.weather.fetch.tracker.CallbackAdapter;
import app.ads.camera.module.StringDecryptor;

public class WeatherFetcher extends Task {
	public Context appContext;

    public WeatherFetcher(Context appContext) {
        this.appContext = appContext;
    }

	@Override
	public void load(final ResponseCallback callback, final CityInfo cityInfo, BasicModel basicModel) {
        // A null callback returns before any request is built, so nothing is enqueued or added to
        // calls.
        if (callback == null){
            return;
        }

        Request.Builder requestBuilder = new Request.Builder();
        // No query is passed here; the request is identified by cityInfo instead, the reverse of
        // the city search.
        requestBuilder.url(WeatherRequestBuilder.buildRequestUrl(
                appContext, WeatherApiConfig.getBaseUrl() + WeatherApiConfig.WEATHER_PATH, null, null, cityInfo, basicModel));

        final Call call = client().newCall(requestBuilder.build());
        call.enqueue(new CallbackAdapter(new ResponseListener() {
            @Override
            public void onResponse(String result) {
                BaseModel<DataBean<WeatherResultBean>> data = gson.fromJson(result, new TypeToken<BaseModel<DataBean<WeatherResultBean>>>() {
                }.getType());
                if (data == null) {
                    callback.onError(new ServerException(1000, StringDecryptor.decrypt("h/aTsvLEg63Mhc7F")));
                    return;
                }
                DataBean dataBean = data.getData();
                // A missing data or result block is reported as 1002 before parse runs, so parse
                // never sees an empty DataBean.
                if (dataBean == null || dataBean.getResult() == null) {
                    callback.onError(new ServerException(1002, StringDecryptor.decrypt("h/a0sOfAj6D9iN3o3O3V")));
                    return;
                }
                WeatherResultBean weatherResultBean = parse(appContext, data.getData());

                // Both saves run before onResult is called. The error paths skip them, so a failed
                // request leaves the previously cached weather untouched.
                WeatherUtils.saveIPLocationTime(appContext);
                WeatherClient.getInstance().saveCache(appContext, weatherResultBean, cityInfo);
                callback.onResult(weatherResultBean);
            }

            @Override
            public void onError(ServerException error) {
                callback.onError(error);
            }
        }));

        // The Call is stored in the inherited calls list, so the Task base can reach this
        // in-flight request after load returns.
        calls.add(call);
    }
}
