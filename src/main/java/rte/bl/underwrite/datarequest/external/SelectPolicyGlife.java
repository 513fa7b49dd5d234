package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads glife.policy rows by polno, naming the table and schema directly in the selector.
 */
public class SelectPolicyGlife {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "policy";
	private final String SCHEMA = "glife";

	/**
	 * SelectPolicyGlife constructor.
	 */
	public SelectPolicyGlife() {
		super();
	}
	/**
	 * select rows from table glife.policy.
	 * @param polno java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolno(String polno) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("polno",polno);
		// No key number is set here, unlike the key lookups in some sibling classes.
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("policy","glife",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"polno"});
		return out;
	}
}
