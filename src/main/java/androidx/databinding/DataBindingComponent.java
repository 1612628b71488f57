package androidx.databinding;

/**
 * The component the binding classes are handed. None of the binding adapters in use is an
 * instance method, so it offers nothing to get.
 */
public interface DataBindingComponent {
}
