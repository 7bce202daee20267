package revenue;

import android.os.Bundle;

/** A bundle with no parameters. */
public final class EmptyBundle {
    public static final EmptyBundle INSTANCE = new EmptyBundle();

    public final Bundle bundle = new Bundle();

    private EmptyBundle() {}
}
