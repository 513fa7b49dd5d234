/*
 * Returns the navigator rows of the cunderwrite schema that match one province, using key number
 * 1, and tags the result list with province as its key column.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNavigatorCunderwrite
{
	private final String TABLE = "navigator";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByProvince(String province) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("province", province);
		key.setKeyNumber(1);
		
		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);

		XTempList out = sel.select();
		// addKey runs only after select has returned, so a failing query throws before the list is
		// touched.
		out.addKey(new String[] { "province" });
		return out;
	}
}
