package app.di.scoped;

import jh.Provider;

/**
 * Marker type taken by DoubleCheckProvider.of. It adds no methods.
 */
public interface ScopedProvider extends Provider {
}
