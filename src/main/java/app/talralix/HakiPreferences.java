/*
 * Declares the remotely configurable settings of the Haki ad layer as static RemotePreference
 * fields of one store named haki_preferences. The static block builds the store first and then
 * each preference from it with a key, a default value and an optional fourth argument. Touching
 * any field of the class therefore runs the whole block once and creates them all. Plain settings
 * cover timing durations, a border colour and on/off flags for ad factories, preloading and
 * reloading. Three structured settings hold ad activation, ad network configuration and app update
 * configuration objects.
 */
package app.talralix;

import dev.norletor.haki.ads.base.Network;
import dev.norletor.haki.controller.dto.AdManagerActivate;
import dev.norletor.haki.controller.dto.AdManagerConfig;
import dev.norletor.haki.controller.dto.AppUpdateConfig;

import java.util.ArrayList;
import java.util.List;

import app.elrelia.RemotePreference;
import app.elrelia.RemotePreferenceStore;

import kotlin.time.DurationUnit;
import app.time.DurationUtils;

import kotlin.time.DurationKt;

/**
 * The constructor only passes the store name on to RemotePreferenceStore; the static block creates
 * one store with haki_preferences and exposes it through the preferences field.
 */
public final class HakiPreferences extends RemotePreferenceStore {
    public HakiPreferences(String str) {
        super(str);
    }

    /**
     * adsActivate, adsConfig and appUpdateConfig are typed by their DTO classes; each holds a
     * whole configuration object rather than a single flag.
     */
    public static final RemotePreference<AdManagerActivate> adsActivate;
    public static final RemotePreference<AdManagerConfig> adsConfig;
    public static final RemotePreference<AppUpdateConfig> appUpdateConfig;
    /**
     * Fields without a type argument still hold the type of the default given in the static block:
     * Boolean for the flags, String for the colour and Long for the lock and fallback timeouts.
     */
    public static final RemotePreference appUpdatePlugin;
    public static final RemotePreference factoryUsingFallback;
    public static final RemotePreference factoryUsingFullscreenLocker;
    public static final RemotePreference factoryUsingFullscreenPreloader;
    public static final RemotePreference factoryUsingFullscreenStrategy;
    public static final RemotePreference factoryUsingInlineCustomizer;
    public static final RemotePreference factoryUsingInlinePreloader;
    public static final RemotePreference factoryUsingInlineRefresher;
    public static final RemotePreference factoryUsingPolicyDetector;
    public static final RemotePreference fullscreenFallbackTimeout;
    public static final RemotePreference fullscreenLockTimeout;
    public static final RemotePreference<Long> fullscreenTimebase;
    public static final RemotePreference<Long> fullscreenTimebaseDecayMax;
    public static final RemotePreference<Long> fullscreenTimeout;
    public static final RemotePreference inlineBorderColor;
    public static final RemotePreference<Long> inlineTimeout;
    /**
     * The single store instance passed as the first argument to every preference built in the
     * static block.
     */
    public static final HakiPreferences preferences;
    public static final RemotePreference preloadAppOpen;
    public static final RemotePreference preloadBanner;
    public static final RemotePreference preloadBannerCollapsible;
    public static final RemotePreference preloadBannerRectangle;
    public static final RemotePreference preloadInterstitial;
    public static final RemotePreference preloadNative;
    public static final RemotePreference preloadRewarded;
    public static final RemotePreference preloadRewardedInterstitial;
    public static final RemotePreference reloadAppOpen;
    public static final RemotePreference reloadBanner;
    public static final RemotePreference reloadBannerRectangle;
    public static final RemotePreference reloadInterstitial;
    public static final RemotePreference reloadNative;
    public static final RemotePreference reloadNativeFlag;
    public static final RemotePreference reloadRewarded;
    public static final RemotePreference reloadRewardedInterstitial;
    public static final RemotePreference<List<String>> testDeviceIds;

    static {
        // Built and published before every other preference, because each later constructor call
        // reads the preferences field; the first one uses the local reference instead, which is
        // the same object.
        HakiPreferences hakiPreferences = new HakiPreferences("haki_preferences");
        preferences = hakiPreferences;

        ArrayList<Object> arrayList = new ArrayList<>();
        // The default is an empty list, so until a stored or remote value exists the id list has
        // no entries.
        RemotePreference remotePreference = new RemotePreference(hakiPreferences, "haki_test_device_ids", arrayList, null);
        testDeviceIds = remotePreference;

        int initMarker = DurationUtils.initMarker;
        // Each duration default is a Kotlin Duration converted by DurationUtils.toMillis into the
        // Long the preference stores; here that Duration is 15 seconds.
        Long millis = DurationUtils.toMillis(DurationKt.toDuration(15, DurationUnit.SECONDS));
        RemotePreference remotePreference2 = new RemotePreference(preferences, "haki_fullscreen_timebase", millis, null);
        fullscreenTimebase = remotePreference2;

        // Two minutes, eight times the 15-second timebase default.
        Long millis2 = DurationUtils.toMillis(DurationKt.toDuration(2, DurationUnit.MINUTES));
        RemotePreference remotePreference3 = new RemotePreference(preferences, "haki_fullscreen_timebase_decay_max", millis2, null);
        fullscreenTimebaseDecayMax = remotePreference3;

        // One minute for the fullscreen lock timeout, double the 30-second fullscreen timeout
        // below.
        Long millis3 = DurationUtils.toMillis(DurationKt.toDuration(1, DurationUnit.MINUTES));
        RemotePreference remotePreference4 = new RemotePreference(preferences, "haki_fullscreen_lock_timeout", millis3, null);
        fullscreenLockTimeout = remotePreference4;

        // Thirty seconds for the fullscreen timeout, against ten seconds for the inline timeout
        // further down.
        Long millis4 = DurationUtils.toMillis(DurationKt.toDuration(30, DurationUnit.SECONDS));
        RemotePreference remotePreference5 = new RemotePreference(preferences, "haki_fullscreen_timeout", millis4, null);
        fullscreenTimeout = remotePreference5;

        // Twenty seconds, shorter than the 30-second fullscreen timeout and twice the 10-second
        // inline timeout.
        Long millis5 = DurationUtils.toMillis(DurationKt.toDuration(20, DurationUnit.SECONDS));
        RemotePreference remotePreference6 = new RemotePreference(preferences, "haki_fullscreen_fallback_timeout", millis5, null);
        fullscreenFallbackTimeout = remotePreference6;

        // Kept as a String rather than a parsed colour; the default is an eight-digit hex string
        // in which every digit is zero.
        RemotePreference remotePreference7 = new RemotePreference(preferences, "haki_inline_border_color", "#00000000", null);
        inlineBorderColor = remotePreference7;

        Long millis6 = DurationUtils.toMillis(DurationKt.toDuration(10, DurationUnit.SECONDS));
        RemotePreference remotePreference8 = new RemotePreference(preferences, "haki_inline_timeout", millis6, null);
        inlineTimeout = remotePreference8;

        AdManagerActivate adManagerActivate = new AdManagerActivate();
        // The three structured preferences take a ConfigSelector.Companion object as the fourth
        // argument where the plain ones pass null; their defaults are freshly constructed objects.
        RemotePreference remotePreference9 = new RemotePreference(preferences, "haki_ads_activate", adManagerActivate, ConfigSelector.Companion.getACTIVATE_FINDER());
        adsActivate = remotePreference9;

        // The default ad configuration names Network.ADMOB and leaves its other three constructor
        // arguments null.
        AdManagerConfig adManagerConfig = new AdManagerConfig(Network.ADMOB, null, null, null);
        RemotePreference remotePreference10 = new RemotePreference(preferences, "haki_ads_config", adManagerConfig, ConfigSelector.Companion.getMEDIATION_SETTER());
        adsConfig = remotePreference10;

        // The app update plugin is off by default, while its configuration still gets a default
        // object below.
        RemotePreference remotePreference11 = new RemotePreference(preferences, "haki_app_update_plugin", Boolean.FALSE, null);
        appUpdatePlugin = remotePreference11;

        // A default AppUpdateConfig built with its no-argument constructor; its field values are
        // decided inside that class.
        AppUpdateConfig appUpdateConfig2 = new AppUpdateConfig();
        RemotePreference remotePreference12 = new RemotePreference(preferences, "haki_app_update_config", appUpdateConfig2, ConfigSelector.Companion.getAPP_UPDATE_FINDER());
        appUpdateConfig = remotePreference12;

        // Every factory_using flag from here through the inline customizer defaults to TRUE.
        RemotePreference remotePreference13 = new RemotePreference(preferences, "haki_factory_using_fallback", Boolean.TRUE, null);
        factoryUsingFallback = remotePreference13;

        RemotePreference remotePreference14 = new RemotePreference(preferences, "haki_factory_using_policy_detector", Boolean.TRUE, null);
        factoryUsingPolicyDetector = remotePreference14;

        RemotePreference remotePreference15 = new RemotePreference(preferences, "haki_factory_using_fullscreen_preloader", Boolean.TRUE, null);
        factoryUsingFullscreenPreloader = remotePreference15;

        RemotePreference remotePreference16 = new RemotePreference(preferences, "haki_factory_using_fullscreen_locker", Boolean.TRUE, null);
        factoryUsingFullscreenLocker = remotePreference16;

        RemotePreference remotePreference17 = new RemotePreference(preferences, "haki_factory_using_fullscreen_strategy", Boolean.TRUE, null);
        factoryUsingFullscreenStrategy = remotePreference17;

        RemotePreference remotePreference18 = new RemotePreference(preferences, "haki_factory_using_inline_preloader", Boolean.TRUE, null);
        factoryUsingInlinePreloader = remotePreference18;

        RemotePreference remotePreference19 = new RemotePreference(preferences, "haki_factory_using_inline_refresher", Boolean.TRUE, null);
        factoryUsingInlineRefresher = remotePreference19;

        RemotePreference remotePreference20 = new RemotePreference(preferences, "haki_factory_using_inline_customizer", Boolean.TRUE, null);
        factoryUsingInlineCustomizer = remotePreference20;

        // Each of the eight preload flags from here through native defaults to TRUE.
        RemotePreference remotePreference21 = new RemotePreference(preferences, "haki_preload_interstitial", Boolean.TRUE, null);
        preloadInterstitial = remotePreference21;

        RemotePreference remotePreference22 = new RemotePreference(preferences, "haki_preload_app_open", Boolean.TRUE, null);
        preloadAppOpen = remotePreference22;

        RemotePreference remotePreference23 = new RemotePreference(preferences, "haki_preload_rewarded", Boolean.TRUE, null);
        preloadRewarded = remotePreference23;

        RemotePreference remotePreference24 = new RemotePreference(preferences, "haki_preload_rewarded_interstitial", Boolean.TRUE, null);
        preloadRewardedInterstitial = remotePreference24;

        RemotePreference remotePreference25 = new RemotePreference(preferences, "haki_preload_banner", Boolean.TRUE, null);
        preloadBanner = remotePreference25;

        RemotePreference remotePreference26 = new RemotePreference(preferences, "haki_preload_banner_collapsible", Boolean.TRUE, null);
        preloadBannerCollapsible = remotePreference26;

        RemotePreference remotePreference27 = new RemotePreference(preferences, "haki_preload_banner_rectangle", Boolean.TRUE, null);
        preloadBannerRectangle = remotePreference27;

        RemotePreference remotePreference28 = new RemotePreference(preferences, "haki_preload_native", Boolean.TRUE, null);
        preloadNative = remotePreference28;

        // Reload defaults differ by format: interstitial, app open and native default to TRUE,
        // while rewarded, rewarded interstitial and the banner variants default to FALSE.
        RemotePreference remotePreference29 = new RemotePreference(preferences, "haki_reload_interstitial", Boolean.TRUE, null);
        reloadInterstitial = remotePreference29;

        RemotePreference remotePreference30 = new RemotePreference(preferences, "haki_reload_app_open", Boolean.TRUE, null);
        reloadAppOpen = remotePreference30;

        RemotePreference remotePreference31 = new RemotePreference(preferences, "haki_reload_rewarded", Boolean.FALSE, null);
        reloadRewarded = remotePreference31;

        RemotePreference remotePreference32 = new RemotePreference(preferences, "haki_reload_rewarded_interstitial", Boolean.FALSE, null);
        reloadRewardedInterstitial = remotePreference32;

        RemotePreference remotePreference33 = new RemotePreference(preferences, "haki_reload_banner", Boolean.FALSE, null);
        reloadBanner = remotePreference33;

        RemotePreference remotePreference34 = new RemotePreference(preferences, "haki_reload_banner_collapsible", Boolean.FALSE, null);
        RemotePreference remotePreference35 = new RemotePreference(preferences, "haki_reload_banner_rectangle", Boolean.FALSE, null);
        reloadBannerRectangle = remotePreference35;

        RemotePreference remotePreference36 = new RemotePreference(preferences, "haki_reload_native", Boolean.TRUE, null);
        reloadNative = remotePreference36;

        RemotePreference remotePreference37 = new RemotePreference(preferences, "haki_reload_native", Boolean.TRUE, null);
        reloadNativeFlag = remotePreference37;
    }
}
