/*
 * Kotlin one-argument function object whose invoke casts its argument to LifecycleOwner and
 * compares it with target by null-safe equals, answering true for the same owner; an argument of
 * any other type fails the cast with ClassCastException.
 */
package app.repository;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Matches the owner the observer was registered with.
public final class SameOwnerPredicate extends Lambda implements Function1 {
    public final LifecycleOwner target;

    public SameOwnerPredicate(LifecycleOwner owner) {
        super(1);
        this.target = owner;
    }

    @Override
    public Object invoke(Object o) {
        LifecycleOwner owner = (LifecycleOwner) o;
        Intrinsics.checkNotNullParameter(owner, "it");
        // Returns a Boolean; a non-null argument is required first.
        return Intrinsics.areEqual(owner, target);
    }
}
