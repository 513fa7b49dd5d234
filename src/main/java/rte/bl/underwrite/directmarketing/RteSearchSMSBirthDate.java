/*
 * For a check date, lists in-force policies (status starting with 'I') from ordmast and then
 * indmast whose insured person's birthDate matches the check date in characters 4 to 8. Each row
 * is {policyNo, name, birthDate, mobilePhone, status}, where the status text comes from the
 * dmmaster phone checks and the shortmsg lookup. The two passes run the same steps over different
 * master files.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RteSearchSMSBirthDate extends MrteUsr {

	public boolean paramOK(Object param) {
		return param instanceof String;
	}
	/**
	 * The check date comes from the first command-line argument.
	 */
	public static void main(String[] args) {
		RteSearchSMSBirthDate rte = new RteSearchSMSBirthDate();
		Result res = rte.execute(UserInfo.getInstance(), args[0]);
		System.out.println("-- status = "+res.status());
	}

	public Object result(Object o) throws Exception {
		String chkDate = (String)o;
		Vector vReturn = new Vector();
		String [] mfield = {"policyNo","name","birthDate","mobilePhone","status"};
		PolicyData plcData = new PolicyData();
		CommunicationData cmmData = new CommunicationData();
		CunderwriteCenter cunCenter = new CunderwriteCenter();

		XTempList xtOrd = plcData.selectOrdmastBetweenPolicyNo("9\0","9\uffff");
		for (boolean st=xtOrd.first();st;st=xtOrd.next()){
			if (xtOrd.get("policyNo").charAt(0)!='9') break;
			if (xtOrd.get("policyStatus1").charAt(0)!='I') continue;
			Record name = plcData.getNameRecordByNameID(user, xtOrd.get("nameID"));
			// The person is looked up only when a name record exists, and a policy missing either
			// record is skipped.
			Record person = name == null ? null :plcData.getPersonRecordByPersonID(user, name.get("personID"));
			if (name != null && person != null){
				if (person.get("birthDate").substring(4,8).compareTo(chkDate.substring(4,8)) == 0 ){
					String [] sDt = {xtOrd.get("policyNo"),DMUtility.getMasterName(xtOrd.get("policyNo")),person.get("birthDate"),"",""};
					Record dmmast = cunCenter.getDmmasterRecordByPolicyNo(user, xtOrd.get("policyNo"));
					// The status checks run in order: no dmmaster record, then a blank phone, then
					// a phone that is not 10 characters (still shown), and finally a valid phone
					// that triggers the shortmsg lookup.
					if (dmmast==null){
						sDt[4] = M.stou("ไม่พบกรมธรรม์ในแฟ้ม dmmaster");
					}else if (dmmast.get("mobilePhone").trim().length()==0){
						sDt[4] = M.stou("ไม่มีเบอร์โทรศัพท์มือถือ");
					}else if (dmmast.get("mobilePhone").trim().length()!=10){
						sDt[3] = dmmast.get("mobilePhone");
						sDt[4] = M.stou("เบอร์โทรศัพท์ไม่ถูกต้อง");
					}else{
						sDt[3] = dmmast.get("mobilePhone");
						// Example: policy 90001234 with check date 25551015 gives reference
						// 90001234B5510. If no message is found, the status stays empty.
						String refNo = xtOrd.get("policyNo")+"B"+chkDate.substring(2,6);
						XTempList smsfile = cmmData.selectShortmsgByReferenceNo(refNo); 
						if (smsfile.first()){
							// An smsId made only of '0' yields the waiting message. Any other
							// value yields the sent message followed by the formatted sendDate.
							if (M.itis(smsfile.get("smsId"), '0')){
								sDt[4] = M.stou("รอส่งข้อความ");
							}else{
								sDt[4] = M.stou("ส่งข้อความ เมื่อวันที่")+DateInfo.formatDate(1, smsfile.get("sendDate"));
							}
						}
					}
					vReturn.addElement(sDt);
				}
			}
		}
		// select from indmast
		XTempList xtInd = plcData.selectIndmastBetweenPolicyNo("92\0","92\uffff");
		for (boolean st=xtInd.first();st;st=xtInd.next()){
			if (xtInd.get("policyNo").charAt(0)!='9') break;
			if (xtInd.get("policyStatus1").charAt(0)!='I') continue;
			Record name = plcData.getNameRecordByNameID(user, xtInd.get("nameID"));
			Record person = name == null ? null :plcData.getPersonRecordByPersonID(user, name.get("personID"));
			if (name != null && person != null){
				if (person.get("birthDate").substring(4,8).compareTo(chkDate.substring(4,8)) == 0 ){
					String [] sDt = {xtInd.get("policyNo"),DMUtility.getMasterName(xtInd.get("policyNo")),person.get("birthDate"),"",""};
					Record dmmast = cunCenter.getDmmasterRecordByPolicyNo(user, xtInd.get("policyNo"));
					if (dmmast==null){
						sDt[4] = M.stou("ไม่พบกรมธรรม์ในแฟ้ม dmmaster");
					}else if (dmmast.get("mobilePhone").trim().length()==0){
						sDt[4] = M.stou("ไม่มีเบอร์โทรศัพท์มือถือ");
					}else if (dmmast.get("mobilePhone").trim().length()!=10){
						sDt[3] = dmmast.get("mobilePhone");
						sDt[4] = M.stou("เบอร์โทรศัพท์ไม่ถูกต้อง");
					}else{
						sDt[3] = dmmast.get("mobilePhone");
						String refNo = xtInd.get("policyNo")+"B"+chkDate.substring(2,6);
						XTempList smsfile = cmmData.selectShortmsgByReferenceNo(refNo); 
						if (smsfile.first()){
							if (M.itis(smsfile.get("smsId"), '0')){
								sDt[4] = M.stou("รอส่งข้อความ");
							}else{
								sDt[4] = M.stou("ส่งข้อความเมื่อวันที่ ")+DateInfo.formatDate(1, smsfile.get("sendDate"));
							}
						}
					}
					vReturn.addElement(sDt);
				}
			}
		}
		// Rows from ordmast come first, followed by those from indmast.
		System.out.println("-- vReturn size = "+vReturn.size());
		return vReturn;
	}
	
}
