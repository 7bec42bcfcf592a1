package app.badge;

import E5.m_2;
import E5.n_2;
import E5.o_2;
import E5.p_2;
import E5.q_2;
import E5.y_2;

import H5.m7_2;

import appconfig.model.ProfileQuestionAnswers;
import appconfig.model.ProfileQuestionMapping;
import appconfig.model.User;
import appconfig.model.AppData;
import appconfig.model.AppQueue;
import appconfig.model.AppSocialMedia;
import appconfig.model.Category;
import appconfig.model.DeepLink;
import appconfig.model.GenericResult;
import appconfig.model.NotificationStatusResult;
import appconfig.model.UserPoint;
import appconfig.model.UserReferral;

import app.rewards.ActionType;
import app.rewards.BadgeCategory;
import app.rewards.BadgeKind;
import app.rewards.BadgeStatus;

import app.happening.Happenings;
import app.happening.HappeningsDetail;

import app.parking.Car;

import app.parcel.RedemptionOption;

import app.content.ContentBundle;
import app.content.ContentList;
import app.content.CompositeContent;
import app.content.ContentGroup;
import app.content.AdSet;

import o5.g_2;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.model.badges.BadgeLocation;
import com.weldavik.app.model.home.Announcement;

import java.util.ArrayList;
import java.util.Date;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int id = parcel.readInt();
                Integer optionalNumber1 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer optionalNumber2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String text1 = parcel.readString();
                BadgeCategory category = parcel.readInt() == 0 ? null : BadgeCategory.valueOf(parcel.readString());
                BadgeStatus status = parcel.readInt() == 0 ? null : BadgeStatus.valueOf(parcel.readString());
                Date date1 = (Date) parcel.readSerializable();
                Date date2 = (Date) parcel.readSerializable();
                Date date3 = (Date) parcel.readSerializable();
                Date date4 = (Date) parcel.readSerializable();
                Date date5 = (Date) parcel.readSerializable();
                Date date6 = (Date) parcel.readSerializable();
                String text2 = parcel.readString();
                String text3 = parcel.readString();
                int number = parcel.readInt();
                Integer optionalNumber3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer optionalNumber4 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer optionalNumber5 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer optionalNumber6 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer optionalNumber7 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String text4 = parcel.readString();
                Integer optionalNumber8 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                BadgeKind badgeKind = parcel.readInt() == 0 ? null : BadgeKind.valueOf(parcel.readString());
                ArrayList badges1 = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    badges1 = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Badge.class, parcel, badges1, index, 1);
                    }
                }
                ArrayList badges2 = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    badges2 = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Badge.class, parcel, badges2, index, 1);
                    }
                }
                ArrayList badges3 = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    badges3 = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Badge.class, parcel, badges3, index, 1);
                    }
                }
                ArrayList badges4 = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    badges4 = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Badge.class, parcel, badges4, index, 1);
                    }
                }
                ArrayList extras = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    extras = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(BadgeExtra.CREATOR, parcel, extras, index, 1);
                    }
                }
                ActionType actionType = parcel.readInt() == 0 ? null : ActionType.valueOf(parcel.readString());
                ArrayList badges5 = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    badges5 = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Badge.class, parcel, badges5, index, 1);
                    }
                }
                ArrayList badges6 = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    badges6 = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Badge.class, parcel, badges6, index, 1);
                    }
                }
                ArrayList locations = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    locations = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(BadgeLocation.CREATOR, parcel, locations, index, 1);
                    }
                }
                Badge badge = new Badge(id, optionalNumber1, optionalNumber2, text1, category, status, date1, date2, date3, date4, date5, date6, text2, text3, number, optionalNumber3, optionalNumber4, optionalNumber5, optionalNumber6, optionalNumber7, text4, optionalNumber8, badgeKind, badges1, badges2, badges3, badges4, extras, actionType, badges5, badges6, locations);
                return badge;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int hasFirst = parcel.readInt();
                ArrayList firstList = null;
                if (hasFirst != 0) {
                    int count = parcel.readInt();
                    firstList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(BadgeExtra.class, parcel, firstList, index, 1);
                    }
                }
                ArrayList secondList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    secondList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(BadgeExtra.class, parcel, secondList, index, 1);
                    }
                }
                BadgeExtra badgeExtra = new BadgeExtra(firstList, secondList);
                return badgeExtra;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                boolean flag = parcel.readInt() != 0;
                Integer optionalNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                BadgeInfo badgeInfo = new BadgeInfo(flag, optionalNumber);
                return badgeInfo;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstText = parcel.readString();
                int hasFirst = parcel.readInt();
                ArrayList firstList = null;
                if (hasFirst != 0) {
                    int count = parcel.readInt();
                    firstList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(BadgeLog.class, parcel, firstList, index, 1);
                    }
                }
                ArrayList secondList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    secondList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(BadgeLog.class, parcel, secondList, index, 1);
                    }
                }
                ArrayList thirdList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    thirdList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(BadgeLog.class, parcel, thirdList, index, 1);
                    }
                }
                BadgeLog badgeLog = new BadgeLog(firstText, firstList, secondList, thirdList, parcel.readString());
                return badgeLog;
            }
            case 4: {
                int end = m7_2.p(parcel);
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        number = m7_2.l(header, parcel);
                    } else if (field == '\u0002') {
                        firstBinder = m7_2.k(header, parcel);
                    } else if (field == '\u0003') {
                        secondBinder = m7_2.k(header, parcel);
                    } else if (field == '\u0004') {
                        pendingIntent = (PendingIntent) m7_2.d(parcel, header, PendingIntent.CREATOR);
                    } else if (field == '\u0006') {
                        text = m7_2.e(header, parcel);
                    } else {
                        m7_2.o(header, parcel);
                    }
                }
                m7_2.h(end, parcel);
                m_2 result = new m_2(number, firstBinder, secondBinder, pendingIntent, text);
                return result;
            }
            case 5: {
                int end = m7_2.p(parcel);
                LocationRequest request = null;
                ArrayList records = null;
                long longValue = Long.MAX_VALUE;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case '\b':
                            firstFlag = m7_2.i(header, parcel);
                            break;
                        case '\t':
                            secondFlag = m7_2.i(header, parcel);
                            break;
                        case '\u000b':
                            thirdFlag = m7_2.i(header, parcel);
                            break;
                        case '\f':
                            fourthFlag = m7_2.i(header, parcel);
                            break;
                        case '\r':
                            // read and discarded
                            m7_2.e(header, parcel);
                            break;
                        case '\u0005':
                            records = m7_2.g(parcel, header, g_2.CREATOR);
                            break;
                        case '\u000e':
                            longValue = m7_2.m(header, parcel);
                            break;
                        case '\u0001':
                            request = (LocationRequest) m7_2.d(parcel, header, LocationRequest.CREATOR);
                            break;
                        default:
                            m7_2.o(header, parcel);
                            break;
                    }
                }
                m7_2.h(end, parcel);
                o_2 result = new o_2(request, records, firstFlag, secondFlag, thirdFlag, fourthFlag, longValue);
                return result;
            }
            case 6: {
                int end = m7_2.p(parcel);
                o_2 params = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                IBinder thirdBinder = null;
                String text = null;
                int number = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\b':
                            text = m7_2.e(header, parcel);
                            break;
                        case '\u0002':
                            params = (o_2) m7_2.d(parcel, header, o_2.CREATOR);
                            break;
                        case '\u0005':
                            secondBinder = m7_2.k(header, parcel);
                            break;
                        case '\u0001':
                            number = m7_2.l(header, parcel);
                            break;
                        case '\u0004':
                            pendingIntent = (PendingIntent) m7_2.d(parcel, header, PendingIntent.CREATOR);
                            break;
                        case '\u0006':
                            thirdBinder = m7_2.k(header, parcel);
                            break;
                        case '\u0003':
                            firstBinder = m7_2.k(header, parcel);
                            break;
                        default:
                            m7_2.o(header, parcel);
                            break;
                    }
                }
                m7_2.h(end, parcel);
                p_2 result = new p_2(number, params, firstBinder, secondBinder, pendingIntent, thirdBinder, text);
                return result;
            }
            case 7: {
                int end = m7_2.p(parcel);
                String text = null;
                short shortValue = 0;
                long longValue = 0;
                double firstDouble = 0.0;
                double secondDouble = 0.0;
                float floatValue = 0.0f;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\b':
                            secondInt = m7_2.l(header, parcel);
                            break;
                        case '\u0006':
                            floatValue = m7_2.j(header, parcel);
                            break;
                        case '\u0003':
                            m7_2.r(parcel, header, 4);
                            shortValue = (short) parcel.readInt();
                            break;
                        case '\u0002':
                            longValue = m7_2.m(header, parcel);
                            break;
                        case '\u0001':
                            text = m7_2.e(header, parcel);
                            break;
                        case '\u0004':
                            m7_2.r(parcel, header, 8);
                            firstDouble = parcel.readDouble();
                            break;
                        case '\u0005':
                            m7_2.r(parcel, header, 8);
                            secondDouble = parcel.readDouble();
                            break;
                        case '\u0007':
                            firstInt = m7_2.l(header, parcel);
                            break;
                        case '\t':
                            thirdInt = m7_2.l(header, parcel);
                            break;
                        default:
                            m7_2.o(header, parcel);
                            break;
                    }
                }
                m7_2.h(end, parcel);
                q_2 result = new q_2(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
                return result;
            }
            case 8: {
                int end = m7_2.p(parcel);
                int number = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                ArrayList items = null;
                n_2 parent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        number = m7_2.l(header, parcel);
                    } else if (field == '\u0003') {
                        firstText = m7_2.e(header, parcel);
                    } else if (field == '\u0004') {
                        secondText = m7_2.e(header, parcel);
                    } else if (field == '\u0006') {
                        thirdText = m7_2.e(header, parcel);
                    } else if (field == '\u0007') {
                        parent = (n_2) m7_2.d(parcel, header, n_2.CREATOR);
                    } else if (field != '\b') {
                        m7_2.o(header, parcel);
                    } else {
                        items = m7_2.g(parcel, header, k5.c_2.CREATOR);
                    }
                }
                m7_2.h(end, parcel);
                n_2 result = new n_2(number, firstText, secondText, thirdText, items, parent);
                return result;
            }
            case 9: {
                int end = m7_2.p(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        m7_2.o(header, parcel);
                    } else {
                        status = (Status) m7_2.d(parcel, header, Status.CREATOR);
                    }
                }
                m7_2.h(end, parcel);
                y_2 result = new y_2(status);
                return result;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int firstNumber = parcel.readInt();
                int secondNumber = parcel.readInt();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                ArrayList<String> stringList = parcel.createStringArrayList();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                int socialMediaCount = parcel.readInt();
                ArrayList socialMedia = new ArrayList(socialMediaCount);
                int socialMediaIndex = 0;
                while (socialMediaIndex != socialMediaCount) {
                    socialMediaIndex = ParcelUtils.readCreatorItem(AppSocialMedia.CREATOR, parcel, socialMedia, socialMediaIndex, 1);
                }
                int groupCount = parcel.readInt();
                ArrayList groups = new ArrayList(groupCount);
                int groupIndex = 0;
                while (groupIndex != groupCount) {
                    groupIndex = ParcelUtils.readCreatorItem(ContentGroup.CREATOR, parcel, groups, groupIndex, 1);
                }
                Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                AppQueue appQueue = (AppQueue) (parcel.readInt() == 0 ? null : AppQueue.CREATOR.createFromParcel(parcel));
                Integer optionalNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                AppData appData = new AppData(firstNumber, secondNumber, firstText, secondText, stringList, thirdText, fourthText, socialMedia, groups, optionalFlag, appQueue, optionalNumber);
                return appData;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstText = parcel.readString();
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                long firstLong = parcel.readLong();
                long secondLong = parcel.readLong();
                String secondText = parcel.readString();
                int number = parcel.readInt();
                ArrayList queues = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    queues = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(AppQueue.class, parcel, queues, index, 1);
                    }
                }
                AppQueue appQueue = new AppQueue(firstText, firstFlag, secondFlag, firstLong, secondLong, secondText, number, queues, (Date) parcel.readSerializable());
                return appQueue;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);
                int index = 0;
                while (index != count) {
                    index = ParcelUtils.readClassItem(AppSocialMedia.class, parcel, items, index, 1);
                }
                AppSocialMedia appSocialMedia = new AppSocialMedia(firstText, secondText, items);
                return appSocialMedia;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int number = parcel.readInt();
                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);
                int index = 0;
                while (index != count) {
                    index = ParcelUtils.readClassItem(Category.class, parcel, items, index, 1);
                }
                Category category = new Category(number, items);
                return category;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                DeepLink deepLink = new DeepLink(firstText, secondText, firstFlag, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
                return deepLink;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String text = parcel.readString();
                GenericResult genericResult = new GenericResult(text, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
                return genericResult;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                boolean flag = parcel.readInt() != 0;
                Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                NotificationStatusResult notificationStatusResult = new NotificationStatusResult(optionalFlag, flag);
                return notificationStatusResult;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int number = parcel.readInt();
                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);
                int index = 0;
                while (index != count) {
                    index = ParcelUtils.readClassItem(ProfileQuestionAnswers.class, parcel, items, index, 1);
                }
                ProfileQuestionAnswers profileQuestionAnswers = new ProfileQuestionAnswers(number, items);
                return profileQuestionAnswers;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int value1 = parcel.readInt();
                int value2 = parcel.readInt();
                int value3 = parcel.readInt();
                int value4 = parcel.readInt();
                int value5 = parcel.readInt();
                int value6 = parcel.readInt();
                int value7 = parcel.readInt();
                int value8 = parcel.readInt();
                int value9 = parcel.readInt();
                ProfileQuestionMapping profileQuestionMapping = new ProfileQuestionMapping(value1, value2, value3, value4, value5, value6, value7, value8, value9);
                return profileQuestionMapping;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int id = parcel.readInt();
                String text1 = parcel.readString();
                String text2 = parcel.readString();
                String text3 = parcel.readString();
                String text4 = parcel.readString();
                String text5 = parcel.readString();
                String text6 = parcel.readString();
                String text7 = parcel.readString();
                String text8 = parcel.readString();
                String text9 = parcel.readString();
                String text10 = parcel.readString();
                String text11 = parcel.readString();
                String text12 = parcel.readString();
                String text13 = parcel.readString();
                Integer optionalNumber1 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer optionalNumber2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ProfileQuestionMapping profileQuestionMapping = (ProfileQuestionMapping) (parcel.readInt() == 0 ? null : ProfileQuestionMapping.CREATOR.createFromParcel(parcel));
                ArrayList answers = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    answers = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(ProfileQuestionAnswers.CREATOR, parcel, answers, index, 1);
                    }
                }
                int number = parcel.readInt();
                ArrayList points = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    points = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(UserPoint.CREATOR, parcel, points, index, 1);
                    }
                }
                UserReferral referral = (UserReferral) (parcel.readInt() == 0 ? null : UserReferral.CREATOR.createFromParcel(parcel));
                User user = new User(id, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, optionalNumber1, optionalNumber2, optionalFlag, profileQuestionMapping, answers, number, points, referral);
                return user;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int number = parcel.readInt();
                Date date = (Date) parcel.readSerializable();
                UserPoint userPoint = new UserPoint(number, date);
                return userPoint;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Integer optionalNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                UserReferral userReferral = new UserReferral(optionalNumber);
                return userReferral;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int id = parcel.readInt();
                ArrayList firstList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    firstList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Happenings.class, parcel, firstList, index, 1);
                    }
                }
                ArrayList secondList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    secondList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Happenings.class, parcel, secondList, index, 1);
                    }
                }
                ArrayList thirdList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    thirdList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Happenings.class, parcel, thirdList, index, 1);
                    }
                }
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                ArrayList fourthList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    fourthList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Happenings.class, parcel, fourthList, index, 1);
                    }
                }
                ArrayList fifthList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    fifthList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Happenings.class, parcel, fifthList, index, 1);
                    }
                }
                ArrayList redemptionOptions = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    redemptionOptions = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(RedemptionOption.CREATOR, parcel, redemptionOptions, index, 1);
                    }
                }
                Happenings happenings = new Happenings(id, firstList, secondList, thirdList, firstText, secondText, thirdText, fourthList, fifthList, redemptionOptions, parcel.readString());
                return happenings;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int firstCount = parcel.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                int firstIndex = 0;
                while (firstIndex != firstCount) {
                    firstIndex = ParcelUtils.readClassItem(HappeningsDetail.class, parcel, firstList, firstIndex, 1);
                }
                ArrayList secondList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    secondList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(HappeningsDetail.class, parcel, secondList, index, 1);
                    }
                }
                HappeningsDetail happeningsDetail = new HappeningsDetail(parcel.readString(), firstList, secondList);
                return happeningsDetail;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int id = parcel.readInt();
                String text = parcel.readString();
                ArrayList firstList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    firstList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Announcement.class, parcel, firstList, index, 1);
                    }
                }
                ArrayList secondList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    secondList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(Announcement.class, parcel, secondList, index, 1);
                    }
                }
                Announcement announcement = new Announcement(id, text, firstList, secondList);
                return announcement;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int id = parcel.readInt();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                ArrayList firstList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    firstList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(ContentBundle.class, parcel, firstList, index, 1);
                    }
                }
                ArrayList secondList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    secondList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(ContentBundle.class, parcel, secondList, index, 1);
                    }
                }
                ArrayList thirdList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    thirdList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(ContentBundle.class, parcel, thirdList, index, 1);
                    }
                }
                ArrayList fourthList = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    fourthList = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(ContentBundle.class, parcel, fourthList, index, 1);
                    }
                }
                ContentBundle contentBundle = new ContentBundle(id, firstText, secondText, thirdText, firstList, secondList, thirdList, fourthList);
                return contentBundle;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                ArrayList items = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    items = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(ContentList.class, parcel, items, index, 1);
                    }
                }
                ContentList contentList = new ContentList(items, parcel.readString());
                return contentList;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int id = parcel.readInt();
                ArrayList groups = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    groups = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(ContentGroup.CREATOR, parcel, groups, index, 1);
                    }
                }
                ArrayList adSets = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    adSets = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(AdSet.CREATOR, parcel, adSets, index, 1);
                    }
                }
                ArrayList announcements = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    announcements = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(Announcement.CREATOR, parcel, announcements, index, 1);
                    }
                }
                ArrayList bundles = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    bundles = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(ContentBundle.CREATOR, parcel, bundles, index, 1);
                    }
                }
                ArrayList cars = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    cars = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(Car.CREATOR, parcel, cars, index, 1);
                    }
                }
                CompositeContent compositeContent = new CompositeContent(id, groups, adSets, announcements, bundles, cars);
                return compositeContent;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String text = parcel.readString();
                ArrayList groups = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    groups = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readClassItem(ContentGroup.class, parcel, groups, index, 1);
                    }
                }
                ArrayList happenings = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    happenings = new ArrayList(count);
                    int index = 0;
                    while (index != count) {
                        index = ParcelUtils.readCreatorItem(Happenings.CREATOR, parcel, happenings, index, 1);
                    }
                }
                ContentGroup contentGroup = new ContentGroup(text, groups, happenings);
                return contentGroup;
            }
            default: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int firstCount = parcel.readInt();
                ArrayList firstList = new ArrayList(firstCount);
                int firstIndex = 0;
                while (firstIndex != firstCount) {
                    firstIndex = ParcelUtils.readClassItem(AdSet.class, parcel, firstList, firstIndex, 1);
                }
                int secondCount = parcel.readInt();
                ArrayList secondList = new ArrayList(secondCount);
                int secondIndex = 0;
                while (secondIndex != secondCount) {
                    secondIndex = ParcelUtils.readClassItem(AdSet.class, parcel, secondList, secondIndex, 1);
                }
                return new AdSet(firstList, secondList);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new Badge[size];
            case 1:
                return new BadgeExtra[size];
            case 2:
                return new BadgeInfo[size];
            case 3:
                return new BadgeLog[size];
            case 4:
                return new m_2[size];
            case 5:
                return new o_2[size];
            case 6:
                return new p_2[size];
            case 7:
                return new q_2[size];
            case 8:
                return new n_2[size];
            case 9:
                return new y_2[size];
            case 10:
                return new AppData[size];
            case 11:
                return new AppQueue[size];
            case 12:
                return new AppSocialMedia[size];
            case 13:
                return new Category[size];
            case 14:
                return new DeepLink[size];
            case 15:
                return new GenericResult[size];
            case 16:
                return new NotificationStatusResult[size];
            case 17:
                return new ProfileQuestionAnswers[size];
            case 18:
                return new ProfileQuestionMapping[size];
            case 19:
                return new User[size];
            case 20:
                return new UserPoint[size];
            case 21:
                return new UserReferral[size];
            case 22:
                return new Happenings[size];
            case 23:
                return new HappeningsDetail[size];
            case 24:
                return new Announcement[size];
            case 25:
                return new ContentBundle[size];
            case 26:
                return new ContentList[size];
            case 27:
                return new CompositeContent[size];
            case 28:
                return new ContentGroup[size];
            default:
                return new AdSet[size];
        }
    }
}
