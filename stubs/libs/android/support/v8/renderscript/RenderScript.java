// Stand-in for the support library's RenderScript (android.support.v8.renderscript, shipped with
// the build tools, not served): the context that Util.fastblur creates; the work is done in Java.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /**
     * Frees the context in the real library; here there is nothing to free.
     */
    public void destroy() {
    }
}
