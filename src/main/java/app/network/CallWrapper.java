package app.network;

import io.ktor.client.call.HttpClientCall;

import io.ktor.client.HttpClient;

/**
 * Concrete HttpClientCall over a HttpClient that adds nothing to the base class.
 */
public final class CallWrapper extends HttpClientCall {
    public CallWrapper(HttpClient resourceHandle) {
        super(resourceHandle);
    }
}
