/*
 * Serves delivery tracking for records kept in monthly dmapplication, dmdeliver, dmaddress,
 * dmphone and dmmessenger files and in the dmmaster and dmpostdoc files, all under @cunderwrite,
 * with result choosing the operation from the first character of an operation code. The search
 * operations scan one or more months of applications. When the send type is "0" and no record
 * fits, they add a dmdeliver record through haveDeliver and insertDeliver. They also stamp
 * cancelPolicy text and return rows as String arrays in a Vector, while the save operations take
 * such rows back and update dmdeliver by the key applicationNo+type+seqNo. haveDeliver and
 * insertDeliver work on the deliver field, so a search must open that month's dmdeliver into the
 * field before calling them, and getDocument reads the sysDate field that result sets on each
 * call.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class ProcessDeliver1 extends Mrte {
	
	/**
	 * Accepts the call only when CheckParam.checkObjectArray passes with a count of 3, matching
	 * the three slots result reads: operation code, argument, and user ID or send date.
	 */
	public boolean paramOK(Object param) {
		 return CheckParam.checkObjectArray(param, 3);
	}
 
	/**
	 * Set at the start of every result call and read by getDocument to build the document number
	 * prefix.
	 */
	String sysDate;
	/**
	 * Shared dmdeliver handle: the search methods and saveMessenger assign it, and haveDeliver and
	 * insertDeliver read and move it, so it must point at the month being processed when those two
	 * run.
	 */
	Mrecord deliver;
	/**
	 * Shared dmapplication handle assigned by the searches; its cursor is moved by their scan
	 * loops.
	 */
	Mrecord dmapp;
	/**
	 * Only the first character of obj[0] selects the operation; any other character returns the
	 * bare Object created below. obj[1] must already have the type its case casts to, or a
	 * ClassCastException escapes.
	 */
	public Object result(Object ob) throws Exception {
	    Object obj[] = (Object[]) ob;
		System.out.println("ProcessDeliver");
		sysDate = DateInfo.sysDate();
	    String op = (String)obj[0];
	    String userID = (String)obj[2];    

	    //---------------- Operator -------------------
	    Object res = new Object();

	    switch (op.charAt(0)) {
	      case '0' : res = searchPost((String[])obj[1]); break;
	      case '1' : res = getDocument((String)obj[1]); break;
	      case '2' : res = new Boolean(savePrintPost((Object[])obj[1])); break;
	      case '3' : res = searchMessenger((String[])obj[1]); break;
	      case '4' : res = searchPostByPolicyNo((String[])obj[1]); break;
	      case '5' : res = searchPostByPostDoc((String)obj[1]); break;
	      // This case passes obj[2], read above as userID, on as the send date stamped onto each
	      // row.
	      case '6' : res = saveRdNoPost((Vector)obj[1],(String)obj[2]); break;
	      case '7' : res = new Boolean(saveMessenger((Object[])obj[1])); break;
	      case '8' : res = searchMessengerByPolicy((String[])obj[1]); break;
	      case '9' : res = cancelPost((Vector)obj[1]); break;
	    }
	    return res;
	}
	
	/**
	 * Each row joins data[0], data[1] and data[2] into the dmdeliver key in the
	 * applicationNo+type+seqNo order haveDeliver also uses, and data[3] is the month suffix; the
	 * file is reopened per row, so rows may span months. Setting msgFlag to Y keeps the record out
	 * of later searchMessenger results, keys not found are skipped, and true is returned whenever
	 * no exception is thrown.
	 */
	boolean saveMessenger(Object[] o)throws Exception{
		System.out.println("saveMessenger");
		Vector vData = (Vector)o[0];
		for(int i = 0;i < vData.size();i++){
			String[] data = (String[])vData.get(i);
			String yymm = data[3];
			System.out.println("yymm : "+yymm);
			deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
			String key  = data[0]+data[1]+data[2];
			if(deliver.equal(key)){
				deliver.set("msgFlag","Y");
				deliver.update();
			}
		}
		return true;
	}
	/**
	 * Same row layout as saveMessenger. A found record whose receiveDate passes M.itis(...,'0')
	 * gets rdNo cleared and posDocument and sendDate reset to the zero-filled values insertDeliver
	 * starts with, which searchPost and searchPostByPolicyNo test with M.itis; otherwise the
	 * exception stops the loop, leaving rows earlier in vData already updated.
	 */
	String cancelPost(Vector vData)throws Exception{
		System.out.println("cancelPost");
		Mrecord deliver = null;
		for(int i = 0;i < vData.size();i++){
			String[] data = (String[])vData.get(i);
			String yymm = data[3];
			System.out.println("yymm : "+yymm);
			deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
			String key  = data[0]+data[1]+data[2];
			if(deliver.equal(key)){
				if(M.itis(deliver.get("receiveDate"),'0')){
					deliver.set("rdNo","");
					deliver.set("posDocument","000000000000");
					deliver.set("sendDate","00000000");
					deliver.update();
				}else{
					throw new Exception(M.stou("มีวันที่รับกลับแล้วไม่อนุญาติให้ลบ"));
				}
			}
		}
		return "";
	}
	/**
	 * Rows add data[4] as rdNo and data[5] as comment to the saveMessenger layout, and the same
	 * sendDate goes on every row. Rows whose key is not found are skipped silently, and the empty
	 * string is the only return value.
	 */
	String saveRdNoPost(Vector vData,String sendDate)throws Exception{
		System.out.println("saveRdNoPost");
		Mrecord deliver = null;
		for(int i = 0;i < vData.size();i++){
			String[] data = (String[])vData.get(i);
			String yymm = data[3];
			System.out.println("yymm : "+yymm);
			deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
			String key  = data[0]+data[1]+data[2];
			if(deliver.equal(key)){
				System.out.println("set rdNo : "+data[4]);
				deliver.set("rdNo",data[4]);
				deliver.set("comment",data[5]);
				deliver.set("sendDate",sendDate);
				deliver.update();
			}
		}
		return "";
	}
	/**
	 * The first eight characters of postDoc are the print date, as savePrintPost stores them. The
	 * months searched run from six months before that date's month up to it, seven in all, and
	 * each of those files is opened without an existence check.
	 */
	Vector searchPostByPostDoc(String postDoc)throws Exception{
		System.out.println("searchPostByPostDoc "+postDoc);
		Vector vData = new Vector();
		String printDate = postDoc.substring(0,8);
		System.out.println("printDate : "+printDate);
		Mrecord deliver = null;
		Mrecord dmapp = null;
		for(int i = -6;i<= 0;i++){
			String yymm = DateInfo.nextMonth(printDate,i).substring(2,6); 
			System.out.println("yymm : "+yymm);
			dmapp = (Mrecord)CFile.opens("dmapplication"+yymm+"@cunderwrite");
			deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
			// Switches to key 3 so equal(postDoc) and the following next() calls move by
			// posDocument; the loop stops at the first record with another posDocument.
			deliver.start(3);
			System.out.println("eq : " + deliver.equal(postDoc));
			boolean st = deliver.equal(postDoc);
			while(st && deliver.get("posDocument").equals(postDoc)){
				// Rows are kept only when the application is also found in the same month's
				// dmapplication. Each row holds ten fields: policyNo, firstName, lastName,
				// comment, applicationNo, type, seqNo, yymm, rdNo and sendDate.
				if(dmapp.equal(deliver.get("applicationNo"))){
					vData.add(new String[]{dmapp.get("policyNo"),dmapp.get("firstName")
						,dmapp.get("lastName"),deliver.get("comment"),deliver.get("applicationNo")
						,deliver.get("type"),deliver.get("seqNo"),yymm,deliver.get("rdNo")
						,deliver.get("sendDate") });
				}
				st = deliver.next();
			}
		}
		System.out.println("vData "+vData.size());
		return vData;
	}
	/**
	 * Unpacks para in the order policyType, sendType, startDate, endDate; searchPost reads its
	 * first two slots the other way round.
	 */
	Vector searchMessenger(String[] para) throws Exception{
		Vector vData = new Vector();
		System.out.println("searchMessager");
		String policyType = para[0];
		String sendType = para[1];
		String startDate = para[2];
		String endDate = para[3];
		vData = searchMessenger(policyType,sendType,startDate,endDate);
		return vData;
	}
	/**
	 * Scans every application of the month before startDate's month and of that month itself,
	 * skipping months without a dmapplication file. An application qualifies when its status does
	 * not start with 'N', its policy is in dmmaster, the date chosen by policyType passes the
	 * M.cmps checks against startDate and endDate, and DMUtility accepts its planCode for policy
	 * type I, O or P; any other policyType letter matches no plan.
	 */
	Vector searchMessenger(String policyType,String sendType ,String startDate,String endDate)throws Exception{
		Vector vData = new Vector();
		System.out.println("searchMessenger All");
		System.out.println(" policyType : "+policyType+" sendType : "+sendType+" startDate "+startDate+" endDate : "+endDate );
		String effectiveDate = "00000000";
		for(int i = -1;i< 1;i++){
			String yymm = DateInfo.nextMonth(startDate,i).substring(2,6); 
			System.out.println("yymm : "+yymm);
			if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")){
				System.out.println("open file");
				dmapp = (Mrecord)CFile.opens("dmapplication"+yymm+"@cunderwrite");
				deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
				Mrecord dmmaster = (Mrecord)CFile.opens("dmmaster@cunderwrite");
				Mrecord dmmess = null;
				// dmmessenger may be absent for a month; then the contact time column stays empty,
				// while dmphone is opened without a check.
				if(CFile.isFileExist("dmmessenger"+yymm+"@cunderwrite"))
					dmmess = (Mrecord)CFile.opens("dmmessenger"+yymm+"@cunderwrite");
				Mrecord dmphone = (Mrecord)CFile.opens("dmphone"+yymm+"@cunderwrite");
					
				boolean st = dmapp.first();
				while(st){
					// status must be non-empty here, since its first character is read directly.
					if(dmapp.get("status").charAt(0) != 'N' && dmmaster.equal(dmapp.get("policyNo"))){
						if(policyType.charAt(0) == 'I'){
							effectiveDate = dmapp.get("policyDate");
						}else{
							effectiveDate = dmapp.get("effectiveDate");
						}
						System.out.println("eff : "+effectiveDate);
						
						if(M.cmps(effectiveDate,startDate) >= 0 && M.cmps(effectiveDate,endDate) <= 0){
							if((policyType.charAt(0) == 'I' && DMUtility.dmIndPlan(dmapp.get("planCode"))) 
								|| (policyType.charAt(0) == 'O' && DMUtility.dmTaxPlan(dmapp.get("planCode"))) 
								|| (policyType.charAt(0) == 'P' && DMUtility.dmPAPlan(dmapp.get("planCode")))){
								String cancel = "";
								// A payStatus of # produces cancel text, which is written into
								// cancelPolicy on each of this application's deliver records
								// below.
								if(dmmaster.get("payStatus").compareTo("#") == 0){
									cancel = M.stou("ยกเลิก Free Look");
								}
								
								//insert bulk
								if(sendType.compareTo("0") == 0){
									if(!haveDeliver(dmapp.get("applicationNo"),sendType,"1",dmapp.get("deliverType"))){
										System.out.println("not have");
										insertDeliver(dmapp.get("applicationNo"),cancel,dmapp.get("deliverType"),sendType);
									}
								}
								// Repositions with equalGreat because haveDeliver and
								// insertDeliver have moved the shared cursor; the walk covers
								// every type and sequence of this application.
								boolean b = deliver.equalGreat(dmapp.get("applicationNo"));
								while(b && deliver.get("applicationNo").equals(dmapp.get("applicationNo"))){
									if(cancel.trim().length() > 0) {
										deliver.set("cancelPolicy",cancel);
										deliver.update();
									}
									// A row is returned only for records matching sendType, with
									// sendBy 1, msgFlag not Y and receiveDate passing
									// M.itis(...,'0'). The eleven fields end with applicationNo,
									// type, seqNo and yymm.
									if(M.itis(deliver.get("receiveDate"),'0')
										&& deliver.get("type").compareTo(sendType) == 0
										&& deliver.get("sendBy").compareTo("1") == 0
										&& deliver.get("msgFlag").compareTo("Y") != 0 ){
										String mobile = getPhone(dmphone,deliver.get("applicationNo"),"M");
										String office = getPhone(dmphone,deliver.get("applicationNo"),"O");
										String home = getPhone(dmphone,deliver.get("applicationNo"),"H");
										String time = "";
										if(dmmess != null){
											time = getDetailMess(dmmess,deliver.get("applicationNo"));
										}
										vData.add(new String[]{dmapp.get("policyNo"),dmapp.get("firstName")
											,dmapp.get("lastName"),mobile,office,home,time,
											deliver.get("applicationNo"),deliver.get("type")
											,deliver.get("seqNo") ,yymm});
									}
									b = deliver.next();
								}
							}
						}
					}
					st = dmapp.next();
				}
				
			}
		}
		System.out.println("vData : "+vData.size());
		return vData;
	}
	/**
	 * Walks dmmessenger from equalGreat(appNo) while applicationNo still matches and appends each
	 * address plus ':'. Records A and B give "A:B:", and no record gives an empty string.
	 */
	String getDetailMess(Mrecord dmmess,String appNo)throws Exception{
		String detail = "";
		boolean st = dmmess.equalGreat(appNo);
		while(st && dmmess.get("applicationNo").equals(appNo)){
			detail += dmmess.get("address")+":";
			st = dmmess.next();
		}
		return detail;
	}
	/**
	 * The phone key is applicationNo followed by the one-letter type callers pass (M, O or H).
	 * Each match adds ", " plus phoneNo and, when extension is not blank, "-" plus the trimmed
	 * extension; the leading ", " is then cut, so numbers 111 and 222 with extension 3 yield "111,
	 * 222-3".
	 */
	String getPhone(Mrecord phone,String appNo,String type)throws Exception{
		String phoneNo = "";
		boolean st = phone.equalGreat(appNo+type);
		while(st && phone.get("applicationNo").equals(appNo) && phone.get("type").compareTo(type) == 0){
			phoneNo += ", "+phone.get("phoneNo")+(phone.get("extension").trim().length() == 0?"":"-"+phone.get("extension").trim());
			st = phone.next();
		}
		if(phoneNo.trim().length() > 2){
			phoneNo = phoneNo.substring(2);
		}
		return phoneNo;
	}
	/**
	 * Looks up one policy in the month of its effectiveDate and the three months before. A status
	 * 'N' record ends the search at once with whatever has been collected so far. A record found in
	 * a month other than its own effective month is skipped.
	 */
	Vector searchMessengerByPolicy(String[] para)throws Exception{
		System.out.println("searchMessengerByPolicy");
		String policyNo = para[0]; 
		System.out.println("policyNo : "+policyNo);
		String sendType = para[1];
		System.out.println("policyType "+sendType);
		Vector vData = new Vector();
		// Unlike searchPostByPolicyNo, a policy missing from dmmaster yields an empty Vector
		// rather than an exception.
		Mrecord dmmaster = (Mrecord)CFile.opens("dmmaster@cunderwrite");
		if(dmmaster.equal(policyNo)){
			// The window is built from dmmaster's effectiveDate, so yymm runs from three months
			// before that month through it.
			for(int i = -3;i <= 0;i++){
				String yymm = DateInfo.nextMonth(dmmaster.get("effectiveDate"),i).substring(2,6); 
				Mrecord dmmess = null;
				if(CFile.isFileExist("dmmessenger"+yymm+"@cunderwrite"))
					dmmess = (Mrecord)CFile.opens("dmmessenger"+yymm+"@cunderwrite");
				if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")){
					dmapp = (Mrecord)CFile.opens("dmapplication"+yymm+"@cunderwrite");
					deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
					Mrecord dmphone = (Mrecord)CFile.opens("dmphone"+yymm+"@cunderwrite");
					// Key 1 is selected so equal(policyNo) looks the application up by policy
					// number.
					dmapp.start(1);
					if(dmapp.equal(policyNo)){
						System.out.println("policyNo : "+dmapp.get("policyNo")+" deliverType : "+dmapp.get("deliverType"));
						if(dmapp.get("status").charAt(0) == 'N' ){
							return vData;
						}
						if( dmapp.get("effectiveDate").substring(2,6).compareTo(yymm) != 0){
							continue;
						}
						String cancel = "";
						if(dmmaster.get("payStatus").compareTo("#") == 0){
							cancel = M.stou("ยกเลิก Free Lood");
						}
						// Only deliverType 1 applications take part; any other type moves on to
						// the next month before anything is inserted.
						if(dmapp.get("deliverType").compareTo("1") != 0){
							continue;
						}
						//insertBulk
						if(sendType.compareTo("0") == 0){
							if(!haveDeliver(dmapp.get("applicationNo"),sendType,"1",dmapp.get("deliverType"))){
								System.out.println("insertDeliver");
								insertDeliver(dmapp.get("applicationNo"),cancel,dmapp.get("deliverType"),sendType);
							}
						}
						if(dmapp.get("deliverType").compareTo("1") != 0){
							continue;
						}
						boolean b = deliver.equalGreat(dmapp.get("applicationNo"));
						while(b && deliver.get("applicationNo").equals(dmapp.get("applicationNo"))){
							System.out.println("app : "+deliver.get("applicationNo") +
								" type : "+deliver.get("type")+" seq : "+deliver.get("seqNo")+" send : "+deliver.get("sendDate")+ " receive : "+deliver.get("receiveDate"));
							if(cancel.trim().length() > 0) {
								deliver.set("cancelPolicy",cancel);
								deliver.update();
							}
							// Unlike searchMessenger there is no msgFlag test here, so records
							// flagged by saveMessenger are still returned.
							if(M.itis(deliver.get("receiveDate"),'0')
								&& deliver.get("type").compareTo(sendType) == 0
								&& deliver.get("sendBy").compareTo("1") == 0 ){
								String mobile = getPhone(dmphone,deliver.get("applicationNo"),"M");
								String office = getPhone(dmphone,deliver.get("applicationNo"),"O");
								String home = getPhone(dmphone,deliver.get("applicationNo"),"H");
								String time = "";
								if(dmmess != null){
									time = getDetailMess(dmmess,deliver.get("applicationNo"));
								}
								vData.add(new String[]{dmapp.get("policyNo"),dmapp.get("firstName")
									,dmapp.get("lastName"),mobile,office,home,time,
									deliver.get("applicationNo"),deliver.get("type")
									,deliver.get("seqNo") ,yymm});
							}
							b = deliver.next();
						}
					}
					System.out.println("vData size : "+vData.size());
				}
			}
		}
		return vData;
	}
	/**
	 * o holds the postDoc number, a Vector of rows where data[0] is the full dmdeliver key and
	 * data[1] the month suffix, and the sendDate. postDoc splits into eight characters of print
	 * date, one of policy type and the rest as seq, the layout getDocument builds, and a number
	 * already in dmpostdoc is refused before anything is written.
	 */
	boolean savePrintPost(Object[] o)throws Exception{
		System.out.println("savePrintPost");
		String postDoc = (String)o[0];
		System.out.println("postDoc : "+postDoc);
		Vector vData = (Vector)o[1];
		String sendDate = (String)o[2];
		System.out.println("sendDate : "+sendDate);
		Mrecord postdoc = (Mrecord)CFile.opens("dmpostdoc@cunderwrite");
		if(postdoc.equal(postDoc)){
			throw new Exception(M.stou("รหัส postdocument "+postDoc+" ซ้ำ"));
		}
		postdoc.set("printDate",postDoc.substring(0,8));
		postdoc.set("policyType",postDoc.substring(8,9));
		postdoc.set("seq",postDoc.substring(9));
		// The dmpostdoc record is inserted before any deliver update, so a later "not eq"
		// exception leaves it and the rows updated so far in place.
		postdoc.insert();
		Mrecord deliver = null;
		for(int i = 0;i < vData.size();i++){
			String[] data = (String[])vData.get(i);
			String yymm = data[1];
			System.out.println("yymm : "+yymm);
			deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
			if(deliver.equal(data[0])){
				deliver.set("posDocument",postDoc);
				deliver.set("sendDate",sendDate);
				deliver.update();
			}else{
				throw new Exception(M.stou("not eq "+data[0]));
			}
		}
		return true;
	}
	/**
	 * Proposes the next post document number for the current sysDate and policyType: sysDate, then
	 * policyType, then a three-character seq. equalLess on the key ending in 999 finds the highest
	 * existing number at or below it; if that record has this printDate and policyType, the seq is
	 * rebuilt from its stored seq with M.addnum and M.setlen, otherwise the number ends in 001.
	 * Nothing is reserved here; savePrintPost inserts the number and refuses duplicates.
	 */
	String getDocument(String policyType)throws Exception{
		System.out.println("getDoc "+policyType);
		Mrecord postdoc = (Mrecord)CFile.opens("dmpostdoc@cunderwrite");
		String doc = sysDate+policyType+"001";
		if(postdoc.equalLess(sysDate+policyType+"999")
			&& postdoc.get("printDate").compareTo(sysDate) == 0
			&& postdoc.get("policyType").compareTo(policyType) == 0){
			// substring(0,9) keeps sysDate plus the one-character policyType, which requires
			// sysDate to be eight characters.
			doc = doc.substring(0,9)+M.setlen(M.addnum(postdoc.get("seq"),"1"),3);
		}
		return doc;
	}
	
	/**
	 * Throws when the policy is missing from dmmaster. Searches the same month window as
	 * searchMessengerByPolicy but only for deliverType 2 applications, whose deliver records are
	 * matched with sendBy 0.
	 */
	Vector searchPostByPolicyNo(String[] para)throws Exception{
		System.out.println("searchPostByPolicyNo");
		Vector vData = new Vector();
		String policyNo = para[0];
		System.out.println("policyNo : "+policyNo);
		String sendType = para[1];
		System.out.println("sendType : "+sendType);
		Mrecord dmmaster = (Mrecord)CFile.opens("dmmaster@cunderwrite");
		String sendBy = "0";
		if(dmmaster.equal(policyNo)){
			for(int i = -3;i <= 0;i++){
				String yymm = DateInfo.nextMonth(dmmaster.get("effectiveDate"),i).substring(2,6); 
				if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")){
					dmapp = (Mrecord)CFile.opens("dmapplication"+yymm+"@cunderwrite");
					deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
					Mrecord dmadd = (Mrecord)CFile.opens("dmaddress"+yymm+"@cunderwrite");
					dmapp.start(1);
					if(dmapp.equal(policyNo)){
						// A status starting with 'N', an effective month other than yymm, or a
						// deliverType other than 2 each move on to the next month.
						if(dmapp.get("status").charAt(0) == 'N' 
							|| dmapp.get("effectiveDate").substring(2,6).compareTo(yymm) != 0
							|| dmapp.get("deliverType").compareTo("2") != 0){
							continue;
						}
						String cancel = "";
						if(dmmaster.get("payStatus").compareTo("#") == 0){
							cancel = M.stou("ยกเลิก Free Look");
						}
						//insertBulk
						if(sendType.compareTo("0") == 0){
							if(!haveDeliver(dmapp.get("applicationNo"),sendType,"0",dmapp.get("deliverType"))){
								System.out.println("insert deliver");
								insertDeliver(dmapp.get("applicationNo"),cancel,dmapp.get("deliverType"),sendType);
							}
						}
						boolean b = deliver.equalGreat(dmapp.get("applicationNo"));
						while(b && deliver.get("applicationNo").equals(dmapp.get("applicationNo"))){
							System.out.println("app : "+deliver.get("applicationNo") +
								" type : "+deliver.get("type")+" seq : "+deliver.get("seqNo")+" sendBy : "+deliver.get("sendBy"));
							if(cancel.trim().length() > 0) {
								deliver.set("cancelPolicy",cancel);
								deliver.update();
							}
							// Records failing the M.itis receiveDate test are skipped whatever
							// their type; next() must run before continue or the loop would not
							// advance.
							if(!M.itis(deliver.get("receiveDate"),'0')){
								System.out.println("have receive");
								b = deliver.next();
								continue;
							}
							if(deliver.get("type").compareTo(sendType) == 0
								&& deliver.get("sendBy").compareTo(sendBy) == 0 ){
								
								// Records failing the M.itis test on posDocument are skipped;
								// savePrintPost and cancelPost are the methods that change that
								// field.
								if(!M.itis(deliver.get("posDocument"),'0')){
									System.out.println("con posDoc");
									b = deliver.next();
									continue;
								}
								System.out.println("---------------------------------------------"+yymm);
								System.out.println("---------------------------------------------"+dmapp.get("sysDate"));
								String type = "";
								// The dmaddress key suffix is 5 or 1 depending on how
								// applicationDate compares with the fixed value under M.cmps; a
								// row is only returned when an address with that suffix exists.
								if(M.cmps(dmapp.get("applicationDate"),"25550723") >= 0){
									type = "5";
								}else{
									type = "1";
								}
								System.out.println("Type : "+type+" eq "+dmadd.equal(dmapp.get("applicationNo")+type));
								if(dmadd.equal(dmapp.get("applicationNo")+type)){
									System.out.println("==========EQUAL==========");
									String[] sAddress = new String[3];
									// The formatted address fills up to three lines, and a
									// two-line result leaves the third empty. The twelve-field row
									// carries zipCode and comment before applicationNo, type,
									// seqNo and yymm.
									String[] a = AddressFnc.format2MultiLineAddress(
										true, dmadd.get("address"),dmadd.get("tumbon"), dmadd.get("zipCode"));
									System.out.println("ADDLENGTH "+sAddress.length);
									sAddress[0] = a[0];
									sAddress[1] = a[1];
									if(a.length == 3){
										sAddress[2] = a[2];
									}else{
										sAddress[2] = "";
									}
									vData.add(new String[]{dmapp.get("policyNo"),dmapp.get("firstName")
										,dmapp.get("lastName"),sAddress[0],sAddress[1],sAddress[2]
										,dmadd.get("zipCode"),deliver.get("comment"),
										deliver.get("applicationNo"),deliver.get("type")
										,deliver.get("seqNo"),yymm});
								}
							}
							b = deliver.next();
						}
					}
				}
			}
		}else{
			throw new Exception(M.stou("ไม่พบเลขที่กรมธรรม์"));
		}
		return vData;
	}
	/**
	 * para is sendType, policyType, startDate, endDate. The window is three months, from the month
	 * before startDate's to the month after. Each application passes the same status, dmmaster,
	 * date and plan filters as searchMessenger, written here as early continues that each advance
	 * the cursor first.
	 */
	Vector searchPost(String[] para) throws Exception{
		System.out.println("searchPost");
		String startDate = para[2];
		String endDate = para[3];
		String policyType = para[1];
		String sendBy = "0";
		String sendType  = para[0];
		Vector vData = new Vector();
		System.out.println("sendType : "+sendType+" policyType : "+policyType+" startDate : "+startDate+" endDate "+endDate);
		String effectiveDate = "00000000";
		for(int i = -1;i<= 1;i++){
			String yymm = DateInfo.nextMonth(startDate,i).substring(2,6); 
			System.out.println("yymm  : "+yymm);
			if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")){
				dmapp = (Mrecord)CFile.opens("dmapplication"+yymm+"@cunderwrite");
				deliver =(Mrecord)CFile.opens("dmdeliver"+yymm+"@cunderwrite");
				Mrecord dmmaster = (Mrecord)CFile.opens("dmmaster@cunderwrite");
				Mrecord dmadd = (Mrecord)CFile.opens("dmaddress"+yymm+"@cunderwrite");
				boolean st = dmapp.first();
				while(st){
					System.out.println("policyNo : "+dmapp.get("policyNo"));
					if(dmapp.get("status").charAt(0) == 'N'){
						System.out.println("con status "+dmapp.get("status"));
						st = dmapp.next();
						continue;
					}
					if(!dmmaster.equal(dmapp.get("policyNo"))){
						System.out.println("con not eq dmmaster");
						st = dmapp.next();
						continue;
					}
					if(policyType.charAt(0) == 'I'){
						effectiveDate = dmapp.get("policyDate");
					}else{
						effectiveDate = dmapp.get("effectiveDate");
					}
					
					if(M.cmps(effectiveDate,startDate) < 0 || M.cmps(effectiveDate,endDate) > 0){
						System.out.println("con eff");
						st = dmapp.next();
						continue;
					}
					if((policyType.charAt(0) == 'I' && DMUtility.dmIndPlan(dmapp.get("planCode"))) 
								|| (policyType.charAt(0) == 'O' && DMUtility.dmTaxPlan(dmapp.get("planCode"))) 
								|| (policyType.charAt(0) == 'P' && DMUtility.dmPAPlan(dmapp.get("planCode")))){
						System.out.println("policyType");
						String cancel = "";
						if(dmmaster.get("payStatus").compareTo("#") == 0){
							cancel = M.stou("ยกเลิก Free Look");
						}
						//insertBulk
						if(sendType.compareTo("0") == 0){
							System.out.println("app : "+dmapp.get("applicationNo")+" sendType : "+sendType);
							if(!haveDeliver(dmapp.get("applicationNo"),sendType,"0",dmapp.get("deliverType"))){
								System.out.println("not have");
								insertDeliver(dmapp.get("applicationNo"),cancel,dmapp.get("deliverType"),sendType);
							}
						}
						System.out.println("eqg deliver : "+deliver.equalGreat(dmapp.get("applicationNo")));
						boolean b = deliver.equalGreat(dmapp.get("applicationNo"));
						while(b && deliver.get("applicationNo").equals(dmapp.get("applicationNo"))){
							System.out.println("app : "+deliver.get("applicationNo") +
								" type : "+deliver.get("type")+" seq : "+deliver.get("seqNo"));
							if(cancel.trim().length() > 0) {
								deliver.set("cancelPolicy",cancel);
								deliver.update();
							}
							// This method filters on sendDate where searchPostByPolicyNo filters
							// on receiveDate; saveRdNoPost, savePrintPost and cancelPost are the
							// methods that write sendDate.
							if(!M.itis(deliver.get("sendDate"),'0')){
								System.out.println("con sendDate : "+deliver.get("sendDate"));
								b = deliver.next();
								continue;
							}
							if(deliver.get("type").compareTo(sendType) == 0
								&& deliver.get("sendBy").compareTo(sendBy) == 0 ){
								if(!M.itis(deliver.get("posDocument"),'0')){
									System.out.println("con doc : "+deliver.get("posDocument"));
									b = deliver.next();
									continue;
								}
								System.out.println("+++++++++++++++++++++++++++++++++++++++++++++"+yymm);
								System.out.println("+++++++++++++++++++++++++++++++++++++++++++++"+dmapp.get("sysDate"));
								String type = "";
								if(M.cmps(dmapp.get("applicationDate"),"25550723") >= 0){
									type = "5";
								}else{
									type = "1";
								}
								System.out.println("type : "+type);
								System.out.println("key : "+dmapp.get("applicationNo")+type);
								if(dmadd.equal(dmapp.get("applicationNo")+type)){
									System.out.println("==========EQUAL==========");
									String[] sAddress = new String[3];
									String[] a = AddressFnc.format2MultiLineAddress(
										true, dmadd.get("address"),dmadd.get("tumbon"), dmadd.get("zipCode"));
									System.out.println("ADDLENGTH "+sAddress.length);
									sAddress[0] = a[0];
									sAddress[1] = a[1];
									if(a.length == 3){
										sAddress[2] = a[2];
									}else{
										sAddress[2] = "";
									}
									vData.add(new String[]{dmapp.get("policyNo"),dmapp.get("firstName")
										,dmapp.get("lastName"),sAddress[0],sAddress[1],sAddress[2]
										,dmadd.get("zipCode"),deliver.get("comment"),
										deliver.get("applicationNo"),deliver.get("type")
										,deliver.get("seqNo"),yymm});
								}
							}
							b = deliver.next();
						}
					}
					st = dmapp.next();
				}
			}
		}
		System.out.println("vData size : "+vData.size());
		return vData;
	}
	/**
	 * Works on the shared deliver cursor, so the caller must already have opened this
	 * application's month. The wanted sendBy is derived from deliverType: 1 gives 1, 2 gives 0,
	 * anything else an empty string. Copies of this application's records with the given type are
	 * collected first, because the later equal call moves the cursor.
	 */
	boolean haveDeliver(String applicationNo,String sendType,String sendBy,String deliverType)throws Exception{
		String sendDmapp ="";
		if(deliverType.compareTo("1") == 0){
			sendDmapp = "1";
		}else if(deliverType.compareTo("2") == 0){
			sendDmapp = "0";
		}
		
		System.out.println("haveDeliver type : "+sendType+" sendBy : "+sendBy);
		Vector vRec = new Vector();
		boolean st = deliver.equalGreat(applicationNo);
		while(st && deliver.get("applicationNo").equals(applicationNo)){
		System.out.println(deliver.get("applicationNo") +" "+deliver.get("type")+" "+deliver.get("sendBy"));
			if(deliver.get("type").equals(sendType)){
				vRec.add(deliver.copy());
			}
			st = deliver.next();
		}
		System.out.println("vRec size : "+vRec.size());
		// No record of this type tells the caller to insert one.
		if(vRec.size() == 0){
			return false;
		}
		if(vRec.size() > 0){
			// A copy whose sendBy already equals the wanted value is passed over. The first copy
			// that differs is switched and true returned if its sendDate passes the M.itis test
			// and its full key is found again; otherwise the result is false unless some copy
			// already has the wanted sendBy. Example: deliverType 1, copy r1 with sendBy 0 that
			// cannot be switched and copy r2 with sendBy 1: the inner scan finds r2, r2 is then
			// passed over, and true means no insert follows.
			for(int i = 0 ;i < vRec.size();i++){
				Record d = (Record)vRec.get(i);
				System.out.println(d.get("applicationNo") +" "+d.get("type")+" "+d.get("sendBy"));
				if(d.get("sendBy").compareTo(sendDmapp) ==0 ){
					continue;
				}
				if(M.itis(d.get("sendDate"),'0')){
					if(deliver.equal(d.get("applicationNo")+d.get("type")+d.get("seqNo"))){
						deliver.set("sendBy",sendDmapp);
						deliver.update();
						return true;
					}
				}
				boolean a = false;
				for(int j = 0;j < vRec.size();j++){
					Record rd = (Record)vRec.get(j);
					if(rd.get("sendBy").compareTo(sendDmapp) == 0){
						a = true;
						break;
					}
				}
				if(!a){
					return false;
				}
			}
			return true;
		}
		return false;
	}
	/**
	 * The third argument is the application's deliverType, mapped to sendBy the same way
	 * haveDeliver maps it. equalLess on the key ending in 9 finds the highest existing record for
	 * this application and type; when it belongs to them, the new seqNo comes from its seqNo
	 * through M.addnum, otherwise seqNo is 1.
	 */
	void insertDeliver(String applicationNo,String cancel,String sendBy ,String sendType)throws Exception{
		if(sendBy.compareTo("1") == 0){
			sendBy = "1";
		}else if(sendBy.compareTo("2") == 0){
			sendBy = "0";
		}else
			sendBy = "";
		
		String seq = "1";
		if(deliver.equalLess(applicationNo+sendType+"9")
			&& deliver.get("applicationNo").equals(applicationNo) 
			&& sendType.equals(deliver.get("type"))){
			seq = M.addnum(deliver.get("seqNo"),"1");
		}
		
		// Fields not set below, such as sendDate and receiveDate, keep what set('0') leaves, which
		// is what the searches' M.itis(...,'0') tests see on a fresh record.
		deliver.set('0');
		deliver.set("applicationNo",applicationNo);
		deliver.set("type",sendType);
		deliver.set("seqNo",seq);
		deliver.set("sendBy",sendBy);
		deliver.set("rdNo","");
		deliver.set("gift","");
		deliver.set("numberError","");
		deliver.set("cancelPolicy",cancel);
		deliver.set("comment","");
		// Twelve zeros, the same value cancelPost writes back and the length of a getDocument
		// number.
		deliver.set("posDocument","000000000000");
		deliver.set("msgFlag","");
		deliver.insert();
	}
	
}
