package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads mstpolicy.returnletter rows by recordDate using key number 1, or by policyNo using key number 0.
 */
public class SelectReturnletterMstpolicy {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "returnletter";
	private final String SCHEMA = "mstpolicy";

	/**
	 * SelectReturnletterMstpolicy constructor.
	 */
	public SelectReturnletterMstpolicy() {
		super();
	}
	/**
	 * select rows from table mstpolicy.returnletter.
	 * @param recordDate java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByRecordDate(String recordDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("recordDate",recordDate);
		k1.setKeyNumber(1);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("returnletter","mstpolicy",w);
		XTempList out = sel.select();
		return out;
	}
	/**
	 * select rows from table mstpolicy.returnletter.
	 * @param policyNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.setKeyNumber(0);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("returnletter","mstpolicy",w);
		XTempList out = sel.select();
		return out;
	}
}
