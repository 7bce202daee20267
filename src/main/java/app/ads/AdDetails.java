package app.ads;

import dev.norletor.haki.controller.placement.Placement;

/** Which ad an event is about: its [unit] and the [placement] it is shown in. */
public class AdDetails {
    public final AdUnit unit;
    public final Placement placement;

    public AdDetails(AdUnit unit, Placement placement) {
        this.unit = unit;
        this.placement = placement;
    }
}
