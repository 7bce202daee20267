package app.ads;

import com.google.firebase.analytics.ParametersBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;

import timing.Durations;

/**
 * Adds how long a full-screen ad stayed on screen to an event's parameters: kind 0 puts the
 * duration, given in nanoseconds, as whole seconds under "duration".
 */
public final class DurationCallback implements Function1<ParametersBuilder, Unit> {
    public final long elapsedNanos;
    public final int kind;

    public DurationCallback(long elapsedNanos, int kind) {
        this.elapsedNanos = elapsedNanos;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ParametersBuilder builder) {
        builder.param("duration", Durations.toLong(elapsedNanos, DurationUnit.SECONDS));
        return Unit.INSTANCE;
    }
}
