// Small working replacement of MagicIndicator: linear blend of two ARGB colors.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int a = mix(fraction, startValue >>> 24, endValue >>> 24);
        int r = mix(fraction, (startValue >> 16) & 0xff, (endValue >> 16) & 0xff);
        int g = mix(fraction, (startValue >> 8) & 0xff, (endValue >> 8) & 0xff);
        int b = mix(fraction, startValue & 0xff, endValue & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int mix(float f, int s, int e) {
        return s + (int) ((e - s) * f);
    }
}
