/*
 * Lists the policies of one plan in one daily file that were sold through distributors under the
 * B035 structure. result walks every row of the file for the given date and keeps rows with region
 * P99 and the requested plan. It follows applicationNo to the application file, tempPolicyNo to
 * the branch application file and salesID to the distributor. A failed lookup drops the row. The
 * Vector holds one nine-value String array per kept policy, with the branch name looked up by
 * getBranch.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
 *
 * <P> RtePrintCompensate is for printCompensate
 *
 */
public class RtePrintCompensate extends Mrte {

	/**
	 *
	 * <P> paramOK. <BR>
	 * @param param			pram
	 *				- parameter to pass
	 * @return boolean		paramOK
	 * <BR> remark			check parameter <BR>	
	 */

	public boolean paramOK(Object param){
		// result reads arr[0] as the date part of the daily file name and arr[1] as the plan code.
		return CheckParam.checkStringArray(param,2);
	}
		
	/**
	 *
	 * <P> result. <BR>
	 * @param arg			arg
	 *				- parameter to pass
	 * @return object		result
	 * @exception Exception
	 */

	public Object result(Object arg) throws Exception{
		System.out.println("============ RtePrintCompensate =============");
		String [] arr = (String[]) arg;
		String date = arr[0];
		String plan = arr[1];
		Vector vec = new Vector();
		Mrecord dailyFile = CFile.opens("daily"+date+"@cunderwrite");
		dailyFile.start(2);
		for (boolean found = dailyFile.first() ; found ; found = dailyFile.next()){
			if(!dailyFile.get("regionCode").equals("P99")) continue;
			if (M.cmps(dailyFile.get("planCode"),plan) != 0) continue;
			Mrecord appFile = CFile.opens("appln"+dailyFile.get("yymm")+"@cunderwrite");
			if (appFile.equal(dailyFile.get("applicationNo"))){
				Mrecord nbFile = CFile.opens("nbapplication@cbranch");
				if (nbFile.equal(appFile.get("tempPolicyNo"))){
					String salesID = nbFile.get("salesID");
					Mrecord distFile = CFile.opens("distributor@cunderwrite");
					if (distFile.equal(salesID)){
						// Characters 6 to 9 of parentStrID give the branch code stored in the
						// first slot of the row.
						String branchCode = distFile.get("parentStrID").substring(6,9) ;
						if (M.cmps(distFile.get("parentStrID").substring(0,4),"B035") == 0) {
							String[] s = new String[] {
								branchCode, getBranch(distFile.get("parentStrID")),dailyFile.get("insuredName"),
								dailyFile.get("policyNo"),dailyFile.get("lifeSum"),dailyFile.get("lifePremium"),
								distFile.get("employeeID"),dailyFile.get("effectiveDate"),dailyFile.get("commission")
							};
							vec.addElement(s);
						}
					}
				}
			}
		}

		return vec;
	}
	
	/**
	 * Looks up the distributor whose index 3 key equals the full parentStrID and returns its
	 * firstName, or an empty string when none matches.
	 */
	String getBranch(String arg) throws Exception{
		System.out.println("strID = "+arg);
		Mrecord file = CFile.opens("distributor@cunderwrite");
		file.start(3);
		if (file.equal(arg)){
			System.out.println("Branch Name = "+file.get("preName")+" "+file.get("firstName"));
			return file.get("firstName");
		}else return "";
	}	

}// end class
