package app.curiosities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavan.wielkietesty.data.pojo.Curiosity;

import app.ui.binding.CuriosityBinding;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is inflated fresh in instantiateItem and removed again in destroyItem. Page views are never reused.
 */
public final class CuriosityPagerAdapter extends PagerAdapter {
    public final List<Curiosity> curiosities = new ArrayList();

    public final Curiosity getItem(int position) {
        return curiosities.get(position);
    }

    public final void setItems(List<Curiosity> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        curiosities.clear();
        // Items are copied into this adapter's own list, so later changes to the caller's list do
        // not reach the pages.
        curiosities.addAll(0, items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.curiosities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // instantiateItem returns the page root view itself as its key, so a view matches only the key it was
        // created with.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "collection");
        // attachToParent is false here because the root is added to the container explicitly just
        // below. Adding it twice would throw.
        CuriosityBinding binding = CuriosityBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        new CuriosityPageHolder(binding).bind(getItem(position));
        container.addView(binding.getRoot());
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "collection");
        Intrinsics.checkNotNullParameter(object, "view");
        // object is the root view returned from instantiateItem for this position.
        container.removeView((View) object);
    }
}
