/*
 * Returns the clinic_detaillab rows in the cunderwrite schema whose labNo matches, through one
 * SelectorOneTable select over a one-field key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_detaillabCunderwrite
{
	private final String TABLE = "clinic_detaillab";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByLabNo(String labNo) throws Exception
	{
		// SELECT * FROM clinic_detaillab WHERE labno = :labNo
		ByKey key = new ByKey();
		key.addKey("labNo",labNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		// The selector's XTempList is returned unchanged, with no key names attached.
		return out;
	}
}
