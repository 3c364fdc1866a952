/*
 * Turns a screen's picker properties into numbered items, shows them in the bound horizontal
 * picker and keeps the title text in step with the chosen item. display hides the view for a null
 * or empty list; otherwise it loads the items, reversed for right-to-left layouts, sets side items
 * and title, attaches listeners and finally passes itself to the screen through bindPresenter.
 * Item ids are 1-based places in the unreversed list, and selectItem and the listeners work with
 * these ids rather than with picker positions.
 */
package com.hp.components.horizontalpicker;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;

import unnamed.HorizontalPickerBinding;
import unnamed.PickerItem;

public final class PickerPresenter {
    public final PickerScreen screen;
    public final HorizontalPickerBinding binding;

    public PickerPresenter(PickerScreen screen, HorizontalPickerBinding binding) {
        this.screen = screen;
        this.binding = binding;
    }

    /**
     * Both listeners set the title from the item's own title resource and pass the item's id, not
     * its picker position, to the given screen; display passes the presenter's own screen.
     */
    public final void setListeners(PickerScreen screen) {
        binding.picker.setOnItemClickedListener(new HorizontalPicker.OnItemClickedListener() {
            @Override
            public void onItemClicked(PickerItem item) {
                binding.titleText.setText(item.getTitleId());
                screen.onItemClicked(item.getId());
            }
        });
        binding.picker.setOnItemSelectedListener(new HorizontalPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(PickerItem item) {
                binding.titleText.setText(item.getTitleId());
                screen.onItemSelected(item.getId());
            }
        });
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        binding.picker.onTouchEvent(motionEvent);
    }

    public final HorizontalPickerBinding getBinding() {
        return binding;
    }

    public final PickerItem getSelectedItem() {
        return binding.picker.getSelectedItem();
    }

    /**
     * Flattens all value ranges into picker items and returns
     * (largest side item count, title of the first properties entry, items).
     */
    public final Triple<Integer, Integer, List<PickerItem>> buildItems(List<PickerScreen.PickerProperties> propertiesList) {
        // Example: entries with sideItems 2 and range 1..3, then sideItems 4 and range 10..11,
        // give sidItems 4, ids 1 to 5 and values 1, 2, 3, 10, 11. An empty list gives 0, 0 and no
        // items.
        int sidItems = 0;
        int titleId = 0;
        List<PickerItem> items = new ArrayList<>();
        for (PickerScreen.PickerProperties property : propertiesList) {
            sidItems = Math.max(sidItems, property.getSideItems());
            // Reassigned on every pass but always to the first entry's title, so later entries
            // never change it.
            titleId = propertiesList.get(0).getTitleId();
            for (int item : property.getValuesRange()) {
                // The id is the item's 1-based place across all ranges, so the count carries on
                // from one entry into the next.
                items.add(new PickerItem(
                        items.size() + 1,
                        item,
                        property.getTitleId(),
                        property.getAnalyticsTitleTagId()
                ));
            }
        }
        return new Triple<>(sidItems, titleId, items);

    }

    public final void selectItem(int index) {
        screen.getProperties();
        Triple<Integer, Integer, List<PickerItem>> triple = buildItems(screen.getProperties());
        int correctedIndex = index;
        // Index 0 matches no id, since ids start at 1, so it selects picker position 0 directly
        // and takes the title from the first item of the unreversed list.
        if (index == 0) {
            binding.picker.setSelectedItem(correctedIndex, true);
            PickerItem item = triple.getThird().get(correctedIndex);
            binding.titleText.setText(item.getTitleId());
        } else {
            // Ids start at 1, so id n sits at position n - 1, or size - n when the picker is reversed.
            correctedIndex -= 1;
            if (correctedIndex > triple.getThird().size()) correctedIndex = triple.getThird().size();
            if (binding.picker.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // Example with five items and index 2: position 1 left-to-right, position 5 - 2 =
                // 3 right-to-left, where the reversed list holds id 2.
                correctedIndex = triple.getThird().size() - index;
            }
            // Selection happens only when some item carries the requested id; an index above the
            // item count selects nothing and leaves the title unchanged.
            for (PickerItem item : triple.getThird()) {
                if (index == item.getId()) {
                    binding.picker.setSelectedItem(correctedIndex, true);
                    PickerItem currentItem = item;
                    binding.titleText.setText(currentItem.getTitleId());
                }
            }
        }
    }

    public final void display() {
        List<PickerScreen.PickerProperties> properties = screen.getProperties();
        if (properties == null || properties.isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        Triple<Integer, Integer, List<PickerItem>> triple = buildItems(screen.getProperties());
        if (binding.picker.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {

            binding.picker.setValues(triple.getThird());
        } else {
            // The copy is reversed so that the ids from buildItems stay unchanged.
            // selectItem(1) then selects the last position, which in the reversed list holds id
            // 1.
            List<PickerItem> reversed = new ArrayList<>(triple.getThird());
            Collections.reverse(reversed);
            binding.picker.setValues(reversed);
            selectItem(1);
        }
        // Runs after the selection above, so the first entry's title replaces whatever title
        // selectItem just set.
        binding.picker.setSideItems(triple.getFirst().intValue());
        binding.titleText.setText(triple.getSecond().intValue());
        setListeners(screen);
        screen.bindPresenter(this);
    }

}
