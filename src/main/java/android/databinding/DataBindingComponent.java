package android.databinding;

/**
 * The component that the generated bindings are given. The app's binding adapters are all static,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
