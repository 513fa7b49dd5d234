/*
 * Reads amlo.riskrateperson rows for one idNo. A single-column ByKey goes into a Where,
 * SelectorOneTable runs it, and the list is tagged with idNo as its key column.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRiskratepersonAmlo {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "riskrateperson";
	private final String SCHEMA = "amlo";

	/**
	 * SelectRiskratepersonAmlo constructor.
	 */
	public SelectRiskratepersonAmlo() {
		super();
	}
	/**
	 * select rows from table amlo.riskrateperson.
	 * @param idNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("idNo",idNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable("riskrateperson", "amlo", wh);
		XTempList out = s.select();
		// The list is keyed on idNo, the same column it was searched on.
		out.addKey(new String[]{"idNo"});
		return out;
	}
}
