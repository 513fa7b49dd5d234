package rte.bl.underwrite.laser;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.policy.DocumentType;
import utility.underwrite.policy.SearchAttr;

public class TskImageList extends Mrte {
	/**
	 * temp file that collects the policies found
	 */
	Mrecord temp;
	/**
	 * String[]{mode, policyTypes, key}; mode P takes the policy of key,
	 * otherwise key is a date, or zeros to continue from the copy queue
	 * 
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 0);
	}

	/**
	 * @return name of the temp file
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object param) throws Exception {
		String[] data = (String[]) param;
		makeTemp();//สร้างtemp
		String ttname = temp.name();
		// Mode P adds exactly one row, built from the search result instead of a daily file.
		if (data[0].compareTo("P") == 0) {
			String key = data[2];//findkey=เลขสัญญา
			SearchAttr search = (SearchAttr) new TskSearchSpec().result(new String[] { "000", key });//หาข้อมูลผู้เอาประกัน
			//ใส่ข้อมูลลงtemp
			temp.set("policyType", DocumentType.PLAN_CHAR[search.planType]);
			temp.set("policyNo", search.policyNo);//เลขสัญญา
			temp.set("yymm", search.yymm);
			temp.set("applicationNo", search.appno);
			temp.set("insuredName", search.insuredName);
			temp.insert();
		} else {
			Mrecord copyQueue; 
			String NL = data[1];// policy types to take
			String key = data[2];
			if (M.itis(key, '0'))// all zeros: continue from the copy queue's next date
			{
				copyQueue = CFile.opens("cunderwrite", "laser_copyqueue");
				if (copyQueue.first()) {//ถ้ามีข้อมูลใน table
					String brr = DateInfo.sysDate();
					String last = M.nextdate(brr, -12);
					// Walks one day at a time from the queue's nextDate up to and including twelve
					// days before today; nothing is added when nextDate is already past that
					// point.
					for (key = copyQueue.get("nextDate"); M.cmps(key, last) <= 0; key = M.nextdate(key, 1))
					{
							insertDate(NL, key);
					}
					// After the loop key is the first date not yet taken, so the next run resumes
					// there and no day is read twice.
					copyQueue.set("nextDate", key);//มาใส่copyQueue
					copyQueue.update();
				}
			} else
				insertDate(NL, key);
		}
		return ttname; 
	}
/******************
 * adds the policies of the daily file for date whose policy type is in NL
 * @param NL policy types to take
 * @param date first six characters name the daily file, the rest is the policy date
 * @throws Exception
 ******************/
	private void insertDate(String NL, String date) throws Exception {
			// The daily file is chosen by the first six characters of date, so date needs at least
			// six characters or substring throws.
			Mrecord underwriteTmp = CFile.opens("cunderwrite", "daily" + date.substring(0, 6));
			underwriteTmp.start(2);
			String key = date.substring(6);
			// Positions on the first record of key 2 equal to the policy date; the loop stops at
			// the first record with another date, so it relies on that key being ordered by
			// policyDate.
			boolean ok = underwriteTmp.equal(key);
			while (ok && (underwriteTmp.get("policyDate").compareTo(key) == 0)) {// policyDateตรงกับ key
				// A type is taken when it appears anywhere in NL, so NL holds one character per
				// accepted type.
				if (NL.indexOf(underwriteTmp.get("policyType")) >= 0) {
					temp.set("policyType", underwriteTmp.get("policyType"));
					temp.set("policyNo", underwriteTmp.get("policyNo"));
					temp.set("yymm", underwriteTmp.get("yymm"));
					temp.set("applicationNo", underwriteTmp.get("applicationNo"));
					temp.set("insuredName", underwriteTmp.get("insuredName"));
					temp.insert();
				}
				ok = underwriteTmp.next();
			}
	}
	/******************
	 * creates the temp file keyed by policyType and policyNo
	 ******************/
	private void makeTemp() {
		Layout layout = new Layout();
		layout.field("policyType", 'T', 1);//create type,lenght
		layout.field("policyNo", 'T', 8);
		layout.field("yymm", 'T', 4);
		layout.field("applicationNo", 'T', 9);
		layout.field("insuredName", 'T', 90);
		MasicSpec spec = new MasicSpec(layout);
		// Rows sort by policyType then policyNo; a policy found on two dates gives two inserts
		// under the same key.
		spec.addKey(false, false);
		spec.addSegment("policyType");
		spec.addSegment("policyNo");
		temp = Masic.makeTemp("rptcunw", spec);
	}

}
