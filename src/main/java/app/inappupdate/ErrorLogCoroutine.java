/*
 * Logs a message together with an exception's text and optionally reports a throwable. invoke
 * creates a fresh copy through create and runs invokeSuspend at once with Unit. invokeSuspend
 * stores the exception's localized message under the error key and builds the line as the message,
 * a space and the Bundle as JSON. It writes that line to Timber at info level and to
 * CrashReporter.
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

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

final
public
class ErrorLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String message;
	public final Exception exception;
	public final Throwable throwable;

	public ErrorLogCoroutine(final String message, final Throwable throwable, final Continuation continuation, final Exception exception) {
		super(2, continuation);
		this.message = message;
		this.exception = exception;
		this.throwable = throwable;
	}

	@Override
	public
	Continuation create(final Object o, final Continuation completion) {
		return new ErrorLogCoroutine(this.message, this.throwable, completion, this.exception);
	}

	@Override
	public final Object invoke(final Object o, final Object o1) {
		final Continuation create = create(o, (Continuation) o1);
		final ErrorLogCoroutine errorLogCoroutine = (ErrorLogCoroutine) create;
		final Unit unit = Unit.INSTANCE;
		errorLogCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public
	Object invokeSuspend(final Object o) {
		final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed Result before any logging happens.
		ResultKt.throwOnFailure(o);
		final CrashReporter instance = CrashReporter.getInstance();
		final Firebase bundle = Firebase.INSTANCE;
		final Bundle bundle2 = new Bundle();
		final StringBuilder sb = new StringBuilder();
		// exception must be non-null, because its localized message is read unconditionally. A
		// null message is stored as an empty string.
		final String localizedMessage = this.exception.getLocalizedMessage();
		String s;
		if (localizedMessage != null)
			s = localizedMessage;
		else s = "";
		bundle2.putString("error", s);
		sb.append(this.message).append(' ');
		String setDebug;
		// This is always true, since the error key was just put, so the JSON is always appended.
		// For example, the message upload failed gives upload failed, a space, then the JSON.
		if (bundle2.size() > 0) {
			final JsonHolder jsonHolder = JsonHolder.INSTANCE;
			setDebug = JsonHolder.serializer.toJson(bundle2);
		}
		else setDebug = "";
		final String string = sb.append(setDebug).toString();
		Timber.Forest.i(string);
		instance.log(string);
		// Reports the throwable directly, to Timber at error level and as a recorded exception in
		// CrashReporter, without going through LogHelper.
		if (this.throwable != null) {
			Timber.Forest.e(this.throwable);
			CrashReporter.getInstance().recordException(this.throwable);
		}
		return Unit.INSTANCE;
	}
}
