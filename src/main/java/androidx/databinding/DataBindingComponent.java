package androidx.databinding;

/**
 * The app defines no binding adapters of its own, so its component has no getters.
 */
public interface DataBindingComponent {
}
