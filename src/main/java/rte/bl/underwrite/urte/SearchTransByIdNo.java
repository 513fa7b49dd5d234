/*
 * Collects every application whose ID number equals the key across the last month monthly appln
 * files in cunderwrite, newest first. Each hit becomes a seven-string row that starts with the
 * year-month of its file. An empty result ends through exit with UT.DATA_NOT_FOUND and status 2.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.CClass;
import utility.underwrite.AppFnc;
import utility.underwrite.DateFnc;

/**
 * Function : ค้นหาข้อมูลของ Transaction จาก idNo ที่รู้
 * Input    : Object[]{month(Integer), key(String)}
 * Output   : Vector of String[]{month, applicationNo, firstName, lastName, planCode, branch, tempPolicyNo}
 */

public class SearchTransByIdNo extends Mrte {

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

    return searchById(month, key);
  }


	public Vector searchById(int month, String key) throws Exception {

    System.out.println("- SearchTransByIdNo : search "+key+" back= "+month);
    Vector data = new Vector();

    // current year-month
    String ymonth = AppFnc.currentYM();

    // A month of 1 reads only the current file, and each later pass steps back one month with
    // DateFnc.decMonth. Missing files are skipped.
    for(int i=1; i<=month; i++) {

      if(i > 1)
        ymonth = DateFnc.decMonth(ymonth);

      String srcFile = "appln"+ymonth;

      if(CFile.isFileExist("cunderwrite", srcFile)) {

        Mrecord appln = CFile.opens("cunderwrite", srcFile);

        // Index 2 serves the ID lookup, and the loop stops at the first record whose idNo differs,
        // so only exact matches are kept.
        appln.start(2);

        for(boolean more = appln.equal(key); more
            && appln.get("idNo").compareTo(key) == 0; more = appln.next())
          data.addElement(new String[]{ymonth, appln.get("applicationNo"), appln.get("firstName"),
                                       appln.get("lastName"), appln.get("planCode"),
                                       appln.get("branch"), appln.get("tempPolicyNo")});
      }
    }

    if(data.isEmpty())
      exit(UT.DATA_NOT_FOUND, 2);

    return data;
  }

}
