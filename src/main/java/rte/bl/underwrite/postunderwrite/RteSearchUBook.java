/*
 * Searches between two dates by handing both to SearchUBook.getData and returning its String array
 * as it comes back.
 */
package rte.bl.underwrite.postunderwrite;

import rte.CheckParam;
import rte.Mrte;

public class RteSearchUBook extends Mrte{

	SearchUBook ub ;

	/**
	 * Expects an Object array of two entries, the from date and then the to date, both cast to
	 * String in result.
	 */
	public boolean paramOK(Object obj){
		return CheckParam.checkObjectArray(obj,2);
	}
	
	public Object result (Object obj) throws Exception{
		System.out.println("--------- RteSearchUBook ---------");
		String sRe[] = new String[]{"-","-"};
		Object[] arr = (Object[])obj;
		String sDateFrom = (String)arr[0];
		String sDateTo = (String)arr[1];
	
		// A new SearchUBook is made on each call and kept in ub, which getData then uses.
		ub = new SearchUBook();
		sRe = getData(sDateFrom,sDateTo);
		System.out.println("sRe : "+sRe.length);
		return sRe;
	}

	private String[] getData(String sDateFrom, String sDatTo) throws Exception {
		return ub.getData(sDateFrom,sDatTo);
	}
}
