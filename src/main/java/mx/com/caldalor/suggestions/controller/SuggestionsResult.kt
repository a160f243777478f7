package mx.com.caldalor.suggestions.controller

import mx.com.caldalor.core.model.jobad.Vacant

/** The job suggestions for the user's resume. */
class SuggestionsResult(val items: List<Vacant>)
