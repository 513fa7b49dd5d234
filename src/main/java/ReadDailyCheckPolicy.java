/*
 * Prints to the console the policyNo, planCode and policyDate of each daily record of the given
 * policy type whose policyNo has no entry in the matching master file; nothing is written to disk.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class ReadDailyCheckPolicy {
  Mrecord ord;
  Mrecord ind;
  Mrecord whl;
  Mrecord mst;
  public static void main(String[] args) {
    new ReadDailyCheckPolicy(args[0], args[1]);
  }

  ReadDailyCheckPolicy(String date, String polType) {
    try {
      readData(date, polType);
    }
    catch (Exception e) {
      System.out.println("ERROR " + e.getMessage());
    }
  }

  public void readData(String date, String polType) throws Exception {
    Mrecord daily = CFile.opens("daily" + date + "@cunderwrite");
    // Only the first character of polType counts: 'I' picks indmast and any other character picks
    // ordmast, and the same character filters policyType. An empty polType throws here and the
    // constructor reports it.
    if (polType.charAt(0) == 'I')
      mst = CFile.opens("indmast@mstpolicy");
    else
      mst = CFile.opens("ordmast@mstpolicy");

    boolean fa = daily.first();
    while (fa) { 
      if (daily.get("policyType").charAt(0) == polType.charAt(0)) {
        // report policies missing from the master file
        if (!mst.equal(daily.get("policyNo"))) {
          System.out.println(daily.get("policyNo") + ":" + daily.get("planCode") + ":" + daily.get("policyDate"));
        }
      }
      fa = daily.next();
    }
  }
}
