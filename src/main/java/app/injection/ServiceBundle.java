package app.injection;

import core.AppInstance;

import inject.Dependency;

import service.ServiceClient;

public final class ServiceBundle {
	public final Dependency fallbackCache;
	public final ServiceClient client;
	public final Dependency primaryCache;
	public final AppInstance store;

	public ServiceBundle(AppInstance firebaseStore, ServiceClient client, Dependency primaryCache, Dependency fallbackCache) {
		this.store = firebaseStore;
		this.client = client;
		this.primaryCache = primaryCache;
		this.fallbackCache = fallbackCache;
	}
}
