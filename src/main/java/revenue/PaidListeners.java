package revenue;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Who is told every paid report of every ad. */
public final class PaidListeners {
    public static final ArrayList<Function1<PaidEvent, Unit>> listeners = new ArrayList<>();

    private PaidListeners() {}
}
