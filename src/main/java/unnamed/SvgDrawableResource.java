package unnamed;

import com.bumptech.glide.load.resource.SimpleResource;

/** The name the SVG decoder and transcoder give Glide's SimpleResource. */
public class SvgDrawableResource<T> extends SimpleResource<T> {
    public SvgDrawableResource(T data) {
        super(data);
    }
}
