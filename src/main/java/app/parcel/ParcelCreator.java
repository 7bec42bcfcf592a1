/*
 * Rebuilds objects from Android Parcels for a family of types, with the integer kind given to the
 * constructor choosing which type both createFromParcel and newArray handle. Each branch reads
 * values in a fixed order that must match the order they were written, since a Parcel carries no
 * field names. Nullable values are preceded by an int flag where zero means null, and lists are
 * preceded by their element count. Kinds 0 to 14 rebuild the app's own models, and the higher
 * kinds rebuild media-support and other library types, often by handing the parcel to their
 * constructors.
 */
package app.parcel;

import app.badge.ParcelUtils;
import app.enums.CodeType;
import app.model.storedetail.StoreDetail;
import app.model.wechat.WeChatData;
import app.model.wechat.WeChatUser;
import app.payment.AddPaymentResult;
import app.payment.LocalizedMessage;
import app.payment.ParkingExtra;
import app.payment.PaymentMethod;
import app.payment.PaymentMethodInfo;
import app.payment.PaymentRecord;
import app.payment.PaymentRelatedText;
import app.payment.PaymentRelatedTexts;
import app.payment.PaymentStatus;
import app.payment.RecordExtra;

import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.b_2;
import androidx.fragment.app.c_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.m0_2;
import androidx.leanback.widget.n_2;
import androidx.leanback.widget.o_2;

import com.weldavik.app.model.store.Store;
import com.weldavik.app.model.view.SelectionItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

// The ParcelUtils helpers read one element into the given list and return the next loop index.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the instance; the two switch statements must map each value to the
     * same type, or arrays and elements would disagree. Any value outside 0 to 28, negative
     * included, falls to the default branch in both.
     */
    public final int kind;

    /**
     * No range check is made here, so a wrong kind only shows up later, when the default type is
     * returned.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 0 to 14 first reject a null parcel through the Kotlin null check, which throws
        // before anything is read; the later kinds skip that check.
        switch (this.kind) {
            // Reads an int, an enum name, two strings, a boolean stored as an int (nonzero means
            // true) and a serialized Date. CodeType.valueOf throws if the name matches no constant
            // or is null.
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt = parcel.readInt();
                CodeType valueOf = CodeType.valueOf(parcel.readString());
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                boolean z = parcel.readInt() != 0;
                Serializable readSerializable = parcel.readSerializable();
                return new UniqueRedemptionCode(readInt, valueOf, readString, readString2, z, (Date) readSerializable);
            // Reads three lists in order: a required list given only by its count, an optional
            // list behind a flag, and a required list of codes built through the code creator.
            // With a count of 3, the helper returns 1, 2 and then 3, which ends the loop. A
            // negative count makes the ArrayList constructor throw before the loop runs.
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt2 = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i = ParcelUtils.readParcelableInto(UniqueRedemptionCodeInfo.class, parcel, arrayList, i, 1)) {
                }
                ArrayList arrayList2;
                // A zero flag yields null rather than an empty list, so readers of the result must
                // tell those two apart.
                if (parcel.readInt() == 0) {
                    arrayList2 = null;
                } else {
                    int readInt3 = parcel.readInt();
                    arrayList2 = new ArrayList(readInt3);
                    for (int i2 = 0; i2 != readInt3; i2 = ParcelUtils.readParcelableInto(UniqueRedemptionCodeInfo.class, parcel, arrayList2, i2, 1)) {
                    }
                }
                int readInt4 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt4);
                for (int i3 = 0; i3 != readInt4; i3 = ParcelUtils.createInto(UniqueRedemptionCode.CREATOR, parcel, arrayList3, i3, 1)) {
                }
                return new UniqueRedemptionCodeInfo(arrayList, arrayList2, arrayList3);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Both values are optional and each has its own flag: first a single store, then a
                // list of stores, each rebuilt by the store creator.
                Store createFromParcel = parcel.readInt() == 0 ? null : Store.CREATOR.createFromParcel(parcel);
                ArrayList arrayList4 = null;
                if (parcel.readInt() != 0) {
                    int readInt5 = parcel.readInt();
                    ArrayList arrayList5 = new ArrayList(readInt5);
                    for (int i4 = 0; i4 != readInt5; i4 = ParcelUtils.createInto(Store.CREATOR, parcel, arrayList5, i4, 1)) {
                    }
                    arrayList4 = arrayList5;
                }
                return new StoreDetail(createFromParcel, arrayList4);
            case 3:
                // Child items are rebuilt recursively through the same creator, so an item's whole
                // subtree sits in the parcel before its trailing boolean. The array is sized from
                // the count, and a negative count throws NegativeArraySizeException.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                boolean z2 = parcel.readInt() != 0;
                String readString11 = parcel.readString();
                int readInt16 = parcel.readInt();
                SelectionItem[] selectionItems = new SelectionItem[readInt16];
                for (int i15 = 0; i15 != readInt16; i15++) {
                    selectionItems[i15] = SelectionItem.CREATOR.createFromParcel(parcel);
                }
                boolean z3 = parcel.readInt() != 0;
                return new SelectionItem(readString9, readString10, z2, readString11, selectionItems, z3);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Both fields are optional. A zero flag gives null, and otherwise an enum name or
                // an int follows. Java evaluates arguments left to right, so the status is read
                // before the number, which keeps the read order.
                return new AddPaymentResult(parcel.readInt() == 0 ? null : PaymentStatus.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The payload is loaded with LocalizedMessage's class loader, so the class stored
                // there must be reachable from that loader.
                return new LocalizedMessage<>(parcel.readString(), parcel.readParcelable(LocalizedMessage.class.getClassLoader()));
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two serialized dates come first; a null date casts to null without error.
                Serializable readSerializable2 = parcel.readSerializable();
                Date date = (Date) readSerializable2;
                Serializable readSerializable3 = parcel.readSerializable();
                Date date2 = (Date) readSerializable3;
                LinkedHashMap linkedHashMap;
                if (parcel.readInt() == 0) {
                    linkedHashMap = null;
                } else {
                    int readInt6 = parcel.readInt();
                    // LinkedHashMap keeps entries in parcel order. If a key repeats, the later
                    // value replaces the earlier one, so the map can end up smaller than the
                    // count.
                    linkedHashMap = new LinkedHashMap(readInt6);
                    for (int i5 = 0; i5 != readInt6; i5++) {
                        linkedHashMap.put(parcel.readString(), Integer.valueOf(parcel.readInt()));
                    }
                }
                ArrayList arrayList6 = null;
                if (parcel.readInt() != 0) {
                    // A list of lists in which each outer entry carries its own inner count. For
                    // example, an outer count of 2 with inner counts 1 and 0 yields [[x], []].
                    int readInt7 = parcel.readInt();
                    arrayList6 = new ArrayList(readInt7);
                    for (int i6 = 0; i6 != readInt7; i6++) {
                        int readInt8 = parcel.readInt();
                        ArrayList arrayList7 = new ArrayList(readInt8);
                        for (int i7 = 0; i7 != readInt8; i7 = ParcelUtils.readParcelableInto(ParkingExtra.class, parcel, arrayList7, i7, 1)) {
                        }
                        arrayList6.add(arrayList7);
                    }
                }
                return new ParkingExtra(date, date2, linkedHashMap, arrayList6);
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The Integer is optional behind a flag; the five strings that follow are read
                // with no flags because readString already handles null.
                Integer valueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                // The last argument has three states: flag 0 gives null, and otherwise the next
                // int gives true when nonzero. So two ints are read for a present value and one
                // for an absent value.
                return new PaymentMethod(valueOf2, readString3, readString4, readString5, readString6, readString7, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The texts object is read inline with no null flag, so the writer must always
                // include it; after it comes a required list of methods.
                PaymentRelatedTexts paymentRelatedTexts = PaymentRelatedTexts.CREATOR.createFromParcel(parcel);
                int readInt9 = parcel.readInt();
                ArrayList arrayList8 = new ArrayList(readInt9);
                for (int i8 = 0; i8 != readInt9; i8 = ParcelUtils.createInto(PaymentMethod.CREATOR, parcel, arrayList8, i8, 1)) {
                }
                return new PaymentMethodInfo(paymentRelatedTexts, arrayList8);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three optional lists, each with its own zero-means-null flag, are read in the
                // same order as the constructor arguments.
                ArrayList arrayList9;
                if (parcel.readInt() == 0) {
                    arrayList9 = null;
                } else {
                    int readInt10 = parcel.readInt();
                    arrayList9 = new ArrayList(readInt10);
                    for (int i9 = 0; i9 != readInt10; i9 = ParcelUtils.readParcelableInto(PaymentRecord.class, parcel, arrayList9, i9, 1)) {
                    }
                }
                ArrayList arrayList10;
                if (parcel.readInt() == 0) {
                    arrayList10 = null;
                } else {
                    int readInt11 = parcel.readInt();
                    arrayList10 = new ArrayList(readInt11);
                    for (int i10 = 0; i10 != readInt11; i10 = ParcelUtils.readParcelableInto(PaymentRecord.class, parcel, arrayList10, i10, 1)) {
                    }
                }
                ArrayList arrayList11;
                if (parcel.readInt() == 0) {
                    arrayList11 = null;
                } else {
                    int readInt12 = parcel.readInt();
                    arrayList11 = new ArrayList(readInt12);
                    for (int i11 = 0; i11 != readInt12; i11 = ParcelUtils.readParcelableInto(PaymentRecord.class, parcel, arrayList11, i11, 1)) {
                    }
                }
                // The double uses the same flag scheme: flag 0 gives null, and otherwise an 8-byte
                // double follows.
                Double valueOf3 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Serializable readSerializable4 = parcel.readSerializable();
                // Left-to-right argument evaluation reads the date before the flag of the optional
                // extra, which is the order the parcel requires.
                return new PaymentRecord(arrayList9, arrayList10, arrayList11, valueOf3, (Date) readSerializable4, parcel.readInt() == 0 ? null : RecordExtra.CREATOR.createFromParcel(parcel));
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two required lists, each with only a count in front and no null flag, so neither
                // result is ever null.
                int readInt13 = parcel.readInt();
                ArrayList arrayList12 = new ArrayList(readInt13);
                for (int i12 = 0; i12 != readInt13; i12 = ParcelUtils.readParcelableInto(PaymentRelatedText.class, parcel, arrayList12, i12, 1)) {
                }
                int readInt14 = parcel.readInt();
                ArrayList arrayList13 = new ArrayList(readInt14);
                for (int i13 = 0; i13 != readInt14; i13 = ParcelUtils.readParcelableInto(PaymentRelatedText.class, parcel, arrayList13, i13, 1)) {
                }
                return new PaymentRelatedText(arrayList12, arrayList13);
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Both texts are required and are read one after the other, with the first
                // argument consumed first.
                return new PaymentRelatedTexts(PaymentRelatedText.CREATOR.createFromParcel(parcel), PaymentRelatedText.CREATOR.createFromParcel(parcel));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                ArrayList arrayList14;
                // The list of messages is optional, and each element is rebuilt directly by the
                // message creator rather than by class-loader lookup.
                if (parcel.readInt() == 0) {
                    arrayList14 = null;
                } else {
                    int readInt15 = parcel.readInt();
                    arrayList14 = new ArrayList(readInt15);
                    for (int i14 = 0; i14 != readInt15; i14 = ParcelUtils.createInto(LocalizedMessage.CREATOR, parcel, arrayList14, i14, 1)) {
                    }
                }
                return new RecordExtra(arrayList14);
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two strings are read in argument order; readString may return null for either.
                return new WeChatData(parcel.readString(), parcel.readString());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new WeChatUser(parcel.readString());
            case 15:
                // From here on, several types read their own fields through a constructor that
                // takes the parcel, so the layout for those kinds lives in those classes.
                return new MediaBrowserCompat.MediaItem(parcel);
            case 16:
                // The platform description is decoded first and then converted. If the platform
                // creator yields null, null is returned instead of a compat object.
                MediaDescription mediaDescription = (MediaDescription) MediaDescription.CREATOR.createFromParcel(parcel);
                if (mediaDescription != null) {
                    // The media URI and a null-bundle marker may travel inside the extras; unpack them.
                    Bundle extras = mediaDescription.getExtras();
                    Uri mediaUri;
                    if (extras != null) {
                        // The class loader must be set before getParcelable so the bundle can
                        // unmarshal the Uri stored inside it.
                        extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    if (mediaUri != null) {
                        // When the bundle holds only the URI and the null marker (size 2), the
                        // extras are treated as originally absent and become null. Otherwise both
                        // helper keys are removed so callers see only their own entries.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // A URI found in the extras takes priority, and the platform description's own
                    // media URI is used only when the extras carry none.
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaDescription.getMediaId(), mediaDescription.getTitle(), mediaDescription.getSubtitle(), mediaDescription.getDescription(), mediaDescription.getIconBitmap(), mediaDescription.getIconUri(), extras, mediaUri == null ? mediaDescription.getMediaUri() : mediaUri);
                    mediaDescriptionCompat.i = mediaDescription;
                    return mediaDescriptionCompat;
                }
                return null;
            case 17:
                return new MediaMetadataCompat(parcel);
            case 18:
                // Reads the int and then the float, in that order; swapping them would misread
                // both.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 19:
                return new MediaSessionCompat.QueueItem(parcel);
            case 20:
                // The wrapped receiver is decoded by the platform ResultReceiver creator from the
                // same parcel position.
                MediaSessionCompat.ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat.ResultReceiverWrapper();
                resultReceiverWrapper.a = (ResultReceiver) ResultReceiver.CREATOR.createFromParcel(parcel);
                return resultReceiverWrapper;
            case 21:
                // Passing a null class loader to readParcelable makes the parcel use its default
                // loader for the nested token object.
                return new MediaSessionCompat.Token(parcel.readParcelable(null));
            case 22:
                // Five ints are read in the order a, c, d, e, b rather than field-letter order.
                // The parcel must have been written in exactly this order, or the values would
                // land in the wrong fields without any error.
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            case 23:
                return new PlaybackStateCompat(parcel);
            case 24:
                // Kinds 24 and 25 read everything in their own parcel constructors, so no field
                // order is visible here.
                return new b_2(parcel);
            case 25:
                return new c_2(parcel);
            case 26:
                // A string is read first, then an int.
                b0_2 fragmentInfo = new b0_2();
                fragmentInfo.a = parcel.readString();
                fragmentInfo.b = parcel.readInt();
                return fragmentInfo;
            case 27:
                i0_2 fragmentManagerState = new i0_2();
                // Fields e, f and g are first given defaults and then overwritten below by parcel
                // values, so the defaults only matter if a read throws midway.
                fragmentManagerState.e = null;
                fragmentManagerState.f = new ArrayList<>();
                fragmentManagerState.g = new ArrayList<>();
                // Reading order is two string lists, a typed array, an int, a string, another
                // string list and two typed lists. The typed readers return null when the parcel
                // marks a list or array as absent.
                fragmentManagerState.a = parcel.createStringArrayList();
                fragmentManagerState.b = parcel.createStringArrayList();
                fragmentManagerState.c = parcel.createTypedArray(b_2.CREATOR);
                fragmentManagerState.d = parcel.readInt();
                fragmentManagerState.e = parcel.readString();
                fragmentManagerState.f = parcel.createStringArrayList();
                fragmentManagerState.g = parcel.createTypedArrayList(c_2.CREATOR);
                fragmentManagerState.h = parcel.createTypedArrayList(b0_2.CREATOR);
                return fragmentManagerState;
            case 28:
                return new m0_2(parcel);
            default:
                // Any kind not matched above, invalid ones included, lands here. Field b starts as
                // Bundle.EMPTY and is then replaced by the bundle that is read, which is null if
                // the parcel marks it absent.
                n_2 widgetState = new n_2();
                widgetState.b = Bundle.EMPTY;
                widgetState.a = parcel.readInt();
                widgetState.b = parcel.readBundle(o_2.class.getClassLoader());
                return widgetState;
        }
    }

    /**
     * Allocates a null-filled array of length i for the same kind mapping as createFromParcel;
     * Parcel calls this when it rebuilds typed arrays. A negative length throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new UniqueRedemptionCode[i];
            case 1:
                return new UniqueRedemptionCodeInfo[i];
            case 2:
                return new StoreDetail[i];
            case 3:
                return new SelectionItem[i];
            case 4:
                return new AddPaymentResult[i];
            case 5:
                return new LocalizedMessage[i];
            case 6:
                return new ParkingExtra[i];
            case 7:
                return new PaymentMethod[i];
            case 8:
                return new PaymentMethodInfo[i];
            case 9:
                return new PaymentRecord[i];
            case 10:
                return new PaymentRelatedText[i];
            case 11:
                return new PaymentRelatedTexts[i];
            case 12:
                return new RecordExtra[i];
            case 13:
                return new WeChatData[i];
            case 14:
                return new WeChatUser[i];
            case 15:
                return new MediaBrowserCompat.MediaItem[i];
            case 16:
                return new MediaDescriptionCompat[i];
            case 17:
                return new MediaMetadataCompat[i];
            case 18:
                return new RatingCompat[i];
            case 19:
                return new MediaSessionCompat.QueueItem[i];
            case 20:
                return new MediaSessionCompat.ResultReceiverWrapper[i];
            case 21:
                return new MediaSessionCompat.Token[i];
            case 22:
                return new ParcelableVolumeInfo[i];
            case 23:
                return new PlaybackStateCompat[i];
            case 24:
                return new b_2[i];
            case 25:
                return new c_2[i];
            case 26:
                return new b0_2[i];
            case 27:
                return new i0_2[i];
            case 28:
                return new m0_2[i];
            // This matches the default branch of createFromParcel, so an unknown kind still gets
            // arrays of the element type it rebuilds.
            default:
                return new n_2[i];
        }
    }
}
