/*
 * Reads unitlink.risk_profile rows for the given referenceID through a one-column ByKey, a Where
 * and SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRisk_profileUnitlink {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "risk_profile";
	private final String SCHEMA = "unitlink";

	/**
	 * SelectRisk_profileUnitlink constructor.
	 */
	public SelectRisk_profileUnitlink() {
		super();
	}
	/**
	 * select rows from table unitlink.risk_profile.
	 * @param referenceID java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByReferenceID(String referenceID) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("referenceID",referenceID);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("risk_profile","unitlink",w);
		// No key number and no result key columns are set, and any Exception from select goes
		// straight to the caller.
		XTempList out = sel.select();
		return out;
	}
}
