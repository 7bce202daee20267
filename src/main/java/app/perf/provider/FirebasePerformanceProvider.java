/*
 * A javax.inject.Provider that returns the object built by
 * FirebasePerformance_Factory.newInstance. Each get() asks its seven providers for one value
 * apiece, casts each to the type newInstance expects, and passes them in a fixed order. Nothing is
 * cached here, so each call builds a new result from whatever the providers return at that moment.
 */
package app.perf.provider;

import com.google.firebase.FirebaseApp;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.perf.FirebasePerformance_Factory;

import com.google.firebase.installations.FirebaseInstallationsApi;

import javax.inject.Provider;

import com.google.firebase.perf.config.ConfigResolver;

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
  
  /**
   * Stores the providers as given; none of them is called until get().
   */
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
    // A provider that supplies the wrong type makes get() fail with ClassCastException at these
    // casts.
    FirebaseApp app = (FirebaseApp)appProvider.get();
    // firstSource and secondSource share a type, so swapping them here or in the constructor would
    // still compile but pass them to newInstance in the wrong positions.
    com.google.firebase.inject.Provider firstSource = (com.google.firebase.inject.Provider)firstSourceProvider.get();
    FirebaseInstallationsApi identity = (FirebaseInstallationsApi)identityProvider.get();
    com.google.firebase.inject.Provider secondSource = (com.google.firebase.inject.Provider)secondSourceProvider.get();
    RemoteConfigManager remoteConfigManager = (RemoteConfigManager)remoteConfigManagerProvider.get();
    ConfigResolver settings = (ConfigResolver)settingsProvider.get();
    SessionManager sessionManager = (SessionManager)sessionManagerProvider.get();
    return FirebasePerformance_Factory.newInstance(app, firstSource, identity, secondSource, remoteConfigManager, settings, sessionManager);
  }
}
