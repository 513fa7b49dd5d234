/*
 * Reads scsmewds rows of the salesco schema by bankFlag, alone or together with salesID.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectScsmewdsSalesco {
	private	final	String	TABLE		=	"scsmewds";
	private	final	String	SCHEMA	=	"salesco";

	public	XTempList selectByBankFlag(String bankFlag) throws Exception{
		ByKey	k	=	new	ByKey();
		k.addKey("bankFlag",bankFlag);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	/**
	 * The salesID lookup sets key number 1 after adding bankFlag and salesID, while the
	 * bankFlag-only lookup uses the default key.
	 */
	public	XTempList selectBySalesID(String bankFlag,String salesID) throws Exception{
		ByKey	k	=	new	ByKey();
		k.addKey("bankFlag",bankFlag);
		k.addKey("salesID",salesID);
		k.setKeyNumber(1);
		return	new	SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
}
