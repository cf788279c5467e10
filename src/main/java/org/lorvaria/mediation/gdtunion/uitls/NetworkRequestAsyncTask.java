/*
 * Fetches the URL passed as the first task argument off the main thread and returns the whole
 * response body as one string. It returns null when the URL is empty or when any step of the
 * request throws an IOException.
 */
package org.lorvaria.mediation.gdtunion.uitls;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ads.camera.module.StringDecoder;

public class NetworkRequestAsyncTask extends AsyncTask<String, Void, String> {

    public static final String TAG = StringDecoder.decode("Lw9NIgITAWswHBQPSiEsEhNXNjkAGVI=");
    /**
     * Both timeouts are in milliseconds, so connecting and each read may each wait up to 15
     * seconds before failing.
     */
    public static final int CONNECTION_TIMEOUT = 15000;
    public static final int READ_TIMEOUT = 15000;
    public static final String REQUEST_METHOD = StringDecoder.decode("Ji9t");

    @Override
    public String doInBackground(String... params) {
        // Only the first parameter is read, so execute must be given at least one argument.
        String stringUrl = params[0];
        if (TextUtils.isEmpty(stringUrl)) {
            return null;
        }
        Log.d(TAG, StringDecoder.decode("hNa5sMrqgpbii9Do3O/5hv6RsdLAjLj6Vw==") + stringUrl);
        String result = null;
        try {
            URL url = new URL(stringUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(REQUEST_METHOD);
            urlConnection.setReadTimeout(READ_TIMEOUT);
            urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
            urlConnection.connect();

            InputStreamReader streamReader = new
                    InputStreamReader(urlConnection.getInputStream());

            BufferedReader bufferedReader = new BufferedReader(streamReader);
            String stringBuilder = "";
            StringBuilder stringBuffer = new StringBuilder();
            // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
            while ((stringBuilder = bufferedReader.readLine()) != null) {
                stringBuffer.append(stringBuilder);
            }
            bufferedReader.close();
            streamReader.close();
            // Assigned only after the full body is read, so any earlier exception leaves the
            // result null.
            result = stringBuffer.toString();
        } catch (IOException e) {
            Log.e(TAG, StringDecoder.decode("icWOs9zjj4PBivXC3erMh+uWvPn4gpb6"), e);
        }
        return result;
    }
}
