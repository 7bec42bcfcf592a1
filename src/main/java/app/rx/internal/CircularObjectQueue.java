/*
 * An array whose four public fields are read in two ways by two groups of methods. add and
 * compactAfterRemoval treat elements as an open-addressing hash set with linear probing, with head
 * as the index mask and threshold as the resize limit. grow, removeHead, removeTail and size treat
 * it as a circular buffer, with head and size as positions and threshold as the mask. The capacity
 * must stay a power of two for these masks to work.
 */
package app.rx.internal;

public final class CircularObjectQueue {
    public Object[] elements;
    public int head;
    public int size;
    public int threshold;

    public void add(Object object) {
        Object[] localElements = elements;
        // Here head holds capacity minus one, for example 15 for 16 slots, so the index is the
        // spread hash masked into 0..15.
        int mask = head;

        // Spread the hash with the golden-ratio multiplier before masking.
        int hash = object.hashCode() * -1640531527;
        int i = (hash ^ hash >>> 16) & mask;
        Object localE = localElements[i];
        // Probing steps one slot at a time and wraps, stopping at an empty slot or an equal
        // element. An equal element makes add a no-op, so duplicates are never stored. A null
        // object throws at hashCode.
        if (localE != null) {
            if (localE.equals(object)) {
                return;
            }

            for (;;) {
                i = (i + 1) & mask;
                localE = localElements[i];
                if (localE == null) {
                    break;
                }
                if (localE.equals(object)) {
                    return;
                }
            }
        }

        localElements[i] = object;

        int newSize = size + 1;
        size = newSize;
        // Capacity doubles once size reaches three quarters of it. At 32 slots the 24th element
        // triggers growth to 64, and the new threshold is 48.
        if (newSize >= threshold) {
            Object[] oldElements = elements;
            int oldCapacity = oldElements.length;
            int newCapacity = oldCapacity << 1;
            int newMask = newCapacity - 1;

            Object[] newElements = new Object[newCapacity];

            for (int j = newSize; j != 0; j--) {
                do {
                    oldCapacity--;
                    localE = oldElements[oldCapacity];
                } while (localE == null);

                int rehash = localE.hashCode() * -1640531527;
                i = (rehash ^ rehash >>> 16) & newMask;
                if (newElements[i] != null) {
                    do {
                        i = (i + 1) & newMask;
                    } while (newElements[i] != null);
                }

                newElements[i] = oldElements[oldCapacity];
            }

            head = newMask;
            threshold = (int)(newCapacity * 0.75f);
            elements = newElements;
        }
    }

    public void grow() {
        Object[] a = elements;
        int m = a.length;
        int mask = head;
        int nc = m - mask;
        int nm = m << 1;
        if (nm < 0) {
            throw new RuntimeException("Max array capacity exceeded");
        }
        Object[] next = new Object[nm];
        System.arraycopy(a, mask, next, 0, nc);
        System.arraycopy(elements, 0, next, nc, head);
        elements = next;
        head = 0;
        size = m;
        threshold = nm - 1;
    }

    public void compactAfterRemoval(int offset, int mask, Object[] localElements) {
        size--;

        int i = offset;
        for (;;) {
            offset = i + 1;
            for (;;) {
                offset &= mask;
                Object localE = localElements[offset];
                if (localE == null) {
                    localElements[i] = null;
                    return;
                }
                int hash = localE.hashCode() * -1640531527;
                int k = (hash ^ hash >>> 16) & mask;
                // The entry at offset may fill the gap at i only if its home slot k lies outside
                // the cyclic range just after i up to offset. Otherwise it would sit before its
                // home and probing could not reach it. The second form covers a range that wraps
                // past the array end.
                if (i <= offset ? i >= k || k > offset : i >= k && k > offset) {
                    localElements[i] = localE;
                    i = offset;
                    break;
                }
                offset++;
            }
        }
    }

    public void removeTail(int c) {
        if (c <= 0) {
            return;
        }

        if (c > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        Object[] a = elements;

        int mh = size;
        int mt;
        if (c < mh) {
            mt = mh - c;
        } else {
            mt = 0;
        }

        for (int i = mt; i < size; i++) {
            a[i] = null;
        }

        int n = size;
        n -= mt;
        c -= n;
        size -= n;

        if (c <= 0) {
            return;
        }

        size = a.length;
        int ei2 = size - c;
        for (int i2 = ei2; i2 < size; i2++) {
            a[i2] = null;
        }
        size = ei2;
    }

    public void removeHead(int count) {
        if (count <= 0) {
            return;
        }

        if (count > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        Object[] q = elements;

        int mh = head;

        int len = q.length;
        int end = len;

        // Clearing runs from head to the array end first and then from index 0. With 16 slots,
        // head 14 and count 4, it clears slots 14 and 15, then 0 and 1, and leaves head at 2.
        if (count < len - mh) {
            end = mh + count;
        }

        for (int i = mh; i < end; i++) {
            q[i] = null;
        }

        int n = end - head;
        int r = count - n;
        head = threshold & head + n;

        if (r <= 0) {
            return;
        }

        for (int j = 0; j < r; j++) {
            q[j] = null;
        }

        head = r;
    }

    public int size() {
        // Masking makes the difference wrap. With threshold 15, size 3 and head 14, the result is
        // (3 - 14) & 15 = 5.
        return (size - head) & threshold;
    }
}
