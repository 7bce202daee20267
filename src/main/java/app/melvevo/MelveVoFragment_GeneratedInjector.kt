package app.melvevo

/** What the fragment component offers the result screen (the Hilt fragment injector); nothing is injected. */
interface MelveVoFragment_GeneratedInjector
