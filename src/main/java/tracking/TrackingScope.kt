package tracking

/** The scope that a tracking callback is handed to record its events in. */
interface TrackingScope
