package adconfig

/** The app's mediation setup, which fills a HakiAdManager.MediationBuilder with its unit chains. */
typealias MediationConfigurator = app.config.MediationSetup
