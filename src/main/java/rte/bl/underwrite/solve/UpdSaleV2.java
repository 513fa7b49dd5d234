package rte.bl.underwrite.solve;

import manit.Masic;
import manit.Mrecord;

public class UpdSaleV2 {
  public static void main(String[] args) {
    try {
      String yymm = args[0];
      Mrecord appln = Masic.opens("appln" + yymm + "@cunderwrite");
      int u799 = 0;
      int u798 = 0;
      String pre[] = {yymm.substring(2), "IND", "PA", "WAP", "PHO"};
      for (int idx = 0; idx < pre.length; idx++) {
        String prefix = pre[idx];
        boolean ersavail = appln.great(prefix);
        while (ersavail && appln.get("applicationNo").startsWith(prefix)) {
          // Plans starting with "B" are left unchanged; every other agent starting with "799" is
          // replaced.
          if (appln.get("planCode").startsWith("B")) {
          } else if (appln.get("agent").startsWith("799")) {
            appln.set("agent", "79900696");
            appln.update();
            u799++;
          } else {
          }
          ersavail = appln.next();
        }
      }
      // u798 is never incremented here, so the first number printed is always 0.
      System.out.println(u798 + " " + u799);
    } catch (Exception e) {
      System.out.println("Exception : " + e.getMessage());
    }
  }
}
