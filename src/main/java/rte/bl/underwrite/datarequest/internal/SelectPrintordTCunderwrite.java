package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintordTCunderwrite.java<br>
 * 
 */
public class SelectPrintordTCunderwrite {

	// ==========================================================================
	// DECLARE LOCAL CONSTANT
	// ==========================================================================
	private final String TABLE = "printord";
	/**
	 * This is the base name only; each call appends a caller-given type to pick the actual table,
	 * for example "printord" + "X" reads "printordX".
	 */
	private final String SCHEMA = "cunderwrite";

	// ==========================================================================
	// SELECTOR METHODS
	// ==========================================================================
	/**
	 * <b>Method Name:</b>selectAll<br>
	 * 
	 * @param type suffix appended to the table name
	 * @return
	 * @throws Exception
	 */
	public XTempList selectAll(String type) throws Exception {
		// The type is concatenated directly, so a null type gives "printordnull" and an empty type
		// reads the plain printord table.
		SelectorOneTable selector = new SelectorOneTable(this.TABLE + type,
				this.SCHEMA, new Where(new ByKey()));
		XTempList result = selector.select();
		return (result);
	}

	/**
	 * <b>Method Name:</b>selectByPolicyNo<br>
	 * 
	 * @param type suffix appended to the table name
	 * @param policyNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByPolicyNo(String type, String policyNo)
			throws Exception {
		// Rows of the typed table are filtered only by policyNo; the suffix picks the table, not a
		// column.
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE + type,
				this.SCHEMA, new Where(key));
		XTempList result = selector.select();
		return (result);
	}

}
