package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Receives clip content into the editable text of a {@link TextView}.
 */
public final class TextViewContentReceiver implements je4 {
	/**
	 * Replaces the selected portion of the text in `editable` with `text`.
	 * <p>
	 * If there is no selection, then the replacement text is inserted at the current cursor position.
	 */
	public static void replaceSelection(Editable editable, CharSequence text) {
		int selectionStart = Selection.getSelectionStart(editable);
		int selectionEnd = Selection.getSelectionEnd(editable);
		// A missing selection is -1, so both ends are clamped to 0.
		int start = Math.max(0, Math.min(selectionStart, selectionEnd));
		int end = Math.max(0, Math.max(selectionStart, selectionEnd));
		// The cursor is parked at the end of the range so replace carries it past the new text:
		// "abcd" with 1..3 replaced by "XYZ" gives "aXYZd", cursor at 4.
		Selection.setSelection(editable, end);
		editable.replace(start, end, text);
	}

	/**
	 * Returns the text of the given clip item: plain text when flag 1 is set, styled text otherwise.
	 */
	public static CharSequence coerceItemText(Context context, ClipData.Item item, int flags) {
		if ((flags & 1) != 0) {
			CharSequence plainText = item.coerceToText(context);
			// Spanned results are flattened to String so flag 1 drops styling even when coercion
			// kept spans.
			return (plainText instanceof Spanned) ? plainText.toString() : plainText;
		} else {
			return item.coerceToStyledText(context);
		}
	}

	private static final String LOG_TAG = "ReceiveContent";

	/**
	 * Inserts the text items of the payload into the view's text, separated by new lines.
	 * Payloads from source 2 are returned unhandled; otherwise null is returned.
	 */
	@Override
	public ContentInfo2 onReceive(View view, ContentInfo2 payload) {
		if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
			StringBuilder builder = new StringBuilder();
			builder.append("onReceive: ");
			builder.append(payload);
		}
		if (payload.getSource() == 2) {
			return payload;
		}
		ClipData content = payload.getClip();
		int flags = payload.getFlags();
		// The view must be a TextView whose text is Editable; otherwise these casts throw
		// ClassCastException.
		TextView host = (TextView) view;
		Editable editable = (Editable) host.getText();
		Context context = host.getContext();
		boolean firstItem = true;
		for (int i = 0; i < content.getItemCount(); i++) {
			CharSequence itemText = coerceItemText(context, content.getItemAt(i), flags);
			// Items that coerce to null are skipped and do not use up the first-item slot.
			if (itemText == null) {
				continue;
			}
			if (firstItem) {
				// The first item replaces the current selection.
				replaceSelection(editable, itemText);
				firstItem = false;
			} else {
				// Relies on the cursor moving past each insert so the item lands after its
				// newline: items "a" and "b" into empty text give "a\nb".
				editable.insert(Selection.getSelectionEnd(editable), "\n");
				editable.insert(Selection.getSelectionEnd(editable), itemText);
			}
		}
		// Null reports that nothing of the payload is left over.
		return null;
	}
}
