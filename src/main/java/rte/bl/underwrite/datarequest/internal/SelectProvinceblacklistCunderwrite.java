/*
 * Returns the rows of the provinceblacklist table in the cunderwrite schema whose provinceName
 * equals the argument. The value is placed in an empty ByKey, wrapped in a Where and run through
 * SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectProvinceblacklistCunderwrite.java<br>
  */

public class SelectProvinceblacklistCunderwrite {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "provinceblacklist";
	private final String SCHEMA = "cunderwrite";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectByProvinceName<br>
	 *
	 * @param provinceName
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByProvinceName(String provinceName) throws Exception {
		ByKey key = new ByKey();
		// provinceName is the only column in the key, and no key number is set. An empty result
		// list means no row has that name.
		key.addKey("provinceName", provinceName);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 	
		}
}
