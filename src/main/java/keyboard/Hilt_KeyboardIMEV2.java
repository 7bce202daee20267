package keyboard;

import app.keyboard.repository.KeyboardRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import keyboard.download.KeyboardViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Hilt's generated base of KeyboardIMEV2, written by hand: it holds the injected repository and
 * hands out the service's component manager. It also declares what BaseKeyboardService reaches
 * through it: the service's coroutine scope, the view model and the click-listener setup.
 */
public abstract class Hilt_KeyboardIMEV2 extends BaseKeyboardService {
    /** Injected in BaseKeyboardService.onCreate, before super.onCreate runs. */
    public KeyboardRepository keyboardRepository;

    /**
     * The service's scope: its jobs run on the main thread unless they name a dispatcher, one
     * failing job does not cancel the others, and onDestroy cancels them all.
     */
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /** Created once, with the same double-checked locking as generatedComponent(). */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) componentManager = new ServiceComponentManager(this);
            }
        }
        return componentManager;
    }

    public abstract KeyboardViewModel getViewModel();

    public abstract void setupClickListeners();
}
