/*
 * Reads scbranch rows of the salesco schema through SelectorOneTable, filtered by bankFlag alone,
 * by bankFlag with branchCode, or by bankFlag with salesID.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectScbranchSalesco {
	private	final String	TABLE		=	"scbranch";
	private	final String	SCHEMA	=	"salesco";

	public XTempList selectByBankFlag(String bankFlag) throws Exception{
		return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey("bankFlag",bankFlag))).select();
	}
	public XTempList selectByBranchCode(String bankFlag,String branchCode) throws Exception{
		ByKey	wk	=	new	ByKey();
		wk.addKey("bankFlag",bankFlag);
		wk.addKey("branchCode",branchCode);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(wk)).select();
	}
	/**
	 * Unlike the branch code lookup, this one sets key number 1 on the ByKey before adding
	 * bankFlag and salesID.
	 */
	public XTempList selectBySalesID(String bankFlag,String salesID) throws Exception{
		ByKey	wk	=	new	ByKey();
		wk.setKeyNumber(1);
		wk.addKey("bankFlag",bankFlag);
		wk.addKey("salesID",salesID);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(wk)).select();
	}
}
