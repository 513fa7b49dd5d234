/*
 * Reads the printrefno table in the adc schema by two composite keys: tlbranch with refNo, and
 * tlbranch with printDate. Each method fills a ByKey with two columns, runs SelectorOneTable
 * through a Where, and sets the same pair of names as the key of the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintrefnoAdc.java<br>
  */

public class SelectPrintrefnoAdc {
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "printrefno";
	private final String SCHEMA = "adc";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectByKey0<br>
	 *
	 * @param tlbranch
	 * @param refno
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByKey0(String tlbranch,String refno)
	throws Exception {
		ByKey key = new ByKey();
		key.addKey("tlbranch", tlbranch);
		// Both tlbranch and refNo are added to one ByKey, so a row must match the pair. The key
		// number is left as the ByKey default.
		key.addKey("refNo", refno);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		    // The result list is keyed on the same two columns used in the search.
		    result.addKey(new String[] {"tlbranch","refNo"});
			return (result);
	}	
	
	/**
	 * <b>Method Name:</b>selectByKey1<br>
	 *
	 * @param tlbranch
	 * @param printdata
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByKey1(String tlbranch,String printdata)
	throws Exception {
		// Every call prints the branch and date arguments to standard output before the lookup
		// runs.
		System.out.println(tlbranch+" "+printdata);
		ByKey key = new ByKey();
		key.addKey("tlbranch", tlbranch);
		key.addKey("printDate", printdata);
		// Key number 1 accompanies the tlbranch/printDate pair, while selectByKey0 leaves the
		// number unset. The parameter printdata fills the printDate column.
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		    result.addKey(new String[] {"tlbranch","printDate"});
			return (result);
	}	
}
