package app.ads.sdk.module.style;

/** The ad a prompt may carry (the exit fusion ad); none is loaded here. */
public class ExitFusionAd {
}
