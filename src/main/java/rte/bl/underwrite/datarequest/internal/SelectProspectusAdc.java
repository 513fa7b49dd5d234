/*
 * Looks up rows of the prospectus table in the adc schema by idNo through a ByKey with key number
 * 1. The matching rows come back as the XTempList from SelectorOneTable.select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectProspectusAdc.java<br>
  */

public class SelectProspectusAdc {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "prospectus";
	private final String SCHEMA = "adc";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectByIdNo<br>
	 *
	 * @param idNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByIdNo(String idNo)
	throws Exception {
		ByKey key = new ByKey();
		key.addKey("idNo",idNo);
		// Key number 1 is paired with idNo. The column is added to an empty ByKey before the
		// number is set.
		key.setKeyNumber(1);
	    Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result);
	}
	
}
