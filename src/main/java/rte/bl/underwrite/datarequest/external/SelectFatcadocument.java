/*
 * Looks up the amlo fatcadocument table by referenceNo, setting no key number and adding no index.
 * SCHEMA is declared before TABLE, but both are still passed in table-then-schema order.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFatcadocument {
	private final String SCHEMA = "amlo";
	private final String TABLE = "fatcadocument";
	
	public XTempList selectByReferenceNo (String referenceNo) 
		throws Exception {

		ByKey key01 = new ByKey();
		key01.addKey("referenceNo", referenceNo);					  
		Where wh01 = new Where(key01);
		SelectorOneTable sel01 =
				new SelectorOneTable(TABLE, SCHEMA, wh01);
		XTempList out01 = sel01.select();
				
		return out01;
	}
}
