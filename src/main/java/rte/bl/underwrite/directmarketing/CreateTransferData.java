/*
 * Produces the direct-marketing payment transfer report through the UnwRpt entry point. makeReport
 * reads appserv, filename, a pay date and a policy type from param, then opens papayment for type
 * 'P' or dmrppayment otherwise. startCreateFile builds the static temp file and scans the payments
 * recorded on that date, and each accepted row becomes one 73-character transfer record.
 * checkMaster must succeed before insertTempFile runs, because the latter reads both ordmast and
 * the current payFile record. An empty result is reported with status 2; otherwise the rows are
 * copied to filename and status 1 is reported.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class CreateTransferData implements UnwRpt {

  Mrecord payFile;
  /**
   * Static, so every instance and caller shares the temp file built by the most recent
   * startCreateFile.
   */
  public static TempMasicFile temp;
  Record ordmast;
  int count = 0;


  @Override
  public void makeReport(String[] param) throws Exception {
    String appserv = param[0];
    String filename = param[1];
    String yymm = param[2];
    String policyType = param[3];

    String payFileName = "dmrppayment@unwmarketmaster";

    // Only 'P' switches to the PA payment file; any other type, including 'T', uses dmrppayment.
    if ( policyType.charAt(0) == 'P')
      payFileName = "papayment@unwmarketmaster";
    payFile = CFile.opens(payFileName);

    payFile.start(3);

    startCreateFile(yymm, policyType);

    // A date with no accepted payments still gets a report status, 2, and no output is copied.
    if (temp.fileSize() == 0) {
      RteRpt.insertReportStatus(appserv, filename, 2);
      return;
    }

    RteRpt.recToTemp(temp, filename);

    RteRpt.insertReportStatus(appserv, filename, 1);
  }


  private void startCreateFile(String payDate, String policyType) throws
      Exception {

    System.out.println("in startCreateFile");
    boolean status = false;

    String[] name =
        new String[] {"cardCode", "branch", "policyNo", "payPeriod", "effectiveDate",
        "mode", "premium", "planCode", "rpNo", "payDate", "ucode",
        "sequence", "errorCode", "reserve"
    };
    // Widths follow name by position and add up to 1+3+8+4+8+1+9+4+12+8+8+4+2+1 = 73 characters
    // per row.
    int[] len = new int[] {1, 3, 8, 4, 8, 1, 9, 4, 12, 8, 8, 4, 2, 1};

    // cardCode is always "3", so rows end up keyed in practice by branch, policyNo and payPeriod.
    String[] key = new String[] {"cardCode", "branch", "policyNo", "payPeriod"};

    temp = new TempMasicFile("rptunw", name, len);
    temp.keyField(false, false, key);
    System.out.println("before build Temp");
    temp.buildTemp();
    System.out.println("after build Temp");

    if (policyType.charAt(0) == 'P') {
      status = payFile.equal(payDate);

      // equal() positions the file at the requested date, and the loop stops at the first record
      // whose payDate no longer matches in its first 8 characters.
      while (status && M.match(8, payFile.get("payDate"), 0, payDate, 0)) { // payDate in month
        if (M.match(4, payFile.get("payPeriod"), 0, "0101", 0) ||
            M.match(4, payFile.get("payPeriod"), 0, "0102", 0))  { // skip payPeriod 0101, 0102
          status = payFile.next();
          continue;
        }

        System.out.println(
            "22222222222222222222222 policy:" + payFile.get("policy"));

        if (payFile.get("transFerFlag").charAt(0) != 'N') { // only transFerFlag == N
          status = payFile.next();
          continue;
        }

        if (!checkMaster(payFile.get("policyNo"))) {
          status = payFile.next();
          continue;
        }
        System.out.println("befor switch process");
        {

          // For 'P' payments the first two digits of payPeriod become "01", and the effective year
          // grows by those two digits minus one. For example, payPeriod "0305" with effectiveDate
          // "25500115" gives payPeriod "0105" and year 2550+3-1 = 2552, so effDate is "25520115".
          String payPeriod = "01" + payFile.get("payPeriod").substring(2);
          String yearEff = M.addnum(payFile.get("payPeriod").substring(0,
              2), payFile.get("effectiveDate").substring(0, 4));
          yearEff = M.subnum(yearEff, "0001");
          yearEff = M.setlen(yearEff, 4);

          String effDate = yearEff + payFile.get("effectiveDate").substring(4);
          insertTempFile(payPeriod, effDate);
        }
        status = payFile.next();
      }
    }

    else if (policyType.charAt(0) == 'T') {

      System.out.println("before open dmrppayment");
      status = payFile.equal(payDate);

      System.out.println("before while dmrppayment payDate:"+ payDate + " status:" + status);

      System.out.println("st PolicyNo:"+ payFile.get("policyNo"));
      while (status && M.match(8, payFile.get("payDate"), 0, payDate, 0)) {

        System.out.print(" PolicyNo:" + payFile.get("policyNo"));
        System.out.print(" Status:" + payFile.get("status"));
        System.out.println(" transferFlag:" + payFile.get("transferFlag"));
        // For 'T' payments a row is accepted only when status is 'P', transferFlag is not 'T' and
        // a master record exists.
        if (payFile.get("status").charAt(0)
            != 'P') {
          status = payFile.next();
          continue;
        }

       if (payFile.get("transferFlag").charAt(0) == 'T') {
         status = payFile.next();
         continue;
        }

       if (!checkMaster(payFile.get("policyNo"))) {
         status = payFile.next();
         continue;
       }

         System.out.println("before insertTempFile dmrppayment");
         // 'T' payments keep their payPeriod and effectiveDate unchanged.
         insertTempFile(payFile.get("payPeriod"), payFile.get("effectiveDate"));
         System.out.println("after insertTempFile dmrppayment");
         status = payFile.next();
       }
     }


     payFile.close();

     return;


   }

   /**
    * Reads ordmast, so checkMaster must have set it for the current policy first.
    */
   void insertTempFile( String payPeriod, String effDate ) {

     // Branch and planCode come from the master found by checkMaster; every other varying field
     // comes from payFile, which must still be positioned on the accepted row.
     temp.set("cardCode", "3");
     temp.set("branch", ordmast.get("branch"));
     temp.set("policyNo", payFile.get("policyNo"));
     temp.set("payPeriod", payPeriod);

     temp.set("effectiveDate", effDate);

     temp.set("mode", payFile.get("mode"));
     temp.set("premium", M.setlen(payFile.get("premium"), 7));
     temp.set("planCode", ordmast.get("planCode"));
     temp.set("rpNo", payFile.get("rpNo"));
     temp.set("payDate", payFile.get("payDate"));
     temp.set("ucode", "");
     // ucode, errorCode and reserve are left empty, and sequence is fixed at "0000" for every row.
     temp.set("sequence", "0000");
     temp.set("errorCode", "");
     temp.set("reserve", "");

     temp.insert();
   }

   private boolean checkMaster(String policyNo) {
     // Storing the result in ordmast is what insertTempFile relies on; when no master is found,
     // the caller skips the payment.
     ordmast = DMUtility.getMasterByPolicy(policyNo);
     if (ordmast == null)
       return false;
     return true;
   }


 }
