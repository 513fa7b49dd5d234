/*
 * Reads rows of table sumaverage in schema mortgage for one type value, using a one-field ByKey, a
 * Where and a single SelectorOneTable select.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSumaverageMortgage {
	private final String TABLE = "sumaverage";
	private final String SCHEMA = "mortgage";
	
	public SelectSumaverageMortgage() {
		super();
	}
	
	/**
	 * search by type
	 */
	public XTempList selectByType(String type) throws Exception {
		ByKey k = new ByKey();
		k.addKey("type",type);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		// The XTempList goes back without addKey and without a key number set on the ByKey.
		XTempList out = sel.select();
		return out;
	}
}
