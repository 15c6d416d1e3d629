package app.curiosities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavan.wielkietesty.data.pojo.Curiosity;

import app.ui.binding.CuriosityBinding;

import gb.m_2;

import e2.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is inflated fresh in h and removed again in a. Page views are never reused.
 */
public final class CuriosityPagerAdapter extends a_2 {
    public final List<Curiosity> curiosities = new ArrayList();

    public final Curiosity getItem(int position) {
        return curiosities.get(position);
    }

    public final void setItems(List<Curiosity> items) {
        m_2.e(items, "items");
        curiosities.clear();
        // Items are copied into this adapter's own list, so later changes to the caller's list do
        // not reach the pages.
        curiosities.addAll(0, items);
        j();
    }

    @Override
    public int d() {
        return this.curiosities.size();
    }

    @Override
    public boolean i(View view, Object object) {
        m_2.e(view, "view");
        m_2.e(object, "object");
        // h returns the page root view itself as its key, so a view matches only the key it was
        // created with.
        return view == object;
    }

    @Override
    public Object h(ViewGroup container, int position) {
        m_2.e(container, "collection");
        // attachToParent is false here because the root is added to the container explicitly just
        // below. Adding it twice would throw.
        CuriosityBinding binding = CuriosityBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        m_2.d(binding, "inflate(...)");
        new CuriosityPageHolder(binding).bind(getItem(position));
        container.addView(binding.getRoot());
        ConstraintLayout root = binding.getRoot();
        m_2.d(root, "getRoot(...)");
        return root;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        m_2.e(container, "collection");
        m_2.e(object, "view");
        // object is the root view returned from h for this position.
        container.removeView((View) object);
    }
}
