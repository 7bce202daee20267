/*
 * Wraps a provider so its value is computed once and cached, using double-checked locking around a
 * sentinel.
 */
package app.di.scoped;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    /**
     * No provider can return this sentinel, so a null result is cached too.
     */
    public static final Object UNINITIALIZED;
    public volatile Provider provider;
    public volatile Object instance;
    
    static {
        UNINITIALIZED = new Object();
    }
    
    public static Provider of(final ScopedProvider provider) {
        if ((Object) provider instanceof DoubleCheckProvider) {
            return provider;
        }
        final DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = DoubleCheckProvider.UNINITIALIZED;
        doubleCheckProvider.provider = provider;
        return doubleCheckProvider;
    }
    
    @Override
    public Object get() {
        Object instance;
        // Once the value is set, this volatile read returns it without locking.
        if ((instance = this.instance) == DoubleCheckProvider.UNINITIALIZED) {
            synchronized (this) {
                // Re-checked under the lock because another thread may have stored the value
                // meanwhile.
                if ((instance = this.instance) == DoubleCheckProvider.UNINITIALIZED) {
                    instance = this.provider.get();
                    final Object instance2 = this.instance;
                    // A recursive get during provider.get may already have stored a value; the
                    // same object is accepted, a different one throws.
                    if (instance2 != DoubleCheckProvider.UNINITIALIZED && instance2 != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance2 + " & " + instance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = instance;
                    // Dropping the provider lets it be collected; it is never called again.
                    this.provider = null;
                }
            }
        }
        return instance;
    }
}
