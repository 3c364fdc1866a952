/*
 * Shows sticker images from the app's assets in a RecyclerView. Tapping a sticker publishes a
 * StickerSelectedEvent through RxEventing that carries the adapter's badge type and that sticker's
 * path.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.memories.diary.StickerBadgeType
import com.nostra13.universalimageloader.core.ImageLoader
import javax.inject.Inject

class StickerAdapter(private val stickerBadgeType: StickerBadgeType, private val stickerPathsList: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var rxEventing: RxEventing

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        (parent.context.applicationContext as BabyPlusApp).appComponent.inject(this)
        val viewBinding = DataBindingUtil.inflate<CustomStickerViewBinding>(LayoutInflater.from(parent.context)
                , R.layout.custom_sticker_view, parent, false)
        return StickerViewHolder(viewBinding)


    }

    override fun getItemCount(): Int {
        return stickerPathsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only makes StickerViewHolder.
        bindStickerView(holder as StickerViewHolder, position)
    }

    fun bindStickerView(holder: StickerViewHolder, position: Int) {
        try {
            val mStickerPath = stickerPathsList[position]
            ImageLoader.getInstance().displayImage("assets://" + mStickerPath, holder.stickerImageView)
            holder.stickerImageView.setOnClickListener { view ->
                rxEventing.publish(14,
                        StickerSelectedEvent(stickerBadgeType,
                                mStickerPath
                        ))
            }
        } catch (e: Exception) {
            // A failed bind is recorded and the item is left as it is, so the list does not crash.
            recordThrowable(e)
        }

    }
}
