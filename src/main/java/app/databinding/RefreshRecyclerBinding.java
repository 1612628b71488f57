/*
 * Declares the typed fields for search_sub_fragment, a list inside a pull-to-refresh layout, for a
 * data-binding subclass to fill. inflate creates the tree with no parent through the base class,
 * using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for R.layout.search_sub_fragment: a list inside a pull-to-refresh layout.
 */
public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes in the views it found; this constructor only stores them alongside the
     * base class state.
     */
    protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller attaches the returned root.
        return inflateInternal(inflater, R.layout.search_sub_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
