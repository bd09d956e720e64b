/*
 * Contract for a fragment that inflates a view binding, wires its listeners, observes its view
 * model and cleans up.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public interface BindableFragment<Binding extends ViewBinding> {
    Binding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);
    void setupListeners();

    void observeViewModel();

    void cleanup();
}
