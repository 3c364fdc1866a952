package unnamed;

/** A row of an ad's entry list: its image, its text and the ad's colour palette. */
public final class ImageTextItem {
    public final ImageRes image;
    public final String text;
    public final String palette;

    public ImageTextItem(ImageRes image, String text, String palette) {
        this.image = image;
        this.text = text;
        this.palette = palette;
    }

    public ImageRes getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getPalette() {
        return palette;
    }
}
