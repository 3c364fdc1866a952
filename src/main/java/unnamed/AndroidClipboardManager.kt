/*
 * Adapts the platform ClipboardManager to ClipboardProvider, turning AnnotatedString into
 * clipboard text with toClipboardText and reading it back with fromClipboardText.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.text.AnnotatedString

/**
 * Implementation of [ClipboardProvider] backed by the platform clipboard service.
 */
class AndroidClipboardManager(
    private val clipboardManager: ClipboardManager
) : ClipboardProvider {

    /**
     * Creates an [AndroidClipboardManager] using the system clipboard service.
     */
    constructor(context: Context) : this(
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    )

    override fun setText(text: AnnotatedString) {
        val clipData = ClipData.newPlainText("plain text", text.toClipboardText())
        // Setting a new primary clip replaces whatever the clipboard held before.
        clipboardManager.setPrimaryClip(clipData)
    }

    override fun getText(): AnnotatedString? {
        val clip = clipboardManager.primaryClip
        // Returns null when there is no primary clip or the clip has zero items; otherwise only
        // the first item is read.
        return if (clip != null && clip.itemCount > 0) {
            clip.getItemAt(0)
                ?.text
                .fromClipboardText()
        } else {
            null
        }
    }

    override fun hasText(): Boolean {
        // Only the clip description's MIME type is checked, so no clip data is read; a missing
        // description gives false.
        return clipboardManager.primaryClipDescription
            ?.hasMimeType("text/*") ?: false
    }
}
