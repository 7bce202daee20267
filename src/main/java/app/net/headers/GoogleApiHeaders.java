package app.net.headers;

import app.callbacks.ValueMarshaller;

import metadata.Marshallers;
import metadata.MetadataKey;

/**
 * Creates the Google API request header keys.
 */
public abstract class GoogleApiHeaders {
    public static final int DEFAULT_INDEX;

    static
    {
        // Set inside the static initializer, before the three header keys are created; its value
        // is always 0.
        DEFAULT_INDEX = 0;
        ValueMarshaller instance = Marshallers.TEXT_MARSHALLER;
        MetadataKey.create("x-goog-api-client", instance);
        MetadataKey.create("google-cloud-resource-prefix", instance);
        MetadataKey.create("x-goog-request-params", instance);
    }
}
