package ad.bidding.adapter;

/** The user actions on an app ad after its click that the ad reports. */
public enum AppAdAction {
    DOWNLOAD,
    INSTALL,
    OPEN
}
