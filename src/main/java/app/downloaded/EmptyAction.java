/*
 * Shared callback that does nothing and returns Unit. ConfirmDeleteAction passes it to the confirm
 * dialog as the callback with no action.
 */
package app.downloaded;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
