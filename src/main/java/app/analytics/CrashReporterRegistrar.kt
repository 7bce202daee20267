package app.analytics

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

/**
 * Registers [CrashReporter], the app's Crashlytics facade, as a Firebase component (manifest
 * meta-data beside the libraries' own registrars), over the core of the app's Crashlytics.
 */
class CrashReporterRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(CrashReporter::class.java)
            .add(Dependency.required(FirebaseCrashlytics::class.java))
            .factory { CrashReporter(core(it.get(FirebaseCrashlytics::class.java))) }
            .build()
    )

    /** The library keeps its core package-private. */
    private fun core(crashlytics: FirebaseCrashlytics): CrashlyticsCore =
        FirebaseCrashlytics::class.java.getDeclaredField("core").apply { isAccessible = true }.get(crashlytics) as CrashlyticsCore
}
