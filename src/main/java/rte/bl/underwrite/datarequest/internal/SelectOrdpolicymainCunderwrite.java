/*
 * Finds cunderwrite ordpolicymain rows that match both a sequence number and a use flag.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrdpolicymainCunderwrite {

	private final String TABLE = "ordpolicymain";
	private final String SCHEMA = "cunderwrite";
	
	public SelectOrdpolicymainCunderwrite() {
	}

	/**
	 * Both values go into one key, sequenceNo first, so a row must match each of them. No key
	 * number is set, and the list is returned from the same expression that selects it.
	 */
	public XTempList selectBySequenceNoUseFlag(String sequenceNo, String useFlag) throws Exception {
		ByKey key = new ByKey();
		key.addKey("sequenceNo", sequenceNo);
		key.addKey("useFlag", useFlag);

		Where where = new Where(key);

		return new SelectorOneTable(TABLE, SCHEMA, where).select();
	}

}
