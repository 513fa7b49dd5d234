/*
 * Maintains counter-service payment records in dmcounterservice@cunderwrite. result dispatches on
 * the first character of an option string to methods that register payments and issue pay codes,
 * apply reported payments, list records by pay date or system date, set the save flag, issue a new
 * code for an unpaid balance, edit remarks, or add a row to dmallownewcase@cunderwrite. Records
 * pass to and from the caller as byte arrays in fixed-width TempFile layouts such as tfield/tlen.
 * The dmcs handle is shared, and each method selects its index with start() before searching. New
 * pay codes come from getPayCode, which draws a per-date, per-channel sequence through getSeq.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.PaycodeseqBean;
import layout.bean.cunderwrite.PaycodeseqRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class ProcessCounterService extends MrteUsr {
	/**
	 * Shared file handle; its index and record buffer persist between calls. As used here, index 0
	 * is channelCode+sysDate, 1 is payCode, 2 is referenceNo1+referenceNo2+payCode and 3 is
	 * payDate.
	 */
	Mrecord dmcs;
	
	/**
	 * Field order of the records returned to the caller, paired by position with tlen. Copy loops
	 * stop at tfield.length - 3, so smsStatus, checkSave and index must stay last because they are
	 * not read from the file.
	 */
	String[] tfield = {
		"channelCode",				// 3
		"sysDate",									// 8
		"payCode",										// 17
		"policyNo",										//	8
		"referenceNo1",									//	8
		"referenceNo2",									//	8
		"firstName",									//	30 		 
		"lastName",										//	30 
		"amountTL",										//	9 
		"amountCS",										//	9		
		"planCode",										//	4		 
		"checkStatus",									//	1		  
		"payDate",										//	8		
		"payStatus",									//	1
		"mobilePhone",									//	10
		"saveFlage",									// 1
		"remark",										// 100
		"smsStatus",										// 1
		"checkSave",										// 1  P = process, C = error
		"index"
	}; 

	/**
	 * Widths for tfield in the same order; adding or moving a field means changing both arrays
	 * together.
	 */
	int tlen[] = {
		3,
		8,
		17,
		8,
		8,
		8, 
		30,
		30, 
		9,
		9,
		4,
		1,
		8,
		1,
		10,
		1,
		100,
		1,				
		1,
		4
	};
	

	/**
	 * Used by getSeq to read and write the pay code sequence rows.
	 */
	CunderwriteCenter cunCenter = new CunderwriteCenter();
	/**
	 * Used to look up short message rows for the smsStatus field.
	 */
	CommunicationData commData = new CommunicationData();


	/**
	 * Accepts only a four-element object array, matching the obj[0] to obj[3] reads in result.
	 */
	public boolean paramOK(Object param)  { 
		return(CheckParam.checkObjectArray(param,4)); 
		
	}	

	/**
	 * obj[0] is the option, obj[1] the user ID (used only by option 8) and obj[2] a payload whose
	 * type depends on the option. obj[3] is a string whose meaning also varies: channel code for
	 * 1, pay date for 3, system date for 5, remark for 7 and type for 8. An unknown option returns
	 * Integer 2.
	 */
	public Object result(Object param) throws Exception {
		Object[] obj = (Object[]) param;
		
		
		String option = (String) obj[0];
		String userID = (String) obj[1];
		String para3 = (String) obj[3]; 
		// Opened before dispatch so that processPayment, processRePayment and updateRemark, which
		// do not reopen it, have a handle.
		dmcs = CFile.opens("dmcounterservice@cunderwrite");  
		
		System.out.println("option : " + option);
			
			
		if (option.charAt(0) == '1') { 
			Vector vData = (Vector) obj[2];
			return processPayment(vData,para3);
		} 
		else if (option.charAt(0) == '2') { 
			Vector vData = (Vector) obj[2];
			return getDetailPayment(vData);
		} 
		else if (option.charAt(0) == '3') { 
			String chCode =  (String) obj[2];
			return getDetailByPayDate(chCode,para3);
		} 
		else if (option.charAt(0) == '4') {		// update flage save
			Vector vData = (Vector) obj[2];
			return updateSaveText(vData);
		}
		else if (option.charAt(0) == '5') {		// Get detail by sysDate
			String chCode =  (String) obj[2];
			return  getDetailBySysDate(chCode,para3);			
		}  
		else if (option.charAt(0) == '6') { 
			Vector vData =  (Vector) obj[2];
			return processRePayment(vData);  
			
		}
		else if (option.charAt(0) == '7') {  
			String payCode = (String) obj[2];
			String remark = para3;
			return new Boolean(updateRemark(payCode,remark));  
			
		}
		else if (option.charAt(0) == '8') { 
			// Option 8 expects a String array of at least four entries: reference 1, reference 2,
			// comment, channel code.
			String[] data = (String[]) obj[2];
			String ref1 = data[0];
			String ref2 = data[1];
			String comment = data[2];
			String channelCode = data[3];
			
			insertDMAllow(ref1,ref2,para3,userID,comment,channelCode);
			return "";
		}
			 
		return  new Integer(2);
	}
	/**
	 * Rejects a second row with the same reference pair and type by throwing, otherwise inserts; a
	 * failed insert throws with the file's last error.
	 */
	void insertDMAllow(String ref1, String ref2,String type,
			String userID,String comment, String channelCode) throws Exception {  
		boolean res = false;
		Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite"); 
		// Each reference is padded to 8 characters so the key positions line up, then the type is
		// appended.
		if(dmallow.equal(TextUtility.fillString(ref1,8,false) + TextUtility.fillString(ref2,8,false) + type)) {
			throw (new Exception(M.stou("\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e0b\u0e33\u0e49")));
		}
		dmallow.set("channelCode",channelCode);
		dmallow.set("referenceNo1",ref1);
		dmallow.set("referenceNo2",ref2);
		dmallow.set("type",type);
		dmallow.set("comment",comment);
		dmallow.set("userID",userID); 
		if(dmallow.insert()) {			 
			res = true;
		}
		else {
			
			throw (new Exception("not insert error : " + dmallow.lastError()));
		}
		
	}
	/**
	 * Looks up the record by payCode on index 1 and returns the update's success; an unknown
	 * payCode throws instead of returning false.
	 */
	boolean updateRemark(String payCode, String remark) throws Exception {  
		boolean update = false;	
		System.out.println("updateRemark " + payCode + " " + remark);
		dmcs.start(1);
		if (dmcs.equal(payCode)) { 
			dmcs.set("remark", remark);
			update = dmcs.update();
			
		} else {			
			throw (new Exception(M.stou("ไม่พบเลขที่ payCode ")));
		} 
		return  update;

	}
	
	/**
	 * Only the first element of vData is used. A new pay code is issued for the amount still owed,
	 * and a one-element vector holding the refreshed caller record is returned.
	 */
	Vector processRePayment(Vector vData) throws Exception {
		System.out.println("processRePayment");

		String newPayCode;

		Vector vResult = new Vector();

		TempFile tp = new TempFile(tfield, tlen);
		dmcs.start(1);

		Record rec ;

		rec= tp.tempRecord(); 
		rec.putBytes((byte[]) vData.elementAt(0));

		// The new code is built from today's date, while the sysDate field keeps the value from
		// the caller's record.
		newPayCode = getPayCode(DateInfo.sysDate(), rec.get("channelCode"));
		System.out.println("newPayCode : " + newPayCode);				
		
		dmcs.set("channelCode", rec.get("channelCode"));
		dmcs.set("sysDate", rec.get("sysDate"));
		dmcs.set("payCode", newPayCode);
		dmcs.set("policyNo", "00000000");
		dmcs.set("referenceNo1", rec.get("referenceNo1"));
		dmcs.set("referenceNo2", rec.get("referenceNo2"));
		dmcs.set("firstName", rec.get("firstName"));
		dmcs.set("lastName", rec.get("lastName"));
		dmcs.set("premium", rec.get("amountTL"));
		// The new amountTL is the unpaid balance, for example 000001000 minus 000000400 gives 600,
		// set to 9 characters, while premium keeps the original 1000.
		dmcs.set("amountTL",M.setlen( M.subnum(rec.get("amountTL"),rec.get("amountCS")),9));
		dmcs.set("amountCS", "000000000");
		dmcs.set("planCode", rec.get("planCode"));
		dmcs.set("checkStatus", rec.get("checkStatus"));
		dmcs.set("payDate", "00000000");
		dmcs.set("payStatus", "N");
		dmcs.set("mobilePhone", rec.get("mobilePhone"));
		dmcs.set("saveFlage", "N");
		dmcs.set("remark", rec.get("remark").trim());

		// The caller's record is refreshed only after a successful insert, so it reflects what was
		// stored.
		if (dmcs.insert()) {
			rec.set("payCode", newPayCode);
			rec.set("amountTL", dmcs.get("amountTL"));
			rec.set("amountCS", dmcs.get("amountCS"));
			rec.set("payDate", dmcs.get("payDate"));
			rec.set("payStatus", dmcs.get("payStatus"));
			rec.set("saveFlage", dmcs.get("saveFlage"));
			vResult.add(rec.getBytes());
			
		} else {
			throw (new Exception("not insert dmcounterservice@cunderwrite : "
					+ dmcs.lastError()));
		}
		
		return vResult;
	}
	/**
	 * For each incoming record, the method either reports the existing entry for its reference
	 * pair or inserts a new unpaid entry with a fresh pay code. It returns one record per input,
	 * in input order.
	 */
	Vector processPayment(Vector vData,String channelCode) throws Exception {
		System.out.println("in processPayment vData.size = " + vData.size());

		Vector vResult = new Vector();
				
		String[] tfields  = {
				"referenceNo1",		//	8	
				"referenceNo2",		//	8 
				"planCode",			//	4
				"firstName",		//	30	 
				"lastName",			//	30  	
				"idNo",				//	13 
				"creditNo",			//	16  
				"holder_firstName",		//	30 
				"holder_lastName",			//	30 
				"expiryDate",			//	4  
				"amount",				// 9
				"mode",				//	1
				"sex",				//	1
				"birthDate",		//	8  
				"channelCode",		// 3
				"planType",			// 1
				"sum",			//	9 
				"mobilePhone",		//	10  
				"spouse",			//	1
				"periodOfPayment",	//	2 
				"class",			// 1
				"paymentType",		//	1
				"checkStatus",		// 1
				"sysDate",			//	8 
				"policyNo",			// 8
				"payStatus",		// 1 N = not paid, P = paid
				"payDate",			// 8
				"payCode",			// 17
				"remark"			// 100		

		}; 
		int[] tlens = {
				8, 8, 4, 30, 30, 13, 16, 30, 30, 4, 9,
				1, 1, 8, 3, 1, 9, 10, 1, 2, 1, 1, 1, 8, 8, 1, 8,17,100				
		}; 
				
		TempFile cTemp = new TempFile(tfields, tlens);

		dmcs.start(2);
		Record rec ;
		System.out.println("before for "  );
		for (int i = 0; i < vData.size(); i++) {  
			rec = cTemp.tempRecord();
			
			rec.putBytes ((byte[]) vData.elementAt(i));
			
			// Both references are padded to 8 characters to match the first 16 characters of index
			// 2.
			String key = DMUtility.filledFullString(rec.get("referenceNo1"),8) +
						 DMUtility.filledFullString(rec.get("referenceNo2"),8) ;
			
			// search 
			if (dmcs.equalLess(key + "99999999999999999") && 
					dmcs.get("referenceNo1").equals(rec.get("referenceNo1")) &&
					dmcs.get("referenceNo2").equals(rec.get("referenceNo2"))
			   ) { // found data										
				System.out.println("dup");
				// A payDate that is neither blank nor all zeros means the entry is paid. The
				// record is marked D, and its payCode stays as the caller sent it.
				if (dmcs.get("payDate").trim().length() != 0 && !M.itis(dmcs.get("payDate"), '0')) 		// pay already					
				{					
					rec.set("payDate",dmcs.get("payDate"));
					rec.set("payStatus",dmcs.get("payStatus"));					
					rec.set("remark",dmcs.get("remark"));			
					rec.set("checkStatus", "D"); 
				}
				else {		// no pay
					// An unpaid entry reuses its existing pay code rather than issuing another.
					rec.set("payCode", dmcs.get("payCode"));
					rec.set("remark" , dmcs.get("remark"));					
				}					
				System.out.println("rec status : " + rec.get("checkStatus") + "  remark : " + rec.get("remark"));
				vResult.add(rec.getBytes() );			
			} else { // not found data			
				dmcs.set("channelCode", rec.get("channelCode"));
				dmcs.set("sysDate", rec.get("sysDate"));
				// getPayCode advances the stored sequence before the insert, so a failed insert
				// still consumes a number.
				dmcs.set("payCode", getPayCode(rec.get("sysDate"),rec.get("channelCode")));
				dmcs.set("policyNo","00000000");
				dmcs.set("referenceNo1", rec.get("referenceNo1"));
				dmcs.set("referenceNo2", rec.get("referenceNo2"));
				dmcs.set("firstName", rec.get("firstName"));
				dmcs.set("lastName", rec.get("lastName"));
				dmcs.set("amountTL", rec.get("amount"));
				dmcs.set("premium", rec.get("amount"));
				dmcs.set("amountCS", "000000000");
				dmcs.set("planCode", rec.get("planCode"));
				dmcs.set("checkStatus", rec.get("checkStatus"));
				dmcs.set("payDate", "00000000");
				dmcs.set("payStatus", "N");
				dmcs.set("mobilePhone", rec.get("mobilePhone"));
				dmcs.set("saveFlage", "N");				
				dmcs.set("remark", "");
				// A failed insert throws. The payCode returned is whatever is
				// currently held in the dmcs buffer.
				if (!dmcs.insert()) {
					throw (new Exception("not insert dmcounterservice@cunderwrite : "
							+ dmcs.lastError()));
				}
				rec.set("payCode" , dmcs.get("payCode"));	
				vResult.add(rec.getBytes() );
			
			} 
				
		}
		return vResult;
		
			
	}
	/**
	 * Builds a 17-character pay code: 15 data characters followed by a two-digit check value.
	 */
	String getPayCode(String sysDate,String channel) {
		
			
			String idx = getSeq(sysDate, channel);	
			
			String outs = "3";
			if (channel.compareTo("905") == 0)
				outs = "1";
			else if (channel.compareTo("919") == 0)
				outs = "2";
			
			// "10703", then sysDate characters 4 to 7 and 2 to 3, the three sequence characters,
			// then the channel digit (1 for 905, 2 for 919, otherwise 3). sysDate must have at
			// least 8 characters, and the two empty entries add nothing.
			String buffer[] = { "1", "0", "7", "0", "3", sysDate.substring(4, 5),
					sysDate.substring(5, 6), sysDate.substring(6, 7),
					sysDate.substring(7, 8), sysDate.substring(2, 3),
					sysDate.substring(3, 4), idx.substring(0, 1),
					idx.substring(1, 2),
					idx.substring(2),
					outs, "", "" };
			// weighted digits (7, 5, 3) for the check digit
			String chk[] = { M.multiply(buffer[0], "7", 0),
					M.multiply(buffer[1], "5", 0),
					M.multiply(buffer[2], "3", 0),
					M.multiply(buffer[3], "7", 0),
					M.multiply(buffer[4], "5", 0),
					M.multiply(buffer[5], "3", 0),
					M.multiply(buffer[6], "7", 0),
					M.multiply(buffer[7], "5", 0),
					M.multiply(buffer[8], "3", 0),
					M.multiply(buffer[9], "7", 0),
					M.multiply(buffer[10], "5", 0),
					M.multiply(buffer[11], "3", 0),
					M.multiply(buffer[12], "7", 0),
					M.multiply(buffer[13], "5", 0),
					M.multiply(buffer[14], "3", 0),
			};
			// The weighted products are summed, reduced modulo 10, multiplied by 7 and increased
			// by 11. The check value therefore runs from 11 to 74 and always fills two characters;
			// for example, a sum of 143 gives 3, then 21, then 32. The fixed prefix alone
			// contributes 43.
			String chkDigit = "";
			for (int i = 0; i < chk.length; i++) {
				chkDigit = M.addnum(chkDigit, chk[i]);
			}
			chkDigit = M.itoc(M.ctoi(chkDigit) % 10);
			chkDigit = M.multiply(chkDigit, "7", 0);
			chkDigit = M.addnum(chkDigit, "11", 0);

			String payCode = "";
			for (int i = 0; i < buffer.length; i++) {
				payCode += buffer[i];
			}
			payCode += M.setlen(chkDigit, 2);

		
		return payCode;
	}
	/**
	 * Returns the next 3-digit sequence for this date and outsource channel. The first call for a
	 * pair stores "002" and returns "001". Any exception is rethrown as a RuntimeException.
	 */
	String getSeq(String sysDate,String channel) {		
		try {
			
			// Looks up the sequence row for this date and channel.
			Record payseq  = cunCenter.getPaycodeseqRecordByOutsource(user,sysDate,channel); 
			if (payseq != null) {
				// The bean is taken before seqNo changes and is passed to updatePaycodeseq
				// together with a bean of the changed record. The incremented value, padded to
				// three characters, is what gets returned.
				PaycodeseqBean payseqBean =
					PaycodeseqRecord.getPaycodeseqBean(payseq);
				payseq.set("seqNo",M.setlen(M.inc(payseq.get("seqNo")),3));
				cunCenter.updatePaycodeseq(user,payseqBean,
					PaycodeseqRecord.getPaycodeseqBean(payseq));	
					return payseq.get("seqNo");
			} else {
				// With no row yet, one is created holding "002" and control falls through to
				// return "001".
				payseq = PaycodeseqRecord.getRecord(PaycodeseqBean.newInstance());
				payseq.set("sysDate",sysDate);
				payseq.set("outsource", channel); 
				payseq.set("seqNo","002");
				cunCenter.insertPaycodeseq(user,PaycodeseqRecord.getPaycodeseqBean(payseq));					
				
			}
		} catch (Exception e) {
			System.out.println("--- Error : getSeq");
			throw new RuntimeException("getSeq : " + e.getMessage());
		}
		return "001";
	}
	
	/**
	 * Each input is a String array of pay date, amount paid, pay code and caller index. Found
	 * records are marked P or L and reported with checkSave P (applied) or C (rejected or failed
	 * update).
	 */
	Vector getDetailPayment(Vector vData)  throws Exception{
		 System.out.println("getDetailPayment");
		 Vector vReturn = new Vector();

		 TempFile tmp = new TempFile(tfield, tlen);
		 // Reopened here, and index 1 is chosen so lookups are by payCode.
		 dmcs =CFile.opens("dmcounterservice@cunderwrite");
		
		 dmcs.start(1);		// payCode		 
		 
		 Record rec; 
		 
		 System.out.println("getDetailPayment size:" + vData.size());
		 for (int i = 0; i< vData.size();i++) {
		 	 String[] detail = (String[]) vData.elementAt(i);
		 	 String payDate = detail[0];
		 	 String amountCS = detail[1];
		 	 String payCode = detail[2];
		 	 String index = detail[3];
		 	 System.out.println("payCode : " + payCode + " payDate : " + payDate + " amountCS : " + amountCS);
		 	
		 	 rec = tmp.tempRecord();
		 	 if (dmcs.equal(payCode)) {
		 	 	 // The payment applies only if no pay date is stored yet (all zeros) or the stored
		 	 	 // one matches; otherwise checkSave is C.
		 	 	 if (M.itis(dmcs.get("payDate") , '0') || dmcs.get("payDate").compareTo(payDate) == 0) { 		// check payDate
		 	 	 	if (dmcs.get("payStatus").compareTo("N") != 0 ) {
		 	 	 	 	rec.set("checkSave","C"); 		// error		
		 	 	 	}
		 	 	 	else {
		 	 	 	 	rec.set("checkSave","P");		// process
		 	 	 	 	// An amount paid below amountTL marks the entry L. Otherwise it is P, and
		 	 	 	 	// every entry for the same reference pair is set to P.
		 	 	 	 	if   (M.cmps(dmcs.get("amountTL"),amountCS) > 0 ) {
		 	 	 	 		dmcs.set("payStatus","L");		// paid less than amountTL
		 	 	 	 	}	
		 	 	 	 	else {
		 	 	 	 		dmcs.set("payStatus","P");		// payment ok
		 	 	 	 		
		 	 	 	 		// Uses its own handle, so dmcs stays on the current record for the
		 	 	 	 		// update that follows.
		 	 	 	 		updateStatusAllRecord(dmcs.get("referenceNo1"),dmcs.get("referenceNo2"));
		 	 	 	 	}	  	
		 	 				dmcs.set("payDate", payDate);
					 		dmcs.set("amountCS", amountCS);
					 		if (!dmcs.update()) {
					 			rec.set("checkSave","C"); 		// error
					 		}
		 	 	 	}
		 	 	} 		
		 	 	else { // payDate does not match
					rec.set("checkSave","C"); 	
				}		 	 
		 	 	// Copied after the update, so the returned record shows the new status, pay date
		 	 	// and amount.
		 	 	for (int j=0;j< tfield.length - 3 ;j++) {
		 	 	 	rec.set(tfield[j], dmcs.get(tfield[j])); 		 	 	 	
		 	 	} 		 		
		 	 	rec.set("index",index);
		 	 	// substring(5) drops the "10703" prefix that getPayCode always writes. smsStatus
		 	 	// is N when smsId is all zeros, S when it is not, and O when no message row
		 	 	// exists.
		 	 	XTempList xtmpShortmsg = commData.selectShortmsgByReferenceNo(dmcs.get("payCode").substring(5));
				if(xtmpShortmsg.first()) {
					rec.set("smsStatus", M.itis(xtmpShortmsg.get("smsId"), '0')? "N": "S");	
				}
				else {
					rec.set("smsStatus", "O");
				}
		 	 	vReturn.add(rec.getBytes());
		 	 	
		 	 } else { // payCode not found
		 	 	// Nothing is added for an unknown pay code, so the result can be shorter than the
		 	 	// input; the index field lets the caller match results to inputs.
		 	 	System.out.println("Error PayCode : " + payCode);
		 	 }
		 }
		return vReturn;
	}
	/**
	 * Walks index 2 from the first key at or after the padded pair and sets payStatus P on each
	 * entry while both references still match.
	 */
	void updateStatusAllRecord(String ref1, String ref2) throws Exception {
		ref1 = TextUtility.fillString(ref1 ,8 ,false);
		ref2 = TextUtility.fillString(ref2 ,8 ,false);
		Mrecord dmc = CFile.opens("dmcounterservice@cunderwrite");
		dmc.start(2);
		boolean st =  dmc.equalGreat(ref1+ref2);
		
		while (st && dmc.get("referenceNo1").trim().equals(ref1.trim()) && 
				     dmc.get("referenceNo2").trim().equals(ref2.trim())) {
			dmc.set("payStatus","P" );
			// The update result is not checked; a failed row is skipped silently.
			dmc.update();
			st = dmc.next();
		} 
	}
	/**
	 * Scans index 3 from the first entry for payDate until the pay date changes, and keeps only
	 * entries whose channelCode matches.
	 */
	Vector getDetailByPayDate (String channelCode,String payDate)  throws Exception{
		System.out.println("getDetailByPayDate");
		Vector vReturn = new Vector();

		TempFile tmp = new TempFile(tfield, tlen);
		dmcs =CFile.opens("dmcounterservice@cunderwrite");
		
		dmcs.start(3);
		Record rec;
		
		String key = payDate ;		
		
		boolean st = dmcs.equal(key);
		while ( st && payDate.compareTo( dmcs.get("payDate")) == 0) {
			rec = tmp.tempRecord(); 
			if (dmcs.get("channelCode").compareTo(channelCode) == 0) {
				for (int i = 0; i< tfield.length - 3 ;i++) {
					rec.set(tfield[i], dmcs.get(tfield[i])); 
				}
				XTempList xtmpShortmsg = commData.selectShortmsgByReferenceNo(dmcs.get("payCode").substring(5));
				if(xtmpShortmsg.first()) {
					rec.set("smsStatus", M.itis(xtmpShortmsg.get("smsId"), '0')? "N": "S");	
				}
				else {
					rec.set("smsStatus", "O");
				}			
				vReturn.add(rec.getBytes());
			}
			
			st = dmcs.next();
			
		}
		return vReturn;
	}
	/**
	 * Scans index 0 from channelCode+sysDate and stops at the first entry where either value
	 * differs.
	 */
	Vector getDetailBySysDate (String channelCode,String sysDate)  throws Exception{
		System.out.println("getDetailBySysDate channelCode : " + channelCode + 
			"  sysDate : " + sysDate);
		Vector vReturn = new Vector();

		TempFile tmp = new TempFile(tfield, tlen);
		dmcs =CFile.opens("dmcounterservice@cunderwrite");
		
		dmcs.start(0);
		Record rec;
		
		String key = channelCode + sysDate;		
		
		boolean st = dmcs.equal(key);
		while ( st && dmcs.get("channelCode").compareTo(channelCode) == 0 
				&& dmcs.get("sysDate").compareTo(sysDate) == 0 ) {
				rec = tmp.tempRecord(); 
				for (int i = 0; i< tfield.length - 3 ;i++) {
					rec.set(tfield[i], dmcs.get(tfield[i])); 
				}
				XTempList xtmpShortmsg = commData.selectShortmsgByReferenceNo(dmcs.get("payCode").substring(5));
				if(xtmpShortmsg.first()) {
					rec.set("smsStatus", M.itis(xtmpShortmsg.get("smsId"), '0')? "N": "S");	
				}
				else {
					rec.set("smsStatus", "O");
				}			
				vReturn.add(rec.getBytes());
			st = dmcs.next();
			
		}
		return vReturn;
	}
	/**
	 * Each input record, in tfield layout, is located on index 2 by reference pair plus payCode
	 * and flagged saveFlage Y. Records that are not found are skipped.
	 */
	Vector updateSaveText(Vector vData) throws Exception {
		Vector vReturn = new Vector();
		TempFile tmp = new TempFile(tfield, tlen);
		dmcs = CFile.opens("dmcounterservice@cunderwrite");
		dmcs.start(2);
		Record rc ;
		for (int i = 0; i< vData.size(); i++) {
			rc = tmp.tempRecord();
			rc.putBytes((byte[]) vData.elementAt(i));			
			String key = DMUtility.filledFullString(rc.get("referenceNo1"),8) +
						 DMUtility.filledFullString(rc.get("referenceNo2"),8) +
						 rc.get("payCode"); 
			System.out.println("key:" + key);
			if (dmcs.equal(key)) {
				dmcs.set("saveFlage", "Y");
				dmcs.update();
				// The returned bytes are in the file's record layout, not the tfield layout used
				// by the other methods.
				Record rec = dmcs.copy();
				vReturn.add(rec.getBytes());				
			}
		}
		return vReturn;
	}
	
}
