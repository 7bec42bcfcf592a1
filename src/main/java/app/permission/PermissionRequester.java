/*
 * Builds the stream for a permission request. It rejects a null or empty list of names, chooses a
 * second source based on whether every name is already pending in the fragment reached through
 * subject, then applies PermissionRequestFunction and SwitchFunction over the combined sources.
 */
package app.permission;

import Fe.d_2;
import Fe.j;
import Fe.o_2;

import app.feature.receipts.PermissionRequestFunction;
import mapping.SwitchFunction;

import java.util.Objects;

public final class PermissionRequester {
    /**
     * Single shared placeholder object. Only its identity matters.
     */
    public static final Object sentinel = new Object();
    public P6.a_2 subject;

    public final xe.b_2 request(String... permissions) {
        xe.b_2 first = xe.b_2.f(sentinel);
        boolean hasPermissions = false;
        // A null array and a zero-length array both end in the IllegalArgumentException below.
        if (permissions != null && permissions.length != 0) {
            hasPermissions = true;
        }
        if (hasPermissions) {
            // Empty source when any permission is not yet pending in the fragment.
            xe.b_2 second;
            int length = permissions.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    // For ["CAMERA","LOCATION"] with only CAMERA pending, the loop breaks at index
                    // 1 and takes j.a.
                    if (!this.subject.l().pendingRequests.containsKey(permissions[index])) {
                        second = j.a;
                        break;
                    }
                    index++;
                } else {
                    second = xe.b_2.f(sentinel);
                    break;
                }
            }
            Ie.a_2 listFactory = Ie.a_2.INSTANCE;
            Objects.requireNonNull(second, "source2 is null");
            o_2 merged = new o_2(0, new xe.b_2[]{first, second});
            xe.b_2 requested = merged.a(Ce.b_2.a, 2).a(new PermissionRequestFunction(this, permissions), Integer.MAX_VALUE);
            // The number of names is passed as both count and skip, so three names give 3 and 3.
            int count = permissions.length;
            Ce.b_2.a(count, "count");
            Ce.b_2.a(count, "skip");
            Objects.requireNonNull(listFactory, "bufferSupplier is null");
            return new d_2(requested, count, count, listFactory).a(new SwitchFunction(18), Integer.MAX_VALUE);
        }
        throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
    }
}
