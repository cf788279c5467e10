/*
 * Plain data holder pairing a string value with an int type code.
 */
package app.ad.model;

public class AdItem {
    public String value;
    public int type;
}
