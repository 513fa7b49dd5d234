/*
 * Finds the monthly application file and application number for a policy number, looking back
 * month files from the current month. searchTransaction probes index 1 of each appln plus
 * year-month file in cunderwrite, newest first, and returns the year-month and applicationNo of
 * the first hit. With no hit, exit reports UT.DATA_NOT_FOUND with status 2.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.CClass;
import utility.underwrite.AppFnc;
import utility.underwrite.DateFnc;

/**
 * Function : ค้นหาข้อมูลของ Transaction จาก policyNo ที่รู้
 * Input    : Object[]{month(Integer), key(String)}
 * Output   : String[] {month, applicationNo}
 */

public class SearchTransByPolicy extends Mrte {

  // month(int) , key(String)
  public boolean paramOK(Object input) {

    return CheckParam.checkObjectArray(input, 2);
  }

  public Object result(Object input) throws Exception {

    Object[] obj = (Object[])input;
    int month = CClass.toPrimitive((Integer)obj[0]);
    String key  = obj[1].toString();

    return searchTransaction(month, key);
  }

  public String[] searchTransaction(int month, String key) throws Exception {

    System.out.println("- SearchTransByPolicy : search "+key+" back= "+month);

    // current year-month
    String ymonth = AppFnc.currentYM();

    // A month of 1 checks only the current file, and each later pass steps back one month. Files
    // that do not exist are skipped.
    for(int i=1; i<=month; i++) {

      if(i > 1)
        ymonth = DateFnc.decMonth(ymonth);

      String srcFile = "appln"+ymonth;

      if(CFile.isFileExist("cunderwrite", srcFile)) {

        Mrecord appln = CFile.opens("cunderwrite", srcFile);
        appln.start(1);

        // The first hit ends the search, so older months are never read once the policy is found.
        if(appln.equal(key)) {
          String[] str = {ymonth, appln.get("applicationNo")};
          return str;
        }
      }
    }

    exit(UT.DATA_NOT_FOUND, 2);
    return null;
  }


}
