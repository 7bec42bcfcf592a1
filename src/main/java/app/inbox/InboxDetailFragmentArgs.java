/*
 * Argument holder for the inbox detail screen, carrying one required, non-null InboxMessage read
 * from a Bundle under "item". Equality delegates to the message's equals, and hashing to its
 * hashCode.
 */
package app.inbox;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import com.weldavik.app.model.inbox.InboxMessage;

import java.io.Serializable;

public final class InboxDetailFragmentArgs implements U0.h_2 {

    public final InboxMessage item;

    public InboxDetailFragmentArgs(InboxMessage item) {
        this.item = item;
    }

    public static final InboxDetailFragmentArgs fromBundle(Bundle bundle) {
        // A missing key fails before anything is read from the bundle.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", InboxDetailFragmentArgs.class, "item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        // Runtime check that InboxMessage is a type a Bundle can hold; if it is neither Parcelable
        // nor Serializable, the read is refused with UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(InboxMessage.class) && !Serializable.class.isAssignableFrom(InboxMessage.class)) {
            throw new UnsupportedOperationException(InboxMessage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The key can be present yet map to null; that case is rejected below, so an instance
        // built here never holds a null item.
        InboxMessage inboxMessage = (InboxMessage) bundle.get("item");
        if (inboxMessage != null) {
            return new InboxDetailFragmentArgs(inboxMessage);
        }
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InboxDetailFragmentArgs) && kotlin.jvm.internal.Intrinsics.areEqual(this.item, ((InboxDetailFragmentArgs) obj).item);
    }

    @Override
    public final int hashCode() {
        // Assumes a non-null item, as fromBundle ensures.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "InboxDetailFragmentArgs(item=" + this.item + ")";
    }
}
