/*
 * Defines a five-phase response pipeline that runs Receive, Parse, Transform, State and After in
 * that order. The phase objects are statics shared by every instance, and development mode comes
 * from the constructor flag.
 */
package app.http.pipeline;

import io.ktor.client.statement.HttpResponsePipeline;

import io.ktor.util.pipeline.Pipeline;

import io.ktor.util.pipeline.PipelinePhase;

public final class ResponsePipelinePhases extends Pipeline {
    public final boolean enabled;
    public static final HttpResponsePipeline.Phases bufferLimit;
    public static final PipelinePhase receivePhase;
    public static final PipelinePhase parsePhase;
    public static final PipelinePhase transformPhase;
    public static final PipelinePhase statePhase;
    public static final PipelinePhase afterPhase;

    static {
        // bufferLimit only holds the library's response pipeline phases companion. None of this
        // pipeline's phases are taken from it.
        bufferLimit = HttpResponsePipeline.Phases;
        receivePhase = new PipelinePhase("Receive");
        parsePhase = new PipelinePhase("Parse");
        transformPhase = new PipelinePhase("Transform");
        statePhase = new PipelinePhase("State");
        afterPhase = new PipelinePhase("After");
    }

    public ResponsePipelinePhases(boolean enabled) {
        // The order matters because interceptors run phase by phase in array order. A Parse
        // interceptor therefore sees data after Receive has run and before Transform does.
        super(new PipelinePhase[]{receivePhase, parsePhase, transformPhase, statePhase, afterPhase});
        this.enabled = enabled;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.enabled;
    }
}
