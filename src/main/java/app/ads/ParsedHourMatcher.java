package app.ads;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Matches a list element equal to a parsed hour.
 */
public final class ParsedHourMatcher extends Lambda implements Function1 {
    public final int hour;

    @Override
    public Object invoke(Object o) {
        // This returns true only for an element whose int value equals hour, which lets
        // addIfAbsent skip a duplicate.
        return ((Number) o).intValue() == hour;
    }

    public ParsedHourMatcher(int hour) {
        super(1);
        this.hour = hour;
    }
}
