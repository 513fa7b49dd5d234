/*
 * Reads table mailsubject in schema salesco, either without column values through an empty ByKey
 * or filtered on branchTL and bankCode together. Both methods return the selector's list as is.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMailsubjectBcc {
	private final String TABLE = "mailsubject";
	private final String SCHEMA = "salesco";
	
	public XTempList selectAll()throws Exception{
		ByKey k1 = new ByKey();
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, new Where(k1) );
		XTempList l = sel.select();
		return l;
		
	}
	
	/**
	 * No key number is set here, so branchTL and bankCode are matched on the ByKey default key
	 * number.
	 */
	public XTempList selectByBankCode(String branchTL ,String bankCode) throws Exception {
		
		ByKey k = new ByKey();
		k.addKey("branchTL", branchTL);			
		k.addKey("bankCode", bankCode);
		
		
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, new Where(k)) ;
		XTempList l = sel.select();
		return l ;
	}

}
