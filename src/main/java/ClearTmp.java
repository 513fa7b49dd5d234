/*
 * Prints each tmppreunderwrt applicationNo that also has a preunderwrt record under key 1, and
 * changes no data. Any exception has its stack trace printed.
 */
import manit.Masic;
import manit.Mrecord;

public class ClearTmp {
  public static void main(String args[]) {
    try {
    Mrecord tmp = Masic.opens("tmppreunderwrt@cunderwrite");
    Mrecord pre = Masic.opens("preunderwrt@cunderwrite");
    pre.start(1);
    for(boolean nullKey=tmp.first(); nullKey; nullKey=tmp.next()) {
      if (pre.equal(tmp.get("applicationNo")))
        System.out.println("FOUND "+tmp.get("applicationNo"));
    }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
