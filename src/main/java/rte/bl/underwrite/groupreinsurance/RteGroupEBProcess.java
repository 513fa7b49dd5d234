/*
 * Fetches the process records for a month and for the month before it, returning them as a
 * two-element array with the previous bean first, then the current one. main runs it from the
 * command line with args[0] as the month and prints the result status.
 */
package rte.bl.underwrite.groupreinsurance;

import layout.bean.reinsurance.Glife_processBean;

import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.support.DateInfo;

public class RteGroupEBProcess extends MrteUsr{

public RteGroupEBProcess(){

}
 public static void main(String[] args) {
	 System.out.println("--- START --- param = "+args[0]);
	 Result rslt 			  = null;
     rslt = new RteGroupEBProcess().execute(UserInfo.getInstance(), args[0]);
     System.out.println("--- END --- status = "+rslt.status());
  }
 
 public boolean paramOK(Object param) {
    return (param instanceof String);
 }
	
 @Override
 public Object[] result(Object param) throws Exception {
	 String yyyymmAD = (String)param;
	 
	 // For 202403 the previous month is 202402, provided nextMonth steps back one month; the first
	 // six characters are kept.
	 String yyyymmAD_pre = DateInfo.nextMonth(yyyymmAD, -1).substring(0, 6);
	 
	 System.out.println("========>> RteGroupEBSearchProcess : START "+yyyymmAD);
	 System.out.println("----- yyyymmAD_pre = "+yyyymmAD_pre);
	 ReinsuranceData reinsData = new ReinsuranceData();
	 
	 Glife_processBean bean_p = reinsData.getGlife_processByYyyymm(user, yyyymmAD_pre);
	 System.out.println("----- bean_p = "+(bean_p==null?"null":bean_p.getYyyymm()+" "+bean_p.getTrans()+" "+bean_p.getPayment()+" "+bean_p.getPayment_date()));
	 
	 Glife_processBean bean = reinsData.getGlife_processByYyyymm(user, yyyymmAD);
	 System.out.println("----- bean = "+(bean==null?"null":bean.getYyyymm()+" "+bean.getPayment()+" "+bean.getPayment_date()));
	  
	 // Either entry can be null when no row exists for that month.
	 return new Object[]{bean_p, bean};	 

 }
}
