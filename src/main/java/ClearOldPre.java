/*
 * Sorts oldpreunderwrt entries into three printed counts. The first is applications missing from
 * their monthly appln file. The second is those counted as issued, because they carry a policy
 * number or have a refuse record. The third is all the rest.
 */
import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.ApplnFile;

public class ClearOldPre {
  public static void main(String agrg[]) {
    try {
      ClearOldPre c = new ClearOldPre();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private ClearOldPre() throws Exception {
    int notFound = 0, issuedCount = 0, notIssuedCount = 0;
    ApplnFile app = new ApplnFile();
    Mrecord oldpre = CFile.opens("cunderwrite", "oldpreunderwrt");
    Mrecord refuse = CFile.opens("cunderwrite", "refuse");
    refuse.start(1);
    for (boolean nullKey = oldpre.first(); nullKey; nullKey = oldpre.next()) {
      // Dropping the first two characters of inYYMM gives the yymm that selects the monthly appln
      // file.
      String yymm = oldpre.get("inYYMM").substring(2);
      String appNo = oldpre.get("applicationNo");
      System.out.print(yymm+appNo+"\r");
      Mrecord appln = app.getFile(yymm);
      if (!appln.equal(appNo)) {
        notFound++;
      } else {
        // Issued takes precedence: a non-zero policyNo counts as issued without probing refuse.
        if (!M.itis(appln.get("policyNo"), '0') || refuse.equal(appNo)) {
            issuedCount++;
        } else {
          notIssuedCount++;
        }
      }
    }
    System.out.println("--- "+notFound+" "+issuedCount+" "+notIssuedCount);
  }
}
