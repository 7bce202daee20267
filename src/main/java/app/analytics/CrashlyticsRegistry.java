/*
 * Holds a breadcrumb source, an analytics event logger and a pending list, starting from disabled
 * and unavailable placeholders so they exist before the deferred analytics component arrives.
 */
package app.analytics;

import java.util.ArrayList;

import com.google.firebase.inject.Deferred;

public final class CrashlyticsRegistry
{
    public volatile com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource cache;
    public final ArrayList pending;
    public volatile com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger storage;
    
    public CrashlyticsRegistry(final Deferred component) {
        this.cache = new com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource();
        this.storage = new com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger();
        this.pending = new ArrayList();
        // Registered last, so the handler, which gets this registry, finds every field set.
        component.whenAvailable(new AnalyticsAvailableHandler(this));
    }
}
