/*
 * Finds applications by first and last name in the monthly appln files of cunderwrite, going back
 * month files from the current one. result calls exactSearch when the Boolean is true and
 * partialSearch otherwise. Both scan index 3 by first name, filter on last name, and return rows
 * of year-month, application number, names, plan code, branch and temporary policy number. No
 * match in any file ends through exit with UT.DATA_NOT_FOUND and status 2.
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
 * Function : ค้นหาข้อมูลของ Transaction จาก firstName , lastName ที่รู้
 * Input    : Object[]{month(Integer), exact(Boolean), firstName(String), lastName(String)}
 * Output   : Vector of String[]{month, applicationNo, firstName, lastName, planCode, branch, tempPolicyNo}
 */
public class SearchTransByName extends Mrte {

  // month(int), exact(boolean), firstName(String), lastName(String)
  public boolean paramOK(Object input) {

    if(!CheckParam.checkObjectArray(input, 4))
      return false;

    return true;
  }

  public Object result(Object input) throws Exception {

    Object[] obj = (Object[])input;
    int month  = CClass.toPrimitive((Integer)obj[0]);
    boolean f  = CClass.toPrimitive((Boolean)obj[1]);
    String fn  = obj[2].toString();
    String ln  = obj[3].toString();

    Vector data = new Vector();

    if(f)
      data = exactSearch(month, fn, ln);
    else
      data = partialSearch(month, fn, ln);

    return data;
  }


	// complete or exactly
  public Vector exactSearch(int month, String fn, String ln) throws Exception {

    System.out.println("- SearchTransByName : exactly search "+fn+" "+ln+" back= "+month);

    Vector data = new Vector();

    // current year-month
    String ymonth = AppFnc.currentYM();

    // month is the number of files tried, starting with the current month, and each later pass
    // steps back one month.
    for(int i=1; i<=month; i++) {

      if(i > 1)
        ymonth = DateFnc.decMonth(ymonth);

      String srcFile = "appln"+ymonth;

      if(CFile.isFileExist("cunderwrite", srcFile)) {

        Mrecord appln = CFile.opens("cunderwrite", srcFile);

        appln.start(3);

        // Index 3 is positioned on the first name alone, and the loop runs while firstName stays
        // equal to fn.
        for(boolean more = appln.equal(fn); more
            && appln.get("firstName").compareTo(fn) == 0; more = appln.next()) {
             // The last name must match exactly, and it is checked on every record sharing the
             // first name.
             if(appln.get("lastName").compareTo(ln) == 0)
                data.addElement(new String[]{ymonth, appln.get("applicationNo"), appln.get("firstName"),
                                             appln.get("lastName"), appln.get("planCode"),
                                             appln.get("branch"), appln.get("tempPolicyNo")});
        }

        // data grows across months, so this prints a running total rather than the count for one
        // month.
        System.out.println(ymonth+" "+data.size());
      }
    }

    if(data.isEmpty())
      exit(UT.DATA_NOT_FOUND, 2);

    return data;
  }


  public Vector partialSearch(int month, String fn, String ln) throws Exception {

    System.out.println("- SearchTransByName : partial search "+fn+" "+ln+" back= "+month);
    Vector data = new Vector();

    // current year-month
    String ymonth = AppFnc.currentYM();

    for(int i=1; i<=month; i++) {

      if(i > 1)
        ymonth = DateFnc.decMonth(ymonth);

      String srcFile = "appln"+ymonth;

      if(CFile.isFileExist("cunderwrite", srcFile)) {

        Mrecord appln = CFile.opens("cunderwrite", srcFile);

        appln.start(3);

        // equalGreat starts at the first name at or after fn, and the loop ends at the first name
        // not starting with fn. For example, fn "ab" covers "ab" and "abc" but stops at "ac".
        for(boolean more = appln.equalGreat(fn); more
            && appln.get("firstName").startsWith(fn); more = appln.next()) {
             // The last name is also a prefix match, so an empty ln accepts any last name.
             if(appln.get("lastName").startsWith(ln))
                data.addElement(new String[]{ymonth, appln.get("applicationNo"), appln.get("firstName"),
                                             appln.get("lastName"), appln.get("planCode"),
                                             appln.get("branch"), appln.get("tempPolicyNo")});
        }
      }
    }

    if(data.isEmpty())
      exit(UT.DATA_NOT_FOUND, 2);

    return data;
  }

}
