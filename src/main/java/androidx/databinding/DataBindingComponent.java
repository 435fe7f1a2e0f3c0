package androidx.databinding;

/**
 * Generated per app by data binding (written here by hand in the same form): the app's binding adapters are all
 * static (DravirixBindingAdapter), so the component has no getters.
 */
public interface DataBindingComponent {
}
