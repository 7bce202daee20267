package app.perf.provider;

import appcore.AppHandle;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import components.ComponentSource;

import identity.IdentitySource;

import inject.Provider;

import perfconfig.PerfSettings;

/**
 * Builds a new FirebasePerformanceComponent on every get(). Nothing is cached, so each call
 * fetches all seven dependencies again.
 */
public final class FirebasePerformanceProvider
  implements Provider
{
  public final Provider appProvider;
  
  public final Provider firstSourceProvider;
  
  public final Provider identityProvider;
  
  public final Provider secondSourceProvider;
  
  public final Provider remoteConfigManagerProvider;
  
  public final Provider settingsProvider;
  
  public final Provider sessionManagerProvider;
  
  public FirebasePerformanceProvider(Provider appProvider, Provider firstSourceProvider, Provider identityProvider, Provider secondSourceProvider, Provider remoteConfigManagerProvider, Provider settingsProvider, Provider sessionManagerProvider)
  {
    this.appProvider = appProvider;
    this.firstSourceProvider = firstSourceProvider;
    this.identityProvider = identityProvider;
    this.secondSourceProvider = secondSourceProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.settingsProvider = settingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }
  
  @Override
  public final Object get()
  {
    // Each provider's result is cast to the constructor's parameter type. A provider that returns
    // another type fails here with ClassCastException.
    AppHandle app = (AppHandle)appProvider.get();
    ComponentSource firstSource = (ComponentSource)firstSourceProvider.get();
    IdentitySource identity = (IdentitySource)identityProvider.get();
    ComponentSource secondSource = (ComponentSource)secondSourceProvider.get();
    RemoteConfigManager remoteConfigManager = (RemoteConfigManager)remoteConfigManagerProvider.get();
    PerfSettings settings = (PerfSettings)settingsProvider.get();
    SessionManager sessionManager = (SessionManager)sessionManagerProvider.get();
    return new FirebasePerformanceComponent(app, firstSource, identity, secondSource, remoteConfigManager, settings, sessionManager);
  }
}
