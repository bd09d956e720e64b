/*
 * Supplies the Koin view model owner for a fragment, using that same fragment as both arguments to
 * ViewModelOwner.from, so the view model is scoped to it.
 */
package app.playlist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public Object invoke() {
        ViewModelOwner.Companion resolver = ViewModelOwner.Companion;
        return resolver.from(fragment, fragment);
    }

    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment providerImpl) {
        super(0);
        this.fragment = providerImpl;
    }
}
