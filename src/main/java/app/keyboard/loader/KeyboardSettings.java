package app.keyboard.loader;

import api.ServiceImpl;

import builder.ClientBuilder;

import config.ClientConfig;

import convert.ConverterFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import collections.CollectionOps;

import checks.Preconditions;

import transport.Engines;
import transport.TransportClient;
import transport.TransportClients;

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
		TransportClient configured = builder.client;
		// Uses the default transport when the configurer left none.
		TransportClient client = configured == null ? TransportClients.create(Engines.DEFAULT) : configured;
		Collection defaults = (Collection) Preconditions.listOf(new ConverterFactory(3));
		ArrayList converters = CollectionOps.plus((Iterable) CollectionOps.toList(factories), defaults);
		ClientConfig config = new ClientConfig(basePath, client, firstSet, secondSet, thirdSet, converters);
		MediaApiClient apiClient = new MediaApiClient();
		apiClient.api = new ServiceImpl(config);
		settings = apiClient;
	}
}
