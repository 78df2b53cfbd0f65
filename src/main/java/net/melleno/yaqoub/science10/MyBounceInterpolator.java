package net.melleno.yaqoub.science10;

import android.view.animation.Interpolator;

/**
 * A damped bounce: starts at 0, overshoots and swings around 1, settling there. A larger amplitude
 * damps more slowly; the frequency sets how many swings there are.
 */
public class MyBounceInterpolator implements Interpolator {

    private final double mAmplitude;
    private final double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
