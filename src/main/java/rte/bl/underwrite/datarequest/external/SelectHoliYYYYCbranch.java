/*
 * Reads a cbranch table named "holi" plus a caller-supplied YYYY string, filtering on a fixed zone
 * value and the given month.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHoliYYYYCbranch {
		
	private final String TABLE = "holi";
	private final String SCHEMA = "cbranch";

	public SelectHoliYYYYCbranch() {
	}

	public XTempList selectByMM(String YYYY,String MM) throws Exception {
		 //MM: Key

		ByKey k1 = new ByKey();
		// The zone column is always set to the literal "H" rather than taken from a parameter. The
		// same ByKey is later passed as both Where arguments.
		k1.addKey("zone", "H");
		k1.addKey("monthOfYear", MM);
		Where wh = new Where(k1,k1);

		SelectorOneTable s = new SelectorOneTable( TABLE+YYYY,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		return out;
	}
	
}//end of class
