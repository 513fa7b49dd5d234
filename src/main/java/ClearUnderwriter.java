/*
 * Sets underwriter to zeros on appln records reached from a monthly daily table. The daily row
 * must have a policyType other than R and no attachment. The appln record must have a non-zero
 * underwriter, no attachment of its own and the same policyNo. The finally block closes each
 * per-row appln table, even when continue leaves early.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ClearUnderwriter {
  public static void main(String args[]) {
    String yymm = args[0];
    Mrecord daily = Masic.opens("daily"+yymm+"@cunderwrite");
    for(boolean nullKey=daily.first(); nullKey; nullKey=daily.next()) {
      if (daily.get("policyType").compareTo("R")==0)
        continue;
      if (daily.get("attachment").trim().length()!=0)
        continue;
      Mrecord appln = Masic.opens("appln"+daily.get("yymm")+"@cunderwrite");
      try {
      if (appln.equal(daily.get("applicationNo"))) {
        if (M.itis(appln.get("underwriter"),'0'))
          continue;
        if (appln.get("attachment").trim().length()!=0)
          continue;
        if (appln.get("policyNo").compareTo(daily.get("policyNo"))!=0)
          continue;
        appln.set("underwriter","0000000");
        appln.update();
      }
      } finally {
        appln.close();
      }
    }
  }
}
