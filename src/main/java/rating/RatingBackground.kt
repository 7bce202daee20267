package rating

/** The background a rating dialog is drawn on. */
interface RatingBackground

/** The dialog's default background artwork. */
class DefaultRatingBackground : RatingBackground
