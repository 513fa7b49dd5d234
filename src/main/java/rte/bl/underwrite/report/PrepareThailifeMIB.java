/*
 * Builds a report temp file of applicant records recorded between two dates, keeping only source
 * rows with companyCode "10" whose healthCode passes an M.match test. makeReport takes the app
 * server, output file name, start date and end date from args and runs startSearch to fill formib.
 * It then copies a non-empty result out with RteRpt.recToTemp and records status 1, or records
 * status 2 on an empty result or exception. Each kept yellowinfo row is joined to yellowindex
 * through yptr and numbered from the running counter in diskno's first record.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class PrepareThailifeMIB implements UnwRpt {

  TempMasicFile formib;
  Mrecord daily, daily2;
  String yymm;

  public void makeReport(String [] args) throws Exception {

    System.out.println("== RteStatistic ==");

    System.out.println("args length = "+ args.length);
    
    // args must hold at least four values; with fewer, the exception escapes before any status is
    // written.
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

    // Errors are logged and recorded as status 2, and nothing is copied out.
    try {
      startSearch(start, end);
    }
    catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
      RteRpt.insertReportStatus(appServ, filename, 2); //Fail
      return;
    }

    // formib exists here, since startSearch constructs it first and any failure returns before
    // this point.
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
   * never filled below.
   */
  int[] length1 = { 10, 2, 15, 25, 30, 30, 1, 8, 13, 20, 10, 30, 8, 100};

  String[] key1 = { "number" };

  private void startSearch(String fStart, String fEnd) throws Exception {

    formib = new TempMasicFile("rptcunw", field1, length1);

    System.out.println("build tmp file -----------");

    formib.keyField(true, true, new String[] { "number"});
    // The temp file must be built before any record is set or inserted.
    formib.buildTemp();

    Mrecord ylinfo = CFile.opens("yellowinfo@cunderwrite");
    Mrecord ylindex = CFile.opens("yellowindex@cunderwrite");
    ylindex.start(2);
    Mrecord diskno = CFile.opens("diskno@cunderwrite");

    ylinfo.start(3);
    int counter = 0;
    // The loop reads index-3 rows from the first key not below fStart and stops at the first
    // recordDate outside [fStart, fEnd]. It therefore needs this index in recordDate order, and
    // the dates must share recordDate's year-first string form.
    boolean ok = ylinfo.equalGreat(fStart);
    System.out.println("Read Yellowinfo =" + ok);
    while (ok && M.cmps(ylinfo.get("recordDate"), fStart) >= 0
        && M.cmps(ylinfo.get("recordDate"), fEnd) <= 0) {
          
      /*-----------------------------------------------------*
      * Only company code 10 with a matching health code
      *------------------------------------------------------*/  
     if ( (ylinfo.get("companyCode") .compareTo("10") == 0) && (M.match(1, M.stou("»"), 0, ylinfo.get("healthCode"), 0)) ) {
        
      // yellowindex is keyed by the first 8 characters of yptr plus "01". Because continue
      // bypasses the next() at the bottom, this branch has to advance ylinfo itself.
      if (!(ylindex.equal(ylinfo.get("yptr").substring(0, 8) + "01"))) {
        ok = ylinfo.next();
        continue;
      }

      /*-----------------------------------------------------*
      * Update Running
      *------------------------------------------------------*/
       diskno.first();
       // The counter is read from diskno's first record, incremented and written back before the
       // insert, so each output record uses a fresh value.
       String runnumber = diskno.get("running");
       // Blanking the record first stops values from the previous row leaking into fields not set
       // below.
       formib.set(' ');
       // number is the first four characters of the system date followed by the incremented
       // counter.
       formib.set("number", DateInfo.sysDate().substring(0,4) + M.inc(runnumber));
       diskno.set("running", M.inc(runnumber));
       diskno.update();
        
     // Only rows with companyCode "10" reach this point, so the copied value is always "10".
     formib.set("companyCode", ylinfo.get("companyCode"));
     
     // Names longer than the field are cut from the untrimmed text, so leading spaces count;
     // shorter names are trimmed.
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
      // A comma is placed after the fourth character only when the trimmed reason is longer than
      // four characters. "ABCDEFGH" becomes "ABCD,EFGH", padded with spaces to 30.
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

      // recordDate gets the same reordering as birthDate.
      String recorddate = ylinfo.get("recordDate").substring(6, 8)
          + ylinfo.get("recordDate").substring(4, 6)
          + ylinfo.get("recordDate").substring(0, 4);
      formib.set("recordDate", recorddate);

      formib.insert();

     }

      // This advance serves both rows that fail the filter and rows that were inserted.
      ok = ylinfo.next();

    }
  }

}
