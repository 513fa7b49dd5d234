/*
 * Finds which monthly application file holds a given application number, searching back from the
 * current month. searchTransaction probes appln plus year-month in cunderwrite, newest first, and
 * returns the first year-month whose file has the key. With no hit it calls exit with
 * UT.DATA_NOT_FOUND and status 2.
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
 * Function : ค้นหาข้อมูลของ Transaction จาก applicationNo ที่รู้
 * Input    : Object[]{month(Integer), key(String)}
 * Output   : String month
 */

public class SearchTransByApp extends Mrte {

  // month(int) , key(String)
  public boolean paramOK(Object input) {

   if(!CheckParam.checkObjectArray(input, 2))
     return false;

   return true;
  }

  public Object result(Object input) throws Exception {

    Object[] obj = (Object[])input;
    int month = CClass.toPrimitive((Integer)obj[0]);
    String key  = obj[1].toString();

    return searchTransaction(month, key);
  }

  public String searchTransaction(int month, String key) throws Exception {

    System.out.println("- SearchTransByApp : search "+key+" back= "+month);
    AppFnc.whichType(key);

    // current year-month
    String ymonth = AppFnc.currentYM();

    // month counts the files tried, including the current one. A month of 3 checks the current
    // month and the two before it, while 0 or less checks none and goes straight to exit.
    for(int i=1; i<=month; i++) {

      if(i > 1)
        ymonth = DateFnc.decMonth(ymonth);

      String srcFile = "appln"+ymonth;

      // A month with no file is skipped but still uses up one of the month passes.
      if(CFile.isFileExist("cunderwrite", srcFile)) {

        Mrecord appln = CFile.opens("cunderwrite", srcFile);

        if(appln.equal(key))  return ymonth;
      }
    }

    exit(UT.DATA_NOT_FOUND, 2);
    return null;
  }

}
