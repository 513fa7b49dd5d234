/*
 * Reads scstructT rows of the salesco schema that match a bank flag.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectScstructtSalesco {
	private	final String	TABLE		=	"scstructT";
	private	final String	SCHEMA	=	"salesco";

	public XTempList selectByBankFlag(String bankFlag) throws Exception{
		// A ByKey built from one field and value has no key number set, so the selector works with
		// the default key.
		return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey("bankFlag",bankFlag))).select();
	}
}
