/*
 * Returns the shared ClipboardModelSerializer singleton, so every caller gets the same instance
 * and descriptor.
 */
package app.clipboard;

import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel;

import kotlinx.serialization.KSerializer;

public final class ClipboardModelSerializers {
    public final KSerializer<ClipboardModel> serializer() {
        return ClipboardModelSerializer.INSTANCE;
    }
}
