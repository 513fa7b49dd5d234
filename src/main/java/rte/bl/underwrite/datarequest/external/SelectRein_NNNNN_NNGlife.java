package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * The physical table name is built at call time as rein_<nnnnn>_<nn>; for example, nnnnn "12345"
 * and nn "01" give rein_12345_01 in schema glife.
 */
public class SelectRein_NNNNN_NNGlife {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "rein";
	private final String SCHEMA = "glife";

	/**
	 * SelectRein_NNNNN_NNGlife constructor.
	 */
	public SelectRein_NNNNN_NNGlife() {
		super();
	}
	/**
	 * select rows from table glife.rein_nnnnn_nn.
	 * @param nnnnn java.lang.String
	 * @param nn java.lang.String
	 * @return XTempList
	 */
	public XTempList selectAll(String nnnnn,String nn) throws Exception {
		ByKey k1 = new ByKey();
		Where w = new Where(k1);
		// Both arguments are concatenated into the table name unchecked, so any value passed in
		// becomes part of the name.
		SelectorOneTable sel = new SelectorOneTable(TABLE+"_"+nnnnn+"_"+nn,"glife",w);
		XTempList out = sel.select();
		// Rows are keyed by groupno, personid and person_type even when no filter is applied.
		out.addKey(new String[]{"groupno","personid","person_type"});
		return out;
	}
	/**
	 * select rows from table glife.rein_nnnnn_nn.
	 * @param nnnnn java.lang.String
	 * @param nn java.lang.String
	 * @param groupno java.lang.String
	 * @param personid java.lang.String
	 * @param person_type java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPerson_type(String nnnnn,String nn,String groupno, String personid, String person_type) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("groupno",groupno);
		k1.addKey("personid",personid);
		k1.addKey("person_type",person_type);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+"_"+nnnnn+"_"+nn,"glife",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"groupno","personid","person_type"});
		return out;
	}
}
