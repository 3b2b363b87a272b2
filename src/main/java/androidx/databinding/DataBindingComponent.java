package androidx.databinding;

/**
 * The binding adapters' holder; this app's adapters are static, so it holds none.
 */
public interface DataBindingComponent {
}
