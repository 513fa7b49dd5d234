/*
 * Searches the section table in the cimb schema in one of two ways. The first is by exact section
 * code on the default key. The second is by a name prefix on key number 1, using a Where built
 * from a lower and an upper ByKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSectionCimb {
	private final String TABLE = "section";
	private final String SCHEMA = "cimb";
	
	public XTempList selectBySectionCode(String sectionCode)  throws Exception {
		//ค้นหาด้วยคีย์หลัก
		ByKey key = new ByKey();//Object สำหรับระบุความสัมพันธ์ระหว่างข้อมูลที่จะค้นหา
		key.addKey("sectionCode"	,	sectionCode);
		
		return new SelectorOneTable(TABLE, SCHEMA,
				new Where(key)).select();
	  } // selectBySectionCode
	

	// range search: every sectionName starting with the given prefix
	public XTempList selectStartWithSectionName(String sectionName)  throws Exception {
        ByKey wk1 = new ByKey();												
        wk1.addKey("sectionName", sectionName);
        // Both bounds use key number 1, so they apply to the same key.
        wk1.setKeyNumber(1);				
        ByKey wk2 = new ByKey();																	
        wk2.addKey("sectionName", sectionName + '\uffff');		
        wk2.setKeyNumber(1);				
        Where wh = new Where(wk1, wk2);				
		
		return new SelectorOneTable(TABLE, SCHEMA,
				wh).select();

	  } // selectStartWithSectionName

	
}
