/*
 * Provides the view held by the ViewSource given at construction.
 */
package app.player;

import android.view.View;

import java.util.Objects;

public final class ViewProviderFactory implements Provider {
    public final ViewSource instance;

    public ViewProviderFactory(ViewSource instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        View view = this.instance.view;
        // A null view throws NullPointerException with this message rather than being provided.
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
