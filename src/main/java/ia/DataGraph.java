package ia;

import android.app.Application;

import androidx.room.Room;

import app.keyboard.data.AppDatabase;
import app.keyboard.data.KeyboardDao;
import app.keyboard.loader.KeyboardSettings;
import app.keyboard.loader.ResourceRepository;
import app.keyboard.repository.KeyboardRepository;

/**
 * The data-layer singletons of the app's singleton component ({@link h}), created once on first
 * use. Kept apart from {@link h} while the data layer is still out of the build
 * (build/excluded-sources.txt), so that the component itself builds.
 */
public final class DataGraph {
    public final Application application;

    private volatile AppDatabase database;
    private volatile KeyboardDao keyboardDao;
    private volatile ResourceRepository resourceRepository;
    private volatile KeyboardRepository keyboardRepository;

    public DataGraph(Application application) {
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
}
