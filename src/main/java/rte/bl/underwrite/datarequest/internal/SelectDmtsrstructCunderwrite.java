/*
 * Queries dmtsrstruct in schema cunderwrite in three ways: channelCode with opCode under key
 * number 1, the same two with positionCode also under key number 1, or parentAgentCode alone under
 * key number 2. The first two return lists keyed on channelCode, opCode and positionCode, while
 * the parentAgentCode lookup keys its list on that single column.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtsrstructCunderwrite {

	private final String TABLE = "dmtsrstruct";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByOpCode(String channelCode, String opCode) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("channelCode", channelCode);
		k1.addKey("opCode", opCode);
		k1.setKeyNumber(1);

		Where wh = new Where(k1);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "channelCode", "opCode", "positionCode" });

		return out;
	}

	/**
	 * Extends the selectByOpCode filter with positionCode; the key number and the result's key
	 * columns stay the same.
	 */
	public XTempList selectByPositionCode(
		String channelCode,
		String opCode,
		String positionCode)
		throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("channelCode", channelCode);
		k1.addKey("opCode", opCode);
		k1.addKey("positionCode", positionCode);
		k1.setKeyNumber(1);

		Where wh = new Where(k1);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "channelCode", "opCode", "positionCode" });

		return out;
	}

	public XTempList selectByParentAgentCode(String parentAgentCode) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("parentAgentCode", parentAgentCode);
		// Key number 2 differs from the 1 used by the channelCode lookups.
		k1.setKeyNumber(2);

		Where wh = new Where(k1);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "parentAgentCode" });

		return out;
	}

}
