/*
 * Lists the profCommission rows stored for one year and company, each as an eight-value String
 * array inside the Result. execute passes a "getData" request on and turns any exception into an
 * error Result with code -1.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteRptProfitCom implements Task {
  Result result;

  public Result execute(Object parm) {
    System.out.println("=== RteRptProfitCom ===");
    result = null;
    try {
      Object[] obj = (Object[]) parm;
      if (obj[0].equals("getData"))
        result = getData((String) obj[1], (String) obj[2], (String) obj[3]);
    }
    catch (Exception e) {
      result = new Result("error " + e.getMessage(), -1);
    }
    return result;
  }

  public Result getData(String label, String yyyy, String companyCode) throws
      Exception {
    System.out.println("=== findData ===");

    Mrecord profCom = CFile.opens("profCommission@cunderwrite");

    Vector vrs = new Vector();
    // The scan starts at the first key at or after yyyy+companyCode and stops at the first row
    // whose yyyy or companyCode differs, so an absent pair yields an empty Vector with status 0.
    boolean status = profCom.equalGreat(yyyy + companyCode);
    while (status && profCom.get("yyyy").equals(yyyy) &&
           profCom.get("companyCode").equals(companyCode)) {
      // Read by position: index 3 is nbCommissions and index 4 is payclaim.
      vrs.add(new String[] {
              profCom.get("totalPrem"),
              profCom.get("beforeTotalPrems"), profCom.get("claim"),
              profCom.get("nbCommissions"),
              profCom.get("payclaim"), profCom.get("manage"),
              profCom.get("notIncomePrems"),
              profCom.get("beforeClaim")});
      status = profCom.next();
    }
    return result = new Result(vrs, 0);
  }
}
