package rte.bl.underwrite.solve;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class TstLaserQueue {
  public static void main(String[] args) {
    try {
      String reg = args[0].toUpperCase();
      String branch = args[1];
      String yymm = args[2];
      String ptype = args[3];
      String qty = args[4];
      TstLaserQueue queue = new TstLaserQueue(reg, branch, yymm, ptype, qty);
    } catch (Exception e) {
      System.out.println("Exception : " + e.getMessage());
    }
  }

  /**
   * Rebuilds the laser print queue for one branch and policy type with up to qty entries from the
   * daily file.
   */
  public TstLaserQueue(String reg, String branch, String yymm, String ptype, String qty) {
    boolean ersavail;
    String key = reg + ptype;
    int anmt = M.ctoi(qty);
    System.out.println("OPEN daily");
    Mrecord daily = Masic.opens("daily" + yymm + "@cunderwrite");
    Mrecord laser_printqueue = Masic.opens("laser_printqueue@cunderwrite");
    laser_printqueue.start(1);
    // clear the existing queue entries for this branch and policy type
    do {
      ersavail = laser_printqueue.great(branch + ptype);
      if (ersavail &&
        laser_printqueue.get("branch").compareTo(branch) == 0 &&
        laser_printqueue.get("policyType").compareTo(ptype) == 0) {
        laser_printqueue.delete();
      } else {
        break;
      }
    } while (true);
    System.out.println("File size = " + daily.fileSize());
    // The daily file is keyed by region plus policy type, so the walk ends when either field
    // changes or qty runs out.
    ersavail = daily.great(key);
    while (anmt > 0 && ersavail &&
      daily.get("regionCode").compareTo(reg) == 0 &&
      daily.get("policyType").compareTo(ptype) == 0) {
      anmt--;
      laser_printqueue.set("yymm", daily.get("yymm"));
      laser_printqueue.set("applicationNo", daily.get("applicationNo"));
      // The branch comes from the argument and not from the daily record, so every entry goes to
      // the requested branch.
      laser_printqueue.set("branch", branch);
      laser_printqueue.set("policyType", daily.get("policyType"));
      laser_printqueue.set("rpNo", daily.get("rpNo"));
      laser_printqueue.set("policyNo", daily.get("policyNo"));
      laser_printqueue.set("waterMark", "1");
      laser_printqueue.set("plainPaper", "1");
      laser_printqueue.set("ownerCard", "1");
      laser_printqueue.insert();
      ersavail = daily.next();
    }
  }
}
