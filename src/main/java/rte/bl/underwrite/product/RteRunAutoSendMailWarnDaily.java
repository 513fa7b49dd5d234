/*
 * Builds a daily list of steps needing a reminder, one row per employee to notify. For every
 * product it walks the plan's steps backwards and tests only the first record read in each
 * type+process group. A step qualifies when its dueExpect equals the value of M.sysdate, or the
 * date DateInfo.nextDay gives for an offset of -5, and its dueActual passes the M.itis check
 * against '0'. Each qualifying step is joined to the securable users of its owner section whose
 * access is "1".
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteRunAutoSendMailWarnDaily extends Mrte{
	public RteRunAutoSendMailWarnDaily(){
	}//end constructor

	public boolean paramOK(Object param){
		return (param instanceof Vector);
	}//end paramOK

	/**
	 * paramOK only checks that the parameter is a Vector; the result does not depend on it.
	 */
	public Object result(Object param) throws Exception{
		System.out.println("-------------------- class RteRunAutoSendMailWarnDaily --------------------");
		Vector vParam = new Vector();
		return searchProcess();
	}//end process

	public Vector searchProcess() throws Exception{
		System.out.println(">>>> searchProcess");
		Vector vResult = new Vector();
		Mrecord product = CFile.opens("product@cunderwrite");
		Mrecord productcontrol = CFile.opens("productcontrol@cunderwrite");
		Mrecord securable = CFile.opens("securable@cunderwrite");
		String sysdate = M.sysdate();
		String bf5days = DateInfo.nextDay(sysdate, -5);
		System.out.println("sysdate : "+sysdate+", before 5 days : "+bf5days);
		for(boolean flag = product.first(); flag; flag = product.next()){// loop plan
			String plan = "";
			String planCode = product.get("planCode");
			String planName = product.get("planName");
			for(boolean flag_con = productcontrol.equalLess(planCode+"999"); flag_con; flag_con = productcontrol.previous()){
				if(!productcontrol.get("planCode").equals(planCode))break;
				// plan is updated after every tested group whether or not it qualified, so unlike
				// RteControlTowerForUser.showData each type+process group of the plan is checked,
				// not only up to the first hit.
				if(!plan.equals(productcontrol.get("planCode")+productcontrol.get("type")+productcontrol.get("process"))){
					System.out.println("----planCode : "+productcontrol.get("planCode")+", type : "+productcontrol.get("type")+", process: "+productcontrol.get("process")+", sequence : "+productcontrol.get("sequence")+", dueExpect : "+productcontrol.get("dueExpect")+", dueActual : "+productcontrol.get("dueActual"));
					if(productcontrol.get("dueExpect").equals(sysdate) && M.itis(productcontrol.get("dueActual"), '0')){
						System.out.println("****planCode : "+productcontrol.get("planCode")+", type : "+productcontrol.get("type")+", process : "+productcontrol.get("process")+", sequence : "+productcontrol.get("sequence")+", dueExpect : "+productcontrol.get("dueExpect")+", sysDate : "+sysdate+", dueActual : "+productcontrol.get("dueActual"));
						// Walks securable from the record positioned by the owner section and
						// stops when sectionCode changes, so only that section's users are read.
						for(boolean flag_con2 = securable.equalGreat(productcontrol.get("owner")); flag_con2; flag_con2 = securable.next()){
							if(!securable.get("sectionCode").equals(productcontrol.get("owner")))break;
							// Rows are {flag, planName, type, process, dueExpect, owner,
							// employeeID}; flag "0" marks a dueExpect equal to sysdate and "1"
							// marks the bf5days match in the branch below.
							if(securable.get("access").equals("1"))vResult.add(new String[]{
																							"0"
																							, planName
																							, productcontrol.get("type")
																							, productcontrol.get("process")
																							, productcontrol.get("dueExpect")
																							,productcontrol.get("owner")
																							, securable.get("employeeID")
																							});
						}//end loop
					}//endif
					else if(productcontrol.get("dueExpect").equals(bf5days) && M.itis(productcontrol.get("dueActual"), '0')){
						System.out.println("****planCode : "+productcontrol.get("planCode")+", type : "+productcontrol.get("type")+", process: "+productcontrol.get("process")+", sequence : "+productcontrol.get("sequence")+", dueExpect : "+productcontrol.get("dueExpect")+", be4 5 days : "+bf5days+", dueActual : "+productcontrol.get("dueActual"));
						for(boolean flag_con3 = securable.equalGreat(productcontrol.get("owner")); flag_con3; flag_con3 = securable.next()){
							if(!securable.get("sectionCode").equals(productcontrol.get("owner")))break;
							if(securable.get("access").equals("1"))vResult.add(new String[]{
																							"1"
																							, planName
																							, productcontrol.get("type")
																							, productcontrol.get("process")
																							, productcontrol.get("dueExpect")
																							,productcontrol.get("owner")
																							, securable.get("employeeID")
																							});
						}//end loop
					}//end elseif
					plan = productcontrol.get("planCode")+productcontrol.get("type")+productcontrol.get("process");
				}//endif
			}//end loop
		}//end loop plan
		return vResult;
	}//end searchProcess
}
