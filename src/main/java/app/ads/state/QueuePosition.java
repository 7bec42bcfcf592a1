package app.ads.state;

/**
 * Immutable value pairing a position with an origin; equals, hashCode and toString all use both
 * fields.
 */
public final class QueuePosition {

   public final int position;
   public final int origin;

   public QueuePosition(int position, int origin) {
      this.position = position;
      this.origin = origin;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof QueuePosition)) {
         return false;
      } else {
         QueuePosition other = (QueuePosition) o;
         return position == other.position && origin == other.origin;
      }
   }

   @Override
   public final int hashCode() {
      // Example: position 2 and origin 5 hash to 2*31+5 = 67. Field order matters: position 5 and
      // origin 2 give 157.
      return Integer.hashCode(position) * 31 + Integer.hashCode(origin);
   }

   @Override
   public final String toString() {
      return "QueuePosition(position=" + position + ", origin=" + origin + ")";
   }
}
