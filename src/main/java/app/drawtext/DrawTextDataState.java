/*
 * Immutable holder for one DragState, with equality, hashing and text form based on that value
 * alone.
 */
package app.drawtext;

import kotlin.jvm.internal.Intrinsics;

public final class DrawTextDataState {
    public final DragState type;

    public DrawTextDataState(DragState dragState) {
        Intrinsics.checkNotNullParameter(dragState, "type");
        this.type = dragState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawTextDataState)) {
            return false;
        }
        DrawTextDataState drawTextDataState = (DrawTextDataState) obj;
        // Compared with ==, so two states are equal only when they hold the same DragState
        // instance.
        return this.type == drawTextDataState.type;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "DrawTextDataState(type=" + this.type + ')';
    }
}
