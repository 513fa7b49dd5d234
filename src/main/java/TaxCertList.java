/*
 * Lists daily records of one fixed month whose policyDate is 28, 29, 30 or 31 and whose trimmed
 * planCode is TN or TZ. It writes branch, branch name, policy number, insured name and plan code,
 * separated by semicolons, to taxlist.txt. Records whose branch is not found in brafile are left
 * out.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class TaxCertList {
  public static void main(String argv[]) {
    try {
      FileOutputStream fout = new FileOutputStream("taxlist.txt");
      String[] planCode = { "TN","TZ" };
      String[] date = { "28","29","30","31" };
      Mrecord ms = Masic.opens("daily255505@cunderwrite");
      Mrecord tb = Masic.opens("brafile@commontable");
      ms.start(2);
      for(int i=0;i<date.length;i++) {
        // Under key 2 each day value positions the scan, which stops at the first record with
        // another policyDate.
        boolean h = ms.equal(date[i]);
        while(h) {
          if(ms.get("policyDate").compareTo(date[i]) != 0) {
            break;
          }
          for(int j=0;j<planCode.length;j++) {
            if(ms.get("planCode").trim().compareTo(planCode[j]) == 0) {
              if(tb.equal(ms.get("branch"))) {
                fout.write(M.utos(ms.get("branch") + ";" + tb.get("branchName") + ";" +
                  ms.get("policyNo") + ";" + ms.get("insuredName") + ";" + ms.get("planCode") + "\n"));
              }
            }
          }
          h = ms.next();
        }
      }
    }
    catch(Exception e) {
      System.out.println("Error : " + e.getMessage()); 
    }
  }
}
