/*
 * Lets an HttpClientCall be created directly from an HttpClient, with nothing added.
 */
package app.network;

import io.ktor.client.call.HttpClientCall;

import io.ktor.client.HttpClient;

public final class CallWrapper extends HttpClientCall {
    public CallWrapper(HttpClient resourceHandle) {
        super(resourceHandle);
    }
}
