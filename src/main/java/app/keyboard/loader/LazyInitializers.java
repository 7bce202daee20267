/*
 * Supplies, as one Function0 per constant, the values KeyboardModelLoader computes lazily, and
 * reads the category list from a file in app storage. Each invoke calls the loader again; nothing
 * is cached here.
 */
package app.keyboard.loader;

import com.google.gson.Gson;
import com.norletor.phonekeyboard.MainApplication;
import com.norletor.phonekeyboard.data.KeyboardModelDTO;
import com.norletor.phonekeyboard.data.remote.KeyboardModelHelperCategoryList1TypeToken;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

/**
 * The lazy values of KeyboardModelLoader: MODELS the bundled/downloaded keyboards as models,
 * DTOS the same list as read, HELPER the loader itself.
 */
enum LazyInitializers implements Function0<Object> {
	MODELS, DTOS, HELPER;

	@Override
	public Object invoke() {
		switch (this) {
			case MODELS: {
				// Each DTO from the loader becomes one KeyboardModel, in the same order; the cast
				// assumes the loader's list holds only KeyboardModelDTO objects.
				List<KeyboardModel> models = new ArrayList<>();
				for (Object dto : KeyboardModelLoader.loadKeyboardModels()) {
					models.add(new KeyboardModel((KeyboardModelDTO) dto));
				}
				return models;
			}
			case DTOS:
				return KeyboardModelLoader.loadKeyboardModels();
			// Any constant other than MODELS and DTOS, which here means HELPER, returns the loader
			// instance.
			default:
				return KeyboardModelLoader.instance;
		}
	}

	/** filesDir/categories.json as categories; empty when absent or unreadable. */
	static List<KeyboardCategory> readCategories() {
		try {
			File file = new File(MainApplication.appContext().getFilesDir(), "categories.json");
			if (!file.exists()) {
				return Collections.emptyList();
			}
			List<KeyboardCategory> list = new Gson().fromJson(FilesKt.readText(file, Charsets.UTF_8),
					new KeyboardModelHelperCategoryList1TypeToken().getType());
			// Gson returns null for empty text, so an empty file also gives an empty list.
			return list == null ? Collections.<KeyboardCategory>emptyList() : list;
		} catch (Exception e) {
			e.printStackTrace();
			return Collections.emptyList();
		}
	}
}
