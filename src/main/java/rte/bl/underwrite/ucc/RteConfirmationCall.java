/*
 * Serves the underwriting confirmation-call screens and reports: result picks one operation by a
 * function code and hands it the second argument. The report searches build two shared temporary
 * lists, tmp with one row per policy and tmpTel with that policy's phone numbers, and return both
 * as an Object array. insertTempOverAge, insertTempUlip and insertTempPhone write into those
 * lists, and getConfirmationCall supplies each row's call user and call date. The update
 * operations write call, question and remark records through CunderwriteCenter and report success
 * as the string "true" or "false". Each call to result recreates the data-access helpers, and each
 * search recreates the lists it fills, so field state lasts only for one request.
 */
package rte.bl.underwrite.ucc;

import insure.PlanType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ConfirmationcallBean;
import layout.bean.cunderwrite.ConfirmationcallRecord;
import layout.bean.cunderwrite.ConfirmationcallquestionBean;
import layout.bean.cunderwrite.ConfirmationcallquestionRecord;
import layout.bean.cunderwrite.ConfirmationcallremarkBean;
import layout.bean.cunderwrite.ConfirmationcallremarkRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.dailyYYYYMMBean;
import layout.bean.cunderwrite.dailyYYYYMMRecord;
import layout.bean.unitlink.Risk_profileBean;
import layout.bean.unitlink.Risk_profileRecord;
import layout.unitlink.master.SubUnitlink;
import layout.unitlink.master.UnitLink;
import layout.unitlink.master.UnitLinkMaster;
import layout.unitlink.riskprofile.Rriskprofile;
import layout.unitlink.riskprofile.RriskprofileRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectConfirmationcallCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConfirmationcallquestionCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConfirmationcallremarkCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;

/**
 * The user value passed to every lookup and write is not declared in this class, so it comes from
 * MrteUsr.
 */
public class RteConfirmationCall extends MrteUsr{
	/**
	 * tmp is rebuilt by createTempReport, createTempReportUlip or createTempFund, so its columns
	 * depend on which of them ran last. tmpTel is rebuilt by createTempPhone.
	 */
	XTempList tmp, tmpTel;
	PolicyData policyData;
	CunderwriteCenter cunCenter;
	SelectConfirmationcallCunderwrite selConfirm;
	SelectConfirmationcallremarkCunderwrite selRemark;
	SelectConfirmationcallquestionCunderwrite selQuest;
	SelectDailyYYYYMMCunderwrite selDaily;
	SelectPhoneYYMMCunderwrite selPhone;
	/**
	 * Passes 2 as the expected size to CheckParam, matching result's use of objs[0] as the
	 * function code and objs[1] as that code's argument.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 2);
	}
	/**
	 * objs[0] is unboxed from an Integer. For example, {3, policyNo} returns getConfirmationCall's
	 * {callUser, callDate} array.
	 */
	public Object result(Object param) throws Exception {
		System.out.println("----------------- RteConfirmationCall ---------------" + M.systime());
		Object[] objs = (Object[])param;
		int funcCode  = (Integer)objs[0];
		Object rtn = new Object();
		//Init Class
		cunCenter = new CunderwriteCenter();
		policyData = new PolicyData();
		selConfirm = new SelectConfirmationcallCunderwrite();
		selDaily = new SelectDailyYYYYMMCunderwrite();
		selPhone = new SelectPhoneYYMMCunderwrite();
		selRemark = new SelectConfirmationcallremarkCunderwrite();
		selQuest = new SelectConfirmationcallquestionCunderwrite();
		// Each case casts objs[1] without checking its type, so the caller must send the type that
		// function code expects, or a ClassCastException is thrown. A code outside 0 to 13 returns
		// the placeholder Object created above.
		switch(funcCode) {
		case 0  : rtn = searchForReport((String[])objs[1]);break;
		case 1  : rtn = searchConfirmationCall((String)objs[1]);break;
		case 2  : rtn = updateConfirmationCall((ArrayList<Object>)objs[1]);break;
		case 3  : rtn = getConfirmationCall((String)objs[1]);break;
		case 4  : rtn = searchUlipForReport((String[])objs[1]);break;
		case 5  : rtn = searchFundPercent((String)objs[1]);break;
		case 6  : rtn = searchQuestion((String)objs[1]);break;
		case 7  : rtn = getRiskScore((String)objs[1]);break;
		case 8  : rtn = getHaveFund((String)objs[1]);break;
		case 9  : rtn = getAddressMaster((String)objs[1]);break;
		case 10 : rtn = updateQuestion((ArrayList<Object>)objs[1]);break;
		case 11 : rtn = searchUlipForDetail((String[])objs[1]);break;
		case 12 : rtn = updateRemarkOnly((ArrayList<ConfirmationcallremarkBean>)objs[1]);break;
		case 13 : rtn = searchKYC((String[])objs[1]);break;
		}
		return rtn;
	}
	
	/**
	 * Key 0 (policyNo, type, seq) orders the phones. Key 1 (policyNo, phoneNo) is the one
	 * insertTempPhone probes to skip a number already listed for the policy.
	 */
	void createTempPhone() throws Exception {
		System.out.println("----- createTempPhone");
		String[] colName = new String[]	{"policyNo", "type", "seq", "phoneNo", "ex"};
		int[] colSize = new int[]		{8, 1, 1, 30, 30};
		tmpTel = new XTempList(colName, colSize);
		tmpTel.addKey(new String[]{"policyNo", "type", "seq"});
		tmpTel.addKey(new String[]{"policyNo", "phoneNo"});
		System.out.println("-->> :: create temp phone");
	}
	/**
	 * The policyNo key lets the second pass of searchForReport skip policies the first pass added.
	 * The (policyDate, policyNo) key gives a date-ordered view of the report.
	 */
	void createTempReport() throws Exception {
		System.out.println("----- createTempReport");
		String[] colName = new String[]{"policyNo", "branchCode", "effDate", "planCode", "sum", "premium", "mode", "age", "insuredName", "policyDate", "callUser", "callDate"};
		int[] colSize = new int[]		{8, 3, 8, 4, 9, 9, 1, 2, 90, 8, 7, 8};
		tmp = new XTempList(colName, colSize);
		tmp.addKey(new String[]{"policyNo"});
		tmp.addKey(new String[]{"policyDate", "policyNo"});
		System.out.println("-->> :: create temp report");
	}
	/**
	 * param[0] and param[1] are start and end dates: the first six characters are the month and
	 * the rest is the day. The first pass walks the daily issue records month by month and keeps
	 * the policies that pass every filter. The second pass walks all confirmation-call records and
	 * adds policies whose latest call is still open and that the first pass did not add.
	 */
	Object[] searchForReport(String[] param) throws Exception {
		System.out.println("----- searchForReport : " + param[0] + " " + param[1]);
		createTempReport();
		createTempPhone();
		XTempList selTmp;
		String date = param[0];
		// Selects key index 1 of tmpTel, the policyNo + phoneNo key. This is the key whose
		// concatenated value insertTempPhone looks up before each insert.
		tmpTel.start(1);
		// Only the first month starts at the start day, and only the last month ends at the end
		// day. Example: a range from day 15 of one month to day 10 two months later reads days 15
		// to month-end, then 01 to month-end, then 01 to 10. When both dates fall in the same
		// month, both bounds come from the parameters.
		while(M.cmps(date.substring(0, 6), param[1].substring(0, 6)) <= 0) {
			System.out.println("------------ while --m-- " + date.substring(0, 6));
			String firstDate = date.substring(6);
			String lastDate = param[1].substring(6);
			if(M.cmps(date.substring(0, 6), param[0].substring(0, 6)) != 0) {
				firstDate = "01";
			}
			if(M.cmps(date.substring(0, 6), param[1].substring(0, 6)) != 0) {
				lastDate = DateInfo.lastDayOfMonth(date).substring(6);
			}
			System.out.println("------------ while --d-- " + firstDate + " " + lastDate);
			selTmp = selDaily.selectBetweenPolicyDate(date.substring(0, 6), firstDate, lastDate);
			for(boolean b = selTmp.first(); b; b = selTmp.next()) {
					// The filters that only read fields of the daily row run first. The
					// policy-master lookup and isShowForCall come last, so rows rejected early
					// cost no lookup.
					if(M.itis(selTmp.get("policyNo"), '0')) { continue; }
					System.out.println("--------policyNo=" + selTmp.get("policyNo") + " STEP 1");
					//SKIP ADC, BD
					if(Branch.isADC(selTmp.get("branch")) || Branch.isBD(selTmp.get("branch"))) { continue; }
					System.out.println("--------policyNo=" + selTmp.get("policyNo") + " STEP 2");
					if(!PlanType.isConfirmationCall(selTmp.get("planCode"))) { continue; }
					System.out.println("--------policyNo=" + selTmp.get("policyNo") + " STEP 3");
					if(M.cmps(selTmp.get("age"), "66") < 0) { continue; }
					System.out.println("--------policyNo=" + selTmp.get("policyNo") + " STEP 4");
					if(policyData.getOrdmastRecordByPolicyNo(user, selTmp.get("policyNo")) == null) { continue; }
					System.out.println("--------policyNo=" + selTmp.get("policyNo") + " STEP 5");
					if(!isShowForCall(selTmp.get("policyNo"))) { continue; }
					{
						System.out.println("------------ for --daily--" + selTmp.get("policyDate") + "  " + selTmp.get("policyNo"));
						//Insert Phone Address
						XTempList phoneTmp = selPhone.selectByAddressType(selTmp.get("yymm"), selTmp.get("applicationNo"), "I");
						for(boolean b2 = phoneTmp.first(); b2; b2 = phoneTmp.next()) {
							Record  pBean = phoneTmp.getRecord(PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()));
							insertTempPhone(selTmp.get("policyNo"), pBean.copy());
						}
						//Insert Over Age Report
						insertTempOverAge(selTmp.getRecord(dailyYYYYMMRecord.getRecord(dailyYYYYMMBean.newInstance())).copy(), date.substring(0, 6) + selTmp.get("policyDate"));
					}
			}
			// After the first month the day kept in date does not matter, because firstDate is
			// reset to "01" for every later month.
			date = DateInfo.nextMonth(date);
		}
		String oldPolicy = "";
		selTmp = selConfirm.selectAll();
		// Walks from the last record back to the first. oldPolicy makes only the first row seen
		// per policy, the last in selectAll's order, count. This relies on one policy's rows being
		// next to each other.
		for(boolean b2 = selTmp.last(); b2; b2 = selTmp.previous()) {
			Record ordmast = policyData.getOrdmastRecordByPolicyNo(user, selTmp.get("policyNo"));
			if(ordmast == null || !PlanType.isConfirmationCall(ordmast.get("planCode"))) { continue; }
			if(oldPolicy.equals(selTmp.get("policyNo"))) { continue; }
			oldPolicy = selTmp.get("policyNo");
			// An open call here means the policy's latest row has neither seq '3' nor converse
			// 'Y'.
			if(selTmp.get("seq").charAt(0) == '3')         { continue; }
			if(selTmp.get("converse").charAt(0) == 'Y')    { continue; }
			if(!isShowForCall(selTmp.get("policyNo")))     { continue; }
			Record firstIssue = policyData.getFirstissueRecordByPolicyNo(user, selTmp.get("policyNo"));
			if(firstIssue == null) { continue; }
			// The daily record is read from the month of the first-issue policy date.
			Record rMain = cunCenter.getDailyYYYYMMRecordByPolicyNo(user, firstIssue.get("policyDate").substring(0, 6), selTmp.get("policyNo"));
			if(rMain == null) { continue; }
			// Skips a policy the first pass already added, found by tmp's policyNo key, so no
			// policy is listed twice.
			if(tmp.equal(rMain.get("policyNo"))) { continue; }
			//Insert Phone Address
			XTempList phoneTmp = selPhone.selectByAddressType(rMain.get("yymm"), rMain.get("applicationNo"), "I");
			for(boolean b3 = phoneTmp.first(); b3; b3 = phoneTmp.next()) {
				Record  pBean = phoneTmp.getRecord(PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()));
				insertTempPhone(rMain.get("policyNo"), pBean.copy());
			}
			//Insert Over Age Report
			insertTempOverAge(rMain.copy(), firstIssue.get("policyDate"));
		}
		System.out.println("--- return");
		return new Object[]{tmp, tmpTel};
	}
	
	/**
	 * The number is inserted only when no row with this policyNo + phoneNo exists. A number found
	 * on several address rows is therefore listed once per policy. The phone record's phoneSeq and
	 * extension fields map to the seq and ex columns.
	 */
	void insertTempPhone(String policyNo, Record rPhone) throws Exception {
		System.out.println("----- insertTempPhone : " + policyNo);
		boolean insert = false;
		if(!tmpTel.equal(policyNo + rPhone.get("phoneNo"))) {
			tmpTel.set("policyNo", policyNo);
			tmpTel.set("type", rPhone.get("type"));
			tmpTel.set("seq", rPhone.get("phoneSeq"));
			tmpTel.set("phoneNo", rPhone.get("phoneNo"));
			tmpTel.set("ex", rPhone.get("extension"));
			insert = tmpTel.insert();
		}
		System.out.println("----- insertTempPhone --->> " + insert);
	}
	void insertTempOverAge(Record rMain, String policyDate) throws Exception {
		System.out.println("----- insertTempOverAge : " + rMain.get("policyNo"));
		// callData[0] is the call user, or "3" after three unanswered calls. callData[1] is the
		// last call date, or "00000000" when the policy has no call records.
		String[] callData = getConfirmationCall(rMain.get("policyNo"));
		tmp.set("policyNo", rMain.get("policyNo"));
		tmp.set("branchCode", rMain.get("branch"));
		tmp.set("effDate", rMain.get("effectiveDate"));
		tmp.set("planCode", rMain.get("planCode"));
		tmp.set("sum", rMain.get("lifeSum"));
		tmp.set("premium", rMain.get("totalPremium"));
		tmp.set("mode", rMain.get("mode"));
		tmp.set("age", rMain.get("age"));
		tmp.set("insuredName", rMain.get("insuredName"));
		tmp.set("policyDate", policyDate);
		tmp.set("callUser", callData[0]);
		tmp.set("callDate", callData[1]);
		boolean insert = tmp.insert();
		System.out.println("----- insertTempOverAge --->> " + insert);
	}
	/**
	 * Returns true when the policy has no call records. Otherwise it returns false when some row
	 * with converse 'N' and seq '2' matches both checks on DateInfo.sysDate(): one against a date
	 * three working days after that row's callDate, and one against the callDate itself.
	 */
	boolean isShowForCall(String policyNo) throws Exception {
		System.out.println("-------- isShowForCall : " + policyNo);
		boolean rtn = true;
		// This local tmp hides the report field tmp, so this lookup leaves the report list being
		// built untouched.
		XTempList tmp = selConfirm.selectByPolicyNo(policyNo);
		if(tmp.recordSize() == 0) {
			return rtn;
		}
		tmp.start(0);
		// The walk starts at the row equalLess finds for policyNo + "9" and moves backward. It
		// stops at the first row that belongs to another policy or when no earlier row exists.
		boolean b = tmp.equalLess(policyNo + "9");
		while(b && tmp.get("policyNo").equals(policyNo)) {
			if(tmp.get("converse").charAt(0) == 'N' && tmp.get("seq").charAt(0) == '2') {
				String rangeDate = DateInfo.nextWorkDay(tmp.get("callDate"), 3, false);
				System.out.println("----- 2 --- " + DateInfo.sysDate() + " < " + rangeDate);
				if(M.cmps(DateInfo.sysDate(), rangeDate) < 0 && M.cmps(DateInfo.sysDate(), tmp.get("callDate")) != 0) {
					rtn = false;
					break;
				}
			}
			b = tmp.previous();
		}
		System.out.println("-------- isShowForCall return : " + rtn);
		return rtn;
	}
	/**
	 * Reads the policy's call rows in order. Each 'N' is counted, a 'Y' row replaces callUser with
	 * its userID, and callDate ends up as the last row's date. Example: rows N, Y give {the Y
	 * row's userID, the Y row's callDate}. Rows N, N, N give {"3", the third row's callDate}.
	 */
	String[] getConfirmationCall(String policyNo) throws Exception {
		System.out.println("----- getConfirmationCall " + policyNo);
		String callUser = "";
		String callDate = "00000000";
		int noCount = 0;
		XTempList selTmp = selConfirm.selectByPolicyNo(policyNo);
		for(boolean b = selTmp.first(); b; b = selTmp.next()) {
			System.out.println("--- policyNo : " + policyNo + " " + selTmp.get("seq") + " " + selTmp.get("converse"));
			if(selTmp.get("converse").charAt(0) == 'N') {
				noCount++;
			}else if(selTmp.get("converse").charAt(0) == 'Y') {
				callUser = selTmp.get("userID");
			}
			callDate = selTmp.get("callDate");
		}
		// The check is for exactly three, and it overrides a user set by a 'Y' row. With four 'N'
		// rows, callUser keeps whatever the loop left.
		if(noCount == 3) {
			callUser = "3";
		}
		System.out.println("----- getConfirmationCall " + policyNo + " return : " + callUser);
		return new String[]{callUser, callDate};
	}
	/**
	 * Appends ", " only when str has non-blank content. An empty or all-space string comes back
	 * unchanged, and a null str throws on trim.
	 */
	String getString(String str) throws Exception {
		if(str.trim().length() != 0) {
			str += ", ";
		}
		return str;
	}
	/**
	 * Returns a two-element list: the call beans, then the remark beans of every call's seq,
	 * flattened into one list in call order. The local list named phone holds remark rows.
	 */
	ArrayList<Object> searchConfirmationCall(String policyNo) throws Exception {
		System.out.println("---- searchConfirmationCall : " + policyNo);
		ArrayList<Object> rtn = new ArrayList<Object>();
		ArrayList<ConfirmationcallBean> arrCall = new ArrayList<ConfirmationcallBean>();
		ArrayList<ConfirmationcallremarkBean> arrRemark = new ArrayList<ConfirmationcallremarkBean>();
		XTempList tmp = selConfirm.selectByPolicyNo(policyNo);
		for(boolean b = tmp.first(); b; b = tmp.next()) {
			arrCall.add(ConfirmationcallRecord.getConfirmationcallBean(tmp.getRecord(ConfirmationcallRecord.getRecord(ConfirmationcallBean.newInstance()))));
			XTempList phone = selRemark.selectBySeq(tmp.get("policyNo"), tmp.get("seq"));
			for(boolean b2 = phone.first(); b2; b2 = phone.next()) {
				arrRemark.add(ConfirmationcallremarkRecord.getConfirmationcallremarkBean(phone.getRecord(ConfirmationcallremarkRecord.getRecord(ConfirmationcallremarkBean.newInstance()))));
			}
		}
		rtn.add(arrCall);
		rtn.add(arrRemark);
		System.out.println("--- return : " + arrCall.size() + " " + arrRemark.size());
		return rtn;
	}
	/**
	 * param holds the call bean at index 0 and its remark list at index 1. The call record is
	 * updated when a row with the same policyNo and seq exists and is inserted otherwise.
	 */
	String updateConfirmationCall(ArrayList<Object> param) throws Exception {
		System.out.println("---- updateConfirmationCall");
		ConfirmationcallBean cBean = (ConfirmationcallBean)param.get(0);
		ArrayList<ConfirmationcallremarkBean> arrRemark = (ArrayList<ConfirmationcallremarkBean>)param.get(1);
		System.out.println("--- policyNo  : " + cBean.getPolicyNo());
		System.out.println("--- seq       : " + cBean.getSeq());
		System.out.println("--- callDate  : " + cBean.getCallDate());
		System.out.println("--- converse  : " + cBean.getConverse());
		System.out.println("--- startTime : " + cBean.getStartTime());
		System.out.println("--- endTime   : " + cBean.getEndTime());
		System.out.println("--- transDate : " + cBean.getTransDate());
		System.out.println("--- userID    : " + cBean.getUserID());
		boolean result = false;
		// This lookup is outside the try, so a failure here is thrown to the caller. Failures in
		// the update or insert below only set result to false.
		ConfirmationcallBean cDBBean = cunCenter.getConfirmationcallBySeq(user, cBean.getPolicyNo(), cBean.getSeq());
		try{
			if(cDBBean != null) {
				cunCenter.updateConfirmationcall(user, cDBBean, cBean);
			}else {
				cunCenter.insertConfirmationcall(user, cBean);
			}
			result = true;
		}catch(Exception ex) {
			result = false;
		}
		// The remarks are appended without deleting existing ones. This runs even when the call
		// write failed, and its own outcome does not affect the returned value.
		updateRemark(false, arrRemark);
		System.out.println("--- return : " + result);
		return Boolean.toString(result);
	}
	/**
	 * Passing true makes updateRemark delete the policy's earlier call remarks before inserting
	 * the new ones.
	 */
	String updateRemarkOnly(ArrayList<ConfirmationcallremarkBean> param) throws Exception {
		System.out.println("---- updateRemarkOnly");
		return Boolean.toString(updateRemark(true, param));
	}
	/**
	 * When isUpdate is true, deletion runs once, before the first bean, using that bean's
	 * policyNo, because the flag is cleared on that pass. The returned flag reflects only the last
	 * insert. An empty list deletes nothing and returns false.
	 */
	boolean updateRemark(boolean isUpdate, ArrayList<ConfirmationcallremarkBean> arrRemark) throws Exception {
		System.out.println("---- updateRemark : " + arrRemark.size());
		boolean result = false;
		for(ConfirmationcallremarkBean bean : arrRemark) {
			if(isUpdate) {
				isUpdate = false;
				XTempList tmp = selRemark.selectByPolicyNo(bean.getPolicyNo());
				for(boolean b = tmp.first(); b; b = tmp.next()) {
					// question remarks (seq 9) are kept
					if(tmp.get("seq").charAt(0) == '9') { break; }
					cunCenter.deleteConfirmationcallremark(user, tmp.get("policyNo"), tmp.get("seq"), tmp.get("lineNo"));
					System.out.println("---- delete remark " + tmp.get("policyNo") + " " + tmp.get("seq") + " " + tmp.get("lineNo"));
				}
			}
			System.out.println("--- policyNo : " + bean.getPolicyNo());
			System.out.println("--- seq      : " + bean.getSeq());
			System.out.println("--- lineNo   : " + bean.getLineNo());
			System.out.println("--- detail   : " + bean.getDetail());
			try{
				cunCenter.insertConfirmationcallremark(user, bean);
				result = true;
				System.out.println("---- updateRemark lineNo " + bean.getLineNo() + " : " + result);
			}catch(Exception ex) {
				result = false;
			}
		}
		return result;
	}
	/**
	 * Replaces tmp with the unit-link report layout. Its (payDate, policyNo) key orders that
	 * report by pay date.
	 */
	void createTempReportUlip() throws Exception {
		System.out.println("----- createTempReportUlip");
		String[] colName = new String[]	{"policyNo", "yymm", "appNo", "branchCode", "effDate", "payDate", "planCode", "rppSum", "rspSum", 
				"mode", "age", "sex", "birthDate", "insuredName", "idNo", "callUser", "callDate"};
		int[] colSize = new int[]		{8, 4, 9, 3, 8, 8, 4, 10, 10, 1, 2, 1, 8, 90, 13, 7, 8};
		System.out.println("----- createTemp");
		tmp = new XTempList(colName, colSize);
		tmp.addKey(new String[]{"policyNo"});
		tmp.addKey(new String[]{"payDate", "policyNo"});
		System.out.println("-->> :: create temp report ulip");
	}
	/**
	 * param[0] is the report type, and param[1] and param[2] are full start and end dates. Each
	 * month's daily rows are read whole for policy type "L" and then filtered by payDate against
	 * the full dates. The confirmation-call filter from isShowForCall applies only when the report
	 * type starts with '2'.
	 */
	Object[] searchUlipForReport(String[] param) throws Exception {
		System.out.println("----- searchUlipForReport : " + param.length);
		String reportType = param[0];
		String startDate  = param[1];
		String endDate    = param[2];
		System.out.println("--- reportType ---- " + reportType);
		System.out.println("--- startDate  ---- " + startDate);
		System.out.println("--- endDate    ---- " + endDate);
		createTempReportUlip();
		createTempPhone();
		XTempList selTmp;
		String date = startDate;
		tmpTel.start(1);
		// The loop's months run from the start month to the end month. The payDate check below
		// trims the first and last months to the exact days.
		while(M.cmps(date.substring(0, 6), endDate.substring(0, 6)) <= 0) {
			System.out.println("------------ while --m-- " + date.substring(0, 6));
			selTmp = selDaily.selectByPolicyType(date.substring(0, 6), "L");
			for(boolean b = selTmp.first(); b; b = selTmp.next()) {
				if(M.cmps(selTmp.get("payDate"), startDate) < 0 || M.cmps(selTmp.get("payDate"), endDate) > 0) { continue; }
				if(M.itis(selTmp.get("policyNo"), '0')) { continue; }
				if(!PlanType.isULIP(selTmp.get("planCode"))) { continue; }
				if(policyData.getUnitlinkRecordByPolicyNo(user, selTmp.get("policyNo")) == null) { continue; }
				if(reportType.charAt(0) == '2') {
					if(!isShowForCall(selTmp.get("policyNo"))) { continue; }
				}
				System.out.println("------------ for --daily--" + selTmp.get("payDate") + "  " + selTmp.get("policyNo"));
				Record rAppln = cunCenter.getApplnYYMMRecordByApplicationNo(user, selTmp.get("yymm"), selTmp.get("applicationNo"));
				// The application record supplies the sex column, so a policy without one is left
				// out of the report and gets no phone rows.
				if(rAppln == null) { continue; }

				//Insert Phone Address
				XTempList phoneTmp = selPhone.selectByAddressType(selTmp.get("yymm"), selTmp.get("applicationNo"), "I");
				for(boolean b2 = phoneTmp.first(); b2; b2 = phoneTmp.next()) {
					Record  pBean = phoneTmp.getRecord(PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()));
					insertTempPhone(selTmp.get("policyNo"), pBean.copy());
				}
				//Insert Ulip Report
				insertTempUlip(selTmp.getRecord(dailyYYYYMMRecord.getRecord(dailyYYYYMMBean.newInstance())).copy(), rAppln.get("sex"));
			}
			date = DateInfo.nextMonth(date);
		}
		String oldPolicy = "";
		selTmp = selConfirm.selectAll();
		// Mirrors the second pass of searchForReport for unit-link policies. The variable named
		// ordmast holds the unit-link record, and the application record is also required here.
		for(boolean b2 = selTmp.last(); b2; b2 = selTmp.previous()) {
			Record ordmast = policyData.getUnitlinkRecordByPolicyNo(user, selTmp.get("policyNo"));
			if(ordmast == null || !PlanType.isULIP(ordmast.get("planCode"))) { continue; }
			if(oldPolicy.equals(selTmp.get("policyNo"))) { continue; }
			oldPolicy = selTmp.get("policyNo");
			if(selTmp.get("seq").charAt(0) == '3')         { continue; }
			if(selTmp.get("converse").charAt(0) == 'Y')    { continue; }
			if(reportType.charAt(0) == '2') {
				if(!isShowForCall(selTmp.get("policyNo"))) { continue; }
			}
			Record firstIssue = policyData.getFirstissueRecordByPolicyNo(user, selTmp.get("policyNo"));
			if(firstIssue == null) { continue; }
			Record rMain = cunCenter.getDailyYYYYMMRecordByPolicyNo(user, firstIssue.get("policyDate").substring(0, 6), selTmp.get("policyNo"));
			if(rMain == null) { continue; }
			if(tmp.equal(rMain.get("policyNo"))) { continue; }
			Record rAppln = cunCenter.getApplnYYMMRecordByApplicationNo(user, rMain.get("yymm"), rMain.get("applicationNo"));
			if(rAppln == null) { continue; }
			//Insert Phone Address
			XTempList phoneTmp = selPhone.selectByAddressType(rMain.get("yymm"), rMain.get("applicationNo"), "I");
			for(boolean b3 = phoneTmp.first(); b3; b3 = phoneTmp.next()) {
				Record  pBean = phoneTmp.getRecord(PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()));
				insertTempPhone(rMain.get("policyNo"), pBean.copy());
			}
			//Insert Ulip Report
			insertTempUlip(rMain.copy(), rAppln.get("sex"));
		}
		System.out.println("--- return");
		return new Object[]{tmp, tmpTel};
	}
	void insertTempUlip(Record rMain, String sex) throws Exception {
		System.out.println("----- insertTempUlip : " + rMain.get("policyNo"));
		String[] callData = getConfirmationCall(rMain.get("policyNo"));
		System.out.println("------ callUser : " + callData[0]);
		System.out.println("------ callDate : " + callData[1]);
		// This UnitLinkMaster is the utility.com.unitlink class, named in full, not the imported
		// layout class of the same name. The search result's getUnitLink() and
		// getSubUnitlink("RSP") supply the two sum columns.
		UnitLinkMaster master = utility.com.unitlink.UnitLinkMaster.searchByPolicy(rMain.get("policyNo"));
		UnitLink  slink    = master.getUnitLink();
		SubUnitlink subRSP = master.getSubUnitlink("RSP");
		tmp.set("policyNo", rMain.get("policyNo"));
		tmp.set("yymm", rMain.get("yymm"));
		tmp.set("appNo", rMain.get("applicationNo"));
		tmp.set("branchCode", rMain.get("branch"));
		tmp.set("effDate", rMain.get("effectiveDate"));
		tmp.set("payDate", rMain.get("payDate"));
		tmp.set("planCode", rMain.get("planCode"));
		tmp.set("rppSum", slink.getRppSum());
		tmp.set("rspSum", subRSP.getSum());
		tmp.set("mode", rMain.get("mode"));
		tmp.set("age", rMain.get("age"));
		tmp.set("sex", sex);
		tmp.set("birthDate", rMain.get("birthDate"));
		tmp.set("insuredName", rMain.get("insuredName"));
		tmp.set("idNo", rMain.get("idNo"));
		tmp.set("callUser", callData[0]);
		tmp.set("callDate", callData[1]);
		boolean insert = tmp.insert();
		System.out.println("----- insertTempUlip --->> " + insert);
	}
	/**
	 * Overwrites the shared tmp. After searchFundPercent runs, tmp no longer holds any report
	 * built earlier in the same request.
	 */
	void createTempFund() throws Exception {
		System.out.println("----- createTempFund");
		String[] colName = new String[]{"fundID", "premiumType", "percentage"};
		int[]     colSize = new int[]   {5, 4, 3};
		System.out.println("----- createTemp");
		tmp = new XTempList(colName, colSize);
		tmp.addKey(new String[]{"fundID", "premiumType"});
	}
	/**
	 * Lists every fund and premium type from the policy's "NB" investment orders, each starting at
	 * percentage "0". A strategy row then sets the percentage when its fundID + premiumType is
	 * already listed. Funds that appear only in the strategy are not added.
	 */
	XTempList searchFundPercent(String policyNo) throws Exception {
		System.out.println("----- searchFundPercent : " + policyNo);
		createTempFund();
		XTempList invest = policyData.selectInvestment_orderByPolicyNo(policyNo);
		for(boolean b1 = invest.first(); b1; b1 = invest.next()) {
			if(!invest.get("transactionType").equals("NB")) { continue; }
			XTempList detail = policyData.selectInvestment_order_detailByOrderNo(invest.get("orderNo"));
			for(boolean b2 = detail.first(); b2; b2 = detail.next()) {
				tmp.set("fundID", detail.get("depositFundID"));
				tmp.set("premiumType", detail.get("premiumType"));
				tmp.set("percentage", "0");
				tmp.insert();
			}
		}
		XTempList upfund = policyData.selectPolicy_strategy_detailByPolicyNo(policyNo);
		for(boolean b1 = upfund.first(); b1; b1 = upfund.next()) {
			if(tmp.equal(upfund.get("fundID") + upfund.get("premiumType"))) {
				tmp.set("percentage", upfund.get("percentage"));
				tmp.update();
			}
		}
		System.out.println("--- return");
		return tmp;
	}
	/**
	 * Returns the policy's question answers and the remarks stored under seq "9" as a two-element
	 * list, questions first.
	 */
	ArrayList<Object> searchQuestion(String policyNo) throws Exception {
		System.out.println("---- searchQuestion : " + policyNo);
		ArrayList<Object> rtn = new ArrayList<Object>();
		ArrayList<ConfirmationcallquestionBean> arrQuest = new ArrayList<ConfirmationcallquestionBean>();
		ArrayList<ConfirmationcallremarkBean> arrRemark = new ArrayList<ConfirmationcallremarkBean>();
		XTempList tmp = selQuest.selectByPolicyNo(policyNo);
		for(boolean b = tmp.first(); b; b = tmp.next()) {
				arrQuest.add(ConfirmationcallquestionRecord.getConfirmationcallquestionBean(tmp.getRecord(ConfirmationcallquestionRecord.getRecord(ConfirmationcallquestionBean.newInstance())).copy()));
		}
		XTempList remark = selRemark.selectBySeq(policyNo, "9");
		for(boolean b = remark.first(); b; b = remark.next()) {
			arrRemark.add(ConfirmationcallremarkRecord.getConfirmationcallremarkBean(remark.getRecord(ConfirmationcallremarkRecord.getRecord(ConfirmationcallremarkBean.newInstance())).copy()));
		}
		rtn.add(arrQuest);
		rtn.add(arrRemark);
		System.out.println("--- return : " + arrQuest.size() + " " + arrRemark.size());
		return rtn;
	}
	/**
	 * With no risk profile, the score comes from the empty instance that getRiskProfile returns.
	 */
	String getRiskScore(String policyNo) throws Exception {
		System.out.println("----- getRiskScore : " + policyNo);
		Rriskprofile riskProfile = getRiskProfile(policyNo);
		System.out.println("--- return riskScore : " + riskProfile.getRiskScore());
		return riskProfile.getRiskScore();
	}
	/**
	 * Looks up question "04" of the profile's assessment. The result is "0" when there is no
	 * answer, "2" when the answered choice converts to 1, and "1" for any other answer.
	 */
	String getHaveFund(String policyNo) throws Exception {
		System.out.println("----- getHaveFund : " + policyNo);
		Rriskprofile riskProfile = getRiskProfile(policyNo);
		String  haveFund = "0";		//NON
		Record rQuest = policyData.getRisk_assessmentRecordByQuestionSeq(user, riskProfile.getReferenceID(), riskProfile.getAssessmentDate(), "04");
		if(rQuest != null) {
			if(M.ctoi(rQuest.get("answeredChoice")) == 1) {		//1 words = "เคยลงทุน"
				haveFund = "2";		//CZO
			}else {
				haveFund = "1";		//Y
			}
		}
		System.out.println("--- return getHaveFund : " + haveFund);
		return haveFund;
	}
	/**
	 * Keeps the last profile in the selection's order. With no rows it returns a new empty
	 * instance, never null.
	 */
	Rriskprofile getRiskProfile(String policyNo) throws Exception {
		System.out.println("----- getRiskProfile : " + policyNo);
		Rriskprofile rtn = Rriskprofile.newInstance();
		XTempList  selRPTmp = policyData.selectRisk_profileByReferenceID(policyNo);
		for(boolean b = selRPTmp.first(); b; b = selRPTmp.next()) {
			rtn = RriskprofileRecord.getRriskprofile(selRPTmp.getRecord(Risk_profileRecord.getRecord(Risk_profileBean.newInstance())).copy());
		}
		return rtn;
	}
	/**
	 * param holds the question beans at index 0 and the remark beans at index 1. Each question is
	 * updated when a row with the same policy, main question and sub-question exists and is
	 * inserted otherwise. The returned value reflects only the last question's write.
	 */
	String updateQuestion(ArrayList<Object> param) throws Exception {
		System.out.println("---- updateQuestion");
		ArrayList<ConfirmationcallquestionBean> arrQuest = (ArrayList<ConfirmationcallquestionBean>)param.get(0);
		ArrayList<ConfirmationcallremarkBean> arrRemark = (ArrayList<ConfirmationcallremarkBean>)param.get(1);
		System.out.println("--- arrQuest  : " + arrQuest.size());
		System.out.println("--- arrRemark : " + arrRemark.size());
		boolean result = false;
		String policyNo = "";
		for(ConfirmationcallquestionBean bean : arrQuest) {
			System.out.println("--- policyNo : " + bean.getPolicyNo());
			System.out.println("--- main     : " + bean.getQuestionMain());
			System.out.println("--- sub      : " + bean.getQuestionSub());
			System.out.println("--- ans      : " + bean.getAns());
			policyNo = bean.getPolicyNo();
			ConfirmationcallquestionBean dbBean = cunCenter.getConfirmationcallquestionByQuestionSub(user, bean.getPolicyNo(), bean.getQuestionMain(), bean.getQuestionSub());
			try{
				if(dbBean != null) {
					cunCenter.updateConfirmationcallquestion(user, dbBean, bean);
				}else {
					cunCenter.insertConfirmationcallquestion(user, bean);
				}
				result = true;
			}catch(Exception ex) {
				result = false;
			}
			System.out.println("---- updateQuest : " + result);
		}
		// policyNo comes from the last question bean, and stays "" when there are none. All seq
		// "9" remarks for it are deleted before the new remarks are inserted, so the submitted
		// list replaces the old one.
		XTempList remark = selRemark.selectBySeq(policyNo, "9");
		for(boolean b = remark.first(); b; b = remark.next()) {
			cunCenter.deleteConfirmationcallremark(user, remark.get("policyNo"), remark.get("seq"), remark.get("lineNo"));
			System.out.println("---- delete remark " + remark.get("policyNo") + " " + remark.get("seq") + " " + remark.get("lineNo"));
		}
		updateRemark(false, arrRemark);
		System.out.println("--- return : " + result + " " + result);
		return Boolean.toString(result);
	}
	/**
	 * Returns two empty lines when the unit-link record or its contact address is missing.
	 * Otherwise the two lines come from AddressFnc.format2LineAddress.
	 */
	String[] getAddressMaster(String policyNo) throws Exception {
		System.out.println("---- getAddressMaster : " + policyNo);
		String[] rtn = new String[]{"", ""};
		Record  unitlink = policyData.getUnitlinkRecordByPolicyNo(user, policyNo);
		if(unitlink != null) {
			Record address = policyData.getAddressRecordByAddressID(user, unitlink.get("contactAddressID"));
			if(address != null) {
				rtn = AddressFnc.format2LineAddress(false, address.get("address"), address.get("tumbon"), address.get("zipCode"));
			}
		}
		System.out.println("--- return");
		return rtn;
	}
	/**
	 * A single 8-character parameter is taken as a policy number. A single parameter of any other
	 * length is taken as an ID number. Two parameters are taken as first-name and last-name
	 * prefixes.
	 */
	Object[] searchUlipForDetail(String[] param) throws Exception {
		System.out.println("----- searchUlipForDetail");
		Vector<String> vPolicy = new Vector<String>();
		if(param.length == 1) {
			if(param[0].length() == 8) {
				vPolicy.add(param[0]);
			}else {
				vPolicy = searchUlipByIdNo(param[0]);
			}
		}else {
			vPolicy = searchUlipByName(param[0], param[1]);
		}
		return searchUlipByPolicy(vPolicy);
	}
	/**
	 * Builds the same layout as the unit-link report but without date, report-type or
	 * isShowForCall filters. A policy needs a unit-link record, a first-issue record, a daily
	 * record and an application record to be listed.
	 */
	Object[] searchUlipByPolicy(Vector<String> vPolicy) throws Exception {
		System.out.println("----- searchUlipByPolicy : " + vPolicy.size());
		createTempReportUlip();
		createTempPhone();
		for(String policyNo : vPolicy) {
			Record ordmast = policyData.getUnitlinkRecordByPolicyNo(user, policyNo);
			if(ordmast == null) { continue; }
			Record firstIssue = policyData.getFirstissueRecordByPolicyNo(user, policyNo);
			if(firstIssue == null) { continue; }
			Record rMain = cunCenter.getDailyYYYYMMRecordByPolicyNo(user, firstIssue.get("policyDate").substring(0, 6), policyNo);
			if(rMain == null) { continue; }
			Record rAppln = cunCenter.getApplnYYMMRecordByApplicationNo(user, rMain.get("yymm"), rMain.get("applicationNo"));
			if(rAppln == null) { continue; }
			//Insert Phone Address
			XTempList phoneTmp = selPhone.selectByAddressType(rMain.get("yymm"), rMain.get("applicationNo"), "I");
			for(boolean b2 = phoneTmp.first(); b2; b2 = phoneTmp.next()) {
				Record  pBean = phoneTmp.getRecord(PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()));
				insertTempPhone(rMain.get("policyNo"), pBean.copy());
			}
			//Insert Ulip Report
			insertTempUlip(rMain.copy(), rAppln.get("sex"));
		}
		System.out.println("--- return");
		return new Object[]{tmp, tmpTel};
	}
	/**
	 * Keeps each name ID whose last name starts with lName once. It then collects the unit-link
	 * policy numbers of those names.
	 */
	private Vector<String> searchUlipByName(String fName, String lName) throws Exception {
		System.out.println("-----getArrayListCustByName : " + fName + " " + lName);
		Vector<String> vPolicy = new Vector<String>();
		Vector<String> vNameID = new Vector<String>();
		XTempList selCompTmp = policyData.selectNameStartWithFirstName(fName);
		for(boolean b = selCompTmp.first(); b; b = selCompTmp.next()) {
			if(selCompTmp.get("lastName").startsWith(lName) && !vNameID.contains(selCompTmp.get("nameID"))) {
				vNameID.add(selCompTmp.get("nameID"));
			}
		}
		for(String c : vNameID) {
			XTempList selLinkTmp = policyData.selectUnitlinkByNameID(c);
			for(boolean b1 = selLinkTmp.first(); b1; b1 = selLinkTmp.next()) {
				vPolicy.add(selLinkTmp.get("policyNo"));
			}
		}
		System.out.println("----- return : searchUlipByName : " + fName + " " + lName);
		return vPolicy;
	}
	/**
	 * Person IDs are gathered from the person record for inNo and from the person records of each
	 * compensate ID referenced by inNo, without duplicates. Their name IDs are then gathered the
	 * same way, and the policies come from the unit-link records of those names.
	 */
	private Vector<String> searchUlipByIdNo(String inNo) throws Exception {
		System.out.println("-----searchUlipByInNo : " + inNo);
		Vector<String> vPolicy = new Vector<String>();
		Vector<String> vNameID = new Vector<String>();
		Vector<String> vPersonID = new Vector<String>();
		//Get at Compensate
		Record rComp = policyData.getPersonRecordByIdNo(user, inNo);
		if(rComp != null) {
			if(!vPersonID.contains(rComp.get("personID"))) {
				vPersonID.add(rComp.get("personID"));
			}
		}
		System.out.println("----1- vPersonID = " + vPersonID.size());
		//Get at Gury
		XTempList selGuryTmp = policyData.selectCompensateidByReferenceID(inNo);
		for(boolean b = selGuryTmp.first(); b; b = selGuryTmp.next()) {
			rComp = policyData.getPersonRecordByIdNo(user, selGuryTmp.get("compensateID"));
			if(rComp != null) {
				if(!vPersonID.contains(rComp.get("personID"))) {
					vPersonID.add(rComp.get("personID"));
				}
			}
		}
		System.out.println("----2- vPersonID = " + vPersonID.size());
		//Get at Name
		for(String c : vPersonID) {
			XTempList selNameTmp = policyData.selectNameByPersonID(c);
			for(boolean b = selNameTmp.first(); b; b = selNameTmp.next()) {
				if(!vNameID.contains(selNameTmp.get("nameID"))) {
					vNameID.add(selNameTmp.get("nameID"));
				}
			}
		}
		System.out.println("----- vNameID = " + vNameID.size());
		//Get at Unitlink
		for(String c : vNameID) {
			XTempList selLinkTmp = policyData.selectUnitlinkByNameID(c);
			for(boolean b1 = selLinkTmp.first(); b1; b1 = selLinkTmp.next()) {
				vPolicy.add(selLinkTmp.get("policyNo"));
			}
		}
		System.out.println("----- vPolicy = " + vPolicy.size());
		System.out.println("----- return : searchUlipByInNo : " + inNo);
		return vPolicy;
	}
	/**
	 * param[0] and param[1] are the application's month and number. The result lists phones from
	 * the unit-holder records of the applicant's ID that are not on the application's "I" address.
	 * An unknown application yields an empty list with the same columns.
	 */
	XTempList searchKYC(String[] param) throws Exception {
		System.out.println("----- searchKYC : param.length " + param.length);
		String yymm = param[0];
		String appNo = param[1];
		System.out.println("----- yymm = " + yymm + ", appNo = " + appNo);
		String[] colName = new String[] {"seqNo", "personType", "phoneNo", "extension", "firstName", "lastName"};
		int [] colLength = new int[]     {3, 1, 30, 30, 30, 30};
		System.out.println("----- createXTempList");
		XTempList rtn = new XTempList(colName, colLength);
		rtn.addKey(new String[]{"phoneNo", "extension"});
		rtn.addKey(new String[]{"personType", "seqNo"});
		ApplnYYMMBean applnBean = cunCenter.getApplnYYMMByApplicationNo(user, yymm, appNo);
		System.out.println("----- applnBean = " + (applnBean == null? "null" : applnBean.getIdNo() + " " + applnBean.getFirstName() + " " + applnBean.getLastName()));
		if(applnBean == null) { return rtn; }
		//Compare Phone
		String seq = "000";	//I
		String seqC = "000";//C
		//Get from Gury
		XTempList gury = policyData.selectUnitlink_unitholder_mainByReferenceID(applnBean.getIdNo());
		for(boolean b = gury.first(); b; b = gury.next()) {
			XTempList guryD = policyData.selectUnitlink_unitholder_detailBySeqNo(gury.get("referenceID"), gury.get("seqNo"));
			for(boolean b1 = guryD.first(); b1; b1 = guryD.next()) {
				if(guryD.get("telephone").trim().length() != 0) {
					String telephone = guryD.get("telephone").trim();
					String ext = "";
					// Splits a telephone at the first "#". For example, "5550100#12" becomes
					// phoneNo "5550100" and extension "12".
					if(telephone.indexOf("#") >= 0) {
						ext = telephone.substring(telephone.indexOf("#")).replace("#", "");
						telephone = telephone.substring(0, telephone.indexOf("#"));
					}
					// Duplicates are checked against phoneNo + extension. A mobile number is
					// checked against itself alone, which matches its empty extension.
					if(!rtn.equal(telephone + ext)) {
						rtn.initRecord();
						if(gury.get("personType").equals("I")) {
							seq = M.inc(seq);
							rtn.set("seqNo", seq);
						}else {
							seqC = M.inc(seqC);
							rtn.set("seqNo", seqC);
						}
						rtn.set("personType", gury.get("personType"));
						rtn.set("phoneNo", telephone);
						rtn.set("extension", ext);
						rtn.set("firstName", gury.get("firstName"));
						rtn.set("lastName", gury.get("lastName"));
						rtn.insert();
					}
				}
				if(guryD.get("mobilePhone").trim().length() != 0) {
					if(!rtn.equal(guryD.get("mobilePhone").trim())) {
						rtn.initRecord();
						if(gury.get("personType").equals("I")) {
							seq = M.inc(seq);
							rtn.set("seqNo", seq);
						}else {
							seqC = M.inc(seqC);
							rtn.set("seqNo", seqC);
						}
						rtn.set("personType", gury.get("personType"));
						rtn.set("phoneNo", guryD.get("mobilePhone").trim());
						rtn.set("extension", "");
						rtn.set("firstName", gury.get("firstName"));
						rtn.set("lastName", gury.get("lastName"));
						rtn.insert();
					}
				}
			}
		}
		//Get from Appln
		XTempList phoneTmp = selPhone.selectByAddressType(yymm, appNo, "I");
		// Removes any listed number that also appears on the application's "I" address, so only
		// numbers missing from the application remain.
		for(boolean b2 = phoneTmp.first(); b2; b2 = phoneTmp.next()) {
			if(rtn.equal(phoneTmp.get("phoneNo").trim() + phoneTmp.get("extension").trim())) {
				rtn.delete();
			}
		}
		return rtn;
	}
}
