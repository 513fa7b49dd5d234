/*
 * Fetches returnpremium rows in the cunderwrite schema for one book number. Before returning, it
 * calls addKey on the result with bookNo and refuseID.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReturnpremiumCunderwrite
{
	private final String TABLE = "returnpremium";
	private final String SCHEMA="cunderwrite";

	public XTempList selectByBookNo(String bookNo)throws Exception{
		ByKey k1 = new ByKey("bookNo",bookNo);//ระบุข้อมูลคีย์		
		Where wh = new Where(k1);		
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA, wh);
		XTempList out = s.select(); 								
		// addKey runs only after select returns, and acts on the list handed back to the caller.
		out.addKey(new String[]{"bookNo", "refuseID" });
		return out;		
	} // END selectByBookNo

} //	 END class SelectReturnpremiumCunderwrite
