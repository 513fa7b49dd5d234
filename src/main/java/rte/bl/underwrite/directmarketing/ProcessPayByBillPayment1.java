/*
 * Checks and records bill payments for direct-marketing policies, chosen by an option string. With
 * option "0", each fixed-width input record is filled in from the DM master and from the ordinary
 * or industrial master, then given a status. With option "1", the prepared records are written to
 * the dmbillpayment, detail, over, interest, rpinterest and document tables. result creates the
 * three data helpers held in shared fields before dispatching, so getDetailPolicy, saveFile and
 * haveReceipt rely on being reached through result. Most insert failures in saving are caught and
 * returned as messages rather than thrown.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmbillinterestBean;
import layout.bean.cunderwrite.DmbillinterestRecord;
import layout.bean.cunderwrite.DmbilloverBean;
import layout.bean.cunderwrite.DmbilloverRecord;
import layout.bean.cunderwrite.DmbillpaymentBean;
import layout.bean.cunderwrite.DmbillpaymentRecord;
import layout.bean.cunderwrite.DmbillpaymentdetailBean;
import layout.bean.cunderwrite.DmbillpaymentdetailRecord;
import layout.bean.cunderwrite.DmdocumentBean;
import layout.bean.cunderwrite.DmdocumentRecord;
import layout.bean.cunderwrite.DmrpinterestBean;
import layout.bean.cunderwrite.DmrpinterestRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmbillpaymentCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class ProcessPayByBillPayment1 extends MrteUsr {
	/**
	 * These helpers are recreated on every result call and read by the private methods, so they
	 * stay null until result has run.
	 */
	BillingCollectionData billData;
	PolicyData polData;
	CunderwriteCenter unw;
	public boolean paramOK(Object param) {
		// Delegates to CheckParam with a count of 4, matching the four array slots that result
		// unpacks.
		return CheckParam.checkObjectArray( param, 4);
	}

	@Override
	public Object result(Object ob) throws Exception {
		Object[] obj = (Object[]) ob;
		String userID = (String) obj[0];
		String option = (String) obj[1];
		String payDate = (String) obj[2];
		Vector vData = (Vector) obj[3];
		
		billData = new BillingCollectionData();
		polData = new PolicyData();
		unw = new CunderwriteCenter();
		Vector vReturn = new Vector();
		// Only "0" and "1" are handled; any other option returns an empty vector without touching
		// any table.
		if (option.compareTo("0") == 0) {
			vReturn = getDetailPolicy(vData);
		}else if (option.compareTo("1") == 0) {
			vReturn = saveFile(vData, userID);
		}
		System.out.println("vReturn : " + vReturn.size());
		return vReturn;
	}
	
	/**
	 * vData must hold two vectors of raw byte records: index 0 in the 19-field bill layout and
	 * index 1 in the 29-field detail layout. The returned vector holds only failure messages, so
	 * it is empty when every caught insert succeeded. Inserts into dmrpinterest and dmdocument are
	 * not caught, so an exception there stops the remaining records.
	 */
	Vector saveFile(Vector vData, String userID) throws Exception{
		System.out.println("saveFile");
		String[] field = {"idxNo","bankCode","payDate","policyNo","payPeriod","premium","insName","accountNo","mode"
				,"payPeriodMaster","modeDM","planCode","status","effectiveDate","channelCode","detail","policyType",
				"periodNo","msPayPeriod"};
		// Widths pair with the field names by position and add up to 352 bytes per record; they
		// match the layout in getDetailPolicy, so records returned by option "0" can be parsed
		// here.
		int[] len = {3,3,8,8,6,9,60,20,1,6,1,4,1,8,3,200,1,4,6};
		TempFile temp = new TempFile(field, len);
		Vector vReturn = new Vector();
		Vector vBill = (Vector) vData.get(0);
		Vector vTemp = (Vector) vData.get(1);
		Record rec;
		Record dmbill;
		for (int i = 0; i < vBill.size(); i++) {
			rec = temp.tempRecord();
			rec.putBytes((byte[]) vBill.get(i));
			System.out.println(rec.get("policyNo") + " " + rec.get("msPayPeriod") + " " + rec.get("payDate") +
					" " + rec.get("bankCode") + " " + rec.get("payPeriod") + " " + rec.get("status"));
			String payStatus = "N";
			// The lookup keys on policy number, the period padded to six characters by
			// DMUtility.filledFullString, and pay date. An existing row is left untouched, so
			// feeding the same file twice does not duplicate bills.
			dmbill = unw.getDmbillpaymentRecordByPolicyNo(user, rec.get("policyNo"), DMUtility.filledFullString(rec.get("payPeriod"),6), rec.get("payDate"));
			
			if(dmbill != null) {
				System.out.println("have dmbillpayment");
			}else {
				dmbill = DmbillpaymentRecord.getRecord(DmbillpaymentBean.newInstance());
				dmbill.set("policyNo", rec.get("policyNo"));
				dmbill.set("payPeriod", rec.get("payPeriod"));
				dmbill.set("payDate",rec.get("payDate"));
				dmbill.set("bankCode", rec.get("bankCode"));
				dmbill.set("accountNo", rec.get("accountNo"));
				dmbill.set("amount",M.setlen(rec.get("premium"),9));
				dmbill.set("periodNo", rec.get("periodNo"));
				dmbill.set("msPayPeriod", rec.get("msPayPeriod"));
				dmbill.set("status",rec.get("status"));
				dmbill.set("accFlag","N");
				dmbill.set("sysDate",DateInfo.sysDate());
				dmbill.set("userID",userID);
				
				try {
					DmbillpaymentBean blBean = DmbillpaymentRecord.getDmbillpaymentBean(dmbill);
					unw.insertDmbillpayment(user,blBean);
				}catch(Exception e) {
					// The message names the policy, the period and the table that failed, followed
					// by the exception text; the loop continues with the next record.
					vReturn.add(M.stou("กรมธรรม์ " + rec.get("policyNo") + " งวด " + rec.get("payPeriod") + 
							" เพิ่มข้อมูลในแฟ้ม dmbillpayment ไม่สำเร็จ ") + e.getMessage());
				}
				
				// In this first pass a detail row is written only for a newly inserted bill with
				// status "N" and non-blank detail text; the whole premium goes into err and the
				// text into errDetail.
				if(dmbill.get("status").compareTo("N") == 0 && rec.get("detail").trim().length() != 0) {
					//insert ValDetail
					System.out.println("insert detail load status " + rec.get("status"));
					Record billdetail = DmbillpaymentdetailRecord.getRecord(DmbillpaymentdetailBean.newInstance());
					billdetail.set("policyNo", rec.get("policyNo"));
					billdetail.set("payPeriod",rec.get("payPeriod"));
					billdetail.set("payDate",rec.get("payDate"));
					billdetail.set("bankCode", rec.get("bankCode"));
					billdetail.set("accountNo", rec.get("accountNo"));
					billdetail.set("amount",M.setlen(rec.get("premium"),9));
					billdetail.set("premium","00000000");
					billdetail.set("err",M.setlen(rec.get("premium"), 9));
					billdetail.set("errDetail",rec.get("detail").trim());
					billdetail.set("discount", "000000000");
					billdetail.set("accFlag","N");
					billdetail.set("status","N");
					
					try {
						DmbillpaymentdetailBean bdBean = DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(billdetail);
						unw.insertDmbillpaymentdetail(user,bdBean);
					}catch(Exception e) {
						vReturn.add(M.stou("กรมธรรม์ " + rec.get("policyNo") + " งวด " + rec.get("payPeriod") + 
								" เพิ่มข้อมูลในแฟ้ม dmbillpaymentdetail ไม่สำเร็จ ") + e.getMessage());
					}
				}
				
			}
		}
		System.out.println("end insert dmbill");
		// The second layout has 29 fields; it is used only for the vTemp records, which carry the
		// split into premium, interest and discount.
		field = new String[] {"idxNo","allPremium","policyType","policyNo","payPeriod","bankCode","payDate",
				"premium","interest","discount","insName","accountNo","mode","payPeriodMaster","modeDM","planCode",
				"effectiveDate","channelCode","status","detail","doc","dueDate","amountPay","interestFlage","fromDate",
				"toDate","approveMS","ostatus","odetail"};
		
		len = new int[] {3,9,1,8,6,3,8,9,9,9,60,20,1,6,1,4,8,3,1,200,20,8,9,1,8,8,9,1,200};
		TempFile pTemp = new TempFile(field, len);
		// Two keys are declared: one on idxNo, policyNo and payPeriod, and one on policyNo alone.
		pTemp.setNoOfKey(2);
		pTemp.setKey(0, new String[] {"idxNo","policyNo","payPeriod"});
		pTemp.setKey(1, new String[] {"policyNo"});
		
		for (int i = 0; i < vTemp.size(); i++) {
			rec = pTemp.tempRecord();
			rec.putBytes((byte[]) vTemp.get(i));
			pTemp.insertRecord(rec);
		}
		System.out.println("pTemp size " + pTemp.fileSize());
		for (boolean st = pTemp.first(); st; st = pTemp.next()) {
			// Rows with a blank payPeriod are stored in the temp file but produce no writes.
			if(pTemp.get("payPeriod").trim().length() != 0) {
				System.out.println("insert detail " + pTemp.get("policyNo") + " " + pTemp.get("status"));
				
				//insert ValDetail
				Record billdetail = DmbillpaymentdetailRecord.getRecord(DmbillpaymentdetailBean.newInstance());
				billdetail.set("policyNo", pTemp.get("policyNo"));
				billdetail.set("payPeriod",pTemp.get("payPeriod"));
				billdetail.set("payDate",pTemp.get("payDate"));
				billdetail.set("bankCode", pTemp.get("bankCode"));
				billdetail.set("accountNo", pTemp.get("accountNo"));
				billdetail.set("amount",M.setlen(pTemp.get("allPremium"),9));
				billdetail.set("accFlag","N");				
				// A rejected row ("N") puts the whole allPremium into err with zero premium and
				// discount; any other status copies premium and discount and leaves err zero.
				if(pTemp.get("status").compareTo("N") == 0) {
					billdetail.set("premium","000000000");
					billdetail.set("err",M.setlen(pTemp.get("allPremium"), 9));
					billdetail.set("errDetail",pTemp.get("detail").trim());
					billdetail.set("discount", "000000000");
				}else {
					billdetail.set("err","000000000");
					billdetail.set("errDetail","");
					billdetail.set("premium",M.setlen(pTemp.get("premium"),9));
					billdetail.set("discount", M.setlen(pTemp.get("discount"),9));
					
					// Status "O" marks an overpayment. payOver is derived with M.subnum from
					// amountPay and premium, and interest is also taken into it when interestFlage
					// is "P".
					if(pTemp.get("status").compareTo("O") == 0) {
						String payOver = "0";	
						if(pTemp.get("interestFlage").compareTo("P") == 0) {
							payOver = M.subnum(M.subnum(pTemp.get("amountPay"), pTemp.get("premium")),pTemp.get("interest"));
						}else {
							payOver = M.subnum(pTemp.get("amountPay"), pTemp.get("premium"));
						}
						payOver = M.setlen(payOver, 7);
						//insert over
						Record over = DmbilloverRecord.getRecord(DmbilloverBean.newInstance());
						over.set("policyNo", pTemp.get("policyNo"));
						over.set("payPeriod", pTemp.get("payPeriod"));
						over.set("payDate",pTemp.get("payDate"));
						over.set("bankCode", pTemp.get("bankCode"));
						over.set("accountNo", pTemp.get("accountNo"));
						over.set("accFlag","N");
						over.set("over",payOver);
						try {
							DmbilloverBean bvBean = DmbilloverRecord.getDmbilloverBean(over);
							unw.insertDmbillover(user,bvBean);
						}catch(Exception e) {
							vReturn.add(M.stou("กรมธรรม์ " + pTemp.get("policyNo") + " งวด " + pTemp.get("payPeriod") + 
									" เพิ่มข้อมูลในแฟ้ม dmbillover ไม่สำเร็จ ") + e.getMessage());
						}
						
						//แจ้งยอดดอกเบี้ย
						Record rpint = unw.getDmrpinterestRecordByPolicyNo(user, pTemp.get("policyNo"), pTemp.get("payDate"), "O");
						if(rpint == null) {
							rpint = DmrpinterestRecord.getRecord(DmrpinterestBean.newInstance());
							rpint.set("policyNo",pTemp.get("policyNo")); 
							rpint.set("payDate",pTemp.get("payDate"));
							rpint.set("type","O");
							rpint.set("planCode",pTemp.get("planCode")); 
							rpint.set("fromDate","00000000");
							rpint.set("toDate","00000000");
							rpint.set("premiumInt", payOver);
							rpint.set("rpNo", "000000000000");
							rpint.set("printFlag","0");
							// The account code is derived from the bank code by
							// DMUtility.getAccCode; the receipt number and dates are zero-filled
							// and printFlag starts at "0".
							rpint.set("accode", DMUtility.getAccCode(pTemp.get("bankCode")));
							rpint.set("bankName","");
							DmrpinterestBean rpintBean = DmrpinterestRecord.getDmrpinterestBean(rpint);
							unw.insertDmrpinterest(user, rpintBean);
							
						}
					}
					// This check is independent of status "O", so a row can produce both an
					// overpayment and an interest record. It is reached only for statuses other
					// than "N".
					if(pTemp.get("interestFlage").compareTo("P") == 0) {
						//insert interest
						Record interest = DmbillinterestRecord.getRecord(DmbillinterestBean.newInstance());
						// paymentType "2" is also used for the document rows below.
						interest.set("paymentType","2");
						interest.set("policyNo",pTemp.get("policyNo"));
						interest.set("payDate",pTemp.get("payDate"));
						interest.set("bankCode",pTemp.get("bankCode"));
						interest.set("accountNo",pTemp.get("accountNo"));
						interest.set("interest",M.setlen(pTemp.get("interest"),9));
						interest.set("fromDate",pTemp.get("fromDate"));
						interest.set("toDate",pTemp.get("toDate"));
						interest.set("accFlag","N");
						try {
							DmbillinterestBean bintBean = DmbillinterestRecord.getDmbillinterestBean(interest);
							unw.insertDmbillinterest(user,bintBean);
						}catch(Exception e) {
							vReturn.add(M.stou("กรมธรรม์ " + pTemp.get("policyNo") + " งวด " + pTemp.get("payPeriod") + 
									" เพิ่มข้อมูลในแฟ้ม dmbillinterest ไม่สำเร็จ ") + e.getMessage());
						}
						
						//แจ้งยอดดอกเบี้ย
						Record rpint = unw.getDmrpinterestRecordByPolicyNo(user, pTemp.get("policyNo"), pTemp.get("payDate"), "I");
						if(rpint == null) {
							rpint = DmrpinterestRecord.getRecord(DmrpinterestBean.newInstance());
							rpint.set("policyNo",pTemp.get("policyNo")); 
							rpint.set("payDate",pTemp.get("payDate"));
							rpint.set("type","I");
							rpint.set("planCode",pTemp.get("planCode")); 
							rpint.set("fromDate",pTemp.get("fromDate"));
							rpint.set("toDate",pTemp.get("toDate"));
							rpint.set("premiumInt", M.setlen(pTemp.get("interest"), 7));
							rpint.set("rpNo", "000000000000");
							rpint.set("printFlag","0");
							rpint.set("accode", DMUtility.getAccCode(pTemp.get("bankCode")));
							rpint.set("bankName","");
							DmrpinterestBean rpintBean = DmrpinterestRecord.getDmrpinterestBean(rpint);
							unw.insertDmrpinterest(user, rpintBean);
							
						}
					}
				}
				
				// Statuses "P" and "O" both give the detail row status "P", and everything else
				// gives "N". An empty status string would also match, because indexOf of an empty
				// string returns 0.
				if("PO".indexOf(pTemp.get("status")) >= 0){
					billdetail.set("status","P");
				}else {
					billdetail.set("status","N");
				}
				
				try {
					DmbillpaymentdetailBean bdBean = DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(billdetail);
					unw.insertDmbillpaymentdetail(user,bdBean);
				}catch(Exception e) {
					vReturn.add(M.stou("กรมธรรม์ " + pTemp.get("policyNo") + " งวด " + pTemp.get("payPeriod") + 
							" เพิ่มข้อมูลในแฟ้ม dmbillpaymentdetail ไม่สำเร็จ ") + e.getMessage());
				}
				
				// Document rows are skipped for policy numbers starting with "92" and for rows
				// whose doc field is blank.
				if(!pTemp.get("policyNo").startsWith("92") && pTemp.get("doc").trim().length() > 0) {
					Record dmdoc = DmdocumentRecord.getRecord(DmdocumentBean.newInstance());
					dmdoc.set("paymentType","2");
					dmdoc.set("policyNo", pTemp.get("policyNo"));
					dmdoc.set("payPeriod", pTemp.get("payPeriod"));
					dmdoc.set("premium", pTemp.get("premium"));
					dmdoc.set("dueDate", pTemp.get("dueDate"));
					dmdoc.set("payDate", pTemp.get("payDate"));
					dmdoc.set("document", pTemp.get("doc"));
					dmdoc.set("bankCode", pTemp.get("bankCode"));
					
					DmdocumentBean docBean = DmdocumentRecord.getDmdocumentBean(dmdoc);
					unw.insertDmdocument(user, docBean);
				}
			}
		}
		return vReturn;
	}
	
	/**
	 * Each element of vData is one raw record in the 19-field layout. When vData is not empty, the
	 * result starts with a Y/N flag from approveAlready, followed by each record re-encoded in
	 * input order; empty input gives an empty vector with no flag.
	 */
	Vector getDetailPolicy(Vector vData)throws Exception{
		System.out.println("getDetailPolicy");		
		Vector vReturn = new Vector();
		String[] field = {"idxNo","bankCode","payDate","policyNo","payPeriod","premium","insName","accountNo","mode"
				,"payPeriodMaster","modeDM","planCode","status","effectiveDate","channelCode","detail","policyType",
				"periodNo","msPeriod"};
		int[] len = {3,3,8,8,6,9,60,20,1,6,1,4,1,8,3,200,1,4,6};
		TempFile temp = new TempFile(field, len);
		String name = null;
		for (int i = 0; i < vData.size(); i++) {
			Record rec = temp.tempRecord();
			rec.putBytes((byte[]) vData.get(i));
			if(i == 0) {
				// The flag is computed once, from the first record's pay date and bank, so all
				// records are taken to share them.
				vReturn.add(approveAlready(rec.get("payDate"),rec.get("bankCode")));
			}
			name = null;
			boolean notInMaster = false;
			System.out.println("getDetail " + rec.get("policyNo"));
			// A policy missing from the DM master gets status "N" and a not-found message, and no
			// other lookup is made for it.
			Record dmmaster = unw.getDmmasterRecordByPolicyNo(user, rec.get("policyNo"));
			if(dmmaster != null) {
				// The ordinary master is tried first and the industrial master only when the
				// ordinary lookup returns null.
				Record ordmast = polData.getOrdmastRecordByPolicyNo(user,rec.get("policyNo"));
				if(ordmast != null) {
					rec.set("payPeriodMaster", ordmast.get("payPeriod"));
					rec.set("mode", ordmast.get("mode"));
					rec.set("effectiveDate", ordmast.get("effectiveDate"));
					rec.set("policyType","O");
					
					// Ordinary policies are type "O", except numbers starting with "91" or "8",
					// which become "P".
					if (rec.get("policyNo").startsWith("91") || rec.get("policyNo").startsWith("8")) {
						rec.set("policyType","P");
					}
				}else {
					Record indmast = polData.getIndmastRecordByPolicyNo(user,rec.get("policyNo"));
					if(indmast != null) {
						rec.set("payPeriodMaster", indmast.get("payPeriod"));
						// Industrial policies always get mode "0", whatever the uploaded mode was.
						rec.set("mode", "0");
						rec.set("effectiveDate", indmast.get("effectiveDate"));
						rec.set("policyType","I");
					}else {
						// A DM policy found in neither master keeps status "N"; the DM fields
						// below are still filled in.
						rec.set("status", "N");
						rec.set("detail", M.stou("ไม่พบกรมธรรม์ในข้อมูลลัก"));
						notInMaster = true;
					}
					
				}
				
				// The uploaded insName is kept when getMasterName returns null.
				name = DMUtility.getMasterName(rec.get("policyNo"));
				if(name != null) {
					rec.set("insName", name);
				}
				rec.set("modeDM", dmmaster.get("mode"));
				rec.set("planCode", dmmaster.get("planCode"));
				rec.set("channelCode", dmmaster.get("channelCode"));
				// Status is set to "P" here, except when neither the ordinary nor the industrial
				// master has the policy, in which case the "N" set above is kept.
				if (!notInMaster) {
					rec.set("status", "P");
				}
				System.out.println("payPeriod : " + rec.get("payPeriod") + " payDate : " + rec.get("payDate"));
				// An existing bill for the same period and pay date is looked up, so that a paid
				// re-upload can be flagged.
				Record dmbill = unw.getDmbillpaymentRecordByPolicyNo(user, rec.get("policyNo"), 
										DMUtility.filledFullString(rec.get("payPeriod"), 6), rec.get("payDate"));
				
				if(dmbill != null) {
					System.out.println("have dmbill : " + dmbill.get("bankCode") + " " + dmbill.get("status"));
					// Status "9" is given only when the stored bill has the same bank and pay date
					// and the control file already holds a paid receipt on that date. The receipt
					// check uses the stored bill's msPayPeriod, not the uploaded period.
					if(dmbill.get("bankCode").compareTo(rec.get("bankCode")) == 0 && dmbill.get("payDate").compareTo(rec.get("payDate")) == 0 ) {						
						System.out.println("old save");
						if(haveReceipt(dmbill.get("policyNo"), dmbill.get("msPayPeriod"), rec.get("payDate"))) {
							System.out.println("have Receipt");
							rec.set("status", "9");
							rec.set("detail",M.stou("อนุมัติเบี้ยงวดนี้แล้วตรวจสอบข้อมูลใน Master อีกครั้ง"));
						}
					}
				}
				
			}else {
				rec.set("status", "N");
				rec.set("detail", M.stou("ไม่พบกรมธรรม์ในข้อมูลลัก"));
			}
			
			// Every input record is returned, including rejected ones, so the caller gets back the
			// same count it sent, plus the leading flag.
			vReturn.add(rec.getBytes());
		}
		return vReturn;
	}
	
	/**
	 * The second character of the policy number picks the table: '2' reads the industrial control
	 * (irctrl) and anything else the ordinary control (orctrl). Policy numbers shorter than two
	 * characters throw here.
	 */
	boolean haveReceipt(String policyNo,String payPeriod,String payDate)throws Exception{
		System.out.println("checkReceipt : " + policyNo + " " + payPeriod + " " + payDate);
		
		XTempList receipt;

		if(policyNo.charAt(1) == '2') {
			receipt = billData.selectIrctrlByPayPeriod(policyNo, payPeriod);
		}else {
			receipt = billData.selectOrctrlByPayPeriod(policyNo, payPeriod);
		}
		
		receipt.start(1);
		for (boolean st = receipt.first(); st; st = receipt.next()) {
			// Returns true on the first row whose currentStatus starts with 'P' and whose payDate
			// equals the given date. An empty currentStatus would throw on charAt(0).
			if((receipt.get("currentStatus").charAt(0) == 'P')  && (receipt.get("payDate").compareTo(payDate) == 0) ) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns "Y" when any dmbillpayment row for this pay date has the same bank and a status
	 * starting with 'P'. Otherwise, including when there are no rows for the date, it returns "N".
	 */
	String approveAlready(String payDate,String bankCode)throws Exception{
		SelectDmbillpaymentCunderwrite sel = new SelectDmbillpaymentCunderwrite();
		XTempList dmbill = sel.selectByPayDate(payDate);
		for (boolean st = dmbill.first(); st; st = dmbill.next()) {
			if(dmbill.get("bankCode").compareTo(bankCode) == 0 && dmbill.get("status").charAt(0) == 'P' ) {
				return "Y";
			}
		}
		return "N";
	}
}
