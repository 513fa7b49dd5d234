/*
 * Batch report that counts single-premium applications paid in a given year and month and sums
 * their premiums per sales code, writing to sPremium followed by year, month and .txt. The
 * constructor builds a TempFile keyed by code, walks each branch in brafile whose opened flag
 * starts with Y, and scans nbapplication on index 4 from branch plus year plus month. An
 * application counts only when GetSaleStruct returns sales whose entries 0 and 1 have equal,
 * non-blank fifth fields. It is then added under entry 1's first field. showFileOutput then writes
 * one line per code and a closing total line.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchSinglePremiumPlan {

  SearchSinglePremiumPlan(String year, String month) throws Exception {

    tmp = new TempFile(field, length);
    tmp.setNoOfKey(1);
    tmp.setKey(0, key);

    fout = new FileOutputStream("sPremium"+year+month+".txt");

    Mrecord  braFile = CFile.opens("brafile@commontable");
    // Only a failed brafile open aborts the run.
    if (braFile == null || braFile.lastError() != 0)  throw new Exception("Open Fail brafile");
    for (boolean more=braFile.first(); more; more=braFile.next()) {
      if (braFile.get("opened").charAt(0) != 'Y') {
        continue;
      }
      Mrecord  nbApplication = CFile.opens("nbapplication@cbranch");
      boolean val = true;
      nbApplication.start(4);
      // The loop breaks, rather than skipping, on the first record with another caseOwnerBranch or
      // pay month. It treats index 4 as ordered by branch and then payDate.
      for (val=nbApplication.great(braFile.get("branch")+year+month); val; val=nbApplication.next()) {
        if (M.cmps(nbApplication.get("caseOwnerBranch"), braFile.get("branch")) != 0) break;
        if (M.cmps(nbApplication.get("payDate").substring(0,6), year+month) != 0) break;
// single premium plans only
        if (!PlanType.isSinglePremiumPlan(nbApplication.get("planCode")))
          continue;
// count only when both sales entries share the same code
        System.out.println("tempPolicyNo = "+nbApplication.get("tempPolicyNo"));
        String[][]    sales = null;
        try {
          sales = new GetSaleStruct().getSales( nbApplication.get("tempPolicyNo") );
          if (sales == null) continue;
          // An application is skipped if either sales code is blank.
          if ( (sales[0][4]).trim().length() == 0 || (sales[1][4]).trim().length() == 0)
            continue;
          if ( M.cmps(sales[0][4], sales[1][4]) == 0) {
             // The first match for a code creates a record filled with '0' and keyed by that code,
             // and later matches update it. num goes up by one per application and premium
             // accumulates totalPremium.
             boolean found = tmp.equal(sales[1][0]);
             if (!found) {
               tmp.newRecord();
               tmp.initRecord('0');
               tmp.set("code", sales[1][0]);
             }
             tmp.set("year", year);
             tmp.set("month", month);
             tmp.set("num", M.inc(tmp.get("num")));
             tmp.set("premium", M.addnum(tmp.get("premium"), nbApplication.get("totalPremium")));              
             if (!found) tmp.add(); else tmp.update();
          }
        } catch (Exception ex) {
          System.out.println("error : "+ex.getMessage());
        }
      }
    }
// show to file
    showFileOutput();
  }

  void showFileOutput() throws Exception {

    // total sums num over all codes, so the last line is the count of applications counted, not a
    // premium.
    String total = "0";
    for (boolean more = tmp.first(); more; more=tmp.next()) {
       String value = (tmp.get("year"))+":"+(tmp.get("month"))+":"+
                      (tmp.get("code"))+":"+(tmp.get("num"))+":"+(tmp.get("premium"));
       // Each line reads year:month:code:num:premium, converted with M.utos and ended by CR LF.
       fout.write(M.utos(value));   
       fout.write(0x0D);   
       fout.write(0x0A);           
       total = M.addnum(total, tmp.get("num") );   
    }
    fout.write(M.utos(total));
    fout.write(0x0D);   
    fout.write(0x0A);              
  }


  public static void main(String[] args) {
    try {
       // The constructor does all the work. args[0] is the year and args[1] the month.
       SearchSinglePremiumPlan spp = new SearchSinglePremiumPlan(args[0], args[1]);
    } catch (Exception ex) {
      System.out.println("Error = "+ex.getMessage());
    }

  }

  TempFile  tmp;
  String[] field    = { "year", "month", "code", "num", "premium"};
  /**
   * The widths pair by position with field and bound each value, for example num to five
   * characters and premium to nine.
   */
  int[]    length   = {  4,      2,       10,     5,      9 };
  String[] key      = { "code"};

  FileOutputStream      fout = null;
}
