// Stand-in for MPAndroidChart's Easing (not served): animation curves.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2 * input * input
            : 1 - 2 * (1 - input) * (1 - input);
}
