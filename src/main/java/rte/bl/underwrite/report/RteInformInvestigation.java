/*
 * Totals job, inves and problem counts per underwriter over a month range. It reads an informinves
 * file named from characters 2-3 of the end date. A TempFile keyed by underwriter holds one row
 * each, with section taken from the first record seen and name from the employee file. The rows
 * are returned in key order as six-element String arrays.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteInformInvestigation extends Mrte{
  TempFile tmp;
  /**
   * Widths match field order; name gets 90 characters for prefix, first and last name, and section
   * holds one character.
   */
  String[] field = { "underwriter","name","job","inves","problem","section" };
  int[]    length= {   7,         90,   7,    7,    7,     1         };        

  public boolean paramOK(Object param){
    return CheckParam.checkStringArray(param,2);    
  }
  
  public Object result(Object param) throws Exception{
    System.out.println("============  Rte Search InformInvestigation =============");
    String[] a = (String[])param;
    // Only characters 4-5 of each date bound the range, so months are compared alone. E.g. 200611
    // to 200702 gives start "11" and end "02", and the loop reads nothing.
    String startMonth = a[0].substring(4,6);
    String endMonth   = a[1].substring(4,6);    
    System.out.println("startMonth = "+startMonth);
    System.out.println("endMonth = "+endMonth);
    Vector vt = new Vector();
    tmp       = new TempFile(field,length);
    tmp.setNoOfKey(1);
    tmp.setKey(0,new String[]{"underwriter"});
    Mrecord e = CFile.opens("employee@cunderwrite");
    Mrecord in = CFile.opens("informinves25"+a[1].substring(2,4)+"@cunderwrite");
    System.out.println("informinves 25"+a[1].substring(2,4));
    boolean b = in.great(startMonth);
    while(b && M.cmps(startMonth,in.get("month"))<=0
           && M.cmps(endMonth,in.get("month"))>=0){
      // chk tells whether the underwriter already has a row, and it decides between add and update
      // after the sums.
      boolean chk = tmp.equal(in.get("underwriter"));
      if(!chk){
        tmp.newRecord();
        tmp.initRecord('0');
        tmp.set("underwriter",in.get("underwriter"));
        tmp.set("section",in.get("section"));
      }
      // The name is refreshed from the employee file on every record, so it stays blank only when
      // no employee record matches.
      if(e.equal(in.get("underwriter"))){
        tmp.set("name",e.get("preName")+e.get("firstName")+" "+e.get("lastName"));
      }
      tmp.set("job",M.addnum(tmp.get("job"),in.get("job")));
      tmp.set("inves",M.addnum(tmp.get("inves"),in.get("inves")));
      tmp.set("problem",M.addnum(tmp.get("problem"),in.get("problem")));
      if(!chk) tmp.add();
      else tmp.update();
      b = in.next();
    }
    b = tmp.first();
    while(b){
      String[] cal = new String[6];
      cal[0] = tmp.get("underwriter");
      cal[1] = tmp.get("name");
      cal[2] = tmp.get("job");
      cal[3] = tmp.get("inves");
      cal[4] = tmp.get("problem");
      cal[5] = tmp.get("section");      
      vt.addElement(cal);
      b = tmp.next();
    }
    return vt;
  }
}
