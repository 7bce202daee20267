package app.ads;

import dev.norletor.haki.ads.base.AdType;
import dev.norletor.haki.ads.base.Network;

/** The ad unit an ad is tracked for: its id, its format and the network that serves it. */
public interface AdUnit {
    String unitId();

    AdType type();

    Network network();
}
