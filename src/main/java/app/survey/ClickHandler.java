/*
 * Implements one click listener that many screens share. The int type picks which action runs, and
 * component and argument carry the receiver and the data that action needs. Both are cast inside
 * each case, so a type paired with the wrong objects throws ClassCastException on the click, not
 * when the handler is built. Types 0 to 11 cover survey selection, gif, image and theme taps in
 * AdAdapter, opening a Pexels link, enabling the keyboard, applying or loading preview items,
 * popup dismissal and actions, and opening an item. Any other type finishes an in-app update from
 * a bottom-sheet dialog.
 */
package app.survey;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.actions.ApplyThemeAction;
import app.adapter.AdAdapter;
import app.adapter.ThemeApplier;
import app.callbacks.SetupCallback;
import app.databinding.ThemePreviewBinding;
import app.dialogs.DialogController;
import analytics.EmptyBundle;
import app.image.AppPreferences;
import app.image.ImageUtils;
import app.inappupdate.InAppUpdateHolder;
import app.inappupdate.NoticeLogCoroutine;
import app.items.BaseItemController;
import app.items.ItemController;
import app.json.JsonHolder;
import app.giphy.model.PexelsModel;
import app.popup.PopupAction;
import app.popup.PopupDialog;
import app.preview.PreviewCallback;
import app.preview.PreviewErrorCallback;
import app.preview.PreviewListener;
import app.preview.PreviewLogEffect;
import app.preview.PreviewResultCallback;
import app.preview.PreviewSourceHolder;
import app.preview.RatingScoreEvent;
import app.setup.KeyboardEnabler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.norletor.phonekeyboard.data.remote.model.GiphyModel;
import com.norletor.phonekeyboard.presentation.ActivityViewModel;
import com.norletor.phonekeyboard.presentation.MainActivity;
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import java.util.ArrayList;
import java.util.List;

import app.items.OpenItemKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; a value outside 0 to 11 falls into the default branch.
     */
    public final int type;
    /**
     * The receiver of the action, checked as "this$0" in most branches; in case 11 it is a Context
     * instead.
     */
    public final Object component;
    /**
     * The captured value the action works on, for example the tapped model, binding, dialog or
     * fragment.
     */
    public final Object argument;

    public ClickHandler(int type, Object component, Object argument) {
        this.type = type;
        this.component = component;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        // Stays false. It is used only as the needReward value in case 3 when the theme does not
        // need a reward.
        boolean fallback = false;
        Object argument = this.argument;
        Object component = this.component;
        switch (type) {
            // Gives single selection by rebuilding the whole list: the tapped model becomes
            // selected and every other item is cleared. Example: with Chat selected, tapping Quote
            // yields Chat false, Story false, Quote true, Post false.
            case 0: {
                SurveyAdapter surveyAdapter = (SurveyAdapter) component;
                SurveyOneModel model = (SurveyOneModel) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surveyAdapter, "this$0");
                AsyncListDiffer differ = surveyAdapter.differ;
                List currentList = differ.getCurrentList();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterable iterable = (Iterable) currentList;
                ArrayList updatedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (SurveyOneModel item : (Iterable<SurveyOneModel>) iterable) {
                    SurveyOneModel updated;
                    // Matches by value, including the selected flag the model had when its row was
                    // bound, so the row's current model is the one that turns true.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(item, model)) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(model);
                        updated = SurveyOneModel.withSelected(model, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(item);
                        updated = SurveyOneModel.withSelected(item, false);
                    }
                    updatedList.add(updated);
                }
                // A new ArrayList is passed, so the differ always diffs it against the old list
                // and rebinds only the rows that changed.
                differ.submitList(updatedList);
                break;
            }
            case 1: {
                // The gif needs a reward exactly when rewardItems contains it by equals. The model
                // and that flag both go to onGifClick.
                AdAdapter adapter = (AdAdapter) component;
                GiphyModel giphyModel = (GiphyModel) argument;
                int itemType = AdAdapter.TYPE_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giphyModel, "$gifModel");
                Boolean needReward = adapter.rewardItems.contains(giphyModel);
                adapter.onGifClick.invoke(giphyModel, needReward);
                break;
            }
            case 2: {
                AdAdapter adapter = (AdAdapter) component;
                // Same flow as case 1 for a Pexels image, reported through onImageClick.
                PexelsModel model = (PexelsModel) argument;
                int itemType = AdAdapter.TYPE_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                Boolean needReward = adapter.rewardItems.contains(model);
                adapter.onImageClick.invoke(model, needReward);
                break;
            }
            case 3: {
                AdAdapter adapter = (AdAdapter) component;
                KeyboardModel keyboardModel = (KeyboardModel) argument;
                int itemType = AdAdapter.TYPE_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyboardModel, "$data");
                // A theme needs a reward only if it is in rewardThemes and its name is not yet in
                // the stored rewarded-theme list, so a theme already unlocked opens without a
                // reward.
                Boolean needReward = adapter.rewardThemes.contains(keyboardModel)
                        && !AppPreferences.INSTANCE.getRewardedThemeList2().contains(keyboardModel.getName()) ? true : fallback;
                adapter.onThemeClick.invoke(keyboardModel, needReward);
                break;
            }
            case 4: {
                PreviewSourceHolder owner = (PreviewSourceHolder) component;
                Fragment fragment = (ThemePreviewFragment) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$this_apply");
                Intent intent7 = new Intent("android.intent.action.VIEW");
                // Type 4: owner.item must be a PexelsModel. Its url is opened through
                // whatever activity handles ACTION_VIEW.
                intent7.setData(Uri.parse(((PexelsModel) owner.item).getUrl()));
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // view intent.
                fragment.startActivity(intent7);
                break;
            }
            case 5: {
                ThemePreviewFragment fragment = (ThemePreviewFragment) component;
                ThemePreviewBinding binding = (ThemePreviewBinding) argument;
                int defaultPage = ThemePreviewFragment.DEFAULT_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                // Logs the click to Firebase Analytics with no parameters, then runs
                // PreviewLogEffect on a new IO-dispatcher scope so the log line is written off the
                // main thread.
                com.google.firebase.analytics.AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent("scPreview_EnableKeyboard_CLICK", null);
                app.view.ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), new PreviewLogEffect("scPreview_EnableKeyboard_CLICK", null, null));
                // Enabling happens after both log calls. The SetupCallback of type 6 receives the
                // binding and fragment for whatever runs when enabling finishes.
                KeyboardEnabler.INSTANCE.enable(fragment, new SetupCallback(6, binding, fragment));
                break;
            }
            case 6: {
                RatingScoreEvent ratingEvent = (RatingScoreEvent) component;
                KeyboardModel model = (KeyboardModel) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingEvent, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                PreviewListener listener = ratingEvent.listener;
                // Calling getClass on a null listener throws NullPointerException, so a missing
                // listener fails before any work starts.
                listener.getClass();
                ThemePreviewFragment themePreviewFragment = listener.fragment;
                FragmentActivity activity = themePreviewFragment.getActivity();
                // Without an attached activity the tap does nothing.
                if (activity != null) {
                    ApplyThemeAction action = new ApplyThemeAction(activity, model, themePreviewFragment, 2);
                    // If the model's files already exist, the theme is applied at once and action
                    // runs.
                    if (ImageUtils.modelFileExists(model)) {
                        MutableStateFlow scope = AppPreferences.INSTANCE.getCurrentKeyboardModel();
                        ThemeApplier.apply(model);
                        action.invoke();
                    } else {
                        // Otherwise the host activity must be a MainActivity. It gets
                        // setDialogVisible(true, false), and refreshKeyboard receives error and
                        // progress callbacks plus an ApplyThemeAction that wraps action.
                        MainActivity activity2 = (MainActivity) themePreviewFragment.getActivity();
                        if (activity2 != null) {
                            int requestCode = MainActivity.requestCode;
                            activity2.setDialogVisible(true, false);
                        }
                        ((ActivityViewModel) themePreviewFragment.activityViewModel.getValue()).refreshKeyboard(model, true,
                                new PreviewCallback(themePreviewFragment, 3), new PreviewErrorCallback(themePreviewFragment, 2),
                                new ApplyThemeAction(themePreviewFragment, model, action, 1));
                    }
                }
                break;
            }
            case 7: {
                RatingScoreEvent ratingEvent = (RatingScoreEvent) component;
                GiphyModel model = (GiphyModel) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingEvent, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                PreviewListener listener = ratingEvent.listener;
                listener.getClass();
                ThemePreviewFragment themePreviewFragment = listener.fragment;
                // Same guard as case 6: nothing happens unless the fragment has an activity.
                FragmentActivity activity = themePreviewFragment.getActivity();
                if (activity != null) {
                    ApplyThemeAction onPendingDialogClose = new ApplyThemeAction(activity, themePreviewFragment, model, 3);
                    MainActivity activity2 = (MainActivity) themePreviewFragment.getActivity();
                    if (activity2 != null) {
                        int requestCode = MainActivity.requestCode;
                        activity2.setDialogVisible(true, false);
                    }
                    Context cachedContext = themePreviewFragment.getContext();
                    // loadGiphy starts only when the fragment still has a Context. The dialog call
                    // above has already run either way.
                    if (cachedContext != null) {
                        ((ActivityViewModel) themePreviewFragment.activityViewModel.getValue()).loadGiphy(model, cachedContext,
                                new PreviewErrorCallback(themePreviewFragment, 3),
                                new PreviewResultCallback(themePreviewFragment, onPendingDialogClose, 0));
                    }
                }
                break;
            }
            case 8: {
                RatingScoreEvent ratingEvent = (RatingScoreEvent) component;
                PexelsModel model = (PexelsModel) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingEvent, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$model");
                PreviewListener listener = ratingEvent.listener;
                listener.getClass();
                ThemePreviewFragment themePreviewFragment = listener.fragment;
                FragmentActivity activity = themePreviewFragment.getActivity();
                if (activity != null) {
                    // Mirrors case 7 for a Pexels item. Here the Context is only checked and is
                    // not passed to loadPexels.
                    ApplyThemeAction onPendingDialogClose = new ApplyThemeAction(activity, model, themePreviewFragment, 4);
                    MainActivity activity2 = (MainActivity) themePreviewFragment.getActivity();
                    if (activity2 != null) {
                        int requestCode = MainActivity.requestCode;
                        activity2.setDialogVisible(true, false);
                    }
                    if (themePreviewFragment.getContext() != null) {
                        ((ActivityViewModel) themePreviewFragment.activityViewModel.getValue()).loadPexels(model,
                                new PreviewErrorCallback(themePreviewFragment, 4),
                                new PreviewResultCallback(themePreviewFragment, onPendingDialogClose, 1));
                    }
                }
                break;
            }
            case 9: {
                // component is not used, but it must be non-null or requireNonNull throws
                // NullPointerException.
                java.util.Objects.requireNonNull(component);
                PopupDialog popupDialog = (PopupDialog) argument;
                int state = PopupDialog.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupDialog, "this$0");
                // An outside tap dismisses only when the popup's options allow it; otherwise the
                // popup stays open.
                if (popupDialog.options.dismissOnOutsideClick) {
                    popupDialog.dismiss();
                }
                break;
            }
            case 10: {
                PopupAction popupAction = (PopupAction) component;
                PopupDialog popupDialog = (PopupDialog) argument;
                int state = PopupDialog.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupDialog, "this$0");
                // An absent action is skipped. A present one gets the clicked view, which must be
                // non-null, before any dismissal, so its handler runs while the popup is still
                // showing.
                if (popupAction != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(v);
                    popupAction.onClick.invoke(v);
                }
                if (popupDialog.options.dismissOnActionClick) {
                    popupDialog.dismiss();
                }
                break;
            }
            case 11: {
                Context context = (Context) component;
                BaseItemController controller = (ItemController) argument;
                kotlin.reflect.KProperty[] properties = ItemController.$$delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                // Opens the controller's item by its id, using the Context held in component.
                OpenItemKt.openItem(context, controller.item.getId());
                break;
            }
            default: {
                DialogController dialogController = (DialogController) component;
                AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogController, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // The listener must be an InAppUpdateHolder, or the cast throws
                // ClassCastException. When it is null, the update and logging are skipped.
                InAppUpdateHolder inAppUpdateHolder = (InAppUpdateHolder) dialogController.listener;
                if (inAppUpdateHolder != null) {
                    com.google.android.play.core.appupdate.AppUpdateManager updateManager = (com.google.android.play.core.appupdate.AppUpdateManager) inAppUpdateHolder.inAppUpdate.appUpdateManager;
                    // Play Core completeUpdate(): fails with InstallException(-9) when the install service is missing.
                    // No install service: the failure is logged under tag "PlayCore" only when
                    // error level is loggable, and a failed Task is built.
                    updateManager.completeUpdate();
                    // The event is logged right after completeUpdate is called; the Task it
                    // returns is not observed, so logging does not wait for the update to
                    // complete.
                    EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
                    com.google.firebase.analytics.AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent("hk_app_update_install_click)", null);
                    app.view.ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), new NoticeLogCoroutine("hk_app_update_install_click)", null, null));
                }
                // The bottom sheet is dismissed on every path through this branch, whether or not
                // a listener was present.
                dialog.dismiss();
                break;
            }
        }
    }
}
