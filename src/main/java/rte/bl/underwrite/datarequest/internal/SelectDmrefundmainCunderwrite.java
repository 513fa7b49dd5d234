/*
 * Reads rows of the dmrefundmain table in the cunderwrite schema, one query per public method.
 * Each method fills a ByKey with column values, wraps it in a Where, hands that to a
 * SelectorOneTable and sets refundID as the key of the returned XTempList. The referenceNo lookup
 * uses key number 1 and both case lookups use key number 3, while the refundID range leaves the
 * key number unset.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmrefundmain
//===============================================
public class SelectDmrefundmainCunderwrite
{

	public SelectDmrefundmainCunderwrite()
	{}

	public XTempList selectAllByRefundID() throws Exception
	{
		ByKey k1 = new ByKey();
		// The fixed bounds "00000000" and "99999999" are the lowest and highest eight-digit
		// strings, so the pair spans every refundID written as eight digits.
		k1.addKey("refundID", "00000000");
		ByKey k2 = new ByKey();
		k2.addKey("refundID", "99999999");
		Where w = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable("dmrefundmain", "cunderwrite", w);
		XTempList out = sel.select();
		out.addKey(new String[] { "refundID" });
		return out;
	}

	public XTempList selectByReferenceNo(String referenceNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("referenceNo", referenceNo);
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("dmrefundmain", "cunderwrite", w);
		XTempList out = sel.select();
		out.addKey(new String[] { "refundID" });
		return out;
	}

	public XTempList selectByCase(String caseType) throws Exception
	{
		ByKey key = new ByKey();
		// The column is named case, which Java reserves as a keyword, so the value arrives in the
		// parameter caseType.
		key.addKey("case", caseType);
		key.setKeyNumber(3);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("dmrefundmain", "cunderwrite", w);
		XTempList out = sel.select();
		out.addKey(new String[] { "refundID" });
		return out;
	}

	public XTempList selectByCase(String caseType, String channelCode, String payType) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("case", caseType);
		key.addKey("channelCode", channelCode);
		key.addKey("payType", payType);
		key.setKeyNumber(3);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("dmrefundmain", "cunderwrite", w);
		XTempList out = sel.select();
		out.addKey(new String[] { "refundID" });
		return out;
	}
}
