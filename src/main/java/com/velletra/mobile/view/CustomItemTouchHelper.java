/*
 * Builds an ItemTouchHelper whose callback is a CustomItemTouchHelperCallback wrapping the given
 * listener.
 */
package com.velletra.mobile.view;

import androidx.recyclerview.widget.ItemTouchHelper;

public class CustomItemTouchHelper extends ItemTouchHelper {
    public CustomItemTouchHelper(OnItemTouchCallbackListener listener) {
        super(new CustomItemTouchHelperCallback(listener));
    }
}
