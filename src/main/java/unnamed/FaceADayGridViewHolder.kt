package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hp.babyapp.R
import com.hp.babyplus.components.ImageInfo
import java.util.Date
import javax.inject.Inject

/**
 * A face in the face-a-day grid: the photo and its date. A tap is told to the faces tab
 * (event 20), which opens the photo's eye marking or toggles its selection.
 */
class FaceADayGridViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    InflatingViewHolder(R.layout.face_a_day_grid_item, layoutInflater, parent) {

    @Inject
    lateinit var glideHelper: ImageLoader

    @Inject
    lateinit var rxEventing: RxEventing

    override fun bind(item: Any) {
        val face = item as ImageInfo
        glideHelper.loadUri(itemView.findViewById<ImageView>(R.id.face_image), face.resolveImageUri(), R.drawable.image_placeholder, null)
        itemView.findViewById<TextView>(R.id.face_date)!!.text = DateUtilsKt.formatDate(Date(face.date.time), "d MMMM, yyyy", null)
        itemView.setOnClickListener { rxEventing.postEvent(20, ListItemEvent(face, face.type, bindingAdapterPosition)) }
    }
}
