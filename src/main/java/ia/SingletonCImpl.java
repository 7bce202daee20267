/*
 * Built once from the Application, it is the root of the graph. It owns a DataGraph whose database
 * and repositories are made lazily, exposes the keyboard repository as a provider, and builds
 * ActivityRetainedCImpl and ServiceComponentImpl children that keep a reference back to it. The
 * constructor doesn't open the database; the first keyboardRepository call does, through
 * DataGraph.
 */
package ia;

import android.app.Application;
import android.app.Service;




import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import metadata.ServiceComponentImpl;

/**
 * The app's singleton component, written by hand in the shape Hilt generates: it holds the
 * application-wide objects, created once, and builds the activity-retained components.
 */
public final class SingletonCImpl implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public final Application application;
    /** The data-layer singletons (database, repositories), created once on first use. */
    public final DataGraph dataGraph;
    /** The keyboard repository, one for the app (read by BaseKeyboardService.onCreate). */
    public final Provider<Object> keyboardRepositoryProvider;

    public SingletonCImpl(Application application) {
        this.application = application;
        this.dataGraph = new DataGraph(application);
        // This is a method reference, so each get() calls DataGraph.keyboardRepository(), which
        // creates the repository on the first call and returns that same object afterwards. The
        // provider is typed Object, so callers cast the result, as AdController.getRepository
        // does.
        this.keyboardRepositoryProvider = dataGraph::keyboardRepository;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is not stored; the retained component is built from this component
                // alone.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedCImpl(SingletonCImpl.this);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public ServiceComponent build() {
                // The service is whatever was last passed to service(); calling build() without
                // that call passes null.
                return new ServiceComponentImpl(SingletonCImpl.this, service);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no value is bound for this flag, so Hilt falls back to its default
        // for fragment getContext.
        return Collections.emptySet();
    }
}
