package app.network;

import io.ktor.utils.io.e0_2;
import io.ktor.utils.io.i0_2;

import app.http.pipeline.HttpResponseBase;

import app.http.ProtocolVersion;
import app.http.ResponseHeaders;
import app.http.StatusCode;

import app.context.ExecutionContext;

import app.client.ClientCall;

import app.date.Timestamp;

/**
 * Response that forwards headers, times, version and status to delegate. The request and body
 * channel are replaced by the ones given here.
 */
public final class DelegatingCall extends HttpResponseBase {
    public final ClientCall call;
    public final i0_2 channel;
    public final HttpResponseBase delegate;
    public final ExecutionContext context;

    public DelegatingCall(CallWrapper callWrapper, e0_2 channel, HttpResponseBase httpResponseBase) {
        this.call = callWrapper;
        this.channel = channel;
        this.delegate = httpResponseBase;
        // The coroutine context is captured once at construction and is not read from the delegate
        // again.
        this.context = httpResponseBase.getCoroutineContext();
    }

    @Override
    public final ResponseHeaders getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public final ClientCall getRequest() {
        return this.call;
    }

    @Override
    public final i0_2 getContent() {
        return this.channel;
    }

    @Override
    public final Timestamp getRequestTime() {
        return this.delegate.getRequestTime();
    }

    @Override
    public final Timestamp getResponseTime() {
        return this.delegate.getResponseTime();
    }

    @Override
    public final ProtocolVersion getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public final StatusCode getStatus() {
        return this.delegate.getStatus();
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.context;
    }
}
