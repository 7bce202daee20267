package ads.inline

/** Receives what an inline ad reports while it loads and shows. */
interface InlineAdListener
