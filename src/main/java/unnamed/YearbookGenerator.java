/*
 * Builds a PDF yearbook one section at a time, then joins the per-page PDF fragments into one
 * file. The constructor picks a template language, setup supplies the baby id, handler, data model
 * and web view, and start clears the temp folder, loads themes and builds the section list from
 * the options. advanceSection moves the shared sectionIndex forward, reports progress and posts
 * renderSection to the handler. Each section receives this generator when it renders. Once the
 * index passes the last section, finishYearbook merges pageCount fragment files into the final PDF
 * and reports its path.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.memories.yearbook.YearBookOptions;
import com.hp.babyplus.baby20.memories.yearbook.YearBookWebView;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData;
import com.hp.babyplus.utils.ImageTasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Class for composing the yearbook One section at a time Uses a recursive call from a Handler
 * callback so that rendering happens on UI thread Uses a webview to render HTML to PDF PDF fragments
 * are joined at the end to produce a complete formatted book
 */

public class YearbookGenerator {

    public YearbookDataModel dataModel;

    public ArrayList<YearbookSection> sections;
    public final WHOPercentileData whoData;

    public ProgressListener progressListener;

    public final Context context;

    public Handler handler;

    /**
     * Is -1 before the first section starts, and equal to sections.size() once every section has
     * been handed out.
     */
    public int sectionIndex;

    public final BabyDataRepository profileSource;

    public final ScreenNavigator toothDataSource;

    public final ImageTasks imageTasks;

    public final RxEventing faceRepository;

    /**
     * Set by both cancel and finishYearbook, so a second cancel returns without notifying the
     * listener again.
     */
    public boolean saved;

    public int babyId = -1;

    /**
     * Number of fragment files, named YearBookPage0.pdf upward, that mergePages joins. It is
     * incremented by onPageAdded.
     */
    public int pageCount = 0;

    public boolean cancelRequested;

    public YearBookWebView webView;
    public boolean finished;

    public YearBookOptions options;

    /**
     * Replaced by "en" in the constructor when no matching template folder exists.
     */
    public String language = Locale.getDefault().getLanguage();
    public AppPreferences tracker;
    public File tempDir;
    public ArrayList themes;

    public YearbookGenerator(Context context, BabyDataRepository profileSource,
                             ScreenNavigator toothDataSource, WHOPercentileData whoData,
                             ImageTasks imageTasks, RxEventing faceRepository)
    {
        this.profileSource = profileSource;
        this.context = context;
        this.toothDataSource = toothDataSource;
        this.whoData = whoData;

        this.imageTasks = imageTasks;
        this.faceRepository = faceRepository;
        // Injection runs before the asset lookup below.
        register();

        AssetManager assetManager = context.getAssets();
        // For example, a default language of "fr" with asset folders "en" and "de" only ends up as
        // "en".
        try {
            //We only allow locales for which we have a translated template
            String[] yearBookHtmlLocales = assetManager.list("YearBookHTML");
            boolean hasLanguage = false;
            for (String yearbookLocale : yearBookHtmlLocales) {
                if (yearbookLocale.equals(language)) {
                    hasLanguage = true;
                    break;
                }
            }
            if (!hasLanguage) language = "en";
        } catch (IOException e) {
            language = "en";
        }

    }

    /**
     * Deletes only the files directly inside tempDir and keeps the folder itself. tempDir is null
     * until start assigns it.
     */
    public final void deleteTempFiles()
    {
        if (tempDir.exists()) {
            for (String child : tempDir.list()) {
                new File(tempDir, child).delete();
            }
        }

    }

    /**
     * Reports a null path and a zero time so the listener learns that no file was produced.
     */
    public void cancel() {
        if(saved){
            return;
        }
        deleteTempFiles();
        progressListener.onYearbookFile(null, 0L);
        saved = true;
    }

    /**
     * On the first call the index is -1, so no section is completed. Progress is computed after
     * the increment: with 5 sections it reads 0 after the first call and 100 after the last.
     */
    public void advanceSection()
    {
        //Notify previous section of completion
        if (sectionIndex >= 0) {
            sections.get(sectionIndex).onComplete();
        }
        sectionIndex++;
        progressListener.onProgressChanged(getProgress());
        if (cancelRequested) {
            cancel();
        } else {
            // Posting runs the next section later on the handler's thread, rather than nesting
            // calls on the current stack.
            handler.post(() -> renderSection(this));
        }
    }

    /**
     * setup and setProgressListener must run first, because options, babyId, handler and
     * progressListener are used here and in advanceSection.
     */
    public void start() {

        //Use temp dir to store the various sections of the yearbook before combining
        tempDir = new File(context.getExternalFilesDir(null)+"/YearBookTemp");
        // Clears fragments left by an earlier run, so their page numbers cannot be merged into
        // this book.
        deleteTempFiles();

        tempDir.mkdir();
        // Themes must be loaded before any section renders, since renderSection passes the first
        // theme.
        loadThemes();

        sections = new ArrayList<>();
        // Cover, birth card and legal sections always come first and CoverSection always last. The
        // optional sections fall in between, in this fixed order.
        sections.add(new YearbookCoverPage(imageTasks));
        sections.add(new BirthCardPage(imageTasks));
        sections.add(new LegalSection(imageTasks));
        if (options.DiaryEnabled) {
            sections.add(new DiaryEntriesWebPage(babyId, profileSource, imageTasks));
        }

            if (options.MemoriesEnabled) {
                sections.add(new MemoriesCardItem(babyId, profileSource, imageTasks));
            }


        if (options.FaceADayEnabled) {
            sections.add(new FaceADayPresenter(profileSource, faceRepository));
        }
        if (options.GrowthEnabled) {
            sections.add(new GrowthSection(babyId, profileSource, whoData, context));
        }
        if (options.MilestonesEnabled) {
            sections.add(new MilestoneReport(babyId, profileSource));
        }
        if (options.ToothEnabled) {
            sections.add(new TeethLogImageGenerator(babyId, profileSource, toothDataSource));
        }
        if (options.SummaryEnabled) {
            sections.add(new MonthlyChartData(babyId, profileSource));
        }
        sections.add(new CoverSection());

        // advanceSection increments this to 0, the first section.
        sectionIndex = -1;
        advanceSection();
    }

    /**
     * Stitches the yearbook sections together and notifies the progress listener of completion
     */
    public final void finishYearbook() {
        GlUtils.assertCondition(!saved && !finished, "Did cancel or save already");

        long createdAt = System.currentTimeMillis();
        // For example, a time of 1000 ms and baby 7 gives "Yearbook_1000_7.pdf".
        String formattedDate = String.format("Yearbook_%s_%d.pdf", createdAt, babyId);
        String path = context.getExternalFilesDir(null)+"/"+formattedDate;
        // Merging must finish before the fragments it reads are deleted.
        mergePages(path);

        deleteTempFiles();

        progressListener.onYearbookFile(path, createdAt);
        // Records the id from profileSource, not the babyId field.
        tracker.setCreatedYearbookId(profileSource.getBabyId());
        finished = true;
        saved = true;
        // Resets the counters so that a later start begins from an empty page count.
        sectionIndex = -1;
        pageCount = 0;

    }

    public int getBabyId() {
        return babyId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getLanguage2() {
        return language;
    }

    /**
     * Returns the percent completion of the yearbook
     * @return percent completion
     */
    public float getProgress() {
        // For example, index 2 of 4 sections gives 50. It returns 0 while no sections are built.
        return  sections == null || sections.isEmpty() ? 0 : sectionIndex * 100f / sections.size();
    }


    public YearbookDataModel getDataModel() {
        return dataModel;
    }

    public final void register() {
        BabyPlusApp.getInstance().getAppComponent().inject(this);
    }

    public boolean isCancelled() {
        return cancelRequested;
    }

    public final void renderSection(YearbookGenerator yearBookCreator) {
        // An index equal to the size means every section has been rendered.
        if (sections.size() == sectionIndex) {
            finishYearbook();
        } else {
            // Always passes the first theme from themes.xml, plus the temp folder path where
            // fragments are written.
            sections.get(sectionIndex).render(context, handler, dataModel, webView,
                    yearBookCreator, (GrowthGraphConfig) themes.get(0), tempDir.getAbsolutePath());
        }

    }

    /**
     * Walks the XML events and builds a GrowthGraphConfig from the parser at each "theme" start
     * tag. If reading or parsing fails, the list keeps whatever was added before the failure.
     */
    public final void loadThemes()
    {

        themes = new ArrayList();

        AssetManager assetManager = context.getAssets();
        try (InputStream inputStream = assetManager.open("YearBookHTML/themes.xml")) {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(inputStream, null);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("theme")) {
                        GrowthGraphConfig theme = new GrowthGraphConfig(parser);
                        themes.add(theme);
                    }
                }
                eventType = parser.next();
            }

        } catch (IOException e) {
            GlUtils.assertCondition(false, "Cannot load themes");
        } catch (XmlPullParserException e) {
            GlUtils.assertCondition(false, "Cannot decode themes");
        }

    }


    /**
     * The count decides how many YearBookPage files mergePages picks up.
     */
    public void onPageAdded() {
        pageCount++;
    }

    public final void mergePages(String finalDiaryPath)
    {
        PDFMergerUtility mergerUtility = new PDFMergerUtility();
        try {
            // addSource throws at the first missing file, which ends the loop so later pages are
            // not added. The exception is recorded to Crashlytics.
            for (int i =0; i<pageCount; i++) {
                mergerUtility.addSource(new File(tempDir, "YearBookPage" + i + ".pdf"));

            }
        } catch (FileNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        mergerUtility.setDestinationFileName(finalDiaryPath);
        try {
            // Buffers the merge in main memory only.
            mergerUtility.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
        } catch (IOException e) {
            GlUtils.assertCondition(false,  e.toString());
        }
    }

    /**
     * The options come from the data model, so the model must already hold them.
     */
    public void setup(int babyId, Handler handler, YearbookDataModel dataModel, YearBookWebView webView) {
        this.babyId = babyId;
        this.handler = handler;
        this.dataModel = dataModel;
        this.options = dataModel.getYearBookOptions();
        this.webView = webView;
    }

    /**
     * Replays the current progress to a listener attached mid-run. Nothing is sent while progress
     * is 0.
     */
    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;

        float progress = getProgress();
        if (progress > 0) {
            progressListener.onProgressChanged(progress);
        }
    }


}
