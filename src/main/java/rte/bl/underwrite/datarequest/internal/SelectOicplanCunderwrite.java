package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOicplanCunderwrite {

	private final String TABLE = "oicplan";
	private final String SCHEMA = "cunderwrite";

	public SelectOicplanCunderwrite() {
	}
	
	public XTempList selectAll() throws Exception {
		// range over the whole seasonCode key, lowest to highest character
		ByKey k1 = new ByKey();
		k1.addKey("seasonCode", "\u0000");
		
		ByKey k2 = new ByKey();
		k2.addKey("seasonCode", "\uffff");
		
		Where wh = new Where(k1, k2);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[]{"seasonCode", "startDate", "planCode"});
		out.addKey(new String[]{"startDate"});
		out.addKey(new String[]{"premium", "startDate"});
		out.addKey(new String[]{"planCode", "startDate"});
		
		return out;
	}

	public XTempList selectByPremium(String premium) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("premium", premium);
		k1.setKeyNumber(2);

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();

		return out;
	}
	
	public XTempList selectByPlanCode(String planCode) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("planCode", planCode);
		k1.setKeyNumber(3);

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[]{"planCode", "startDate"});

		return out;
	}
}
