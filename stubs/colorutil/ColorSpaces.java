// Stand-in for Material color utilities' XYZ to ARGB conversion.
package colorutil;

public final class ColorSpaces {
    // Inverse of MiscUtils.SRGB_TO_XYZ: XYZ to linear sRGB.
    private static final double[][] XYZ_TO_SRGB = {{3.24137755, -1.53766523, -0.49885367},
            {-0.96914527, 1.87588534, 0.04156586}, {0.05562094, -0.20395524, 1.05717989}};

    private ColorSpaces() {
    }

    /** XYZ on a 0-100 scale to opaque sRGB ARGB, each channel rounded and clamped to 0-255. */
    public static int xyzToArgb(double x, double y, double z) {
        int argb = 0xff000000;
        for (int i = 0; i < 3; i++) {
            double[] row = XYZ_TO_SRGB[i];
            double linear = (row[0] * x + row[1] * y + row[2] * z) / 100.0;
            double encoded = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
            int channel = (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
            argb |= channel << (16 - 8 * i);
        }
        return argb;
    }
}
