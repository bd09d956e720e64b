package app.downloaded;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Keeps a strong reference to the fragment and passes it as both arguments to ViewModelOwner.Companion.from.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        final ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        return companion.from(fragment, fragment);
    }
}
