package adsdk;

public class AdRequest {
}
