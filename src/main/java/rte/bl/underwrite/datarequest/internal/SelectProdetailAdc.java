/*
 * Returns the rows of the prodetail table in the adc schema whose sequence column matches the
 * argument. An empty ByKey is filled with that one column, wrapped in a Where and run through
 * SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectProdetailAdc.java<br>
  */

public class SelectProdetailAdc {
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "prodetail";
	private final String SCHEMA = "adc";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectBySequence<br>
	 *
	 * @param sequence
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBySequence(String sequence)
	throws Exception {
		ByKey key = new ByKey();
		// sequence is passed as a String and is the only column in the key. No key number is set.
		key.addKey("sequence", sequence);
	    Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
			return(result);
	}
}
