/*
 * Reads scsme rows of the salesco schema by bankFlag together with either salesID or smeCode.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectScsmeSalesco {
	private	final String	TABLE		=	"scsme";
	private	final String	SCHEMA	=	"salesco";

	/**
	 * Key number 1 is set for the salesID lookup, while selectBySmeCode leaves the key number
	 * unset.
	 */
	public XTempList selectBySalesID(String bankFlag,String salesID) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankFlag",bankFlag);
		k.addKey("salesID",salesID);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	public XTempList selectBySmeCode(String bankFlag,String smeCode) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankFlag",bankFlag);
		k1.addKey("smeCode",smeCode);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k1)).select();
	}
}
