package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads glife.printsum rows by full key, by polno, or by polno within a print date range.
 */
public class SelectPrintsumGlife {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "printsum";
	private final String SCHEMA = "glife";

	/**
	 * SelectPrintsumGlife constructor.
	 */
	public SelectPrintsumGlife() {
		super();
	}
	/**
	 * select rows from table glife.printsum.
	 * @param polno java.lang.String
	 * @param prnsumno java.lang.String
	 * @param endorsno java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByEndorsno(String polno, String prnsumno, String endorsno) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("polno",polno);
		k1.addKey("prnsumno",prnsumno);
		k1.addKey("endorsno",endorsno);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("printsum","glife",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"polno","prnsumno","endorsno"});
		return out;
	}
	/**
	 * select rows from table glife.printsum.
	 * @param polno java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolno(String polno) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("polno",polno);
		// Key number 3 is used for the polno and printdate lookups, and results are keyed by polno
		// and printdate.
		k1.setKeyNumber(3);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("printsum","glife",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"polno","printdate"});
		return out;
	}
	/**
	 * select rows from table glife.printsum.
	 * @param polno java.lang.String
	 * @param startDate java.lang.String
	 * @param endDate java.lang.String
	 * @return XTempList
	 */
	public XTempList selectBetweenPrintdate(String polno, String startDate, String endDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("polno",polno);
		// k1 carries the lower print date and k2 the upper one; both pin the same polno, so the
		// range only spans printdate.
		k1.addKey("printdate",startDate);
		k1.setKeyNumber(3);
		ByKey k2 = new ByKey();
		k2.addKey("polno",polno);
		k2.addKey("printdate",endDate);
		k2.setKeyNumber(3);
		// Passing two keys turns the Where into a between-bounds query rather than an equality
		// match.
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable("printsum","glife",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"polno","printdate"});
		return out;
	}
}
