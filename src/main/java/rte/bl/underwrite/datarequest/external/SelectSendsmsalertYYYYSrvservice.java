/*
 * Reads rows for one policy from a sendsmsalert table of the srvservice schema, whose name is
 * completed on each call by a suffix. Both lookups add a key of policyNo, inputDate and sequence
 * to the selected list before returning it.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSendsmsalertYYYYSrvservice {
	private	final String	TABLE		=	"sendsmsalert";
	private	final String	SCHEMA	=	"srvservice";

//	-------------------------------------------------------------
//	for sms
//	-------------------------------------------------------------
	public XTempList selectByPolicyNo(String yyyy,String policyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo",policyNo);
		Where wh = new Where(key);
		// yyyy is appended to the table name with no separator, so the table read is sendsmsalert
		// followed directly by the yyyy text.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
		XTempList out = sel.select();
		String [] name = {"policyNo","inputDate","sequence"};
		out.addKey(name);
		return out;
	}
	public XTempList selectByDueDate(String yyyy,String policyNo,String dueDate) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo",policyNo);
		// The due date lookup adds dueDate to the policyNo key, so it returns only that policy's
		// rows that also match the given due date.
		key.addKey("dueDate",dueDate);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
		XTempList out = sel.select();
		String [] name = {"policyNo","inputDate","sequence"};
		out.addKey(name);
		return out;
	}
}
