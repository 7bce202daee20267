package base

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ia.SingletonCImpl

/**
 * Base of the application class: owns the app's singleton component, created on first use, from
 * which activities, fragments, view models and services get their components.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager { SingletonCImpl(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
