package app.rx.internal;

/**
 * A throwable whose stack trace is left unfilled when traceMode is 0.
 */
public final class LightweightException extends Throwable {

    public final int traceMode;

    public LightweightException(String message, int traceMode) {
        super(message);
        this.traceMode = traceMode;
    }

    /**
     * With mode 0 no stack is captured, which makes construction cheap. Any other mode records the
     * trace as usual.
     */
    @Override
    public Throwable fillInStackTrace() {
        int mode = traceMode;
        switch(mode) {
        case 0:
            return this;
        default:
            return super.fillInStackTrace();
        }
    }
}
