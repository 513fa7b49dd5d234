/*
 * Reads table movie_channel in schema cunderwrite with key number 0 set, either with no key fields
 * or with channelID as the only field.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMovie_channelCunderwrite {

	private final String TABLE = "movie_channel";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAllByKey0() throws Exception {

		ByKey wk = new ByKey();

		// Only the key number is set here; no field value is added, unlike selectByChannelID.
		wk.setKeyNumber(0);

		Where where = new Where(wk);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);

		XTempList out = sel.select();

		return out;
	}

	public XTempList selectByChannelID(String channelID) throws Exception {

		ByKey key0 = new ByKey();

		key0.addKey("channelID", channelID);

		key0.setKeyNumber(0);

		Where w = new Where(key0);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

		XTempList out = sel.select();
		
		return out;
	}

}
