package ae

/**
 * What a template asks the ad network for. The templates send a plain request: no keywords, no
 * content URL, the network's defaults.
 */
class AdRequest
