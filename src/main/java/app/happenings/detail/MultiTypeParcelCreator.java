/*
 * Rebuilds objects of many different types from an Android Parcel, with each creator instance
 * bound to one type by the integer given at construction. createFromParcel switches on that
 * integer and reads one of two layouts. The first is tagged: ParcelReader walks header-prefixed
 * fields until the end offset returned by validateHeader. The second is sequential: values are
 * read in a fixed order with presence ints before optional values. newArray switches on the same
 * integer to allocate a typed array, so both switches must map each id to the same class, and any
 * id outside 0–28 reaches the ProfileQuestionOption branch in both.
 */
package app.happenings.detail;

import geo.GeoFixRecord;
import geo.ServiceInfo2;

import parcels.ParcelReader;

import location.LocationCollection;
import location.LocationUpdate;

import records.CodedRecord;
import records.IntentRecord;
import records.StringListRecord;

import binary.ByteRecord;

import device.DeviceInfo;

import source.SourceInfo;

import tracking.LocationRecord;

import app.badge.ParcelUtils;

import app.inbox.model.InboxAction;
import app.inbox.model.InboxActionType;
import app.inbox.model.InboxReward;
import app.inbox.model.InboxRewardDetail;
import app.inbox.model.InboxTranslation;

import auth.model.LoginParams;
import auth.model.LoginResult;
import auth.model.ResetPasswordParams;
import auth.model.TncResult;

import appconfig.model.User;

import app.parking.CarPlateStatus;
import app.parking.ParkingDetail;
import app.parking.ParkingLocation;

import payment.PaymentResult;

import app.points.PointsTransaction;
import app.points.PointsTransactionSession;

import account.profile.ReferrerTncResult;
import account.profile.UpdateProfileParams;

import app.ui.progress.HighlightSavedState;

import app.profile.question.ProfileQuestion;
import app.profile.question.ProfileQuestionAnswerParams;
import app.profile.question.ProfileQuestionOption;
import app.profile.question.ProfileQuestionSubOption;

import app.payment.PaymentMethod;

import collections.NullChecks;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;
import com.weldavik.app.model.inbox.InboxMessage;
import com.weldavik.app.model.rewards.Reward;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the raw Parcelable.Creator interface, so both methods are typed as Object and
 * Object[], and the produced class is fixed by typeId for the life of the instance.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    // Selects which of the supported types this creator reads and allocates.
    public final int typeId;

    /**
     * Accepts any int without a range check; values outside 0–28, negatives included, send both
     * methods to their default ProfileQuestionOption branches.
     */
    public MultiTypeParcelCreator(int typeId) {
        this.typeId = typeId;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // Sequential branches depend purely on read order: the values carry no names, so reading
        // one value too many or too few shifts every value after it.
        switch (this.typeId) {
            case 0:
                // Java evaluates constructor arguments left to right, so the three readString
                // calls take the first, second and third strings in that order; reordering the
                // arguments reorders the reads.
                NullChecks.checkParameterNotNull(in, "parcel");
                return new StoreLocation(in.readString(), in.readString(), in.readString());
            case 1: {
                // Tagged layout: validateHeader gives the offset where this object's data ends,
                // and the loop reads header ints until dataPosition reaches it, so fields may
                // arrive in any order and any absent field keeps its starting value below.
                int end = ParcelReader.validateHeader(in);
                long longField1 = Long.MAX_VALUE;
                int intField2 = 0;
                boolean boolField3 = false;
                ServiceInfo2 serviceInfo = null;
                // The condition is checked before every header, so a field ending exactly at end
                // stops the loop.
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // Casting to char keeps only the low 16 bits as the field id; for a header of
                    // 0x00080003 the id is 3, and the full header is still passed to readBoolean.
                    // The default label sits before case 5, which Java allows; id 4 and any
                    // unlisted id go to skipField.
                    switch ((char) header) {
                        case 1:
                            longField1 = ParcelReader.readLong(header, in);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(header, in);
                            break;
                        case 3:
                            boolField3 = ParcelReader.readBoolean(header, in);
                            break;
                        default:
                            ParcelReader.skipField(header, in);
                            break;
                        case 5:
                            // Without field 5, serviceInfo stays null in the built LocationUpdate.
                            serviceInfo = (ServiceInfo2) ParcelReader.readParcelable(in, header, ServiceInfo2.CREATOR);
                            break;
                    }
                }
                // Called with the same end offset validateHeader returned, once dataPosition is no
                // longer below it.
                ParcelReader.ensureAtEnd(end, in);
                return new LocationUpdate(longField1, intField2, boolField3, serviceInfo);
            }
            case 2: {
                int end = ParcelReader.validateHeader(in);
                // The request gets an empty WorkSource, not null, when field 16 is absent.
                WorkSource workSource = new WorkSource();
                long longField11 = -1;
                long longField5 = Long.MAX_VALUE;
                // These starting values are what the request receives for any id the parcel omits;
                // a parcel carrying only field 1 leaves longField3 at 600000 and longField2 at
                // 3600000.
                long longField3 = 600000;
                long longField2 = 3600000;
                long longField8 = 0;
                long longField10 = Long.MAX_VALUE;
                int intField1 = 102;
                int intField6 = Integer.MAX_VALUE;
                float floatField7 = 0.0f;
                boolean boolField9 = false;
                boolean boolField15 = false;
                int intField12 = 0;
                int intField13 = 0;
                ServiceInfo2 serviceInfo = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // Ids 4 and 14 have no branch and are skipped like unknown ids; the char
                    // literals '\t', '\n', '\f' and '\r' are ids 9, 10, 12 and 13.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intField1 = ParcelReader.readInt(header, in);
                    } else if (fieldId == 2) {
                        longField2 = ParcelReader.readLong(header, in);
                    } else if (fieldId == 3) {
                        longField3 = ParcelReader.readLong(header, in);
                    } else if (fieldId == 5) {
                        longField5 = ParcelReader.readLong(header, in);
                    } else if (fieldId == 6) {
                        intField6 = ParcelReader.readInt(header, in);
                    } else if (fieldId == 7) {
                        floatField7 = ParcelReader.readFloat(header, in);
                    } else if (fieldId == 8) {
                        longField8 = ParcelReader.readLong(header, in);
                    } else if (fieldId == '\t') {
                        boolField9 = ParcelReader.readBoolean(header, in);
                    } else if (fieldId == '\n') {
                        longField10 = ParcelReader.readLong(header, in);
                    } else if (fieldId == 11) {
                        longField11 = ParcelReader.readLong(header, in);
                    } else if (fieldId == '\f') {
                        intField12 = ParcelReader.readInt(header, in);
                    } else if (fieldId == '\r') {
                        intField13 = ParcelReader.readInt(header, in);
                    } else if (fieldId == 15) {
                        boolField15 = ParcelReader.readBoolean(header, in);
                    } else if (fieldId == 16) {
                        // A WorkSource field replaces the empty instance created before the loop.
                        workSource = (WorkSource) ParcelReader.readParcelable(in, header, WorkSource.CREATOR);
                    } else if (fieldId != 17) {
                        ParcelReader.skipField(header, in);
                    } else {
                        serviceInfo = (ServiceInfo2) ParcelReader.readParcelable(in, header, ServiceInfo2.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                // Argument order follows the constructor, not the ids: longField8 (id 8) is passed
                // before longField5 (id 5), and longField11 comes after boolField9, so an edit
                // here must follow the constructor's parameter list.
                return new LocationRequest(intField1, longField2, longField3, longField8, longField5, longField10, intField6, floatField7, boolField9, longField11, intField12, intField13, boolField15, workSource, serviceInfo);
            }
            case 3: {
                int end = ParcelReader.validateHeader(in);
                String text = null;
                ArrayList geoFixes = null;
                int intField2 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // readTypedList builds the list with GeoFixRecord.CREATOR; without field
                        // 1, geoFixes stays null rather than empty.
                        geoFixes = ParcelReader.readTypedList(in, header, GeoFixRecord.CREATOR);
                    } else if (fieldId == 2) {
                        intField2 = ParcelReader.readInt(header, in);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(header, in);
                    } else {
                        text = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                // The int from field 2 comes first in the constructor even though the list arrives
                // as field 1.
                return new LocationCollection(intField2, text, geoFixes);
            }
            case 4:
                NullChecks.checkParameterNotNull(in, "parcel");
                // Enum valueOf throws IllegalArgumentException for a name that matches no
                // InboxActionType constant and NullPointerException for a null string, so an
                // unknown action name fails the whole read.
                return new InboxAction(InboxActionType.valueOf(in.readString()), in.readString(), in.readString());
            case 5: {
                NullChecks.checkParameterNotNull(in, "parcel");
                String firstText = in.readString();
                String secondText = in.readString();
                // A count int precedes each required list, and new ArrayList throws
                // IllegalArgumentException for a negative count. The loop passes the list and the
                // current index to readParcelableInto and continues with the index it returns,
                // stopping when that equals the count, so a count of 0 reads no elements.
                int firstCount = in.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                for (int index = 0; index != firstCount; index = ParcelUtils.readParcelableInto(InboxMessage.class, in, firstList, index, 1)) {}
                int secondCount = in.readInt();
                ArrayList secondList = new ArrayList(secondCount);
                for (int index = 0; index != secondCount; index = ParcelUtils.readParcelableInto(InboxMessage.class, in, secondList, index, 1)) {}
                // The Date travels through Java serialization, unlike the primitive and string
                // reads around it.
                Date date = (Date) in.readSerializable();
                // Booleans are stored as ints and any nonzero value reads as true, so a stored 2
                // gives true just as 1 does.
                boolean firstFlag = in.readInt() != 0;
                String thirdText = in.readString();
                // A presence int comes before the optional action: 0 yields null with no action
                // data following, while any other value makes InboxAction's creator read the
                // action from this same parcel.
                InboxAction action = (InboxAction) (in.readInt() == 0 ? null : InboxAction.CREATOR.createFromParcel(in));
                boolean secondFlag = in.readInt() != 0;
                boolean thirdFlag = in.readInt() != 0;
                boolean fourthFlag = in.readInt() != 0;
                return new InboxMessage(firstText, secondText, firstList, secondList, date, firstFlag, thirdText, action, secondFlag, thirdFlag, fourthFlag);
            }
            case 6:
                NullChecks.checkParameterNotNull(in, "parcel");
                return new InboxReward(in.readString(), in.readString(), (Date) in.readSerializable());
            case 7: {
                NullChecks.checkParameterNotNull(in, "parcel");
                int intValue = in.readInt();
                String text = in.readString();
                int firstCount = in.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                // secondIndex is declared ahead of the first loop but drives only the second,
                // which uses createInto with InboxTranslation.CREATOR rather than
                // readParcelableInto with a class.
                int secondIndex = 0;
                for (int index = 0; index != firstCount; index = ParcelUtils.readParcelableInto(InboxRewardDetail.class, in, firstList, index, 1)) {}
                int secondCount = in.readInt();
                ArrayList secondList = new ArrayList(secondCount);
                for (; secondIndex != secondCount; secondIndex = ParcelUtils.createInto(InboxTranslation.CREATOR, in, secondList, secondIndex, 1)) {}
                // createStringArrayList reads its own length prefix, so no separate count is read
                // for this list.
                ArrayList<String> stringArrayList = in.createStringArrayList();
                Date date = (Date) in.readSerializable();
                return new InboxRewardDetail(intValue, text, firstList, secondList, stringArrayList, date);
            }
            case 8: {
                NullChecks.checkParameterNotNull(in, "parcel");
                String text = in.readString();
                ArrayList rewards;
                // This list is optional: a zero presence int leaves rewards null, and a nonzero
                // one is followed by the count and the elements, so an empty list and a missing
                // list differ in the parcel.
                if (in.readInt() == 0) {
                    rewards = null;
                } else {
                    int count = in.readInt();
                    rewards = new ArrayList(count);
                    for (int index = 0; index != count; index = ParcelUtils.createInto(InboxReward.CREATOR, in, rewards, index, 1)) {}
                }
                return new InboxTranslation(text, rewards);
            }
            case 9:
                NullChecks.checkParameterNotNull(in, "parcel");
                // All eight arguments are strings read left to right, so their positions must line
                // up with the constructor's parameter order.
                return new LoginParams(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            case 10:
                NullChecks.checkParameterNotNull(in, "parcel");
                // Reads one string, then an optional User behind a presence int, then five more
                // strings; the User creator consumes its data before the next string is read.
                return new LoginResult(in.readString(), (User) (in.readInt() == 0 ? null : User.CREATOR.createFromParcel(in)), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            case 11:
                NullChecks.checkParameterNotNull(in, "parcel");
                return new ResetPasswordParams(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            case 12: {
                NullChecks.checkParameterNotNull(in, "parcel");
                int firstCount = in.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                int thirdIndex = 0;
                // Three TncResult lists are read back to back, each with its own count, and
                // thirdIndex, declared above, drives only the third loop.
                for (int index = 0; index != firstCount; index = ParcelUtils.readParcelableInto(TncResult.class, in, firstList, index, 1)) {}
                int secondCount = in.readInt();
                ArrayList secondList = new ArrayList(secondCount);
                for (int index = 0; index != secondCount; index = ParcelUtils.readParcelableInto(TncResult.class, in, secondList, index, 1)) {}
                int thirdCount = in.readInt();
                ArrayList thirdList = new ArrayList(thirdCount);
                for (; thirdIndex != thirdCount; thirdIndex = ParcelUtils.readParcelableInto(TncResult.class, in, thirdList, thirdIndex, 1)) {}
                return new TncResult(firstList, secondList, thirdList);
            }
            case 13:
                NullChecks.checkParameterNotNull(in, "parcel");
                // A single int becomes the flag: zero is false and any other value is true.
                return new CarPlateStatus(in.readInt() != 0);
            case 14: {
                NullChecks.checkParameterNotNull(in, "parcel");
                int intValue = in.readInt();
                String text = in.readString();
                Date date = (Date) in.readSerializable();
                Date date2 = (Date) in.readSerializable();
                Date date3 = (Date) in.readSerializable();
                Date date4 = (Date) in.readSerializable();
                // The nullable Integer takes two ints when present and one when absent; ints 1
                // then 7 give 7, while a lone 0 gives null and the next int read is the rewards
                // presence flag.
                Integer numVal = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
                ArrayList rewards;
                if (in.readInt() == 0) {
                    rewards = null;
                } else {
                    int count = in.readInt();
                    rewards = new ArrayList(count);
                    // Reward elements are built with Reward.CREATOR through createInto, and only
                    // when the presence int was nonzero.
                    for (int index = 0; index != count; index = ParcelUtils.createInto(Reward.CREATOR, in, rewards, index, 1)) {}
                }
                double amount = in.readDouble();
                // This ternary is inverted compared with the ones above but means the same:
                // nonzero reads a PaymentMethod, zero yields null.
                PaymentMethod paymentMethod = (PaymentMethod) (in.readInt() != 0 ? PaymentMethod.CREATOR.createFromParcel(in) : null);
                boolean flag = in.readInt() != 0;
                return new ParkingDetail(intValue, text, date, date2, date3, date4, numVal, rewards, amount, paymentMethod, flag);
            }
            case 15: {
                NullChecks.checkParameterNotNull(in, "parcel");
                // Both lists here are optional, each with its own presence int, unlike the
                // required lists in other branches.
                int firstPresent = in.readInt();
                int secondIndex = 0;
                ArrayList firstList;
                if (firstPresent == 0) {
                    firstList = null;
                } else {
                    int count = in.readInt();
                    firstList = new ArrayList(count);
                    for (int index = 0; index != count; index = ParcelUtils.readParcelableInto(ParkingLocation.class, in, firstList, index, 1)) {}
                }
                ArrayList secondList;
                if (in.readInt() == 0) {
                    secondList = null;
                } else {
                    int count = in.readInt();
                    secondList = new ArrayList(count);
                    for (; secondIndex != count; secondIndex = ParcelUtils.readParcelableInto(ParkingLocation.class, in, secondList, secondIndex, 1)) {}
                }
                // Each optional Double is a presence int followed, only when nonzero, by a double;
                // the two ternaries differ only in branch order.
                Double firstDouble = in.readInt() == 0 ? null : Double.valueOf(in.readDouble());
                Double secondDouble = in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null;
                int intValue = in.readInt();
                return new ParkingLocation(firstList, secondList, firstDouble, secondDouble, intValue);
            }
            case 16:
                // The LocationRecord constructor receives the parcel first, so whatever it reads
                // comes before these six fields, and the assignments must stay after it.
                LocationRecord locationRecord = new LocationRecord(in);
                locationRecord.name = in.readString();
                locationRecord.progress = in.readFloat();
                // Only exactly 1 sets active; unlike the != 0 checks elsewhere, a stored 2 reads
                // as false.
                locationRecord.active = in.readInt() == 1;
                locationRecord.detail = in.readString();
                locationRecord.mode = in.readInt();
                locationRecord.count = in.readInt();
                return locationRecord;
            case 17:
                NullChecks.checkParameterNotNull(in, "parcel");
                // Reads an int and then a string, in the constructor's parameter order.
                return new PaymentResult(in.readInt(), in.readString());
            case 18: {
                String text = null;
                byte[] byteArray = null;
                byte[][] arrays4 = null;
                byte[][] arrays5 = null;
                int[] intArray = null;
                byte[][] arrays6 = null;
                byte[][] arrays7 = null;
                byte[][] arrays9 = null;
                int end = ParcelReader.validateHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // Masking with 65535 gives the same 16-bit id as the char casts in other
                    // branches; id 1 has no branch and is skipped.
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        text = ParcelReader.readString(header, in);
                    } else if (fieldId == 3) {
                        // Field 3 is read by hand: readSizeAndPrepare returns the field's size,
                        // and after createByteArray the position is set to the saved start plus
                        // that size, so the next header is read at the field's declared end; size
                        // 12 starting at 100 resumes at 112. A size of 0 yields null and leaves
                        // the position where it is.
                        int size = ParcelReader.readSizeAndPrepare(header, in);
                        int dataPosition = in.dataPosition();
                        if (size == 0) {
                            byteArray = null;
                        } else {
                            byteArray = in.createByteArray();
                            in.setDataPosition(dataPosition + size);
                        }
                    } else if (fieldId == 4) {
                        arrays4 = ParcelReader.readByteArrayArray(header, in);
                    } else if (fieldId == 5) {
                        arrays5 = ParcelReader.readByteArrayArray(header, in);
                    } else if (fieldId == 6) {
                        arrays6 = ParcelReader.readByteArrayArray(header, in);
                    } else if (fieldId == 7) {
                        arrays7 = ParcelReader.readByteArrayArray(header, in);
                    } else if (fieldId == 8) {
                        intArray = ParcelReader.createIntArray(header, in);
                    } else if (fieldId != 9) {
                        ParcelReader.skipField(header, in);
                    } else {
                        arrays9 = ParcelReader.readByteArrayArray(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                // intArray (id 8) is passed after arrays7 and before arrays9, following the
                // constructor rather than the id order.
                return new ByteRecord(text, byteArray, arrays4, arrays5, arrays6, arrays7, intArray, arrays9);
            }
            case 19: {
                NullChecks.checkParameterNotNull(in, "parcel");
                int intValue = in.readInt();
                Date date = (Date) in.readSerializable();
                int firstCount = in.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                int secondIndex = 0;
                // Both lists hold PointsTransaction elements, each behind its own count, and the
                // text is read only after both lists.
                for (int index = 0; index != firstCount; index = ParcelUtils.readParcelableInto(PointsTransaction.class, in, firstList, index, 1)) {}
                int secondCount = in.readInt();
                ArrayList secondList = new ArrayList(secondCount);
                for (; secondIndex != secondCount; secondIndex = ParcelUtils.readParcelableInto(PointsTransaction.class, in, secondList, secondIndex, 1)) {}
                String text = in.readString();
                return new PointsTransaction(intValue, date, firstList, secondList, text);
            }
            case 20: {
                NullChecks.checkParameterNotNull(in, "parcel");
                Date date = (Date) in.readSerializable();
                int count = in.readInt();
                ArrayList transactions = new ArrayList(count);
                // A single required count is followed by elements built with
                // PointsTransaction.CREATOR through createInto.
                for (int index = 0; index != count; index = ParcelUtils.createInto(PointsTransaction.CREATOR, in, transactions, index, 1)) {}
                return new PointsTransactionSession(date, transactions);
            }
            case 21: {
                NullChecks.checkParameterNotNull(in, "parcel");
                // Four ReferrerTncResult lists follow one another, each with a count; fourthIndex
                // is declared here but drives only the fourth loop.
                int firstCount = in.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                int fourthIndex = 0;
                for (int index = 0; index != firstCount; index = ParcelUtils.readParcelableInto(ReferrerTncResult.class, in, firstList, index, 1)) {}
                int secondCount = in.readInt();
                ArrayList secondList = new ArrayList(secondCount);
                for (int index = 0; index != secondCount; index = ParcelUtils.readParcelableInto(ReferrerTncResult.class, in, secondList, index, 1)) {}
                int thirdCount = in.readInt();
                ArrayList thirdList = new ArrayList(thirdCount);
                for (int index = 0; index != thirdCount; index = ParcelUtils.readParcelableInto(ReferrerTncResult.class, in, thirdList, index, 1)) {}
                int fourthCount = in.readInt();
                ArrayList fourthList = new ArrayList(fourthCount);
                for (; fourthIndex != fourthCount; fourthIndex = ParcelUtils.readParcelableInto(ReferrerTncResult.class, in, fourthList, fourthIndex, 1)) {}
                return new ReferrerTncResult(firstList, secondList, thirdList, fourthList);
            }
            case 22:
                NullChecks.checkParameterNotNull(in, "parcel");
                // Ten strings come first, then three optional Booleans, each taking a presence int
                // and, if that is nonzero, a value int. Ints 1, 0 give FALSE, 1, 5 give TRUE, and
                // a lone 0 gives null without reading a value. Left-to-right argument evaluation
                // keeps the reads in this order.
                return new UpdateProfileParams(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0), in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0), in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null);
            case 23: {
                int end = ParcelReader.validateHeader(in);
                int firstInt = 0;
                int secondInt = 0;
                Intent intent = null;
                // Ids 1 and 2 are ints and id 3 is an Intent rebuilt through Intent.CREATOR;
                // missing ids leave 0, 0 and null.
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstInt = ParcelReader.readInt(header, in);
                    } else if (fieldId == 2) {
                        secondInt = ParcelReader.readInt(header, in);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, in);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(in, header, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new IntentRecord(firstInt, secondInt, intent);
            }
            case 24: {
                int end = ParcelReader.validateHeader(in);
                String text = null;
                ArrayList<String> stringList = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 uses the same manual size handling as the byte array above: size
                        // 0 means a null list, otherwise the list is read and the position jumps
                        // to the saved start plus size.
                        int size = ParcelReader.readSizeAndPrepare(header, in);
                        int dataPosition = in.dataPosition();
                        if (size == 0) {
                            stringList = null;
                        } else {
                            stringList = in.createStringArrayList();
                            in.setDataPosition(dataPosition + size);
                        }
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(header, in);
                    } else {
                        text = ParcelReader.readString(header, in);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new StringListRecord(text, stringList);
            }
            case 25: {
                int end = ParcelReader.validateHeader(in);
                int code = 0;
                DeviceInfo deviceInfo = null;
                SourceInfo sourceInfo = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // A missing field 2 or 3 leaves that info null, and code stays 0 when
                        // field 1 is absent.
                        code = ParcelReader.readInt(header, in);
                    } else if (fieldId == 2) {
                        deviceInfo = (DeviceInfo) ParcelReader.readParcelable(in, header, DeviceInfo.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(header, in);
                    } else {
                        sourceInfo = (SourceInfo) ParcelReader.readParcelable(in, header, SourceInfo.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, in);
                return new CodedRecord(code, deviceInfo, sourceInfo);
            }
            case 26:
                NullChecks.checkParameterNotNull(in, "parcel");
                // readParcelable is given HighlightSavedState's class loader to resolve the nested
                // parcelable's class, and it runs before the three ints and the string because
                // arguments are evaluated left to right.
                return new HighlightSavedState(in.readParcelable(HighlightSavedState.class.getClassLoader()), in.readInt(), in.readInt(), in.readInt(), in.readString());
            case 27: {
                NullChecks.checkParameterNotNull(in, "parcel");
                int intValue = in.readInt();
                String firstText = in.readString();
                String secondText = in.readString();
                int firstCount = in.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                // The first ProfileQuestion list is required and the second optional; the options
                // list after them is required and built with ProfileQuestionOption.CREATOR through
                // createInto.
                for (int index = 0; index != firstCount; index = ParcelUtils.readParcelableInto(ProfileQuestion.class, in, firstList, index, 1)) {}
                ArrayList secondList;
                if (in.readInt() == 0) {
                    secondList = null;
                } else {
                    int count = in.readInt();
                    secondList = new ArrayList(count);
                    for (int index = 0; index != count; index = ParcelUtils.readParcelableInto(ProfileQuestion.class, in, secondList, index, 1)) {}
                }
                int optionCount = in.readInt();
                ArrayList options = new ArrayList(optionCount);
                for (int index = 0; index != optionCount; index = ParcelUtils.createInto(ProfileQuestionOption.CREATOR, in, options, index, 1)) {}
                boolean flag = in.readInt() != 0;
                return new ProfileQuestion(intValue, firstText, secondText, firstList, secondList, options, flag);
            }
            case 28:
                NullChecks.checkParameterNotNull(in, "parcel");
                return new ProfileQuestionAnswerParams(in.readString(), in.readString());
            // Reached for typeId 29 and for any other value outside 0–28, negatives included, so
            // an unexpected id still reads the ProfileQuestionOption layout.
            default: {
                NullChecks.checkParameterNotNull(in, "parcel");
                int intValue = in.readInt();
                boolean flag = in.readInt() != 0;
                int subOptionIndex = 0;
                int firstCount = in.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                for (int index = 0; index != firstCount; index = ParcelUtils.readParcelableInto(ProfileQuestionOption.class, in, firstList, index, 1)) {}
                ArrayList secondList;
                if (in.readInt() == 0) {
                    secondList = null;
                } else {
                    int count = in.readInt();
                    secondList = new ArrayList(count);
                    for (int index = 0; index != count; index = ParcelUtils.readParcelableInto(ProfileQuestionOption.class, in, secondList, index, 1)) {}
                }
                // The optional Boolean takes one int when absent and two when present.
                Boolean boolValueOf = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
                ArrayList subOptions;
                // subOptionIndex, declared at the top of the branch, drives only this loop over
                // ProfileQuestionSubOption elements.
                if (in.readInt() == 0) {
                    subOptions = null;
                } else {
                    int count = in.readInt();
                    subOptions = new ArrayList(count);
                    for (; subOptionIndex != count; subOptionIndex = ParcelUtils.createInto(ProfileQuestionSubOption.CREATOR, in, subOptions, subOptionIndex, 1)) {}
                }
                return new ProfileQuestionOption(intValue, flag, firstList, secondList, boolValueOf, subOptions);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Must give the same class per id as createFromParcel; a negative size throws
        // NegativeArraySizeException, and 0 gives an empty array.
        switch (this.typeId) {
            case 0:
                return new StoreLocation[size];
            case 1:
                return new LocationUpdate[size];
            case 2:
                return new LocationRequest[size];
            case 3:
                return new LocationCollection[size];
            case 4:
                return new InboxAction[size];
            case 5:
                return new InboxMessage[size];
            case 6:
                return new InboxReward[size];
            case 7:
                return new InboxRewardDetail[size];
            case 8:
                return new InboxTranslation[size];
            case 9:
                return new LoginParams[size];
            case 10:
                return new LoginResult[size];
            case 11:
                return new ResetPasswordParams[size];
            case 12:
                return new TncResult[size];
            case 13:
                return new CarPlateStatus[size];
            case 14:
                return new ParkingDetail[size];
            case 15:
                return new ParkingLocation[size];
            case 16:
                return new LocationRecord[size];
            case 17:
                return new PaymentResult[size];
            case 18:
                return new ByteRecord[size];
            case 19:
                return new PointsTransaction[size];
            case 20:
                return new PointsTransactionSession[size];
            case 21:
                return new ReferrerTncResult[size];
            case 22:
                return new UpdateProfileParams[size];
            case 23:
                return new IntentRecord[size];
            case 24:
                return new StringListRecord[size];
            case 25:
                return new CodedRecord[size];
            case 26:
                return new HighlightSavedState[size];
            case 27:
                return new ProfileQuestion[size];
            case 28:
                return new ProfileQuestionAnswerParams[size];
            // Matches the default branch of createFromParcel, so any id outside 0–28 yields
            // ProfileQuestionOption arrays.
            default:
                return new ProfileQuestionOption[size];
        }
    }
}
