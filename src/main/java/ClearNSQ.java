/*
 * Deletes each nbns101 record whose key equals the tempPolicyNo of a newcasebookdetail record,
 * walking the detail table from first to last.
 */
import manit.Masic;
import manit.Mrecord;

public class ClearNSQ {
  public static void main(String args[]) {
    Mrecord nbns = Masic.opens("nbns101@cbranch");
    Mrecord detail = Masic.opens("newcasebookdetail@cbranch");
    nbns.start(1);
    boolean nullKey=detail.first();
    while (nullKey) {
      if (nbns.equal(detail.get("tempPolicyNo")))
        nbns.delete();
      nullKey = detail.next();
    }

  }
}
