package ad.bidding.adapter;

/** The event logging switch (LoggingConfig.isEnabled) under the ad record store's name. */
public class FlagReader extends LoggingConfig {
}
