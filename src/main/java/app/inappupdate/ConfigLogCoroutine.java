/*
 * Writes one log line that pairs a message with the in-app update configuration, and optionally
 * reports an error. invoke builds a fresh copy through create and runs invokeSuspend at once with
 * Unit, so the work finishes without suspending. invokeSuspend puts the config string into a
 * Bundle and composes the line from the message and that Bundle as JSON. It then sends the line to
 * Timber at info level and to CrashReporter.
 */
package app.inappupdate;

import android.os.Bundle;

import app.analytics.CrashReporter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.google.firebase.Firebase;

import kotlin.jvm.functions.Function2;

import app.json.JsonHolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.logs.LogHelper;

import kotlin.ResultKt;

import dev.norletor.haki.in_app_update.InAppUpdate;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

final
public
class ConfigLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String message;
	public final Throwable throwable;
	public final InAppUpdate inAppUpdate;

	public ConfigLogCoroutine(final String message, final Throwable throwable, final Continuation continuation, final InAppUpdate inAppUpdate) {
		super(2, continuation);
		this.message = message;
		this.throwable = throwable;
		this.inAppUpdate = inAppUpdate;
	}

	@Override
	public
	Continuation create(final Object o, final Continuation completion) {
		return new ConfigLogCoroutine(this.message, this.throwable, completion, this.inAppUpdate);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final Continuation create = create(o, (Continuation) o2);
		final ConfigLogCoroutine configLogCoroutine = (ConfigLogCoroutine) create;
		final Unit unit = Unit.INSTANCE;
		configLogCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public
	Object invokeSuspend(final Object o) {
		final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failed Result, so nothing is logged in that
		// case.
		ResultKt.throwOnFailure(o);
		final CrashReporter instance = CrashReporter.getInstance();
		final Firebase bundle = Firebase.INSTANCE;
		final Bundle bundle2 = new Bundle();
		final String value = this.inAppUpdate.getConfig().toString();
		// Throws if the config's toString returns null, before anything is stored under the config
		// key.
		Intrinsics.checkNotNullParameter(value, "value");
		bundle2.putString("config", value);
		final StringBuilder sb = new StringBuilder();
		String setDebug;
		// The JSON suffix is added only when appendMessage returns a positive count. Otherwise
		// nothing follows what appendMessage wrote.
		if (LogHelper.appendMessage(sb, this.message, ' ', bundle2) > 0) {
			final JsonHolder jsonHolder = JsonHolder.INSTANCE;
			setDebug = JsonHolder.serializer.toJson(bundle2);
		}
		else setDebug = "";
		final String string = sb.append(setDebug).toString();
		Timber.Forest.i(string);
		instance.log(string);
		// A null throwable means the entry is informational only. Otherwise the throwable goes to
		// LogHelper.logError together with Timber.Forest.
		if (this.throwable != null) {
			final Timber.Forest forest = Timber.Forest;
			final Timber.Forest forest2 = forest;
			final Throwable throwable = this.throwable;
			final Throwable t = throwable;
			LogHelper.logError(forest2, t, throwable);
		}
		return Unit.INSTANCE;
	}
}
