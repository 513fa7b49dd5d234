/*
 * Lists daily underwriting records for laser printing on one target day. dd is derived from the
 * given yyyymmdd date through M.nextdate with 13, and the daily file for dd's month is opened on
 * index 2. Records are scanned from dd's day onward while policyDate matches. Records with a blank
 * attachment or a region rejected by checkRegion are skipped. Each kept record becomes a
 * String[4]: a running number starting at 1, policyNo, insuredName and planCode.
 */
package rte.bl.underwrite.unwregion;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchPrintLaser extends Mrte {
  public boolean paramOK(Object param) {
    System.out.println("check Param ");
    if (param instanceof String) {
      return true;
    }
    return false;
  }

  public Object result(Object param) throws Exception {
    System.out.println("===== Rte Search Print Laser =====");
    Vector v = new Vector();
    String date = (String)param;

    // k counts only kept records, so the numbering has no gaps when records are skipped.
    int k = 0;
    Mrecord daily = CFile.opens("daily"+date.substring(0,6)+"@cunderwrite");
    String dd = M.nextdate(date,13);

    // the target date may fall in another month's daily file
    if ( M.cmps(dd.substring(0,6),date.substring(0,6))!=0 ) {
      System.out.println("check yyyymm == true");
      daily = CFile.opens("daily"+dd.substring(0,6)+"@cunderwrite");
    }
    daily.start(2);
    System.out.println("open daily"+date.substring(0,6)+"  date = "+date.substring(6,8));
    System.out.println("dd  = "+dd);
    boolean st = daily.equalGreat(dd.substring(6,8));

    // Nothing is returned unless date compares at or above the fixed cutoff string through M.cmps.
    while (st && M.cmps(date,"25511215")>=0&& daily.get("policyDate").equals(dd.substring(6,8)) ) {
    	// skip records without attachment
    	if (daily.get("attachment").trim().length()==0){
    		// Each skip must advance the cursor itself before continue, or the loop would re-read
    		// the same record forever.
    		st = daily.next();
    		continue;
    	}

      System.out.println("date       = "+dd);
    	System.out.println("dd         = "+dd.substring(6,8));
    	System.out.println("policyDate = "+daily.get("policyDate"));
      System.out.println("policyNo = "+daily.get("policyNo"));
    	System.out.println("attachment = "+daily.get("attachment"));

    	if ( !checkRegion(daily.get("regionCode")) ) {
    		st = daily.next();
    		continue;
    	}
      if (daily.get("policyDate").equals(dd.substring(6,8))){
        k++;

	      String[] t = new String[4];
        t[0] = M.itoc(k);
        t[1] = daily.get("policyNo");
        t[2] = daily.get("insuredName");
        t[3] = daily.get("planCode");
        v.addElement(t);
      }
      st = daily.next();
    }

    return v;
  }

  // a region counts unless its laserDate in portbook is 99999999
  boolean checkRegion(String choice) throws Exception {
    // portbook is opened and searched on index 1 once for every record that reaches this check.
    boolean res = false;

    Mrecord rc = CFile.opens("portbook@cunderwrite");
    rc.start(1);
    boolean st = rc.equal(choice);

	  if ( !rc.get("laserDate").equals("99999999") ) res = true;

    return res;
  }
}
