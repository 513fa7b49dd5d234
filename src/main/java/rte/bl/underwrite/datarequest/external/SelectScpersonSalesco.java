/*
 * Reads scperson rows of the salesco schema by bankFlag, alone or together with a user name.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectScpersonSalesco {
	private	final String	TABLE		=	"scperson";
	private	final String	SCHEMA	=	"salesco";

	/**
	 * The userName argument is matched against the salesID column, so a caller passes a sales ID
	 * as the user name.
	 */
	public XTempList selectByUserName(String bankFlag,String userName) throws Exception{
		ByKey wk = new ByKey();
		wk.addKey("bankFlag",bankFlag);
		wk.addKey("salesID",userName);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(wk)).select();
	}
	public XTempList selectByBankFlag(String bankFlag) throws Exception{
		ByKey wk = new ByKey();
		wk.addKey("bankFlag",bankFlag);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(wk)).select();
	}
}
