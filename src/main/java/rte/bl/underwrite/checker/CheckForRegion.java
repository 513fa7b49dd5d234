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

public class CheckForRegion extends MrteUsr {
	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 0);
	}

	public static void main(String[] args) {
		try {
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
	 * Runs the named remote rte. Any non-zero status ends this rte through exit with the same text
	 * and status, so callers get only successful values.
	 */
	private Object callRte(String rootName, String rteName, Object param) throws Exception {
		System.out.println("callRte");
		Result r = PublicRte.getResult(rootName, rteName, param);
		if (r.status() != 0) {
			System.out.println(rteName + " Exit : " + r.value().toString());
			exit(r.value().toString(), r.status());
		}
		return r.value();
	}

	/**
	 * Builds the combined history from master, application and branch sources in that order. Each
	 * source adds its rows to vPrv, so vPrv must exist before this is called. The history checks
	 * may end the run early through exit with SEND_TO_HEAD.
	 */
	private Ihistory searchHistory(Vector param, char type) throws Exception {
		System.out.println("Parameter  " + param.size());
		for (int i = 0; i < param.size(); i++) {
			System.out.println(i + " --- " + param.get(i).toString());
		}

		Object[] ret = null;
		Object[] appRet;
		Object[] branRet = null;

		// History from master file
		System.out.println("=======Call MstSearch =======");
		ret = (new PolicyService()).mstSearch(param);
		if (((Integer) ret[0]).intValue() != 0) {
			exit((String) ret[1], ((Integer) ret[0]).intValue());
		}
		// The status check above must run first: on success ret[1] holds the nested result array,
		// on failure it holds the error text.
		ret = (Object[]) ret[1];
		System.out.println("=======Call Ihistory  =======" + planType + "  " + type + "  "  + ret[0]);
		Ihistory hisMst = new Ihistory(true, planType, type);
				
		hisMst.fromStrings((String[]) ret[0]);
		System.out.println("=======after Call MstSearch  Ihistory =======");
		System.out.println("=======MaxCV in Ihis =======" + hisMst.get("maxCV"));
		vPrv.addAll((Vector) ret[1]);
		// Type 'M' needs only the master history, so the application and branch searches are
		// skipped.
		if (type == 'M')
			return hisMst;
		// The normal-case flag is read only for type 'I' and only when the service returned a
		// third element; otherwise normalCase stays as it was.
		if (type == 'I' && ret.length > 2) {
			normalCase = ((Boolean) ret[2]).booleanValue();
		}
		boolean checkHistory = UC.checkHistory(planCode);
		System.out.println("Mast search =" + hisMst.get("atHQ"));

		if (checkHistory) {
			// Plans GNV and GNW skip the claim-history stop, but they still stop on the atHQ flag
			// below.
			if (planCode.compareTo("GNV") != 0 && planCode.compareTo("GNW") != 0) {
			if (hisMst.get("claimCondition").compareTo("Y") == 0)
				Mrte.exit(MT.CLAIM_HISTORY, SEND_TO_HEAD);
			}
			if (hisMst.get("atHQ").compareTo("Y") == 0)
				Mrte.exit(MT.OLD_POLICY_HAVE_PROBLEM, SEND_TO_HEAD);
		}

		// History from Application file
		appRet = (Object[]) callRte("searchcunderwrite", "rte.search.underwrite.checker.AppSearch", param);
		Ihistory hisApp = new Ihistory(true, planType, type);
		hisApp.fromStrings((String[]) appRet[0]);
		System.out.println("From Unw");
		hisApp.showHistory();
		System.out.println("History Shown");
		vPrv.addAll((Vector) appRet[1]);

		if (checkHistory) {
			// Child policies are not stopped by a recent application or branch case.
			if(!childPolicy)
				if (hisApp.get("atHQ").compareTo("Y") == 0)
					Mrte.exit(MT.HAVE_RECENT_APP, SEND_TO_HEAD);
		}

		// History from Branch application
		branRet = (Object[]) callRte("searchbranch",
				"rte.search.branch.newcase.BraSearch", param);
		Ihistory hisBra = new Ihistory(true, planType, type);
		hisBra.fromStrings((String[]) branRet[0]);
		vPrv.addAll((Vector) branRet[1]);
		if (checkHistory) {
			if (!childPolicy){ 
				if (hisBra.get("atHQ").compareTo("Y") == 0)
					Mrte.exit(MT.HAVE_RECENT_APP, SEND_TO_HEAD);
			}
		}

		// The merged record is built with false where the per-source ones use true; it gets its
		// values only by joining the three sources.
		Ihistory allHis = new Ihistory(false, planType, type);
		allHis.joinRecord(hisMst);
		allHis.joinRecord(hisApp);
		allHis.joinRecord(hisBra);
		return allHis;
	}

	private boolean checkValue(String _sumIns, String sumPrv,
			String maxLimit, String message) throws Exception {
		return checkValue(_sumIns, sumPrv, maxLimit, message, null);
	}

	/**
	 * Adds _sumIns to sumPrv and compares the total with maxLimit; all amounts are numeric strings
	 * handled by M. Returns true when a message was queued, so the caller knows the limit was
	 * broken. A zero new amount never breaks a limit, even if the old total is already over it.
	 */
	private boolean checkValue(String _sumIns, String sumPrv,
			String maxLimit, String message, String detail) throws Exception {
		
		String tSum = M.addnum(_sumIns, sumPrv);
		System.out.println("AA in checkValue " + tSum + "  new=" + _sumIns
				+ "  old=" + sumPrv + "  max=" + maxLimit + " " + message);

		// Example: new=300000, old=1800000, max=2000000 gives total 2100000 > max, so the buyable
		// rest is 2000000-1800000 = 200000.
		if (M.cmps(_sumIns, "0") != 0 && M.cmps(tSum, maxLimit) > 0) {
			String buySum = M.subnum(maxLimit, sumPrv);
			if (M.cmps(buySum, "0") <= 0) {
				buySum = "0";
				// GROUP_ callers pass their reason text as detail, and it is queued with the
				// remaining amount in place of the message code.
				if(message.startsWith("GROUP")){
					vMessage.add(detail + "(Max=" + M.edits(buySum) + ")");
				}else{
					// can not buy anymore
					if (detail != null) {
						vMessage.add(detail);
						return true;
					}
				}
			}else{
				if(message.startsWith("GROUP")){
					vMessage.add(detail + "(Max=" + M.edits(buySum) + ")");
				}
			}
			System.out.println("buySum : " + buySum);
			System.out.println("add :" + message);
			// This test is always true inside this branch, so the "(Max=...)" text added below
			// always shows 0, not the remaining buySum.
			if (M.cmps(tSum, maxLimit) > 0)
				buySum = "0";
			if(!message.startsWith("GROUP")){
				vMessage.add(message + "(Max=" + M.edits(buySum) + ")");				
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Same limit test as checkValue, but the queued "(Max=...)" keeps the remaining buySum.
	 * Example: max=200000, old=150000, new=100000 queues Max=50000.
	 */
	private boolean checkValue2(String _sumIns, String sumPrv,
			String maxLimit, String message, String detail) throws Exception {
		String tSum = M.addnum(_sumIns, sumPrv);

		System.out.println("in checkValue " + tSum + "  new=" + _sumIns
				+ "  old=" + sumPrv + "  max=" + maxLimit + " " + message);

		if (M.cmps(_sumIns, "0") != 0 && M.cmps(tSum, maxLimit) > 0) {
			String buySum = M.subnum(maxLimit, sumPrv);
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
			vMessage.add(message + "(Max=" + M.edits(buySum) + ")");
			return true;
		}
		return false;
	}
	


	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();
	char planType;
	private int APPROVE = 100, SEND_TO_HEAD = 101, SOME_PROBLEM = 102, OPERATE = 103, APP_OK = 104, EXCEPTION = 105, BANK_SUPER = 106, CONDITION = 107;

	Record apRc, fmRc;
	String yymm, appno, today, planCode, regionCode, empID;
	Record frd, fhk, fdpd, fprs, fadr;
	Record insFile, fatFile, fcmrtaFile;
	Vector vPrv, vMessage = new Vector();
	boolean hivReq = false;
	boolean childPolicy = false, normalCase = true, haveSP80 = false;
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
	Mrecord fnb;

	/**
	 * Each check adds a message to vMessage and does not stop the run, so one application can
	 * collect several limit messages.
	 */
	private void checkGIOPremium(Ihistory ihis, String planCode,
			String issueDate, String sum,
			String premium, String branchCode, String agentCode) throws Exception {

		// ----- Check GIO sum
		System.out.println("SMGIO - " + (String) ihis.get("smGIO"));
		System.out.println("pmGIOYear - " + (String) ihis.get("pmGIOChannelSameYear"));
		System.out.println("smGIOIslam - " + (String) ihis.get("smGIOIslam"));
		System.out.println("pmGIOPensionG - " + (String) ihis.get("pmGIOPensionG"));
		if (PlanType.isEventPlan(planCode)) {
			String oldPremium = ihis.get("pmSamePlan");
			checkValue(premium, oldPremium, "100000000", MT.OVER_PREMIUM_PER_PLAN);
		}
		if (planCode.compareTo("GI03") == 0) {
			String oldPremium = ihis.get("pmSamePlan");
			checkValue(premium, oldPremium, "100000000", MT.OVER_PREMIUM_PER_PLAN);
		}

		if (planCode.compareTo("BI03") == 0) {
			String oldPremium = ihis.get("pmSamePlan");
			checkValue2(premium, oldPremium, "2000000", MT.TOTAL_PREMIUM_MAX_BI03, null);
		}

		if (PlanType.isGIOPlan(planCode)) {
			if (PlanType.isGIOIslam(planCode)) {
				String oldSum = (String) ihis.get("smGIOIslam");
				checkValue(premium, oldSum, "10000000", MT.TOO_HIGH_SUM);
			}

			if (PlanType.isGIOPensionG(planCode)) {
				String oldPremium = (String) ihis.get("pmGIOPensionG");
				checkValue(premium, oldPremium, "5000000", MT.OVER_GIO_PREMIUM_PENSION_G);
			}

			if(Branch.isADC(branchCode)){
	
				// The GIO channel and all-channel premium limits apply only when the issue date is
				// before 25610101.
				if (M.cmps(issueDate, "25610101") < 0) {
					String oldPremium = "0";
					// VIP agents are checked against the same-year channel premium; all others are
					// checked against the total channel premium.
					if (UC.isVIPPerson(agentCode, issueDate)) {
	
						oldPremium =  (String) ihis.get("pmGIOChannelSameYear");
						checkValue(premium, oldPremium, "100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);
					} else {
						oldPremium = (String) ihis.get("pmGIOChannel");
						checkValue(premium, oldPremium, "100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);
					}
					oldPremium = (String) ihis.get("pmGIOAll");
					checkValue(premium, oldPremium, UC.getGIOAllChannel(agentCode, issueDate), 
							MT.OVER_GIO_PREMIUM);
				}
				
			}else{
	
				if (M.cmps(issueDate, "25610101") < 0) {

					String oldPremium = (String) ihis.get("pmGIOChannel");
					checkValue(premium, oldPremium, "100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);

					oldPremium = (String) ihis.get("pmGIOAll");
					checkValue(premium, oldPremium, UC.getGIOAllChannel(agentCode, issueDate), MT.OVER_GIO_PREMIUM);
				}

				String oldSum = (String) ihis.get("smGIO");
				checkValue(sum, oldSum, "20000000", MT.HO_SUM_OVER_AUTH);
			}			
		}

		if (planCode.compareTo("GI32") == 0) {
			String oldSum = (String) ihis.get("smGI32");
			checkValue2(sum, oldSum, "200000", MT.TOO_HIGH_SUM, null);
		}

	}
	/**
	 * Only one group gets the new sum; the other is passed as "0", so checkValue skips it.
	 */
	private void checkGIOSum(Ihistory ihis, String planCode, String issueDate, String sum, String age)
			throws Exception {

		GIOCondition gioCon = new GIOCondition(ihis, sum, age);

		if (PlanType.isGIOPlan(planCode)) {
			String cGroupA = "0", cGroupB = "0", cGroupASp = "0", cGroupBSp = "0", REASON_GroupA = M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 160 ล้านบาท"), REASON_GroupB = M
					.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 30 ล้านบาท");

			if (PlanType.isGIOGroupA(planCode))
				cGroupA = sum;
			else
				cGroupB = sum;
			String maxGroupA, maxGroupB;
			// Ages up to 70 use the higher limits; above 70 both limits and their reason texts are
			// halved.
			if (M.ctoi(age) <= 70) {
				maxGroupA = "160000000";
				maxGroupB = "30000000";
			} else {
				maxGroupA = "80000000";
				maxGroupB = "15000000";
				REASON_GroupA = M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 80 ล้านบาท");
				REASON_GroupB = M.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 15 ล้านบาท");
			}

			checkValue(cGroupA, (String) ihis.get("pmGIOGroupA"), maxGroupA, "GROUP_A", REASON_GroupA);
			checkValue(cGroupB, (String) ihis.get("pmGIOGroupB"), maxGroupB, "GROUP_B", REASON_GroupB);
		}

	}

	private void checkSP80(String plan) throws Exception {
	}
}
