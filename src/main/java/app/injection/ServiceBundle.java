/*
 * Holds the Firebase app, the installations client and two inject providers, primary and fallback,
 * which ServiceFactory hands out by selector.
 */
package app.injection;

import com.google.firebase.FirebaseApp;

import com.google.firebase.inject.Provider;

import com.google.firebase.installations.FirebaseInstallationsApi;

public final class ServiceBundle {
	/**
	 * Returned by ServiceFactory for every selector other than 3.
	 */
	public final Provider fallbackCache;
	public final FirebaseInstallationsApi client;
	public final Provider primaryCache;
	public final FirebaseApp store;

	public ServiceBundle(FirebaseApp firebaseStore, FirebaseInstallationsApi client, Provider primaryCache, Provider fallbackCache) {
		this.store = firebaseStore;
		this.client = client;
		this.primaryCache = primaryCache;
		this.fallbackCache = fallbackCache;
	}
}
