package rte.bl.underwrite.solve;

import manit.Masic;
import manit.Mrecord;

public class UpdRpInQ {
  public static void main(String[] args) {
    try {
      boolean ersavail;
      String vv;
      Mrecord polqueue = Masic.opens("polqueue" + args[0] + "@cunderwrite");
      polqueue.start(1);
      ersavail = polqueue.first();
      while (ersavail) {
        vv = polqueue.get("rpNo");
        // Only queue entries whose rpNo is "0000" are filled in from the month's application file.
        if (vv.trim().compareTo("0000") == 0) {
          Mrecord appln = Masic.opens("appln" + polqueue.get("yymm") + "@cunderwrite");
          ersavail = appln.equal(polqueue.get("appNo"));
          if (ersavail) {
            vv = appln.get("rpNo");
            System.out.println("set rpno = " + vv);
            // rpNo is part of the key, so the record is deleted and inserted again instead of
            // updated; next() then goes on from where the deleted record stood.
            polqueue.delete();
            // Drops the first four characters of the application's rpNo.
            polqueue.set("rpNo", appln.get("rpNo").substring(4));
            polqueue.insert();
          }
        }
        ersavail = polqueue.next();
      }
    } catch (Exception e) {
      System.out.println("Exception : " + e.getMessage());
    }
  }
}
