/*
 * Reacts to switch toggles on the keyboard settings screens, with the branch fixed by kind at
 * construction. Kinds 0 to 5 follow one sequence: send a Firebase Analytics event carrying the new
 * state as the string parameter isChecked, launch a log coroutine on a new IO-dispatcher scope,
 * write the matching AppPreferences flag, then refresh the running KeyboardIMEV2. Kinds 3 to 5
 * reuse the events and preferences of 0 to 2 but launch the LogChecked coroutines. Kind 6 and
 * every other value only set a popup option on HakiDebugger, with no analytics and no keyboard
 * refresh.
 */
package app.brarolin.listeners;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.firebase.analytics.AnalyticsKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norletor.phonekeyboard.presentation.brarolin.BraroLinFragment;
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import app.image.AppPreferences;

import kotlinx.coroutines.Dispatchers;

import app.view.ViewScopes;

import app.talralix.HakiDebugger;


import json.JsonHolder;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;

import ime.ImeServiceHolder;

import app.settings.LogCheckedErrorCoroutine;
import app.settings.LogCheckedFlagCoroutine;
import app.settings.LogCheckedStateCoroutine;
import settings.SettingsFragment;

public final class BraroLinSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // 0-2: BraroLinFragment switches, 3-5: SettingsConstants switches, 6 and above: DebugSettings toggles
    public final int kind;

    public BraroLinSwitchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The default branch catches every kind other than 0 to 6, including negatives, so an
        // unexpected kind toggles the inline popup setting.
        switch (kind) {
            case 0: {
                int flags = BraroLinFragment.flags;
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                // Analytics is fetched on each toggle. The bundle carries the state as text, not
                // as a boolean, so switching on sends isChecked with the value "true".
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE);
                Bundle bundle = new Bundle();
                String value = String.valueOf(isChecked);
                bundle.putString("isChecked", value);
                analytics.logEvent("scSettingKeyboard_SwSpecialCharacters", bundle);
                // FlaggedEventTracker gets the same event name and state with a null throwable, so
                // its log line mirrors the analytics event. A fresh CoroutineScope is created on
                // every toggle.
                ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new FlaggedEventTracker("scSettingKeyboard_SwSpecialCharacters", null, null, isChecked));
                // properties[0] is the KProperty handed to the specialCharacters delegate. The
                // index and the delegate must stay paired, and kind 3 uses the same pair.
                KProperty property = AppPreferences.properties[0];
                AppPreferences.specialCharacters.setValue(property, isChecked);
                KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                // currentService() is cast to KeyboardIMEV2, and a service of another type would
                // fail the cast with ClassCastException. When it returns null, the preference is
                // still stored but nothing is refreshed.
                KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                if (ime != null) {
                    // refreshKeyboard is reached only after setValue has returned.
                    ime.refreshKeyboard();
                }
                return;
            }
            // The show-number switch runs the same sequence as kind 0, using properties[7] with
            // showNumber and logging through FlaggedEventLogger.
            case 1: {
                int flags = BraroLinFragment.flags;
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE);
                Bundle bundle = new Bundle();
                String value = String.valueOf(isChecked);
                bundle.putString("isChecked", value);
                analytics.logEvent("scSettingKeyboard_SwShowNumber", bundle);
                ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new FlaggedEventLogger("scSettingKeyboard_SwShowNumber", null, null, isChecked));
                KProperty property = AppPreferences.properties[7];
                AppPreferences.showNumber.setValue(property, isChecked);
                KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                if (ime != null) {
                    ime.refreshKeyboard();
                }
                return;
            }
            // The show-menu switch uses properties[9] with showMenu and logs through
            // FlaggedEventReporter.
            case 2: {
                int flags = BraroLinFragment.flags;
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE);
                Bundle bundle = new Bundle();
                String value = String.valueOf(isChecked);
                bundle.putString("isChecked", value);
                analytics.logEvent("scSettingKeyboard_SwShowMenu", bundle);
                ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new FlaggedEventReporter("scSettingKeyboard_SwShowMenu", null, null, isChecked));
                KProperty property = AppPreferences.properties[9];
                AppPreferences.showMenu.setValue(property, isChecked);
                KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                if (ime != null) {
                    ime.refreshKeyboard();
                }
                return;
            }
            // The static read is SettingsFragment.CLASS_INIT instead of BraroLinFragment.flags.
            // The event and preference match kind 0, and LogCheckedErrorCoroutine does the
            // logging.
            case 3: {
                int flags = SettingsFragment.CLASS_INIT;
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE);
                Bundle bundle = new Bundle();
                String value = String.valueOf(isChecked);
                bundle.putString("isChecked", value);
                analytics.logEvent("scSettingKeyboard_SwSpecialCharacters", bundle);
                ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new LogCheckedErrorCoroutine("scSettingKeyboard_SwSpecialCharacters", null, null, isChecked));
                KProperty property = AppPreferences.properties[0];
                AppPreferences.specialCharacters.setValue(property, isChecked);
                KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                if (ime != null) {
                    ime.refreshKeyboard();
                }
                return;
            }
            // Mirrors kind 1, logging through LogCheckedFlagCoroutine.
            case 4: {
                int flags = SettingsFragment.CLASS_INIT;
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE);
                Bundle bundle = new Bundle();
                String value = String.valueOf(isChecked);
                bundle.putString("isChecked", value);
                analytics.logEvent("scSettingKeyboard_SwShowNumber", bundle);
                ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new LogCheckedFlagCoroutine("scSettingKeyboard_SwShowNumber", null, null, isChecked));
                KProperty property = AppPreferences.properties[7];
                AppPreferences.showNumber.setValue(property, isChecked);
                KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                if (ime != null) {
                    ime.refreshKeyboard();
                }
                return;
            }
            // Mirrors kind 2, logging through LogCheckedStateCoroutine.
            case 5: {
                int flags = SettingsFragment.CLASS_INIT;
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE);
                Bundle bundle = new Bundle();
                String value = String.valueOf(isChecked);
                bundle.putString("isChecked", value);
                analytics.logEvent("scSettingKeyboard_SwShowMenu", bundle);
                ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new LogCheckedStateCoroutine("scSettingKeyboard_SwShowMenu", null, null, isChecked));
                KProperty property = AppPreferences.properties[9];
                AppPreferences.showMenu.setValue(property, isChecked);
                KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                if (ime != null) {
                    ime.refreshKeyboard();
                }
                return;
            }
            // Kind 6 only passes the new state to HakiDebugger.setPopupFullscreen. No analytics
            // event, log coroutine or keyboard refresh follows.
            case 6: {
                HakiDebugger settings = HakiDebugger.INSTANCE;
                Boolean value = isChecked;
                settings.setPopupFullscreen(value);
                return;
            }
            // Any kind outside 0 to 6 lands here and sets the inline popup option the same way.
            default: {
                HakiDebugger settings = HakiDebugger.INSTANCE;
                Boolean value = isChecked;
                settings.setPopupInline(value);
                return;
            }
        }
    }
}
