/*
 * Abstract holder of a readable and writable AdDisplayStatus, implemented by AdStatusItem and
 * MemberQrCode.
 */
package app.ads.state;

public abstract class StatusSource {

   public StatusSource() {
   }

   public abstract AdDisplayStatus getStatus();

   public abstract void setStatus(AdDisplayStatus value);
}
