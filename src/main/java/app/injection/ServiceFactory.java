/*
 * Acts as a javax.inject provider that returns one dependency picked by a fixed integer selector.
 * Selectors 0, 4 and 5 return Firebase Performance singletons, and 1 to 3 return fields of the
 * shared ServiceBundle. Any other value returns the bundle's fallback provider. Each instance is
 * bound to one bundle and one selector at construction, so many factories can share a bundle.
 */
package app.injection;

import com.google.firebase.FirebaseApp;


import dagger.internal.Preconditions;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

import com.google.firebase.perf.config.ConfigResolver;

import com.google.firebase.installations.FirebaseInstallationsApi;

public final class ServiceFactory implements Provider {
	public final int selector;
	public final ServiceBundle bundle;

	public ServiceFactory(ServiceBundle bundle, int selector) {
		this.selector = selector;
		this.bundle = bundle;
	}

	@Override
	public final Object get() {
		// Each selector hands out one dependency of the bundle.
		switch (selector) {
			case 0:
				ConfigResolver result0 = ConfigResolver.getInstance();
				// checkNotNullFromProvides throws a NullPointerException on null, so a missing
				// singleton or bundle field fails here and not later in the consumer.
				Preconditions.checkNotNullFromProvides(result0);
				return result0;
			case 1:
				FirebaseApp result1 = bundle.store;
				Preconditions.checkNotNullFromProvides(result1);
				return result1;
			case 2:
				FirebaseInstallationsApi result2 = bundle.client;
				Preconditions.checkNotNullFromProvides(result2);
				return result2;
			case 3:
				// Inside case 3 the selector is always 3, so this yields primaryCache.
				com.google.firebase.inject.Provider result3 = 3 != selector ? bundle.fallbackCache : bundle.primaryCache;
				Preconditions.checkNotNullFromProvides(result3);
				return result3;
			case 4:
				com.google.firebase.perf.config.RemoteConfigManager result4 = RemoteConfigManager.getInstance();
				Preconditions.checkNotNullFromProvides(result4);
				return result4;
			case 5:
				com.google.firebase.perf.session.SessionManager result5 = SessionManager.getInstance();
				Preconditions.checkNotNullFromProvides(result5);
				return result5;
			default:
				// Selector 3 never reaches default, so for example 6 or -1 yields fallbackCache.
				com.google.firebase.inject.Provider result6 = selector == 3 ? bundle.primaryCache : bundle.fallbackCache;
				Preconditions.checkNotNullFromProvides(result6);
				return result6;
		}
	}
}
