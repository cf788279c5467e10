package ads.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model.AdConfig;
import app.ad.model.AppPackageRule;
import app.ad.model.AdItem;
import app.ad.model.AdPayload;
import app.cache.util.common.FileUtils;
import app.cache.util.common.PackageInfoUtils;
import app.cache.util.config.LocalConfig;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class RuleConfigManager extends LocalConfig {
    public static final String TAG = StringDecryptor.decrypt("");
    public static final String CONFIG_FILE_NAME = StringDecryptor.decrypt("");

    static {
        // decoded once here; the value itself is not kept
        StringDecryptor.decrypt("");
    }

    public static final String keyEnabled = StringDecryptor.decrypt("");
    public static final String keyName = StringDecryptor.decrypt("");
    public static final String keyItems = StringDecryptor.decrypt("");
    public static final String keyValue = StringDecryptor.decrypt("");
    public static final String keyAppRules = StringDecryptor.decrypt("");
    public static final String keyPackages = StringDecryptor.decrypt("");
    public static final String keyPayloads = StringDecryptor.decrypt("");
    public static final String keyBrand = StringDecryptor.decrypt("");
    public static final String keyModels = StringDecryptor.decrypt("");
    public static final String keyType = StringDecryptor.decrypt("");
    public static RuleConfigManager instance;
    public ArrayList<AdConfig> adConfigs = new ArrayList<>();
    public Context context;

    public static RuleConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RuleConfigManager.class) {
                if (instance == null) {
                    instance = new RuleConfigManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public RuleConfigManager(Context context) {
        super(context, StringDecryptor.decrypt(""));
        this.context = context;
        init();
    }

    public final void init() {
        getBrand();
        getModel();
        getSdkInt();
        if (isEnabled()) {
            parseConfigs();
        }
    }

    public boolean isEnabled() {
        return getInt(keyEnabled, 0) == 1;
    }

    public String getConfig() {
        return readConfig(context);
    }

    public int sdkInt;
    public final int getSdkInt() {
        if (sdkInt == 0) {
            sdkInt = Build.VERSION.SDK_INT;
        }
        return sdkInt;
    }

    public String brand;
    public String model;
    public final String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                brand = brand.toLowerCase();
            }
        }
        return brand;
    }
    public final String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
            if (!TextUtils.isEmpty(model)) {
                model = model.toLowerCase();
            }
        }
        return model;
    }

    public final ArrayList<AdConfig> parseConfigs() {
        String config = getConfig();
        if (TextUtils.isEmpty(config)) {
            return adConfigs;
        }

        try {
            JSONArray configs = new JSONArray(config);
            if (configs.length() != 0) {
                for (int i = 0; i < configs.length(); i++) {
                    AdConfig adConfig = new AdConfig();
                    JSONObject rule = configs.getJSONObject(i);
                    String name = "";
                    if (rule.has(keyName)) {
                        name = rule.getString(keyName);
                    }
                    adConfig.name = name;

                    if (rule.has(keyItems)) {
                        ArrayList<AdItem> itemList = new ArrayList<>();
                        JSONArray items = rule.getJSONArray(keyItems);
                        for (int j = 0; j < items.length(); j++) {
                            AdItem item = new AdItem();
                            JSONObject jsonObject = items.getJSONObject(j);
                            if (jsonObject.has(keyType)) {
                                item.type = jsonObject.getInt(keyType);
                            }
                            if (jsonObject.has(keyValue)) {
                                item.value = jsonObject.getString(keyValue);
                            }
                            itemList.add(item);
                        }
                        adConfig.itemList.addAll(itemList);
                    }

                    if (rule.has(keyAppRules)) {
                        ArrayList<AppPackageRule> infoList = new ArrayList<>();
                        JSONArray appRules = rule.getJSONArray(keyAppRules);
                        for (int j = 0; j < appRules.length(); j++) {
                            AppPackageRule AdErrorInfo = new AppPackageRule();
                            JSONObject ruleObject = appRules.getJSONObject(j);
                            if (ruleObject.has(keyType)) {
                                AdErrorInfo.type = ruleObject.getInt(keyType);
                            }
                            if (ruleObject.has(keyPackages)) {
                                JSONArray packages = ruleObject.getJSONArray(keyPackages);
                                for (int k = 0; k < packages.length(); k++) {
                                    AdErrorInfo.packages.add(packages.getString(k));
                                }
                            }
                            infoList.add(AdErrorInfo);
                        }
                        adConfig.infoList.addAll(infoList);
                    }

                    if (rule.has(keyPayloads)) {
                        ArrayList<AdPayload> payloadList = new ArrayList<>();
                        JSONArray payloads = rule.getJSONArray(keyPayloads);
                        for (int j = 0; j < payloads.length(); j++) {
                            JSONObject jsonObject = payloads.getJSONObject(j);
                            AdPayload payload = new AdPayload();
                            if (jsonObject.has(keyType)) {
                                payload.type = jsonObject.getInt(keyType);
                            }
                            if (jsonObject.has(keyBrand)) {
                                payload.brand = jsonObject.getString(keyBrand).toLowerCase();
                            }
                            if (jsonObject.has(keyModels)) {
                                JSONArray models = jsonObject.getJSONArray(keyModels);
                                for (int k = 0; k < models.length(); k++) {
                                    payload.models.add(models.getString(k).toLowerCase());
                                }
                            }
                            payloadList.add(payload);
                        }
                        adConfig.payloadList.addAll(payloadList);
                    }

                    adConfigs.add(adConfig);
                }
            }
        } catch (JSONException e) {
        }

        return adConfigs;
    }

    // type 1 marks a white rule, type 2 a black rule
    public final boolean matchInfos(ArrayList<AppPackageRule> infoList) {
        if (infoList == null || infoList.size() <= 0) {
            return true;
        }

        boolean defaultValue = false;
        boolean blackValue = false;
        for (int i = 0; i < infoList.size(); i++) {
            ArrayList<String> packages = infoList.get(i).packages;
            if (infoList.get(i).type == 1) {
                if (packages == null || packages.isEmpty()) {
                    defaultValue = true;
                } else {
                    for (int j = 0; j < packages.size(); j++) {
                        if (PackageInfoUtils.isAppInstalled(context, packages.get(j))) {
                            defaultValue = true;
                        }
                    }
                }
            }

            if (infoList.get(i).type == 2) {
                if (packages == null || packages.isEmpty()) {
                    defaultValue = false;
                } else {
                    for (int j = 0; j < packages.size(); j++) {
                        if (PackageInfoUtils.isAppInstalled(context, packages.get(j))) {
                            blackValue = true;
                        }
                    }
                }
            }
        }
        return defaultValue && !blackValue;
    }

    public final boolean matchPayloads(ArrayList<AdPayload> payloadList) {
        if (payloadList == null || payloadList.size() <= 0) {
            return true;
        }

        boolean defaultValue = false;
        boolean blackValue = false;
        for (int i = 0; i < payloadList.size(); i++) {
            if (TextUtils.isEmpty(payloadList.get(i).brand)) {
                if (payloadList.get(i).type == 1) {
                    defaultValue = true;
                    break;
                }
                if (payloadList.get(i).type == 2) {
                    blackValue = true;
                    break;
                }
                break;
            }

            if (TextUtils.equals(getBrand(), payloadList.get(i).brand)) {
                ArrayList<String> models = payloadList.get(i).models;
                if (models == null || models.isEmpty()) {
                    if (payloadList.get(i).type == 1) {
                        defaultValue = true;
                        break;
                    }
                    if (payloadList.get(i).type == 2) {
                        blackValue = true;
                        break;
                    }
                    break;
                } else {
                    if (payloadList.get(i).type == 1) {
                        for (int j = 0; j < models.size(); j++) {
                            if (TextUtils.equals(models.get(j), getModel())) {
                                defaultValue = true;
                            }
                        }
                    }

                    if (payloadList.get(i).type == 2) {
                        for (int j = 0; j < models.size(); j++) {
                            if (TextUtils.equals(models.get(j), getModel())) {
                                blackValue = true;
                            }
                        }
                    }
                }
            }
        }
        return defaultValue && !blackValue;
    }

    public final boolean matchItems(ArrayList<AdItem> itemList) {
        if (itemList == null || itemList.size() <= 0) {
            return true;
        }

        boolean defaultValue = false;
        boolean blackValue = false;
        for (int i = 0; i < itemList.size(); i++) {
            String value = itemList.get(i).value;
            if (!TextUtils.isEmpty(value)) {
                if (value.contains(StringDecryptor.decrypt(""))) {
                    String[] vals = value.split(StringDecryptor.decrypt(""));
                    if (vals.length != 2) {
                        continue;
                    }

                    try {
                        int start = Integer.parseInt(vals[0]);
                        int end = Integer.parseInt(vals[1]);
                        if (start > getSdkInt() || end < getSdkInt()) {
                            continue;
                        }

                        if (itemList.get(i).type == 2) {
                            blackValue = true;
                        }
                        // a matching range counts as a match whatever its type
                        defaultValue = true;
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        if (Integer.parseInt(value) != getSdkInt()) {
                            continue;
                        }
                        if (itemList.get(i).type == 1) {
                            defaultValue = true;
                            continue;
                        }
                        if (itemList.get(i).type == 2) {
                            blackValue = true;
                        }
                    } catch (Exception e) {

                    }
                }
            } else {
                defaultValue = true;
            }
        }
        return defaultValue && !blackValue;
    }

    public boolean isAllowed(String name) {
        boolean isAllowed = true;
        try {
            if (adConfigs == null || adConfigs.size() <= 0) {
                parseConfigs();
            }

            if (adConfigs != null && adConfigs.size() > 0) {
                for (int i = 0; i < adConfigs.size(); i++) {
                    AdConfig order = adConfigs.get(i);
                    if (order != null && !TextUtils.isEmpty(order.name)) {
                        if (TextUtils.equals(order.name, name)) {
                            if (order != null) {
                                isAllowed = (order.infoList.isEmpty() || matchInfos(order.infoList)) &&
                                        (order.payloadList.isEmpty() || matchPayloads(order.payloadList)) &&
                                        (order.itemList.isEmpty() || matchItems(order.itemList));
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        return isAllowed;
    }

    public final String readConfig(Context context) {
        String data = null;
        try {
            data = FileUtils.readFile(context, CONFIG_FILE_NAME);
        } catch (IllegalStateException e) {
            Log.v(TAG, StringDecryptor.decrypt(""));
        }

        if (TextUtils.isEmpty(data)) {
            try {
                InputStream in = context.getAssets().open(CONFIG_FILE_NAME);
                data = readStream(in);
            } catch (IOException e) {

            }
        }
        return data;
    }

    public final String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        while (r.ready()) {
            sb.append(r.readLine());
        }
        try {
            r.close();
        } catch (IOException e) {
        }
        try {
            is.close();
        } catch (IOException e) {
        }
        return sb.toString();
    }
}
