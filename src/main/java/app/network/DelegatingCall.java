/*
 * Wraps an existing HttpResponseBase so that a caller sees a different call object and body
 * channel while everything else stays the same. Headers, request and response times, protocol
 * version and status are read from the delegate each time they are asked for. The call, content
 * channel and coroutine context are fixed fields set once in the constructor.
 */
package app.network;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteReadChannel;

import app.http.pipeline.HttpResponseBase;

import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.Headers;
import io.ktor.http.HttpStatusCode;

import kotlin.coroutines.CoroutineContext;

import io.ktor.client.call.HttpClientCall;

import io.ktor.util.date.GMTDate;

public final class DelegatingCall extends HttpResponseBase {
    public final HttpClientCall call;
    public final ByteReadChannel channel;
    public final HttpResponseBase delegate;
    public final CoroutineContext context;

    public DelegatingCall(CallWrapper callWrapper, ByteChannel channel, HttpResponseBase httpResponseBase) {
        this.call = callWrapper;
        this.channel = channel;
        this.delegate = httpResponseBase;
        // Copied once here, so getCoroutineContext returns the delegate's context as it was at
        // construction.
        this.context = httpResponseBase.getCoroutineContext();
    }

    @Override
    public final Headers getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    public final ByteReadChannel getContent() {
        // Returns the channel given to the constructor, not the delegate's own content.
        return this.channel;
    }

    @Override
    public final GMTDate getRequestTime() {
        return this.delegate.getRequestTime();
    }

    @Override
    public final GMTDate getResponseTime() {
        return this.delegate.getResponseTime();
    }

    @Override
    public final HttpProtocolVersion getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public final HttpStatusCode getStatus() {
        return this.delegate.getStatus();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
