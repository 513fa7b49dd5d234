/*
 * Static lookups on table dmtransferbanknewcase in schema cunderwrite: one matches channelCode
 * with both reference numbers, the other matches channelCode with payDate under key number 1, and
 * neither sets key columns on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtransferbanknewcaseCunderwrite {

	/**
	 * Called without an instance; the three values go into one ByKey in the order channelCode,
	 * referenceNo1, referenceNo2.
	 */
	public static XTempList selectByReference(
		String channelCode,
		String referenceNo1,
		String referenceNo2)
		throws Exception {

		ByKey key = new ByKey();
		key.addKey("channelCode", channelCode);
		key.addKey("referenceNo1", referenceNo1);
		key.addKey("referenceNo2", referenceNo2);

		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("dmtransferbanknewcase", "cunderwrite", w);
		XTempList out = sel.select();

		return out;
	}

	public static XTempList selectByPayDate(String channelCode, String payDate) throws Exception {
		ByKey key = new ByKey();
		key.addKey("channelCode", channelCode);
		key.addKey("payDate", payDate);
		// Key number 1 is set here but not in selectByReference, which leaves it unset.
		key.setKeyNumber(1);

		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("dmtransferbanknewcase", "cunderwrite", w);
		XTempList out = sel.select();

		return out;
	}

}
