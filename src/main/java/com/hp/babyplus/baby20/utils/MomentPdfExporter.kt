/*
 * Renders diary, appointment-question and growth moments into paged PDF documents and hands the
 * written file to a share chooser. Each create method draws through one mutable cursor and header
 * list shared by all helpers. It replaces its page reference whenever startNewPage or
 * drawWrappedText begins a new page. finishAndShare closes the last page, writes the file and
 * builds the ACTION_SEND chooser with an analytics broadcast. Because the cursor lives in fields,
 * one export must finish before another starts on the same instance.
 */
package com.hp.babyplus.baby20.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.view.View
import androidx.core.content.FileProvider
import com.hp.babyapp.R
import com.hp.babyplus.model.DiaryMoment
import com.hp.babyplus.model.DoctorVisitQuestionMoment
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.utils.ImageTasks
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import org.joda.time.DateTime
import unnamed.CardDataUtils
import unnamed.FileProviderUris
import unnamed.NumberFormatter
import unnamed.TimeFormatter2
import unnamed.TimeFormattingKt
import kotlin.math.roundToInt

class MomentPdfExporter(private val context: Context, private val activityLauncher: ActivityLauncher) {

    /**
     * Drawing cursor in page units. textY is the baseline of the next line and textX the x of the
     * next header or growth column; diary and question text use a fixed x of 50 instead.
     */
    private var textX = 100f
    private var textY = 100f
    /**
     * Column titles redrawn at the top of every page. Each create method refills the list first,
     * and its total bold width decides where the first column starts.
     */
    private val headerLines = ArrayList<String>()

    private var pageNumber = 0

    /**
     * Every element must be a DiaryMoment, or the cast throws ClassCastException. Each moment gets
     * its own page: a numbered title, its name wrapped across the 900-unit text width, then an
     * optional photo.
     */
    fun createDiaryPdf(view: View, moments: Array<Moment>, imageTasks: ImageTasks) {
        val document = PdfDocument()
        headerLines.clear()
        headerLines.add(context.getString(R.string.diary_entries))

        val paint = Paint()
        paint.color = Color.BLACK
        var page: PdfDocument.Page = startNewPage(document, null, paint)

        for ((index, moment) in moments.withIndex()) {
            moment as DiaryMoment
            page.getCanvas().drawText(
                "${moments.indexOf(moment) + 1}. ${moment.dayTitle}",
                50f, textY, paint
            )
            textY += LINE_HEIGHT

            val textWidth = PDF_PAGE_WIDTH.toFloat() - 2 * 50f
            page = drawWrappedText(
                page.getCanvas(), paint, 50f,
                textWidth,
                moment.name, document, page
            )

            textY += LINE_HEIGHT

            moment.photo.takeIf {
                it != null && it.isNotEmpty()
            }?.let {
                val byte = imageTasks.getImageFilePath2(it)
                val bitmap = imageTasks.compressImageTo(byte, ByteArrayOutputStream())
                if (bitmap != null) {
                    // The photo is drawn 450 units wide, half the text width, keeping its aspect
                    // ratio: a 1200×900 bitmap has ratio 0.75 and is drawn 337 units tall. If that
                    // does not fit above the bottom margin, the photo moves to a fresh page.
                    val ratio: Float = 1.0f * bitmap.height / bitmap.width
                    val width = textWidth.toInt() / 2
                    val imageHeight = (width * ratio).toInt()
                    if (!fitsOnPage(textY, imageHeight)) {
                        page = startNewPage(document, page, paint)
                    }
                    page.getCanvas().drawBitmap(
                        bitmap, null, Rect(50, textY.toInt(),
                            50 + width, textY.toInt() + imageHeight), paint
                    )
                    textY += imageHeight
                }
            }
            // No page break after the last moment, so finishAndShare closes the page it was drawn
            // on.
            if (index != moments.size - 1) {
                page = startNewPage(document, page, paint)
            }
        }

        finishAndShare(document, page, view, "/DiaryMoments.pdf", ActivityLauncher.LaunchType.DIARY_SHARE, true)
    }

    fun createQuestionsPdf(view: View, moments: List<Moment>) {
        val document = PdfDocument()
        headerLines.clear()
        headerLines.add(context.getString(R.string.app_appointment_questions))

        val paint = Paint()
        paint.color = Color.BLACK
        var page: PdfDocument.Page = startNewPage(document, null, paint)

        for (moment in moments) {
            moment as DoctorVisitQuestionMoment
            // Each question takes three line heights: Q, A one line below, then a blank line. From
            // the first row at 125, questions start at 125, 200 and 275; a missing answer leaves
            // its line blank.
            page.getCanvas().drawText("Q. " + moment.question, 50f, textY, paint)
            textY += LINE_HEIGHT
            if (moment.answer != null) {
                page.getCanvas().drawText("A. " + moment.answer, 50f, textY, paint)
            }

            // At 975, the 25-unit bottom margin, a new page starts and continue skips the spacing,
            // since the new page already placed textY below its headers.
            if (textY >= PDF_PAGE_HEIGHT - 25f) {
                page = startNewPage(document, page, paint)
                continue
            }
            textY += LINE_HEIGHT
            textY += LINE_HEIGHT
        }

        finishAndShare(document, page, view, "/AppointmentQuestions.pdf", ActivityLauncher.LaunchType.QUESTIONS_SHARE, true)
    }

    /**
     * Draws one table row per GrowthMoment under the four header columns; every element must be a
     * GrowthMoment. Text is centre-aligned, so each x is the middle of a column. Missing
     * measurements print as 0.
     */
    fun createGrowthPdf(view: View, growthMoments: List<Moment>, weightUnit: String, heightUnit: String) {
        val document = PdfDocument()
        addGrowthHeaders(
            weightUnit,
            heightUnit
        )

        val paint = Paint().apply {
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
        }

        var page = startNewPage(document, null, paint)
        for (ecoMoment in growthMoments) {
            val growthMoment = ecoMoment as GrowthMoment
            val weight = growthMoment.weight?.toDouble() ?: 0.toDouble()
            val height = growthMoment.height?.toDouble() ?: 0.toDouble()
            val head = growthMoment.head?.toDouble() ?: 0.toDouble()

            val dateText = formatMomentDate(ecoMoment)
            // draw column entries
            page.getCanvas().drawText(dateText, textX, textY, paint)
            // Columns sit 100 units apart. With a row starting at textX = 300, date, weight,
            // height and head are centred at 300, 400, 500 and 600. The new page or moveToNextLine
            // below resets textX for the next row.
            advanceColumn()
            page.getCanvas().drawText(NumberFormatter.format(weight), textX, textY, paint)
            advanceColumn()
            page.getCanvas().drawText(NumberFormatter.format(height), textX, textY, paint)
            advanceColumn()
            page.getCanvas().drawText(NumberFormatter.format(head), textX, textY, paint)

            // set up the cursor for next page if necessary
            if (textY >= PDF_PAGE_HEIGHT - 25f) {
                page = startNewPage(document, page, paint)
            } else {
                moveToNextLine()
            }
        }
        finishAndShare(document, page, view, "/growth.pdf", ActivityLauncher.LaunchType.GROWTH_SHARE, false)
    }

    private fun formatMomentDate(ecoMoment: Moment): String {
        val dateTime = DateTime(ecoMoment.startdate).withTimeAtStartOfDay().millis
        val formatString = "dd/MM/yy, HH:mm"
        return TimeFormattingKt.formatRelativeDate(dateTime, context, false, formatString)
    }

    private fun advanceColumn() {
        textX += COLUMN_WIDTH
    }

    private fun moveToNextLine() {
        // A fresh Paint keeps the bold typeface set by measureHeaderWidth off the drawing paint.
        textX = centerHeaderX(Paint())
        textY += LINE_HEIGHT
    }

    private fun addGrowthHeaders(weightUnit: String, heightUnit: String) {
        headerLines.clear()
        headerLines.add(context.getString(R.string.date_text))
        headerLines.add(String.format(context.getString(R.string.growth_header_weight_title_multi_line, weightUnit)))
        headerLines.add(String.format(context.getString(R.string.growth_header_height_title_multi_line, heightUnit)))
        headerLines.add(String.format(context.getString(R.string.growth_header_head_title_multi_line, heightUnit)))
    }

    private fun measureHeaderWidth(paint: Paint): Float {
        paint.typeface = Typeface.DEFAULT_BOLD
        return headerLines.fold(0f) {
            accumulator, line ->
            accumulator + paint.measureText(line)
        }
    }

    private fun drawHeaderLines(page: PdfDocument.Page, paint: Paint) {
        // Header lines are drawn bold, one column apart on one baseline. Then the cursor drops a
        // line and the paint returns to the default typeface for body text.
        paint.typeface = Typeface.DEFAULT_BOLD
        for (line in headerLines) {
            page.getCanvas().drawText(line, textX, textY, paint)
            advanceColumn()
        }
        moveToNextLine()
        paint.typeface = Typeface.DEFAULT
    }

    private fun resetCursor() {
        // set up the cursor for next page
        textX = centerHeaderX(Paint())
        textY = 100f
    }

    private fun fitsOnPage(textY: Float, imageHeight: Int): Boolean {
        // At textY = 600 there are 1000 − 25 − 600 = 375 units left, so a 337-unit photo fits and
        // a 400-unit one does not.
        return PDF_PAGE_HEIGHT - 25f - textY >= imageHeight
    }

    private fun drawWrappedText(
        canvas: Canvas, paint: Paint, x: Float,
        width: Float, text: String, document: PdfDocument, page: PdfDocument.Page
    ): PdfDocument.Page {
        var canvas = canvas
        var page = page
        // breakText reports how many characters fit in width, and that prefix is drawn. textY then
        // advances by descent minus ascent, with a new page and canvas at 975. The loop ends once
        // a prefix takes all that is left; empty text still draws one empty line. The caller must
        // use the returned page, since the one passed in may be finished.
        val fontHeight = paint.descent() - paint.ascent()
        var remaining = text
        do {
            val length = remaining.length
            val charsUsedForText = paint.breakText(remaining.toCharArray(), 0, remaining.length, width, null)
            val t2 = remaining.substring(0, charsUsedForText)
            remaining = remaining.substring(charsUsedForText, remaining.length)
            canvas.drawText(t2, x, textY, paint)
            textY += fontHeight
            if (textY >= PDF_PAGE_HEIGHT - 25) {
                page = startNewPage(document, page, paint)
                // reset the canvas to a new one on this new page
                canvas = page.getCanvas()
            }
        } while (charsUsedForText < length)
        return page
    }

    private fun centerHeaderX(paint: Paint): Float {
        val pageMargin = 75
        val textWidth = measureHeaderWidth(paint)
        // Headers measuring 200 units start at (1000 − 200 − 75) / 2 = 362.5. Column gaps are not
        // measured, only the text widths.
        return (PDF_PAGE_WIDTH - textWidth - pageMargin) / 2
    }

    private fun finishAndShare(
        document: PdfDocument,
        page: PdfDocument.Page,
        view: View,
        filePath: String,
        launchType: ActivityLauncher.LaunchType,
        addBulkParam: Boolean
    ) {
        // The last page is still open and has to be finished before the document is written.
        // resetCursor afterwards leaves the cursor at the top for the next export.
        document.finishPage(page)
        writePdfAndShare(document, view, filePath, launchType, addBulkParam)
        resetCursor()
    }

    private fun startNewPage(
        document: PdfDocument,
        page: PdfDocument.Page?,
        paint: Paint
    ): PdfDocument.Page {
        // The previous page is finished before startPage, as PdfDocument allows one open page at a
        // time. Passing null, as on the first page, only starts a page.
        resetCursor()
        page?.let { document.finishPage(it) }
        val newPage = document.startPage(createPageInfo(pageNumber++))
        drawHeaderLines(newPage, paint)
        return newPage
    }

    private fun createPageInfo(pageNumber: Number): PdfDocument.PageInfo {
        return PdfDocument.PageInfo.Builder(
            PDF_PAGE_WIDTH.toFloat().roundToInt(),
            PDF_PAGE_HEIGHT.toFloat().roundToInt(), pageNumber.toInt()).create()
    }

    private fun writePdfAndShare(
        document: PdfDocument,
        view: View,
        fileName: String,
        launchType: ActivityLauncher.LaunchType,
        addBulkParam: Boolean
    ) {
        // A name such as "/growth.pdf" resolves inside the files directory, the same names
        // LogoutManager deletes. FileOutputStream creates the file whether or not it existed.
        val filePathAndName = File(context.filesDir, fileName)
        if (!filePathAndName.exists()) {
            filePathAndName.createNewFile()
        } else {
            filePathAndName.delete()
        }

        // The document is closed even if writing throws, and sharing happens only after a
        // successful write.
        try {
            val output = FileOutputStream(filePathAndName)
            output.use { document.writeTo(it) }
        } finally {
            document.close()
        }
        shareFile(filePathAndName, view.context, launchType, addBulkParam)
    }

    fun shareFile(
        file: File,
        context: Context,
        launchType: ActivityLauncher.LaunchType,
        addBulkShareParam: Boolean = false
    ) {
        val photoURI = FileProviderUris.getFileUri(
            context, file)
        val pdfType = "application/pdf"
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = pdfType
            putExtra(Intent.EXTRA_STREAM, photoURI)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        //region Analytics
        val fileShareReceiver = Intent(context, ShareChooserReceiver::class.java).apply {
            putExtra("KEY_CATEGORY", "Tracking")
            putExtra("KEY_ACTION", "Shared")
            // "Bulk Shared" is added only for types supportsBulkShare accepts, so a diary share
            // adds it while a growth share never does.
            putExtra("KEY_PARAMS", LinkedHashMap<String, String>().apply {
                put("Type", describeLaunchType(launchType))
                if(supportsBulkShare(launchType)) {
                    put("Bulk Shared", CardDataUtils.booleanToText(addBulkShareParam))
                }
            })
        }
        // The broadcast carries the analytics extras. Its IntentSender goes to createChooser,
        // which fires it when the user picks a target.
        val intentSender = PendingIntent.getBroadcast(context, 0, fileShareReceiver,
            TimeFormatter2.pendingIntentFlags()).intentSender
        // endregion
        val chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.share), intentSender)

        // Any type without a launcher method starts the chooser directly, which requires context
        // to be an Activity or the cast throws.
        when (launchType) {
            ActivityLauncher.LaunchType.YEARBOOK_SHARE -> activityLauncher.launchYearbookShare(chooserIntent)
            ActivityLauncher.LaunchType.GROWTH_SHARE -> activityLauncher.launchGrowthShare(chooserIntent)
            ActivityLauncher.LaunchType.QUESTIONS_SHARE -> activityLauncher.launchQuestionsShare(chooserIntent)
            ActivityLauncher.LaunchType.DIARY_SHARE -> activityLauncher.launchDiaryShare(chooserIntent)
            else -> (context as Activity).startActivity(chooserIntent)
        }
        // deleteOnExit only schedules removal at a normal VM exit, so the file stays available to
        // the share target.
        file.deleteOnExit()
    }

    private fun describeLaunchType(launchType: ActivityLauncher.LaunchType): String {
        return when(launchType){
            ActivityLauncher.LaunchType.GROWTH_SHARE -> "Growth Data"
            ActivityLauncher.LaunchType.DIARY_SHARE -> "Diary Data"
            ActivityLauncher.LaunchType.QUESTIONS_SHARE -> "Question"
            ActivityLauncher.LaunchType.YEARBOOK_SHARE -> "Yearbook"
            else -> "Data"
        }
    }

    private fun supportsBulkShare(launchType: ActivityLauncher.LaunchType) : Boolean {
        return listOf(
            ActivityLauncher.LaunchType.YEARBOOK_SHARE,
            ActivityLauncher.LaunchType.GROWTH_SHARE,
            ActivityLauncher.LaunchType.QUESTIONS_SHARE
        ).contains(launchType).not()
    }

    companion object {

        internal const val COLUMN_WIDTH = 100f
        internal const val LINE_HEIGHT = 25f
        internal const val PDF_PAGE_WIDTH = 1000
        internal const val PDF_PAGE_HEIGHT = 1000
    }

}
