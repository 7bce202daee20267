/*
 * Loading the class builds three gRPC metadata keys with the ASCII string marshaller;
 * Metadata.Key.of checks each header name as it is called.
 */
package app.net.headers;

import io.grpc.Metadata;


/**
 * Creates the Firebase client metadata header keys.
 */
public final class FirebaseLogHeaders {
    static {
        Metadata.AsciiMarshaller INSTANCE = Metadata.ASCII_STRING_MARSHALLER;
        Metadata.Key.of("x-firebase-client-log-type", INSTANCE);
        Metadata.Key.of("x-firebase-client", INSTANCE);
        Metadata.Key.of("x-firebase-gmpid", INSTANCE);
    }
}
