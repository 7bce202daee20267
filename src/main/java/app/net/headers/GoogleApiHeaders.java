/*
 * Loading the class sets DEFAULT_INDEX to 0 and builds three gRPC metadata keys for ASCII header
 * values.
 */
package app.net.headers;

import io.grpc.Metadata;


/**
 * Creates the Google API request header keys.
 */
public abstract class GoogleApiHeaders {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_INDEX;

    static
    {
        DEFAULT_INDEX = 0;
        Metadata.AsciiMarshaller instance = Metadata.ASCII_STRING_MARSHALLER;
        Metadata.Key.of("x-goog-api-client", instance);
        Metadata.Key.of("google-cloud-resource-prefix", instance);
        Metadata.Key.of("x-goog-request-params", instance);
    }
}
