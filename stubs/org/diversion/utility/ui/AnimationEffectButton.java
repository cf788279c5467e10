// Stand-in for the vendor-private org.diversion button widget: a plain Button that remembers
// which ad source it advertises.
package org.diversion.utility.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AnimationEffectButton extends Button {
    private String adSource;

    public AnimationEffectButton(Context context) {
        super(context);
    }

    public AnimationEffectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdSource() {
        return adSource;
    }
}
