package adsdk;

public interface AdListener {
}
