/*
 * Handles three counter-service payment requests, chosen by the first character of a service code
 * held in the first element of the input Vector. It can look up a new-case payment by channel and
 * two reference numbers, list the daily counter-service rows for a pay code, or settle a list of
 * pay codes against a new-case payment. Lookups through CunderwriteCenter and the select classes
 * return String arrays to the caller inside a Vector. Settling marks each matching daily row and
 * inserts a counter-service record, with checkPayCodeSend choosing the payCodeSend value from
 * earlier counter-service rows for the same pay code.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmcounterserviceBean;
import layout.bean.cunderwrite.DmcounterserviceRecord;
import layout.bean.cunderwrite.DmcounterservicedailyBean;
import layout.bean.cunderwrite.DmcounterservicedailyRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterservicedailyCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/*
	service_code : 1 >>> searchNCPay(channelCode, refNo1, refNo2)
		service_code : 2 searchPayCode(payCode)
		service_code : 3 saveCounterservice(channelCode, refNo1, refNo2, userID, payments)
*/
public class RteRunUpdatePayCode extends MrteUsr {

	public RteRunUpdatePayCode() {
	}
//	check param
	public boolean paramOK(Object o) {
		return o instanceof Vector;
	}

	@Override
	public Object result(Object o) throws Exception {
		Vector vfile = (Vector) o;
		// Element 0 is a String array whose index 0 is the service code; the other indexes carry
		// its arguments: channel code, refNo1, refNo2 and user ID for code 3, or the pay code at
		// index 1 for code 2.
		String[] arr = (String[]) vfile.get(0);
				
		Vector vdata = new Vector();
		// Any other leading character leaves vdata as the empty Vector created above, and an empty
		// code string fails at charAt(0).
		if (arr[0].charAt(0) == '1')
			vdata = searchNCPay(arr[1], arr[2], arr[3]);
		else if (arr[0].charAt(0) == '2') 
			vdata = searchPayCode(arr[1]);
		else if (arr[0].charAt(0) == '3')
			vdata = saveCounterservice(arr[1], arr[2], arr[3], arr[4], vfile);
		
		return vdata;
	}

	public Vector searchNCPay(String channelCode, String refNo1, String refNo2) throws Exception {
		CunderwriteCenter unw = new CunderwriteCenter();
		
		Record ncpay =
			unw.getDmnewcasepaymentRecordByChannelCode(user, channelCode, refNo1, refNo2);

		//	validation
		if (ncpay == null)
			throw new Exception(M.stou("ไม่พบข้อมูล ncpay ตามที่ค้นหา"));

		// Only rows whose paymentType starts with '2' go on; any other type throws.
		if (ncpay.get("paymentType").charAt(0) != '2')
			throw new Exception(M.stou("ncpay ที่ค้นหา ไม่ได้ชำระผ่านช่องทาง counterservice"));


		// The order is positional, and callers read each value by the index noted beside it.
		String[] arr =
			{ ncpay.get("firstName"), // 0
			  ncpay.get("lastName"), // 1
			  ncpay.get("amountTL"), // 2
			  ncpay.get("amountOS"), // 3
			  ncpay.get("mobilePhone"), // 4
			  ncpay.get("planCode"), // 5
			  ncpay.get("idNo"), // 6
			};

		Vector vdata = new Vector();
		vdata.add(arr);
		return vdata;	
	}
	
	public Vector searchPayCode(String payCode) throws Exception {
		Vector vdata = new Vector();
		
		SelectDmcounterservicedailyCunderwrite sel = new SelectDmcounterservicedailyCunderwrite();
		XTempList csdaily = sel.selectByPayCode(payCode);
		// An empty result throws, so this method never returns an empty Vector.
		if (csdaily.first() == false)
			throw new Exception (M.stou("ไม่พบ paycode ที่ระบุ"));
		
		for (boolean more = csdaily.first(); more; more = csdaily.next()) {
			// If M.itis(balance, '0') holds for any row, the whole lookup throws and the rows
			// already gathered are discarded.
			if (M.itis(csdaily.get("balance"), '0'))
				throw new Exception (M.stou("paycode ถูกใช้ชำระแล้ว"));
				
			String[] arr = 
				{ csdaily.get("payCode"), 
				  csdaily.get("payDate"), 
				  csdaily.get("channelCode"), 
				  csdaily.get("amountPay"), 
				};
			vdata.add(arr);	
		}
		
		return vdata;			
	}
	
	public Vector saveCounterservice(String channelCode, String refNo1, String refNo2, String userID, Vector vfile) throws Exception {
		CunderwriteCenter unw = new CunderwriteCenter();
		SelectDmcounterservicedailyCunderwrite sel = new SelectDmcounterservicedailyCunderwrite();
		// Element 1 of the input Vector is the payment list: String arrays with the pay code at
		// index 0 and the pay date at index 1.
		Vector vPay = (Vector) vfile.get(1);

		Record ncpay =
			unw.getDmnewcasepaymentRecordByChannelCode(user, channelCode, refNo1, refNo2);

		//	validation
		if (ncpay == null)
			throw new Exception(M.stou("ไม่พบข้อมูล ncpay ตามที่กำหนด"));

		for (int x = 0; x < vPay.size(); x++) {
			String[] arr = (String[]) vPay.get(x);
			
			XTempList xcsdaily = sel.selectByPayCode(arr[0]);
			for (boolean more = xcsdaily.first(); more; more = xcsdaily.next()) {
				// Only rows with the same pay date for which M.itis(balance, '0') does not hold
				// are settled; other rows for the pay code are left alone.
				if (arr[1].equals(xcsdaily.get("payDate")) && M.itis(xcsdaily.get("balance"), '0') == false) {
					// The before image must be taken ahead of the set calls below, because
					// updateDmcounterservicedaily receives both the old and the new bean.
					DmcounterservicedailyBean ocsdbean = DmcounterservicedailyRecord.getDmcounterservicedailyBean(xcsdaily.getRecord(DmcounterservicedailyRecord.getRecord(DmcounterservicedailyBean.newInstance())));
					xcsdaily.set("balance", "000000000");
					xcsdaily.set("approveDate", DateInfo.sysDate());
					xcsdaily.set("status", "Y");
					DmcounterservicedailyBean ncsdbean =
						DmcounterservicedailyRecord.getDmcounterservicedailyBean(
							xcsdaily.getRecord(DmcounterservicedailyRecord.getRecord(DmcounterservicedailyBean.newInstance())));
					unw.updateDmcounterservicedaily(user, ocsdbean, ncsdbean);

					Record cs = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
					cs.set("channelCode", channelCode);
					cs.set("referenceNo1", refNo1);
					cs.set("referenceNo2", refNo2);
					// This reads the existing counter-service rows for the pay code, so it has to
					// run before the insert below adds another row for it.
					cs.set("payCodeSend", checkPayCodeSend(xcsdaily.get("payCode")));
					cs.set("payCodePay", xcsdaily.get("payCode"));
					cs.set("totalPremium", ncpay.get("amountTL"));
					cs.set("amountSend", xcsdaily.get("amountPay"));
					cs.set("amountReceive", xcsdaily.get("amountPay"));
					cs.set("payDate", xcsdaily.get("payDate"));
					cs.set("payStatus", "B");
					// payStatus is B unless M.cmps of amountPay against the new-case amountTL is
					// positive, in which case it becomes E.
					if (M.cmps(xcsdaily.get("amountPay"), ncpay.get("amountTL")) > 0)
						cs.set("payStatus", "E");
					cs.set("sendDate", xcsdaily.get("receiveDate"));
					cs.set("receiveDate", DateInfo.sysDate());
					cs.set("mobilePhone", ncpay.get("mobilePhone"));	
					cs.set("comment", "");
					cs.set("userID", userID);
					
//					insert dm_counter_service
					DmcounterserviceBean csbean = DmcounterserviceRecord.getDmcounterserviceBean(cs);
					unw.insertDmcounterservice(user, csbean);
				}
			}
		}
	
		// Returns the payment list it was given, not the rows it wrote.
		return vPay;						
	}

	public String checkPayCodeSend (String payCode) throws Exception {
		SelectDmcounterserviceCunderwrite sel = new SelectDmcounterserviceCunderwrite();
		
//	check paycode ที่ใช้ชำระเงิน ว่าใช้ชำระ ncpay ใดย้อนไปถึง payCodeSend ด้วยจะได้ใส่ค่า payCodeSend เป็น 000000 ถัดไป
		
		String paySend = "";
		// Each pass overwrites paySend, so only the last row returned for the pay code counts.
		XTempList xcs = sel.selectByPayCode(payCode);
		for (boolean more = xcs.first(); more; more = xcs.next())
			paySend = xcs.get("payCodeSend");
		// With no row, or a blank payCodeSend, the pay code itself is returned. A payCodeSend
		// equal to the pay code gives the fixed first value; for example, pay code P whose last
		// payCodeSend is P gives 00000000000000001. A value starting with six zeros goes through
		// M.inc, and anything else returns the pay code.
		if (paySend.length() == 0)
			return payCode;
	
		if (paySend.equals(payCode))
			return "00000000000000001";
		
		if (paySend.startsWith("000000"))
			return M.inc(paySend);
		
		return payCode;
	}
}
