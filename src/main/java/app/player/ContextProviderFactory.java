/*
 * Supplies a ContextHolder built from a new LdSource, ClockSources.DEFAULT and the context taken
 * from the third supplier, which get() reads as a ContextModule.
 */
package app.player;

import android.content.Context;

import java.util.Objects;

public final class ContextProviderFactory implements Provider {
    public final Supplier<LdSource> instance;
    public final Supplier<ClockSource> instance2;
    public final Supplier<Context> instance3;

    @Override
    public final Object get() {
        LdSource ldSource = new LdSource();
        ClockSource clockSource = ClockSources.DEFAULT;
        // A null default clock source throws NullPointerException with this message instead of
        // reaching ContextHolder.
        Objects.requireNonNull(clockSource, "Cannot return null from a non-@Nullable @Provides method");
        // instance3 must be a ContextModule; any other Supplier throws ClassCastException here.
        Context context = ((ContextModule) this.instance3).getContext();
        return new ContextHolder(ldSource, clockSource, context, null);
    }

    public ContextProviderFactory(Supplier<LdSource> instance, Supplier<ClockSource> instance2, Supplier<Context> instance3) {
        this.instance = instance;
        this.instance2 = instance2;
        this.instance3 = instance3;
    }
}
