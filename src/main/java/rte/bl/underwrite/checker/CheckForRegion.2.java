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
import rte.bl.underwrite.urte.FirstPayAdjustment;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.text.ThaiConsonant;
import utility.underwrite.AppSet;
import utility.underwrite.GIOCondition;
import utility.underwrite.MessageText;

public class CheckForRegion extends MrteUsr {

	static final long serialVersionUID=25550720001L;
	
	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();

	char planType;

	private int APPROVE = 100;
	private int SEND_TO_HEAD = 101;
	private int SOME_PROBLEM = 102;
	private int OPERATE = 103;
	private int APP_OK = 104;
	private int EXCEPTION = 105;
	private int BANK_SUPER = 106;
	private int CONDITION = 107;

	Record apRc;
	Record fmRc;

	String yymm;
	String appno;
	String today;
	String planCode;
	String regionCode;
	String empID;

	Record frd;
	Record fhk;
	Record fdpd;
	Record fprs;
	Record fadr;
	Record insFile;
	Record fatFile;
	Record fcmrtaFile;
	Vector vPrv;
	Vector vMessage = new Vector();
	boolean hivReq = false;

	boolean childPolicy = false;
	boolean normalCase = true;
	boolean haveSP80 = false;
	boolean readyToApprove = true;
	String medField = "smMedEx";
	String tproject = null;
	int RD_ACC1 = 0, RD_ACC2 = 1, RD_ACC3 = 6, RD_KJ1 = 3, RD_KJ2 = 4;

	String hmaxCV = "0";
	AppSet A = null;
	private CunderwriteCenter cunderwriteCenter;
	private ComplianceData complianceData;
	private CbranchCenter cbranchCenter;
	private AdcCenter adcCenter;
	private FirstPayAdjustment fstPayAdj = new FirstPayAdjustment();
	Mrecord fnb;

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 0);
	}

	public static void main(String[] args) {
		try {
			PublicRte.setRemote(false);
			Result res = (Result) (new CheckForRegion()).result(args);

			System.out.println("Status = " + res.status());
			System.out.println("Value = " + res.value().getClass().getName());
			System.out.println("Strinv value = " + res.value().toString());


			Msg.msg(new Mframe(),res.value().toString());
		} catch (Exception eg) {
			System.out.println("Except : " + eg.getMessage());
			eg.printStackTrace();
		}
	}

	/**
	 * A non-zero status ends the run through exit with the callee's message and status, so callers
	 * only ever see a successful value.
	 */
	private Object callRte(String route, String className, Object param) throws Exception {
		System.out.println("callRte");
		Result res = PublicRte.getResult(route,className,param);
		if (res.status() != 0) {
			System.out.println(className + " Exit : " + res.value().toString());
			exit(res.value().toString(),res.status());
		}
		return res.value();
	}

	private Ihistory searchHistory(Vector vars, char mode) throws Exception {
		Object[] arrRet = null;
		Object[] arrRet2 = null;
		Object[] arrRet3 = null;

		System.out.println("Parameter  "+vars.size());
		for (int i=0; i<vars.size(); i++) {
			System.out.println(i+" --- "+vars.get(i).toString());
		}

		System.out.println("=======Call MstSearch =======");

		arrRet = new PolicyService().mstSearch(vars);

		// Element 0 holds the status and element 1 holds the message on failure. On success
		// element 1 holds an Object[] of history strings, a Vector of rows and optionally a
		// Boolean.
		if ( ( (Integer)arrRet[0]).intValue() != 0) {
			exit( (String)arrRet[1], ( (Integer)arrRet[0]).intValue());
		}

		Object[] ooObj = (Object[])arrRet[1];
		System.out.println("=======Call Ihistory  ======="+planType+"  "+mode+"  "+ooObj[0]);
		Ihistory iHis = new Ihistory(true, planType, mode);
		iHis.fromStrings( (String[])ooObj[0]);
		System.out.println("=======after Call MstSearch  Ihistory =======");
		System.out.println("=======MaxCV in Ihis =======" + iHis.get("maxCV"));
		// vPrv must be non-null before this call. It collects the rows from all three sources in
		// the order master, underwrite, branch.
		vPrv.addAll( (Vector)ooObj[1]);
		// Mode 'M' returns only the master history and skips the underwrite and branch searches
		// and their exits.
		if (mode == 'M'){
			return iHis;
		}else{
			if( (mode == 'I' && ooObj.length > 2)){
				// Only mode 'I' with a third element present overrides normalCase. Otherwise it
				// keeps its current value.
				normalCase=(Boolean)ooObj[2];
			}
		}
		// Each exit here ends processing with SEND_TO_HEAD before any later source is searched, so
		// check order decides which message wins.
		if (UnwCondition.checkHistory(planCode) == true) {
			// Plans GNV and GNW ignore the claim-history flag but still honour atHQ.
			if ( (planCode.compareTo("GNV") != 0) && (planCode.compareTo("GNW") != 0)) {
				if (iHis.get("claimCondition").compareTo("Y") == 0) {
					Mrte.exit(MT.CLAIM_HISTORY, SEND_TO_HEAD);
				}
			}
			if (iHis.get("atHQ").compareTo("Y") == 0) {
				Mrte.exit(MT.OLD_POLICY_HAVE_PROBLEM, SEND_TO_HEAD);
			}
		}
		arrRet2 = (Object[])callRte("searchcunderwrite",
									"rte.search.underwrite.checker.AppSearch",
									vars);
		Ihistory iHis2 = new Ihistory(true, planType, mode);
		iHis2.fromStrings( (String[])arrRet2[0]);
		System.out.println("From Unw");
		iHis2.showHistory();
		System.out.println("History Shown");
		vPrv.addAll( (Vector)arrRet2[1]);
		if (UnwCondition.checkHistory(planCode) == true) {
			// Recent applications held at HQ block only non-child policies.
			if (childPolicy == false) {
				if (iHis2.get("atHQ").compareTo("Y") == 0) {
					Mrte.exit(MT.HAVE_RECENT_APP, SEND_TO_HEAD);
				}
			}
		}
		arrRet3 = (Object[])callRte("searchbranch",
									"rte.search.branch.newcase.BraSearch",
									vars);
		Ihistory iHis3 = new Ihistory(true, planType, mode);
		iHis3.fromStrings( (String[])arrRet3[0]);
		vPrv.addAll( (Vector)arrRet3[1]);
		if (UnwCondition.checkHistory(planCode) == true) {
			if (childPolicy == false) {
				if (iHis3.get("atHQ").compareTo("Y") == 0) {
					Mrte.exit(MT.HAVE_RECENT_APP, SEND_TO_HEAD);
				}
			}
		}
		// The merged history is built with false as its first argument, unlike the per-source
		// ones. joinRecord is applied in a fixed order of master, underwrite, branch.
		Ihistory iHis4 = new Ihistory(false, planType, mode);
		iHis4.joinRecord(iHis);
		iHis4.joinRecord(iHis2);
		iHis4.joinRecord(iHis3);

		return iHis4;
	}

	private boolean checkValue(String value, String oldValue, String maxValue,
							   String desc) throws Exception {
		return checkValue(value, oldValue, maxValue, desc, null);
	}

	// Adds a message to vMessage and returns true when value plus oldValue exceeds maxValue
	private boolean checkValue(String value, String oldValue, String maxValue,
							   String desc, String desc2) throws Exception {

		// Amounts are numeric strings, so M.addnum/M.cmps do the arithmetic. No message is added
		// when value is "0", even if oldValue already exceeds maxValue.
		String sumR = M.addnum(value, oldValue);
		System.out.println("AA--- in checkValue " + sumR + "  new=" + value +
						   "  old=" + oldValue + "  max=" + maxValue + " " +
						   desc);
		if ( (M.cmps(value, "0") != 0) && (M.cmps(sumR, maxValue) > 0)) {
			// Headroom left under the cap, e.g. max 20000000 and old 18000000 leaves 2000000. It
			// is clamped to "0" when history already meets or passes the cap.
			String sumR2 = M.subnum(maxValue, oldValue);
			if (M.cmps(sumR2, "0") <= 0) {
				sumR2 = "0";
				// For GROUP descriptors the message is desc2 plus the headroom. With no headroom
				// the code falls through and still returns true.
				if (desc.startsWith("GROUP")) {
					vMessage.add(desc2 + "(Max=" + M.edits(sumR2) + ")");
				} else if (desc2 != null) {
					vMessage.add(desc2);
					return true;
				}
			}
			else {
				if (desc.startsWith("GROUP")) {
					vMessage.add(desc2 + "(Max=" + M.edits(sumR2) + ")");
				}
			}
			System.out.println("buySum : " + sumR2);
			System.out.println("add :" + desc);

			// This is always true inside this branch, so the reported Max shown for non-GROUP
			// descriptors is always 0.
			if (M.cmps(sumR, maxValue) > 0) {
				sumR2 = "0";
			}
			// GROUP descriptors were already recorded above, so they must not get a second message
			// here.
			if (!desc.startsWith("GROUP")) {
				vMessage.add(desc + "(Max=" + M.edits(sumR2) + ")");
			}
			return true;
		}
		return false;
	}

	/**
	 * Differs from checkValue in that the Max message keeps the real headroom and there is no
	 * GROUP handling. For BI03, pmNy 500000 on 1800000 with max 2000000 reports Max=200000.
	 */
	private boolean checkValue2(String value, String oldValue, String maxValue,
								String desc, String desc2) throws Exception {

		String sumR = M.addnum(value, oldValue);
		System.out.println("in checkValue " + sumR + "  new=" + value +
						   "  old=" + oldValue + "  max=" + maxValue + " " +
						   desc);
		if ( (M.cmps(value, "0") != 0) && (M.cmps(sumR, maxValue) > 0)) {
			String sumR2 = M.subnum(maxValue, oldValue);
			if (M.cmps(sumR2, "0") <= 0) {
				sumR2 = "0";
				if (desc2 != null) {
					System.out.println("addMessage 1");
					vMessage.add(desc2);
					return true;
				}
			}
			System.out.println("buySum : " + sumR2);
			System.out.println("add :" + desc);
			System.out.println("addMessage 2");
			vMessage.add(desc + "(Max=" + M.edits(sumR2) + ")");

			return true;
		}
		return false;
	}

	/**
	 * Premium caps per plan. pmNy is checked against premium totals and pmYear against sum totals.
	 * Each check only appends to vMessage and never stops the flow.
	 */
	private void checkGIOPremium(Ihistory iHis, String pCode, String appDate, String pmYear,
							String pmNy, String entry, String agtCode) throws Exception {

		System.out.println("SMGIO - " + iHis.get("smGIO"));
		System.out.println("pmGIOYear - " + iHis.get("pmGIOChannelSameYear"));
		System.out.println("smGIOIslam - " + iHis.get("smGIOIslam"));
		System.out.println("pmGIOPensionG - " + iHis.get("pmGIOPensionG"));
		if (PlanType.isEventPlan(pCode) == true) {
			String tot = iHis.get("pmSamePlan");
			checkValue(pmNy, tot, "100000000", MT.OVER_PREMIUM_PER_PLAN);
		}
		if (pCode.compareTo("GI03") == 0) {
			String tot = iHis.get("pmSamePlan");
			checkValue(pmNy, tot, "100000000", MT.OVER_PREMIUM_PER_PLAN);
		}
		if (pCode.compareTo("BI03") == 0) {
			String tot = iHis.get("pmSamePlan");
			checkValue2(pmNy, tot, "2000000", MT.TOTAL_PREMIUM_MAX_BI03, null);
		}
		if (PlanType.isGIOPlan(pCode) == true) {
			if (PlanType.isGIOIslam(pCode) == true) {
				String tot = iHis.get("smGIOIslam");
				checkValue(pmNy, tot, "10000000", MT.TOO_HIGH_SUM);
			}
			if (PlanType.isGIOPensionG(pCode) == true) {
				String tot = iHis.get("pmGIOPensionG");
				checkValue(pmNy, tot, "5000000", MT.OVER_GIO_PREMIUM_PENSION_G);
			}
			if (Branch.isADC(entry) == true) {
				// Per-channel and all-channel GIO caps apply only to application dates before
				// "25610101", compared as strings, so appDate must be in the same yyyymmdd form.
				if (M.cmps(appDate, "25610101") < 0) {
					// VIP agents are measured against same-year channel premium rather than the
					// lifetime channel total.
					if (UC.isVIPPerson(agtCode, appDate) == true) {
						String tot = iHis.get("pmGIOChannelSameYear");
						checkValue(pmNy, tot,
								   "100000000",
								   MT.OVER_GIO_PREMIUM_PER_CHANNEL);
					}
					else {
						String tot = iHis.get("pmGIOChannel");
						checkValue(pmNy, tot,
								   "100000000",
								   MT.OVER_GIO_PREMIUM_PER_CHANNEL);
					}

					String tot = iHis.get("pmGIOAll");
					// The all-channel limit depends on agent and date, not a fixed constant.
					String limit = UC.getGIOAllChannel(agtCode, appDate);
					checkValue(pmNy, tot, limit, MT.OVER_GIO_PREMIUM);
				}
			}
			else {
				if (M.cmps(appDate, "25610101") < 0) {
					String tot = iHis.get("pmGIOChannel");
					checkValue(pmNy, tot,
							   "100000000",
							   MT.OVER_GIO_PREMIUM_PER_CHANNEL);

					tot = iHis.get("pmGIOAll");
					String limit = UC.getGIOAllChannel(agtCode, appDate);
					checkValue(pmNy, tot, limit, MT.OVER_GIO_PREMIUM);
				}
				// The smGIO cap applies to non-ADC entries whatever the date.
				String tot = iHis.get("smGIO");

				checkValue(pmYear, tot,
							   "20000000",
							   MT.HO_SUM_OVER_AUTH);
			}
		}
		if (pCode.compareTo("GI32") == 0) {
			String tot = iHis.get("smGI32");
			checkValue2(pmYear, tot, "200000",
						MT.TOO_HIGH_SUM, null);
		}
	}

	/**
	 * GIO sum caps split into group A and group B. Only the group the plan belongs to gets a
	 * non-zero amount, so the other check never fires.
	 */
	private void checkGIOSum(Ihistory iHis, String pCode, String pmNy, String sumInsured,
							 String age) throws Exception {
		GIOCondition GIOC = new GIOCondition(iHis, sumInsured, age);
		if (PlanType.isGIOPlan(pCode) == true) {
			String gA = "0";
			String gB = "0";
			String mA = "0";
			String mB = "0";
			String descGA = M.stou(
					"Total FYP Type Standard (\u0E2A\u0E41\u0E15\u0E19\u0E14\u0E32\u0E23\u0E4C\u0E14) \u0E41\u0E1A\u0E1A\u0E1B\u0E23\u0E30\u0E01\u0E31\u0E19\u0E20\u0E31\u0E22 GIO \u0E40\u0E01\u0E34\u0E19 160 \u0E25\u0E49\u0E32\u0E19\u0E1A\u0E32\u0E17");
			String descGB = M.stou(
					"Total FYP Type Limited (\u0E25\u0E34\u0E21\u0E34\u0E40\u0E15\u0E47\u0E14) \u0E41\u0E1A\u0E1A\u0E1B\u0E23\u0E30\u0E01\u0E31\u0E19\u0E20\u0E31\u0E22 GIO \u0E40\u0E01\u0E34\u0E19 30 \u0E25\u0E49\u0E32\u0E19\u0E1A\u0E32\u0E17");
			if (PlanType.isGIOGroupA(pCode) == true) {
				gA = sumInsured;
			}
			else {
				gB = sumInsured;
			}
			// Ages up to 70 get 160M/30M caps and older ages get 80M/15M. The message texts switch
			// with them.
			if (M.ctoi(age) <= 70) {
				mA = "160000000";
				mB = "30000000";
			}
			else {
				mA = "80000000";
				mB = "15000000";
				descGA = M.stou(
						"Total FYP Type Standard (\u0E2A\u0E41\u0E15\u0E19\u0E14\u0E32\u0E23\u0E4C\u0E14) \u0E41\u0E1A\u0E1A\u0E1B\u0E23\u0E30\u0E01\u0E31\u0E19\u0E20\u0E31\u0E22 GIO \u0E40\u0E01\u0E34\u0E19 80 \u0E25\u0E49\u0E32\u0E19\u0E1A\u0E32\u0E17");
				descGB = M.stou(
						"Total FYP Type Limited (\u0E25\u0E34\u0E21\u0E34\u0E40\u0E15\u0E47\u0E14) \u0E41\u0E1A\u0E1A\u0E1B\u0E23\u0E30\u0E01\u0E31\u0E19\u0E20\u0E31\u0E22 GIO \u0E40\u0E01\u0E34\u0E19 15 \u0E25\u0E49\u0E32\u0E19\u0E1A\u0E32\u0E17");
			}
			// The "GROUP_" descriptor makes checkValue record descGA/descGB along with the
			// headroom.
			checkValue(gA, iHis.get("pmGIOGroupA"), mA, "GROUP_A", descGA);
			checkValue(gB, iHis.get("pmGIOGroupB"), mB, "GROUP_B", descGB);
		}
	}

    private void checkSP80(String benType) throws Exception {}
}
