package adlog;

import com.google.firebase.analytics.ParametersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import props.BundleHelpers;

/**
 * Adds a network's report to an event's parameters: kinds 1 and 2 a paid report's revenue
 * ("value" and "currency"), kind 3 an earned reward ("reward").
 */
public final class ValueCallback implements Function1<ParametersBuilder, Unit> {
    private final Object value;
    private final int kind;

    public ValueCallback(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ParametersBuilder builder) {
        if (kind == 3) {
            builder.param("reward", String.valueOf(value));
        } else {
            BundleHelpers.putValue(builder, "value", value);
            builder.param("currency", "USD");
        }
        return Unit.INSTANCE;
    }
}
