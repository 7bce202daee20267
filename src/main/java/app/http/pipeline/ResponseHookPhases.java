package app.http.pipeline;

import eg.d_2;

import r6.l_2;

/**
 * Every instance shares the same three static phase objects, passed in the order Before, State,
 * After.
 */
public final class ResponseHookPhases extends d_2 {
    public static final l_2 beforePhase;
    public static final l_2 statePhase;
    public static final l_2 afterPhase;
    public final boolean enabled;

    static {
        beforePhase = new l_2("Before", 5);
        statePhase = new l_2("State", 5);
        afterPhase = new l_2("After", 5);
    }

    public ResponseHookPhases(boolean enabled) {
        super(new l_2[]{beforePhase, statePhase, afterPhase});
        this.enabled = enabled;
    }

    @Override
    public final boolean d() {
        return this.enabled;
    }
}
