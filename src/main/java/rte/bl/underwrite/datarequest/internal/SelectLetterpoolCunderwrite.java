package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLetterpoolCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง letterpool ที่อยู่ใน database cunderwrite
 */

public class SelectLetterpoolCunderwrite {
	private final String TABLE = "letterpool";
	private final String SCHEMA = "cunderwrite";
	public SelectLetterpoolCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาเรียงตาม forAr
	 * Arguments input
	 *		forAr : ค้นหาตามข้อความ
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง letterpool
	 * @throws Exception
	 */
	public XTempList selectByForAr(String 	forAr ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("forAr"	, forAr);
		// Key number 3 is the index led by forAr.
		k1.setKeyNumber(3);
		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"forAr"});
		return out;
	}

	/** 
	 * Description
	 * 		ค้นหาเรียงตาม yyyy , letterNo
	 * Arguments input
	 *		yyyy : ค้นหาตาม
	 *		letterNo : เลข
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง letterpool
	 * @throws Exception
	 */
	public XTempList selectByYYYYAndLetterNo(String 	yyyy,String 	letterNo ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("yyyy"		, yyyy);
		k1.addKey("letterNo"	, letterNo);
		// k1 and k2 give a range within one year, from letterNo up to "999999"; for example 2549
		// from 000001 to 999999.
		ByKey k2 = new ByKey();
		k2.addKey("yyyy"		, yyyy);
		// The upper bound closes the range at the last letter number of the year.
		k2.addKey("letterNo"	, "999999");
		Where wh = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		// The result is ordered by forAr, not by letterNo.
		out.addKey(new String[]{"forAr"});
		return out;
	}
	/** 
	 * Description
	 * 		ค้นหาเรียงตาม printStatus , letterNo
	 * Arguments input
	 *		printStatus : ค้นหาตาม printStatus
	 *		letterNo : เลข
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง letterpool
	 * @throws Exception
	 */
	public XTempList selectByPrintStatusAndLetterNo(String 	printStatus,String 	letterNo ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("printStatus"	, printStatus);
		k1.addKey("letterNo"	, letterNo);
		k1.setKeyNumber(2);
		// k2 closes the range at letterNo "999999" for the same printStatus, so every letter from
		// letterNo up to that status's end is returned.
		ByKey k2 = new ByKey();
		k2.addKey("printStatus"	, printStatus);
		k2.addKey("letterNo"	, "999999");
		// Both bounds must use key number 2, or they would be read against different indexes.
		k2.setKeyNumber(2);
		Where wh = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		// Ordered by printStatus only; within one status the order of letterNo is not set here.
		out.addKey(new String[]{"printStatus"});
		return out;
	}

	/** 
	 * Description
	 * 		ค้นหาตาม referenceNo
	 * Arguments input
	 *		referenceNo : ค้นหาตาม referenceNo
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง letterpool
	 * @throws Exception
	 */
	public XTempList selectByReferenceNo(String 	referenceNo ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("referenceNo"	, referenceNo);
		// Key number 1 is the index led by referenceNo.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"referenceNo"});
		return out;
	}

    /**
     * Manual check that prints the count and the yyyy and letterNo of each row for year 2549 from
     * 000001; any exception is swallowed and nothing is printed.
     */
    public static void main(String[] args) {
    	try {
			SelectLetterpoolCunderwrite pool = new SelectLetterpoolCunderwrite();
			XTempList tmp = pool.selectByYYYYAndLetterNo("2549", "000001");
			System.out.println(tmp.recordSize());
			// first() and next() return false when no record remains, so an empty result prints
			// only its size.
			for(boolean ok = tmp.first(); ok; ok = tmp.next()){
				System.out.println(tmp.get("yyyy")+" "+tmp.get("letterNo"));
			}
		} catch (Exception e) {
		}
    }


}
