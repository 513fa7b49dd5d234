package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * %C RteRetunPremium top %T For return Premium one period after cancel endorse.<br>
  * 1. input parameter<br>
  * String[3]<br>
  * - policy No <br>
  * - endorseDate<br>
  * - typePolicy<br>
  *<br>
  * 2. count periods from ctrl files<br>
  * [i,o]rctrl + yyyy from the endorse year up to last year<br>
  * [i,o]rctrl  in current year<br>
  *<br>
  * 3. if period > 1 then consider<br>
  * if firstPay % period > 0<br>
  *    [prem*(period)]<br>
  * else<br>
  *    [prem]<br>
  *<br>
  * 4. return premium<br>
*/
public class RteRetunPremium extends Mrte {
  /**
   * Check input parameter is correct ?
   * @param inputValue Object
   * @return boolean
   */
  public boolean paramOK(Object inputValue) {
    return CheckParam.checkStringArray(inputValue,3);
  }

  /**
   * Main process for sub class, data return from here.
   * @param inputValue Object
   *        String[]
   * @exception Exception
   * @return Object
   */
  public Object result(Object inputValue) throws Exception {
    // Element 1 is the endorse date; its first four characters give the first year scanned.
    String [] arg=(String[])inputValue;
    String policyNo=arg[0];
    String zhowTo=arg[1];
    String typePolicy=arg[2];
    int period=0;
    String yyyy=zhowTo.substring(0,4);
    String prem="0";
    String fl="";
    // Industrial plans read the irctrl files and all others read orctrl.
    if(PlanType.isIndustrialPlan(typePolicy)) {
       fl="irctrl";
    }else{
       fl="orctrl";
    }

    // Each year from the endorse year to the system year is scanned, so an endorse date after the
    // current year counts no periods. Earlier years use a file with the year in its name; the
    // current year uses the file without a year.
    for(;M.cmps(DateInfo.sysDate().substring(0,4),yyyy)>=0;yyyy=M.inc(yyyy)){
      Mrecord ff;
      if (M.cmps(DateInfo.sysDate().substring(0,4),yyyy)==0) {
        ff=CFile.opens(fl+"@receipt");
      }else{
        ff=CFile.opens(fl+yyyy+"@receipt");
      }
      ff.start(1);
      System.out.println ("file="+fl);
      for(boolean more=ff.great(policyNo);
          more && ff.get("policyNo").compareTo(policyNo)==0;
          more=ff.next()){

        System.out.println ("currentStatus="+ff.get("currentStatus"));
        // A record counts as one period only if its current status starts with B, E or P and its
        // original status starts with N.
        if("BEP".indexOf(ff.get("currentStatus").charAt(0))>=0){
          if(ff.get("originalStatus").charAt(0)=='N') {
           period++;
          }
        }
      }
    }
    System.out.println ("period="+period);
    Mrecord ff=CFile.opens("appln0000@cunderwrite");
    // The application key is "S" plus the policy number; without that record the premium stays
    // "0".
    if(ff.equal("S"+policyNo)) {
     // The base amount is totalPaid minus totalPrem.
     prem=M.subnum(ff.get("totalPaid"),ff.get("totalPrem"));
     System.out.println ("prem="+prem);
     if(period>1){
      // Example: firstPay 12 with 5 periods leaves 2, so the difference is multiplied by 5;
      // firstPay 10 leaves 0, and the difference is returned unchanged.
      int num=M.ctoi(ff.get("firstPay"))%period;
       System.out.println ("num="+num);
      if(num>0) {
       prem=M.multiply(prem,M.itoc(period),0);
      }
      System.out.println ("num="+num+"  dif="+prem);
     }
    }
    return prem;
  }
}
