/*
 * Wraps one finished HTTP call as a response object. The constructor copies the status, protocol
 * version, request and response times, headers, call context and body out of the raw response data
 * a single time. Each getter then returns its stored field. The body is kept only when it is a
 * byte read channel, so getContent never returns null.
 */
package app.http.pipeline;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpResponseData;
import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.GMTDate;
import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.CoroutineContext;

public final class DefaultHttpResponse extends HttpResponseBase {
    public final HttpClientCall call;
    public final CoroutineContext coroutineContext;
    public final HttpStatusCode status;
    public final HttpProtocolVersion version;
    public final GMTDate requestTime;
    public final GMTDate responseTime;
    public final ByteReadChannel content;
    public final Headers headers;

    public DefaultHttpResponse(HttpClientCall call, HttpResponseData data) {
        this.call = call;
        // The call context from the response data also serves as this response's coroutine scope
        // context, so coroutines launched in the response scope run there.
        this.coroutineContext = data.getCallContext();
        this.status = data.getStatusCode();
        this.version = data.getVersion();
        this.requestTime = data.getRequestTime();
        this.responseTime = data.getResponseTime();
        // A body of any other type, or no body at all, is dropped here. The instanceof test turns
        // it into null, and the null branch below puts the library's empty channel in its place,
        // so anyone reading getContent gets zero bytes instead of a null.
        Object obj = data.getBody();
        if (!(obj instanceof ByteReadChannel)) {
            obj = null;
        }
        ByteReadChannel ch = (ByteReadChannel) obj;
        if (ch == null) {
            ch = ByteReadChannel.Companion.getEmpty();
        }
        this.content = ch;
        this.headers = data.getHeaders();
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    public final ByteReadChannel getContent() {
        return this.content;
    }

    @Override
    public final GMTDate getRequestTime() {
        return this.requestTime;
    }

    @Override
    public final GMTDate getResponseTime() {
        return this.responseTime;
    }

    @Override
    public final HttpStatusCode getStatus() {
        return this.status;
    }

    @Override
    public final HttpProtocolVersion getVersion() {
        return this.version;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
