/*
 * Contract for editable text: get and set the text, read its selection, composition, lines and
 * layout, and map positions to offsets or line indexes.
 */
package unnamed;

import java.util.List;

public interface TextEditState {
    public String getText();
    public void setText(String text);
    public BabySettings getSelection();
    public BabySettings getComposition();
    public long getOffsetForPosition(UserProfile position);
    public int getLineIndexForPosition(UserProfile position);
    public List getLines();
    public ProfileModel getLayout();
}
