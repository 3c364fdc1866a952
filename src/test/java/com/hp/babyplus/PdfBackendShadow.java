package com.hp.babyplus;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test stand-in for the device's PDF backend: PdfDocument's native part, which Robolectric lacks (there its
 * writeTo writes nothing). Enabled with {@code @Config(shadows = PdfBackendShadow.class)}, writeTo writes a real
 * PDF through PdfBox: one page per finished page, of its size, carrying the text drawn on the page's canvas at
 * its place, so a test reads the exported file with PDDocument and PDFTextStripper. Drawings other than text
 * are left out.
 */
@Implements(PdfDocument.class)
public class PdfBackendShadow {

    @RealObject
    private PdfDocument document;

    private final List<PageRecord> pages = new ArrayList<>();

    private static final class PageRecord {
        final int width;
        final int height;
        final List<ShadowCanvas.TextHistoryEvent> texts = new ArrayList<>();

        PageRecord(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @Implementation
    protected long nativeCreateDocument() {
        return 1; // PdfDocument takes 0 for closed
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        // A pointer that the legacy canvas shadow knows (it releases it when the page is finished); that shadow
        // records what is drawn on the page's canvas.
        return reflector(CanvasReflector.class, new Canvas()).getNativeCanvasWrapper();
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        PageRecord record = new PageRecord(page.getInfo().getPageWidth(), page.getInfo().getPageHeight());
        ShadowCanvas canvas = Shadow.extract(page.getCanvas());
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            record.texts.add(canvas.getDrawnTextEvent(i));
        }
        reflector(PdfDocumentReflector.class, document).finishPage(page);
        pages.add(record);
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (PageRecord record : pages) {
                PDPage page = new PDPage(new PDRectangle(record.width, record.height));
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    for (ShadowCanvas.TextHistoryEvent text : record.texts) {
                        content.beginText();
                        content.setFont(PDType1Font.HELVETICA, Math.max(1f, text.paint.getTextSize()));
                        // Android measures y down from the top; PDF up from the bottom.
                        content.newLineAtOffset(text.x, record.height - text.y);
                        content.showText(text.text.replaceAll("[^\\x20-\\x7e]", "?"));
                        content.endText();
                    }
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void nativeClose(long document) {
    }

    @ForType(Canvas.class)
    interface CanvasReflector {
        long getNativeCanvasWrapper();
    }

    @ForType(PdfDocument.class)
    interface PdfDocumentReflector {
        @Direct
        void finishPage(PdfDocument.Page page);
    }
}
