/*
 * Confirms a pre-underwriting refusal, postponement or cancellation for one application and issues
 * the outgoing letter for it. It loads the application, checks that its underwriting queue row
 * exists and takes the source letter, whose reserve field picks the process ID. Refuse records the
 * case under a new outgoing book number. The source letter, its detail lines and its other-text
 * lines are then copied under that number into tables split by year. It writes pool,
 * document-control, SMS and bank-channel records, deletes the queue rows, and for SET plans zeros
 * the adjust-fund approval. Each step reads the application record and the centers that the main
 * overload creates.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import layout.bean.adc.BankmovementBean;
import layout.bean.adc.DocumentControlBean;
import layout.bean.cunderwrite.AdjustfundBean;
import layout.bean.cunderwrite.AdjustfundRecord;
import layout.bean.cunderwrite.AppbookYYMMBean;
import layout.bean.cunderwrite.AppbookYYMMRecord;
import layout.bean.cunderwrite.BookdetailYYYYBean;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.HbotobrBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.OthertextYYYYBean;
import layout.bean.cunderwrite.ReturnpremiumBean;
import layout.bean.cunderwrite.UbookYYYYBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.adc.BankApp;
import rte.bl.adc.MatchPayment;
import rte.bl.adc.refund.InitTrans;
import rte.bl.underwrite.application.Refuse;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectAppbookdetailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppothertextYYMMCunderwrite;
import rte.bl.underwrite.servicerequest.external.BillingCollectionService;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.ProcessID;
import utility.underwrite.Structure;
import utility.underwrite.UNW;

/**
 * Reached through result or directly through one of three confirmRefuse overloads, which chain
 * into the ten-argument one.
 */
public class ConfirmRefuse extends MrteUsr {

	/**
	 * Assigned only at the start of the ten-argument confirmRefuse, so they are null until the
	 * first confirm and are replaced on every call.
	 */
	AdcCenter adc;
	CbranchCenter cbranch;
	CunderwriteCenter cunderwrite;
	
	/**
	 * Delegates wholly to CheckParam.checkStringArray, passing 0 as its second argument.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 0);
	}

	@Override
	public Object result(Object param) throws Exception {
		String[] reg = (String[]) param;
		String[] happy = null;
		// 0: stringProcess, 1: applicationNo, 2: employeeID, 3: bookNoCode, 
		// 4: status, 5: forAr, 6: address1, 7: address2, 8: reason, 9: remark
		System.out.println("str.length : "+reg.length);
		if (reg.length == 10)
			happy = confirmRefuse(reg[0],reg[1],reg[2],reg[3],reg[4],
								reg[5],reg[6],reg[7],reg[8],reg[9]);
		else
		if (reg.length == 9)
			happy = confirmRefuse(reg[0],reg[1],reg[2],reg[3],reg[4],
								reg[5],reg[6],reg[7],reg[8]);
		else
			happy = confirmRefuse(reg[0],reg[1],reg[2],reg[3],reg[4],
							  	reg[5],reg[6],reg[7]);
		return(happy);
	}

	/**
	 * Supplies reason "N", and the nine-argument overload then adds an empty remark.
	 */
	public String[] confirmRefuse(String stringProcess, String applicationNo, 
			String employeeID, String bookNoCode, String status, 
			String forAr, String address1, String address2) throws Exception{
		return confirmRefuse(stringProcess,applicationNo,employeeID,bookNoCode,
						status,forAr,address1,address2,"N");
	}
	
	/**
	 * Supplies an empty remark, so the main overload always receives all ten values.
	 */
	public String[] confirmRefuse(String stringProcess, String applicationNo, 
			String employeeID, String bookNoCode, String status, 
			String forAr, String address1, String address2, String reason) 
			throws Exception{
		return confirmRefuse(stringProcess,applicationNo,employeeID,bookNoCode,
		status,forAr,address1,address2,reason,"");
	}
	/**
	 * Fails with RteException code 9 if the application, its queue row or the source letter is
	 * missing, or if the application is missing after its period is moved. It returns refuseID,
	 * year, new book number, letter number, source reserve and Refuse's reserve, in that order.
	 */
	public String[] confirmRefuse(String stringProcess, String applicationNo, 
			String employeeID, String bookNoCode, String status, 
			String forAr, String address1, String address2, String reason,
			String remark) throws Exception{
		Record r = null;
		XTempList list = null;
		
		adc = new AdcCenter();
		cbranch = new CbranchCenter();
		cunderwrite = new CunderwriteCenter();
		
		String bookNo = "";
		System.out.println("CONFIRM "+stringProcess+" "+applicationNo+" "+employeeID+" "+
				bookNoCode+" "+status+" "+forAr+" "+address1+" "+address2);
		// The application row drives every later branch test: branch, planCode, agent, totalPaid,
		// payDate, attachment and status.
		r = cunderwrite.getApplnYYMMRecordByApplicationNo(user,
						stringProcess,applicationNo);
		if (r == null) {
			throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e04\u0e33\u0e02\u0e2d"), 9);
		}
		System.out.println("confirm A");
		// The full value is stored as the send, create and print date. Its first four characters
		// choose the year tables that receive the ubook, book-detail, other-text, pool and letter
		// rows.
		String curYymm = DateInfo.sysDate();
		String yyyy = curYymm.substring(0,4);
		Record bdRec = null;
		// The queue table depends on branch and plan: branch 799 with plan M002 reads
		// bdunderwrite, branch 801 reads dmunderwrite, and all others read preunderwrt. The delete
		// step near the end mirrors this choice.
		if (r.get("branch").equals("799") && 
				r.get("planCode").equals("M002")) {
			   bdRec = cunderwrite.
				getBdunderwriteRecordByApplicationNo(user,
						employeeID,applicationNo);
		} else if (r.get("branch").equals("801")) {
			   bdRec = cunderwrite.
			   	getDmunderwriteRecordByApplicationNo(user, 
						employeeID,applicationNo);
		} else {
				bdRec = cunderwrite.
						getPreunderwrtRecordByApplicationNo(user,
								employeeID,applicationNo);
		}
		// bdRec serves only to prove that a queue row exists. Non-ADC branches fail at once, while
		// ADC branches get a second lookup in bankunderwrt.
		if (bdRec == null) {
			if (!Branch.isADC(r.get("branch"))) {
				throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19 preunderwrt"), 9);
			} else {
				bdRec = adc.
						getBankunderwrtRecordByEmployeeID(user,
								employeeID,applicationNo);
				if (bdRec == null) {
					throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19 bankunderwrt"), 9);
				}
			}
		}

		// The first character of bookNoCode is dropped to get the source book number, so "A000123"
		// looks up "000123". An empty bookNoCode throws.
		Record appYYMM = cunderwrite.
			getAppbookYYMMRecordBybookNo(user,
					stringProcess,bookNoCode.substring(1));
		if (appYYMM == null) {
			throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d"), 9);
		}
		System.out.println("confirm A.1");
		String tempRes = appYYMM.get("reserve");
		String strProcess;
		// The first reserve character chooses the job process: 'Z' or 'S' gives POSTPONE_PRE, 'C'
		// or 'R' gives CANCEL_PRE, and anything else gives REFUSE_PRE. An empty reserve throws
		// StringIndexOutOfBoundsException.
		if (tempRes.charAt(0) == 'Z' || tempRes.charAt(0) == 'S') {
			strProcess = ProcessID.POSTPONE_PRE;
		} else if (tempRes.charAt(0) == 'C' || tempRes.charAt(0) == 'R') {
			strProcess = ProcessID.CANCEL_PRE;
		} else {
			strProcess = ProcessID.REFUSE_PRE;
		}
		
		System.out.println("confirm A.2");
		System.out.println("confirm A.3");
		System.out.println("confirm A.4");
		
		System.out.println("confirm B1");
		System.out.println("confirm B");
		// This number becomes the book number of every new row written below and of the linked
		// refusal.
		String refusenumber = BookNumber.getOutBookNumber();
		System.out.println("confirm B2");
		Object obj = null;
		// TOYOTA / NISSAN cases may have been moved to another period by match payment
		if (Branch.isTLP(r.get("branch"))) {
			if ((r.get("agent").substring(0,3).compareTo(BankAssure.TOYOTA) == 0)||
				(r.get("agent").substring(0,3).compareTo(BankAssure.NISSAN) == 0)){
					MatchPayment obMatchPayment = new MatchPayment();
					String strBranch = BankAssure.tlBranchFromPlan(
							r.get("planCode"));
					System.out.println("searchMatchClass>>1");
					String[] arrMatchPayment = 
						obMatchPayment.searchWaitMatch(strBranch,
								r.get("agent").substring(0,3),
								r.get("tempPolicyNo"),
								"C",
								r.get("underwriter"));
					System.out.println("searchMatchClass>>2");
					String searchMatchClassAmt = 
						M.addnum(arrMatchPayment[0], arrMatchPayment[1], 0);
					System.out.println("searchMatchClassPAY>>"+searchMatchClassAmt);
					if (searchMatchClassAmt.trim().length() != 0) {
						if (!M.itis(searchMatchClassAmt, '0')) {
							// [2] holds the yymm of the matched application
							stringProcess = arrMatchPayment[2] ;
							r = cunderwrite.getApplnYYMMRecordByApplicationNo(
								user,stringProcess,applicationNo);
							if (r == null) {
								throw new RteException(
										M.stou(
										"\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e04\u0e33\u0e02\u0e2d\u0e2b\u0e25\u0e31\u0e07\u0e08\u0e32\u0e01 match payment"), 9);
							}
						}
					}
			}
		}
		
		// "000000" means no letter is issued. A six-character number is drawn for non-ADC
		// branches, and for ADC branches only when totalPaid compares equal to "0". Later checks
		// for all zeros gate refDetail's third part, the letter pool and the insured document
		// control.
		String barcoe = "000000";
		if (!Branch.isADC(r.get("branch")) || 
				M.cmps(r.get("totalPaid"),"0") == 0) {
			barcoe = BookNumber.getSixLetterNumber();
		}
		System.out.println("confirm B3");
		Refuse made = new Refuse(stringProcess,applicationNo);
		// typePaid is "1" unless the branch is ADC and attachment is blank, which gives "4". The
		// same value goes to the linked refusal.
		String typePaid = "1";
		if (Branch.isADC(r.get("branch"))) {
			if (r.get("attachment").trim().length() == 0) { // if have no attach
				typePaid = "4";
			}
		}
		// messageCode comes from detail line "01"/"01" of the source letter and stays empty when
		// that line is absent.
		String messageCode = "";
		System.out.println("messageCode="+bookNoCode+"  "+bookNoCode.substring(1));
		Record xbookDetail = cunderwrite.getAppbookdetailRecordYYMM(user,
						stringProcess,bookNoCode.substring(1),"01","01");
		if (xbookDetail != null){
			messageCode = xbookDetail.get("messageCode");
		}
		// refuseID and reserve are read from made right after this call, so refuseNewCase must run
		// first.
		made.refuseNewCase(typePaid, tempRes, yyyy, refusenumber,
						forAr, reason,messageCode,remark);
		//gather the refuse info
		String refuseID = made.refuseID();
		String reserve = made.reserve;
		System.out.println("b4");
		// A return-premium row is written only when payDate is not all zeros. Its return, rush and
		// recorder fields start as zero placeholders.
		if (!M.itis(r.get("payDate"),'0')){
			System.out.println("b5");
			System.out.println("b6");
			System.out.println("b7");
			ReturnpremiumBean returnpremiumBean = 
					ReturnpremiumBean.newInstance();
			returnpremiumBean.setBookNo(refusenumber);
			System.out.println("b8");
			returnpremiumBean.setRefuseID(refuseID);
			System.out.println("b9");
			returnpremiumBean.setSendDate(curYymm);
			System.out.println("b10");
			returnpremiumBean.setReturnDate("00000000");
			returnpremiumBean.setRushDate("00000000");
			returnpremiumBean.setRecorder("0000000");
			returnpremiumBean.setRemark("");
			System.out.println("b11");
			cunderwrite.
				insertReturnpremium(user,returnpremiumBean);
		}
		System.out.println("confirm D");
		// Book 000045, refuse R1 and letter 123456 give "000045/R1/123456". With letter "000000"
		// the letter part is dropped, giving "000045/R1". insertJob's sequence number is later
		// stored on the ubook row.
		String refDetail = refusenumber+"/"+refuseID+"/"+barcoe;
		if (M.itis(barcoe,'0')) {
			refDetail = refusenumber+"/"+refuseID;
		}
		String refSeqNo = InsertJob.insertJob(stringProcess,applicationNo,
						strProcess,curYymm, refDetail);
		
		// Applies only to branch 804 when the agent prefix equals the BankAssure constant here. It
		// sends the temp policy number, the underwriter and the process description to another
		// service through PublicRte.
		if (r.get("branch").compareTo("804") == 0
				&& r.get("agent").substring(0,3).compareTo(BankAssure.CIMB)==0) {
			// cimbBranch
			PublicRte.getResult("blcimb","rte.bl.cimb.InsertMemo", 
					new String[] {r.get("tempPolicyNo"),r.get("underwriter"),
					UNW.processDesc(strProcess)});
		}
		
		// ADC branches mark the bank movement with 'C'. Payment transactions are rejected in every
		// period except "7777".
		if (Branch.isADC(r.get("branch"))) {
			BankApp.updateMovement(r.get("agent").substring(0,3),
					r.get("tempPolicyNo"),curYymm,'C');
			if (stringProcess.compareTo("7777") != 0) {
				InitTrans.reject(employeeID,r.get("agent").substring(0,3),
						stringProcess,applicationNo);
			}
		}
		
		// The employee's section decides, through isBankOper, the document-control path, the
		// letter's print status and its printBy value.
		String wSection = Structure.sectionByEmployeeID(employeeID);
		
		// Receive and rush fields start as zeros. The status passed by the caller is stored as
		// given.
		UbookYYYYBean ubookYYYYBean = UbookYYYYBean.newInstance();
		ubookYYYYBean.setBookNo(refusenumber);
		ubookYYYYBean.setBookType(appYYMM.get("bookType"));
		ubookYYYYBean.setLetterNo(barcoe);
		ubookYYYYBean.setRushyyyy("0000");
		ubookYYYYBean.setRushBook("000000");
		ubookYYYYBean.setSection(wSection);
		ubookYYYYBean.setReferenceNo(applicationNo);
		ubookYYYYBean.setPreName(r.get("preName"));
		ubookYYYYBean.setFirstName(r.get("firstName"));
		ubookYYYYBean.setLastName(r.get("lastName"));
		ubookYYYYBean.setSendDate(curYymm);
		ubookYYYYBean.setEmployeeID(employeeID);
		ubookYYYYBean.setInsuredType(appYYMM.get("insuredType"));
		ubookYYYYBean.setYymm(stringProcess);
		ubookYYYYBean.setReceiveDate(M.clears('0',8));
		ubookYYYYBean.setJobNo("00");
		ubookYYYYBean.setSeqNo(refSeqNo);
		ubookYYYYBean.setStatus(status);
		ubookYYYYBean.setBranch(r.get("branch"));
		ubookYYYYBean.setPortBranch(r.get("branch"));
		
		cunderwrite.
			insertUbookYYYY(user, yyyy, ubookYYYYBean);
		
		// A bean snapshot is taken before the fields change and a second one after, because
		// updateAppbookYYMM takes both the old and the new values. yyyy and toBookNo link the
		// source letter to the new book.
		AppbookYYMMBean appbookYYMMBeanAppYYMM = AppbookYYMMRecord.
			getAppbookYYMMBean(appYYMM);
		// update appbookYYMM
		appYYMM.set("yyyy",yyyy);
		appYYMM.set("toBookNo",refusenumber);
		AppbookYYMMBean appbookYYMMBeanAppYYMM2 = AppbookYYMMRecord.
			getAppbookYYMMBean(appYYMM);
		cunderwrite.updateAppbookYYMM(user, stringProcess,
			appbookYYMMBeanAppYYMM, appbookYYMMBeanAppYYMM2);
		System.out.println("confirm E");
		// update appbookdetail
		bookNo = bookNoCode.substring(1);
		list = new SelectAppbookdetailYYMMCunderwrite().selectByBookNo(
					stringProcess, bookNo);
		boolean alright = list.first();
		while (alright) {
			BookdetailYYYYBean bookdetailYYYYBean = BookdetailYYYYBean.newInstance();
			bookdetailYYYYBean.setBookNo(refusenumber);
			bookdetailYYYYBean.setMessageType(list.get("messageType"));
			bookdetailYYYYBean.setSequence(list.get("sequence"));
			bookdetailYYYYBean.setMessageCode(list.get("messageCode"));
			cunderwrite.
				insertBookdetailYYYY(user, yyyy, bookdetailYYYYBean);
			alright = list.next();
		}
		System.out.println("confirm F");
		// update appothertext
		list = new SelectAppothertextYYMMCunderwrite().selectByBookNo(
						stringProcess,bookNo);
		alright = list.first();
		while (alright) {
			OthertextYYYYBean othertextYYYYBean = OthertextYYYYBean.newInstance();
			othertextYYYYBean.setBookNo(refusenumber);
			othertextYYYYBean.setMessageType(list.get("messageType"));
			othertextYYYYBean.setSequence(list.get("sequence"));
			othertextYYYYBean.setMessage(list.get("message"));
			cunderwrite.
				insertOthertextYYYY(user, yyyy, othertextYYYYBean);
			alright = list.next();
		}
		System.out.println("confirm G");
		// Status "S" or "A" queues an hbotobr row and sends the two-argument SMS. Any other status
		// sends the SMS with 2 for metro branches and 3 otherwise.
		if (status.compareTo("S") == 0 || status.compareTo("A") == 0) {
			HbotobrBean hbotobrBean = HbotobrBean.newInstance();
			hbotobrBean.setPortBranch(r.get("branch"));
			hbotobrBean.setYyyy(yyyy);
			hbotobrBean.setBookNo(refusenumber);
			cunderwrite.
				insertHbotobr(user, hbotobrBean);
			
			BookSMS.sendPreSMS(yyyy, refusenumber);				
		} else {
			if (Branch.isMetroBranch(r.get("branch"))) {
				BookSMS.sendPreSMS(yyyy, refusenumber, 2);					
			} else {
				BookSMS.sendPreSMS(yyyy, refusenumber, 3);
			}
			
		}
		// The movement is fetched twice so that one bean stays unchanged as the old value while
		// the other gets the cancel date.
		if (Branch.isADC(r.get("branch"))) {
			BankmovementBean bankmovementBean = adc.getBankmovementByTempPolicyNo(user,
					r.get("agent").substring(0,3), r.get("tempPolicyNo"));
			if (bankmovementBean != null) {
				BankmovementBean bankmovementBean2 = adc.getBankmovementByTempPolicyNo(user,
						r.get("agent").substring(0,3), r.get("tempPolicyNo"));
				bankmovementBean2.setCancelDate(curYymm);
				adc.updateBankmovement(user, bankmovementBean, bankmovementBean2);
			}
			// refuse the linked CP application as well
			Record linker = adc.getApplinkerRecordByTempPolicyNoHP(user,
					r.get("tempPolicyNo"));
			if (linker != null) {
				Record nbApplication = cbranch.getNbapplicationRecordByPolicyNo(user,
						linker.get("tempPolicyNoCP"));
				if (nbApplication != null) {
					new Refuse(stringProcess,nbApplication.get("applicationNo"))
						.refuseNewCase(typePaid, tempRes, yyyy, refusenumber,
							forAr, reason,messageCode,remark);
					if (M.cmps(r.get("totalPaid"),"0") != 0) {
						InitTrans.reject(employeeID,r.get("agent").substring(0,3),
								stringProcess,nbApplication.get("applicationNo"));
					}
				}
				BankmovementBean cpMovementBean = adc.getBankmovementByTempPolicyNo(user,
						r.get("agent").substring(0,3), linker.get("tempPolicyNoCP"));
				if (cpMovementBean != null) {
					BankmovementBean cpMovementBean2 = adc.getBankmovementByTempPolicyNo(user,
							r.get("agent").substring(0,3), linker.get("tempPolicyNoCP"));
					cpMovementBean2.setCancelDate(curYymm);
					adc.updateBankmovement(user, cpMovementBean, cpMovementBean2);
				}
			}
			// Billing is paused for the HP temp policy number on every ADC branch, whether or not
			// a linker exists.
			new BillingCollectionService().pauseBilling(r.get("tempPolicyNo"));
		}
		System.out.println("confirm H");
		// Bank-operation sections get a document-control row sent to and printed by "B". Other
		// sections get a book-pool row, whose print status is "Y" only for status "S", plus a
		// document-control row printed by "U" for ADC branches.
		if (Branch.isBankOper(wSection)) {
			DocumentControlBean documentControlBean = DocumentControlBean.newInstance();
			documentControlBean.setYyyy(yyyy);
			documentControlBean.setBookNo(refusenumber);
			documentControlBean.setSendTo("B");
			documentControlBean.setBankCode(r.get("agent").substring(0,3));
			documentControlBean.setCreateDate(curYymm);
			documentControlBean.setCreateBy(employeeID);
			documentControlBean.setSection(wSection);
			documentControlBean.setPrintBy("B");
			documentControlBean.setPrintDate(curYymm);
			documentControlBean.setFlagAR("X");
			documentControlBean.setFlagLabel("N");
			documentControlBean.setDeliverDate("00000000");
			documentControlBean.setReceiverDate("00000000");
			documentControlBean.setReturnDate("00000000");
			adc.insertDocumentcontrol(user, documentControlBean);
			
		} else {
			BookpoolBean bookpoolBean = BookpoolBean.newInstance();
			bookpoolBean.setYyyy(yyyy);
			bookpoolBean.setBookNo(refusenumber);
			bookpoolBean.setSendDocDate(curYymm);
			bookpoolBean.setReceiveDocDate("00000000");
			bookpoolBean.setEmployeeID(employeeID);
			bookpoolBean.setPrintStatus((status.compareTo("S")==0)?"Y":"N");
			cunderwrite.
				insertBookpool(user, bookpoolBean);
			if (Branch.isADC(r.get("branch"))) {
				DocumentControlBean documentControlBean = DocumentControlBean.newInstance();
				documentControlBean.setYyyy(yyyy);
				documentControlBean.setBookNo(refusenumber);
				documentControlBean.setSendTo("B");
				documentControlBean.setBankCode(r.get("agent").substring(0,3));
				documentControlBean.setCreateDate(curYymm);
				documentControlBean.setCreateBy(employeeID);
				documentControlBean.setSection(wSection);
				documentControlBean.setPrintBy("U");
				documentControlBean.setPrintDate(curYymm);
				documentControlBean.setFlagAR("X");
				documentControlBean.setFlagLabel("N");
				documentControlBean.setDeliverDate("00000000");
				documentControlBean.setReceiverDate("00000000");
				documentControlBean.setReturnDate("00000000");
				adc.insertDocumentcontrol(user, documentControlBean);
			}
		}
		
		// A letter exists only when a letter number was drawn. Its type is "05" and its status
		// "1", and forAr is stored only when it is not null.
		if (!M.itis(barcoe,'0')) {
			LetterpoolBean letterpoolBean = LetterpoolBean.newInstance();
			letterpoolBean.setYyyy(yyyy);
			letterpoolBean.setLetterNo(barcoe);
			letterpoolBean.setReferenceNo(applicationNo);
			letterpoolBean.setAddress1(address1);
			letterpoolBean.setAddress2(address2);
			letterpoolBean.setSendToInsuredDate(curYymm);
			letterpoolBean.setReceiveDateFromInsured("00000000");
			letterpoolBean.setStatus("1");
			letterpoolBean.setPrintStatus(Branch.isBankOper(wSection)?"Y":"N");
			letterpoolBean.setRemark("");
			letterpoolBean.setLetterType("05");
			if (forAr != null){
				letterpoolBean.setForAr(forAr);
			}
			cunderwrite.
				insertLetterpool(user, letterpoolBean);
			
			// The insured copy ("I") gets document control for bank-operation sections or ADC
			// branches, printed by "B" or "U" according to the section.
			if (Branch.isBankOper(wSection) || Branch.isADC(r.get("branch"))) {
				DocumentControlBean documentControlBean = DocumentControlBean.newInstance();
				documentControlBean.setYyyy(yyyy);
				documentControlBean.setBookNo(refusenumber);
				documentControlBean.setSendTo("I");
				documentControlBean.setBankCode(r.get("agent").substring(0,3));
				documentControlBean.setCreateDate(curYymm);
				documentControlBean.setCreateBy(employeeID);
				documentControlBean.setSection(wSection);
				documentControlBean.setPrintBy((Branch.isBankOper(wSection))?"B":"U");
				documentControlBean.setPrintDate(curYymm);
				documentControlBean.setFlagAR("X");
				documentControlBean.setFlagLabel("N");
				documentControlBean.setReceiverDate("00000000");
				documentControlBean.setDeliverDate("00000000");
				documentControlBean.setReturnDate("00000000");
				adc.insertDocumentcontrol(user, documentControlBean);
			}
		}
		// The delete choice repeats the branch and plan test used when the queue row was read.
		if (r.get("branch").equals("799") && 
				r.get("planCode").equals("M002")) {
			cunderwrite.
			deleteBdunderwrite(user,employeeID,applicationNo);
		} else if (r.get("branch").equals("801")) {
			cunderwrite.
			deleteDmunderwrite(user, employeeID,applicationNo);
		} 
		// The queue row is deleted from preunderwrt, where it is read first, and for ADC branches
		// also from bankunderwrt, their fall-back.
		cunderwrite.
		deletePreunderwrt(user,employeeID,applicationNo);
		if (Branch.isADC(r.get("branch"))) {
			adc.deleteBankunderwrt(user, employeeID,applicationNo);
		}
		
		// For applications whose status is not "O" and whose plan is a SET plan, the adjust-fund
		// approveAmount is reset to nine zeros. The old and new beans are built in the same way as
		// for appbook.
		if (r.get("status").compareTo("O") != 0){
		
			if (PlanType.isSETPlan(r.get("planCode"))) {
				Record adj = cunderwrite.
								getAdjustfundRecordByYymmApplicationNo(user, 
												stringProcess, applicationNo);
				if (adj != null) {
					AdjustfundBean adjustfundBeanAdJ = AdjustfundRecord.getAdjustfundBean(adj);
					adj.set("approveAmount",M.clears('0',9));			
					AdjustfundBean adjustfundBeanAdJ2 = AdjustfundRecord.getAdjustfundBean(adj);
					cunderwrite.
						updateAdjustfund(user,
							adjustfundBeanAdJ, adjustfundBeanAdJ2);
				}
			}
		}

		// The order of these elements is the contract the caller reads by index.
		return(new String[] {refuseID,yyyy,refusenumber,barcoe,tempRes,reserve});
	}

}
