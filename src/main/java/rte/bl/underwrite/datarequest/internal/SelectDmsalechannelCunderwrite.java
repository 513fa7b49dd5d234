/*
 * Reads the dmsalechannel table in the cunderwrite schema, either across a fixed channelCode range
 * or for one channelCode on key number 0, and keys each result on channelCode.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmsalechannelCunderwrite
{
	private final String TABLE;
	private final String SCHEMA;

	public SelectDmsalechannelCunderwrite()
	{
		TABLE = "dmsalechannel";
		SCHEMA = "cunderwrite";
	}

	public XTempList selectAll() throws Exception
	{
		ByKey k1 = new ByKey();
		// The bounds "000" and "999" cover every channelCode written as three digits.
		k1.addKey("channelCode", "000");
		ByKey k2 = new ByKey();
		k2.addKey("channelCode", "999");
		Where wh = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable("dmsalechannel", "cunderwrite", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "channelCode" });
		return out;
	}

	public XTempList selectByChannelCode(String channelCode) throws Exception
	{
		ByKey k0 = new ByKey();
		k0.addKey("channelCode", channelCode);
		// Key number 0 is set explicitly here, while selectAll leaves it unset.
		k0.setKeyNumber(0);
		Where wh = new Where(k0);
		SelectorOneTable sel = new SelectorOneTable("dmsalechannel", "cunderwrite", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "channelCode" });
		return out;
	}
}
