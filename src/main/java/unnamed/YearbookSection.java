package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import com.hp.babyplus.baby20.memories.yearbook.YearBookWebView;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * One section of a yearbook. YearbookGenerator hands it the web view and the yearbook's data; the
 * section builds its pages as HTML from the bundled templates, each page is shown in the web view,
 * drawn into a one-page PDF in the generator's temp folder (YearBookPage0.pdf, YearBookPage1.pdf,
 * ...) and the generator merges them at the end.
 * <p>
 * The sections override the steps under the names they use: the first page is built by render,
 * loadContent, generateReport, initialize, buildCoverPage, fillSummaryTemplate or
 * attachSnapshotFragment; a page is handed over with setContent, loadHtml, publishHtml, showHtml,
 * addPage, displayContent or loadContent(html); a section with nothing to show calls onNoContent,
 * showEmptyCard or showEmptyState.
 * After a page is loaded pushData runs; after it is printed a multi-page section (isMultiPage)
 * asks queryProgress, whose answer calls continueRendering. More pages follow while hasNextPage
 * says so; onComplete then lets the section clear its data.
 */
public abstract class YearbookSection implements PageLoadCallback {
    /** A4 at 72 points an inch. */
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 842;

    public Context context;
    public Handler handler;
    public YearbookDataModel dataModel;
    public YearBookWebView webView;
    public YearbookGenerator generator;
    public GrowthGraphConfig theme;
    public String tempDir;
    private int imageCount;

    /** Starts the section: called by the generator on the main thread. */
    public void render(Context context, Handler handler, YearbookDataModel dataModel, YearBookWebView webView,
                       YearbookGenerator generator, GrowthGraphConfig theme, String tempDir) {
        this.context = context;
        this.handler = handler;
        this.dataModel = dataModel;
        this.webView = webView;
        this.generator = generator;
        this.theme = theme;
        this.tempDir = tempDir;
        webView.setCallback(this);
        render();
    }

    // ---- building a page, under the names the sections override ----

    public void render() {
        loadContent();
    }

    public void loadContent() {
        generateReport();
    }

    public void generateReport() {
        initialize();
    }

    public void initialize() {
        buildCoverPage();
    }

    public void buildCoverPage() {
        fillSummaryTemplate();
    }

    public void fillSummaryTemplate() {
        attachSnapshotFragment();
    }

    public void attachSnapshotFragment() {
        onNoContent();
    }

    // ---- handing over a page ----

    /** Shows the page's HTML; once loaded it is printed as the next page of the yearbook. */
    public void setContent(String html) {
        webView.loadHtml(html, "file:///android_asset/YearBookHTML/" + generator.language + "/");
    }

    public void loadHtml(String html) {
        setContent(html);
    }

    public void publishHtml(String html) {
        setContent(html);
    }

    public void showHtml(String html) {
        setContent(html);
    }

    public void addPage(String html) {
        setContent(html);
    }

    public void displayContent(String html) {
        setContent(html);
    }

    public void loadContent(String html) {
        setContent(html);
    }

    /** The section has nothing to show: no page is added and the generator moves on. */
    public void onNoContent() {
        generator.advanceSection();
    }

    public void showEmptyCard() {
        onNoContent();
    }

    public void showEmptyState() {
        onNoContent();
    }

    @Override
    public void onPageLoaded() {
        pushData();
        // The page is drawn after the scripts the load (and pushData) started have run.
        handler.post(this::printPage);
    }

    /** Hands the loaded page its data; true when it did. */
    public boolean pushData() {
        return pushEntryData();
    }

    public boolean pushEntryData() {
        return false;
    }

    /** Draws the web view into a one-page PDF in the temp folder, then goes on. */
    public void printPage() {
        webView.measure(View.MeasureSpec.makeMeasureSpec(PAGE_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(PAGE_HEIGHT, View.MeasureSpec.EXACTLY));
        webView.layout(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, 1).create());
        webView.draw(page.getCanvas());
        document.finishPage(page);
        File file = new File(tempDir, "YearBookPage" + generator.pageCount + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
            generator.onPageAdded();
        } catch (IOException e) {
            BabyPlusLogger.errorWithDetail("Yearbook", "cannot write ", file.getPath());
        } finally {
            document.close();
        }
        if (isMultiPage()) {
            queryProgress();
        } else {
            continueRendering();
        }
    }

    public boolean isMultiPage() {
        return false;
    }

    /** Asks the page how far it got; the answer calls continueRendering. */
    public boolean queryProgress() {
        continueRendering();
        return true;
    }

    /** Builds the next page while there is one, else ends the section. */
    public void continueRendering() {
        if (hasNextPage()) {
            render();
        } else {
            generator.advanceSection();
        }
    }

    public boolean hasNextPage() {
        return hasMorePages();
    }

    public boolean hasMorePages() {
        return hasMoreContent();
    }

    public boolean hasMoreContent() {
        return false;
    }

    /** The generator moved past this section: its data can go. */
    public void onComplete() {
        clearData();
    }

    public void clearData() {
        clearMilestones();
    }

    public void clearMilestones() {
        cleanUp();
    }

    public boolean cleanUp() {
        return true;
    }

    // ---- templates ----

    /** The HTML template of that name, in the yearbook's language. */
    public String loadTemplate(String name) {
        String path = "YearBookHTML/" + generator.language + "/" + name + ".html";
        try (InputStream in = context.getAssets().open(path)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            BabyPlusLogger.errorWithDetail("Yearbook", "no template ", path);
            return "";
        }
    }

    /** The template with each key (such as "{{baby_name}}") replaced by its value; a null value by "". */
    public String fillTemplate(String template, Map values) {
        String html = template;
        for (Object key : values.keySet()) {
            Object value = values.get(key);
            html = html.replace(String.valueOf(key), value == null ? "" : String.valueOf(value));
        }
        return html;
    }

    /** Text made safe inside a JSON string that itself stands in a single-quoted JavaScript string. */
    public String escapeText(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\\\\\").replace("\"", "\\\\\"").replace("'", "\\'")
                .replace("\n", "\\\\n").replace("\r", "");
    }

    // ---- scripts in the page ----

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    public void executeJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }

    public void runScript(String script) {
        executeJavascript(script);
    }

    // ---- images for the page ----

    /** A new file path in the temp folder for an image of this section. */
    public String newImageFileName() {
        imageCount++;
        return new File(tempDir, getClass().getSimpleName() + "_" + imageCount + ".jpg").getPath();
    }

    public String createTempPath() {
        return newImageFileName();
    }

    public String createImagePath() {
        return newImageFileName();
    }

    public void saveImage(byte[] bytes, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
        } catch (IOException e) {
            BabyPlusLogger.errorWithDetail("Yearbook", "cannot write ", path);
        }
    }

    public void saveImage(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            BabyPlusLogger.errorWithDetail("Yearbook", "cannot write ", path);
        }
    }

    public void saveBitmap(String path, Bitmap bitmap) {
        saveImage(path, bitmap);
    }

    /** The URL a page uses for an image file. */
    public String toImageUrl(String path) {
        return "file://" + path;
    }

    public String imageSource(String path) {
        return toImageUrl(path);
    }

    public String relativeImagePath(String path) {
        return toImageUrl(path);
    }

    // ---- what the sections read ----

    public Context getContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public YearbookDataModel getDataModel() {
        return dataModel;
    }

    public YearbookDataModel getYearbookDataModel() {
        return dataModel;
    }

    public YearbookDataModel repository() {
        return dataModel;
    }
}
