package org.galmera.mediation.activity.alias;

import androidx.annotation.Keep;

import org.galmera.mediation.activity.InlandSplActivity;

@Keep public class SplashAliasActivity extends InlandSplActivity {
}
