/*
 * Queries a month table named by appending yymm to dmtsrstruct, in schema cunderwrite, with the
 * same three filters and key columns as the dmtsrstruct lookups. yymm is joined to the table name
 * as given, so the caller chooses which table is read, and no column filter uses it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtsrstructYYMMCunderwrite {

	private final String TABLE = "dmtsrstruct";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByOpCode(String yymm, String channelCode, String opCode)
		throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("channelCode", channelCode);
		k1.addKey("opCode", opCode);
		k1.setKeyNumber(1);

		Where wh = new Where(k1);

		// The table name is TABLE followed directly by yymm with no separator, so a four-character
		// yymm gives a name four characters longer than dmtsrstruct.
		SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "channelCode", "opCode", "positionCode" });

		return out;
	}

	public XTempList selectByPositionCode(
		String yymm,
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

		SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "channelCode", "opCode", "positionCode" });

		return out;
	}

	public XTempList selectByParentAgentCode(String yymm, String parentAgentCode)
		throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("parentAgentCode", parentAgentCode);
		k1.setKeyNumber(2);

		Where wh = new Where(k1);

		SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "parentAgentCode" });

		return out;
	}

}
