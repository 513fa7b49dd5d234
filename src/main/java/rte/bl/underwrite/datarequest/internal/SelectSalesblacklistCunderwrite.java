/*
 * Reads salesblacklist in the cunderwrite schema by first name on key number 1, by last name on
 * key number 2, or with an empty ByKey in selectAll. Each call builds its own ByKey and Where, and
 * hands the select result back unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSalesblacklistCunderwrite {
	private final String SCHEMA = "cunderwrite";
	private final String TABLE = "salesblacklist";
	
	public SelectSalesblacklistCunderwrite() {
    }
		
	// ชื่อ
	public XTempList SelectBySaleFirstName(String saleFirstName) throws Exception {

		ByKey key = new ByKey();
		key.addKey("saleFirstName", saleFirstName);
		key.setKeyNumber(1);

		return new SelectorOneTable(TABLE, SCHEMA,
				new Where(key)).select();
	}
	
	// นามสกุล
	public XTempList SelectBySaleLastName(String saleLastName) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("saleLastName", saleLastName);
		// Key number 2 is paired with saleLastName.
		key.setKeyNumber(2);
		
		return new SelectorOneTable(TABLE, SCHEMA,
				new Where(key)).select();
	}

	public XTempList selectAll()throws Exception
	{
		ByKey k1 = new ByKey();//Object สำหรับระบุความสัมพันธ์ระหว่างข้อมูลที่จะค้นหา
		// No key values are set, so the Where carries nothing that narrows the search.
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
}
