package app.survey

/** A survey answer as it goes into the log: its title. */
object SurveyTitleMapper : (SurveyOneModel) -> CharSequence {
    override fun invoke(model: SurveyOneModel): CharSequence = model.title
}
