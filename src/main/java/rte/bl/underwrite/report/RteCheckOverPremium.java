/*
 * Checks the daily underwriting records in a date range and returns those whose premium difference
 * is positive. The first 8 characters of the date string are the start and the next 8 are the end.
 * The month file is named from the start only, and getData confirms it exists before selecting
 * from it. Each selected row is copied field by field into a fresh record by getRecord, then
 * filtered by region. The bytes of each kept record are collected. execute returns them with
 * status 1, or 0 if none matched, or -1 with the exception message if any step throws.
 */
package rte.bl.underwrite.report;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;

/**
 * RteCheckOverPremium ตรวจสอบกรมธรรม์ที่มีเบี้ยต่างเป็นบวก
 *
 */
public class RteCheckOverPremium implements TaskUsr {
	/**
	 * in is the packed date range; start and end are its two 8-character halves, split in execute
	 * before getData runs.
	 */
	String in, start, end, regionCode;
	TempFile temp;
	Vector overPremiumRecords = new Vector();
	UserInfo user;
		
	public Result execute(UserInfo user, Object obj) {
		this.user = user;
		String[] in = (String[]) obj;
		
		regionCode = in[0];
		this.in = in[1];
		start = this.in.substring(0, 8);
		end = this.in.substring(8, 16);
		try {
			getData();
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		
		if (overPremiumRecords.size() != 0)
			return new Result(overPremiumRecords, 1);
		else
			return new Result(overPremiumRecords, 0);
	}
	
	void getData() throws Exception {
		Record r1 = DailyYYYYMMRecord.getRecord(DailyYYYYMMBean.newInstance());
		temp = new TempFile(r1.copy());
		
		boolean eof = false;
		XTempList xTemp = null;
		
		if (!DBFactory.isExist("daily" + start.substring(0, 6), "cunderwrite"))
			throw new Exception(M.stou("File not found !!"));
		
		// The month comes only from start's first six characters, and end contributes only its day
		// part, so a range spanning two months reads just the start month's file.
		xTemp = new SelectDailyYYYYMMCunderwrite().selectBetweenPolicyDate(start.substring(0, 6), start.substring(6), end.substring(6)); 
		eof = xTemp.first();
		while (eof) {
			Record r2 = getRecord(DailyYYYYMMRecord.getRecord(DailyYYYYMMBean.newInstance()), xTemp);
			DailyYYYYMMBean b2 = DailyYYYYMMRecord.getDailyYYYYMMBean(r2);
			
			// Region "001" accepts every row whatever its attachment or region; any other code
			// keeps only rows with a blank attachment and that same regionCode. Either way difPrem
			// must begin with '+'.
			if (((regionCode.compareTo("001") == 0) || ((b2.getAttachment().trim().length() == 0) && (regionCode.compareTo(b2.getRegionCode()) == 0))) && 
				(b2.getDifPrem().charAt(0) == '+')) {
				Record r3 = r2.copy();
				overPremiumRecords.addElement(r3.getBytes());
			}
			eof = xTemp.next();
		}
	}
	
	/**
	 * Copies every default field of xTemp's current row into r by name and returns the same r, so
	 * fields outside the default list keep their fresh-bean values.
	 */
	Record getRecord(Record r, XTempList xTemp) {		
		ArrayList<String> fields;				
		String fieldName;
		
		fields = (ArrayList<String>) (ArrayList) xTemp.getDefaultFields();		
		for (String field : fields) {
			fieldName = field;
			r.set(fieldName, xTemp.get(fieldName)); 
		}
		return r;
	}
}
