/*
 * Finds the next or previous character boundary in a string from an offset. getEmojiCompat decides
 * whether the emoji path is used, and both directions treat -1 from EmojiCompat as no emoji at
 * that spot.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.text.BreakIterator;

public abstract class TextBoundaryUtils {

    // Uses emoji-aware boundaries when EmojiCompat is loaded, else the character break iterator
    public static final int nextBoundary(String str, int i) {
        Integer end = null;
        EmojiCompat emojiCompat = getEmojiCompat();
        if (emojiCompat != null) {
            Integer emojiEnd = emojiCompat.getEmojiEnd(str, i);
            int endValue = emojiEnd.intValue();
            // A result of -1 means no emoji ends here, so the break iterator decides instead.
            if (endValue == -1) {
                emojiEnd = null;
            }
            end = emojiEnd;
        }

        if (end != null) {
            return end.intValue();
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        // Returns BreakIterator.DONE when i is at the last boundary, and throws
        // IllegalArgumentException for offsets outside the text.
        return characterInstance.following(i);
    }

    public static final int previousBoundary(String str, int i) {

        Integer start = null;
        EmojiCompat emojiCompat = getEmojiCompat();
        if (emojiCompat != null) {
            // Looks at the character just before i; Math.max keeps offset 0 from turning into -1.
            Integer emojiStart = emojiCompat.getEmojiStart(str, Math.max(0, i - 1));
            int startValue = emojiStart.intValue();
            if (startValue == -1) {
                emojiStart = null;
            }
            start = emojiStart;
        }

        if (start != null) {
            return start.intValue();
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        // Returns BreakIterator.DONE when no boundary lies before i.
        return characterInstance.preceding(i);
    }

    public static final EmojiCompat getEmojiCompat() {

        EmojiCompat emojiCompat = null;

        if (EmojiCompat.isConfigured()) {
            EmojiCompat instance = EmojiCompat.get();
            // An instance is returned only when its load state is 1; in any other state, or when
            // EmojiCompat is not configured, null is returned.
            if (instance.getLoadState() == 1) {
                emojiCompat = instance;
            }
        }

        return emojiCompat;
    }
}
