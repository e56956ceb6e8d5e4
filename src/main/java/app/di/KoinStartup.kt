/*
 * Configures a Koin application: invoke registers the Application as the Android context and then
 * loads the single module built by appModule. Each definition in that module is a
 * ServiceDefinition value cast to Koin's Definition type, so this listing alone pairs each service
 * type with its builder.
 */
package app.di

import android.app.Application
import app.ads.AdPreferences
import app.livestatus.DirectoryViewModel
import app.livestatus.StatusViewModel
import settings.SettingsViewModel
import app.startup.SplashViewModel
import app.status.StatusRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import purchases.PurchaseRepository

/**
 * The Koin start declaration (kind 5, the only kind): gives Koin the Android context and the app's
 * one module, whose definitions are [ServiceDefinition] kinds 10 to 17.
 */
class KoinStartup(val application: Application, val kind: Int) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.modules(appModule())
    }

    companion object {
        /**
         * The cast checks only that the value is a Koin definition function; T is unchecked, so a
         * value that builds a different type fails only when that service is first resolved.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> definition(kind: ServiceDefinition): Definition<T> = kind as Definition<T>

        /** Singles: billing repository, preferences, remote config, status repository; then the view models. */
        fun appModule(): Module = module {
            // single keeps one instance for the whole application, created on first request; the
            // viewModel entries below instead give each ViewModel owner its own instance.
            single<PurchaseRepository>(definition = definition(ServiceDefinition.DEFINITION_10))
            single<AdPreferences>(definition = definition(ServiceDefinition.DEFINITION_11))
            single<FirebaseRemoteConfig>(definition = definition(ServiceDefinition.DEFINITION_12))
            single<StatusRepository>(definition = definition(ServiceDefinition.DEFINITION_13))
            viewModel<DirectoryViewModel>(definition = definition(ServiceDefinition.DEFINITION_14))
            viewModel<StatusViewModel>(definition = definition(ServiceDefinition.DEFINITION_15))
            viewModel<SettingsViewModel>(definition = definition(ServiceDefinition.DEFINITION_16))
            viewModel<SplashViewModel>(definition = definition(ServiceDefinition.DEFINITION_17))
        }
    }
}
