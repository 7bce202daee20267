/*
 * All of the real work happens in onInstallReferrerSetupFinished. On success it reads the referrer
 * string and sends it to three places: a Firebase analytics event, a background logging coroutine
 * and the preference store. It also sets organic and paid flags from substrings of that string. A
 * lost connection is only logged.
 */
package app.lifecycle;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.firebase.Firebase;
import app.firebase.Analytics;
import app.talralix.HakiPreferences2;
import app.json.JsonHolder;
import app.util.StringUtils;
import app.view.ViewScopes;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import dev.norletor.haki.exception.HakiRemoteException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

/**
 * Receives the install referrer connection result, records it in analytics and preferences, then
 * closes the connection and resumes the waiting coroutine with Unit, or with what failed.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient installReferrerClient;
    /**
     * The coroutine waiting for setup to finish. It is resumed with Unit on the normal path, or
     * with a failure result from the outer catch.
     */
    public final CancellableContinuation continuation;

    public InstallReferrerListener(InstallReferrerClient installReferrerClient, CancellableContinuationImpl continuation) {
        this.installReferrerClient = installReferrerClient;
        this.continuation = continuation;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // A disconnect only logs. It neither resumes the continuation nor reconnects.
        Timber.Forest.d("InstallReferrerPlugin discontected");
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        try {
            InstallReferrerClient installReferrerClient = this.installReferrerClient;
            // Only response code 0 reads the referrer. Any other code records nothing and still
            // ends the connection and resumes with Unit.
            if (responseCode == 0) {
                try {
                    ReferrerDetails response = installReferrerClient.getInstallReferrer();
                    JsonHolder jsonHolder = JsonHolder.instance;
                    FirebaseAnalytics analytics = Analytics.getInstance();
                    Bundle bundle = new Bundle();
                    String referrerValue = response.getInstallReferrer();
                    // A null referrer string fails this check. The exception then reaches the
                    // outer catch, which ends the connection and resumes with that failure.
                    Intrinsics.checkNotNullExpressionValue(referrerValue, "response.installReferrer");
                    bundle.putString("hk_referrer_url", referrerValue);
                    analytics.logEvent("hk_install_referrer", bundle);
                    // The launch returns at once. The logger coroutine runs on the default
                    // dispatcher, and nothing waits for it before the continuation is resumed.
                    ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new InstallReferrerLogger("hk_install_referrer", null, null, response));
                    HakiPreferences2 prefs = HakiPreferences2.instance;
                    Boolean valueOf = Boolean.TRUE;
                    KProperty prop0 = HakiPreferences2.delegates[0];
                    // Storing true here is what makes LifecyclePlugin skip starting the referrer
                    // work at later application starts.
                    prefs.setInstallReferrerStarted(valueOf);
                    String referrerUrl = response.getInstallReferrer();
                    prop0 = HakiPreferences2.delegates[1];
                    prefs.setInstallReferrerUrl(referrerUrl);

                    String referrerUrl1 = response.getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(referrerUrl1, "onInstallReferrerSetupFinished$lambda$2$lambda$1");

                    // This is a case-insensitive substring match, so a referrer such as
                    // utm_medium=Organic sets the organic flag. These flags are only ever set to
                    // true here and are never cleared.
                    boolean containsIgnoreCase = StringsKt.contains(referrerUrl1, "organic", true);
                    if (containsIgnoreCase) {
                        KProperty prop1 = HakiPreferences2.delegates[3];
                        prefs.setUserIsOrganic(valueOf);
                    }

                    // This check is independent of the organic one, so a referrer that holds both
                    // organic and gclid sets both flags.
                    boolean containsIgnoreCase2 = StringsKt.contains(referrerUrl1, "gclid", true);
                    if (containsIgnoreCase2) {
                        KProperty prop2 = HakiPreferences2.delegates[4];
                        prefs.setUserIsPaid(valueOf);
                    }
                } catch (DeadObjectException doe) {
                    Firebase bund = Firebase.INSTANCE;
                    HakiRemoteException remEx = new HakiRemoteException("DeadObjectException failed " + doe.getMessage());
                    StringUtils.logEvent(Analytics.getInstance(), "hk_install_referrer_failed");
                    ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                            new GenericLogger("hk_install_referrer_failed", remEx, null));
                }
            }
            // Any throwable other than DeadObjectException goes to the catch below, which closes
            // too and resumes the waiting coroutine with it.
            installReferrerClient.endConnection();
            Unit unit = Unit.INSTANCE;
            this.continuation.resumeWith(unit);
        } catch (Throwable thrown) {
            this.installReferrerClient.endConnection();
            this.continuation.resumeWith(ResultKt.createFailure(thrown));
        }
    }
}
