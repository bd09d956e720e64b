/*
 * Feeds the fragment to ViewModelFactory, which forwards this provider unchanged to Koin's
 * FragmentExtKt.getViewModel when PlaylistFragment's view model is first read.
 */
package playlist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Passes the fragment as both arguments to ViewModelOwner.from, when invoked, not when
 * constructed.
 */
public final class FragmentScopeProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        Fragment fragment2 = this.fragment;
        return companion.from(fragment2, fragment2);
    }

    /**
     * Stores the fragment only, so building it in PlaylistFragment's constructor has no side
     * effects.
     */
    public FragmentScopeProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
