/*
 * Queries the receipt schema's dsubmit_rideroffer table by one field. The sysDate lookup returns
 * the selector's list unchanged. The printEndorse lookup sets key number 2 on its ByKey, then
 * indexes the returned list on printEndorse before returning it.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
* Select data from Table dsubmit_rideroffer
*/
public class SelectDsubmit_riderofferReceipt {
	private final String TABLE = "dsubmit_rideroffer";
	private final String SCHEMA = "receipt";
		
	/**
	* Select by sysDate
	*/
	public XTempList selectBySysDate(String sysDate)
					throws Exception {
		ByKey key08 = new ByKey();
		key08.addKey("sysDate", sysDate);
		Where wh08 = new Where(key08);
		SelectorOneTable sel08 =
			new SelectorOneTable(TABLE, SCHEMA, wh08);
		XTempList out08 = sel08.select();
		return out08;
	}		

	/**
	 * Select by printEndorse
	 */
	public XTempList selectByPrintEndorse(String printEndorse)
			throws Exception {
		ByKey key08 = new ByKey();
		key08.addKey("printEndorse", printEndorse);
		key08.setKeyNumber(2);
		Where wh08 = new Where(key08);
		SelectorOneTable sel08 =
				new SelectorOneTable(TABLE, SCHEMA, wh08);
		XTempList out08 = sel08.select();
		/* **********************************************************
		/* Add Index to XTempList
		*/	  
		String[] arg = {"printEndorse"};
		// The index uses the same single field the search matched on; lists from selectBySysDate
		// get no index.
		out08.addKey(arg);
		return out08;
	}
}
