/*
 * Approves one new-business insurance application and issues its policy. It checks payment and
 * bank-channel conditions, draws a policy number and a receipt number, and updates the application
 * and new-business rows. It then writes delivery, print-queue, receipt-usage, impairment,
 * risk-rating, billing and link records. result runs approveApplication and, when the approval
 * returns a three-part "policyNo:tempPolicyNo:planCode" string, approves the linked balloon
 * application with the same parameter array and links both certificates. approveApplication copies
 * its inputs into instance fields (regionCode, yymm, applicationNo, policyType and others) that
 * helpers such as checkBankApplication, insertPendingPolicy and insertChequeWarning read, so those
 * helpers depend on it having run first. Pending outcomes are signalled by UnwException thrown
 * from checkBankApplication or thisChequeCanApprove, which stops the approval before a policy
 * number is drawn.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import layout.bean.adc.ApplinkerBean;
import layout.bean.adc.ApproveBankAppBean;
import layout.bean.adc.ApproveloanBean;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.bean.adc.DeliveryBean;
import layout.bean.adc.FaxApproveBean;
import layout.bean.adc.PayinBean;
import layout.bean.adc.PolicyissueBean;
import layout.bean.adc.QuotainsureBean;
import layout.bean.adc.ReservedpolicyBean;
import layout.bean.adc.SendpolicypackBean;
import layout.bean.amlo.RiskratedetailBean;
import layout.bean.amlo.RiskratedetailRecord;
import layout.bean.amlo.RiskratepersonBean;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbtraineeBean;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AppchequeBean;
import layout.bean.cunderwrite.AppchequeRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.AppstatuswBean;
import layout.bean.cunderwrite.ChequewarningBean;
import layout.bean.cunderwrite.CscpolicyBean;
import layout.bean.cunderwrite.DoctrackBean;
import layout.bean.cunderwrite.DoctrackRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.ImpairmentBean;
import layout.bean.cunderwrite.NofreelookRecord;
import layout.bean.cunderwrite.PendingpolicyBean;
import layout.bean.cunderwrite.Policymd5Bean;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.ReceiptusageBean;
import layout.bean.cunderwrite.TakafulpolicyBean;
import layout.bean.mortgage.AppYYYYMMBean;
import layout.bean.mortgage.CertlinkerBean;
import layout.bean.mstpolicy.ApprovedpolicyBean;
import layout.bean.mstpolicy.FamilypolicyBean;
import layout.bean.mstpolicy.FirstissueBean;
import layout.bean.mstpolicy.PensionpolicyBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.adc.MatchPayment;
import rte.bl.grouplife.mortgage.InsertCertApprove;
import rte.bl.underwrite.application.InsertComment;
import rte.bl.underwrite.checker.UpdateDataRiskScoreByIdNo;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectApplinkerAdc;
import rte.bl.underwrite.datarequest.internal.SelectDoctrackCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpairmentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayinapproveloanAdc;
import rte.bl.underwrite.datarequest.internal.SelectPortbookCunderwrite;
import rte.bl.underwrite.fund.AdjustFund;
import rte.bl.underwrite.preunderwrite.InsertJob;
import rte.bl.underwrite.servicerequest.external.BillingCollectionService;

import utility.adc.Quota;
import utility.adc.txt.tlp.policypack.PolicyPackMain;
import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;
import utility.underwrite.bankassurecomps.PlanConfig;
import utility.underwrite.bankassurecomps.ReceiptNumber;

public class ApproveApplication extends MrteUsr {
    /**
     * Plan codes whose receipt number is drawn and written to rpNo regardless of bank.
     * isUpdateRpNoByPlanCode checks it in the non-MRTA receipt step, the TLP MRTA receipt step and
     * the final rpNo assignment.
     */
    private final String[] UPDATE_RPNO_BY_PLAN_CODE = PlanType.CONSUMER_FINANCE_OL_SAVING_PLAN;
    /**
     * Bank codes that suppress drawing and writing rpNo unless the plan code is also in
     * UPDATE_RPNO_BY_PLAN_CODE; PA 90-day plans bypass this only on the TLP MRTA path and at the
     * rpNo assignment.
     */
    private final String[] NOT_UPDATE_RPNO_BY_BANK_CODE = { BankAssure.KTC_TMK, BankAssure.AEON_TMK };
    /**
     * Data-access helpers; every call through them passes the inherited user.
     */
    private AdcCenter adc = new AdcCenter();
    private CbranchCenter cb = new CbranchCenter();
    private CunderwriteCenter cunw = new CunderwriteCenter();
    private PolicyData pd = new PolicyData();
    private MortgageData mc = new MortgageData();
    private ComplianceData cp = new ComplianceData();
    private BillingCollectionService billserv = new BillingCollectionService();
    private SelectApplinkerAdc linkSel = new SelectApplinkerAdc();
    private SelectImpairmentCunderwrite impSel = new SelectImpairmentCunderwrite();
    private SelectImpYYMMCunderwrite impYYMNSel = new SelectImpYYMMCunderwrite();
    private SelectPortbookCunderwrite portSel = new SelectPortbookCunderwrite();
    private SelectDoctrackCunderwrite trackSel = new SelectDoctrackCunderwrite();
    private SelectEmployeeCunderwrite empSel = new SelectEmployeeCunderwrite();
    /**
     * isTerm, isGrateful and isTakaful are set in approveApplication after the receipt step and
     * read by getFlagForPrint in the same call. atLaserBranch is only ever assigned true (by
     * printAtLaserBranch), so once set it stays true for later calls on the same instance,
     * including the second approval made by result.
     */
    boolean isTerm = false, isGrateful = false, isTakaful = false, isMRTA = false, atLaserBranch = false, fromCheque = false;
    /**
     * newyymm is filled only by the TOYOTA/NISSAN payment match in checkBankApplication and is
     * cleared at the start of each approveApplication call. fromChq stays empty unless an eighth
     * parameter is passed.
     */
    String newyymm = "", laserBranch = null, regionCode, useReceiptAt, applicationNo, yymm, policyType, hivFlag, empNo, fromChq = "";
    /**
     * The logger name carries the instance's creation time, so each instance gets its own logger;
     * its level is raised to FINEST only in result, not on the main path.
     */
    private final Logger LOGGER = Logger.getLogger(ApproveApplication.class.getName()+"_"+DateInfo.sysTime(0));
    
	/**
	 * Delegates to CheckParam with a count of 7, matching the seven inputs approveApplication
	 * reads from in[0] to in[6]; an eighth entry is read only when present.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 7);
	}
    
    /**
     * Runs one approval and, for a TOYOTA or NISSAN leasing plan whose approval returns
     * "policyNo:tempPolicyNo:planCode", approves the linked CP application too. Example: a return
     * of "P1:T1:HPPLAN" makes getBalloonApp("T1") supply the CP application number and yymm; the
     * CP is approved, and a cert link joins HPPLAN/P1 to the balloon plan and the CP policy.
     */
    @Override
    public Object result(Object param) throws Exception {
    	LOGGER.setLevel(Level.FINEST);
    	String[] in = (String[])param;
    	String policyNo_ptNo = approveApplication(in);
    	LOGGER.log(Level.INFO, "approve HP Cert - "+policyNo_ptNo);
    	// Only the leasing branch of approveApplication returns a string with colons; a plain
    	// policy number splits into one part and is returned unchanged.
    	String[] cp_splitData = policyNo_ptNo.split(":"); 
    	if(cp_splitData.length==3){	//for get result HP
    		String policyNo = cp_splitData[0];
    		// An empty first element means no linked CP application was found or the lookup
    		// failed, so only the HP approval stands.
    		String[] appNo_YYYYMM = getBalloonApp(cp_splitData[1]);
    		LOGGER.log(Level.INFO, "has CP Cert - "+appNo_YYYYMM[0]+" "+appNo_YYYYMM[1]+" "+policyNo);
    		if(!(appNo_YYYYMM[0].length()==0)){
    			// The caller's array is reused and mutated: in[2] and in[3] become the CP
    			// application number and yymm, while region, receipt location, policy type, HIV
    			// flag, employee and any eighth entry carry over from the HP call.
    			in[2] = appNo_YYYYMM[0];
				in[3] = appNo_YYYYMM[1];
    			String cp_policyNo_ptNo = approveApplication(in);
    			LOGGER.log(Level.INFO, "approve CP Cert - "+cp_policyNo_ptNo);
    			String[] cp_splitData_01 = cp_policyNo_ptNo.split(":");  //for get result CP
    			// Links HP plan code and HP policy to the balloon plan derived from the HP plan
    			// and to the policy number from the CP approval's first part.
    			insertCertLinker(cp_splitData[2],policyNo,PlanType.getBalloonPlan(cp_splitData[2]),cp_splitData_01[0]);
    		}
    		// Only the HP policy number is returned, even when a CP policy was also issued.
    		return policyNo;
    	}
        return policyNo_ptNo;
    }

	/**
	 * Runs approveApplication directly on the command-line arguments, without paramOK, without the
	 * balloon follow-up in result and without raising the log level.
	 */
	public static void main(String[] args) throws Exception {
        new ApproveApplication().approveApplication(args);
    }
    
    /**
     * Applies only to applications where Branch.isADC holds for branch and plan; others return at
     * once. It computes four flags (loan, original application, payment, amount) from
     * bankmovement, mortgage and payment-match data. It returns normally only when approval may
     * continue; every other outcome throws UnwException after writing job, comment, quota,
     * fax-approve and bankmovement records as needed. The agent field must hold at least three
     * characters, since the bank code is its first three.
     */
    void checkBankApplication(String yymm, Record appln) throws Exception {
    	if (!Branch.isADC(appln.get("branch"), appln.get("planCode"))) {
    		return;
    	}
    	
    	String bankCode = appln.get("agent").substring(0,3);
    	String tempPolicyNo = appln.get("tempPolicyNo");
    	
    	BankmovementBean movement = adc.getBankmovementByTempPolicyNo(user, bankCode, tempPolicyNo);
    	if (movement == null) {
    		throw new UnwException(M.stou("ไม่พบข้อมูลคำขอใน bankmovement"));
    	}
    	NbapplicationBean nb = cb.getNbapplicationByTempPolicyNo(user, tempPolicyNo);
    	if (nb == null) {
    		throw new UnwException(M.stou("ไม่พบข้อมูลใน nbapplication"));
    	}
    	boolean payInReceived = false;
    	payInReceived = adc.getApproveBankAppByTempPolicyNo(user, tempPolicyNo) != null;
    	
    	// loanOK stays true unless the plan is a bank MRTA plan that is neither MRTA-PA nor
    	// consumer-finance MRTA; only those plans need a mortgage-side loan decision.
    	boolean loanOK = true;
    	// A blank attachment sends the method into the second, stricter branch below instead of
    	// the preliminary-approval branch.
    	boolean attachOK = appln.get("attachment").trim().length() > 0;
    	boolean faxOK = !M.itis(movement.getFaxApp(), '0');
    	boolean appOK = !M.itis(movement.getSubmitApp(), '0');
    	boolean payOK = !M.itis(movement.getPaymentDate(), '0');
    	
    	// amountOK compares totalPaid with totalPrem; TLP branches get a second chance through
    	// checkShortfallPremium, while other branches keep the strict result.
    	boolean amountOK = M.cmps(appln.get("totalPaid"), appln.get("totalPrem")) >= 0;
    	String shorts = M.subnum(appln.get("totalPrem"), appln.get("totalPaid"));
    	
    	if(!amountOK && Branch.isTLP(appln.get("branch"))) { //check short fall premium .
    		amountOK = checkShortfallPremium(appln.get("totalPaid"), appln.get("totalPrem"));
    	}
		
    	// condition for save payDate to approve loan.
    	String workingDate = DateInfo.sysDate();
    	// The mortgage table is keyed by a six-character period: yymm "6703" becomes "256703", and
    	// a yymm for which M.itis(yymm, '7') holds becomes "777777". The application number is
    	// prefixed with "000". Filler "N" rejects the approval outright, "Y" sets loanOK, and any
    	// other filler or a missing row leaves loanOK false.
    	if (PlanType.isBankMRTA(appln.get("planCode")) && 
    	   !PlanType.isMRTAPAPlan(appln.get("planCode")) &&
    	   !PlanType.isConsumerFinanceMRTAPlan(appln.get("planCode"))) {
	        String yymmYYYY = "";
	        if (M.itis(yymm,'7')) {
	        	yymmYYYY = "777777";
	        }
	        else {
	        	yymmYYYY = "25"+yymm;
	        }
    		loanOK = false;
    		AppYYYYMMBean mortgage = mc.getAppYYYYMMByAppNo(user, yymmYYYY, appln.get("planCode"), "000"+appln.get("applicationNo"));
    		if (mortgage != null) {
    			if (mortgage.getFiller().compareTo("N") == 0) {
    				throw new UnwException(M.stou("สินเชื่อถูกปฏิเสธ"));
    			}
    			loanOK = mortgage.getFiller().compareTo("Y") == 0;
    		}
		}
    	
    	// For TOYOTA and NISSAN, a missing payment with loan and application in order is checked
    	// against waiting payments. When the M.addnum of result[0] and result[1] is non-blank and
    	// M.itis(…, '0') does not hold, payment and amount are both accepted, and result[2] goes
    	// into newyymm so approveApplication continues under that period.
    	if ((bankCode.compareTo(BankAssure.TOYOTA) == 0) || (bankCode.compareTo(BankAssure.NISSAN) == 0) ) {
    		if (loanOK && appOK && !payOK) {
        		String branchcode = BankAssure.tlBranchFromPlan(nb.getPlanCode());
				MatchPayment mp = new MatchPayment();
				String result[] = mp.searchWaitMatch(branchcode, bankCode, tempPolicyNo, "A", nb.getUserID());	
				String balanceSumInsured =M.addnum(result[0], result[1], 0);
        		if (!(balanceSumInsured.trim().length() == 0 || M.itis(balanceSumInsured, '0')) ) {
        			payOK = true;
        			amountOK = true;
    	            newyymm = result[2];
        		}
        	}
    	}
    	
    	// With an attachment, anything short of all four flags ends in preliminary approval. The
    	// method writes a PRIMARY_APPROVE job with one comment line per failing flag and requests
    	// quota. It may insert a fax approval and stamp issue and approve dates, records an
    	// approve-bank-app row with status "N", and throws an UnwException built with 0.
    	if (attachOK) {
    		// all master condition
    		if (loanOK && appOK && payOK && amountOK) {
    			return;
    		}
    		
    		nb.getUserID();
    		// The job number returned here keys the comment lines inserted just below.
    		String jobNo = InsertJob.insertJob(yymm, applicationNo, ProcessID.PRIMARY_APPROVE, 
    									   workingDate, workingDate, "00000000", "");
    		Vector<String> notAccepts = new Vector<String>();
    		notAccepts.add(M.stou("อนุมัติรับประกันเบื้องต้น"));
    		
    		if (!loanOK) {
    			notAccepts.add(M.stou("- รอสินเชื่ออนุมัติ"));
    		}
    		if (!appOK) {
    			notAccepts.add(M.stou("- รอใบคำขอฉบับจริง"));
    		}
    		if (!payOK) {
    			notAccepts.add(M.stou("- รอการชำระเบี้ยประกัน"));
    		}
    		else if (!amountOK) {
    			notAccepts.add(M.stou("- เบี้ยประกันขาด ")+M.edits(shorts)+M.stou(" บาท"));
    		}
			InsertComment comment = new InsertComment();
			comment.insertComment(yymm, appln.get("applicationNo"), jobNo, notAccepts);
			
			Quota.requestQuota(nb.getTempPolicyNo(), nb.getPlanCode(), nb.getTotalPremium());
			
    		// Fax follow-up needs both a faxed application and loan approval; without either, only
    		// the comment, quota request and bank-approve row are written.
    		if (faxOK && loanOK) {
    			if (!payOK) {
    				insertFaxApprove(tempPolicyNo);
    			}
    			
    			//[Credit Life] Payment Over and Accept Send Fax
    			if (amountOK && !appOK) {
    				// The issue date is stamped once: when M.itis(issueDate, '0') does not hold,
    				// the bankmovement update, APPROVE_BY_FAX job and quota update are all
    				// skipped.
    				if (M.itis(movement.getIssueDate(), '0')) {
    					movement.setIssueDate(workingDate);
    					movement.setApproveDate(workingDate);
    					// updateBankmovement logs and swallows failures, so the quota update below
    					// still uses the in-memory movement's payment date.
    					BankmovementBean bankmovementBean = updateBankmovement(movement);
    					//Update jobTransaction หลังจาก accept แล้ว
    					InsertJob.insertJob(yymm, applicationNo, ProcessID.APPROVE_BY_FAX, 
 									   	   workingDate, workingDate, "00000000", "Issue Date "+DateInfo.formatDate(1, workingDate));
  					
    					QuotainsureBean Qbean = adc.getQuotainsureByPlanCode(user, bankmovementBean.getTempPolicyNo(), nb.getPlanCode());
  					if(Qbean!=null){
  						Qbean.setPayDate(bankmovementBean.getPaymentDate());
  						Qbean.setApprovePremium(nb.getTotalPremium());
  						this.updateQuotainsure(Qbean);
  					}
    				}
    			}
    			
    		}
    		
    		// insertBankApprove returns early when a row exists, so repeated preliminary approvals
    		// leave the first status and underwriter in place.
    		insertBankApprove(tempPolicyNo, appln.get("underwriter"), "N");
    		// throw for stop and out without shortfall
    		throw new UnwException(M.stou("อนุมัติรับประกันเบื้องต้น"),0);
    	}
    	
    	LOGGER.log(Level.INFO, "ApproveApplication..loanOK   > "+loanOK);
    	LOGGER.log(Level.INFO, "ApproveApplication..appOK    > "+appOK);
    	LOGGER.log(Level.INFO, "ApproveApplication..payOK    > "+payOK);
    	LOGGER.log(Level.INFO, "ApproveApplication..amountOK > "+amountOK);
    	// Without an attachment, any failing flag gets the same PRIMARY_APPROVE job and comment
    	// lines; the checks below then choose which exception to throw.
    	if(!loanOK || !appOK || !payOK || !amountOK){
    		String jobNo = InsertJob.insertJob(yymm, applicationNo, ProcessID.PRIMARY_APPROVE, 
    				workingDate, workingDate, "00000000", "");
    		Vector<String> notAccepts = new Vector<String>();
    		notAccepts.add(M.stou("อนุมัติรับประกันเบื้องต้น"));

    		if (!loanOK) {
    			notAccepts.add(M.stou("- รอสินเชื่ออนุมัติ"));
    		}
    		if (!appOK) {
    			notAccepts.add(M.stou("- รอใบคำขอฉบับจริง"));
    		}
    		if (!payOK) {
    			notAccepts.add(M.stou("- รอการชำระเบี้ยประกัน"));
    		}
    		else if (!amountOK) {
    			notAccepts.add(M.stou("- เบี้ยประกันขาด ")+M.edits(shorts)+M.stou(" บาท"));
    		}
    		InsertComment comment = new InsertComment();
    		comment.insertComment(yymm, appln.get("applicationNo"), jobNo, notAccepts);
    	}
    	
    	// Loan is checked first, so an unapproved loan masks every other failing flag in the
    	// thrown message.
    	if (!loanOK) {
    		throw new UnwException(M.stou("รอสินเชื่ออนุมัติ"));
    	}
    	// On the fax path, a missing payment inserts a fax approval and throws a branch-specific
    	// message (TLP versus others). A short amount throws with the shortfall. A received
    	// original application returns so approval goes on; otherwise quota is requested and the
    	// issue date is stamped once before throwing.
    	if (faxOK) {
    		if (!payOK) {
				insertFaxApprove(tempPolicyNo);
				if (Branch.isTLP(appln.get("branch"))){
					throw new UnwException(M.stou("อนุมัติ FAX App รอการชำระเบี้ยประกัน"));	
				}else{
					throw new UnwException(M.stou("อนุมัติ FAX App รอการชำระเบี้ยประกันจาก Bill Payment "));
				}
	    	}
    		
	    	if (!amountOK) {
	    		throw new UnwException(M.stou("เบี้ยประกันขาด ")+M.edits(shorts)+M.stou(" บาท"));
	    	}
	    	
	    	if (appOK) {
	    		return;
	    	}
	    	else {
	    		Quota.requestQuota(nb.getTempPolicyNo(), nb.getPlanCode(), nb.getTotalPremium());
	    		if (M.itis(movement.getIssueDate(), '0')) {
	    			movement.setIssueDate(DateInfo.sysDate());
	    			movement.setApproveDate(DateInfo.sysDate());
	    			BankmovementBean bankmovementBean = updateBankmovement(movement);
	    			//Update jobTransaction หลังจาก accept แล้ว
					InsertJob.insertJob(yymm, applicationNo, ProcessID.APPROVE_BY_FAX, 
 									   workingDate, workingDate, "00000000", "Issue Date "+DateInfo.formatDate(1, workingDate));
    				QuotainsureBean Qbean = adc.getQuotainsureByPlanCode(user, bankmovementBean.getTempPolicyNo(), nb.getPlanCode());
    				
    				if(Qbean!=null){
    					Qbean.setPayDate(bankmovementBean.getPaymentDate());
    					Qbean.setApprovePremium(nb.getTotalPremium());
    					this.updateQuotainsure(Qbean);
    				}
	    		}
	    	}
	    	throw new UnwException(M.stou("อนุมัติรอเอกสารตัวจริง เพื่อ KeyIn I "));
		}
		// Without a fax, payment, amount and original application are checked in that order;
		// reaching the end means all four flags are true and the method returns normally.
		if (!payOK) {
			throw new UnwException(M.stou("ยังไม่มีรายการชำระเบี้ยประกัน"));
		}
		if (!amountOK) {
			throw new UnwException(M.stou("เบี้ยประกันขาด ")+M.edits(shorts)+M.stou(" บาท"));
		}
		if (!appOK) {
			throw new UnwException(M.stou("รอใบคำขอฉบับจริง"));
		}
    }

    /**
     * Re-reads the stored row to serve as the old value for the update. Errors are logged, not
     * thrown, and the given bean is returned as is, whether or not the write succeeded.
     */
    private QuotainsureBean updateQuotainsure(QuotainsureBean Qbean) {
		try {
			QuotainsureBean tmp = adc.getQuotainsureByPlanCode(user, Qbean.getTempPolicyNo(), Qbean.getPlanCode());
			adc.updateQuotainsure(user, tmp, Qbean);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error updateQuotainsure "+Qbean.getTempPolicyNo()+" "+e.getMessage());
		}
		return Qbean;
	}

	/**
	 * Same re-read-then-update pattern as updateQuotainsure, keyed by the bean's bank code and
	 * temp policy number; failures are only logged.
	 */
	private BankmovementBean updateBankmovement(BankmovementBean bankmovementBean) {
		try {
			BankmovementBean tmp = adc.getBankmovementByTempPolicyNo(user, bankmovementBean.getBankCode(), bankmovementBean.getTempPolicyNo());
			adc.updateBankmovement(user, tmp, bankmovementBean);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error updateBankmovement "+bankmovementBean.getTempPolicyNo()+" "+e.getMessage());
		}
		return bankmovementBean;
	}

	/**
	 * Inputs are region code, receipt location, application number, yymm, policy type, HIV flag,
	 * employee number and an optional cheque marker. The steps run in a fixed order: payment
	 * validation, bank-channel and cheque checks, policy number, receipt number, status and
	 * application update, downstream inserts, then the linker step. Returns the policy number, or
	 * a three-part string for TOYOTA and NISSAN leasing plans. Any exception is printed and
	 * rethrown unchanged.
	 */
	String approveApplication(String[] in) throws Exception {
    	 try {
			regionCode = in[0];
			useReceiptAt = in[1];
			applicationNo = in[2];
			yymm = in[3];
			policyType = in[4];
			hivFlag = in[5];
			empNo = in[6];
			// Clearing newyymm stops a period switch from an earlier call (such as the HP approval
			// in result) from leaking into this one.
			newyymm = "";
			int length = in.length;
			if(length == 8){
				fromChq = in[7];
			}
			
			ApplnYYMMBean appln = cunw.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
			if (appln == null) {
				throw new UnwException("Application not found!!",1);
			}
			NbapplicationBean nb = cb.getNbapplicationByTempPolicyNo(user, appln.getTempPolicyNo());
			if (nb == null) {
				throw new UnwException("Nbapplication not found!!",1);
			}
			
			BankAssure.branchCodeFromPlan(nb.getPlanCode());
			// bankCode can be null for plans PlanConfig does not map; the BAY test below and the
			// two rpNo helpers are handed it as is.
			String bankCode = PlanConfig.bankCodeFromPlan(nb.getPlanCode());

			//START Validate payment difference
			if(Branch.isTLP(appln.getBranch())){
				boolean isPaid = havePaid(yymm, applicationNo);
				if(isPaid && !isTLPPaidOK(yymm, applicationNo)){
					throw new UnwException("payment diff over limit(-10)",1);
				}
			}
			//END Validate payment difference
			
			isMRTA = PlanType.isBankMRTA(appln.getPlanCode());
			// check the bank application only when a tempPolicyNo exists and the plan is not ULIP or balloon
			if (appln.getTempPolicyNo().trim().length() != 0 &&
 		    	!M.itis(appln.getTempPolicyNo(), '0')        && 
 		    	!PlanType.isULIP(appln.getPlanCode()) &&
	      	   !PlanType.isBalloon(appln.getPlanCode())) {
                
				// The HIV flag and, when given, the employee number are saved before
				// checkBankApplication so its job and comment records see the current underwriter.
				// A Record view of the saved bean is what checkBankApplication reads.
				appln.setHivFlag(hivFlag);
				
				if (empNo != null && !M.itis(empNo,'0')) {
					appln.setUnderwriter(empNo);
				}
	
				ApplnYYMMBean bean = updateAppln(yymm, appln);
				checkBankApplication(yymm, ApplnYYMMRecord.getRecord(bean));
				
				// ถ้าอนุมัติผ่านได้จึงค่อย update yymm ใหม่ (Save payDate to loan)
        	    if (newyymm.trim().length() != 0 && !yymm.equals(newyymm)) {
        	    	yymm = newyymm;
        	    }
				
				// Reloaded because checkBankApplication may have written rows and yymm may have
				// changed; later steps use these fresh beans.
				appln 	 = cunw.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
				nb 		 = cb.getNbapplicationByTempPolicyNo(user, appln.getTempPolicyNo());
				
				//If chequewarning then can not approve
				thisChequeCanApprove(appln.getTempPolicyNo(), appln.getUnderwriter(), appln.getTotalPrem(), appln.getBranch(), appln.getAgent(), yymm, applicationNo);
			}
			
			// Guards against approving twice: an application that already holds a policy number is
			// rejected with code 1.
			if (!M.itis(appln.getPolicyNo(), '0')) {
	        	LOGGER.log(Level.SEVERE, "PolicyNo Exist #1");
				throw new UnwException("PolicyNo Exist",1);
			}
			
	        M.clears('0', 8);
	        String policyNo = null;
	
	        LOGGER.log(Level.FINEST,"goto GetNextPolicyNo:"+appln.getTempPolicyNo());
			// Policy numbers come from three sources. Non-BAY, non-MRTA plans use GetNextPolicyNo
			// with the region and policy type. A BAY bank code uses the reserved policy number,
			// and other MRTA plans use GetNextPolicyNo("MRT", "O"). A BAY plan whose bank code is
			// not BAY and that is not MRTA, or a BAY plan with no reserved row, leaves policyNo
			// null.
			if (!PlanType.isBAYPlan(appln.getPlanCode()) && !isMRTA) {
				LOGGER.log(Level.FINEST,"!BAY before GetNextPolicyNo:"+appln.getTempPolicyNo());
				GetNextPolicyNo policyNo_obj = new GetNextPolicyNo();
				LOGGER.log(Level.FINEST,"!BAY after GetNextPolicyNo:"+appln.getTempPolicyNo());
				policyNo = policyNo_obj.getNextPolicyNo(regionCode, policyType);
			}
			else {
				LOGGER.log(Level.FINEST,"BAY & MRTA after GetNextPolicyNo:"+appln.getTempPolicyNo()+"MRTA:"+isMRTA);
				// BAY uses the reserved policyNo
				LOGGER.log(Level.FINEST,"BAY & MRTA after GetNextPolicyNo:"+appln.getTempPolicyNo()+"MRTA:"+isMRTA+" bankCode:"+bankCode);
				if(bankCode != null && bankCode.compareTo(BankAssure.BAY) == 0){
					ReservedpolicyBean rcy = adc.getReservedpolicyByTempPolicyNo(user, appln.getTempPolicyNo());
					if (rcy != null) {
						policyNo = rcy.getPolicyNo();
					}
				}
				else if(isMRTA){
					LOGGER.log(Level.FINEST,"MRTA before GetNextPolicyNo:"+appln.getTempPolicyNo());
					GetNextPolicyNo policyNo_obj = new GetNextPolicyNo();
					policyNo = policyNo_obj.getNextPolicyNo("MRT", "O");
					LOGGER.log(Level.FINEST,"MRTA after GetNextPolicyNo:"+appln.getTempPolicyNo()+" policyNo:"+policyNo);
				}
		    }
			 
			if (policyNo == null) {
				throw new UnwException(UT.EMPTY_POLICY_NO+" "+policyType,1);
			}
			
			String receiptNo = null;
			LOGGER.log(Level.FINEST,"before isLaserBranch = "+atLaserBranch);

			if (!M.itis(appln.getPolicyNo(), '0')) {
	        	LOGGER.log(Level.SEVERE, "PolicyNo Exist #2");
				throw new UnwException("PolicyNo Exist",1);
			}
	    		

			// Non-MRTA plans first resolve the laser branch. A receipt is drawn only at a laser
			// branch or for a policy type other than 'I'; for those cases useReceiptAt is
			// recomputed from a fresh application row. Takaful plans and laser branches draw type
			// "T", other plans draw by policy type only when the plan/bank rules allow. A null
			// receipt in this block throws with code 1, while type 'I' at a non-laser branch
			// leaves receiptNo null.
			if(!isMRTA){
				printAtLaserBranch(DateInfo.sysDate(), appln.getBranch(), appln.getPlanCode());
	        	LOGGER.log(Level.FINEST,"isLaserBranch = "+atLaserBranch);
	        	if((atLaserBranch)||policyType.charAt(0) != 'I'){ //for internal , special policyType.
	        		appln 		  = cunw.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
	        		if(appln!=null){
	        			useReceiptAt = findRegionCode(appln.getApplicationNo()
                                 ,appln.getPlanCode(),appln.getBranch());
	        		LOGGER.log(Level.INFO, "use receipt = "+useReceiptAt); 
	        		}
	        		
	        		GetNextReceipt rcptObj = new GetNextReceipt();

	        	if((PlanType.isIslamPlan(appln.getPlanCode())&&!PlanType.isIslam799(appln.getPlanCode()))||atLaserBranch){
	        		receiptNo = rcptObj.getNextReceipt(useReceiptAt, "T");
	        		LOGGER.log(Level.INFO, "receipt number = "+receiptNo); 	
	        	}
	    		else{
	    			if(isUpdateRpNoByPlanCode(appln.getPlanCode()) || !isNotUpdateRpNoByBankCode(bankCode)) {
	    				receiptNo = rcptObj.getNextReceipt(useReceiptAt, policyType);
	    			}
	    		}
	    			
					if(receiptNo == null ){
					  throw new UnwException(UT.EMPTY_RECEIPT_RANGE+" "+policyType,1);
				    }

	        	}
	    	}
			else if(Branch.isTLP(appln.getBranch())){ //for MRTA case.
				if(isUpdateRpNoByPlanCode(appln.getPlanCode()) || !isNotUpdateRpNoByBankCode(bankCode) || PlanType.isPA90Day(appln.getPlanCode())) {
					receiptNo = getReceiptNumberCL(appln.getPlanCode());
				}
				
			}
			else if(ReceiptNumber.isAllowedPartnerUseReceiptPrefixCL(appln.getPlanCode())) {
				receiptNo = getReceiptNumberCL(appln.getPlanCode());
			}
			LOGGER.log(Level.FINEST,"Receipt Range yymm = "+yymm+" "+applicationNo+" "+receiptNo);
			// These flags must be set before getFlagForPrint runs later in this call.
			isTerm 	    = PlanType.isTermPlan(appln.getPlanCode());
			isGrateful  = PlanType.isGratefulPlan(appln.getPlanCode());
			isTakaful   = PlanType.isIslamPlan(appln.getPlanCode()) && !PlanType.isIslam799(appln.getPlanCode());

	    	// Switches to newyymm only if the earlier switch did not already happen, reloading the
	    	// application under that period before the policy number is written.
	    	if ((newyymm.trim().length() > 0) && (newyymm.compareTo(yymm) != 0)) {
	    		String applicNo = appln.getApplicationNo();
    			yymm=newyymm;
    			appln = cunw.getApplnYYMMByApplicationNo(user, yymm, applicNo);
    		}
			
	    	appln.setPolicyNo(policyNo);
			appln.setPolicyDate(DateInfo.sysDate());
			
			// When totalPaid is below totalPrem by M.cmps, both records get status "W" and an
			// appstatusw row is created once per temp policy. Otherwise MRTA plans get "M" and
			// others "P" on both records.
			if (M.cmps(appln.getTotalPaid(), appln.getTotalPrem()) < 0) {
				nb.setApplicationStatus("W");
				nb = updateNbapplication(nb);
				
				appln.setStatus("W");
				// เก็บจำนวนกิจกรรมที่เกี่ยวกับ Check Payment.
				insertAppStatusw(appln.getTempPolicyNo());
			}
			else {
				// MRTA gets status M, others P
        		if (isMRTA) {
        			appln.setStatus("M");
        		}
        		else {
        			appln.setStatus("P");
        		}
        	    if (isMRTA) {
        	    	nb.setApplicationStatus("M");
         		}
        	    else {
        	    	nb.setApplicationStatus("P");
         		}
                nb = updateNbapplication(nb);
			}
			
			// Check issue in underwriter column
			if(M.itis(appln.getUnderwriter(), '0')) {
				appln.setUnderwriter(empNo);
			}
			
			// rpNo is written only under the plan/bank/PA 90-day rule, so a receipt drawn for a
			// takaful or laser-branch case outside that rule reaches receipt usage but not the
			// application.
			if (receiptNo != null && (isUpdateRpNoByPlanCode(appln.getPlanCode()) || !isNotUpdateRpNoByBankCode(bankCode) || PlanType.isPA90Day(appln.getPlanCode()))) {
				appln.setRpNo(receiptNo);
			}
			// The saved bean is the source for every later insert; insertTakaful and both CSC
			// inserts log their own failures and do not stop the approval.
			ApplnYYMMBean beanAppln = updateAppln(yymm, appln);
			insertTakaful(beanAppln.getPlanCode(), beanAppln.getPolicyNo());
			insertCscPolicyNonAgent(beanAppln, nb.getSalesID());
			insertCscpolicy(beanAppln);
			
    		if (PlanType.isSETPlan(beanAppln.getPlanCode())) {
    			AdjustFund.updateFund(yymm, applicationNo);
    		}
    		
    		// && binds tighter than ||, so this reads: MRTA, or consumer-finance OL YRT that is
    		// not OL saving. These cases record bank approval with status "Y" and re-check the
    		// amount with the TLP shortfall allowance.
    		if (isMRTA || PlanType.isConsumerFinanceOLYRTPlan(beanAppln.getPlanCode()) && !PlanType.isConsumerFinanceOLSavingPlan(beanAppln.getPlanCode())) {
    			insertBankApprove(beanAppln.getTempPolicyNo(), beanAppln.getUnderwriter(),"Y");
        		boolean amountOK = M.cmps(beanAppln.getTotalPaid(), beanAppln.getTotalPrem()) >= 0;
        		if (!amountOK && Branch.isTLP(beanAppln.getBranch())) { //check short fall premium .
        			amountOK = checkShortfallPremium(beanAppln.getTotalPaid(), beanAppln.getTotalPrem());
        		}
        		
            // Only a fully paid (or within-allowance TLP) case gets its certificate, delivery,
            // policy-issue, bankmovement issue date and, for TLP, policy pack; each insert skips
            // existing rows.
            if (amountOK) {
            	if (isMRTA) {
            		new InsertCertApprove().insertCert(yymm, policyNo, ApplnYYMMRecord.getRecord(beanAppln));
            	}
            	
            	insertToDelivery(yymm, beanAppln, policyType);
            	insertToPolicyIssue(policyNo, beanAppln.getAgent().substring(0,3), beanAppln.getAttachment());
            	updateIssueDateInBankMovement(beanAppln.getAgent().substring(0,3), beanAppln.getTempPolicyNo());
            	
            	if (Branch.isTLP(beanAppln.getBranch())) {
            		insertToSendPolicyPack(policyNo, beanAppln.getPlanCode());
            	}
            }
			}
			
			// Read as (not MRTA and not consumer-finance OL) or OL saving. A laser branch queues
			// only the laser job, with type "T" for Islamic plans. Other branches queue both a
			// print job with getFlagForPrint flags and a laser job under laserBranch, which stays
			// null if no region branch was found.
			if (!isMRTA && !PlanType.isConsumerFinanceOLPlan(beanAppln.getPlanCode()) || PlanType.isConsumerFinanceOLSavingPlan(beanAppln.getPlanCode())) {
				if(atLaserBranch){
		        	if (PlanType.isIslamPlan(beanAppln.getPlanCode())) {
						new InsertPrintQueue().insertLaserQueue(ApplnYYMMRecord.getRecord(beanAppln), yymm, "T", laserBranch);
					}
					else {
						new InsertPrintQueue().insertLaserQueue(ApplnYYMMRecord.getRecord(beanAppln), yymm, policyType, laserBranch);
					}
				}else{
					new InsertPrintQueue().insertToPrintQueue(ApplnYYMMRecord.getRecord(beanAppln), yymm, policyType, getFlagForPrint(policyType, beanAppln.getApplicationNo(), yymm, beanAppln.getPlanCode(), beanAppln.getInsureAge(), beanAppln.getBranch()));
					new InsertPrintQueue().insertLaserQueue(ApplnYYMMRecord.getRecord(beanAppln), yymm, policyType, laserBranch);
				}
			}
			// Update branch_newcase
			updateToBranchNewCase(yymm, beanAppln);
			
			// Same plan condition as the print queue. Receipt usage is written under the same
			// laser-or-not-'I' test used when drawing the receipt, so the cases that left
			// receiptNo null at that step do not reach it. At a laser branch the receipt location
			// is recomputed with findForRPUsage.
			if ((!isMRTA && !PlanType.isConsumerFinanceOLPlan(beanAppln.getPlanCode())) || PlanType.isConsumerFinanceOLSavingPlan(beanAppln.getPlanCode())) {
				updatePolicyNoDocTrack(yymm, applicationNo, beanAppln.getPolicyNo());
				if (atLaserBranch || policyType.compareTo("I") != 0) {
					if(atLaserBranch) {
						useReceiptAt = findForRPUsage(beanAppln.getApplicationNo(), beanAppln.getPlanCode(), beanAppln.getBranch());
					}
					insertToReceiptUsage(useReceiptAt, policyType, receiptNo, beanAppln);
				}
			} 
			
    		// Impairments are rewritten under the new policy number for every approval; plan "SN"
    		// also gets a family or approved-policy record.
    		updateImpairment(ApplnYYMMRecord.getRecord(beanAppln), yymm);
    		if (beanAppln.getPlanCode().compareTo("SN") == 0) {
    			updateFamilyPolicy(ApplnYYMMRecord.getRecord(beanAppln), yymm);
    		}
    		new UpdateDailyReport().result(new String[] {yymm, applicationNo});
    		
			// Update policy to post billing for posting automatic.
			if (PlanType.isConsumerFinanceMRTAPlan(beanAppln.getPlanCode()) ||
				PlanType.isConsumerFinanceOLPlan(beanAppln.getPlanCode())) {
				try {
					UserInfo userinfo = UserInfo.getInstance();
					updatePolicyNoToPostBilling(userinfo, ApplnYYMMRecord.getRecord(beanAppln));
	    		}
	    		catch (Exception e) {
	    			e.printStackTrace();
	    		}
			}
			
			// First-issue, risk rating, pension and running-number steps apply only to non-MRTA
			// plans.
			if (!isMRTA) {
				updateFirstIssue(ApplnYYMMRecord.getRecord(beanAppln), nb.getPayDate(), yymm);
				requestRunningFromService(ApplnYYMMRecord.getRecord(beanAppln), yymm);
			}
			// A CIMB memo is sent when the new-business temp receipt number starts with "CIMB";
			// failures are only logged.
			if (nb.getTempRpNo().startsWith("CIMB")) {
				insertCIMBMemo(beanAppln);
			}
			
			// The leasing return feeds result, which links the CP certificate itself; every other
			// plan links any HP/CP pair through checkApplinker before returning the bare policy
			// number.
			if(BankAssure.isTOYOTALeasing(beanAppln.getPlanCode())||BankAssure.isNISSANLeasing(beanAppln.getPlanCode())){
				return policyNo+":"+beanAppln.getTempPolicyNo()+":"+beanAppln.getPlanCode(); //split data for create cert for CP 
			}else{
				checkApplinker(beanAppln.getTempPolicyNo(), policyNo, beanAppln.getPlanCode());
			}
			
			return policyNo;
		} 
     	catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
    }

	/**
	 * Draws the next CL receipt for the plan; a null result is logged and thrown with code 1, so
	 * callers never receive null.
	 */
	private String getReceiptNumberCL(String planCode) throws Exception {
		GetNextReceipt_CL obj = new GetNextReceipt_CL();
		String rpNo = obj.getNextReceipt(planCode);
		LOGGER.log(Level.INFO, "receipt number = "+rpNo); 
    	if(rpNo == null){
    		LOGGER.log(Level.SEVERE, UT.EMPTY_RECEIPT_RANGE+" "+planCode);
		  throw new UnwException(UT.EMPTY_RECEIPT_RANGE+" "+planCode,1);
    	}
    	return rpNo;
	}

	/**
	 * Inserts at most one appstatusw row per temp policy number; lookup or insert errors are
	 * logged and ignored.
	 */
	private void insertAppStatusw(String tempPolicyNo) {
    	try {
			if (cunw.getAppstatuswByTempPolicyNo(user, tempPolicyNo) == null) {
				AppstatuswBean bean = AppstatuswBean.newInstance();
				bean.setTempPolicyNo(tempPolicyNo);
				cunw.insertAppstatusw(user, bean);
			}
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error insertAppStatusw "+tempPolicyNo+" "+e.getMessage());
		}
	}

	/**
	 * Re-reads the stored row as the old value for the update; errors are logged, and the given
	 * bean is returned whether or not the write succeeded.
	 */
	private NbapplicationBean updateNbapplication(NbapplicationBean nb) {
		try {
			NbapplicationBean tmp = cb.getNbapplicationByTempPolicyNo(user, nb.getTempPolicyNo());
			cb.updateNbapplication(user, tmp, nb);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error updateNbapplication "+nb.getTempPolicyNo()+" "+e.getMessage());
		}
		return nb;
	}

	/**
	 * Same pattern keyed by yymm and application number; callers continue with the in-memory bean
	 * even if the write failed.
	 */
	private ApplnYYMMBean updateAppln(String yymm, ApplnYYMMBean appln) {
    	try {
    		ApplnYYMMBean tmp = cunw.getApplnYYMMByApplicationNo(user, yymm, appln.getApplicationNo());
			cunw.updateApplnYYMM(user, yymm, tmp, appln);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error updateApplnUnderwriter "+appln.getPolicyNo()+" "+e.getMessage());
		}
    	return appln;
	}

	/**
	 * Uses the same Islamic-but-not-799 test as isTakaful; insert errors are logged at WARNING.
	 */
	private void insertTakaful(String planCode, String policyNo) {
    	try {
	        if (PlanType.isIslamPlan(planCode) && !PlanType.isIslam799(planCode)) {
	            TakafulpolicyBean bean = TakafulpolicyBean.newInstance();
	            bean.setPolicyNo(policyNo);
	            cunw.insertTakafulpolicy(user, bean);
	        }
    	} catch (Exception e) {
			LOGGER.log(Level.WARNING, "error insertTakaful "+policyNo+" "+e.getMessage());
		}
	}

	/**
	 * Non-agent branches record the sales ID from nbapplication with type "C". insertCscpolicy can
	 * add a trainee row with type "A" for the same policy, so one policy may get both.
	 */
	private void insertCscPolicyNonAgent(ApplnYYMMBean appln, String salesID) {
    	try {
			if (Branch.isNonAgent(appln.getBranch())) {
				CscpolicyBean bean = CscpolicyBean.newInstance();
				bean.setPolicyNo(appln.getPolicyNo());
				bean.setSalesID(salesID);
				bean.setBranchCode(appln.getBranch());
				bean.setSalesType("C"); //Client non-Agent
				cunw.insertCscpolicy(user, bean);
			}
    	} catch (Exception e) {
			LOGGER.log(Level.WARNING, "error insertCscPolicyNonAgent "+appln.getTempPolicyNo()+" "+e.getMessage());
		}
	}

	private void insertCscpolicy(ApplnYYMMBean appln) {
    	try {
	    	NbtraineeBean nbt = cb.getNbtraineeByTempPolicyNo(user, appln.getTempPolicyNo());
			if (nbt != null) {
				CscpolicyBean bean = CscpolicyBean.newInstance();
				bean.setPolicyNo(appln.getPolicyNo());
				bean.setSalesID(nbt.getTraineeID());
				bean.setBranchCode(appln.getBranch());
				bean.setSalesType("A"); //Agent
				cunw.insertCscpolicy(user, bean);
			}
    	} catch (Exception e) {
			LOGGER.log(Level.WARNING, "error insertCscpolicy "+appln.getTempPolicyNo()+" "+e.getMessage());
		}
	}

	/**
	 * Inserts a new fax approval dated today with status "N" on each call, with no existing-row
	 * check.
	 */
	void insertFaxApprove(String tempPolicyNo) {
    	try {
    		FaxApproveBean faxapprove = FaxApproveBean.newInstance();
    		faxapprove.setTempPolicyNo(tempPolicyNo);
    		faxapprove.setApproveDate(DateInfo.sysDate());
    		faxapprove.setTransStatus("N");	// N = New Transaction
    		adc.insertFaxapprove(user, faxapprove);
    	} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error insertFaxApprove "+tempPolicyNo+" "+e.getMessage());
		}
	}

    /**
     * The existence check makes repeated calls keep the first row's status and underwriter.
     */
    void insertBankApprove(String tempPolicyNo, String empNo, String recvDoc) throws Exception {
    	//avoid insert duplicate
    	if(adc.getApproveBankAppByTempPolicyNo(user, tempPolicyNo)!=null)
    		return;
    	ApproveBankAppBean bank = ApproveBankAppBean.newInstance();
		bank.setApproveDate(DateInfo.sysDate());
		bank.setTempPolicyNo(tempPolicyNo);
		bank.setStatus(recvDoc);
		bank.setUnderwriter(empNo);
		adc.insertApproveBankApp(user, bank);
    }

	/**
	 * Passes empty yymm and application number, so insertChequeWarning looks them up from
	 * nbapplication.
	 */
	void thisChequeCanApprove(String tempPolicyNo, String underwriter, String total, String branch, String agent) throws Exception {
		thisChequeCanApprove(tempPolicyNo, underwriter, total, branch, agent, "", "");
	}
		
	/**
	 * Calls the branch GetPayment service with "CHQ" plus the temp policy number. A non-zero
	 * status throws a plain Exception carrying the returned value. When res[0] is true the policy
	 * is queued as pending and UnwException stops the approval; when false, an open warning cheque
	 * is converted and a cheque warning is written, and approval continues.
	 */
	void thisChequeCanApprove(String tempPolicyNo, String underwriter, String total, String branch, String agent, String yymm, String applicationNo) throws Exception {
		Result result = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetPayment", "CHQ"+tempPolicyNo);
		if(result.status()!=0){
			throw new Exception((String)result.value());
		}
		if(result.status()==0){
			Object[] res = (Object[]) result.value();
			LOGGER.log(Level.INFO, "GetPayment --> "+((Boolean) res[0]).booleanValue()+" "+(String) res[1]+" "+total);
			boolean canApprove = (Boolean) res[0];
			if(canApprove){
				insertPendingPolicy(tempPolicyNo, branch);
				throw new UnwException(M.stou("อนุมัติกรมธรรม์รอเช็คผ่าน"));
			}
			
			insertChequeWarning(tempPolicyNo, underwriter, yymm, applicationNo);
		}
	}

	void insertChequeWarning(String tempPolicyNo, String underwriter) {
		insertChequeWarning( tempPolicyNo, underwriter, "", "");
	}
		
	/**
	 * Does nothing unless an appcheque row with status "W" exists. It inserts a copy with status
	 * "A" and fills yymm and application number from nbapplication when they are blank. The
	 * warning's employee is the section-level match from getPositionO for region "001"; otherwise
	 * it is the instance regionCode set by approveApplication. All errors are logged.
	 */
	private void insertChequeWarning(String tempPolicyNo, String underwriter, String yymm, String applicationNo) {
    	try {
    		Record record = cunw.getAppchequeRecordByStatus(user, tempPolicyNo, "W"); // W = warning
			if (record == null) {
				return;
			}
			AppchequeBean cheque = AppchequeRecord.getAppchequeBean(record);
			cheque.setStatus("A"); // A = accept
			cunw.insertAppcheque(user, cheque);
			
			if (yymm == null || yymm.trim().length() == 0 || applicationNo == null || applicationNo.trim().length() == 0) {
				NbapplicationBean nb = cb.getNbapplicationByTempPolicyNo(user, tempPolicyNo);
				if (nb != null) {
					yymm 		  = nb.getYymm();
					applicationNo = nb.getApplicationNo();
				}	
			}
			
    		ChequewarningBean warning = ChequewarningBean.newInstance();
    		if (cheque.getRegionCode().compareTo("001") == 0) {
    			warning.setEmployeeID(getPositionO(underwriter));
    		}
    		else {
    			warning.setEmployeeID(regionCode);
    		}
    		warning.setYymm(yymm);
    		warning.setApplicationNo(applicationNo);
    		warning.setStatus("A");
    		cunw.insertChequewarning(user, warning);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error insertChequeWarning "+tempPolicyNo+" "+e.getMessage());
		}
	}

	/**
	 * Returns an employee number from the underwriter's section, or "" when the employee is
	 * missing, no entry passes the list.great(section + "O") and same-section test, or any error
	 * occurs.
	 */
	String getPositionO(String employeeNo) {
		String employeeID="";
		try {		
			EmployeeBean emp = cunw.getEmployeeByEmployeeNo(user, employeeNo);
			if(emp!=null){
			String position = emp.getSection();
			XTempList list = empSel.selectBySection(position);
			list.addKey(new String[] {"section", "position", "level"});
			list.start(list.getAllKey().size()-1);
			if(list.great(position+"O") && M.cmps(list.get("section"), position)==0){
				employeeID = list.get("employeeNo");	
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return employeeID;
	}
	
    /**
     * On the first call for a temp policy (no "W" row yet), inserts a "W" appcheque under the
     * instance regionCode. For region "001" and no cheque marker, it also deletes the
     * pre-underwrite row and logs an APPROVE_BY_CHEQUE job. A pending-policy row with print status
     * "N" is inserted on every call, using the instance applicationNo and yymm.
     */
    void insertPendingPolicy(String tempPolicyNo, String branch) throws Exception {
		if (cunw.getAppchequeRecordByStatus(user, tempPolicyNo, "W") == null) {
			AppchequeBean bean = AppchequeBean.newInstance();
			bean.setRegionCode(regionCode);
			bean.setSysDate(DateInfo.sysDate());
			bean.setTempPolicyNo(tempPolicyNo);
			bean.setBranch(branch);
			bean.setStatus("W"); // W = warning
			cunw.insertAppcheque(user, bean);	
			
			if(regionCode.compareTo("001") == 0){
				if(fromChq.length()==0){ //not from cheque reopen.
					PreunderwrtBean preBean = cunw.getPreunderwrtByApplication(user, applicationNo);
					if(preBean!=null){
						cunw.deletePreunderwrt(user, preBean);
						InsertJob.insertJob(yymm, applicationNo, ProcessID.APPROVE_BY_CHEQUE, 
								 					DateInfo.sysDate(), DateInfo.sysDate(), "00000000", "");	
					}
				}
			}
		}
		PendingpolicyBean pending = PendingpolicyBean.newInstance();
		pending.setApplicationNo(applicationNo);
		pending.setYymm(yymm);
		pending.setPrintStatus("N"); // N = new
		cunw.insertPendingpolicy(user, pending);
    }

    /**
     * Skips existing deliveries. The branch is the first three characters of the agent, and the
     * money type is the caller's policy type. Delivery goes via "I" unless a no-freelook record
     * exists with a reason other than "S", in which case it goes via "B".
     */
    private void insertToDelivery(String yymm, ApplnYYMMBean appln, String moneyType) throws Exception {
    	if (adc.getDeliveryByApplicationNo(user, yymm, appln.getApplicationNo()) != null) {
    		return;
    	}
    	DeliveryBean delivery = DeliveryBean.newInstance();
    	delivery.setYymm(yymm);
    	delivery.setApplicationNo(appln.getApplicationNo());
    	delivery.setBranch(appln.getAgent().substring(0,3));
    	delivery.setPolicyType(moneyType);
    	delivery.setRpNo(appln.getRpNo());
    	delivery.setPolicyNo(appln.getPolicyNo());
    	delivery.setWaterMark("1");
    	delivery.setPlainPaper("1");
    	delivery.setOwnerCard("1");
    	delivery.setLabel("1");
    	delivery.setAR("0");
    	delivery.setViaAdr("I");

    	//mail "B" when the non-freelook reason is not standard
    	Record nofreelookRecord =cunw.getNofreelookRecordByApplicationNo(user, yymm, appln.getApplicationNo());
    	if(nofreelookRecord!=null && 
    			!NofreelookRecord.getNofreelookBean(nofreelookRecord).getReason().equals("S"))/*S (standard) is freelook*/
    		delivery.setViaAdr("B");

    	adc.insertDelivery(user, delivery);
    	
    }

	/**
	 * Skips existing policy-issue rows. Issue and reissue dates start as zero placeholders;
	 * approveBy is "U" when the attachment starts with 'N' and "B" otherwise. An empty attachment
	 * makes charAt(0) throw StringIndexOutOfBoundsException.
	 */
	private void insertToPolicyIssue(String policyNo, String bank, String attachment) throws Exception {
    	if (adc.getPolicyissueByPolicyNo(user, policyNo) != null) {
    		return;
    	}
    	PolicyissueBean policyIssue = PolicyissueBean.newInstance();
	    	policyIssue.setPolicyNo(policyNo);
		policyIssue.setBankCode(bank);
		policyIssue.setIssueReason("A"); // A = accept
		policyIssue.setReasonDate(DateInfo.sysDate());
		policyIssue.setIssueDate("00000000");
		policyIssue.setIssueTime("000000");
		policyIssue.setReissueDate("00000000");
		policyIssue.setReissueReason("");
		policyIssue.setApproveBy(attachment.charAt(0) == 'N'?"U":"B"); // U = user , B = bank
		policyIssue.setEmployeeID("");
		adc.insertPolicyissue(user, policyIssue);
    }

	/**
	 * Returns a fresh empty bean when no movement row exists. The record round trip gives the
	 * update separate old and new beans. Dates are stamped only when M.itis(issueDate, '0') holds;
	 * otherwise the stored row is returned untouched.
	 */
	private BankmovementBean updateIssueDateInBankMovement(String bankCode, String tempPolicyNo) throws Exception {
		BankmovementBean bean = adc.getBankmovementByTempPolicyNo(user, bankCode, tempPolicyNo);
		if (bean == null) {
			return BankmovementBean.newInstance();
		}
		if (M.itis(bean.getIssueDate(), '0')) {
			BankmovementBean newBean = BankmovementRecord.getBankmovementBean(BankmovementRecord.getRecord(bean));
			newBean.setIssueDate(DateInfo.sysDate());
			newBean.setApproveDate(DateInfo.sysDate());
			adc.updateBankmovement(user, bean, newBean);
			return newBean;
		}
		return bean;
	}

	/**
	 * Skips existing packs. The retrieve date comes from PolicyPackMain.decideSendDate with the
	 * current time; send, hold and unhold fields start as zero dates, blanks and round "0".
	 */
	private void insertToSendPolicyPack(String policyNo, String planCode) throws Exception {
		if (adc.getSendpolicypackByPolicyNo(user, planCode, policyNo) != null) {
			return;
		}
		DateInfo.sysDate();
		String sysTime = DateInfo.sysTime(0);
		String retrieveDate = PolicyPackMain.decideSendDate(sysTime);
		SendpolicypackBean policypack = SendpolicypackBean.newInstance();
		policypack.setPolicyNo(policyNo);
		policypack.setRetrieveDate(retrieveDate);
		policypack.setSendDate("00000000");
		policypack.setRound("0");
		policypack.setHoldDate("00000000");
		policypack.setHoldUserID("");
		policypack.setUnholdDate("00000000");
		policypack.setUnholdUserID("");
		policypack.setPlanCode(planCode);
		adc.insertSendpolicypack(user, policypack);
	}

	/**
	 * Remote call to the branch service; a non-zero status is logged and the approval continues.
	 */
	private void updateToBranchNewCase(String yymm, ApplnYYMMBean appln) throws Exception {
		Result result = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.UpdateToBranch", new String[] {"cbranch",appln.getTempPolicyNo(),yymm,appln.getApplicationNo()});
		if(result.status()!=0){
			LOGGER.log(Level.SEVERE,"error updateToBranchNewCase"+(String)result.value());
			return;
		}
	}

	/**
	 * Each doc-track row for the application is deleted and reinserted with the same yymm, appno
	 * and sequence, now carrying the policy number.
	 */
	private void updatePolicyNoDocTrack(String yymm, String applicationNo, String policyNo) throws Exception {
		XTempList trackList = trackSel.selectByYYMM_AppNo(yymm, applicationNo);
		for (boolean ok = trackList.first(); ok; ok = trackList.next()) {
			DoctrackBean doctrack = DoctrackRecord.getDoctrackBean(trackList.getRecord(DoctrackRecord.getRecord(DoctrackBean.newInstance())));
			cunw.deleteDoctrack(user, doctrack.getYymm(), doctrack.getAppno(), doctrack.getSeqNo());
			doctrack.setPolicyNo(policyNo);
			cunw.insertDoctrack(user, doctrack);
		}
	}

	/**
	 * The replaced field is filled from M.clears('0', 12) and the latest field repeats the receipt
	 * number; the insured name joins the prename abbreviation, first name and last name.
	 */
	private void insertToReceiptUsage(String regionCode, String policyType, String receiptNo, ApplnYYMMBean appln)
			throws Exception {
		ReceiptusageBean receipt = ReceiptusageBean.newInstance();
		receipt.setRegionCode(regionCode);
		receipt.setPolicyType(policyType);
		receipt.setUseDate(DateInfo.sysDate());
		receipt.setReceiptNo(receiptNo);
		receipt.setPolicyNo(appln.getPolicyNo());
		receipt.setBranch(appln.getBranch());
		receipt.setPlanCode(appln.getPlanCode());
		receipt.setInsuredName(Prename.getAbb(appln.getPreName())+appln.getFirstName()+" "+appln.getLastName());
		receipt.setLifeSum(appln.getLifeSum());
		receipt.setTotalPrem(appln.getTotalPrem());
		receipt.setReplaced(M.clears('0', 12));
		receipt.setLatest(receiptNo);
		cunw.insertReceiptusage(user, receipt);
	}

	/**
	 * Sends the memo text plus the policy number under the application's underwriter; a non-zero
	 * status is logged only.
	 */
	private void insertCIMBMemo(ApplnYYMMBean appln) {
		Result result = PublicRte.getResult("blcimb", "rte.bl.cimb.InsertMemo", new String[] {appln.getTempPolicyNo(), appln.getUnderwriter(), M.stou("ได้รับการอนุมัติกรมธรรม์เลขที่  ")+appln.getPolicyNo()});
		if (result.status() != 0) {
			LOGGER.log(Level.SEVERE, "error insertCIMBMemo "+(String)result.value());
			return;
		}
	}

	/**
	 * When this temp policy is an HP with linked CPs, each CP that already has a policy number is
	 * linked. Otherwise, when it is a CP whose HP already has a policy, the pair is linked.
	 * Whichever application is approved second creates the link, and insertCertLinker skips a CP
	 * that is already linked.
	 */
	void checkApplinker(String tempPolicyNo, String policyNo, String planCode) throws Exception {
    	XTempList hpCpList = linkSel.selectByTempPolicyNoHP(tempPolicyNo);
    	if (hpCpList.recordSize() != 0) {
    		for (boolean ok = hpCpList.first(); ok; ok = hpCpList.next()) {
    			NbapplicationBean cpNb = cb.getNbapplicationByTempPolicyNo(user, hpCpList.get("tempPolicyNoCP"));
    			boolean policyOK = cpNb != null && (cpNb.getPolicyNo().trim().length() != 0 && !M.itis(cpNb.getPolicyNo(), '0'));
    			if (policyOK) {
    				insertCertLinker(planCode, policyNo, cpNb.getPlanCode(), cpNb.getPolicyNo());
    			}
    		}
    	}
    	else {
    		ApplinkerBean cpMaster = adc.getApplinkerByTempPolicyNoCP(user, tempPolicyNo);
    		if (cpMaster != null) {
    			NbapplicationBean cpNb = cb.getNbapplicationByTempPolicyNo(user, cpMaster.getTempPolicyNoHP());
    			boolean policyOK = cpNb != null && (cpNb.getPolicyNo().trim().length() != 0 && !M.itis(cpNb.getPolicyNo(), '0'));
    			if (policyOK) {
					insertCertLinker(cpNb.getPlanCode(), cpNb.getPolicyNo(), planCode, policyNo);
				}
    		}
    	}
	}

	/**
	 * Skipped for PA and industrial plans, when address sequence "I"/"1" is missing or fails to
	 * load, and when the formatted first address line is blank. The remote EasyPay service gets
	 * "U" for UL plans and "O" otherwise, plus mode, policy, name, two address lines, zip, branch
	 * and underwriter. Its returned value is stored as the policymd5 running number; failures are
	 * logged only.
	 */
	void requestRunningFromService(Record appln, String yymm) {
		if (PlanType.isPAPlan(appln.get("planCode"))) {
			return;
		}
		if(PlanType.isIndustrialPlan(appln.get("planCode"))) {
			return;
		}
		
		AdrYYMMBean adrYYMM = null;
		try {
			adrYYMM = cunw.getAdrYYMMBySequence(user, yymm, appln.get("applicationNo"), "I", "1");
			if (adrYYMM == null) {
				return;
			}
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error from eq adryymm "+yymm+" "+appln.get("applicationNo"));
			return;
		}

		String udparm = PlanType.isUL(appln.get("planCode")) ? "U" : "O"; //Insurance type  / unit link / traditional
		String adrString = adrYYMM.getAddress();
		String[] adr = AddressFnc.format2LineAddress(false, adrString, adrYYMM.getTumbon());
		if (adr[0].trim().length() == 0) {
			return;
		}
		Result result = PublicRte.getResult("blinsuredocument", "rte.bl.insuredocument.easypay.easypay.EasyPayByUnderwrite",
				new String[] { 	udparm, 
								appln.get("mode"), 
								appln.get("policyNo"), 
								appln.get("preName"), 
								appln.get("firstName"), 
								appln.get("lastName"), 
								adr[0], 
								adr[1], 
								adrYYMM.getZipCode(), 
								appln.get("branch"),
							    appln.get("underwriter"),
							} );
		if (result.status() != 0) {
			LOGGER.log(Level.SEVERE, "Get Running fail "+result.value());
			return;
		}
		
		try {
			Policymd5Bean md5 = Policymd5Bean.newInstance();
			md5.setPolicyNo(appln.get("policyNo"));
			md5.setRunning((String) result.value());
			cunw.insertPolicymd5(user, md5);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error insert policymd5 "+appln.get("policyNo"));
		}
	}

	/**
	 * Maps a total risk score to a level: 100 or less gives "L", 101 to 249 gives "A", and 250 or
	 * more gives "H". For example, 180 yields "A".
	 */
	String levelRisk(int score) {
    	if (score > 100 && score <= 249) {
			return "A";
		}
		else if (score >= 250) {
			return "H";
		}
		return "L";
    }
    
    /**
     * choice is the 1-based position of the answer in the risk assessment, and only exact strings
     * match. For example, choice 6 with "25" gives "H", with "15" gives "A", and anything else, or
     * a choice outside 1 to 7, gives "L".
     */
    String levelRiskByChoice(String score, int choice) {
		if (choice == 1) {
			if (score.equals("FREEZE")) {
				return "C";
			}
			else if (score.equals("250")) {
				return "H";
			}
		}
		else if (choice == 2) {
			if (score.equals("50")) {
				return "H";
			}
		}
		else if (choice == 3) {
			if (score.equals("50")) {
				return "H";
			}
		}
		else if (choice == 4) {
			if (score.equals("50")) {
				return "H";
			}
		}
		else if (choice == 5) {
			if (score.equals("15")) {
				return "A";
			}
		}
		else if (choice == 6) {
			if (score.equals("25")) {
				return "H";
			}
			else if (score.equals("15")) {
				return "A";
			}
		}
		else if (choice == 7) {
			if (score.equals("50")) {
				return "H";
			}
			else if (score.equals("30")) {
				return "A";
			}
		}
		return "L";
	}

	private class OKException extends RuntimeException {
		public OKException() {}
		public OKException(String message) {
            super(message);
        }
	}

	/**
	 * Builds the first-issue row, then scores the risk-assessment answers when there are any.
	 * "FREEZE" counts as 250 and forces level "C"; otherwise levelRisk grades the total. An
	 * existing risk person is updated only when the new total exceeds the stored score; a new
	 * person gets detail rows and a person row. Risk, first-issue and pension steps each catch
	 * their own errors, so a failed risk step still inserts the first-issue row.
	 */
	void updateFirstIssue(Record appln, String payDate, String yymm) {
		FirstissueBean bean = FirstissueBean.newInstance();
		bean.setPolicyNo(appln.get("policyNo"));
		bean.setPolicyDate(DateInfo.sysDate());
		bean.setFirstPayDate(payDate);
		
		try {
			ClientApp client = ClientApp.getApplication(yymm, appln.get("applicationNo"));
			Vector<String> answers = client.getRiskAssessment();
			if (answers != null && !answers.isEmpty()) {
				String score = "0";
				String totalScore = "0";
				String risk = "";
				for (int loop = 0; loop < answers.size(); loop++) {
					score = answers.get(loop);
					if (score.trim().equals("FREEZE")) {
						score = "250";
						risk = "C";
					}
					totalScore = M.addnum(totalScore, score);
				}
				// A "C" set by any FREEZE answer is kept instead of being replaced by the
				// score-based level.
				if (risk.trim().length() == 0) { //Keep risk freeze in next approve.
					risk = levelRisk(M.ctoi(totalScore));
				}
				bean.setScoreApproved(M.setlen(totalScore, 3));
				
				RiskratepersonBean rp = cp.getRiskratepersonByIdNo(user, appln.get("idNo"));
				if (rp != null) {
					// A lower or equal new total leaves the stored rating untouched.
					if (M.cmps(totalScore, rp.getScore()) > 0) {
						Vector[] riskRating = new Vector[2];
						riskRating[0] = new Vector<Object>();
						riskRating[0].add(new String[] {totalScore, risk, DateInfo.sysDate()});
						
						riskRating[1] = new Vector<Object>();
						for (int loop = 0; loop < answers.size(); loop++) {
							score = answers.get(loop).trim();
							// Answers for which M.itis(score, '0') holds get no detail row; the
							// loop index plus one is both the risk title and the choice passed to
							// levelRiskByChoice.
							if (M.itis(score, '0')) {
								continue;
							}
							String rate = levelRiskByChoice(score, loop+1);
							RiskratedetailBean rd = RiskratedetailBean.newInstance();
							rd.setIdNo(appln.get("idNo"));
							rd.setRiskTitle(M.setlen(M.itoc(loop+1),2));
							rd.setRating(rate);
							LOGGER.log(Level.INFO, "Risk Score =" + rd.getRiskTitle() + " " + rd.getRating());
							riskRating[1].add(RiskratedetailRecord.getRecord(rd).getBytes());
						}
						new UpdateDataRiskScoreByIdNo().updateRiskScoreByString(appln.get("idNo"), "U", riskRating);				
					}
				}
				else{
	    			for (int loop = 0; loop < answers.size(); loop++) {
	    				score = answers.get(loop).trim();
	    				if (M.itis(score, '0')) {
	    					continue;
	    				}
	    				String rate = levelRiskByChoice(score, loop+1);
	    				RiskratedetailBean rd = RiskratedetailBean.newInstance();
	    				rd.setIdNo(appln.get("idNo"));
	    				rd.setRiskTitle(M.setlen(M.itoc(loop+1),2));
	    				rd.setRating(rate);
	    				cp.insertRiskratedetail(user, rd);
	    			}
					
	    			RiskratepersonBean person = RiskratepersonBean.newInstance();
	    			person.setCustomerID(appln.get("policyNo"));
	    			person.setIdNo(appln.get("idNo"));
	    			person.setPreName(appln.get("preName"));
	    			person.setFirstName(appln.get("firstName"));
	    			person.setLastName(appln.get("lastName"));
	    			person.setBirthDate(appln.get("birthDate"));
	    			person.setRiskRate(risk);
	    			person.setScore(totalScore);
	    			person.setRateDate(DateInfo.sysDate());
	    			person.setInputSystem("U"); // underwrite
	    			cp.insertRiskrateperson(user, person);
				} 					
			}
		} catch(Exception e) {
			LOGGER.log(Level.SEVERE, "error insert risk -- "+appln.get("policyNo"));
		}
		
		try {
			pd.insertFirstissue(user, bean);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error insert firstissue -- "+appln.get("policyNo"));
		}
		try {
			if (PlanType.isNewPension(appln.get("planCode"))) {
	        	PensionpolicyBean pensionpolicy = PensionpolicyBean.newInstance();
	        	pensionpolicy.setPolicyNo(appln.get("policyNo"));
	        	pensionpolicy.setPlanCode(appln.get("planCode"));
	        	pd.insertPensionpolicy(user, pensionpolicy);
	        }
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error insert pensionpolicy -- "+appln.get("policyNo"));
		}
	}
	
	/**
	 * Linear scan of the plan list; equals means a null plan code gives false.
	 */
	private boolean isUpdateRpNoByPlanCode(String planCode){
		for (String updatePlanCode : UPDATE_RPNO_BY_PLAN_CODE) {
			if (updatePlanCode.equals(planCode)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Called with the argument first in equals, so a null bank code gives false (not excluded).
	 */
	private boolean isNotUpdateRpNoByBankCode(String bankCode){
		for (String notUpdateBankCode : NOT_UPDATE_RPNO_BY_BANK_CODE) {
			if (notUpdateBankCode.equals(bankCode)) {
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Skips the insert when the CP policy and certificate are already linked, whichever HP they
	 * point to.
	 */
	void insertCertLinker(String policyHP, String certHP, String policyCP, String certCP) throws Exception {
		if (mc.getCertlinkerByCertNoCP(user, policyCP, certCP) != null) {
			return;
		}
		CertlinkerBean bean = CertlinkerBean.newInstance();
		bean.setPolicyNoHP(policyHP);
		bean.setCertNoHP(certHP);
		bean.setPolicyNoCP(policyCP);
		bean.setCertNoCP(certCP);
		mc.insertCertlinker(user, bean);
	}
	

	/**
	 * Returns the linked CP's application number and yymm, or {"",""} when there is no link, no
	 * nbapplication row, or any exception; result tests the first element's length.
	 */
	String[] getBalloonApp(String tempPolicyNoHP) {
		try {
			ApplinkerBean linker = adc.getApplinkerByTempPolicyNoHP(user, tempPolicyNoHP);
			if (linker == null) {
				return new String[] {"",""};
			}
			NbapplicationBean mortgage = cb.getNbapplicationByTempPolicyNo(user, linker.getTempPolicyNoCP());
			if (mortgage == null) {
				return new String[] {"",""};
			}
			// applicationNo , yymm
			return new String[] {mortgage.getApplicationNo(), mortgage.getYymm()};
		} catch (Exception e) {
			return new String[] {"",""};
		}
	}
	/**
	 * Called only for plan "SN". When M.ctoi(insureAge) is below 1, it copies sequence 1 of the
	 * family-policy application table; otherwise it inserts an approved-policy row with the policy
	 * date. Errors are logged only.
	 */
	void updateFamilyPolicy(Record appln, String yymm) {
		try {
			if(M.ctoi(appln.get("insureAge"))<1){
				Record appYYMM = cunw.getFamilypolicyYYMMRecordBySequence(user, yymm, appln.get("applicationNo"), "1");
				if(appYYMM !=null){
					FamilypolicyBean bean = FamilypolicyBean.newInstance();
					bean.setPolicyNo(appln.get("policyNo"));
					bean.setPreName(appYYMM.get("preName"));
					bean.setFirstName(appYYMM.get("firstName"));
					bean.setLastName(appYYMM.get("lastName"));
					bean.setIdNo(appYYMM.get("idNo"));
					bean.setRelationshipCode(appYYMM.get("relationshipCode"));
					pd.insertFamilypolicy(user, bean);
				} 
			}
			else{
				ApprovedpolicyBean bean = ApprovedpolicyBean.newInstance();
				bean.setPolicyNo(appln.get("policyNo"));
				bean.setPolicyDate(appln.get("policyDate"));
				pd.insertApprovedpolicy(user, bean);
			}
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "error updateFamilyPolicy");
		}
	}
	
	/**
	 * Removes every impairment already held under the policy number, then copies each impairment
	 * line of the application under that number with the application's effective date and status
	 * "U".
	 */
	void updateImpairment(Record appln, String yymm) throws Exception {
    	XTempList list = impSel.selectByReferenceNo(appln.get("policyNo"));
    	for (boolean ok = list.first(); ok; ok = list.next()) {
    		cunw.deleteImpairment(user, list.get("referenceNo"), list.get("riderSequence"), list.get("effectiveDate"));
    	}
    	
		XTempList result = impYYMNSel.selectByApplicationNo(yymm, appln.get("applicationNo"));
		for (boolean ok = result.first(); ok; ok = result.next()) {
			ImpairmentBean bean = ImpairmentBean.newInstance();
			bean.setReferenceNo(appln.get("policyNo"));
			bean.setRiderSequence(result.get("riderSequence"));
			bean.setEffectiveDate(appln.get("effectiveDate"));
			bean.setMessageLine1(result.get("messageLine1"));
			bean.setMessageLine2(result.get("messageLine2"));
			bean.setMessageLine3(result.get("messageLine3"));
			bean.setStatus("U"); // U = Underwriter
			cunw.insertImpairment(user, bean);
		}
	}
    
	/**
	 * Builds six print flags; the first two are "1". Flag 2 is "1" for type "O" on a non-term plan
	 * or type "I". Flag 3 marks impairments, or for "SN" the M.ctoi(insureAge) > 0 case. Flag 4 is
	 * "1" for non-takaful "O" or for "P", and flag 5 for a grateful "P" plan. Example: type "O",
	 * non-term, non-takaful, non-SN with impairments gives {"1","1","1","1","1","0"}. It reads the
	 * instance flags set earlier in approveApplication.
	 */
	String[] getFlagForPrint(String mt, String appno, String yymm, String planCode, String insureAge, String branch) throws Exception {
		String[] flag = {"0","0","0","0","0","0"};
		flag[0] = "1";				                //print non freelook letter
		flag[1] = "1";				                //print disclosure letter
		flag[2] = (mt.compareTo("O") == 0 && !isTerm) || (mt.compareTo("I") == 0) ? "1" : "0"; //for internal , special policyType.
		if(planCode.compareTo("SN")!=0)		//print impairment letter
			flag[3] = getImpairment(appno, yymm);
		else{
			if(M.ctoi(insureAge)>0)
				flag[3] = "1";
		}
		flag[4] = ((mt.compareTo("O") == 0 && !isTakaful) || (mt.compareTo("P") == 0)) ? "1" : "0";	//pension age
		flag[5] = (mt.compareTo("P") == 0 && isGrateful) ? "1" : "0";	//grateful
		return flag;
    }
	
    /**
     * "1" when the application has any impairment line in its yymm table, otherwise "0".
     */
    String getImpairment(String appno, String yymm) throws Exception {
    	XTempList impair = impYYMNSel.selectByApplicationNo(yymm, appno);
    	if (impair.recordSize() == 0) {
    		return "0";
    	}
    	else {
    		return "1"; //print
    	}
    }
    
	/**
	 * Looks up the branch's region; disable plans and Islamic plans other than 799 use region
	 * "001". Every region branch in that region sets laserBranch, so the last one scanned wins.
	 * atLaserBranch becomes true when M.cmps(sysDate, laserDate) >= 0. Policy type 'T' forces
	 * atLaserBranch true; nothing here sets it false.
	 */
	void printAtLaserBranch(String sysDate, String branch, String planCode) throws Exception {
		LOGGER.log(Level.FINEST,"print at laser branch = "+sysDate+" "+branch);
		
		// if not laser branch list laser from region branch
		PortbookBean port = cunw.getPortbookByBranch(user, branch);
		if (port != null) {
			String regionCode = port.getRegionCode();

 	        if(PlanType.isDisablePlan(planCode) 
 	          ||PlanType.isIslamPlan(planCode)  && !PlanType.isIslam799(planCode)){
 	           regionCode = "001";
		    }
			XTempList list = portSel.selectByRegionCode(regionCode);
			for (boolean ok = list.first(); ok; ok = list.next()) {
				if (list.get("isRegionBranch").compareTo("Y") == 0) {
					LOGGER.log(Level.FINEST,"Found portbranch="+list.get("branch")+" "+list.get("laserDate"));
					laserBranch = list.get("branch");
					if (M.cmps(sysDate, list.get("laserDate")) >= 0) {
						LOGGER.log(Level.FINEST,"Change laser= true");
						atLaserBranch = true;
					}
				}
			}
		}
		if (policyType.charAt(0) == 'T') { //set flag to not update receiptusage case training.
			atLaserBranch = true;
		}
	}

	/**
	 * Returns "001" when findForRPUsage gives "001" or the application is at a laser branch;
	 * otherwise returns GetRegionCode for the branch.
	 */
	String findRegionCode(String applicationNo, String planCode, String branch) throws Exception {
    	String regionCode = findForRPUsage(applicationNo, planCode, branch);
    	if (!(regionCode.compareTo("001") == 0 || atLaserBranch) ) {
    		GetRegionCode regionCodeObj = new GetRegionCode();
    		return regionCodeObj.getRegionCode(branch);
    	}
    	return "001";
	}

	/**
	 * Disable, SET and Islamic-non-799 plans, and branches 801, 811, 805 and 803, keep "001";
	 * every other branch asks GetRegionCode.
	 */
	String findForRPUsage(String applicationNo, String planCode, String branch) throws Exception {
    	String regionCode = "001";
    	if (PlanType.isDisablePlan(planCode)  || PlanType.isSETPlan(planCode) ) {
    		//empty block is use only 001 region code
		}
		else if (PlanType.isIslamPlan(planCode) && !PlanType.isIslam799(planCode)) {
			//empty block is use only 001 region code
		}         
		else if (M.cmps(branch, "801") == 0){
			//empty block is use only 001 region code
		}
		else  if (M.cmps(branch, "811") == 0){
            // region code = 001 for bank service
		}
		else  if (M.cmps(branch, "805") == 0){
			// region code = 001 for bank service                 
		}
		else  if(M.cmps(branch, "803") == 0){
			// region code = 001 for bank service 
		}
    	else {
    		GetRegionCode regionCodeObj = new GetRegionCode();
    		regionCode = regionCodeObj.getRegionCode(branch);
    	}
    	return regionCode;
	}
	
	/**
	 * Accepts the payment when M.cmps(totalPrem, M.addnum(totalPaid, "10")) <= 0; used only for
	 * TLP branches.
	 */
	boolean checkShortfallPremium(String totalPaid, String totalPrem) {
		return (M.cmps(totalPrem, M.addnum(totalPaid, "10"))<=0);
	}
	
	// update policyno to post for posting automatic.
    private void updatePolicyNoToPostBilling(UserInfo userinfo, Record appln) throws Exception {
		// A false result from the billing service becomes an Exception; approveApplication catches
		// and prints it.
		boolean res = billserv.updatePolicyNumber(userinfo, appln.get("planCode"), appln.get("tempPolicyNo"), appln.get("policyNo"));
		if (res == false) {
			throw new Exception("CAN NOT UPDATE POLICYNO "+appln.get("policyNo")+" TO POST");
		}
		LOGGER.log(Level.FINEST,"complate update policyno "+appln.get("policyNo")+" to post");
	}
	
	// validate pay in.
	private boolean isTLPPaidOK(String yymm, String applicationNo){
		ApplnYYMMBean appln = null;
		String diff = "-10";
		try {
			appln = cunw.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
			if (appln == null) {
				return false;
			}
			ApplinkerBean linker = adc.getApplinkerByTempPolicyNoCP(user, appln.getTempPolicyNo());
			if (linker != null) {
				return false;
			}
			
			String sumDiff		 = M.subnum(appln.getTotalPaid(), appln.getTotalPrem());
			LOGGER.log(Level.INFO, "main totalPrem:"+appln.getTotalPrem()+" totalPaid:"+appln.getTotalPaid()+" sumDiff:"+sumDiff);
			// add difference payment between HP and CP
            if (PlanType.isBalloon(PlanType.getBalloonPlan(appln.getPlanCode()))) {
	        	XTempList list = linkSel.selectByTempPolicyNoHP(appln.getTempPolicyNo());
	        	for (boolean ok = list.first(); ok; ok = list.next()) {
	        		NbapplicationBean nb = cb.getNbapplicationByTempPolicyNo(user, list.get("tempPolicyNoCP"));
					if (nb == null) {
						return false;
					}
					ApplnYYMMBean appln_CP = cunw.getApplnYYMMByApplicationNo(user, nb.getYymm(), nb.getApplicationNo());
					if (appln_CP == null) {
						return false;
					}
					sumDiff		   = M.addnum(sumDiff, M.subnum(appln_CP.getTotalPaid(), appln_CP.getTotalPrem()));
					LOGGER.log(Level.INFO, "main totalPrem:"+appln_CP.getTotalPrem()+" totalPaid:"+appln_CP.getTotalPaid()+" sumDiff:"+sumDiff);
				}
            }
            
			SelectPayinapproveloanAdc sel = new SelectPayinapproveloanAdc();
			String branchCode = BankAssure.branchCodeFromPlan(appln.getPlanCode());
			String bankCode = BankAssure.bankCodeFromPlan(appln.getPlanCode());
			ApproveloanBean loan = adc.getApproveloanByTempPolicyNo(user, bankCode, appln.getTempPolicyNo());
			if (loan == null) {
				loan = adc.getApproveloanByCertNo(user, bankCode, appln.getTempPolicyNo());
			}
		    if (loan != null ) {
				XTempList list = sel.selectByLoanID(branchCode, bankCode, loan.getLoanID());
				for (boolean ok = list.first(); ok; ok = list.next()) {	
					PayinBean pay = adc.getPayinByTransID(user, bankCode, list.get("transID"));
					if (M.itis(pay.getMatchedDate(), '0')) {
					sumDiff = pay.getAmount();
					}
				}
			}

			boolean isOK = (M.cmps(sumDiff, diff) >= 0 );

			return isOK;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Mirrors isTLPPaidOK but totals paid amounts, adding each linked CP's totalPaid for balloon
	 * HP plans. Unmatched loan pay-ins replace the total with their amount, and the test is
	 * M.cmps(total, "0") > 0. Any exception or missing record yields false, so TLP validation is
	 * then skipped.
	 */
	private boolean havePaid(String yymm, String applicationNo){
		ApplnYYMMBean appln = null;
		String diff = "0";
		try {
			appln = cunw.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
			if (appln == null) {
				return false;
			}
			ApplinkerBean linker = adc.getApplinkerByTempPolicyNoCP(user, appln.getTempPolicyNo());
			if (linker != null) {
				return false;
			}
			
			String totalPaid = appln.getTotalPaid();
			LOGGER.log(Level.INFO, "main totalPaid:"+appln.getTotalPaid());
			// add payment of the CP applications linked to the HP
            if (PlanType.isBalloon(PlanType.getBalloonPlan(appln.getPlanCode()))) {
	        	XTempList list = linkSel.selectByTempPolicyNoHP(appln.getTempPolicyNo());
	        	for (boolean ok = list.first(); ok; ok = list.next()) {
	        		NbapplicationBean nb = cb.getNbapplicationByTempPolicyNo(user, list.get("tempPolicyNoCP"));
					if (nb == null) {
						return false;
					}
					ApplnYYMMBean appln_CP = cunw.getApplnYYMMByApplicationNo(user, nb.getYymm(), nb.getApplicationNo());
					if (appln_CP == null) {
						return false;
					}
					totalPaid 		   = M.addnum(totalPaid, appln_CP.getTotalPaid());
					LOGGER.log(Level.INFO, "main totalPaid:"+appln_CP.getTotalPaid());
				}
            }
            
			SelectPayinapproveloanAdc sel = new SelectPayinapproveloanAdc();
			String branchCode = BankAssure.branchCodeFromPlan(appln.getPlanCode());
			String bankCode = BankAssure.bankCodeFromPlan(appln.getPlanCode());
			ApproveloanBean loan = adc.getApproveloanByTempPolicyNo(user, bankCode, appln.getTempPolicyNo());
			if (loan == null) {
				loan = adc.getApproveloanByCertNo(user, bankCode, appln.getTempPolicyNo());
			}
		    if (loan != null ) {
				XTempList list = sel.selectByLoanID(branchCode, bankCode, loan.getLoanID());
				for (boolean ok = list.first(); ok; ok = list.next()) {	
					PayinBean pay = adc.getPayinByTransID(user, bankCode, list.get("transID"));
					if (M.itis(pay.getMatchedDate(), '0')) {
					totalPaid = pay.getAmount();
					}
				}
			}

			boolean isOK = (M.cmps(totalPaid, diff) > 0 );
			return isOK;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
