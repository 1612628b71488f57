// Stands in for StatusLayoutManager's OnStatusChildClickListener: the clicks offered by the empty and
// error layouts.
package com.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);
}
