/*
 * Builds a temporary worksite sales report from the applications whose pay date starts with a
 * given prefix, across every branch. execute takes a command array such as {"createReport", date}
 * and hands the date to createReport. createReport walks each branch in brafile, then that
 * branch's applications, and turns each application that has an nbworksite record into one temp
 * row. The row gathers the worksite name, the insured's full name, the sales structure and the
 * mobile phone. The Result carries the temp file name with the field and len arrays so the caller
 * can read the fixed-width rows; an empty temp yields code 1 and an exception yields code -1.
 */
package rte.bl.underwrite.report.other;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.report.Sale;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteWorksiteReport implements Task {

  TempMasicFile tmp;
  Result res;
  /**
   * Temp column names. Each entry pairs with the width at the same index in len, so the two arrays
   * must be edited together.
   */
  String[] field = new String[] { "worksiteCode",
			   "worksiteName",
			   "salesID",
			   "salesName",
			   "phoneNo",
			   "payDate",
			   "name",
			   "policyNo",
			   "policyDate",
			   "planCode",
			   "caseType",
			   "prem",
			   "tempPolicyNo" };

  /**
   * Widths for field by position; for example, worksiteCode holds 3 characters and tempPolicyNo 8.
   */
  int[] len = new int[] { 3,
                          150,
                          10,
                          100,
                          10,
                          8,
                          90,
                          8,
                          8,
                          4,
                          1,
                          9,
                          8 };

  public Result execute(Object obj) {
    System.out.println("================= class RteWorksiteReport ================");
    // Cleared so that a command other than "createReport" returns null rather than a previous
    // call's result.
    res = null;
    try {
      Object[] rte = (Object[])obj;
      if (rte[0].equals("createReport"))
        res = createReport((String)rte[1]);
    } catch (Exception e) {
      // Any failure, including a bad cast or a too-short command array, becomes a Result with code
      // -1 carrying the exception message.
      res = new Result(e.getMessage(),-1);
    }

    return res;
  }

  public Result createReport(String date) throws Exception {
    System.out.println("=========>>>> createReport <<<<=======");
    tmp = new TempMasicFile("rptbranch",field,len);
    // The first key orders rows by worksite, sales ID, pay date, then temp policy number; the
    // second key is on policyNo alone.
    tmp.keyField(true,true,new String[] { "worksiteCode",
                                          "salesID",
                                          "payDate",
                                          "tempPolicyNo" });
    tmp.keyField(true,true,new String[] { "policyNo" });
    // Called after both keys are declared and before any insert.
    tmp.buildTemp ();
    System.out.println("==>> buildTemp") ;

    Mrecord fwork = CFile.opens("nbworksite@cbranch") ;
    Mrecord fnb = CFile.opens("nbapplication@cbranch") ;
    Mrecord ftable = CFile.opens("struct@sales") ;
    Mrecord fperson = CFile.opens("person@sales") ;
    Mrecord fworks = CFile.opens("worksite@cbranch") ;
    Mrecord fins = CFile.opens("nbinsured@cbranch") ;
    Mrecord fbranch = CFile.opens("brafile@commontable") ;

    // The inner loop seeks branch+date on index 4 and stops as soon as caseOwnerBranch or the
    // payDate prefix changes, so this index must be ordered by branch and then pay date.
    fnb.start (4) ;
    boolean res = false ;
    System.out.println("==>> openFile") ;
    for (res = fbranch.first() ; res ; res = fbranch.next()) {
      // With branch B and prefix D the scan starts at key B+D. It ends at the first record of
      // another branch or whose payDate no longer starts with D, and the outer loop then moves on
      // to the next branch.
      for (res = fnb.equalGreat(fbranch.get("branch") + date) ;
           res && fnb.get("caseOwnerBranch").equals(fbranch.get("branch")) &&
                  fnb.get("payDate").startsWith(date) ; res = fnb.next()) {

        // Only applications with a worksite entry under the same tempPolicyNo produce a row.
        if (fwork.equal(fnb.get("tempPolicyNo"))) {
          System.out.println("---->> step 1");

          String worksiteName = "" ;
          // If the worksite code has no worksite record, the name column stays empty.
          if (fworks.equal(fwork.get("worksiteCode")))
            worksiteName = fworks.get("worksiteName") ;

          String name = "" ;
          if (fins.equal(fnb.get("tempPolicyNo"))) {
            name = Prename.getFull(fins.get("preName")) + fins.get("firstName") +
                  " " + fins.get("lastName") ;
          }

          // Element 6 of the returned array is looked up in struct@sales to get the sales ID, and
          // element 7 is stored as the sales name.
          String[] bdg = new Sale().getBDG(fnb.get("yymm"),fnb.get("salesID")) ;

          System.out.println("---->> step 2");

          String salesCode = "" ;
          String phoneNo = "" ;
          if (ftable.equal(bdg[6]))  salesCode = ftable.get("salesID") ;
          // The phone is read from the person record keyed by the sales ID found in the struct
          // file.
          if (fperson.equal(salesCode)) phoneNo = fperson.get("mobilePhone") ;


          System.out.println("---->> step 3");
          tmp.set("worksiteCode",fwork.get("worksiteCode")) ;
          tmp.set("worksiteName",worksiteName) ;
          tmp.set("salesID",salesCode) ;
          tmp.set("salesName",bdg[7]) ;
          tmp.set("phoneNo",phoneNo) ;
          tmp.set("payDate",fnb.get("payDate")) ;
          tmp.set("name",name) ;
          tmp.set("policyNo",fnb.get("policyNo")) ;
          tmp.set("policyDate",fnb.get("policyDate")) ;
          tmp.set("planCode",fnb.get("planCode")) ;
          tmp.set("caseType",fwork.get("purchaseType")) ;
          // Trimmed so that the padded premium fits the 9-character column.
          tmp.set("prem",fnb.get("totalPremium").trim()) ;
          tmp.set("tempPolicyNo",fnb.get("tempPolicyNo")) ;
          // The insert outcome is only logged; the scan continues either way.
          res = tmp.insert();
          System.out.println ("==>> insert temp : " + fnb.get("tempPolicyNo") + " " +
                              fnb.get("policyNo") + " => " + res) ;
        }
      }
    }

    // this.res refers to the Result field, which the local boolean res hides inside this method.
    if (tmp.fileSize() <= 0)
      this.res = new Result("No data!!!",1);
    else
      this.res = new Result(new Object[] { tmp.name(), field, len },0);

    return this.res;
  }
}
