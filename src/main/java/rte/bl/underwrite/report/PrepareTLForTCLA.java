/*
 * Builds a report temp file of applicant records whose recordDate falls between two dates, then
 * records whether the run succeeded. makeReport reads the app server, output file name, start date
 * and end date from args and calls startSearch to fill formib. A non-empty result is copied out
 * with RteRpt.recToTemp and recorded as status 1. An empty result or an exception is recorded as
 * status 2. startSearch walks yellowinfo from the start date, joins each kept row to yellowindex
 * through yptr, and numbers each output record from a running counter kept in diskno.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class PrepareTLForTCLA implements UnwRpt {

  TempMasicFile formib;
  Mrecord daily, daily2;
  String yymm;

  @Override
  public void makeReport(String [] args) throws Exception {

    System.out.println("== RteStatistic ==");

    System.out.println("args length = "+ args.length);
    
    // args needs at least four entries; with fewer, the exception is thrown before any status is
    // recorded.
    String    appServ = args[0];
    String    filename = args[1];
    
    System.out.println("appserv  = "+ appServ);
    System.out.println("filename = "+ filename);    

    /*-----------------------------------------------------*
    * start date
    *------------------------------------------------------*/

    String start  = args[2];


    /*-----------------------------------------------------*
    * end date
    *------------------------------------------------------*/

    String end = args[3];

    // A search failure is logged and recorded as status 2. No records are copied.
    try {
      startSearch(start, end);
    }
    catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
      RteRpt.insertReportStatus(appServ, filename, 2); //Fail
      return;
    }

    // formib is always built here, because startSearch creates it first and any earlier failure
    // returns above.
    if (formib.fileSize() == 0) {
    
      RteRpt.insertReportStatus(appServ, filename, 2); //Fail

    } else {

    System.out.println("size -->" + formib.fileSize());

    RteRpt.recToTemp(formib, filename);
    System.out.println("write record -------complete--------");
    
    RteRpt.insertReportStatus(appServ, filename, 1); //Success
    System.out.println("write report status --------complete---------");
    
   }

  }

  int n = 0;
  int n1 = 0;

  boolean chkYY = false;;

  String[] field1 = { "number", "companyCode", "preName", "firstName",
      "middleName", "lastName", "sex", "birthDate", "idNo", "healthCode",
      "resultCode", "reasonCode", "recordDate", "remark"};

  /**
   * Widths pair with field1 by position; both arrays hold 14 entries. middleName and remark are
   * never filled in startSearch.
   */
  int[] length1 = { 10, 2, 15, 25, 30, 30, 1, 8, 13, 20, 10, 30, 8, 100};

  String[] key1 = { "number" };

  private void startSearch(String fStart, String fEnd) throws Exception {

    formib = new TempMasicFile("rptcunw", field1, length1);

    System.out.println("build tmp file -----------");

    formib.keyField(true, true, new String[] { "number"});
    // The temp file has to be built before any set or insert.
    formib.buildTemp();

    Mrecord ylinfo = CFile.opens("yellowinfo@cunderwrite");
    Mrecord ylindex = CFile.opens("yellowindex@cunderwrite");
    ylindex.start(2);
    Mrecord diskno = CFile.opens("diskno@cunderwrite");

    ylinfo.start(3);
    int counter = 0;
    // equalGreat positions at the first index-3 key not below fStart. The loop then stops at the
    // first row whose recordDate is outside [fStart, fEnd], so it relies on this index returning
    // rows in recordDate order.
    boolean ok = ylinfo.equalGreat(fStart);
    System.out.println("Read Yellowinfo =" + ok);
    // Dates are compared as strings, so fStart and fEnd must use the same eight-character
    // year-first form as recordDate.
    while (ok && M.cmps(ylinfo.get("recordDate"), fStart) >= 0
        && M.cmps(ylinfo.get("recordDate"), fEnd) <= 0) {
          
      /*-----------------------------------------------------*
      * Skip company codes 15 and TU
      *------------------------------------------------------*/  
     if ( (ylinfo.get("companyCode") .compareTo("15") == 0) || (ylinfo.get("companyCode") .compareTo("TU") == 0) ) {
        
     }
     else {

      // yellowindex is looked up by the first 8 characters of yptr plus "01". The continue must
      // advance ylinfo itself, because it skips the next() at the end of the loop.
      if (!(ylindex.equal(ylinfo.get("yptr").substring(0, 8) + "01"))) {
        ok = ylinfo.next();
        continue;
      }

      /*-----------------------------------------------------*
      * Update Running
      *------------------------------------------------------*/
       diskno.equal("2");
       // The counter comes from the diskno row keyed "2". It is incremented and written back for
       // every record, so each inserted record uses one new value.
       String runnumber = diskno.get("running");
       // Blanking the whole record first keeps values from the previous row out of fields that are
       // not set below.
       formib.set(' ');
       // number is the first four characters of the system date followed by the incremented
       // counter.
       formib.set("number", DateInfo.sysDate().substring(0,4) + M.inc(runnumber));
       diskno.set("running", M.inc(runnumber));
       diskno.update();
        
     // Every output record gets companyCode "10", whatever the source row holds.
     formib.set("companyCode", "10");
     
     // A name over 15 characters is cut from the untrimmed value, so leading spaces count; a
     // shorter name is trimmed.
     if (ylindex.get("preName").trim().length() > 15) {
         formib.set("preName", ylindex.get("preName").substring(0,15));
     } else {
         formib.set("preName", ylindex.get("preName").trim() );
     }
     
     if (ylindex.get("firstName").trim().length() > 25) {
         formib.set("firstName", ylindex.get("firstName").substring(0,25));
     } else {
         formib.set("firstName", ylindex.get("firstName").trim() );
     }
     
     formib.set("lastName", ylindex.get("lastName"));     
      formib.set("sex", ylindex.get("sex"));
      // Reorders the eight-character birthDate from positions 0-3, 4-5, 6-7 to 6-7, 4-5, 0-3;
      // "ABCDEFGH" becomes "GHEFABCD".
      String borndate = ylindex.get("birthDate").substring(6, 8)
          + ylindex.get("birthDate").substring(4, 6)
          + ylindex.get("birthDate").substring(0, 4);
      formib.set("birthDate", borndate);
      formib.set("idNo", ylindex.get("idNo"));
      formib.set("healthCode", ylinfo.get("healthCode"));
      formib.set("resultCode", ylinfo.get("resultCode"));

      String reason = ylinfo.get("reasonCode").trim();
      int k = 0;
      // When the trimmed reason is longer than four characters, a comma goes after its fourth
      // character. "ABCDEFGH" becomes "ABCD,EFGH", while "ABCD" stays unchanged, all padded with
      // spaces to 30.
      StringBuffer buff = new StringBuffer(M.clears(' ', 30));
      for (int i = 0; i < reason.length(); i++) {
        buff.setCharAt(k, reason.charAt(i));

        if (k == 3 && reason.trim().length() > 4) {

          buff.setCharAt(k + 1, ',');
          k = 4;

        }

        k++;
      }

      formib.set("reasonCode", new String(buff));

      // recordDate is reordered the same way as birthDate.
      String recorddate = ylinfo.get("recordDate").substring(6, 8)
          + ylinfo.get("recordDate").substring(4, 6)
          + ylinfo.get("recordDate").substring(0, 4);
      formib.set("recordDate", recorddate);

      formib.insert();

     }

      // Advances after both skipped and inserted rows.
      ok = ylinfo.next();

    }
  }

}
