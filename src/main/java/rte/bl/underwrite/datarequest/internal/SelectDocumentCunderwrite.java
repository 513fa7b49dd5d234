/*
 * Reads the document table in schema cunderwrite by borrowNo under key number 2, by employeeID
 * under key number 1, or by documentNo with no key number set, either for one value or for a start
 * and end pair. Table and schema are literals in each method, and only the documentNo pair lookup
 * sets a key column, documentNo, on its result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDocumentCunderwrite {

	public XTempList selectAllDocumentByBorrowNo() throws Exception {
		// Uses the fixed borrowNo "00000000" as its only key value, so no argument is needed.
		ByKey k1 = new ByKey("borrowNo", "00000000");
		k1.setKeyNumber(2);

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable("document", "cunderwrite", wh);
		XTempList out = s.select();

		return out;
	}

	public XTempList selectDocumentByBorrowNo(String startBorrow, String endBorrow) throws Exception {
		ByKey k1 = new ByKey("borrowNo", startBorrow);
		k1.setKeyNumber(2);

		ByKey k2 = new ByKey("borrowNo", endBorrow);
		k2.setKeyNumber(2);

		// Both borrowNo keys carry key number 2, the same as the single-value borrowNo lookup.
		Where wh = new Where(k1, k2);
		SelectorOneTable s = new SelectorOneTable("document", "cunderwrite", wh);
		XTempList out = s.select();

		return out;
	}

	public XTempList selectDocumentByEmployeeID(String empID) throws Exception {
		ByKey k1 = new ByKey("employeeID", empID);
		k1.setKeyNumber(1);

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable("document", "cunderwrite", wh);
		XTempList out = s.select();

		return out;
	}

	public XTempList selectDocumentByDocumentNo(String documentNo) throws Exception {
		ByKey k1 = new ByKey("documentNo", documentNo);

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable("document", "cunderwrite", wh);
		XTempList out = s.select();

		return out;
	}

	public XTempList selectDocumentBetweenDocumentNo(String sDocumentNo, String eDocumentNo)
		throws Exception {
		ByKey k1 = new ByKey("documentNo", sDocumentNo);

		ByKey k2 = new ByKey("documentNo", eDocumentNo);

		Where wh = new Where(k1, k2);
		SelectorOneTable s = new SelectorOneTable("document", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "documentNo" });
		return out;
	}

}
