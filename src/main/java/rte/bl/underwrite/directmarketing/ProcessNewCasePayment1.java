/*
 * Handles the direct-marketing new-case payment operations that result() selects by the first
 * character of param[0], using param[1] as that operation's input and param[2] as the user ID.
 * Each call reassigns shared cursor fields to the indexed files: new-case payments, recurring
 * credit rows, bank transfers, counter-service pay codes, and the duplicate, error, cancel and
 * daily counter-service ledgers. Most other methods then read and write through these shared
 * cursors. A case is keyed by channel code followed by both reference numbers filled to 8
 * characters. Lookups position with equalGreat on that key and walk forward with next() while the
 * key fields still match. A start(n) call changes a cursor's active index for every later lookup
 * in the same call, so the order of calls inside an operation matters.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.underwrite.Rdmcounterservice;
import layout.underwrite.Rdmnewcasepayment;
import layout.underwrite.Rdmtransferbanknewcase;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class ProcessNewCasePayment1 extends Mrte{
	static final long serialVersionUID = 25550720001L;
	/**
	 * Cursors assigned in result() before dispatch. The methods below assume they are open and
	 * positioned by whichever index was last selected with start(n). dmapp is also reassigned by
	 * the three-argument isUnw, while other methods declare local cursors of the same name
	 * instead.
	 */
	Mrecord ncpay,recuring,banktrans,dmcs,csseq,csdup,dmapp,cserr,dmbank,csdaily;
	/**
	 * Set from DateInfo.sysDate() at the start of every result() call. It then serves as today's
	 * date for receive and send stamps, pay-code generation, age calculation and the five-day
	 * check.
	 */
	String sysDate;
	/**
	 * Field names of the temporary input file that insertPayment opens. Each name is paired with
	 * the width at the same index in tlen, so both arrays must keep the same length of 40 and the
	 * same order.
	 */
	String[] tfield = {"referenceNo1","referenceNo2","planCode","firstName","lastName"
		,"idNo","creditNo","holderFirstName","holderLastName","expiryDate"
		,"amountOS","mode","sex","birthDate","channelCode"
		,"planType","sum","mobilePhone","spouse","periodOfPayment"
		,"occupationClass","paymentType","inBound","birthDateGuardian","idNoGuardian"
		,"firstNameGuardian","lastNameGuardian","sexGuardian","appRefNo","idNoAgent"
		,"amount","payDate","referenceNo","sendDate","totalAmount"
		,"amountTL","status","statusDetail","follow","remark"};
	/**
	 * Widths for the tfield entries at the same positions. For example, referenceNo1 and
	 * referenceNo2 are 8 wide, channelCode is 3, referenceNo is 20 and remark is 100.
	 */
	int[] tlen={8,8,4,30,30
		,13,16,30,30,4
		,9,1,1,8,3
		,1,9,10,1,2
		,1,1,1,8,13
		,30,30,1,8,13
		,9,8,20,8,9
		,9,1,10,1,100};
	/**
	 * The shape check is delegated to CheckParam.checkObjectArray with a count of 3. That count
	 * matches the three elements result() reads: the operation code, the operation input and the
	 * user ID.
	 */
	public boolean paramOK(Object param) {
		return (CheckParam.checkObjectArray(param,3));
	}

	public Object result(Object param) throws Exception  {
		System.out.println("ProcessPaymentNewCase");
		sysDate=DateInfo.sysDate();
		// res starts as a plain Object. It is returned as is when the first character of op
		// matches none of the cases, for example 'N' or 'Q'.
		Object res = new Object();
		Object[] obj = (Object[]) param;
		String op = (String) obj[0];
		String[] keys;
		Vector vData;
		
		Object[] objs;
		Object[] mobj;
		// The user ID is passed to every writing operation, which stores it in the userID column
		// of the rows it inserts or updates.
		String userID = (String) obj[2];
		
		// All cursors are opened before the switch, including for read-only operations. Each field
		// is reassigned, so every operation starts from freshly opened cursors rather than from
		// positions left by an earlier call.
		dmbank = CFile.opens("dminformationbank@cunderwrite");
		
		
		ncpay = CFile.opens("dmnewcasepayment@cunderwrite");
		recuring = CFile.opens("dmrecuringnewcase@cunderwrite");
		banktrans = CFile.opens("dmtransferbanknewcase@cunderwrite");
		dmcs = CFile.opens("dmcounterservice@cunderwrite");
		csseq = CFile.opens("paycodeseq@cunderwrite");
		csdup = CFile.opens("dmcounterservicedup@cunderwrite");
		cserr = CFile.opens("dmcounterserviceerr@cunderwrite");
		csdaily = CFile.opens("dmcounterservicedaily@cunderwrite");
		// Only the first character of op is examined, so "5xyz" behaves like "5". An empty op
		// throws StringIndexOutOfBoundsException from charAt(0) before any operation runs.
		switch(op.charAt(0)){
		case '0':res = insertPayment((String)obj[1],userID);break;
		case '1':res = getRecord((String)obj[1]);break;
		case '2':res = searchPayment((String[]) obj[1]);break;
		case '3':
			mobj = (Object[]) obj[1];
			saveRecuringOutput(mobj,userID);
			// Operations with no result of their own report Boolean true. Their failures reach the
			// caller as exceptions thrown from the called method.
			res = new Boolean(true);
			break;
		case '4':
			keys = (String[]) obj[1];
			insertDMAllow(keys,userID);
			res = new Boolean(true);
			break;
		case '5':
			mobj = (Object[]) obj[1];
			approvePayment(mobj,userID);
			res = new Boolean(true);
			break;
		case '6':
			keys = (String[]) obj[1];
			updateDMAllow(keys,userID);
			res = new Boolean(true);
			break;
		case '7':
			mobj = (Object[]) obj[1];
			res = sendPayCode(mobj,userID);
			break;
		case '8':
			res = getDetailPayCode((String)obj[1]);
			break;
		case '9':
			objs = (Object[]) obj[1];
			res = saveCounterService(objs,userID);break;
		case 'A':
			keys = (String[]) obj[1];
			res = searchAllowNewCase(keys);
			break;
		case 'B':
			res = checkSMSStatus((String)obj[1]);
			break;
		case 'C':
			keys = (String[]) obj[1];
			res = searchDataCreateFile(keys);break;
		case 'D':
			vData = (Vector) obj[1];
			updateSendFile(vData);
			res = new Boolean(true);
			break;
		case 'E':
			res = searchCS5Day((String)obj[1]);
			break;
		case 'F':
			keys = (String[]) obj[1];
			res = searchPaymentByName(keys);
			break;
		case 'G':
			res = searchCSRePay((String) obj[1]);
			break;
		case 'H':
			keys = (String[]) obj[1];
			res = searchStatistic(keys);
			break;
		case 'I':
			res = searchApprove((String) obj[1]);
			break;
		case 'J':
			res = searchCancelPay((String) obj[1]);
			break;
		case 'K':
			vData = (Vector) obj[1];
			res = new Boolean(cancelPayment(vData,userID));
			break;
		case 'L':
			keys=(String[])obj[1];
			updateAllApprove(keys);
			res = new Boolean(true);
			break;
		case 'M':
			res = new Boolean(isUnw((String[])obj[1]));break;
		case 'O':
			res = searchApproveExpress((Object[])obj[1],userID);
			break;
		case 'P':
			vData=(Vector)obj[1];
			res = new Boolean(approveTransfer(vData));
			break;
		case 'R':
			keys=(String[])obj[1];
			res = new Boolean(cancelNCPAY(keys,userID));
			res = new Boolean(true);
			break;
		}
		return res;
	}

	/**
	 * data holds channelCode, ref1, ref2, status and comment in that order. The lookup key is
	 * their plain concatenation, so the caller must pass references already filled to 8
	 * characters. A found case gets status D; the method returns false when the case is absent.
	 */
	boolean cancelNCPAY(String[] data,String userID) throws Exception{
		String channelCode = data[0];
		String ref1 = data[1];
		String ref2 = data[2];
		String status = data[3];
		String comment = data[4];
		
		if(ncpay.equal(channelCode+ref1+ref2)){
			ncpay.set("status","D");
			// The existing detail is trimmed before the new status is appended. For example, "12"
			// followed by trailing blanks, with status "9", becomes "129".
			ncpay.set("statusDetail",ncpay.get("statusDetail").trim()+status);
			ncpay.update();
			return true;
		}else return false;
	}
	
	/**
	 * Replaces every bank-transfer row of one case with the supplied rows. The first element of
	 * vData gives the case key. All existing rows with that channel and both references are
	 * deleted first, and then each element of vData is inserted in turn.
	 */
	boolean approveTransfer(Vector vData) throws Exception{
    	System.out.println("approveTransfer");
    	Rdmtransferbanknewcase rd = new Rdmtransferbanknewcase();
    	rd.putBytes((byte[])vData.get(0));
    	boolean st = banktrans.equalGreat(rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2"));
    	// The delete loop stops at the first row whose channel or either reference differs, so
    	// rows of neighbouring cases stay untouched.
    	while(st && banktrans.get("channelCode").compareTo(rd.get("channelCode")) == 0
    			&& banktrans.get("referenceNo1").compareTo(rd.get("referenceNo1")) == 0
    			&& banktrans.get("referenceNo2").compareTo(rd.get("referenceNo2")) == 0){
    		System.out.println("delete : "+banktrans.get("payDate"));
    		banktrans.delete();
    		st=banktrans.next();
    	}
    	// The same Rdmtransferbanknewcase object is refilled from each byte array before it is
    	// inserted. The first element is therefore inserted too, not only used as the key.
    	for(int i=0;i<vData.size();i++){
    		rd.putBytes((byte[])vData.get(i));
    		System.out.println("insert : "+banktrans.insert(rd)+" ref1 "+rd.get("referenceNo1")+" "+rd.get("referenceNo2")+rd.get("payDate"));
    	}
		return true;
	}
	
	/**
	 * para[0] holds the search keys and para[1] selects the search: "0" means by first and last
	 * name, "1" means by pay code. Any other value returns an empty Vector. The result holds
	 * counter-service rows as byte arrays for the approval screen.
	 */
	Vector searchApproveExpress(Object[] para,String userID) throws Exception{
		System.out.println("searchApproveExpress");
		Vector vReturn = new Vector();
		String[] key = (String[]) para[0];
		String searchBy = (String) para[1];
		System.out.println("searchBy : "+searchBy);
		if(searchBy.compareTo("0") == 0){
			System.out.println("search by Name");
			String firstName = key[0];
			String lastName = key[1];
			System.out.println("firstName : "+firstName+" lastName : "+lastName);
			// start(3) together with equalGreat(lastName) and the loop guard means index 3 leads
			// with the last name. The scan stops at the first record whose trimmed last name
			// differs.
			ncpay.start(3);
			boolean st = ncpay.equalGreat(lastName);
			System.out.println("st : "+st);
			Vector vData = new Vector();
			boolean b;
			String k;
			boolean pass;
			while(st && ncpay.get("lastName").trim().equals(lastName)){
				System.out.println("f : "+ncpay.get("firstName")+" l : "+ncpay.get("lastName"));
				// Only counter-service cases (paymentType "2") whose trimmed first name also
				// matches are expanded into their pay-code rows.
				if(ncpay.get("firstName").trim().equals(firstName) && ncpay.get("paymentType").compareTo("2") == 0){
					k = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
					pass = false;
					b = dmcs.equalGreat(k);
					// Walks every counter-service row of the matched case. pass records that at
					// least one row exists, whatever its status.
					while(b && dmcs.get("channelCode").equals(ncpay.get("channelCode")) && dmcs.get("referenceNo1").trim().compareTo(ncpay.get("referenceNo1").trim()) == 0 && dmcs.get("referenceNo2").trim().compareTo(ncpay.get("referenceNo2").trim()) == 0 ){
						pass = true;
						System.out.println("ref1 "+dmcs.get("referenceNo1")+" ref2 : "+dmcs.get("referenceNo2"));
						System.out.println("payStatus : "+dmcs.get("payStatus")+"  "+"BEGH".indexOf(dmcs.get("payStatus")));
						// Rows whose status is B, E, G or H are left out. Because
						// "BEGH".indexOf("") is 0, an empty payStatus is also treated as one of
						// these and left out.
						if("BEGH".indexOf(dmcs.get("payStatus")) < 0)
							vReturn.add(dmcs.copy().getBytes());
						b=dmcs.next();
					}
					// no counter service record yet: return a blank one built from the new case
					if(!pass){
						// The copy of the current dmcs buffer serves as a template. Every field
						// written below is overwritten, and any other column keeps what the last
						// record read into dmcs held.
						Record rd = dmcs.copy();
						rd.set("channelCode",ncpay.get("channelCode"));
						rd.set("referenceNo1",ncpay.get("referenceNo1"));
						rd.set("referenceNo2",ncpay.get("referenceNo2"));
						rd.set("payCodeSend","00000000000000000");
						rd.set("payCodePay","0000000000000000");
						rd.set("totalPremium",ncpay.get("amountTL"));
						rd.set("amountSend","000000000");
						rd.set("amountReceive","000000000");
						rd.set("payDate","00000000");
						// Status A marks this unsent placeholder. Its totalPremium is the case's
						// amountTL, and all amounts and dates are zero-filled to their column
						// widths.
						rd.set("payStatus","A");
						rd.set("sendDate","00000000");
						rd.set("receiveDate","00000000");
						rd.set("mobilePhone",ncpay.get("mobilePhone"));
						rd.set("comment","");
						rd.set("userID",userID);
						vReturn.add(rd.copy().getBytes());
					}
				}
				st = ncpay.next();
			}
		}else if(searchBy.compareTo("1") == 0){
			System.out.println("search by Pay Code");
			String payCode = key[0];
			System.out.println("payCode : "+payCode);
			// Index 1 of dmcs is keyed by the pay code, as in getDetailPayCode and
			// saveCounterService, so this branch returns at most one row.
			dmcs.start(1);
			if(dmcs.equal(payCode)){
				vReturn.add(dmcs.copy().getBytes());
			}	
		}
		System.out.println("vReturn size : "+vReturn.size());
		return vReturn;
	}
	
	/**
	 * para holds receiveDate, appRefNo and channelCode. The method returns true as soon as one
	 * monthly application file holds appRefNo on index 2, with the same channel and with a
	 * policyNo or effectiveDate that fails M.itis(...,'0'). It returns false when no file in the
	 * window qualifies.
	 */
	boolean isUnw(String[] para) throws Exception{
		System.out.println("isUnw");
		String receiveDate = para[0];
		String appRefNo = para[1];
		String channelCode = para[2];
		String yymm;
		Mrecord dmapp;
		// i runs over -1, 0 and 1, so the application files for the month before, the month of and
		// the month after receiveDate are each checked in that order.
		for(int i=-1;i<2;i++){
			// Characters 2 to 5 of the date returned by DateInfo.nextMonth form the file suffix,
			// such as the two-digit year followed by the two-digit month for an eight-character
			// year-first date.
			yymm = DateInfo.nextMonth(receiveDate,i).substring(2,6);
			// A monthly file that does not exist is skipped rather than treated as an error, so a
			// window with no files yields false.
			if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")){
				dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				dmapp.start(2);
				if(dmapp.equal(appRefNo) && channelCode.compareTo(dmapp.get("channelCode")) == 0){
					if(!M.itis(dmapp.get("policyNo"),'0') || !M.itis(dmapp.get("effectiveDate"),'0')){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * para holds channelCode, ref1, ref2, amountPay, status, payDate and payCode. The status
	 * selects which ledger absorbs amountPay: A takes it from the counter-service error ledger, E
	 * from the overpaid counter-service rows of the case, and F from the cancel ledger. Any other
	 * status changes nothing.
	 */
	void updateAllApprove(String[] para) throws Exception{
		System.out.println("updateAllApprove");
		String channelCode = para[0];
		String ref1 = TextUtility.fillString(para[1],8,false);
		String ref2 = TextUtility.fillString(para[2],8,false);
		String amountPay = para[3];
		System.out.println("amountPay : "+amountPay);
		String status = para[4];
		System.out.println("status : "+status);
		String payDate = para[5];
		String payCode = para[6];
		if(status.compareTo("A") == 0){
			// The error ledger is keyed by payDate followed by payCode. A missing entry aborts the
			// whole operation with an exception rather than being skipped.
			if(!cserr.equal(payDate+payCode)){
				throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmcounterserviceerr@cunderwrite"));
			}
			// When amountPay equals the balance, the balance is written as "0". Otherwise
			// amountPay is subtracted with M.subnum, and the result may stay above zero for later
			// approvals.
			if(M.cmps(amountPay,cserr.get("balance")) == 0){
				cserr.set("balance","0");
			}else cserr.set("balance",M.subnum(cserr.get("balance"),amountPay));
			cserr.update();
		}else if(status.compareTo("E") == 0){
			String key = channelCode+ref1+ref2+payCode;
			System.out.println("key : "+key);
			if(dmcs.equal(key) == false){
				throw new Exception(M.stou("not eq dmcounterservice@cunderwrite key : "+key));
			}
			String payStatus = "";
			// amountC is the overpayment, amountReceive minus totalPremium. For example,
			// totalPremium 1000 and amountReceive 1200 give amountC 200; paying back 200 sets
			// status B and leaves amountReceive at 1000.
			String amountC = M.subnum(dmcs.get("amountReceive"),dmcs.get("totalPremium"));
			// The reduced amountReceive is fitted to 9 characters, the width used for amount
			// columns throughout this file.
			String amountReceive = M.setlen(M.subnum(dmcs.get("amountReceive"),amountPay),9);
			System.out.println("amountPay : "+amountPay+" amountC : "+amountC+" cmps : "+M.cmps(amountPay,amountC));
			if(M.cmps(amountPay,amountC) == 0){
				payStatus = "B";
			}else payStatus = "E";
			// The new status and the reduced amountReceive are written to every row of the case,
			// not only to the row of the given pay code.
			boolean st = dmcs.equalGreat(channelCode+ref1+ref2);
			while(st && dmcs.get("channelCode").equals(channelCode) 
					&& ref1.trim().equals(dmcs.get("referenceNo1").trim())
					&& ref2.trim().equals(dmcs.get("referenceNo2").trim())){
				dmcs.set("payStatus",payStatus);
				dmcs.set("amountReceive",amountReceive);
				dmcs.update();
				st = dmcs.next();
			}
		}else if(status.compareTo("F") == 0){
			// The cancel ledger is keyed by payDate followed by payCode. The subtraction below is
			// not clamped at zero the way the status A branch sets "0".
			Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
			if(!cancel.equal(payDate+payCode)){
				throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmcounterservicecancelpay@cunderwrite"));
			}
			cancel.set("balance",M.subnum(cancel.get("balance"),amountPay));
			cancel.update();
		}
	}
	
	/**
	 * Each element of vData is a String[] of channelCode, ref1, ref2, payCodePay, comment and
	 * amountReceive. For each case, the first pass cancels the row paid with payCodePay and
	 * records it in the cancel ledger. The second pass re-derives the status of the remaining
	 * rows. The method returns true once every element has been processed.
	 */
	boolean cancelPayment(Vector vData,String userID) throws Exception{
		System.out.println("cancelPayment");
		String channelCode,ref1,ref2,payCodePay,comment,amountReceive,payStatus,amountPay,totalPremium;
		boolean st;
		String[] data ;
		Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
		for(int i=0;i<vData.size();i++){
			data=(String[])vData.get(i);
			channelCode = data[0];
			ref1 = TextUtility.fillString(data[1],8,false);
			ref2 = TextUtility.fillString(data[2],8,false);
			payCodePay = data[3];
			comment = data[4];
			amountReceive = data[5];
			// amountPay collects what the case's other paid rows still hold. totalPremium is taken
			// from the cancelled row, so it stays "0" when no row carries payCodePay.
			amountPay = "0";
			totalPremium = "0";
			st = dmcs.equalGreat(channelCode+ref1+ref2);
			while(st && channelCode.equals(dmcs.get("channelCode")) && ref1.compareTo(dmcs.get("referenceNo1")) == 0 
					&& ref2.compareTo(dmcs.get("referenceNo2")) == 0){
				if(dmcs.get("payCodePay").compareTo(payCodePay)==0){
					// An existing ledger entry for the same payDate and paid code has
					// amountReceive from the request added to its balance. Otherwise a new entry
					// is inserted whose balance starts at the row's own amountReceive.
					if(cancel.equal(dmcs.get("payDate")+dmcs.get("payCodePay"))){
						cancel.set("balance",M.addnum(cancel.get("balance"),amountReceive));
						cancel.update();
					}else{
						cancel.set("channelCode",dmcs.get("channelCode"));
						cancel.set("referenceNo1",dmcs.get("referenceNo1"));
						cancel.set("referenceNo2",dmcs.get("referenceNo2"));
						cancel.set("payCode",dmcs.get("payCodeSend"));
						cancel.set("amountPay",dmcs.get("amountReceive"));
						cancel.set("balance",M.setlen(dmcs.get("amountReceive"),9));
						cancel.set("payDate",dmcs.get("payDate"));
						cancel.set("comment",comment);
						cancel.set("userID",userID);
						cancel.insert();
					}
					totalPremium = dmcs.get("totalPremium");
					// The cancelled row is reset to zero-filled codes, amount and dates and marked
					// F. searchCancelPay and the second pass below both skip F rows.
					dmcs.set("payCodePay","0000000000000000");
					dmcs.set("amountReceive","00000000");
					dmcs.set("payDate","00000000");
					dmcs.set("receiveDate","00000000");
					dmcs.set("payStatus","F");
					dmcs.update();
				}else if("BDE".indexOf(dmcs.get("payStatus")) >= 0){
					amountPay = M.addnum(amountPay,dmcs.get("amountReceive"));
				}
				st = dmcs.next();
			}
			System.out.println("amountPay : "+amountPay+" totalPremium : "+totalPremium);
			// The status follows getPayStatus in reverse argument order: equal gives B, less
			// premium than paid gives E, and more gives D. For example, a total of 1000 with 600
			// remaining after cancelling a 400 row gives D.
			if(M.cmps(totalPremium,amountPay) == 0){
				payStatus = "B";
			}else if(M.cmps(totalPremium,amountPay) < 0){
				payStatus = "E";
			}else payStatus = "D";
			System.out.println("payStaus : "+payStatus);
			st = dmcs.equalGreat(channelCode+ref1+ref2);
			while(st && channelCode.equals(dmcs.get("channelCode")) && ref1.compareTo(dmcs.get("referenceNo1")) == 0 
					&& ref2.compareTo(dmcs.get("referenceNo2")) == 0){
				// The recomputed status goes to every row of the case except the cancelled F rows,
				// which keep F.
				if(dmcs.get("payStatus").compareTo("F") != 0){
					dmcs.set("payStatus",payStatus);
					dmcs.update();
				}
				st = dmcs.next();
			}
		}
		return true;
	}
	
	/**
	 * Index 2 of dmcs is ordered by payCodePay. The exact equal() positions on the first row with
	 * that paid code, and the loop returns all of them except F rows.
	 */
	Vector searchCancelPay(String payCode) throws Exception{
		System.out.println("searchCancelPay : "+payCode);
		Vector vData = new Vector();
		dmcs.start(2);
		boolean st = dmcs.equal(payCode);
		while(st && dmcs.get("payCodePay").equals(payCode)){
			System.out.println("payCodePay : "+dmcs.get("payCodePay"));
			if(dmcs.get("payStatus").compareTo("F") != 0){
				vData.add(dmcs.copy().getBytes());
			}
			st = dmcs.next();
		}
		System.out.println("vData : "+vData.size());
		return vData;
	}
	
	/**
	 * The result always holds three Vectors in a fixed order, and callers read them by position.
	 * Element 0 holds error-ledger entries of payDate as String[] of payCode, amount and payDate.
	 * Element 1 holds dmcs rows paid that day with status E, as byte arrays. Element 2 holds
	 * cancel-ledger entries as nine-string arrays.
	 */
	Vector searchApprove(String payDate) throws Exception{
		Vector vReturn = new Vector();
		System.out.println("searchApprove : "+payDate);
		Vector vData = new Vector();
		Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
		boolean st = cserr.equalGreat(payDate);
		while(st && cserr.get("payDate").compareTo(payDate) == 0){
			// Only entries with a positive balance are listed, so fully absorbed error payments
			// drop out of the approval list.
			if(M.cmps(cserr.get("balance"),"0") > 0){
				vData.add(new String[]{cserr.get("payCode"),cserr.get("amount"),cserr.get("payDate")});
			}
			st = cserr.next();
		}
		System.out.println("1 vData : "+vData.size());
		vReturn.add(vData);
		// Index 3 of dmcs leads with payDate, as the equalGreat on the bare date and the payDate
		// loop guard show.
		dmcs.start(3);
		vData = new Vector();
		st = dmcs.equalGreat(payDate);
		while(st && dmcs.get("payDate").compareTo(payDate) == 0){
			if(dmcs.get("payStatus").compareTo("E") == 0){
				vData.add(dmcs.copy().getBytes());
			}
			st = dmcs.next();
		}
		System.out.println("2 vData : "+vData.size());
		vReturn.add(vData);
		vData = new Vector();
		st = cancel.equalGreat(payDate);
		while(st && cancel.get("payDate").compareTo(payDate) == 0){
			// As with the error ledger, cancel-ledger entries already reduced to zero by
			// updateAllApprove are left out.
			if(M.cmps(cancel.get("balance"),"0") > 0){
				vData.add(new String[]{cancel.get("channelCode"),cancel.get("referenceNo1"),cancel.get("referenceNo2")
						,cancel.get("payCode"),cancel.get("amountPay"),cancel.get("balance"),cancel.get("payDate")
						,cancel.get("comment"),cancel.get("userID")});
			}
			st = cancel.next();
		}
		System.out.println("3 vData : "+vData.size());
		vReturn.add(vData);
		return vReturn;
	}
	
	/**
	 * para holds channelCode, startDate, endDate and an inbound selector: "1" means Y, "2" means N
	 * and "0" means any. A channelCode that passes M.itis(...,'0') means any channel. The result
	 * is one byte-array row of counts and annualised premiums per receiveDate and plan code.
	 */
	Vector searchStatistic(String[] para) throws Exception{
		System.out.println("searchStatistic");
		String channelCode = para[0];
		String startDate = para[1];
		String endDate = para[2];
		String inBound = para[3];
		boolean st;
		String key;
		if(inBound.compareTo("1")==0)
			inBound = "Y";
		if(inBound.compareTo("2")==0)
			inBound = "N";
		
		System.out.println(channelCode+" "+startDate+" "+endDate+" "+inBound);
		// These local tfield and tlen shadow the class fields of the same names. They describe the
		// 26-column statistics row, and every counter is 9 wide.
		String[] tfield = {"receiveDate","planCode","submitCreditCase","submitCreditAFYP","submitCashCase"
				,"submitCashAFYP","submitTotalCase","submitTotalAFYP","payCreditCase","payCreditAFYP"
				,"payCashCase","payCashAFYP","payTotalCase","payTotalAFYP","unwCreditCase"
				,"unwCreditAFYP","unwCashCase","unwCashAFYP","unwTotalCase","unwTotalAFYP"
				,"noCreditCase","noCreditAFYP","noCashCase","noCashAFYP","noTotalCase"
				,"noTotalAFYP"};
		int[] tlen = {8,4,9,9,9
				,9,9,9,9,9
				,9,9,9,9,9
				,9,9,9,9,9
				,9,9,9,9,9
				,9};
		
		TempFile temp = new TempFile(tfield,tlen);
		temp.setNoOfKey(1);
		// The statistics file has one key of receiveDate then planCode. The lookup below fills
		// planCode to 4 characters to match the key width.
		temp.setKey(0,new String[]{"receiveDate","planCode"});
		
		ncpay.start(1);
		// Index 1 of ncpay leads with receiveDate. The loop runs on to the end of the file; the
		// date range, channel and inbound filters are applied inside it.
		st = ncpay.equalGreat(startDate);
		Vector vData = new Vector();
		while(st){	
			if(M.cmps(ncpay.get("receiveDate"),startDate) >= 0 && M.cmps(ncpay.get("receiveDate"),endDate) <= 0
					&& (ncpay.get("channelCode").equals(channelCode) || M.itis(channelCode,'0'))
					&& (inBound.compareTo(ncpay.get("inBound")) == 0 || inBound.compareTo("0")==0)){
				
				// afyp is the annualised premium from getPremiumYear, computed once per case and
				// added to each column group the case falls into.
				String afyp = getPremiumYear(ncpay.copy());
				// The three-argument isUnw also accepts appRefNo in its M.ctoi form and looks only
				// at policyNo.
				boolean unw = isUnw(ncpay.get("receiveDate"),ncpay.get("appRefNo"),ncpay.get("channelCode"));
				
				// The first case for a date and plan creates a row with every counter from column
				// index 2 onward set to "0". Later cases update the existing row.
				if(!temp.equal(ncpay.get("receiveDate")+TextUtility.fillString(ncpay.get("planCode"),4,false))){
					temp.newRecord();
					for(int f=2;f<tfield.length;f++)
						temp.set(tfield[f],"0");
					temp.set("receiveDate",ncpay.get("receiveDate"));
					temp.set("planCode",ncpay.get("planCode").trim());
					if(ncpay.get("paymentType").compareTo("1") == 0){
						temp.set("submitCreditCase",M.addnum(temp.get("submitCreditCase"),"1"));
						temp.set("submitCreditAFYP",M.addnum(temp.get("submitCreditAFYP"),afyp));
					}else{
						temp.set("submitCashCase",M.addnum(temp.get("submitCashCase"),"1"));
						temp.set("submitCashAFYP",M.addnum(temp.get("submitCashAFYP"),afyp));
					}
					temp.set("submitTotalCase",M.addnum(temp.get("submitTotalCase"),"1"));
					temp.set("submitTotalAFYP",M.addnum(temp.get("submitTotalAFYP"),afyp));
					temp.add();
				}else{
					if(ncpay.get("paymentType").compareTo("1") == 0){
						temp.set("submitCreditCase",M.addnum(temp.get("submitCreditCase"),"1"));
						temp.set("submitCreditAFYP",M.addnum(temp.get("submitCreditAFYP"),afyp));
					}else{
						temp.set("submitCashCase",M.addnum(temp.get("submitCashCase"),"1"));
						temp.set("submitCashAFYP",M.addnum(temp.get("submitCashAFYP"),afyp));
					}
					temp.set("submitTotalCase",M.addnum(temp.get("submitTotalCase"),"1"));
					temp.set("submitTotalAFYP",M.addnum(temp.get("submitTotalAFYP"),afyp));
					temp.update();
				}
				
				key = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
				
				// A credit case counts as paid when the first recurring row of the case has status
				// B, D or E. Only that first matching row is examined, and the equalGreat result
				// itself is not checked; the key comparison decides.
				if(ncpay.get("paymentType").compareTo("1") == 0){
					recuring.equalGreat(key);
					if(recuring.get("channelCode").equals(ncpay.get("channelCode"))
							&& recuring.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim())
							&& recuring.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim())){
						if("BDE".indexOf(recuring.get("payStatus")) >= 0){
							temp.set("payCreditCase",M.addnum(temp.get("payCreditCase"),"1"));
							temp.set("payCreditAFYP",M.addnum(temp.get("payCreditAFYP"),afyp));
							temp.set("payTotalCase",M.addnum(temp.get("payTotalCase"),"1"));
							temp.set("payTotalAFYP",M.addnum(temp.get("payTotalAFYP"),afyp));
						}
					}
					if(unw){
						temp.set("unwCreditCase",M.addnum(temp.get("unwCreditCase"),"1"));
						temp.set("unwCreditAFYP",M.addnum(temp.get("unwCreditAFYP"),afyp));
						temp.set("unwTotalCase",M.addnum(temp.get("unwTotalCase"),"1"));
						temp.set("unwTotalAFYP",M.addnum(temp.get("unwTotalAFYP"),afyp));
					}else{
						temp.set("noCreditCase",M.addnum(temp.get("noCreditCase"),"1"));
						temp.set("noCreditAFYP",M.addnum(temp.get("noCreditAFYP"),afyp));
						temp.set("noTotalCase",M.addnum(temp.get("noTotalCase"),"1"));
						temp.set("noTotalAFYP",M.addnum(temp.get("noTotalAFYP"),afyp));
					}
				}else if(ncpay.get("paymentType").compareTo("2") == 0){
					dmcs.equalGreat(key);
						if(dmcs.get("channelCode").equals(ncpay.get("channelCode"))
								&& dmcs.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim())
								&& dmcs.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim())){
								if("BDE".indexOf(dmcs.get("payStatus")) >=0){
									temp.set("payCashCase",M.addnum(temp.get("payCashCase"),"1"));
									temp.set("payCashAFYP",M.addnum(temp.get("payCashAFYP"),afyp));
									temp.set("payTotalCase",M.addnum(temp.get("payTotalCase"),"1"));
									temp.set("payTotalAFYP",M.addnum(temp.get("payTotalAFYP"),afyp));
								}
							
						}
					if(unw){
						temp.set("unwCashCase",M.addnum(temp.get("unwCashCase"),"1"));
						temp.set("unwCashAFYP",M.addnum(temp.get("unwCashAFYP"),afyp));
						temp.set("unwTotalCase",M.addnum(temp.get("unwTotalCase"),"1"));
						temp.set("unwTotalAFYP",M.addnum(temp.get("unwTotalAFYP"),afyp));
					}else{
						temp.set("noCashCase",M.addnum(temp.get("noCashCase"),"1"));
						temp.set("noCashAFYP",M.addnum(temp.get("noCashAFYP"),afyp));
						temp.set("noTotalCase",M.addnum(temp.get("noTotalCase"),"1"));
						temp.set("noTotalAFYP",M.addnum(temp.get("noTotalAFYP"),afyp));
					}
				}else if(ncpay.get("paymentType").compareTo("3") == 0){
					banktrans.equalGreat(key);
					if(banktrans.get("channelCode").equals(ncpay.get("channelCode"))
							&& banktrans.get("referenceNo1").trim().equals(ncpay.get("referenceNo1").trim())
							&& banktrans.get("referenceNo2").trim().equals(ncpay.get("referenceNo2").trim())){
						if("BDE".indexOf(banktrans.get("payStatus")) >=0){
							temp.set("payCashCase",M.addnum(temp.get("payCashCase"),"1"));
							temp.set("payCashAFYP",M.addnum(temp.get("payCashAFYP"),afyp));
							temp.set("payTotalCase",M.addnum(temp.get("payTotalCase"),"1"));
							temp.set("payTotalAFYP",M.addnum(temp.get("payTotalAFYP"),afyp));
						}
						
						
					}
					if(unw){
						temp.set("unwCreditCase",M.addnum(temp.get("unwCreditCase"),"1"));
						temp.set("unwCreditAFYP",M.addnum(temp.get("unwCreditAFYP"),afyp));
						temp.set("unwTotalCase",M.addnum(temp.get("unwTotalCase"),"1"));
						temp.set("unwTotalAFYP",M.addnum(temp.get("unwTotalAFYP"),afyp));
					}else{
						temp.set("noCreditCase",M.addnum(temp.get("noCreditCase"),"1"));
						temp.set("noCreditAFYP",M.addnum(temp.get("noCreditAFYP"),afyp));
						temp.set("noTotalCase",M.addnum(temp.get("noTotalCase"),"1"));
						temp.set("noTotalAFYP",M.addnum(temp.get("noTotalAFYP"),afyp));
					}
				}
				// Writes the pay and underwriting counters into the statistics row on which temp
				// was left by the add or update just above.
				temp.update();
			}
			
			st = ncpay.next();
		}
		System.out.println("temp size : "+temp.fileSize());
		// Rows come back in the temp file's key order, receiveDate then plan code.
		st=temp.first();
		while(st){
			System.out.println(temp.get("receiveDate")+" "+temp.get("planCode"));
			vData.add(temp.tempRecord().getBytes());
			st=temp.next();
		}
		System.out.println("vData : "+vData.size());
		return vData;
	}
	
	/**
	 * Returns true when receiveDate's month window holds the application by appRefNo, or by the
	 * M.ctoi form of appRefNo, with a matching channel and a policyNo that fails M.itis(...,'0').
	 * Each file opened is assigned to the shared dmapp field.
	 */
	boolean isUnw(String receiveDate,String appRefNo,String channelCode) throws Exception{
		String yymm;
		for(int i=-1;i<2;i++){
			yymm = DateInfo.nextMonth(receiveDate,i).substring(2,6);
			System.out.println("yymm : "+yymm);
			if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")){
				dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				dmapp.start(2);
				if(dmapp.equal(appRefNo) || dmapp.equal(M.ctoi(appRefNo)+"")){
					if(channelCode.equals(dmapp.get("channelCode"))){
						if(!M.itis(dmapp.get("policyNo"),'0') ){
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * yyyymm is a six-character year and month. The duplicate-payment ledger is read on index 2
	 * from day 01 for as long as the first six characters of payDate match. Each entry becomes ten
	 * strings: channelCode, ref1, ref2, payCodePay, amount, payDate, name, policyNo, effectiveDate
	 * and planCode.
	 */
	Vector searchCSRePay(String yyyymm) throws Exception{
		System.out.println("searchCSRePay : "+yyyymm);
		Vector vData = new Vector();
		csdup.start(2);
		boolean st = csdup.equalGreat(yyyymm+"01");
		String key,name,policyNo,effectiveDate,planCode;
		Record rd;
		while(st && csdup.get("payDate").substring(0,6).equals(yyyymm)){
			name="";
			// Defaults hold when the case or its application is missing: name and planCode stay
			// empty, and policyNo and effectiveDate stay "00000000".
			policyNo="00000000";
			effectiveDate="00000000";
			planCode = "";
			key = csdup.get("channelCode")+TextUtility.fillString(csdup.get("referenceNo1"),8,false)+TextUtility.fillString(csdup.get("referenceNo2"),8,false);
			if(ncpay.equal(key)){
				name = ncpay.get("firstName")+" "+ncpay.get("lastName");
				planCode = ncpay.get("planCode");
				rd = getApp(ncpay.get("channelCode"),ncpay.get("appRefNo"),ncpay.get("receiveDate"));
				if(rd != null){
					policyNo=rd.get("policyNo");
					effectiveDate=rd.get("effectiveDate");
				}
			}
			vData.add(new String[]{csdup.get("channelCode"),csdup.get("referenceNo1"),csdup.get("referenceNo2")
					,csdup.get("payCodePay"),csdup.get("amount"),csdup.get("payDate"),name
					,policyNo,effectiveDate,planCode});
			st=csdup.next();
		}
		System.out.println("vData : "+vData.size());
		return vData;
	}
	
	/**
	 * Returns a copy of the first application found by appRefNo on index 2, over the same
	 * three-month window as isUnw, whose channel matches. It returns null when none matches.
	 */
	Record getApp(String channelCode,String appRefNo,String receiveDate) throws Exception{
		String yymm;
		Mrecord dmapp;
		for(int i=-1;i<2;i++){
			yymm = DateInfo.nextMonth(receiveDate,i).substring(2,6);
			if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")){
				dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				dmapp.start(2);
				if(dmapp.equal(appRefNo)){
					if(channelCode.compareTo(dmapp.get("channelCode")) == 0){
						return dmapp.copy();
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Same last-name scan on index 3 as searchApproveExpress, but it returns the full new-case
	 * records of every payment type whose trimmed first name also matches.
	 */
	Vector searchPaymentByName(String[] para) throws Exception{
		System.out.println("searchPaymentByName");
		String firstName = para[0];
		String lastName = para[1];
		ncpay.start(3);
		Vector vData = new Vector();
		boolean st = ncpay.equalGreat(lastName);
		System.out.println("st : "+st);
		while(st && ncpay.get("lastName").trim().equals(lastName)){
			System.out.println("f : "+ncpay.get("firstName")+" l : "+ncpay.get("lastName"));
			if(ncpay.get("firstName").trim().equals(firstName))
				vData.add(ncpay.copy().getBytes());
			st = ncpay.next();
		}
		System.out.println("vData size : "+vData.size());
		return vData;
	}
	
	/**
	 * Finds counter-service pay codes sent for the given channel that remain unpaid at least five
	 * days after sending. It returns two Vectors: the matching new-case records first, then the
	 * counter-service rows.
	 */
	Vector searchCS5Day(String channelCode) throws Exception{
		System.out.println("searchCS5Day "+channelCode);
		dmcs.start(3);
		Vector vData = new Vector();
		Vector vNcpay = new Vector();
		Vector vDmcs = new Vector();
		String key = "";
		// Index 3 leads with payDate, so a zero-filled date followed by the channel positions on
		// the unpaid rows. The exact equal() returns no rows when the first key has no exact
		// match.
		boolean st = dmcs.equal("00000000"+channelCode);
		while(st && dmcs.get("channelCode").equals(channelCode) && 
				M.itis(dmcs.get("payDate"),'0')){
			// unpaid pay codes sent at least 5 days ago
			if(dmcs.get("payStatus").compareTo("C") == 0 && DateInfo.calDay(dmcs.get("sendDate"),sysDate) >= 5){
				vDmcs.add(dmcs.copy().getBytes());
				key = dmcs.get("channelCode")+TextUtility.fillString(dmcs.get("referenceNo1"), 8,false)
						+TextUtility.fillString(dmcs.get("referenceNo2"), 8,false);
				// A new-case record is added only when found, so the two returned lists line up
				// one to one only when every listed pay code's case exists.
				if(ncpay.equal(key)){
					vNcpay.add(ncpay.copy().getBytes());
				}
			}
			st = dmcs.next();
		}
		System.out.println("vNcpay : "+vNcpay.size()+"  vDmcs : "+vDmcs.size());
		vData.add(vNcpay);
		vData.add(vDmcs);
		return vData;
	}
	
	/**
	 * Each element of vData is a complete new-case key string. Every found case gets sendDate set
	 * to sysDate, and keys with no record are ignored.
	 */
	void updateSendFile(Vector vData) throws Exception{
		String key;
		for(int i=0;i<vData.size();i++){
			key = (String) vData.get(i);
			if(ncpay.equal(key)){
				ncpay.set("sendDate",sysDate);
				ncpay.update();
			}
		}
	}
	
	/**
	 * para holds channelCode, searchBy, the date and paymentType, where "0" means all types. The
	 * result is four Vectors in a fixed order: new-case records, recurring rows, counter-service
	 * rows and bank-transfer rows.
	 */
	Vector searchDataCreateFile(String[] para) throws Exception{
		System.out.println("searchDataCreateFile");
		Vector vNcpay = new Vector();
		Vector vBank = new Vector();
		Vector vCounter = new Vector();
		Vector vRecuring = new Vector();
		Vector vReturn = new Vector();
		String channelCode = para[0];
		String searchBy = para[1];
		String date = para[2];
		String paymentType = para[3];//0 ทั้งหมด 1 ตัด5 2 cs  3 bank
		// With allPay, every case is included and the recurring, counter-service and bank files
		// are all searched, whatever the case's paymentType.
		boolean allPay = paymentType.compareTo("0") == 0;
		if(searchBy.compareTo("0") == 0){// search by receiveDate
			ncpay.start(1);
			// Search by receiveDate: index 1 of ncpay is keyed by receiveDate followed by channel.
			// Each case found brings along all its rows in the related files.
			boolean st = ncpay.equalGreat(date+channelCode);
			String key;
			while(st && ncpay.get("channelCode").compareTo(channelCode) == 0
					&& ncpay.get("receiveDate").compareTo(date) == 0){
				key = channelCode+TextUtility.fillString(ncpay.get("referenceNo1"),8,false)
				+TextUtility.fillString(ncpay.get("referenceNo2"),8,false);
				if(ncpay.get("paymentType").compareTo(paymentType) == 0 || allPay){
					vNcpay.add(ncpay.copy().getBytes());
					if(ncpay.get("paymentType").compareTo("1") == 0 || allPay){
						boolean b = recuring.equalGreat(key);
						while(b && recuring.get("channelCode").equals(channelCode)
								&& ncpay.get("referenceNo1").trim().equals(recuring.get("referenceNo1").trim())
								&& ncpay.get("referenceNo2").trim().equals(recuring.get("referenceNo2").trim())){
							vRecuring.add(recuring.copy().getBytes());
							b = recuring.next();
						}
					}
					if(ncpay.get("paymentType").compareTo("2") == 0 || allPay){
						boolean b = dmcs.equalGreat(key);
						while(b && dmcs.get("channelCode").equals(ncpay.get("channelCode")) 
								&& dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1"))
								&& dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
							vCounter.add(dmcs.copy().getBytes());
							b = dmcs.next();
						}
					}
					if(ncpay.get("paymentType").compareTo("3") == 0 || allPay){
						boolean b = banktrans.equalGreat(key);
						while(b && banktrans.get("channelCode").equals(ncpay.get("channelCode"))
								&& banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1"))
								&& banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
							vBank.add(banktrans.copy().getBytes());
							b = banktrans.next();
						}
					}
				}
				
				st = ncpay.next();
			}
			
		}else{// search by payDate
			// Search by payDate: each payment file is scanned for rows of that channel and date,
			// and the owning new-case record is added for each row. A case with several rows on
			// the same day therefore appears several times in vNcpay.
			if(paymentType.compareTo("1") == 0 || allPay){
				recuring.start(1);
				String key;
				boolean b = recuring.equalGreat(channelCode+date);
				while(b && recuring.get("channelCode").equals(channelCode) && 
						recuring.get("payDate").compareTo(date) == 0){
					vRecuring.add(recuring.copy().getBytes());
					key = channelCode+TextUtility.fillString(recuring.get("referenceNo1"), 8, false)
							+TextUtility.fillString(recuring.get("referenceNo2"), 8, false);
					if(ncpay.equal(key)){
						vNcpay.add(ncpay.copy().getBytes());
					}
					b = recuring.next();
				}
			}
			if(paymentType.compareTo("2") == 0 || allPay){
				dmcs.start(3);
				// Index 3 of dmcs is keyed by payDate then channel, while the recurring and bank
				// files use index 1 with the channel first. This is why the key order differs
				// between the branches.
				boolean b = dmcs.equalGreat(date+channelCode);
				System.out.println("equ : "+b);
				while(b && dmcs.get("channelCode").equals(channelCode) && 
						date.compareTo(dmcs.get("payDate")) == 0){
					vCounter.add(dmcs.copy().getBytes());
					String key = channelCode+TextUtility.fillString(dmcs.get("referenceNo1"), 8, false)
							+TextUtility.fillString(dmcs.get("referenceNo2"), 8, false);
					if(ncpay.equal(key)){
						vNcpay.add(ncpay.copy().getBytes());
					}
					b = dmcs.next();
				}
			}
			if(paymentType.compareTo("3") == 0 || allPay){
				banktrans.start(1);
				boolean b = banktrans.equalGreat(channelCode+date);
				while(b && banktrans.get("channelCode").equals(channelCode) && 
						banktrans.get("payDate").compareTo(date) == 0){
					vBank.add(banktrans.copy().getBytes());
					String key = channelCode+TextUtility.fillString(banktrans.get("referenceNo1"), 8, false)
							+TextUtility.fillString(banktrans.get("referenceNo2"), 8, false);
					if(ncpay.equal(key)){
						vNcpay.add(ncpay.copy().getBytes());
					}
					b = banktrans.next();
				}
			}
		}
		System.out.println("vNcpay : "+vNcpay.size()+" vRecuring : "+vRecuring.size()
				+" vCounter : "+vCounter.size()+" vBank : "+vBank.size());
		vReturn.add(vNcpay);
		vReturn.add(vRecuring);
		vReturn.add(vCounter);
		vReturn.add(vBank);
		return vReturn;
	}
	
	/**
	 * Looks up the SMS record by the pay code from its sixth character on, on index 3. It returns
	 * A when no record is found, B when the found smsId passes M.itis(...,'0'), and C otherwise. A
	 * payCode shorter than five characters throws StringIndexOutOfBoundsException.
	 */
	String checkSMSStatus(String payCode) throws Exception{
		System.out.println("checkSMSStatus payCode : "+payCode);
		Mrecord shortmsg = CFile.opens("shortmsg@cusms");
		shortmsg.start(3);
		String send = "A";
		if(shortmsg.equal(payCode.substring(5))){
			send = M.itis(shortmsg.get("smsId"),'0') ? "B":"C";
		}
		return send;
	}
	
	/**
	 * obj[0] holds counter-service rows as byte arrays, and obj[1] holds error payments as
	 * String[] of payDate, amount and payCode. The result is num, the count of rows updated to B
	 * or E; amountApprove, their received total; and vErr, one marker per rejected row.
	 */
	Object[] saveCounterService(Object[] obj,String userID) throws Exception{
		System.out.println("saveCounterservice");
		Vector vData = (Vector) obj[0];
		System.out.println("vData size : "+vData.size());
		Vector vPayErr = (Vector) obj[1];
		System.out.println("vPayErr : "+vPayErr.size());
		String[] detail;
		Vector vErr = new Vector();
		String num = "0";
		String amountApprove = "0";//amountReceive ตอนที่ update
		Record rDmcs ;
		// Each error payment is inserted into the error ledger with its balance equal to the full
		// amount, ready to be reduced by updateAllApprove with status A.
		for(int i=0;i<vPayErr.size();i++){
			detail = (String[]) vPayErr.get(i);
			//insert payErr
			cserr.set("payCode",detail[2]);
			cserr.set("amount",detail[1]);
			cserr.set("balance",detail[1]);
			cserr.set("payDate",detail[0]);
			cserr.set("balance",detail[1]);
			cserr.set("userID",userID);
			cserr.insert();
		}
		for(int i=0;i<vData.size();i++){
			rDmcs = new Rdmcounterservice();
			rDmcs.putBytes((byte[])vData.get(i));
			System.out.println("payCode : "+rDmcs.get("payCodeSend")+"  "+rDmcs.get("payStatus"));
			// Rows at status G are ignored. Rows at status H are copied into the duplicate-payment
			// ledger without touching the pay-code rows.
			if(rDmcs.get("payStatus").compareTo("G") == 0){// status G is skipped
			}else if(rDmcs.get("payStatus").compareTo("H") == 0){// pay dup
				System.out.println("paydup");
				csdup.set("channelCode",rDmcs.get("channelCode"));
				csdup.set("referenceNo1",rDmcs.get("referenceNo1"));
				csdup.set("referenceNo2",rDmcs.get("referenceNo2"));
				csdup.set("payCodePay",rDmcs.get("payCodePay"));
				csdup.set("amount",rDmcs.get("amountReceive"));
				csdup.set("payDate",rDmcs.get("payDate"));
				csdup.set("userID",rDmcs.get("userID"));
				csdup.insert();
			}else{
				// The index is reselected on every iteration because updateAllStatusCS leaves dmcs
				// on index 0.
				dmcs.start(1);
				// A zero-filled payCodeSend goes to the insert branch even when a row with that
				// code exists.
				if(dmcs.equal(rDmcs.get("payCodeSend")) && !M.itis(rDmcs.get("payCodeSend"),'0')){
					System.out.println("eq");
					// A row already carrying the same payDate and amountReceive is treated as a
					// repeat. It adds a "D" marker to vErr and is not written.
					if(dmcs.get("payDate").compareTo(rDmcs.get("payDate")) == 0&&
							dmcs.get("amountReceive").compareTo(rDmcs.get("amountReceive")) == 0){//pay dup
						vErr.add(new String[]{"D"});
					}else{
						dmcs.set("payCodePay",rDmcs.get("payCodePay"));
						dmcs.set("payDate",rDmcs.get("payDate"));
						dmcs.set("amountReceive",rDmcs.get("amountReceive"));
						dmcs.set("payStatus",rDmcs.get("payStatus"));
						dmcs.set("receiveDate",rDmcs.get("receiveDate"));
						dmcs.set("userID",rDmcs.get("userID"));
						// Only a successful update counts toward num and amountApprove, and only
						// for status B or E. A failed update adds an "E" marker instead of
						// throwing.
						if(dmcs.update()){// update complete
							if(dmcs.get("payStatus").compareTo("B") == 0 ||
									dmcs.get("payStatus").compareTo("E") == 0){
								num=M.addnum(num,"1");
								amountApprove = M.addnum(amountApprove,rDmcs.get("amountReceive"));
							}
							// update record อื่นๆ
							updateAllStatusCS(rDmcs.get("payStatus"),dmcs.get("channelCode"),dmcs.get("referenceNo1"),dmcs.get("referenceNo2"));
						}else vErr.add(new String[]{"E"});
					}
				}else{
					System.out.println("new");
					dmcs.set("channelCode",rDmcs.get("channelCode"));
					dmcs.set("referenceNo1",rDmcs.get("referenceNo1"));
					dmcs.set("referenceNo2",rDmcs.get("referenceNo2"));
					dmcs.set("payCodeSend",rDmcs.get("payCodeSend"));
					dmcs.set("payCodePay",rDmcs.get("payCodePay"));
					dmcs.set("totalPremium",rDmcs.get("totalPremium"));
					dmcs.set("amountSend",rDmcs.get("amountSend"));
					dmcs.set("amountReceive",rDmcs.get("amountReceive"));
					dmcs.set("payDate",rDmcs.get("payDate"));
					dmcs.set("payStatus",rDmcs.get("payStatus"));
					dmcs.set("sendDate",rDmcs.get("sendDate"));
					dmcs.set("receiveDate",rDmcs.get("receiveDate"));
					dmcs.set("mobilePhone",rDmcs.get("mobilePhone"));
					dmcs.set("comment",rDmcs.get("comment"));
					dmcs.set("userID",userID);
					
					// A failed insert aborts the operation with the cursor's last error, after the
					// earlier rows of this call have already been written.
					if(!dmcs.insert()){
						throw new Exception("Error : "+dmcs.lastError());
					}
				}
			}
		}
		
		return new Object[]{num,amountApprove,vErr};
	}
	/**
	 * Writes status onto every counter-service row of one case, found on index 0 by channel and
	 * both references filled to 8. It leaves dmcs on index 0 for the caller.
	 */
	void updateAllStatusCS(String status,String channelCode,String ref1,String ref2) throws Exception{
		dmcs.start(0);
		boolean st = dmcs.equalGreat(channelCode+TextUtility.fillString(ref1,8,false)+TextUtility.fillString(ref2,8,false));
		while(st && dmcs.get("channelCode").equals(channelCode) && 
				ref1.trim().equals(dmcs.get("referenceNo1").trim()) &&
				ref2.trim().equals(dmcs.get("referenceNo2").trim())){
			dmcs.set("payStatus",status);
			dmcs.update();
			st = dmcs.next();
		}
	}
	
	/**
	 * Returns the row whose payCodeSend matches, followed by every row of the same case in index 0
	 * order. The first row therefore appears twice in the list, once at the front and once among
	 * the case rows. The list is empty when the code is unknown.
	 */
	Vector getDetailPayCode(String payCodeSend) throws Exception{
		System.out.println("getDetailPayCode : "+payCodeSend);
		Vector vData = new Vector();
		dmcs.start(1);
		if(dmcs.equal(payCodeSend)){
			vData.add(dmcs.copy().getBytes());
			String channelCode = dmcs.get("channelCode");
			String ref1 = dmcs.get("referenceNo1");
			ref1 = TextUtility.fillString(ref1,8,false);
			String ref2 = dmcs.get("referenceNo2");
			dmcs.start(0);
			boolean st = dmcs.equalGreat(channelCode+ref1+ref2);
			while(st && channelCode.equals(dmcs.get("channelCode")) &&
					dmcs.get("referenceNo1").trim().compareTo(ref1.trim()) == 0 &&
					dmcs.get("referenceNo2").trim().compareTo(ref2.trim()) == 0){
				System.out.println("AAA");
				vData.add(dmcs.copy().getBytes());
				st = dmcs.next();
			}
		}
		System.out.println("vData size : "+vData.size());
		return vData;
	}
	
	/**
	 * para[0] holds the new-case records that need pay codes, and para[1] holds new-case records
	 * whose amountTL, status and statusDetail are written back first. The result lists, as byte
	 * arrays, every counter-service row this call updated or inserted.
	 */
	Vector sendPayCode(Object[] para,String userID) throws Exception{
		Vector vReturn = new Vector();
		System.out.println("sendPayCode");
		Vector vSend  = (Vector) para[0];
		Vector vData  = (Vector) para[1];
		System.out.println("vSend : "+vSend.size()+" vData : "+vData.size());
		String channelCode,ref1,ref2,key;
		Rdmnewcasepayment rd;
		boolean st;
		for(int i=0;i<vData.size();i++){
			rd = new Rdmnewcasepayment();
			rd.putBytes((byte[])vData.get(i));
			channelCode = rd.get("channelCode");
			ref1 = TextUtility.fillString(rd.get("referenceNo1"),8,false);
			ref2 = TextUtility.fillString(rd.get("referenceNo2"),8,false);
			key = channelCode+ref1+ref2;
			System.out.println("update ncpay : "+key);
			if(ncpay.equal(key)){
				ncpay.set("amountTL",rd.get("amountTL"));
				ncpay.set("status",rd.get("status"));
				ncpay.set("statusDetail",rd.get("statusDetail"));
				ncpay.update();
			}
		}
		
		
		for(int i=0;i<vSend.size();i++){
			System.out.println("save payCode");
			rd = new Rdmnewcasepayment();
			rd.putBytes((byte[])vSend.get(i));
			System.out.println(rd.get("channelCode")+" "+rd.get("referenceNo1")+" "+rd.get("referenceNo2"));
			String payCode = "";
			
			Vector vPay = new Vector();
			Vector vNot = new Vector();
			String payStatus = "";
			String oldPremium = "0";
			
			st = dmcs.equalGreat(rd.get("channelCode")+
					TextUtility.fillString(rd.get("referenceNo1"),8,false)+
					TextUtility.fillString(rd.get("referenceNo2"),8,false));
			// All existing rows of the case are read once to collect three things: oldPremium, the
			// total already received; payStatus, the status of the last row; and vNot, the rows
			// with neither a receiveDate nor a payDate.
			while(st && dmcs.get("channelCode").equals(rd.get("channelCode")) &&
					dmcs.get("referenceNo1").equals(rd.get("referenceNo1")) &&
					dmcs.get("referenceNo2").equals(rd.get("referenceNo2"))){
			
				oldPremium = M.setlen(M.addnum(oldPremium,dmcs.get("amountReceive")),9);
				payStatus = dmcs.get("payStatus");
				vPay.add(dmcs.copy());
				if(M.itis(dmcs.get("receiveDate"),'0') && M.itis(dmcs.get("payDate"),'0')){
					vNot.add(dmcs.copy());
				}
				st = dmcs.next();
			}
			
			System.out.println("all sendPay = "+vPay.size()+" not pay : "+vNot.size());
			System.out.println("old pay = "+oldPremium+" totalPremium : "+rd.get("amountTL"));
			// The amount still to collect is amountTL minus oldPremium, fitted to 9 characters.
			// When nothing is outstanding, the split loop does not run and no pay code is issued.
			String premium = M.setlen(M.subnum(rd.get("amountTL"),oldPremium),9);
			System.out.println("newAmount : "+premium);
			
			String amountSend = "0";
			int count = 0;
			// split the outstanding premium into pay codes of at most 30000 each
			while(M.cmps(premium,"0") > 0){
				payCode = "";
				System.out.println("premium : "+premium);
				// Only amounts above 30000 are split, so exactly 30000 becomes a single chunk. For
				// example, 70000 outstanding is issued as 30000, then 30000, then 10000.
				if(M.cmps(premium,"30000") > 0){
					amountSend = "000030000";
					premium = M.setlen(M.subnum(premium,amountSend),9);
				}else {
					amountSend = premium;
					premium = M.setlen(M.subnum(premium,amountSend),9);
				}
				
				// reuse pay codes that were sent but never paid
				if(vNot.size() > 0 && count < vNot.size()){
					// count walks through vNot, so each unpaid code sent earlier is reused for at
					// most one chunk before new codes are generated.
					payCode = ((Record)vNot.get(count)).get("payCodeSend");
					count++;
					if(dmcs.equal(rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2")
							+payCode)){
						dmcs.set("payCodePay","0000000000000000");
						dmcs.set("totalPremium",rd.get("amountTL"));
						dmcs.set("amountSend",amountSend);
						dmcs.set("amountReceive","000000000");
						dmcs.set("payDate","00000000");
						// A case that had no rows at all starts at status C. Otherwise the chunk
						// inherits the status of the last existing row.
						dmcs.set("payStatus",vPay.size() == 0 ? "C" : payStatus);
						dmcs.set("sendDate",sysDate);
						dmcs.set("receiveDate","00000000");
						dmcs.set("mobilePhone",rd.get("mobilePhone"));
						dmcs.set("comment","");
						dmcs.set("userID",userID);
						if(dmcs.update()){
							vReturn.add(dmcs.copy().getBytes());
						}
						
						// continue skips the insert below, so a chunk that reused an old code is
						// not issued a second time under a new code.
						continue;
					}
				}
				// count also rises for new codes. Once it reaches vNot.size(), every further chunk
				// goes straight to getPayCode.
				count++;
				payCode = getPayCode(sysDate,rd.get("channelCode"));
				dmcs.set("channelCode",rd.get("channelCode"));
				dmcs.set("referenceNo1",rd.get("referenceNo1"));
				dmcs.set("referenceNo2",rd.get("referenceNo2"));
				dmcs.set("payCodeSend",payCode);
				dmcs.set("payCodePay","0000000000000000");
				dmcs.set("totalPremium",rd.get("amountTL"));
				dmcs.set("amountSend",amountSend);
				dmcs.set("amountReceive","000000000");
				dmcs.set("payDate","00000000");
				dmcs.set("payStatus",vPay.size() == 0 ? "C" : payStatus);
				dmcs.set("sendDate",sysDate);
				dmcs.set("receiveDate","00000000");
				dmcs.set("mobilePhone",rd.get("mobilePhone"));
				dmcs.set("comment","");
				dmcs.set("userID",userID);
				if(dmcs.insert()){
					vReturn.add(dmcs.copy().getBytes());
				}
			}
		}
		return vReturn;
	}
	
	
	
	/**
	 * para[0] holds the new-case record, para[1] the pay date, para[2] the amount and para[3] the
	 * status. para[4] holds details: for credit cases the bank code, fee, VAT and approval code;
	 * for bank cases the element at position 2 is part of the duplicate key. The new-case record
	 * is updated first, so an exception raised later leaves that update in place.
	 */
	void approvePayment(Object[] para,String userID) throws Exception{
		System.out.println("approveRecuring");
		Rdmnewcasepayment rd = new Rdmnewcasepayment();
		rd.putBytes((byte[])para[0]);
		
		String channelCode = rd.get("channelCode");
		String ref1 = TextUtility.fillString(rd.get("referenceNo1"),8,false);
		String ref2 = TextUtility.fillString(rd.get("referenceNo2"),8,false);
		String key = channelCode+ref1+ref2;
		
		System.out.println("key : "+key);
		
		String payDate = (String)para[1];
		String payAmount = (String)para[2];
		String payStatus = (String)para[3];
		String[] detail = (String[])para[4];
		boolean b;
		if(ncpay.equal(key)){
			ncpay.set("amountTL",rd.get("amountTL"));
			ncpay.set("status",rd.get("status"));
			ncpay.set("statusDetail",rd.get("statusDetail"));
			if(!ncpay.update())
				throw new Exception(M.stou("update ข้อมูลในแฟ้ม dmnewcasepayment@cunderwrite ไม่สำเร็จ Err : ")+ncpay.lastError());
			if(ncpay.get("paymentType").compareTo("1") == 0){
				// A recurring row keyed by the case plus the approval code means the approval is a
				// repeat. The call then throws with the earlier pay date, formatted by
				// DateInfo.formatDate.
				b = recuring.equal(key+detail[3]);
				if(b) throw new Exception(M.stou("อนุมัติรายนี้แล้ว วันที่ "
						+DateInfo.formatDate(1,recuring.get("payDate"))));
				// When the case status is C, every earlier recurring row of the case is set to F
				// before the approved row is inserted.
				if(ncpay.get("status").compareTo("C") == 0){
					b = recuring.equalGreat(key);
					System.out.println("approve D "+b);
					while(b && recuring.get("channelCode").equals(ncpay.get("channelCode"))
							&& recuring.get("referenceNo1").equals(ncpay.get("referenceNo1"))
							&& recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
						System.out.println("status F");
						recuring.set("payStatus","F");
						recuring.update();
						
						b=recuring.next();
					}
				}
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
				recuring.set("payDate",payDate);// วันที่อนุมัติ
				recuring.set("payStatus",payStatus);
				recuring.set("sendDate",sysDate);// วันที่สร้างไฟล์
				recuring.set("receiveDate",sysDate);// วันที่อนุมัติ
				recuring.set("userID",userID);
				if(!recuring.insert())
					throw new Exception(M.stou("insert ข้อมูลในแฟ้ม dmrecuringnewcase@cunderwrite ไม่สำเร็จ Err : ")+recuring.lastError());
			}else if(ncpay.get("paymentType").compareTo("3") == 0){
				// For bank cases the duplicate check appends detail[2] to the case key. Cases of
				// any other paymentType only get the new-case update above.
				b = banktrans.equal(key+detail[2]);
				if(b) throw new Exception(M.stou("อนุมัติรายนี้แล้ว"));
				if(ncpay.get("status").compareTo("C") == 0){
					b = banktrans.equalGreat(key);
					while(b && banktrans.get("channelCode").equals(ncpay.get("channelCode"))
							&& banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1"))
							&& banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
						banktrans.set("totalPremium",rd.get("amountTL"));
						banktrans.set("payStatus",payStatus);
						banktrans.update();
						b=banktrans.next();
					}
				}
				// Every bank row of the case ends up with the new totalPremium and payStatus.
				b = banktrans.equalGreat(key);
				while(b && banktrans.get("channelCode").equals(ncpay.get("channelCode"))
						&& banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1"))
						&& banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
					banktrans.set("totalPremium",rd.get("amountTL"));
					banktrans.set("payStatus",payStatus);
					banktrans.update();
					b=banktrans.next();
				}
			}
		}else{
			throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmnewcasepayment@cunderwrite key = "+key));
		}
	}
	
	/**
	 * data holds channelCode and the two references. The method returns bookNo, detail1 and
	 * detail2 of the first allowance row of the case with status Y, in key order, or null when
	 * there is none.
	 */
	String[] searchAllowNewCase(String[] data) throws Exception{
		Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
		String channelCode,ref1,ref2;
		channelCode = data[0];
		ref1 = TextUtility.fillString(data[1],8,false);
		ref2 = TextUtility.fillString(data[2],8,false);
		boolean st = dmallow.equalGreat(channelCode+ref1+ref2);
		while(st && dmallow.get("channelCode").equals(channelCode) && 
				dmallow.get("referenceNo1").equals(ref1) && dmallow.get("referenceNo2").equals(ref2)){
			if(dmallow.get("status").compareTo("Y") == 0){
				return new String[]{dmallow.get("bookNo"),dmallow.get("detail1"),dmallow.get("detail2")};
			}
			st = dmallow.next();
		}
		return null;
	}
	
	/**
	 * param holds channel, ref1, ref2, detail3, detail4, approveDate, amountTL, statusDetail and
	 * bookNo, in that order. The channel is filled to 3 and both references to 8, and the same key
	 * with bookNo appended is used for both the new-case and allowance lookups.
	 */
	void updateDMAllow(String[] param,String userID) throws Exception{
		System.out.println("updateDMAllow");
		String channelCode = TextUtility.fillString(param[0],3,false);
		String ref1 = TextUtility.fillString(param[1],8,false);
		String ref2 = TextUtility.fillString(param[2],8,false);
		String key = channelCode+ref1+ref2+param[8];
		System.out.println("key : "+key);
		String detail3 = param[3];
		String detail4 = param[4];
		String approveDate = param[5];
		String amountTL = param[6];
		String statusDetail = param[7];
		Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
		if(ncpay.equal(key)){
			if(dmallow.equal(key)){
				dmallow.set("receiveDate",sysDate);
				dmallow.set("approveDate",approveDate);
				dmallow.set("detail3",detail3);
				dmallow.set("detail4",detail4);
				dmallow.set("userID",userID);
				
				// The new-case record is moved to status A, with the given statusDetail and
				// amountTL, only after the allowance update succeeds. A failed allowance update
				// leaves both records as they were, without an exception.
				if(dmallow.update()){
					ncpay.set("status","A");
					ncpay.set("statusDetail",statusDetail);
					ncpay.set("amountTL",amountTL);
					ncpay.update();
				}
			}else{
				throw new Exception(M.stou("ไม่พบข้อมูลการอนุโลม"));
			}
		}else{
			throw new Exception(M.stou("ไม่พบข้อมูล ในแฟ้ม ")+" dmnewcasepayment@cunderwrite");
		}
	}
	
	/**
	 * param holds channel, ref1, ref2, bookNo, detail1 and detail2. A book number already on file
	 * for the case is rejected with an exception. Otherwise the new allowance becomes the case's
	 * only row with status Y.
	 */
	void insertDMAllow(String[] param,String userID) throws Exception{
		System.out.println("insertDMAllow");
		String channelCode = TextUtility.fillString(param[0],3,false);
		String ref1 = TextUtility.fillString(param[1],8,false);
		String ref2 = TextUtility.fillString(param[2],8,false);
		String bookNo = param[3];
		String detail1 = param[4];
		String detail2 = param[5];
		
		
		Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
		String key = channelCode+ref1+ref2+bookNo;
		System.out.println("key : "+key);
		if(ncpay.equal(key)){
			if(dmallow.equal(key)){
				throw new Exception(M.stou("ระบุเลขที่หนังสือซ้ำ"));
			}
			// deactivate earlier allowances of this case
			boolean st = dmallow.equalGreat(channelCode+ref1+ref2);
			while(st && dmallow.get("channelCode").equals(channelCode) && 
					dmallow.get("referenceNo1").equals(ref1) && dmallow.get("referenceNo2").equals(ref2)){
				// Every earlier allowance of the case is set to N, so searchAllowNewCase then
				// finds only the row inserted below.
				dmallow.set("status","N");
				dmallow.update();
				st = dmallow.next();
			}
			dmallow.set("referenceNo1",ref1);
			dmallow.set("referenceNo2",ref2);
			dmallow.set("channelCode",channelCode);
			dmallow.set("policyNo","00000000");
			dmallow.set("bookNo",bookNo);
			dmallow.set("sendDate",sysDate);
			dmallow.set("receiveDate","00000000");
			dmallow.set("approveDate","00000000");
			dmallow.set("detail1",detail1);
			dmallow.set("detail2",detail2);
			dmallow.set("detail3","");
			dmallow.set("detail4","");
			dmallow.set("userID",userID);
			dmallow.set("status","Y");
			dmallow.insert();
		}else{
			throw new Exception(M.stou("ไม่พบข้อมูล ในแฟ้ม ")+" dmnewcasepayment@cunderwrite");
		}
	}
	
	/**
	 * para[0] holds new-case records to write back, para[1] the bank code, and para[2] the records
	 * sent for credit charging. A missing new-case record throws "not eq ncpay" after the earlier
	 * records of the list have already been updated.
	 */
	void saveRecuringOutput(Object[] para,String userID) throws Exception{
		System.out.println("saveRecuring");
		Vector vData = (Vector)para[0];
		String bankCode = (String)para[1];
		Vector vSend = (Vector)para[2];
		System.out.println("vData size : "+vData.size()+"  "+bankCode);
		System.out.println("vSend : "+vSend.size());
		Rdmnewcasepayment rd ;
		String key;
		for(int i=0;i<vData.size();i++){
			rd = new Rdmnewcasepayment();
			rd.putBytes((byte[])vData.get(i));
			key = rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2");
			if(ncpay.equal(key)){
				ncpay.set("amountTL",rd.get("amountTL"));
				ncpay.set("status",rd.get("status"));
				ncpay.set("statusDetail",rd.get("statusDetail"));
				ncpay.update();
			}else{
				throw new Exception("not eq ncpay");
			}
		}
		for(int i=0;i<vSend.size();i++){
			rd = new Rdmnewcasepayment();
			rd.putBytes((byte[])vSend.get(i));
			key = rd.get("channelCode")+rd.get("referenceNo1")+rd.get("referenceNo2");
			// An existing recurring row for the case may only be re-sent while it is still at
			// status C; any other status throws. A re-sent row is reset to status C with zero
			// approval, fee and VAT and a new sendDate, and it keeps its original userID.
			if(recuring.equal(key)){
				if(recuring.get("payStatus").compareTo("C") != 0)
					throw new Exception(M.stou("พบข้อมูลการตัดเงินนี้แล้ว key : ")+key+M.stou("  สถานะ ")+recuring.get("status")
							+M.stou(" วันที่ชำระ : ")+DateInfo.formatDate(1,recuring.get("payDate")));
				recuring.set("creditNo",rd.get("creditNo"));
				recuring.set("amount",rd.get("amountTL"));
				recuring.set("approveCode","000000");
				recuring.set("expiryDate",rd.get("expiryDate"));
				recuring.set("holderFirstName",rd.get("holderFirstName"));
				recuring.set("holderLastName",rd.get("holderLastName"));
				recuring.set("feeAmount","0.00");
				recuring.set("vatAmount","0.00");
				recuring.set("bankCode",bankCode);
				recuring.set("payDate","00000000");// วันที่อนุมัติ
				recuring.set("payStatus","C");
				recuring.set("sendDate",sysDate);// วันที่สร้างไฟล์
				recuring.set("receiveDate","00000000");// วันที่อนุมัติ
				recuring.update();
			}else {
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
				recuring.set("payDate","00000000");// วันที่อนุมัติ
				recuring.set("payStatus","C");
				recuring.set("sendDate",sysDate);// วันที่สร้างไฟล์
				recuring.set("receiveDate","00000000");// วันที่อนุมัติ
				recuring.set("userID",userID);
				recuring.insert();
			}
		}
	}
	
	/**
	 * param holds channelCode, receiveDate and paymentType. The method returns the new-case
	 * records received that day on that channel, of that type, that still await payment. Cases of
	 * other types are never returned, and counter-service cases of the type are all returned.
	 */
	Vector searchPayment(String[] param) throws Exception{
		Vector vReturn = new Vector();
		String channelCode = param[0];
		String receiveDate = param[1];
		String paymentType = param[2];
		System.out.println("searchPayment "+channelCode+" "+receiveDate+" "+paymentType);
		String key;
		ncpay.start(1);
		boolean st = ncpay.equalGreat(receiveDate+channelCode);
		while(st && ncpay.get("receiveDate").compareTo(receiveDate) == 0 
				&& ncpay.get("channelCode").compareTo(channelCode) == 0){
			key = ncpay.get("channelCode")+TextUtility.fillString(ncpay.get("referenceNo1") ,8 ,false)
			+TextUtility.fillString(ncpay.get("referenceNo2") ,8 ,false);
			System.out.println("key : "+key);
			if(paymentType.compareTo(ncpay.get("paymentType")) == 0){
				if(paymentType.compareTo("1") == 0){// เครดิต
					boolean pay,b;
					pay = true;
					b = recuring.equalGreat(key);
					String oldPay;
					oldPay = "000000000";
					System.out.println("eqg recuring : "+b);
					while(b && recuring.get("channelCode").equals(ncpay.get("channelCode")) &&
							recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) &&
							recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
						System.out.println("status : "+ncpay.get("status"));
						// For a case at status C, a credit case drops out only when a recurring
						// row is B with an amount at least amountTL. For example, amountTL 1000
						// with a B row of 1000 drops out; a B row of 800 does not.
						if(ncpay.get("status").compareTo("C") == 0){// ส่งไฟล์
							System.out.println("status D");
							if(recuring.get("payStatus").compareTo("B") == 0){// ชำระเรียบร้อย
								System.out.println("status B "+M.cmps(ncpay.get("amountTL"),recuring.get("amount")));
								if(M.cmps(ncpay.get("amountTL"),recuring.get("amount")) <=0){
									pay = false;
									break;
								}
							}
						}else{// ยังไม่ได้ส่งไฟล์
							// For other statuses the case drops out on any B or E row, or on a row
							// that was sent (sendDate set) but not yet received (receiveDate
							// zero).
							if(recuring.get("payStatus").compareTo("B") == 0 
									|| recuring.get("payStatus").compareTo("E") == 0){// ชำระเรียบร้อย
								pay = false;
								break;
							}
							if(!M.itis(recuring.get("sendDate"),'0') && M.itis(recuring.get("receiveDate"),'0')){// ส่งไฟล์
								pay = false;
								break;
							}
							
						}
						b = recuring.next();
					}
					System.out.println("pay : "+(pay ? "Y" : "N"));
					// The cursor is advanced before continue, because the next() at the bottom of
					// the loop is skipped.
					if(!pay){
						st = ncpay.next();
						continue;
					}
				}else if(paymentType.compareTo("3") == 0){
					// A bank case drops out when its first bank row has status B or E; later rows
					// of the case are not examined.
					boolean b = banktrans.equalGreat(key);
					if(b && banktrans.get("channelCode").equals(ncpay.get("channelCode"))
							&& banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1"))
							&& banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))
							&& (banktrans.get("payStatus").compareTo("B") == 0
							|| banktrans.get("payStatus").compareTo("E") == 0)){
						st = ncpay.next();
						continue;
					}
				}
				vReturn.add(ncpay.copy().getBytes());
			}
			st = ncpay.next();
		}
		return vReturn;
	
	}
	
	/**
	 * key must be the full case key with both references filled to 8. The result starts with the
	 * new-case record, followed by its rows from the payment file that matches its paymentType,
	 * and is empty when the case is missing.
	 */
	Vector getRecord(String key) throws Exception{
		System.out.println("getRecord : "+key);
		Vector vData = new Vector();
		boolean st;
		
		if(ncpay.equal(key)){
			vData.add(ncpay.copy().getBytes());
			if(ncpay.get("paymentType").compareTo("1") == 0){
				st = recuring.equalGreat(key);
				while(st && recuring.get("channelCode").equals(ncpay.get("channelCode"))
						&& recuring.get("referenceNo1").equals(ncpay.get("referenceNo1"))
						&& recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
					vData.add(recuring.copy().getBytes());
					st = recuring.next();
				}
			}else if(ncpay.get("paymentType").compareTo("2") == 0){
				st = dmcs.equalGreat(key);
				while(st && dmcs.get("channelCode").equals(ncpay.get("channelCode"))
						&& dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1"))
						&& dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
					vData.add(dmcs.copy().getBytes());
					st = dmcs.next();
				}
			}else if(ncpay.get("paymentType").compareTo("3") == 0){
				st = banktrans.equalGreat(key);
				while(st && banktrans.get("channelCode").equals(ncpay.get("channelCode"))
						&& banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1"))
						&& banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
					System.out.println("add ");
					vData.add(banktrans.copy().getBytes());
					st = banktrans.next();
				}
			}
		}
		System.out.println("vData : "+vData.size());
		return vData;
	}

	/**
	 * Loads the temporary file tempName, laid out by tfield and tlen, into the new-case file and
	 * its payment files. The first pass collects counter-service payments; the second pass updates
	 * or inserts one record per case and then checks and settles its counter-service payments
	 * against the daily ledger. Returns the errors as String[] of the raw case key and a message.
	 */
	public Vector insertPayment(String tempName,String userID) throws Exception{
		Mrecord cscheck = CFile.opens("dmcounterservice@cunderwrite");
		CFile.opens("dmnewcasepayment@cunderwrite");
		cscheck.start(2);
		Vector vErr = new Vector();
		System.out.println("insertPayment");
		Layout layout = new Layout();
		for (int i=0;i<tfield.length;i++)
			layout.field(tfield[i],'T',tlen[i]);
		Mrecord temp = Masic.opent(tempName,layout);
		System.out.println("open temp "+temp.fileSize());
		
		Rdmnewcasepayment rd = new Rdmnewcasepayment();
		rd.fieldName();
		
		String[] csfield = {"ref","payCode","payDate","amountPay","totalAmount"};
		// The ref width of 19 is the 3-wide channel plus two 8-wide references. The payCode width
		// of 17 matches the pay codes that getPayCode builds.
		int[] cslen = {19,17,8,9,9};
		TempFile cspay = new TempFile(csfield, cslen);
		cspay.setNoOfKey(1);
		cspay.setKey(0,new String[]{"ref"});
		
		// collect the counter service payments of the input file
		boolean st = temp.first();
		while(st){
			// Every counter-service row of the input goes into cspay, including rows the second
			// pass skips, keyed by the raw concatenation of channel and references.
			if(temp.get("paymentType").compareTo("2") == 0){
				cspay.newRecord();
				cspay.set("ref",temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"));
				cspay.set("payCode",temp.get("referenceNo"));
				cspay.set("payDate",temp.get("payDate"));
				cspay.set("amountPay",temp.get("amount"));
				cspay.set("totalAmount",temp.get("totalAmount"));
				cspay.add();
			}
			st = temp.next();
		}
		System.out.println("cspay size : "+cspay.fileSize());
		
		boolean b;
		st = temp.first();
		Vector vCheck = new Vector();
		while(st){
			// Rows with status 9, or with a 9 anywhere in statusDetail, are skipped entirely.
			if(temp.get("status").compareTo("9") == 0 ||temp.get("statusDetail").indexOf("9") >= 0){
				st = temp.next();
				continue;
			}
			String key = temp.get("channelCode")+TextUtility.fillString(temp.get("referenceNo1"),8,false)
									+TextUtility.fillString(temp.get("referenceNo2"),8,false);
			// Only the first row of each case drives the update. vCheck is a Vector, so this check
			// scans every key seen so far.
			if(vCheck.contains(key)){
				st = temp.next();
				continue;
			}
			vCheck.add(key);
			System.out.println("key : "+key);
			
			if(ncpay.equal(key)){
				System.out.println("eq ncpay");
				System.out.println("update ncpay");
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
				if(!ncpay.update()){
					vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not update dmnewcasepayment")});
				}
				// The premium due is recomputed through getPremiumTL rather than taken from the
				// input amountTL. oldPay is what the payment files already hold for the case, and
				// payStatus compares the two through getPayStatus.
				String amountTL = getPremiumTL(temp.copy());
				System.out.println("amountTL : "+amountTL);
				String oldPay = getOldPay(temp.get("channelCode"),temp.get("referenceNo1"),temp.get("referenceNo2"),temp.get("paymentType"));
				System.out.println("oldPay : "+oldPay);
				String payStatus = getPayStatus(amountTL,oldPay);
				System.out.println("new payStatus : "+payStatus);
				
				if(temp.get("paymentType").compareTo("1") == 0){
					b = recuring.equalGreat(key);
					while(b && recuring.get("channelCode").equals(ncpay.get("channelCode"))
							&& recuring.get("referenceNo1").equals(ncpay.get("referenceNo1"))
							&& recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
						recuring.set("payStatus",payStatus);
						if(!recuring.update()){
							vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not update dmrecuringnewcase")});
						}
						b = recuring.next();
					}
				}else if(temp.get("paymentType").compareTo("3") == 0){
					String bankCode = "";
					String branchName = "";
					b = dmbank.equal(temp.get("referenceNo"));
					if(b){
						bankCode = dmbank.get("bankCode");
						branchName = dmbank.get("branch");
					}
					
					banktrans.start(1);
					System.out.println("bankCode : "+bankCode+" "+banktrans.equal(temp.get("channelCode")+temp.get("payDate")+bankCode));
					// A bank row is added only when the account in referenceNo is found in the
					// bank information file and no row exists on index 1 for channel, payDate and
					// that bank code.
					if(bankCode.trim().length() > 0 && !banktrans.equal(temp.get("channelCode")+temp.get("payDate")+bankCode)){
						banktrans.set("channelCode",temp.get("channelCode"));
						banktrans.set("referenceNo1",temp.get("referenceNo1"));
						banktrans.set("referenceNo2",temp.get("referenceNo2"));
						banktrans.set("accountNo",temp.get("referenceNo"));
						banktrans.set("bankCode",bankCode);
						banktrans.set("refNo","");
						banktrans.set("branchName",branchName);
						banktrans.set("totalPremium",temp.get("amountTL"));
						banktrans.set("amountReceive",temp.get("amount"));
						banktrans.set("payStatus","C");
						banktrans.set("payDate",temp.get("payDate"));
						banktrans.set("userID",userID);
						banktrans.set("sysDate",sysDate);
						if(!banktrans.insert()){
							vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert dmtransferbanknewcase")});
						}
					}
					
					// The index switches back to 0 so the scan below can walk the case's rows by
					// case key.
					banktrans.start(0);
					b = banktrans.equalGreat(key);
					while(b && banktrans.get("channelCode").equals(ncpay.get("channelCode"))
							&& banktrans.get("referenceNo1").equals(ncpay.get("referenceNo1"))
							&& banktrans.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
						banktrans.set("totalPremium",amountTL);
						banktrans.set("payStatus",payStatus);
						if(!banktrans.update()){
							vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not update dmrecuringnewcase")});
						}
						b = banktrans.next();
					}
				}else if(temp.get("paymentType").compareTo("2") == 0){
					System.out.println("update cs oldAmount : "+oldPay);
					
					b = dmcs.equalGreat(key);
					while(b && dmcs.get("channelCode").equals(ncpay.get("channelCode"))
							&& dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1"))
							&& dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
						System.out.println("update cs");
						// Rows with both payCodeSend and amountReceive zero-filled are deleted.
						// The others get the recomputed premium and status.
						if(M.itis(dmcs.get("payCodeSend"),'0') && M.itis(dmcs.get("amountReceive"),'0')){
							dmcs.delete();
						}else{
							dmcs.set("totalPremium",amountTL);
							dmcs.set("payStatus",payStatus);
							dmcs.update();
						}
						b = dmcs.next();
					}
					
					boolean check = true;
					// The paid total starts from oldPay, so payments received earlier count toward
					// the premium together with those in this file.
					String amountPay = oldPay;
					
					String payStatus1 = "B";
					Vector vPay = new Vector();
					
					
					// cspay holds the raw reference concatenation, so this padded key finds the
					// payments only when the input references already fill 8 characters.
					b = cspay.equal(key);
					while(b && cspay.get("ref").equals(key)){
						System.out.println("ref : "+cspay.get("ref"));
						// Each payment must appear in the daily ledger under payDate, channel and
						// pay code, must not be exhausted or short of balance, and must carry a
						// zero or current approveDate. The first failure writes a remark to both
						// the input row and the case and stops checking that case.
						if(!csdaily.equal(cspay.get("payDate")+temp.get("channelCode")+cspay.get("payCode"))){
							check = false;
							ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+
									" ยังไม่ชำระ"));
							temp.set("remark",M.stou("payCode "+cspay.get("payCode")+
									" ยังไม่ชำระ"));
							temp.update();
							ncpay.update();
							break;
						}else{
							System.out.println("eq csdaily");
							if(csdaily.get("status").compareTo("Y") == 0 && csdaily.get("balance").compareTo("0") <= 0){
								check = false;
								ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+
										"ใช้ชำระแล้ว"));
								temp.set("remark",M.stou("payCode "+cspay.get("payCode")+
										"ใช้ชำระแล้ว"));
								temp.update();
								ncpay.update();
								break;
							}
							if(M.cmps(cspay.get("amountPay"),csdaily.get("balance")) > 0){// จำนวนเงินไม่พอชำระ
								check = false;
								ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+
										"จำนวนเงินไม่พอชำระ"));
								temp.set("remark",M.stou("payCode "+cspay.get("payCode")+
										"จำนวนเงินไม่พอชำระ"));
								temp.update();
								ncpay.update();
								break;
							}
							if(M.itis(csdaily.get("approveDate"),'0') || csdaily.get("approveDate").compareTo(sysDate) >=0){
								amountPay = M.addnum(amountPay,cspay.get("amountPay"));
								vPay.add(cspay.tempRecord());
							}else{
								check = false;
								ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+
										"payCode ใช้ชำระแล้ว"));
								temp.set("remark",M.stou("payCode "+cspay.get("payCode")+
										"payCode ใช้ชำระแล้ว"));
								temp.update();
								ncpay.update();
								break;
							}
						}
						b = cspay.next();
					}
					System.out.println("check : "+check+"  amountPay : "+amountPay);
					
					if(check){
						payStatus1 = "B";
						// For example, amountTL 1000 and oldPay 400 with a 600 payment give 1000
						// and status B, and a 700 payment gives 1100 and status E. A 500 payment
						// gives 900, which only writes the shortfall remark.
						if(M.cmps(amountPay,temp.get("amountTL")) >= 0){// ยอดพอชำระ
							payStatus1="B";
							if(M.cmps(amountPay,temp.get("amountTL")) > 0)// ยอดเกินชำระ
								payStatus1="E";
							System.out.println("payStatus : "+payStatus1);
							for(int k=0;k<vPay.size();k++){
								Record rc = ((Record)vPay.get(k));
								if(csdaily.equal(rc.get("payDate")+temp.get("channelCode")+rc.get("payCode"))){
									// Each accepted payment reduces its daily-ledger balance,
									// marks the entry Y and stamps sysDate as the approval date. A
									// later check within the same day still accepts it while some
									// balance remains.
									csdaily.set("balance",M.subnum(csdaily.get("balance"),rc.get("amountPay")));
									csdaily.set("status","Y");
									csdaily.set("approveDate",sysDate);
									csdaily.update();
									System.out.println("update csdaily");
								}
								
								dmcs.set("channelCode",ncpay.get("channelCode"));
								dmcs.set("referenceNo1",ncpay.get("referenceNo1"));
								dmcs.set("referenceNo2",ncpay.get("referenceNo2"));
								dmcs.set("payCodePay",rc.get("payCode"));
								dmcs.set("totalPremium",ncpay.get("amountTL"));
								dmcs.set("amountSend",rc.get("totalAmount"));
								dmcs.set("amountReceive",rc.get("amountPay"));
								dmcs.set("payDate",rc.get("payDate"));
								dmcs.set("payStatus",payStatus1);
								dmcs.set("sendDate",temp.get("sendDate"));
								dmcs.set("receiveDate",sysDate);
								dmcs.set("mobilePhone",ncpay.get("mobilePhone"));
								dmcs.set("comment","");
								dmcs.set("userID",userID);

								// The row is looked up by the case key plus whatever payCodeSend
								// the buffer holds. When that row is found it is updated;
								// otherwise payCodeSend is set to the paid code and a new row is
								// inserted.
								if(dmcs.equal(dmcs.get("channelCode")+dmcs.get("referenceNo1")
										+dmcs.get("referenceNo2")+dmcs.get("payCodeSend"))){
									System.out.println("update cs");
									dmcs.update();
								}else {
									dmcs.set("payCodeSend",rc.get("payCode"));
									dmcs.insert();
									System.out.println("insert cs");
								}
								ncpay.set("remark","");
								ncpay.update();
							}
							// Every row of the case is finally given the recomputed premium and
							// the status derived from the paid total.
							b = dmcs.equalGreat(key);
							while(b && dmcs.get("channelCode").equals(ncpay.get("channelCode"))
									&& dmcs.get("referenceNo1").equals(ncpay.get("referenceNo1"))
									&& dmcs.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
								System.out.println("update cs");
								dmcs.set("totalPremium",amountTL);
								dmcs.set("payStatus",payStatus1);
								dmcs.update();
								b = dmcs.next();
							}
						}else{// ยอดไม่พอชำระ
							ncpay.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
							temp.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
							temp.update();
							ncpay.update();
						}
					}
				}
			}else{
				System.out.println("new Record");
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
				ncpay.set("remark","");
				ncpay.set("userID",userID);
				ncpay.set("creditNo",temp.get("creditNo"));
				ncpay.set("holderFirstName",temp.get("holderFirstName"));
				ncpay.set("holderLastName",temp.get("holderLastName"));
				ncpay.set("expiryDate",temp.get("expiryDate"));
				ncpay.set("mobilePhone",temp.get("mobilePhone"));
				ncpay.set("idNoAgent",temp.get("idNoAgent")); 
				if(!ncpay.insert()){
					vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert newcasepayment")});
				}
				else{
					System.out.println("insert ncpay");
					if(temp.get("paymentType").compareTo("2") == 0){
						
						// New cases repeat the same ledger checks, starting from a paid total of
						// "0". Each accepted payment is inserted as a new row whose payCodeSend
						// and payCodePay are both the paid code.
						boolean check = true;
						String amountPay = "0";
						
						String payStatus1 = "B";
						Vector vPay = new Vector();
						
						b = cspay.equal(key);
						while(b && cspay.get("ref").trim().equals(key.trim())){
							System.out.println("ref : "+cspay.get("ref"));
							if(!csdaily.equal(cspay.get("payDate")+temp.get("channelCode")+cspay.get("payCode"))){
								check = false;
								ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+
										" ยังไม่ชำระ"));
								temp.set("remark",M.stou("payCode "+cspay.get("payCode")+
										" ยังไม่ชำระ"));
								temp.update();
								ncpay.update();
								break;
							}else{
								if(csdaily.get("status").compareTo("Y") == 0 && csdaily.get("balance").compareTo("0") <= 0){
									check = false;
									ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+
											"ใช้ชำระแล้ว"));
									temp.set("remark",M.stou("payCode "+cspay.get("payCode")+
											"ใช้ชำระแล้ว"));
									temp.update();
									ncpay.update();
									break;
								}
								if(M.cmps(cspay.get("amountPay"),csdaily.get("balance")) > 0){// จำนวนเงินไม่พอชำระ
									check = false;
									ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+
											"จำนวนเงินไม่พอชำระ"));
									temp.set("remark",M.stou("payCode "+cspay.get("payCode")+
											"จำนวนเงินไม่พอชำระ"));
									temp.update();
									ncpay.update();
									break;
								}
									if(M.itis(csdaily.get("approveDate"),'0') || csdaily.get("approveDate").compareTo(sysDate) >=0){
										amountPay = M.addnum(amountPay,cspay.get("amountPay"));
										vPay.add(cspay.tempRecord());
									}else{
										check = false;
										ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+
												"payCode ใช้ชำระแล้ว"));
										temp.set("remark",M.stou("payCode "+cspay.get("payCode")+
												"payCode ใช้ชำระแล้ว"));
										temp.update();
										ncpay.update();
										break;
									}
								
							}
							b = cspay.next();
						}
						
						System.out.println("check : "+check+"  amountPay : "+amountPay);
						payStatus1 = "B";
						if(check){
							if(M.cmps(amountPay,temp.get("amountTL")) >= 0){// ยอดพอชำระ
								payStatus1="B";
								if(M.cmps(amountPay,temp.get("amountTL")) > 0)// ยอดเกินชำระ
									payStatus1="E";
								System.out.println("payStatus : "+payStatus1);
								for(int k=0;k<vPay.size();k++){
									Record rc = ((Record)vPay.get(k));

									if(csdaily.equal(rc.get("payDate")+temp.get("channelCode")+rc.get("payCode"))){
										csdaily.set("balance",M.subnum(csdaily.get("balance"),rc.get("amountPay")));
										csdaily.set("status","Y");
										csdaily.set("approveDate",sysDate);
										csdaily.update();
										System.out.println("update csdaily");
									}

									dmcs.set("channelCode",ncpay.get("channelCode"));
									dmcs.set("referenceNo1",ncpay.get("referenceNo1"));
									dmcs.set("referenceNo2",ncpay.get("referenceNo2"));
									dmcs.set("payCodeSend",rc.get("payCode"));
									dmcs.set("payCodePay",rc.get("payCode"));
									dmcs.set("totalPremium",ncpay.get("amountTL"));
									dmcs.set("amountSend",rc.get("totalAmount"));
									dmcs.set("amountReceive",rc.get("amountPay"));
									dmcs.set("payDate",rc.get("payDate"));
									dmcs.set("payStatus",payStatus1);
									dmcs.set("sendDate",temp.get("sendDate"));
									dmcs.set("receiveDate",sysDate);
									dmcs.set("mobilePhone",ncpay.get("mobilePhone"));
									dmcs.set("comment","");
									dmcs.set("userID",userID);
									dmcs.insert();
									System.out.println("insert cs");
								}
							}else{// ยอดไม่พอชำระ
								ncpay.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
								temp.set("remark",M.stou("ยอดเงินไม่พอชำระ"));
								temp.update();
								ncpay.update();
							}
						}
					}else if(temp.get("paymentType").compareTo("3") == 0){
						String bankCode = "";
						String branchName = "";
						b = dmbank.equal(temp.get("referenceNo"));
						if(b){
							bankCode = dmbank.get("bankCode");
							branchName = dmbank.get("branch");
						}
						
						// New bank cases always get a bank row with status C, even when the
						// account was not found and bankCode is empty.
						banktrans.set("channelCode",temp.get("channelCode"));
						banktrans.set("referenceNo1",temp.get("referenceNo1"));
						banktrans.set("referenceNo2",temp.get("referenceNo2"));
						banktrans.set("accountNo",temp.get("referenceNo"));
						banktrans.set("bankCode",bankCode);
						banktrans.set("refNo","");
						banktrans.set("branchName",branchName);
						banktrans.set("totalPremium",temp.get("amountTL"));
						banktrans.set("amountReceive",temp.get("amount"));
						banktrans.set("payStatus","C");
						banktrans.set("payDate",temp.get("payDate"));
						banktrans.set("userID",userID);
						banktrans.set("sysDate",sysDate);
						if(!banktrans.insert()){
							vErr.add(new String[]{temp.get("channelCode")+temp.get("referenceNo1")+temp.get("referenceNo2"),M.stou("not insert dmtransferbanknewcase")});
						}
					}
				}
			}
			st = temp.next();
		}
		return vErr;
	}
	
	/**
	 * Builds a 17-character pay code: a sequence number for the day and channel, a one-character
	 * channel marker, and a two-digit check value. The marker is "1" for 905, "2" for 919 and "3"
	 * for any other channel.
	 */
	String getPayCode(String sysDate,String channel){
		String idx = getSeq(sysDate,channel);
		String outs = "3";
		if(channel.compareTo("905") == 0){
			outs = "1";
		}else if(channel.compareTo("919") == 0){
			outs = "2";
		}
		// buffer holds five fixed digits, then sysDate characters 4 to 7 and characters 2 and 3,
		// then the three sequence characters and the channel marker. The two empty strings at the
		// end add nothing to the code.
		String[] buffer = {"1","0","7","0","3",sysDate.substring(4,5),
				sysDate.substring(5,6),sysDate.substring(6,7)
				,sysDate.substring(7,8),sysDate.substring(2,3)
				,sysDate.substring(3,4),idx.substring(0,1)
				,idx.substring(1,2),idx.substring(2),outs,"",""
		};
		// check digit from the digits weighted 7,5,3
		String[] chk = {
			
			M.multiply(buffer[0],"7",0)
			,M.multiply(buffer[1],"5",0)
			,M.multiply(buffer[2],"3",0)
			,M.multiply(buffer[3],"7",0)
			,M.multiply(buffer[4],"5",0)
			,M.multiply(buffer[5],"3",0)
			,M.multiply(buffer[6],"7",0)
			,M.multiply(buffer[7],"5",0)
			,M.multiply(buffer[8],"3",0)
			,M.multiply(buffer[9],"7",0)
			,M.multiply(buffer[10],"5",0)
			,M.multiply(buffer[11],"3",0)
			,M.multiply(buffer[12],"7",0)
			,M.multiply(buffer[13],"5",0)
			,M.multiply(buffer[14],"3",0)
		};
		// The check value is the sum of the first 15 entries weighted 7, 5, 3 in turn, accumulated
		// with M.addnum from an empty start.
		String chkDigit = "";
		for(int i=0;i<chk.length;i++){
			chkDigit=M.addnum(chkDigit,chk[i]);
		}
		// Only the last digit of the sum is kept, multiplied by 7, raised by 11 and fitted to two
		// characters. A sum ending in 3 gives 21 + 11 = 32, one ending in 0 gives 11, and one
		// ending in 9 gives 74.
		chkDigit = M.itoc(M.ctoi(chkDigit)%10);
		chkDigit=M.multiply(chkDigit,"7",0);
		chkDigit=M.addnum(chkDigit,"11",0);
		
		String payCode = "";
		for(int i=0;i<buffer.length;i++)
			payCode+=buffer[i];
		payCode+=M.setlen(chkDigit,2);
		return payCode;
	}
	/**
	 * The first request for a date and channel inserts the counter and returns "001". Each later
	 * request advances the stored seqNo with M.inc, keeps it at three characters and returns the
	 * new value.
	 */
	String getSeq(String sysDate,String channel){
		if(csseq.equal(sysDate+channel)){
			csseq.set("seqNo",M.setlen(M.inc(csseq.get("seqNo")),3));
			csseq.update();
			return csseq.get("seqNo");
		}else{
			csseq.set("sysDate",sysDate);
			csseq.set("outsource",channel);
			csseq.set("seqNo","002");
			csseq.insert();
			return "001";
		}
	}
	/**
	 * Returns the yearly premium of a case, fitted to 9 characters, or "0" when
	 * DMUtility.getPremium has no rate. Ages are taken at sysDate, so the result can change
	 * between run dates.
	 */
	String getPremiumYear(Record rd) throws Exception{
		System.out.println("getPremiumYear");
		String premium ;
		boolean spouse;
		spouse = rd.get("spouse").compareTo("Y") == 0;
		String age = Insure.getAge(rd.get("birthDate"),sysDate);
		String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"),sysDate);
		String typeOfPlan = "1";
		// A sum of "030000" or more, as compared by M.cmps, selects plan type 2 for the rate
		// lookup; smaller sums use type 1.
		if(M.cmps(rd.get("sum"),"030000") >= 0){
			typeOfPlan = "2";
		}
		premium = DMUtility.getPremium(rd.get("planCode"),rd.get("planType"),typeOfPlan,rd.get("mode"),spouse,rd.get("sex"),age
				,rd.get("sum"),rd.get("occupationClass"),ageGuardian,rd.get("sexGuardian"));
		System.out.println("premium : "+premium+"  mode : "+rd.get("mode"));
		if(premium == null)
			return "0";
		// The modal premium is scaled to a year: mode 0 by 12, mode 2 by 2, mode 4 by 3, and any
		// other mode unchanged. For example, 500 in mode 0 becomes 6000.
		if(rd.get("mode").compareTo("0") == 0)
			premium = M.multiply(premium,"12",0);
		else if(rd.get("mode").compareTo("2") == 0)
			premium = M.multiply(premium,"2",0);
		else if(rd.get("mode").compareTo("4") == 0)
			premium = M.multiply(premium,"3",0);
		System.out.println("premiumY : "+premium);
		return M.setlen(premium,9);
	}
	/**
	 * Total premium owed for the case is the modal premium times periodOfPayment. As in
	 * getPremiumYear the guardian sex is taken from sexGuardian.
	 */
	String getPremiumTL(Record rd) throws Exception{
		String premium ;
		boolean spouse;
		spouse = rd.get("spouse").compareTo("Y") == 0;
		String age = Insure.getAge(rd.get("birthDate"),sysDate);
		String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"),sysDate);
		String typeOfPlan = "1";
		if(M.cmps(rd.get("sum"),"030000") >= 0){
			typeOfPlan = "2";
		}
		premium = DMUtility.getPremium(rd.get("planCode"),rd.get("planType"),typeOfPlan,rd.get("mode"),spouse,rd.get("sex"),age
				,rd.get("sum"),rd.get("occupationClass"),ageGuardian,rd.get("sexGuardian"));
		if(premium == null)
			return "0";
		// For example, a premium of 500 with periodOfPayment 12 gives 6000, fitted to 9
		// characters. A missing rate returns "0" above, which makes any amount already paid count
		// as an overpayment in getPayStatus.
		premium = M.multiply(premium,rd.get("periodOfPayment"),0);
		return M.setlen(premium,9);
	}
	
	/**
	 * Compares the amount due with the amount paid: equal gives B, more due than paid gives D, and
	 * less due than paid gives E. For example, 1000 due with 600 paid gives D. "A" is returned
	 * only when none of the three comparisons holds.
	 */
	String getPayStatus(String amount,String payAmount){
		String payStatus ="A";
		if(M.cmps(amount,payAmount) == 0)
			payStatus="B";
		else if(M.cmps(amount,payAmount) > 0)
			payStatus="D";
		else if(M.cmps(amount,payAmount) < 0){
			payStatus="E";
		}
		return payStatus;
	}
	
	/**
	 * Sums what a case has already paid, by payment type. Credit cases sum amount over rows with
	 * status B, D or E; counter-service cases sum amountReceive over rows with a receiveDate; bank
	 * cases sum amountReceive over every row. Any other type returns "0".
	 */
	String getOldPay(String channelCode,String ref1,String ref2,String paymentType) throws Exception{
		ref1 = TextUtility.fillString(ref1,8,false);
		ref2 = TextUtility.fillString(ref2,8,false);
		String key = channelCode+ref1+ref2;
		String old = "0";
		if(paymentType.compareTo("1") == 0){
			boolean st = recuring.equalGreat(key);
			while(st && recuring.get("channelCode").equals(channelCode) && 
					recuring.get("referenceNo1").equals(ref1) && recuring.get("referenceNo2").equals(ref2)){
				if("BDE".indexOf(recuring.get("payStatus")) >= 0)
					old = M.addnum(old,recuring.get("amount"));
				st = recuring.next();
			}
		}else if(paymentType.compareTo("2") == 0){
			boolean st = dmcs.equalGreat(key);
			while(st && dmcs.get("channelCode").equals(channelCode) && 
					dmcs.get("referenceNo1").equals(ref1) && dmcs.get("referenceNo2").equals(ref2)){
				if(!M.itis(dmcs.get("receiveDate"),'0'))
					old = M.addnum(old,dmcs.get("amountReceive"));
				st = dmcs.next();
			}
		}
		if(paymentType.compareTo("3") == 0){
			boolean st = banktrans.equalGreat(key);
			while(st && banktrans.get("channelCode").equals(channelCode) && 
					banktrans.get("referenceNo1").equals(ref1) && banktrans.get("referenceNo2").equals(ref2)){
				old = M.addnum(old,banktrans.get("amountReceive"));
				st = banktrans.next();
			}
		}
		return old;
	}
}
