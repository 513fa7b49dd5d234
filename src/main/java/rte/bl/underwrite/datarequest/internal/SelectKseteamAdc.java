package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectKseteamAdc.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง kseteam ที่อยู่ใน database adc
 */
public class SelectKseteamAdc {
	public final String TABLE = "kseteam";
	public final String SCHEMA = "adc";
	public SelectKseteamAdc() {}
	/* 
	 * 
	 * Description
	 * 	เป็น method สำหรับดึงข้อมูลของ team ทั้งหมด
	 * output
	 * 	XTempList เป็น record ของ team ทั้งหมด
	 * 
	 */
	public XTempList selectAll() throws Exception{
		// An empty ByKey gives a Where with no key values, so this returns every team record.
		return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey())).select();
	}
}
