package app.keyboard.loader;

import api.ServiceImpl;

import builder.ClientBuilder;

import config.ClientConfig;

import convert.ConverterFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;


import kotlin.collections.CollectionsKt;

import io.ktor.client.engine.cio.CIO;
import io.ktor.client.HttpClient;

public abstract class KeyboardSettings {
	public static final MediaApiClient settings;

	static {
		ClientSetup configure = ClientSetup.CONFIGURE_BUILDER;
		ClientBuilder builder = new ClientBuilder();
		builder.basePath = "";
		LinkedHashSet firstSet = new LinkedHashSet<>();
		LinkedHashSet secondSet = new LinkedHashSet<>();
		LinkedHashSet thirdSet = new LinkedHashSet<>();
		LinkedHashSet factories = builder.factories = new LinkedHashSet<>();
		configure.invoke(builder);
		String basePath = builder.basePath;
		HttpClient configured = builder.client;
		// Uses the default transport when the configurer left none.
		HttpClient client = configured == null ? io.ktor.client.HttpClientKt.HttpClient(CIO.INSTANCE, c -> kotlin.Unit.INSTANCE) : configured;
		Collection defaults = (Collection) CollectionsKt.listOf(new ConverterFactory(3));
		ArrayList converters = (ArrayList) CollectionsKt.plus((Iterable) CollectionsKt.toList(factories), defaults);
		ClientConfig config = new ClientConfig(basePath, client, firstSet, secondSet, thirdSet, converters);
		MediaApiClient apiClient = new MediaApiClient();
		apiClient.api = new ServiceImpl(config);
		settings = apiClient;
	}
}
