package mx.com.caldalor.core.data.suggest

import flow.Flow2

interface SkillsRepository {
    /**
     * Takes only text, with no count argument unlike roles and education.
     */
    fun requestSuggestion(text: String): Flow2<SkillResult>
}
