/*
 * Reads rows of the rescan table in the cunderwrite schema through SelectorOneTable. Both methods
 * build a ByKey that holds no key values, wrap it in a Where and run select once. They differ only
 * in that the second method sets key number 1.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRescanCunderwrite{
	private final String TABLE = "rescan";
	private final String SCHEMA ="cunderwrite";

	public SelectRescanCunderwrite(){
	}
	/**
	 * The ByKey is left empty, so no region value narrows the search. The method also prints the
	 * record count to standard output before returning.
	 */
	public XTempList selectByRegionCode()throws Exception{//ค้นหาในตาราง RESCAN ด้วยคีย์หลัก
		ByKey k1 = new ByKey();//Object สำหรับระบุความสัมพันธ์ระหว่างข้อมูลที่จะค้นหา
		Where w = new Where(k1);//Object Where ระบุความสัมพันธ์ระหว่าง Key
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w); //Object Search 1 ตาราง
		XTempList out = sel.select();//สั่งการค้นหาข้อมูล
		System.out.println("size() : " + out.recordSize());
		return out; 
	}		
	public XTempList selectByStatus()throws Exception{	//ค้นหาในตาราง RESCAN ด้วยคีย์รองที่ 1
		ByKey k1 = new ByKey();
		// Key number 1 is chosen, but no key value is added to it.
		k1.setKeyNumber(1);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}	
} // END Class SelectRescanCunderwrite
