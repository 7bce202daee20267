/*
 * When the application is created, it replaces every planted Timber tree with a single
 * HakiDebugTree, so all app logging goes through that tree's crash-reporter and debug output.
 * Activity and lifecycle callbacks are forwarded unchanged to LifecycleEventHandlers. The fixed
 * tag prefix is the only field, and equality, hashing and the text form are all based on it.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class TimberPlugin implements AppLifecycleModule {
    public final String tagPrefix;

    public TimberPlugin() {
        // Every instance gets the same prefix, so any two TimberPlugin objects compare equal and
        // have the same hash.
        this.tagPrefix = "haki-";
    }

    @Override
    public final void onApplicationCreated(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Timber.Forest forest = Timber.Forest;
        // Uprooting first stops repeated calls from planting extra trees, which would log each
        // line more than once.
        forest.uprootAll();
        // HakiDebugTree adds the haki- prefix by itself and does not read this plugin's tagPrefix
        // field.
        forest.plant(new HakiDebugTree());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimberPlugin)) {
            return false;
        }
        return Intrinsics.areEqual(this.tagPrefix, ((TimberPlugin) other).tagPrefix);
    }

    @Override
    public final int hashCode() {
        return this.tagPrefix.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LifecycleEventHandlers.handleActivityCreated(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        LifecycleEventHandlers.handleActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        LifecycleEventHandlers.handleActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        LifecycleEventHandlers.handleActivityResumed(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LifecycleEventHandlers.handleSaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        LifecycleEventHandlers.handleActivityStarted(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        LifecycleEventHandlers.handleActivityStopped(activity);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleEventHandlers.handleStateChanged(source, event);
    }

    @Override
    public final String toString() {
        return androidx.camera.core.impl.g.m(new StringBuilder("TimberPlugin(tag="), this.tagPrefix, ')');
    }
}
