package com.aldano.music.mp3downloader.userinterface.asakmain

import app.sleeptimer.ConfirmDialog

/**
 * ConfirmDialog.showWithDefaults with named, optional texts, as MainActivity's update prompts call
 * it. Without negativeText the dialog has no cancel button.
 */
fun ConfirmDialog.showWithDefaults(
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null,
    title: String? = null,
    message: String? = null,
    negativeText: String? = null,
    positiveText: String? = null
) = showWithDefaults(onConfirm, onCancel, title, message, negativeText, positiveText)
