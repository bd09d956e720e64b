package app.sleeptimer

/**
 * Kotlin form of [ConfirmDialog.showWithDefaults] with named, optional texts: message is the
 * content, negativeText the cancel label (the cancel button is hidden without it) and positiveText
 * the confirm label.
 */
fun ConfirmDialog.showWithDefaults(
    onConfirm: () -> Unit,
    title: String? = null,
    message: String? = null,
    negativeText: String? = null,
    positiveText: String? = null
) = showWithDefaults(onConfirm, null, title, message, negativeText, positiveText)
