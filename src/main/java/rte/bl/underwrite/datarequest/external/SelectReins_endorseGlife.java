package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads glife.reins_endorse rows, all of them or by endorsement number, keyed by endorsno.
 */
public class SelectReins_endorseGlife {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "reins_endorse";
	private final String SCHEMA = "glife";

	/**
	 * SelectReins_endorseGlife constructor.
	 */
	public SelectReins_endorseGlife() {
		super();
	}
	/**
	 * select rows from table glife.reins_endorse.
	 * 
	 * @return XTempList
	 */
	public XTempList selectAll() throws Exception {
		ByKey k1 = new ByKey();
		// An empty key selects the whole table.
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("reins_endorse","glife",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"endorsno"});
		return out;
	}
	/**
	 * select rows from table glife.reins_endorse.
	 * @param endorsno java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByEndorsno(String endorsno) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("endorsno",endorsno);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("reins_endorse","glife",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"endorsno"});
		return out;
	}
}
