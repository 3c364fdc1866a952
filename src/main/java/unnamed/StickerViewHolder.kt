package unnamed

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** One sticker of the picker grid. */
class StickerViewHolder(binding: CustomStickerViewBinding) : RecyclerView.ViewHolder(binding.root) {
    val stickerImageView: ImageView = binding.stickerImageView
}
