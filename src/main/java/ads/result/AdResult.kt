package ads.result

/** What an ad load or show ended with; the kinds of result implement it. */
interface AdResult : adcore.AdSource
