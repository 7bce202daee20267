/*
 * Holds the keyboard theme catalogue and categories in shared state flows that the UI can observe.
 * Categories are read once at class load, and reloadCategories refreshes them. The catalogue is
 * filled on first getModels from a lazy, and reloadModels replaces it. loadKeyboardModels parses
 * the catalogue JSON from app storage and falls back to the bundled raw resource when that attempt
 * fails.
 */
package app.keyboard.loader;

import app.image.Placeholders;

import kotlin.io.CloseableKt;

import com.google.gson.Gson;
import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.MainApplication;
import com.norletor.phonekeyboard.data.KeyboardModelDTO;
import com.norletor.phonekeyboard.data.remote.KeyboardModelHelperDtoList1TypeToken;
import com.norletor.phonekeyboard.data.remote.KeyboardModelHelperDtoList4TypeToken;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.text.Charsets;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import app.AppContext;

import kotlin.io.TextStreamsKt;

public final class KeyboardModelLoader {
	public static final KeyboardModelLoader instance = new KeyboardModelLoader();
	/**
	 * Kotlin's lazy computes its value on the first getValue and caches it. getModels uses it to
	 * seed cachedModels.
	 */
	public static final Lazy modelsLazy = kotlin.LazyKt.lazy(LazyInitializers.MODELS);
	public static final Lazy dtosLazy = kotlin.LazyKt.lazy(LazyInitializers.DTOS);
	public static final Lazy helperLazy = kotlin.LazyKt.lazy(LazyInitializers.HELPER);
	/** The theme categories saved by the splash prefetch (filesDir/categories.json), read at start and after each fetch. */
	public static final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory>> cachedCategories =
			kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LazyInitializers.readCategories());

	/** Reads categories.json again once the splash prefetch has saved it. */
	public static void reloadCategories() {
		// setValue replaces the list, so collectors of the flow receive the refreshed categories.
		cachedCategories.setValue(LazyInitializers.readCategories());
	}

	/** The theme catalogue: null until first used, read again once the splash prefetch has saved resources.json. */
	public static final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel>> cachedModels =
			kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

	/** The theme catalogue, loaded on first use. */
	public static java.util.List<com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel> getModels() {
		// The first call stores the lazy list. Later calls keep whatever is already set, including
		// a list set by reloadModels, because compareAndSet only replaces null.
		cachedModels.compareAndSet(null, (java.util.List) modelsLazy.getValue());
		return cachedModels.getValue();
	}

	/** Reads resources.json again once the splash prefetch has saved it. */
	public static void reloadModels() {
		// Invokes the initializer directly, not through modelsLazy, so it runs again instead of
		// returning the lazy's first cached result.
		cachedModels.setValue((java.util.List) LazyInitializers.MODELS.invoke());
	}

	/**
	 * Returns the catalogue from filesDir/resources.json, or from the bundled raw resource if
	 * anything in the first attempt throws. Exceptions raised during the fallback are not caught
	 * and reach the caller.
	 */
	public static ArrayList loadKeyboardModels() {
		ArrayList keyboardModels;

		try {
			File localFile = new File(MainApplication.defaults.getContext().getFilesDir(), "resources.json");
			String jsonString = FilesKt.readText(localFile, Charsets.UTF_8);

			Gson gson = new Gson();
			Type listOfDTOType = new KeyboardModelHelperDtoList1TypeToken().getType();
			Iterable dtoList = (Iterable) gson.fromJson(jsonString, listOfDTOType);

			Iterable iter = (Iterable) dtoList;
			int idx = 0;
			// collectionSizeOrDefault gives the size when Gson returned a Collection and 10
			// otherwise, used as the initial capacity.
			keyboardModels = new ArrayList( CollectionsKt.collectionSizeOrDefault(iter, 10) );

			for ( Object element : iter ) {
				// idx only turns negative once it wraps past Integer.MAX_VALUE elements.
				if ( idx < 0 ) CollectionsKt.throwIndexOverflow();
				KeyboardModelDTO item = (KeyboardModelDTO) element;

				String name = item.getDisplayedName();
				// areEqual is null-safe, so a null displayed name next to a non-null name is also
				// logged.
				if ( !Intrinsics.areEqual(name, item.getName()) ) {
					Placeholders.log("KeyboardModelHelper: " + item.getDisplayedName());
				}
				// The DTO is stored as-is, with no conversion.
				Object newModel = item;
				keyboardModels.add(newModel);
				idx++;
			}
		} catch ( Exception e ) {
			// Reached for a missing or unreadable file, malformed JSON, a wrong element type, or a
			// null parse result, which makes the loop throw.
			e.printStackTrace();

			// Falls back to the bundled raw resource when the local file can't be used.
			AppContext ctx = MainApplication.defaults;
			AppContext appCtx = ctx;
			InputStream rawStream = appCtx.getContext().getResources().openRawResource(R.raw.resources);
			Intrinsics.checkNotNullExpressionValue(rawStream, "openRawResource(...)");

			InputStreamReader streamReader = new InputStreamReader(rawStream, Charsets.UTF_8);
			// An InputStreamReader is never a BufferedReader, so this always wraps it with an
			// 8192-char buffer.
			BufferedReader bufferedReader = (Object) streamReader instanceof BufferedReader ?
					(BufferedReader) (Object) streamReader :  new BufferedReader(streamReader, 8192);

			String fallbackJson;
			try {
				fallbackJson = TextStreamsKt.readText(bufferedReader);
			} catch ( Throwable readError ) {
				// closeFinally closes the reader and attaches any close failure to readError as
				// suppressed before it is rethrown.
				CloseableKt.closeFinally(bufferedReader, readError);
				throw readError;
			}
			// Success path: the reader is closed once the text has been read.
			CloseableKt.closeFinally(bufferedReader, null);

			Gson fallbackGson = new Gson();
			Type fallbackType = new KeyboardModelHelperDtoList4TypeToken().getType();
			Iterable fallbackDtos = (Iterable) fallbackGson.fromJson(fallbackJson, fallbackType);

			Iterable fallbackIter = (Iterable) fallbackDtos;
			int fallbackIdx = 0;
			ArrayList fallbackResult = new ArrayList( CollectionsKt.collectionSizeOrDefault(fallbackIter, 10) );

			// Unlike the local path, these items get no displayed-name check.
			for ( Object fallbackElement : fallbackIter ) {
				if ( fallbackIdx < 0 ) CollectionsKt.throwIndexOverflow();
				Object fallbackItem = (KeyboardModelDTO) fallbackElement;
				fallbackResult.add(fallbackItem);
				fallbackIdx++;
			}
			keyboardModels = fallbackResult;
		}
		return keyboardModels;
	}
}
