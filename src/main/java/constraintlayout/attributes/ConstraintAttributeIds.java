/*
 * Fills a shared integer-to-integer table once, when the class is first initialised, for other
 * code to read through SparseIntArray.get.
 */
package constraintlayout.attributes;

import android.util.SparseIntArray;

// Maps styleable attribute indices to internal attribute ids
public abstract class ConstraintAttributeIds {

    public static final SparseIntArray attributeIds;

    static {
        // The table holds 58 pairs: the keys are 0 and 56 through 113 except 112, and each maps to
        // a distinct value in 1 to 55 or 64 to 66. A get for any other key returns 0 unless a
        // different default is passed.
        attributeIds = new SparseIntArray();
        // The keys arrive out of order, so append falls back to an ordered insert whenever a key
        // is not the largest so far, keeping the array sorted for get's binary search.
        attributeIds.append(97, 64);
        attributeIds.append(74, 65);
        attributeIds.append(83, 8);
        attributeIds.append(84, 9);
        attributeIds.append(86, 10);
        attributeIds.append(87, 11);
        attributeIds.append(93, 12);
        attributeIds.append(92, 13);
        attributeIds.append(64, 14);
        attributeIds.append(63, 15);
        attributeIds.append(59, 16);
        attributeIds.append(61, 52);
        attributeIds.append(60, 53);
        attributeIds.append(65, 2);
        attributeIds.append(67, 3);
        attributeIds.append(66, 4);
        attributeIds.append(102, 49);
        attributeIds.append(103, 50);
        attributeIds.append(71, 5);
        attributeIds.append(72, 6);
        attributeIds.append(73, 7);
        attributeIds.append(0, 1);
        attributeIds.append(88, 17);
        attributeIds.append(89, 18);
        attributeIds.append(70, 19);
        attributeIds.append(69, 20);
        attributeIds.append(107, 21);
        attributeIds.append(110, 22);
        attributeIds.append(108, 23);
        attributeIds.append(105, 24);
        attributeIds.append(109, 25);
        attributeIds.append(106, 26);
        attributeIds.append(104, 55);
        attributeIds.append(111, 54);
        attributeIds.append(79, 29);
        attributeIds.append(94, 30);
        attributeIds.append(68, 44);
        attributeIds.append(81, 45);
        attributeIds.append(96, 46);
        attributeIds.append(80, 47);
        attributeIds.append(95, 48);
        attributeIds.append(57, 27);
        attributeIds.append(56, 28);
        attributeIds.append(98, 31);
        attributeIds.append(75, 32);
        attributeIds.append(100, 33);
        attributeIds.append(99, 34);
        attributeIds.append(101, 35);
        attributeIds.append(77, 36);
        attributeIds.append(76, 37);
        attributeIds.append(78, 38);
        attributeIds.append(82, 39);
        attributeIds.append(91, 40);
        attributeIds.append(85, 41);
        attributeIds.append(62, 42);
        attributeIds.append(58, 43);
        attributeIds.append(90, 51);
        attributeIds.append(113, 66);
    }
}
