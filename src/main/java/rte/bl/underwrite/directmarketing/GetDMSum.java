package rte.bl.underwrite.directmarketing;

import common.datarequest.CommontableData;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;

import utility.cfile.XTempList;

public class GetDMSum extends MrteUsr {

	/**
	 * check parameter class
	 * @param ob is String[5] of plan, sex, premium, age, planType
	 * @return true if ob is a String array of 5
	 */
	public boolean paramOK(Object ob) {
		return CheckParam.checkStringArray(ob,5);
	}
	
	/**
	 * get Sum insure from the tax rate table
	 * @param ob is String[5] of plan, sex, premium, age, planType
	 * @return String value of sum, "0" if not found
	 */
	public Object result(Object ob) throws Exception {
		String[] param = (String[])ob;
		String sum=getTAXSum
				(
				 param[0], //plan         
				 param[1], //sex     
				 param[2], //premium 
				 param[3], //age    
				 param[4]  //planType
				 );
                 	
		System.out.println("before Result");
      	return sum;
	}
	
	String getTAXSum	(
		String plan, String sex, String premium, String age, String planType
					 ) {
		String sum = "0";
		// planType is an integer multiplier: the premium part of the key is 10000 times it, padded
		// to 5 characters, e.g. 1 gives "10000".
		int pt = M.ctoi(planType);
	   	try {
			CommontableData comm = new CommontableData();
			String pm = Integer.toString(10000*pt);
			// The key is plan plus two spaces plus sex plus premium plus age; it is only printed,
			// and the same parts are passed to getTaxmrate.
			String key = plan.trim() + "  " + sex + M.setlen(pm,5)+age; 
			System.out.println("KEY=" + key);
			XTempList xtaxm = comm.getTaxmrate(plan.trim() + "  ",sex,M.setlen(pm,5),age);
			if(xtaxm.first()){
				System.out.println("equal key=true");
				sum = xtaxm.get("sum");
			}
			else {
				System.out.println("equal key=false");
				sum = "0";
			}
		} catch (Exception e) {
			System.out.println("taxmrate open error");
			sum = "0";
		}
		return sum;
	}
	
}
