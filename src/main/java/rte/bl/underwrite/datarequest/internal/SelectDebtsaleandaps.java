/*
 * Fetches debtsaleandaps rows from the cunderwrite schema that match a pehoNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDebtsaleandaps
{
	private final String TABLE = "debtsaleandaps";
	private final String SCHEMA = "cunderwrite";
	
	public SelectDebtsaleandaps(){ }
	
	public XTempList selectByPehoNo(String pehoNo)throws Exception
	{
		// No key number is set on this key; only the pehoNo value is supplied, and the list from
		// select is returned as it is.
		ByKey key = new ByKey();
		key.addKey("pehoNo",pehoNo);
		Where where = new Where(key);
		
		SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,where);
		
		return select.select();		
	}//end function selectByPehoNo
}
