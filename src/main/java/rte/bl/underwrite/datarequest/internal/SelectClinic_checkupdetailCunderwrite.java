/*
 * Returns the clinic_checkupdetail rows in the cunderwrite schema whose checkCode matches, through
 * one SelectorOneTable select with no key number set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_checkupdetailCunderwrite
{
	private final String TABLE = "clinic_checkupdetail";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByCheckcode(String checkCode) throws Exception
	{
		// SELECT * FROM clinic_checkupdetail WHERE checkcode = :checkCode
		ByKey key = new ByKey();
		key.addKey("checkCode",checkCode);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		// The XTempList comes back as the selector gives it, with no key names added.
		return out;
	}
}
