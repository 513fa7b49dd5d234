/*
 * Lists pending applications from one branch at process B01 that have waited at least a given
 * number of working days. The input is {branch, nDay}. Pending records are scanned on key 2 from
 * the branch's key, and working days are counted from sendDate to lastDate. Each qualifying record
 * adds String[5] {tempPolicyNo, insured name, sendDate, Y or N, lastDate}. The insured name stays
 * empty when nbinsured has no record, and the flag is Y when nbinform holds a record for the
 * temporary policy number. main runs the search from two command-line arguments.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteSearchNS101 extends Mrte {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	public Object result(Object o) throws Exception {
		String[] param = (String[]) o;
		String branch = param[0];
		String nDay = param[1];
		Vector v = new Vector();
		Mrecord fnbinsured = CFile.opens("nbinsured@cbranch");
		Mrecord fnbinform = CFile.opens("nbinform@cbranch");
		Mrecord fpend = CFile.opens("pendingapp@cunderwrite");
		fpend.start(2);
		fnbinform.start(1);
		// The seek key is the branch passed through fillString to width 4, followed by B01. The
		// loop then stops at the first record from another section or process.
		String key = TextUtility.fillString(branch,4,false)+"B01";
		boolean isFound = fpend.great(key);		
		while(isFound && (fpend.get("fromSection")).trim().equals(branch) && fpend.get("processNo").equals("B01")){
			int badd = 0;
			String bdate = fpend.get("sendDate");
			String edate = fpend.get("lastDate");
			// count working days between send date and last date
			while(M.cmps(bdate,edate)<=0) {
				if ( !DateInfo.isHoliday(bdate) ) {
					badd++;
				}
				bdate = DateInfo.nextDay(bdate,1);
			}
			// nDay arrives as text and is converted with M.ctoi before the comparison.
			if (badd>=M.ctoi(nDay)) {
				System.out.println(fpend.get("tempPolicyNo")+" "+fpend.get("sendDate")+" "+fpend.get("lastDate"));
				String name = "";
				String sign = "N";
				if (fnbinsured.equal(fpend.get("tempPolicyNo"))) {
					name = Prename.getAbb(fnbinsured.get("preName"))+
						   fnbinsured.get("firstName")+" "+fnbinsured.get("lastName");
				}
				if (fnbinform.equal(fpend.get("tempPolicyNo"))) {
					sign = "Y";
				}
				String[] info = new String[5];
				info[0] = fpend.get("tempPolicyNo");
				info[1] = name;
				info[2] = fpend.get("sendDate");
				info[3] = sign;
				info[4] = fpend.get("lastDate");
				v.addElement(info);
			}
			isFound = fpend.next();			
		}
		System.out.println("v.size() : "+v.size());
		return v;
	}
   /**
    * Returns the firstName of the distributor record whose key 3 matches strID, or an empty string
    * when there is no match.
    */
   String getBranch(String strID) throws Exception {
   	System.out.println("strID = "+strID);
		Mrecord fdist = CFile.opens("distributor@cunderwrite");
		fdist.start(3);
		if (fdist.equal(strID)) {
			System.out.println("Branch Name = "+fdist.get("preName")+" "+fdist.get("firstName"));
			return fdist.get("firstName");
		}else{
			return "";
		}
	}
	/**
	 * Expects the branch and day count as the first two arguments. Errors, including missing
	 * arguments, are printed rather than thrown.
	 */
	public static void main(String[] args) {
		try {
			String[] p = new String[2];
			p[0] = args[0];
			p[1] = args[1];
			new RteSearchNS101().result(p);
		}catch(Exception e) {
			System.out.println("Error "+e.getMessage());
		}
	}


}
