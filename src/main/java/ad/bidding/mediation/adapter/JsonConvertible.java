package ad.bidding.mediation.adapter;

public interface JsonConvertible {
    String toJson();
}
