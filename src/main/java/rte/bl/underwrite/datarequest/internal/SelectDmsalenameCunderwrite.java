/*
 * Reads the dmsalename table in the cunderwrite schema. Exact lookups use one ByKey with a key
 * number per column: 0 for agent, 1 for channelCode, 2 for lastName and 4 for idNo, and the
 * first-name range uses 3. Range reads pass a low and a high ByKey to Where, built either from
 * fixed agent bounds or by appending a character to the caller's value. Most results are keyed on
 * the searched column, but the two name ranges and the exact agent lookup return the list without
 * an added key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmsalename
//===============================================
public class SelectDmsalenameCunderwrite
{
	private final String TABLE;
	private final String SCHEMA;

	public SelectDmsalenameCunderwrite()
	{
		TABLE = "dmsalename";
		SCHEMA = "cunderwrite";
	}

	public XTempList selectAll() throws Exception
	{
		ByKey k1 = new ByKey();
		// The bounds "00000000" and "99999999" span every agent code written as eight digits.
		k1.addKey("agent", "00000000");
		ByKey k2 = new ByKey();
		k2.addKey("agent", "99999999");
		Where wh = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable("dmsalename", "cunderwrite", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "agent" });
		return out;
	}

	public XTempList selectByChannelCode(String channelCode) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("channelCode", channelCode);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("dmsalename", "cunderwrite", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "channelCode" });
		return out;
	}

	public XTempList selectByLastName(String lastName) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("lastName", lastName);
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("dmsalename", "cunderwrite", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "lastName" });
		return out;
	}

	public XTempList selectByIdNo(String idNo) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("idNo", idNo);
		k1.setKeyNumber(4);
		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("dmsalename", "cunderwrite", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "idNo" });
		return out;
	}

	public XTempList selectEqualGreatByFirstName(String firstName) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("firstName", firstName);
		k1.setKeyNumber(3);
		ByKey k2 = new ByKey();
		k2.addKey("firstName", (new StringBuilder(String.valueOf(firstName))).append("\u0E2E").toString());
		k2.setKeyNumber(3);
		Where wh = new Where(k1, k2);
		return new SelectorOneTable("dmsalename", "cunderwrite", wh).select();
	}

	public XTempList selectEqualGreatByLastName(String lastName) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("lastName", lastName);
		k1.setKeyNumber(2);
		ByKey k2 = new ByKey();
		// Same bound pattern as the first-name range, applied to lastName on key number 2.
		k2.addKey("lastName", (new StringBuilder(String.valueOf(lastName))).append("\u0E2E").toString());
		k2.setKeyNumber(2);
		Where wh = new Where(k1, k2);
		return new SelectorOneTable("dmsalename", "cunderwrite", wh).select();
	}

	public XTempList selectByAgent(String agent) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("agent", agent);
		k1.setKeyNumber(0);
		Where wh = new Where(k1);
		return new SelectorOneTable("dmsalename", "cunderwrite", wh).select();
	}

	public XTempList selectStartWithAgent(String agent) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("agent", (new StringBuilder(String.valueOf(agent))).append('\0').toString());
		ByKey k2 = new ByKey();
		k2.addKey("agent", (new StringBuilder(String.valueOf(agent))).append('\uFFFF').toString());
		Where wh = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable("dmsalename", "cunderwrite", wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "agent" });
		return out;
	}
}
