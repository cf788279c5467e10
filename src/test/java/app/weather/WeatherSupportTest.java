package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.weathersdk.IWeatherCallBack;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.api.WeatherApi;
import standin.server.WebEndpoints;
import start.WebStandIn;

/** Weather: the first ask fetches a city's weather from the weather server, the next one is answered from the device's copy. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSupportTest {
    @Test
    public void weatherIsFetchedOnceThenCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebStandIn.start();
        WebEndpoints.putCity(new WebEndpoints.City(101010100L, "Beijing", 39.9, 116.4, "Sunny", 21, 12, 25, 40));

        WeatherApi api = WeatherSupport.open(app);
        CityInfo city = new CityInfo(101010100L, "Beijing", 39.9, 116.4);

        WeatherResultBean first = fetch(api, city);
        assertEquals("Sunny", first.getCondition());
        assertEquals(21, first.getTemperature());
        assertEquals(1, WebEndpoints.weatherRequests());

        WeatherResultBean second = fetch(api, city);
        assertEquals("Sunny", second.getCondition());
        assertEquals(25, second.getHigh());
        assertEquals(1, WebEndpoints.weatherRequests());
    }

    private static WeatherResultBean fetch(WeatherApi api, CityInfo city) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        api.getAutoWeatherInfo(new IWeatherCallBack.IWeatherInfo() {
            @Override
            public void onSuccess(WeatherResultBean resultBean) {
                result.set(resultBean);
            }

            @Override
            public void onFailure(ServerException e) {
                result.set(e);
            }
        }, city);
        WebStandIn.waitFor("the weather", 20_000, () -> result.get() != null);
        assertNotNull(result.get());
        if (result.get() instanceof ServerException) {
            throw new AssertionError("weather failed: " + ((ServerException) result.get()).getMessage());
        }
        return (WeatherResultBean) result.get();
    }
}
