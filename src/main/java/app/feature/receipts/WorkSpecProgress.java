/*
 * Holds a work spec id and its z1.i_2 progress in two final fields.
 */
package app.feature.receipts;

public final class WorkSpecProgress {
   public final z1.i_2 progress;
   public final String workSpecId;

   public WorkSpecProgress(String workSpecId, z1.i_2 progress) {
      this.workSpecId = workSpecId;
      this.progress = progress;
   }
}
