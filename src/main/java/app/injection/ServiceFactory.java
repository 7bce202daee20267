package app.injection;

import core.AppInstance;

import inject.Dependency;

import com.bumptech.glide.d_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import metadata.Provider;

import perf.PerfConfig;

import service.ServiceClient;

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
				PerfConfig result0 = PerfConfig.getInstance();
				d_2.n(result0);
				return result0;
			case 1:
				AppInstance result1 = bundle.store;
				d_2.n(result1);
				return result1;
			case 2:
				ServiceClient result2 = bundle.client;
				d_2.n(result2);
				return result2;
			case 3:
				Dependency result3 = 3 != selector ? bundle.fallbackCache : bundle.primaryCache;
				d_2.n(result3);
				return result3;
			case 4:
				com.google.firebase.perf.config.RemoteConfigManager result4 = RemoteConfigManager.getInstance();
				d_2.n(result4);
				return result4;
			case 5:
				com.google.firebase.perf.session.SessionManager result5 = SessionManager.getInstance();
				d_2.n(result5);
				return result5;
			default:
				Dependency result6 = selector == 3 ? bundle.primaryCache : bundle.fallbackCache;
				d_2.n(result6);
				return result6;
		}
	}
}
