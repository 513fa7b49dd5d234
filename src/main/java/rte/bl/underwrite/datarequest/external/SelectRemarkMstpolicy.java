package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads mstpolicy.remark rows by policy, by policy and department, by the full key or by a
 * sequence range.
 */
public class SelectRemarkMstpolicy {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "remark";
	private final String SCHEMA = "mstpolicy";

	/**
	 * SelectRemarkMstpolicy constructor.
	 */
	public SelectRemarkMstpolicy() {
		super();
	}
	/**
	 * select rows from table mstpolicy.remark.
	 * @param policyNo java.lang.String
	 * @param department java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByDepartment(String policyNo, String department) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.addKey("department",department);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("remark","mstpolicy",w);
		XTempList out = sel.select();
		// Only this department lookup keys the returned list; the other remark lookups return it
		// without a key.
		out.addKey(new String[]{"policyNo","department"});
		return out;
	}
	/**
	 * select rows from table mstpolicy.remark.
	 * @param policyNo java.lang.String
	 * @param department java.lang.String
	 * @param sequence java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyNo, String department, String sequence) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.addKey("department",department);
		k1.addKey("sequence",sequence);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("remark","mstpolicy",w);
		XTempList out = sel.select();
		return out;
	}
	/**
	 * select rows from table mstpolicy.remark.
	 * @param policyNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("remark","mstpolicy",w);
		XTempList out = sel.select();
		return out;
	}
	/**
	 * select rows from table mstpolicy.remark.
	 * @param policyNo java.lang.String
	 * @param department java.lang.String
	 * @param startSequence java.lang.String
	 * @param endSequence java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByDepartmentBetweenSequence(String policyNo, String department, String startSequence, String endSequence) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.addKey("department",department);
		// k1 holds the starting sequence and k2 the ending one; policyNo and department are
		// repeated in both bounds so the range covers only sequence.
		k1.addKey("sequence",startSequence);
		ByKey k2 = new ByKey();
		k2.addKey("policyNo",policyNo);
		k2.addKey("department",department);
		k2.addKey("sequence",endSequence);
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable("remark","mstpolicy",w);
		XTempList out = sel.select();
		return out;
	}
}
