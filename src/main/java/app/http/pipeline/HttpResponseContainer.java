/*
 * Pairs a response value with the type it is expected to be read as. Neither value may be null,
 * and equality, hashing and the text form all use the two together.
 */
package app.http.pipeline;

import io.ktor.util.reflect.TypeInfo;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResponseContainer {
    public final Object response;
    public final TypeInfo expectedType;

    public HttpResponseContainer(TypeInfo expectedType, Object response) {
        // Both arguments are checked here, so a null fails at construction and not later in
        // hashCode, which calls response.hashCode directly.
        Intrinsics.checkNotNullParameter(expectedType, "expectedType");
        Intrinsics.checkNotNullParameter(response, "response");
        this.expectedType = expectedType;
        this.response = response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpResponseContainer)) {
            return false;
        }
        HttpResponseContainer that = (HttpResponseContainer) other;
        if (!Intrinsics.areEqual(this.expectedType, that.expectedType)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, that.response);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as the response hash plus 31 times the type hash. For example, a
        // response hash of 5 and a type hash of 2 give 5 + 62 = 67. This fits equals, which
        // compares both fields.
        return this.response.hashCode() + (this.expectedType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HttpResponseContainer(expectedType=" + this.expectedType + ", response=" + this.response + ')';
    }
}
