/*
 * Looks up one activity detail record by activity code, sequence and model, and returns it as raw
 * bytes. result reads the three codes from the Vector parameter, trims them, and asks
 * CunderwriteCenter for the record on behalf of the inherited user.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class SearchActivityDetail extends MrteUsr{

	public boolean paramOK(Object param) {
		if(param instanceof Vector){
			return true;
		}
		return false;
	}

	
	public static void main(String args[]){
		SearchActivityDetail rte = new SearchActivityDetail();
		Vector v = new Vector();
		v.add("551001");
		v.add("01");
		v.add("01");
		Result res = rte.execute(UserInfo.getInstance(),v);
		System.out.println("-- status = "+res.status());
	}
	
	/**
	 * Returns a Vector holding the bytes of a copy of the record, or an empty Vector when no
	 * record matches. paramOK checks only that the parameter is a Vector, so one with fewer than
	 * three elements fails at get.
	 */
	public Object result(Object param) throws Exception {
		Vector vfile = new Vector();
		Vector vdata = (Vector)param;
		String actCode = (String)vdata.get(0);
		String seq = (String)vdata.get(1);
		String model = (String)vdata.get(2);

		System.out.println("actCode : "+actCode+" seq : "+seq+" model : "+model);
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		Record detail = cunCenter.getDmactivitydetailRecordByModel(user,actCode.trim(),seq.trim(),model.trim());
		if(detail != null){
			System.out.println("---- detail ----");	
			vfile.add(detail.copy().getBytes());
		}	
		
		System.out.println("-- vfile size = "+vfile.size());	
		return vfile;
	}
}
