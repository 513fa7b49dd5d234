package rte.bl.underwrite.solve;

import manit.Masic;
import manit.Mrecord;

/**
 * Prints every refuse record from key "25520411" onward under index 2.
 */
public class FndRefuseCheque {
  public static void main(String[] args) {
    Mrecord refuse = Masic.opens("refuse@cunderwrite");
    refuse.start(2);
    boolean isr = refuse.equalGreat("25520411");
    while (isr) {
      System.out.println(refuse.get("referenceNo") + " " + refuse.get("status") + " " + refuse.get("cancelDate"));
      isr = refuse.next();
    }
  }
}
