package clicklisteners

import app.survey.SurveyAdapter
import app.survey.SurveyOneModel
import app.survey.SurveyTitleMapper

/** The titles of the survey options selected, in display order (empty when none is). */
fun SurveyAdapter.selectedOptions(): List<CharSequence> =
    selectedItems.map { SurveyTitleMapper(it as SurveyOneModel) }
