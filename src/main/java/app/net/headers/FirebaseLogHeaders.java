package app.net.headers;

import app.callbacks.ValueMarshaller;

import metadata.Marshallers;
import metadata.MetadataKey;

/**
 * Creates the Firebase client metadata header keys.
 */
public final class FirebaseLogHeaders {
    static {
        // All three Firebase header keys are created with the same text marshaller for their
        // values.
        ValueMarshaller INSTANCE = Marshallers.TEXT_MARSHALLER;
        MetadataKey.create("x-firebase-client-log-type", INSTANCE);
        MetadataKey.create("x-firebase-client", INSTANCE);
        MetadataKey.create("x-firebase-gmpid", INSTANCE);
    }
}
