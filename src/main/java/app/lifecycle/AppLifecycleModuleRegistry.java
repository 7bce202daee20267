/*
 * A module that also owns the list LifecycleDispatcher iterates over and appends to.
 */
package app.lifecycle;

import java.util.ArrayList;

public interface AppLifecycleModuleRegistry extends AppLifecycleModule {

    ArrayList getModules();
}
