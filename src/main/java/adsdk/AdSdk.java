package adsdk;

public class AdSdk {
    public static class Config {
    }
}
