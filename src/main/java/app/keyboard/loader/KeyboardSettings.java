/*
 * Builds one shared MediaApiClient at class load. A Ktorfit builder is passed to the configurer
 * from ApiClientConfig. The builder's base URL, HTTP client and converter factories are then
 * packed into a Ktorfit instance behind the client's converter helper.
 */
package app.keyboard.loader;

import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper;

import de.jensklingenberg.ktorfit.Ktorfit;



import de.jensklingenberg.ktorfit.converter.builtin.ResponseConverterFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;


import kotlin.collections.CollectionsKt;

import io.ktor.client.engine.cio.CIO;
import io.ktor.client.HttpClient;

public abstract class KeyboardSettings {
	public static final MediaApiClient settings;

	static {
		ApiClientConfig configure = ApiClientConfig.Companion.getKtorfitConfig();
		Ktorfit.Builder builder = new Ktorfit.Builder();
		builder.baseUrl = "";
		LinkedHashSet firstSet = new LinkedHashSet<>();
		LinkedHashSet secondSet = new LinkedHashSet<>();
		LinkedHashSet thirdSet = new LinkedHashSet<>();
		// The local keeps this set, so factories the configurer adds to it become converters ahead
		// of the built-in ResponseConverterFactory.
		LinkedHashSet factories = builder.factories = new LinkedHashSet<>();
		// A throw here fails the static initializer and surfaces as ExceptionInInitializerError on
		// first use of the class.
		configure.invoke(builder);
		String basePath = builder.baseUrl;
		HttpClient configured = builder.httpClient;
		// Uses the default transport when the configurer left none.
		HttpClient client = configured == null ? io.ktor.client.HttpClientKt.HttpClient(CIO.INSTANCE, c -> kotlin.Unit.INSTANCE) : configured;
		Collection defaults = (Collection) CollectionsKt.listOf(new ResponseConverterFactory());
		ArrayList converters = (ArrayList) CollectionsKt.plus((Iterable) CollectionsKt.toList(factories), defaults);
		Ktorfit config = new Ktorfit(basePath, client, firstSet, secondSet, thirdSet, converters);
		MediaApiClient apiClient = new MediaApiClient();
		apiClient._converter = new KtorfitConverterHelper(config);
		settings = apiClient;
	}
}
