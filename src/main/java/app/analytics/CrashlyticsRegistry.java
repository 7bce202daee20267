package app.analytics;

import java.util.ArrayList;

import m7.p_2;

/**
 * Defaults are assigned before the component callback is registered, so both volatile fields are
 * set first.
 */
public final class CrashlyticsRegistry
{
    public volatile r7.a_2 cache;
    public final ArrayList pending;
    public volatile q7.a_2 storage;
    
    public CrashlyticsRegistry(final c9.b_2 component) {
        this.cache = new r7.b_2();
        this.storage = new m3.f(8);
        this.pending = new ArrayList();
        ((p_2) component).a(new o7.a_2(this));
    }
}
