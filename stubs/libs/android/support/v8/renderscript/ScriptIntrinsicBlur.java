// Stand-in for the support RenderScript ScriptIntrinsicBlur (not served): a Gaussian blur of each
// ARGB channel, done in Java as two one-dimensional passes with the edges clamped.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /**
     * Blurs the input into the output, which must have the input's size.
     */
    public void forEach(Allocation output) {
        final int reach = (int) Math.ceil(radius);
        final float sigma = 0.4f * radius + 0.6f;
        final float[] kernel = new float[2 * reach + 1];
        float sum = 0;
        for (int i = -reach; i <= reach; i++) {
            kernel[i + reach] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + reach];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        final int[] rows = new int[input.pixels.length];
        blur(input.pixels, rows, input.width, input.height, kernel, reach, true);
        blur(rows, output.pixels, input.width, input.height, kernel, reach, false);
    }

    private static void blur(int[] src, int[] dst, int width, int height, float[] kernel, int reach, boolean horizontal) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -reach; k <= reach; k++) {
                    final int sx = horizontal ? Math.min(width - 1, Math.max(0, x + k)) : x;
                    final int sy = horizontal ? y : Math.min(height - 1, Math.max(0, y + k));
                    final int color = src[sy * width + sx];
                    final float weight = kernel[k + reach];
                    a += weight * (color >>> 24);
                    r += weight * ((color >> 16) & 0xff);
                    g += weight * ((color >> 8) & 0xff);
                    b += weight * (color & 0xff);
                }
                dst[y * width + x] = channel(a) << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
            }
        }
    }

    private static int channel(float value) {
        return Math.min(255, Math.round(value));
    }

    /**
     * Frees the script in the real library; here there is nothing to free.
     */
    public void destroy() {
    }
}
