/*
 * Sets out what each response in this package exposes: the call, the body channel, the request and
 * response times, the status and the protocol version. Because it is also a coroutine scope,
 * subclasses supply a context as well.
 */
package app.http.pipeline;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.GMTDate;
import io.ktor.utils.io.ByteReadChannel;

import kotlinx.coroutines.CoroutineScope;

public abstract class HttpResponseBase implements HttpMessage, CoroutineScope {

    @Override
    public final String toString() {
        // The label places the request URL and then the status, separated by a comma, inside
        // HttpResponse[...].
        return "HttpResponse[" + getCall().getRequest().getUrl() + ", " + getStatus() + "]";
    }

    public abstract HttpClientCall getCall();
    public abstract ByteReadChannel getContent();
    public abstract GMTDate getRequestTime();
    public abstract GMTDate getResponseTime();
    public abstract HttpStatusCode getStatus();
    public abstract HttpProtocolVersion getVersion();
}
