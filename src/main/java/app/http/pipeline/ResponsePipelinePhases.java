package app.http.pipeline;

import app.adapter.BufferPool;

import eg.d_2;

import r6.l_2;

/**
 * Every instance shares the same five static phases, in the order Receive, Parse, Transform,
 * State, After. Its State and After are separate objects from those in ResponseHookPhases despite
 * the equal names.
 */
public final class ResponsePipelinePhases extends d_2 {
    public final boolean enabled;
    public static final BufferPool bufferLimit;
    public static final l_2 receivePhase;
    public static final l_2 parsePhase;
    public static final l_2 transformPhase;
    public static final l_2 statePhase;
    public static final l_2 afterPhase;

    static {
        bufferLimit = new BufferPool(15, 0);
        receivePhase = new l_2("Receive", 5);
        parsePhase = new l_2("Parse", 5);
        transformPhase = new l_2("Transform", 5);
        statePhase = new l_2("State", 5);
        afterPhase = new l_2("After", 5);
    }

    public ResponsePipelinePhases(boolean enabled) {
        super(new l_2[]{receivePhase, parsePhase, transformPhase, statePhase, afterPhase});
        this.enabled = enabled;
    }

    @Override
    public final boolean d() {
        return this.enabled;
    }
}
