package promptmodel

/**
 * The text a SectionPromptView shows.
 */
data class SectionPromptData(val promptText: String?)
