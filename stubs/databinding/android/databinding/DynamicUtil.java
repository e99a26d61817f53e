// Stand-in for android.databinding.DynamicUtil of the data binding runtime
// (com.android.databinding:library), which no registry here serves. Written from its callers.
package android.databinding;

/**
 * Unboxing that the generated code uses where a boxed value may be null: null reads as the
 * primitive's default.
 */
public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }
}
