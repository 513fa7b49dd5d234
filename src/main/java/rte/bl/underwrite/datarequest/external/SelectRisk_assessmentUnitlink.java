/*
 * Looks up unitlink.risk_assessment rows for one referenceID and assessmentDate pair. Both values
 * go into one ByKey, a Where hands it to SelectorOneTable, and the returned list is tagged with
 * the same two column names.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRisk_assessmentUnitlink {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "risk_assessment";
	private final String SCHEMA = "unitlink";

	/**
	 * SelectRisk_assessmentUnitlink constructor.
	 */
	public SelectRisk_assessmentUnitlink() {
		super();
	}
	/**
	 * select rows from table unitlink.risk_assessment.
	 * @param referenceID java.lang.String
	 * @param assessmentDate java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByReferenceID(String referenceID, String assessmentDate) throws Exception {
		ByKey k1 = new ByKey();
		// Columns are added as referenceID and then assessmentDate, the same order later given to
		// addKey on the result.
		k1.addKey("referenceID",referenceID);
		k1.addKey("assessmentDate",assessmentDate);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("risk_assessment","unitlink",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"referenceID","assessmentDate"});
		return out;
	}
}
