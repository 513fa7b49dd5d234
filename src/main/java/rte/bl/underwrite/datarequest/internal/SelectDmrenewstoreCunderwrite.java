/*
 * Reads the dmrenewstore table in the cunderwrite schema, three ways by issueDate on key number 2
 * and once on key number 0 with no values. Each result is keyed on issueDate, except the key-0
 * read, which is keyed on storeID.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmrenewstoreCunderwrite
{
	private final String TABLE;
	private final String SCHEMA;

	public SelectDmrenewstoreCunderwrite()
	{
		TABLE = "dmrenewstore";
		SCHEMA = "cunderwrite";
	}

	/**
	 * Builds the same query as selectByIssueDate: issueDate on key number 2, with the result keyed
	 * on issueDate.
	 */
	public XTempList selectByKey0(String issueDate) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("issueDate", issueDate);
		key.setKeyNumber(2);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable("dmrenewstore", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "issueDate" });
		return out;
	}

	public XTempList selectByIssueDate(String issueDate) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("issueDate", issueDate);
		key.setKeyNumber(2);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable("dmrenewstore", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "issueDate" });
		return out;
	}

	/**
	 * issueDateStart and issueDateEnd go into separate ByKeys on the same key number 2 and are
	 * passed to Where as a start and end pair.
	 */
	public XTempList selectBetweenIssueDate(String issueDateStart, String issueDateEnd) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("issueDate", issueDateStart);
		key1.setKeyNumber(2);
		ByKey key2 = new ByKey();
		key2.addKey("issueDate", issueDateEnd);
		key2.setKeyNumber(2);
		Where wh = new Where(key1, key2);
		SelectorOneTable s = new SelectorOneTable("dmrenewstore", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "issueDate" });
		return out;
	}

	public XTempList selectAllBykkey0() throws Exception
	{
		ByKey key = new ByKey();
		// No column values are added; only key number 0 is chosen, and the result is keyed on
		// storeID rather than issueDate.
		key.setKeyNumber(0);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable("dmrenewstore", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "storeID" });
		return out;
	}
}
