package app.cache.storage;

import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.filter.camera.lite.utils.VipOrder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.api.VipManager;
import app.codec.ApiClient;
import app.common.core.data.model.BaseResp;
import app.config2.HostConfig;

import kotlin.Unit;

/**
 * Client of the VIP server (blocking; call it off the main thread). All rights the app grants come
 * from here: {@link #suspended} asks the server for the user's current rights and stores them in
 * {@link VipManager}. Errors are thrown as {@link app.codec.ApiException}.
 */
public final class VipApi {
    public static final VipApi INSTANCE = new VipApi();
    public static final VipApi instance = INSTANCE;
    /** The user's rights; every {@code getValue()} asks the server again. */
    public static final RightsQuery suspended = new RightsQuery();

    static final String PATH_GOODS = "v1/vip/goods";
    static final String PATH_ORDER = "v1/vip/order/create";
    static final String PATH_RIGHTS = "v1/vip/rights";
    static final String PATH_CYCLE_PAY = "v1/vip/cycle_pay_date";
    static final String PATH_ORDERS = "v1/vip/orders";
    static final String PATH_REFUND = "v1/vip/refund";

    private VipApi() {
    }

    public static final class RightsQuery {
        public RightsAndInterests getValue() {
            return queryRights();
        }
    }

    static String url(String path) {
        return HostConfig.getVipHost() + path;
    }

    /** The goods on sale, grouped by the rights they grant. */
    public static List<VipGoodsGroup> getGoodsGroups() {
        return ApiClient.request(url(PATH_GOODS), params -> Unit.INSTANCE, data -> {
            try {
                return parseGroups((JSONObject) data);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        });
    }

    /**
     * Creates an order for {@code goodsId}, paid through {@code payType}; the answer is what the
     * payment SDK needs to start paying (a prepay id for WeChat, an order string for Alipay).
     */
    public static String createBuyOrder(String goodsId, String payType, boolean isTrial, String remark) {
        return ApiClient.request(url(PATH_ORDER), params -> {
            put(params, "goodsId", goodsId);
            put(params, "payType", payType);
            put(params, "trial", isTrial ? 1 : 0);
            put(params, "remark", remark);
            return Unit.INSTANCE;
        }, data -> ((JSONObject) data).optString("payInfo", ""));
    }

    /** Asks the server which rights the user holds and keeps them in {@link VipManager}. */
    public static RightsAndInterests queryRights() {
        RightsAndInterests rights = ApiClient.request(url(PATH_RIGHTS), params -> Unit.INSTANCE, data -> {
            JSONObject json = (JSONObject) data;
            return new RightsAndInterests(json.optInt("has", 0), json.optLong("endTime", 0L));
        });
        VipManager.INSTANCE.updateRights(rights.getHas(), rights.getEndTime());
        return rights;
    }

    /** When the automatic renewal charges next. */
    public static TryCyclePayDate getResult() {
        return ApiClient.request(url(PATH_CYCLE_PAY), params -> Unit.INSTANCE, data -> {
            JSONObject json = (JSONObject) data;
            return new TryCyclePayDate(json.optLong("days", 0L), json.optLong("payTime", 0L));
        });
    }

    /** One page of the user's purchase records, newest first. */
    public static BaseResp<VipOrder> loadOrders(int page, int size) {
        return ApiClient.request(url(PATH_ORDERS), params -> {
            put(params, "page", page);
            put(params, "size", size);
            return Unit.INSTANCE;
        }, data -> {
            JSONObject json = (JSONObject) data;
            List<VipOrder> orders = new ArrayList<>();
            JSONArray list = json.optJSONArray("list");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    if (item != null) {
                        orders.add(new VipOrder(item.optString("userId"), item.optString("orderId"),
                                item.optInt("orderStatus"), item.optLong("payTime"), item.optLong("startTime"),
                                item.optLong("endTime"), item.optString("goodsName"), item.optString("channelId"),
                                item.optString("price")));
                    }
                }
            }
            return new BaseResp<>(1, json.optString("message", ""), orders);
        });
    }

    /**
     * Asks for the refund of {@code order} with the form the user filled in on the refund page
     * (name, phone, product, reason code, remarks); the server answers whether it was accepted.
     */
    public static CoroutineScope requestRefund(VipOrder order, String userName, String phone, String productName, int reason, String suggest) {
        return ApiClient.request(url(PATH_REFUND), params -> {
            put(params, "orderId", order.getOrderId());
            put(params, "userName", userName);
            put(params, "phone", phone);
            put(params, "productName", productName);
            put(params, "reason", reason);
            put(params, "suggest", suggest);
            return Unit.INSTANCE;
        }, data -> {
            JSONObject json = (JSONObject) data;
            return new CoroutineScope(json.optString("orderId", order.getOrderId()),
                    json.optBoolean("refundResult", false), json.optLong("timestamp", 0L),
                    json.optString("signature", ""));
        });
    }

    static List<VipGoodsGroup> parseGroups(JSONObject json) throws JSONException {
        List<VipGoodsGroup> groups = new ArrayList<>();
        JSONArray array = json.optJSONArray("groups");
        if (array == null) {
            return groups;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject group = array.getJSONObject(i);
            String equityId = group.optString("equityId");
            List<VipGoods> goods = new ArrayList<>();
            JSONArray goodsArray = group.optJSONArray("goods");
            if (goodsArray != null) {
                for (int j = 0; j < goodsArray.length(); j++) {
                    goods.add(parseGoods(equityId, goodsArray.getJSONObject(j)));
                }
            }
            groups.add(new VipGoodsGroup(equityId, group.optString("equityName"), goods));
        }
        return groups;
    }

    static VipGoods parseGoods(String equityId, JSONObject json) {
        JSONObject extra = json.optJSONObject("extra");
        GoodsExtra goodsExtra = extra == null ? null : new GoodsExtra(extra.optString("position"),
                optNull(extra, "tag"), optNull(extra, "bottom"), optNull(extra, "unitPrice"),
                optNull(extra, "newUnitPrice"), optNull(extra, "underLine"), optNull(extra, "leftPrice"),
                optNull(extra, "rightPrice"), optNull(extra, "unitSuffix"), optNull(extra, "isHidden"),
                optNull(extra, "payMode"), optNull(extra, "bindGoodsId"), optNull(extra, "everyPrice"));
        return new VipGoods(equityId, json.optString("goodsId"), json.optString("goodsName"),
                json.optString("price"), json.optString("oriPrice"), json.optString("disPrice"),
                json.optInt("days"), strings(json.optJSONArray("flags")), strings(json.optJSONArray("images")),
                goodsExtra);
    }

    static List<String> strings(JSONArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                out.add(array.optString(i));
            }
        }
        return out;
    }

    static String optNull(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
