/*
 * Decides whether a root-level layout being parsed was reached through an include tag in another
 * parser. handleInclude keeps a stack of weak references to root-level parsers. Before pushing a
 * new one, findActiveParser pops entries whose parser is gone or has reached an end tag or end of
 * document. The parser left on top is then checked for sitting on an include start tag. All state
 * lives in parserStack, so one instance has to see every inflation, in order, for the answer to
 * hold.
 */
package unnamed;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludeTracker {

    public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();

    /**
     * A null parser, such as a cleared weak reference, or one whose event type cannot be read
     * counts as ended.
     */
    public static boolean isEndState(XmlPullParser xmlPullParser) {
        boolean ended = true;
        if (xmlPullParser != null) {
            try {
                if (xmlPullParser.getEventType() != XmlPullParser.END_TAG && xmlPullParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    ended = false;
                }
            } catch (XmlPullParserException ignored) {

            }
        }
        return ended;
    }

    /**
     * Mutates the deque it is given, popping from the head until a live parser that is not at an
     * end event appears; returns null once the deque is empty.
     */
    public static XmlPullParser findActiveParser(Deque<WeakReference<XmlPullParser>> deque) {
        XmlPullParser xmlPullParser;
        while (!deque.isEmpty()) {
            xmlPullParser = deque.peek().get();
            if (!isEndState(xmlPullParser)) return xmlPullParser;
            deque.pop();
        }
        return null;
    }

    public static boolean isNestedIncludeTag(XmlPullParser xmlPullParser, XmlPullParser otherXmlPullParser) {
        try {
            // Requiring a different parser stops the new parser from matching itself.
            if (otherXmlPullParser != null && xmlPullParser != otherXmlPullParser && otherXmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                boolean tag = "include".equals(otherXmlPullParser.getName());
                return tag;
            }
        } catch (XmlPullParserException ignored) {

        }
        return false;
    }

    public boolean handleInclude(AttributeSet attrs) {
        if (!(attrs instanceof XmlPullParser)) {
            return false;
        }

        XmlPullParser xmlPullParser = (XmlPullParser)attrs;
        // Only parsers at depth 1, positioned on a root element, are tracked; any other depth
        // returns false and leaves the stack untouched.
        if (xmlPullParser.getDepth() != 1) {
            return false;
        }
        XmlPullParser otherParser = findActiveParser(parserStack);
        // The push comes after findActiveParser, so the lookup sees only earlier parsers; the new
        // parser is pushed whatever the result.
        parserStack.push(new WeakReference<>(xmlPullParser));
        return isNestedIncludeTag(xmlPullParser, otherParser);
    }
}
