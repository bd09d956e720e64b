/*
 * Stateless one-argument function that unboxes its argument as an int, discards it and returns
 * Unit; an argument that is not a Number throws ClassCastException.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntIgnoringLambda extends Lambda implements Function1 {
    public static final IntIgnoringLambda INSTANCE = new IntIgnoringLambda();

    public IntIgnoringLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
