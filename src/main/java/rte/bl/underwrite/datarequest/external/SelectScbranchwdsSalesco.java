/*
 * Reads scbranchwds rows of the salesco schema through SelectorOneTable: by bankFlag, by bankFlag
 * with salesID under key number 1, or by bankFlag with areaCode under key number 2.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectScbranchwdsSalesco {
	private	final String	TABLE		=	"scbranchwds";
	private	final String	SCHEMA	=	"salesco";

	public XTempList selectByBankFlag(String bankFlag) throws Exception{
		ByKey	k	=	new	ByKey();
		k.addKey("bankFlag",bankFlag);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	/**
	 * SelectScstructSalesco joins scstruct to this table with the same bankFlag and salesID pair
	 * under key number 1.
	 */
	public	XTempList	selectBySalesID(String	bankFlag,String	salesID)	throws	Exception	{
		ByKey	wk	=	new	ByKey();
		wk.addKey("bankFlag",	bankFlag);
		wk.addKey("salesID",	salesID);
		wk.setKeyNumber(1);
		Where	wh	=	new	Where(wk);
		return	new	SelectorOneTable(TABLE,SCHEMA,	wh).select();
	}
	public XTempList selectByAreaCode(String bankFlag,String areaCode) throws Exception{
		ByKey wk = new ByKey();
		wk.addKey("bankFlag",bankFlag);
		wk.addKey("areaCode",areaCode);
		wk.setKeyNumber(2);
		Where wh = new Where(wk);
		return new SelectorOneTable(TABLE,SCHEMA,wh).select();
	}
}
