/*
 * Rebuilds objects from an Android Parcel for many types through one creator class. The kind given
 * to the constructor is final, so it fixes which branch createFromParcel and newArray take for the
 * life of the instance. Most branches read values in a fixed order and pass them straight to the
 * target constructor. An int of zero marks a null value, and a list is a count followed by its
 * elements. Kinds 20 to 22 instead read a stream of tagged fields bounded by a header through
 * ParcelReader, so fields may come in any order and unknown ones are skipped.
 */
package app.profile.question;

import parcels.ParcelReader;

import app.badge.ParcelUtils;
import app.dispatch3.DispatchMessage;
import app.model.status.CouponStatus;
import app.model.status.OfferType;
import app.model.status.StockStatus;
import app.model.status.TransactionStatus;
import app.otp.model.ContactInfo;
import app.otp.model.LoginResponse;
import app.otp.model.MemberExistResult;
import app.otp.model.OtpCodeParams;
import app.otp.model.OtpCodeResult;
import app.otp.model.OtpVerifyCodeParams;
import app.otp.model.OtpVerifyCodeResult;
import app.otp.model.VerifyResponse;
import app.parcel.CouponInfo;
import app.parcel.QuantityGroup;
import app.parcel.RedeemParams;
import app.parcel.RedemptionOption;
import app.parcel.RewardListResult;
import app.parcel.RewardShop;
import app.parcel.UniqueRedemptionCodeInfo;
import app.queue.QueueProgress;
import app.transaction.TransactionComparison;
import app.transaction.TransactionConfig;
import app.transaction.TransactionLocation;
import app.transaction.TransactionPaymentMethod;
import app.transaction.TransactionRecord;
import app.transaction.TransactionSession;
import app.transaction.TransactionSetting;
import app.transaction.TransactionShop;
import app.transaction.TransactionSummary;

import appconfig.model.Category;
import appconfig.model.User;

import collections.NullChecks;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;
import com.weldavik.app.model.rewards.Reward;

import vision.Contour;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * A {@link Parcelable.Creator} shared by several classes. The {@code kind}
 * selector picks which class is read from a parcel or allocated as an array.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Chooses the target type in both switches. The two switches must keep the same numbering: 0
     * to 28 map to listed types, and every other value, negatives included, falls to RewardShop.
     */
    public final int kind;

    /**
     * Stores the selector without a range check. An unexpected kind does not fail here; it takes
     * the default branches and produces RewardShop objects.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads from the parcel's current position, so the parcel must sit at the start of an object
     * written for this kind. Each branch must consume exactly the values its type wrote, in the
     * same order. Reading one value too few or too many shifts every later read, including those
     * of any enclosing object.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                NullChecks.checkParameter(parcel, "parcel");
                // Reads an int, then a flag int where any nonzero value means true, then the list
                // count. This list has no presence marker, so a count of zero gives an empty list,
                // not null.
                int readInt = parcel.readInt();
                boolean z = parcel.readInt() != 0;
                int readInt2 = parcel.readInt();
                // The count is only an initial capacity; a negative count makes the ArrayList
                // constructor throw IllegalArgumentException before any element is read.
                ArrayList arrayList = new ArrayList(readInt2);
                int i = 0;
                // The helper returns the index to use next, and the loop stops only when that
                // index equals the count. The helper must therefore advance it by exactly one per
                // element, or the loop overshoots and never terminates; every list loop below
                // relies on the same contract.
                while (i != readInt2) {
                    i = ParcelUtils.addWithClassLoader(PaymentWebViewClient.class, parcel, arrayList, i, 1);
                }
                return new PaymentWebViewClient(readInt, z, arrayList);
            }
            case 1: {
                NullChecks.checkParameter(parcel, "parcel");
                // An int is read before a long; swapping them would split the same twelve bytes
                // differently and corrupt both values.
                int readInt3 = parcel.readInt();
                long readLong = parcel.readLong();
                return new QueueProgress(readInt3, readLong);
            }
            case 2: {
                NullChecks.checkParameter(parcel, "inParcel");
                // The parcel is handed whole to DispatchMessage's own parcel constructor, so the
                // field layout for this kind is defined there, not in this branch.
                return new DispatchMessage(parcel);
            }
            case 3: {
                NullChecks.checkParameter(parcel, "parcel");
                // Three doubles, read in the order they are passed to the constructor.
                double readDouble = parcel.readDouble();
                double readDouble2 = parcel.readDouble();
                double readDouble3 = parcel.readDouble();
                return new TransactionLocation(readDouble, readDouble2, readDouble3);
            }
            case 4: {
                NullChecks.checkParameter(parcel, "parcel");
                // The second list stays null unless its presence marker is nonzero; the first list
                // has no marker and is never null.
                ArrayList arrayList2 = null;
                int readInt4 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt4);
                int i2 = 0;
                while (i2 != readInt4) {
                    i2 = ParcelUtils.addFromCreator(TransactionPaymentMethod.CREATOR, parcel, arrayList3, i2, 1);
                }
                int readInt5 = parcel.readInt();
                // A zero marker gives a null setting; otherwise the nested setting is read inline
                // by its own CREATOR and consumes its fields before the next marker is read.
                TransactionSetting transactionSetting = readInt5 == 0 ? null : TransactionSetting.CREATOR.createFromParcel(parcel);
                if (parcel.readInt() != 0) {
                    int readInt6 = parcel.readInt();
                    ArrayList arrayList4 = new ArrayList(readInt6);
                    int i3 = 0;
                    while (i3 != readInt6) {
                        i3 = ParcelUtils.addFromCreator(TransactionShop.CREATOR, parcel, arrayList4, i3, 1);
                    }
                    arrayList2 = arrayList4;
                }
                // The trailing double is read only after the optional setting and shop list have
                // been fully consumed, so it depends on those branches reading exactly what was
                // written.
                double readDouble4 = parcel.readDouble();
                return new TransactionConfig(arrayList3, transactionSetting, arrayList2, readDouble4);
            }
            case 5: {
                NullChecks.checkParameter(parcel, "parcel");
                // Three optional lists of summaries, each with its own presence marker followed,
                // when nonzero, by a count and the elements. For example, the ints 0, then 1 with
                // count 2 and two elements, then 0 give null, a two-element list and null.
                ArrayList arrayList5 = null;
                ArrayList arrayList;
                ArrayList arrayList2;
                int readInt7 = parcel.readInt();
                if (readInt7 == 0) {
                    arrayList = null;
                } else {
                    int readInt8 = parcel.readInt();
                    arrayList = new ArrayList(readInt8);
                    int i4 = 0;
                    while (i4 != readInt8) {
                        // Elements are themselves summaries, so this branch recurses through
                        // nested lists until it reaches summaries whose three markers are zero or
                        // whose lists are empty.
                        i4 = ParcelUtils.addWithClassLoader(TransactionSummary.class, parcel, arrayList, i4, 1);
                    }
                }
                if (parcel.readInt() == 0) {
                    arrayList2 = null;
                } else {
                    int readInt9 = parcel.readInt();
                    arrayList2 = new ArrayList(readInt9);
                    int i5 = 0;
                    while (i5 != readInt9) {
                        i5 = ParcelUtils.addWithClassLoader(TransactionSummary.class, parcel, arrayList2, i5, 1);
                    }
                }
                if (parcel.readInt() != 0) {
                    int readInt10 = parcel.readInt();
                    ArrayList arrayList6 = new ArrayList(readInt10);
                    int i6 = 0;
                    while (i6 != readInt10) {
                        i6 = ParcelUtils.addWithClassLoader(TransactionSummary.class, parcel, arrayList6, i6, 1);
                    }
                    arrayList5 = arrayList6;
                }
                return new TransactionSummary(arrayList, arrayList2, arrayList5);
            }
            case 6: {
                NullChecks.checkParameter(parcel, "parcel");
                // The first summary is read without a null marker, so it is always present. The
                // last summary, read inside the constructor call, comes after both lists because
                // Java evaluates arguments from left to right.
                TransactionSummary createFromParcel = TransactionSummary.CREATOR.createFromParcel(parcel);
                int readInt11 = parcel.readInt();
                // Both lists here are mandatory: the count comes straight after the previous value
                // with no presence marker.
                ArrayList arrayList7 = new ArrayList(readInt11);
                int i7 = 0;
                while (i7 != readInt11) {
                    i7 = ParcelUtils.addFromCreator(TransactionSummary.CREATOR, parcel, arrayList7, i7, 1);
                }
                int readInt12 = parcel.readInt();
                ArrayList arrayList8 = new ArrayList(readInt12);
                int i8 = 0;
                while (i8 != readInt12) {
                    i8 = ParcelUtils.addFromCreator(TransactionSummary.CREATOR, parcel, arrayList8, i8, 1);
                }
                return new TransactionComparison(createFromParcel, arrayList7, arrayList8, TransactionSummary.CREATOR.createFromParcel(parcel));
            }
            case 7: {
                NullChecks.checkParameter(parcel, "parcel");
                int readInt13 = parcel.readInt();
                // Two optional lists of payment methods precede the trailing strings and bitmap;
                // arrayList9 stays null when the second marker is zero.
                ArrayList arrayList9 = null;
                ArrayList arrayList;
                if (parcel.readInt() == 0) {
                    arrayList = null;
                } else {
                    int readInt14 = parcel.readInt();
                    arrayList = new ArrayList(readInt14);
                    int i9 = 0;
                    while (i9 != readInt14) {
                        i9 = ParcelUtils.addWithClassLoader(TransactionPaymentMethod.class, parcel, arrayList, i9, 1);
                    }
                }
                if (parcel.readInt() != 0) {
                    int readInt15 = parcel.readInt();
                    ArrayList arrayList10 = new ArrayList(readInt15);
                    int i10 = 0;
                    while (i10 != readInt15) {
                        i10 = ParcelUtils.addWithClassLoader(TransactionPaymentMethod.class, parcel, arrayList10, i10, 1);
                    }
                    arrayList9 = arrayList10;
                }
                // Arguments are evaluated left to right, so after the two lists the parcel yields
                // a string, a string list, another string and then the bitmap. readParcelable uses
                // this class's loader and returns null when a null parcelable was written.
                return new TransactionPaymentMethod(readInt13, arrayList, arrayList9, parcel.readString(), parcel.createStringArrayList(), parcel.readString(), (Bitmap) parcel.readParcelable(TransactionPaymentMethod.class.getClassLoader()));
            }
            case 8: {
                NullChecks.checkParameter(parcel, "parcel");
                int readInt16 = parcel.readInt();
                // The shop is nested without a null marker, so it must always have been written.
                TransactionShop createFromParcel2 = TransactionShop.CREATOR.createFromParcel(parcel);
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // The date travels as a Serializable, so the cast needs the written object to be a
                // Date or null; any other type throws ClassCastException.
                Date readSerializable = (Date) parcel.readSerializable();
                ArrayList arrayList;
                if (parcel.readInt() == 0) {
                    arrayList = null;
                } else {
                    int readInt17 = parcel.readInt();
                    arrayList = new ArrayList(readInt17);
                    int i11 = 0;
                    while (i11 != readInt17) {
                        i11 = ParcelUtils.addWithClassLoader(TransactionRecord.class, parcel, arrayList, i11, 1);
                    }
                }
                ArrayList arrayList11;
                if (parcel.readInt() == 0) {
                    arrayList11 = null;
                } else {
                    int readInt18 = parcel.readInt();
                    arrayList11 = new ArrayList(readInt18);
                    int i12 = 0;
                    while (i12 != readInt18) {
                        i12 = ParcelUtils.addWithClassLoader(TransactionRecord.class, parcel, arrayList11, i12, 1);
                    }
                }
                // A zero marker gives null and reads no double. Otherwise the double follows and
                // is boxed: the ints and values 1 then 2.5 give 2.5, while 0 alone gives null.
                Double valueOf = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                // The two trailing strings are read inside the argument list, after the optional
                // double.
                return new TransactionRecord(readInt16, createFromParcel2, readString, readString2, readSerializable, arrayList, arrayList11, valueOf, parcel.readString(), parcel.readString());
            }
            case 9: {
                NullChecks.checkParameter(parcel, "parcel");
                int readInt19 = parcel.readInt();
                ArrayList arrayList12 = new ArrayList(readInt19);
                int i13 = 0;
                while (i13 != readInt19) {
                    // The record list has no presence marker and is built with the records'
                    // CREATOR, so each element is read without any class-loader lookup in this
                    // branch.
                    i13 = ParcelUtils.addFromCreator(TransactionRecord.CREATOR, parcel, arrayList12, i13, 1);
                }
                Date readSerializable2 = (Date) parcel.readSerializable();
                double readDouble5 = parcel.readDouble();
                return new TransactionSession(arrayList12, readSerializable2, readDouble5);
            }
            case 10: {
                NullChecks.checkParameter(parcel, "parcel");
                int readInt20 = parcel.readInt();
                // Order is int, float, double, double; the float occupies four bytes, so changing
                // its type here would shift both doubles.
                float readFloat = parcel.readFloat();
                double readDouble6 = parcel.readDouble();
                double readDouble7 = parcel.readDouble();
                return new TransactionSetting(readInt20, readFloat, readDouble6, readDouble7);
            }
            case 11: {
                NullChecks.checkParameter(parcel, "parcel");
                // num and bool start as null and change only when their presence markers are
                // nonzero.
                Integer num = null;
                Boolean bool = null;
                if (parcel.readInt() != 0) {
                    num = Integer.valueOf(parcel.readInt());
                }
                Integer num2 = num;
                ArrayList arrayList;
                if (parcel.readInt() == 0) {
                    arrayList = null;
                } else {
                    int readInt21 = parcel.readInt();
                    arrayList = new ArrayList(readInt21);
                    int i14 = 0;
                    while (i14 != readInt21) {
                        i14 = ParcelUtils.addWithClassLoader(TransactionShop.class, parcel, arrayList, i14, 1);
                    }
                }
                // This flag has no null marker, unlike the three Boolean values below; any nonzero
                // int means true.
                boolean z2 = parcel.readInt() != 0;
                ArrayList arrayList13;
                if (parcel.readInt() == 0) {
                    arrayList13 = null;
                } else {
                    int readInt22 = parcel.readInt();
                    arrayList13 = new ArrayList(readInt22);
                    int i15 = 0;
                    while (i15 != readInt22) {
                        i15 = ParcelUtils.addWithClassLoader(TransactionShop.class, parcel, arrayList13, i15, 1);
                    }
                }
                String readString3 = parcel.readString();
                // Each nullable Boolean takes two ints, a presence marker and then the value. For
                // example, 1 then 0 gives FALSE, while 0 alone gives null and consumes a single
                // int.
                Boolean valueOf2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean valueOf3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                if (parcel.readInt() != 0) {
                    bool = Boolean.valueOf(parcel.readInt() != 0);
                }
                return new TransactionShop(num2, arrayList, z2, arrayList13, readString3, valueOf2, valueOf3, bool);
            }
            case 12: {
                NullChecks.checkParameter(parcel, "parcel");
                // Strings are read in argument order; readString yields null where a null string
                // was written.
                return new MemberExistResult(parcel.readString(), parcel.readString());
            }
            case 13: {
                NullChecks.checkParameter(parcel, "parcel");
                return new OtpCodeParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 14: {
                NullChecks.checkParameter(parcel, "parcel");
                // the flag is written before the two ints
                boolean z = parcel.readInt() != 0;
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                // The constructor takes the flag last, so the read order and the argument order
                // differ. Changing either one must keep the flag as the first int read.
                return new OtpCodeResult(readInt, readInt2, z);
            }
            case 15: {
                NullChecks.checkParameter(parcel, "parcel");
                // Seven strings, each taken from the parcel in constructor argument order.
                return new OtpVerifyCodeParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 16: {
                NullChecks.checkParameter(parcel, "parcel");
                // The string is read before the marker because arguments are evaluated left to
                // right; a zero marker leaves the user null without reading any user fields.
                return new OtpVerifyCodeResult(parcel.readString(), parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel));
            }
            case 17: {
                NullChecks.checkParameter(parcel, "parcel");
                int readInt23 = parcel.readInt();
                // Two mandatory lists of the same element type, each read as a count followed by
                // exactly that many elements.
                ArrayList arrayList14 = new ArrayList(readInt23);
                int i16 = 0;
                while (i16 != readInt23) {
                    i16 = ParcelUtils.addWithClassLoader(LoginResponse.class, parcel, arrayList14, i16, 1);
                }
                int readInt24 = parcel.readInt();
                ArrayList arrayList15 = new ArrayList(readInt24);
                int i17 = 0;
                while (i17 != readInt24) {
                    i17 = ParcelUtils.addWithClassLoader(LoginResponse.class, parcel, arrayList15, i17, 1);
                }
                return new LoginResponse(arrayList14, arrayList15);
            }
            case 18: {
                NullChecks.checkParameter(parcel, "parcel");
                // Seventeen arguments are read strictly left to right: ten strings, a flag int,
                // three strings, a flag int and two strings. Reordering the constructor's
                // parameters therefore changes the wire layout as well.
                return new ContactInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
            }
            case 19: {
                NullChecks.checkParameter(parcel, "parcel");
                return new VerifyResponse(parcel.readString());
            }
            case 20: {
                // The returned value is a position bound: the loop keeps reading tagged fields
                // while the parcel's position is below it.
                int end = ParcelReader.readHeader(parcel);
                // Fields missing from the parcel keep these defaults, a null point array and zero.
                PointF[] fArr = null;
                int i18 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt25 = parcel.readInt();
                    // the low 16 bits of the field header hold the field id
                    char readChar = (char) readInt25;
                    if (readChar == 2) {
                        // Id 2 carries the point array and id 3 the int; any other id is skipped,
                        // so extra fields in the data do not stop the read.
                        fArr = (PointF[]) ParcelReader.readTypedArrayField(parcel, readInt25, PointF.CREATOR);
                    } else if (readChar != 3) {
                        ParcelReader.skipUnknownField(readInt25, parcel);
                    } else {
                        i18 = ParcelReader.readIntField(readInt25, parcel);
                    }
                }
                // Runs once the loop has reached the end bound and receives that bound, leaving
                // the final position handling to ParcelReader.
                ParcelReader.finishRead(end, parcel);
                return new Contour(fArr, i18);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                // Defaults for fields that never arrive: f is -1, f7 to f9 are Float.MAX_VALUE,
                // the other floats and both ints are zero, and both arrays are null. These values
                // reach the constructor unchanged when their ids are absent.
                float f = -1.0f;
                float f2 = 0.0f;
                LandmarkParcel[] landmarkParcelArr = null;
                float f3 = 0.0f;
                float f4 = 0.0f;
                float f5 = 0.0f;
                float f6 = 0.0f;
                float f11 = 0.0f;
                float f12 = 0.0f;
                float f7 = Float.MAX_VALUE;
                float f8 = Float.MAX_VALUE;
                float f9 = Float.MAX_VALUE;
                Contour[] contourArr = null;
                int i19 = 0;
                int i20 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt26 = parcel.readInt();
                    // As in case 20, the char cast keeps only the low 16 bits of the header as the
                    // field id; ids 1 to 15 are read, and everything else is skipped.
                    switch ((char) readInt26) {
                        case 1:
                            i19 = ParcelReader.readIntField(readInt26, parcel);
                            break;
                        case 2:
                            i20 = ParcelReader.readIntField(readInt26, parcel);
                            break;
                        case 3:
                            f2 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 4:
                            f3 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 5:
                            f4 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 6:
                            f5 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 7:
                            f7 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 8:
                            f8 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 9:
                            landmarkParcelArr = (LandmarkParcel[]) ParcelReader.readTypedArrayField(parcel, readInt26, LandmarkParcel.CREATOR);
                            break;
                        case 10:
                            f6 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 11:
                            f11 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 12:
                            f12 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 13:
                            contourArr = (Contour[]) ParcelReader.readTypedArrayField(parcel, readInt26, Contour.CREATOR);
                            break;
                        case 14:
                            f9 = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        case 15:
                            f = ParcelReader.readFloatField(readInt26, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt26, parcel);
                            break;
                    }
                }
                ParcelReader.finishRead(end, parcel);
                // The argument order does not follow the field ids. Id 14 is the ninth argument,
                // the landmarks with id 9 are the tenth, id 10 is the eleventh and id 15 comes
                // last, so edits must go by variable, not by position.
                return new FaceParcel(i19, i20, f2, f3, f4, f5, f7, f8, f9, landmarkParcelArr, f6, f11, f12, contourArr, f);
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                // Any of the four ids missing from the parcel leaves its value at zero.
                float f10 = 0.0f;
                float f11 = 0.0f;
                int i21 = 0;
                int i22 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt27 = parcel.readInt();
                    char readChar2 = (char) readInt27;
                    if (readChar2 == 1) {
                        i21 = ParcelReader.readIntField(readInt27, parcel);
                    } else if (readChar2 == 2) {
                        f11 = ParcelReader.readFloatField(readInt27, parcel);
                    } else if (readChar2 == 3) {
                        f10 = ParcelReader.readFloatField(readInt27, parcel);
                    } else if (readChar2 != 4) {
                        ParcelReader.skipUnknownField(readInt27, parcel);
                    } else {
                        i22 = ParcelReader.readIntField(readInt27, parcel);
                    }
                }
                ParcelReader.finishRead(end, parcel);
                // The arguments follow ids 1 to 4 in order, even though f11 holds id 2 and f10
                // holds id 3.
                return new LandmarkParcel(i21, f11, f10, i22);
            }
            case 23: {
                NullChecks.checkParameter(parcel, "parcel");
                long readLong2 = parcel.readLong();
                // The long is read first into a local; the string, the enum marker and the
                // trailing int are then read inside the argument list. The enum travels by name,
                // so a name that matches no TransactionStatus constant makes valueOf throw
                // IllegalArgumentException.
                return new CouponInfo(readLong2, parcel.readString(), parcel.readInt() == 0 ? null : TransactionStatus.valueOf(parcel.readString()), parcel.readInt());
            }
            case 24: {
                NullChecks.checkParameter(parcel, "parcel");
                int readInt28 = parcel.readInt();
                // Same Serializable rule as case 8: the written object must be a Date or null for
                // the cast to succeed.
                Date readSerializable3 = (Date) parcel.readSerializable();
                return new QuantityGroup(readInt28, readSerializable3);
            }
            case 25: {
                NullChecks.checkParameter(parcel, "parcel");
                int readInt29 = parcel.readInt();
                int readInt30 = parcel.readInt();
                // Two plain ints come first, then three nullable Integers, the last of them after
                // the string. For example, 5, 7, 1, 3, 0, s, 1, 9 gives 5, 7, 3, null, s and 9.
                Integer num3 = null;
                Integer valueOf4 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer valueOf5 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String readString4 = parcel.readString();
                if (parcel.readInt() != 0) {
                    num3 = Integer.valueOf(parcel.readInt());
                }
                return new RedeemParams(readInt29, readInt30, valueOf4, valueOf5, readString4, num3);
            }
            case 26: {
                NullChecks.checkParameter(parcel, "parcel");
                // Three ints, read in constructor argument order.
                return new RedemptionOption(parcel.readInt(), parcel.readInt(), parcel.readInt());
            }
            case 27: {
                NullChecks.checkParameter(parcel, "parcel");
                // The leading int has no presence marker. Nearly every later value is optional;
                // the exceptions are the two strings, the string list and the two plain flags.
                int readInt31 = parcel.readInt();
                // num4 stays null unless the final marker is nonzero.
                Integer num4 = null;
                ArrayList arrayList;
                if (parcel.readInt() == 0) {
                    arrayList = null;
                } else {
                    int readInt32 = parcel.readInt();
                    arrayList = new ArrayList(readInt32);
                    int i23 = 0;
                    while (i23 != readInt32) {
                        i23 = ParcelUtils.addWithClassLoader(Reward.class, parcel, arrayList, i23, 1);
                    }
                }
                ArrayList arrayList17;
                if (parcel.readInt() == 0) {
                    arrayList17 = null;
                } else {
                    int readInt33 = parcel.readInt();
                    ArrayList arrayList18 = new ArrayList(readInt33);
                    int i24 = 0;
                    while (i24 != readInt33) {
                        i24 = ParcelUtils.addWithClassLoader(Reward.class, parcel, arrayList18, i24, 1);
                    }
                    arrayList17 = arrayList18;
                }
                // Enums arrive as names behind a presence marker; an unknown name makes valueOf
                // throw IllegalArgumentException and stops the whole Reward read.
                OfferType valueOf6 = parcel.readInt() == 0 ? null : OfferType.valueOf(parcel.readString());
                Integer valueOf7 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer valueOf8 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList arrayList2;
                if (parcel.readInt() == 0) {
                    arrayList2 = null;
                } else {
                    int readInt34 = parcel.readInt();
                    ArrayList arrayList19 = new ArrayList(readInt34);
                    int i25 = 0;
                    while (i25 != readInt34) {
                        // Options are built through RedemptionOption's CREATOR, while the Reward
                        // lists in this branch use the class-loader helper.
                        i25 = ParcelUtils.addFromCreator(RedemptionOption.CREATOR, parcel, arrayList19, i25, 1);
                    }
                    arrayList2 = arrayList19;
                }
                String readString5 = parcel.readString();
                StockStatus valueOf9 = parcel.readInt() == 0 ? null : StockStatus.valueOf(parcel.readString());
                ArrayList arrayList4;
                if (parcel.readInt() == 0) {
                    arrayList4 = null;
                } else {
                    int readInt35 = parcel.readInt();
                    ArrayList arrayList20 = new ArrayList(readInt35);
                    int i26 = 0;
                    while (i26 != readInt35) {
                        i26 = ParcelUtils.addWithClassLoader(Reward.class, parcel, arrayList20, i26, 1);
                    }
                    arrayList4 = arrayList20;
                }
                Integer valueOf10 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer valueOf11 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer valueOf12 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // A nonzero marker reads a whole RewardShop inline, including its own lists,
                // before the next Reward list marker.
                RewardShop createFromParcel3 = parcel.readInt() == 0 ? null : RewardShop.CREATOR.createFromParcel(parcel);
                ArrayList arrayList5;
                if (parcel.readInt() == 0) {
                    arrayList5 = null;
                } else {
                    int readInt36 = parcel.readInt();
                    ArrayList arrayList21 = new ArrayList(readInt36);
                    int i27 = 0;
                    while (i27 != readInt36) {
                        i27 = ParcelUtils.addWithClassLoader(Reward.class, parcel, arrayList21, i27, 1);
                    }
                    arrayList5 = arrayList21;
                }
                Boolean valueOf13 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String readString6 = parcel.readString();
                CouponStatus valueOf14 = parcel.readInt() == 0 ? null : CouponStatus.valueOf(parcel.readString());
                // The string list has no presence marker of its own here; it comes between the
                // coupon status and the next nullable Integer.
                ArrayList<String> createStringArrayList = parcel.createStringArrayList();
                Integer valueOf15 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList arrayList6;
                if (parcel.readInt() == 0) {
                    arrayList6 = null;
                } else {
                    int readInt37 = parcel.readInt();
                    ArrayList arrayList22 = new ArrayList(readInt37);
                    int i28 = 0;
                    while (i28 != readInt37) {
                        i28 = ParcelUtils.addFromCreator(QuantityGroup.CREATOR, parcel, arrayList22, i28, 1);
                    }
                    arrayList6 = arrayList22;
                }
                // These two flags have no null marker; any nonzero int means true.
                boolean z3 = parcel.readInt() != 0;
                boolean z4 = parcel.readInt() != 0;
                // A nonzero marker reads the nested code info in full before the three nullable
                // values that follow.
                UniqueRedemptionCodeInfo createFromParcel4 = parcel.readInt() == 0 ? null : UniqueRedemptionCodeInfo.CREATOR.createFromParcel(parcel);
                Integer valueOf16 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Boolean valueOf17 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Integer valueOf18 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                if (parcel.readInt() != 0) {
                    num4 = Integer.valueOf(parcel.readInt());
                }
                // Twenty-eight arguments in exactly the read order. A new field must be added at
                // the same position in the writer, in this branch and in the constructor, or every
                // later value is misread.
                return new Reward(readInt31, arrayList, arrayList17, valueOf6, valueOf7, valueOf8, arrayList2, readString5, valueOf9, arrayList4, valueOf10, valueOf11, valueOf12, createFromParcel3, arrayList5, valueOf13, readString6, valueOf14, createStringArrayList, valueOf15, arrayList6, z3, z4, createFromParcel4, valueOf16, valueOf17, valueOf18, num4);
            }
            case 28: {
                NullChecks.checkParameter(parcel, "parcel");
                int readInt38 = parcel.readInt();
                ArrayList arrayList23 = new ArrayList(readInt38);
                int i29 = 0;
                while (i29 != readInt38) {
                    // Rewards here use Reward's CREATOR, which includes case 27's layout whenever
                    // that CREATOR is a ParcelCreator of kind 27.
                    i29 = ParcelUtils.addFromCreator(Reward.CREATOR, parcel, arrayList23, i29, 1);
                }
                int readInt39 = parcel.readInt();
                ArrayList arrayList24 = new ArrayList(readInt39);
                int i30 = 0;
                while (i30 != readInt39) {
                    i30 = ParcelUtils.addFromCreator(Category.CREATOR, parcel, arrayList24, i30, 1);
                }
                // A plain int and two flags without markers come before two nullable Integers,
                // each read as a marker and then a value only when the marker is nonzero.
                int readInt40 = parcel.readInt();
                boolean z5 = parcel.readInt() != 0;
                boolean z6 = parcel.readInt() != 0;
                Integer valueOf19 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer valueOf20 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                return new RewardListResult(arrayList23, arrayList24, readInt40, z5, z6, valueOf19, valueOf20);
            }
            default: {
                // Reached for kind 29 and for every value outside 0 to 28, so any unmatched kind
                // reads a RewardShop.
                NullChecks.checkParameter(parcel, "parcel");
                ArrayList arrayList;
                ArrayList arrayList7;
                ArrayList arrayList8;
                if (parcel.readInt() == 0) {
                    arrayList = null;
                } else {
                    int readInt41 = parcel.readInt();
                    arrayList = new ArrayList(readInt41);
                    int i31 = 0;
                    while (i31 != readInt41) {
                        i31 = ParcelUtils.addWithClassLoader(RewardShop.class, parcel, arrayList, i31, 1);
                    }
                }
                if (parcel.readInt() == 0) {
                    arrayList7 = null;
                } else {
                    int readInt42 = parcel.readInt();
                    arrayList7 = new ArrayList(readInt42);
                    int i32 = 0;
                    while (i32 != readInt42) {
                        i32 = ParcelUtils.addWithClassLoader(RewardShop.class, parcel, arrayList7, i32, 1);
                    }
                }
                // The string sits between the second and third optional lists, so it is read only
                // after every element of the second list.
                String readString7 = parcel.readString();
                if (parcel.readInt() != 0) {
                    int readInt43 = parcel.readInt();
                    ArrayList arrayList25 = new ArrayList(readInt43);
                    int i33 = 0;
                    while (i33 != readInt43) {
                        i33 = ParcelUtils.addWithClassLoader(RewardShop.class, parcel, arrayList25, i33, 1);
                    }
                    arrayList8 = arrayList25;
                } else {
                    arrayList8 = null;
                }
                return new RewardShop(arrayList, arrayList7, readString7, arrayList8);
            }
        }
    }

    /**
     * Allocates an array of nulls for the type selected by kind, with the same numbering as
     * createFromParcel, including the RewardShop default. A negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: return new PaymentWebViewClient[size];
            case 1: return new QueueProgress[size];
            case 2: return new DispatchMessage[size];
            case 3: return new TransactionLocation[size];
            case 4: return new TransactionConfig[size];
            case 5: return new TransactionSummary[size];
            case 6: return new TransactionComparison[size];
            case 7: return new TransactionPaymentMethod[size];
            case 8: return new TransactionRecord[size];
            case 9: return new TransactionSession[size];
            case 10: return new TransactionSetting[size];
            case 11: return new TransactionShop[size];
            case 12: return new MemberExistResult[size];
            case 13: return new OtpCodeParams[size];
            case 14: return new OtpCodeResult[size];
            case 15: return new OtpVerifyCodeParams[size];
            case 16: return new OtpVerifyCodeResult[size];
            case 17: return new LoginResponse[size];
            case 18: return new ContactInfo[size];
            case 19: return new VerifyResponse[size];
            case 20: return new Contour[size];
            case 21: return new FaceParcel[size];
            case 22: return new LandmarkParcel[size];
            case 23: return new CouponInfo[size];
            case 24: return new QuantityGroup[size];
            case 25: return new RedeemParams[size];
            case 26: return new RedemptionOption[size];
            case 27: return new Reward[size];
            case 28: return new RewardListResult[size];
            default: return new RewardShop[size];
        }
    }
}
