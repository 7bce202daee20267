package app.analytics;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Runs when the analytics connector becomes available: Crashlytics' own AnalyticsDeferredProxy
 * subscribes to it, and the registry takes the breadcrumb source and event logger it builds.
 */
public final class AnalyticsAvailableHandler implements Deferred.DeferredHandler {
    public final CrashlyticsRegistry registry;

    public AnalyticsAvailableHandler(final CrashlyticsRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void handle(final Provider provider) {
        final AnalyticsDeferredProxy proxy = new AnalyticsDeferredProxy(handler -> handler.handle(provider));
        synchronized (this.registry) {
            this.registry.cache = proxy.getDeferredBreadcrumbSource();
            this.registry.storage = proxy.getAnalyticsEventLogger();
        }
    }
}
