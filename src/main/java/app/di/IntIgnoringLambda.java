package app.di;

public final class IntIgnoringLambda extends mc.j_2 implements lc.l_2 {
    public static final IntIgnoringLambda INSTANCE = new IntIgnoringLambda();

    public IntIgnoringLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return ac.m_2.a;
    }
}
