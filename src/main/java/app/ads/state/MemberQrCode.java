/*
 * Status holder whose only state is a mutable AdDisplayStatus. equals, hashCode and toString all
 * derive from that status alone, so two instances with the same status compare equal.
 */
package app.ads.state;

import kotlin.jvm.internal.Intrinsics;

public final class MemberQrCode extends StatusSource {

   @Override
   public final AdDisplayStatus getStatus() {
      return status;
   }

   @Override
   public final void setStatus(AdDisplayStatus value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      status = value;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return !(o instanceof MemberQrCode) ? false : status == ((MemberQrCode) o).status;
      }
   }

   @Override
   public final int hashCode() {
      return status.hashCode();
   }

   @Override
   public final String toString() {
      return "MemberQrCode(status=" + status + ")";
   }

   public AdDisplayStatus status;
}
