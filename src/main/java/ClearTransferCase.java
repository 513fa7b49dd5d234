/*
 * Deletes transfercase records with status Y whose application, in the appln table named by the
 * record's yymm, already has a non-zero policyNo, and prints the application and policy numbers.
 * Each record opens and closes its own appln table.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ClearTransferCase {
  public static void main(String args[]) {
    int count = 0 ;
    Mrecord trans = Masic.opens("transfercase@cunderwrite");
    for(boolean nullKey=trans.first(); nullKey; nullKey=trans.next()) {
      if (trans.get("status").charAt(0)!='Y')
        continue;
      Mrecord appln = Masic.opens("appln"+trans.get("yymm")+"@cunderwrite");
      if (appln.equal(trans.get("applicationNo"))) {
        if (!M.itis(appln.get("policyNo"),'0')) {
          System.out.println(appln.get("applicationNo")+" "+appln.get("policyNo"));
          trans.delete();
        }
      }
      appln.close();
    }
    System.out.println("count - "+count);
  }
}
