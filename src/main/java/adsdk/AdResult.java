package adsdk;

public class AdResult {
}
