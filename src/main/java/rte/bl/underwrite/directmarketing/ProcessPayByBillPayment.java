/*
 * Checks and records direct-marketing bill-payment premium collections, and `result` picks the
 * path from an option code. Option "0" parses fixed-layout byte records and enriches each one from
 * the direct-marketing master and the ordinary or industrial policy master. It then marks each
 * record as rejected (N), accepted (P) or already receipted (9). Option "1" writes confirmed rows
 * into the bill-payment, detail, overpayment, interest, receipt-interest and document tables. The
 * three data-access fields are rebuilt on each `result` call and read by every helper, and most
 * insert failures become message strings in the returned Vector rather than exceptions.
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

public class ProcessPayByBillPayment extends MrteUsr {

	/**
	 * These three are created fresh in `result` before either branch runs, and the helper methods
	 * use them without null checks, so calling a helper before `result` fails.
	 */
	PolicyData polData;
	BillingCollectionData billData;
	CunderwriteCenter unw;

	//Server Manage Local Meathod
	public boolean paramOK( Object param ) {
		// Accepts only the four-slot object array that `result` unpacks: user ID, option, pay date
		// and the data Vector.
		return CheckParam.checkObjectArray( param , 4 ) ;
	}

	@Override
	public Object result( Object ob ) throws Exception{
		Object obj[] = (Object[]) ob ;
		String userID = (String) obj[0] ;
		String option = (String) obj[1] ;
		String payDate = (String) obj[2] ;    
		Vector vData = (Vector) obj[3] ;
		polData = new PolicyData();
		billData = new BillingCollectionData();
		unw = new CunderwriteCenter();
		Vector vReturn = new Vector();

		// Option "0" returns enriched records, option "1" saves them, and any other option returns
		// an empty Vector without touching data; a null option throws here.
		if(option.compareTo("0")==0){
			vReturn = getDetailPolicy(vData);
		} else if(option.compareTo("1")==0){
			vReturn = saveFile(vData,userID);
		}
		System.out.println("vReturn : "+vReturn.size());
		return vReturn;
	}

	/**
	 * Expects `vData` to hold two Vectors of byte arrays: index 0 with records in the same field
	 * widths `getDetailPolicy` uses, and index 1 with payment rows for the detail pass below. The
	 * returned Vector holds only error messages, so an empty result means every caught insert
	 * succeeded.
	 */
	Vector saveFile(Vector vData,String userID) throws Exception{
		System.out.println("saveFile");
		TempFile  temp;
		TempFile  pTemp;
		Record          rec; 
		Record          over;
		Record          interest;
		Record          rpint;
		Record          billdetail;
		Record dmdoc;
		Record dmbill;
		String field[] = { "idxNo","bankCode","payDate","policyNo","payPeriod","premium","insName",
				"accountNo","mode","payPeriodMaster","modeDM","planCode","status","effectiveDate","channelCode","detail","policyType","periodNo", "msPayPeriod"}; 
		// Each width pairs by index with the name at the same position in `field`, and the byte
		// records are read against this layout, so both arrays must change together.
		int len[] =   {  3, 3, 8, 8, 6, 9 ,60 ,20, 1, 6, 1, 4, 1, 8, 3, 200, 1, 4, 6}; 
		temp = new TempFile(field,len);

		Vector vReturn = new Vector();
		Vector vBill = (Vector) vData.get(0);
		Vector vTemp = (Vector) vData.get(1);
		
		for(int i=0;i<vBill.size();i++){
			rec = temp.tempRecord();
			rec.putBytes((byte[])vBill.get(i));
			System.out.println(rec.get("policyNo")+" "+rec.get("msPayPeriod")+" "+rec.get("payDate")+" "+rec.get("bankCode")+" "+rec.get("payPeriod")+" "+rec.get("status"));
			String payStatus = "N";
		
			// The lookup uses policy, pay period passed through `DMUtility.filledFullString` at
			// width 6, and pay date, the same key `getDetailPolicy` uses. When a row already
			// exists nothing is written for this record, so saving the same batch again does not
			// duplicate bill-payment rows.
			dmbill = unw.getDmbillpaymentRecordByPolicyNo(user,rec.get("policyNo"),DMUtility.filledFullString(rec.get("payPeriod"),6),rec.get("payDate"));
			if(dmbill != null){                       
				System.out.println("have dmbillpayment");
			} else{
				dmbill=DmbillpaymentRecord.getRecord(DmbillpaymentBean.newInstance());
				dmbill.set("policyNo",rec.get("policyNo"));
				dmbill.set("payPeriod",rec.get("payPeriod"));
				dmbill.set("payDate",rec.get("payDate"));
				dmbill.set("bankCode",rec.get("bankCode"));
				dmbill.set("accountNo",rec.get("accountNo"));
				// `M.setlen` sizes the premium to the nine-character amount field; the same width
				// is used for `amount` and `err` in the detail rows.
				dmbill.set("amount",M.setlen(rec.get("premium"),9));
				dmbill.set("periodNo",rec.get("periodNo"));
				dmbill.set("msPayPeriod",rec.get("msPayPeriod"));
				dmbill.set("status",rec.get("status"));
				dmbill.set("accFlag","N");
				dmbill.set("sysDate",DateInfo.sysDate());
				dmbill.set("userID",userID);
			
				try{
					DmbillpaymentBean blbean=DmbillpaymentRecord.getDmbillpaymentBean(dmbill);
					unw.insertDmbillpayment(user,blbean);
				}catch(Exception e){
					// The failure is reported with the exception text appended and the loop goes
					// on, so the detail insert below is still attempted for this record.
					vReturn.add(M.stou("กรมธรรม์ "+rec.get("policyNo")+" งวด "+rec.get("payPeriod")+" เพิ่มข้อมูลในแฟ้ม dmbillpayment ไม่สำเร็จ ")+e.getMessage());
				}
				// Only a newly created bill-payment row with status N and a non-blank reason gets
				// a detail row here. The whole premium is booked as `err`, `premium` and
				// `discount` are zero, and the reason text becomes `errDetail`.
				if(dmbill.get("status").compareTo("N")==0&&rec.get("detail").trim().length()!=0){
					System.out.println("insert detail load status "+rec.get("status"));
					billdetail=DmbillpaymentdetailRecord.getRecord(DmbillpaymentdetailBean.newInstance());
					billdetail.set("policyNo",rec.get("policyNo"));
					billdetail.set("payPeriod",rec.get("payPeriod"));
					billdetail.set("payDate",rec.get("payDate"));
					billdetail.set("bankCode",rec.get("bankCode"));
					billdetail.set("accountNo",rec.get("accountNo"));
					billdetail.set("amount",M.setlen(rec.get("premium"),9));
					billdetail.set("premium","00000000");
					billdetail.set("err",M.setlen(rec.get("premium"),9));
					billdetail.set("errDetail",rec.get("detail").trim());
					billdetail.set("discount","000000000");
					billdetail.set("accFlag","N");
					billdetail.set("status","N");
					try{
						DmbillpaymentdetailBean bdbean=DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(billdetail);
						unw.insertDmbillpaymentdetail(user,bdbean);
					}catch(Exception e){
						vReturn.add(M.stou("กรมธรรม์ "+rec.get("policyNo")+" งวด "+rec.get("payPeriod")+" เพิ่มข้อมูลในแฟ้ม dmbillpaymentdetail ไม่สำเร็จ ")+e.getMessage());
					}
				}
			}
			
		} //end for1
		System.out.println("end insert dmbill");
		// Second layout for the rows in `vData.get(1)`, which carry premium, interest, discount,
		// overpayment and document data for the detail pass.
		field = new String[] { "idxNo","allPremium","policyType","policyNo","payPeriod","bankCode","payDate","premium","interest","discount",
				"insName","accountNo","mode","payPeriodMaster","modeDM","planCode","effectiveDate","channelCode","status","detail","doc","dueDate","amountPay",
				"interestFlage","fromDate","toDate","approveMS","ostatus","odetail"};
		len = new int[] {  3, 9, 1 , 8,6 ,3, 8 ,9,9 ,9 , 60 ,20, 1, 6, 1, 4, 8, 3, 1, 200,20,8,9,1,8,8,9,1,200 }; 
		pTemp = new TempFile(field,len);
		// Key 0 orders by index, policy and pay period, and key 1 by policy alone; every row is
		// loaded into the keyed temp file before the loop below walks it.
		pTemp.setNoOfKey(2);
    pTemp.setKey(0,new String[] {  "idxNo","policyNo","payPeriod" });
    pTemp.setKey(1,new String[] { "policyNo" });
    for (int i=0;i<vTemp.size();i++) {
    	rec = pTemp.tempRecord();
      rec.putBytes((byte[])vTemp.get(i));
      pTemp.insertRecord(rec);
    }
    System.out.println("pTemp size "+pTemp.fileSize());
 
    for (boolean st=pTemp.first();st;st=pTemp.next()) {
    	// Rows with a blank pay period are skipped entirely, so they produce no detail,
    	// overpayment, interest or document rows.
    	if(pTemp.get("payPeriod").trim().length()!=0){
    		System.out.println("insert detail "+pTemp.get("policyNo")+" "+pTemp.get("status"));
    		billdetail=DmbillpaymentdetailRecord.getRecord(DmbillpaymentdetailBean.newInstance());
				billdetail.set("policyNo",pTemp.get("policyNo"));
				billdetail.set("payPeriod",pTemp.get("payPeriod"));
				billdetail.set("payDate",pTemp.get("payDate"));
				billdetail.set("bankCode",pTemp.get("bankCode"));
				billdetail.set("accountNo",pTemp.get("accountNo"));
				billdetail.set("amount",M.setlen(pTemp.get("allPremium"),9));
				billdetail.set("accFlag","N");
					
				// For a rejected row, the whole `allPremium` is recorded as `err` with the reason,
				// and premium and discount are zero. Otherwise `err` is zero and the row's premium
				// and discount are copied.
				if(pTemp.get("status").compareTo("N")==0){
					billdetail.set("premium","000000000");
					billdetail.set("err",M.setlen(pTemp.get("allPremium"),9));
					billdetail.set("errDetail",pTemp.get("detail").trim());
					billdetail.set("discount","000000000");
				} else{
					billdetail.set("err","000000000");
					billdetail.set("errDetail","");
					billdetail.set("premium",M.setlen(pTemp.get("premium"),9));
					billdetail.set("discount",M.setlen(pTemp.get("discount"),9));
					// Status O marks an overpayment: `payOver` is `M.subnum` of `amountPay` and
					// `premium`, applied once more with `interest` when the interest flag is P. It
					// is then sized to seven characters for both the `dmbillover` row and the
					// type-O receipt-interest row.
					if(pTemp.get("status").compareTo("O")==0){
						String payOver = "0";
						if(pTemp.get("interestFlage").compareTo("P")==0){
							payOver = M.subnum(M.subnum(pTemp.get("amountPay"), pTemp.get("premium")), pTemp.get("interest"));
						} else{
							payOver = M.subnum(pTemp.get("amountPay"), pTemp.get("premium"));
						}
						payOver = M.setlen(payOver,7);
						over=DmbilloverRecord.getRecord(DmbilloverBean.newInstance());
						over.set("policyNo",pTemp.get("policyNo"));
						over.set("payPeriod",pTemp.get("payPeriod"));
						over.set("payDate",pTemp.get("payDate"));
						over.set("bankCode",pTemp.get("bankCode"));
						over.set("accountNo",pTemp.get("accountNo"));
						over.set("accFlag","N");
						over.set("over",payOver);
						try{
							DmbilloverBean bvbean=DmbilloverRecord.getDmbilloverBean(over);
							unw.insertDmbillover(user,bvbean);
						}catch(Exception e){
							vReturn.add(M.stou("กรมธรรม์ "+pTemp.get("policyNo")+" งวด "+pTemp.get("payPeriod")+" เพิ่มข้อมูลในแฟ้ม dmbillover ไม่สำเร็จ ")+e.getMessage());
						}
						// A type-O receipt-interest row is created only when none exists for this
						// policy and pay date, so repeated rows for the same date share one. This
						// insert is not wrapped in try/catch, so its failure stops `saveFile` for
						// all remaining rows.
						rpint = unw.getDmrpinterestRecordByPolicyNo(user,pTemp.get("policyNo"),pTemp.get("payDate"),"O");
			      if(rpint == null){
							rpint=DmrpinterestRecord.getRecord(DmrpinterestBean.newInstance());
							rpint.set("policyNo",pTemp.get("policyNo"));
							rpint.set("payDate",pTemp.get("payDate"));
							rpint.set("type","O");
							rpint.set("planCode",pTemp.get("planCode"));
							rpint.set("fromDate","00000000");
							rpint.set("toDate","00000000");
							rpint.set("premiumInt",payOver);
							rpint.set("rpNo","000000000000");
							rpint.set("printFlag","0");
							rpint.set("accode",DMUtility.getAccCode(pTemp.get("bankCode")));
							rpint.set("bankName","");
							DmrpinterestBean rpintbean=DmrpinterestRecord.getDmrpinterestBean(rpint);
          		unw.insertDmrpinterest(user,rpintbean);
          	}  		
					}

					// Flag P means interest was charged with the payment. The code records it in
					// `dmbillinterest` with payment type 2 and its from/to dates, then adds a
					// type-I receipt-interest row if none exists for the policy and date.
					if(pTemp.get("interestFlage").compareTo("P")==0){
						interest=DmbillinterestRecord.getRecord(DmbillinterestBean.newInstance());
						interest.set("paymentType","2");
						interest.set("policyNo",pTemp.get("policyNo"));
						interest.set("payDate",pTemp.get("payDate"));
						interest.set("bankCode",pTemp.get("bankCode"));
						interest.set("accountNo",pTemp.get("accountNo"));
						interest.set("interest",M.setlen(pTemp.get("interest"),9));
						interest.set("fromDate",pTemp.get("fromDate"));
						interest.set("toDate",pTemp.get("toDate"));
						interest.set("accFlag","N");
						try{
							DmbillinterestBean bintbean=DmbillinterestRecord.getDmbillinterestBean(interest);
							unw.insertDmbillinterest(user,bintbean);
						}catch(Exception e){
							vReturn.add(M.stou("กรมธรรม์ "+pTemp.get("policyNo")+" งวด "+pTemp.get("payPeriod")+" เพิ่มข้อมูลในแฟ้ม dmbillinterest ไม่สำเร็จ ")+e.getMessage());
						}
						rpint = unw.getDmrpinterestRecordByPolicyNo(user,pTemp.get("policyNo"),pTemp.get("payDate"),"I");
			      if(rpint == null){
							rpint=DmrpinterestRecord.getRecord(DmrpinterestBean.newInstance());
							rpint.set("policyNo",pTemp.get("policyNo"));
							rpint.set("payDate",pTemp.get("payDate"));
							rpint.set("type","I");
							rpint.set("planCode",pTemp.get("planCode"));
							rpint.set("fromDate",pTemp.get("fromDate"));
							rpint.set("toDate",pTemp.get("toDate"));
							rpint.set("premiumInt",M.setlen(pTemp.get("interest"),7));
							rpint.set("rpNo","000000000000");
							rpint.set("printFlag","0");
							rpint.set("accode",DMUtility.getAccCode(pTemp.get("bankCode")));
							rpint.set("bankName","");
							DmrpinterestBean rpintbean=DmrpinterestRecord.getDmrpinterestBean(rpint);
          		unw.insertDmrpinterest(user,rpintbean);
          	}  		
					}		
				}
				// Status P or O gives a paid detail row (P) and anything else gives N. `indexOf`
				// also returns 0 for an empty string, so an empty status would count as P.
				if("PO".indexOf(pTemp.get("status"))>=0){
					billdetail.set("status","P");
				} else{
					billdetail.set("status","N");
				}
				try{
					DmbillpaymentdetailBean bdbean=DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(billdetail);
					unw.insertDmbillpaymentdetail(user,bdbean);
				}catch(Exception e){
					vReturn.add(M.stou("กรมธรรม์ "+pTemp.get("policyNo")+" งวด "+pTemp.get("payPeriod")+" เพิ่มข้อมูลในแฟ้ม dmbillpaymentdetail ไม่สำเร็จ ")+e.getMessage());
				}
				// documents are recorded for every policy not starting with 92
				if((!pTemp.get("policyNo").startsWith("92"))&&(pTemp.get("doc").trim().length()>0)){
					dmdoc=DmdocumentRecord.getRecord(DmdocumentBean.newInstance());
					dmdoc.set("paymentType","2");
					dmdoc.set("policyNo",pTemp.get("policyNo"));
					dmdoc.set("payPeriod",pTemp.get("payPeriod"));
					dmdoc.set("premium",pTemp.get("premium"));
					dmdoc.set("dueDate",pTemp.get("dueDate"));
					dmdoc.set("payDate",pTemp.get("payDate"));
					dmdoc.set("document",pTemp.get("doc"));
					dmdoc.set("bankCode",pTemp.get("bankCode"));
					DmdocumentBean docbean=DmdocumentRecord.getDmdocumentBean(dmdoc);				
					unw.insertDmdocument(user,docbean);	
				}		
    	}
    }

		return vReturn;
	}

	/**
	 * The first element returned is the "Y"/"N" string from `approveAlready` for the first
	 * record's pay date and bank. It is followed by one updated byte record per input record in
	 * the same order. An empty `vData` returns an empty Vector with no flag.
	 */
	Vector getDetailPolicy(Vector vData)throws Exception{
		System.out.println("getDetailPolicy");
		Vector vReturn = new Vector();
		TempFile  temp;
		Record          rec; 
		Record          dmmaster;
		Record          ordmast ;
		Record          indmast;
		Record          dmbill ;
		String field[] = { "idxNo","bankCode","payDate","policyNo","payPeriod","premium","insName",
				"accountNo","mode","payPeriodMaster","modeDM","planCode","status","effectiveDate","channelCode","detail","policyType","periodNo", "msPeriod"}; 
		int len[] =   {  3, 3, 8, 8, 6, 9 ,60 ,20, 1, 6, 1, 4, 1, 8, 3, 200, 1, 4, 6}; 
		temp = new TempFile(field,len);
		for(int i=0;i<vData.size();i++){
			rec = temp.tempRecord();
			rec.putBytes((byte[])vData.get(i));	
			if(i == 0){
				vReturn.add(approveAlready(rec.get("payDate"),rec.get("bankCode")));
			}
			System.out.println("getDetail "+rec.get("policyNo"));
			// A policy missing from the direct-marketing master is marked N with a reason and
			// still returned.
			dmmaster = unw.getDmmasterRecordByPolicyNo(user,rec.get("policyNo")); 	
			if(dmmaster != null){
				// The ordinary master is tried first and the industrial master only when no
				// ordinary record exists. A policy in neither is rejected.
				ordmast = polData.getOrdmastRecordByPolicyNo(user,rec.get("policyNo"));
				if(ordmast != null){
					rec.set("payPeriodMaster",ordmast.get("payPeriod"));
					rec.set("mode",ordmast.get("mode"));
					rec.set("effectiveDate",ordmast.get("effectiveDate"));
					rec.set("policyType","O");
					// Among ordinary-master policies, numbers starting with "91" or "8" are typed
					// P and the rest O. For example, "91000123" becomes P.
					if(rec.get("policyNo").startsWith("91")||rec.get("policyNo").startsWith("8")){
						rec.set("policyType","P");		
					}					
					// A master status of N rejects the record at once, so it skips the
					// direct-marketing fields and the receipt check below.
					if(ordmast.get("policyStatus1").compareTo("N")==0){
						rec.set("status","N");
						rec.set("detail",M.stou("สถานะ N"));
						vReturn.add(rec.getBytes());
						continue;
					}
				} else{
					indmast = polData.getIndmastRecordByPolicyNo(user,rec.get("policyNo"));
					if(indmast == null){
						rec.set("status","N");
						rec.set("detail",M.stou("ไม่พบกรมธรรม์ในข้อมูลลัก"));
						vReturn.add(rec.getBytes());
						continue;
					} 
					rec.set("payPeriodMaster",indmast.get("payPeriod"));
					// Industrial policies always get mode "0" and type I, whatever the master
					// holds.
					rec.set("mode","0");
					rec.set("effectiveDate",indmast.get("effectiveDate"));
					rec.set("policyType","I");
					if(indmast.get("policyStatus1").compareTo("N")==0){
						rec.set("status","N");
						rec.set("detail",M.stou("สถานะ N"));
						vReturn.add(rec.getBytes());
						continue;
					}
				}	
				rec.set("modeDM",dmmaster.get("mode"));
				rec.set("planCode",dmmaster.get("planCode"));
				rec.set("channelCode",dmmaster.get("channelCode"));
				// Status starts as P and is raised to 9 only if a paid receipt already exists for
				// this policy and pay date.
				rec.set("status","P");
				System.out.println("policyNo : "+rec.get("policyNo")+"payPeriod : "+rec.get("payPeriod")+" payDate : "+rec.get("payDate"));
				dmbill = unw.getDmbillpaymentRecordByPolicyNo(user,rec.get("policyNo"),DMUtility.filledFullString(rec.get("payPeriod"),6),rec.get("payDate"));
				if(dmbill != null){
					System.out.println("have dmbill : "+dmbill.get("bankCode")+" "+dmbill.get("status"));
					// When an existing bill-payment row's bank or pay date differs from the input,
					// no receipt check is made and the status stays P.
					if((dmbill.get("bankCode").compareTo(rec.get("bankCode"))==0)&&(dmbill.get("payDate").compareTo(rec.get("payDate"))==0)){
						System.out.println("old save");
						if(haveReceipt(dmbill.get("policyNo"),rec.get("payDate"))){
							System.out.println("have Receipt");
							rec.set("status","9");
							rec.set("detail",M.stou("อนุมัติเบี้ยงวดนี้แล้วตรวจสอบข้อมูลใน Master อีกครั้ง"));
						}
					} // end old save
				} else{
					if(haveReceipt(rec.get("policyNo"),rec.get("payDate"))){
						System.out.println("have Receipt");
						rec.set("status","9");
						rec.set("detail",M.stou("อนุมัติเบี้ยงวดนี้แล้วตรวจสอบข้อมูลใน Master อีกครั้ง"));
					}
				}

			} else{
				rec.set("status","N");
				rec.set("detail",M.stou("ไม่พบกรมธรรม์ในข้อมูลลัก"));
			}
			vReturn.add(rec.getBytes());
		}
		return vReturn;
	}

	/**
	 * The second character of the policy number chooses the source: '2' reads
	 * `selectIrctrlByPolicyNo`, anything else reads `selectOrctrlByPolicyNo`. For example,
	 * "92001234" goes to the first and "91001234" to the second. A policy number shorter than two
	 * characters throws.
	 */
	boolean haveReceipt(String policyNo,String payDate)throws Exception{
		System.out.println("checkReceipt : "+policyNo+" "+" "+payDate);
		XTempList receipt ;
		if(policyNo.charAt(1)=='2'){
			receipt = billData.selectIrctrlByPolicyNo(policyNo);
		} else{
			receipt = billData.selectOrctrlByPolicyNo(policyNo);
		}
		for(boolean st = receipt.first();st;st = receipt.next()){
			// A receipt counts only when its current status begins with 'P' and its pay date
			// equals the given date exactly. An empty status string throws here.
			if(receipt.get("currentStatus").charAt(0)=='P' && receipt.get("payDate").compareTo(payDate)==0){
				return true;
			}
		}
		return false;
	}

	/**
	 * Same check as the two-argument version, but the candidate receipts are narrowed to one pay
	 * period before matching status and pay date.
	 */
	boolean haveReceipt(String policyNo,String payPeriod,String payDate)throws Exception{
		System.out.println("checkReceipt : "+policyNo+" "+payPeriod+" "+payDate);
		XTempList receipt ;
		if(policyNo.charAt(1)=='2'){
			receipt = billData.selectIrctrlByPayPeriod(policyNo,payPeriod);
		} else{
			receipt = billData.selectOrctrlByPayPeriod(policyNo,payPeriod);
		}
		for(boolean st = receipt.first();st;st = receipt.next()){
			if(receipt.get("currentStatus").charAt(0)=='P' && receipt.get("payDate").compareTo(payDate)==0){
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads every `dmbillpayment` row for the pay date and answers "Y" when any row for the same
	 * bank has a status beginning with 'P'. It answers "N" when none match, including when no rows
	 * exist for that date.
	 */
	String approveAlready(String payDate,String bankCode)throws Exception{
		SelectDmbillpaymentCunderwrite sel = new SelectDmbillpaymentCunderwrite();
		XTempList xdmbill = sel.selectByPayDate(payDate);
		for(boolean st = xdmbill.first();st;st = xdmbill.next()){
			if(xdmbill.get("bankCode").compareTo(bankCode)==0&&xdmbill.get("status").charAt(0)=='P'){
				return "Y";
			}
		}
		return "N";
	}
}
