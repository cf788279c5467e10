package adsdk;

public class AdSession {
}
