package rte.bl.underwrite.solve;

import manit.Masic;
import manit.Mrecord;

public class UpdNbSale {
  public static void main(String[] args) {
    try {
      UpdNbSale updNbSale = new UpdNbSale();
    } catch (Exception e) {
      System.out.println("Exception = " + e.getMessage());
    }
  }

  /**
   * Rewrites salesID and originSalesID with the person record's value for eight-character sales
   * IDs found in person.
   */
  private UpdNbSale() throws Exception {
    Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
    Mrecord nbtmppolo = Masic.opens("nbtmppolo@cbranch");
    Mrecord person = Masic.opens("person@sales");
    boolean ersavail;
    person.start(2);
    nbapplication.start(4);
    ersavail = nbtmppolo.first();
    while (ersavail) {
      String branch = nbtmppolo.get("branch");
      // Index 4 is keyed by case-owner branch plus pay date; "255204" limits the scan to pay dates
      // starting with that prefix.
      ersavail = nbapplication.great(branch + "255204");
      while (ersavail &&
        nbapplication.get("caseOwnerBranch").compareTo(branch) == 0 &&
        nbapplication.get("payDate").startsWith("255204")) {
        if (nbapplication.get("salesID").trim().length() == 8) {
          System.out.println("SALE = " + nbapplication.get("salesID"));
          if (person.equal(nbapplication.get("salesID"))) {
            System.out.println("TRUE SALE = " + person.get("salesID"));
            nbapplication.set("salesID", person.get("salesID"));
            nbapplication.set("originSalesID", person.get("salesID"));
            nbapplication.update();
          }
        }
        ersavail = nbapplication.next();
      }
      // Reuses ersavail, which the inner loop left false; the next call resets it.
      ersavail = nbtmppolo.next();
    }
  }
}
