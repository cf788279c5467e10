/*
 * Searches for cities over HTTP. fetch builds a city-search URL from the configured base URL, the
 * text query and the request model, then enqueues it on the shared OkHttp client. Gson converts
 * the JSON reply, and parseCity turns it into the result given to the DataCallback. Empty or
 * incomplete replies become ServerException errors with codes 1000 and 1002, and transport errors
 * are passed on unchanged. searchCity simply delegates to fetch.
 */
package app.weather.fetch.cache.city;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BaseModel;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.DataBean;
import com.weathersdk.weather.domain.model.city.CityResultBean;

import okhttp3.Call;
import okhttp3.Request;

import app.weather.fetch.cache.WeatherClient.DataCallback;
import app.weather.fetch.cache.WeatherClient.Requests.Task;
import app.weather.fetch.cache.WeatherClient.ResponseListener;
import app.weather.fetch.tracker.WeatherRequestBuilder;
import app.weather.fetch.tracker.WeatherApiConfig;
import app.weather.fetch.tracker.CallbackAdapter;
import app.ads.camera.module.StringDecryptor;

public class CityFetcher extends Task {
	public Context appContext;

	static {
		// Decrypted at class load; the result is not kept
		StringDecryptor.decrypt("JQtNND4OH0s2CDMPSToeCB5WJxQ=");
	}

	public CityFetcher(Context appContext) {
		this.appContext = appContext;
	}

	public void searchCity(DataCallback callback, String query, BasicModel basicModel) {
		fetch(callback, query, basicModel);
	}

	public void fetch(final DataCallback callback, String query, final BasicModel basicModel) {
		// Without a callback there is nowhere to deliver a result, so no request is built or sent.
		if (callback == null){
			return;
		}

        Request.Builder requestBuilder = new Request.Builder();
        // The decoded string fills the builder's third argument. cityInfo is null because a search
        // is keyed by the text query, not by a known city.
        requestBuilder.url(WeatherRequestBuilder.buildRequestUrl(
                appContext, WeatherApiConfig.getBaseUrl() + WeatherApiConfig.CITY_PATH, StringDecryptor.decrypt("DwtUMA=="), query, null, basicModel));

        final Call call = client().newCall(requestBuilder.build());
        call.enqueue(new CallbackAdapter(new ResponseListener() {
            @Override
            public void onResponse(String result) {
                BaseModel<DataBean<CityResultBean>> data = gson.fromJson(result,
                        new TypeToken<BaseModel<DataBean<CityResultBean>>>() {
                        }.getType());
                // Gson returns null for an empty body, and that case is reported as error 1000.
                if (data == null) {
                    callback.onError(new ServerException(1000, StringDecryptor.decrypt("h/aTsvLEg63Mhc7F")));
                    return;
                }
                DataBean dataBean = data.getData();
                // An envelope that parsed but has no data or no result is reported as error 1002.
                // This way parseCity only ever receives a populated DataBean.
                if (dataBean == null || dataBean.getResult() == null) {
                    callback.onError(new ServerException(1002, StringDecryptor.decrypt("h/a0sOfAj6D9iN3o3O3V")));
                    return;
                }
                callback.onResult(parseCity(appContext, data.getData()));
            }

            @Override
            public void onError(ServerException serverException) {
                // Transport and HTTP failures surfaced by CallbackAdapter reach the caller with
                // their original exception.
                callback.onError(serverException);
            }
        }));
	}

}
