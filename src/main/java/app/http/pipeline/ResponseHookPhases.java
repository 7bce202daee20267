/*
 * Defines a three-phase pipeline of Before, State and After. The phase objects are statics shared
 * by every instance, and the constructor flag fixes development mode.
 */
package app.http.pipeline;

import io.ktor.util.pipeline.Pipeline;

import io.ktor.util.pipeline.PipelinePhase;

public final class ResponseHookPhases extends Pipeline {
    public static final PipelinePhase beforePhase;
    public static final PipelinePhase statePhase;
    public static final PipelinePhase afterPhase;
    public final boolean enabled;

    static {
        beforePhase = new PipelinePhase("Before");
        statePhase = new PipelinePhase("State");
        afterPhase = new PipelinePhase("After");
    }

    public ResponseHookPhases(boolean enabled) {
        // Phases run in the order of this array, so Before interceptors run ahead of State, and
        // State interceptors run ahead of After.
        super(new PipelinePhase[]{beforePhase, statePhase, afterPhase});
        this.enabled = enabled;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.enabled;
    }
}
