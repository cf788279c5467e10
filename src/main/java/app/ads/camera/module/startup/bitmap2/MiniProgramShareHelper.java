/*
 * Shares a WeChat mini-program card for a template, gated by cached config values. init hands the
 * config builder a Checker whose shareMiniProgram and requestPermission callbacks route back into
 * this class. doShareMiniProgram reads an enable switch and a JSON list of template ids with
 * titles from the "shareMiniProgram.prop" cache, then picks a random title. It builds the
 * mini-program message with a thumbnail from compressImage and sends it through the shared static
 * api, creating that api on first send. parseMap turns the JSON text into an id-to-titles map.
 */
package app.ads.camera.module.startup.bitmap2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.util.AppFacade;
import app.camera.permission.PermissionHelper;
import app.media.DensityUtil;
import app.cache7.CacheSync;
import app.config3.Checker;
import app.config3.ConfigHolder;
import app.ads.camera.module.bridge.Options;

public class MiniProgramShareHelper {
    public static boolean shareMiniProgram(String templateId, String filepath) {
        return doShareMiniProgram(templateId, filepath);
    }

    /**
     * Any exception during builder setup or build is swallowed, so a failed init leaves nothing
     * reported to the caller.
     */
    public static void init(final Context context) {
        try {
            final ConfigHolder.Builder builder = ConfigHolder.getInstance(context);
            builder.setChecker(new Checker() {
                @Override
                public boolean shareMiniProgram(String templateId, String filepath) {
                    return MiniProgramShareHelper.shareMiniProgram(templateId, filepath);
                }

                @Override
                public boolean requestPermission(Activity activity) {
                    PermissionHelper helper = new PermissionHelper();
                    return helper.request(activity, "", true);
                }
            });
            builder.setHost(new Options());
            builder.build();
        } catch (Exception e) {
            //过滤
        }
    }

    /**
     * Stays null until registerApi runs, which doShareMiniProgram triggers on its first send.
     */
    public static IWXAPI api = null;

    /**
     * Creates the client with signature checking enabled, then registers the same app id; each
     * call replaces any earlier instance.
     */
    public static void registerApi() {
        api = WXAPIFactory.createWXAPI(AppFacade.getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    public static boolean doShareMiniProgram(String templateId, String filepath) {
        // Sharing is on only when the stored value is exactly 1; the default 0 for an unset key
        // means false is returned.
        int enable = CacheSync.getStoredInt("shareMiniProgram.prop", "s_e", 0);//配置开关为准
        if (enable != 1) {
            return false;
        }

        // Missing, empty or malformed config gives a null map, and ids absent from the map also
        // return false, so only listed templates are shared.
        HashMap<String, JSONArray> idsMap = parseMap(CacheSync.getProperty("shareMiniProgram.prop", "s_j", ""));
        if (idsMap == null || !idsMap.containsKey(templateId)) {
            return false;
        }
        String title = "";
        JSONArray jsonArray = idsMap.get(templateId);
        // A missing or empty "desc" array leaves the title empty; otherwise one entry is picked
        // uniformly, e.g. three titles give index 0, 1 or 2.
        if (jsonArray != null && jsonArray.length() != 0) {
            Random random = new Random();
            int index = random.nextInt(jsonArray.length());
            title = jsonArray.optString(index);
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // 兼容低版本的网页链接
        miniProgramObj.webpageUrl = "https://www.apps.example/#com.ptu.photoeditor";
        // 正式版：0，测试版：1，体验版：2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        // The mini-program id and page path both come from config with fallbacks; the path key is
        // "s_m_p" followed by the template id, and the default path also carries the id as a query
        // parameter.
        miniProgramObj.userName = CacheSync.getProperty("shareMiniProgram.prop", "s_m_o_i", "YOUR_MINI_PROGRAM_ID");//小程序原始id
        miniProgramObj.path = CacheSync.getProperty("shareMiniProgram.prop", "s_m_p" + templateId, "/pages/index/index?source=app&templateId=" + templateId);        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        miniProgramObj.withShareTicket = true;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // 以下参数如不填将使用小程序中设置的信息
        msg.title = title;
        msg.description = "";
        // msg.thumbData就是用来配置小程序图片的地方
        msg.thumbData = compressImage(filepath);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 目前只支持会话

        if (api == null) {
            registerApi();
        }
        // The transaction id is the current time in milliseconds; true is returned once the
        // request is handed off, whatever WeChat later answers.
        api.sendReq(req);
        return true;
    }

    /**
     * The first decode reads only bounds; the sample size is ceil(width / (density / 2)), e.g.
     * density 3.0 gives base 1.5 and a 1080-pixel width gives 720, and a non-positive result falls
     * back to 1.
     */
    public static byte[] compressImage(String path) {
        if (new File(path).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            float base = DensityUtil.getDensity(AppFacade.getContext()) / 2;
            int ration = (int) Math.ceil(options.outWidth / base);
            options.inSampleSize = ration > 0 ? ration : 1;
            options.inJustDecodeBounds = false;

            Bitmap bitmap = BitmapFactory.decodeFile(path, options);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Starts at quality 100, then retries at 90, 80 and lower until the size in whole
            // kilobytes is at most 128, so anything under 129 KB passes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options1 = 90;
            while (baos.toByteArray().length / 1024 > 128) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options1, baos);
                options1 -= 10;
            }
            byte[] toByteArray = baos.toByteArray();
            try {
                baos.close();
                bitmap.recycle();
            } catch (Exception e) {
                //过滤
            }
            return toByteArray;
        }

        return null;
    }


    /**
     * Expects an array like [{"id":"2","desc":["a","b"]}]; each id maps to its desc array, which
     * may be null, and a repeated id keeps its last entry. Empty input or a JSON error returns
     * null.
     */
    public static HashMap<String, JSONArray> parseMap(String idsStr) {
        //{"id":"2","desc":["desc1","desc2"]}
        if (TextUtils.isEmpty(idsStr)) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(idsStr);
            HashMap<String, JSONArray> map = new HashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.optString("id");
                JSONArray desc = jsonObject.optJSONArray("desc");
                map.put(id, desc);
            }
            return map;
        } catch (JSONException e) {
            //过滤
        }
        return null;
    }
}
