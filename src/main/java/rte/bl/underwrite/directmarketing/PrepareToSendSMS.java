/*
 * Builds SMS notices for direct-marketing policies and sends them, in two passes chosen by the
 * fourth parameter. The prepare pass writes a message for each policy row and inserts or updates a
 * row in the prepare-SMS table. The send pass rereads those rows, forwards each unsent one to a
 * short-message insert service, and marks it sent. Each element of vData is a String array of
 * policy number, pay period, pay date and premium. result creates the CunderwriteCenter and
 * PolicyData helpers before it dispatches, so both passes need result to have run first. Each pass
 * returns the byte images of the rows it wrote.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.TLPlan;

import java.util.Vector;

import layout.bean.cunderwrite.DmpreparesmsBean;
import layout.bean.cunderwrite.DmpreparesmsRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class PrepareToSendSMS extends MrteUsr{
	
	TLPlan tlplan;
	/**
	 * Reads dm master and prepare-SMS rows; result assigns a new instance on every call.
	 */
	CunderwriteCenter unw;
	PolicyData pol;
	
/**
 * Only checks that the parameter is an Object array of four elements; the element types are cast
 * unchecked in result.
 */
public boolean paramOK(Object param){
	return CheckParam.checkObjectArray(param,4);
}

public Object result(Object param) throws Exception{
	Object[] ob = (Object[])param;
	unw = new CunderwriteCenter();
	pol = new PolicyData();
	String payBy = (String)ob[0];// C.ช. , A. บัญชี , B. ส่งบิล
	String smsType = (String)ob[1];//1: advance notice , 2: payment received
	Vector vData = (Vector)ob[2];
	String process = (String)ob[3];// P:prepare   S:Send sms 
	// Any process code not starting with 'P' takes the send path; an empty code throws.
	if(process.charAt(0)=='P')//insert to prepare table
		return prepareSMS(payBy,smsType,vData);
	else{// S, Send from prepare table
		return sendSMSFromPrepare(payBy,smsType,vData);
	}
}
/**
 * Skips rows with no dm master record, or with neither an individual nor an ordinary master
 * record, or with no 10-digit phone number.
 */
public Vector prepareSMS(String payBy,String smsType,Vector vData) throws Exception{
	System.out.println("======== IN prepareSMS ===========");
	Vector vResult = new Vector();
	// Alternates 0 and 1 across advance-notice messages, so the first, second and third such
	// messages quote callPhone[0], callPhone[1] and callPhone[0]; callPhone therefore needs two
	// entries.
	int idx = 0;
	for (int i =0 ; i < vData.size(); i++){
		String[] sData = (String[])vData.elementAt(i);
		String premiumType="F";
		String policyNo = sData[0];
		String payPeriod = sData[1];
		String payDate = sData[2];
		String premium = sData[3];
		String adrID = "";
		// The key is built only for the log line below.
		String key = payBy + policyNo;
		Record dmmast = unw.getDmmasterRecordByPolicyNo(user, policyNo);
		if(dmmast !=null){
			Record indmast = pol.getIndmastRecordByPolicyNo(user, policyNo);
			if(indmast !=null){
				if(smsType.charAt(0)=='1'){//!~: แจ้งล่วงหน้า pay period
					// For an advance notice, the individual period is the master's current period
					// moved forward one month and cut to six characters.
					payPeriod = DateInfo.nextMonth(indmast.get("payPeriod"),1);
					payPeriod = payPeriod.substring(0,6);
				}
				// This is a string comparison against the effective month plus one year, so
				// periods from that anniversary on are renewal premiums.
				if(payPeriod.compareTo(DateInfo.nextYear(indmast.get("effectiveDate").substring(0,6),1))>=0)
					premiumType = "R";
				adrID = indmast.get("contactAddressID");
				key = key + payPeriod + payDate;
			}else{
				Record ordmast = pol.getOrdmastRecordByPolicyNo(user, policyNo);
				if(ordmast == null)
					continue;
				if(smsType.charAt(0)=='1'){//!~: แจ้งล่วงหน้า pay period
					payPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"), ordmast.get("mode"));
				}
				if(payPeriod.charAt(1)!='1')//!~: ไม่ใช้งวดแรก
					premiumType = "R";
				adrID = ordmast.get("contactAddressID");
				// Pads to the stored width so that this lookup and the send pass, which pads
				// ordinary periods the same way, address the same row.
				payPeriod = payPeriod + "  ";
				key = key+ payPeriod + payDate;					
			}
			boolean updateMsg = false;
			// An existing row for the same pay method, policy, period and date is updated rather
			// than duplicated.
			Record psms = unw.getDmpreparesmsRecordByPolicyNo(user, payBy, policyNo, payPeriod, payDate);
			DmpreparesmsBean obean = DmpreparesmsBean.newInstance();
			if(psms !=null){
				obean = DmpreparesmsRecord.getDmpreparesmsBean(psms);
				updateMsg = true;
			}else{
				psms = DmpreparesmsRecord.getRecord(obean);
			}
			// The dm master mobile is used only if it is exactly 10 characters after trimming;
			// otherwise the first mobile entry of the contact address is tried.
			String phoneNo = dmmast.get("mobilePhone").trim();
			if(phoneNo.length()!=10){
				Record phone = pol.getTelephoneRecord(user, adrID, "M", "1");
				if(phone !=null)
					phoneNo = phone.get("phoneNo");
			}
			if(phoneNo.length()==10){//เบอร์ ออกมาได้แล้ว
				String msg = "";
				// Outsource numbers come from the channel code, but renewal premiums always use
				// those of channel "801".
				String [] callPhone = DMUtility.getOutsourcePhone(dmmast.get("channelCode"));
				System.out.println("=== Pol:"+policyNo + "payBy:"+payBy+" premiumType:"+premiumType  +" smsType:"+smsType);
				if(premiumType.charAt(0)=='R')
					callPhone = DMUtility.getOutsourcePhone("801");
				if(payBy.charAt(0)=='C'){//ช. Credit card
					if(smsType.charAt(0)=='1'){//แจ้งล่วงหน้า pay period
						msg = M.stou("กรมธรรม์")+policyNo+M.stou(" ไม่สามารถเรียกเก็บบัตรเครดิตท่านได้ติดต่อ ");
						msg =msg +  callPhone[idx];
						if(idx == 0)
							idx =1;
						else idx =0;
					}else if(smsType.charAt(0)=='2'){//บ.ทำการหักเบี้ยประกันกรมธรรม์   จากบัตรเครดิตท่านแล้ว ขอบคุณค่ะ
						msg = M.stou("บ.ทำการหักเบี้ยประกันกรมธรรม์")+policyNo+M.stou("จากบัตรเครดิตท่านแล้ว ขอบคุณค่ะ");
					}
				}else if(payBy.charAt(0)=='A'){//บัญชี
					if(smsType.charAt(0)=='1'){
						msg = M.stou("กรมธรรม์")+policyNo+M.stou(" ไม่สามารถหักบัญชีเงินฝากท่านได้ติดต่อ ");
						msg =msg + callPhone[idx];
						if(idx == 0)
							idx =1;
						else idx =0;
					}else if(smsType.charAt(0)=='2'){//บ.ทำการหักเบี้ยประกันกรมธรรม์   จากบัญชีท่านแล้ว ขอบคุณค่ะ
						msg = M.stou("บ.ทำการหักเบี้ยประกันกรมธรรม์")+policyNo+M.stou("จากบัญชีท่านแล้ว ขอบคุณค่ะ");
					}
				}else if(payBy.charAt(0)=='B'){//ส่งบิล
					if(smsType.charAt(0)=='1'){
						msg =M.stou("กรมธรรม์")+ policyNo+M.stou("ครบชำระ")+DateInfo.formatDate(0,payDate)+M.stou("ขออภัยหากชำระแล้ว สอบถาม");
						msg =msg + callPhone[idx];	  
						if(idx == 0)	
							idx =1;
						else idx =0;
					}else if(smsType.charAt(0)=='2'){
						msg = M.stou("กรมธรรม์")+ policyNo+M.stou("รับเบี้ยประกันจากท่านเมื่อ")+DateInfo.formatDate(0,payDate)+M.stou("จำนวน")+M.edits(premium)+M.stou("บาท");							
					}
				}
				System.out.println("4=== Pol:"+policyNo + "  key:"+key);
				System.out.println("msg:"+msg);
				// The message stays empty when the pay method is not C, A or B or the SMS type is
				// not 1 or 2, and such rows are not stored.
				if(msg.trim().length()!=0){//update SMS message
					System.out.println(" insert prepare:"+policyNo);
					// The smsType column receives the pay method code, not the SMS type.
					psms.set("smsType",payBy);
					psms.set("policyNo",policyNo);
					psms.set("payPeriod",payPeriod);
					psms.set("premiumType",premiumType);
					psms.set("payDate",payDate);
					psms.set("message",msg);
					psms.set("receive",phoneNo);
					// The send pass skips only Y and S, so rows marked N and X are both sent
					// later.
					psms.set("status","N");//not send
					if(smsType.charAt(0)=='1')//แจ้งล่วงหน้า
						psms.set("status","X");
					// An update passes the bean read before the changes as the old image next to
					// the changed one.
					if(updateMsg){
						DmpreparesmsBean nbean = DmpreparesmsRecord.getDmpreparesmsBean(psms);
						unw.updateDmpreparesms(user, obean, nbean);
					}else{
						obean = DmpreparesmsRecord.getDmpreparesmsBean(psms);
						unw.insertDmpreparesms(user, obean);
					}
					Record rd =psms.copy();
					vResult.add(rd.getBytes());
				}
			}
		}
	}			
	return vResult;
}

/**
 * For each row, compares the master's current pay period with the row's period to decide whether
 * the notice still applies, then sends the prepared message if it is unsent and marks it S.
 */
public Vector sendSMSFromPrepare(String payBy,String smsType,Vector vData) throws Exception{
	System.out.println("-===== IN sendSMSFromPrepare======");
	Vector vResult = new Vector();
	int idx = 0;
	int count = 0;
	System.out.println("payBy : "+payBy);
	payBy.substring(1,2);
	// Only the first character is kept as the pay method for the prepare-row lookup.
	payBy = payBy.substring(0,1);
	// Remembers the last credit-card message sent, so a following row with the same policy and pay
	// date is not sent again.
	String chPayDate = "";
	String chPolicyNo = "";
	for (int i =0 ; i < vData.size(); i++){
		String[] sData = (String[])vData.elementAt(i);
		String policyNo = sData[0];
		String payPeriod = sData[1].trim();
		String payDate = sData[2];
		String premium = sData[3];
		String adrID = "";
		String key = payBy + policyNo;
			// The ordinary master wins when both exist; individual periods stay trimmed while
			// ordinary periods are padded.
			Record ordmast = pol.getOrdmastRecordByPolicyNo(user, policyNo);
			Record indmast = pol.getIndmastRecordByPolicyNo(user, policyNo);
			if(ordmast !=null){
				key = key+ payPeriod.trim() + "  "+ payDate;		
				payPeriod = payPeriod.trim() + "  ";
				System.out.println("Ord Key:"+key+"-");
				System.out.println(ordmast.get("payPeriod")+"  "+ payPeriod);
				// An advance notice is dropped once the master's period has reached the row's
				// period. A receipt notice is dropped while the master is still behind. For
				// example, if the master's period compares lower, type 1 proceeds and type 2 is
				// skipped.
				if(smsType.charAt(0)=='1' && ordmast.get("payPeriod").compareTo(payPeriod)>=0){
						continue;
				}else if(smsType.charAt(0)=='2' && ordmast.get("payPeriod").compareTo(payPeriod)<0){
					continue;
				}
			}else if(indmast!=null){
				key = key + payPeriod.trim() + payDate;
				System.out.println("Ind Key:"+key);
				System.out.println("ind info:"+indmast.get("policyNo")+" "+indmast.get("payPeriod")+":"+payPeriod);
				System.out.println("smsType : "+smsType);
				if(smsType.charAt(0)=='1' && indmast.get("payPeriod").compareTo(payPeriod)>=0){	
						continue;
				}else if(smsType.charAt(0)=='2' && indmast.get("payPeriod").compareTo(payPeriod)<0){
					continue;
				}
			}else
				continue;
			count++;
			Record psms = unw.getDmpreparesmsRecordByPolicyNo(user, payBy, policyNo, payPeriod, payDate);
			System.out.println(key+" >>>>>>>>>>>>>>>>>>>>>>>>>>>> "+(psms != null));
			if(psms !=null){
				System.out.println("send:"+psms.get("policyNo")+":"+psms.get("policyNo")+":"+psms.get("message"));
				// Status Y or S counts as already sent.
				if(psms.get("status").charAt(0)!='Y' && psms.get("status").charAt(0)!='S'){//not yet sent
					DmpreparesmsBean obean = DmpreparesmsRecord.getDmpreparesmsBean(psms);
					if(payBy.charAt(0)=='C'){//!~: ช. ตัดบัตรเครดิต
						System.out.println("---chPayDate:"+chPayDate);
						System.out.println("---chPolicyNo:"+chPolicyNo);
						// A repeated credit-card message is not sent again, but it still falls
						// through and is marked S.
						if(chPayDate.compareTo(psms.get("payDate"))==0 && chPolicyNo.compareTo(psms.get("policyNo"))==0){
						}else{
						// Fields are receiver, an empty value, "DM02", system date, message and
						// policy number, forwarded through rte.ForwardRequest with code 4.
						String[] smsField = {psms.get("receive"),"","DM02",DateInfo.sysDate(),psms.get("message"),psms.get("policyNo")};
						Object[] obj = {"searchcunderwrite","rte.search.sms.InsertShortMsg", new Object[]{new Integer(4),smsField}};
						Result result = PublicRte.getResult("blcunderwrite","rte.ForwardRequest",obj);
						// On failure the row keeps its status, so a later send pass retries it.
						if(result.status()!=0){
							String s = (String)result.value();
							continue;
						}
						chPayDate = psms.get("payDate");
						chPolicyNo = psms.get("policyNo");
						}
					}else{
					String[] smsField = {psms.get("receive"),"","DM02",DateInfo.sysDate(),psms.get("message"),psms.get("policyNo")};
					Object[] obj = {"searchcunderwrite","rte.search.sms.InsertShortMsg", new Object[]{new Integer(4),smsField}};
					Result result = PublicRte.getResult("blcunderwrite","rte.ForwardRequest",obj);
					if(result.status()!=0){
						String s = (String)result.value();
						continue;
					}
					}

					// Only rows that were sent, or were repeats skipped as above, are marked S and
					// returned.
					psms.set("status","S");
					DmpreparesmsBean nbean = DmpreparesmsRecord.getDmpreparesmsBean(psms);
					unw.updateDmpreparesms(user, obean, nbean);
					Record rec = psms.copy();
					vResult.add(rec.getBytes());
				}
			}
		}
	return vResult;
}
	
	
	
}
