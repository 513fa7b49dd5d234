/*
 * Runs the region-level underwriting decision for one application and turns it into a status code.
 * result() reads the region code, employee id, yymm, application number and an optional approve
 * flag, clears the application's region check-queue entry, loads the application copy apRc and the
 * insured record, then calls checkProcess(). checkProcess() and the helpers it calls
 * (checkOldPolicy, searchHistory, checkBlackList, checkFatca, checkHIV and the checkValue limit
 * checks) report their outcome by calling Mrte.exit with one of the status fields. result()
 * catches the resulting RteException and acts on its status: it approves through
 * ApproveApplication, forwards through ForwardApp, or joins the limit messages gathered in
 * vMessage. The checks share instance state that result() sets first (apRc, yymm, appno, planCode,
 * planType, childPolicy, hivReq, vPrv, vMessage, hmaxCV, A).
 */
package rte.bl.underwrite.checker;
import insure.PlanType;
import insure.UnwCondition;
import java.util.Vector;
import layout.underwrite.Ihistory;

import manit.M;
import manit.Mframe;
import manit.Mrecord;
import manit.Msg;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.servicerequest.external.PolicyService;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.text.ThaiConsonant;
import utility.underwrite.AppSet;
import utility.underwrite.GIOCondition;
import utility.underwrite.MessageText;
import rte.bl.underwrite.urte.FirstPayAdjustment;
import layout.bean.adc.AdcmasterBean;
import layout.bean.adc.AdcmasterRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.DistributorRecord;
import rte.RteException;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.urte.ApproveApplication;
import rte.bl.underwrite.urte.ForwardApp;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import layout.bean.bancamodel.reconcile.preorderform.CheckingValueBean;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.NewBMI;
import insure.MedicalCondition;
import insure.RiderName;
import insure.RiderType;
import java.util.ArrayList;
import layout.bean.blacklist.beanset.edm.BlacklistBeanSet;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import utility.blacklist.SearchAgencyBlacklist;
import utility.claim.CF;
import utility.prename.Prename;
import utility.support.CitizenID;
import utility.text.OccupationID;
import utility.underwrite.AccCondition;
import utility.underwrite.Privilege;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivYYMMRecord;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import utility.service.MaxCV;
import utility.underwrite.BlackCode;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import utility.cfile.CFile;
import layout.branch.Nsale;
import utility.cfile.TempFile;

/**
 * main() creates a fresh instance for each run. In this class vMessage is only added to, never
 * cleared, and vPrv is replaced at the start of result(), so the per-application state lives in
 * the instance fields declared further down.
 */
public class CheckForRegion extends MrteUsr {
	static final long serialVersionUID = 25550720001L;

	/**
	 * result() casts the parameter to String[] and reads indexes 0 to 3, plus 4 when present, so a
	 * call that passes this check still needs at least four strings to get past the first lines of
	 * result().
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 0);
	}

	/**
	 * Local driver: feeds the command-line arguments straight into result() as the parameter
	 * array, then prints the status, class and text of the returned Result and shows the text in a
	 * message box. Any exception, including an exit raised inside result(), ends up in the catch
	 * below and only prints.
	 */
	public static void main(String[] args) {
		try {
			// Switches PublicRte to its non-remote mode before the run, which affects every
			// PublicRte.getResult call made by callRte and the other service calls in this class.
			PublicRte.setRemote(false);
			Object obj = args;
			Result r = (Result) (new CheckForRegion()).result(obj);
			System.out.println("Status = " + r.status());
			System.out.println("Value = " + r.value().getClass().getName());
			System.out.println("Strinv value = " + r.value().toString());
			Msg.msg(new Mframe(), r.value().toString());
		} catch (Exception e) {
			System.out.println("Except : " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Calls another rte service, named by root and class, through PublicRte.getResult. A non-zero
	 * status ends this run through exit() with the callee's message and the same status code, so
	 * callers only ever see the value of a successful call and can cast it straight away, as the
	 * AppSearch, BraSearch, CheckFIYC, CheckRefuseYC, CheckYC and CheckBlackList calls do.
	 */
	private Object callRte(String rootName, String rteName, Object param) throws Exception {
		System.out.println("callRte");
		Result r = PublicRte.getResult(rootName, rteName, param);
		// The callee's status is passed on unchanged rather than mapped to one of this class's
		// status fields, so result() sees whatever code the called service used.
		if (r.status() != 0) {
			System.out.println(rteName + " Exit : " + r.value().toString());
			exit(r.value().toString(), r.status());
		}
		return r.value();
	}

	/**
	 * Builds the purchase history of one person from three sources (master file, application file,
	 * branch application) and merges it into one Ihistory. param is the search vector laid out by
	 * checkOldPolicy and type is the search kind it passes ('P', 'D', 'M' or 'I'). Along the way
	 * it may end the run: a non-zero master-search status exits with that status, and when
	 * UC.checkHistory approves the plan a claim or atHQ flag sends the case to head office. Each
	 * source also appends its second element to vPrv.
	 */
	private Ihistory searchHistory(Vector param, char type) throws Exception {
		System.out.println("Parameter  " + param.size());
		for (int i = 0; i < param.size(); i++) {
			System.out.println(i + " --- " + param.get(i).toString());
		}

		// ret is reused: first the status pair from mstSearch, then its payload array.
		Object[] ret = null;
		Object[] appRet;
		Object[] branRet = null;

		// History from master file
		System.out.println("=======Call MstSearch =======");
		// mstSearch answers with {Integer status, payload}; status 0 means the payload in ret[1]
		// is usable.
		ret = (new PolicyService()).mstSearch(param);
		if (((Integer) ret[0]).intValue() != 0) {
			exit((String) ret[1], ((Integer) ret[0]).intValue());
		}
		// The payload holds the history strings at index 0, a Vector at index 1 and, for some
		// answers, a Boolean at index 2.
		ret = (Object[]) ret[1];
		System.out.println("=======Call Ihistory  =======" + planType + "  " + type + "  "  + ret[0]);
		// The three source histories are built with true as the first argument and the merged one
		// at the end with false; all of them take the run's planType and the search type.
		Ihistory hisMst = new Ihistory(true, planType, type);
				
		hisMst.fromStrings((String[]) ret[0]);
		System.out.println("=======after Call MstSearch  Ihistory =======");
		System.out.println("=======MaxCV in Ihis =======" + hisMst.get("maxCV"));
		// vPrv collects the second element of every source answer across all searches of the run;
		// checkOldPolicy later hands the whole vector to Privilege.bestMedOffer.
		vPrv.addAll((Vector) ret[1]);
		// An 'M' search returns the master-file history alone, skipping the head-office checks and
		// the application and branch searches; checkOldPolicy uses it for the family-policy record
		// fmRc of a child policy.
		if (type == 'M')
			return hisMst;
		// normalCase is only updated by 'I' searches whose payload has a third element; otherwise
		// it keeps its previous value, starting at true. checkOldPolicy reads it with payDate to
		// choose medField.
		if (type == 'I' && ret.length > 2) {
			normalCase = ((Boolean) ret[2]).booleanValue();
		}
		// One lookup decides whether any of the history flags below may end the run; when false,
		// the three histories are only collected and merged.
		boolean checkHistory = UC.checkHistory(planCode);
		System.out.println("Mast search =" + hisMst.get("atHQ"));

		if (checkHistory) {
			// Plans GNV and GNW skip the claim-flag exit here; checkOldPolicy applies the same
			// exit to them only when their combined life sum passes 300000.
			if (planCode.compareTo("GNV") != 0 && planCode.compareTo("GNW") != 0) {
			if (hisMst.get("claimCondition").compareTo("Y") == 0)
				Mrte.exit(MT.CLAIM_HISTORY, SEND_TO_HEAD);
			}
			// The master atHQ flag sends to head office even for a child policy, unlike the
			// application and branch checks below.
			if (hisMst.get("atHQ").compareTo("Y") == 0)
				Mrte.exit(MT.OLD_POLICY_HAVE_PROBLEM, SEND_TO_HEAD);
		}

		// History from Application file
		appRet = (Object[]) callRte("searchcunderwrite", "rte.search.underwrite.checker.AppSearch", param);
		// The application-file search goes through callRte, so a failing search ends the run with
		// its own status before any history is built.
		Ihistory hisApp = new Ihistory(true, planType, type);
		hisApp.fromStrings((String[]) appRet[0]);
		System.out.println("From Unw");
		hisApp.showHistory();
		System.out.println("History Shown");
		vPrv.addAll((Vector) appRet[1]);

		// For a child policy the recent-application flag from the application file is ignored; the
		// same rule is repeated for the branch source.
		if (checkHistory) {
			if(!childPolicy)
				if (hisApp.get("atHQ").compareTo("Y") == 0)
					Mrte.exit(MT.HAVE_RECENT_APP, SEND_TO_HEAD);
		}

		// History from Branch application
		branRet = (Object[]) callRte("searchbranch",
				"rte.search.branch.newcase.BraSearch", param);
		// Same answer shape as the other two sources: history strings at index 0, a Vector for
		// vPrv at index 1.
		Ihistory hisBra = new Ihistory(true, planType, type);
		hisBra.fromStrings((String[]) branRet[0]);
		vPrv.addAll((Vector) branRet[1]);
		if (checkHistory) {
			if (!childPolicy){ 
				if (hisBra.get("atHQ").compareTo("Y") == 0)
					Mrte.exit(MT.HAVE_RECENT_APP, SEND_TO_HEAD);
			}
		}

		// joinRecord is called in master, application, branch order on an empty history; the
		// merged result is what callers read fields such as smInsured, rdSp or maxCV from.
		Ihistory allHis = new Ihistory(false, planType, type);
		allHis.joinRecord(hisMst);
		allHis.joinRecord(hisApp);
		allHis.joinRecord(hisBra);
		return allHis;
	}

	/**
	 * Short form used for plain limit checks; with a null detail a non-GROUP breach always
	 * produces the "(Max=...)" message.
	 */
	private boolean checkValue(String _sumIns, String sumPrv,
			String maxLimit, String message) throws Exception {
		return checkValue(_sumIns, sumPrv, maxLimit, message, null);
	}

	/**
	 * Limit check shared by most rules. It adds the new amount _sumIns to the earlier total
	 * sumPrv, and when the new amount is non-zero and the total passes maxLimit it adds a message
	 * to vMessage and returns true; otherwise it adds nothing and returns false. Amounts are
	 * numeric strings handled by M.addnum, M.subnum and M.cmps. Messages starting with "GROUP" are
	 * written from detail with the remaining room; other messages use the message text. Callers
	 * decide whether a true result also ends the run.
	 */
	private boolean checkValue(String _sumIns, String sumPrv,
			String maxLimit, String message, String detail) throws Exception {
		
		// Example: _sumIns 500000 and sumPrv 1800000 give tSum 2300000, which is checked against
		// maxLimit below.
		String tSum = M.addnum(_sumIns, sumPrv);
		System.out.println("AA in checkValue " + tSum + "  new=" + _sumIns
				+ "  old=" + sumPrv + "  max=" + maxLimit + " " + message);

		// A zero new amount never fails, whatever the history holds; checkGIOSum relies on this to
		// skip the group that does not apply by passing "0".
		if (M.cmps(_sumIns, "0") != 0 && M.cmps(tSum, maxLimit) > 0) {
			// buySum is the room left before this purchase: maxLimit minus sumPrv. For maxLimit
			// 2000000 and sumPrv 1800000 it is 200000; for sumPrv 2100000 it is negative and is
			// reset to "0" just below.
			String buySum = M.subnum(maxLimit, sumPrv);
			if (M.cmps(buySum, "0") <= 0) {
				buySum = "0";
				// GROUP checks report detail with the remaining room even when none is left, e.g.
				// "reason(Max=0)" in edited form.
				if(message.startsWith("GROUP")){
					vMessage.add(detail + "(Max=" + M.edits(buySum) + ")");
				}else{
					// can not buy anymore
					if (detail != null) {
						// With no room left and a detail text, only the detail is reported and the
						// method returns at once, without the generic "(Max=...)" message.
						vMessage.add(detail);
						return true;
					}
				}
			}else{
				// GROUP example from checkGIOSum: new 50000000 with history 120000000 against
				// 160000000 gives buySum 40000000, so the reason text is added with 40000000 in
				// edited form as its Max.
				if(message.startsWith("GROUP")){
					vMessage.add(detail + "(Max=" + M.edits(buySum) + ")");
				}
			}
			System.out.println("buySum : " + buySum);
			System.out.println("add :" + message);
			// Inside this branch tSum is already above maxLimit, so buySum is set to "0" here
			// before the non-GROUP message below is built.
			if (M.cmps(tSum, maxLimit) > 0)
				buySum = "0";
			// GROUP checks added their own message above and skip this one, so each breach
			// produces exactly one message.
			if(!message.startsWith("GROUP")){
				vMessage.add(message + "(Max=" + M.edits(buySum) + ")");				
			}
			return true;
		}
		// Reached when the new amount is zero or the total stays within maxLimit; vMessage is
		// untouched.
		return false;
	}
	
	/**
	 * Same test as checkValue, without the GROUP handling and without the reset of buySum, so the
	 * message shows the real room left before this purchase. The return value is used by the RP
	 * and RPG rider checks to decide whether the branch limit must also be tested.
	 */
	private boolean checkValue2(String _sumIns, String sumPrv,
			String maxLimit, String message, String detail) throws Exception {
		String tSum = M.addnum(_sumIns, sumPrv);

		System.out.println("in checkValue " + tSum + "  new=" + _sumIns
				+ "  old=" + sumPrv + "  max=" + maxLimit + " " + message);

		// Example for BI03: premium 300000 with earlier 1900000 against 2000000 gives 2200000, a
		// breach.
		if (M.cmps(_sumIns, "0") != 0 && M.cmps(tSum, maxLimit) > 0) {
			String buySum = M.subnum(maxLimit, sumPrv);
			// In the BI03 example buySum is 100000, so the message ends with a Max of 100000 in
			// edited form; with earlier 2100000 it becomes 0.
			if (M.cmps(buySum, "0") <= 0) {
				buySum = "0";
				// can not buy anymore
				if (detail != null) {
					vMessage.add(detail);
					return true;
				}
			}
			System.out.println("buySum : " + buySum);
			System.out.println("add :" + message);
			// Unlike checkValue, the message carries the remaining room computed above, not a
			// fixed zero.
			vMessage.add(message + "(Max=" + M.edits(buySum) + ")");
			return true;
		}
		return false;
	}
	


	/**
	 * Helpers used throughout: UC supplies plan limits and rules, TC supplies character pieces for
	 * rider codes, MT supplies the message texts passed to Mrte.exit and vMessage.
	 */
	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();
	/**
	 * Set in result() from PlanType.planType(planCode); checkOldPolicy branches on 'O', 'I' and
	 * everything else, and the value is passed into every history search.
	 */
	char planType;
	/**
	 * Status codes carried by Mrte.exit and read back in result(): APPROVE runs the approval,
	 * SEND_TO_HEAD forwards when readyToApprove, SOME_PROBLEM returns the joined vMessage, and
	 * OPERATE, BANK_SUPER, CONDITION and APP_OK are passed through unchanged. EXCEPTION wraps
	 * unexpected errors.
	 */
	private int APPROVE = 100, SEND_TO_HEAD = 101, SOME_PROBLEM = 102, OPERATE = 103, APP_OK = 104, EXCEPTION = 105, BANK_SUPER = 106, CONDITION = 107;

	/**
	 * apRc is the working copy of the application row loaded in result(); checkOldPolicy writes
	 * payDate and checkHIV writes hivFlag into it. fmRc is the family-policy record kept only for
	 * child policies.
	 */
	Record apRc, fmRc;
	String yymm, appno, today, planCode, regionCode, empID;
	/**
	 * frd is shared scratch space for rider lookups in checkProcess, checkOldPolicy and
	 * checkBlackList, so its value only holds until the next lookup. fadr holds the last address
	 * row read for the HIV and blacklist checks.
	 */
	Record frd, fhk, fdpd, fprs, fadr;
	Record insFile, fatFile, fcmrtaFile;
	/**
	 * vMessage gathers the non-fatal limit breaches; checkProcess turns a non-empty list into a
	 * SOME_PROBLEM exit and result() joins the entries with newlines.
	 */
	Vector vPrv, vMessage = new Vector();
	/**
	 * Set by checkOldPolicy or checkBlackList when an HIV test is needed; checkHIV turns it into
	 * hivFlag and messages, and result() stores hivFlag "Y" when processing ends without an exit.
	 */
	boolean hivReq = false;
	/**
	 * childPolicy is recomputed in checkProcess before any history search reads it; haveSP80 is
	 * reset in result() and set when an S or H rider is checked.
	 */
	boolean childPolicy = false, normalCase = true, haveSP80 = false;
	boolean readyToApprove = true;
	/**
	 * Name of the history field used as the earlier medical sum; checkOldPolicy switches it to
	 * "smMed" in some cases, and the switch stays for later calls within the run because it is a
	 * field.
	 */
	String medField = "smMedEx";
	/**
	 * Text returned by RteCheckSaleNew for the application's sales id, or null; it goes into every
	 * history search vector and into the VIP room limits.
	 */
	String tproject = null;
	/**
	 * Slot numbers shared by getHistory, getNewPurchase and getRiderDesc; they match slots of the
	 * AccCondition loop in checkOldPolicy, where slot 6 (RD_ACC3) gets an immediate check.
	 */
	int RD_ACC1 = 0, RD_ACC2 = 1, RD_ACC3 = 6, RD_KJ1 = 3, RD_KJ2 = 4; 
	/**
	 * Running total of the maxCV values of each 'I' history search; checkMaxCV adds it to the new
	 * plan's CV for non-ADC branches.
	 */
	String hmaxCV = "0";
	/**
	 * Application set loaded for ADC branches just before checkFatca; checkMaxCV reads its maxCV
	 * from it and the risk totals come from its risk assessment.
	 */
	AppSet A = null;
	/**
	 * The four data access objects are created at the start of each result() call and used by
	 * every check method.
	 */
	private CunderwriteCenter cunderwriteCenter;
	private ComplianceData complianceData;
	private CbranchCenter cbranchCenter;
	private AdcCenter adcCenter;
	Mrecord fnb;

	/**
	 * Premium and sum caps for GIO and a few named plans, checked against fields of the merged
	 * history ihis. Each rule calls checkValue or checkValue2, so breaches only add to vMessage
	 * and never end the run here. issueDate is compared as a string with a fixed cutoff: before
	 * it, per-channel and all-channel premium caps apply; the non-ADC GIO sum cap applies at any
	 * date.
	 */
	private void checkGIOPremium(Ihistory ihis, String planCode,
			String issueDate, String sum,
			String premium, String branchCode, String agentCode) throws Exception {

		// ----- Check GIO sum
		System.out.println("SMGIO - " + (String) ihis.get("smGIO"));
		System.out.println("pmGIOYear - " + (String) ihis.get("pmGIOChannelSameYear"));
		System.out.println("smGIOIslam - " + (String) ihis.get("smGIOIslam"));
		System.out.println("pmGIOPensionG - " + (String) ihis.get("pmGIOPensionG"));
		// Event plans and GI03 share the same-plan premium cap against pmSamePlan.
		if (PlanType.isEventPlan(planCode)) {
			String oldPremium = ihis.get("pmSamePlan");
			checkValue(premium, oldPremium, "100000000", MT.OVER_PREMIUM_PER_PLAN);
		}
		if (planCode.compareTo("GI03") == 0) {
			String oldPremium = ihis.get("pmSamePlan");
			checkValue(premium, oldPremium, "100000000", MT.OVER_PREMIUM_PER_PLAN);
		}

		// BI03 uses checkValue2, so its message shows the real premium room left instead of zero.
		if (planCode.compareTo("BI03") == 0) {
			String oldPremium = ihis.get("pmSamePlan");
			checkValue2(premium, oldPremium, "2000000", MT.TOTAL_PREMIUM_MAX_BI03, null);
		}

		// Inside GIO plans several caps can fire for one application: the Islam cap, the Pension G
		// cap and the channel caps below.
		if (PlanType.isGIOPlan(planCode)) {
			if (PlanType.isGIOIslam(planCode)) {
				String oldSum = (String) ihis.get("smGIOIslam");
				checkValue(premium, oldSum, "10000000", MT.TOO_HIGH_SUM);
			}

			if (PlanType.isGIOPensionG(planCode)) {
				String oldPremium = (String) ihis.get("pmGIOPensionG");
				checkValue(premium, oldPremium, "5000000", MT.OVER_GIO_PREMIUM_PENSION_G);
			}

			// ADC branches may use the same-year channel history when UC.isVIPPerson accepts the
			// code and date; other branches always use the full channel history.
			if(Branch.isADC(branchCode)){
	
				// From the cutoff on, no channel or all-channel premium cap is applied for ADC
				// branches; only the earlier checks above remain.
				if (M.cmps(issueDate, "25610101") < 0) {
					String oldPremium = "0";
					if (UC.isVIPPerson(agentCode, issueDate)) {
	
						oldPremium =  (String) ihis.get("pmGIOChannelSameYear");
						checkValue(premium, oldPremium, "100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);
					} else {
						oldPremium = (String) ihis.get("pmGIOChannel");
						checkValue(premium, oldPremium, "100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);
					}
					// The all-channel cap comes from UC.getGIOAllChannel for the given code and
					// date rather than from a fixed value.
					oldPremium = (String) ihis.get("pmGIOAll");
					checkValue(premium, oldPremium, UC.getGIOAllChannel(agentCode, issueDate), 
							MT.OVER_GIO_PREMIUM);
				}
				
			}else{
	
				// Same cutoff as for ADC branches, but without the VIP distinction.
				if (M.cmps(issueDate, "25610101") < 0) {

					String oldPremium = (String) ihis.get("pmGIOChannel");
					checkValue(premium, oldPremium, "100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);

					oldPremium = (String) ihis.get("pmGIOAll");
					checkValue(premium, oldPremium, UC.getGIOAllChannel(agentCode, issueDate), MT.OVER_GIO_PREMIUM);
				}

				// Non-ADC branches also cap the GIO sum at 20000000 regardless of date.
				String oldSum = (String) ihis.get("smGIO");
				checkValue(sum, oldSum, "20000000", MT.HO_SUM_OVER_AUTH);
			}			
		}

		// GI32 has its own sum cap of 200000 through checkValue2, checked for any plan type path
		// that reaches here with that code.
		if (planCode.compareTo("GI32") == 0) {
			String oldSum = (String) ihis.get("smGI32");
			checkValue2(sum, oldSum, "200000", MT.TOO_HIGH_SUM, null);
		}

	}
	/**
	 * Group caps for GIO plans. The amount goes into group A or B by PlanType.isGIOGroupA and the
	 * other group keeps "0", which checkValue treats as nothing to check. Limits depend on age: up
	 * to 70, 160000000 for A and 30000000 for B; above 70 both halve and the reason texts change
	 * to match. checkOldPolicy passes the life premium as sum, so these are premium totals.
	 */
	private void checkGIOSum(Ihistory ihis, String planCode, String issueDate, String sum, String age)
			throws Exception {

		GIOCondition gioCon = new GIOCondition(ihis, sum, age);

		if (PlanType.isGIOPlan(planCode)) {
			String cGroupA = "0", cGroupB = "0", cGroupASp = "0", cGroupBSp = "0", REASON_GroupA = M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 160 ล้านบาท"), REASON_GroupB = M
					.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 30 ล้านบาท");

			// Only one of cGroupA and cGroupB is non-zero, so only one of the two checks below can
			// report.
			if (PlanType.isGIOGroupA(planCode))
				cGroupA = sum;
			else
				cGroupB = sum;
			String maxGroupA, maxGroupB;
			// Example: age "71" on a group B plan with 5000000 new and pmGIOGroupB 12000000 gives
			// 17000000 over 15000000, so the group B reason is added with 3000000 as its Max.
			if (M.ctoi(age) <= 70) {
				maxGroupA = "160000000";
				maxGroupB = "30000000";
			} else {
				maxGroupA = "80000000";
				maxGroupB = "15000000";
				REASON_GroupA = M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 80 ล้านบาท");
				REASON_GroupB = M.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 15 ล้านบาท");
			}

			// The "GROUP_A" and "GROUP_B" labels make checkValue report the reason text with the
			// remaining room instead of the label.
			checkValue(cGroupA, (String) ihis.get("pmGIOGroupA"), maxGroupA, "GROUP_A", REASON_GroupA);
			checkValue(cGroupB, (String) ihis.get("pmGIOGroupB"), maxGroupB, "GROUP_B", REASON_GroupB);
		}

	}

	private void checkSP80(String plan) throws Exception {
	}
	private FirstPayAdjustment fstPayAdj = new FirstPayAdjustment();

  /**
  * param: regionCode, empID, yymm, appno and an optional fifth value "Y" that sets readyToApprove
  * @throws Exception
  */
  public Object result(Object param) throws Exception {
    // Entry point. Parameter order: region code, employee id, yymm, application number and an
    // optional fifth value. The method clears the queue entry, loads the records and runs
    // checkProcess(); the catch block below turns the status of the exit into the final action.
    // Plain exceptions become an EXCEPTION exit with their message.
    System.out.println("YAH-TEST = "+(param instanceof String[]));
    // Non-String[] parameters fail here with a ClassCastException, which the caller sees before
    // any state is set.
    String[] p = ( String[])(String[]) param;
    regionCode = p[0];
    empID      = p[1];
    yymm       = p[2];
    appno      = p[3];
    // readyToApprove is true only for a fifth value exactly "Y"; it decides whether a SEND_TO_HEAD
    // outcome is forwarded and whether an ADC case may be approved.
    readyToApprove = (p.length>4)?(p[4].compareTo("Y")==0):false;

    for(int i=0;i<p.length;i++)
      System.out.println("param["+i+"] = " + p[i]);
    System.out.println("----------------------/="+appno+" readyToApprove:"+readyToApprove);
    // vPrv is replaced for each run while vMessage is not; today is the system date used as the
    // search date in checkOldPolicy.
    vPrv      = new Vector();
    today = DateInfo.sysDate();
    cunderwriteCenter = new CunderwriteCenter();
    complianceData = new ComplianceData();
    cbranchCenter = new CbranchCenter();
    adcCenter = new AdcCenter();

    // Queue kinds "o", "i" and "p" are tried in that order and only the first one found is
    // deleted.
    if(cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(user, "o", regionCode, appno)!=null){
        cunderwriteCenter.deleteRegion_checkqueueT(user, "o", regionCode, appno);
    }else
    if(cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(user, "i", regionCode, appno)!=null){
        cunderwriteCenter.deleteRegion_checkqueueT(user, "i", regionCode, appno);
    }else
    if(cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(user, "p", regionCode, appno)!=null){
        cunderwriteCenter.deleteRegion_checkqueueT(user, "p", regionCode, appno);
    }

    // The application row is looked up in the month table named by yymm; a missing row ends the
    // run with status 9 and a message containing appno.
    apRc = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm,
        appno);

    // Status 9 is not one of the status fields, so the handler below has no branch for it.
    if (apRc==null)
      Mrte.exit( M.stou("ไม่พบคำขอ " + appno), 9 );

    // The insured record comes from the branch side by temporary policy number; checkProcess reads
    // national1 from it.
    insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));

    if(insFile==null)
      Mrte.exit( M.stou("ไม่พบข้อมูลผู้เอาประกัน "+appno), 9 );

    // When the branch application exists, RteCheckSaleNew is asked about its sales id and the pay
    // date; a failing call ends the run with the service's message.
    Record nbapplication = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
    if(nbapplication!=null) {
        System.out.println("-----"+nbapplication.get("applicationNo")+" : " +nbapplication.get("salesID")+" : " +apRc.get("payDate"));
        // The same service is called again in checkOldPolicy, where its answer sets fproject and
        // iproject for the limits.
        Result r = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.privilege.RteCheckSaleNew", new String[]{nbapplication.get("salesID"),apRc.get("payDate")});
        System.out.println("Status NUT : "+r.status());
        if(r.status()!=0){
            Mrte.exit(r.value().toString());
        }
        // tproject stays null when there is no branch application or the service returns no value.
        tproject = (r.value()==null)?null:r.value().toString();
    }

    int n=0;
    if( apRc.get("attachment").trim().length()>0){
    }

    // Later steps work on this copy; the stored row is changed only through the explicit
    // updateApplnYYMM calls below.
    apRc = apRc.copy();
    // planType and planCode must be set before checkProcess, since every history search and limit
    // branch reads them.
    planType = PlanType.planType(apRc.get("planCode"));
    planCode = apRc.get("planCode");
    haveSP80 = false;

    try{
        if(n!=0)
            Mrte.exit("",APPROVE);
        // checkProcess reports its outcome through Mrte.exit, so the lines after it only run when
        // it returns without raising an exit.
        checkProcess();
        System.out.println("After ----checkProcess");

        // Persists an HIV requirement by reading the row again, setting hivFlag "Y" and updating
        // it with the before and after beans; the row is changed only when its flag was "N".
        if(hivReq) {
            if(apRc.get("hivFlag").compareTo("N")==0) {
            ApplnYYMMBean applnYYMMBean;
            ApplnYYMMBean applnYYMMBeanNew;
            Record appYYMM = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
               if (appYYMM!=null) {
                  applnYYMMBean = ApplnYYMMRecord.getApplnYYMMBean(appYYMM);
                  appYYMM.set("hivFlag","Y");
                  applnYYMMBeanNew = ApplnYYMMRecord.getApplnYYMMBean(appYYMM);
                  cunderwriteCenter.updateApplnYYMM(user, yymm, applnYYMMBean, applnYYMMBeanNew);
            }
          }
        }
    }catch(RteException rte){
        // stat selects the action; message2 carries the exit text, which becomes the forward
        // reason for SEND_TO_HEAD and is printed for the others.
        int stat  = rte.status();
        String message2 = rte.getMessage();
        System.out.println("RteException >> "+stat+" "+ message2);
        // Approval path. It checks the paid amount, then, for ADC non-GIO plans, weight, height
        // and health answers; any failure leaves through another exit. It stamps the underwriter,
        // approves, stores an ADC master row for ADC plans and exits with the policy number under
        // APPROVE.
        if(stat == APPROVE)
        {
            System.out.println("RteException >> 01");
            checkSP80(apRc.get("insureAge"));

            // The payment check is skipped for yymm "7777".
            if(yymm.compareTo("7777")!=0) {
                System.out.println("RteException >> 02");
                BranchService sBranch = new BranchService();
                // getPayment answers {Integer status, payload}; a non-zero status ends the run
                // with its message and status 9.
                Object[] obj = sBranch.getPayment(apRc.get("tempPolicyNo"));
                System.out.println("RteException >> 03");
                if(((Integer)obj[0]).intValue()!=0){
                    Mrte.exit((String)obj[1],9);
                }
                System.out.println("RteException >> 04");
                Object[] o = (Object[])obj[1];
                System.out.println("RteException >> 05");
                // netPrem is totalPrem minus the payload's second value. Example: 12000 minus
                // 11000 gives 1000.
                String netPrem = M.subnum(apRc.get("totalPrem"),o[1].toString());
                // The allowed shortfall is 0 for region P99 and ADC regions and 500 elsewhere.
                String levelupAmt = (regionCode.compareTo("P99")==0 || Branch.isADC(regionCode))?"0":"500";
                System.out.println("RteException >> 06");
                // With the 1000 shortfall and an allowance of 500 the run ends under OPERATE with
                // the amount; a 200 shortfall passes. At an allowance of 0, any positive shortfall
                // ends the run.
                if(M.cmps(levelupAmt, netPrem)<0) {
                      Mrte.exit( M.stou("เบี้ยขาด ") + M.edits(netPrem), OPERATE);
                }
            }
            System.out.println("RteException PASS..01");

            // Extra data checks apply only to ADC plans; consumer finance OL plans need 5 health
            // answers, others 8.
            if(Branch.isADC(apRc.get("branch"),apRc.get("planCode"))) {
                int limitAns = 8;
                if(PlanType.isConsumerFinanceOLPlan(apRc.get("planCode")))
                    limitAns = 5;
                if(!PlanType.isGIOPlan(apRc.get("planCode")))
                {
                    // Weight and height must both be present and non-zero in appinfo; a missing
                    // appinfo table for yymm fails the same way, under OPERATE.
                    if(DBFactory.isExist("appinfo"+yymm, "cunderwrite")){
                        Record appinfo = cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user, yymm, apRc.get("applicationNo"));
                        if( !( appinfo!=null && appinfo.get("weight").trim().length()!=0 && M.cmps(appinfo.get("weight"),"0")!=0 &&
                                      appinfo.get("height").trim().length()!=0 && M.cmps(appinfo.get("height"),"0")!=0 ))
                           Mrte.exit( M.stou("ไม่สามารถอนุมัติกรมธรรม์ได้ ขาดข้อมูลน้ำหนัก/ส่วนสูง"), OPERATE);
                    }else Mrte.exit( M.stou("ไม่สามารถอนุมัติกรมธรรม์ได้ ขาดข้อมูลน้ำหนัก/ส่วนสูง"), OPERATE);

                    // PA plans skip the health-answer count.
                    if(!(PlanType.isPAPlan(apRc.get("planCode"))))
                    {
                        if(DBFactory.isExist("healthans"+yymm, "cunderwrite")){
                        // count answered health questions 01-08 up to limitAns
                        int comp=0;
                        // Counts the rows for questions 01 to 08 whose number is within limitAns;
                        // a repeated question row counts twice.
                        XTempList xhealth = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(yymm, apRc.get("applicationNo"));
                        for(boolean h=xhealth.first();h;h=xhealth.next()){
                            if( M.cmps(xhealth.get("questionNo"),limitAns+"") <= 0 )
                               if( xhealth.get("questionNo").compareTo("01") == 0    ||
                                       xhealth.get("questionNo").compareTo("02") == 0||
                                       xhealth.get("questionNo").compareTo("03") == 0||
                                       xhealth.get("questionNo").compareTo("04") == 0||
                                       xhealth.get("questionNo").compareTo("05") == 0||
                                       xhealth.get("questionNo").compareTo("06") == 0||
                                       xhealth.get("questionNo").compareTo("07") == 0||
                                       xhealth.get("questionNo").compareTo("08") == 0 ) comp++;
                        }
                        System.out.println("comp >> "+comp);
                            System.out.println("noOfAns >> "+limitAns);
                        // The count must equal limitAns exactly; e.g. for limitAns 5, rows 01 to
                        // 05 give 5 and pass, while a missing 03 gives 4 and ends the run under
                        // OPERATE. A missing healthans table also fails.
                        if(comp!=limitAns)
                           Mrte.exit( M.stou("ตอบคำถามสุขภาพไม่ครบ"), OPERATE);
                        }else Mrte.exit( M.stou("ตอบคำถามสุขภาพไม่ครบ"), OPERATE);
                    }
                }
            }

            System.out.println("RteException PASS..02");

            // The stored row gets empID as underwriter before approval; apRc keeps its earlier
            // value.
            Record appYYMM = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
            ApplnYYMMBean applnYYMMBean;
            ApplnYYMMBean applnYYMMBeanNew;
            if (appYYMM!=null) {
              applnYYMMBean = ApplnYYMMRecord.getApplnYYMMBean(appYYMM);
              appYYMM.set("underwriter",empID);
              applnYYMMBeanNew = ApplnYYMMRecord.getApplnYYMMBean(appYYMM);
              cunderwriteCenter.updateApplnYYMM(user, yymm, applnYYMMBean, applnYYMMBeanNew);
            }

            System.out.println("RteException PASS..03 "+ regionCode);
            System.out.println("canApprove "+message2 +"  "+empID);

            // ApproveApplication arguments: region code twice, appno, yymm, plan type, hivFlag and
            // the underwriter id.
            String[] args= new String[]{regionCode, regionCode, appno, yymm, String.valueOf(planType), apRc.get("hivFlag"), empID};

            // For ADC plans the underwriter is taken from apRc instead of empID.
            if(Branch.isADC(apRc.get("branch"),apRc.get("planCode"))) {
                args= new String[]{regionCode , regionCode, appno, yymm, String.valueOf(planType),apRc.get("hivFlag"), apRc.get("underwriter")};
            }

            try {
                System.out.println("GET APPROVE0 "+M.systime());
                // The approval result is used as the policy number and is also written into the
                // ADC master row below.
                String policyNo = new ApproveApplication().result(args).toString();
                System.out.println("GET APPROVE1  = " + (policyNo==null));
                System.out.println("GET APPROVE2  = " +  policyNo.getClass().getName() );
                System.out.println("GET APPROVE2  = " +  policyNo.toString()+" "+M.systime() );

                // For ADC plans a master row is inserted with the policy number, the seller id
                // taken from characters 5 to 8 of the sales id, and the location from the
                // distributor record when one exists.
                if(Branch.isADC(apRc.get("branch"),apRc.get("planCode"))) {
                    Record nbapp = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
                    if(nbapp!=null) {
                        Record adcmaster = AdcmasterRecord.getRecord(AdcmasterBean.newInstance());
                        adcmaster.set("policyNo",policyNo);
                        // substring(5,9) needs a sales id of at least 9 characters; a shorter one
                        // raises an exception that the catch below turns into an EXCEPTION exit.
                        adcmaster.set("sellerID",nbapp.get("salesID").substring(5,9));
                        DistributorBean distributor =cunderwriteCenter.getDistributorBySalesID(user,nbapp.get("salesID"));
                        // Without a distributor record the master row is inserted without a
                        // locationID.
                        Record chkDistributor = (distributor!=null)?DistributorRecord.getRecord(distributor):null;
                        String parentcode;
                        if(chkDistributor != null){
                            parentcode= chkDistributor.get("parentStrID");
                            cunderwriteCenter.getDistributorByStrID(user, parentcode);
                            if(chkDistributor!=null)
                                adcmaster.set("locationID",chkDistributor.get("salesID"));
                        }
                        adcCenter.insertAdcmaster(user, AdcmasterRecord.getAdcmasterBean(adcmaster));
                    }
                }
                System.out.println("RteException PASS..04");
                System.out.println("Return policyNo - "+M.systime());
                // The policy number leaves as the exit message with status APPROVE; the catch
                // below rethrows it unchanged.
                Mrte.exit(policyNo, APPROVE);

            } catch (Exception e) {
                System.out.println("RteException2");
                e.printStackTrace();
                // Exits raised inside the approval block, including the APPROVE exit just above,
                // pass through; any other failure becomes an EXCEPTION exit with its message.
                if(e instanceof  RteException)
                    throw e;
                Mrte.exit(e.getMessage(), EXCEPTION);
            }

        }
        else if( stat == SEND_TO_HEAD )
        {
          // A head-office case is forwarded with the exit text as reason only when readyToApprove;
          // it is rethrown either way.
          if(readyToApprove) {
             System.out.println("send to head "+message2);
             new ForwardApp().forwardApp(regionCode, apRc.get("branch"), apRc.get("tempPolicyNo"), message2);
          }
          throw rte;
        }
        else if( stat==SOME_PROBLEM )
        {
          System.out.println("IN SOME "+vMessage.size());
          // Joins the gathered messages, each followed by a newline; e.g. two messages A and B
          // give "A\nB\n" as the exit text.
          String allm = "";
          for(int i = 0 ; i < vMessage.size() ; i++)
          {
                System.out.println("VMES = "+vMessage.get(i).toString());
                allm += vMessage.get(i).toString() + "\n";
          }
          // The same SOME_PROBLEM status is used again, now with the joined text instead of the
          // empty message checkProcess used.
          Mrte.exit( allm, stat);

        }
        else if( stat == OPERATE || stat == BANK_SUPER)
        {
              System.out.println("chekStatus 1="+stat);
              checkSP80(apRc.get("insureAge"));
              System.out.println("chekStatus ="+stat);
              System.out.println("operate "+message2);
              // OPERATE, BANK_SUPER, CONDITION and APP_OK reach the caller unchanged.
              throw rte;
        }else if( stat == CONDITION)
        {
              checkSP80(apRc.get("insureAge"));
              throw rte;
        }else if( stat == APP_OK)
        {
            checkSP80(apRc.get("insureAge"));
            throw rte;
        }
    } catch(Exception e){
        // Exits pass through; any other error becomes an EXCEPTION exit carrying its message.
        if(e instanceof  RteException) {
            throw e;
        } else
            Mrte.exit(e.getMessage(), EXCEPTION);
    }

    // Reached only when checkProcess returned without an exit or the exit status matched none of
    // the branches above.
    return null;
  }

  /**
   * Counts answered health questions 01 to 08 whose number is within maxQuestion. For GE21 it adds
   * one for each of questions 01 and 08 that has no row at all, whatever maxQuestion is. Example:
   * GE21 with rows 02 to 07 and maxQuestion 8 counts 6 and adds 2, giving 8.
   */
  private int countRecordHealthQuestion(String yymm, String applicationNo, int maxQuestion, String planCode) throws Exception
  {
    int count = 0;
    XTempList resultList = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(yymm,applicationNo);
    //check data have Question 01
    boolean have01 = false;
    boolean have08 = false;

    // have01 and have08 are set from any row, not only rows within maxQuestion.
    for(boolean b =resultList.first();b;b=resultList.next()){
      if(resultList.get("questionNo").compareTo("01")==0){
        have01 = true;
      }

      //check question no 8
      if(resultList.get("questionNo").compareTo("08")==0){
        have08 = true;
      }

      // maxQuestion is turned into a string and compared with M.cmps, the same test result() uses
      // with limitAns.
      if(M.cmps(resultList.get("questionNo"),new Integer(maxQuestion).toString())<=0){
        if((resultList.get("questionNo").compareTo("01")==0)||
           (resultList.get("questionNo").compareTo("02")==0)||
           (resultList.get("questionNo").compareTo("03")==0)||
           (resultList.get("questionNo").compareTo("04")==0)||
           (resultList.get("questionNo").compareTo("05")==0)||
           (resultList.get("questionNo").compareTo("06")==0)||
           (resultList.get("questionNo").compareTo("07")==0)||
           (resultList.get("questionNo").compareTo("08")==0)) count++;
      }
    }

    // Only GE21 gets the credit for missing questions 01 and 08.
    if(planCode.equals("GE21")){
      if(!have01) count++;

      if(!have08) count++;
    }

    return count;
  }

  /**
   * Same rule as limitAns in result(): 5 for consumer finance OL plans, 8 otherwise.
   */
  private int getMaxRequireQuestion(String planCode){
    int max = 8;
    if(PlanType.isConsumerFinanceOLPlan(planCode)){
      max = 5;
    }
    return max;
  }
// Region underwriting checks for an application: nationality and residence, BMI and health
// questions, money-laundering and risk screening, tax, and the final approval result.

	private void checkProcess() throws Exception {
		// The first exit ends the process, so the order of the stages matters. Identity and
		// residence checks come first, then ADC or regional BMI and health answers, then
		// bankruptcy, money-laundering and person checks. Single premium, investment and GIO plans
		// finish early after their own block. The rest go through blacklist, YC searches, rider
		// flags, tax, history limits, FATCA and AML, and a final approve, operate or APP_OK exit.
		Record r;
		System.out.println("=========== policyno " + apRc.get("policyNo") + " " + planCode);

		// An idNo starting with 0, 6 or 7 goes to head office at once; an empty idNo makes
		// charAt(0) throw, which ends as an EXCEPTION exit.
		if (apRc.get("idNo").charAt(0) == '0' || apRc.get("idNo").charAt(0)=='6'|| apRc.get("idNo").charAt(0)=='7') {
			System.out.println("forward !!! ");
			Mrte.exit(M.stou("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e2a\u0e31\u0e0d\u0e0a\u0e32\u0e15\u0e34\u0e44\u0e17\u0e22"), SEND_TO_HEAD);
		}

		// For card type "04" the first three characters of idNo must be "THA" when the trimmed id
		// has at least 3 characters; shorter ids pass.
		if (apRc.get("cardType").compareTo("04") == 0) {
			if (apRc.get("idNo").trim().length() >= 3 && apRc.get("idNo").substring(0, 3).compareTo("THA") != 0) {
				System.out.println("forward !!! ");
				Mrte.exit(M.stou("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e40\u0e14\u0e34\u0e19\u0e17\u0e32\u0e07\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e2a\u0e31\u0e0d\u0e0a\u0e32\u0e15\u0e34\u0e44\u0e17\u0e22"), SEND_TO_HEAD);
			}
		}

		// A blank national1 passes; any other value than "THA" goes to head office.
		if (insFile.get("national1").trim().length() != 0){
			if (insFile.get("national1").compareTo("THA") != 0) {
				Mrte.exit(M.stou("\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e2a\u0e31\u0e0d\u0e0a\u0e32\u0e15\u0e34\u0e44\u0e17\u0e22"), SEND_TO_HEAD);
			}
		}

		// Any foreign address row with a non-blank country code sends the case to head office,
		// whatever the country.
		XTempList forList = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm,apRc.get("applicationNo"));
		for (boolean resFor = forList.first(); resFor; resFor = forList.next()) {
			if (forList.get("countryCode").trim().length() > 0) {
				Mrte.exit(M.stou("\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e21\u0e35\u0e16\u0e34\u0e48\u0e19\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48/\u0e2a\u0e16\u0e32\u0e19\u0e17\u0e35\u0e48\u0e17\u0e33\u0e07\u0e32\u0e19 \u0e15\u0e48\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e40\u0e17\u0e28"), SEND_TO_HEAD);
			}
		}


		// Plans issued at head office stop here, except BPH in region P99 with a life sum of at
		// most 100000, which continues.
		if (UC.issueAtHead(planCode)) {
			if (regionCode.compareTo("P99") == 0 && planCode.compareTo("BPH") == 0) {
				if (M.cmps(apRc.get("lifeSum"), "100000") > 0)
					{
						Mrte.exit(MT.PLAN_NOT_SALE_IN_BRANCH, SEND_TO_HEAD);
					}
			}
			else
				{
					Mrte.exit(MT.PLAN_NOT_SALE_IN_BRANCH, SEND_TO_HEAD);
				}
		}
		// ADC branches: BAY agents get the zero-installment rules, then non-GIO plans get the BMI
		// and health-answer checks. All other branches get only a BMI check below.
		if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
			boolean bIsBAY = true;
			if (apRc.get("agent").substring(0, 3).compareTo(BankAssure.BAY) != 0) {
				bIsBAY = false;
			}

			if(bIsBAY)
			{
				// Asks the pre-order form service whether this temporary policy uses zero
				// installment; a failing call ends the run with the service's message.
				CheckingValueBean bbcb = new CheckingValueBean();
				bbcb.setMethod("IS_ZERO_INSTALLMENT");
				bbcb.setTempPolicyNo(apRc.get("tempPolicyNo"));
				Result res = PublicRte.getClientResult("blcunderwrite","rte.bl.adc.reconcile.preorderform.service.RtePreOrderFormService",bbcb);
				if(res.status() != 0) {
					Mrte.exit(res.value().toString());
				}
				// Zero-installment cases need a total premium of at least 50000 and mode '1';
				// either failure ends under CONDITION.
				if((Boolean)res.value()){
					if (M.cmps(apRc.get("totalPrem"), "50000") < 0) {
						Mrte.exit(M.stou("BAY 0% :\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e20\u0e31\u0e22\u0e17\u0e35\u0e48\u0e23\u0e31\u0e1a\u0e0a\u0e33\u0e23\u0e30\u0e44\u0e14\u0e49\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48 50,000 \u0e1a\u0e32\u0e17\u0e02\u0e36\u0e49\u0e19\u0e44\u0e1b"),CONDITION);
					}
					if (apRc.get("mode").charAt(0) != '1') {
						Mrte.exit(M.stou("BAY 0% : \u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e41\u0e1a\u0e1a\u0e23\u0e32\u0e22\u0e1b\u0e35\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19"),CONDITION);
					}
				}
			}
			if (PlanType.isGIOPlan(apRc.get("planCode")) == false) {
				// BMI is checked only when appinfo exists and both height and weight are above
				// zero; mode "P" is used for PA plans and "O" for the rest. Missing measurements
				// pass here, and result() rejects them later for ADC approvals.
				r = this.cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user, yymm, apRc.get("applicationNo"));
				if (r != null) {
					String m = "P";
					if (PlanType.isPAPlan(apRc.get("planCode")) == false)
						m = "O";
					System.out.println("Call NewBMI:" + apRc.get("sex") + " " + apRc.get("birthDate") + " " + apRc.get("effectiveDate") + " " + r.get("height") + " " + r.get("weight") + " " + m);
					// NewBMI.acceptBMI decides; a rejection sends to head office with the
					// over-weight/height message.
					if (M.cmps(r.get("height"), "0") > 0 && M.cmps(r.get("weight"), "0") > 0) {
						if (NewBMI.acceptBMI(apRc.get("sex"), apRc.get("birthDate"), apRc.get("effectiveDate"), r.get("height"), r.get("weight"), m) == false) {
							System.out.println("BMI:" + NewBMI.getWeightBMI());
							System.out.println("ERROR:" + NewBMI.lastError());
							Mrte.exit(MT.OVER_WEIGHT_HEIGHT, SEND_TO_HEAD);
						}
					}
					System.out.println("Already Check");
				}

				// Without a healthans table for yymm the answers are not checked here.
				if (DBFactory.isExist("healthans" + yymm,"cunderwrite") == true) {
					boolean bObjectable = false;
					XTempList h = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(yymm,apRc.get("applicationNo"));
					// Consumer finance OL plans object to any answer other than 'N' on questions
					// 01, 02, 04 or 05.
					if (PlanType.isConsumerFinanceOLPlan(apRc.get("planCode"))) {
						for (boolean res = h.first(); res; res = h.next()) {
							if (h.get("questionNo").compareTo("01") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							} else if (h.get("questionNo").compareTo("02") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							} else if (h.get("questionNo").compareTo("04") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							} else if (h.get("questionNo").compareTo("05") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							}
							// The check sits inside the loop, so the run ends at the first
							// objectionable row; bObjectable never resets.
							if (bObjectable)
								Mrte.exit(M.stou("\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e1a\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e01\u0e32\u0e23\u0e08\u0e32\u0e01\u0e04\u0e33\u0e16\u0e32\u0e21\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e"),SEND_TO_HEAD);
						}
					} else {
						// Other plans object to a non-'N' answer on 02, 03, 04, 07 or 08 and to a
						// non-'Y' answer on 06.
						for (boolean res = h.first(); res; res = h.next()) {
							if (h.get("questionNo").compareTo("02") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							} else if (h.get("questionNo").compareTo("03") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							} else if (h.get("questionNo").compareTo("04") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							} else if (h.get("questionNo").compareTo("06") == 0) {
								if (h.get("answer").charAt(0) != 'Y')
									bObjectable = true;
							} else if (h.get("questionNo").compareTo("07") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							} else if (h.get("questionNo").compareTo("08") == 0) {
								if (h.get("answer").charAt(0) != 'N')
									bObjectable = true;
							}
							if (bObjectable)
								Mrte.exit(M.stou("\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e1a\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e01\u0e32\u0e23\u0e08\u0e32\u0e01\u0e04\u0e33\u0e16\u0e32\u0e21\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e"),SEND_TO_HEAD);
						}
					}
				}
			}
		} else {
			// Non-ADC branches skip the BMI check for GIO, single premium, industrial and micro PA
			// plans.
			if (PlanType.isGIOPlan(apRc.get("planCode"))) {
			} else if (PlanType.isSinglePremiumPlan(apRc.get("planCode"))) {
			} else if (PlanType.isIndustrialPlan(apRc.get("planCode"))) {
			} else if (PlanType.isMicroPA(apRc.get("planCode"))) {
			} else {
				r = this.cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user, yymm, apRc.get("applicationNo"));
				if (r != null) {
					String m = "P";
					if (PlanType.isPAPlan(apRc.get("planCode")) == false)
						m = "O";
					System.out.println("Call NewBMI:" + apRc.get("sex") + " " + apRc.get("birthDate") + " " + apRc.get("effectiveDate") + " " + r.get("height") + " " + r.get("weight") + " " + m);
					if (M.cmps(r.get("height"), "0") > 0 && M.cmps(r.get("weight"), "0") > 0) {
						if (NewBMI.acceptBMI(apRc.get("sex"), apRc.get("birthDate"), apRc.get("effectiveDate"), r.get("height"), r.get("weight"), m) == false) {
							System.out.println("BMI:" + NewBMI.getWeightBMI());
							System.out.println("ERROR:" + NewBMI.lastError());
							Mrte.exit(MT.OVER_WEIGHT_HEIGHT, SEND_TO_HEAD);
						}
					}
				}
			}
		}

		checkBeneficiary();

		// A child policy is plan "SN" with a family policy row at sequence "1"; that row is kept
		// in fmRc for the 'M' history search.
		childPolicy = false;
		r = this.cunderwriteCenter.getFamilypolicyYYMMRecordBySequence(user, yymm, appno, "1");
		if (apRc.get("planCode").compareTo("SN") == 0 && r != null) {
			childPolicy = true;
			fmRc = r.copy();
		}

		// The insured's own name comes first, followed by every name row of the application; this
		// list drives the bankruptcy, money-laundering, FIYC and history searches.
		Vector vecNameMst = new Vector();
		vecNameMst.add(new String[] { apRc.get("firstName"), apRc.get("lastName") });
		XTempList namRc = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm,appno);
		for (boolean rr = namRc.first(); rr; rr = namRc.next())
			vecNameMst.add(new String[] { namRc.get("firstName"), namRc.get("lastName") });

		// Child policies skip the bankruptcy search.
		if (childPolicy == false) {
			if((new PolicyService()).okMstBankrupt(apRc.get("idNo"), vecNameMst)) {
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			}
		}

		// The insured's money-laundering check takes the id, the birth date and all names;
		// occupation risk comes from the occupation code alone.
		boolean iRisk = checkMoneyLaundering(apRc.get("idNo"), apRc.get("birthDate"), vecNameMst);
		boolean occRisk = ClientMoneyLaunder.isOccRisk(apRc.get("occCode"));
		System.out.println("iRisk = " + iRisk + " " + occRisk);

		// Outside ADC branches either risk sends to head office with the general problem message;
		// in ADC branches a person risk gets its own message.
		if (iRisk || occRisk) {
			if (Branch.isADC(apRc.get("branch")) == false) {
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			} else {
				if (iRisk)
					Mrte.exit(MT.RG_PERSON_RISK, SEND_TO_HEAD);

				if (occRisk) {
					if (Branch.isADC(apRc.get("branch")) == false)
						Mrte.exit(MT.RG_OCC_RISK, SEND_TO_HEAD);
				}
			}
		}

		System.out.println("JAZZ ----AAA");

		// Every person row of the application is screened with its own type character, id, birth
		// date and name; a hit sends to head office.
		XTempList personList = new SelectPersonYYMMCunderwrite().selectByApplicationNo(yymm,appno);
		for (boolean rr = personList.first(); rr; rr = personList.next()) {
			System.out.println("Check Person : " + personList.get("type") + " " + personList.get("sequence"));
			if ( checkMoneyLaundering(personList.get("type").charAt(0), personList.get("idNo"), personList.get("birthDate"), personList.get("firstName"), personList.get("lastName")) ) {
				System.out.println("JAZZ ----0");
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			}
		}

		System.out.println("JAZZ ----1");

		// ThanaPitak, MedSingle, AH01 and AI01 plans do nothing in this block. Single premium,
		// investment and GIO plans run FIYC, history limits, FATCA and the final decision here,
		// and never reach the steps after the block.
		if (PlanType.isThanaPitak(planCode) || PlanType.isMedSingle(planCode) || planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0) {
		} else if (PlanType.isSinglePremiumPlan(planCode) || PlanType.isInvestment(planCode) || PlanType.isGIOPlan(planCode)) {

			System.out.println("---JAZZZ 1");

			// CheckFIYC gets the insured id once with the full name list.
			Vector vecIdNo = new Vector();

			vecIdNo.add(apRc.get("idNo"));

			System.out.println("--- 2");

			Object[] obj = { vecIdNo, vecNameMst };

			// callRte already ended the run on a failing search, so only a TRUE or FALSE answer
			// reaches here.
			Boolean fiycFound = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckFIYC",obj);
			System.out.println("--- 3 " + fiycFound);
			if (fiycFound)
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);

			// Runs the history searches and limits; breaches land in vMessage and end the run
			// below with SOME_PROBLEM.
			checkOldPolicy(vecNameMst);

			if (!vMessage.isEmpty()){
				System.out.println("AAA----SOME PROBLEM ---->" + vMessage.size());
				Mrte.exit("", SOME_PROBLEM);
			}

			System.out.println("--- 4");

			System.out.println("-------CALL CheckFatca--------");
			// ADC plans load the application set before checkFatca, because checkMaxCV reads its
			// maxCV. The risk assessment values are then added up.
			if( Branch.isADC(apRc.get("branch"),apRc.get("planCode")) ) {
				A = ClientApp.getApplication(true,yymm,appno);
				checkFatca();
				Vector vR = A.getRiskAssessment();
				String sRisksum = "0";
				for(int iR=0;iR < vR.size() ;iR++){
					String sRisk = (String)vR.elementAt(iR);
					sRisksum = M.addnum(sRisksum,sRisk);
					System.out.println("B=======CheckFor Region===========Risk:" + sRisk);
				}
				System.out.println("Risk:" + sRisksum);
				System.out.println("B=======CheckFor Region===========Risk:" + sRisksum);
				// A total risk above 100, e.g. 40 plus 70 giving 110, needs a job row accepted by
				// bodCanApprove for the fixed remark; otherwise the run ends under CONDITION.
				if( M.cmps(sRisksum,"100") > 0 ){
					if(bodCanApprove( M.stou("\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e48\u0e22\u0e07\u0e01\u0e25\u0e32\u0e07") )==false){
						Mrte.exit(M.stou("\u0e21\u0e35\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e1a\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e01\u0e32\u0e23 \u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e48\u0e22\u0e07\u0e01\u0e25\u0e32\u0e07"),CONDITION);
					}
				}

			}else{
				checkFatca();
			}

			// A policy number of all zeros means none is issued yet. uApprove "Y" leads to
			// APPROVE, except that an ADC case without readyToApprove ends under OPERATE with a
			// fixed text. Without uApprove the region approval comment, or a fixed text, ends the
			// run under OPERATE. An issued number ends with APP_OK. The same decision is repeated
			// at the end of each later path.
			if (M.itis(apRc.get("policyNo"), '0')) {
				if (apRc.get("uApprove").compareTo("Y") == 0) {
					if (Branch.isADC(apRc.get("branch"))) {
						// This is the only place where readyToApprove holds back an approval, and
						// only for ADC branches.
						if(readyToApprove == false){
								Mrte.exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e43\u0e14"), OPERATE);
						}else {Mrte.exit("", APPROVE);}
					}else {Mrte.exit("", APPROVE);}
				} else {
					System.out.println("Line 909");
					// A region approval row supplies the OPERATE message when present.
					r = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user, yymm, appno);
					if (r != null)
						Mrte.exit(r.get("comment"), OPERATE);
					else
						Mrte.exit(M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/\u0e2a\u0e48\u0e07 \u0e2a\u0e19\u0e0d."), OPERATE);
				}
			} else {
				// APP_OK is rethrown unchanged by result().
				Mrte.exit("", APP_OK);
			}

		}

		System.out.println("JAZZ ----2");

		// Plan ZQ skips the blacklist check.
		if (planCode.compareTo("ZQ") != 0) checkBlackList();

		System.out.println("JAZZ ----3");

		Vector vecIdNo = new Vector();
		Vector vecName = new Vector();

		// vecIdNo repeats the insured id once per name so the two vectors stay paired by index;
		// later ids and names are appended in the same order.
		for (int i = 0; i < vecNameMst.size() ; i++) {
			vecIdNo.add(apRc.get("idNo"));
			vecName.add(vecNameMst.get(i));
		}

		// A record from the hkbn table adds its person to the id and name lists and gets its own
		// money-laundering check with type 'K', but only when its first name, last name and id are
		// all non-blank.
		Record fhk = this.cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, yymm, appno);
		System.out.println("before  fhk.equal(appno)  "+(fhk != null));
		if (fhk != null) {
			System.out.println("firstName="+fhk.get("firstName")+"  lastName="+fhk.get("lastName")+"  idNo="+fhk.get("idNo")+"  birthDate="+fhk.get("birthDate"));
			// A partly blank record is skipped entirely, neither added to the lists nor screened.
			if (fhk.get("firstName").trim().length() != 0 && fhk.get("lastName").trim().length() != 0 && fhk.get("idNo").trim().length() != 0){
				vecIdNo.add(fhk.get("idNo"));
				vecName.add(new String[] { fhk.get("firstName"), fhk.get("lastName") });
				boolean rFind = checkMoneyLaundering('K',
					       fhk.get("idNo"),
						   fhk.get("birthDate"),
						   fhk.get("firstName"),
						   fhk.get("lastName"));
				if (rFind){
					Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
				}
			}
		}
		System.out.println("after  fhk.equal(appno)");
		// Every hdpd row of the application is added to the id and name lists used by the YC
		// searches below.
		XTempList fapper = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm,appno);

		for (boolean rr = fapper.first(); rr; rr = fapper.next()) {
			vecIdNo.add(fapper.get("idNo"));
			vecName.add(new String[] { fapper.get("firstName"), fapper.get("lastName") });
		}

		if (childPolicy == false) {

			// For ZQ, checkOldPolicy returns smZQ; added to the new life sum it must not pass
			// 200000. Example: 150000 plus 60000 gives 210000 and sends to head office.
			if(planCode.compareTo("ZQ") == 0) {
				// This runs all history searches; the later checkOldPolicy call near the end
				// repeats them.
				if( M.cmps(M.addnum(checkOldPolicy(vecNameMst),apRc.get("lifeSum")),"200000") > 0) {
					Mrte.exit(M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e23\u0e27\u0e21\u0e40\u0e01\u0e34\u0e19 200,000 \u0e1a\u0e32\u0e17"), SEND_TO_HEAD);
				}
			}else if (planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0 || planCode.compareTo("GI03") == 0 || planCode.compareTo("GI04") == 0) {
				// AH01, AI01, GI03 and GI04 first run FIYC over all collected ids and names; a hit
				// sends to head office.
				Object[] objFYC = { vecIdNo, vecName };
				boolean fFYC = ((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckFIYC",objFYC)).booleanValue();
				if(fFYC)
					Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);

				Object[] objFYCR = { vecIdNo, vecName };
				// The refuse search decides between two paths: no hit leads straight to FATCA and
				// the final decision, a hit leads to the 1000000 cap on history plus the new sum.
				Boolean rFYC = ((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckRefuseYC",objFYCR));
				System.out.println("HAVE YC = " + rFYC.toString());
				// Compared with Boolean.FALSE by equals, so only an explicit FALSE takes this
				// path.
				if (rFYC.equals(Boolean.FALSE)) {

					System.out.println("-------CALL CheckFatca--------");
					if( Branch.isADC(apRc.get("branch"),apRc.get("planCode")) ) {
						A = ClientApp.getApplication(true,yymm,appno);
						checkFatca();
						Vector vR = A.getRiskAssessment();
						String sRisksum = "0";
						for(int iR=0;iR < vR.size() ;iR++){
							String sRisk = (String)vR.elementAt(iR);
							sRisksum = M.addnum(sRisksum,sRisk);
							System.out.println("C=======CheckFor Region===========Risk:" + sRisk);
						}
						System.out.println("C=======CheckFor Region===========Risk:" + sRisksum);
						if( M.cmps(sRisksum,"100") > 0 ){
							if(bodCanApprove( M.stou("\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e48\u0e22\u0e07\u0e01\u0e25\u0e32\u0e07") )==false){
								Mrte.exit(M.stou("\u0e21\u0e35\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e1a\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e01\u0e32\u0e23 \u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e48\u0e22\u0e07\u0e01\u0e25\u0e32\u0e07"),CONDITION);
							}
						}
					}else{
						checkFatca();
					}

					if (M.itis(apRc.get("policyNo"), '0')) {
						if (apRc.get("uApprove").compareTo("Y") == 0) {
							if (Branch.isADC(apRc.get("branch"))) {
								if(readyToApprove == false){
										Mrte.exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e43\u0e14"), OPERATE);
								}else {Mrte.exit("", APPROVE);}
							}else {Mrte.exit("", APPROVE);}
						} else {
							System.out.println("Line 1011");
							r = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user, yymm, appno);
							if (r != null)
								Mrte.exit(r.get("comment"), OPERATE);
							else
								Mrte.exit(M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/\u0e2a\u0e48\u0e07 \u0e2a\u0e19\u0e0d."), OPERATE);
						}
					} else {
						Mrte.exit("", APP_OK);
					}
				} else {
					// For these four plans checkOldPolicy returns smAHI for AH01 and AI01, smNM
					// for GI03 and GI04 as GIO plans, and "0" otherwise.
					String oSum = checkOldPolicy(vecNameMst);
					System.out.println("OLD SUM = " + oSum);
					// Example: 900000 earlier plus 200000 new gives 1100000 over 1000000, so the
					// run ends under OPERATE with the fixed text.
					if( M.cmps(M.addnum(oSum,apRc.get("lifeSum")),"1000000") > 0) {
						Mrte.exit(M.stou("\u0e17\u0e38\u0e19\u0e21\u0e32\u0e01\u0e01\u0e27\u0e48\u0e32 1 \u0e25\u0e49\u0e32\u0e19\u0e40\u0e04\u0e22\u0e16\u0e39\u0e01\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18 \u0e07\u0e14\u0e02\u0e32\u0e22 \u0e18\u0e19\u0e17\u0e27\u0e35 10/5 \u0e2b\u0e23\u0e37\u0e2d\u0e18\u0e19\u0e17\u0e27\u0e351 15/6 \u0e41\u0e19\u0e30\u0e19\u0e33 \u0e18\u0e19\u0e17\u0e27\u0e35 10/2"), OPERATE);
					}

					// An issued policy number ends with APP_OK before any FATCA check on this
					// path.
					if (M.itis(apRc.get("policyNo"), '0') == false) {
						Mrte.exit("", APP_OK);
					} else {
						// Same risk-sum rule as above, here applied before the approval decision.
						if( Branch.isADC(apRc.get("branch"),apRc.get("planCode")) ) {
							A = ClientApp.getApplication(true,yymm,appno);
							checkFatca();
							Vector vR = A.getRiskAssessment();
							String sRisksum = "0";
							for(int iR=0;iR < vR.size() ;iR++){
								String sRisk = (String)vR.elementAt(iR);
								sRisksum = M.addnum(sRisksum,sRisk);
								System.out.println("D======CheckFor Region===========Risk:" + sRisk);
							}
							System.out.println("D======CheckFor Region===========Risk:" + sRisksum);

							if( M.cmps(sRisksum,"100") > 0 ){
								if(bodCanApprove( M.stou("\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e48\u0e22\u0e07\u0e01\u0e25\u0e32\u0e07") )==false){
									Mrte.exit(M.stou("\u0e21\u0e35\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e1a\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e01\u0e32\u0e23 \u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e48\u0e22\u0e07\u0e01\u0e25\u0e32\u0e07"),CONDITION);
								}
							}
						}else{
							checkFatca();
						}

						if (apRc.get("uApprove").compareTo("Y") == 0) {
							if (Branch.isADC(apRc.get("branch"))) {
									if(readyToApprove == false){
											Mrte.exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e43\u0e14"), OPERATE);
									}else {Mrte.exit("", APPROVE);}
							}else {Mrte.exit("", APPROVE);}
						} else {
							System.out.println("Line 1061");
							r = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user, yymm, appno);
							if (r != null)
								Mrte.exit(r.get("comment"), OPERATE);
							else
								Mrte.exit(M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/\u0e2a\u0e48\u0e07 \u0e2a\u0e19\u0e0d."), OPERATE);
						}
					}
				}
			} else {
				System.out.println("THIS IS YC");
				// All other plans run CheckYC with the plan type and the collected ids and names;
				// a TRUE answer sends to head office with the health message.
				if (((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",new Object[] { new Character(planType), vecIdNo, vecName })).equals(Boolean.TRUE)) {
					System.out.println("I have yc");
					Mrte.exit(MT.HEALTH_PROBLEM, SEND_TO_HEAD);
				}
			}
		}

		// Applications carrying any of these rider codes go to head office; the lookups run in
		// order and stop at the first hit.
		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.CYMBAL + TC.TRAY + "2");
		if (frd != null) {
			Mrte.exit(MT.HO_JP, SEND_TO_HEAD);
		}

		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.CYMBAL + TC.TRAY + "3");
		if (frd != null) {
			Mrte.exit(MT.HO_JP, SEND_TO_HEAD);
		}

		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.CYMBAL + TC.TRAY + "4");
		if (frd != null) {
			Mrte.exit(MT.HO_JP, SEND_TO_HEAD);
		}

		// This rider code has its own VIP message instead of the one used for the three codes
		// above.
		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.RING + TC.TRAY + "2");
		if (frd != null) {
			Mrte.exit(MT.OVER_VIP, SEND_TO_HEAD);
		}

		System.out.println("Before checkOldPolicy----problem:" + vMessage.size() );

		System.out.println("before checkTax === " + apRc.get("payDate") +" "+ PlanType.isConsumerFinanceOLPlan(apRc.get("planCode")));
		// The tax check applies from a fixed pay-date cutoff on and never to consumer finance OL
		// plans.
		if(M.cmps(apRc.get("payDate" ), "25610711") >= 0 && PlanType.isConsumerFinanceOLPlan(apRc.get("planCode")) == false)
			checkTax(apRc.get("tempPolicyNo" ),apRc.get("idNo"));

		// Main history and limit pass; its breaches are collected in vMessage and are checked
		// right below.
		checkOldPolicy(vecNameMst);

		System.out.println("After checkOldPolicy----problem:" + vMessage.size() );

		// Exits with an empty text; result() replaces it with the joined messages.
		if (!vMessage.isEmpty()){
			System.out.println("BBB---SOME PROBLEM ---->" + vMessage.size());
			Mrte.exit("", SOME_PROBLEM);
		}

		// Same FATCA and risk-total rule as the earlier paths, run after all limit checks.
		if( Branch.isADC(apRc.get("branch"),apRc.get("planCode")) ) {
			A = ClientApp.getApplication(true,yymm,appno);
			checkFatca();
			Vector vR = A.getRiskAssessment();
			String sRisksum = "0";
			for(int iR=0;iR < vR.size() ;iR++){
				String sRisk = (String)vR.elementAt(iR);
				sRisksum = M.addnum(sRisksum,sRisk);
				System.out.println("A======CheckFor Region===========Risk:" + sRisk);
			}
			System.out.println("A=======CheckFor Region===========Risk:" + sRisksum);
			if( M.cmps(sRisksum,"100") > 0 ){
				if(bodCanApprove( M.stou("\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e48\u0e22\u0e07\u0e01\u0e25\u0e32\u0e07") )==false){
					Mrte.exit(M.stou("\u0e21\u0e35\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e1a\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e01\u0e32\u0e23 \u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e48\u0e22\u0e07\u0e01\u0e25\u0e32\u0e07"),CONDITION);
				}
			}
		}else{
			checkFatca();
		}


		// The AML occupation and foreign-address checks run only outside ADC branches.
		if( !Branch.isADC(apRc.get("branch"))) {
			checkAML();
		}

		System.out.println("-- JAZZ 555");

		// Final decision, identical to the one used for single premium, investment and GIO plans.
		if (M.itis(apRc.get("policyNo"), '0')) {
			System.out.println("-- JAZZ 666");
			if (apRc.get("uApprove").compareTo("Y") == 0) {
				System.out.println("XXXAPPROVE");
				if (Branch.isADC(apRc.get("branch"))) {
					if(readyToApprove == false){
							Mrte.exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e43\u0e14"), OPERATE);
					}else {Mrte.exit("", APPROVE);}
				}else {Mrte.exit("", APPROVE);}
			} else {
				System.out.println("Line 1145");
				r = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user, yymm, appno);
				if (r != null)
					Mrte.exit(r.get("comment"), OPERATE);
				else
					Mrte.exit(M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/\u0e2a\u0e48\u0e07 \u0e2a\u0e19\u0e0d."), OPERATE);
			}
		} else {
			System.out.println("-- JAZZ 7777");
			Mrte.exit("", APP_OK);
		}
		System.out.println("-- END checkProcess");

	}


	/**
	 * Searches the purchase history of each person linked to the application and applies most sum,
	 * premium, rider and medical limits. Limit breaches go to vMessage through checkValue, while
	 * hard failures end the run through Mrte.exit. Order: parent 'P' search, 'D' searches with the
	 * SR rider limit, the 'M' search for child policies, then the insured 'I' search, whose merged
	 * history drives every check. The return value is a plan-specific earlier sum (smZQ, smNM or
	 * smAHI), or "0" after the full check.
	 */
	private String checkOldPolicy(Vector pChk) throws Exception
	{
		// birthDate keeps this default when there is no hkbn row; the value found here is also
		// placed in the 'D' and 'I' search vectors.
		String birthDate="00000000";
		Record pTmpRec;
		Vector vSearch;

		// The parent search runs only when an hkbn row exists.
		pTmpRec = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user,yymm,appno);
		if (pTmpRec != null) {
			birthDate = pTmpRec.get("birthDate");
			String payDate = apRc.get("payDate");
			Record nbnew = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
			vSearch = new Vector();
			if (nbnew!=null) {
				// Search vector layout shared by all four searches: first Boolean, childPolicy,
				// planType, search type, planCode, id, search date, birth date, six application
				// keys (tempPolicyNo, applicationNo, policyNo, salesID, payDate, tproject) and a
				// first and last name. Without a branch application row the vector is left empty.
				vSearch.add(Boolean.TRUE);
				vSearch.add(new Boolean(childPolicy));
				vSearch.add(new Character(planType));
				vSearch.add(new Character('P'));
				vSearch.add(apRc.get("planCode"));
				vSearch.add(pTmpRec.get("idNo"));
				vSearch.add(today);
				vSearch.add(birthDate);
				vSearch.add(new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo"),nbnew.get("salesID"),payDate, tproject} );
				vSearch.add(new String[] {pTmpRec.get("firstName"),pTmpRec.get("lastName")} );
			}
			// The parent history itself is not used; only the exits inside searchHistory and its
			// additions to vPrv matter.
			searchHistory(vSearch,'P');
		}
		// The SR rider code is tried without and then with suffix "1".
		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT);
		if (frd == null) {
			frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT+"1");
		}
		if (frd != null) {
			String str = frd.get("sum");
			String payDate = apRc.get("payDate");
			XTempList lst = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			// Each hdpd row gets its own 'D' search; the branch application is read again for
			// every row.
			for (boolean more=lst.first();more;more=lst.next()) {
				Record nbnew = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
				vSearch = new Vector();
				if (nbnew!=null) {
					vSearch.add(Boolean.TRUE);
					vSearch.add(new Boolean(childPolicy));
					vSearch.add(new Character(planType));
					vSearch.add(new Character('D'));
					vSearch.add(apRc.get("planCode"));
					vSearch.add(lst.get("idNo"));
					vSearch.add(today);
					vSearch.add(birthDate);
					vSearch.add(new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo"),nbnew.get("salesID"),payDate, tproject} );
					vSearch.add(new String[] {lst.get("firstName"),lst.get("lastName")} );
				}
				// The merged history's rdSr for that person is checked with the rider sum against
				// a cap of 10.
				String rdSr = searchHistory(vSearch,'D').get("rdSr");
				// Example: rider sum 6 with rdSr 5 gives 11 over 10, so a message with the
				// person's first name is added.
				checkValue(str,rdSr,"10",MT.SR_RIDER_OVERFLOW+" "+lst.get("firstName"));
			}
		}
		// history of the mother for a child policy
		Ihistory ihstm = null;
		// Child policies search the family-policy person from fmRc with type 'M', which returns
		// the master history only; the result caps the SN and SP riders later.
		if (childPolicy) {
			String payDate = apRc.get("payDate");
			Vector vSearchm = new Vector();
			Record nbnew = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
			if (nbnew!=null) {
				vSearchm.add(Boolean.TRUE);
				vSearchm.add(new Boolean(childPolicy));
				vSearchm.add(new Character(planType));
				vSearchm.add(new Character('M'));
				vSearchm.add(apRc.get("planCode"));
				vSearchm.add(fmRc.get("idNo"));
				vSearchm.add(today);
				vSearchm.add(apRc.get("birthDate"));
				vSearchm.add( new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo"),nbnew.get("salesID"), payDate, tproject} );
				vSearchm.add( new String[] {fmRc.get("firstName"),fmRc.get("lastName")} );
			}
			ihstm = searchHistory(vSearchm,'M');
		}

		String age = apRc.get("insureAge");
		String payDate = apRc.get("payDate");

		// bank channel: use the effective date when no pay date is given
		if (Branch.isADC(apRc.get("branch"))) {
			// For ADC branches a zero pay date is replaced by the effective date, both in apRc and
			// in the local payDate that the limits use.
			if(M.itis(apRc.get("payDate"),'0'))
				apRc.set("payDate",apRc.get("effectiveDate"));
			if(M.itis(payDate,'0'))
				payDate = apRc.get("effectiveDate");
		}

		Vector vSearch2 = new Vector();
		Record nbnew = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
		if (nbnew!=null) {
			// The first vector element is FALSE for GIO plans and TRUE otherwise.
			if (PlanType.isGIOPlan(apRc.get("planCode"))) {
				vSearch2.add(Boolean.FALSE);
			} else {
				vSearch2.add(Boolean.TRUE);
			}
			vSearch2.add(new Boolean(childPolicy));
			vSearch2.add(new Character(planType));
			vSearch2.add(new Character('I'));
			vSearch2.add(apRc.get("planCode"));
			vSearch2.add(apRc.get("idNo"));
			// GIO plans with a pay date search as of that date; other searches use today.
			if (PlanType.isGIOPlan(apRc.get("planCode")) && !M.itis(payDate,'0'))
				vSearch2.add(payDate);
			else
				vSearch2.add(today);
			vSearch2.add(birthDate);
			vSearch2.add( new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo"),nbnew.get("salesID"), payDate, tproject} );
			vSearch2.add( new String[] {apRc.get("firstName"),apRc.get("lastName")} );
		}
		// The extra names from checkProcess follow the ten fixed entries, so the 'I' search covers
		// the insured under every recorded name.
		for (int i=0;i<pChk.size();i++) vSearch2.add(pChk.get(i));
		System.out.println(" -- 1");
		// This merged history feeds every check below.
		Ihistory ihst = searchHistory(vSearch2,'I');
		// hmaxCV grows by this search's maxCV each time checkOldPolicy runs.
		hmaxCV = M.addnum(ihst.get("maxCV"),hmaxCV);

		// ZQ returns its earlier sum at once; its cap is applied by the caller.
		if (apRc.get("planCode").compareTo("ZQ") == 0) {
			return ihst.get("smZQ");
		}
		else if (PlanType.isGIOPlan(apRc.get("planCode"))) {
			String premium = apRc.get("lifePremium");
			// Pension G premiums are annualised by mode: "0" times 12, "1" times 1, "2" times 2,
			// "4" times 4, other modes unchanged. Example: 5000 at mode "0" gives 60000.
			if (PlanType.isGIOPensionG(apRc.get("planCode"))) {
				System.out.println("GIO PENSION G ===== "+apRc.get("planCode")+" "+apRc.get("mode")+" "+premium);
				// premium per year by payment mode
				if (apRc.get("mode").compareTo("0") == 0)
					premium = M.multiply(premium,"12",0);
				else if (apRc.get("mode").compareTo("1") == 0)
					premium = M.multiply(premium,"1",0);
				else if (apRc.get("mode").compareTo("2") == 0)
					premium = M.multiply(premium,"2",0);
				else if (apRc.get("mode").compareTo("4") == 0)
					premium = M.multiply(premium,"4",0);
				// Pension G plans are checked twice, once with the annualised premium here and
				// once with the raw premium just below.
				checkGIOPremium(ihst,planCode,apRc.get("payDate"),apRc.get("lifeSum"),premium,apRc.get("branch"),apRc.get("idNo"));
			}

			// The value passed as the last argument, the agentCode parameter, is the insured idNo.
			checkGIOPremium(ihst,planCode,apRc.get("payDate"),apRc.get("lifeSum"),apRc.get("lifePremium"),apRc.get("branch"),apRc.get("idNo"));
			// The GIO group caps apply from a fixed pay-date cutoff on, with the life premium as
			// the amount.
			if (M.cmps(apRc.get("payDate"),"25610101") >=0) 
				checkGIOSum(ihst,planCode,apRc.get("payDate"),apRc.get("lifePremium"),apRc.get("insureAge"));

			System.out.println("IN GIOPlan");
			System.out.println("branch : "+apRc.get("branch"));
			// ADC GIO cases need an authoriser for the new sum plus smGIO. No authoriser sends to
			// head office. An authoriser other than the fixed HO id gets the case transferred and
			// ends the run under BANK_SUPER with the text from the second element.
			if(Branch.isADC(apRc.get("branch"), apRc.get("planCode"))){
				BankAuthorize BA = new BankAuthorize();
				System.out.println("******* *****O:"+ihst.get("smGIO"));
				String HO_ID = "9004734";
				// getAuthorizeID returns null or an array whose first element is the authoriser id
				// and whose second is the exit text.
				String[] all = BA.getAuthorizeID(HO_ID,apRc.get("planCode"),M.addnum( apRc.get("lifeSum"),ihst.get("smGIO")));
				System.out.println("0 auth:"+all);
				System.out.println("1 auth:"+all);
				if (all == null) {
					System.out.println("555555   IN NULL");
					System.out.println("HO_SUM:"+MT.HO_SUM_OVER_AUTH);
					Mrte.exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
				}
				else if(all[0].compareTo(HO_ID)!=0){
					// transferTo runs before the exit, so the case is already moved when result()
					// passes BANK_SUPER on.
					BA.transferTo(yymm,appno,all[0]);
					Mrte.exit(all[1],BANK_SUPER);
					System.out.println("---BANK_SUPER----");
				}
			}
			// GIO plans skip every limit below.
			return ihst.get("smNM");
		}
		else if ((apRc.get("planCode").compareTo("AH01")==0 ) || (apRc.get("planCode").compareTo("AI01")==0 ) )
			return ihst.get("smAHI");
		else {
			System.out.println(" -- 2");
			String lifeSum = apRc.get("lifeSum");
			String lifePremium = apRc.get("lifePremium");
			System.out.println(" -- 3");
			// GNV and GNW get the claim-history exit only when life sum plus smLife passes 300000,
			// e.g. 250000 plus 100000.
			if ((planCode.compareTo("GNV")==0 || planCode.compareTo("GNW")==0) &&
				M.cmps(M.addnum(ihst.get("smLife"),lifeSum),"300000")>0) {
				if (ihst.get("claimCondition").compareTo("Y")==0) {
					Mrte.exit(MT.CLAIM_HISTORY,SEND_TO_HEAD);
				}
			}
			int indProject = 0;
			// medField becomes "smMed" for non-normal cases before a fixed pay-date cutoff, or
			// when CheckYC finds a hit for a non-child policy; otherwise it stays as it was.
			if (!normalCase && M.cmps(payDate,"25540701")<0)
				medField="smMed";
			else {
				Vector tmp = new Vector();
				Vector tmpid = new Vector();
				for (int i=8;i<vSearch2.size();i++) {
					tmpid.add(apRc.get("idNo"));
					tmp.add(vSearch2.get(i));
				}
				// CheckYC gets the plan type, a list of the insured id repeated and the extra
				// names passed in as pChk.
				if (!childPolicy && ((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",new Object[] {new Character(planType),tmpid,pChk})).equals(Boolean.TRUE)) {
					medField="smMed";
				}
			}
			// Ordinary plans ('O'): project number, SN child rules, agency blacklist, RP, HI, HC,
			// D08, D13, SR, VIP, SP, SP Gold and accident riders, plan caps, medical and HIV
			// requirements, one-per-person plans and sum authority.
			if (planType == 'O') {
				System.out.println(" -- 4");
				int psales = 0;
				boolean hasPrvSum = false;
				String fproject = null;
				System.out.println("valid");
				// The sales-project service is asked again; psales is 1 when it returns a value,
				// and it gates the privilege offer and the HIV rule.
				Record zFlagsales = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
				if (zFlagsales != null) {
					Result rsl = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.privilege.RteCheckSaleNew",new String[] {zFlagsales.get("salesID"),apRc.get("payDate")});
					if (rsl.status() != 0) {
						Mrte.exit(rsl.value().toString());
					}
					fproject = rsl.value() == null ?  null : rsl.value().toString();
					// iproject is the numeric form of fproject, or 0 when there is none.
					psales = fproject != null ? 1 : 0;
				}
				int iproject = fproject == null ? 0 : M.ctoi(fproject);
				// Bank rider plans use project 3 and BAY bank plans that are not MRTA use project
				// 4, whatever the service returned.
				if (PlanType.isBankRiderPlan(apRc.get("planCode")))	{
					iproject = 3;
					fproject = "003";
				}
				// bankCodeFromPlan returns null for plans without a bank, which skips the BAY
				// override.
				String bank = BankAssure.bankCodeFromPlan(apRc.get("planCode"));
				if (bank!=null && !PlanType.isBankMRTA(apRc.get("planCode"))) {
					if (bank.compareTo(BankAssure.BAY)==0) {
						iproject = 4;
						fproject = "004";
					}
				}
				System.out.println("****** before Call UC.upsum:" + planCode +" " + apRc.get("lifeSum"));
				// upsum returns the insured sum at index 0 and the medical sum at index 1; insSum
				// drives the sum authority checks and medSum the medical ones.
				String[] upSum = UC.upsum("I", planCode, apRc.get("lifeSum"));
				String insSum = upSum[0];
				System.out.println("********** insSum form upSum[0]=="+ insSum) ;
				String medSum = upSum[1];
				boolean riderAH = false;
				System.out.println("TOTAL INSURED : " + ihst.get("smInsured"));
				System.out.println("medSum : " + medSum);
				System.out.println("insSum : " + insSum);
				M.addnum(insSum,ihst.get("smInsured"));

				// BEV above 10000000 goes to head office.
				if (planCode.compareTo("BEV")==0 && M.cmps(lifeSum, "10000000") >0) {
					Mrte.exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
				}
				System.out.println("A---ERROR SIZE:" + vMessage.size());

				// child policy bought on the mother's first-step policy
				if (planCode.compareTo("SN")==0 && childPolicy == true)
				{
					System.out.println("Check SN " +  ihstm.get("rdSp") +"  "+ihstm.get("rdSplus") + "  snHaveSp=" +ihstm.get("snHaveSp"));
					System.out.println("snHaveSPG : " + ihstm.get("rdSpg"));
					// A zero snDate in the 'M' history means no qualifying policy was found, and
					// the case goes to head office.
					if ( M.itis(ihstm.get("snDate"),'0'))
						Mrte.exit(MT.NO_MOTHER_SN,SEND_TO_HEAD);

					// A child born before snDate goes to head office.
					if ( M.cmps(apRc.get("birthDate"), ihstm.get("snDate"))<0)
						Mrte.exit(M.stou("\u0e40\u0e01\u0e34\u0e14\u0e01\u0e48\u0e2d\u0e19 \u0e27\u0e31\u0e19\u0e17\u0e33\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e01\u0e18. \u0e21\u0e32\u0e23\u0e14\u0e32"),SEND_TO_HEAD);

					// snDate plus 5 years must not be before the effective date; otherwise the
					// case goes to head office.
					if ( M.cmps(DateInfo.nextYear(ihstm.get("snDate"),5), apRc.get("effectiveDate"))<0)
						Mrte.exit(M.stou("\u0e01\u0e18. \u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e02\u0e2d\u0e07\u0e21\u0e32\u0e23\u0e14\u0e32\u0e17\u0e33\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e21\u0e32\u0e40\u0e01\u0e34\u0e19 5 \u0e1b\u0e35"),SEND_TO_HEAD);

					// A child who already has an SN policy in history goes to head office.
					if (M.cmps(ihst.get("planSN"),"0")>0)
						Mrte.exit(M.stou("\u0e21\u0e35 \u0e01\u0e18. \u0e40\u0e14\u0e34\u0e21\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e41\u0e25\u0e49\u0e27"),SEND_TO_HEAD);

					XTempList rideSN = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
					for (boolean more=rideSN.first();more;more=rideSN.next()) 
					{
						// An SPJ rider needs a non-zero snHaveSp in the 'M' history.
						if ( RiderType.isSPJ(rideSN.get("riderType")) && M.cmps(ihstm.get("snHaveSp"),"0")==0 )
							Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e0b\u0e37\u0e49\u0e2d \u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01 \u0e21\u0e32\u0e23\u0e14\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e21\u0e35 \u0e2a\u0e1e.80"),SEND_TO_HEAD);

						// An SP Gold rider needs rdSpg of at least 4000 in the 'M' history, and
						// the rider's own room expense must be exactly 4000.
						if ( RiderType.isSPGold(rideSN.get("riderType")))
						{
							if ( M.cmps(ihstm.get("rdSpg"),"4000") < 0 )
								Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e0b\u0e37\u0e49\u0e2d \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e21\u0e32\u0e23\u0e14\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e21\u0e35 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c 4,000 \u0e02\u0e35\u0e49\u0e19\u0e44\u0e1b"),SEND_TO_HEAD);

							String roomExpense = UC.getRoomExpense(rideSN.get("riderType"));
							System.out.println("TYPE : " + rideSN.get("riderType") + " " + roomExpense);
							if ( M.cmps(roomExpense, "4000") !=0 )
								Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01 \u0e1a\u0e38\u0e15\u0e23\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c 4,000 (G12)"),SEND_TO_HEAD);
						}
					}
				}

				System.out.println("Check SN ");
				// agency blacklist is not checked for the bank channel
				if(!Branch.isADC(apRc.get("branch"))){
					System.out.println("call SearchAgencyBlacklist " + apRc.get("agent"));
					// Only the first blacklist entry is used; policy_id "01" sets sendHR and "02"
					// sets rejectPolicy.
					ArrayList agentList = SearchAgencyBlacklist.searchAllAgencyBlacklist(apRc.get("agent"), apRc.get("payDate"));
					System.out.println("agentList = " + agentList.size());
					if(agentList.size() != 0){
						BlacklistBeanSet bbs = (BlacklistBeanSet)agentList.get(0);
						// Both flags are passed to MedicalCondition.agencyBlacklist below for any
						// plan, after the plan-type rules.
						boolean sendHR = bbs.getBlacklist().getPolicy_id().equals("01");
						boolean rejectPolicy = bbs.getBlacklist().getPolicy_id().equals("02");
						System.out.println("policy_id = " + bbs.getBlacklist().getPolicy_id() + "  " + sendHR + "  " + rejectPolicy);
						// For whole life, term and 20-year endowment plans a reject goes to head
						// office. sendHR adds a message when mode is not '1', and another when
						// life plus rider premiums stay below 20000, e.g. 15000 plus 3000 giving
						// 18000.
						if(PlanType.isWholeLifePlan(planCode) || PlanType.isTermPlan(planCode) ||PlanType.isEndowmentPlan_20(planCode)){
							if(rejectPolicy){
								Mrte.exit(M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d."),SEND_TO_HEAD);
							}else if(sendHR){
								if(apRc.get("mode").charAt(0) != '1'){
									vMessage.add("\u0e0a\u0e33\u0e23\u0e30\u0e23\u0e32\u0e22\u0e1b\u0e35\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19");
								}

								// Total premium is the life premium plus every rider premium of
								// the application.
								String premium = apRc.get("lifePremium");
								XTempList lst = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm,appno);
								for (boolean more=lst.first();more;more=lst.next()){
									premium = M.addnum(premium,lst.get("premium"));
								}
								System.out.println("rider premium : " + premium);
								if(M.cmps(premium,"20000") < 0){
									vMessage.add("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e15\u0e48\u0e2d\u0e1b\u0e35\u0e23\u0e27\u0e21\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 20,000 \u0e1a\u0e32\u0e17");
								}
							}
						}
						// Whatever the plan, the blacklist flags are handed on to
						// MedicalCondition.
						MedicalCondition.agencyBlacklist(rejectPolicy,sendHR);
					}
				}
				String rdRP = "0";
				String rdRPG = "0";
				String rdRPall = "0";
				// RP rider: rdRP is the new sum plus history and sets haveRP for the combined RP
				// and RPG check later; riderAH marks that a health or room rider was bought.
				Record frRop = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BOAT+TC.TRAY+" ");
				if (frRop != null )
				{
					// rdRPall starts with the new RP sum and later gets the new RPG sum added.
					rdRP = M.addnum(frRop.get("sum"),ihst.get("rdRp"));
					rdRPall = frRop.get("sum");
					riderAH = true;
					System.out.println("ROPO - "+lifeSum+" smLife="+ihst.get("smLife")+" smInsured="+ihst.get("smInsured")+"add - "+M.addnum(lifeSum,ihst.get("smLife")));
					String m ;
					// GW16 uses a fixed RP cap of 7000; other plans get theirs from UC.maxRpSum,
					// based on total life sum, smInsured, age, project and pay date.
					if (planCode.compareTo("GW16") == 0)
						m = "7000";
					else
						m=UC.maxRpSum(fproject, childPolicy, planCode,age,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"), payDate ,false);
					System.out.println("ROPO -"+frRop.get("sum")+"  rdRp="+ihst.get("rdRp")+"  rdRpG="+ihst.get("rdRpG")+" m="+m);

					// Grateful plans and WZ skip the RP cap.
					if (!PlanType.isGratefulPlan(planCode) && planCode.compareTo("WZ")!=0 ) {
						String grdP = M.addnum(ihst.get("rdRp"),ihst.get("rdRpG"));
						// The history used is rdRp plus rdRpG, so RP and RPG share one cap.
						boolean rop = checkValue2(frRop.get("sum"),grdP,m,MT.RP_RIDER_OVERFLOW,null);
						if ( PlanType.isBankRiderPlan(planCode) && rop)
							Mrte.exit(MT.RP_RIDER_OVERFLOW,SEND_TO_HEAD);
						// over the limit: check the branch limit
						else if ( rop)
						{
							System.out.println("smLife : "+lifeSum+"   "+ihst.get("smLife"));
							String maxPB ;
							// Over the cap, bank rider plans end the run at once; others are also
							// checked against the branch limit.
							if (planCode.compareTo("GW16") == 0)
								maxPB = "7000";
							else
								maxPB = UC.maxRpSumForBranch(M.addnum(lifeSum,ihst.get("smLife")),age);
							System.out.println("MAX BRANCH : " + maxPB);
							// Example for GW16: new 3000 with history 5000 gives 8000 over 7000,
							// so a message is added and, as 8000 is at least 7000, the run goes to
							// head office.
							if ( M.cmps(M.addnum(frRop.get("sum"),grdP), maxPB) >=0 )
								Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("+ M.edits(maxPB)+")",SEND_TO_HEAD);
						}
					}
				}
				// RPG rider: tried under the TC code first, then "HCG".
				Record frRopG = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BOAT+TC.TRAY+"G");
				// Same two-step rule as RP, with the RPG message and no GW16 special case.
				if (frRopG == null)
					frRopG = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"HCG");
				if (frRopG != null)
				{
					rdRPG = M.addnum(frRopG.get("sum"),ihst.get("rdRpG"));
					rdRPall = M.addnum(rdRPall,frRopG.get("sum"));

					System.out.println("ROPO G - "+lifeSum+" smLife="+ihst.get("smLife")+" smInsured="+ihst.get("smInsured")+"add - "+M.addnum(lifeSum,ihst.get("smLife")));
					String m = UC.maxRpSum(fproject, childPolicy, planCode,age,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"), payDate ,false);
					System.out.println("ROPO G -"+frRopG.get("sum")+" rdRp="+ihst.get("rdRp")+" rdRpG="+ihst.get("rdRpG")+" m="+m);

					if (!PlanType.isGratefulPlan(planCode) && planCode.compareTo("WZ")!=0) {
						String grdP = M.addnum(ihst.get("rdRp"),ihst.get("rdRpG"));
						boolean rop = checkValue2(frRopG.get("sum"),grdP,m,MT.RP_GOLD_RIDER_OVERFLOW,null);
						if ( PlanType.isBankRiderPlan(planCode) && rop)
							Mrte.exit(MT.RP_RIDER_OVERFLOW,SEND_TO_HEAD);
						// over the limit: check the branch limit
						else if ( rop)
						{
							System.out.println("smLife : "+lifeSum+"   "+ihst.get("smLife"));
							String maxPB = UC.maxRpSumForBranch(M.addnum(lifeSum,ihst.get("smLife")),age);
							System.out.println("MAX BRANCH : " + maxPB);
							if ( M.cmps(M.addnum(frRopG.get("sum"),grdP), maxPB) >=0 )
								Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("+ M.edits(maxPB)+ ")",SEND_TO_HEAD);
						}
					}
				}
				// AP7 on GW12 or GW15: a message is added when the rider sum exceeds the life sum,
				// and another when it exceeds UC.maxAp7Sum.
				Record ropAP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BASIN+TC.TRAY+"7");
				if (ropAP != null && ( planCode.compareTo("GW12")==0 || planCode.compareTo("GW15")==0 )){
					System.out.println("TC.BASIN + TC.TRAY + 7 ++++AP7==="+appno+" "+ropAP.get("sum")+" ");
					String ropSum = UC.maxAp7Sum(M.ctoi(fproject), payDate, planCode, 
													age, ropAP.get("sum"),apRc.get("occCode") );
					System.out.println("maxAp7Sum++++ "+ lifeSum + " "+ropAP.get("sum")+" " +ropSum);
					// Both messages can be added for one rider.
					if ( M.cmps(ropAP.get("sum"),lifeSum)>0 )
						vMessage.add(MT.OVER_SUM_AP7);
					if ( M.cmps(ropAP.get("sum"),ropSum)>0 )
						vMessage.add(MT.MISCONDITION_RIDER+" "+ropAP.get("riderType")+"max = "+M.edits(ropSum));
				}
				// HI rider: room is UC.maxHI of the total life sum minus history rdRp, mapped to a
				// tier.
				Record ropHI = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"HI");
				if (ropHI != null)
				{
					String hiMax; 
					// Tiers: at least 1000 allows 1000, 600 up to below 800 allows 600, 800 up to
					// below 1000 allows 800, anything lower allows 0. Example: room 700 allows
					// 600, so an HI sum of 800 adds a message.
					String s3 = UC.maxHI(M.addnum(lifeSum,ihst.get("smLife")));
					s3 = M.subnum(s3,ihst.get("rdRp"));
					// A tier of "0" makes any positive HI sum a breach.
					if ((M.cmps(s3,"1000")>=0))
						hiMax="1000";
					else if((M.cmps(s3,"600")>=0)&&(M.cmps(s3,"800")<0))
						hiMax="600";
					else if((M.cmps(s3,"800")>=0))
						hiMax="800";
					else
						hiMax="0";
					String Ope = ropHI.get("sum");
					checkValue(Ope,"0",hiMax,MT.MISCONDITION_RIDER+" HI");
				}
				// HC rider: new sum plus smHC above 3000 is checked against 3000; otherwise the
				// total including smForHC is compared with 10000.
				Record ropHC = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"HC");
				if (ropHC != null ){
					System.out.println("RIDER HC");
					String hcMax="3000";
					String maxSumHC = M.addnum(ropHC.get("sum"),ihst.get("smHC"));
					// Past 3000, checkValue reports the HC breach with the HC text.
					if(M.cmps(maxSumHC,hcMax)>0)
						checkValue(ropHC.get("sum"),ihst.get("smHC"),hcMax,MT.MISCONDITION_RIDER+" HC");   
					else{
						System.out.println("-- RIDER HC Check 10,000 --");  
						// The 10000 tier applies only when the 3000 tier was not passed.
						hcMax="10000";
						String maxSumForHC = M.addnum(maxSumHC,ihst.get("smForHC"));
						System.out.println("maxSumHC : " + maxSumHC + "   smForHC : "+ ihst.get("smForHC"));
						System.out.println("maxSumForHC : " + maxSumForHC);
						if(M.cmps(maxSumForHC,hcMax)>0){
							System.out.println("OVER 10000 " + maxSumForHC);
							checkValue(ropHC.get("sum"),ihst.get("smHC"),hcMax,MT.MISCONDITION_RIDER+" HC");    
						}
					}
				}

				// D08 rider: new sum plus the matching history must stay within 1000000, or a
				// rider message is added.
				Record d08 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"D08");
				if (d08 != null ){
					System.out.println("ihst.get('rdD08') \t\t : " + ihst.get("rdD08"));
					System.out.println("ihst.get('rdD08ForTE08') : " + ihst.get("rdD08ForTE08"));
					String D08Sum = "0";
					String D08Rider = "0";
					// TE08 uses rdD08ForTE08 as history; other plans use rdD08.
					if(planCode.equals("TE08")) {
						D08Sum = M.addnum(d08.get("sum"),ihst.get("rdD08ForTE08"));
						D08Rider = ihst.get("rdD08ForTE08");
					} else {
						D08Sum = M.addnum(d08.get("sum"),ihst.get("rdD08"));
						D08Rider = ihst.get("rdD08");
					}
					System.out.println("maxD08                   : " + D08Sum+"  "+d08.get("sum") );
					if (M.cmps(D08Sum,"1000000")>0 )
						vMessage.add(MT.MISCONDITION_RIDER + " " + M.stou(" (Max=1,000,000)"));
				}

				// D13 rider: counted against both D08 history fields together, with the same
				// 1000000 cap.
				Record d13 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"D13");
				if (d13 != null ){
					System.out.println("ihst.get('rdD08') \t\t : " + ihst.get("rdD08"));
					System.out.println("ihst.get('rdD08ForTE08') : " + ihst.get("rdD08ForTE08"));
					String D08Sum = "0";
					String D08Rider = "0";
					// Example: 300000 new, 500000 rdD08 and 250000 rdD08ForTE08 give 1050000, over
					// the cap.
					D08Sum = M.addnum(M.addnum(d13.get("sum"),ihst.get("rdD08")),ihst.get("rdD08ForTE08"));
					D08Rider = ihst.get("rdD08");
					System.out.println("maxD08                   : " + D08Sum+"  "+d13.get("sum") );
					if (M.cmps(D08Sum,"1000000")>0 )
						vMessage.add(MT.MISCONDITION_RIDER + " " +M.stou(" (Max=1,000,000)"));
				}
				// SR rider: cap from UC.maxSrSum on total life sum and smInsured, with rdSr as
				// history.
				Record fsr = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT);
				if (fsr != null ){
					riderAH = true;
					// The same cap is used for the SR riders with suffix 1 or 2 below.
					String maxSr = UC.maxSrSum(planCode,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"));
					System.out.println("MAX SR RIDER = " + maxSr+" "+ihst.get("smLife")+" "+lifeSum+" total = "+M.addnum(lifeSum,ihst.get("smLife")));
					checkValue(fsr.get("sum"),ihst.get("rdSr"),maxSr,
						MT.MISCONDITION_RIDER+" "+TC.TIGER+TC.BOAT );
				}
				// SR riders 1 and 2 also need a total life sum of at least 100000; WZ skips both
				// checks.
				Record fsr2 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT+"1");
				if (fsr2 == null )
					fsr2 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT+"2");
				if (fsr2 != null ){
					riderAH = true;
					String maxSr = UC.maxSrSum(planCode,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"));
					System.out.println("MAX SR RIDER 2 = " + maxSr+" "+ihst.get("smLife")+" "+lifeSum+":"+planCode+" total = "+M.addnum(lifeSum,ihst.get("smLife")));
					// For WZ neither the minimum nor the cap is checked.
					if (planCode.compareTo("WZ")!=0) {
						if ( M.cmps(M.addnum(lifeSum,ihst.get("smLife")),"100000") < 0 )
							vMessage.add(MT.NOT_BUY_MIN_SR2);
						checkValue(fsr2.get("sum"),ihst.get("rdSr"),maxSr,
							MT.MISCONDITION_RIDER+" "+TC.TIGER+TC.BOAT +"2");
					}
				}

				Record ropVIP;
				String totalRoom = "0";
				String rdRoom = "0";
				// VIP riders 1 and 2: tried in that order, so only one is checked.
				ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"1");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"2");
				if (ropVIP != null )
				{
					riderAH = true;
					// The limit is a code: "0" forbids the rider and ends the run, "1" allows only
					// type 1 and adds a message for a type ending in 2.
					String m = UC.maxVipRoomExpense(payDate, planCode, age, lifeSum, "", tproject);
					System.out.println("maxRdSum = " + m);
					// Other limit values add no message here; the rider still counts toward the
					// room totals.
					if (M.cmps(m,"0")==0)
						Mrte.exit(MT.CANNOT_BUY_VIP,SEND_TO_HEAD);
					else if (M.cmps(m,"1")==0){
						if ( ropVIP.get("riderType").endsWith("2") )
							vMessage.add( MT.OVER_VIP+" "+M.stou(" (Max=\u0e27\u0e1e1)"));
					}
					// The rider's room expense counts toward totalRoom, checked against the branch
					// limit later, and rdRoom, checked with VIP history later.
					String vip = UC.getRoomExpense(ropVIP.get("riderType"));
					totalRoom = M.addnum(totalRoom,vip);
					rdRoom = M.addnum(rdRoom,vip);
				}
				System.out.println("B---ERROR SIZE:" + vMessage.size() + " "+rdRoom);
				// VIP riders 3, 4, 6, 7 and 8 are tried in that order and only the first found is
				// checked.
				ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"3");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"4");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"6");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"7");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"8");
				if (ropVIP!= null) {
					System.out.println("VIP 6");
					riderAH = true;
					// Limit from UC.maxVipRoom; a higher room expense adds a message naming the
					// allowed type, except for GW01 and GW16.
					String m = UC.maxVipRoom(payDate, planCode, age, lifeSum);
					String v = UC.getRoomExpense(ropVIP.get("riderType"));
					System.out.println("room="+v+"  maxRdSum="+m);
					// M.cmps(planCode, ...) is used here as a string inequality test on the plan
					// code.
					if ( M.cmps(v,m) >0 && M.cmps(planCode,"GW01")!=0 && M.cmps(planCode,"GW16")!=0){
						System.out.println("maxRdSum = " + m);
						vMessage.add( MT.VP_RIDER_OVERFLOW+" (Max = "+UC.getVipType(m)+")");
					}
					String vip = UC.getRoomExpense(ropVIP.get("riderType"));
					totalRoom = M.addnum(totalRoom,vip);
					rdRoom = M.addnum(rdRoom,vip);
				}
				System.out.println("B++++-ERROR SIZE:" + vMessage.size() + " "+rdRoom);

				// V01 to V03 riders have no limit of their own here; they only add to the room
				// totals.
				ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"V01");
				if ( ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"V02");
				if ( ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"V03");
				if ( ropVIP != null) {
					System.out.println("TEST smart VIP");
					String vip21 = UC.getRoomExpense(ropVIP.get("riderType"));
					totalRoom = M.addnum(totalRoom,vip21);
					rdRoom = M.addnum(rdRoom,vip21);
				}

				// The three codes built with M.stou are tried in order; a limit of "0" forbids
				// them and ends the run.
				ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2701") );
				if ( ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2702") );
				if ( ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2703") );
				if ( ropVIP != null) {
					System.out.println("TEST Banca VIP 6 Time");
					riderAH = true;
					// Uses the same UC.maxVipRoom limit as riders 3 to 8.
					String m = UC.maxVipRoom(payDate, planCode, age, lifeSum);
					System.out.println("maxRdSum >> "+m);
					if ( M.cmps(m,"0")==0)
						Mrte.exit(MT.CANNOT_BUY_VIP,SEND_TO_HEAD);
					String vip22 = UC.getRoomExpense(ropVIP.get("riderType"));
					totalRoom = M.addnum(totalRoom,vip22);
					rdRoom = M.addnum(rdRoom,vip22);
				}

				// VIP rider 5: a message is added when history already has vipDeduct "Y";
				// vipDeduct then blocks combining it with SP Gold for ages under 6.
				boolean vipDeduct = false;
				Record ropVIPN = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"5");
				if ( ropVIPN != null) {
					riderAH = true;
					// Only history "Y" triggers the message; a second rider-5 row on this
					// application does not.
					if (ihst.get("vipDeduct").compareTo("Y")==0) {
						vMessage.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e41\u0e19\u0e1a\u0e17\u0e49\u0e32\u0e22 \u0e27\u0e1e5 \u0e41\u0e25\u0e49\u0e27"));
					}
					vipDeduct = true;
				}
				// The rider list gets a key on applicationNo plus riderType, so equalGreat can
				// position on the first rider of this application whose type is at or after a
				// prefix.
				XTempList tmpRop = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
				tmpRop.start(0);
				// Every check below re-positions with equalGreat and then confirms the application
				// number and prefix, so only the first matching rider per prefix is examined.
				tmpRop.addKey(new String[] {"applicationNo","riderType"});
				// Without the application-number test, a rider of the next application could match
				// when this application has none with the prefix.
				if ( tmpRop.equalGreat(appno+TC.TRAY) && tmpRop.get("applicationNo").compareTo(appno)==0) {
					if ( tmpRop.get("riderType").startsWith(TC.TRAY)) {
						riderAH = true;
						System.out.println("CHILD ="+childPolicy);
						// SP plus limit from UC.maxSPPlusSum on life sum plus smForRider.
						String roomSP = UC.maxSPPlusSum(fproject, childPolicy,apRc.get("planCode"),M.addnum(lifeSum,ihst.get("smForRider")),age,payDate);
						// For child policies the cap is also limited by the 'M' history's rdSplus
						// plus rdSp.
						if ( ihstm != null){
							String sp = M.addnum(ihstm.get("rdSplus"),ihstm.get("rdSp"));
							if ( M.cmps(roomSP,sp)>0 )
								roomSP=sp;
						}
						String roomEx = UC.getRoomExpense(tmpRop.get("riderType"));
						System.out.println("RDx = "+roomSP+" "+roomEx+" "+ihst.get("rdSplus"));
						// Grateful plans skip the cap but still add the room expense to totalRoom.
						if (!PlanType.isGratefulPlan(planCode)) {
							roomSP = M.subnum(roomSP,ihst.get("rdSplus"));
							if ( M.cmps(roomSP,"0")<0 ) roomSP="0";
							// Room left is the cap minus history rdSplus, floored at zero and
							// mapped by UC.maxPossibleSP to an allowed level. Zero adds the
							// cannot-buy message; a lower level than the rider's room adds an
							// overflow message naming the allowed code.
							roomSP = UC.maxPossibleSP(tmpRop.get("riderType"),roomSP);
							if (M.cmps(roomSP,"0")==0)
								vMessage.add(MT.CANNOT_BUY_SP);
							else if (M.cmps(roomEx,roomSP)>0)
								vMessage.add( MT.SP_RIDER_OVERFLOW + " (Max = "+TC.TRAY+M.setlen(roomSP,4).substring(0,2)+")");
						}
						// Every matched SP plus rider adds its room expense to totalRoom, even
						// when a message was added.
						totalRoom = M.addnum(totalRoom,roomEx);
					}
				}

				System.out.println("C---ERROR SIZE:" + vMessage.size());

				// S rider: haveSP80 is set and the cap is 15000 for GW16 or UC.maxSPPlusSum
				// otherwise; a child policy is capped by the 'M' history's rdSplus only.
				if ( tmpRop.equalGreat(appno+"S") && tmpRop.get("applicationNo").compareTo(appno)==0 && tmpRop.get("riderType").startsWith("S")) {
					riderAH = true;
					haveSP80=true;
					System.out.println("CHILD ="+childPolicy+" || "+fproject+" || "+lifeSum +" || "+ihst.get("smForRider")) ;
					String roomSP;
					// Unlike the SP plus rider, the room left here subtracts both rdSplus and
					// rdSp.
					if (apRc.get("planCode").compareTo("GW16") == 0)
						roomSP = "15000";
					else
						roomSP = UC.maxSPPlusSum(fproject, childPolicy,apRc.get("planCode"),M.addnum(lifeSum,ihst.get("smForRider")),age,payDate);
					System.out.println("UC mx - "+roomSP);
					// The mother's rdSplus replaces the cap only when it is smaller.
					if ( ihstm != null && M.cmps(roomSP,ihstm.get("rdSplus"))>0 )
						roomSP=ihstm.get("rdSplus");
					String roomEx = UC.getRoomExpense(tmpRop.get("riderType"));
					System.out.println("RDx = "+roomSP+" "+roomEx+" "+ihst.get("rdSplus"));
					// Bank rider plans end the run instead of adding a message; GW01 and GW02 get
					// neither.
					if (!PlanType.isGratefulPlan(planCode)) {
						roomSP = M.subnum(roomSP,ihst.get("rdSplus"));
						roomSP = M.subnum(roomSP,ihst.get("rdSp"));
						if ( M.cmps(roomSP,"0")<0 ) roomSP="0";
						roomSP = UC.maxPossibleSP(tmpRop.get("riderType"),roomSP);
						System.out.println("maxRdSum = " + roomSP);
						if (M.cmps(roomSP,"0")==0) {
							if( planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0) {
								// When no room is left a bank rider plan goes to head office with
								// the cannot-buy message, and other plans except GW01 and GW02 get
								// it as a message.
								if ( PlanType.isBankRiderPlan(planCode))
									Mrte.exit(MT.CANNOT_BUY_SP,SEND_TO_HEAD);
								else
									vMessage.add(MT.CANNOT_BUY_SP);
							}
						}
						else if (M.cmps(roomEx,roomSP)>0) {
							System.out.println("smForRider = "+ihst.get("smForRider"));
							if( planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0) {
								if ( PlanType.isBankRiderPlan(planCode))
									Mrte.exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
								else
									vMessage.add( MT.SP_RIDER_OVERFLOW + " (Max = "+"S"+M.setlen(roomSP,4).substring(0,2)+")");
							}
						}
					}
					totalRoom = M.addnum(totalRoom,roomEx);
				}

				// H rider of type SP2: same rules as the S rider, with H in the overflow code;
				// haveSPH records it for the SP Gold combination rule.
				boolean haveSPH = false;
				// SP2 rider of the bank channel
				if ( tmpRop.equalGreat(appno+"H") && tmpRop.get("applicationNo").compareTo(appno)==0 && RiderType.isSP2(tmpRop.get("riderType"))) {
					riderAH = true;
					haveSP80=true;
					System.out.println("CHILD ="+childPolicy+" || "+fproject+" || "+lifeSum +" || "+ihst.get("smForRider")) ;
					// No GW16 special cap is applied for this rider type.
					String roomSP = UC.maxSPPlusSum(fproject, childPolicy,apRc.get("planCode"),M.addnum(lifeSum,ihst.get("smForRider")),age,payDate);
					System.out.println("UC mx - "+roomSP);
					if ( ihstm != null && M.cmps(roomSP,ihstm.get("rdSplus"))>0 )
						roomSP=ihstm.get("rdSplus");
					String roomEx = UC.getRoomExpense(tmpRop.get("riderType"));
					System.out.println("RDx = "+roomSP+"  room="+roomEx+"  rdSplus="+ihst.get("rdSplus")+" "+ihst.get("rdSp"));
					if (!PlanType.isGratefulPlan(planCode)) {
						roomSP = M.subnum(roomSP,ihst.get("rdSplus"));
						roomSP = M.subnum(roomSP,ihst.get("rdSp"));
						if ( M.cmps(roomSP,"0")<0 ) roomSP="0";
						roomSP = UC.maxPossibleSP(tmpRop.get("riderType"),roomSP);
						System.out.println("maxRdSum SP2 = " + roomSP);
						if (M.cmps(roomSP,"0")==0) {
							if( planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0) {
								if ( PlanType.isBankRiderPlan(planCode))
									Mrte.exit(MT.CANNOT_BUY_SP,SEND_TO_HEAD);
								else
									vMessage.add(MT.CANNOT_BUY_SP);
							}
						}
						else if (M.cmps(roomEx,roomSP)>0) {
							System.out.println("smForRider = "+ihst.get("smForRider"));
							if( planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0) {
								if ( PlanType.isBankRiderPlan(planCode))
									Mrte.exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
								else
									vMessage.add( MT.SP_RIDER_OVERFLOW + " (Max = "+"H"+M.setlen(roomSP,4).substring(0,2)+")");
							}
						}
					}
					totalRoom = M.addnum(totalRoom,roomEx);
					// haveSPH is set only after the whole check, whether or not a message was
					// added.
					haveSPH = true;
				}

				boolean haveSPG =false;
				boolean d13tour = false;
				// travel riders may not be bought together with D01/D02 or the SR riders
				if (planCode.compareTo("WK")==0 || planCode.compareTo("WX20")==0 || planCode.compareTo("WY20")==0
					|| planCode.compareTo("WV20")==0) {
					// For WK, WX20, WY20 and WV20, a D03 or D11 rider may not be combined with
					// D01, D02 or the two codes built with M.stou; the message is added once.
					String rdTr[] = new String[]{"D03","D11"};
					boolean chk = false;
					for ( int k=0;k<rdTr.length;k++) {
						if (tmpRop.equalGreat(appno+rdTr[k]) && tmpRop.get("applicationNo").compareTo(appno)==0 &&
							tmpRop.get("riderType").equals(rdTr[k]) ) {
								// This scan moves tmpRop's cursor over every rider; the later
								// equalGreat calls reposition it.
								for (boolean more=tmpRop.first();more;more=tmpRop.next()) {
									if ( tmpRop.get("riderType").equals("D01") || tmpRop.get("riderType").equals("D02")
										|| tmpRop.get("riderType").equals(M.stou("\u0e2a\u0e231")) || tmpRop.get("riderType").equals(M.stou("\u0e2a\u0e232")) )
										chk = true;
								}
								// d13tour stops the outer loop after the first rule found, so the
								// message is not added twice.
								if (chk ) {
									vMessage.add(MT.CANNOT_BUY_WITH_TR_SR);
									d13tour = true;
								}
						}
						if ( d13tour)
							break;
					}
				}

				System.out.println("totalRoom = "+ totalRoom);
				// SP Gold (G) rider: the insured age must fall in the range from
				// UC.riderPurchaseAge and pass UC.insuredAgeOK. The room is capped by
				// UC.maxSPGold, and a total with history rdSPG above 10000 (or 6000 for G12 and
				// G13 under age 6) adds a message.
				if ( tmpRop.equalGreat(appno+"G") && tmpRop.get("applicationNo").equals(appno) && tmpRop.get("riderType").startsWith("G")) {
					String ageMi = UC.riderPurchaseAge(0,tmpRop.get("riderType"),payDate);
					String ageMa = UC.riderPurchaseAge(1,tmpRop.get("riderType"),payDate);
					// G04, G06, G12 and G13 have no lower age, shown in the message as one month.
					if ( (tmpRop.get("riderType").equals("G04") || tmpRop.get("riderType").equals("G06") || tmpRop.get("riderType").equals("G12") || tmpRop.get("riderType").equals("G13"))  ) ageMi = "00";
					// A failing age test also changes the cap below to the "-1" age form.
					boolean checkAge = UC.insuredAgeOK(planCode,age,apRc.get("birthDate"),apRc.get("effectiveDate"));
					System.out.println("checkAge = " + checkAge);
					if ( M.cmps(age,ageMi)<0 || M.cmps(age,ageMa)>0 || checkAge==false ) {
						if ( ageMi.equals("00") )
							vMessage.add( MT.UNACCEPT_INSURED_AGE+" ("+tmpRop.get("riderType")+" "+M.stou("1 \u0e40\u0e14\u0e37\u0e2d\u0e19")+"-"+M.edits(ageMa)+")");
						else 
							vMessage.add( MT.UNACCEPT_INSURED_AGE+" ("+tmpRop.get("riderType")+" "+M.edits(ageMi)+"-"+M.edits(ageMa)+")");
					}
					String roomSP;
					// UC.maxSPGold receives "-1" as age when the age test failed.
					if (!checkAge)	
						roomSP = UC.maxSPGold(tmpRop.get("riderType"),lifeSum,"-1");
					else 
						roomSP = UC.maxSPGold(tmpRop.get("riderType"),lifeSum,age);
					String roomEx = UC.getRoomExpense(tmpRop.get("riderType"));
					System.out.println("lifeSum="+lifeSum+"   maxSP_Gold="+roomSP+"   room expense="+roomEx);
					System.out.println("SP Gold ----- " + (ihst != null) );
					System.out.println("UC.maxSPGold " + lifeSum +" "+roomSP+"   "+M.setlen(roomSP,5));
					// A room expense above the cap adds an overflow message naming the highest
					// allowed G code.
					if (M.cmps(roomEx,roomSP)>0){
						System.out.println("MT.SP_GOLD_RIDER_OVERFLOW");
						// For rider numbers above 10 the allowed cap maps to a code: 2000 to G11,
						// 4000 to G12, 6000 to G13, 8000 to G14 and 10000 to G15; any other cap
						// gives G00. Example: a cap of 6000 gives "G13".
						if ( !tmpRop.get("riderType").equals("") && tmpRop.get("riderType").length()==3 && M.cmps(tmpRop.get("riderType").substring(1,3),"10")>0 ) {
							// rider code matching the allowed room expense
							String sp_Gold = "00" ;
							// Integer.parseInt requires roomSP to be a plain integer string; any
							// other form raises an exception that ends as an EXCEPTION exit.
							if ( Integer.parseInt(roomSP) == 2000 ){
								sp_Gold = "11";
							}else if ( Integer.parseInt(roomSP) == 4000 ){
								sp_Gold = "12";
							}else if ( Integer.parseInt(roomSP) == 6000 ){
								sp_Gold = "13";
							}else if ( Integer.parseInt(roomSP) == 8000){
								sp_Gold = "14";
							}else if ( Integer.parseInt(roomSP) == 10000 ){
								sp_Gold = "15";
							}
							vMessage.add(MT.SP_GOLD_RIDER_OVERFLOW+" ( Max = "+"G"+sp_Gold+" )");
						} else {
							vMessage.add(MT.SP_GOLD_RIDER_OVERFLOW+" ( Max = "+"G"+M.setlen(roomSP,5).substring(0,2)+" )");
						}
					}
					System.out.println("history SPG : "+ihst);
					if (ihst!=null) {
						System.out.println("history SPG :: "+ihst.get("rdSPG")+"  "+roomEx);
						// Under age 6, any SP Gold in history adds the one-policy-per-person
						// message.
						if ( M.cmps(ihst.get("rdSPG"),"0")>0 && M.cmps(age,"6")<0 ) 
							vMessage.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e41\u0e25\u0e49\u0e27 (\u0e2d\u0e32\u0e22\u0e38 1 \u0e40\u0e14\u0e37\u0e2d\u0e19 \u0e16\u0e36\u0e07 5 \u0e1b\u0e35 \u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
						String sumSPG = M.addnum(ihst.get("rdSPG"),roomEx);
						System.out.println("sumSP : " + sumSPG);
						// Under 6 with G12 or G13 the total cap is 6000; otherwise 10000. WZ is
						// exempt from both. Example: rdSPG 2000 plus room 6000 gives 8000, over
						// 6000 for a G13 buyer aged 3.
						if(M.cmps(age,"6")<0 && (tmpRop.get("riderType").equals("G12") || tmpRop.get("riderType").equals("G13"))) {
							if ( M.cmps(sumSPG,"6000")>0 && planCode.compareTo("WZ")!=0)
								vMessage.add(MT.SUM_SP_GOLD_OVERFLOW_AGE_1M5Y);
						} else if ( M.cmps(sumSPG,"10000")>0) {
							if ( M.cmps(sumSPG,"10000")>0 && planCode.compareTo("WZ")!=0) {
								System.out.println("MT.SUM_SP_GOLD_OVERFLOW");
								vMessage.add(MT.SUM_SP_GOLD_OVERFLOW);
							}
						}
					}
					haveSPG = true;
				}
				// Under age 6, SP Gold may not be combined with an SP2 rider or with VIP rider 5
				// on the same application.
				if (haveSPG && haveSPH && M.cmps(age,"6")<0 ) 
					vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.) \u0e41\u0e25\u0e30\u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
				if ( haveSPG && vipDeduct && M.cmps(age,"6")<0 )
					vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.) \u0e41\u0e25\u0e30 \u0e27\u0e1e.\u0e41\u0e1a\u0e1a\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e23\u0e31\u0e1a\u0e1c\u0e34\u0e14\u0e2a\u0e48\u0e27\u0e19\u0e41\u0e23\u0e01 \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
				// child health rider
				if ( tmpRop.equalGreat(appno+"J0") && tmpRop.get("applicationNo").equals(appno) && RiderType.isSPJ(tmpRop.get("riderType"))) {
					// SPJ rider: age must fit UC.riderPurchaseAge and UC.insuredAgeOK. There is
					// one per person (history rdSPJ "1"), it cannot be combined with SP Gold, and
					// it needs a life sum of at least 100000.
					String ageMi = UC.riderPurchaseAge(0,tmpRop.get("riderType"),payDate);
					String ageMa = UC.riderPurchaseAge(1,tmpRop.get("riderType"),payDate);
					boolean checkAge = UC.insuredAgeOK(planCode,age,apRc.get("birthDate"),apRc.get("effectiveDate"));
					System.out.println("checkAge = " + checkAge);
					if ( M.cmps(age,ageMi)<0 || M.cmps(age,ageMa)>0 || checkAge==false) {
						vMessage.add( MT.UNACCEPT_INSURED_AGE+" ("+tmpRop.get("riderType")+" "+M.stou("1 \u0e40\u0e14\u0e37\u0e2d\u0e19")+"-"+M.edits(ageMa)+")");
					}
					System.out.println("rider SPJ");
					System.out.println("rdSPJ : "+ihst.get("rdSPJ"));
					// rdSPJ is compared with "1" exactly, so other non-zero counts do not add this
					// message.
					if (ihst.get("rdSPJ").equals("1")) 
						vMessage.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01 \u0e41\u0e25\u0e49\u0e27 (\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
					if (haveSPG) 
						vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01) \u0e41\u0e25\u0e30\u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
					// Example: a life sum of 80000 with an SPJ rider adds the minimum-sum message.
					if (M.cmps(lifeSum,"100000")<0) 
						vMessage.add("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01)\u0e44\u0e14\u0e49 (\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 100,000)");
				}

				// Accident riders 01 and 02 are refused by message for occupation codes "26" and
				// "27".
				Record ropAcc = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno, TC.BASIN+"01");
				if ( ropAcc == null )
					ropAcc = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno, TC.BASIN+"02");
				// Only one of the two codes is looked up: 02 is read only when 01 is absent.
				if ( ropAcc != null && (apRc.get("occCode").compareTo("26") == 0 || apRc.get("occCode").compareTo("27") == 0))
					vMessage.add(MT.CANNOT_OCC_ACCIDENT);

				System.out.println("totalRoom : "+totalRoom+" : "+lifeSum+" : "+ihst.get("smForRider")+" : "+planCode+" "+fproject);
				System.out.println("D---ERROR SIZE:" + vMessage.size()+ " payDate - "+apRc.get("payDate"));
				// Total room expense of all VIP, SP and SP Gold riders gathered above must stay
				// within UC.maxRoomExpenseForBranch; GW01 and GW02 are exempt.
				String r = UC.maxRoomExpenseForBranch(fproject,planCode,M.addnum(lifeSum,ihst.get("smForRider")),age,payDate);
				System.out.println("MaxRoomExpens = "+r+" TotalRoom:"+totalRoom);
				// A breach sends to head office with both totals in the text.
				if (M.cmps(totalRoom,r)>0 && planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0)
					Mrte.exit(MT.SP_VIP_OVER_IN_BRANCH + "("+ M.edits(totalRoom) +" > "+ M.edits(r)+")",SEND_TO_HEAD);

				// An SN child's life sum may not exceed the 'M' history's smSN.
				if (planCode.compareTo("SN")==0 && childPolicy == true && M.cmps(lifeSum,ihstm.get("smSN"))>0)
					Mrte.exit(MT.TOO_HIGH_SUM+"( Max = "+M.edits(ihstm.get("smSN"))+")",SEND_TO_HEAD);
				// Youth plans other than SN: WS and WT cap life sum plus smWST. Other youth plans,
				// up to a fixed pay-date cutoff, cap the insured sum with smWST taken out of both
				// sides.
				if (UC.isYouth(planCode,age) && planCode.compareTo("SN")!=0)
				{
					String ypMax = UC.maxYouth(planCode);
					if ( planCode.compareTo("WS")!=0 && planCode.compareTo("WT")!=0 )
					{
						// After the cutoff, youth plans other than WS and WT get no youth cap
						// here.
						if (M.cmps(apRc.get("payDate"),"25570217") <= 0)
						{
							String withoutYouth = M.subnum(ihst.get("smInsured"),ihst.get("smWST"));
							String insWithoutYouth = M.subnum(insSum,ihst.get("smWST"));
							checkValue(insWithoutYouth,withoutYouth,ypMax,MT.TOTAL_SUM_OVER_INSURED);
						}
					} 
					else
					{
						// WS and WT use smWST alone as history.
						checkValue(lifeSum,ihst.get("smWST"),ypMax,MT.TOTAL_SUM_OVER_INSURED);
					}
				}

				System.out.println("1---ERROR SIZE:" + vMessage.size());
				String sCancer = "0";
				// Cancer plans add up every listed C rider sum of the application and cap the
				// total with smCancer at 1000000.
				if (PlanType.isCancer(planCode)) {
					String chkCancerR[] = new String[] {"C00","C01","C02","C11","C12","C04","C05","C07","C13","C14"};
					for ( int k=0;k<chkCancerR.length;k++)
					{
						Record chkCancerTmp = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,chkCancerR[k]);
						if ( chkCancerTmp!=null )
							sCancer = M.addnum(sCancer,chkCancerTmp.get("sum"));
					}
					// Example: C00 300000 plus C04 200000 with smCancer 600000 gives 1100000, over
					// the cap.
					checkValue(sCancer,ihst.get("smCancer"),"1000000",MT.TOO_HIGH_SUM_CANCER);
				}
				System.out.println("2---ERROR SIZE:" + vMessage.size());
				// Easy Senior plans cap life sum plus smEasySenior at 300000; plans starting with
				// "Y" cap it with smWhl at 500000.
				if (PlanType.isEasySenior(planCode)){
					String cacu = ihst.get("smEasySenior");
					checkValue(lifeSum,cacu,"300000",MT.TOTAL_SUM_OVER_INSURED);
				} else if ( planCode.startsWith("Y")){
					String sum1 = ihst.get("smWhl");
					checkValue(lifeSum,sum1,"500000",MT.TOTAL_SUM_OVER_INSURED);
				}
				// Fixed per-plan caps: NE 50000, GI05 500000, GE03 500000, GE04 200000, TS and TS1
				// 600000, each against its own history field.
				if (planCode.compareTo("NE")==0){
					String sum1 = ihst.get("smNE");
					checkValue(lifeSum,sum1,"50000",MT.TOO_HIGH_SUM);
				}

				System.out.println("3---ERROR SIZE:" + vMessage.size());
				System.out.println("smGI32 = "+ihst.get("smGI32")+" MAX = "+"200000");
				// GI05 uses the history field named after the plan, like the other fixed caps
				// here.
				if (planCode.compareTo("GI05")==0 ) {
					String sum1 = ihst.get("smGI05");
					checkValue(lifeSum,sum1,"500000",MT.TOO_HIGH_SUM);
				}
				if (planCode.compareTo("GE03")==0 ) {
					String sum1 = ihst.get("smGE03");
					checkValue(lifeSum,sum1,"500000",MT.TOO_HIGH_SUM);
				}
				if (planCode.compareTo("GE04")==0 ) {
					String sum1 = ihst.get("smGE04");
					checkValue(lifeSum,sum1,"200000",MT.TOO_HIGH_SUM);
				}
				if (planCode.compareTo("TS")==0  || planCode.compareTo("TS1")==0 ) {
					String sum1 = ihst.get("smTS");
					checkValue(lifeSum,sum1,"600000",MT.TOO_HIGH_SUM);
				}
				// Islam plans use a cap from UC.maxIslam by plan and pay date; Islam799 plans cap
				// with smGIOIslam at 10000000.
				if(PlanType.isIslamPlan(planCode)){
					String sum1 = ihst.get("smIslam");
					String maxSum = UC.maxIslam(planCode,payDate);
					checkValue(lifeSum,sum1,maxSum,MT.TOO_HIGH_SUM);
				}
				if (PlanType.isIslam799(planCode)){
					String sumtotal1 = ihst.get("smGIOIslam");
					checkValue(lifeSum,sumtotal1,"10000000",MT.TOO_HIGH_SUM);
				}
				// Soldier plans: the cap comes from UC.maxSoldierSum by occupation, pre-name, sum
				// and date, and occupation and pre-name must match.
				if (PlanType.isSoldierPlan(planCode)){
					System.out.println("CheckForRegion Soldier PLAN --- ");
					// The cap depends on the pre-name, so a plain title may give a different limit
					// than a military one.
					String maxSum = UC.maxSoldierSum(apRc.get("occCode"),apRc.get("preName"),lifeSum,payDate);
					String sum1 = ihst.get("smSoldier");
					checkValue(lifeSum,sum1,maxSum,MT.TOO_HIGH_SUM);
					// soldier occupation and military title must go together
					if (apRc.get("occCode").equals(OccupationID.SOLDIER)){
						// Occupation SOLDIER needs a soldier, non-commissioned or commissioned
						// officer pre-name; otherwise the case goes to head office.
						if (!(Prename.isSoldier(apRc.get("preName")) || Prename.isNonCommissionedOfficer(apRc.get("preName")) || Prename.isCommissionedOfficer(apRc.get("preName")))){
							Mrte.exit(MT.RELATION_SOLDIER,SEND_TO_HEAD);
							Mrte.exit(MT.DOC_SOLDIER,SEND_TO_HEAD);
						}
					}else{
						// Any other occupation with such a pre-name also goes to head office.
						if ((Prename.isSoldier(apRc.get("preName")) || Prename.isNonCommissionedOfficer(apRc.get("preName")) || Prename.isCommissionedOfficer(apRc.get("preName")))){
							Mrte.exit(MT.RELATION_SOLDIER,SEND_TO_HEAD);
							Mrte.exit(MT.DOC_SOLDIER,SEND_TO_HEAD);
						}
					}
				}

				// A temporary-receipt hit for this id and receipt number, from the claim-side
				// check, sends to head office.
				boolean chkTR = (Boolean)CF.getPassageResult("rte.bl.claim.claim.","CheckTempReceipt",new String[] {apRc.get("idNo"),apRc.get("tempRpNo")});
				System.out.println("chkTR : "+ chkTR);
				if (chkTR)
					Mrte.exit(MT.DOC_TR,SEND_TO_HEAD);

				System.out.println("4---ERROR SIZE:" + vMessage.size()+" "+iproject);

				// AccCondition gets the plan, age, pay date, total life sum, project, occupation
				// and new life sum, and then one old and one new sum per accident slot 0 to 7.
				AccCondition acc = new AccCondition(planCode,age,payDate, M.addnum(lifeSum,ihst.get("smLife")),iproject,apRc.get("occCode"),apRc.get("lifeSum"));
				// getHistory and getNewPurchase answer "0" for slots 2, 5 and 7, which have no
				// mapping of their own.
				for ( int kx=0;kx<8;kx++) {
					acc.setSum(kx,getHistory(kx,ihst),getNewPurchase(kx,appno));
					// Slot 6 is checked as soon as it is filled: a breach adds a message and then
					// sends to head office.
					if (kx == 6) {
						System.out.println("A03 Condition -"+acc.getNewSum(kx)+" "+acc.getOldSum(kx)+" "+acc.getMaxByRule(kx));
						checkValue(acc.getNewSum(kx),acc.getOldSum(kx),acc.getMaxByRule(kx),MT.TOTAL_RIDER+M.stou(" \u0e2d\u0e1a\u0e38\u0e15\u0e34\u0e40\u0e2b\u0e15\u0e38 3 "));

						// Example: new 500000 with old 700000 against a rule maximum of 1000000
						// gives 1200000 and ends the run.
						if (M.cmps(M.addnum(acc.getNewSum(kx),acc.getOldSum(kx)),acc.getMaxByRule(kx)) > 0)
							Mrte.exit(MT.ACC_SUM_OVER+" "+M.stou("\u0e2d\u0e38\u0e1a\u0e31\u0e15\u0e34\u0e40\u0e2b\u0e15\u0e383"),SEND_TO_HEAD);
					}
				}
				// checkAccCondition fills the validity and adjusted maximums read by the loop
				// below.
				acc.checkAccCondition();
				for (int k=0;k<8;k++) {
					// Each invalid slot is checked against its adjusted maximum with the rider's
					// name in the message; WZ skips this.
					if ( !acc.isValidRider(k) && planCode.compareTo("WZ")!=0)
						checkValue(acc.getNewSum(k),acc.getOldSum(k),acc.getMaxAdjusted(k),MT.TOTAL_RIDER+" "+acc.getRiderName(k));
				}
				// Slot 2 has a fixed cap of 2000000 up to a pay-date cutoff and 3000000 after it.
				if (M.cmps(apRc.get("payDate"),"25570901")<=0){
					checkValue(acc.getNewSum(2),acc.getOldSum(2),"2000000",MT.ACC_SUM_OVER);
				} else {
					checkValue(acc.getNewSum(2),acc.getOldSum(2),"3000000",MT.ACC_SUM_OVER);
				}

				// Bank rider plans: per-rider accident caps for 01 and 02, a combined cap, an AP7
				// check, and KJ1 and KJ2 caps tied to the accident sums. Every breach here ends
				// the run.
				if (PlanType.isBankRiderPlan(planCode))
				{
					System.out.println("---isBankRiderPlan---");
					String accSum1 = "0"; 
					String accSum2 = "0";
					Record acc1 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno, TC.BASIN+"01");
					if ( acc1!=null ){
						String accMaxByPlan1;
						// Before a fixed pay-date cutoff the older UC limit functions apply; from
						// it on the New versions, which also take the occupation code.
						if (M.cmps(apRc.get("payDate"),"25601001") < 0 )
							accMaxByPlan1 = UC.maxAcc1Sum(iproject,payDate,planCode,apRc.get("insureAge"),apRc.get("lifeSum"));
						else
							accMaxByPlan1 = UC.maxAcc1SumNew(iproject,payDate,planCode,apRc.get("insureAge"),apRc.get("lifeSum"),apRc.get("occCode"));
						System.out.println("ACC 1 "+acc1.get("sum")+" "+accMaxByPlan1);
						if ( M.cmps(acc1.get("sum"),accMaxByPlan1)>0 )
							Mrte.exit(MT.ACC_SUM_OVER+" "+M.stou("\u0e2d01"),SEND_TO_HEAD);
						accSum1=acc1.get("sum");
					}

					Record acc2 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno, TC.BASIN+"02");
					if ( acc2!=null ){
						String accMaxByPlan2;
						if(M.cmps(apRc.get("payDate"),"25601001")<0)
							accMaxByPlan2 = UC.maxAcc2Sum(iproject,payDate,planCode,apRc.get("insureAge"),apRc.get("lifeSum"));
						else
							accMaxByPlan2 = UC.maxAcc2SumNew(iproject,payDate,planCode,apRc.get("insureAge"),apRc.get("lifeSum"),apRc.get("occCode"));
						System.out.println("ACC 2 "+acc2.get("sum")+" "+accMaxByPlan2);
						if ( M.cmps(acc2.get("sum"),accMaxByPlan2)>0 )
							Mrte.exit(MT.ACC_SUM_OVER,SEND_TO_HEAD);
						accSum2=acc2.get("sum");
					}

					// accTotal is the new 01 sum plus the new 02 sum; with no accident rider it is
					// zero and the combined check is skipped.
					String accTotal = M.addnum(accSum1,accSum2);
					if ( M.cmps(accTotal,"0")>0 ){
						String accMaxByOcc;
						// The combined cap uses the same date switch as the per-rider caps.
						if (M.cmps(apRc.get("payDate"),"25601001")< 0 )
							accMaxByOcc  = UC.maxAccidentSum(iproject,payDate,apRc.get("planCode"),apRc.get("insureAge"),apRc.get("lifeSum"));
						else
							accMaxByOcc  = UC.maxAccidentSumNew(iproject,payDate,apRc.get("planCode"),apRc.get("insureAge"),apRc.get("lifeSum"),apRc.get("occCode"));
						System.out.println("ACC Total "+accTotal+" "+accMaxByOcc);
						if ( M.cmps(accTotal,accMaxByOcc)>0 )
							Mrte.exit(MT.ACC_SUM_OVER,SEND_TO_HEAD);
					}

					String acc00="";
					// For GW12 and GW15 an AP7 rider leads to a comparison of accTotal with
					// UC.maxTotalNewAccidentSum.
					Record ap7 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BASIN+TC.TRAY+"7");
					if ( ap7 != null) {
						String max = UC.maxTotalNewAccidentSum(age,apRc.get("occCode"));
						if (planCode.compareTo("GW12")==0 || planCode.compareTo("GW15")==0){
							System.out.println("---AP7--- "+ap7.get("sum"));
							String total = M.addnum(acc00,M.multiply(ap7.get("sum"),"2",0));
							total = M.addnum(total,accSum1);
							total = M.addnum(total,accSum2);
							total = M.addnum(total,M.multiply(ihst.get("rdAp7"),"2",0));
							if (M.cmps(accTotal,max )>0 )
								Mrte.exit(MT.ACC_SUM_OVER,SEND_TO_HEAD);
						}
					}
					// KJ1 may not exceed its UC limit, and must not be below the new accident 01
					// sum unless it equals that limit.
					Record kj01 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BELL+TC.DISH+"1");
					if ( kj01!= null){
						String maxKJ1 = UC.maxKj1Sum(iproject, payDate, apRc.get("planCode"), apRc.get("insureAge"), apRc.get("lifeSum"), accSum1);
						if ( M.cmps(kj01.get("sum"),maxKJ1)>0 )
							Mrte.exit(MT.KJ_SUM_OVER,SEND_TO_HEAD);
						// Example: KJ1 300000 with accident 400000 and limit 350000 is below the
						// accident sum and not at the limit, so the run ends; a KJ1 of 350000
						// would pass.
						if (  ((M.cmps(kj01.get("sum"),accSum1)<0) && M.cmps(kj01.get("sum"),maxKJ1)!=0))
							Mrte.exit(MT.KJ1_NOT_EQUAL_TO_ACC1,SEND_TO_HEAD);
					}
					// Same rule for KJ2 against the accident 02 sum.
					Record kj02 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BELL+TC.DISH+"2");
					if ( kj02!= null){
						String maxKJ2 = UC.maxKj2Sum(iproject, payDate, apRc.get("planCode"), apRc.get("insureAge"), apRc.get("lifeSum"), accSum2);
						if ( M.cmps(kj02.get("sum"),maxKJ2)>0 )
							Mrte.exit(MT.KJ_SUM_OVER,SEND_TO_HEAD);
						if (  (M.cmps(kj02.get("sum"),accSum2)<0 && M.cmps(kj02.get("sum"),maxKJ2)!=0))
							Mrte.exit(MT.KJ2_NOT_EQUAL_TO_ACC2,SEND_TO_HEAD);
					}
				}
				// soldier riders
				Record trS12 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.SOLDIER+TC.BOAT+"2");
				// Soldier rider with code 2: with TR2 history, total against UC.maxTotalTr2; with
				// TR3 history too, against UC.maxTotalTr using both histories.
				if ((M.cmps(ihst.get("rdTr2"),"0")>0) && (trS12!=null)){
					System.out.println("in--------------  1");
					String maxTR2 = UC.maxTotalTr2();
					checkValue(trS12.get("sum"),ihst.get("rdTr2"),maxTR2,MT.TOTAL_RIDER+" "+RiderName.abTr2);
					// The second check counts TR2 and TR3 history together.
					if ( M.cmps(ihst.get("rdTr3"),"0") >0){
						String maxTR3 = UC.maxTotalTr();
						checkValue(trS12.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),maxTR3,MT.TOTAL_RIDER+" "+RiderName.abTr);
					}
				}
				// Soldier rider "11" uses the same two caps as the rider above.
				Record trS10_1 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.SOLDIER+"11");
				if ((M.cmps(ihst.get("rdTr2"),"0")>0) && (trS10_1!=null)){
					System.out.println("in--------------  2");
					String maxTR10_1_2 = UC.maxTotalTr2();
					checkValue(trS10_1.get("sum"),ihst.get("rdTr2"),maxTR10_1_2,MT.TOTAL_RIDER+" "+RiderName.abTr2);
					if ( M.cmps(ihst.get("rdTr3"),"0") >0){
						String maxTR10_1_3 = UC.maxTotalTr();
						checkValue(trS10_1.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),maxTR10_1_3,MT.TOTAL_RIDER+" "+RiderName.abTr);
					}
				}

				Record trS10_3 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.SOLDIER+TC.BOAT+"3");
				// Soldier riders with code 3 or "44" are checked when either TR2 or TR3 history
				// exists, against UC.maxTotalTr.
				if ((M.cmps(ihst.get("rdTr2"),"0") >0 || M.cmps(ihst.get("rdTr3"),"0") >0 ) && (trS10_3!=null)){
					System.out.println("in--------------  3");
					String maxTR10_3 = UC.maxTotalTr();
					checkValue(trS10_3.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),maxTR10_3,MT.TOTAL_RIDER+" "+RiderName.abTr);
				}

				Record trS10_4 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.SOLDIER+"44");
				if ((M.cmps(ihst.get("rdTr2"),"0") >0 || M.cmps(ihst.get("rdTr3"),"0") >0) && (trS10_4!=null)){
					System.out.println("in--------------  4");
					String maxTR10_4 = UC.maxTotalTr();
					checkValue(trS10_4.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),maxTR10_4,MT.TOTAL_RIDER+" "+RiderName.abTr);
				}

				// TR WCI
				Record trWCI = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"D11");
				// D11 is checked only with existing rdTrWCI history, against an age-based cap.
				if((M.cmps(ihst.get("rdTrWCI"),"0")>0) && (trWCI!=null)){
					System.out.println("in--------------  5 TrWCI = "+ihst.get("rdTrWCI"));
					String maxTRWCI = UC.maxTotalTrWCI(age);
					checkValue(trWCI.get("sum"),ihst.get("rdTrWCI"),maxTRWCI,MT.TOTAL_RIDER+" "+RiderName.rTRWCI);
				}
				System.out.println("rdTr2="+ihst.get("rdTr2")+"  rdTr3="+ihst.get("rdTr3"));          
				// A second rider list with the same key, used for the TR riders, the accident
				// total and the new SP flags below.
				XTempList tmpTr = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
				tmpTr.start(0);
				tmpTr.addKey(new String[] {"applicationNo","riderType"});
				// A D-prefixed TR rider: if its sum plus rdTr2 passes UC.maxTotalTr2 a message is
				// added. With TR3 history, the sum plus both histories is checked against
				// UC.maxTotalTr3.
				if ( tmpTr.equalGreat(appno+"D") && tmpTr.get("applicationNo").equals(appno) && RiderType.isTr(tmpTr.get("riderType"))) {
					System.out.println("RIDER TR11 : "+ tmpTr.get("riderType")+" "+tmpTr.get("sum"));
					String total = M.addnum(ihst.get("rdTr2"),tmpTr.get("sum"));
					// checkValue2 is only called when the total is already over, so it always adds
					// its message here.
					if ( M.cmps(total,UC.maxTotalTr2()) >0 )
						checkValue2(tmpTr.get("sum"),total,UC.maxTotalTr2(),MT.TOTAL_RIDER,null);

					total = M.addnum(tmpTr.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")));
					System.out.println("total sum+tr2+tr3 : "+ total);
					if ( M.cmps(ihst.get("rdTr3"),"0") >0){
						if ( M.cmps(total,UC.maxTotalTr3()) >0 )
							checkValue2(tmpTr.get("sum"),total,UC.maxTotalTr3(),MT.TOTAL_RIDER,null);
					}
				}
				// A TR3-type rider is checked only against UC.maxTotalTr3, using both TR
				// histories.
				if ( tmpTr.equalGreat(appno+"D") && tmpTr.get("applicationNo").equals(appno) && RiderType.isTr3(tmpTr.get("riderType"))) {
					System.out.println("RIDER TR44 : "+ tmpTr.get("riderType") +" "+ tmpTr.get("sum"));
					String total1 = M.addnum(tmpTr.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")));
					System.out.println("total sum+tr2+tr3 : "+ total1+"   maxTotalTr3="+UC.maxTotalTr3());
					if ( M.cmps(total1,UC.maxTotalTr3()) >0 )
						checkValue2(tmpTr.get("sum"),total1,UC.maxTotalTr3(),MT.TOTAL_RIDER+" "+RiderName.abTr,null);
				}
				System.out.println("7---ERROR SIZE:" + vMessage.size());
				System.out.println("");
				System.out.println("Check VIP6");
				// allVp starts with history rdVip and gets the room expense of the first new VIP
				// rider found below.
				String allVp = ihst.get("rdVip");
				System.out.println("allVp:"+allVp);
				Record vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"1");
				if (vipOld == null)
					vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"2");
				if (vipOld == null)
					vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"3");
				if (vipOld == null)
					vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2701"));
				if (vipOld == null)
					vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2702"));
				if (vipOld == null)
					this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2703"));

				// VIP codes are tried in this order and only the first found counts toward allVp.
				Record vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"1");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"2");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"3");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"4");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"6");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"7");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"8");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2701"));
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2702"));
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2703"));
				// Without a new VIP rider, allVp is the history alone.
				if (vipNew != null)
					allVp = M.addnum(allVp,UC.getRoomExpense(vipNew.get("riderType")));
				System.out.println("allVp"+allVp);
				// With VIP history and a new VIP rider, history plus the new VIP room rdRoom is
				// checked against the VIP room limit, 10000 for GW16.
				if (M.cmps(ihst.get("rdVip"),"0")>0 && vipNew != null) {
					String tVip = M.addnum(ihst.get("rdVip"),rdRoom);
					String currentVP = lifeSum;
					String cRoom = tVip;
					System.out.println("A insured.get('rdVip')="+ihst.get("rdVip")+"  totalVip="+rdRoom+"  tVip="+tVip);
					System.out.println("insured.get('smForRider')="+ihst.get("smForRider")+"  "+currentVP);
					String sumForRoom = M.addnum(currentVP,ihst.get("smForRider"));
					String mRoom;
					// UC.maxVipRoomExpense gets life sum plus smForRider and the rider type.
					if (planCode.compareTo("GW16") == 0)
						mRoom = "10000";
					else
						mRoom = UC.maxVipRoomExpense(payDate,planCode,age,sumForRoom,vipNew.get("riderType"),tproject);
					System.out.println("Project TT - "+iproject+" "+mRoom+" "+currentVP+" "+cRoom);
					System.out.println("           - cRoom="+cRoom+"  mRoom="+mRoom);
					// Example: history 3000 plus new 4000 gives 7000 over a limit of 6000, so the
					// message names the VIP type for the 3000 still allowed.
					if (M.cmps(cRoom,mRoom)>0) {
						System.out.println("VP_RIDER_OVERFLOW "+UC.getVipType(mRoom));
						// The allowed amount in the message is the limit minus history, not minus
						// the new total.
						String maxVip = M.subnum(mRoom,ihst.get("rdVip"));
						vMessage.add(MT.VP_RIDER_OVERFLOW+" (Max = "+UC.getVipType(maxVip)+")");
					}
				}
				// allSP starts with the SP and SP plus history; new SP, H and S riders are added
				// below.
				String allSP = M.addnum(ihst.get("rdSp"),ihst.get("rdSplus"));
				System.out.println("rpSP:"+ihst.get("rdSp"));
				System.out.println("rpSplus:"+ihst.get("rdSplus"));
				System.out.println("allSP:"+allSP);
				System.out.println("TC.TRAY:"+TC.TRAY+"  "+allVp);
				// accident riders bought on this application (AP7 counts double)
				String newAdb = "";
				System.out.println("rdTr2="+ihst.get("rdTr2")+"  rdTr3="+ihst.get("rdTr3"));
				// Collects new accident sums: codes 01 and 02 at face value, AP7 counted twice,
				// AP8 once.
				for (boolean more=tmpTr.first();more;more=tmpTr.next()) {
					System.out.println("-----"+tmpTr.get("riderType")+" "+tmpTr.get("sum"));
					String rt = tmpTr.get("riderType").trim();
					// Codes 01 and 02 add their sum; other codes reach the AP7 and AP8 tests
					// below.
					if (rt.compareTo(TC.BASIN+"01")!=0) {
						if (rt.compareTo(TC.BASIN+"02")==0)
							newAdb = M.addnum(newAdb,tmpTr.get("sum"));
					} else
						newAdb = M.addnum(newAdb,tmpTr.get("sum"));
					// Example: 01 at 200000 and AP7 at 100000 give newAdb 400000.
					if (rt.compareTo(TC.BASIN+TC.TRAY+"7")==0)
						newAdb = M.addnum(newAdb,M.multiply(tmpTr.get("sum"),"2",0));
					if (rt.compareTo(TC.BASIN+TC.TRAY+"8")==0)
						newAdb = M.addnum(newAdb,tmpTr.get("sum"));
				}
				// The total accident cap depends on age and occupation.
				String maxADBSum = UC.maxTotalNewAccidentSum(age,apRc.get("occCode"));
				System.out.println("---ADB === new "+newAdb+" "+(vipNew == null ? "0" : vipNew.get("sum"))+" "+acc.getNewSum(2)+" maxADBSum "+maxADBSum);
				System.out.println("ADB old === "+ihst.get("rdAcc1")+" "+ihst.get("rdAcc2")+" "+ihst.get("rdAp"));
				// The total counts new accident sums plus history rdAcc1, rdAcc2 and rdAp, and
				// twice rdAp7.
				String totalADBSum = M.addnum(M.addnum(M.addnum(M.addnum(M.addnum("0",newAdb),ihst.get("rdAcc1")),ihst.get("rdAcc2")),ihst.get("rdAp")),M.multiply(ihst.get("rdAp7"),"2",0));
				String oldADBSum = M.addnum(M.addnum(M.addnum(M.addnum("",ihst.get("rdAcc1")),ihst.get("rdAcc2")),ihst.get("rdAp")),M.multiply(ihst.get("rdAp7"),"2",0));
				M.addnum(M.addnum("",vipNew == null ? "0" : vipNew.get("sum")),acc.getNewSum(2));
				// The total accident cap applies from a fixed pay-date cutoff on.
				if (M.cmps(apRc.get("payDate"),"25601001") >= 0) {
					System.out.println("totalADBSum ---  "+totalADBSum+" "+maxADBSum);
					if (M.cmps(totalADBSum,maxADBSum) > 0)
						checkValue(newAdb,oldADBSum,maxADBSum,MT.TOTAL_RIDER_ADB);
				}
				// showVipSpOver is false only when there is no SP history and there is VIP
				// history.
				boolean showVipSpOver = !(M.itis(allSP,'0') && !M.itis(ihst.get("rdVip"),'0'));
				boolean newSP = false;
				// A new SP plus, SP2 or bank S80 rider sets newSP and, except for grateful plans,
				// adds its room expense to allSP.
				if ( tmpTr.equalGreat(appno+TC.TRAY) && tmpTr.get("applicationNo").compareTo(appno)==0) {
					if (tmpTr.get("riderType").startsWith(TC.TRAY)) {
						newSP = true;
						if (!PlanType.isGratefulPlan(planCode))
							allSP = M.addnum(allSP,UC.getRoomExpense(tmpTr.get("riderType")));
					}
				}
				if ( tmpTr.equalGreat(appno+"H") && tmpTr.get("applicationNo").compareTo(appno)==0 && RiderType.isSP2(tmpTr.get("riderType"))) {
					newSP = true;
					if (!PlanType.isGratefulPlan(planCode))
						allSP = M.addnum(allSP,UC.getRoomExpense(tmpTr.get("riderType")));
				}
				if ( tmpTr.equalGreat(appno+"S") && tmpTr.get("applicationNo").compareTo(appno)==0 && RiderType.isBankS80(tmpTr.get("riderType"),payDate)) {
					newSP = true;
					if (!PlanType.isGratefulPlan(planCode))
						allSP = M.addnum(allSP,UC.getRoomExpense(tmpTr.get("riderType")));
				}
				// haveRP and haveRPG come from rdRP and rdRPG set in the RP blocks; both at once
				// get a combined cap.
				boolean haveRP = M.cmps(rdRP,"0")>0;
				boolean haveRPG = M.cmps(rdRPG,"0")>0;
				// Grateful plans skip the combined RP and RPG cap.
				if (haveRP && haveRPG && !PlanType.isGratefulPlan(planCode)) {
					String maxRdSum = UC.maxRpSum(fproject, childPolicy, planCode,age,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"), payDate ,false);
					System.out.println("Check RP+RPG >>>  allRP="+rdRP+"  allRPG="+rdRPG+"  maxRdSum="+maxRdSum);
					System.out.println("             >>>   rdRP="+ihst.get("rdRp")+"   rdRPG="+ihst.get("rdRpG")+"  maxRdSum="+maxRdSum);
					System.out.println("             >>>   lifeSum="+lifeSum+"   smLife="+ihst.get("smLife"));
					if (M.cmps(M.addnum(rdRP,rdRPG),maxRdSum)>0) {
						String grdP = M.addnum(ihst.get("rdRp"),ihst.get("rdRpG"));
						// The new RP plus RPG sums are checked with history rdRp plus rdRpG; a
						// breach also tests the branch limit and sends to head office when it is
						// reached.
						if (checkValue2(rdRPall,grdP,maxRdSum,MT.TOTAL_RP_RPG_OVER,null)) {
							String maxPB = UC.maxRpSumForBranch(M.addnum(lifeSum,ihst.get("smLife")),age);
							System.out.println("MAX BRANCH : " + maxPB);
							if (M.cmps(M.addnum(rdRP,rdRPG),maxPB)>=0)
								Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("+ M.edits(maxPB)+")",SEND_TO_HEAD);
						}
					}
				}
				// The VIP plus SP room check applies only when both a VIP and an SP, new or old,
				// are present.
				boolean haveVP = M.cmps(allVp,"0")>0;
				boolean haveSP = M.cmps(ihst.get("rdSp"),"0")>0;
				boolean haveSPPlus = newSP || M.cmps(ihst.get("rdSplus"),"0")>0 || M.cmps(ihst.get("rdSp"),"0")>0;
				System.out.println("haveVP="+haveVP+"  "+haveSP+" "+haveSPPlus);
				// haveSPPlus is already true whenever haveSP is, so checkVipSp depends on haveVP
				// and haveSPPlus.
				boolean checkVipSp = haveVP && (haveSP || haveSPPlus);
				System.out.println("haveVP="+haveVP+"  "+checkVipSp);
				// total room expense of VIP and SP riders
				if (!PlanType.isGratefulPlan(planCode) && checkVipSp) {
					// The first limit uses UC.sumForVIP plus smForVIP; from a fixed pay-date
					// cutoff it is recomputed from life sum plus smForRider.
					String sumVip = UC.sumForVIP(planCode,lifeSum,age);
					String maxRoom = UC.maxRoomExpense(fproject,planCode,M.addnum(sumVip,ihst.get("smForVIP")),age,payDate);
					System.out.println("haveVP="+haveVP+"  "+checkVipSp+"========Goto Check");
					// The later limit replaces the first one, so only one of the two is compared.
					if (M.cmps(payDate,"25531001")>=0) {
						String currentVP = lifeSum;
						System.out.println("PlanCode="+planCode+"  "+checkVipSp+" currentVP:"+currentVP);
						maxRoom = UC.maxRoomExpense(fproject,planCode,M.addnum(currentVP,ihst.get("smForRider")),age,payDate);
						System.out.println("projectNo="+fproject+"  planCode="+planCode+"  "+M.addnum(currentVP,ihst.get("smForRider"))+"  age="+age);
					}
					System.out.println("Project ZZ - "+iproject+" "+maxRoom+" "+M.addnum(allVp,allSP));
					// When VIP plus SP room exceeds the limit, bank rider plans go to head office.
					if (M.cmps(maxRoom,M.addnum(allVp,allSP))<0) {
						System.out.println("=====Add Error===="+planCode+" isBankRiderPlan:"+PlanType.isBankRiderPlan(planCode));
						// Other plans get a message with both totals.
						if (PlanType.isBankRiderPlan(planCode))
							Mrte.exit(MT.TOTAL_VIP_SP_OVER,SEND_TO_HEAD);
						System.out.println("=====Add Error===="+planCode);
						// Because && binds tighter than ||, the message is added for plans other
						// than GW01, GW02 and GW16, or whenever showVipSpOver is true.
						if (planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0
							&& planCode.compareTo("GW16")!=0 || showVipSpOver)
							vMessage.add(MT.TOTAL_VIP_SP_OVER+" ("+M.edits(M.addnum(allVp,allSP))+" > "+M.edits(maxRoom)+")");
						System.out.println("=====Have ERROR===="+vMessage.size());
					}
				} else {
					System.out.println("8---ERROR SIZE:" + vMessage.size());
				}
				if (!vMessage.contains(MT.TOTAL_VIP_SP_OVER)) {
					System.out.println("Have ---ERROR SIZE:" + vMessage.size());
					// With rdGsp history, history plus all VIP and SP room above 6500 adds a
					// message.
					if (M.cmps(ihst.get("rdGsp"),"0")>0) {
						String sumGsp = M.addnum(ihst.get("rdGsp"),M.addnum(allVp,allSP));
						if (M.cmps(sumGsp,"6500")>0)
							vMessage.add(MT.TOTAL_VIP_SP_OVER+"("+M.edits(sumGsp)+" > "+M.edits("6500")+")");
					}
				}
				// Grateful, TR, TU plans or any RP group history: the RP rider is checked against
				// 4000 and, when that passes, against 3000 with a branch-authority text.
				if (PlanType.isGratefulPlan(planCode) || planCode.compareTo("TR")==0 || planCode.compareTo("TR1")==0
					|| planCode.compareTo("TR2")==0 || planCode.compareTo("TU")==0
					|| planCode.compareTo("TU1")==0 || M.cmps(ihst.get("rdGrp"),"0")>0) {
					Record rpGrp = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BOAT+TC.TRAY);
					if (rpGrp != null) {
						// The 3000 check runs only when the 4000 check did not report.
						if (!checkValue(rpGrp.get("sum"),M.addnum(ihst.get("rdRp"),ihst.get("rdGrp")),"4000",MT.RP_RIDER_OVERFLOW))
							checkValue(rpGrp.get("sum"),M.addnum(ihst.get("rdRp"),ihst.get("rdGrp")),"3000",
								M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 \u0e23\u0e1e. \u0e40\u0e01\u0e34\u0e19\u0e2d\u0e33\u0e19\u0e32\u0e08\u0e2a\u0e32\u0e02\u0e32"));
					}
				}

				// others is the earlier-plus-new medical sum used for the medical, health-book and
				// HIV rules; medField chooses the history field.
				String others = M.addnum(medSum,ihst.get(medField));
				System.out.println("medSum:"+medSum);		
				System.out.println("medField:"+ihst.get(medField));		
				System.out.println("smMed:"+others);		

				// valuePlusSum uses smValuePlus and decides the value-plus exemption below.
				String valuePlusSum = M.addnum(medSum,ihst.get("smValuePlus"));
				// EH, EV and BEV use the life sum plus savingPlan1, and EI and EU plus
				// savingPlan2, instead of the medical sum.
				if (planCode.compareTo("EH")==0 || planCode.compareTo("EV")==0 || planCode.compareTo("BEV")==0)
					others = M.addnum(lifeSum,ihst.get("savingPlan1"));
				else if (planCode.compareTo("EI")==0 || planCode.compareTo("EU")==0)
					others = M.addnum(lifeSum,ihst.get("savingPlan2"));
				System.out.println("paydate:"+payDate);
				System.out.println("iproject:"+iproject);
				// checkMedical decides whether an examination is needed.
				boolean medReq = MedicalCondition.checkMedical(planCode,age,"",others ,payDate,iproject);
				boolean valuePlusFound = false;
				System.out.println("9---ERROR SIZE:"+vMessage.size()+" medReq:"+medReq);
				if ( medReq )
				{
					System.out.println("Before MedicalCondition.exemptMedical");					
					// An exemption clears the requirement; otherwise value-plus plans with a total
					// of at most 500000 are cleared when a valueplus record exists for a defined
					// id.
					if ( MedicalCondition.exemptMedical(planCode,age,others,payDate,iproject,riderAH) ) {
						medReq=false;
						System.out.println( "After MedicalCondition.exemptMedical medReq:"+medReq );
					} 
					else if ( UC.isValuePlus( planCode,payDate )) {
						// valuePlusFound is set only in this branch and changes the HIV address
						// rule below.
						if ( M.cmps(valuePlusSum,"500000") <=0 ) {
							Record rsv = this.cunderwriteCenter.getValueplusRecordByIdNo(user,apRc.get("idNo"));
							// CitizenID.isUndefined excludes ids it does not treat as defined.
							if ( !CitizenID.isUndefined(apRc.get("idNo")) && rsv != null) {
								valuePlusFound = true;
								medReq = false;
							}
						}
						System.out.println( "In Else UnwCondition.isValuePlus medReq:"+medReq );
					} 
				}

				// Called for its effect inside MedicalCondition; its return value is not used
				// here.
				MedicalCondition.getMedicalList(others ,age,"",payDate,iproject, planCode);
				boolean hadHiv = false;
				boolean event = false;
				System.out.println("medreq = "+ medReq +" "+others+" "+planCode + " "+age);
				// Before a fixed pay-date cutoff, ordinary plans with a sales project can have the
				// requirement lifted by Privilege.bestMedOffer. event is set when the chosen offer
				// is the mature-sum or customer kind.
				if ( M.cmps(payDate,"25540701") <=0 && planType=='O' && psales != 0) {
					// hasPrvSum stays false in this method, so the earlier privilege sum passed is
					// "0".
					String prv_sum = hasPrvSum ? ihst.get("prvSum") : "0";
					String[] rst = Privilege.bestMedOffer(age,prv_sum,planCode,ihst.get("matureSum"),ihst.get(medField),medSum,vPrv,riderAH);
					if ( rst != null ) {
						medReq = false;
						event =  ((rst[0].compareTo(Privilege.PV_MATURE_SUM)==0) || (rst[0].compareTo(Privilege.PV_CUSTOMER)==0));	
					}
				}					
				// A remaining requirement sends to head office.
				if ( medReq ) {
					Mrte.exit( MT.MEDICAL_EXAMINATION_REQUIRED,SEND_TO_HEAD);
				}
				// With an hkbn record, life sum plus smParent above 1000000 sends to head office.
				if (this.cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user,yymm,appno) != null){
					String lifeSumPlusSmParent  = M.addnum(lifeSum,ihst.get("smParent"));
					if ( M.cmps(lifeSumPlusSmParent,"1000000")>0)		
						Mrte.exit(MT.PARENT_MEDICAL,SEND_TO_HEAD);			
				}
				// A health book requirement from UC.healthBookRequired also sends to head office.
				if (UC.healthBookRequired(age,others,payDate,iproject))
					Mrte.exit(MT.HEALTH_BOOK_REQUIRED,SEND_TO_HEAD);

				System.out.println("had hiv= "+hadHiv+" "+others+" "+event);
				System.out.println("10--ERROR SIZE:" + vMessage.size());
				// hadHiv stays false, so only an event offer skips the HIV rule.
				if ( !hadHiv && !event) {
					// With a sales project, checkHIV is called without any address; otherwise the
					// insured's addresses 1 and 2 are tried.
					if ( psales != 0 ){ 
						System.out.println("bfore : no hiv province");
						hivReq = MedicalCondition.checkHIV(false, planCode, age, others, apRc.get("branch"), payDate,iproject);
					} else {					    	
						// For address 1, when a value-plus record was found the HIV rule applies
						// only if the address is in an HIV province.
						fadr = this.cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,"I","1");
						if ( fadr != null
							 && ( !valuePlusFound || MedicalCondition.isHIVProvince(fadr.get("tumbon")))
							 && MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,age,others,apRc.get("branch"),payDate,iproject) )
								hivReq = true;
						// Address 2 is tried only when address 1 did not set hivReq.
						fadr = this.cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,"I","2");
						if ( ! hivReq && fadr != null
							 && MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,age,others,apRc.get("branch"),payDate,iproject) )
								hivReq = true;
					}
				}
				// one policy per person for these plans
				if (planCode.compareTo("TP")==0 && M.cmps(ihst.get("planTP"),"0")>0)
					vMessage.add(MT.HAVE_OLD_GRATEFUL);
				if (planCode.compareTo("TP1")==0 && M.cmps(ihst.get("planTP"),"0")>0)
					vMessage.add(MT.HAVE_OLD_GRATEFUL);
				if (planCode.compareTo("TR")==0 && M.cmps(ihst.get("planTR"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TR);
				if (planCode.compareTo("TR1")==0 && M.cmps(ihst.get("planTR"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TR);
				if (planCode.compareTo("TR2")==0 && M.cmps(ihst.get("planTR"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TR);
				if (planCode.compareTo("TU")==0 && M.cmps(ihst.get("planTU"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TU);
				if (planCode.compareTo("TU1")==0 && M.cmps(ihst.get("planTU"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TU);
				if (planCode.compareTo("TW")==0 && M.cmps(ihst.get("planTW"),"0")>0)
					vMessage.add(MT.HAVE_OLD_TW);
				if (planCode.compareTo("TW1")==0 && M.cmps(ihst.get("planTW"),"0")>0)
					vMessage.add(MT.HAVE_OLD_TW);
				if (planCode.compareTo("GT01")==0 && M.cmps(ihst.get("planGT01"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_GT01);
				if (planCode.compareTo("GW01")==0 && M.cmps(ihst.get("planGW01"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_GW01);
				if (planCode.compareTo("GW02")==0 && M.cmps(ihst.get("planGW02"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_GW01);
				if (planCode.compareTo("GW16")==0 && M.cmps(ihst.get("planGW16"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_GW16);
				if (planCode.compareTo("WZ")==0 && M.cmps(ihst.get("planWZ"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_WZ);
				if ((planCode.compareTo("GT05")==0 || planCode.compareTo("GT06")==0
					|| planCode.compareTo("GT09")==0 || planCode.compareTo("GT08")==0
					|| planCode.compareTo("GT07")==0) && (M.cmps(ihst.get("planGT05"),"0")>0
					|| M.cmps(ihst.get("planGT06"),"0")>0 || M.cmps(ihst.get("planGT07"),"0")>0
					|| M.cmps(ihst.get("planGT08"),"0")>0 || M.cmps(ihst.get("planGT09"),"0")>0))
					vMessage.add(MT.HAVE_OLD_PLAN_GT05_GT06);
				if (planCode.compareTo("PT01")==0 && M.cmps(ihst.get("planPT01"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_PT01);
				if (planCode.compareTo("PT02")==0 && M.cmps(ihst.get("planPT02"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_PT02);
				if (planCode.compareTo("PT03")==0 && M.cmps(ihst.get("planPT03"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_PT03);
				if (planCode.compareTo("PT04")==0 && M.cmps(ihst.get("planPT04"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_PT04);
				System.out.println("----11 ERROR SIZE:" + vMessage.size());
				// Non-PA plans with other applications in history get the too-many-applications
				// message.
				if (!PlanType.isPAPlan(planCode) && M.cmps(ihst.get("otherApp"),"0")>0)
					vMessage.add(MT.OVER_MUCH_APP);
				// ADC plans need an authoriser for insured sum plus smInsured, following the same
				// rules as the GIO authority check.
				if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
					BankAuthorize BA = new BankAuthorize();
					String HO_ID = "9004734";
					System.out.println("totalSum="+insSum+"+"+ihst.get("smInsured"));
					// null sends to head office; an authoriser other than the HO id takes the case
					// under BANK_SUPER.
					String[] all = BA.getAuthorizeID(HO_ID,apRc.get("planCode"),M.addnum(insSum,ihst.get("smInsured")));
					if (all == null) {
						System.out.println("99999--------IN NULL");
						System.out.println("HO_SUM:"+MT.HO_SUM_OVER_AUTH);
						Mrte.exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
					}
					else if (all[0].compareTo(HO_ID)!=0) {
						BA.transferTo(yymm,appno,all[0]);
						Mrte.exit(all[1],BANK_SUPER);
						System.out.println("---BANK_SUPER----");
					}
				} else if (M.cmps(apRc.get("payDate"),"25570901")<=0) {
					// total sum limit by insured age
					if (M.cmps(age,"0")>=0 && M.cmps(age,"5")<=0) {
						// Before a fixed pay-date cutoff, insured sum plus smInsured is capped by
						// age band: 0-5 at 600000, 6-50 at 2000000, 51-55 at 1000000, 56-60 at
						// 600000, 61-65 at 300000.
						checkValue(insSum,ihst.get("smInsured"),"600000",MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(age,"6")>=0 && M.cmps(age,"50")<=0) {
						checkValue(insSum,ihst.get("smInsured"),"2000000",MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(age,"51")>=0 && M.cmps(age,"55")<=0) {
						checkValue(insSum,ihst.get("smInsured"),"1000000",MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(age,"56")>=0 && M.cmps(age,"60")<=0) {
						checkValue(insSum,ihst.get("smInsured"),"600000",MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(age,"61")>=0 && M.cmps(age,"65")<=0) {
						System.out.println("smInsured > > > "+ihst.get("smInsured"));
						System.out.println("smWhl > > > "+ihst.get("smWhl"));
						checkValue(insSum,ihst.get("smInsured"),"300000",MT.HO_SUM_OVER_AUTH);
						// Ages 61 to 65 also go to head office for 20 or more payment years, or
						// when any health or room rider was bought.
						if (M.ctoi(apRc.get("payYear")) >= 20)
							Mrte.exit(MT.OVER_AGE_61_65,SEND_TO_HEAD);
						// riderAH was set by the RP, SR, VIP and SP rider checks above.
						if (riderAH)
							Mrte.exit(MT.OVER_AGE_61_65,SEND_TO_HEAD);
					} else if (M.cmps(apRc.get("payDate"),"25570217")<=0 && apRc.get("planCode").charAt(0) != 'Y') {
						// Ages above 65 go to head office for plans not starting with "Y", up to
						// an earlier pay-date cutoff.
						Mrte.exit(MT.OVER_AGE_66,SEND_TO_HEAD);
					}
				} else if (M.cmps(age,"0")>=0 && M.cmps(age,"5")<=0) {
					// After the cutoff the bands are 0-5 at 1000000, 6-55 at 3000000 and 56 and
					// over at 1000000. Example: age 45 with 1000000 new and 2500000 earlier gives
					// 3500000, over 3000000.
					checkValue(insSum,ihst.get("smInsured"),"1000000",MT.HO_SUM_OVER_AUTH);
				} else if (M.cmps(age,"6")>=0 && M.cmps(age,"50")<=0) {
					checkValue(insSum,ihst.get("smInsured"),"3000000",MT.HO_SUM_OVER_AUTH);
				} else if (M.cmps(age,"51")>=0 && M.cmps(age,"55")<=0) {
					checkValue(insSum,ihst.get("smInsured"),"3000000",MT.HO_SUM_OVER_AUTH);
				} else if (M.cmps(age,"56")>=0) {
					checkValue(insSum,ihst.get("smInsured"),"1000000",MT.HO_SUM_OVER_AUTH);
				}
				System.out.println("CHECK SUM > "+lifeSum+" "+ihst.get("smLife"));
			} else if (planType == 'I') {
				// Industrial plans ('I') other than MG and MH cap sum with smInd at 150000 and
				// premium with pmInd at 1000.
				if (planCode.compareTo("MG")!=0 && planCode.compareTo("MH")!=0) {
					checkValue(lifeSum,ihst.get("smInd"),"150000",MT.SUM_IND_OVER);
					checkValue(lifePremium,ihst.get("pmInd"),"1000",MT.PREMIUM_IND_OVER);
				}
				if (planCode.compareTo("ME")==0 || planCode.compareTo("MF")==0 || planCode.compareTo("DN")==0
					|| planCode.compareTo("MG")==0 || planCode.compareTo("MH")==0
					|| planCode.compareTo("GW01")==0 || planCode.compareTo("GW02")==0
					|| planCode.compareTo("GW16")==0) {
					// ME and MF are refused when either plan is already held.
					if ((planCode.compareTo("ME")==0 || planCode.compareTo("MF")==0)
						&& (M.cmps(ihst.get("planME"),"0")>0 || M.cmps(ihst.get("planMF"),"0")>0))
						vMessage.add(MT.HAVE_ME_OR_MF);
					if (planCode.compareTo("MG")==0 && M.cmps(ihst.get("planMG"),"0")>0)
						vMessage.add(MT.HAVE_OLD_PLAN_MG);
					if (planCode.compareTo("MH")==0) {
						if (M.cmps(ihst.get("planMH"),"0")>0) {
							vMessage.add(MT.HAVE_OLD_PLAN_MH);
						} else {
							// MH without an earlier MH counts 500 toward smRpInd and adds a
							// message past 1000; e.g. 600 in history gives 1100.
							String smRpInd = M.addnum("500",ihst.get("smRpInd"));
							System.out.println("smRpInd in ihst : : : "+ihst.get("smRpInd"));
							System.out.println("smRpInd         : : : "+smRpInd);
							if (M.cmps(smRpInd,"1000")>0)
								vMessage.add(MT.CONDITION_IND_OVER+" "+"(Max = 1,000)");
						}
					}
				}
				// MC and MD with other applications in history get the too-many-applications
				// message.
				if ((planCode.compareTo("MC")==0 || planCode.compareTo("MD")==0)
					&& M.cmps(ihst.get("otherApp"),"0")>0)
					vMessage.add(MT.OVER_MUCH_APP);
				// The HIV rule for industrial plans uses life sum plus smInd and project 0.
				String sumInd = M.addnum(lifeSum,ihst.get("smInd"));
				// Address 1 is tried first and address 2 only when address 1 did not set hivReq.
				fadr = this.cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,"I","1");
				if (fadr != null
					&& MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,age,sumInd,apRc.get("branch"),payDate,indProject))
					hivReq = true;
				fadr = this.cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,"I","2");
				if (!hivReq && fadr != null
					&& MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,age,sumInd,apRc.get("branch"),payDate,indProject))
					hivReq = true;
			} else {
				// All other plan types: one-per-person plan rules, then DD, BB, HB and MA rider
				// caps by occupation type.
				if (planCode.compareTo("TN")==0 && M.cmps(ihst.get("planTN"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_GRATEFUL);
				}
				if (planCode.compareTo("TN1")==0 && M.cmps(ihst.get("planTN1"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TN1);
				}
				if (planCode.compareTo("TZ")==0 && M.cmps(ihst.get("planTZ"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TZ);
				}
				if (planCode.compareTo("TX1")==0 && M.cmps(ihst.get("planTX"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TX);
				}
				if (planCode.compareTo("TX2")==0 && M.cmps(ihst.get("planTX2"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TX2);
				}
				if (planCode.compareTo("TY")==0 && M.cmps(ihst.get("planTY"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TY);
				}
				System.out.println("====GT02===:"+planCode+":old:"+ihst.get("planGT02"));
				if (planCode.compareTo("GT02")==0) {
					if (M.cmps(ihst.get("planGT02"),"0")>0) {
						vMessage.add(MT.HAVE_OLD_PLAN_GT02);
					}
					if (M.cmps(ihst.get("planTY"),"0")>0) {
						vMessage.add(MT.HAVE_OLD_TY);
					}
				}
				System.out.println("====GT03===:"+planCode+":old:"+ihst.get("planGT03"));
				if (planCode.compareTo("GT03")==0) {
					if (M.cmps(ihst.get("planGT03"),"0")>0) {
						vMessage.add(MT.HAVE_OLD_PLAN_GT03);
					}
					if (M.cmps(ihst.get("planDC2"),"0")>0) {
						vMessage.add(MT.HAVE_OLD_PLAN_DC2);
					}
				}
				// occupationType selects the per-occupation caps from UC.
				String occType = apRc.get("occupationType");
				// DD rider: capped against same-plan history rdDDS and PA history rdDDA; existing
				// accident history above UC.maxAC adds a message, and history rdAcc1 plus rdDDA is
				// capped with UC.maxACDD.
				frd = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"DD");
				if (frd != null ) {
					// Same-plan cap by plan and occupation type.
					String ddMax = UC.maxDDSamePlan(planCode,occType);
					System.out.println("ZZ - "+frd.get("sum")+" "+ihst.get("rdDDS")+" "+ddMax+" occ:"+occType);
					checkValue(frd.get("sum"),ihst.get("rdDDS"),ddMax,MT.OVER_SUM_PLAN_OCC);
					System.out.println("1**vMessage size="+vMessage.size());
					// PA cap also depends on pay date.
					String maxPaSum = UC.maxDDSum(planCode,occType,apRc.get("payDate"));
					checkValue(frd.get("sum"),ihst.get("rdDDA"),maxPaSum,MT.OVER_SUM_PA);
					System.out.println("2**vMessage size="+vMessage.size());
					// This message depends only on history; the new DD sum is not part of it.
					String adbSum = M.addnum(ihst.get("rdAcc1"),ihst.get("rdAcc2"));
					if ( M.cmps(adbSum,UC.maxAC())>0)
						vMessage.add(MT.OVER_SUM_ACC);
					// adbSum is reused here with rdAcc1 and rdDDA.
					adbSum = M.addnum(ihst.get("rdAcc1"),ihst.get("rdDDA"));
					checkValue(frd.get("sum"),adbSum,UC.maxACDD(),MT.OVER_SUM_ACC_DD);
					// TN1, TQ1 and TL1 also cap the DD sum with smDDwithBB.
					if (planCode.compareTo("TN1")==0||planCode.compareTo("TQ1")==0||planCode.compareTo("TL1")==0) {
						System.out.println("CHK DDwithBB sum "+frd.get("sum")+", ddBB "+ihst.get("smDDwithBB"));
						checkValue(frd.get("sum"),ihst.get("smDDwithBB"),UC.maxDDWithBB(planCode,occType),MT.OVER_SUM_DD_BB);
					}
					// bank channel authorization
					if ( Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
						// ADC plans need an authoriser for the DD sum, under the same null and
						// BANK_SUPER rules as above.
						BankAuthorize BA = new BankAuthorize();
						String HO_ID = "9004734";	
						String[] all = BA.getAuthorizeID(HO_ID,apRc.get("planCode"),frd.get("sum"));
						System.out.println("PA auth:"+all);
						if (all == null) {
							System.out.println("PA IN NULL");
							System.out.println("PA HO_SUM:"+MT.HO_SUM_OVER_AUTH);
							Mrte.exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
						}
						else if(all[0].compareTo(HO_ID)!=0){
							BA.transferTo(yymm,appno,all[0]);
							Mrte.exit(all[1],BANK_SUPER);
							System.out.println("---PA --- BANK_SUPER----");
						}
					}
				}
				// BB and HB riders have one cap each against their own history.
				frd = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"BB");
				if (frd != null ) {
					checkValue(frd.get("sum"),ihst.get("rdBB"),UC.maxBBSum(planCode,occType),MT.OVER_SUM_BB);
				}
				// The HB cap depends on age, plan and pay date.
				frd = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"HB");
				if (frd != null ) {
					checkValue(frd.get("sum"),ihst.get("rdHB"),
						UC.maxHB(age,planCode,apRc.get("payDate")),MT.OVER_SUM_HB);
				}
				// MA rider: capped per occupation (skipped for PA repricing plans) and against all
				// MA history, then KJ history plus MA history is capped with UC.maxKJMA.
				frd = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"MA");
				if (frd != null ) {
					// maMax adds the three MA histories, rdMA1 to rdMA3.
					String maMax = M.addnum(M.addnum(ihst.get("rdMA1"),ihst.get("rdMA2")),ihst.get("rdMA3"));
					if (planCode.compareTo("GT02")!=0) {
						if (!PlanType.isPARepricing(planCode)) 
							checkValue(frd.get("sum"),ihst.get("rdMA"+occType),UC.maxMASum(planCode,occType,apRc.get("payDate")),MT.OVER_SUM_MA);
						checkValue(frd.get("sum"),maMax,UC.maxAllMA(planCode,occType,apRc.get("payDate")),MT.OVER_SUM_PA_MA);
					} else if (planCode.compareTo("GT03")!=0) {
						if (!PlanType.isPARepricing(planCode)) 
							checkValue(frd.get("sum"),ihst.get("rdMA"+occType),UC.maxMASum(planCode,occType,apRc.get("payDate")),MT.OVER_SUM_MA);
						checkValue(frd.get("sum"),maMax,UC.maxAllMA(planCode,occType,apRc.get("payDate")),MT.OVER_SUM_PA_MA);
					}
					// KJ history above UC.maxKJ adds a message without looking at the new MA sum.
					String kjMax = M.addnum(ihst.get("rdKj1"),ihst.get("rdKj2"));
					if ( M.cmps(kjMax,UC.maxKJ())>0)
						vMessage.add(MT.OVER_SUM_KJ);
					// The new MA sum is checked against KJ plus MA history.
					checkValue(frd.get("sum"),M.addnum(kjMax,maMax),UC.maxKJMA(),MT.OVER_SUM_KJ_MA);
				}
			}
			// The HIV results are checked last; as checkHIV adds to vMessage, the caller's
			// empty-list test catches its messages too.
			checkHIV();
			return "0";
		}
	}


// Checks an underwriting application for region-related rules: HIV disclosure,
// blacklist screening, money-laundering checks, rider purchase lookups and
// maximum coverage limits.

	
	private void checkHIV() throws Exception {
		// Turns a requirement from the checks into hivFlag "Y" on apRc, then decides from the HIV
		// result rows which required tests remain open. A positive result ends the run by
		// relation, an unclear result adds a message, and requirements not covered by any row add
		// a message at the end.
		if (hivReq) {
			apRc.set("hivFlag", "Y"); // กรณีต้องตอบคำถาม HIV แต่ไม่ผ่านการตอบคำถามให้บังคับตอบคำถาม HIV
		}

		System.out.println("checkHIV");
		System.out.println("hivReq="+hivReq+"  hivFlag="+apRc.get("hivFlag"));

		// insuredFlag starts true when an HIV test is required by the checks or already flagged;
		// parentFlag starts from kbHIVFlag.
		boolean insuredFlag = (hivReq || (apRc.get("hivFlag").compareTo("Y") == 0));

		System.out.println("insuredFlag="+insuredFlag);

		// parentFlag covers the parent side flagged on the application.
		boolean parentFlag = (apRc.get("kbHIVFlag").compareTo("Y") == 0);

		SelectHivYYMMCunderwrite _SelectHivYYMMCunderwrite = new SelectHivYYMMCunderwrite();
		XTempList _xtl = _SelectHivYYMMCunderwrite.selectByApplicationNo(yymm, appno);

		// Each HIV result row of the application is copied into a record before reading.
		for (boolean f = _xtl.first(); f; f = _xtl.next()) {
			// getRecordHivYYMM builds the record from the list's default fields.
			Record hiv = getRecordHivYYMM(_xtl).copy();

			char resultFlag = hiv.get("result").charAt(0); // 1=positive, 3=unclear

			char relFlag = hiv.get("relation").charAt(0);
			System.out.println("relation="+relFlag);
			if (resultFlag == '1') {
				if (relFlag == '1') {
					Mrte.exit(MT.HIV_POSITIVE_INSURED, SEND_TO_HEAD);
				}
				else if (relFlag == '2') {
					Mrte.exit(MT.HIV_POSITIVE_MOTHER, SEND_TO_HEAD);
				}
				else if (relFlag == '3') {
					Mrte.exit(MT.HIV_POSITIVE_PARENT_MOTHER, SEND_TO_HEAD);
				}
				else {
					Mrte.exit(MT.HIV_POSITIVE_PARENT, SEND_TO_HEAD);
				}
			}
			else if (resultFlag == '3') {// ไม่ชัดเจน
				if (relFlag == '1') {
					vMessage.add(MT.HIV_UNCLEAR_INSURED);
				}
				else if (relFlag == '2') {
					vMessage.add(MT.HIV_UNCLEAR_MOTHER);
				}
				else if (relFlag == '3') {
					vMessage.add(MT.HIV_UNCLEAR_PARENT_MOTHER);
				}
				else {
					vMessage.add(MT.HIV_UNCLEAR_PARENT);
				}
			}

			// A row with relation '3' covers both requirements, '4' covers the parent only, and
			// any other relation covers the insured only. Example: hivReq true, kbHIVFlag "N" and
			// one row with relation '1' leave no requirement message.
			if (relFlag == '3') {
				insuredFlag = false;
				parentFlag = false;
			}
			else if (relFlag == '4') {
				parentFlag = false;
			}
			else {
				insuredFlag = false;
			}
		}
		// Requirements left uncovered after all rows become messages.
		if (insuredFlag) {
			vMessage.add(MT.HIV_REQUIRED_INSURED);
		}
		if (parentFlag) {
			vMessage.add(MT.HIV_REQUIRED_PARENT);
		}
	}
	
	/**
	 * Copies every default field of the list's current row into a new HivYYMM record, so the
	 * caller can read it through the Record interface. The list must be positioned on a row.
	 */
	private Record getRecordHivYYMM(XTempList _xtl) throws Exception
	{
		// Only fields in the default field list are copied; other fields keep the values of a new
		// bean.
		ArrayList defaultFields = _xtl.getDefaultFields();
		Record record = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
		// The unchecked cast assumes the default field list holds field names as strings.
		for (String field : (ArrayList<String>) defaultFields) {
			record.set(field, _xtl.get(field));
		}
		return record;
	}

	private void checkBeneficiary() throws Exception {
	}

	/**
	 * Builds a rider digit string and address, agent and branch keys, asks CheckBlackList for
	 * matching codes, and turns each code into an HIV requirement or a head-office exit. Code "1x"
	 * with x equal to 6 is cleared when an accident rider 01 or 02 has exactly the life sum; every
	 * other code 1x and all 2x codes set hivReq; any other code sends to head office.
	 */
	private void checkBlackList() throws Exception {
		Vector param = null;
		Vector rv = null;
		String d = "0";

		System.out.println("-- DANA checkBlackList : frd = " + (frd == null));
		SelectHridYYMMCunderwrite _SelectHridYYMMCunderwrite = new SelectHridYYMMCunderwrite();
		XTempList _xtl_frd = _SelectHridYYMMCunderwrite.selectByApplicationNo(yymm, appno);

		System.out.println("-- xtl_frd size = " + _xtl_frd.recordSize());
		// d starts as "0". Each rider that is not life, TP or AP adds "4", then "5" for SP or VIP
		// riders, "6" for accident riders or "8" for TR riders. Example: an accident rider and an
		// SP rider give "04645".
		for (boolean hf = _xtl_frd.first(); hf; hf = _xtl_frd.next()) {
			if (!RiderType.isLife(_xtl_frd.get("riderType")) && !RiderType.isTp(_xtl_frd.get("riderType"))
					&& !RiderType.isAp(_xtl_frd.get("riderType"))) {
				// Riders that are neither SP, VIP, accident nor TR add only "4".
				d += "4";
				if (!RiderType.isAnySP(_xtl_frd.get("riderType")) && !RiderType.isVip(_xtl_frd.get("riderType"))) {
					if (RiderType.isAnyAcc(_xtl_frd.get("riderType"))) {
						d += "6";
					}
					else if (RiderType.isAnyTr(_xtl_frd.get("riderType"))) {
						d += "8";
					}
				}
				else
					d += "5";
			}
		}

		System.out.println("-- DANA paydate = " + apRc.get("payDate"));
		System.out.println("-- DANA paydate = " + apRc.get("agent"));
		System.out.println("-- DANA paydate = " + apRc.get("branch"));
		// Parameter order: rider digits, pay date, "P" plus the tumbon of addresses 1 and 2 when
		// present, "S" plus the agent and "B" plus the branch.
		param = new Vector();
		param.add(d);
		param.add(apRc.get("payDate"));

		// fadr ends holding address 2 (or null) after these two reads.
		fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm, appno, "I", "1");
		System.out.println("--1 fadr = " + (fadr == null));
		if (fadr != null)
			param.add("P" + fadr.get("tumbon"));

		fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm, appno, "I", "2");
		System.out.println("--2 fadr = " + (fadr == null));
		if (fadr != null)
			param.add("P" + fadr.get("tumbon"));

		// The agent and branch keys are always sent, even when no address exists.
		param.add("S" + apRc.get("agent"));
		param.add("B" + apRc.get("branch"));

		System.out.println("-- DANA check null :" + param.size());
		// A failing blacklist search ends the run inside callRte.
		rv = (Vector) callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckBlackList", param);
		System.out.println("-- after CheckBlackList");

		BlackCode.getFirstBlackCode();
		BlackCode.getSecondBlackCode()[0] = "0 ";
		// The life sum is compared with accident rider sums to clear code "16".
		String sumlife = apRc.get("lifeSum");
		for (int i = 0; i < rv.size(); i++) {
			String obj = rv.get(i).toString();
			// Each returned code is read as two digits, for example "16" gives p1 1 and p2 6.
			int p1 = M.ctoi(obj.substring(0, 1));
			int p2 = M.ctoi(obj.substring(1, 2));
			// Case 1 has no break of its own: unless cleared, it continues into case 2 and
			// requires HIV.
			switch (p1) {
				case 1: {
					// a matching accident rider sum clears the code; otherwise fall through to require HIV
					if (p2 == 6) {
						frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, "" + TC.BASIN+"01");
						if (frd != null && M.cmps(frd.get("sum"), sumlife) == 0)
							break;
						frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, "" + TC.BASIN+"02");
						if (frd != null && M.cmps(frd.get("sum"), sumlife) == 0)
							break;
					}
				}
				// Any code starting with 2 requires HIV without ending the run.
				case 2: {
					hivReq = true;
					break;
				}
				// Any other first digit sends to head office.
				default: {
					System.out.println("have problem " + p1 + " " + p2);
					Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
				}
			}
		}
	}

	// ==================================================
	// HELP METHOD
	// ==================================================

	private boolean checkMoneyLaundering(char clientType, String id, String code,
			String address1, String address2) {
		// Callers pass the first and last name as address1 and address2 and the birth date as
		// code; they become one name entry for the vector form.
		Vector vAddress = new Vector();
		vAddress.add(new String[] { address1, address2 });
		return checkMoneyLaundering(clientType, id, code, vAddress);
	}

	/**
	 * Insured form: client type 'I'.
	 */
	private boolean checkMoneyLaundering(String id, String code, Vector vAddress) {
		return checkMoneyLaundering('I', id, code, vAddress);
	}

	/**
	 * Builds one {first name, last name, code} triple per name entry and asks
	 * ClientMoneyLaunder.isMoneyLaunderingForUNW about the trimmed id; its answer is returned
	 * unchanged.
	 */
	private boolean checkMoneyLaundering(char clientType, String id, String code,
			Vector vAddress) {

		Vector v = new Vector();

		// Every entry of vAddress must be a String[] of at least two elements.
		for (int i = 0; i < vAddress.size(); i++) {
			String[] s = (String[]) vAddress.get(i);
			v.add(new String[] { s[0], s[1], code });
		}

		System.out.println("-- Region send to AMLO : " + clientType + " " + id.trim() + " " + v.size());

		// A hit for any of the names gives true.
		boolean bRet = ClientMoneyLaunder.isMoneyLaunderingForUNW(clientType, id.trim(), v);

		return bRet;
	}

	/**
	 * Maps the five rider slots to their RiderName abbreviations; any other slot gives an empty
	 * string.
	 */
	private String getRiderDesc(int riderNo) {
		if (riderNo == RD_ACC1)
			return RiderName.abAcc01;
		else if (riderNo == RD_ACC2)
			return RiderName.abAcc02;
		else if (riderNo == RD_ACC3)
			return RiderName.abAcc03;
		else if (riderNo == RD_KJ1)
			return RiderName.abKj1;
		else if (riderNo == RD_KJ2)
			return RiderName.abKj2;
		else
			return "";
	}
	
	/**
	 * Returns the new sum of the rider for a slot, looked up by its code in this application, or
	 * "0" when the rider is absent or the slot has no code. Slot RD_ACC3 falls back to code "A03"
	 * when the TC code is not found.
	 */
	private String getNewPurchase(int riderNo, String appNo) throws Exception {
		if (riderNo == RD_ACC1) {
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BASIN+"01");
			if (frd != null)
				return frd.get("sum");
		}
		else if (riderNo == RD_ACC2) {
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BASIN+"02");
			if (frd != null)
				return frd.get("sum");
		}
		else if (riderNo == RD_ACC3) {
			System.out.println("getNewPurchase - " + riderNo);
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BASIN+"03");
			// The "A03" lookup runs only when the first code is absent.
			if (frd == null)
				frd = cunderwriteCenter
						.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "A03");
			if (frd != null)
				return frd.get("sum");
		}
		else if (riderNo == RD_KJ1) {
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BELL+TC.DISH+"1");
			if (frd != null)
				return frd.get("sum");
		}
		else if (riderNo == RD_KJ2) {
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BELL+TC.DISH+"2");
			if (frd != null)
				return frd.get("sum");
		}
		// Also the result for slots 2, 5 and 7, so AccCondition sees no new purchase there.
		return "0";
	}

	// ======================================================================

	boolean checkMaxCV() throws Exception {
		// Tells whether the max cash value passes 1500000. ADC branches read maxCV from the loaded
		// application set A, and stay at "0" when A was not loaded. Other branches compute the new
		// plan's CV with MaxCV.maxCV and add the history total hmaxCV. checkFatca uses the answer
		// to pick its rules.
		String lastMaxCV = "0";

		// For ADC branches history is not added; the application set's value is taken as it
		// stands.
		if (Branch.isADC(apRc.get("branch"))) {
			if (A != null)
				lastMaxCV = A.app.get("maxCV");
		}
		else {
			// The new plan's CV depends on plan, sex, insured age and life sum.
			String thisCV = MaxCV.maxCV(apRc.get("planCode"),
					apRc.get("sex"),
					apRc.get("insureAge"),
					apRc.get("lifeSum"));

			System.out.println("====Check MaxCV:" + thisCV);

			// The new plan alone passing 1500000 is enough.
			if (M.cmps(thisCV, "1500000") > 0)
				return true;

			String maxCVApp = thisCV;
			String maxCVOld = hmaxCV;

			System.out.println("maxCVApp:" + maxCVApp + "  maxCVOld:" + maxCVOld);

			// Example: 900000 new plus 700000 history gives 1600000, which returns true.
			lastMaxCV = M.addnum(maxCVApp, maxCVOld);

			System.out.println("Return maxCV:" + lastMaxCV);
		}

		// Exactly 1500000 returns false.
		if (M.cmps(lastMaxCV, "1500000") > 0)
			return true;
		else
			return false;
	}

	// ======================================================================

	boolean bodCanApprove(String bodGubun) throws Exception {
		// Scans the job rows of the application and returns true when any row has process "03", a
		// remark containing bodGubun and a non-zero psReceiveDate.
		boolean bod_approved = false;
		SelectJobYYMMCunderwrite _SelectJobYYMMCunderwrite = new SelectJobYYMMCunderwrite();
		XTempList _xtl_job = _SelectJobYYMMCunderwrite.selectByApplicationNo(yymm, appno);

		// The loop stops at the first row of another application.
		for (boolean f = _xtl_job.first(); f; f = _xtl_job.next()) {
			if (_xtl_job.get("applicationNo").compareTo(appno) == 0) {
				if (_xtl_job.get("processNo").compareTo("03") == 0 &&
						_xtl_job.get("remark").indexOf(bodGubun) >= 0 &&
						!M.itis(_xtl_job.get("psReceiveDate"), '0')) {
					bod_approved = true;
				}
			}
			else {
				// Rows after a foreign row are not examined.
				break;
			}
		}

		return bod_approved;
	}

    boolean canApprovedConsumerFinance() throws Exception {

        System.out.println("In canApproveConsumerFinance==:" + yymm + " " + appno);
        boolean preapproved = false;
        boolean canApprove = false;
        boolean havePremium = false;
        XTempList xtl_jp = (new SelectJobYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
        for (boolean first = xtl_jp.first(); first; first = xtl_jp.next()) {
            // Returns true only when the application has an "AM" job row and a "01" job row while
            // apRc has a non-zero pay date; reading stops at the first row of another application.
            if (xtl_jp.get("applicationNo").compareTo(appno) != 0)
                break;
            System.out.println("Process:" + xtl_jp.get("processNo"));
            // preapproved does not depend on the order of rows.
            if (xtl_jp.get("processNo").compareTo("AM") == 0)
                preapproved = true;

            // havePremium needs both the "01" row and a pay date.
            if (xtl_jp.get("processNo").compareTo("01") == 0 &&
                    !M.itis(apRc.get("payDate"), '0'))
                havePremium = true;
        }
        System.out.println("havePreApprove:" + preapproved + " havePremium:" + havePremium);
        // The non-short-circuit & gives the same result here as &&, since both operands are plain
        // booleans.
        canApprove = preapproved & havePremium;
        return canApprove;
    }

    
   

    /**
     * FATCA checks. PA plans and plans marked not to check return at once. ADC branches use the
     * bank movement's receive date and two cutoffs; other branches use the pay date and the max-CV
     * result. After the form checks pass, a US indicia or a changed answer sends to head office.
     */
    private void checkFatca() throws Exception{
        // These plans skip every FATCA rule, including the US indicia check.
        if( PlanType.isPAPlan(apRc.get("planCode")) || PlanType.isNotCheckFatca(apRc.get("planCode")))
            return;
        
        System.out.println("-------CheckFatca--------");

        // The max-CV answer is computed before any return, so it depends on A and hmaxCV being set
        // by then.
        boolean checkMaxCV =checkMaxCV();
        System.out.println("CheckForRegion ==== Check MaxCV: ====="+checkMaxCV);

        String s = apRc.get("payDate");            
        
        Record nbFile;
        // ADC branches: the bank movement is read by agent prefix and temporary policy number.
        if(Branch.isADC(apRc.get("branch"),apRc.get("planCode"))){
            // The agent's first three characters select the bank.
            BankmovementBean bankmovementBean = adcCenter.getBankmovementByTempPolicyNo(user, apRc.get("agent").substring(0, 3), apRc.get("tempPolicyNo"));
            nbFile = (bankmovementBean != null) ? BankmovementRecord.getRecord(bankmovementBean) : null;
            // A receive date before the first cutoff skips all FATCA rules.
            if( nbFile!=null && nbFile.get("receiveDate").compareTo("25570701")<0)
                return;
            
            
            // Between the two cutoffs, a missing or all-X answer can still pass when bodCanApprove
            // allows it and the max-CV check is false. From the second cutoff on, it always leads
            // to a condition exit, as does a missing bank movement record.
            if(nbFile!=null && nbFile.get("receiveDate").compareTo("25570801")<0){
                
                boolean bodCanApprove =bodCanApprove("FATCA");
                System.out.println("CheckForRegion ==== Bank Check FatCaFrom =====:" + apRc.get("tempPolicyNo"));
                fatFile=complianceData.getFatcaRecordByReferenceNo(user, apRc.get("tempPolicyNo"));
                // A form counts as missing when the record is absent, the answer is blank, or the
                // trimmed answer is four characters of all 'X'.
                if(fatFile == null || fatFile.get("answer").trim().length() == 0 || (fatFile.get("answer").trim().length()==4 && M.itis(fatFile.get("answer"), 'X'))){
                    System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));                    
                    // Over the max-CV limit a missing form always ends the run under CONDITION;
                    // below it, bodCanApprove lets the case continue.
                    if(checkMaxCV)
                    {
                        Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 / FATCA")),CONDITION);                        
                    }
                    else{
                        if(bodCanApprove)
                            return;
                        Mrte.exit((M.stou("\u0e02\u0e2d\u0e2d\u0e19\u0e38\u0e42\u0e25\u0e21 /\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 FATCA ")),CONDITION);
                    }
                }
                // An answer with 'X' and no '1', '2', '3' or 'N' is treated as incomplete, under
                // the same max-CV and bodCanApprove rule.
                if(fatFile.get("answer").indexOf("1") < 0 && fatFile.get("answer").indexOf("2") < 0 && fatFile.get("answer").indexOf("3") < 0 && fatFile.get("answer").indexOf("N") < 0 && fatFile.get("answer").indexOf("X") >= 0){
                    if(checkMaxCV)
                    {
                        Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 / FATCA")),CONDITION);
                    }
                    else{
                        if(bodCanApprove)
                            return;
                        Mrte.exit((M.stou("\u0e02\u0e2d\u0e2d\u0e19\u0e38\u0e42\u0e25\u0e21 /\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 FATCA \u0e44\u0e21\u0e48\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")),CONDITION);

                    }
                }           
            }else{
                System.out.println("CheckForRegion ==== Bank Check FatCaFrom =====:" + apRc.get("tempPolicyNo"));
                fatFile=complianceData.getFatcaRecordByReferenceNo(user, apRc.get("tempPolicyNo"));
                // From the second cutoff, or without a bank movement, a missing or incomplete form
                // always ends the run under CONDITION.
                if(fatFile == null || fatFile.get("answer").trim().length() == 0 || (fatFile.get("answer").trim().length()==4 && M.itis(fatFile.get("answer"), 'X'))){
                    System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));
                    Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 / FATCA")),CONDITION);                        
                }
                if(fatFile.get("answer").indexOf("1") < 0 && fatFile.get("answer").indexOf("2") < 0 && fatFile.get("answer").indexOf("3") < 0 && fatFile.get("answer").indexOf("N") < 0 && fatFile.get("answer").indexOf("X") >= 0){
                    Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 / FATCA")),CONDITION); 
                }                    
            }
        }else{
            // Other branches: pay dates before the first cutoff skip FATCA.
            if(apRc.get("payDate").compareTo("25570701")<0)
                return;

            // Between the two cutoffs the form is required only when checkMaxCV is true.
            if(!checkMaxCV && s.compareTo("25570801")<0)
                return;
            
            System.out.println("CheckForRegion ==== Region Check FatCaFrom =====:" + apRc.get("tempPolicyNo"));
            fatFile=complianceData.getFatcaRecordByReferenceNo(user, apRc.get("tempPolicyNo"));
            // A missing form ends the run under CONDITION.
            if(fatFile == null){
                System.out.println("Not Found fatca==="+apRc.get("tempPolicyNo"));
                Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/ FATCA")),CONDITION);
            }
            // The answer must be non-blank and numeric; 'X' or 'N' answers fail here.
            if((fatFile.get("answer").trim().length() == 0) ||!M.numeric(fatFile.get("answer") )){
                Mrte.exit((M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/ FATCA")),CONDITION);
            }
        }
        
        System.out.println("CheckForRegion ==== Check USIndicia =====KKKKK");
        
        // Any US indicia sends to head office, with an MT message for ADC branches and a fixed
        // text elsewhere.
        if(isUsIndicia(apRc.get("tempPolicyNo"))){           
            System.out.println("======= US INDICIA ========= SEND_TO_HEAD");
            if(Branch.isADC(apRc.get("branch"))){
                Mrte.exit(MT.US_INDICIA, SEND_TO_HEAD);
            }
            else
                Mrte.exit((M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d.")),SEND_TO_HEAD);
        }
        
        // A changed FATCA answer also sends to head office.
        if(answerChange(apRc.get("tempPolicyNo"))){   
            System.out.println("======= Not Same Old Fatca  ========= SEND_TO_HEAD");
            if(Branch.isADC(apRc.get("branch"))){
                Mrte.exit(MT.CHANGE_FATCA, SEND_TO_HEAD);
            }
            else
                Mrte.exit((M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d.")),SEND_TO_HEAD);
        }
        
        System.out.println("======= Non US INDICIA And Fatca OK ========= CAN APPROVE");
    }
    
    /**
     * Occupation types above "40" go to head office; otherwise, any foreign address whose country
     * is not "THA" also goes to head office.
     */
    void checkAML() throws Exception{
        System.out.println("-- JAZZ checkAML");
        // M.cmps is used to compare the occupation type against "40".
        if (M.cmps(apRc.get("occupationType"), "40") > 0) {
            Mrte.exit((M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d.")), SEND_TO_HEAD);
        }

        System.out.println("-- JAZZ checkAML 1");
        Record nbFile;

        // Without a branch application record, only the occupation rule applies.
        nbFile = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
        System.out.println("-- nbFile = " + (nbFile == null));

        if (nbFile != null) {
            System.out.println("-- JAZZ checkAML 2");
            // The table checked for existence is named with the branch record's yymm, while the
            // search uses this run's yymm.
            if (CFile.isFileExist("cunderwrite", "foreignadr" + nbFile.get("yymm"))) {
                System.out.println("-- JAZZ checkAML 3");
                XTempList fadrFile = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, nbFile.get("applicationNo"));
                System.out.println("-- fadrFile size = " + fadrFile.recordSize());

                for (boolean n = fadrFile.first(); n; n = fadrFile.next()) {
                    // Unlike checkProcess's earlier foreign-address rule, here only countries
                    // other than "THA" count.
                    if (!fadrFile.get("countryCode").equals("THA")) {
                        System.out.println("-- JAZZ checkAML 3.1");
                        Mrte.exit((M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d.")), SEND_TO_HEAD);
                    }
                }
                System.out.println("-- JAZZ checkAML 4");
            }
        }
    }
    /**
     * Returns true when any US sign is found: an idNo starting with "USA" (trimmed length over 3),
     * national1 or national2 "USA", a foreign address in "USA", a phone number starting with '1',
     * or a FATCA answer that is not all zeros. Missing branch records give false.
     */
    private boolean isUsIndicia(String tempPolicyNo) throws Exception{
        System.out.println("In Check isUsIndicia:"+tempPolicyNo+" ");                
        
        Record nbFile=cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, tempPolicyNo);
        Record insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user, tempPolicyNo);
        // Both branch records are needed; without either no sign is checked.
        if(nbFile==null || insFile==null)
                return false;
        
        // Ids of exactly three characters are not tested for the prefix.
        if(insFile.get("idNo").trim().length()>3 && insFile.get("idNo").substring(0,3).compareTo("USA")==0)
            return true;
        else if(insFile.get("national1").compareTo("USA")==0 || insFile.get("national2").compareTo("USA")==0)
            return true;
            
        System.out.println("isUsIndicia:"+tempPolicyNo+" idNo OK");
        
        // The foreign address table for the branch record's month may not exist; then this test is
        // skipped.
        if(DBFactory.isExist("foreignadr"+nbFile.get("yymm"), "cunderwrite")){
            XTempList foreignadrFile = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(nbFile.get("yymm"), nbFile.get("applicationNo"));
            for(boolean n=foreignadrFile.first();n;n=foreignadrFile.next()){
                if(foreignadrFile.get("countryCode").compareTo("USA")==0)
                    return true;
            }
        } 
                
            
        System.out.println("isUsIndicia:"+tempPolicyNo+" ForeignAdr OK");
        XTempList phoneFile=new SelectPhoneYYMMCunderwrite().selectByApplicationNo(nbFile.get("yymm"),nbFile.get("applicationNo"));
        for(boolean n=phoneFile.first();n;n=phoneFile.next()){                    
            // Only the first character of a non-blank phone number is tested.
            if(phoneFile.get("phoneNo").trim().length()>0 && phoneFile.get("phoneNo").charAt(0)=='1')
                return true;
        }
        
         System.out.println("isUsIndicia:"+tempPolicyNo+" Phone OK");
        fatFile=complianceData.getFatcaRecordByReferenceNo(user, tempPolicyNo);
        // Any non-zero character in the FATCA answer counts as a US sign.
        if(fatFile!= null && !M.itis(fatFile.get("answer"), '0'))
            return true;
        
        System.out.println("isUsIndicia:"+tempPolicyNo+" Answer OK");
       return false;
    }    
    
    
    /**
     * Returns true when there is no FATCA record, or when the latest earlier answer of the same id
     * differs from this one. Earlier answers come from other FATCA records dated no later than
     * this one, scanned in list order with the latest date kept; MRTA FATCA records are then
     * scanned the same way.
     */
    private boolean answerChange(String tempPolicyNo) throws Exception{
        fatFile=complianceData.getFatcaRecordByReferenceNo(user, tempPolicyNo);
        // A missing record counts as a change.
        if(fatFile==null)   return true;
        
        String idNo = fatFile.get("idNo");
        String anser = fatFile.get("answer");
        String receiveDate = fatFile.get("receiveDate");        
        // hisReceiveDate tracks the newest history date seen, so older rows later in the list no
        // longer count.
        String hisReceiveDate = "00000000";
        
        boolean sameFatca = false;
        System.out.println("Fatca AnswerChange:"+tempPolicyNo);
        
        XTempList fatcaHisFile = complianceData.selectFatcaByIdNo(idNo);        
        for(boolean flag=fatcaHisFile.first();flag;flag=fatcaHisFile.next()){
            // Rows of this same temporary policy are ignored.
            if( fatcaHisFile.get("referenceNo").compareTo(tempPolicyNo)!=0 && fatcaHisFile.get("receiveDate").compareTo(hisReceiveDate)>=0 &&  fatcaHisFile.get("receiveDate").compareTo(receiveDate)<=0){                
                System.out.println("Fatca AnswerChange:"+tempPolicyNo+" anser:"+anser+" hisAnswer:"+fatcaHisFile.get("answer"));
                // Each qualifying row overrides the previous verdict. Example: own answer "0000",
                // history "0001" then a later "0000" ends as no change.
                if(fatcaHisFile.get("answer").compareTo(anser)!=0)
                    sameFatca = true;
                else
                    sameFatca = false;
                
                hisReceiveDate=fatcaHisFile.get("receiveDate");
            }
        }
        
        XTempList mrtaFatcaHisFile = complianceData.selectFatca_mrtaByIdNo(idNo);
        // The MRTA scan starts only when no change was found so far, but once started it runs to
        // the end and may reset the verdict.
        for(boolean flag=mrtaFatcaHisFile.first() && !sameFatca;flag;flag=mrtaFatcaHisFile.next()){            
            if(mrtaFatcaHisFile.get("receiveDate").compareTo(hisReceiveDate)>=0 &&  mrtaFatcaHisFile.get("receiveDate").compareTo(receiveDate)<=0){                                
                if(mrtaFatcaHisFile.get("answer").compareTo(anser)!=0)
                    sameFatca = true;
                else
                    sameFatca = false;
                
                hisReceiveDate=mrtaFatcaHisFile.get("receiveDate");
            }
        }
        System.out.println("----------------- Same Fatca -----------"+tempPolicyNo);
       // True means the answer changed, despite the variable name.
       return sameFatca;
    }
  
    
    /**
     * Maps the accident slots to their history fields; slots without a mapping give "0".
     */
    private String getHistory(int rdType, Ihistory ihistoryXXMM){        
        if(rdType == RD_ACC1)
            return ihistoryXXMM.get("rdAcc1");
        else if(rdType == RD_ACC2)
            return ihistoryXXMM.get("rdAcc2");
        else if(rdType == RD_ACC3){
            System.out.println("GetHis = "+ihistoryXXMM.get("rdAcc3"));
            return ihistoryXXMM.get("rdAcc3");
        }            
        else if(rdType == RD_KJ1)
            return ihistoryXXMM.get("rdKj1");
        else if(rdType == RD_KJ2)
            return ihistoryXXMM.get("rdKj2");
        else
            return "0";
    }
    
   
    /**
     * Checks the tax-disclosure fields of the branch application. The service answers {taxID,
     * taxStatus}. A failing search only prints and returns, without blocking. A zero status sends
     * to head office. Status '1' with a non-numeric id prefix and a zero tax id also sends to head
     * office, with a different message.
     */
    private void checkTax(String tempPolicyNo, String oldIdForTaxID) throws Exception{
        System.out.println("-----checkNbnewappfield-----"+ tempPolicyNo+" "+ oldIdForTaxID);
        System.out.println("tempPolicyNo=" + tempPolicyNo);
        // The first argument "0" is passed as given to the search service.
        Result rs = PublicRte.getResult("blcunderwrite","rte.bl.branch.newcase.RteSearchNbnewappfield", 
                                                  new String[]{"0", tempPolicyNo});
        // A search failure does not stop the application.
        if(rs.status()!=0){
            System.out.println("Error : " + rs.value().toString());
            return;
        }
        
        // The answer is expected to be a String[] with at least two elements.
        String[] tran = (String[])rs.value();
        String taxID = tran[0];
        String taxStatus = tran[1];
        System.out.println("taxID : "+ taxID);
        System.out.println("taxStatus : "+ taxStatus);
        // The first branch is the zero status with a non-numeric id prefix and a zero tax id; its
        // exit message differs from the plain zero-status case.
        if(M.itis(taxStatus, '0') && !M.numeric(oldIdForTaxID.substring(0, 3)) && M.itis(taxID, '0')){ 
            Mrte.exit((M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e04\u0e27\u0e32\u0e21\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e43\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e1c\u0e22\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e15\u0e48\u0e2d\u0e01\u0e23\u0e21\u0e2a\u0e23\u0e23\u0e1e\u0e32\u0e01\u0e23")),SEND_TO_HEAD);
            Mrte.exit((M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e40\u0e25\u0e02\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1c\u0e39\u0e49\u0e40\u0e2a\u0e35\u0e22\u0e20\u0e32\u0e29\u0e35 (\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e0a\u0e32\u0e27\u0e15\u0e48\u0e32\u0e07\u0e0a\u0e32\u0e15\u0e34)")),SEND_TO_HEAD);
        }else if(M.itis(taxStatus, '0')){
            Mrte.exit((M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e04\u0e27\u0e32\u0e21\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e43\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e1c\u0e22\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e15\u0e48\u0e2d\u0e01\u0e23\u0e21\u0e2a\u0e23\u0e23\u0e1e\u0e32\u0e01\u0e23")),SEND_TO_HEAD);
        }else if((taxStatus.charAt(0)=='1' && !M.numeric(oldIdForTaxID.substring(0, 3)) && M.itis(taxID, '0'))){
            // Non-numeric id prefixes, such as passport-style ids, need a tax id when the status
            // is '1'.
            Mrte.exit((M.stou("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e40\u0e25\u0e02\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1c\u0e39\u0e49\u0e40\u0e2a\u0e35\u0e22\u0e20\u0e32\u0e29\u0e35 (\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e0a\u0e32\u0e27\u0e15\u0e48\u0e32\u0e07\u0e0a\u0e32\u0e15\u0e34)")),SEND_TO_HEAD);
        }
    }


   /**
    * Looks up a sales record by branch and sales id through GetBySalesID and returns its codeD. A
    * zero or blank sales id, a failing lookup, or an id already in the temp file returns ten
    * zeros.
    */
   public String getSaleByID(String branch, String salesID) 
   {
      Nsale salesFile;
      Result result;
      // A temp file keyed first on branch and depNo and second on salesID is generated on each
      // call.
      TempFile tempNsale = (new Nsale()).genTempFile(new String[][] {{"branch", "depNo"}, {"salesID"}});  
      String code = "0000000000";
      // The zero and blank tests happen before any lookup.
      if (M.itis(salesID,'0') || salesID.trim().length() == 0)
        return code;
      // Key 1 is the salesID key.
      tempNsale.changeKey(1);
      if ( tempNsale.equal(salesID) )
        return code;

       // The service answer is the raw byte form of an Nsale record.
       result = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetBySalesID", new String[]{branch,salesID});
      if (result.status() != 0) 
      {
        System.out.println("Cannot find sale because : " + result.value().toString());
        return code;
      } else 
      {
         salesFile = new Nsale();
         salesFile.putBytes((byte[])((byte[]) result.value()));
         // When nameD equals nameB, codeB keeps its first 9 characters and gets "A" as its tenth.
         if (salesFile.get("nameD").compareTo(salesFile.get("nameB")) == 0) 
         {
             salesFile.set("codeB", salesFile.get("codeB").substring(0, 9) + "A");
         }
         tempNsale.insertRecord(salesFile);
      }
      // codeD is returned from the record just loaded.
      return salesFile.get("codeD");
   }
}
