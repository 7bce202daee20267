/*
 * A ScopedProvider whose get returns the object given at construction every time.
 */
package app.di.scoped;

public final class InstanceProvider implements ScopedProvider {
    public final Object instance;
    
    public InstanceProvider(final Object instance) {
        this.instance = instance;
    }
    
    @Override
    public Object get() {
        return this.instance;
    }
}
