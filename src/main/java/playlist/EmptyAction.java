package playlist;

import ac.m_2;

import lc.a_2;

/**
 * Does nothing. Used as the cancel choice of the delete confirmation.
 */
public final class EmptyAction extends mc.j_2 implements a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        return m_2.a;
    }

    public EmptyAction() {
        super(0);
    }
}
