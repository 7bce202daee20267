/*
 * Composes one log line from a message and sends it to Timber at info level and to CrashReporter,
 * then hands an optional throwable to LogHelper.logError. invoke builds a fresh instance through
 * create with the given completion and runs invokeSuspend immediately with Unit. The logging
 * therefore completes without suspending, and invoke always returns Unit.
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

import app.logs.LogHelper;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

final public class HookLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String message;
	public final Throwable throwable;

	public HookLogCoroutine(final String message, final Throwable throwable, final Continuation continuation) {
		super(2, continuation);
		this.message = message;
		this.throwable = throwable;
	}

	@Override
	public Continuation create(final Object o, final Continuation completion) {
		return new HookLogCoroutine(this.message, this.throwable, completion);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final Continuation create = this.create(o, (Continuation) o2);
		final HookLogCoroutine hookLogCoroutine = (HookLogCoroutine) create;
		final Unit unit = Unit.INSTANCE;
		hookLogCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public Object invokeSuspend(final Object o) {
		final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failed Result, so nothing is logged in that
		// case.
		ResultKt.throwOnFailure(o);
		final CrashReporter instance = CrashReporter.getInstance();
		final Firebase bundle = Firebase.INSTANCE;
		final Bundle bundle2 = new Bundle();
		final StringBuilder sb = new StringBuilder();
		String setDebug;
		// The Bundle starts empty here. Its JSON form is appended only when appendMessage returns
		// a positive count; otherwise the line holds only what appendMessage wrote.
		if (LogHelper.appendMessage(sb, this.message, ' ', bundle2) > 0) {
			final JsonHolder jsonHolder = JsonHolder.INSTANCE;
			setDebug = JsonHolder.serializer.toJson(bundle2);
		}
		else setDebug = "";
		final String string = sb.append(setDebug).toString();
		Timber.Forest.i(string);
		instance.log(string);
		// Without a throwable only the info line is produced. InstallStateListener creates this
		// coroutine with null here.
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
