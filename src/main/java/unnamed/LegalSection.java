package unnamed;

import com.hp.babyplus.utils.ImageTasks;

/**
 * The yearbook's legal page: its bundled template (03_legal, third in the yearbook's numbered
 * templates), shown as it is.
 */
public class LegalSection extends YearbookSection {
    public final ImageTasks imageTasks;

    public LegalSection(ImageTasks imageTasks) {
        this.imageTasks = imageTasks;
    }

    @Override
    public void render() {
        setContent(loadTemplate("03_legal"));
    }
}
