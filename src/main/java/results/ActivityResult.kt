package results

/** What a job run for an activity ended with. */
interface ActivityResult

/** The job did its work to the end. */
object ActivityResultCompleted : ActivityResult
