package metadata;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import ia.SingletonCImpl;

import keyboard.KeyboardIMEV2_GeneratedInjector;

/**
 * The service component, built by the singleton component for each service: it injects
 * KeyboardIMEV2 from the singleton graph it keeps.
 */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent,
        KeyboardIMEV2_GeneratedInjector {
    public final SingletonCImpl singletonComponent;
    public final Service service;

    public ServiceComponentImpl(SingletonCImpl singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }
}
