/*
 * Wraps ItemAnnouncementBinding.inflate(LayoutInflater) as a one-argument Kotlin function
 * reference, so the inflate step can be held and passed as a value; AnnouncementPagerAdapter uses
 * the shared inflateRef instance.
 */
package app.ui.adapters;

import android.view.LayoutInflater;

import com.weldavik.app.databinding.ItemAnnouncementBinding;

public final class AnnouncementInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final AnnouncementInflater inflateRef = new AnnouncementInflater(1, ItemAnnouncementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/weldavik/app/databinding/ItemAnnouncementBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LayoutInflater; any other object fails this cast with
        // ClassCastException.
        LayoutInflater inflater = (LayoutInflater) obj;
        return ItemAnnouncementBinding.inflate(inflater);
    }

    public AnnouncementInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
