package rte.bl.underwrite.solve;

import manit.Masic;
import manit.Mrecord;

public class UpdSale {
  public static void main(String[] args) {
    try {
      String yymm = args[0];
      Mrecord appln = Masic.opens("appln" + yymm + "@cunderwrite");
      int u798 = 0;
      int u799 = 0;
      // Scans application numbers starting with the last two yymm characters, then with each fixed
      // prefix; for "5204" the first prefix is "04".
      String pre[] = {yymm.substring(2), "IND", "PA", "WAP", "PHO"};
      for (int idx = 0; idx < pre.length; idx++) {
        String prefix = pre[idx];
        boolean ersavail = appln.great(prefix);
        while (ersavail && appln.get("applicationNo").startsWith(prefix)) {
          // Plans starting with "B" and agents already under 798 or 799 are left unchanged.
          if (appln.get("planCode").startsWith("B") ||
            appln.get("agent").startsWith("798") ||
            appln.get("agent").startsWith("799")) {
          } else {
            // Branch 798 and branch 799 each get their own fixed agent code, counted separately.
            if (appln.get("branch").compareTo("798") == 0) {
              System.out.println("Update " + appln.get("applicationNo"));
              appln.set("agent", "79800005");
              appln.update();
              u798++;
            } else if (appln.get("branch").compareTo("799") == 0) {
              appln.set("agent", "79900944");
              appln.update();
              u799++;
            }
          }
          ersavail = appln.next();
        }
      }
      System.out.println(u798 + " " + u799);
    } catch (Exception e) {
      System.out.println("Exception : " + e.getMessage());
    }
  }
}
