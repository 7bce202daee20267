package ia;

import android.app.Application;

import androidx.room.Room;

import app.keyboard.data.AppDatabase;
import app.keyboard.data.KeyboardDao;
import app.keyboard.loader.KeyboardSettings;
import app.keyboard.loader.ResourceRepository;
import app.keyboard.repository.KeyboardRepository;


import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * The app's singleton component, written by hand in the shape Hilt generates: it holds the
 * application-wide objects, created once, and builds the activity-retained components.
 */
public final class h implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final Application application;

    private volatile AppDatabase database;
    private volatile KeyboardDao keyboardDao;
    private volatile ResourceRepository resourceRepository;
    private volatile KeyboardRepository keyboardRepository;

    public h(Application application) {
        this.application = application;
    }

    /**
     * The app's one Room database, opened on first use. Its DAOs block the calling thread; the
     * keyboard service reads themes on the main thread, so main-thread queries are allowed.
     */
    public AppDatabase database() {
        AppDatabase local = database;
        if (local == null) {
            synchronized (this) {
                local = database;
                if (local == null) {
                    local = Room.databaseBuilder(application, AppDatabase.class, AppDatabase.NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                    database = local;
                }
            }
        }
        return local;
    }

    public KeyboardDao keyboardDao() {
        KeyboardDao local = keyboardDao;
        if (local == null) {
            synchronized (this) {
                local = keyboardDao;
                if (local == null) {
                    local = new KeyboardDao(database().keyboardModelDao());
                    keyboardDao = local;
                }
            }
        }
        return local;
    }

    /** The catalogue and media source, over the shared Giphy/Pexels client. */
    public ResourceRepository resourceRepository() {
        ResourceRepository local = resourceRepository;
        if (local == null) {
            synchronized (this) {
                local = resourceRepository;
                if (local == null) {
                    local = new ResourceRepository(KeyboardSettings.settings);
                    resourceRepository = local;
                }
            }
        }
        return local;
    }

    public KeyboardRepository keyboardRepository() {
        KeyboardRepository local = keyboardRepository;
        if (local == null) {
            synchronized (this) {
                local = keyboardRepository;
                if (local == null) {
                    local = new KeyboardRepository(keyboardDao(), resourceRepository());
                    keyboardRepository = local;
                }
            }
        }
        return local;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new d_2(h.this);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
