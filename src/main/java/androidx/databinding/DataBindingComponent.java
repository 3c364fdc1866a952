package androidx.databinding;

/** Generated in a normal app build: the app declares no binding adapters that need an instance, so it has no members. */
public interface DataBindingComponent {
}
