/*
 * Returns the rows of the punwcaserider table in the adc schema for one case number. It builds a
 * caseNo ByKey, Where and SelectorOneTable in one chained call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPunwcaseriderAdc.java<br>
  */

public class SelectPunwcaseriderAdc {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "punwcaserider";
	private final String SCHEMA = "adc";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	public XTempList selectByCaseNo(String caseNo)
			throws Exception {
		 // No key number is set, so the ByKey keeps its constructor's number. Exceptions from
		 // select propagate to the caller.
		 return new SelectorOneTable(TABLE,SCHEMA, new Where(new ByKey
	    ("caseNo",caseNo))).select(); 
	}
}
