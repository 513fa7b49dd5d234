/*
 * Resets newUnderwriter to all zeros on every restructure record where it is not already all
 * zeros, and calls update only for those records.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ClearNewUnw {
  public static void main(String args[]) {
    Mrecord restructure = Masic.opens("restructure@cunderwrite");
    for(boolean nullKey=restructure.first(); nullKey; nullKey=restructure.next()) {
      if (!M.itis(restructure.get("newUnderwriter"),'0')) {
        restructure.set("newUnderwriter","0000000");
        restructure.update();
      }
    }
    restructure.close();
  }
}
