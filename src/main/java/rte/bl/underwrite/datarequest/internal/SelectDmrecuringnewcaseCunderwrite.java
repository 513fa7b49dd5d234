package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmrecuringnewcase
//===============================================
public class SelectDmrecuringnewcaseCunderwrite
{

	public SelectDmrecuringnewcaseCunderwrite()
	{}

	/**
	 * ค้นหาข้อมูลตามรหัสช่องทาง + หมายเลขอ้างอิง1 + หมายเลงอ้างอิง2<br><br>
	 * PARAMETER : <br>
	 * 0. channelCode = (String) รหัสช่องทาง <br>
	 * 1. referenceNo1 = (String) หมายเลขอ้างอิง1 <br>
	 * 2. referenceNo2 = (String) หมายเลขอ้างอิง2 <br><br>
	 * find by : <br>
	 * 0. channelCode <br>
	 * 1. referenceNo1 <br>
	 * 2. referenceNo2 <br>
	 */
	public XTempList selectByReference(String channelCode, String referenceNo1, String referenceNo2) throws Exception
	{
		// All three parts go into one key, so only rows matching channel code and both reference
		// numbers come back; no key number is set, so the selector's default index is used.
		ByKey key = new ByKey();
		key.addKey("channelCode", channelCode);
		key.addKey("referenceNo1", referenceNo1);
		key.addKey("referenceNo2", referenceNo2);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("dmrecuringnewcase", "cunderwrite", w);
		XTempList out = sel.select();
		return out;
	}

	/**
	 * ค้นหาข้อมูลตามรหัสช่องทาง + วันที่ชำระเงิน <BR><BR>
	 * PARMETER : <BR>
	 * 0. channelCode = (String) รหัสช่องทาง <BR>
	 * 1. payDate = (String) วันที่ชำระเงิน <BR><BR>
	 * FIND BY : <BR>
	 * 0. channelCode <BR>
	 * 1. payDate <BR>
	 */
	public XTempList selectByPayDate(String channelCode, String payDate) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("channelCode", channelCode);
		key.addKey("payDate", payDate);
		// Key number 1 picks the index that leads with channel code and pay date, so the lookup
		// runs on that index rather than the default one.
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("dmrecuringnewcase", "cunderwrite", w);
		XTempList out = sel.select();
		return out;
	}

	/**
	 * ค้นหาข้อมูลตามรหัสช่องทาง + ช่วงเวลา [ วันที่ชำระเงิน - วันที่ชำระเงิน ] <BR><BR>
	 * PARMETER : <BR>
	 * 0. channelCode = (String) รหัสช่องทาง <BR>
	 * 1. sPayDate = (String) วันที่ชำระเงิน (เริ่มต้น) <BR>
	 * 2. ePayDate = (String) วันที่ชำระเงิน (สิ้นสุด) <BR><BR>
	 * FIND BY : <BR>
	 * 0. channelCode <BR>
	 * 1. sPayDate <BR>
	 * 2. ePayDate <BR>
	 */
	public XTempList selectByChannelCodeBetweenPayDate(String channelCode, String sPayDate, String ePayDate)
					throws Exception
	{
		// Two keys on the same index make a range: key1 is the lower bound and key2 the upper
		// bound. Both carry the same channel code, so the range never crosses channels.
		ByKey key1 = new ByKey();
		key1.addKey("channelCode", channelCode);
		key1.addKey("payDate", sPayDate);
		key1.setKeyNumber(1);
		ByKey key2 = new ByKey();
		key2.addKey("channelCode", channelCode);
		key2.addKey("payDate", ePayDate);
		key2.setKeyNumber(1);
		// The start date must sort at or before the end date as strings; if it sorts after, the
		// range is empty.
		Where w = new Where(key1, key2);
		SelectorOneTable sel = new SelectorOneTable("dmrecuringnewcase", "cunderwrite", w);
		XTempList out = sel.select();
		return out;
	}
}
