/*
 * Builds a free-look summary from a date string whose first four characters name a file suffix and
 * whose next two give a month. For each status A, F, M and C it sums insured count and premium
 * from the freelookreport files. It does this for the month alone and for the months from "01",
 * using both the file of that suffix and the one named by M.dec of it, which gives eight values
 * per status. A row of approved amounts from the approvepolicy files follows, then a total row
 * over F, M and C only. The result is a Vector of six arrays.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteFreelookReport extends Mrte{
  public boolean paramOK(Object param){
    return param instanceof String;    
  }  
  public Object result(Object param) throws Exception{
    Vector vt = null;
    String date = (String)param;
    vt = new Vector();
    System.out.println("============  Rte Free-Look Report  ============= "+date);
    // These are running totals over statuses F, M and C; rows for A are returned but not added
    // here.
    String[] summary = { "0","0","0","0","0","0","0","0" };
    String[] s = { "A","F","M","C" };
    for(int i=0 ; i<s.length ; i++){
      String hbd  = date.substring(0,4);
      String	[] status = new String[8];
      String [] a = {"0","0"} ;  // {numInsured,premium}
      // Slots 0-1 hold the current suffix for the month alone and slots 2-3 the decremented suffix
      // for the month alone. Slots 4-5 and 6-7 hold the same two suffixes from month "01" through
      // the month.
      a = searchFlr(date.substring(0,4),date.substring(4,6),"1",s[i]);
      status[0] = a[0];
      status[1] = a[1];
      a = searchFlr(M.dec(date.substring(0,4)),date.substring(4,6),"1",s[i]);
      status[2] = a[0];
      status[3] = a[1];
      a = searchFlr(date.substring(0,4),date.substring(4,6),"2",s[i]);
      status[4] = a[0];
      status[5] = a[1];
      a = searchFlr(M.dec(date.substring(0,4)),date.substring(4,6),"2",s[i]);
      status[6] = a[0];
      status[7] = a[1];
      vt.addElement(status);
      System.out.println("status ===>> "+s[i]);
      if("FMC".indexOf(s[i].charAt(0)) >= 0){
        summary[0] = M.addnum(summary[0],status[0]);
        summary[1] = M.addnum(summary[1],status[1]);
        summary[2] = M.addnum(summary[2],status[2]);
        summary[3] = M.addnum(summary[3],status[3]);
        summary[4] = M.addnum(summary[4],status[4]);
        summary[5] = M.addnum(summary[5],status[5]);
        summary[6] = M.addnum(summary[6],status[6]);
        summary[7] = M.addnum(summary[7],status[7]);
      }
    }
    // Only the even slots receive approved amounts, and the odd slots stay "0".
    String[] approve = {"0","0","0","0","0","0","0","0"};
    approve[0] = searchApprove(date.substring(0,4),date.substring(4,6),"1");
    approve[2] = searchApprove(M.dec(date.substring(0,4)),date.substring(4,6),"1");
    approve[4] = searchApprove(date.substring(0,4),date.substring(4,6),"2");
    approve[6] = searchApprove(M.dec(date.substring(0,4)),date.substring(4,6),"2");
    vt.addElement(approve);
    // Row order is the four status rows in A, F, M, C order, then the approve row, then the
    // summary row.
    vt.addElement(summary);
    return vt;
  }
  /**
   * Sums numInsured and premium over records with the given status whose month lies from
   * startMonth through month. Period '1' uses the month alone, and any other value starts at "01";
   * e.g. month "05" with period "2" covers months 01 through 05. It returns {"0","0"} when nothing
   * matches.
   */
  String[] searchFlr(String branch,String month, String period,String status) throws Exception{
    String[]  result = {"0","0"};
    String startMonth = "";
    if(period.charAt(0) == '1'){
      startMonth = month;
    }else startMonth = "01";
    Mrecord flr = CFile.opens("freelookreport"+branch+"@cunderwrite");
    boolean b = flr.great(startMonth);
    // The scan stops at the first record outside the month range.
    while(b && M.cmps(flr.get("month"),startMonth)>=0 && M.cmps(flr.get("month"),month)<=0){
      if(flr.get("status").equals(status)){
        result[0] = M.addnum(result[0],flr.get("numInsured"));
        result[1] = M.addnum(result[1],flr.get("premium")); 
      }
      b = flr.next();
    }
    return result;
  }
  /**
   * Sums approveAmount over the same month range without a status filter; it starts from an empty
   * string, so with no record in range it returns "" rather than "0".
   */
  String searchApprove(String branch,String month,String period)throws Exception{
    String result = "";
    String startMonth = "";
    if(period.charAt(0) == '1'){
      startMonth = month;
    }else startMonth = "01";
    Mrecord ap = CFile.opens("approvepolicy"+branch+"@cunderwrite");
    boolean b = ap.great(startMonth);
    while(b && M.cmps(ap.get("month"),startMonth)>=0 && M.cmps(ap.get("month"),month)<=0){
      result = M.addnum(result,ap.get("approveAmount"));
      b = ap.next();
    }
    return result;
  }
}
