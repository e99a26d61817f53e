// Stand-in for the support RenderScript Element (not served): the pixel format of an allocation.
// Only 8-bit ARGB pixels are used, which is how Allocation keeps them.
package android.support.v8.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
