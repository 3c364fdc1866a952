/*
 * Turns markdown into a Spanned and puts it on a TextView, letting each plugin in the list take
 * part at every stage, in list order. render(String) parses and then builds spans;
 * render(TextView, String) also applies the result to the view.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public class RichTextRenderer extends MarkdownRenderer {
    public final TextView.BufferType bufferType;
    public final gn4 markdownParser;
    public final dl3 spanFactory;
    public final List plugins;

    public RichTextRenderer(TextView.BufferType bufferType, MarkdownRenderer.Plugin plugin, gn4 markdownParser, dl3 spanFactory, List plugins) {
        this.bufferType = bufferType;
        this.markdownParser = markdownParser;
        this.spanFactory = spanFactory;
        this.plugins = plugins;
    }

    /**
     * Each plugin's g receives the previous plugin's output, so the parser's b sees the text after
     * every plugin has run.
     */
    public a84 parseMarkdown(String markdown) {
        Iterator it = this.plugins.iterator();
        while (it.hasNext()) {
            markdown = ((yk3) it.next()).g(markdown);
        }
        a84 node = this.markdownParser.b(markdown);
        return node;
    }

    /**
     * Each plugin's h runs on the node before spanFactory creates the visitor, and each plugin's c
     * runs after the node has accepted that visitor.
     */
    public Spanned applySpans(a84 node) {
        Iterator it = this.plugins.iterator();
        while (it.hasNext()) {
            ((yk3) it.next()).h(node);
        }
        cl3 visitor = this.spanFactory.a();
        node.a(visitor);
        Iterator it2 = this.plugins.iterator();
        while (it2.hasNext()) {
            ((yk3) it2.next()).c(node, visitor);
        }
        Spanned spanned = visitor.a().l();
        return spanned;
    }

    public void applyToView(TextView textView, Spanned renderedMarkdown) {
        Iterator it = this.plugins.iterator();
        while (it.hasNext()) {
            ((yk3) it.next()).j(textView, renderedMarkdown);
        }
        // The plugins' j calls see the Spanned before it is set, and their e calls see the view
        // after setText with the configured buffer type.
        textView.setText(renderedMarkdown, this.bufferType);
        Iterator it2 = this.plugins.iterator();
        while (it2.hasNext()) {
            ((yk3) it2.next()).e(textView);
        }
    }

    @Override
    public void render(TextView textView, String markdown) {
        applyToView(textView, render(markdown));
    }

    public Spanned render(String markdown) {
        return applySpans(parseMarkdown(markdown));
    }
}
