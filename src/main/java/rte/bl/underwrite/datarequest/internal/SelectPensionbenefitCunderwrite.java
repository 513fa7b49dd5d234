/*
 * Runs one select on the pensionbenefit table of the cunderwrite schema, using a Where over a
 * ByKey with no columns and no key number, and returns the list as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPensionbenefitCunderwrite
{
	private final String TABLE = "pensionbenefit";
	private final String SCHEMA = "cunderwrite";
	//---------------selectAll------------------//
	public XTempList selectAll() throws Exception
	{
		ByKey k = new ByKey();
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
}
