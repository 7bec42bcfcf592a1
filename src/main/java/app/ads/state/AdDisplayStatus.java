/*
 * Three display states, declared in the order PENDING, DISPLAYING, DISPLAYED, and also exposed as
 * a Kotlin EnumEntries list.
 */
package app.ads.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdDisplayStatus {

   PENDING, DISPLAYING, DISPLAYED;

   private static final EnumEntries<AdDisplayStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

   AdDisplayStatus() {
   }
}
