package org.galmera.mediation.activity.alias;

import androidx.annotation.Keep;

import org.galmera.mediation.activity.InlandInterActivity;

/**
 * 插屏广告
 */
@Keep public class InterstitialAliasActivity extends InlandInterActivity {
}
