package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Looks up glife.reins_person_trans by all six key columns; the list key repeats the same six in
 * the same order.
 */
public class SelectReins_person_transGlife {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "reins_person_trans";
	private final String SCHEMA = "glife";

	/**
	 * SelectReins_person_transGlife constructor.
	 */
	public SelectReins_person_transGlife() {
		super();
	}
	/**
	 * select rows from table glife.reins_person_trans.
	 * @param polno java.lang.String
	 * @param polyear java.lang.String
	 * @param personid java.lang.String
	 * @param person_type java.lang.String
	 * @param seq java.lang.String
	 * @param benefit_type java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByBenefit_type(String polno, String polyear, String personid, String person_type, String seq, String benefit_type) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("polno",polno);
		k1.addKey("polyear",polyear);
		k1.addKey("personid",personid);
		k1.addKey("person_type",person_type);
		k1.addKey("seq",seq);
		// All six values are added to one key, so each of them takes part in the match.
		k1.addKey("benefit_type",benefit_type);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("reins_person_trans","glife",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"polno","polyear","personid","person_type","seq","benefit_type"});
		return out;
	}
}
