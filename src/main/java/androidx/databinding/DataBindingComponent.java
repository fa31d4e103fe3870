package androidx.databinding;

/**
 * App-level component interface that the data-binding compiler generates; this app has no
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
