/*
 * Callback that receives the view, the chosen NursingSide and whether that side is checked.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.model.NursingSide;

public interface NursingSideListener {
    void onNursingSideSelected(View view, NursingSide nursingSide, boolean isChecked);
}
