/*
 * Shows a yearbook PDF one page at a time as a bitmap, turned by horizontal swipes, with arrow
 * views hidden at the first and last pages, and offers delete and share. onViewCreated restarts
 * the shared read timer and reads an optional moment from the arguments; onStart picks the
 * moment's file or a copied sample yearbook, closes any open PDF and calls initPdfView, which
 * attaches the gesture detector, opens the file with PdfRenderer and shows page 0. The renderer,
 * its descriptor and pageIndex are kept between calls and released by closePdf in onStart and
 * onDestroyView. The fragment is its own presenter and contract view, and the injected getters
 * throw until createContractView has run injection.
 */
package com.hp.babyplus.baby20.memories.yearbook;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.GestureDetector;

import androidx.core.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.MomentPdfExporter;
import com.hp.babyplus.model.YearbookMoment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import unnamed.BabyPlusAnalyticsTracker;
import unnamed.AppSubComponent;
import unnamed.BabyDataRepository;
import unnamed.BabyPlusScreenAnalytics;
import androidx.databinding.DataBindingUtil;
import unnamed.ChartBase;
import io.reactivex.plugins.RxJavaPlugins;
import unnamed.MvpFragment;
import kotlin.Unit;
import unnamed.YearbookPageBinding;

public final class YearbookPdfFragment extends MvpFragment<Lifecycle2, ChartBase> implements Lifecycle2, ChartBase {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Static and shared by all instances; reset each time the view is created, and read time is
     * measured from it.
     */
    public static long startTimeMillis = DateTime.now().getMillis();
    /**
     * Switched to the example title in onViewCreated when there is no moment; also fills the
     * delete confirmation text.
     */
    public int titleRes = R.string.yearbook;

    public YearbookPageBinding binding;
    /**
     * Opened by openPdfFile together with pdfRenderer and released by closePdf.
     */
    public ParcelFileDescriptor fileDescriptor;
    /**
     * Non-null only while showPage is rendering a page, or when a render fails before the page is
     * closed.
     */
    public PdfRenderer.Page currentPage;
    public PdfRenderer pdfRenderer;
    /**
     * Index of the last page shown; showNextPage and showPreviousPage step from it.
     */
    public int pageIndex;
    /**
     * Set in onStart before initPdfView; openPdfFile and sharePdf throw while it is still null.
     */
    public File file;

    /**
     * Null means the bundled sample yearbook is shown instead of a saved one.
     */
    public YearbookMoment moment;

    @Inject
    public MomentPdfExporter pdfCreator;

    @Inject
    public Context appContext;

    @Inject
    public BabyPlusScreenAnalytics helper;

    @Inject
    public BabyPlusAnalyticsTracker babyPlusAnalytics;

    @Inject
    public DialogNavigator dialogNavigator;

    @Inject
    public BabyDataRepository databaseManager;

    @Override
    public int getHierarchyLevel() {
        return 4;
    }

    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");

        // The fragment is also its presenter, so the lifecycle calls come back to this object.
        return this;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");

        // Fills the @Inject fields; each of their getters throws an uninitialized-property error
        // if used before this.
        appSubComponent.inject(this);

        return (ChartBase) this;
    }

    /**
     * Sends the time since startTimeMillis in whole seconds, truncated: 90,500 ms elapsed is
     * reported as "90". Nothing is sent for the sample yearbook.
     */
    private void trackReadTime() {
        if (this.moment != null) {
            BaseDateTime readTime = DateTime.now().minus(startTimeMillis);
            long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(readTime.getMillis());
            this.getAnalytics().trackEventWithPairs("Tracking", "Finished", new Pair<>("Type", "Yearbook"), new Pair<>("Read Time", String.valueOf(timeInSeconds)));
        }
    }

    @Override
    public void onActionClick() {

        String format = this.getString(R.string.sure_want_to_delete);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

        // The title string, yearbook or example yearbook, fills the placeholder in the
        // confirmation message.
        Object[] formatArgs = new Object[] { this.getString(this.titleRes) };
        String message = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(message, "format(...)");

        this.getDialogNavigator().showMessageDialog(
                R.string.alert_title,
                message,
                R.string.delete,
                R.string.cancel,
                new DialogNavigator.DialogNavigationListener() {
                    @Override
                    public void onPositive() {
                        DialogNavigator.DialogNavigationListener.DefaultImpls.onNeutral(this);
                        YearbookMoment shownMoment = YearbookPdfFragment.access$getMoment$p(YearbookPdfFragment.this);
                        File file = new File(shownMoment != null ? shownMoment.getFileName() : null);
                        // The Yearbook ID sent is only the file's name, without its directory.
                        YearbookPdfFragment.this.getAnalytics().trackEventWithPairs("Tracking", "Removed", new Pair<>("Type", "Yearbook"), new Pair<>("Yearbook ID", file.getName()));
                        YearbookMoment momentToDelete = YearbookPdfFragment.access$getMoment$p(YearbookPdfFragment.this);
                        // Removing the moment and leaving the screen both happen only when a
                        // moment is shown.
                        if (momentToDelete != null) {
                            YearbookPdfFragment.this.getDatabaseManager().deleteMoment(momentToDelete);
                            YearbookPdfFragment.this.getScreenNavigator().goBack();
                        }

                    }

                    @Override
                    public void onNegative() {
                        DialogNavigator.DialogNavigationListener.DefaultImpls.onPositive(this);
                    }

                    @Override
                    public void onNeutral() {
                        DialogNavigator.DialogNavigationListener.DefaultImpls.onNegative(this);
                    }
                },
                false);
    }

    @Override
    public void onViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "inflatedView");

        // Binds the layout and passes this fragment in as its page variable;
        // executePendingBindings applies the values now instead of on the next frame.
        YearbookPageBinding pageBinding = DataBindingUtil.bind(view);
        this.binding = pageBinding;
        if (pageBinding != null) {
            pageBinding.setPage(this);
        }

        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            viewDataBinding.executePendingBindings();
        }

    }

    @Override
    public int getBottomBarVisibility() {
        // No bottom bar on this screen.
        return View.GONE;
    }

    public final Context getAppContext() {
        Context context = this.appContext;
        if (context == null) {
            // Throws instead of returning null when injection has not run.
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
        }

        return context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Read time is sent before the PDF is closed, and binding is cleared last so a later
        // showPage skips the views.
        this.trackReadTime();
        this.closePdf();
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        String fileName = this.moment != null ? this.moment.getFileName() : null;
        if (fileName == null) {
            // Without a saved file name, the path of a copied sample yearbook is used.
            fileName = ApplicationUtils.Companion.copySampleYearbook(this.getAppContext());
        }

        this.file = new File(fileName);
        // Closing first releases the renderer from an earlier onStart before a new one is opened;
        // the PDF then reopens at page 0.
        this.closePdf();
        this.initPdfView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Restarted on every view creation, so read time counts from the latest opening of this
        // screen.
        startTimeMillis = DateTime.now().getMillis();

        Bundle args = this.getArguments();
        Unit result = null;
        // With no arguments or no stored moment, the moment field keeps its current value.
        Serializable serializableMoment = args != null ? args.getSerializable("YEARBOOK_MOMENT") : null;
        if (serializableMoment != null) {
            this.moment = (YearbookMoment) serializableMoment;
        }

        if (this.moment != null) {
            this.getScreenNavigator().updateCurrentFragment();
            // The delete icon appears only for a saved yearbook; onActionClick handles it.
            this.getScreenNavigator().setActionIcon(R.drawable.ic_delete);
            // result is set only here, so it tells the next step whether a moment was found.
            result = Unit.INSTANCE;
        }

        // without a saved moment the bundled example yearbook is shown
        if (result == null) {
            this.titleRes = R.string.example_yearbook;
        }

    }

    @Override
    public int getTitleResId() {
        return this.titleRes;
    }

    public final BabyPlusAnalyticsTracker getAnalytics() {
        BabyPlusAnalyticsTracker analytics = this.babyPlusAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
        }

        return analytics;
    }

    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository repository = this.databaseManager;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        }

        return repository;
    }

    public final DialogNavigator getDialogNavigator() {
        DialogNavigator navigator = this.dialogNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogNavigator");
        }

        return navigator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf_renderer;
    }

    public final MomentPdfExporter getPdfCreator() {
        MomentPdfExporter exporter = this.pdfCreator;
        if (exporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfCreator");
        }

        return exporter;
    }

    @Override
    public boolean allowsBackNavigation() {
        return true;
    }

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }

    public final void closePdf() {
        try {
            // Closed in reverse of opening: the page before its renderer, the renderer before the
            // descriptor it reads from.
            // Each field is cleared once closed, so a later call (onStart after onDestroyView)
            // does not close it again.
            PdfRenderer.Page page = this.currentPage;
            if (page != null) {
                this.currentPage = null;
                page.close();
            }

            PdfRenderer renderer = this.pdfRenderer;
            if (renderer != null) {
                this.pdfRenderer = null;
                renderer.close();
            }

            ParcelFileDescriptor descriptor = this.fileDescriptor;
            if (descriptor != null) {
                this.fileDescriptor = null;
                descriptor.close();
            }
        } catch (Exception e) {
            // Close failures are reported to Crashlytics and not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Needs file set by onStart; stores the descriptor and renderer that showPage and closePdf use
     * later.
     */
    public final void openPdfFile() throws IOException {
        File pdfFile = this.file;
        if (pdfFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("file");
        }

        // copies the bundled file out of the assets when it is not on disk yet
        if (!pdfFile.exists()) {
            AssetManager assetManager = this.getAppContext().getAssets();
            // The asset opened is the one with the same file name as the missing file.
            InputStream asset = assetManager.open(pdfFile.getName());
            Intrinsics.checkNotNullExpressionValue(asset, "open(...)");
            FileOutputStream output = new FileOutputStream(pdfFile);
            byte[] buffer = new byte[1024];

            // Copies in 1,024-byte chunks, writing only the bytes read each time, until read
            // returns -1 at the end of the asset.
            for (int read = asset.read(buffer); read != -1; read = asset.read(buffer)) {
                output.write(buffer, 0, read);
            }

            asset.close();
            output.close();
        }

        // The renderer only reads the file.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        Intrinsics.checkNotNullExpressionValue(descriptor, "open(...)");
        this.fileDescriptor = descriptor;
        // The renderer reads from this descriptor, so both stay open until closePdf.
        this.pdfRenderer = new PdfRenderer(this.fileDescriptor);
    }

    /**
     * Shares the file on screen, using the context of the view passed in.
     */
    public final void sharePdf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MomentPdfExporter exporter = this.getPdfCreator();
        File pdfFile = this.file;
        if (pdfFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("file");
        }

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        exporter.shareFile(pdfFile, context, ActivityLauncher.LaunchType.YEARBOOK_SHARE, false);
    }

    public final void showNextPage() {
        // showPage ignores an index past the last page, so a swipe on the last page changes
        // nothing.
        this.showPage(this.pageIndex + 1);
    }

    /**
     * Indices outside 0 to pageCount - 1 are ignored and leave pageIndex unchanged; it throws if
     * no renderer is open.
     */
    public final void showPage(int index) {
        PdfRenderer renderer = this.pdfRenderer;
        if (renderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfRenderer");
        }

        if (renderer.getPageCount() > index && index >= 0) {
            // Both arrows are shown first, then hidden at the ends; a one-page PDF hides both.
            ImageView arrowView = this.binding != null ? this.binding.imageFirst : null;
            if (arrowView != null) {
                arrowView.setVisibility(View.VISIBLE);
            }

            arrowView = this.binding != null ? this.binding.imageThird : null;
            if (arrowView != null) {
                arrowView.setVisibility(View.VISIBLE);
            }

            if (index == 0) {
                arrowView = this.binding != null ? this.binding.imageFirst : null;
                if (arrowView != null) {
                    arrowView.setVisibility(View.GONE);
                }
            }

            if (index == renderer.getPageCount() - 1) {
                arrowView = this.binding != null ? this.binding.imageThird : null;
                if (arrowView != null) {
                    arrowView.setVisibility(View.GONE);
                }
            }

            // Updated only after the range check, so pageIndex always names a real page.
            this.pageIndex = index;
            PdfRenderer.Page page = renderer.openPage(index);
            Intrinsics.checkNotNullExpressionValue(page, "openPage(...)");
            this.currentPage = page;
            int width = page.getWidth();

            // Page width and height are in PDF points, used directly as pixels: a 612 by 792 point
            // page gives a 612 by 792 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(width, page.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // Null clip and transform fill the whole bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            ImageView pageView = this.binding != null ? this.binding.imageSecond : null;
            if (pageView != null) {
                pageView.setImageBitmap(bitmap);
            }

            // PdfRenderer allows one open page at a time, so each page is closed before the next
            // openPage.
            page.close();
            this.currentPage = null;
        }

    }

    public final void showPreviousPage() {
        // At page 0 this asks for -1, which showPage ignores.
        this.showPage(this.pageIndex - 1);
    }

    /**
     * Forwards each touch on the page view to the gesture detector and returns whether the
     * detector used it.
     */
    public static final boolean initPdfView$handleTouch(GestureDetectorCompat gestureDetectorCompat, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(gestureDetectorCompat, "$gestureDetectorCompat");
        return gestureDetectorCompat.onTouchEvent(event);
    }

    /**
     * The swipe listener is attached before the file is opened; an IOException from opening is
     * passed to RxJavaPlugins.onError, and the first page is not shown.
     */
    public final void initPdfView() {
        try {
            GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(this.getAppContext(), new GestureListener());
            if (this.binding != null) {
                View pageView = this.binding.imageSecond;
                if (pageView != null) {
                    pageView.setOnTouchListener((touchedView, event) -> initPdfView$handleTouch(gestureDetectorCompat, touchedView, event));
                }
            }

            this.openPdfFile();
            this.showPage(0);
        } catch (IOException e) {
            RxJavaPlugins.onError(e);
        }

    }

    /**
     * Lets the anonymous dialog listener read the moment field.
     */
    public static final YearbookMoment access$getMoment$p(YearbookPdfFragment fragment) {
        return fragment.moment;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public static YearbookPdfFragment newInstance$default(Companion companion, YearbookMoment moment, int mask, Object marker) {
            // Mask bit 1 turns the moment into null, which opens the sample yearbook.
            return companion.newInstance((mask & 1) != 0 ? null : moment);
        }

        public final YearbookPdfFragment newInstance(YearbookMoment moment) {
            YearbookPdfFragment fragment = new YearbookPdfFragment();
            Bundle bundle = new Bundle();
            // A null moment is stored as well; onViewCreated then leaves moment null and shows the
            // sample.
            bundle.putSerializable("YEARBOOK_MOMENT", (Serializable) moment);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // Returning true for the down event lets the detector go on to report the fling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e, MotionEvent eve2, float velocityX, float velocityY) {
            Intrinsics.checkNotNullParameter(eve2, "eve2");

            try {
                float diffY = 0.0F;
                float diffX = 0.0F;
                // Without a start event, the distance is measured from zero.
                if (e != null) {
                    diffX = e.getX();
                    diffY = e.getY();
                }

                diffX = eve2.getX() - diffX;
                diffY = eve2.getY() - diffY;
                // Example: a swipe from x 300 to x 120 with y changing by 20 gives diffX -180,
                // which is horizontal, over 100 and negative, so the next page is shown.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                        if (diffX > 0.0F) {
                            YearbookPdfFragment.this.showPreviousPage();
                        } else {
                            YearbookPdfFragment.this.showNextPage();
                        }

                        return true;
                    }
                }
            } catch (Exception exception) {
                // Exceptions are printed, and the fling is then reported as not handled.
                exception.printStackTrace();
            }

            return false;
        }
    }
}
