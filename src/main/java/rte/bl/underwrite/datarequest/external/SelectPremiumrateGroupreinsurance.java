package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads groupreinsurance.premiumrate rows, all of them or filtered by polno and an optional start
 * policy year.
 */
public class SelectPremiumrateGroupreinsurance {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "premiumrate";
	private final String SCHEMA = "groupreinsurance";

	/**
	 * SelectPremiumrateGroupreinsurance constructor.
	 */
	public SelectPremiumrateGroupreinsurance() {
		super();
	}
	/**
	 * select rows from table groupreinsurance.premiumrate.
	 * 
	 * @return XTempList
	 */
	public XTempList selectAll() throws Exception {
		ByKey k1 = new ByKey();
		ByKey k2 = new ByKey();
		// Two empty keys build a Where with both a start and an end bound and no columns in
		// either.
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable("premiumrate","groupreinsurance",w);
		XTempList out = sel.select();
		return out;
	}
	/**
	 * select rows from table groupreinsurance.premiumrate.
	 * @param polno java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolno(String polno) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("polno",polno);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("premiumrate","groupreinsurance",w);
		XTempList out = sel.select();
		return out;
	}
	/**
	 * select rows from table groupreinsurance.premiumrate.
	 * @param polno java.lang.String
	 * @param startPolYear java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolyear(String polno, String startPolYear) throws Exception {
		ByKey k1 = new ByKey();
		// polno must come before startPolYear, matching the order of the filter columns.
		k1.addKey("polno",polno);
		k1.addKey("startPolYear",startPolYear);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("premiumrate","groupreinsurance",w);
		XTempList out = sel.select();
		return out;
	}
}
