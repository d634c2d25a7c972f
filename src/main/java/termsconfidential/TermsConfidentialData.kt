package termsconfidential

import app.textbutton.TextButtonData

/**
 * The two links under a form: terms of use (start) and the privacy policy (end).
 */
data class TermsConfidentialData(
    val termsData: TextButtonData?,
    val confidentialData: TextButtonData?
)
