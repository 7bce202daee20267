package dummy

import adcore.Ad
import dev.norletor.haki.ads.base.AdType

/** The ad of a unit with no defined format: it belongs to no network and is never served. */
class DummyAd : Ad("UNDEFINED", null, AdType.UNDEFINED)
