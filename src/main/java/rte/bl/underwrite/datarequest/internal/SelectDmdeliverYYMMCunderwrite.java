/*
 * Queries monthly dmdeliver tables in the cunderwrite schema. Every method takes a yymm string and
 * appends it to the base name to pick the table. Lookups go by application number (with or without
 * type and seqNo), by posDocument, by rdNo, or between two sendDate values. Each method builds
 * ByKey values, wraps them in a Where and runs a SelectorOneTable. All but selectByKey0 then call
 * addKey on the result list with field names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmdeliverYYMMCunderwrite {
	private final String TABLE = "dmdeliver";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByKey0(
			String yymm,
			String applicationNo,
			String type,
			String seqNo
	)throws Exception{
		ByKey k0 = new ByKey();
		k0.addKey("applicationNo", applicationNo);
		k0.addKey("type", type);
		k0.addKey("seqNo", seqNo);
		// All three key fields go with key number 0, the same number both selectByApplicationNo
		// overloads use with fewer fields.
		k0.setKeyNumber(0);
		Where wh = new Where(k0);
		// The table name is a plain concatenation, so yymm "0707" queries dmdeliver0707. yymm is
		// not checked here and reaches SelectorOneTable as part of the name.
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm, SCHEMA, wh);
		XTempList out = s.select();
		return  out;
		
	}
	
	public XTempList selectByApplicationNo(
			String yymm, 
			String applicationNo,
			String type
	)throws Exception{
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);
		k.addKey("type", type);
		k.setKeyNumber(0);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm, SCHEMA, wh);
		XTempList out = s.select();
		// Registers applicationNo, type and seqNo on the result even though only the first two are
		// searched on. The two-argument overload below registers the same three names.
		out.addKey(new String[]{
				"applicationNo",
				"type",
				"seqNo" });
		
		return out;
	}
	
	public XTempList selectByApplicationNo(
			String yymm, 
			String applicationNo
	)throws Exception{
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);
		k.setKeyNumber(0);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[]{
				"applicationNo",
				"type",
				"seqNo" });
		
		return out;
	}
	
	public XTempList selectByPosDocument(
			String yymm, 
			String posDocument
	)throws Exception{
		ByKey k = new ByKey();
		k.addKey("posDocument", posDocument);
		// posDocument goes with key number 3 and rdNo below with key number 4, each as the only
		// field in its ByKey.
		k.setKeyNumber(3);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[]{"posDocument"});
		return out;
	}
	
	public XTempList selectByRdNo(
			String yymm, 
			String rdNo
	)throws Exception{
		ByKey k = new ByKey();
		k.addKey("rdNo", rdNo);
		k.setKeyNumber(4);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[]{"rdNo"});
		return out;
	}
	
	public XTempList selectBetweenSendDate(
			String yymm,
			String sSendDate,
			String eSendDate
	)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("sendDate", sSendDate);
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("sendDate", eSendDate);
		k2.setKeyNumber(1);
		// Both ByKeys use sendDate on key number 1. The start value is passed first and the end
		// value second, in the order the Where constructor receives them.
		Where wh = new Where(k1, k2);
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,  wh);
		XTempList out = s.select();
		out.addKey(new String[]{"rdNo"});
		return out;
	}
	
}
