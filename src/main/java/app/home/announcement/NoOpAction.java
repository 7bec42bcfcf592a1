package app.home.announcement;

/**
 * Shared zero-argument action that does nothing. It is passed to openMenu when no follow-up is
 * needed.
 */
public final class NoOpAction extends df.m_2 implements cf.a_2 {
    public static final NoOpAction NO_OP = new NoOpAction(0);

    public NoOpAction(int arity) {
        super(arity);
    }

    public final Object invoke() {
        return Oe.r_2.a;
    }
}
