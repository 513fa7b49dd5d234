/*
 * Reads the cbranch newcasebookdetail table by book reference or by temporary policy number. Both
 * methods run the one-table selector and register a bookReference key on the returned list, so
 * results from either path are keyed the same way.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNewcasebookdetailCbranch {

	private final String TABLE = "newcasebookdetail";
	private final String SCHEMA = "cbranch";

	public SelectNewcasebookdetailCbranch() {
	}

	/**
	 * Searches on bookReference alone and sets no key number.
	 */
	public XTempList selectBybookReference(String bookReference) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("bookReference", bookReference);

		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"bookReference"});

		return out;
	}

	public XTempList selectByTemppolicyNo(String tempPolicyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		// Tags this search with key number 1, while selectBybookReference sets none.
		key.setKeyNumber(1);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		
		out.addKey(new String[]{"bookReference"});
		
		return out;
	}

}
