package org.lorvaria.ssplib;

/** An ad that carries a bid price. */
public interface Bidder {
    /** The price in cents per thousand impressions, or null when the offer has none. */
    Integer eCPM();
}
