package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Each method builds a single-table select on sales.person from a key object and returns the rows
 * as an XTempList; the table and schema are passed as literals, so the TABLE and SCHEMA fields are
 * not what the query reads.
 */
public class SelectPersonSales {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "person";
	private final String SCHEMA = "sales";

	/**
	 * SelectPersonSales constructor.
	 */
	public SelectPersonSales() {
		super();
	}
	/**
	 * select rows from table sales.person.
	 * @param personID java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPersonID(String personID) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("personID",personID);
		k1.setKeyNumber(1);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("person","sales",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"personID"});
		return out;
	}
	/**
	 * select rows from table sales.person.
	 * @param branchCode java.lang.String
	 * @param depositNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByBranchCodeDepositNo(String branchCode, String depositNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("branchCode",branchCode);
		k1.addKey("depositNo",depositNo);
		k1.setKeyNumber(2);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("person","sales",w);
		XTempList out = sel.select();
		// Only branchCode is registered as the list key even though both branchCode and depositNo
		// filter the rows.
		out.addKey(new String[]{"branchCode"});
		return out;
	}
	/**
	 * select rows from table sales.person.
	 * @param citizenID java.lang.String
	 * @return XTempList
	 */
	public XTempList selectBycitizenID(String citizenID) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("citizenID",citizenID);
		// Key number 3 goes with citizenID here, while personID uses 1 and the branch/deposit pair
		// uses 2.
		k1.setKeyNumber(3);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("person","sales",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"citizenID"});
		return out;
	}
}
