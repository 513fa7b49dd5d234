/*
 * Takes a year-month string and returns what RptSale.TMCDate gives for it. main calls this with
 * the first argument padded to 10 characters.
 */
package rte.bl.underwrite.privilege;

import manit.M;

import rte.Mrte;

public class RteTMCDate extends Mrte {

	public static void main(String[] mainArgs) {
		try {
			RteTMCDate rt = new RteTMCDate();
			rt.result(M.setlen(mainArgs[0],10));
		} catch (Exception e) {
			System.out.println("Exception : " + e.getMessage());
		}
	}
	
	public boolean paramOK(Object obj) {
		return obj instanceof String; 
	}
	
	public Object result(Object obj) throws Exception {
		String yyyymm = obj.toString();
		return new RptSale().TMCDate(yyyymm);
	}

}
