/*
 * Reads cimb orgcomment rows for a section code, optionally narrowed to a single sequence.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrgcommentCimb {

	private final String TABLE = "orgcomment";
	private final String SCHEMA = "cimb";

	public SelectOrgcommentCimb() {
	}

	/**
	 * With sectionCode alone, every sequence under that section can match.
	 */
	public XTempList selectBySectionCode(String sectionCode) throws Exception {
		ByKey k = new ByKey();
		k.addKey("sectionCode", sectionCode);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	/**
	 * Adding sequence after sectionCode narrows the result to rows matching both. Neither method
	 * sets a key number.
	 */
	public XTempList selectBySequence(String sectionCode, String sequence) throws Exception {
		ByKey k = new ByKey();
		k.addKey("sectionCode", sectionCode);
		k.addKey("sequence", sequence);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

}
