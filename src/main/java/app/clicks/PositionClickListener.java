package app.clicks;

import android.view.View;

import app.language.Language;
import app.language.LanguageClickLogger;
import app.language.LanguageListAdapter;
import app.view.ViewScopes;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Tap on a row of the UI-language list: logs the chosen language, makes row [position] the
 * selected one (the old and new rows are rebound) and tells the adapter's listener. [kind] names
 * the list the row belongs to.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final Language language;
    public final LanguageListAdapter adapter;
    public final int kind;

    public PositionClickListener(int position, Language language, LanguageListAdapter adapter, int kind) {
        this.position = position;
        this.language = language;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new LanguageClickLogger("scLanguage_CLICK_Item", null, null, language));
        int previous = adapter.selectedIndex;
        adapter.selectedIndex = position;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        Function0 listener = adapter.listener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
