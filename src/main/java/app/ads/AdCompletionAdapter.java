package app.ads;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * This adapts a no-argument action to a Boolean callback. The action runs for true and false
 * alike, but a null argument fails on unboxing.
 */
public final class AdCompletionAdapter extends Lambda implements Function1 {
    public final Function0<Unit> action;

    // Lambda implementation (Java representation of a Kotlin lambda)
    public AdCompletionAdapter(Function0<Unit> action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object param) {
        // Unbox the Boolean parameter
        boolean success = (Boolean) param;
        // We completely ignore the success parameter and only execute our action
        action.invoke();
        return Unit.INSTANCE;
    }
}
