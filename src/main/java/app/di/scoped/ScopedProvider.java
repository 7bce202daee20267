/*
 * Marker interface for providers that DoubleCheckProvider.of accepts.
 */
package app.di.scoped;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
