/*
 * Builds one page view for each entry in announcements and returns that page's root view as its
 * key object. e() inflates through AnnouncementInflater.inflateRef, attaches the root to the
 * container and fills the headline. When the host's localeObservers is set, e() also subscribes a
 * BindingAction for that binding and item. a() removes the same object from the container, and f()
 * matches a view to a key by equality, which works because e() returns the root it added. b()
 * reports the list size, so a new list must be assigned before any page can be produced.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.di2.LocaleManager;
import app.feature.receipts.BindingAction;
import app.reflect.ReflectUtils;
import app.resources.ResourceProvider;
import com.weldavik.app.databinding.ItemAnnouncementBinding;
import com.weldavik.app.model.home.Announcement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AnnouncementPagerAdapter extends r1.a_2 {
    public final Context context;
    public final ResourceProvider host;
    public final AnnouncementInflater inflater;
    /**
     * Starts empty, so b() returns 0 until another list is assigned.
     */
    public List announcements = new ArrayList();

    public AnnouncementPagerAdapter(Context context, ResourceProvider host) {
        this.context = context;
        this.host = host;
        this.inflater = AnnouncementInflater.inflateRef;
    }

    @Override // r1.a_2
    public final void a(ViewGroup container, Object object) {
        container.removeView((View) object);
    }

    @Override // r1.a_2
    public final int b() {
        return this.announcements.size();
    }

    @Override // r1.a_2
    public final Object e(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        ViewBinding b = (ViewBinding) this.inflater.invoke(layoutInflater);
        container.addView(b.getRoot());
        View rvItemBinding = b.getRoot();
        Announcement item = (Announcement) this.announcements.get(position);
        ItemAnnouncementBinding binding = ItemAnnouncementBinding.bind(rvItemBinding);
        // host is cast to LocaleManager here, so passing any other ResourceProvider to the
        // constructor fails with ClassCastException on the first page.
        xe.b_2 observable = ((LocaleManager) this.host).localeObservers;
        if (observable != null) {
            BindingAction action = new BindingAction(binding, 15, item);
            d7.c_2 errorConsumer = Ce.b_2.e;
            observable.g(new Ee.b_2(action, errorConsumer));
        }
        String headline = ReflectUtils.localize(item.getHeadline());
        binding.textView.setText(headline);
        View rvItemBinding2 = b.getRoot();
        return rvItemBinding2;
    }

    @Override // r1.a_2
    public final boolean f(View view, Object object) {
        return Objects.equals(view, object);
    }
}
