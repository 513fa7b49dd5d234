/*
 * Counts records in the daily file whose policyDate is "08" and branch is "994" and prints the
 * count; main runs it with an empty parameter.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class TestDaily extends Mrte{

	public boolean paramOK(Object param) {
		return true;
	}
	
	public Object result(Object param) throws Exception {
		int sum = 0;
		Mrecord daily = CFile.opens("daily255404@cunderwrite");
		daily.start(2);
		boolean res = daily.equal("08");
		// The walk uses index 2 and stops at the first record whose policyDate differs.
		while(res && (M.cmps(daily.get("policyDate"),"08")==0)) {
			if(M.cmps(daily.get("branch"),"994")==0){
				sum++;
			}
			
			res = daily.next();
		}
		
		System.out.println("count="+sum);
	
		
		return null;
	}
	
	public static void main(String[] args) {
		try {
			new TestDaily().result("");
		} catch (Exception e) {
			System.out.println("Error "+e.getMessage());
		}
	}
}
