package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads receipt.premforunw rows, either all of them or those filtered by policy or by status and
 * premium type.
 */
public class SelectPremforunwReceipt {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "premforunw";
	private final String SCHEMA = "receipt";

	/**
	 * SelectPremforunwReceipt constructor.
	 */
	public SelectPremforunwReceipt() {
		super();
	}
	/**
	 * select rows from table receipt.premforunw.
	 * 
	 * @return XTempList
	 */
	public XTempList selectAll() throws Exception {
		ByKey k1 = new ByKey();
		// A ByKey with no columns added builds the Where used to fetch the whole table.
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("premforunw","receipt",w);
		XTempList out = sel.select();
		// The list key runs wider than the filter, policyType, policyNo, payPeriod and seqNo, so
		// every returned row is keyed individually.
		out.addKey(new String[]{"policyType","policyNo","payPeriod","seqNo"});
		return out;
	}
	/**
	 * select rows from table receipt.premforunw.
	 * @param policyType java.lang.String
	 * @param policyNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyType, String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyType",policyType);
		k1.addKey("policyNo",policyNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("premforunw","receipt",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyType","policyNo","payPeriod","seqNo"});
		return out;
	}
	/**
	 * select rows from table receipt.premforunw.
	 * @param currentStatus java.lang.String
	 * @param premType java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPremType(String currentStatus, String premType) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("currentStatus",currentStatus);
		k1.addKey("premType",premType);
		// Key number 1 is set only for this status and premium type lookup.
		k1.setKeyNumber(1);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("premforunw","receipt",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"currentStatus","premType"});
		return out;
	}
}
