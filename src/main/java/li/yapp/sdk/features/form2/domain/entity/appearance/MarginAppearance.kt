package li.yapp.sdk.features.form2.domain.entity.appearance

/** The space above and below a form part, in pixels. */
data class MarginAppearance(val top: Int, val bottom: Int)

/** How error and information messages under an input look: their text colour. */
data class MessageAppearance(val color: Int)
