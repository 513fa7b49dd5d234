/*
 * Returns the rows of the punwanswer table in the adc schema that belong to one case number. A
 * single chained expression builds the ByKey, Where and SelectorOneTable and runs select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPunwanswerAdc.java<br>
  */

public class SelectPunwanswerAdc {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "punwanswer";
	private final String SCHEMA = "adc";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	public XTempList selectByCaseNo(String caseNo)
	throws Exception {
		 // The selector is built and used in one expression, so no reference to it remains after
		 // the XTempList is returned.
		 return new SelectorOneTable(TABLE,SCHEMA, new Where(new ByKey
		    ("caseNo",caseNo))).select(); 
	}
}
