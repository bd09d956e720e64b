package app.downloaded;

import ac.m_2;
import lc.a_2;
import app.collections.j_2;

/**
 * Shared no-op used as the cancel action of the delete confirmation.
 */
public final class EmptyAction extends j_2 implements a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return m_2.a;
    }
}
