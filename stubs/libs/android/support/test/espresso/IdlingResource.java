// Stand-in for espresso's IdlingResource (com.android.support.test.espresso:espresso-idling-resource,
// not served): the members TestUtil implements.
package android.support.test.espresso;

public interface IdlingResource {

    String getName();

    boolean isIdleNow();

    void registerIdleTransitionCallback(ResourceCallback callback);

    interface ResourceCallback {
        void onTransitionToIdle();
    }
}
