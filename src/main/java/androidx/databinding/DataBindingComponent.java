package androidx.databinding;

/**
 * The binding component type that the build would normally generate. The app's bindings use no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
