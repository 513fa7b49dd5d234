/*
 * Records the refusal, cancellation or bounced-cheque outcome of one insurance application and
 * reverses its premium bookings. A constructor loads the underwriting application row (applnBean)
 * and the branch nb_application row (nbappBean), then builds the refuse record rcRef with names,
 * plan, sales structure and premium totals. One public action (refuseNewCase, dishonorCheque or
 * cancelApplication) then allocates a refuse id, inserts rcRef and updates both rows' statuses.
 * Most paths then rebuild unwtoacc accounting rows from the dsubmit files and mark those files'
 * records as denied. All steps share the loaded beans, rcRef, tempNo, yymm, appno and today, so
 * loading must finish before any action runs.
 */
package rte.bl.underwrite.application;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.bean.accountbranch.UnwtoaccBean;
import layout.bean.accountbranch.UnwtoaccRecord;
import layout.bean.cbranch.bpc.DsubmitBean;
import layout.bean.cbranch.bpc.DsubmitRecord;
import layout.bean.cbranch.bpc.DsubmitYYBean;
import layout.bean.cbranch.bpc.DsubmitYYMMDDBean;
import layout.bean.cbranch.bpc.DsubmitYYMMDDRecord;
import layout.bean.cbranch.bpc.DsubmitYYRecord;
import layout.bean.cbranch.bpc.DsubmitYYYYMMDDBean;
import layout.bean.cbranch.bpc.DsubmitYYYYMMDDRecord;
import layout.bean.cbranch.bpc.SummaryvoucherBean;
import layout.bean.cbranch.bpc.SummaryvoucherRecord;
import layout.bean.cbranch.bpc.SummaryvoucherYYBean;
import layout.bean.cbranch.bpc.SummaryvoucherYYRecord;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbchangeriderYYYYMMBean;
import layout.bean.cbranch.underwrite.NbchangeriderYYYYMMRecord;
import layout.bean.cumis.PrescoringYYYYBean;
import layout.bean.cumis.PrescoringYYYYRecord;
import layout.bean.cunderwrite.AppchequeBean;
import layout.bean.cunderwrite.AppchequeRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.ChequewarningBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;
import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.bl.dataaccess.cunderwrite.RefuserunDAO;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CimbCenter;
import rte.bl.underwrite.datarequest.CumisCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.FinanceAccountingData;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbchangeYYYYMMCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbchangeriderYYYYMMCbranch;
import rte.bl.underwrite.postunderwrite.RteSearchLifeFitDiscountByRpNo;
import rte.bl.underwrite.preunderwrite.InsertJob;
import rte.bl.underwrite.ul.ULToAcc;
import rte.bl.underwrite.urte.ForwardApp;
import rte.bl.underwrite.urte.GetSaleStruct;
import rte.bl.underwrite.urte.URTE;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.AppFnc;
import utility.underwrite.CalAppPremium;
import utility.underwrite.ProcessID;
import utility.underwrite.ProgramText;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpDpd;
import utility.underwrite.tempfile.TmpRider;

/**
 * An instance is bound to one application at construction; after each write the public actions
 * replace applnBean and nbappBean with the written values, so later steps and calls see the new
 * status.
 */
public class Refuse {
	/**
	 * Set by openTransaction to 'I' for industrial plans and 'O' otherwise; initialRefuseRecord
	 * turns it into "1" or "2", while updateUnwToAcc writes the character itself.
	 */
	char policyType = ' ';
	String yymm = null;
	String appno = null;
	/**
	 * Stays null when the (yymm, appno) constructors find a blank temp policy number, because
	 * openBranch returns early; null then selects the appPremium path in initialRefuseRecord and
	 * leaves nbappBean unloaded.
	 */
	String tempNo = null;
	/**
	 * Read as yyyymmdd: substring(0, 4) gives the prescoring table year, substring(4, 6) the month
	 * and substring(2, 4) the two-digit year used to seed the refuse id.
	 */
	String today = null;
	String sysDate = null; //for submit file
	String refuseID = null;
	/**
	 * The refuse record filled by initialRefuseRecord; each public action overwrites status and
	 * other fields on it before inserting it.
	 */
	Record rcRef = null;
	ApplnYYMMBean applnBean;
	NbapplicationBean nbappBean;

	UserInfo user = UserInfo.getInstance();
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	CbranchCenter cbranch = new CbranchCenter();
	FinanceAccountingData finance = new FinanceAccountingData();
	CimbCenter cimb = new CimbCenter();
	CumisCenter cumis = new CumisCenter();

	SelectHdpdYYMMCunderwrite selDp = new SelectHdpdYYMMCunderwrite();
	SelectNbchangeYYYYMMCbranch selChg = new SelectNbchangeYYYYMMCbranch();
	SelectNbchangeriderYYYYMMCbranch selChr = new SelectNbchangeriderYYYYMMCbranch();
	SelectEmployeeCunderwrite selEm = new SelectEmployeeCunderwrite();
	/**
	 * Replaced by args[1] in the array constructors; passed to CInsertApplication when the branch
	 * row has no application yet.
	 */
	String execBy = "001";
	/**
	 * Set by refuseNewCase to the refuse record's reserve value; it reaches the prescoring row
	 * only when it is "6", "7" or "F".
	 */
	public String reserve = "";
	/**
	 * Change-reference text that fromDsubmit compares against to decide where premiums come from.
	 */
	private static String OLD_SUBMIT = "นำส่งเบี้ยประกันจากระบบเก่า";

	/**
	 * Base setup shared by all public constructors: an empty refuse record, today's date and the
	 * submit date derived from it; nothing is loaded yet.
	 */
	private Refuse() throws Exception {
		user = UserInfo.getInstance();
		rcRef = RefuseRecord.getRecord(RefuseBean.newInstance());
		today = DateInfo.sysDate();
		sysDate = DateInfo.getSubmitDate(false, today);
	}

	private Refuse(UserInfo u) throws Exception {
		user = u;
		rcRef = RefuseRecord.getRecord(RefuseBean.newInstance());
		today = DateInfo.sysDate();
		sysDate = DateInfo.getSubmitDate(false, today);
	}

	/**
	 * Application first, then the branch row by the application's temp policy number; openBranch
	 * needs applnBean here, and initialRefuseRecord needs both beans and policyType.
	 */
	public Refuse(String yymm, String appno) throws Exception {
		this(UserInfo.getInstance());
		openTransaction(yymm, appno);
		openBranch(applnBean.getTempPolicyNo());
		initialRefuseRecord();
		showRefuse();
	}

	public Refuse(UserInfo user, String yymm, String appno) throws Exception {
		this(user);
		openTransaction(yymm, appno);
		openBranch(applnBean.getTempPolicyNo());
		initialRefuseRecord();
		showRefuse();
	}

	/**
	 * Constructor for refusing new case.
	 * @param tempNo
	 * @throws Exception
	 */
	public Refuse(String tempNo) throws Exception {
		// Delegates with execBy "001".
		this(UserInfo.getInstance(), tempNo);
	}

	/**
	 * Constructor for refusing new case.
	 * @param u
	 * @param tempNo
	 * @throws Exception
	 */
	public Refuse(UserInfo u, String tempNo) throws Exception {
		this(u, new String[] { tempNo, "001" });
	}

	// *********** Constructor for reject new case **********************
	public Refuse(String[] args) throws Exception {
		// Branch-first order: the nb_application row is loaded by temp number, and openTransaction
		// then finds or creates the application from it. args needs at least two elements.
		this(UserInfo.getInstance());
		tempNo = args[0];
		execBy = args[1];
		openBranch(tempNo);
		openTransaction();
		System.out.println("after open = " + yymm + " " + appno);
		initialRefuseRecord();
		showRefuse();
	}

	public Refuse(UserInfo u, String[] args) throws Exception {
		this(u);
		tempNo = args[0];
		execBy = args[1];
		openBranch(tempNo);
		openTransaction();
		System.out.println("after open = " + yymm + " " + appno);
		initialRefuseRecord();
		showRefuse();
	}

	// ***** public method **********************
	public String refuseID() {
		return refuseID;
	}

	public Record getRefRec() {
		return rcRef;
	}

	public void dishonorCheque() throws Exception {
		dishonorCheque(UserInfo.getInstance());
	}

	/**
	 * dishonor หมายถึง เช็คไม่ผ่านหรือเช็คตีคืน
	 * @throws Exception
	 */
	public void dishonorCheque(UserInfo u) throws Exception {

		// Replaces the instance user, so helpers such as insertUnwMessage and updateUnwToAcc also
		// run under u.
		user = u;

		// Only applications still in status "N" are handled; any other status returns without
		// writing anything.
		if (applnBean.getStatus().compareTo("N") != 0) {
			return;
		}

		// The id is allocated with flag "1" and placed in rcRef before the refuse bean is built
		// from it.
		setRefuseID();
		rcRef.set("status", "F");
		// The record round trip gives independent copies, so the update calls receive the old bean
		// as the match key and l or n as the new values.
		ApplnYYMMBean l = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(applnBean));
		NbapplicationBean n = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(nbappBean));
		l.setStatus("C");
		l.setSysDate(today);
		n.setApplicationStatus("R");

		// The order of writes is the refuse row, the application status "C", the branch status
		// "R", then accounting reversal and deny flags; an exception from updateUnwToAcc stops
		// everything after it.
		cunderwrite.insertRefuse(u, RefuseRecord.getRefuseBean(rcRef));
		cunderwrite.updateApplnYYMM(u, yymm, applnBean, l);
		applnBean = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(l));
		cbranch.updateNbapplication(u, nbappBean, n);
		nbappBean = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(n));

		updateUnwToAcc();
		insertOVDebt();
		updateDenyFlag(applnBean.getPlanCode(), applnBean.getPayDate());

		// An existing cheque row in status "A" for this temp number is deleted before a "D" row is
		// added below.
		AppchequeBean ac = null;
		Record rcCheq = cunderwrite.getAppchequeRecordByStatus(u, tempNo, "A");
		if (rcCheq != null) {
			ac = AppchequeRecord.getAppchequeBean(rcCheq);
			cunderwrite.deleteAppcheque(u, ac.getTempPolicyNo(), ac.getStatus());
		}

		// Three cases follow. With no attachment, a "D" cheque row is added under the branch's
		// region and the case is forwarded. With an attachment and a "W" cheque row, a "D" row is
		// added under region "UNW" and the section officer is warned. Otherwise the no-underwriter
		// handling applies.
		if (applnBean.getAttachment().trim().length() == 0) {
			String rg = URTE.getRegionCode(applnBean.getBranch());
			AppchequeBean aq = AppchequeBean.newInstance();
			aq.setRegionCode(rg);
			aq.setSysDate(today);
			aq.setTempPolicyNo(tempNo);
			aq.setBranch(applnBean.getBranch());
			aq.setStatus("D");
			cunderwrite.insertAppcheque(u, aq);
			new ForwardApp().forwardApp(false, rg, applnBean.getBranch(), tempNo, M.stou("เช็คไม่ผ่าน"));
			// insert a cancel job

			InsertJob.insertJob(yymm, appno, ProcessID.CANCEL_PRE, today, today, M.clears('0', 8),
					refuseID + "/" + ProgramText.CHEQUE_CANCEL);

		} // End if not attachment

		else if (cunderwrite.getAppchequeRecordByStatus(u, tempNo, "W") != null) {

			if (applnBean.getAttachment().trim().length() > 0) {
				AppchequeBean aq = AppchequeBean.newInstance();
				aq.setRegionCode("UNW");
				aq.setSysDate(today);
				aq.setTempPolicyNo(tempNo);
				aq.setBranch(applnBean.getBranch());
				aq.setStatus("D");
				cunderwrite.insertAppcheque(u, aq);
				// The "O" prefix tells insertUnwMessage to send the warning to an officer of this
				// underwriter's section.
				insertUnwMessage("O" + applnBean.getUnderwriter());
				// insert warningcheque
			}
			// Each of the three cases queues the same CANCEL_PRE job, with today as both dates and
			// the description refuseID + "/" + CHEQUE_CANCEL.
			InsertJob.insertJob(yymm, appno, ProcessID.CANCEL_PRE, today, today, M.clears('0', 8),
					refuseID + "/" + ProgramText.CHEQUE_CANCEL);

		} // End if have attachment
		else {

			// Entered when M.itis tests the underwriter field against '0'; this is the case the
			// closing comment below calls no underwriter.
			if (M.itis(applnBean.getUnderwriter(), '0')) {

				// mark the pre-underwriting record with reserve "F"
				Record rcTmppreun = cunderwrite.getTmppreunderwrtRecordByApplicationNo(u, applnBean.getApplicationNo());
				// A pre-underwriting row, if present, only gets reserve "F"; without one, a "D"
				// cheque row is written using the branch code as its region code.
				if (rcTmppreun != null) {
					TmppreunderwrtBean oldT = TmppreunderwrtRecord.getTmppreunderwrtBean(rcTmppreun);
					TmppreunderwrtBean newT = TmppreunderwrtRecord.getTmppreunderwrtBean(rcTmppreun);
					newT.setReserve("F");
					cunderwrite.updateTmppreunderwrt(u, oldT, newT);
					TmppreunderwrtRecord.getTmppreunderwrtBean(TmppreunderwrtRecord.getRecord(newT));
				} else {
					AppchequeBean aq = AppchequeBean.newInstance();
					aq.setRegionCode(applnBean.getBranch());
					aq.setSysDate(today);
					aq.setTempPolicyNo(tempNo);
					aq.setBranch(applnBean.getBranch());
					aq.setStatus("D");
					cunderwrite.insertAppcheque(u, aq);
				}
			} // End if no underwriter
			InsertJob.insertJob(yymm, appno, ProcessID.CANCEL_PRE, today, today, M.clears('0', 8),
					refuseID + "/" + ProgramText.CHEQUE_CANCEL);

			// The warning goes to the assigned underwriter directly (no "O" prefix), and only when
			// a pre-underwriting record exists for the application.
			if (cunderwrite.getPreunderwrtByApplication(u, applnBean.getApplicationNo()) != null) {
				insertUnwMessage(applnBean.getUnderwriter());
			}
		}
	}

	/**
	 * insertUnwMessage
	 *
	 * @param employeeID
	 *            String, a leading "O" means look up the section's officer
	 */
	private void insertUnwMessage(String employeeID) throws Exception {
		// The prefix is stripped first. If the employee lookup or the section search finds nothing
		// suitable, the stripped id itself receives the warning.
		if (employeeID.startsWith("O")) {
			employeeID = employeeID.substring(1);
			EmployeeBean e = cunderwrite.getEmployeeByEmployeeNo(user, employeeID);
			if (e != null) {
				String section = e.getSection();
				// Only the first row of the section search is checked; it is used only if it has
				// the same section and a position starting with "O".
				XTempList xe = selEm.selectBySection(section, "O");
				if (xe.first() && xe.get("section").compareTo(section) == 0
						&& xe.get("position").startsWith("O")) {
					employeeID = xe.get("employeeNo");
				}
			}
		}

		// The warning is keyed by this instance's yymm and appno, not by the employee's own
		// application.
		ChequewarningBean c = ChequewarningBean.newInstance();

		c.setEmployeeID(employeeID);
		c.setYymm(yymm);
		c.setApplicationNo(appno);
		c.setStatus("D");
		cunderwrite.insertChequewarning(user, c);
	}

	/**
	 * Defaults the flag to "1".
	 */
	public void refuseNewCase(String bal, String yyyy, String bookno, String cnic, String unitCode) throws Exception {
		refuseNewCase(UserInfo.getInstance(), bal, yyyy, bookno, cnic, unitCode);
	}

	public void refuseNewCase(UserInfo user, String bal, String yyyy, String bookno, String cnic, String unitCode)
			throws Exception {
		refuseNewCase(user, "1", bal, yyyy, bookno, cnic, unitCode);
	}

	public void refuseNewCase(String flag, String bal, String yyyy, String bookno, String cnic, String unitCode) throws Exception {
		refuseNewCase(UserInfo.getInstance(), flag, bal, yyyy, bookno, cnic, unitCode);
	}

	public void refuseNewCase(UserInfo user, String flag, String bal, String yyyy, String bookno, String cnic,
			String unitCode) throws Exception {
		// Fills messageCode and score with empty strings, so no reserve override applies and the
		// score is built from an empty value.
		refuseNewCase(flag, bal, yyyy, bookno, cnic, unitCode, "","");
	}

	/**
	 * Refuse a new case and record its prescoring data.
	 * @param flag
	 * @param refStatus
	 * @param yyyy
	 * @param bookno
	 * @param cnic
	 * @param unitCode
	 * @param messageCode
	 * @param score
	 * @throws Exception
	 */
	public void refuseNewCase(String flag, String refStatus, String yyyy, String bookno, String cnic, String unitCode, String messageCode,String score) throws Exception {
		System.out.println("-- refnewcase 1");
		//following status is for update applnyymm
		String fineStatus = "ABCZ";
		// A= อนุมัติมาตรฐาน  B = ต่อรอง C=เลื่อนพิจารณา Z=ปฏิเสธ
		System.out.println("-- refnewcase 2");
		// Allocates the id for the given flag before the other rcRef fields are set, so the
		// inserted row carries both.
		setRefuseID(flag);
		System.out.println("-- refnewcase 3");
		rcRef.set("flag", flag);
		rcRef.set("yyyy", yyyy);
		rcRef.set("bookNo", bookno);
		System.out.println("-- refnewcase 4");
		rcRef.set("icCard", cnic == null ? "" : cnic);
		rcRef.set("performance", unitCode);
		rcRef.set("status", refStatus); //e.g. ต้นฉบับไม่ครบ, ต่อรอง..., ...
		rcRef.set("performance", unitCode);
		System.out.println("-- refnewcase 5");
		System.out.println("-- messageCode : " + messageCode);

		// Message codes set the reserve: R0008 gives "7", R0009 gives "6" and R0010 gives "F". Any
		// other code keeps the "N" set by initialRefuseRecord. messageCode must not be null.
		if(messageCode.equals("R0008")){
			rcRef.set("reserve","7");
		}else if(messageCode.equals("R0009")){
			rcRef.set("reserve","6");
		}else if(messageCode.equals("R0010")){
			rcRef.set("reserve", "F");
		}
		
		// keep the reserve flag for the prescoring record
		reserve = rcRef.get("reserve");

		RefuseBean r = RefuseRecord.getRefuseBean(rcRef);
		cunderwrite.insertRefuse(user, r);
		System.out.println("-- refnewcase 6");

		// update status in appnyymm file
		if (fineStatus.indexOf(refStatus) >= 0) {
			ApplnYYMMBean l = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(applnBean));
			l.setStatus(refStatus);
			l.setSysDate(today);
			cunderwrite.updateApplnYYMM(user, yymm, applnBean, l);
			applnBean = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(l));
			System.out.println("-- refnewcase 7");
			if (tempNo != null && tempNo.trim().length() > 0) {
				NbapplicationBean n = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(nbappBean));
				n.setApplicationStatus("R");
				cbranch.updateNbapplication(user, nbappBean, n);
				nbappBean = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(n));
				System.out.println("-- refnewcase 8");
				updateUnwToAcc();
				System.out.println("-- refnewcase 9");
				insertOVDebt();
				System.out.println("-- refnewcase 10");
				updateDenyFlag(applnBean.getPlanCode(), applnBean.getPayDate());
				System.out.println("-- refnewcase 10");
			}
		} // update status in nb_application
		else if (Branch.isADC(rcRef.get("branchCode"))) {
			layout.bean.cimb.NbapplicationBean cim = cimb.getNbapplicationByTempPolicyNo(user, tempNo);
			if (cim != null) {
				layout.bean.cimb.NbapplicationBean cim2 = layout.bean.cimb.NbapplicationRecord
						.getNbapplicationBean(layout.bean.cimb.NbapplicationRecord.getRecord(cim));
				cim2.setApplicationStatus("R");
				cimb.updateNbapplication(user, cim, cim2);
				cim = layout.bean.cimb.NbapplicationRecord
						.getNbapplicationBean(layout.bean.cimb.NbapplicationRecord.getRecord(cim2));
				NbapplicationBean n = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(nbappBean));
				n.setApplicationStatus("R");
				cbranch.updateNbapplication(user, nbappBean, n);
				nbappBean = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(n));
			} //end if cim
		} // Update status if Banking

		// insert preScoring data into Mainframe

		System.out.println("prescoring" + today.substring(0, 4));
		System.out.println("month : " + today.substring(4, 6));
		System.out.println("applicationNo : " + applnBean.getApplicationNo());
		System.out.println("score : " + score);

		// The prescoring row is built from a fresh record cleared with '0'; the refuse row has
		// already been inserted with the unmapped refStatus.
		Record rc = PrescoringYYYYRecord.getRecord(PrescoringYYYYBean.newInstance());
		rc.set('0');
		rc.set("month", today.substring(4, 6));
		rc.set("yymm", yymm);
		rc.set("applicationNo", applnBean.getApplicationNo());
		System.out.println("refStatus="+refStatus);
		// Only the local copy is remapped for the conclude field: P→A, Q→B, R→C and S→Z. Other
		// values, such as "A", pass through unchanged.
		if (refStatus.equals("P")) {
			refStatus = "A";
		} else if (refStatus.equals("Q")) {
			refStatus = "B";
		} else if (refStatus.equals("R")) {
			refStatus = "C";
		} else if (refStatus.equals("S")) {
			refStatus = "Z";
		}
		rc.set("conclude", refStatus);
		rc.set("score", M.setlen(score,3));

		// carry the reserve flag into the prescoring record
		if(reserve.equals("6") || reserve.equals("7") || reserve.equals("F")){
			rc.set("reserve", reserve);
		}

		PrescoringYYYYBean ms = PrescoringYYYYRecord.getPrescoringYYYYBean(rc);
		// The target table is chosen by the year in the first four characters of today.
		cumis.insertPrescoringYYYY(user, today.substring(0, 4) , ms); // insert
																	// into
																	// mainframe

	}

	/**
	 * Method updateDenyFlag.
	 *
	 * @param pl
	 *            String
	 * @param pd
	 *            String
	 * @throws Exception
	 */
	private void updateDenyFlag(String pl, String pd) throws Exception {

		// The file list depends on the plan type and pay date. In each file, the records reached
		// by an equal match on tempNo are flagged denyPolicy "Y" one by one, and the scan stops at
		// the first record with another temp number.
		String[] files = SMFunction.dsubFiles(AppFnc.whichPlanType(pl), pd);

		for (int i = 0; i < files.length; i++) {
			Mrecord x = CFile.opens(files[i]);
			x.start(1);
			boolean found = x.equal(tempNo);
			while (found && x.get("tempPolicyNo").compareTo(tempNo) == 0) {
				x.set("denyPolicy", "Y");
				x.update();
				found = x.next();
			} // end while
		} // end for

	} // end public void

	/**
	 * Method insertOVDebt.
	 *
	 * @throws Exception
	 */
	private void insertOVDebt() throws Exception {

	}

	/**
	 * Method setRefuseID.
	 *
	 * @throws Exception
	 */
	private void setRefuseID() throws Exception {
		setRefuseID("1");
	}

	/**
	 * Method setRefuseID.
	 *
	 * @param flag
	 * @throws Exception
	 */
	private void setRefuseID(String flag) throws Exception {
		// The seed is the two-digit year of today followed by M.setlen("1", 5); RefuserunDAO
		// returns the id actually used for this flag and date.
		refuseID = today.substring(2, 4) + M.setlen("1", 5);
		refuseID = new RefuserunDAO(user).getRefuseID(flag,today,refuseID);
		rcRef.set("refuseId", refuseID);
	}

	/**
	 * Method updateUnwToAcc.
	 *
	 * @throws Exception
	 */
	private void updateUnwToAcc() throws Exception {

		// Universal-life plans are reversed by ULToAcc alone; the method returns before the
		// dsubmit scan and before the blbranch RefuseCase call.
		if (PlanType.isUL(applnBean.getPlanCode())) {
			new ULToAcc().refusedCase(applnBean.getTempPolicyNo());
			return;
		}

		Record ru = UnwtoaccRecord.getRecord(UnwtoaccBean.newInstance());
		// Resort unwtoacc's record
		TempFile xu = new TempFile(ru);
		xu.setNoOfKey(1);
		String[] keyU = new String[] { "branch", "premiumType", "submitNo" };
		xu.setKey(0, keyU);

		TempFile xd = null;
		TempFile xs = null;
		// The length of each file name selects the layout: 15 uses the dated dsubmit variant, 9
		// the YY variant, and 7 the plain file. d is the part after the first seven characters,
		// and it is passed as the period to the selects.
		String[] dsFile = SMFunction.dsubFiles(applnBean.getPayDate());

		for (int i = 0; i < dsFile.length; i++) {
			String d = dsFile[i].length() > 7 ? dsFile[i].substring(7) : "";
			Record rd = null;
			Record rs = SummaryvoucherRecord.getRecord(SummaryvoucherBean.newInstance());

			if (dsFile[i].length() == 15) {

				rd = DsubmitYYMMDDRecord.getRecord(DsubmitYYMMDDBean.newInstance());
			}

			else if (dsFile[i].length() == 9) {
				rd = DsubmitYYRecord.getRecord(DsubmitYYBean.newInstance());

			}

			else {
				rd = DsubmitRecord.getRecord(DsubmitBean.newInstance());
			}

			// Both temp files are created once, with the layout of the first file name: xd is
			// keyed by submitBranch and payDate, and xs by submitNo.
			if (i == 0) {
				xd = new TempFile(rd);
				xd.setNoOfKey(1);
				String[] key2 = new String[] { "submitBranch", "payDate" };
				xd.setKey(0, key2);

				xs = new TempFile(rs);
				xs.setNoOfKey(1);
				String[] key3 = new String[] { "submitNo" };
				xs.setKey(0, key3);
			}

			XTempList xdsm = null;

			if (dsFile[i].length() == 15) {
				xdsm = cbranch.selectDsubmitYYYYMMDDByTempPolicyNo(d, tempNo);
			} else if (dsFile[i].length() == 9) {
				xdsm = cbranch.selectDsubmitYYByTempPolicyNo(d, tempNo);
			} else if (dsFile[i].length() == 7) {
				xdsm = cbranch.selectDsubmitByTempPolicyNo(tempNo);
			}

			System.out.println("selectDsubmit dsFile[i] = " + dsFile[i] + ", xdsm = " + (xdsm == null));
			if (xdsm != null) {
				boolean foundD = xdsm.first();
				while (foundD && xdsm.get("tempPolicyNo").compareTo(tempNo) == 0) {
					Record rec1 = null;

					if (dsFile[i].length() == 15) {
						rec1 = xdsm.getRecord(DsubmitYYYYMMDDRecord.getRecord(DsubmitYYYYMMDDBean.newInstance()));}

					else if (dsFile[i].length() == 9) {
						rec1 = xdsm.getRecord(DsubmitYYRecord.getRecord(DsubmitYYBean.newInstance()));}

					else {
						rec1 = xdsm.getRecord(DsubmitRecord.getRecord(DsubmitBean.newInstance()));
					}
					// skip records with originalStatus "B"
					if (rec1.get("originalStatus").compareTo("B") != 0) {
						xd.insertRecord(rec1.copy());
					}

					// xs keeps one summary voucher per submit number; the voucher is fetched only
					// the first time that number appears, and only its first row is used.
					if (xs.equal(rec1.get("submitNo")) == false) {
						Record rec2 = null;
						XTempList xsmv = null;
						if (dsFile[i].length() > 7) {
							xsmv = cbranch.selectSummaryVoucherYYBySubmitNo(d, rec1.get("submitNo"));
						} else {
							xsmv = cbranch.selectSummaryVoucherBySubmitNo(rec1.get("submitNo"));
						}

						if (xsmv != null && xsmv.first()) {
							rec2 = dsFile[i].length() > 7
									? xsmv.getRecord(SummaryvoucherYYRecord.getRecord(SummaryvoucherYYBean.newInstance()))
									: xsmv.getRecord(SummaryvoucherRecord.getRecord(SummaryvoucherBean.newInstance()));
							xs.insertRecord(rec2.copy());
						}
					} // end if not equal

					foundD = xdsm.next();
				}
			}
		}

		// Rows are grouped by submit branch, premium flag and submit number. For example, two xd
		// rows with premiums 100 and 250 and the same three keys give one unwtoacc row whose
		// totalPremium combines both through M.addnum.
		boolean foundS = xd.first();
		while (foundS) {
			M.addnum(xd.get("premium"), xd.get("extraPrem"));
			String k = xd.get("submitBranch") + xd.get("premiumFlag") + xd.get("submitNo");
			boolean found = xu.equal(k);
			if (found) {
				xu.set("totalPremium", M.addnum(xu.get("totalPremium"), xd.get("premium")));
				xu.update();
			}

			else {
				if (xu.equal(k) == false) {
					xu.newRecord();
					xu.initRecord('0');
					// submit branch "012" goes to the case owner branch
					if (xd.get("submitBranch").compareTo("012") == 0) {
						xu.set("branch", nbappBean.getCaseOwnerBranch());
					} else {
						xu.set("branch", xd.get("submitBranch"));
					}
					xu.set("policyType", String.valueOf(policyType));
					xu.set("approveType", "2");
					xu.set("policyNo", tempNo);
					xu.set("premiumType", xd.get("premiumFlag"));
					xu.set("submitNo", xd.get("submitNo"));
					xu.set("rpNo", xd.get("rpNo"));
					xu.set("name",
							applnBean.getFirstName() + " "+ applnBean.getLastName());
					xu.set("totalSum", applnBean.getLifeSum());
					xu.set("totalPremium", xd.get("premium"));
					xu.set("accountFlag", "N");
					xu.set("tempPolicy", tempNo);
					xu.set("documentDate", "00000000");
					xu.set("documentNo", "00000");
					// "P" when the application has no attachment, "H" when it has one; forAny
					// below is "A" only for PA plans.
					xu.set("approvePlace",
							applnBean.getAttachment().trim().length() == 0 ? "P" : "H");
					xu.set("approveDate", applnBean.getSysDate());
					xu.set("forAny", PlanType.isPAPlan(applnBean.getPlanCode()) ? "A" : "");
					xu.set("forBranch", nbappBean.getCaseOwnerBranch());
					xu.set("reserve", "");
					xu.add();
				} // end if
			}
			foundS = xd.next();
		}

		// insert unwtoacc
		for (boolean foundU = xu.first(); foundU; foundU = xu.next()) {
			UnwtoaccBean u = UnwtoaccRecord.getUnwtoaccBean(xu.tempRecord());

			finance.insertUnwtoacc(user, u);

		}

		// After the inserts, the blbranch RefuseCase service runs for tempNo; a non-zero status
		// becomes an exception carrying the returned value.
		Result r = PublicRte.getResult("blbranch", "rte.bl.branch.deduct.RefuseCase", tempNo);
		if (r.status() != 0) {
			exit(r.value().toString());
		}
	}

	/**
	 * Method openBranch.
	 *
	 * @param tempNo
	 * @throws Exception
	 */
	private void openBranch(String tempNo) throws Exception {

		// A blank temp number returns without loading nbappBean or setting this.tempNo, which is
		// how the (yymm, appno) constructors handle applications without one.
		if (tempNo.trim().length() == 0) {
			return;
		}

		nbappBean = cbranch.getNbapplicationByTempPolicyNo(user, tempNo);

		if (nbappBean == null) {
			exit(M.stou("ไม่พบก.ธ.ชั่วคราว ") + tempNo);
		}
		// The field is set only after the branch row is found; a missing row throws first through
		// exit.
		this.tempNo = tempNo;

	}

	/**
	 * Method openTransaction.
	 *
	 * @throws Exception
	 */
	private void openTransaction() throws Exception {

		// A branch row whose yymm M.itis tests against '0' has no application yet.
		// CInsertApplication creates one and returns {yymm, appno}, and those keys are then set on
		// the in-memory nbappBean.
		if (M.itis(nbappBean.getYymm(), '0')) {
			System.out.println("I am no app");
			String[] ss = new CInsertApplication().insertApplication(execBy, tempNo, "cbranch", true);
			System.out.println("after insert =" + ss[0] + " " + ss[1]);

			openTransaction(ss[0], ss[1]);
			nbappBean.setYymm(yymm);
			nbappBean.setApplicationNo(appno);

		} else {
			openTransaction(nbappBean.getYymm(), nbappBean.getApplicationNo());
		}

	}

	/**
	 * Method openTransaction.
	 *
	 * @param yymm
	 * @param appno
	 * @throws Exception
	 */
	private void openTransaction(String yymm, String appno) throws Exception {

		// A missing application throws through exit. policyType, yymm and appno are set only after
		// the lookup succeeds.
		applnBean = cunderwrite.getApplnYYMMByApplicationNo(user, yymm, appno);

		if (applnBean == null) {
			exit(M.stou("ไม่พบคำขอ ") + appno);
		}

		this.policyType = PlanType.isIndustrialPlan(applnBean.getPlanCode()) ? 'I' : 'O';
		this.yymm = yymm;
		this.appno = appno;

	}

	/**
	 * Method exit.
	 *
	 * @param msg
	 * @throws Exception
	 */
	private void exit(String msg) throws Exception {
		// Always throws, so callers use it to stop at a failed lookup.
		throw new Exception(msg);
	}

	public static void main(String[] args) throws Exception {
		// Takes yymm and appno from the command line, upper-cased; constructing only loads the
		// data and prints the refuse record, and no action method runs.
		new Refuse(args[0].toUpperCase(), args[1].toUpperCase());

	}

	/**
	 * Debug dump of every field name and value of rcRef.
	 */
	private void showRefuse() {
		String[] s = rcRef.layout().fieldName();
		for (int i = 0; i < s.length; i++) {
			System.out.println(s[i] + " " + rcRef.get(s[i]));
		}
	}

	/**
	 * Method initialRefuseRecord.
	 *
	 * @throws Exception
	 */
	private void initialRefuseRecord() throws Exception {
		// With a branch row, the sales structure comes from characters 2 to 6 of its pay date and
		// its sales id. Without one, it comes from the application's agent, with the channel
		// variant for channel branches.
		GetSaleStruct s = new GetSaleStruct();

		String[][] saleStruct = tempNo == null
				? (String[][]) null
				: s.getSales(nbappBean.getPayDate().substring(2, 6), nbappBean.getSalesID());

		if (tempNo == null) {
			// take sales from company
			if (Branch.isChannelBranch(applnBean.getBranch())) {
				saleStruct = s.getMasterSales(true, applnBean.getAgent());
			} else {
				saleStruct = s.getMasterSales(applnBean.getAgent());
			}
		}

		// Clears rcRef, then sets defaults: flag "1", reserve "N", performance "N", yyyy "0000"
		// and bookNo "00000". The public actions overwrite status and, in refuseNewCase, flag,
		// yyyy, bookNo, icCard and performance.
		rcRef.set('0');
		rcRef.set("flag", "1");
		rcRef.set("policyType", policyType == 'I' ? "1" : "2");
		rcRef.set("preName", applnBean.getPreName());
		rcRef.set("firstName", applnBean.getFirstName());
		rcRef.set("lastName", applnBean.getLastName());
		rcRef.set("referenceNo", applnBean.getApplicationNo());
		rcRef.set("effectiveDate", applnBean.getEffectiveDate());
		rcRef.set("planCode", applnBean.getPlanCode());
		rcRef.set("mode", applnBean.getMode());
		rcRef.set("tempRpNo", applnBean.getTempRpNo());
		rcRef.set("paymentType", applnBean.getPaymentType());
		rcRef.set("branchCode", applnBean.getBranch());
		rcRef.set("sysDate", today);
		rcRef.set("cancelDate", today);
		rcRef.set("submitNo", applnBean.getSubmitNo());
		rcRef.set("payDate", tempNo == null ? "00000000" : nbappBean.getPayDate());
		rcRef.set("tempPolicyNo", applnBean.getTempPolicyNo());
		rcRef.set("reserve", "N");

		// Rows 1 and 2 of the sales structure give the unit and the division. Each code is
		// characters 1 to 9 of element 0, and each name is built from elements 3, 1 and 2, padded
		// and cut to exactly 60 characters.
		rcRef.set("unitCode", saleStruct == null ? "" : saleStruct[1][0].substring(1, 9));
		rcRef.set("unitName", saleStruct == null ? "" : TextUtility.fillString(UNW.getFullName(
				saleStruct[1][3], saleStruct[1][1],saleStruct[1][2]).trim(), 60, false).substring(0, 60));
		rcRef.set("divisionCode", saleStruct == null ? "" : saleStruct[2][0].substring(1, 9));
		rcRef.set("divisionName", saleStruct == null ? "" : TextUtility.fillString(UNW.getFullName(
				saleStruct[2][3], saleStruct[2][1],saleStruct[2][2]).trim(), 60, false).substring(0, 60));
		// The commission field holds the insured age set to two characters, followed by "0000".
		rcRef.set("commission", M.setlen(applnBean.getInsureAge(), 2) + "0000");
		rcRef.set("yyyy", "0000");
		rcRef.set("bookNo", "00000");
		rcRef.set("icCard", "");
		rcRef.set("performance", "N");

		// Premium totals come from the application's own premium data when there is no temp
		// number, and otherwise from the branch change files, which may fall back to the same
		// source.
		if (tempNo == null) { // find in appPremium
			fromAppPremium();
		}

		else { // find in dsubmit changes
			fromDsubmit();
		} // end if tempNo
	} // end method

	/**
	 * Method fromAppPremium.
	 *
	 * @throws Exception
	 */
	private void fromAppPremium() throws Exception {
		// The life coverage from the application is the first entry, followed by every HridYYMM
		// rider of this application with status "N". Dependants come from HdpdYYMM in the same
		// way, and CalAppPremium returns the totals in result[1] to result[4].
		Vector riders = new Vector();
		Vector dps = new Vector();
		TmpRider tr = new TmpRider();
		Record rcAppln = ApplnYYMMRecord.getRecord(applnBean);

		tr.setLife(rcAppln.copy(), null);
		riders.add(tr);
		XTempList x = cunderwrite.selectHridYYMMByApplicationNo(yymm, appno);
		boolean found = x.first();
		while (found && x.get("applicationNo").compareTo(appno) == 0) {
			Record hr = x.getRecord(HridYYMMRecord.getRecord(HridYYMMBean.newInstance()));
			TmpRider r = new TmpRider();
			r.setRider(hr.copy(), null);
			r.set("status", "N");
			// P.S. status สำหรับเก็บสถานะในอดีต ไม่ใช่สถานะปัจจุบัน
			riders.add(r);
			found = x.next();
		}

		XTempList y = selDp.selectByApplicationNo(yymm, appno);
		found = y.first();
		while (found && y.get("applicationNo").compareTo(appno) == 0) {
			Record hd = y.getRecord(HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance()));
			TmpDpd d = new TmpDpd();
			d.setValue(hd.copy(), "0");
			d.set("status", "N");
			// P.S. status สำหรับเก็บสถานะในอดีต ไม่ใช่สถานะปัจจุบัน
			dps.add(d);
			found = y.next();
		}
		// calculate and feed total premium, sp put into rcRefuse too
		HkbnYYMMBean hkbnBean = cunderwrite.getHkbnYYMMByApplicationNo(user, yymm, appno);
		// A missing Hkbn row is passed to CalAppPremium as null.
		Record hkbnRec = hkbnBean != null ? HkbnYYMMRecord.getRecord(hkbnBean).copy() : null;
		String[] result = new CalAppPremium(rcAppln.copy(), hkbnRec, riders, dps).getForRefuse();
		// result[1] is total premium

		// lifefit discount
		String dis = (String) new RteSearchLifeFitDiscountByRpNo().result(applnBean.getTempRpNo());

		System.out.println("totalPremium = " + result[1]);
		System.out.println("discountLifeFit = " + dis+", rpNo = "+applnBean.getTempRpNo());

		// Only the total premium takes the LifeFit discount found by temp RP number; the sp,
		// next-year and vip values are stored as CalAppPremium returned them.
		String totalPremium = M.subnum(result[1], dis);

		System.out.println("****totalPremium = " + totalPremium);

		// Each premium field is stored at its own width: total 9, sp 5, next year 9 and vip 6.
		rcRef.set("totalPremium", M.setlen(totalPremium, 9));

		rcRef.set("spPremium", M.setlen(result[3], 5));
		rcRef.set("nextYearPrem", M.setlen(result[2], 9));
		rcRef.set("vipPremium", M.setlen(result[4], 6));
	}

	/**
	 * Method fromDsubmit.
	 *
	 * @throws Exception
	 */
	private void fromDsubmit() throws Exception {
		// check if old submit
		boolean found;
		boolean old = false;

		// Change rows from the month of the branch record date are scanned. The loop ends at the
		// first row whose reference differs from OLD_SUBMIT, which sets old to true. With no rows,
		// or only OLD_SUBMIT rows, fromAppPremium supplies the premiums instead.
		XTempList xc = selChg.selectByTempPolicyNo(nbappBean.getRecordDate().substring(0, 6), tempNo);
		found = xc.first();
		while (old == false && found && xc.get("tempPolicyNo").compareTo(tempNo) == 0) {
			// found a change not from the old submit?
			old = xc.get("reference").compareTo(OLD_SUBMIT) != 0;
			found = xc.next();
		}

		if (old == false) { // getAppPremium
			fromAppPremium();
			return;
		}

		String totalPremium = "0";
		String nextYearPrem = "0";
		String spPremium = "0";
		String vipPremium = "0";

		// Change-rider rows for this temp number are summed by flag. Flag "1" rows go to the total
		// and also to sp (Acc3, any-SP or Sr riders) or to vip. All other rows go to next-year
		// premium.
		XTempList x = selChr.selectByTempPolicyNo(nbappBean.getRecordDate().substring(0, 6), tempNo);

		found = x.first();
		while (found && x.get("tempPolicyNo").compareTo(tempNo) == 0) {
			NbchangeriderYYYYMMBean cr = NbchangeriderYYYYMMRecord
					.getNbchangeriderYYYYMMBean(x.getRecord(NbchangeriderYYYYMMRecord.getRecord(NbchangeriderYYYYMMBean
							.newInstance())));

			// Change type "T" turns the premium into a negative string. For example, a premium of
			// 200 is added as "-200", so it reduces whichever sum it lands in.
			String p = cr.getChangeType().compareTo("T") == 0 ? "-" + cr.getPremium() : cr.getPremium();
			// get next year premium too
			if (cr.getFlag().compareTo("1") == 0) {
				totalPremium = M.addnum(totalPremium, p);
				if (RiderType.isAcc3(cr.getRiderType()) || RiderType.isAnySP(cr.getRiderType())
						|| RiderType.isSr(cr.getRiderType())) {
					spPremium = M.addnum(spPremium, p);
				} else if (RiderType.isVip(cr.getRiderType())) {
					vipPremium = M.addnum(vipPremium, p);
				}

			} else { // Pnext
				nextYearPrem = M.addnum(nextYearPrem, p);
			}

			found = x.next();
		} // end while

		// lifefit discount
		String dis = (String) new RteSearchLifeFitDiscountByRpNo().result(applnBean.getTempRpNo());
		System.out.println("totalPremium = " + totalPremium);
		System.out.println("discountLifeFit = " + dis+", rpNo = "+applnBean.getTempRpNo());
		// As in fromAppPremium, only the total takes the LifeFit discount.
		String tp = M.subnum(totalPremium, dis);
		System.out.println("****totalPremium = " + tp);

		rcRef.set("totalPremium", M.setlen(tp, 9));
		rcRef.set("spPremium", M.setlen(spPremium, 5));
		rcRef.set("nextYearPrem", M.setlen(nextYearPrem, 9));
		rcRef.set("vipPremium", M.setlen(vipPremium, 6));

	}

	// insert สาเหตุยกเลิกว่ายกเลิกเพราะเช็คไม่ผ่าน
	private void insertBranchRemark() {
		// Sends a cancellation remark for tempNo through the blbranch InsertRemark service; the
		// Result is not checked.
		PublicRte.getResult("blbranch", "rte.bl.branch.newcase.InsertRemark", new String[] {
				tempNo,
				"0000000",
				M.stou("ยกเลิกเช็คไม่ผ่าน"),
				M.stou("ยกเลิกการรับประกัน เนื่องจากเช็คไม่ผ่าน"), null });

	}

	public void cancelApplication() throws Exception {
		cancelApplication(UserInfo.getInstance());
	}

	/**
	 * Cancel an application that is still in status "N".
	 *
	 * @throws Exception
	 */
	public void cancelApplication(UserInfo u) throws Exception {

		// Same guard and write order as dishonorCheque, with refuse status "C", but no cheque
		// rows, cancel job or warnings.
		user = u;

		if (applnBean.getStatus().compareTo("N") != 0) {
			return;
		}

		setRefuseID();
		ApplnYYMMBean l = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(applnBean));
		NbapplicationBean n = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(nbappBean));
		rcRef.set("status", "C");
		l.setStatus("C");
		l.setSysDate(today);
		n.setApplicationStatus("R");

		RefuseBean rr = RefuseRecord.getRefuseBean(rcRef);
		cunderwrite.insertRefuse(user, rr);
		cunderwrite.updateApplnYYMM(user, yymm, applnBean, l);
		applnBean = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(l));
		cbranch.updateNbapplication(user, nbappBean, n);
		nbappBean = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(n));
		updateUnwToAcc();
		insertOVDebt();
		updateDenyFlag(applnBean.getPlanCode(), applnBean.getPayDate());
	}

} // end
