package ad.bidding.mediation.adapter;

public interface ToastUtil {
    String toJson();
}
