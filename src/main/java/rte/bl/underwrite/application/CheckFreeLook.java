/*
 * Decides from a policy number, branch code and sales structure code whether a sale qualifies,
 * answering TRUE or FALSE. Only three branch codes can qualify. The method then climbs the sales
 * hierarchy from the structure code to the first 'L'-level parent and accepts when that parent's
 * code is in a fixed set, or when no such parent is found.
 */
package rte.bl.underwrite.application;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class CheckFreeLook extends Mrte {

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,0);
	}

	public Object result(Object obj) throws Exception {
		String params[] = (String[]) obj;
		// The parameters are read as policy number, branch and structure code, in that order.
		return checkSale(params[0],params[1],params[2]);
	}


	public Boolean checkSale(String policyNo,String brn,String strCode) throws Exception {

		if(brn.compareTo("007")!=0&&brn.compareTo("012")!=0&&brn.compareTo("998")!=0) {
			System.out.println("branch = "+brn);
			return Boolean.FALSE;
		}

		if(M.itis(policyNo,'0'))
			return Boolean.FALSE;

		String systbl="struct";
		String sysmonth = DateInfo.getSubmitDate(false,DateInfo.sysDate());
		// A policy whose first six characters sort before those of the current submit date is
		// looked up in the table "str" plus characters 2 to 5 of the policy number; otherwise
		// "struct" is used.
		if(M.cmps(policyNo.substring(0,6),sysmonth.substring(0,6))<0)
		systbl = "str"+policyNo.substring(2,6);

		String checkCode = null;
		String strID = "B"+strCode;
		System.out.println("strID = "+strID);
		Mrecord s = CFile.opens("sales", systbl);

		// walk up the sales structure until an 'L' level parent is found
		while(checkCode==null&&s.equalGreat(strID)&&s.get("strid").startsWith(strID)) {

			// From an 'L' parent id, characters 1 to 3 form the code that is tested below.
			checkCode = (s.get("parentStrid").charAt(0)=='L')
					? s.get("parentStrid").substring(1,4)
					: null;
			System.out.println("strID = "+strID+"   codeL = "+checkCode);
			strID=s.get("parentStrid");

		}


		// Finding no 'L' parent counts as qualifying.
		if(checkCode==null) {
			System.out.println("code == null");
			return Boolean.TRUE;
		}

		if(checkCode.compareTo("504")==0||
		   checkCode.compareTo("512")==0||
			 checkCode.compareTo("524")==0||
			 checkCode.compareTo("536")==0||
			 checkCode.compareTo("547")==0
		  )
		  return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}
}
