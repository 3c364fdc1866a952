package com.hp.babyplus.baby20.memories.teeth

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment.Flow
import com.hp.babyplus.model.ToothMoment
import com.hp.babyplus.model.TrackerType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import unnamed.BabyDataRepository
import unnamed.BabyPlusScreenAnalytics
import unnamed.BaseScreenFragment

/**
 * The teeth screen: one row for each of the twenty baby teeth, with the date it came through when
 * that tooth is logged for the current child. In SNAPSHOT mode (the yearbook's tooth log) the
 * rows are drawn once laid out and handed to the snapshot callback as a bitmap.
 */
class TeethFragment : BaseScreenFragment() {

    lateinit var babyRoomDatabaseManager: BabyDataRepository
    lateinit var babyPlusScreenAnalytics: BabyPlusScreenAnalytics

    private var snapshotCallback: SnapshotCallback? = null

    enum class Mode { DEFAULT, SNAPSHOT }

    /** The screen's tabs; a teeth deep link names one by its subsection. */
    enum class Tab {
        CHILD;

        val deepLinkString: String
            get() = name
    }

    /** Receives the drawn teeth rows in SNAPSHOT mode. */
    interface SnapshotCallback {
        fun onSnapshotTaken(snapshotBitmap: Bitmap)

        fun attachSnapshotFragment()
    }

    fun setSnapshotCallback(callback: SnapshotCallback) {
        snapshotCallback = callback
    }

    override fun createContentView(inflater: LayoutInflater): View? {
        getBabyPlusGraph(inflater.context).inject(this)
        val rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val moments = ArrayList<ToothMoment>()
        for (moment in babyRoomDatabaseManager.fetchMomentsByTracker(
            TrackerType.TOOTH.trackerType, 0L, Long.MAX_VALUE, babyRoomDatabaseManager.babyId)) {
            moments.add(moment as ToothMoment)
        }
        val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        for (tooth in Tooth.values()) {
            val logged = moments.firstOrNull { it.momentId == tooth.toothId.toLong() }
            val date = logged?.startdate
            rows.addView(TextView(inflater.context).apply {
                text = getString(tooth.description) + ": " +
                    if (date == null || date <= 0L) "-" else dateFormat.format(Date(date))
                // A tap opens the tooth's add/edit page, as a teeth link with its ToothId does: a logged tooth is
                // edited, another is added with today's date.
                setOnClickListener {
                    screenNavigator.showFragment(ToothAddEditFragment.newInstance(
                        logged ?: ToothMoment(tooth.toothId.toLong(), DateTime.now().millis, ""), ArrayList(moments),
                        getString(tooth.description), if (logged != null) Flow.EDIT else Flow.ADD,
                        arguments?.getInt(BABY_MONTH) ?: 0))
                }
            })
        }
        if (arguments?.getSerializable(MODE) == Mode.SNAPSHOT) {
            rows.post { takeSnapshot(rows) }
            return rows
        }
        return ScrollView(inflater.context).apply { addView(rows) }
    }

    private fun takeSnapshot(view: View) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        snapshotCallback?.onSnapshotTaken(bitmap)
    }

    companion object {
        private const val MODE = "MODE"
        private const val BABY_MONTH = "BABY_MONTH"
        private const val TAB = "TAB"

        @JvmStatic
        fun newInstance(mode: Mode = Mode.DEFAULT, babyMonth: Int = 0, tab: Tab = Tab.CHILD): TeethFragment {
            val fragment = TeethFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(MODE, mode)
                putInt(BABY_MONTH, babyMonth)
                putSerializable(TAB, tab)
            }
            return fragment
        }
    }
}
