/*
 * Queries the rider table in the cimb schema by customer ID alone, or by customer ID together with
 * rider type. Both methods build a ByKey on the default key and wrap it in a Where. They return
 * what SelectorOneTable.select gives, with no further changes.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRiderCimb {
	private final String TABLE = "rider";
	private final String SCHEMA = "cimb";
	
	  public XTempList selectByCustomerID(String customerID)  throws Exception {
		//ค้นหาด้วยคีย์หลัก
		ByKey k1 = new ByKey();//Object สำหรับระบุความสัมพันธ์ระหว่างข้อมูลที่จะค้นหา
		k1.addKey("customerID", customerID);
		// The selector starts as null and is assigned on the next line, so sel is never null when
		// select is called.
		SelectorOneTable sel = null;
		sel = new SelectorOneTable(TABLE, SCHEMA, new Where(k1));//Object Search 1 ตาราง
		XTempList out = sel.select();//สั่งการค้นหาข้อมูล		
		return out;
	  } // selectByCustomerID
	
	  public XTempList selectByRiderType(String customerID,String riderType)  throws Exception {
	      
	      ByKey key = new ByKey();
	      key.addKey("customerID",customerID);
	      key.addKey("riderType", riderType);

	      // Builds the selector and runs select in one expression; no addKey is applied to the
	      // result.
	      return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	 }
	  
	  
}
