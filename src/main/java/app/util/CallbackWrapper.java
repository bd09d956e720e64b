package app.util;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Adapts a Function0 returning Unit to a raw Function0 that runs it and returns Unit.
 */
public final class CallbackWrapper extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }

    public CallbackWrapper(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
