package androidx.databinding;

/**
 * The app's binding component. The app's binding adapters are all static, so it declares no
 * adapter getters; the bindings only pass it on.
 */
public interface DataBindingComponent {
}
