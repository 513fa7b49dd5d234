/*
 * Builds a per-branch report for one yyyymm month from the extendreport file. It reads every
 * record from January of that year through the requested month into a TempFile keyed by
 * branchCode. The approve1, extend1 and sendHead1 columns take values only from records of the
 * requested month. The approve2, extend2 and sendHead2 columns are overwritten by each record of
 * the branch, so they end with the last record read. The temp file is then walked in key order
 * into a Vector of String arrays, one per branch, in the order of f.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class RteExtendedApprovePolicy extends Mrte{
  TempFile temp;
  
  public boolean paramOK(Object param){
    return param instanceof String;    
  }  
  public Object result(Object param) throws Exception{
    String date = (String)param;
    Mrecord extend = CFile.opens("extendreport@cunderwrite");
    Vector vt = new Vector();
    // Reading starts from the first month of the requested year, e.g. date "200603" gives
    // "200601".
    String current = date.substring(0,4)+"01";
    String[] f = { "branchCode","approve1","extend1","sendHead1",
                            "approve2","extend2","sendHead2" };
    // Widths follow f: three characters for branchCode and five for each count column.
    int[] l = { 3,5,5,5,5,5,5 } ;
    String[] key = {"branchCode"};
    temp = new TempFile(f,l);
    temp.setNoOfKey(1);
    temp.setKey(0,key);
    boolean b = extend.great(current);
    // The loop ends at the first record whose yyyymm sorts after date, so later months are never
    // read.
    while(b&&M.cmps(extend.get("yyyymm"),date)<=0){
      // A branch not yet in the temp file gets a record filled with '0', so columns never set for
      // it read as zeros.
      if(!temp.equal(extend.get("branchCode"))){
        temp.newRecord();
        temp.initRecord('0');
        temp.set("branchCode",extend.get("branchCode"));
        temp.add();
      }
      if(extend.get("yyyymm").equals(date)){
        temp.set("approve1",extend.get("approve"));
        temp.set("extend1",extend.get("extend"));
        temp.set("sendHead1",extend.get("sendHead"));
      }
      // These are written for every month read, so the last record of the branch up to date
      // decides these columns.
      temp.set("approve2",extend.get("approve"));
      temp.set("extend2",extend.get("extend"));
      temp.set("sendHead2",extend.get("sendHead"));
      temp.update();
      b = extend.next();
    }
    
    // Each row is copied field by field in the order of f and also echoed to standard output.
    b = temp.first();
    while(b){
      String[] cal = new String[f.length];
      for(int i=0; i<f.length;i++){
        System.out.print(temp.get(f[i])+":");
        cal[i] = temp.get(f[i]);
      }
      System.out.println();
      vt.addElement(cal);
      b = temp.next();
    }
    return vt;
  }
  /**
   * Counts the days from dateStart through dateEnd inclusive that DateInfo.isHoliday does not
   * flag, stepping one day at a time; it returns 0 when dateStart sorts after dateEnd.
   */
  int countDate(String dateStart, String dateEnd){
    int count = 0;
    String current = dateStart;
    while(M.cmps(current,dateEnd)<=0){
      if(!DateInfo.isHoliday(current)){
        count++;
      }
      current = DateInfo.nextDay(current,1);
    }
    return count;
  }
  /**
   * Runs the report for the month given as the first command-line argument and prints the message
   * of any exception.
   */
  public static void main(String[] args){
    try{
      RteExtendedApprovePolicy r = new RteExtendedApprovePolicy();
      r.result(args[0]);
    }catch(Exception e){
      System.out.println("Error = "+e.getMessage());
    }
  }  
}
