/*
 * Serves direct-marketing new-case payment requests: result reads a one-character operation code
 * and routes the payload to a handler that reads or writes dmnewcasepayment rows and their child
 * tables through CunderwriteCenter and the Select...Cunderwrite query classes. A payment row is
 * keyed by channel code plus referenceNo1 and referenceNo2, padded to eight characters.
 * paymentType 1, 2, 3 or 4 picks the dmrecuringnewcase, dmcounterservice, dmtransferbanknewcase or
 * dmnewcasedebit child table. result resets the shared sysDate and unw fields on each call, and
 * handlers that read them expect it to have run first. Updates receive a bean built before a
 * record's set calls and one built after them.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DmallownewcaseBean;
import layout.bean.cunderwrite.DmallownewcaseRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmcounterserviceBean;
import layout.bean.cunderwrite.DmcounterserviceRecord;
import layout.bean.cunderwrite.DmcounterservicecancelpayBean;
import layout.bean.cunderwrite.DmcounterservicecancelpayRecord;
import layout.bean.cunderwrite.DmcounterservicedailyBean;
import layout.bean.cunderwrite.DmcounterservicedailyRecord;
import layout.bean.cunderwrite.DmcounterservicedupBean;
import layout.bean.cunderwrite.DmcounterservicedupRecord;
import layout.bean.cunderwrite.DmcounterserviceerrBean;
import layout.bean.cunderwrite.DmcounterserviceerrRecord;
import layout.bean.cunderwrite.DmnewcasedebitBean;
import layout.bean.cunderwrite.DmnewcasedebitRecord;
import layout.bean.cunderwrite.DmnewcasepaymentBean;
import layout.bean.cunderwrite.DmnewcasepaymentRecord;
import layout.bean.cunderwrite.DmrecuringnewcaseBean;
import layout.bean.cunderwrite.DmrecuringnewcaseRecord;
import layout.bean.cunderwrite.DmtransferbanknewcaseBean;
import layout.bean.cunderwrite.DmtransferbanknewcaseRecord;
import layout.bean.cunderwrite.PaycodeseqBean;
import layout.bean.cunderwrite.PaycodeseqRecord;
import layout.underwrite.Rdmcounterservice;
import layout.underwrite.Rdmnewcasedebit;
import layout.underwrite.RdmnewcasedebitRecord;
import layout.underwrite.Rdmnewcasepayment;
import layout.underwrite.Rdmtransferbanknewcase;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmallownewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterservicecancelpayCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterservicedupCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceerrCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasedebitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasepaymentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtransferbanknewcaseCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

/**
 * Inherits from MrteUsr the user value that is passed as the first argument to the
 * CunderwriteCenter get, insert, update and delete calls below.
 */
public class ProcessNewCasePayment extends MrteUsr {
static final long serialVersionUID = 25550720001L;
/**
 * sysDate holds today's date from DateInfo.sysDate and is refreshed by result. tfield names the 42
 * fixed-width text fields of the temp file that insertPayment opens. tlen gives their widths in
 * the same order, so an entry added to one array needs a matching entry at the same index in the
 * other.
 */
String sysDate,tfield[] = new String[]{"referenceNo1","referenceNo2","planCode","firstName","lastName","idNo",
"creditNo","holderFirstName","holderLastName","expiryDate","amountOS","mode","sex","birthDate","channelCode",
"planType","sum","mobilePhone","spouse","periodOfPayment","occupationClass","paymentType","inBound","birthDateGuardian",
"idNoGuardian","firstNameGuardian","lastNameGuardian","sexGuardian","appRefNo","idNoAgent","amount","payDate",
"referenceNo","sendDate","totalAmount","occupationType","occupationAML","amountTL","status","statusDetail","follow","remark"
											};
/**
 * Widths for tfield, index for index. For example, referenceNo1 and referenceNo2 are 8 wide,
 * channelCode 3, referenceNo 20 and remark 100; 100 is also the length that cancelNCPAY cuts
 * remarks to.
 */
int tlen[] = new int[]{8,8,4,30,30,13,16,30,30,4,
						9,1,1,8,3,
						1,9,10,1,2,
						1,1,1,8,13,
						30,30,1,8,13,
						9,8,20,8,9,
						1,2,9,1,10,
						1,100,};			
/**
 * Replaced by result on every request. The get, insert, update and delete calls go through it,
 * while the Select...Cunderwrite classes run the list queries.
 */
CunderwriteCenter unw;
/**
 * Accepts every parameter, so the casts in result are the only checks on the payload's shape.
 */
public boolean paramOK(Object param) {
	return true;	
}
/**
 * obj[0] is the operation code, obj[1] the payload, obj[2] the user ID, and obj[3] the back date,
 * which only operation 0 reads. Only the first character of the code counts. A character with no
 * case, such as N or Q, returns the bare Object created below.
 */
public Object result(Object ob) throws Exception {
	System.out.println("ProcessPaymentNewCase");
	// Refreshed on each request because sysDate stamps send, receive and approve dates, feeds
	// getPayCode and getSeq, and serves as a reference date for ages and the five-day test in the
	// handlers called below.
	sysDate = DateInfo.sysDate();
	Object res = new Object();
	Object obj[] = (Object[])ob;
	String op = (String)obj[0],userID = (String)obj[2]; 
	// Handlers reach the center only through this field, so none of them may run before this
	// assignment.
	unw = new CunderwriteCenter();
	switch(op.charAt(0)){
		case '0': res = insertPayment((String)obj[1], userID, (String)obj[3]);break; 
		case '1': res = getRecord((String)obj[1]);break;
		case '2': res = searchPayment((String[])obj[1]); break;
		// Void handlers report success as true; any failure reaches the caller as the thrown
		// exception instead.
		case '3': saveRecuringOutput((Object[])obj[1], userID); res = new Boolean(true); break;
		case '4': insertDMAllow((String[])obj[1], userID); res = new Boolean(true); break;
		case '5': approvePayment((Object[])obj[1], userID); res = new Boolean(true);break;
		case '6': updateDMAllow((String[])obj[1],userID); res = new Boolean(true); break;
		case '7': res = sendPayCode((Object[])obj[1], userID); break;
		case '8': res = getDetailPayCode((String)obj[1]); break;
		case '9': res = saveCounterService((Object[])obj[1], userID); break;
		case 'A': res = searchAllowNewCase((String[])obj[1]); break;
		case 'B': res = checkSMSStatus((String)obj[1]); break;
		case 'C': res = searchDataCreateFile((String[])obj[1]); break;
		case 'D': updateSendFile((Vector)obj[1]); res = new Boolean(true); break;
		case 'E': res = searchCS5Day((String)obj[1]); break;
		case 'F': res = searchPaymentByName((String[])obj[1]); break;
		case 'G': res = searchCSRePay((String)obj[1]);break;
		case 'H': res = searchStatistic((String[])obj[1]);break;
		case 'I': res = searchApprove((String)obj[1]);break;
		case 'J': res = searchCancelPay((String)obj[1]);break;
		case 'K': res = new Boolean(cancelPayment((Vector)obj[1], userID));break;
		case 'L': updateAllApprove((String[])obj[1]); res = new Boolean(true);break;
		case 'M': res = new Boolean(isUnw((String[])obj[1]));break;
		case 'O': res = searchApproveExpress((Object[])obj[1], userID); break;
		case 'P': res = new Boolean(approveTransfer((Vector)obj[1]));break;
		case 'R': res = new Boolean(cancelNCPAY((String[])obj[1], userID));res = new Boolean(true);break;
		case 'S': res = getRecordForDebit((String)obj[1]); break;
		case 'T': res = getRecordByAppRefNo((String)obj[1]); break;
	}
	return res;
}
/**
 * data holds channelCode, referenceNo1, referenceNo2, a status code and a comment; the references
 * are used as given, without padding. Returns false when no payment row matches. Otherwise it
 * marks the row D, appends the status code to statusDetail and adds the comment to remark. For
 * paymentType 4 it also sets the matching dmnewcasedebit row's payStatus to C.
 */
boolean cancelNCPAY(String[] data,String userID) throws Exception {
	String channelCode = data[0]
	   	   , ref1 = data[1]
	       , ref2 = data[2]
	       , status = data[3]
	       , comment = data[4];
	DmnewcasepaymentBean ncpaybean;
	Record ncpay,dmdebit;
	ncpaybean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, ref1, ref2);
	ncpay = ncpaybean != null ? DmnewcasepaymentRecord.getRecord(ncpaybean) : null;
	if (ncpay != null){
		ncpay.set("status","D");
		ncpay.set("statusDetail",ncpay.get("statusDetail").trim()+status);
		// Joins the old remark and the new comment with one space; for example, remark "late" and
		// comment "refund" give "late refund". A blank old remark leaves just the comment.
		comment = ncpay.get("remark").trim().length() == 0 ? comment : ncpay.get("remark").trim() + " " + comment;
		// The remark field is 100 wide, so a longer joined text keeps only its first 100
		// characters.
		if (comment.trim().length() > 100)
			comment = comment.substring(0, 100);
		ncpay.set("remark", comment);
		DmnewcasepaymentBean nncpaybean = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
		unw.updateDmnewcasepayment(user, ncpaybean, nncpaybean);
	
		// Only paymentType 4 has a dmnewcasedebit row to cancel; a missing debit row is skipped
		// without error, and true is still returned.
		if (ncpay.get("paymentType").compareTo("4") == 0){
			dmdebit = unw.getDmnewcasedebitByChannelCode(user, channelCode, ref1, ref2);	
			if (dmdebit != null){
				// The old bean is built before payStatus changes, so the update receives the row
				// as read and the row as changed.
				DmnewcasedebitBean odbbean = DmnewcasedebitRecord.getDmnewcasedebitBean(dmdebit);
				dmdebit.set("payStatus","C");
				DmnewcasedebitBean ndbbean = DmnewcasedebitRecord.getDmnewcasedebitBean(dmdebit);
				unw.updateDmnewcasedebit(user, odbbean, ndbbean);
			}
		} 
	
		return true;
	}
	return false;
}
/**
 * vData holds Rdmtransferbanknewcase records as byte arrays and must not be empty, because the
 * first record supplies the key. The method deletes the stored transfer rows for that key, then
 * inserts every element of vData, and returns true when nothing throws.
 */
boolean approveTransfer(Vector vData) throws Exception {
	System.out.println("approveTransfer");
	Record rd = new Rdmtransferbanknewcase();
	rd.putBytes((byte[])vData.get(0));
	SelectDmtransferbanknewcaseCunderwrite sel = new SelectDmtransferbanknewcaseCunderwrite();
	// The loop compares all three key fields as well and stops at the first row whose channel or
	// references differ from the first record's.
	XTempList xbanktrans = sel.selectByReference(rd.get("channelCode"),rd.get("referenceNo1"),rd.get("referenceNo2"));
	boolean st = xbanktrans.first();
	while (st && xbanktrans.get("channelCode").compareTo(rd.get("channelCode")) == 0
		   && xbanktrans.get("referenceNo1").compareTo(rd.get("referenceNo1")) == 0
		   && xbanktrans.get("referenceNo2").compareTo(rd.get("referenceNo2")) == 0){
		System.out.println("delete : "+xbanktrans.get("payDate"));
		// Each delete is addressed by the three key fields plus refNo, so the stored rows of the
		// reference are removed one at a time.
		unw.deleteDmtransferbanknewcase(user, xbanktrans.get("channelCode"), xbanktrans.get("referenceNo1"), xbanktrans.get("referenceNo2"), xbanktrans.get("refNo"));
		st = xbanktrans.next();
	}
	// Every element is inserted, including any whose key differs from the first record's. rd is
	// refilled by putBytes on each pass.
	for (int i = 0;i<vData.size();i++){
		rd.putBytes((byte[])vData.get(i));
		DmtransferbanknewcaseBean bankBean = DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean(rd);
		unw.insertDmtransferbanknewcase(user, bankBean);
		System.out.println(" ref1 "+rd.get("referenceNo1")+" "+rd.get("referenceNo2")+rd.get("payDate"));
	}
	return true;
}
/**
 * para[0] is the key array and para[1] picks the search. With 0, counter-service rows are found
 * through payments by first and last name; with 1, by pay code. Any other value returns an empty
 * Vector. Rows come back as dmcounterservice byte arrays.
 */
Vector searchApproveExpress(Object[] para,String userID) throws Exception {
	System.out.println("searchApproveExpress");
	Vector vReturn = new Vector();
	
	String key[] = (String[])para[0],searchBy = (String)para[1];
	System.out.println("searchBy : "+searchBy);
	
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	SelectDmnewcasepaymentCunderwrite selNcpay = new SelectDmnewcasepaymentCunderwrite();
	
	if (searchBy.compareTo("0") == 0){
		System.out.println("search by Name");
		
		String firstName = key[0],lastName = key[1];
		
		System.out.println("firstName : "+firstName+" lastName : "+lastName);
		
		// Last name is matched by the query and the trimmed stored first name is matched here, so
		// the first name passed in must carry no padding. Only paymentType 2 payments go on to the
		// counter-service lookup.
		XTempList xncpay = selNcpay.selectByLastName(lastName);
		Vector vNcpay = new Vector();
		for (boolean st = xncpay.first();st;st = xncpay.next()){
			System.out.println("f : "+xncpay.get("firstName")+" l : "+xncpay.get("lastName"));
			if (xncpay.get("firstName").trim().equals(firstName) && xncpay.get("paymentType").compareTo("2") == 0){
				boolean pass = false;
				
				Record rec = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
				
				XTempList xdmcs = selCS.selectByReference(xncpay.get("channelCode"),
						   TextUtility.fillString(xncpay.get("referenceNo1"), 8, false),
						   TextUtility.fillString(xncpay.get("referenceNo2"), 8, false)
						   );
				boolean b = xdmcs.first();
				while (b){
					pass = true;
					System.out.println("ref1 "+xdmcs.get("referenceNo1")+" ref2 : "+xdmcs.get("referenceNo2"));
					System.out.println("payStatus : "+xdmcs.get("payStatus")+"  "+"BEGH".indexOf(xdmcs.get("payStatus")));
					// Rows with payStatus B, E, G or H are left out, and the rest are returned.
					if ("BEGH".indexOf(xdmcs.get("payStatus")) < 0){
						vReturn.add(xdmcs.getRecord(rec).getBytes());
					}
					b = xdmcs.next();
				}
				// pass is set by any stored row, even one filtered out above. The blank row below
				// is therefore built only for a payment that has no counter-service rows at all.
				if (!pass){ // new
					// The blank row has status A, zeroed pay codes, amounts and dates, and a
					// totalPremium taken from the payment's amountTL. It is returned to the caller
					// but not stored.
					Record rd = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
					rd.set("channelCode", xncpay.get("channelCode"));
					rd.set("referenceNo1", xncpay.get("referenceNo1"));
					rd.set("referenceNo2", xncpay.get("referenceNo2"));
					rd.set("payCodeSend", "00000000000000000");
					rd.set("payCodePay", "0000000000000000");
					rd.set("totalPremium", xncpay.get("amountTL"));
					rd.set("amountSend", "000000000");
					rd.set("amountReceive", "000000000");
					rd.set("payDate", "00000000");
					rd.set("payStatus", "A");
					rd.set("sendDate", "00000000");
					rd.set("receiveDate", "00000000");
					rd.set("mobilePhone", xncpay.get("mobilePhone"));		
					rd.set("comment", "");
					rd.set("userID", userID);	
					vReturn.add(rd.copy().getBytes());
				}
			}
		}
	} // search by name
	else if (searchBy.compareTo("1") == 0){
		System.out.println("search by Pay Code");
		
		String payCode = key[0];
		System.out.println("payCode : "+payCode);
		
		Record rec = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
		
		// Only the first row found for the pay code is returned.
		XTempList xdmcs = selCS.selectByPayCode(payCode);
		if (xdmcs.first())
			vReturn.add(xdmcs.getRecord(rec).getBytes());
	} // search by Pay Code
	System.out.println("vReturn size : "+vReturn.size());
	return vReturn;
}
/**
 * para holds receiveDate, appRefNo and channelCode. Returns true when an application for appRefNo
 * in a monthly dmapplication table belongs to the same channel and has a non-zero policyNo or a
 * non-zero effectiveDate.
 */
boolean isUnw(String[] para) throws Exception {
	System.out.println("isUnw");
	
	String receiveDate = para[0]
		   ,appRefNo = para[1]
		   ,channelCode = para[2];
	SelectDmapplicationYYMMCunderwrite sel = new SelectDmapplicationYYMMCunderwrite();
	for (int i = -1;i<2;i++){
		// Characters 2 to 5 of the shifted date name the monthly table. i runs -1, 0, 1, so the
		// tables for the month before, the month of and the month after receiveDate are tried in
		// that order. A table that does not exist is skipped.
		String yymm = DateInfo.nextMonth(receiveDate, i).substring(2, 6);
		if (DBFactory.isExist("dmapplication"+yymm,"@cunderwrite")) {
			XTempList xdmapp = sel.selectByAppRefNo(yymm, appRefNo);
			// In each table, only the first row returned for appRefNo is examined.
			if (xdmapp.first()) {
				if (channelCode.compareTo(xdmapp.get("channelCode")) == 0) {
					if (!M.itis(xdmapp.get("policyNo"),'0') || !M.itis(xdmapp.get("effectiveDate"), '0'))
						return true;
				}
			}
		}
	}
	return false;
}
/**
 * para holds channelCode, referenceNo1, referenceNo2, amountPay, a status, payDate and payCode.
 * Status A reduces the matching dmcounterserviceerr balance, E settles an excess on the
 * counter-service rows, and F reduces the matching dmcounterservicecancelpay balance. Any other
 * status changes nothing.
 */
void updateAllApprove(String[] para) throws Exception {
	System.out.println("updateAllApprove");
	
	String channelCode = para[0]
	   ,ref1 = TextUtility.fillString(para[1],8,false)
	  ,ref2 = TextUtility.fillString(para[2],8,false)
	   ,amountPay = para[3]
	   ,status = para[4]
	   ,payDate = para[5]
	   ,payCode = para[6];
	
	System.out.println("amountPay : "+amountPay);
	System.out.println("status : "+status);
	
	Record cserr,cancel;
	DmcounterserviceerrBean obean,nbean;
	DmcounterservicecancelpayBean ocbean,ncbean;
	
	if (status.compareTo("A") == 0){
		cserr = unw.getDmcounterserviceerrRecordByPayDate(user, payDate, payCode);
		// Throws when no error row exists for this payDate and payCode.
		if (cserr == null)
			throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmcounterserviceerr@cunderwrite"));
		obean = DmcounterserviceerrRecord.getDmcounterserviceerrBean(cserr);
		// An exact match writes 0; otherwise the balance is reduced. For example, a balance of 500
		// and amountPay of 200 leave 300.
		if (M.cmps(amountPay, cserr.get("balance")) == 0){
			cserr.set("balance", "0");
		} 
		else
			cserr.set("balance", M.subnum(cserr.get("balance"), amountPay));
		nbean = DmcounterserviceerrRecord.getDmcounterserviceerrBean(cserr);
		unw.updateDmcounterserviceerr(user, obean, nbean);
	} // Error payCode
	else {
		if (status.compareTo("E") == 0){
			String key = channelCode+ref1+ref2+payCode;
			System.out.println("key : "+key);
			
			SelectDmcounterserviceCunderwrite sel = new SelectDmcounterserviceCunderwrite();
			Record dmcs = unw.getDmcounterserviceRecordByChannelCode(user, channelCode, ref1, ref2, payCode);
			if (dmcs != null) {
				String payStatus = "";
				// amountC is what the row received beyond totalPremium, and amountReceive is what
				// remains after this payment, set to nine characters. Example: amountReceive 1200,
				// totalPremium 1000 and amountPay 200 give amountC 200, payStatus B and
				// amountReceive 1000. An amountPay of 100 leaves 1100 with status E.
				String amountC = M.subnum(dmcs.get("amountReceive"), dmcs.get("totalPremium")),
					   amountReceive = M.setlen(M.subnum(dmcs.get("amountReceive"), amountPay),9);
				System.out.println("amountPay : "+amountPay+" amountC : "+amountC+" cmps : "+M.cmps(amountPay, amountC));
				if (M.cmps(amountPay, amountC) == 0) {
					payStatus = "B";
				}
				else
					payStatus = "E";
				// update
				
				Record rec = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
				// The status and amountReceive derived from the one pay-code row are written to
				// every row of the reference, not only to that row.
				XTempList xdmcs = sel.selectByReference(channelCode,
						   ref1,
						   ref2
						   );
				boolean st = xdmcs.first();
				while (st){
					DmcounterserviceBean ocsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(rec));
					xdmcs.set("payStatus",payStatus);
					xdmcs.set("amountReceive",amountReceive);
					DmcounterserviceBean ncsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(rec));
					unw.updateDmcounterservice(user, ocsbean, ncsbean);
					st = xdmcs.next();
				}
			}
			else
				throw new Exception(M.stou("not eq dmcounterservice@cunderwrite key : "+key));
		}
		else if (status.compareTo("F") == 0){
			cancel = unw.getDmcounterservicecancelpayRecordByPayDate(user, payDate, payCode);
			if (cancel == null)
				throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmcounterservicecancelpay@cunderwrite"));
			ocbean = DmcounterservicecancelpayRecord.getDmcounterservicecancelpayBean(cancel);
			// Unlike status A, the cancel balance is reduced here without a special case for an
			// exact match.
			cancel.set("balance",M.subnum(cancel.get("balance"), amountPay));
			ncbean = DmcounterservicecancelpayRecord.getDmcounterservicecancelpayBean(cancel);
			unw.updateDmcounterservicecancelpay(user, ocbean, ncbean);
		}
	}
}
/**
 * Each element of vData is a String array of channelCode, referenceNo1, referenceNo2, payCodePay,
 * comment and amountReceive. For each element, the counter-service row paid with that payCodePay
 * is reset to status F and its money is recorded in dmcounterservicecancelpay. The remaining rows
 * of the reference then get a status that compares what they still hold with totalPremium. Returns
 * true when nothing throws.
 */
boolean cancelPayment(Vector vData,String userID) throws Exception {
	System.out.println("cancelPayment");
	
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	
	for (int i = 0;i<vData.size();i++){
		String data[] = (String[])vData.get(i);
		// amountPay collects what the remaining rows received, and totalPremium is copied from the
		// cancelled row. Both restart at 0 for each element.
		String channelCode = data[0],ref1 = TextUtility.fillString(data[1],8,false),ref2 = TextUtility.fillString(data[2],8,false)
		       ,payCodePay = data[3],comment = data[4],amountReceive = data[5],amountPay = "0",totalPremium = "0";
		
		XTempList xdmcs = null;
		
		Record recCS = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
		xdmcs = selCS.selectByReference(channelCode,
				   ref1,
				   ref2
				   );
		boolean st =  xdmcs.first();
		while (st){
			// Only the row whose payCodePay equals the given one is cancelled; other rows only
			// feed the running total.
			if (xdmcs.get("payCodePay").compareTo(payCodePay) == 0){
				// An existing cancel row for the same payDate and payCodePay has the input
				// amountReceive added to its balance. Without one, a new row is inserted whose
				// amountPay and balance are the stored row's amountReceive and whose payCode is
				// the stored row's payCodeSend.
				Record cancel = unw.getDmcounterservicecancelpayRecordByPayDate(user, xdmcs.get("payDate"), xdmcs.get("payCodePay"));
				
				// insert cancel
				if (cancel != null){
					DmcounterservicecancelpayBean ocnbean = DmcounterservicecancelpayRecord.getDmcounterservicecancelpayBean(cancel);
					cancel.set("balance", M.addnum(cancel.get("balance"),amountReceive));	
					DmcounterservicecancelpayBean ncnbean = DmcounterservicecancelpayRecord.getDmcounterservicecancelpayBean(cancel);
					unw.updateDmcounterservicecancelpay(user, ocnbean, ncnbean);
				}
				else {
					cancel = DmcounterservicecancelpayRecord.getRecord(DmcounterservicecancelpayBean.newInstance());
					cancel.set("channelCode", xdmcs.get("channelCode"));
					cancel.set("referenceNo1", xdmcs.get("referenceNo1"));
					cancel.set("referenceNo2", xdmcs.get("referenceNo2"));
					cancel.set("payCode", xdmcs.get("payCodeSend"));
					cancel.set("amountPay", xdmcs.get("amountReceive"));
					cancel.set("balance", M.setlen(xdmcs.get("amountReceive"), 9));	
					cancel.set("payDate", xdmcs.get("payDate"));
					cancel.set("comment", comment);
					cancel.set("userID", userID);
				
					DmcounterservicecancelpayBean cnbean = DmcounterservicecancelpayRecord.getDmcounterservicecancelpayBean(cancel);
					unw.insertDmcounterservicecancelpay(user, cnbean);
				}
				// update counter
				DmcounterserviceBean ocsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(recCS));
				// totalPremium is read before the row is cleared, so the status test below
				// compares against the cancelled row's premium.
				totalPremium = xdmcs.get("totalPremium");
				xdmcs.set("payCodePay", "0000000000000000");
				xdmcs.set("amountReceive", "00000000");
				xdmcs.set("payDate", "00000000");
				xdmcs.set("receiveDate", "00000000");
				// Status F takes the row out of the total below and out of the second pass.
				xdmcs.set("payStatus", "F");
				DmcounterserviceBean ncsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(recCS));
				unw.updateDmcounterservice(user, ocsbean, ncsbean);
			} // eg payCodePay
			else if ("BDE".indexOf(xdmcs.get("payStatus")) >= 0 ){
				amountPay = M.addnum(amountPay, xdmcs.get("amountReceive"));
			}
			st = xdmcs.next();
		} // while
		
		System.out.println("amountPay : "+amountPay+" totalPremium : "+totalPremium);
		String payStatus = "";
		// A premium equal to the remaining total gives B, less than the total gives E, and more
		// gives D. Example: totalPremium 1000 and amountPay 900 give D. If no row matched
		// payCodePay, totalPremium stays 0, so the result is B when nothing is held and E
		// otherwise.
		if (M.cmps(totalPremium, amountPay) == 0){
			payStatus = "B";
		}
		else if (M.cmps(totalPremium, amountPay) < 0){
			payStatus = "E";
		}
		else
			payStatus = "D";
		System.out.println("payStaus : "+payStatus);
		
		// The rows are queried again because the first pass changed them. Every row not in status
		// F takes the new status.
		xdmcs = selCS.selectByReference(channelCode,
				   ref1,
				   ref2
				   );
		st =  xdmcs.first();
		while (st){
			if (xdmcs.get("payStatus").compareTo("F") != 0) {
				DmcounterserviceBean ocsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(recCS));
				xdmcs.set("payStatus", payStatus);
				DmcounterserviceBean ncsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(recCS));
				unw.updateDmcounterservice(user, ocsbean, ncsbean);
			}
			st = xdmcs.next();
		}
	}
	return true;
} // cancelPayment
/**
 * Returns the counter-service rows for a pay code as byte arrays and leaves out rows in status F.
 */
Vector searchCancelPay(String payCode) throws Exception {
	System.out.println("searchCancelPay : "+payCode);
	
	Vector vData = new Vector();
	
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	
	Record recCS = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());	
	XTempList xdmcs = selCS.selectByPayCode(payCode);
	boolean st = xdmcs.first();
	
	while (st){
		System.out.println("payCodePay : "+xdmcs.get("payCodePay"));
		if (xdmcs.get("payStatus").compareTo("F") != 0)
			vData.add(xdmcs.getRecord(recCS).getBytes());
		st = xdmcs.next();
	}
	
	System.out.println("vData : "+vData.size());
	
	return vData;
}
/**
 * Returns three Vectors for one payDate, in this order. The first holds dmcounterserviceerr rows
 * with a positive balance, as String arrays of payCode, amount and payDate. The second holds
 * dmcounterservice rows in status E, as byte arrays. The third holds dmcounterservicecancelpay
 * rows with a positive balance, as nine-field String arrays. Position is the only label of each
 * list.
 */
Vector searchApprove(String payDate) throws Exception {
	Vector vReturn = new Vector();
	System.out.println("searchApprove : "+payDate);
	
	Vector vData = new Vector();
	
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	SelectDmcounterserviceerrCunderwrite selErr = new SelectDmcounterserviceerrCunderwrite();
	SelectDmcounterservicecancelpayCunderwrite selCn = new SelectDmcounterservicecancelpayCunderwrite();
	
	XTempList xcserr = selErr.selectByPayDate(payDate);
	boolean st = xcserr.first();
	
	while (st){
		if (M.cmps(xcserr.get("balance"),"0") > 0)
			vData.add(new String[]{xcserr.get("payCode"),xcserr.get("amount"),xcserr.get("payDate")});
		st = xcserr.next();
	}
	System.out.println("1 vData : "+vData.size());
	vReturn.add(vData);
	
	Vector vDmcs = new Vector();
	XTempList xdmcs = selCS.selectByPayDate(payDate);
	st = xdmcs.first();
	while (st){
		if (xdmcs.get("payStatus").compareTo("E") == 0)
			vDmcs.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())).getBytes());
		st = xdmcs.next();
	}
	System.out.println("2 vData : "+vDmcs.size());
	vReturn.add(vDmcs);
	
	Vector vCancel = new Vector();
	
	XTempList xcancel = selCn.selectByPayDate(payDate);
	st = xcancel.first();
	
	while (st){
		if (M.cmps(xcancel.get("balance"), "0") > 0)
			vCancel.add(new String[]{xcancel.get("channelCode"),xcancel.get("referenceNo1"),xcancel.get("referenceNo2")
					,xcancel.get("payCode"),xcancel.get("amountPay"),xcancel.get("balance"),xcancel.get("payDate")
					,xcancel.get("comment"),xcancel.get("userID")});
		st = xcancel.next();
	}
	System.out.println("3 vData : "+vCancel.size());
	vReturn.add(vCancel);
	
	return vReturn;
}
/**
 * para holds channelCode, startDate, endDate and an inbound choice. Builds one summary row per
 * receiveDate and planCode for payments received in the range. Each row counts cases and annual
 * premium from getPremiumYear, split into credit and cash columns: submitted, paid, and with or
 * without an application as decided by the three-argument isUnw. The rows are returned as byte
 * arrays.
 */
Vector searchStatistic(String[] para) throws Exception {
	System.out.println("searchStatistic");
	String channelCode = para[0],startDate = para[1],endDate = para[2],inBound = para[3];
	// A choice of 1 becomes Y and 2 becomes N, to match the stored inBound. A choice of 0 keeps
	// every payment, and any other value is compared as it is.
	if (inBound.compareTo("1") == 0)
		inBound = "Y";
	if (inBound.compareTo("2") == 0)
		inBound = "N";
	System.out.println(channelCode+" "+startDate+" "+endDate+" "+inBound);
	
	// These local tfield and tlen arrays hide the fields of the same names. They describe the
	// summary temp file of 26 fields, keyed by receiveDate and planCode.
	String tfield[] = new String[]{"receiveDate","planCode","submitCreditCase","submitCreditAFYP","submitCashCase"
								  ,"submitCashAFYP","submitTotalCase","submitTotalAFYP","payCreditCase","payCreditAFYP"
								  ,"payCashCase","payCashAFYP","payTotalCase","payTotalAFYP","unwCreditCase","unwCreditAFYP"
								  ,"unwCashCase","unwCashAFYP","unwTotalCase","unwTotalAFYP","noCreditCase","noCreditAFYP"
								  ,"noCashCase","noCashAFYP","noTotalCase","noTotalAFYP"};
	int tlen[] = new int[]{8,4,9,9,9
						 ,9,9,9,9,9
						 ,9,9,9,9,9
						 ,9,9,9,9,9
						 ,9,9,9,9,9
						 ,9};
	TempFile temp = new TempFile(tfield,tlen);
	temp.setNoOfKey(1);
	temp.setKey(0, new String[] {"receiveDate","planCode"});
	
	SelectDmnewcasepaymentCunderwrite selNCPay = new SelectDmnewcasepaymentCunderwrite();
	SelectDmrecuringnewcaseCunderwrite selRec = new SelectDmrecuringnewcaseCunderwrite();
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	SelectDmtransferbanknewcaseCunderwrite selBank = new SelectDmtransferbanknewcaseCunderwrite();
	
	Vector vData = new Vector();
	
	XTempList xncpay = selNCPay.selectBetweenKey1(startDate, endDate);
	for (boolean st = xncpay.first();st;st = xncpay.next()){
		// The date range is rechecked here beside the query, and an all-zero channelCode accepts
		// every channel.
		if (M.cmps(xncpay.get("receiveDate"), startDate) >= 0
				&& M.cmps(xncpay.get("receiveDate"), endDate) <= 0	
					&& (xncpay.get("channelCode").equals(channelCode) || M.itis(channelCode, '0'))
					&& (inBound.compareTo(xncpay.get("inBound")) == 0 || inBound.compareTo("0") == 0)) {			
			String afyp = getPremiumYear(xncpay.getRecord(DmnewcasepaymentRecord.getRecord(DmnewcasepaymentBean.newInstance())));
			// This local boolean named unw hides the CunderwriteCenter field inside the if block,
			// so no call on the field can be written here. getPremiumYear and isUnw, being other
			// methods, still use the field.
			boolean unw = isUnw(xncpay.get("receiveDate"),xncpay.get("appRefNo"),xncpay.get("channelCode"));
			
			// equal positions the temp file on the row keyed by receiveDate plus planCode padded
			// to four characters. When that row is absent, a new row is started with every counter
			// at 0; the loop starts at 2 to skip the two key fields.
			if (!temp.equal(xncpay.get("receiveDate")+TextUtility.fillString(xncpay.get("planCode"),4,false))){
				temp.newRecord();
				for (int f = 2;f<tfield.length;f++)
					temp.set(tfield[f], "0");
				temp.set("receiveDate", xncpay.get("receiveDate"));
				temp.set("planCode", xncpay.get("planCode").trim());
				// paymentType 1 counts as credit, and every other type counts as cash in the
				// submit columns. Example: two payments of one day and plan, with annual premiums
				// of 6000 (type 1) and 12000 (type 2), give submitTotalCase 2 and submitTotalAFYP
				// 18000.
				if (xncpay.get("paymentType").compareTo("1") == 0){
					temp.set("submitCreditCase", M.addnum(temp.get("submitCreditCase"),"1"));
					temp.set("submitCreditAFYP", M.addnum(temp.get("submitCreditAFYP"), afyp));
				}
				else {
					temp.set("submitCashCase", M.addnum(temp.get("submitCashCase"),"1"));
					temp.set("submitCashAFYP", M.addnum(temp.get("submitCashAFYP"), afyp));
				}
				temp.set("submitTotalCase", M.addnum(temp.get("submitTotalCase"),"1"));
				temp.set("submitTotalAFYP", M.addnum(temp.get("submitTotalAFYP"), afyp));
				
				temp.add();
			}
			else {
				if (xncpay.get("paymentType").compareTo("1") == 0){
					temp.set("submitCreditCase", M.addnum(temp.get("submitCreditCase"),"1"));
					temp.set("submitCreditAFYP", M.addnum(temp.get("submitCreditAFYP"), afyp));
				}
				else {
					temp.set("submitCashCase", M.addnum(temp.get("submitCashCase"),"1"));
					temp.set("submitCashAFYP", M.addnum(temp.get("submitCashAFYP"), afyp));
				}
				temp.set("submitTotalCase", M.addnum(temp.get("submitTotalCase"),"1"));
				temp.set("submitTotalAFYP", M.addnum(temp.get("submitTotalAFYP"), afyp));
				temp.update();
			}
			// Types 1, 2 and 3 each add the case to exactly one of the unw and no totals. A
			// paymentType 4 payment is counted as submitted only.
			if (xncpay.get("paymentType").compareTo("1") == 0){
				XTempList xrecuring = selRec.selectByReference(xncpay.get("channelCode"),
								        TextUtility.fillString(xncpay.get("referenceNo1"),8,false),
								        TextUtility.fillString(xncpay.get("referenceNo2"),8,false));
				// Only the first row of the child query is tested, and only when its trimmed key
				// equals the payment's. A payStatus of B, D or E counts the case as paid.
				xrecuring.first();
				if (xrecuring.get("channelCode").equals(xncpay.get("channelCode")) 
						   && xrecuring.get("referenceNo1").trim().equals(xncpay.get("referenceNo1").trim())
						   && xrecuring.get("referenceNo2").trim().equals(xncpay.get("referenceNo2").trim())){
					if ("BDE".indexOf(xrecuring.get("payStatus")) >= 0) {
						temp.set("payCreditCase", M.addnum(temp.get("payCreditCase"),"1"));
						temp.set("payCreditAFYP", M.addnum(temp.get("payCreditAFYP"), afyp));
						temp.set("payTotalCase", M.addnum(temp.get("payTotalCase"),"1"));
						temp.set("payTotalAFYP", M.addnum(temp.get("payTotalAFYP"), afyp));						
					}
				}
				if (unw){
					temp.set("unwCreditCase", M.addnum(temp.get("unwCreditCase"),"1"));
					temp.set("unwCreditAFYP", M.addnum(temp.get("unwCreditAFYP"), afyp));
					temp.set("unwTotalCase", M.addnum(temp.get("unwTotalCase"),"1"));
					temp.set("unwTotalAFYP", M.addnum(temp.get("unwTotalAFYP"), afyp));
				}
				else {
					temp.set("noCreditCase", M.addnum(temp.get("noCreditCase"),"1"));
					temp.set("noCreditAFYP", M.addnum(temp.get("noCreditAFYP"), afyp));
					temp.set("noTotalCase", M.addnum(temp.get("noTotalCase"),"1"));
					temp.set("noTotalAFYP", M.addnum(temp.get("noTotalAFYP"), afyp));
				}
			}// paymentType = 1
			else if (xncpay.get("paymentType").compareTo("2") == 0){
				XTempList xdmcs = selCS.selectByReference(xncpay.get("channelCode"),
								        TextUtility.fillString(xncpay.get("referenceNo1"),8,false),
								        TextUtility.fillString(xncpay.get("referenceNo2"),8,false));
				xdmcs.first();
				if (xdmcs.get("channelCode").equals(xncpay.get("channelCode")) 
						   && xdmcs.get("referenceNo1").trim().equals(xncpay.get("referenceNo1").trim())
						   && xdmcs.get("referenceNo2").trim().equals(xncpay.get("referenceNo2").trim())){
					if ("BDE".indexOf(xdmcs.get("payStatus")) >= 0){
						temp.set("payCashCase", M.addnum(temp.get("payCashCase"),"1"));
						temp.set("payCashAFYP", M.addnum(temp.get("payCashAFYP"), afyp));	
						temp.set("payTotalCase", M.addnum(temp.get("payTotalCase"),"1"));
						temp.set("payTotalAFYP", M.addnum(temp.get("payTotalAFYP"), afyp));	
					}
				}
				if (unw){
					temp.set("unwCashCase", M.addnum(temp.get("unwCashCase"),"1"));
					temp.set("unwCashAFYP", M.addnum(temp.get("unwCashAFYP"), afyp));
					temp.set("unwTotalCase", M.addnum(temp.get("unwTotalCase"),"1"));
					temp.set("unwTotalAFYP", M.addnum(temp.get("unwTotalAFYP"), afyp));
				}
				else {
					temp.set("noCashCase", M.addnum(temp.get("noCashCase"),"1"));
					temp.set("noCashAFYP", M.addnum(temp.get("noCashAFYP"), afyp));
					temp.set("noTotalCase", M.addnum(temp.get("noTotalCase"),"1"));
					temp.set("noTotalAFYP", M.addnum(temp.get("noTotalAFYP"), afyp));
				}
			} // paymentType == 2
			else if (xncpay.get("paymentType").compareTo("3") == 0){
				XTempList xbanktrans = selBank.selectByReference(xncpay.get("channelCode"), 
								        TextUtility.fillString(xncpay.get("referenceNo1"),8,false),
								        TextUtility.fillString(xncpay.get("referenceNo2"), 8, false)
								        );
				xbanktrans.first();
				if (xbanktrans.get("channelCode").equals(xncpay.get("channelCode")) 
						   && xbanktrans.get("referenceNo1").trim().equals(xncpay.get("referenceNo1").trim())
						   && xbanktrans.get("referenceNo2").trim().equals(xncpay.get("referenceNo2").trim())){
					if ("BDE".indexOf(xbanktrans.get("payStatus")) >= 0){
						temp.set("payCashCase", M.addnum(temp.get("payCashCase"),"1"));
						temp.set("payCashAFYP", M.addnum(temp.get("payCashAFYP"), afyp));	
						temp.set("payTotalCase", M.addnum(temp.get("payTotalCase"),"1"));
						temp.set("payTotalAFYP", M.addnum(temp.get("payTotalAFYP"), afyp));	
					}
				}
				if (unw){
					temp.set("unwCreditCase", M.addnum(temp.get("unwCreditCase"),"1"));
					temp.set("unwCreditAFYP", M.addnum(temp.get("unwCreditAFYP"), afyp));
					temp.set("unwTotalCase", M.addnum(temp.get("unwTotalCase"),"1"));
					temp.set("unwTotalAFYP", M.addnum(temp.get("unwTotalAFYP"), afyp));
				}
				else {
					temp.set("noCreditCase", M.addnum(temp.get("noCreditCase"),"1"));
					temp.set("noCreditAFYP", M.addnum(temp.get("noCreditAFYP"), afyp));
					temp.set("noTotalCase", M.addnum(temp.get("noTotalCase"),"1"));
					temp.set("noTotalAFYP", M.addnum(temp.get("noTotalAFYP"), afyp));
				}
			} // paymentType == 3
			// Writes the pay, unw and no counts onto the row positioned above, which add or update
			// has already stored with the submit counts.
			temp.update();
		} // if date
	}
	System.out.println("temp size : "+temp.fileSize());
	// Rows are returned in the order that temp.first and temp.next give them.
	for (boolean st = temp.first();st;st = temp.next()){
		System.out.println(temp.get("receiveDate")+" "+temp.get("planCode"));
		vData.add(temp.tempRecord().getBytes());
	}
	System.out.println("vData : "+vData.size());
	return vData;
}
/**
 * Used by searchStatistic. Searches the same three monthly dmapplication tables as the array form
 * but requires only a non-zero policyNo. When appRefNo finds nothing, it retries with
 * M.ctoi(appRefNo) written back as a string.
 */
boolean isUnw(String receiveDate,String appRefNo,String channelCode) throws Exception {
	SelectDmapplicationYYMMCunderwrite selApp = new SelectDmapplicationYYMMCunderwrite();
	for (int i = -1;i<2;i++){
		String yymm = DateInfo.nextMonth(receiveDate, i).substring(2, 6);
		System.out.println("yymm : "+yymm);
		if (DBFactory.isExist("dmapplication"+yymm,"@cunderwrite")) {
			XTempList xdmapp = selApp.selectByAppRefNo(yymm, appRefNo);
			if (xdmapp.first()) {
				if (channelCode.equals(xdmapp.get("channelCode"))) {
					if (!M.itis(xdmapp.get("policyNo"),'0'))
						return true;
				}
			}
			else {
				xdmapp = selApp.selectByAppRefNo(yymm, M.ctoi(appRefNo)+"");
				if (xdmapp.first()){
					if (channelCode.equals(xdmapp.get("channelCode"))) {
						if (!M.itis(xdmapp.get("policyNo"),'0'))
							return true;
					}
				}
			}
		}
	}
	return false;
}
/**
 * yyyymm selects dmcounterservicedup rows whose payDate runs from day 01 to day 99 of that month,
 * a range that covers every two-digit day. Each row becomes a ten-field String array: channel,
 * references, payCodePay, amount and payDate, then the payment's name and planCode, then the
 * application's policyNo and effectiveDate.
 */
Vector searchCSRePay(String yyyymm) throws Exception {
	System.out.println("searchCSRePay : "+yyyymm);
	Vector vData = new Vector();
	String name = "",policyNo = "",effectiveDate = "",planCode = "";
	
	SelectDmcounterservicedupCunderwrite selDup = new SelectDmcounterservicedupCunderwrite();
	
	XTempList xcsdup = selDup.selectBetweenPayDate(yyyymm+"01", yyyymm+"99");
	for (boolean st = xcsdup.first();st;st = xcsdup.next()){
		// The defaults are reset for each row, so a row without a payment gets a blank name and
		// plan and zero dates rather than the previous row's values.
		name = "";
		policyNo = "00000000";
		effectiveDate = "00000000";
		planCode = "";
		
		DmnewcasepaymentBean ncpayBean = unw.getDmnewcasepaymentByChannelCode(user, xcsdup.get("channelCode"), TextUtility.fillString(xcsdup.get("referenceNo1"),8,false), TextUtility.fillString(xcsdup.get("referenceNo2"),8,false));
		Record ncpay = ncpayBean != null ? DmnewcasepaymentRecord.getRecord(ncpayBean) : null;
		if (ncpay != null){ 
			name = ncpay.get("firstName")+" "+ncpay.get("lastName");
			planCode = ncpay.get("planCode");
			Record dmapp = getApp(ncpay.get("channelCode"),ncpay.get("appRefNo"),ncpay.get("receiveDate"));
			if (dmapp != null){
				policyNo = dmapp.get("policyNo");
				effectiveDate = dmapp.get("effectiveDate");
			}
		}
		
		vData.add(new String[]{xcsdup.get("channelCode"),xcsdup.get("referenceNo1"),xcsdup.get("referenceNo2")
				,xcsdup.get("payCodePay"),xcsdup.get("amount"),xcsdup.get("payDate"),name,policyNo,effectiveDate,planCode
				});
	}
	System.out.println("vData : "+vData.size());
	return vData;
}
/**
 * Returns the first dmapplication row for appRefNo whose channel matches, trying the month before
 * receiveDate, then its month, then the month after. Returns null when no table has one. Only the
 * first row per table is checked.
 */
Record getApp(String channelCode,String appRefNo,String receiveDate) throws Exception {
	SelectDmapplicationYYMMCunderwrite sel = new SelectDmapplicationYYMMCunderwrite();
	for (int i = -1;i<2;i++){
		String yymm = DateInfo.nextMonth(receiveDate, i).substring(2, 6);
		if (DBFactory.isExist("dmapplication"+yymm,"@cunderwrite")) {
			XTempList xdmapp = sel.selectByAppRefNo(yymm, appRefNo);
			if (xdmapp.first()) {
				if (channelCode.compareTo(xdmapp.get("channelCode")) == 0)
					return xdmapp.getRecord(DmapplicationYYMMRecord.getRecord(DmapplicationYYMMBean.newInstance()));
			}
		}
	}
	return null;
}
/**
 * para holds firstName and lastName. Payments found by last name are kept only when the trimmed
 * stored first name equals firstName exactly, and they are returned as byte arrays.
 */
Vector searchPaymentByName(String[] para) throws Exception {
	System.out.println("searchPaymentByName");
	
	String firstName = para[0]
	      ,lastName = para[1];
	SelectDmnewcasepaymentCunderwrite sel = new SelectDmnewcasepaymentCunderwrite();
	
	Vector vData = new Vector();
	
	XTempList xncpay = sel.selectByLastName(lastName);
	boolean st = xncpay.first();
	System.out.println("st : "+st);
	while (st){
		System.out.println("f : "+xncpay.get("firstName")+" l : "+xncpay.get("lastName"));
		if (xncpay.get("firstName").trim().equals(firstName)) {
			vData.add(xncpay.getRecord(DmnewcasepaymentRecord.getRecord(DmnewcasepaymentBean.newInstance())).getBytes());
		}
		st = xncpay.next();
	}
	
	System.out.println("vData size : "+vData.size());
	return vData;
}
/**
 * Examines counter-service rows of the channel whose payDate is all zeros. It keeps those in
 * status C for which DateInfo.calDay from sendDate to sysDate gives 5 or more. Returns two
 * Vectors: payment rows first, then counter-service rows.
 */
Vector searchCS5Day(String channelCode) throws Exception {
	System.out.println("searchCS5Day "+channelCode);
	
	SelectDmcounterserviceCunderwrite sel = new SelectDmcounterserviceCunderwrite();
	
	Vector vData = new Vector();
	Vector vNcpay = new Vector();
	Vector vDmcs = new Vector();
	
	String key = "";
	XTempList xdmcs = sel.selectByPayDate("00000000", channelCode);
	for (boolean st = xdmcs.first();st;st = xdmcs.next()){
		if (xdmcs.get("payStatus").compareTo("C") == 0)
			if (DateInfo.calDay(xdmcs.get("sendDate"), sysDate) >= 5){	
				vDmcs.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())).getBytes());
						
				DmnewcasepaymentBean ncpayBean = unw.getDmnewcasepaymentByChannelCode(user, xdmcs.get("channelCode"), TextUtility.fillString(xdmcs.get("referenceNo1"),8,false), TextUtility.fillString(xdmcs.get("referenceNo2"),8,false));
				Record ncpay = ncpayBean != null ? DmnewcasepaymentRecord.getRecord(ncpayBean) : null;
				// A counter row with no payment row adds nothing to vNcpay, so the two lists can
				// differ in length and are not matched by index.
				if (ncpay != null){
					vNcpay.add(ncpay.getBytes());
				}
			}
	}
	
	System.out.println("vNcpay : "+vNcpay.size()+"  vDmcs : "+vDmcs.size());
	vData.add(vNcpay);
	vData.add(vDmcs);
	return vData;
}
/**
 * Each element is a key with the channel code in characters 0 to 2, referenceNo1 in characters 3
 * to 10 and referenceNo2 from 11 on. The matching payment row gets sendDate set to sysDate. Keys
 * with no row are skipped silently.
 */
void updateSendFile(Vector vData) throws Exception {
	for (int i = 0;i<vData.size();i++){
		String key = (String)vData.get(i);
		
		DmnewcasepaymentBean ncpayBean = unw.getDmnewcasepaymentByChannelCode(user, key.substring(0, 3), key.substring(3,11), key.substring(11));
		Record ncpay = ncpayBean != null ? DmnewcasepaymentRecord.getRecord(ncpayBean) : null;
		if (ncpay != null){
			ncpay.set("sendDate",sysDate);
			DmnewcasepaymentBean nbean = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
			unw.updateDmnewcasepayment(user, ncpayBean, nbean);
		}
	}
}
/**
 * para holds channelCode, a search mode, a date and paymentType, where 0 means all types. Mode 0
 * takes payments by date through selectByKey1 and gathers their child rows. Any other mode takes
 * child rows by pay date and gathers their payments. Returns five lists in order: payments,
 * dmrecuringnewcase, dmcounterservice and dmtransferbanknewcase rows as byte arrays, then debit
 * rows as an ArrayList of Rdmnewcasedebit.
 */
Vector searchDataCreateFile(String[] para) throws Exception {
	System.out.println("searchDataCreateFile");
	
	Vector vNcpay = new Vector()
		  ,vBank = new Vector()
		  ,vCounter = new Vector()
		  ,vRecuring = new Vector();
	ArrayList<Rdmnewcasedebit> arrDebit = new ArrayList<Rdmnewcasedebit>();
	
	Vector vReturn = new Vector();
	
	String channelCode = para[0]
	      ,searchBy = para[1]
	      ,date = para[2]
	      ,paymentType = para[3];
	boolean allPay = paymentType.compareTo("0") == 0;
	
	SelectDmnewcasepaymentCunderwrite selNCPay = new SelectDmnewcasepaymentCunderwrite();
	SelectDmrecuringnewcaseCunderwrite selRC = new SelectDmrecuringnewcaseCunderwrite();
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	SelectDmtransferbanknewcaseCunderwrite selBank = new SelectDmtransferbanknewcaseCunderwrite();
	SelectDmnewcasedebitCunderwrite selDebit = new SelectDmnewcasedebitCunderwrite();
	
	if (searchBy.compareTo("0") == 0){
		XTempList xncpay = selNCPay.selectByKey1(date, channelCode);
		for (boolean st = xncpay.first();st;st = xncpay.next()){
			// When all types are chosen, each of the four child tables is queried for every
			// payment, whatever its own paymentType.
			if (xncpay.get("paymentType").compareTo(paymentType) == 0
					|| allPay){
				vNcpay.add(xncpay.getRecord(DmnewcasepaymentRecord.getRecord(DmnewcasepaymentBean.newInstance())).getBytes());
				if (xncpay.get("paymentType").compareTo("1") == 0 || allPay){
					XTempList xrecuring = selRC.selectByReference(channelCode, TextUtility.fillString(xncpay.get("referenceNo1"),8,false), TextUtility.fillString(xncpay.get("referenceNo2"),8,false));
					for (boolean b = xrecuring.first();b;b = xrecuring.next())
						vRecuring.add(xrecuring.getRecord(DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance())).getBytes());
				}
				if (xncpay.get("paymentType").compareTo("2") == 0 || allPay){
					XTempList xdmcs = selCS.selectByReference(channelCode, TextUtility.fillString(xncpay.get("referenceNo1"),8,false), TextUtility.fillString(xncpay.get("referenceNo2"),8,false));
					for (boolean b = xdmcs.first();b;b = xdmcs.next())
						vCounter.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())).getBytes());
				}
				if (xncpay.get("paymentType").compareTo("3") == 0 || allPay){
					XTempList xbanktrans = selBank.selectByReference(channelCode, TextUtility.fillString(xncpay.get("referenceNo1"),8,false),TextUtility.fillString(xncpay.get("referenceNo2"),8,false));
					for (boolean b = xbanktrans.first();b;b = xbanktrans.next())
						vBank.add(xbanktrans.getRecord(DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance())).getBytes());
				}
				if (xncpay.get("paymentType").compareTo("4") == 0 || allPay){
					XTempList xdmdebit = selDebit.selectByReference(channelCode, TextUtility.fillString(xncpay.get("referenceNo1"),8,false),TextUtility.fillString(xncpay.get("referenceNo2"),8,false));
					for (boolean b = xdmdebit.first();b;b = xdmdebit.next()){
						Rdmnewcasedebit rd = RdmnewcasedebitRecord.getRdmnewcasedebit(xdmdebit.getRecord(DmnewcasedebitRecord.getRecord(DmnewcasedebitBean.newInstance())));
						arrDebit.add(rd);
					}
				}
			}
		}
	}
	else {
		// In this mode a payment is added once per child row, so a payment with several rows for
		// the date appears several times.
		if (paymentType.compareTo("1") == 0 || allPay){
			XTempList xrecuring = selRC.selectByPayDate(channelCode, date);
			for (boolean b = xrecuring.first();b;b = xrecuring.next()) {
				vRecuring.add(xrecuring.getRecord(DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance())).getBytes());
				DmnewcasepaymentBean ncpayBean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, TextUtility.fillString(xrecuring.get("referenceNo1"),8,false), TextUtility.fillString(xrecuring.get("referenceNo2"),8,false));
				if (ncpayBean != null)
					vNcpay.add(DmnewcasepaymentRecord.getRecord(ncpayBean).getBytes());
			}
		}
		if (paymentType.compareTo("2") == 0 || allPay){
			XTempList xdmcs = selCS.selectByPayDate(date, channelCode);
			boolean b = xdmcs.first();
			System.out.println("equ : "+b);
			while (b){
				vCounter.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())).getBytes());
				DmnewcasepaymentBean ncpayBean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, TextUtility.fillString(xdmcs.get("referenceNo1"),8,false), TextUtility.fillString(xdmcs.get("referenceNo2"),8,false));
				if (ncpayBean != null)
					vNcpay.add(DmnewcasepaymentRecord.getRecord(ncpayBean).getBytes());
				b = xdmcs.next();
			}
		}
		if (paymentType.compareTo("3") == 0 || allPay){
			XTempList xbanktrans = selBank.selectByPayDate(channelCode, date);
			for (boolean b = xbanktrans.first();b;b = xbanktrans.next()) {
				vBank.add(xbanktrans.getRecord(DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance())).getBytes());
				DmnewcasepaymentBean ncpayBean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, TextUtility.fillString(xbanktrans.get("referenceNo1"),8,false), TextUtility.fillString(xbanktrans.get("referenceNo2"),8,false));
				if (ncpayBean != null)
					vNcpay.add(DmnewcasepaymentRecord.getRecord(ncpayBean).getBytes());
			}
		}
		if (paymentType.compareTo("4") == 0 || allPay){
			XTempList xdmdebit = selDebit.selectByPayDate(date, channelCode);
			for (boolean b = xdmdebit.first();b;b = xdmdebit.next()) {
				Rdmnewcasedebit rd = RdmnewcasedebitRecord.getRdmnewcasedebit(xdmdebit.getRecord(DmnewcasedebitRecord.getRecord(DmnewcasedebitBean.newInstance())));
				arrDebit.add(rd);
				DmnewcasepaymentBean ncpayBean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, TextUtility.fillString(xdmdebit.get("referenceNo1"),8,false), TextUtility.fillString(xdmdebit.get("referenceNo2"),8,false));
				if (ncpayBean != null)
					vNcpay.add(DmnewcasepaymentRecord.getRecord(ncpayBean).getBytes());
			}
		}
	}
	System.out.println("vNcpay : "+vNcpay.size()+" vRecuring : "+vRecuring.size()+" vCounter : "+vCounter+" vBank : "+vBank.size()+"arrDebit : "+arrDebit.size());
	vReturn.add(vNcpay);
	vReturn.add(vRecuring);
	vReturn.add(vCounter);
	vReturn.add(vBank);
	vReturn.add(arrDebit);
	return vReturn;
}
/**
 * Looks up short messages by the pay code from its sixth character on, so payCode needs at least
 * five characters. Returns A when none is found, B when the first message's smsId is all zeros,
 * and C otherwise.
 */
String checkSMSStatus(String payCode) throws Exception {
	System.out.println("checkSMSStatus payCode : "+payCode);
	
	String send = "A";
	
	CommunicationData data = new CommunicationData();
	XTempList xshortmsg = data.selectShortmsgByReferenceNo(payCode.substring(5));
	
	if (xshortmsg.first()){
		send = M.itis(xshortmsg.get("smsId"),'0') ? "B" : "C";
	}
	
	return send;
}
/**
 * obj[0] holds counter-service records as byte arrays. obj[1] holds String arrays of payDate,
 * amount and payCode for payments stored in dmcounterserviceerr. Returns three values: the count
 * of rows updated to status B or E, the sum of their amountReceive, and a Vector of error markers.
 * The marker is D for a record that repeats a stored payment and E for an update that failed.
 */
Object[] saveCounterService(Object[] obj,String userID) throws Exception {
	System.out.println("saveCounterservice");
	
	Vector vData = (Vector)obj[0];
	System.out.println("vData size : "+vData.size());
	Vector vPayErr = (Vector)obj[1];
	System.out.println("vPayErr : "+vPayErr.size());
	
	Vector vErr = new Vector();
	
	String num = "0",amountApprove = "0";
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	
	// Each error entry is stored with a balance equal to its amount, which updateAllApprove and
	// searchApprove later draw down and read.
	for (int i = 0;i<vPayErr.size();i++){
		String detail[] = (String[])vPayErr.get(i);
		Record cserr = DmcounterserviceerrRecord.getRecord(DmcounterserviceerrBean.newInstance());
		cserr.set("payCode", detail[2]);
		cserr.set("amount", detail[1]);
		cserr.set("balance", detail[1]);
		cserr.set("payDate", detail[0]);
		cserr.set("balance", detail[1]);
		cserr.set("userID", userID);
		DmcounterserviceerrBean bean = DmcounterserviceerrRecord.getDmcounterserviceerrBean(cserr);
		unw.insertDmcounterserviceerr(user, bean);
	}
	
	for (int i = 0;i<vData.size();i++){
		Record rDmcs = new Rdmcounterservice();
		rDmcs.putBytes((byte[])vData.get(i));
		System.out.println("payCode : "+rDmcs.get("payCodeSend")+"  "+rDmcs.get("payStatus"));
		// Records in status G are skipped. Records in status H are copied into dmcounterservicedup
		// and leave dmcounterservice untouched.
		if (rDmcs.get("payStatus").compareTo("G") == 0){
			continue;
		}
		// paydup
		else if (rDmcs.get("payStatus").compareTo("H") == 0){
			System.out.println("paydup");
			Record csdup = DmcounterservicedupRecord.getRecord(DmcounterservicedupBean.newInstance());
			csdup.set("channelCode", rDmcs.get("channelCode"));
			csdup.set("referenceNo1", rDmcs.get("referenceNo1"));
			csdup.set("referenceNo2", rDmcs.get("referenceNo2"));
			csdup.set("payCodePay", rDmcs.get("payCodePay"));
			csdup.set("amount", rDmcs.get("amountReceive"));
			csdup.set("payDate", rDmcs.get("payDate"));
			csdup.set("userID", rDmcs.get("userID"));
			DmcounterservicedupBean bean = DmcounterservicedupRecord.getDmcounterservicedupBean(csdup);
			unw.insertDmcounterservicedup(user, bean);
		}
		else { // normal
			XTempList xdmcs = selCS.selectByPayCode(rDmcs.get("payCodeSend"));
			// A stored row is used only when payCodeSend is not all zeros; otherwise the record is
			// inserted as a new row.
			if (xdmcs.first() && !M.itis(rDmcs.get("payCodeSend"),'0')) {	
				System.out.println("eq");
				// The same payDate and amountReceive mean this payment was already saved, so it is
				// reported as D and nothing is written.
				if (xdmcs.get("payDate").compareTo(rDmcs.get("payDate")) == 0
						&& xdmcs.get("amountReceive").compareTo(rDmcs.get("amountReceive")) == 0){
					vErr.add(new String[]{"D"});
				} else {
					DmcounterserviceBean ocsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())));
					xdmcs.set("payCodePay", rDmcs.get("payCodePay"));
					xdmcs.set("payDate", rDmcs.get("payDate"));
					xdmcs.set("amountReceive", rDmcs.get("amountReceive"));
					xdmcs.set("payStatus", rDmcs.get("payStatus"));
					xdmcs.set("receiveDate", rDmcs.get("receiveDate"));
					xdmcs.set("userID", rDmcs.get("userID"));
					boolean updateCS = false;
					// An update failure is recorded as E and the loop goes on. An insert failure
					// below, by contrast, stops the whole call.
					try {
						DmcounterserviceBean ncsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())));			
						unw.updateDmcounterservice(user, ocsbean, ncsbean);
						updateCS = true;
					} catch(Exception e){
						updateCS = false;
					}
					
					// Example: two records updated to B with 500 and 700 give num 2 and
					// amountApprove 1200. A record updated to D changes neither value.
					if (updateCS) {
						if (xdmcs.get("payStatus").compareTo("B") == 0
								|| xdmcs.get("payStatus").compareTo("E") == 0){
							num = M.addnum(num, "1");
							amountApprove = M.addnum(amountApprove, rDmcs.get("amountReceive"));
						}
						
						// The new status is spread to every row of the reference.
						updateAllStatusCS(rDmcs.get("payStatus"),xdmcs.get("channelCode"),xdmcs.get("referenceNo1"),xdmcs.get("referenceNo2"));
					} // update counter service success
					else
						vErr.add(new String[]{"E"});
				}
			} // eq dmcounterservice
			else {
				System.out.println("new");
				Record dmcs = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
				dmcs.set("channelCode", rDmcs.get("channelCode"));
				dmcs.set("referenceNo1", rDmcs.get("referenceNo1"));
				dmcs.set("referenceNo2", rDmcs.get("referenceNo2"));
				dmcs.set("payCodeSend", rDmcs.get("payCodeSend"));
				dmcs.set("payCodePay", rDmcs.get("payCodePay"));
				dmcs.set("totalPremium", rDmcs.get("totalPremium"));
				dmcs.set("amountSend", rDmcs.get("amountSend"));
				dmcs.set("amountReceive", rDmcs.get("amountReceive"));
				dmcs.set("payDate", rDmcs.get("payDate"));
				dmcs.set("payStatus", rDmcs.get("payStatus"));
				dmcs.set("sendDate", rDmcs.get("sendDate"));	
				dmcs.set("receiveDate", rDmcs.get("receiveDate"));
				dmcs.set("mobilePhone", rDmcs.get("mobilePhone"));
				dmcs.set("comment", rDmcs.get("comment"));
				dmcs.set("userID", userID);
				
				try {
					DmcounterserviceBean csbean = DmcounterserviceRecord.getDmcounterserviceBean(dmcs);
					unw.insertDmcounterservice(user, csbean);
				} catch (Exception e){
					throw new Exception("Error : " + e.getMessage());
				}
			} // not eq dmcounterservice
		}
	}
	return new Object[]{num,amountApprove,vErr};
}
/**
 * Sets payStatus on every dmcounterservice row of the reference, padding both references to eight
 * characters first.
 */
void updateAllStatusCS(String status,String channelCode,String ref1,String ref2) throws Exception {
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	
	XTempList xdmcs = selCS.selectByReference(channelCode,
			   TextUtility.fillString(ref1,8,false),
			   TextUtility.fillString(ref2,8,false)
			   );
	boolean st = xdmcs.first();
	while (st){
		DmcounterserviceBean ocsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())));
		xdmcs.set("payStatus",status);
		DmcounterserviceBean ncsbean = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())));
		unw.updateDmcounterservice(user, ocsbean, ncsbean);
		st = xdmcs.next();
	}
}
/**
 * Returns the first row for the pay code, followed by every row of its reference, so that row
 * appears again when the reference query returns it. An unknown pay code gives an empty Vector.
 */
Vector getDetailPayCode(String payCodeSend) throws Exception {
	System.out.println("getDetailPayCode : "+payCodeSend);
	
	Vector vData = new Vector();
	
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	
	XTempList xdmcs = selCS.selectByPayCode(payCodeSend);
	if (xdmcs.first()){
		vData.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())).getBytes());
		
		String channelCode = xdmcs.get("channelCode"),ref1 = TextUtility.fillString(xdmcs.get("referenceNo1"),8,false)
		       ,ref2 = xdmcs.get("referenceNo2");
		xdmcs = selCS.selectByReference(channelCode, ref1, ref2);
		boolean st = xdmcs.first();
		while (st){
			System.out.println("AAA");
			vData.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())).getBytes());
			
			st = xdmcs.next();
		}
	}
	
	System.out.println("vData size : "+vData.size());
	return vData;
}
/**
 * o[0] holds payments to send pay codes for. o[1] holds payments whose amountTL, status and
 * statusDetail are copied onto the stored rows first. Both hold Rdmnewcasepayment byte arrays. For
 * each payment to send, the unpaid part of amountTL is split into pay codes of at most 30000 each.
 * Unpaid stored codes are reused before new ones come from getPayCode. Returns the counter-service
 * rows written, as byte arrays.
 */
Vector sendPayCode(Object[] o,String userID) throws Exception {
	Vector vReturn = new Vector();
	System.out.println("sendPayCode");
	
	Vector 	vSend = (Vector)o[0]
		   ,vData = (Vector)o[1];
	System.out.println("vSend : "+vSend.size()+" vData : "+vData.size());
	
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	
	for (int i = 0;i<vData.size();i++){
		Record rd = new Rdmnewcasepayment();
		rd.putBytes((byte[])vData.get(i));
		String channelCode = rd.get("channelCode"),ref1 = TextUtility.fillString(rd.get("referenceNo1"),8,false)
		         ,ref2 = TextUtility.fillString(rd.get("referenceNo2"),8,false);
		String key = channelCode+ref1+ref2;
		System.out.println("update ncpay : "+key);
		
		// A payment in o[1] with no stored row is skipped without error.
		DmnewcasepaymentBean oncpaybean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, ref1, ref2);
		if (oncpaybean != null){
			Record ncpay = DmnewcasepaymentRecord.getRecord(oncpaybean);
			ncpay.set("amountTL",rd.get("amountTL"));
			ncpay.set("status",rd.get("status"));
			ncpay.set("statusDetail",rd.get("statusDetail"));
			DmnewcasepaymentBean nncpaybean = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
			unw.updateDmnewcasepayment(user, oncpaybean, nncpaybean);
		}
	}
	
	for (int i = 0;i<vSend.size();i++){
		System.out.println("save payCode");
		Record rd = new Rdmnewcasepayment();
		rd.putBytes((byte[])vSend.get(i));
		System.out.println(rd.get("channelCode")+" "+rd.get("referenceNo1")+" "+rd.get("referenceNo2"));
		String payCode = "";
		Vector vPay = new Vector();
		Vector vNot = new Vector();
		String payStatus = "";
		String oldPremium = "0";
		
		XTempList xdmcs = selCS.selectByReference(rd.get("channelCode"),TextUtility.fillString(rd.get("referenceNo1"),8,false),TextUtility.fillString(rd.get("referenceNo2"),8,false));
		// oldPremium sums what the existing rows received. vPay keeps all the rows, vNot keeps
		// those with zero receiveDate and payDate, and payStatus ends as the last row's status.
		for (boolean s = xdmcs.first();s;s = xdmcs.next()){
			oldPremium = M.setlen(M.addnum(oldPremium, xdmcs.get("amountReceive")),9);
			payStatus = xdmcs.get("payStatus");
			vPay.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())));
			if (M.itis(xdmcs.get("receiveDate"),'0') && M.itis(xdmcs.get("payDate"),'0'))
				vNot.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())));
		} 
		
		System.out.println("all sendPay = "+vPay.size()+" not pay : "+vNot.size());
		System.out.println("old pay = "+oldPremium+" totalPremium : "+rd.get("amountTL"));
		
		// Example: amountTL 75000 with 15000 received leaves 60000, sent as two codes of 30000
		// each. amountTL 45000 with nothing received gives codes of 30000 and 15000. A result of
		// zero or less sends nothing.
		String premium = M.setlen(M.subnum(rd.get("amountTL"), oldPremium),9);
		System.out.println("newAmount : "+premium);
		
		String amountSend = "0";
		
		int count = 0;
		while (M.cmps(premium,"0") > 0){
			payCode = "";
			System.out.println("premium : "+premium);
			if (M.cmps(premium, "30000") > 0){
				amountSend = "000030000";
				premium = M.setlen(M.subnum(premium, amountSend),9);
			}
			else {
				amountSend = premium;
				premium = M.setlen(M.subnum(premium, amountSend),9);	
			}
			
			Record dmcs = null;
			
			// The next unpaid stored code is reused by updating its row. count moves on whether or
			// not that update works.
			if (vNot.size() > 0 && count < vNot.size()) {
				payCode = ((Record)vNot.get(count)).get("payCodeSend");
				
				count++;
				
				dmcs = unw.getDmcounterserviceRecordByChannelCode(user, rd.get("channelCode"), rd.get("referenceNo1"), rd.get("referenceNo2"), payCode);
				if (dmcs != null){
					DmcounterserviceBean ocsbean = DmcounterserviceRecord.getDmcounterserviceBean(dmcs);
					dmcs.set("payCodePay", "0000000000000000");
					dmcs.set("totalPremium", rd.get("amountTL"));
					dmcs.set("amountSend", amountSend);
					dmcs.set("amountReceive", "000000000");
					dmcs.set("payDate", "00000000");
					// A reference with no earlier rows gets status C; otherwise the written row
					// takes the status of the last existing row.
					dmcs.set("payStatus", vPay.size() == 0 ? "C" : payStatus);
					dmcs.set("sendDate", sysDate);
					dmcs.set("receiveDate", "00000000");
					dmcs.set("mobilePhone", rd.get("mobilePhone"));	
					dmcs.set("comment", "");
					dmcs.set("userID", userID);
					DmcounterserviceBean ncsbean = DmcounterserviceRecord.getDmcounterserviceBean(dmcs);
					try {
						unw.updateDmcounterservice(user, ocsbean, ncsbean);
						vReturn.add(dmcs.copy().getBytes());
						// After a successful update this chunk is done. If the row is missing or
						// the update throws, a new code is created for the same chunk.
						continue;
					} catch (Exception e){}
				}
			} 
			count++;
			// A new code comes from getPayCode, which advances the sequence row for sysDate and
			// the channel.
			payCode = getPayCode(sysDate,rd.get("channelCode"));
			dmcs = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
			dmcs.set("channelCode", rd.get("channelCode"));
			dmcs.set("referenceNo1", rd.get("referenceNo1"));
			dmcs.set("referenceNo2", rd.get("referenceNo2"));
			dmcs.set("payCodeSend", payCode);
			dmcs.set("payCodePay", "0000000000000000");
			dmcs.set("totalPremium", rd.get("amountTL"));
			dmcs.set("amountSend", amountSend);
			dmcs.set("amountReceive", "000000000");
			dmcs.set("payDate", "00000000");
			dmcs.set("payStatus", vPay.size() == 0 ? "C" : payStatus);
			dmcs.set("sendDate", sysDate);
			dmcs.set("receiveDate", "00000000");
			dmcs.set("mobilePhone", rd.get("mobilePhone"));	
			dmcs.set("comment", "");
			dmcs.set("userID", userID);
			
			// An insert failure is dropped, so that chunk is neither stored nor returned.
			try {
				DmcounterserviceBean csbean = DmcounterserviceRecord.getDmcounterserviceBean(dmcs);
				unw.insertDmcounterservice(user, csbean);
				vReturn.add(dmcs.copy().getBytes());
			} catch (Exception e){}
		}
	}
	
	return vReturn;
}
/**
 * para holds a payment record as bytes, then payDate, payAmount, payStatus and a detail array. The
 * stored payment first gets amountTL, status and statusDetail. Then type 1 adds a
 * dmrecuringnewcase row built from detail, and type 3 updates the transfer rows. Other types stop
 * after the payment update. Throws when the payment is missing or the approval was already
 * recorded.
 */
void approvePayment(Object[] para,String userID) throws Exception {
	System.out.println("approveRecuring");
	
	Record rd = new Rdmnewcasepayment();
	rd.putBytes((byte[])para[0]);
	String channelCode = rd.get("channelCode"),ref1 = TextUtility.fillString(rd.get("referenceNo1"),8,false),ref2 = TextUtility.fillString(rd.get("referenceNo2"),8,false)
		   ,key = channelCode+ref1+ref2;
	System.out.println("key : "+key);
	String payDate = (String)para[1],payAmount = (String)para[2],payStatus = (String)para[3];	
	String[] detail = (String[])para[4];
	DmrecuringnewcaseBean rcbean;
	Record recuring;
	SelectDmrecuringnewcaseCunderwrite selRC = new SelectDmrecuringnewcaseCunderwrite();
	SelectDmtransferbanknewcaseCunderwrite selBank;
	
	DmnewcasepaymentBean oncpaybean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, ref1, ref2);
	if (oncpaybean != null){
		Record ncpay = DmnewcasepaymentRecord.getRecord(oncpaybean);
		ncpay.set("amountTL",rd.get("amountTL"));
		ncpay.set("status",rd.get("status"));
		ncpay.set("statusDetail",rd.get("statusDetail"));
		DmnewcasepaymentBean nncpaybean = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
		try {
			unw.updateDmnewcasepayment(user, oncpaybean, nncpaybean);
		} catch (Exception e){
			throw new Exception(M.stou("update ข้อมูลในแฟ้ม dmnewcasepayment@cunderwrite ไม่สำเร็จ Err : ")+e.getMessage());
		}
		
		if (ncpay.get("paymentType").compareTo("1") == 0) {
			// For type 1, detail holds bankCode, feeAmount, vatAmount and approveCode. A stored
			// row with the same approveCode means the approval was already made, and the message
			// shows that row's payDate. The payment row has already been written by this point.
			recuring = unw.getDmrecuringnewcaseRecordByChannelCode(user, channelCode, ref1, ref2, detail[3]);
			if (recuring != null)
				throw new Exception(M.stou("อนุมัติรายนี้แล้ว วันที่ "+DateInfo.formatDate(1, recuring.get("payDate"))));
			// For a payment in status C, every earlier row of the reference is set to F before the
			// new row is inserted.
			if (ncpay.get("status").compareTo("C") == 0){
				XTempList xrecuring = selRC.selectByReference(channelCode, ref1, ref2);
				boolean st = xrecuring.first();
				System.out.println("approve D "+st);
				while (st){
					System.out.println("status F");
					DmrecuringnewcaseBean orcbean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(xrecuring.getRecord(DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance())));
					xrecuring.set("payStatus","F");
					DmrecuringnewcaseBean nrcbean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(xrecuring.getRecord(DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance())));
					unw.updateDmrecuringnewcase(user, orcbean, nrcbean);
					st = xrecuring.next();
				}
			} 
			// The new row takes payAmount as its amount, and both sendDate and receiveDate are set
			// to sysDate.
			recuring = DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance());
			recuring.set("channelCode",rd.get("channelCode"));
			recuring.set("referenceNo1",rd.get("referenceNo1"));
			recuring.set("referenceNo2",rd.get("referenceNo2"));
			recuring.set("creditNo",rd.get("creditNo"));
			recuring.set("expiryDate",rd.get("expiryDate"));
			recuring.set("holderFirstName",rd.get("holderFirstName"));
			recuring.set("holderLastName",rd.get("holderLastName"));
			recuring.set("amount",payAmount);
			recuring.set("feeAmount",detail[1]);
			recuring.set("vatAmount",detail[2]);
			recuring.set("bankCode",detail[0]);
			recuring.set("approveCode",detail[3]);
			recuring.set("payDate",payDate);
			recuring.set("payStatus",payStatus);
			recuring.set("sendDate",sysDate);
			recuring.set("receiveDate",sysDate);
			recuring.set("userID",userID);
			try {
				rcbean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(recuring);
				unw.insertDmrecuringnewcase(user, rcbean);
			} catch (Exception e){
				throw new Exception(M.stou("insert ข้อมูลในแฟ้ม dmrecuringnewcase@cunderwrite ไม่สำเร็จ Err : ")+e.getMessage());
			}
		} // recuring
		else if (ncpay.get("paymentType").compareTo("3") == 0) { // bank transfer
			XTempList xbanktrans = null;
			// For type 3, detail[2] is the refNo looked up. A stored row with that refNo means the
			// transfer was already approved.
			Record banktrans = unw.getDmtransferbanknewcaseRecordByChannelCode(user, channelCode, ref1, ref2, detail[2]);
			if (banktrans != null) 
				throw new Exception(M.stou("อนุมัติรายนี้แล้ว"));
			else if (ncpay.get("status").compareTo("C") == 0) {
				selBank = new SelectDmtransferbanknewcaseCunderwrite();
				xbanktrans = selBank.selectByReference(channelCode, ref1, ref2);
				boolean st = xbanktrans.first();
				while (st){
					DmtransferbanknewcaseBean obkbean = DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean(xbanktrans.getRecord(DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance())));
					xbanktrans.set("totalPremium",rd.get("amountTL"));
					xbanktrans.set("payStatus",payStatus);
					DmtransferbanknewcaseBean nbkbean = DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean(xbanktrans.getRecord(DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance())));
					unw.updateDmtransferbanknewcase(user, obkbean, nbkbean);
					st = xbanktrans.next();
				}
			}
			// Every transfer row of the reference gets totalPremium from amountTL and the given
			// payStatus. For status C, the block above has already done the same.
			selBank = new SelectDmtransferbanknewcaseCunderwrite();
			xbanktrans = selBank.selectByReference(channelCode, ref1, ref2);
			boolean st = xbanktrans.first();
			while (st){
				DmtransferbanknewcaseBean obkbean = DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean(xbanktrans.getRecord(DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance())));
				xbanktrans.set("totalPremium",rd.get("amountTL"));
				xbanktrans.set("payStatus",payStatus);
				DmtransferbanknewcaseBean nbkbean = DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean(xbanktrans.getRecord(DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance())));
				unw.updateDmtransferbanknewcase(user, obkbean, nbkbean);
				st = xbanktrans.next();
			}
		} // bank
	}
	else
		throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmnewcasepayment@cunderwrite key = "+key));
}
/**
 * Returns bookNo, detail1 and detail2 of the first dmallownewcase row of the reference in status
 * Y, or null when there is none. insertDMAllow sets every older row to N before it adds one in
 * status Y.
 */
String[] searchAllowNewCase(String[] data) throws Exception {
	String channelCode = data[0],ref1 = TextUtility.fillString(data[1],8,false),ref2 = TextUtility.fillString(data[2],8,false);
	
	SelectDmallownewcaseCunderwrite sel = new SelectDmallownewcaseCunderwrite();
	XTempList xdmallow = sel.selectByChannelCode(channelCode, ref1, ref2);
	boolean st = xdmallow.first();
	while (st){
		if (xdmallow.get("status").compareTo("Y") == 0){
			return new String[]{xdmallow.get("bookNo"),xdmallow.get("detail1"),xdmallow.get("detail2")};
		}
		st = xdmallow.next();
	}
	return null;
}
/**
 * param holds the channel, the references, detail3, detail4, approveDate, amountTL and
 * statusDetail, with bookNo at index 8. The matching dmallownewcase row is stamped with sysDate as
 * receiveDate, plus approveDate, the details and userID. Then the payment's status is set to A
 * with the new statusDetail and amountTL. Throws when the payment or the allow row is missing.
 */
void updateDMAllow(String[] param, String userID) throws Exception {
	System.out.println("updateDMAllow");
	
	String channelCode = TextUtility.fillString(param[0],3,false)
		   ,ref1 = TextUtility.fillString(param[1],8,false)
		   ,ref2 = TextUtility.fillString(param[2],8,false)
		   ,key = channelCode + ref1 + ref2 + param[8]
		   ,detail3 = param[3]
		   ,detail4 = param[4];
	System.out.println("key : "+key);
	
	String approveDate = param[5]
		   ,amountTL = param[6];
	String statusDetail = param[7];
	
	// DMNEWCASEALLOW 
	DmallownewcaseBean oalbean,nalbean;
	Record dmallow;
	
	DmnewcasepaymentBean oncpaybean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, ref1, ref2);
	if (oncpaybean != null){
		dmallow = unw.getDmallownewcaseRecordByChannelCode(user, channelCode, ref1, ref2, param[8]);
		if (dmallow != null){
			oalbean = DmallownewcaseRecord.getDmallownewcaseBean(dmallow);
			dmallow.set("receiveDate",sysDate);
			dmallow.set("approveDate",approveDate);
			dmallow.set("detail3",detail3);
			dmallow.set("detail4",detail4);
			dmallow.set("userID",userID);
			nalbean = DmallownewcaseRecord.getDmallownewcaseBean(dmallow);
			// Exceptions from either update are caught and dropped, so the call still returns.
			// Because both updates share one try block, a failed allow update also skips the
			// payment update.
			try {
				unw.updateDmallownewcase(user, oalbean, nalbean);
				
				// update DMNEWCASEPAYMENT
				Record ncpay = DmnewcasepaymentRecord.getRecord(oncpaybean);
				ncpay.set("status","A");
				ncpay.set("statusDetail",statusDetail);
				ncpay.set("amountTL",amountTL);
				DmnewcasepaymentBean nncpaybean = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
				unw.updateDmnewcasepayment(user, oncpaybean, nncpaybean);
				
			} catch (Exception e) {
 				
			}
		} // if keys found
		else
			throw new Exception(M.stou("ไม่พบข้อมูลการอนุโลม")); 
	} // if oncpaybean != null 
	else
		throw new Exception(M.stou("ไม่พบข้อมูล ในแฟ้ม ")+" dmnewcasepayment@cunderwrite");
}
/**
 * param holds the channel, the references, bookNo, detail1 and detail2. A stored payment is
 * required, and the bookNo must not yet be used for the reference. Every existing allow row is set
 * to N, and the new row is inserted in status Y, so searchAllowNewCase returns it.
 */
void insertDMAllow(String[] param, String userID) throws Exception {
	System.out.println("insertDMAllow");
	
	String channelCode = TextUtility.fillString(param[0],3,false)
		   ,ref1 = TextUtility.fillString(param[1],8,false)
		   ,ref2 = TextUtility.fillString(param[2],8,false)
		   ,bookNo = param[3]
		   ,detail1 = param[4]
		   ,detail2 = param[5];
	
	SelectDmallownewcaseCunderwrite selAl = new SelectDmallownewcaseCunderwrite();	
	
	String key = channelCode + ref1 + ref2 + bookNo;
	System.out.println("key : "+key);
	
	// DMNEWCASEALLOW 
	Record dmallow;
	DmallownewcaseBean albean,oalbean,nalbean;
	
	DmnewcasepaymentBean oncpaybean = unw.getDmnewcasepaymentByChannelCode(user, channelCode, ref1, ref2);
	if (oncpaybean != null){
		dmallow = unw.getDmallownewcaseRecordByChannelCode(user, channelCode, ref1, ref2, bookNo);
		if (dmallow != null) 
			throw new Exception(M.stou("ระบุเลขที่หนังสือซ้ำ"));	
		else {
			XTempList xdmallow = selAl.selectByChannelCode(channelCode, ref1, ref2);
			boolean st = xdmallow.first();
			while (st){
				oalbean = DmallownewcaseRecord.getDmallownewcaseBean(xdmallow.getRecord(DmallownewcaseRecord.getRecord(DmallownewcaseBean.newInstance())));
				xdmallow.set("status","N");
				nalbean = DmallownewcaseRecord.getDmallownewcaseBean(xdmallow.getRecord(DmallownewcaseRecord.getRecord(DmallownewcaseBean.newInstance())));
				unw.updateDmallownewcase(user, oalbean, nalbean);
				st = xdmallow.next();
			}
			
			dmallow = DmallownewcaseRecord.getRecord(DmallownewcaseBean.newInstance());
			dmallow.set("referenceNo1",ref1);
			dmallow.set("referenceNo2",ref2);
			dmallow.set("channelCode",channelCode);
			dmallow.set("policyNo","00000000");
			dmallow.set("bookNo",bookNo);
			// receiveDate and approveDate start as zeros; updateDMAllow fills them in later.
			dmallow.set("sendDate",sysDate);
			dmallow.set("receiveDate","00000000");
			dmallow.set("approveDate","00000000");
			dmallow.set("detail1",detail1);
			dmallow.set("detail2",detail2);
			dmallow.set("detail3","");
			dmallow.set("detail4","");
			dmallow.set("userID",userID);
			dmallow.set("status","Y");

			albean = DmallownewcaseRecord.getDmallownewcaseBean(dmallow);
	
			unw.insertDmallownewcase(user, albean);
		} // not allow
	} // if oncpaybean
	else
		throw new Exception(M.stou("ไม่พบข้อมูล ในแฟ้ม ")+" dmnewcasepayment@cunderwrite");
}
/**
 * o[0] holds payments whose amountTL, status and statusDetail are copied to the stored rows. o[1]
 * is the bank code. o[2] holds payments whose dmrecuringnewcase row is reset or created in status
 * C. All payments arrive as Rdmnewcasepayment byte arrays.
 */
void saveRecuringOutput(Object[] o,String userID) throws Exception {
	System.out.println("saveRecuring");
	Vector vData = (Vector)o[0];
	String bankCode = (String)o[1];
	Vector vSend = (Vector)o[2];
	System.out.println("vData size : "+vData.size()+"  "+bankCode);
	System.out.println("vSend : "+vSend.size());
	
	SelectDmrecuringnewcaseCunderwrite selRC = new SelectDmrecuringnewcaseCunderwrite();
	
	for (int i = 0;i<vData.size();i++){
		Record rd = new Rdmnewcasepayment();
		rd.putBytes((byte[])vData.get(i));
		// References are used as they arrive, without padding, and a missing payment row throws.
		DmnewcasepaymentBean oncpaybean = unw.getDmnewcasepaymentByChannelCode(user, rd.get("channelCode"), rd.get("referenceNo1"), rd.get("referenceNo2"));
		Record ncpay;
		if (oncpaybean != null){
			ncpay = DmnewcasepaymentRecord.getRecord(oncpaybean);
			ncpay.set("amountTL",rd.get("amountTL"));
			ncpay.set("status",rd.get("status"));
			ncpay.set("statusDetail",rd.get("statusDetail"));
			DmnewcasepaymentBean nncpaybean = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
			unw.updateDmnewcasepayment(user, oncpaybean, nncpaybean);
		} // if eq ncpay
		else
			throw new Exception("not eq ncpay");
	}
	for (int i = 0; i<vSend.size();i++){
		Record rd = new Rdmnewcasepayment();
		rd.putBytes((byte[])vSend.get(i));
		
		String key = rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2");
		Record recuring;
		XTempList xrecuring = selRC.selectByReference(rd.get("channelCode"),
													  rd.get("referenceNo1"),
													  rd.get("referenceNo2")
													  );
		// Only the first row of the reference is checked, and a status other than C throws with
		// the key, status and pay date. A row in C is reset: amount comes from amountTL,
		// approveCode and fees are zeroed, payDate is cleared and sendDate is set to sysDate.
		if (xrecuring.first()){
			if (xrecuring.get("payStatus").compareTo("C") != 0)
				throw new Exception(M.stou("พบข้อมูลการตัดเงินนี้แล้ว key : ")+key+
						 M.stou("  สถานะ ")+xrecuring.get("status")+M.stou(" วันที่ชำระ : ")+DateInfo.formatDate(1, xrecuring.get("payDate")));
			DmrecuringnewcaseBean orcbean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(xrecuring.getRecord(DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance())));
			xrecuring.set("creditNo",rd.get("creditNo"));
			xrecuring.set("amount",rd.get("amountTL"));
			xrecuring.set("approveCode","000000");
			xrecuring.set("expiryDate",rd.get("expiryDate"));
			xrecuring.set("holderFirstName",rd.get("holderFirstName"));
			xrecuring.set("holderLastName",rd.get("holderLastName"));
			xrecuring.set("feeAmount","0.00");
			xrecuring.set("vatAmount","0.00");
			xrecuring.set("bankCode",bankCode);
			xrecuring.set("payDate","00000000");
			xrecuring.set("payStatus","C");
			xrecuring.set("sendDate",sysDate);
			xrecuring.set("receiveDate","00000000");
			
			DmrecuringnewcaseBean nrcbean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(xrecuring.getRecord(DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance())));
			unw.updateDmrecuringnewcase(user, orcbean, nrcbean);
		}
		else {
			// When no row exists yet, one is inserted in status C with the same values.
			recuring = DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance());
			recuring.set("channelCode",rd.get("channelCode"));
			recuring.set("referenceNo1",rd.get("referenceNo1"));
			recuring.set("referenceNo2",rd.get("referenceNo2"));
			recuring.set("approveCode","000000");
			recuring.set("creditNo",rd.get("creditNo"));
			recuring.set("amount",rd.get("amountTL"));
			recuring.set("expiryDate",rd.get("expiryDate"));
			recuring.set("holderFirstName",rd.get("holderFirstName"));
			recuring.set("holderLastName",rd.get("holderLastName"));
			recuring.set("feeAmount","0.00");
			recuring.set("vatAmount","0.00");
			recuring.set("bankCode",bankCode);
			recuring.set("payDate","00000000");
			recuring.set("payStatus","C");
			recuring.set("sendDate",sysDate);
			recuring.set("receiveDate","00000000");
			recuring.set("userID",userID);

			
			DmrecuringnewcaseBean rcbean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(recuring);
			
			unw.insertDmrecuringnewcase(user, rcbean);
		} // not eq
	} // for send
}
/**
 * param holds channelCode, receiveDate, paymentType and, for type 4, a bank code. Returns, as byte
 * arrays, payments of that date and type that pass the checks below. Payments whose child rows
 * show them settled are left out, and so are payments whose debit row belongs to another bank.
 * Type 2 payments are not checked against child rows.
 */
Vector searchPayment(String[] param) throws Exception {
	Vector vReturn = new Vector();
	
	String channelCode = param[0]
		   ,receiveDate = param[1]
		   ,paymentType = param[2];
	
	System.out.println("searchPayment "+channelCode+" "+receiveDate+" "+paymentType);
	// Select TABLE
	SelectDmnewcasepaymentCunderwrite selNCPay = new SelectDmnewcasepaymentCunderwrite();
	SelectDmrecuringnewcaseCunderwrite selRC = new SelectDmrecuringnewcaseCunderwrite();
	SelectDmtransferbanknewcaseCunderwrite selBank = new SelectDmtransferbanknewcaseCunderwrite();
	SelectDmnewcasedebitCunderwrite selDebit = new SelectDmnewcasedebitCunderwrite();
	
	XTempList xncpay = selNCPay.selectByKey1(receiveDate, channelCode);
	for (boolean st = xncpay.first();st;st = xncpay.next()){
		
		String key = xncpay.get("channelCode") + TextUtility.fillString(xncpay.get("referenceNo1"),8,false) + TextUtility.fillString(xncpay.get("referenceNo2"),8,false);
		System.out.println("key : "+key);
		
		if (paymentType.compareTo(xncpay.get("paymentType")) == 0){
			if (paymentType.compareTo("1") == 0){		// check recuring
				XTempList xrecuring = selRC.selectByReference(xncpay.get("channelCode"),
						   TextUtility.fillString(xncpay.get("referenceNo1"),8,false),
						   TextUtility.fillString(xncpay.get("referenceNo2"),8,false)
						   );
				// pay starts at Y and turns to N on the first child row that marks the case as
				// settled.
				boolean b= xrecuring.first();				
				String pay = "Y";
				String oldPay = "000000000";
				System.out.println("eqg recuring : "+b);
				while (b){
					System.out.println("status : "+xncpay.get("status"));
					if (xncpay.get("status").compareTo("C") == 0){
						System.out.println("status D");
						if (xrecuring.get("payStatus").compareTo("B") == 0){
							System.out.println("status B "+M.cmps(xncpay.get("amountTL"), xrecuring.get("amount")));
							// For status C, only a paid row whose amount covers amountTL counts as
							// already paid.
							if (M.cmps(xncpay.get("amountTL"), xrecuring.get("amount")) <= 0){// paid
								pay = "N";
								break;
							}
						}
					}
					else {
						// For statuses other than C, a row in B or E counts as settled. So does a
						// row that was sent but not received, meaning sendDate is set and
						// receiveDate is all zeros.
						if (xrecuring.get("payStatus").compareTo("B") == 0
								|| xrecuring.get("payStatus").compareTo("E") == 0){
							pay = "N";
							break;
						}
						else if (!M.itis(xrecuring.get("sendDate"), '0') && M.itis(xrecuring.get("receiveDate"), '0')){
							pay = "N";
							break;
						}
					}
					b = xrecuring.next();
				}
				System.out.println("pay : "+pay);
				if (pay.compareTo("N") == 0)
					continue;
			}
			else if (paymentType.compareTo("3") == 0) { // transferbank
				XTempList xbanktrans = selBank.selectByReference(xncpay.get("channelCode"),
						   TextUtility.fillString(xncpay.get("referenceNo1"),8,false),
						   TextUtility.fillString(xncpay.get("referenceNo2"),8,false)
						   );
				boolean b = xbanktrans.first();
				// Only the first transfer row is tested, and its key must equal the payment's
				// without trimming. A payStatus of B or E leaves the payment out.
				if (b) {
					if (xbanktrans.get("channelCode").equals(xncpay.get("channelCode")) 
						 && xbanktrans.get("referenceNo1").equals(xncpay.get("referenceNo1"))
						 && xbanktrans.get("referenceNo2").equals(xncpay.get("referenceNo2"))
						 && (xncpay.get("status").compareTo("C") == 0 ?
								 xbanktrans.get("payStatus").compareTo("B") == 0
								 || xbanktrans.get("payStatus").compareTo("E") == 0
								 : xbanktrans.get("payStatus").compareTo("B") == 0
						 || xbanktrans.get("payStatus").compareTo("E") == 0)){
						continue;
					}
				}  
			} // end bank
			else if (paymentType.compareTo("4") == 0){
				String bankCode = param[3];
				XTempList xdmdebit = selDebit.selectByReference(xncpay.get("channelCode"),
						   TextUtility.fillString(xncpay.get("referenceNo1"),8,false),
						   TextUtility.fillString(xncpay.get("referenceNo2"),8,false)
						   );
				boolean b = xdmdebit.first();
				// A payment is left out when its first debit row belongs to a bank other than
				// param[3]. A payment with no debit row is kept.
				if (b){
					if (xdmdebit.get("channelCode").equals(xncpay.get("channelCode"))
							&& xdmdebit.get("referenceNo1").equals(xncpay.get("referenceNo1"))
							&& xdmdebit.get("referenceNo2").equals(xncpay.get("referenceNo2"))){
						if (xdmdebit.get("bankCode").compareTo(bankCode) != 0)
							continue;
					}
				} 
			} // end debit
			vReturn.add(xncpay.getRecord(DmnewcasepaymentRecord.getRecord(DmnewcasepaymentBean.newInstance())).getBytes());
		} // eq type
	} // searchPayment
	return vReturn;
}

/**
 * key is the channel code (3 characters), then referenceNo1 (8), then referenceNo2 (the rest).
 * Returns the payment row first, followed by its child rows for its paymentType as byte arrays.
 * For type 4, a single ArrayList from getRecordForDebit is appended instead. An unknown key gives
 * an empty Vector.
 */
Vector getRecord(String key) throws Exception {
	System.out.println("getRecord : "+key);
	
	Vector vData = new Vector();
	SelectDmrecuringnewcaseCunderwrite selRC = new SelectDmrecuringnewcaseCunderwrite();
	SelectDmtransferbanknewcaseCunderwrite selBank = new SelectDmtransferbanknewcaseCunderwrite();
	SelectDmcounterserviceCunderwrite selCS = new SelectDmcounterserviceCunderwrite();
	
	DmnewcasepaymentBean ncpaybean = unw.getDmnewcasepaymentByChannelCode(user, key.substring(0,3), key.substring(3,11), key.substring(11));
	if (ncpaybean != null) {
		Record ncpay = DmnewcasepaymentRecord.getRecord(ncpaybean);
		vData.add(ncpay.copy().getBytes());
		if (ncpay.get("paymentType").compareTo("1") == 0){
			XTempList xrecuring = selRC.selectByReference(key.substring(0,3), key.substring(3,11), key.substring(11));
			boolean st = xrecuring.first();
			while (st){
				vData.add(xrecuring.getRecord(DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance())).getBytes());
				st = xrecuring.next();
			}
		}
		else if (ncpay.get("paymentType").compareTo("2") == 0) { 
			XTempList xdmcs = selCS.selectByReference(key.substring(0,3), key.substring(3,11), key.substring(11));
			boolean st = xdmcs.first();
			while (st){
				vData.add(xdmcs.getRecord(DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance())).getBytes());
				st = xdmcs.next();
			}
		}
		else if (ncpay.get("paymentType").compareTo("3") == 0){
			XTempList xbanktrans = selBank.selectByReference(key.substring(0,3), key.substring(3,11), key.substring(11));
			boolean st = xbanktrans.first();
			while (st){
				System.out.println("add ");
				vData.add(xbanktrans.getRecord(DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance())).getBytes());
				st = xbanktrans.next();
			}
		}
		else if (ncpay.get("paymentType").compareTo("4") == 0){
			// getRecordForDebit reads the payment row again by the same key before it collects the
			// debit rows.
			ArrayList<Rdmnewcasedebit> aldebit = getRecordForDebit(key);
			vData.add(aldebit);
		}
	}
	
	System.out.println("vData : "+vData.size());
	return vData;
}
/**
 * Uses the same key layout as getRecord. The list is empty unless the payment exists and has
 * paymentType 4.
 */
ArrayList<Rdmnewcasedebit> getRecordForDebit(String key) throws Exception {
	System.out.println("getRecord : "+key);
	
	ArrayList<Rdmnewcasedebit> arr = new ArrayList<Rdmnewcasedebit>();
	SelectDmnewcasedebitCunderwrite sel = new SelectDmnewcasedebitCunderwrite();
	
	DmnewcasepaymentBean ncpaybean = unw.getDmnewcasepaymentByChannelCode(user, key.substring(0,3), key.substring(3,11), key.substring(11));
	if (ncpaybean != null) {
		Record ncpay = DmnewcasepaymentRecord.getRecord(ncpaybean);
		if (ncpay.get("paymentType").compareTo("4") == 0){
			XTempList xdmdebit = sel.selectByReference(key.substring(0,3), key.substring(3,11), key.substring(11));
			boolean st = xdmdebit.first();
			while (st){
				Rdmnewcasedebit rd = RdmnewcasedebitRecord.getRdmnewcasedebit(xdmdebit.getRecord(DmnewcasedebitRecord.getRecord(DmnewcasedebitBean.newInstance())));
				arr.add(rd);
				st = xdmdebit.next();
			}
		}
	}
	
	System.out.println("arr : "+arr.size());
	return arr;
}
/**
 * tempName names the input temp file, laid out by tfield and tlen, with one line per payment. Each
 * key is processed once. Known payments are refreshed and their child rows restated, and new
 * payments are inserted with their first child rows. Counter-service pay codes are checked against
 * dmcounterservicedaily before they count. Returns String arrays of key and message for writes
 * that failed.
 */
public Vector insertPayment(String tempName,String userID, String backDate) throws Exception {
	// A back date equal to today is stored as zeros, the same as no back date.
	if (backDate.compareTo(sysDate) == 0)
		backDate = "00000000";
	
	Vector vErr = new Vector();
	System.out.println("insertPayment");
	
	Mrecord temp;
	Record ncpay;
	
	Layout layout = new Layout();
	for (int i = 0;i<tfield.length;i++)
		layout.field(tfield[i], 'T', tlen[i]);
	
	System.out.println("==========>>> tempName = "+tempName);
	temp = Masic.opent(tempName, layout);
	System.out.println("open temp "+temp.fileSize());
	
	ncpay = new Rdmnewcasepayment();
	String key = "",amount = "",payDate = "",nameCounter[] = ncpay.fieldName();
	
	// cspay indexes every paymentType 2 line by a 19-character ref made of the channel code and
	// both references (3 + 8 + 8), so a payment can find all its pay codes. One ref may hold
	// several lines.
	String csfield[] = new String[]{"ref","payCode","payDate","amountPay","totalAmount"};
	int cslen[] = new int[]{19,17,8,9,9};
	TempFile cspay = new TempFile(csfield,cslen);
	cspay.setNoOfKey(1);
	cspay.setKey(0, new String[] {"ref"});
		
	// This first pass reads every line, including lines skipped below, so cspay is complete before
	// any key is processed.
	for (boolean st = temp.first();st;st = temp.next()){
		System.out.println(temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2")+":"+temp.get("referenceNo"));
		if (temp.get("paymentType").compareTo("2") == 0){
			cspay.newRecord();
			cspay.set("ref",temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"));
			cspay.set("payCode", temp.get("referenceNo"));
			cspay.set("payDate", temp.get("payDate"));
			cspay.set("amountPay", temp.get("amount"));
			cspay.set("totalAmount",temp.get("totalAmount"));
			cspay.add();
		}
	}
	System.out.println("cspay size : "+cspay.fileSize());
	
	Vector vCheck = new Vector();		boolean st;
	for (st = temp.first();st;st = temp.next()){
		// Lines in status 9 or D, or with a 9 anywhere in statusDetail, are skipped.
		if (temp.get("status").compareTo("9") == 0 || temp.get("statusDetail").indexOf("9") >= 0
				|| temp.get("status").compareTo("D") == 0)
			continue;
		key = temp.get("channelCode") + TextUtility.fillString(temp.get("referenceNo1"),8,false)
			  +TextUtility.fillString(temp.get("referenceNo2"),8,false);
		// vCheck keeps only each key's first line, and later lines with the same key are passed
		// over. Their pay codes remain in cspay and are checked together with the first line.
		if (vCheck.contains(key))
			continue;
		vCheck.add(key);
		System.out.println("key : "+key); 
		
		Record rec_recuring;
		// A stored payment is refreshed from the line, but appRefNo and remark are not copied.
		// receiveDate becomes sysDate and sendDate is cleared.
		ncpay = unw.getDmnewcasepaymentRecordByChannelCode(user, temp.get("channelCode"), TextUtility.fillString(temp.get("referenceNo1"),8,false), TextUtility.fillString(temp.get("referenceNo2"),8,false));
		if (ncpay != null){	
			System.out.println("eq ncpay");
			System.out.println("update ncpay");
			DmnewcasepaymentBean obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
			
			ncpay.set("firstName",temp.get("firstName"));
			ncpay.set("lastName",temp.get("lastName"));
			ncpay.set("idNo",temp.get("idNo"));
			ncpay.set("sex",temp.get("sex"));
			ncpay.set("mode",temp.get("mode"));
			ncpay.set("receiveDate",sysDate);
			ncpay.set("sendDate","00000000");
			ncpay.set("birthDate",temp.get("birthDate"));
			ncpay.set("planCode",temp.get("planCode"));
			ncpay.set("planType",temp.get("planType"));
			ncpay.set("sum",temp.get("sum"));
			ncpay.set("spouse",temp.get("spouse"));
			ncpay.set("amountTL",temp.get("amountTL"));
			ncpay.set("amountOS",temp.get("amountOS"));
			ncpay.set("status",temp.get("status"));
			ncpay.set("statusDetail",temp.get("statusDetail"));
			ncpay.set("paymentType",temp.get("paymentType"));
			
			ncpay.set("periodOfPayment",temp.get("periodOfPayment"));
			ncpay.set("occupationClass",temp.get("occupationClass"));		
			ncpay.set("birthDateGuardian",temp.get("birthDateGuardian"));
			ncpay.set("idNoGuardian",temp.get("idNoGuardian"));
			ncpay.set("firstNameGuardian",temp.get("firstNameGuardian"));
			ncpay.set("lastNameGuardian",temp.get("lastNameGuardian"));
			ncpay.set("sexGuardian",temp.get("sexGuardian"));	
			
			ncpay.set("inBound",temp.get("inBound"));
			ncpay.set("follow",temp.get("follow"));
			ncpay.set("userID",userID);
			ncpay.set("creditNo",temp.get("creditNo"));
			ncpay.set("holderFirstName",temp.get("holderFirstName"));
			ncpay.set("holderLastName",temp.get("holderLastName"));
			ncpay.set("expiryDate",temp.get("expiryDate"));
			ncpay.set("mobilePhone",temp.get("mobilePhone"));
			ncpay.set("idNoAgent",temp.get("idNoAgent"));
			ncpay.set("backDate", backDate);
			DmnewcasepaymentBean nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
			try {
 				unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
			} catch (Exception e) {
				vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not update dmnewcasepayment")});
			}
			
			// amountTL is recalculated from the line by getPremiumTL, while the payment row keeps
			// the line's own amountTL. getPayStatus then compares the recalculated amount with
			// what getOldPay finds already paid.
			String amountTL = getPremiumTL(temp.copy());
			System.out.println("amountTL : "+amountTL);
			
			String oldPay = getOldPay(temp.get("channelCode"),temp.get("referenceNo1"),temp.get("referenceNo2"),temp.get("paymentType"));
			System.out.println("oldPay : "+oldPay);
			String payStatus = getPayStatus(amountTL,oldPay);
			System.out.println("new payStatus : "+payStatus);
			
			if (temp.get("paymentType").compareTo("1") == 0){
				// update dmrecuring
				XTempList xrecuring = unw.selectDmrecuringnewcaseByChannelCode(temp.get("channelCode"), 
						   TextUtility.fillString(temp.get("referenceNo1"),8,false),
						   TextUtility.fillString(temp.get("referenceNo2"),8,false)
				 					);
				boolean b= xrecuring.first();
				// The loop stops at the first row whose key differs from the payment's, so only
				// this reference is touched.
				while (b && xrecuring.get("channelCode").equals(ncpay.get("channelCode")) 
					   && xrecuring.get("referenceNo1").equals(ncpay.get("referenceNo1"))
					   && xrecuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
					rec_recuring = DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance());
					DmrecuringnewcaseBean obean_re = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(xrecuring.getRecord(rec_recuring));
					xrecuring.set("payStatus", payStatus);
					DmrecuringnewcaseBean nbean_re = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(xrecuring.getRecord(rec_recuring));
					try {
						unw.updateDmrecuringnewcase(user, obean_re, nbean_re);
					} catch (Exception e){
						vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not update dmrecuringnewcase")});
					}
					b = xrecuring.next();
				}
				
			}
			else if (temp.get("paymentType").compareTo("2") == 0){
				System.out.println("update cs oldAmount : "+oldPay);
					
				Record rec_dmcs = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
				XTempList xdmcs = unw.selectDmcounterserviceByChannelCode(temp.get("channelCode"), 
										   TextUtility.fillString(temp.get("referenceNo1"),8,false),
										   TextUtility.fillString(temp.get("referenceNo2"),8,false)
										);
				boolean b = xdmcs.first();
				while (b && xdmcs.get("channelCode").equals(ncpay.get("channelCode")) 
					   && xdmcs.get("referenceNo1").equals(ncpay.get("referenceNo1"))
					   && xdmcs.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {	
					System.out.println("update cs");
					// Rows with an all-zero payCodeSend and amountReceive are deleted. The rest
					// get the recalculated totalPremium and the derived status.
					if (M.itis(xdmcs.get("payCodeSend"), '0') && M.itis(xdmcs.get("amountReceive"), '0')) {
						unw.deleteDmcounterservice(user, xdmcs.get("channelCode"), xdmcs.get("referenceNo1"), xdmcs.get("referenceNo2")
								, xdmcs.get("payCodeSend"));
					}
					else {
						DmcounterserviceBean obean_dmcs = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(rec_dmcs));
						xdmcs.set("totalPremium", amountTL);
						xdmcs.set("payStatus", payStatus);
						DmcounterserviceBean nbean_dmcs = DmcounterserviceRecord.getDmcounterserviceBean(xdmcs.getRecord(rec_dmcs));
						unw.updateDmcounterservice(user, obean_dmcs, nbean_dmcs);
					}	
					b = xdmcs.next();
				}// while counter service
				
				// ตรวจสอบ payCode 
				boolean check = true;
				// amountPay starts from what is already paid. Each pay code of the key is then
				// checked against dmcounterservicedaily. The check fails when the daily row is
				// missing, is in Y with no balance, holds less than the amount, or was approved
				// before today. The first failure writes a remark on the payment and on the line
				// and ends the check.
				String amountPay = oldPay;
				Vector vPay = new Vector();
				boolean a = cspay.equal(key);
				while (a && cspay.get("ref").trim().equals(key.trim())){
					System.out.println("ref : "+cspay.get("ref"));
					Record csdaily = unw.getDmcounterservicedailyRecordByPayDate(user,
								cspay.get("payDate"),
								temp.get("channelCode"),
								cspay.get("payCode")
							  );
					if (csdaily == null) {
						check = false;
						obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
						ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+" ยังไม่ชำระ"));
						temp.set("remark",M.stou("payCode "+cspay.get("payCode")+" ยังไม่ชำระ"));
						temp.update();
						nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
						unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
						break;
					} // if csdaily == null
					else {
						System.out.println("eq csdaily");
						if (csdaily.get("status").compareTo("Y") == 0 && csdaily.get("balance").compareTo("0") <= 0) {
							check = false;
							obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"ใช้ชำระแล้ว"));
							temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"ใช้ชำระแล้ว"));
							temp.update();
							nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
							break;
						}
						else if (M.cmps(cspay.get("amountPay"), csdaily.get("balance")) > 0){
							check = false;
							obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"จำนวนเงินไม่พอชำระ"));
							temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"จำนวนเงินไม่พอชำระ"));
							temp.update();
							nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
							break;
						} else {
							// A daily row that is not yet approved, or is approved today or later,
							// can be used. Its amount is added to amountPay and the line is kept
							// in vPay for posting.
							if (M.itis(csdaily.get("approveDate"),'0') || csdaily.get("approveDate").compareTo(sysDate) >= 0){
								amountPay = M.addnum(amountPay, cspay.get("amountPay"));
								System.out.println("addVpay : "+cspay.get("payCode"));
								vPay.add(cspay.tempRecord());
							}
							else {
								check = false;
								obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
								ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
								temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
								temp.update();
								nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
								unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
								break;
							}
						}
					} // else csdaily not null
					a = cspay.next();
				}
				System.out.println("check : "+check+"  amountPay : "+amountPay);
				// Once every code is accepted, amountPay, which is oldPay plus the new codes,
				// decides the outcome. Example: amountTL 1000 with oldPay 400 and codes of 300 and
				// 300 gives 1000 and status B. Codes of 300 and 400 give 1100 and status E. A
				// single 300 gives 700, and only the short-payment remark is written.
				if (check) {			
					payStatus = "B";
					System.out.println("vPay "+vPay.size());
					
					if (M.cmps(amountPay, temp.get("amountTL")) >= 0){		// จ่ายเงินเพียงพอ update csdaily
						payStatus = "B";
						if (M.cmps(amountPay, temp.get("amountTL")) > 0){
							payStatus = "E";
						}
						System.out.println("payStatus : "+payStatus);
						for (int i = 0;i<vPay.size();i++){
							Record rc = (Record)vPay.get(i);
							System.out.println("55 payCodePay : "+rc.get("payCode"));
							
							Record csdaily = unw.getDmcounterservicedailyRecordByPayDate(user,
											rc.get("payDate"),
											temp.get("channelCode"),
											rc.get("payCode")
											);
							if (csdaily != null) {
								DmcounterservicedailyBean obean_csdaily = DmcounterservicedailyRecord.getDmcounterservicedailyBean(csdaily);
								// Posting takes the amount off the daily balance, marks the row Y
								// and stamps approveDate with sysDate. On a later day, the
								// approveDate test above then refuses that code.
								csdaily.set("balance", M.subnum(csdaily.get("balance"), rc.get("amountPay")));
								csdaily.set("status","Y");
								csdaily.set("approveDate", sysDate);
								DmcounterservicedailyBean nbean_csdaily = DmcounterservicedailyRecord.getDmcounterservicedailyBean(csdaily);
								unw.updateDmcounterservicedaily(user, obean_csdaily, nbean_csdaily);
								System.out.println("update csdaily");
							}
	
							// The counter-service row for the pay code is updated when it exists.
							// Otherwise a row is inserted with the pay code as both payCodeSend
							// and payCodePay.
							Record dmcs = unw.getDmcounterserviceRecordByChannelCode(user, temp.get("channelCode")
																   , TextUtility.fillString(temp.get("referenceNo1"),8,false)
																   , TextUtility.fillString(temp.get("referenceNo2"),8,false)
																   , rc.get("payCode"));
							
							if (dmcs != null){
								DmcounterserviceBean obean_dmcs = DmcounterserviceRecord.getDmcounterserviceBean(dmcs);
								System.out.println("bf cs "+dmcs.get("referenceNo2")+" "+dmcs.get("payCodePay"));
								dmcs.set("payCodePay", rc.get("payCode"));
								dmcs.set("totalPremium", ncpay.get("amountTL"));
								dmcs.set("amountReceive", rc.get("amountPay"));
								dmcs.set("payDate", rc.get("payDate"));
								dmcs.set("payStatus", payStatus);
								dmcs.set("receiveDate", sysDate);
								dmcs.set("mobilePhone", ncpay.get("mobilePhone"));	
								dmcs.set("comment", "");
								dmcs.set("userID",userID);
								DmcounterserviceBean nbean_dmcs = DmcounterserviceRecord.getDmcounterserviceBean(dmcs);
								unw.updateDmcounterservice(user, obean_dmcs, nbean_dmcs);
								System.out.println("af cs "+dmcs.get("referenceNo2")+" "+dmcs.get("payCodePay"));
							}
							else {
								System.out.println("insert cs "+rc.get("payCode"));
								dmcs = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
								dmcs.set("channelCode", ncpay.get("channelCode"));
								dmcs.set("referenceNo1", ncpay.get("referenceNo1"));
								dmcs.set("referenceNo2", ncpay.get("referenceNo2"));
								dmcs.set("payCodeSend", rc.get("payCode"));
								dmcs.set("payCodePay", rc.get("payCode"));
								dmcs.set("totalPremium", ncpay.get("amountTL"));
								dmcs.set("amountSend", rc.get("totalAmount"));
								dmcs.set("amountReceive", rc.get("amountPay"));
								dmcs.set("payDate", rc.get("payDate"));
								dmcs.set("payStatus", payStatus);
								dmcs.set("sendDate", temp.get("sendDate"));
								dmcs.set("receiveDate", sysDate);
								dmcs.set("mobilePhone", ncpay.get("mobilePhone"));	
								dmcs.set("comment", "");	
								dmcs.set("userID",userID);
								DmcounterserviceBean bean_dmcs = DmcounterserviceRecord.getDmcounterserviceBean(dmcs);
								unw.insertDmcounterservice(user, bean_dmcs);
							}
							
							// The line's trimmed remark is copied to the payment after each posted
							// code.
							obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							ncpay.set("remark",temp.get("remark").trim());
							nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
						}
					}
					else {// จ่ายเงินไม่เพียงพอ
						obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
						ncpay.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
						temp.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
						temp.update();
						nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
						unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
					}
				}
			} // if paymentType == 2 
		}
		else {
			// A new payment row copies the line, including appRefNo and remark. If its insert
			// fails, the key is reported and no child rows are written.
			System.out.println("new Record");
			ncpay = DmnewcasepaymentRecord.getRecord(DmnewcasepaymentBean.newInstance());
			
			ncpay.set("channelCode",temp.get("channelCode"));
			ncpay.set("referenceNo1",temp.get("referenceNo1"));
			ncpay.set("referenceNo2",temp.get("referenceNo2"));
			ncpay.set("firstName",temp.get("firstName"));
			ncpay.set("lastName",temp.get("lastName"));
			ncpay.set("idNo",temp.get("idNo"));
			ncpay.set("sex",temp.get("sex"));
			ncpay.set("mode",temp.get("mode"));
			ncpay.set("receiveDate",sysDate);
			ncpay.set("sendDate","00000000");
			ncpay.set("birthDate",temp.get("birthDate"));
			ncpay.set("planCode",temp.get("planCode"));
			ncpay.set("planType",temp.get("planType"));
			ncpay.set("sum",temp.get("sum"));
			ncpay.set("spouse",temp.get("spouse"));
			ncpay.set("amountTL",temp.get("amountTL"));
			ncpay.set("amountOS",temp.get("amountOS"));
			ncpay.set("status",temp.get("status"));
			ncpay.set("statusDetail",temp.get("statusDetail"));
			ncpay.set("paymentType",temp.get("paymentType"));
			
			ncpay.set("periodOfPayment",temp.get("periodOfPayment"));
			ncpay.set("occupationClass",temp.get("occupationClass"));			
			ncpay.set("birthDateGuardian",temp.get("birthDateGuardian"));
			ncpay.set("idNoGuardian",temp.get("idNoGuardian"));
			ncpay.set("firstNameGuardian",temp.get("firstNameGuardian"));
			ncpay.set("lastNameGuardian",temp.get("lastNameGuardian"));
			ncpay.set("sexGuardian",temp.get("sexGuardian"));
			
			
			ncpay.set("appRefNo",temp.get("appRefNo"));
			ncpay.set("inBound",temp.get("inBound"));
			ncpay.set("follow",temp.get("follow"));
			ncpay.set("remark",temp.get("remark").trim());
			ncpay.set("userID",userID);
			
			ncpay.set("creditNo",temp.get("creditNo"));
			ncpay.set("holderFirstName",temp.get("holderFirstName"));
			ncpay.set("holderLastName",temp.get("holderLastName"));
			ncpay.set("expiryDate",temp.get("expiryDate"));
			ncpay.set("mobilePhone",temp.get("mobilePhone"));	
			
			ncpay.set("idNoAgent",temp.get("idNoAgent"));
			ncpay.set("backDate", backDate);
			
			DmnewcasepaymentBean bean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
			try {
				unw.insertDmnewcasepayment(user, bean_ncpay);
			} catch (Exception e){
				vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert newcasepayment")});
				continue;
			}
			System.out.println("insert ncpay");
			
			// START CS
			if ((temp.get("paymentType").compareTo("2") == 0)
				 & (temp.get("status").compareTo("A") == 0)){
				// Only a counter-service line in status A reaches this check. amountPay starts at
				// 0 because a new payment has nothing paid yet, and the tests match those for a
				// stored payment.
				boolean check = true;
				String amountPay = "0";
				Vector vPay = new Vector();
				boolean b = cspay.equal(key);
				while (b && cspay.get("ref").trim().equals(key.trim())){
					System.out.println("ref : "+cspay.get("ref"));
					Record csdaily = unw.getDmcounterservicedailyRecordByPayDate(user,
								cspay.get("payDate"),
								temp.get("channelCode"),
								cspay.get("payCode")
							  );
					if (csdaily == null) {
						check = false;
						DmnewcasepaymentBean obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
						ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+" ยังไม่ชำระ"));
						temp.set("remark",M.stou("payCode "+cspay.get("payCode")+" ยังไม่ชำระ"));
						temp.update();
						DmnewcasepaymentBean nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
						unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
						break;
					} // if csdaily == null
					else {
						if (csdaily.get("status").compareTo("Y") == 0 && csdaily.get("balance").compareTo("0") <= 0) {
							check = false;
							DmnewcasepaymentBean obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"ใช้ชำระแล้ว"));
							temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"ใช้ชำระแล้ว"));
							temp.update();
							DmnewcasepaymentBean nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
							break;
						}
						else if (M.cmps(cspay.get("amountPay"), csdaily.get("balance")) > 0){
							check = false;
							DmnewcasepaymentBean obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"จำนวนเงินไม่พอชำระ"));
							temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"จำนวนเงินไม่พอชำระ"));
							temp.update();
							DmnewcasepaymentBean nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
							unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
							break;
						} else {
							if (M.itis(csdaily.get("approveDate"),'0') || csdaily.get("approveDate").compareTo(sysDate) >= 0){
								amountPay = M.addnum(amountPay, cspay.get("amountPay"));
								vPay.add(cspay.tempRecord());
							}
							else {
								check = false;
								DmnewcasepaymentBean obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
								ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
								temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
								temp.update();
								DmnewcasepaymentBean nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
								unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
								break;
							}
						}
					} // else csdaily not null
					b = cspay.next();
				}// while cspay
					
				System.out.println("check : "+check+"  amountPay : "+amountPay);
				String payStatus = "B";
				if (check) {	
					if (M.cmps(amountPay, temp.get("amountTL")) >= 0){		// งินพอ update csdaily
						payStatus = "B";
						if (M.cmps(amountPay, temp.get("amountTL")) > 0){
							payStatus = "E";
						}
						System.out.println("payStatus : "+payStatus);
						for (int i = 0;i<vPay.size();i++){
							Record rc = (Record)vPay.get(i);
							
							Record csdaily = unw.getDmcounterservicedailyRecordByPayDate(user,
											rc.get("payDate"),
											temp.get("channelCode"),
											rc.get("payCode")
											);
							if (csdaily != null) {
								DmcounterservicedailyBean obean_csdaily = DmcounterservicedailyRecord.getDmcounterservicedailyBean(csdaily);
								csdaily.set("balance", M.subnum(csdaily.get("balance"), rc.get("amountPay")));
								csdaily.set("status","Y");
								csdaily.set("approveDate", sysDate);
								DmcounterservicedailyBean nbean_csdaily = DmcounterservicedailyRecord.getDmcounterservicedailyBean(csdaily);
								unw.updateDmcounterservicedaily(user, obean_csdaily, nbean_csdaily);
								System.out.println("update csdaily");
							}
	
							// A new payment has no counter-service rows, so each accepted code is
							// inserted directly without a lookup.
							Record dmcs = DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
							dmcs.set("channelCode", ncpay.get("channelCode"));
							dmcs.set("referenceNo1", ncpay.get("referenceNo1"));
							dmcs.set("referenceNo2", ncpay.get("referenceNo2"));
							dmcs.set("payCodeSend", rc.get("payCode"));
							dmcs.set("payCodePay", rc.get("payCode"));
							dmcs.set("totalPremium", ncpay.get("amountTL"));
							dmcs.set("amountSend", rc.get("totalAmount"));
							dmcs.set("amountReceive", rc.get("amountPay"));
							dmcs.set("payDate", rc.get("payDate"));
							dmcs.set("payStatus", payStatus);
							dmcs.set("sendDate", temp.get("sendDate"));
							dmcs.set("receiveDate", sysDate);
							dmcs.set("mobilePhone", ncpay.get("mobilePhone"));	
							dmcs.set("comment", "");
							dmcs.set("userID",userID);
							DmcounterserviceBean bean_dmcs = DmcounterserviceRecord.getDmcounterserviceBean(dmcs);
							unw.insertDmcounterservice(user, bean_dmcs);
							System.out.println("insert cs");
						}
					} // if amountPay >= amountTL
					else {// จ่ายเงินไม่เพียงพอ
						DmnewcasepaymentBean obean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
						ncpay.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
						temp.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
						temp.update();
						DmnewcasepaymentBean nbean_ncpay = DmnewcasepaymentRecord.getDmnewcasepaymentBean(ncpay);
						unw.updateDmnewcasepayment(user, obean_ncpay, nbean_ncpay);
					}
				} // if check
			} // if paymentType == 2 END Counter
			else if (temp.get("paymentType").compareTo("3") == 0) {
				String bankCode = "",branchName = "";
				// For type 3, referenceNo is the account number. The bank code and branch come
				// from dminformationbank when a row is found and stay blank otherwise. The
				// transfer row starts in status C with refNo blank.
				Record dmbank = unw.getDminformationbankByAccountNo(user, temp.get("referenceNo"));
				if (dmbank != null){
					bankCode = dmbank.get("bankCode");
					branchName = dmbank.get("branch");
				}
				
				Record banktrans = DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance());
				banktrans.set("channelCode", temp.get("channelCode"));
				banktrans.set("referenceNo1", temp.get("referenceNo1"));
				banktrans.set("referenceNo2", temp.get("referenceNo2"));
				banktrans.set("accountNo", temp.get("referenceNo"));
				banktrans.set("bankCode", bankCode);
				banktrans.set("refNo", "");
				banktrans.set("branchName", branchName);
				banktrans.set("totalPremium", temp.get("amountTL"));
				banktrans.set("amountReceive", temp.get("amount"));
				banktrans.set("payStatus", "C");
				banktrans.set("payDate", temp.get("payDate"));
				banktrans.set("userID",userID);
				banktrans.set("sysDate", sysDate);
				try {
					DmtransferbanknewcaseBean bean_banktrans = DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean(banktrans);
					unw.insertDmtransferbanknewcase(user, bean_banktrans);
				} catch (Exception e){
					vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert dmtransferbanknewcase")});
				}
			} // payment Type = 3 bank
			else if (temp.get("paymentType").compareTo("4") == 0){
				// For type 4, referenceNo carries an existing dmnewcasedebit key. Its first three
				// characters are the channel code and also begin the eight-character referenceNo1,
				// and the rest is referenceNo2. That row is deleted and inserted again under this
				// payment's references. A missing row is reported.
				String channelCode = temp.get("referenceNo").substring(0,3);
				Record dmdebit = unw.getDmnewcasedebitByChannelCode(user, channelCode, temp.get("referenceNo").substring(0,8), temp.get("referenceNo").substring(8));
				if (dmdebit != null){
					unw.deleteDmnewcasedebit(user, channelCode, temp.get("referenceNo").substring(0,8), temp.get("referenceNo").substring(8));
					dmdebit.set("referenceNo1",temp.get("referenceNo1"));
					dmdebit.set("referenceNo2",temp.get("referenceNo2"));
					try {
						
						DmnewcasedebitBean bean_dmdebit = DmnewcasedebitRecord.getDmnewcasedebitBean(dmdebit);
						unw.insertDmnewcasedebit(user, bean_dmdebit);
					} catch (Exception e){
						vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert dmnewcasedebit")});
					}
				}
				else
					vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert dmnewcasedebit")});
			}
		} // new Record
	} // while temp
	return vErr;
} // insertPayment

/**
 * Builds a pay code of 15 digits plus two check digits, 17 characters in all, the same width as
 * the all-zero payCodeSend placeholder. It is made of a fixed five-digit prefix, characters 4 to 7
 * and then 2 to 3 of sysDate, the three digits from getSeq, and a channel digit. That digit is 1
 * for 905, 2 for 919 and 3 for any other channel. The two empty entries add nothing.
 */
String getPayCode(String sysDate, String channel) throws Exception {
	String idx = getSeq(sysDate, channel);
	String outs = "3";
	if (channel.compareTo("905") == 0)
		outs = "1";
	else if (channel.compareTo("919") == 0)
		outs = "2";
	
	String[] buffer = {"1","0","7","0","3",sysDate.substring(4, 5),sysDate.substring(5, 6),sysDate.substring(6, 7),sysDate.substring(7,8)
					  ,sysDate.substring(2, 3),sysDate.substring(3, 4),idx.substring(0,1),idx.substring(1,2),idx.substring(2),outs,"",""};
	// Each of the 15 digits is weighted 7, 5 and 3 in turn, from the left.
	String[] chk = {M.multiply(buffer[0], "7",0), M.multiply(buffer[1], "5",0), M.multiply(buffer[2], "3",0),
					M.multiply(buffer[3], "7",0), M.multiply(buffer[4], "5",0), M.multiply(buffer[5], "3",0),
					M.multiply(buffer[6], "7",0), M.multiply(buffer[7], "5",0), M.multiply(buffer[8], "3",0),
					M.multiply(buffer[9], "7",0), M.multiply(buffer[10], "5",0),M.multiply(buffer[11], "3",0),
					M.multiply(buffer[12], "7",0),M.multiply(buffer[13], "5",0),M.multiply(buffer[14], "3",0)};
	String chkDigit = "";
	for (int i = 0;i<chk.length;i++)
		chkDigit = M.addnum(chkDigit, chk[i]);
	// Example: a weighted sum of 123 keeps 3, times 7 is 21, plus 11 is 32. The value runs from 11
	// to 74, so it always has two digits.
	chkDigit = M.itoc(M.ctoi(chkDigit) % 10);
	chkDigit = M.multiply(chkDigit, "7",0);
	chkDigit = M.addnum(chkDigit, "11",0);
	String payCode = "";
	for (int i = 0;i<buffer.length;i++)
		payCode += buffer[i];
	payCode += M.setlen(chkDigit,2);			
	return payCode;
}

/**
 * Returns a three-character sequence for the sysDate and channel pair, kept in a paycodeseq row;
 * the first call for a pair inserts that row. getPayCode splits the result into three single
 * digits, so it must stay three characters long.
 */
String getSeq(String sysDate,String channel) throws Exception {
	Record csseq = unw.getPaycodeseqRecordByOutsource(user, sysDate, channel);
	if (csseq != null){
		PaycodeseqBean obean = PaycodeseqRecord.getPaycodeseqBean(csseq);
		csseq.set("seqNo",M.setlen(M.inc(csseq.get("seqNo")),3));
		PaycodeseqBean nbean = PaycodeseqRecord.getPaycodeseqBean(csseq);
		unw.updatePaycodeseq(user, obean, nbean);
		return csseq.get("seqNo");
	}
	csseq = PaycodeseqRecord.getRecord(PaycodeseqBean.newInstance());
	csseq.set("sysDate",sysDate);
	csseq.set("outsource",channel);
	csseq.set("seqNo","002");
	PaycodeseqBean bean = PaycodeseqRecord.getPaycodeseqBean(csseq);
	unw.insertPaycodeseq(user, bean);
	return "001";
}

/**
 * Returns the annual premium of a payment as nine characters, or 0 when DMUtility gives no
 * premium. Ages are taken at backDate when it is set and valid, and otherwise at receiveDate. The
 * ages computed first at sysDate are always replaced.
 */
String getPremiumYear(Record rd) throws Exception {
	System.out.println("getPremiumYear");
	boolean spouse = rd.get("spouse").compareTo("Y") == 0;
	String age = Insure.getAge(rd.get("birthDate"),sysDate);
	String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"),sysDate);
	if (!M.itis(rd.get("backDate"),'0') && M.dateok(rd.get("backDate"))){
		age = Insure.getAge(rd.get("birthDate"), rd.get("backDate"));
		ageGuardian = Insure.getAge(rd.get("birthDateGuardian"), rd.get("backDate"));
	} else {
		age = Insure.getAge(rd.get("birthDate"), rd.get("receiveDate"));
		ageGuardian = Insure.getAge(rd.get("birthDateGuardian"), rd.get("receiveDate"));
	}
	String typeOfPlan = "1";
	// A sum of 030000 or more, compared by M.cmps, selects plan type 2; anything lower selects
	// type 1.
	if (M.cmps(rd.get("sum"),"030000") >= 0)
		typeOfPlan = "2";
	String premium = DMUtility.getPremium(rd.get("planCode"), rd.get("planType")
								, typeOfPlan
								, rd.get("mode")
								, spouse
								, rd.get("sex")
								, age
								, rd.get("sum")
								, rd.get("occupationClass")	
								, ageGuardian
								, rd.get("sexGuardian")
								);
	
	System.out.println("premium : "+premium+"  mode : "+rd.get("mode"));
	if (premium == null)
		return "0";
	// Mode 0 multiplies by 12, mode 2 by 2 and mode 4 by 3, and other modes are left unchanged.
	// For example, 500 in mode 0 gives 6000.
	if (rd.get("mode").compareTo("0") == 0)
		premium = M.multiply(premium,"12",0);
	else if (rd.get("mode").compareTo("2") == 0)
		premium = M.multiply(premium, "2",0);
	else if (rd.get("mode").compareTo("4") == 0)
		premium = M.multiply(premium, "3",0);
	System.out.println("premiumY : "+premium);
	
	return M.setlen(premium,9);
}

/**
 * Total premium = premium at today's age times periodOfPayment. For example, 500 with a period of
 * 12 gives 6000. The guardian's sex is taken from sexGuardian.
 */
String getPremiumTL(Record rd) throws Exception {
	boolean spouse = rd.get("spouse").compareTo("Y") == 0;
	String age = Insure.getAge(rd.get("birthDate"),sysDate);
	String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"),sysDate);
	// Uses the same sum threshold for plan type 2 as getPremiumYear, but applies no mode factor.
	String typeOfPlan = "1";
	if (M.cmps(rd.get("sum"),"030000") >= 0)
		typeOfPlan = "2";
	String premium = DMUtility.getPremium(rd.get("planCode"), rd.get("planType")
								, typeOfPlan
								, rd.get("mode")
								, spouse
								, rd.get("sex")
								, age
								, rd.get("sum")
								, rd.get("occupationClass")
								, ageGuardian
								, rd.get("sexGuardian")
								);
	if (premium == null)
		return "0";
	premium = M.multiply(premium,rd.get("periodOfPayment"),0);
	return M.setlen(premium,9);
}

/**
 * Compares the amount due with the amount paid: equal gives B, more due gives D, and more paid
 * gives E. For example, 6000 due against 4000 paid gives D.
 */
String getPayStatus(String amount,String payAmount){
	String payStatus = "A";
	if (M.cmps(amount, payAmount) == 0)
		payStatus = "B";
	else if (M.cmps(amount, payAmount) > 0)
		payStatus = "D";
	else if (M.cmps(amount, payAmount) < 0)
		payStatus = "E";
	return payStatus;
}

/**
 * Sums what a reference has already paid. Type 1 adds dmrecuringnewcase amounts in status B, D or
 * E. Type 2 adds dmcounterservice amountReceive for rows with a receive date. Type 3 adds every
 * transfer row's amountReceive, whatever its status. Any other type returns 0. Each loop stops at
 * the first row whose key differs.
 */
String getOldPay(String channelCode,String ref1,String ref2,String paymentType) throws Exception {
	ref1 = TextUtility.fillString(ref1,8,false);
	ref2 = TextUtility.fillString(ref2,8,false);
	String key = channelCode+ref1+ref2, old = "0";
	if (paymentType.compareTo("1") == 0){
		XTempList recuring = unw.selectDmrecuringnewcaseByChannelCode(channelCode, 
					   ref1, ref2 );
		boolean st = recuring.first();
		while (st && recuring.get("channelCode").equals(channelCode) && recuring.get("referenceNo1").equals(ref1) && recuring.get("referenceNo2").equals(ref2)){
			if ("BDE".indexOf(recuring.get("payStatus")) >= 0)
				old = M.addnum(old,recuring.get("amount"));
			st = recuring.next();
		}
	}
	else if (paymentType.compareTo("2") == 0){
		XTempList dmcs = unw.selectDmcounterserviceByChannelCode(channelCode, 
				   ref1, ref2 );
		boolean st = dmcs.first();
		while (st && dmcs.get("channelCode").equals(channelCode) && dmcs.get("referenceNo1").equals(ref1) && dmcs.get("referenceNo2").equals(ref2)){
			if (!M.itis(dmcs.get("receiveDate"), '0'))
				old = M.addnum(old, dmcs.get("amountReceive"));
			st = dmcs.next();
		}
	}
	
	if (paymentType.compareTo("3") == 0) {
		XTempList banktrans = unw.selectDmtransferbanknewcaseByChannelCode(channelCode, 
								   ref1, ref2 );
		boolean st = banktrans.first();
		while (st && banktrans.get("channelCode").equals(channelCode) && banktrans.get("referenceNo1").equals(ref1) && banktrans.get("referenceNo2").equals(ref2)){
			old = M.addnum(old, banktrans.get("amountReceive"));
			st = banktrans.next();	
		}	
	}
	return old;
}

/**
 * Returns, as byte arrays, the payment rows whose appRefNo equals the trimmed key, stopping at the
 * first row that does not match.
 */
Vector getRecordByAppRefNo(String key) throws Exception {
	System.out.println("getRecordByAppRefNo : "+key);
	
	Vector vData = new Vector();
	
	XTempList xncpay = unw.selectDmnewcasepaymentByAppRefNo(key);
	boolean w = xncpay.first();
	while (w && xncpay.get("appRefNo").equals(key.trim())){
		Record ncpay = xncpay.getRecord(DmnewcasepaymentRecord.getRecord(DmnewcasepaymentBean.newInstance()));
		vData.add(ncpay.copy().getBytes());
		w = xncpay.next();
	}
	
	System.out.println("vData : "+vData.size());
	
	return vData;
}
}
