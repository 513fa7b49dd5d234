/*
 * Checks a new branch insurance application, found by its temp policy number, against underwriting
 * rules, and saves the resulting status back to the application record. result() drives the whole
 * run: it loads the application, insured, beneficiaries and riders, runs PreCheck, then builds the
 * insured's history with searchHistory and applies plan, rider, medical, HIV, black-list and
 * money-laundering rules. Every rule adds a message to one of five shared reason vectors: vErr,
 * vHead, vFull, vWarn and vInfo. getFinalStatus then turns those vectors into applicationStatus,
 * approveLocation and submitType, and the vectors are returned as a Vector array. The planType
 * field must be set before searchHistory runs, and the claim, problem and recent flags latch on
 * first use, so later history searches on the same object do not add their reasons again.
 */
package rte.bl.underwrite.checker;

import insure.PlanType;
import insure.UnwCondition;
import java.util.ArrayList;
import java.util.Vector;
import layout.bean.blacklist.beanset.edm.BlacklistBeanSet;
import utility.blacklist.SearchAgencyBlacklist;
import layout.underwrite.Ihistory;

import manit.M;
import manit.Mframe;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.servicerequest.external.MortgageService;
import rte.bl.underwrite.servicerequest.external.PolicyService;
import utility.branch.sales.BraSales;
import utility.rteutility.PublicRte;
import utility.screen.TextDialog;
import utility.text.ThaiConsonant;
import utility.underwrite.GIOCondition;
import utility.underwrite.MessageText;
import utility.underwrite.Privilege;
import utility.underwrite.SMC;
import utility.underwrite.UNW;
import insure.Insure;
import insure.MedicalCondition;
import insure.PlanSpec;
import insure.RiderName;
import insure.RiderType;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbfamilypolicyBean;
import layout.bean.cbranch.underwrite.NbfamilypolicyRecord;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbinsuredRecord;
import layout.bean.cbranch.underwrite.NbmedicalBean;
import layout.bean.cbranch.underwrite.NbmedicalRecord;
import layout.bean.cbranch.underwrite.NbriderBean;
import layout.bean.cbranch.underwrite.NbriderRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import manit.Mrecord;
import rte.Mrte;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.external.SelectStructSales;
import rte.bl.underwrite.datarequest.internal.SelectNbbeneficiaryCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbdependentCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpreviousnameCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbriderCbranch;
import utility.branch.SMSaleException;
import utility.branch.newcase.PreCheck;
import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.claim.CF;
import utility.prename.Prename;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.text.OccupationID;
import utility.text.RelationshipCode;
import utility.underwrite.AccCondition;
import utility.underwrite.BlackCode;
import utility.support.Branch;
import utility.underwrite.ClientMoneyLaunder;
import layout.branch.Nsale;
import utility.cfile.TempFile;

/**
 * All working state lives in instance fields. Nothing clears vHead, vWarn, vInfo or vPrv, so they
 * hold everything added since the object was built, and each history search adds to them.
 */
public class CheckForBranch extends MrteUsr {
	static final long serialVersionUID = 25550720001L;

	/**
	 * Runs one check in-process with remote calls turned off, using argv[0] as the temp policy
	 * number. With status 0 it prints each returned vector under a numbered separator line and
	 * shows the same lines in a TextDialog. Any other status prints the result value. A missing
	 * argv[0] or any other exception reaches the catch, which prints the exception class and
	 * message.
	 */
	public static void main(String argv[]) {
		try {
			PublicRte.setRemote(false);
			Result result      = (Result) new CheckForBranch().execute((UserInfo)UserInfo.getInstance(),argv[0]);
			if (result.status() == 0) {
				System.out.println("Success");
				Vector vResult = new Vector();
				// result() returns either four vectors (the closed-WAP path) or five. The loop
				// uses vTmps.length, so it handles both sizes.
				Vector[] vTmps = (Vector[]) result.value();
				for (int i = 0; i < vTmps.length; i++) {
					vResult.add(i + " ======================");
					vResult.addAll(vTmps[i]);
				}
				for (int i = 0; i < vResult.size(); i++)
					System.out.println(vResult.get(i).toString());
				TextDialog dialog = new TextDialog(new Mframe(), "TEST", vResult);
			} else {
				System.out.println("Result Error = " + result.value().toString());
			}
		} catch (Exception e) {
			System.out.println("Exception : " + e.getClass().getName());
			System.out.println("Exception : " + e.getMessage());
		}
	}

	/**
	 * Only a String parameter is accepted, because result() uses pol.toString() as the temp policy
	 * number.
	 */
	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}

	/**
	 * These are the slot numbers that getRiderDesc maps to rider names. getHistory and
	 * getNewPurchase use the literal slots 0, 1, 3 and 4 to match ACC1, ACC2, KJ1 and KJ2, and
	 * they use slot 6, not RD_ACC3, for the third accident rider.
	 */
	int RD_ACC1 = 0;
	int RD_ACC2 = 1;
	int RD_ACC3 = 2;

	int RD_KJ1 = 3;
	int RD_KJ2 = 4;


	/**
	 * result() returns these in the order vErr, vHead, vFull, vWarn, vInfo. result() replaces vErr
	 * with a fresh vector after PreCheck. checkValue sends GROUP_A and GROUP_B overflows here.
	 */
	Vector  vErr  = new Vector();    // Error in general parameter
	/**
	 * When an application is finalised, any entry here sets approveLocation to "H".
	 */
	Vector  vHead = new Vector();    // Header Reason
	/**
	 * result() replaces this with PreCheck's error list. While it is non-empty, getFinalStatus
	 * sets approveStatus to B or b, and the black-list, HIV-positive, YC and guardian-history
	 * steps near the end of result() are skipped.
	 */
	Vector  vFull = new Vector();    // Full Reason
	/**
	 * Warnings only. getFinalStatus never reads this vector, so entries here change no status.
	 */
	Vector  vWarn = new Vector();    // Warning Reason
	/**
	 * Slots by position: 0 is the privilege project string or FALSE, 1 is chkPrv, 2 is the
	 * smart-case flag set by checkSmartCase, and 3 is the value-plus flag. Slots 2 and 3 are later
	 * changed with setElementAt, so result() must add all four slots first.
	 */
	Vector  vInfo = new Vector();    // Information
	/**
	 * Each of the three sources read in searchHistory appends its privilege vector here, on every
	 * call. Privilege.bestMedOffer reads the combined list.
	 */
	Vector  vPrv  = new Vector();    // Collect Privilege
	/**
	 * Names the history field used as the prior medical sum. result() switches it to smMed for
	 * abnormal cases, for pay dates before a cut-off, or when CheckYC reports a hit. Nothing
	 * switches it back on this object.
	 */
	String  medField = "smMedEx";
	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();

	//
	//  Underwrite Exercise Description
	//
	// One slot per active underwrite privilege
	String[][] pvexercise = null;


	/**
	 * Set in result() from PlanType.planType before any history search. Every Ihistory built in
	 * searchHistory is constructed with this value.
	 */
	char planType;
	/**
	 * These flags latch. Once a claim, a problem policy or a recent application has been reported,
	 * later searchHistory calls for dependents, the guardian or repeated GIO checks do not add the
	 * same reason again.
	 */
	boolean problem = false;
	boolean claim = false;
	boolean recent = false;
	/**
	 * True only for plan SN with a family-policy row. It skips the bankrupt, YC and HIV-positive
	 * checks and turns on the mother-history rules.
	 */
	boolean childPolicy = false;
	/**
	 * Holds the Boolean that a type 'I' policy search returns in its third slot. A false value
	 * makes result() use smMed as the medical history field.
	 */
	boolean normalCase = true;

	/**
	 * Builds one combined history record for the person described by v, in this order: the policy
	 * master through PolicyService, the application store through callRte, then the branch store
	 * through BranchService. Each source adds its privileges to vPrv. Type 'M' returns the policy
	 * record alone. Other types join all three into a fresh Ihistory. For type 'I' on a TL
	 * ThanaPitak main plan, it also adds the MRTA and TLP sums to smMed, smMedEx and smInsured. v
	 * must follow the layout built in result(): plan code at 4, ID number at 5, a String[] whose
	 * first two entries are the temp policy and application numbers at 8, and a name pair at 9.
	 */
	private Ihistory searchHistory(Vector v,char bookType,String planCode, String checkingDate) throws Exception {

		// Re-sized on every call to one slot per active privilege on the checking date, or set to
		// null when none are active.
		String[] activePrv = Privilege.activePrivilege(checkingDate);
		if (activePrv == null){
			pvexercise = null;
		}else{
			pvexercise = new String[activePrv.length][];
		}

		// Get Data From Policy File
		Object[] tmp = new PolicyService().mstSearch((Vector) v);
		// Slot 0 of the service reply is an Integer status and slot 1 the payload. A non-zero
		// status is handed to exit with its message.
		if (((Integer) tmp[0]).intValue() != 0)
			exit((String) tmp[1], (Integer) tmp[0]);
		// The payload holds the history field strings at 0, a privilege vector at 1 and, for
		// policy searches, an optional Boolean at 2.
		tmp = (Object[]) tmp[1];//Result

		Ihistory p = new Ihistory(false,planType,bookType);
		p.fromStrings((String[])tmp[0]);
		vPrv.addAll((Vector) tmp[1]);

		System.out.println("PRIVILEGE 1 == "+vPrv.size()+" >> "+bookType);

		// The mother's history for a child policy stops here. A type 'I' search with a third
		// payload slot also updates normalCase.
		if (bookType == 'M') return p;
		else if (bookType == 'I' && tmp.length > 2) normalCase = ((Boolean) tmp[2]).booleanValue();

		Ihistory a = null;
		Ihistory m = null;
		//Check History
		boolean checkHis = UC.checkHistory(planCode);

		/* Make HQ Record : by Policy */
		if (checkHis) {
			// These checks run only when UC.checkHistory allows the plan. claimCondition "Y" adds
			// a head-office reason and atHQ "Y" adds a full reason, each at most once for the
			// object's lifetime.
			if (!claim) {
				if (!(p.get("claimCondition").compareTo("Y") == 0)) {

				} else {
					claim =true;
					vHead.add(MT.CLAIM_HISTORY);
				}
			}
			if (!problem) {
				if (!(p.get("atHQ").compareTo("Y") == 0)) {

				} else {
					problem =true;
					vFull.add(MT.OLD_POLICY_HAVE_PROBLEM);
				}
			}
		}
		// Adds a fixed message whenever the policy history shows benefitDeduct "Y", except for GIO
		// plans.
		if (p.get("benefitDeduct").compareTo("Y") == 0
				&& !PlanType.isGIOPlan(planCode)) {
			vFull.add(M.stou("อาจจ่ายค่าบำเหน็จ 50% หรือไม่จ่ายค่าบำเหน็จสัญญาแนบท้าย"));
		}

		/* Search Application Record*/
		tmp = (Object[]) callRte("searchcunderwrite", "rte.search.underwrite.checker.AppSearch", v);
		// The application-store search goes through callRte, so a failing status is handed to exit
		// rather than checked here.
		a = new Ihistory(false,planType,bookType);
		a.fromStrings((String[]) tmp[0]);
		vPrv.addAll((Vector) tmp[1]);

		System.out.println("PRIVILEGE 2 == "+vPrv.size()+" "+childPolicy+" "+recent+" "+a.get("atHQ"));

		// An application or branch record marked atHQ counts as a recent application. It is
		// skipped for child policies and after the first hit, so the application and branch
		// searches together add HAVE_RECENT_APP at most once.
		if (checkHis && !childPolicy && !recent) {
			if (!(a.get("atHQ").compareTo("Y") == 0)) {

			} else {
				vHead.add(MT.HAVE_RECENT_APP);
				recent = true;
			}
		}

		/* Search BRA Record*/
		tmp = (Object[]) new BranchService().braSearch((Vector) v);
		// Same status and payload layout as the policy search.
		if (((Integer) tmp[0]).intValue() != 0)
			exit((String) tmp[1], (Integer) tmp[0]);
		tmp = (Object[]) tmp[1]; //Result
		m = new Ihistory(false,planType,bookType);
		m.layout().fieldName();
		m.fromStrings((String[]) tmp[0]);
		vPrv.addAll((Vector) tmp[1]);

		System.out.println("PRIVILEGE 3 == "+vPrv.size());

		if (checkHis && !childPolicy && !recent) {
			if (!(m.get("atHQ").compareTo("Y") == 0)) {

			} else {
				recent = true;
				vHead.add(MT.HAVE_RECENT_APP);
			}
		}

		// The policy, application and branch histories are joined into one new record in that
		// order. Callers read every sum from this record, never from p, a or m.
		Ihistory hr = new Ihistory(false,planType,bookType);
		hr.joinRecord(p);
		hr.joinRecord(a);
		hr.joinRecord(m);
		System.out.println("-- after join Ihistory");

		// Only insured ('I') searches get the mortgage and TLP additions. Dependent, guardian and
		// mother searches get plain history.
		if (bookType == 'I') {

			// Slot 9 is the insured's first and last name. Slot 8 starts with the temp policy and
			// application numbers, and getMRTASum passes both to the mortgage service.
			String[] name = (String[]) v.elementAt(9);//first name, last name
			String[] tmpAge = (String[]) v.elementAt(8);//temp policy no, application no
			System.out.println("----- fn[0] = "+name[0]);
			System.out.println("----- fn[1] = "+name[1]);
			System.out.println("----- v.elementAt(5) = "+(String) v.elementAt(5));
			System.out.println("----- v.elementAt(4) = "+(String) v.elementAt(4));
			System.out.println("----- tmp[0] = "+tmpAge[0]);
			System.out.println("----- tmp[1] = "+tmpAge[1]);
			System.out.println("----- checkDate = "+checkingDate);

			// Add the MRTA and TLP sums for a TL ThanaPitak main plan
			if (PlanType.isTLThanaPitak((String) v.elementAt(4))){  //mainplan

				System.out.println("----- MstSearch smMed = "+M.edits(p.get("smMed"))+", smMedEx = "+M.edits(p.get("smMedEx"))+", smInsured = "+M.edits(p.get("smInsured")));
				System.out.println("----- AppSearch smMed = "+M.edits(a.get("smMed"))+", smMedEx = "+M.edits(a.get("smMedEx"))+", smInsured = "+M.edits(a.get("smInsured")));
				System.out.println("----- BraSearch smMed = "+M.edits(m.get("smMed"))+", smMedEx = "+M.edits(m.get("smMedEx"))+", smInsured = "+M.edits(m.get("smInsured")));
				System.out.println("----- isTLThanaPitak before MRTAsum--- smMed = "+M.edits(hr.get("smMed"))+", smMedEx = "+M.edits(hr.get("smMedEx"))+", smInsured = "+M.edits(hr.get("smInsured")));

				//getMRTASum
				String sumMRTA = getMRTASum(name[0],name[1],(String) v.elementAt(5),tmpAge[0],tmpAge[1],checkingDate);
				// The same MRTA amount is added to the medical, extended medical and insured sums,
				// so all later caps see it. For example, with smInsured 2,000,000 and an MRTA sum
				// of 500,000, smInsured becomes 2,500,000.
				hr.set("smMed",M.addnum(hr.get("smMed"),sumMRTA));
				hr.set("smMedEx",M.addnum(hr.get("smMedEx"),sumMRTA));
				hr.set("smInsured",M.addnum(hr.get("smInsured"),sumMRTA));

				System.out.println("----- isTLThanaPitak after MRTAsum--- smMed = "+M.edits(hr.get("smMed"))+", smMedEx = "+M.edits(hr.get("smMedEx"))+", smInsured = "+M.edits(hr.get("smInsured")));

				//getTLPSum
				String sumTLP = getTLPSum((String) v.elementAt(4),(String) v.elementAt(5));
				// Adds the TLP amount to the same three fields after the MRTA amount.
				hr.set("smMed",M.addnum(hr.get("smMed"),sumTLP));
				hr.set("smMedEx",M.addnum(hr.get("smMedEx"),sumTLP));
				hr.set("smInsured",M.addnum(hr.get("smInsured"),sumTLP));

				System.out.println("----- isTLThanaPitak after TLPsum--- smMed = "+M.edits(hr.get("smMed"))+", smMedEx = "+M.edits(hr.get("smMedEx"))+", smInsured = "+M.edits(hr.get("smInsured")));
			}

		}

		return hr;
	}

	// getMRTASum : sum of the MRTA records found for the insured
	private String getMRTASum(String firstName, String lastName, String idCard, String agentTmp, String bookTmp, String checkDate) throws Exception{

		// Asks MortgageService for MRTA records that match the name, ID, temp policy number,
		// application number and check date. Only the first element of the reply is added to the
		// "0" start value; any further elements are only printed. An empty reply returns "0".
		System.out.println("----- getMRTASum : firstName = "+firstName+", lastName = "+lastName+", idNo = "+idCard+", tempPolicyNo = "+agentTmp+", applicationNo = "+bookTmp+", checkDate = "+checkDate);
		String sumMRTA = "0"; //return mrtaSum

		// Element 0 of the returned vector is taken as the sum, so a reply of "300000" followed by
		// detail lines yields "300000".
		Vector v = new MortgageService().SearchMRTAToHpol(new String[]{firstName,lastName,idCard,agentTmp,bookTmp,checkDate});
		System.out.println("insuredSum MRTA - "+sumMRTA);
		if(!v.isEmpty()){
			sumMRTA = M.addnum(sumMRTA,(String) v.elementAt(0));
			if (v.size() > 1){
				for (int i = 1; i < v.size(); i++)
					System.out.println((String) v.elementAt(i));
			}
		}
		System.out.println("insuredSum MRTA - "+sumMRTA);
		return sumMRTA;
	}

	// getTLPSum : sum assured from the TLP file, counted only for TT plans
	private String getTLPSum(String planCode, String idNo) {
		// Reads the TLP sum assured for an ID through the LoadTLPFilePremiumSA service. The amount
		// counts only for TL ThanaPitak plans whose code starts with "TT"; any other plan returns
		// "0" even when the file has data. Any exception is printed and "0" is returned, so a
		// failing lookup never stops the check.
		System.out.println("----- getTLPSum : planCode = "+planCode+", idNo = "+idNo);
		String sumTLP = "0";
		try {
			// The leading "1" is passed to the service unchanged as its first argument, followed
			// by the ID number.
			Result re = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.checker.LoadTLPFilePremiumSA",new String[]{"1",idNo});
			if (re.status() == 0) {
				// A String[] reply holds one amount at index 0. A String[][] reply holds two
				// amounts in the first row, and they are added together, so a TT plan with first
				// row ["100000","50000",...] yields "150000".
				if (re.value() instanceof String[]) {
					String[] sumSA = (String[]) re.value();
					if (sumSA != null) {
						if (PlanType.isTLThanaPitak(planCode) && planCode.startsWith("TT"))
							sumTLP = M.addnum(sumTLP,sumSA[0]);
						System.out.println("tlp sumSA - "+sumSA[0]);
					}
				} else {
					String[][] sumSA = (String[][]) re.value();
					if (sumSA != null) {
						System.out.println(sumSA[0][0]+" "+sumSA[0][1]+" "+sumSA[0][2]);
						if (PlanType.isTLThanaPitak(planCode) && planCode.startsWith("TT"))
							sumTLP = M.addnum(sumTLP,M.addnum(sumSA[0][0],sumSA[0][1]));
						System.out.println("tlp sumSA - "+M.addnum(sumSA[0][0],sumSA[0][1]));
					}
				}
			}
		} catch (Exception e) {
			// Failures here are only printed, and sumTLP stays at whatever was added before the
			// exception.
			e.printStackTrace();
		}
		System.out.println("insuredSum TLP - "+sumTLP);
		return sumTLP;
	}

	// Call File Servername on Crte
	private Object callRte(String exenag,String classname,Object param) throws Exception {
		// Runs a remote class through PublicRte and returns its value. Callers cast that value to
		// the type they expect: Object[] for AppSearch, Boolean for the YC and FI checks, Vector
		// for CheckBlackList.
		Result re = null;
		re = PublicRte.getResult(exenag,classname,param);
		// A non-zero status is handed to exit with the result value's text and the status code.
		if (re.status() != 0) {
			exit(re.value().toString(), re.status());
		}
		return re.value();
	}

	// call Remote sheet to search SumGIO Plan GIO
	private void checkGIOSum(Vector v,String planCode,String checkingDate,String pmGIO,String readAge) throws Exception {
		// Re-runs the full insured history search, so the three remote searches run again and vPrv
		// gets their privileges again. Only GIO plans are then checked.
		Ihistory p = searchHistory(v,'I',planCode,checkingDate);
		GIOCondition uC = new GIOCondition(p,pmGIO,readAge);

		if (PlanType.isGIOPlan(planCode)){
			String pmGIOA = "0";
			String pmGIOB = "0";
			String smGIOA = "0";
			String smGIOB = "0";
			String reason = M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 160 ล้านบาท");
			String reason2 = M.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 30 ล้านบาท");
			// The new premium counts only in the plan's own group, and the other group's new
			// premium stays "0". checkValue never flags a "0" new amount, so only one group can
			// raise an error per application.
			if (PlanType.isGIOGroupA(planCode)){
				pmGIOA = pmGIO;
			}else{
				pmGIOB = pmGIO;
			}
			// Insureds older than 70 get lower premium caps than everyone else, and checkValue
			// sends overflows for either group to vErr with the group's reason text. For example,
			// with age 75, a group A premium of 5,000,000 and a history of 78,000,000, the total
			// of 83,000,000 exceeds 80,000,000, so vErr gets the reason with a remaining amount of
			// 2,000,000.
			if (M.ctoi(readAge) > 70){
				checkValue(pmGIOA,p.get("pmGIOGroupA"),"80000000","GROUP_A",M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 80 ล้านบาท"));
				checkValue(pmGIOB,p.get("pmGIOGroupB"),"15000000","GROUP_B",M.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 15 ล้านบาท"));
			}else{
				checkValue(pmGIOA,p.get("pmGIOGroupA"),"160000000","GROUP_A",reason);
				checkValue(pmGIOB,p.get("pmGIOGroupB"),"30000000","GROUP_B",reason2);
			}
		}
	}

	/**
	 * Checks GIO and event-plan premium and sum limits against a fresh insured history. The smGIO
	 * check uses HO_SUM_OVER_AUTH, which checkValue routes to vHead, so exceeding it sends the
	 * case to head office rather than blocking it.
	 */
	private void checkGIOPremium(Vector v,String planCode,String checkingDate,String smGIO,String pmGIO,String totalPM,String branch) throws Exception {
		String planCodeTmp = planCode;
		String pmGIOTmp = pmGIO;

		Ihistory p = searchHistory(v,'I',planCode,checkingDate);

		// Event plans cap the new premium plus pmSamePlan at 100,000,000.
		if (PlanType.isEventPlan(planCodeTmp)){
			checkValue(pmGIOTmp,p.get("pmSamePlan"),"100000000",MT.OVER_PREMIUM_PER_PLAN);
		}

		if (PlanType.isGIOPlan(planCodeTmp)){
			// Per-channel and all-channel GIO premium caps apply only to pay dates before a
			// cut-off. The all-channel cap comes from UnwCondition.getGIOAllChannel for the case
			// owner branch.
			if (M.cmps(checkingDate,"25610101")<0){
				checkValue(pmGIOTmp,p.get("pmGIOChannel"),"100000000",MT.OVER_GIO_PREMIUM_PER_CHANNEL);
				checkValue(pmGIOTmp,p.get("pmGIOAll"),UnwCondition.getGIOAllChannel(branch,checkingDate),MT.OVER_GIO_PREMIUM);
			}
			checkValue(smGIO,p.get("smGIO"),"20000000",MT.HO_SUM_OVER_AUTH);
		}
	}

	// Smart Case Checking
	/** SMC is the class that checks all smart case conditions
	 */
	private void checkSmartCase(Record c) {
		// The case is marked smart only when all of these hold: a smart application number, no
		// head-office or error reasons, approveLocation "P", a smart time window and a smart
		// recorder branch. c must be the application record and vInfo must already have its four
		// slots.
		if (SMC.isSmartApp(c.get("applicationNo"))
				&& vHead.isEmpty()	&& vErr.isEmpty()   									// no head office or error reasons
				&& c.get("approveLocation").compareTo("P") == 0      // branch case for smart
				&& SMC.isSmartTime()							       // check date in interval
				&& SMC.isSmartBranch(c.get("recorderBranch"))) {	   // check where region is smart region

			// Finds the main branch of the case owner's region. vInfo slot 2 is set only when that
			// branch is the recorder branch itself.
			String mbraCode = (String) UNW.getMainBranch(UNW.getRegionCode(c.get("caseOwnerBranch")));
			System.out.println("MBRA : "+mbraCode+" "+c.get("recorderBranch"));
			if (mbraCode.compareTo(c.get("recorderBranch")) == 0) {
				vInfo.setElementAt(Boolean.TRUE,2);
			}
		}
	}

	/**
	 * Looks up the sales person's submit record. Status "T" or "M" adds one full reason; otherwise
	 * a blackList flag of "Y" adds a different one. Both go to vFull, so either makes
	 * getFinalStatus choose a B status.
	 */
	private void checkSaleQualification(String planCode,String saleCode) throws Exception {
		Record r = new BraSales().getSaleSubmit(saleCode);// Call Remote Sheet
		if (r.get("salesStatus").compareTo("T") != 0
				&& r.get("salesStatus").compareTo("M") != 0){
			if (!(r.get("blackList").compareTo("Y") == 0)){
				////  is blackList = yes (Y) /No (N)
			}else{
				vFull.add(M.stou("ฝ่ายขายขาดเอกสาร"));
			}
		}else{
			vFull.add(M.stou("เจ้าของเคสเป็นตัวแทนฝึกหัด"));
		}
	}

	/**
	 * Turns the reason vectors into the saved fields of application record c. vFull decides
	 * approveStatus: "P" when empty, otherwise "b" if closingMonth is set, or "B". vHead decides
	 * approveLocation: the record's own value when empty, otherwise "H". The application status
	 * moves through changeStatus, and submitType is written only when the new status is N or F.
	 * The caller must save c afterwards; this method only sets fields.
	 */
	public void getFinalStatus(Record c,boolean closingMonth,boolean changeCaseOwner) throws Exception {
		boolean waitPrivate = false;
		// For example, vFull with one entry and closingMonth false gives "B"; with closingMonth
		// true it gives "b".
		String approveStatus = vFull.isEmpty() ? "P" : (closingMonth ? "b" : "B");
		String policyStatus = c.get("applicationStatus");
		String approveLocation = vHead.isEmpty() ? c.get("approveLocation") : "H";
		// The new submit type is computed from the status before changeStatus runs. It is
		// approveStatus only when the old status was N or F; otherwise it is the current
		// submitType.
		String changeSubmit = changeSubmitType(approveStatus,c.get("submitType"),c.get("applicationStatus"));
		System.out.println("Change Submit 2 : "+changeSubmit+" "+approveStatus+" "+c.get("submitType"));
		// changeCaseOwner is passed as submitTag. For a non-ADC branch with status "E", true gives
		// "N" and false gives "F". waitPrivate is always false here, so only a false submitTag can
		// force "E" for ADC branches.
		String caseOwner = changeStatus(c.get("caseOwnerBranch"),policyStatus,changeCaseOwner,waitPrivate);
		System.out.println("newStatus : "+caseOwner);
		// A trainee record for this temp policy forces submit type "B" and adds a full reason.
		// That reason is added after approveStatus was computed, so it does not change
		// approveStatus in this call.
		Record rTemp = new CbranchCenter().getNbtraineeRecordByTempPolicyNo(user,c.get("tempPolicyNo"));
		if (!(rTemp == null)) {
			changeSubmit = "B";
			vFull.add(M.stou("เป็นเคสที่มีผู้รับการฝึกระบบประกันภัย"));
		}
		System.out.println("TEST --------------------1");
		c.set("applicationStatus",caseOwner);
		c.set("approveLocation",approveLocation);
		// Medical and HIV flags are cleared for non-medical and non-HIV plans, unless medical is
		// already A or B.
		if (c.get("medical").compareTo("A") != 0
				&& c.get("medical").compareTo("B") != 0) {
			if (PlanType.isNonMedPlan(c.get("planCode")))
				c.set("medical","N");
			if (PlanType.isNonHIVPlan(c.get("planCode")))
				c.set("hivFlag","N");
		}
		System.out.println("TEST --------------------2");
		// submitType is written only for the new statuses N and F. For example, old status "E"
		// with haveAdd true becomes "N", and because changeSubmitType saw "E", submitType keeps
		// its existing code unless the trainee override applied.
		if (c.get("applicationStatus").compareTo("N") == 0
				|| c.get("applicationStatus").compareTo("F") == 0) {
			c.set("submitType",changeSubmit);
		}

		System.out.println("TEST --------------------3");
	}

	
    /**
     * Runs the full branch check for one temp policy number and returns {vErr, vHead, vFull,
     * vWarn, vInfo}. There are several early returns: the closed WAP path, PreCheck errors, ZQ
     * sales structure, the single-premium or investment path, and the main plan path. Each return
     * that finalises a new case writes status, approveLocation and submit type back to
     * nbapplication. The three plan codes AH01, AI01 and AM01 skip the main path and end in the FI
     * and refuse-YC tail.
     */
    public Object result(Object pol) throws Exception {
        String temppolicyno = pol.toString();
        System.out.println("CHECK " + temppolicyno);
        CbranchCenter cenBranch = new CbranchCenter();
        CunderwriteCenter cenUnderwrite = new CunderwriteCenter();
        Record applic, salesRecord, insurRecord, guardianRecord;

        // The application row is required. Without it, Mrte.exit is called with code 9 before any
        // other lookup.
        NbapplicationBean nbap = cenBranch.getNbapplicationByTempPolicyNo(this.user, temppolicyno);
        if (nbap == null) {
            Mrte.exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a \u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e04\u0e33\u0e02\u0e2d"), 9);
        }
        applic = NbapplicationRecord.getRecord(nbap);
        // The sales record is read once here. Its personID is used later for the agency black-list
        // search.
        salesRecord = new BraSales().getSaleSubmit(applic.get("salesID"));

        String effdate = M.itis(applic.get("payDate"), '0') ? applic.get("effectiveDate")
                : applic.get("payDate");
        System.out.println("after  " + temppolicyno);

        String today = DateInfo.sysDate();
        System.out.println("TODAY = " + today + " " + applic.get("payDate"));

        // When the M.itis '0' test holds for payDate, the checking date is taken from
        // DateInfo.getSubmitDate for today. This paydate feeds every cut-off comparison and every
        // history search below.
        String paydate = M.itis(applic.get("payDate"), '0') ? DateInfo.getSubmitDate(false, today)
                : applic.get("payDate");
        System.out.println("PAYDATEEE = " + paydate);
        // A WAP application whose yymm row has status "O" is finalised at once. The sale is
        // qualified, getFinalStatus runs with closingMonth and changeCaseOwner both true, and
        // approveLocation is then forced to "H" over whatever getFinalStatus chose. The record is
        // saved, and the return has four vectors with empty first and last slots and no vInfo.
        if (applic.get("applicationNo").startsWith("WAP")) {
            ApplnYYMMBean yymm = cenUnderwrite.getApplnYYMMByApplicationNo(this.user, applic.get("yymm"), applic.get("applicationNo"));
            if (yymm != null && ApplnYYMMRecord.getRecord(yymm).get("status").compareTo("O") == 0) {
                int testNo = 0;
                checkSaleQualification(temppolicyno, applic.get("salesID"));
                getFinalStatus(applic, true, true);
                applic.set("approveLocation", "H");
                NbapplicationBean nbapplication = NbapplicationRecord.getNbapplicationBean(applic);
                cenBranch.updateNbapplication(this.user, nbap, nbapplication);
                vHead.add(M.stou("\u0e2a\u0e48\u0e07\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e04\u0e33\u0e02\u0e2d\u0e02\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34 \u0e2a\u0e19\u0e0d."));
                return new Vector[]{new Vector(), vHead, vFull, new Vector()};
            }
        }

        // The insured row is required, with the same exit code 9 as the application.
        NbinsuredBean nbins = cenBranch.getNbinsuredByTempPolicyNo(this.user, temppolicyno);
        if (nbins == null) {
            Mrte.exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a \u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e04\u0e33\u0e02\u0e2d"), 9);
        }
        insurRecord = NbinsuredRecord.getRecord(nbins);

        // haveAdd becomes changeCaseOwner in getFinalStatus. It is false when the insured has no
        // address with sequence "1" or there are no beneficiaries, which makes a non-ADC case end
        // with status F or D instead of N or C.
        boolean haveAdd = true;
        if (cenBranch.getNbaddressBySequence(this.user, temppolicyno, "I", "1") == null) {
            haveAdd = false;
        }

        XTempList xtl = new SelectNbbeneficiaryCbranch().selectByTempPolicyNo(temppolicyno);
        int numBnf = 0;
        // Each beneficiary is counted. Except for single-premium, investment and med-single plans,
        // any beneficiary whose relationship code is outside branch authority adds a warning, once
        // per such beneficiary.
        for (boolean flag = xtl.first(); flag; flag = xtl.next()) {
            numBnf++;
            if (PlanType.isSinglePremiumPlan(applic.get("planCode")) || PlanType.isInvestment(applic.get("planCode")) || PlanType.isMedSingle(applic.get("planCode"))) {
            } else if (RelationshipCode.branchAuthorized(xtl.get("relationshipCode")) == false) {
                vWarn.add(M.stou("\u0e1c\u0e39\u0e49\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e42\u0e22\u0e0a\u0e19\u0e4c\u0e19\u0e2d\u0e01\u0e2d\u0e33\u0e19\u0e32\u0e08\u0e2a\u0e32\u0e02\u0e32"));
            }
        }
        if (numBnf == 0) {
            haveAdd = false;
        }

        int summy = 0;
        boolean chkPrv = false;
        Object result = null;
        Result rs;
        String privilege;

        System.out.println("PAYDATE = " + paydate);
        System.out.println("valid");
        // Asks the privilege service for the sales person's project on the pay date. A failing
        // status goes to Mrte.exit; otherwise a null or zero answer means no privilege.
        rs = PublicRte.getResult("blcunderwrite",
                "rte.bl.underwrite.privilege.RteCheckSaleNew",
                new String[]{applic.get("salesID"), paydate});
        if (rs.status() != 0) {
            Mrte.exit(rs.value().toString());
        }

        privilege = rs.value() == null ? null : rs.value().toString();

        // iproject is the numeric project, or 0. It decides the smart-VIP window and feeds the
        // medical, HIV and accident limit calls. chkSale is true only for a non-zero project.
        int iproject = privilege == null ? 0 : M.ctoi(privilege);
        boolean chkSale = (privilege == null || M.ctoi(privilege) == 0) ? false : true;
        System.out.println("before precheck " + (privilege == null));
        if (privilege != null) {
            System.out.println("PROJECT : " + privilege);
        }
        System.out.println("Privilege : " + chkPrv + " " + chkSale);
        // Fills the four vInfo slots in order: privilege or FALSE, chkPrv (false at this point),
        // the smart flag and the value-plus flag. Later steps overwrite slots 2 and 3 in place.
        if (privilege == null || M.ctoi(privilege) == 0) {
            vInfo.add(Boolean.FALSE);
        } else {
            vInfo.add(privilege);
        }
        vInfo.add(Boolean.valueOf(chkPrv));
        vInfo.add(Boolean.FALSE);
        vInfo.add(Boolean.FALSE);
        // PreCheck runs with the same privilege string. Its error list becomes vFull outright and
        // its head reasons are appended to vHead, so earlier vFull entries would be dropped here.
        PreCheck preChk = new PreCheck("cbranch", temppolicyno, privilege);
        preChk.startCheck();
        System.out.println("after precheck");
        vErr = new Vector();
        vFull = preChk.getError();
        vHead.addAll(preChk.getHead());
        // This warning is added to every case that gets past the WAP step.
        vWarn.add(M.stou("\u0e2d\u0e32\u0e22\u0e38\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e04\u0e33\u0e19\u0e27\u0e13\u0e08\u0e32\u0e01\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e17\u0e31\u0e49\u0e07\u0e19\u0e35\u0e49\u0e2d\u0e32\u0e08\u0e21\u0e35\u0e01\u0e32\u0e23\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e41\u0e1b\u0e25\u0e07\u0e15\u0e32\u0e21\u0e40\u0e07\u0e37\u0e48\u0e2d\u0e19\u0e44\u0e02\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e40\u0e07\u0e34\u0e19\u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27"));

        // The tax-disclosure warnings apply only from a cut-off pay date onwards.
        if (M.cmps(paydate, "25610711") >= 0) {
            checkTax(temppolicyno, insurRecord.get("idNo"));
        }

        System.out.println("vfull " + vFull.size());
        // PreCheck errors end the check. A new case is still finalised with closingMonth false, so
        // its approveStatus is "B", and saved before the five vectors are returned.
        if (vFull.isEmpty() == false) {
            System.out.println("isNewCase : " + isNewCase(applic.get("applicationNo")));
            if (isNewCase(applic.get("applicationNo"))) {
                getFinalStatus(applic, false, haveAdd);
                System.out.println("TEST --------------------4");

                NbapplicationBean nbapplication = NbapplicationRecord.getNbapplicationBean(applic);
                cenBranch.updateNbapplication(this.user, nbap, nbapplication);
                System.out.println("TEST nbapp.update");
            }
            return new Vector[]{vErr, vHead, vFull, vWarn, vInfo};

        }

        System.out.println("before zq");
        // Plan ZQ is allowed only when some ancestor in the sales structure has a parent ID
        // starting with L544, L523 or L540. The walk starts from the sale's parent, reads each
        // record's parentStrid and moves up, stopping at the first match or when a record cannot
        // be found. A sale with no structure row fails at once.
        if (applic.get("planCode").compareTo("ZQ") == 0) {
            boolean flag = false;
            String salesID = applic.get("salesID");
            Record str;
            SalesStructureData police = new SalesStructureData();
            XTempList sales = new SelectStructSales().selectBySalesID(salesID);

            // walk up the sales structure looking for an allowed parent
            if (sales.first()) {
                String subStrID = sales.get("parentStrid");
                System.out.println("STRID : " + subStrID);
                str = police.getStructRecordByStrID(this.user, subStrID);
                System.out.println("STRID : " + subStrID + " " + (str != null));
                while ((flag == false) && (str != null)) {
                    String parentID = str.get("parentStrid");
                    subStrID = parentID;
                    System.out.println("STR " + str.get("strid") + " " + str.get("parentStrid"));
                    if (parentID.startsWith("L544") || parentID.startsWith("L523") || parentID.startsWith("L540")) {
                        flag = true;
                    }
                    str = police.getStructRecordByStrID(this.user, subStrID);
                }
            }
            // Failing the structure test sets applicationStatus "E", saves it and returns with a
            // vErr entry. getFinalStatus does not run on this path.
            if (flag == false) {
                applic.set("applicationStatus", "E");
                NbapplicationBean nbapplication = NbapplicationRecord.getNbapplicationBean(applic);
                cenBranch.updateNbapplication(this.user, nbap, nbapplication);
                vErr.add(M.stou("\u0e44\u0e21\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e2a\u0e31\u0e07\u0e01\u0e31\u0e14\u0e1d\u0e48\u0e32\u0e22\u0e02\u0e32\u0e22\u0e17\u0e35\u0e48\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e43\u0e2b\u0e49\u0e02\u0e32\u0e22\u0e44\u0e14\u0e49"));
                return new Vector[]{vErr, vHead, vFull, vWarn, vInfo};
            }
        }

        NbfamilypolicyBean nbfam = cenBranch.getNbfamilypolicy(this.user, temppolicyno, "1");
        // A child policy is plan SN with a family-policy row of sequence "1". The flag drives the
        // mother-history checks and skips the bankrupt, YC and HIV-positive calls.
        childPolicy = (applic.get("planCode").compareTo("SN") == 0 && nbfam != null);

        // beneficiaryBirth stays "00000000" when there is no guardian. It fills slot 7 of the
        // history vector.
        String beneficiaryBirth = "00000000";
        Record nguard = cenBranch.getNbguardianRecordByTempPolicyNo(this.user, temppolicyno);
        if (nguard != null) {
            beneficiaryBirth = nguard.get("birthDate");
        }

        String applicationStatus = applic.get("applicationStatus");
        String approveLocation = applic.get("approveLocation");
        String param = "P";
        String planCode = applic.get("planCode");

        // Plans that UC says must issue at head office add PLAN_NOT_SALE_IN_BRANCH. For disable,
        // SET and Islam plans it goes to vFull, otherwise to vHead.
        if (UC.issueAtHead(planCode)) {
            if (PlanType.isDisablePlan(planCode) || PlanType.isSETPlan(planCode) || PlanType.isIslamPlan(planCode)) {
                vFull.add(MT.PLAN_NOT_SALE_IN_BRANCH);
            } else {
                vHead.add(MT.PLAN_NOT_SALE_IN_BRANCH);
            }
        }

        XTempList xtl2;

        // The first JP rider found adds one head-office reason and stops the loop. The HO_RIDER
        // loop below works the same way with its own message.
        for (int i = 0; i < RiderType.JP.length; i++) {
            String key = temppolicyno + RiderType.JP[i];
            if (cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.JP[i]) != null) {
                vHead.add(MT.HO_JP);
                break;
            }
        }
        for (int i = 0; i < RiderType.HO_RIDER.length; i++) {
            String key = temppolicyno + RiderType.HO_RIDER[i];
            if (cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.HO_RIDER[i]) != null) {
                vHead.add(M.stou("\u0e04\u0e33\u0e02\u0e2d\u0e21\u0e35 \u0e27\u0e1e6 / \u0e27\u0e1e7 / \u0e27\u0e1e8 \u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32 \u0e2a\u0e19\u0e0d."));
                break;
            }
        }

        System.out.println("tempPolicyNo >>> " + applic.get("tempPolicyNo") + ",,,,,applicationNo >>> " + applic.get("applicationNo"));
        // planType must be set here, before checkGIOPremium, checkGIOSum and searchHistory build
        // Ihistory records from it.
        planType = PlanType.planType(applic.get("planCode"));

        // vTp is the history search vector. Slot 0 is FALSE, 1 is childPolicy, 2 is planType, 3 is
        // the book type 'I', 4 is the plan code, 5 is the ID number, 6 is today, 7 is
        // beneficiaryBirth, 8 is the numbers array, 9 is the current name, and each previous name
        // follows from slot 10.
        Vector vTp = new Vector();
        Vector vId = new Vector();

        vTp.add(Boolean.FALSE);
        vTp.add(new Boolean(childPolicy));
        vTp.add(new Character(planType));
        vTp.add(new Character('I'));
        vTp.add(applic.get("planCode"));
        vTp.add(insurRecord.get("idNo"));
        vTp.add(today);
        vTp.add(beneficiaryBirth);
        // Slot 8 holds the temp policy number, application number, policy number, sales ID, pay
        // date and privilege. searchHistory passes the first two to the MRTA lookup.
        vTp.add(new String[]{temppolicyno, applic.get("applicationNo"), applic.get("policyNo"), applic.get("salesID"), paydate, privilege});
        vTp.add(new String[]{insurRecord.get("firstName"), insurRecord.get("lastName")});

        // vId holds only name pairs: the current name first, then each previous name. The
        // bankrupt, FI and money-laundering calls receive it.
        vId.add(new String[]{insurRecord.get("firstName"), insurRecord.get("lastName")});

        System.out.println("1. " + Boolean.FALSE);
        System.out.println("2. " + new Boolean(childPolicy));
        System.out.println("3. " + new Character(planType));
        System.out.println("4. " + new Character('I'));
        System.out.println("5. " + applic.get("planCode"));
        System.out.println("6. " + insurRecord.get("idNo"));
        System.out.println("7. " + today);
        System.out.println("8. " + beneficiaryBirth);
        System.out.println("9. " + temppolicyno + ":" + applic.get("applicationNo") + ":" + applic.get("policyNo") + ":" + applic.get("salesID") + ":" + paydate + ":" + privilege);
        System.out.println("10. " + insurRecord.get("firstName") + ":" + insurRecord.get("lastName"));

        // Previous names go into both vectors, so vTp grows past slot 9 by one entry per previous
        // name.
        XTempList previousnames = new SelectNbpreviousnameCbranch().selectByTempPolicyNo(temppolicyno, "I");
        for (boolean flag = previousnames.first(); flag; flag = previousnames.next()) {
            vTp.add(new String[]{previousnames.get("firstName"), previousnames.get("lastName")});
            vId.add(new String[]{previousnames.get("firstName"), previousnames.get("lastName")});
            System.out.println("11. " + previousnames.get("firstName") + ":" + previousnames.get("lastName"));
        }

        PolicyService poly = new PolicyService();
        // The bankrupt check runs only for non-child policies and adds SOME_PROBLEM to vHead.
        if (childPolicy == false) {
            boolean chk = poly.okMstBankrupt(insurRecord.get("idNo"), vId);
            System.out.println("Bankrupt : " + chk);
            if (chk) {
                vHead.add(MT.SOME_PROBLEM);
            }
        }
        boolean flag = false;

        // The money-laundering checks stop at the first hit. The insured is checked first, then
        // the guardian with code 'K', then each nbperson row of this temp policy with its own type
        // code. Each hit adds SOME_PROBLEM to vHead.
        if (checkMoneyLaundering(insurRecord.get("idNo"), insurRecord.get("birthDate"), vId)) {
            System.out.println("Money Laundering - Insured");
            vHead.add(MT.SOME_PROBLEM);
            flag = true;
        }

        Record guard = cenBranch.getNbguardianRecordByTempPolicyNo(this.user, temppolicyno);
        if (flag == false && guard != null) {
            if (checkMoneyLaundering('K', guard.get("idNo"), guard.get("birthDate"), guard.get("firstName"), guard.get("lastName"))) {
                System.out.println("Money Laundering-KB");
                vHead.add(MT.SOME_PROBLEM);
                flag = true;
            }
        }
        if (flag == false) {
            Mrecord nbper = CFile.opens("cbranch", "nbperson");

            // equalGreat positions the file at the first key not below the temp policy number. The
            // loop ends when the file runs out or tempPolicyNo changes, so only this application's
            // persons are read.
            for (boolean flag2 = nbper.equalGreat(temppolicyno); flag2 && nbper.get("tempPolicyNo").compareTo(temppolicyno) == 0; flag2 = nbper.next()) {
                if (checkMoneyLaundering(nbper.get("type").charAt(0), nbper.get("idNo"), nbper.get("birthDate"), nbper.get("firstName"), nbper.get("lastName"))) {
                    System.out.println("Money Laundering - " + nbper.get("type"));
                    vHead.add(MT.SOME_PROBLEM);
                    flag = true;
                    break;
                }
            }
        }

        // Every plan other than AH01, AI01 and AM01 takes this branch, and every path inside it
        // returns. Only those three plans reach the FI and refuse-YC tail at the end of the
        // method.
        if (planCode.compareTo("AH01") != 0 && planCode.compareTo("AI01") != 0
                && planCode.compareTo("AM01") != 0) {
            // Single-premium, investment and GIO plans, other than ThanaPitak and med-single
            // plans, use a shorter path. It runs the FI check, GIO premium and sum checks on the
            // life rider, finalises the case and returns without the rider and medical rules.
            if (PlanType.isSinglePremiumPlan(planCode) || PlanType.isInvestment(planCode) || PlanType.isGIOPlan(planCode)) {
                System.out.println("Check For Investment");
                if (PlanType.isThanaPitak(planCode) == false && PlanType.isMedSingle(planCode) == false) {
                    Object[] res;
                    Vector vFi;
                    vFi = new Vector();
                    vFi.add(insurRecord.get("idNo"));
                    res = new Object[]{vFi, vId};
                    Boolean fi = (Boolean) callRte("searchcunderwrite",
                            "rte.search.underwrite.checker.CheckFIYC", res);
                    System.out.println("HAVE FI : " + fi.toString());
                    if (fi.booleanValue()) {
                        vHead.add(MT.SOME_PROBLEM);
                    }

                    String lpm = "0";
                    String lsum = "0";
                    System.out.println("test ------------------- 1");
                    // lsum and lpm stay "0" without a life rider, and checkValue never flags a "0"
                    // new amount, so the GIO checks then add nothing.
                    Record nbrlf = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.LIFE);
                    System.out.println("test ------------------- 2");
                    if (nbrlf != null) {
                        lsum = nbrlf.get("sum");
                        lpm = nbrlf.get("premium");
                    }
                    System.out.println("test ------------------- 3");
                    checkGIOPremium(vTp, planCode, paydate, lsum, lpm, lpm, applic.get("caseOwnerBranch"));
                    System.out.println("test ------------------- 4");
                    // The GIO sum check applies only when the stored payDate is on or after a
                    // cut-off. It compares the raw record field, not the derived paydate.
                    if (M.cmps(applic.get("payDate"), "25610101") >= 0) {
                        checkGIOSum(vTp, planCode, paydate, lpm, insurRecord.get("age"));
                    }
                    System.out.println("test ------------------- 5");
                    // The application is read again because the checks above only added reasons. A
                    // new case gets approveLocation "H" if vHead has entries, then sale
                    // qualification and getFinalStatus. vFull's emptiness is captured before
                    // checkSaleQualification and passed as closingMonth.
                    NbapplicationBean nbapp = cenBranch.getNbapplicationByTempPolicyNo(this.user, temppolicyno);
                    if (nbapp != null) {
                        applic = NbapplicationRecord.getRecord(nbapp);
                        if (isNewCase(applic.get("applicationNo"))) {
                            applic.set("approveLocation", vHead.isEmpty() ? applic.get("approveLocation") : "H");
                            boolean empty = vFull.isEmpty();
                            checkSaleQualification(temppolicyno, applic.get("salesID"));
                            getFinalStatus(applic, empty, haveAdd);
                            System.out.println("TEST --------------------4.3");
                            NbapplicationBean nbapplication = NbapplicationRecord.getNbapplicationBean(applic);
                            cenBranch.updateNbapplication(this.user, nbapp, nbapplication);
                        }
                    }

                    checkSmartCase(applic);
                    return new Vector[]{vErr, vHead, vFull, vWarn, vInfo};
                }
            }
            System.out.println("Search His : in CheckForBranch Type I ");
            // The main insured history. Every "ih.get" below reads this joined record, which
            // includes any MRTA and TLP additions.
            Ihistory ih = searchHistory(vTp, 'I', planCode, paydate);
            ih.showHistory();
            if (chkSale) {
                Vector vBasins;
                vBasins = new Vector();
                vBasins.add(insurRecord.get("idNo"));
                vBasins.add(insurRecord.get("birthDate"));
                for (int i = 0; i < vId.size(); i++) {
                    vBasins.add(vId.get(i));
                }
            }
            System.out.println(" End Type I ");

            PlanSpec.getPlan(planCode);
            String insuredSum = "0";
            String medSum = "0";
            String life = "0";
            String tp = "0";
            String cancer = "0";
            String age = insurRecord.get("age");

            // With a zero pay date, the HIV and medical flags start as "N". A stored medical of A
            // or B is kept as "A".
            String hivFlag = M.itis(applic.get("payDate"), '0') ? "N" : applic.get("hivFlag");
            String medicalFlag = M.itis(applic.get("payDate"), '0') ? "N" : applic.get("medical");
            if (M.itis(applic.get("payDate"), '0') && (applic.get("medical").compareTo("A") == 0
                    || applic.get("medical").compareTo("B") == 0)) {
                medicalFlag = "A";
            }

            // A stored A or B medical flag adds a full reason here. At the end, medical is saved
            // as "B" if an exam is now required, otherwise as "A".
            boolean medRequired = (medicalFlag.compareTo("A") == 0 || medicalFlag.compareTo("B") == 0);

            if (medRequired) {
                vFull.add(M.stou("\u0e21\u0e35\u0e1b\u0e23\u0e30\u0e27\u0e31\u0e15\u0e34\u0e01\u0e32\u0e23\u0e23\u0e31\u0e01\u0e29\u0e32"));
            }
            Ihistory ih_nb = null;

            // For a child policy, the history of the family-policy person is read as book type
            // 'M'. That search returns the policy history alone, and its snDate, snHaveSp, rdSpg,
            // rdSp, rdSplus and smSN fields drive the rules below.
            if (childPolicy) {
                Record nbfp = NbfamilypolicyRecord.getRecord(nbfam);
                Vector vTp2 = new Vector();

                vTp2.add(Boolean.FALSE);
                vTp2.add(Boolean.FALSE);
                vTp2.add(new Character(planType));
                vTp2.add(new Character('M'));
                vTp2.add(applic.get("planCode"));
                vTp2.add(nbfp.get("idNo"));
                vTp2.add(today);
                vTp2.add(insurRecord.get("birthDate"));
                vTp2.add(new String[]{temppolicyno, applic.get("applicationNo"), applic.get("policyNo"), applic.get("salesID"), paydate, privilege});
                vTp2.add(new String[]{nbfp.get("firstName"), nbfp.get("lastName")});

                ih_nb = searchHistory(vTp2, 'M', planCode, paydate);
                System.out.println("smSN=" + ih_nb.get("smSN") + "  snDate=" + ih_nb.get("snDate") + "  sp=" + ih_nb.get("rdSp") + " rdSplus=" + ih_nb.get("rdSplus") + " snHaveSp=" + ih_nb.get("snHaveSp"));
                System.out.println("snHaveSPG : " + ih_nb.get("rdSpg"));
                // A zero or blank snDate adds one reason and skips the date and rider rules.
                // Otherwise the policy may not be more than five years old, and the child's birth
                // date may not be earlier than snDate.
                if (M.itis(ih_nb.get("snDate"), '0') || ih_nb.get("snDate").trim().length() == 0) {
                    vFull.add(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a \u0e01\u0e18.\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e02\u0e2d\u0e07\u0e21\u0e32\u0e23\u0e14\u0e32"));
                } else {
                    // For example, with an snDate five years and one day before today,
                    // nextYear(snDate, 5) falls before today, so the policy counts as too old.
                    if (M.cmps(DateInfo.nextYear(ih_nb.get("snDate"), 5), today) < 0) {
                        vFull.add(M.stou("\u0e01\u0e18. \u0e21\u0e32\u0e23\u0e14\u0e32 \u0e21\u0e35\u0e1c\u0e25\u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a\u0e40\u0e01\u0e34\u0e19 5 \u0e1b\u0e35\u0e41\u0e25\u0e49\u0e27"));
                    }

                    if (M.cmps(insurRecord.get("birthDate"), ih_nb.get("snDate")) < 0) {
                        vFull.add(M.stou("\u0e1a\u0e38\u0e15\u0e23\u0e40\u0e01\u0e34\u0e14\u0e01\u0e48\u0e2d\u0e19 \u0e01\u0e18.\u0e21\u0e32\u0e23\u0e14\u0e32\u0e21\u0e35\u0e1c\u0e25\u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a"));
                    }

                    xtl2 = new SelectNbriderCbranch().selectByTempPolicyNo(temppolicyno);
                    // For each rider on the application, an SPJ rider needs snHaveSp other than
                    // "0". An SP-Gold rider needs rdSpg of at least 4000 and must itself have a
                    // room expense of exactly 4000.
                    for (boolean flag2 = xtl2.first(); flag2; flag2 = xtl2.next()) {
                        if (RiderType.isSPJ(xtl2.get("contract"))) {
                            if (M.cmps(ih_nb.get("snHaveSp"), "0") == 0) {
                                vFull.add(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e0b\u0e37\u0e49\u0e2d \u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01 \u0e21\u0e32\u0e23\u0e14\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e21\u0e35 \u0e2a\u0e1e.80"));
                            }
                        }
                        if (RiderType.isSPGold(xtl2.get("contract"))) {
                            if (M.cmps(ih_nb.get("rdSpg"), "4000") < 0) {
                                vFull.add(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e0b\u0e37\u0e49\u0e2d \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e21\u0e32\u0e23\u0e14\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e21\u0e35 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c 4,000 \u0e02\u0e35\u0e49\u0e19\u0e44\u0e1b"));
                            }
                            String sum = UC.getRoomExpense(xtl2.get("contract"));
                            System.out.println("TYPE : " + xtl2.get("contract") + " " + sum);
                            if (M.cmps(sum, "4000") != 0) {
                                vFull.add(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01 \u0e1a\u0e38\u0e15\u0e23\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c 4,000 (G12)"));
                            }
                        }
                    }
                }
                // An insured history that already counts a plan SN policy adds a full reason,
                // whether or not the mother-history checks passed.
                if (M.cmps(ih.get("planSN"), "0") > 0) {
                    vFull.add(M.stou("\u0e21\u0e35\u0e01\u0e18.\u0e40\u0e14\u0e34\u0e21\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e41\u0e25\u0e49\u0e27"));
                }
            }

            // medCode "M" later adds digit 3 to the black-list code and is saved as the medical
            // flag. A required exam also forces it to "M".
            String medCode = medicalFlag.compareTo("B") == 0 || medicalFlag.compareTo("M") == 0 ? "M" : "N";

            // The life rider's sum, passed through UC.upsum for this plan, gives the new insured
            // sum (chk[0]) and medical sum (chk[1]). Its raw sum and premium become life and tp.
            // Without the rider, all four stay "0", and most limits below compare only history.
            Record ireid = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.ELEPHANT + TC.RING);

            if (ireid != null) {
                String mb = "0";
                DateInfo.nextYear(applic.get("effectiveDate"), 2);
                String isum = ireid.get("sum");
                System.out.println("isum > > >  " + isum);
                String[] chk = UC.upsum("I", planCode, isum);

                insuredSum = chk[0];
                medSum = chk[1];

                System.out.println("TT medSum : " + medSum + "   summmmm : " + insuredSum);

                life = ireid.get("sum");
                tp = ireid.get("premium");

            }

            System.out.println("NORMAL CASE : " + normalCase);
            // normalCase and the pay-date cut-off only narrow the medical history field to smMed;
            // neither widens it.
            if (normalCase == false || M.cmps(paydate, "25540701") < 0) {
                medField = "smMed";
            }

            // CheckYC gets one insured ID per vTp entry from slot 8 onward, paired with that
            // entry. A hit adds SOME_PROBLEM to vFull and switches the medical field to smMed.
            if (childPolicy == false) {
                Vector vSum = new Vector();
                Vector vId2 = new Vector();
                for (int i = 8; i < vTp.size(); i++) {
                    vSum.add(insurRecord.get("idNo"));

                    vId2.add(vTp.get(i));
                }

                System.out.println("call CheckYC  " + planType + "  " + vSum.size() + "  " + vId2.size());
                Boolean yc = (Boolean) callRte("searchcunderwrite",
                        "rte.search.underwrite.checker.CheckYC", new Object[]{new Character(planType), vSum, vId2});
                if (yc.equals(Boolean.TRUE)) {
                    vFull.add(MT.SOME_PROBLEM);
                    medField = "smMed";
                }
            }
            System.out.println("Med Field : " + medField);
            boolean haveTrSr = false;

            // An HIV test is requested when any of the four hivLocation flags contains "Y".
            // chkSale later clears this request.
            boolean hivreq = (applic.get("hivLocation1") + applic.get("hivLocation2") + applic.get("hivLocation3") + applic.get("hivLocation4")).indexOf("Y") >= 0;

            // The agency black-list flags in MedicalCondition are reset before the lookup, so a
            // clean agent leaves both false for checkMedical.
            MedicalCondition.agencyBlacklist(false, false);

            System.out.println("1. call SearchAgencyBlacklist " + applic.get("salesID") + " " + salesRecord.get("personID") + " " + paydate);
            String ID;
            ID = salesRecord.get("personID");
            // A sales record whose personID passes the M.itis '0' test falls back to getSaleByID,
            // and characters 1 to 8 of the returned code are used as the agent ID. The default
            // "0000000000" therefore gives "00000000".
            if (M.itis(ID, '0')) {
                String saleID = getSaleByID(paydate, applic.get("salesID"));
                System.out.println("sales D : " + saleID.substring(1, 9));
                ID = saleID.substring(1, 9);
            }
            System.out.println("2. call SearchAgencyBlacklist " + ID + " " + paydate);

            ArrayList sa = SearchAgencyBlacklist.searchAllAgencyBlacklist(ID, paydate);
            System.out.println("1. agentList == " + sa.size());
            boolean isBlackList = false;
            boolean isClose = false;

            // Only the first black-list entry counts. Policy ID "01" is deny and "02" is sale, and
            // the rules below apply only to whole-life, term, 20-year endowment and LifeFit plans.
            if (sa.size() != 0) {
                BlacklistBeanSet beanSet;
                beanSet = (BlacklistBeanSet) sa.get(0);

                boolean isDeny = beanSet.getBlacklist().getPolicy_id().equals("01");
                boolean isSale = beanSet.getBlacklist().getPolicy_id().equals("02");

                System.out.println("policy_id = " + beanSet.getBlacklist().getPolicy_id() + "  " + isDeny + "  " + isSale);

                System.out.println("isWholeLifePlan : " + PlanType.isWholeLifePlan(applic.get("planCode")));
                System.out.println("isTermPlan : " + PlanType.isTermPlan(applic.get("planCode")));
                System.out.println("isEndowmentPlan_20 : " + PlanType.isEndowmentPlan_20(applic.get("planCode")));
                System.out.println("isLifeFit : " + PlanType.isLifeFit(applic.get("planCode")));
                if (PlanType.isWholeLifePlan(applic.get("planCode")) || PlanType.isTermPlan(applic.get("planCode")) || PlanType.isEndowmentPlan_20(applic.get("planCode")) || PlanType.isLifeFit(applic.get("planCode"))) {
                    // A "02" entry sends the case to head office. A "01" entry instead requires
                    // the annual mode (mode starting with '1') and total rider premium of at least
                    // 20,000, adding a full reason for each rule broken. For example, riders with
                    // premiums 8,000 and 9,000 total 17,000 and fail.
                    if (isSale) {
                        vHead.add(M.stou("\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Blacklist \u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32 \u0e2a\u0e19\u0e0d."));
                    } else if (isDeny) {
                        if (applic.get("mode").charAt(0) != '1') {
                            vFull.add("\u0e0a\u0e33\u0e23\u0e30\u0e23\u0e32\u0e22\u0e1b\u0e35\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19");
                        }
                        System.out.println("vFull : " + vFull.size());
                        XTempList riders = new SelectNbriderCbranch().selectByTempPolicyNo(temppolicyno);
                        String riderPremium = "0";
                        for (boolean flag2 = riders.first(); flag2; flag2 = riders.next()) {
                            riderPremium = M.addnum(riderPremium, riders.get("premium"));
                        }
                        System.out.println("rider premium : " + riderPremium);
                        if (M.cmps(riderPremium, "20000") < 0) {
                            vFull.add("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e15\u0e48\u0e2d\u0e1b\u0e35\u0e23\u0e27\u0e21\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 20,000 \u0e1a\u0e32\u0e17");
                        }
                    }
                }

                // The flags go to MedicalCondition before checkMedical runs further down.
                MedicalCondition.agencyBlacklist(isSale, isDeny);
            }

            // Ordinary plans ('O') get the bulk of the rules: rider caps checked against history,
            // a rewritten nbmedical row, medical and HIV needs, duplicate-plan limits and branch
            // sum caps.
            if (planType == 'O') {

                boolean tr = false;
                Record nbrti = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.CYMBAL + TC.TRAY + "2");
                Record nbrti1 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.CYMBAL + TC.TRAY + "3");
                Record nbrti2 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.CYMBAL + TC.TRAY + "4");

                // Only the first of the three variants found adds its sum, to both insuredSum and
                // medSum.
                if (nbrti != null || nbrti1 != null || nbrti2 != null) {
                    Record nbrtr = (nbrti != null ? nbrti : nbrti1 != null ? nbrti1 : nbrti2);

                    insuredSum = M.addnum(insuredSum, nbrtr.get("sum"));
                    medSum = M.addnum(medSum, nbrtr.get("sum"));
                }

                // D03 is preferred over D11, and only one of them adds its sum to medSum.
                Record nbrd1 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D03");
                Record nbrd2 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D11");
                nbrd1 = (nbrd1 != null ? nbrd1 : nbrd2);
                if (nbrd1 != null) {
                    medSum = M.addnum(medSum, nbrd1.get("sum"));
                }
                // On these plans, a D03 or D11 rider combined with any of D01, D02 or the two
                // other listed contracts adds one warning. The outer loop stops after the first of
                // D03 and D11 found.
                if (applic.get("planCode").compareTo("WK") == 0
                        || applic.get("planCode").compareTo("WX20") == 0
                        || applic.get("planCode").compareTo("WY20") == 0
                        || applic.get("planCode").compareTo("WV20") == 0) {
                    String[] contracts = new String[]{"D03", "D11"};
                    for (int i = 0; i < contracts.length; i++) {
                        if (cenBranch.getNbriderRecordByContract(this.user, temppolicyno, contracts[i]) != null) {
                            String[] trSrContracts = new String[]{"D01", "D02", M.stou("\u0e2a\u0e231"), M.stou("\u0e2a\u0e232")};
                            for (int k = 0; k < trSrContracts.length; k++) {
                                if (cenBranch.getNbriderRecordByContract(this.user, temppolicyno, trSrContracts[k]) != null) {
                                    haveTrSr = true;
                                }
                            }
                            if (haveTrSr) {
                                vWarn.add(MT.CANNOT_BUY_WITH_TR_SR);
                            }
                            break;
                        }
                    }
                }

                // The nbmedical row is deleted and inserted again, so each run leaves exactly one
                // row holding this run's sums.
                if (cenBranch.getNbmedicalRecord(this.user, temppolicyno) != null) {
                    cenBranch.deleteNbmedical(this.user, temppolicyno);
                }

                NbmedicalBean nbmd = NbmedicalBean.newInstance();
                Record nim = NbmedicalRecord.getRecord(nbmd);

                nim.set('0');
                nim.set("tempPolicyNo", temppolicyno);
                // policyNo falls back to the temp policy number while the application has no
                // policy number.
                nim.set("policyNo", M.itis(applic.get("policyNo"), '0') ? temppolicyno
                        : applic.get("policyNo"));
                // Saving plans EH, EV and BEV store life plus savingPlan1, and EI and EU store
                // life plus savingPlan2. Other plans store medSum plus the chosen history field,
                // or "0" when there is no new medical sum. Values are set to length 10 with
                // M.setlen.
                if (planCode.compareTo("EH") == 0 || planCode.compareTo("EV") == 0
                        || planCode.compareTo("BEV") == 0) {
                    nim.set("medicalSum", M.setlen(M.addnum(life, ih.get("savingPlan1")), 10));
                } else if (planCode.compareTo("EI") == 0 || planCode.compareTo("EU") == 0) {
                    nim.set("medicalSum", M.setlen(M.addnum(life, ih.get("savingPlan2")), 10));
                } else {
                    nim.set("medicalSum",
                            M.cmps(medSum, "0") == 0 ? M.setlen("0", 10) : M.setlen(M.addnum(medSum, ih.get(medField)), 10));
                }
                nim.set("insuredSum",
                        M.cmps(insuredSum, "0") == 0 ? M.setlen("0", 10) : M.setlen(M.addnum(insuredSum, ih.get("smInsured")), 10));
                nim.set("infoDate", today);
                // infoTime keeps the first four characters of the unformatted system time.
                nim.set("infoTime", DateInfo.unformatTime(DateInfo.sysTime(6)).substring(0, 4));
                NbmedicalBean imdbean = NbmedicalRecord.getNbmedicalBean(nim);
                cenBranch.insertNbmedical(this.user, imdbean);

                Record nbreidTmp;
                boolean haveLifeRider = false;
                System.out.println("TURTLE !!! " + temppolicyno);
                String allRp, allRpg, ryen;
                allRp = allRpg = ryen = "0";

                String maxrpsum;
                String rplSum = "1000";

                Record nbreii = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BOAT + TC.TRAY + " ");
                Record nbtrl = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.TURTLE + TC.BOAT + TC.TRAY);
                Record nbtr = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BOAT + TC.TRAY + "L");

                // The first of the three RP variants found is the one checked. allRp is its sum
                // plus the RP and RPL history, used later for the combined RP and RPG check. ryen
                // starts the new RP amount.
                if (nbreii != null || nbtrl != null || nbtr != null) {
                    Record nbr = (nbreii != null ? nbreii
                            : (nbtrl != null ? nbtrl : nbtr));
                    haveLifeRider = true;

                    allRp = M.addnum(M.addnum(nbr.get("sum"), ih.get("rdRp")), ih.get("rdRpL"));
                    ryen = nbr.get("sum");
                    System.out.println("lifeSum=" + life + "   ihst.get('smLife')=" + ih.get("smLife"));
                    maxrpsum = UC.maxRpSum(privilege, childPolicy, planCode, age, M.addnum(life, ih.get("smLife")), ih.get("smInsured"), paydate, false);
                    System.out.println(privilege + childPolicy + planCode + age + ":" + life + ":" + ih.get("smLife") + ":" + ih.get("smInsured") + paydate);
                    System.out.println("GET RP MAX SUM = " + nbr.get("sum") + "  rdRp=" + ih.get("rdRp") + " rdRpL=" + ih.get("rdRpL") + " rdRpG=" + ih.get("rdRpG") + " " + maxrpsum);
                    // Grateful plans and WZ skip the RP cap. Without the RPL variant, the new sum
                    // is checked against rdRp + rdRpG + rdRpL under maxrpsum. With an RPL rider of
                    // at least 1000, a remaining allowance under 1000 reports Max = 0; otherwise
                    // the same checkValue runs. For example, a maximum of 5000 with 4500 already
                    // held leaves 500, so Max = 0 is reported.
                    if (PlanType.isGratefulPlan(planCode) == false && planCode.compareTo("WZ") != 0) {
                        if (nbtr == null) {
                            String pmrp = M.addnum(M.addnum(ih.get("rdRp"), ih.get("rdRpG")), ih.get("rdRpL"));
                            tr = checkValue(nbr.get("sum"), pmrp, maxrpsum, MT.RP_RIDER_OVERFLOW);
                        } else if (nbtr != null && M.cmps(nbtr.get("sum"), rplSum) >= 0) {
                            if (M.cmps(M.subnum(maxrpsum, M.addnum(M.addnum(ih.get("rdRp"), ih.get("rdRpG")), ih.get("rdRpL"))), rplSum) < 0) {
                                vFull.add(MT.TOTAL_RIDER + " \u0e23\u0e1eL (Max = 0)");
                            } else {
                                tr = checkValue(nbr.get("sum"), M.addnum(M.addnum(ih.get("rdRp"), ih.get("rdRpG")), ih.get("rdRpL")), maxrpsum, MT.RP_RIDER_OVERFLOW);
                            }
                        }
                    }
                }

                // The RPG rider falls back to HCG. Its sum joins ryen and starts allRpg, and it is
                // checked against the same RP, RPG and RPL history total under
                // RP_GOLD_RIDER_OVERFLOW.
                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BOAT + TC.TRAY + "G");
                if (nbreidTmp == null) {
                    nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "HCG");
                }
                if (nbreidTmp != null) {
                    haveLifeRider = true;
                    allRpg = M.addnum(M.addnum(nbreidTmp.get("sum"), ih.get("rdRpG")), ih.get("rdRpL"));
                    ryen = M.addnum(ryen, nbreidTmp.get("sum"));
                    System.out.println("lifeSum=" + life + "   ihst.get('smLife')=" + ih.get("smLife"));
                    maxrpsum = UC.maxRpSum(privilege, childPolicy, planCode, age, M.addnum(life, ih.get("smLife")), ih.get("smInsured"), paydate, false);

                    System.out.println(privilege + childPolicy + planCode + age + ":" + life + ":" + ih.get("smLife") + ":" + ih.get("smInsured") + paydate);
                    System.out.println("GET RPG MAX SUM = " + nbreidTmp.get("sum") + " rdRp=" + ih.get("rdRp") + " rdRpL=" + ih.get("rdRpL") + " rdRpG=" + ih.get("rdRpG") + " " + maxrpsum);
                    if (PlanType.isGratefulPlan(planCode) == false && planCode.compareTo("WZ") != 0) {
                        tr = checkValue(nbreidTmp.get("sum"), M.addnum(M.addnum(ih.get("rdRp"), ih.get("rdRpG")), ih.get("rdRpL")), maxrpsum, MT.RP_GOLD_RIDER_OVERFLOW);
                    }
                }

                // An RPL rider needs a life sum of at least UC.minRpLSum for the plan, and its own
                // sum must be at least 1000.
                Record nbtrl2 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BOAT + TC.TRAY + "L");
                if (nbtrl2 != null) {
                    String minRpl = UC.minRpLSum(planCode);
                    if (M.cmps(life, minRpl) < 0) {
                        vFull.add(MT.NOT_BUY_MIN_RPL + " \u0e17\u0e38\u0e19\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 Min = " + M.edits(minRpl));
                    }
                    System.out.println("rpgHCL sum = " + nbtrl2.get("sum") + ", rdRpL = " + ih.get("rdRpL"));
                    String rpl = "1000";
                    if (M.cmps(nbtrl2.get("sum"), rpl) < 0) {
                        vFull.add(MT.MISCONDITION_RIDER + " \u0e23\u0e1eL" + M.stou(" (\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 = ") + M.edits(rpl) + ")");
                    }
                }

                Record nbhi = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "HI");

                // The HI allowance is UC.maxHI of the total life sum, minus the RP and RPL
                // history. Under 600 the rider cannot be bought. From 600 to 999 it is rounded
                // down to 600 or 800, and a larger HI sum is rejected. At 1000 or more no HI cap
                // is checked. For example, maxHI 2000 with rdRp 800 and rdRpL 300 leaves 900,
                // which rounds to 800.
                if (nbhi != null) {
                    String maxhi = UC.maxHI(M.addnum(life, ih.get("smLife")));
                    System.out.println("RIDER RP = " + ih.get("rdRp") + " RPL = " + ih.get("rdRpL"));
                    String mhi = M.subnum(M.subnum(maxhi, ih.get("rdRp")), ih.get("rdRpL"));
                    System.out.println("max HI = " + life + " " + ih.get("smLife") + " " + maxhi + " " + mhi);
                    if (M.cmps(mhi, "600") < 0) {
                        vFull.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49 \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01 \u0e23\u0e1e+HI+\u0e15\u0e23\u0e1e \u0e40\u0e01\u0e34\u0e19\u0e1e\u0e34\u0e01\u0e31\u0e14"));
                    } else if (M.cmps(mhi, "1000") < 0) {
                        if (M.cmps(mhi, "800") < 0) {
                            mhi = "600";
                        } else if (M.cmps(mhi, "1000") < 0) {
                            mhi = "800";
                        }
                        if (M.cmps(nbhi.get("sum"), mhi) > 0) {
                            vFull.add(MT.MISCONDITION_RIDER + " HI max = " + M.edits(mhi));
                        }
                    }
                }
                Record nbhc = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "HC");
                // HC is checked in two steps. The new sum plus smHC may not exceed 3000. If that
                // passes, adding smForHC may not exceed 10000. For example, 2000 new plus 500 held
                // passes the first step, but with smForHC 8000 the total of 10500 fails the
                // second.
                if (nbhc != null) {
                    System.out.println();
                    System.out.println("HC  " + nbhc.get("sum") + "  " + ih.get("smHC"));
                    String maxhc = M.addnum(nbhc.get("sum"), ih.get("smHC"));
                    System.out.println("maxSumHC : " + maxhc);
                    if (M.cmps(maxhc, "3000") > 0) {
                        vFull.add(MT.MISCONDITION_RIDER + " HC max = 3,000");
                    } else {
                        System.out.println();
                        System.out.println("-- Check 10,000 --");
                        System.out.println("maxSumHC : " + maxhc);
                        System.out.println("smForHC : " + ih.get("smForHC"));
                        maxhc = M.addnum(maxhc, ih.get("smForHC"));
                        System.out.println("maxSumForHC : " + maxhc);
                        if (M.cmps(maxhc, "10000") > 0) {
                            vFull.add(MT.MISCONDITION_RIDER + " HC max = 10,000");
                        }
                    }
                }
                Record nbd08 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D08");
                if (nbd08 != null) {
                    System.out.println("ihst.get('rdD08') \t\t : " + ih.get("rdD08"));
                    System.out.println("ihst.get('rdD08ForTE08') : " + ih.get("rdD08ForTE08"));
                    String maxd08;
                    // Plan TE08 counts its own D08 history field; other plans count rdD08. Either
                    // total may not pass 1,000,000.
                    if (planCode.compareTo("TE08") == 0) {
                        maxd08 = M.addnum(nbd08.get("sum"), ih.get("rdD08ForTE08"));
                    } else {
                        maxd08 = M.addnum(nbd08.get("sum"), ih.get("rdD08"));
                    }
                    System.out.println("MAXD08 : " + maxd08);
                    if (M.cmps(maxd08, "1000000") > 0) {
                        vFull.add(MT.MISCONDITION_RIDER + " D08 max = 1,000,000");
                    }
                }
                Record nbd13 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D13");
                if (nbd13 != null) {
                    System.out.println("ihst.get('rdD08') \t\t : " + ih.get("rdD08"));
                    System.out.println("ihst.get('rdD08ForTE08') : " + ih.get("rdD08ForTE08"));
                    // D13 counts both D08 history fields against the same 1,000,000 cap.
                    String maxd13 = M.addnum(M.addnum(nbd13.get("sum"), ih.get("rdD08")), ih.get("rdD08ForTE08"));
                    System.out.println("MAXD08 : " + maxd13);
                    if (M.cmps(maxd13, "1000000") > 0) {
                        vFull.add(MT.MISCONDITION_RIDER + " D13 max = 1,000,000");
                    }
                }

                Record nbsri, nbsril, nbsrm, nbsrmn;
                nbsri = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.TIGER + TC.BOAT + " ");
                nbsril = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.TIGER + TC.BOAT + "1");
                nbsrm = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.TIGER + TC.BOAT + "2");
                nbsrmn = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.TURTLE + TC.TIGER + TC.BOAT);

                // The first SR variant found is checked. Except on WZ, the total life sum must
                // reach 100,000, and the new sum plus rdSr must stay within UC.maxSrSum.
                if (nbsri != null || nbsril != null || nbsrm != null || nbsrmn != null) {
                    Record nbsr = (nbsri != null ? nbsri : (nbsril != null ? nbsril : (nbsrm != null ? nbsrm : nbsrmn)));
                    haveLifeRider = true;

                    maxrpsum = UC.maxSrSum(planCode, M.addnum(life, ih.get("smLife")), ih.get("smInsured"));
                    System.out.println("lifeSum : " + life + " " + ih.get("smLife") + " " + M.addnum(life, ih.get("smLife")));
                    System.out.println("nbrid sum : " + nbsr.get("sum"));
                    System.out.println("rdSr : " + ih.get("rdSr"));
                    System.out.println("maxRdSum : " + maxrpsum);

                    if (planCode.compareTo("WZ") != 0) {
                        if (M.cmps(M.addnum(life, ih.get("smLife")), "100000") < 0) {
                            vFull.add(MT.NOT_BUY_MIN_SR2);
                        }
                        checkValue(nbsr.get("sum"), ih.get("rdSr"), maxrpsum, MT.MISCONDITION_RIDER + " " + TC.TIGER + TC.BOAT + "2");
                    }

                    XTempList selnb = new SelectNbdependentCbranch().selectByTempPolicyNo(temppolicyno);
                    // Each dependent gets its own history search with book type 'D'. The SR rider
                    // sum plus that dependent's rdSr must stay within 10, and the message names
                    // the dependent.
                    for (boolean flag2 = selnb.first(); flag2; flag2 = selnb.next()) {
                        Vector vTp2 = new Vector();
                        vTp2.add(Boolean.FALSE);
                        vTp2.add(new Boolean(childPolicy));
                        vTp2.add(new Character(planType));
                        vTp2.add(new Character('D'));
                        vTp2.add(applic.get("planCode"));
                        vTp2.add(selnb.get("idNo"));
                        vTp2.add(today);
                        vTp2.add(beneficiaryBirth);
                        vTp2.add(new String[]{temppolicyno, applic.get("applicationNo"), applic.get("policyNo"), applic.get("salesID"), paydate, privilege});
                        vTp2.add(new String[]{selnb.get("firstName"), selnb.get("lastName")});
                        Ihistory tmpihst = searchHistory(vTp2, 'D', planCode, paydate);

                        checkValue(nbsr.get("sum"), tmpihst.get("rdSr"), "10", MT.SR_RIDER_OVERFLOW + " " + selnb.get("firstName"));
                    }
                }

                Record nbsr4 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.TIGER + TC.BOAT + "4");
                // SR4 needs a life sum of at least UC.minSr4Sum and a rider sum of at least 2.
                // Rider plus rdSr4 over 5 is rejected. When 5 minus rdSr4 is under 2, Max = 0 is
                // reported; otherwise checkValue reports the remainder. For example, rdSr4 4 with
                // a new 2 gives Max = 0, while rdSr4 2 with a new 4 gives Max = 3.
                if (nbsr4 != null) {
                    String minSr4Sum = UC.minSr4Sum(planCode);
                    if (M.cmps(life, minSr4Sum) < 0) {
                        vFull.add(MT.NOT_BUY_MIN_SR4 + " \u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 Min = " + M.edits(minSr4Sum));
                    }
                    String srMin = "2";
                    if (M.cmps(nbsr4.get("sum"), srMin) < 0) {
                        vFull.add(MT.MISCONDITION_RIDER + " \u0e2a\u0e234" + M.stou(" (\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 = ") + M.edits(srMin) + ")");
                    } else {
                        String srMax = "5";
                        if (M.cmps(M.addnum(nbsr4.get("sum"), ih.get("rdSr4")), srMax) > 0) {
                            String rpgSr = M.subnum(srMax, ih.get("rdSr4"));
                            System.out.println("can buy sr4 " + rpgSr);
                            if (M.cmps(rpgSr, srMin) < 0) {
                                vFull.add(MT.MISCONDITION_RIDER + " \u0e2a\u0e234 (Max = 0)");
                            } else {
                                checkValue(nbsr4.get("sum"), ih.get("rdSr4"), srMax,
                                        MT.MISCONDITION_RIDER + " " + TC.TIGER + TC.BOAT + "4");
                            }
                        }
                    }
                }

                Record aphi = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BASIN + "01");
                Record bphi = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BASIN + "02");
                aphi = (aphi == null ? bphi : aphi);
                // An accident rider (BASIN 01 or 02) on occupation code 26 or 27 sends the case to
                // head office.
                if (aphi != null || bphi != null) {
                    if (applic.get("occupationCode").compareTo("26") == 0 || applic.get("occupationCode").compareTo("27") == 0) {
                        vHead.add(MT.CANNOT_OCC_ACCIDENT);
                    }
                }

                String vipsum = "0";
                // Each VP5 rider adds its room expense to vipsum. A zero UC.maxVipRoomExpense
                // means the rider cannot be bought. A maximum below the rider's room expense
                // reports OVER_VIP with the type that UC.getVipType gives for that maximum.
                for (int i = 0; i < RiderType.VP5.length; i++) {
                    Record vp5 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.VP5[i]);
                    if (vp5 != null) {
                        haveLifeRider = true;
                        String reVip5 = vp5.get("contract").substring(2, 3);
                        String type = UC.getRoomExpense(reVip5);
                        String mVip = UC.maxVipRoomExpense(paydate, planCode, age, life, "", privilege);
                        System.out.println("LIFE : " + life + " " + reVip5 + " " + mVip + " " + planCode);

                        if (M.cmps(mVip, "0") == 0) {
                            vFull.add(MT.CANNOT_BUY_VIP);
                        } else if (M.cmps(mVip, type) < 0) {
                            type = UC.getVipType(paydate, mVip);
                            vFull.add(MT.OVER_VIP + " " + M.stou(" (Max=") + type + ")");
                        }
                        vipsum = M.addnum(vipsum, UC.getRoomExpense(vp5.get("contract")));
                    }
                }
                for (int i = 0; i < RiderType.SV.length; i++) {
                    Record svr = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.SV[i]);
                    if (svr != null) {
                        haveLifeRider = true;
                        UC.getRoomExpense(svr.get("contract"));
                        String mVip = UC.maxSmartVipRoomExpense(paydate, planCode, age, life);
                        System.out.println("ZA Max RdSum -- " + mVip);
                        if (M.cmps(mVip, "0") == 0) {
                            // A zero smart-VIP maximum is reported unless iproject is 3 and the
                            // pay date falls inside the fixed window between two cut-offs.
                            if (iproject != 3 || M.cmps(paydate, "25600714") <= 0 || M.cmps(paydate, "25601231") > 0) {
                                vFull.add(MT.CANNOT_BUY_SMART_VIP);
                            }
                        }
                        vipsum = M.addnum(vipsum, UC.getRoomExpense(svr.get("contract")));
                    }
                }
                for (int i = 0; i < RiderType.VP6.length; i++) {
                    Record vp6 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.VP6[i]);
                    if (vp6 != null) {
                        haveLifeRider = true;
                        vipsum = M.addnum(vipsum, UC.getRoomExpense(vp6.get("contract")));
                    }
                }
                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.RING + TC.TRAY + "5");
                if (nbreidTmp != null) {
                    haveLifeRider = true;
                    // A history already marked vipDeduct "Y" allows only one such rider per
                    // person.
                    if (ih.get("vipDeduct").compareTo("Y") == 0) {
                        vFull.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e27\u0e1e5 \u0e41\u0e25\u0e49\u0e27 (\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
                    }
                }

                SelectNbriderCbranch slnb = new SelectNbriderCbranch();
                XTempList selnbs;
                selnbs = slnb.selectByTempPolicyNo(temppolicyno);
                Record ivip = null;
                // Only the first rider whose contract starts with TC.TRAY is checked. Its
                // allowance is UC.maxSPPlusSum, capped at the mother's rdSplus plus rdSp for child
                // policies, then reduced by rdSplus held and floored at 0. An over-sized rider is
                // reported with TC.TRAY and the first two characters of the allowance set to
                // length 4.
                for (boolean flag2 = selnbs.first(); flag2; flag2 = selnbs.next()) {
                    String contract = selnbs.get("contract");
                    if (contract.startsWith(TC.TRAY)) {
                        ivip = NbriderRecord.getRecord(NbriderBean.newInstance());
                        ivip = selnbs.getRecord(ivip);
                        break;
                    }
                }

                if (ivip != null) {
                    haveLifeRider = true;
                    String mVip;

                    mVip = UC.maxSPPlusSum(privilege, childPolicy, applic.get("planCode"), M.addnum(life, ih.get("smForRider")), age, paydate);
                    if (ih_nb != null) {
                        String deSum = M.addnum(ih_nb.get("rdSplus"), ih_nb.get("rdSp"));
                        if (M.cmps(mVip, deSum) > 0) {
                            mVip = deSum;
                        }
                    }
                    String type = UC.getRoomExpense(ivip.get("contract"));
                    if (PlanType.isGratefulPlan(planCode) == false) {
                        mVip = M.subnum(mVip, ih.get("rdSplus"));
                        if (M.cmps(mVip, "0") < 0) {
                            mVip = "0";
                        }
                        if (M.cmps(paydate, "25540701") >= 0) {
                            mVip = UC.maxPossibleSP(ivip.get("contract"), mVip);
                            UC.maxPossibleSP("S", mVip);
                            if (M.cmps(mVip, "0") == 0) {
                                vFull.add(MT.CANNOT_BUY_SP);
                            } else if (M.cmps(type, mVip) > 0) {
                                vFull.add(MT.SP_RIDER_OVERFLOW + " (Max = " + TC.TRAY + M.setlen(mVip, 4).substring(0, 2) + ")");
                            }
                        } else {
                            mVip = UC.maxPossibleSP(ivip.get("contract"), mVip);
                            if (M.cmps(mVip, "0") == 0) {
                                vFull.add(MT.CANNOT_BUY_SP);
                            } else if (M.cmps(type, mVip) > 0) {
                                vFull.add(MT.SP_RIDER_OVERFLOW + " (Max = " + TC.TRAY + M.setlen(mVip, 4).substring(0, 2) + ")");
                            }
                        }
                    }
                    vipsum = M.addnum(vipsum, type);
                }

                // Islam plans look for an SP rider starting with "T", others with "S". The first
                // match is checked like the SP-plus rider, but both rdSplus and rdSp are
                // subtracted, the mother cap uses rdSplus alone, and TE08 is never told the rider
                // cannot be bought.
                String tpyv = PlanType.isIslamPlan(applic.get("planCode")) ? "T" : "S";
                System.out.println("spType : " + tpyv);
                selnbs = slnb.selectByTempPolicyNo(temppolicyno);
                ivip = null;
                for (boolean flag2 = selnbs.first(); flag2; flag2 = selnbs.next()) {
                    if (selnbs.get("contract").startsWith(tpyv)) {
                        ivip = NbriderRecord.getRecord(NbriderBean.newInstance());
                        ivip = selnbs.getRecord(ivip);
                        break;
                    }
                }

                if (ivip != null) {
                    String nwage;
                    nwage = age;
                    // When the ID number starts with 0, 6 or 7 and the total SP (held plus new) is
                    // under 300,000, the age passed to the limit is capped at 15. For example, age
                    // 30 with rdSp 100,000, rdSplus 50,000 and a new 100,000 totals 250,000, so
                    // age 15 is used.
                    if (insurRecord.get("idNo").charAt(0) == '0' || insurRecord.get("idNo").charAt(0) == '6' || insurRecord.get("idNo").charAt(0) == '7') {
                        String allsp = M.addnum(M.addnum(ih.get("rdSp"), ih.get("rdSplus")), ivip.get("sum"));
                        System.out.println("allsp : " + allsp);
                        if (M.cmps(allsp, "300000") < 0) {
                            if (M.cmps(nwage, "15") > 0) {
                                nwage = "15";
                            }
                        }
                    }

                    haveLifeRider = true;
                    String mVip;
                    System.out.println(privilege + " " + childPolicy + " " + life + " " + ih.get("smForRider"));
                    mVip = UC.maxSPPlusSum(privilege, childPolicy, applic.get("planCode"), M.addnum(life, ih.get("smForRider")), nwage, paydate);
                    System.out.println("MAX RD SP SUM  " + mVip + "  " + ih_nb);
                    if (ih_nb != null) {
                        System.out.println("rdSplus=" + ih_nb.get("rdSplus") + " " + ih_nb.get("rdSp"));
                        if (M.cmps(mVip, ih_nb.get("rdSplus")) > 0) {
                            mVip = ih_nb.get("rdSplus");
                        }
                    }
                    String type = UC.getRoomExpense(ivip.get("contract"));
                    System.out.println("Rooom -" + type + "   " + ivip.get("contract"));
                    if (PlanType.isGratefulPlan(planCode) == false) {
                        mVip = M.subnum(mVip, ih.get("rdSplus"));
                        System.out.println("2. MAX : " + mVip + "    sp his : " + ih.get("rdSplus") + "  " + ih.get("rdSp"));
                        mVip = M.subnum(mVip, ih.get("rdSp"));
                        System.out.println("3. MAX : " + mVip);
                        if (M.cmps(mVip, "0") < 0) {
                            mVip = "0";
                        }

                        System.out.println("4. MAX : " + mVip + "   " + ivip.get("contract"));
                        mVip = UC.maxPossibleSP(ivip.get("contract"), mVip);

                        System.out.println("5. MAX : " + mVip);
                        if (M.cmps(mVip, "0") == 0 && !planCode.equals("TE08")) {
                            vFull.add(MT.CANNOT_BUY_SP);
                        } else if (M.cmps(type, mVip) > 0) {
                            vFull.add(MT.SP_RIDER_OVERFLOW + " (max = " + M.edits(mVip) + ")");
                        }
                    }
                    vipsum = M.addnum(vipsum, type);
                }

                String tpyv2 = "H";
                selnbs = slnb.selectByTempPolicyNo(temppolicyno);
                ivip = null;
                for (boolean flag2 = selnbs.first(); flag2; flag2 = selnbs.next()) {
                    // The first SP2 rider goes through the same steps as the SP rider above, with
                    // its own log labels.
                    if (RiderType.isSP2(selnbs.get("contract"))) {
                        ivip = NbriderRecord.getRecord(NbriderBean.newInstance());
                        ivip = selnbs.getRecord(ivip);
                        break;
                    }
                }

                if (ivip != null) {
                    String nwage;
                    nwage = age;
                    if (insurRecord.get("idNo").charAt(0) == '0' || insurRecord.get("idNo").charAt(0) == '6' || insurRecord.get("idNo").charAt(0) == '7') {
                        String allsp = M.addnum(M.addnum(ih.get("rdSp"), ih.get("rdSplus")), ivip.get("sum"));
                        System.out.println("allsp : " + allsp);
                        if (M.cmps(allsp, "300000") < 0) {
                            if (M.cmps(nwage, "15") > 0) {
                                nwage = "15";
                            }
                        }
                    }

                    haveLifeRider = true;
                    String mVip;
                    System.out.println("SP2 : " + privilege + " " + childPolicy + " " + life + " " + ih.get("smForRider"));
                    mVip = UC.maxSPPlusSum(privilege, childPolicy, applic.get("planCode"), M.addnum(life, ih.get("smForRider")), nwage, paydate);
                    System.out.println("MAX RD SP2 SUM  " + mVip + "  " + ih_nb);
                    if (ih_nb != null) {
                        System.out.println("rdSplus=" + ih_nb.get("rdSplus") + " " + ih_nb.get("rdSp"));
                        if (M.cmps(mVip, ih_nb.get("rdSplus")) > 0) {
                            mVip = ih_nb.get("rdSplus");
                        }
                    }
                    String type = UC.getRoomExpense(ivip.get("contract"));
                    System.out.println("Rooom - " + type + "   " + ivip.get("contract"));
                    if (PlanType.isGratefulPlan(planCode) == false) {
                        mVip = M.subnum(mVip, ih.get("rdSplus"));
                        System.out.println("2. SP2 MAX : " + mVip + "    sp his : " + ih.get("rdSplus") + "  " + ih.get("rdSp"));
                        mVip = M.subnum(mVip, ih.get("rdSp"));
                        System.out.println("3. SP2 MAX : " + mVip);
                        if (M.cmps(mVip, "0") < 0) {
                            mVip = "0";
                        }

                        System.out.println("4. SP2 MAX : " + mVip + "   " + ivip.get("contract"));
                        mVip = UC.maxPossibleSP(ivip.get("contract"), mVip);

                        System.out.println("5. SP2 MAX : " + mVip);
                        if (M.cmps(mVip, "0") == 0 && !planCode.equals("TE08")) {
                            vFull.add(MT.CANNOT_BUY_SP);
                        } else if (M.cmps(type, mVip) > 0) {
                            vFull.add(MT.SP_RIDER_OVERFLOW + " (max = " + M.edits(mVip) + ")");
                        }
                    }
                    vipsum = M.addnum(vipsum, type);
                }

                boolean gold = false;
                selnbs = slnb.selectByTempPolicyNo(temppolicyno);
                ivip = null;
                for (boolean flag2 = selnbs.first(); flag2; flag2 = selnbs.next()) {
                    // Only the first rider starting with G or F is checked as SP-Gold. A gold
                    // history for an insured under 6 adds a one-per-person reason. The rider's
                    // code from index 2, with "000" appended, is compared with UC.maxSPGold.
                    if (selnbs.get("contract").startsWith("G") || selnbs.get("contract").startsWith("F")) {
                        ivip = NbriderRecord.getRecord(NbriderBean.newInstance());
                        ivip = selnbs.getRecord(ivip);
                        break;
                    }
                }
                if (ivip != null) {
                    System.out.println("rdSPG : " + ih.get("rdSPG"));

                    if (M.cmps(ih.get("rdSPG"), "0") > 0) {
                        if (M.cmps(age, "6") < 0) {
                            vFull.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e41\u0e25\u0e49\u0e27 (\u0e2d\u0e32\u0e22\u0e38 1 \u0e40\u0e14\u0e37\u0e2d\u0e19 \u0e16\u0e36\u0e07 5 \u0e1b\u0e35 \u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
                        }
                    }

                    String mSum, tSum;

                    mSum = UC.maxSPGold(ivip.get("contract"), life, age);
                    tSum = UC.getRoomExpense(ivip.get("contract"));

                    System.out.println("UC.maxSPGold " + life + " " + mSum + "   " + M.setlen(mSum, 5));
                    // The reported maximum starts with "F" only when the contract starts with F
                    // and is a LifeFit plan or rider. Otherwise it starts with "G". Either way it
                    // is followed by the first two characters of the maximum set to length 5.
                    if (M.cmps(ivip.get("contract").substring(2) + "000", mSum) > 0) {
                        if (!PlanType.isLifeFit(ivip.get("contract")) && !RiderType.isLifeFit(ivip.get("contract"))
                                || !ivip.get("contract").startsWith("F")) {
                            vFull.add(MT.SP_GOLD_RIDER_OVERFLOW + " ( Max = " + ("G") + M.setlen(mSum, 5).substring(0, 2) + " )");
                        } else {
                            vFull.add(MT.SP_GOLD_RIDER_OVERFLOW + " ( Max = " + ("F") + M.setlen(mSum, 5).substring(0, 2) + " )");
                        }
                    }
                    if (ih != null) {
                        // Total gold is rdSPG plus the new room expense. G12 or G13 for an insured
                        // under 6 is capped at 6000, and everything else at 10000. WZ is exempt
                        // from both caps.
                        String totalSpg = M.addnum(ih.get("rdSPG"), tSum);
                        if (M.cmps(age, "6") < 0
                                && (ivip.get("contract").equals("G12") || ivip.get("contract").equals("G13"))) {
                            if (M.cmps(totalSpg, "6000") > 0 && planCode.compareTo("WZ") != 0) {
                                vFull.add(MT.SUM_SP_GOLD_OVERFLOW_AGE_1M5Y);
                            }
                        } else {
                            if (M.cmps(totalSpg, "10000") > 0 && planCode.compareTo("WZ") != 0) {
                                vFull.add(MT.SUM_SP_GOLD_OVERFLOW);
                            }
                        }
                    }
                    gold = true;
                }

                System.out.println("rdSPJ");
                selnbs = slnb.selectByTempPolicyNo(temppolicyno);
                ivip = null;
                for (boolean flag2 = selnbs.first(); flag2; flag2 = selnbs.next()) {
                    if (RiderType.isSPJ(selnbs.get("contract"))) {
                        ivip = NbriderRecord.getRecord(NbriderBean.newInstance());
                        ivip = selnbs.getRecord(ivip);
                        break;
                    }
                }
                if (ivip != null) {
                    System.out.println("rdSPJ : " + ih.get("rdSPJ") + "  " + life);
                    // An SPJ rider is rejected when the history already has one, when an SP-Gold
                    // rider is on this application, or when the life sum is under 100,000.
                    if (ih.get("rdSPJ").equals("1")) {
                        vFull.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01 \u0e41\u0e25\u0e49\u0e27 (\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
                    }
                    if (gold) {
                        vFull.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01) \u0e41\u0e25\u0e30\u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
                    }
                    if (M.cmps(life, "100000") < 0) {
                        vFull.add("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e (\u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01) \u0e44\u0e14\u0e49 (\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 100,000)");
                    }
                }
                System.out.println("totalRoom : " + vipsum + " " + life + " " + ih.get("smForRider") + " " + planCode + " " + age);
                String maxSp = UC.maxRoomExpenseForBranch(privilege, planCode, M.addnum(life, ih.get("smForRider")), age, paydate);
                System.out.println("maxSp +++ " + maxSp + " " + vipsum);
                // The room expense of all new VIP and SP riders over the branch maximum sends the
                // case to head office with both amounts.
                if (M.cmps(vipsum, maxSp) > 0) {
                    vHead.add(MT.SP_VIP_OVER_IN_BRANCH + " (" + M.edits(vipsum) + " > " + M.edits(maxSp) + ")");
                }

                // Youth plans other than SN and GIO plans are capped at UC.maxYouth. WS and WT
                // compare the life sum with smWST. Other plans compare insured sums net of smWST,
                // and only before a cut-off.
                if (UC.isYouth(planCode, age) && planCode.compareTo("SN") != 0
                        && PlanType.isGIOPlan(planCode) == false) {
                    String ym = UC.maxYouth(planCode);
                    if (planCode.compareTo("WS") != 0 && planCode.compareTo("WT") != 0) {
                        String oldSum = M.subnum(ih.get("smInsured"), ih.get("smWST"));
                        String newSum = M.subnum(insuredSum, ih.get("smWST"));
                        if (M.cmps(paydate, "25570217") < 0) {
                            checkValue(newSum, oldSum, ym, MT.TOTAL_SUM_OVER_INSURED);
                        }
                    } else {
                        checkValue(life, ih.get("smWST"), ym, MT.TOTAL_SUM_OVER_INSURED);
                    }
                }

                String[] cancerContracts = new String[]{"C00", "C01", "C02", "C11", "C12", "C04", "C05", "C07", "C13", "C14"};
                System.out.println("Sum Over Insured : : :" + life + " " + ih.get("smWhl") + " " + "500000");
                // Every listed cancer contract on the application adds its sum to cancer. Only
                // cancer plans then cap that total with the history at 1,000,000.
                for (int i = 0; i < cancerContracts.length; i++) {
                    Record ns = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, cancerContracts[i]);
                    if (ns != null) {
                        cancer = M.addnum(cancer, ns.get("sum"));
                    }
                }

                // A newborn on plan SN may not have a life sum above the mother's SN sum. With no
                // snDate, there is nothing to compare.
                if (planCode.compareTo("SN") == 0 && M.cmps(age, "0") == 0 && ih_nb != null) {
                    if (M.itis(ih_nb.get("snDate"), '0')) {
                    } else {
                        if (M.cmps(life, ih_nb.get("smSN")) > 0) {
                            vFull.add(MT.TOO_HIGH_SUM + " " + M.stou("\u0e21\u0e32\u0e23\u0e14\u0e32\u0e21\u0e35\u0e17\u0e38\u0e19\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01 ") + M.edits(ih_nb.get("smSN")));
                        }
                    }
                }

                if (PlanType.isEasySenior(planCode)) {
                    System.out.println("smEasySenior : " + ih.get("smEasySenior"));
                    checkValue(life, ih.get("smEasySenior"), "300000", MT.TOTAL_SUM_OVER_INSURED);
                } else if (planCode.startsWith("Y")) {
                    checkValue(life, ih.get("smWhl"), "500000", MT.TOTAL_SUM_OVER_INSURED);
                }

                if (planCode.compareTo("NE") == 0) {
                    checkValue(life, ih.get("smNE"), "50000", MT.TOO_HIGH_SUM);
                }

                System.out.println("EVENT : " + tp + " " + ih.get("pmSamePlan") + " " + "100000000");
                System.out.println("smCancer - " + ih.get("smCancer") + " " + cancer);
                if (PlanType.isCancer(planCode)) {
                    checkValue(cancer, ih.get("smCancer"), "1000000", MT.TOO_HIGH_SUM_CANCER);
                }
                if (planCode.compareTo("GI05") == 0) {
                    checkValue(life, ih.get("smGI05"), "500000", MT.TOO_HIGH_SUM);
                }
                if (planCode.compareTo("TS") == 0 || planCode.compareTo("TS1") == 0) {
                    checkValue(life, ih.get("smTS"), "600000", MT.TOO_HIGH_SUM);
                }
                if (PlanType.isIslamPlan(planCode)) {
                    checkValue(life, ih.get("smIslam"), UC.maxIslam(planCode, paydate), MT.TOO_HIGH_SUM);
                }
                if (planCode.compareTo("TE07") == 0) {
                    checkValue(life, ih.get("smTE07"), "300000", MT.TOO_HIGH_SUM);
                }

                if (PlanType.isSoldierPlan(planCode)) {
                    String smx = UC.maxSoldierSum(applic.get("occupationCode"), insurRecord.get("preName"), life, paydate);
                    System.out.println("SOLDIER - " + smx + " " + ih.get("smSoldier") + " " + life);
                    // A soldier maximum made only of '9' characters skips the cap. Otherwise the
                    // life sum plus smSoldier is checked against UC.maxSoldierSum.
                    if (M.itis(smx, '9') == false) {
                        checkValue(life, ih.get("smSoldier"),
                                UC.maxSoldierSum(applic.get("occupationCode"), insurRecord.get("preName"), life, paydate), MT.TOO_HIGH_SUM);
                    }
                }

                // EN41 caps life plus smEN41 at UC.maxJvSum for age and occupation, and the
                // overflow message uses MISCONDITION_LIFE.
                if (planCode.compareTo("EN41") == 0) {
                    String ms = UC.maxJvSum(age, M.addnum(life, ih.get("smEN41")), applic.get("occupationCode"));
                    System.out.println("EN41 -----" + life + " " + ih.get("smEN41") + " " + planCode + " " + ms);
                    if (M.cmps(M.addnum(life, ih.get("smEN41")), ms) > 0) {
                        System.out.println("-----over maxJV-----");
                        checkValue(life, ih.get("smEN41"), ms, MT.MISCONDITION_LIFE);
                    }
                }

                // AccCondition gets history and new purchase for slots 0 to 7. getHistory and
                // getNewPurchase fill only slots 0, 1, 3, 4 and 6, so other slots pass "0" from
                // both. Slot 6 has its own message label, and WZ skips all of these checks.
                AccCondition acc = new AccCondition(planCode, age, paydate, M.addnum(life, ih.get("smLife")), iproject,
                        applic.get("occupationCode"), life);
                for (int i = 0; i < 8; i++) {
                    acc.setSum(i, getHistory(i, ih), getNewPurchase(i, temppolicyno));
                }
                acc.checkAccCondition();
                for (int i = 0; i < 8; i++) {
                    if (acc.isValidRider(i) == false) {
                        System.out.println("ACON : " + acc.getNewSum(i) + " " + acc.getOldSum(i) + " " + acc.getMaxAdjusted(i));
                        if (planCode.compareTo("WZ") != 0) {
                            if (i == 6) {
                                checkValue(acc.getNewSum(i), acc.getOldSum(i), acc.getMaxAdjusted(i), MT.TOTAL_RIDER + M.stou(" \u0e2d\u0e38\u0e1a\u0e31\u0e15\u0e34\u0e40\u0e2b\u0e15\u0e383 "));
                            } else {
                                checkValue(acc.getNewSum(i), acc.getOldSum(i), acc.getMaxAdjusted(i), MT.TOTAL_RIDER + " " + acc.getRiderName(i));
                            }
                        }

                    }
                }
                // The new slot 2 sum plus history is capped at 2,000,000 up to a cut-off pay date
                // and at 3,000,000 after it.
                if (M.cmps(paydate, "25570901") <= 0) {
                    checkValue(acc.getNewSum(2), acc.getOldSum(2), "2000000", MT.ACC_SUM_OVER);
                } else {
                    checkValue(acc.getNewSum(2), acc.getOldSum(2), "3000000", MT.ACC_SUM_OVER);
                }

                // accident death benefit riders on this application
                String advSum = "0";
                // advSum adds the BASIN 01 and 02 riders at face value and the BASIN-TRAY-9 rider
                // at double. For example, a 01 rider of 200,000 and a 9 rider of 100,000 give
                // 400,000.
                XTempList xItem = slnb.selectByTempPolicyNo(temppolicyno);
                for (boolean flag2 = xItem.first(); flag2; flag2 = xItem.next()) {
                    System.out.println("-----" + xItem.get("contract") + " " + xItem.get("sum"));
                    if (xItem.get("contract").trim().compareTo(TC.BASIN + "01") == 0
                            || xItem.get("contract").trim().compareTo(TC.BASIN + "02") == 0) {
                        advSum = M.addnum(advSum, xItem.get("sum"));
                    } else if (xItem.get("contract").trim().compareTo(TC.BASIN + TC.TRAY + "9") == 0) {
                        advSum = M.addnum(advSum, M.multiply(xItem.get("sum"), "2", 0));
                    }
                }
                System.out.println("rider Sum --- " + advSum + " " + xItem.get("sum") + " " + acc.getNewSum(2) + " " + acc.getOldSum(2));
                System.out.println("ADB His === acc1 =" + ih.get("rdAcc1") + " acc2=" + ih.get("rdAcc2") + " acc3=" + ih.get("rdAcc3") + " ap=" + ih.get("rdAp") + " ap7=" + ih.get("rdAp7") + " ap9=" + ih.get("rdAp9") + " ap5=" + ih.get("rdAp5") + " ap4=" + ih.get("rdAp4") + " a00=" + ih.get("rdADB") + "UA01" + ih.get("smUA01") + " " + ih.get("smUA02"));

                maxrpsum = UC.maxAccidentSumNew(iproject, paydate, planCode, age, life, applic.get("occupationCode"));
                System.out.println("maxADBSum " + maxrpsum);

                // The total accident death benefit is advSum plus accident and AP history, with
                // rdAp7 and rdAp9 doubled and rdADB added. rdAp5 is left out for GW15, GW16, GE20
                // and EN41. hisSumAdb repeats the sum without advSum, for the message.
                String allSum = M.addnum("0", advSum);
                allSum = M.addnum(allSum, ih.get("rdAcc1"));
                allSum = M.addnum(allSum, ih.get("rdAcc2"));
                allSum = M.addnum(allSum, ih.get("rdAp"));
                allSum = M.addnum(allSum, ih.get("rdAp4"));
                allSum = M.addnum(allSum, M.multiply(ih.get("rdAp7"), "2", 0));
                allSum = M.addnum(allSum, M.multiply(ih.get("rdAp9"), "2", 0));
                if (planCode.compareTo("GW15") == 0 || planCode.compareTo("GW16") == 0 || planCode.compareTo("GE20") == 0 || planCode.compareTo("EN41") == 0) {
                } else {
                    allSum = M.addnum(allSum, ih.get("rdAp5"));
                }
                String totalAdb = M.addnum(allSum, ih.get("rdADB"));

                String hisSumAdb = M.addnum("", ih.get("rdAcc1"));
                hisSumAdb = M.addnum(hisSumAdb, ih.get("rdAcc2"));
                hisSumAdb = M.addnum(hisSumAdb, ih.get("rdAp"));
                hisSumAdb = M.addnum(hisSumAdb, ih.get("rdAp4"));
                hisSumAdb = M.addnum(hisSumAdb, M.multiply(ih.get("rdAp7"), "2", 0));
                hisSumAdb = M.addnum(hisSumAdb, M.multiply(ih.get("rdAp9"), "2", 0));
                if (planCode.compareTo("GW15") == 0 || planCode.compareTo("GW16") == 0 || planCode.compareTo("GE20") == 0 || planCode.compareTo("EN41") == 0) {
                } else {
                    hisSumAdb = M.addnum(hisSumAdb, ih.get("rdAp5"));
                }
                String smHis = M.addnum(hisSumAdb, ih.get("rdADB"));

                String newAdb = M.addnum("", xItem.get("sum"));
                newAdb = M.addnum(newAdb, acc.getNewSum(2));

                System.out.println("maxADBSum === " + maxrpsum + " " + smHis + " " + newAdb);
                // The ADB cap applies only from a cut-off pay date. checkValue then reports the
                // remainder of the maximum after history.
                if (M.cmps(paydate, "25601001") >= 0) {
                    System.out.println("totalADBSum ++++ " + totalAdb + " " + maxrpsum);
                    if (M.cmps(totalAdb, maxrpsum) > 0) {
                        checkValue(advSum, smHis, maxrpsum, MT.TOTAL_RIDER_ADB);
                    }
                }

                System.out.println("rdTr2 : " + ih.get("rdTr2") + "  rdTr3 : " + ih.get("rdTr3"));

                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.SOLDIER + TC.BOAT + "2");
                // These TR riders are checked only when the history already has rdTr2 above "0".
                // The new sum plus rdTr2 is capped at UC.maxTotalTr2, and with rdTr3 also present,
                // plus rdTr2 and rdTr3 under UC.maxTotalTr.
                if (M.cmps(ih.get("rdTr2"), "0") > 0 && nbreidTmp != null) {
                    System.out.println("in TR ------- 1");

                    maxrpsum = UC.maxTotalTr2();
                    checkValue(nbreidTmp.get("sum"), ih.get("rdTr2"), maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr2);

                    if (M.cmps(ih.get("rdTr3"), "0") > 0) {
                        String totalTR = M.addnum(ih.get("rdTr2"), ih.get("rdTr3"));
                        maxrpsum = UC.maxTotalTr();
                        checkValue(nbreidTmp.get("sum"), totalTR, maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr);
                    }
                }

                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.SOLDIER + "11");
                if (M.cmps(ih.get("rdTr2"), "0") > 0 && nbreidTmp != null) {
                    System.out.println("in TR ------- 2");
                    maxrpsum = UC.maxTotalTr2();
                    checkValue(nbreidTmp.get("sum"), ih.get("rdTr2"), maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr2);

                    if (M.cmps(ih.get("rdTr3"), "0") > 0) {
                        String totalTR = M.addnum(ih.get("rdTr2"), ih.get("rdTr3"));
                        maxrpsum = UC.maxTotalTr();
                        checkValue(nbreidTmp.get("sum"), totalTR, maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr);
                    }
                }

                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BASIN + TC.TRAY + "9");
                if (M.cmps(ih.get("rdAp9"), "0") > 0 && nbreidTmp != null) {
                    System.out.println(" AP9 ---- " + nbreidTmp.get("sum"));
                }

                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D01");
                Record d4ohos = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D04");
                Record d9 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D09");
                // D01 is preferred over D04, then D09. Unlike the riders above, this check runs
                // even with no TR history.
                nbreidTmp = (nbreidTmp != null ? nbreidTmp : d4ohos);
                nbreidTmp = (nbreidTmp != null ? nbreidTmp : d9);
                if (nbreidTmp != null) {
                    System.out.println("in TR11 " + nbreidTmp.get("sum") + "  " + ih.get("rdTr2"));
                    String sumTr = M.addnum(nbreidTmp.get("sum"), ih.get("rdTr2"));
                    System.out.println("sumTr " + sumTr + "  UC.maxTotalTr2() : " + UC.maxTotalTr2());
                    if (M.cmps(sumTr, UC.maxTotalTr2()) > 0) {
                        maxrpsum = UC.maxTotalTr2();
                        checkValue(nbreidTmp.get("sum"), ih.get("rdTr2"), maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr2);
                    }

                    if (M.cmps(ih.get("rdTr3"), "0") > 0) {
                        String totalTR = M.addnum(ih.get("rdTr2"), ih.get("rdTr3"));
                        maxrpsum = UC.maxTotalTr();
                        checkValue(nbreidTmp.get("sum"), totalTR, maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr);
                    }
                }

                Record tr17 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D03");
                Record tr17a = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D11");
                // D03 is preferred over D11, and the WCI cap depends on age. The second check, for
                // rdTr3, repeats the same sums under the D03 label.
                tr17 = (tr17 != null ? tr17 : tr17a);

                if (M.cmps(ih.get("rdTrWCI"), "0") > 0 && tr17 != null) {
                    String tr17type = tr17.get("contract");
                    maxrpsum = UC.maxTotalTrWCI(age);
                    checkValue(tr17.get("sum"), ih.get("rdTrWCI"), maxrpsum, MT.TOTAL_RIDER + " " + Insure.riderMapping(tr17type));

                    if (M.cmps(ih.get("rdTr3"), "0") > 0) {
                        maxrpsum = UC.maxTotalTrWCI(age);
                        checkValue(tr17.get("sum"), ih.get("rdTrWCI"), maxrpsum, MT.TOTAL_RIDER + " " + Insure.riderMapping("D03"));
                    }
                }
                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.SOLDIER + TC.BOAT + "3");
                if ((M.cmps(ih.get("rdTr2"), "0") > 0 || M.cmps(ih.get("rdTr3"), "0") > 0) && nbreidTmp != null) {
                    String totalTR = M.addnum(ih.get("rdTr2"), ih.get("rdTr3"));
                    maxrpsum = UC.maxTotalTr();
                    checkValue(nbreidTmp.get("sum"), totalTR, maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr);
                }
                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.SOLDIER + "44");
                if ((M.cmps(ih.get("rdTr2"), "0") > 0 || M.cmps(ih.get("rdTr3"), "0") > 0) && nbreidTmp != null) {
                    String totalTR = M.addnum(ih.get("rdTr2"), ih.get("rdTr3"));
                    maxrpsum = UC.maxTotalTr();
                    checkValue(nbreidTmp.get("sum"), totalTR, maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr);
                }

                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D02");
                Record nbreidTmp2 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D10");
                // D02 is preferred over D10. With any TR history, its sum plus rdTr2 and rdTr3 is
                // capped at UC.maxTotalTr, except on WZ.
                nbreidTmp = (nbreidTmp != null ? nbreidTmp : nbreidTmp2);

                if ((M.cmps(ih.get("rdTr2"), "0") > 0 || M.cmps(ih.get("rdTr3"), "0") > 0) && nbreidTmp != null) {
                    System.out.println("in Tr44");
                    if (planCode.compareTo("WZ") != 0) {
                        String totalTR = M.addnum(ih.get("rdTr2"), ih.get("rdTr3"));
                        maxrpsum = UC.maxTotalTr();
                        checkValue(nbreidTmp.get("sum"), totalTR, maxrpsum, MT.TOTAL_RIDER + " " + RiderName.abTr);
                    }
                }

                nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "D12");
                // D12 must equal the life sum and stay within UC.minTr48Sum and UC.maxTotalTr48.
                // For example, life 500,000, a D12 of 500,000, rdTr48 600,000, a maximum of
                // 1,000,000 and a minimum of 100,000 give 1,100,000 in total. The excess of
                // 100,000 is not below the minimum, so Max = 100,000 is reported.
                if (nbreidTmp != null) {
                    String rt44, ms, maxTr48;
                    rt44 = M.addnum(nbreidTmp.get("sum"), ih.get("rdTr48"));
                    ms = UC.minTr48Sum(planCode);
                    maxTr48 = UC.maxTotalTr48();
                    if (M.cmps(life, ms) < 0) {
                        vFull.add(MT.NOT_BUY_MIN_D12 + " \u0e17\u0e38\u0e19\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 Min = " + M.edits(ms));
                        if (M.cmps(nbreidTmp.get("sum"), life) != 0) {
                            vFull.add(MT.MISCONDITION_RIDER + " D12 (Max = " + M.edits(ms) + ")");
                        }
                    } else if (M.cmps(nbreidTmp.get("sum"), life) != 0) {
                        if (M.cmps(life, maxTr48) <= 0) {
                            vFull.add(MT.MISCONDITION_RIDER + " D12 (Min = " + M.edits(life) + ")");
                        }
                    } else if (M.cmps(nbreidTmp.get("sum"), ms) < 0) {
                        vFull.add(MT.MISCONDITION_RIDER + " D12 (Min = " + M.edits(ms) + ")");
                    } else if (M.cmps(rt44, life) != 0) {
                        if (M.cmps(life, maxTr48) > 0) {
                            vFull.add(MT.TOTAL_RIDER + " D12 (Max = " + M.edits(maxTr48) + ")");
                        } else if (M.cmps(rt44, maxTr48) > 0) {
                            String over = M.subnum(rt44, maxTr48);
                            if (M.cmps(over, ms) < 0) {
                                vFull.add(MT.TOTAL_RIDER + " D12 (Max = 0)");
                            } else {
                                vFull.add(MT.TOTAL_RIDER + " D12 (Max = " + M.edits(over) + ")");
                            }
                        }
                    } else if (M.cmps(rt44, life) == 0) {
                        if (M.cmps(life, maxTr48) > 0) {
                            vFull.add(MT.TOTAL_RIDER + " D12 (Max = " + M.edits(maxTr48) + ")");
                        }
                    }
                }

                // allVip starts from the history rdVip and adds each VP5, VP6 and SV room expense.
                // option records that a smart VIP (SV) rider was found.
                String allVip = ih.get("rdVip");
                System.out.println("rdVip : " + allVip);

                for (int i = 0; i < RiderType.VP5.length; i++) {
                    Record vp5 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.VP5[i]);
                    if (vp5 != null) {
                        allVip = M.addnum(allVip, UC.getRoomExpense(vp5.get("contract")));
                    }
                }
                for (int i = 0; i < RiderType.VP6.length; i++) {
                    Record vp6 = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.VP6[i]);
                    if (vp6 != null) {
                        allVip = M.addnum(allVip, UC.getRoomExpense(vp6.get("contract")));
                    }
                }
                boolean option = false;
                for (int i = 0; i < RiderType.SV.length; i++) {
                    Record svr = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.SV[i]);
                    if (svr != null) {
                        allVip = M.addnum(allVip, UC.getRoomExpense(svr.get("contract")));
                        option = true;
                    }
                }
                // This check runs only when new VIP riders raise the total. A maximum no higher
                // than history means no VIP can be bought, reported as smart when option is set.
                // Otherwise, a non-smart total above the maximum reports OVER_VIP with the type
                // for the maximum minus history.
                if (M.cmps(allVip, ih.get("rdVip")) > 0) {
                    String hisVip = ih.get("rdVip");
                    String mVip;
                    mVip = UC.maxVipRoomExpense(paydate, planCode, age,
                            M.addnum(life, ih.get("smInsured")), "", privilege);

                    System.out.println("allVp : " + allVip + "   hisVip : " + hisVip + "   maxRdSum : " + mVip);
                    if (M.cmps(mVip, hisVip) <= 0) {
                        if (option) {
                            System.out.println("ZA -- NOT SMART ");
                            vFull.add(MT.CANNOT_BUY_SMART_VIP);
                        } else {
                            vFull.add(MT.CANNOT_BUY_VIP);
                        }
                    } else if (M.cmps(allVip, mVip) > 0 && !option) {
                        vFull.add(MT.OVER_VIP + " " + " (Max=" + UC.getVipType(M.subnum(mVip, hisVip)) + ")");
                    }
                }

                // dSum is the SP history plus the room expense of the first TRAY, SP and "H"
                // riders found. Grateful plans add no new room expense. hasVIP is set when any of
                // those riders is found.
                String dSum = M.addnum(ih.get("rdSp"), ih.get("rdSplus"));
                System.out.println("allSp : " + dSum);
                Record nbrid2 = null;
                boolean hasVIP = false;

                xItem = slnb.selectByTempPolicyNo(temppolicyno);
                for (boolean flag2 = xItem.first(); flag2; flag2 = xItem.next()) {
                    String contract = xItem.get("contract");
                    if (contract.startsWith(TC.TRAY)) {
                        nbrid2 = NbriderRecord.getRecord(NbriderBean.newInstance());
                        nbrid2 = xItem.getRecord(nbrid2);
                        break;
                    }
                }

                if (nbrid2 != null) {
                    hasVIP = true;
                    if (PlanType.isGratefulPlan(planCode) == false) {
                        dSum = M.addnum(dSum, UC.getRoomExpense(nbrid2.get("contract")));
                    }
                }

                xItem = slnb.selectByTempPolicyNo(temppolicyno);
                nbrid2 = null;
                for (boolean flag2 = xItem.first(); flag2; flag2 = xItem.next()) {
                    String contract = xItem.get("contract");
                    if (contract.startsWith(tpyv)) {
                        nbrid2 = NbriderRecord.getRecord(NbriderBean.newInstance());
                        nbrid2 = xItem.getRecord(nbrid2);
                        break;
                    }
                }

                if (nbrid2 != null) {
                    hasVIP = true;
                    if (PlanType.isGratefulPlan(planCode) == false) {
                        dSum = M.addnum(dSum, UC.getRoomExpense(nbrid2.get("contract")));
                    }
                }

                xItem = slnb.selectByTempPolicyNo(temppolicyno);
                nbrid2 = null;
                for (boolean flag2 = xItem.first(); flag2; flag2 = xItem.next()) {
                    String contract = xItem.get("contract");
                    if (contract.startsWith(tpyv2)) {
                        nbrid2 = NbriderRecord.getRecord(NbriderBean.newInstance());
                        nbrid2 = xItem.getRecord(nbrid2);
                        break;
                    }
                }

                if (nbrid2 != null) {
                    hasVIP = true;
                    if (PlanType.isGratefulPlan(planCode) == false) {
                        dSum = M.addnum(dSum, UC.getRoomExpense(nbrid2.get("contract")));
                    }
                }

                // RP rider together with RPG rider
                boolean severe;
                // Both RP and RPG riders present on a non-grateful plan are capped together. When
                // allRp plus allRpg exceeds the RP maximum, ryen, the new RP and RPG amount, is
                // checked against the combined history.
                severe = M.cmps(allRp, "0") > 0;
                boolean severeG;
                severeG = M.cmps(allRpg, "0") > 0;

                System.out.println("check RP + RPG " + severe + " " + severeG);
                if (severe && severeG && PlanType.isGratefulPlan(planCode) == false) {
                    maxrpsum = UC.maxRpSum(privilege, childPolicy, planCode, age, M.addnum(life, ih.get("smLife")), ih.get("smInsured"), paydate, false);

                    System.out.println("Check RP+RPG >>>  allRP=" + allRp + "  allRPG=" + allRpg + "  maxRdSum=" + maxrpsum);
                    System.out.println("             >>>   rdRP=" + ih.get("rdRp") + "   rdRPL=" + ih.get("rdRpL") + "   rdRPG=" + ih.get("rdRpG") + "  maxRdSum=" + maxrpsum);
                    if (M.cmps(M.addnum(allRp, allRpg), maxrpsum) > 0) {
                        String allrp2 = M.addnum(M.addnum(ih.get("rdRp"), ih.get("rdRpG")), ih.get("rdRpL"));
                        tr = checkValue(ryen, allrp2, maxrpsum, MT.TOTAL_RP_RPG_OVER);
                    }
                }

                // VIP together with SP or SP plus
                boolean typeTwo;
                // typeTwo means VIP cover (new or held) together with any SP cover (held, or new
                // through hasVIP). For non-grateful plans, VIP plus SP above the room maximum
                // reports how much room is left after held SP and VIP, and sets hisSum.
                severe = M.cmps(allVip, "0") > 0;
                severeG = M.cmps(ih.get("rdSp"), "0") > 0;
                boolean severeGG = hasVIP || (M.cmps(ih.get("rdSplus"), "0") > 0);
                System.out.println(severe + "  " + severeG + "  " + severeGG + "       " + (severeG || severeGG));
                typeTwo = severe && (severeG || severeGG);
                int hisSum = 0;
                String maxRoom;

                System.out.println("typ2=" + typeTwo);
                if (PlanType.isGratefulPlan(planCode) == false && typeTwo) {
                    String vipSum = UC.sumForVIP(planCode, life, age);
                    maxRoom = UC.maxRoomExpense(privilege, planCode, M.addnum(vipSum, ih.get("smForVIP")), age, paydate);
                    System.out.println("maxRoom : " + maxRoom);
                    // From a cut-off pay date, the room maximum is based on life plus smForRider
                    // instead of the VIP sum plus smForVIP.
                    if (M.cmps(paydate, "25531001") >= 0) {
                        maxRoom = UC.maxRoomExpense(privilege, planCode, M.addnum(life, ih.get("smForRider")), age, paydate);
                    }
                    System.out.println("max room = " + maxRoom + " " + allVip + " " + dSum + " " + privilege);

                    if (M.cmps(maxRoom, M.addnum(allVip, dSum)) < 0) {
                        String sumIhst = M.addnum(M.addnum(ih.get("rdSp"), ih.get("rdSplus")), ih.get("rdVip"));
                        System.out.println("sum ihst : " + sumIhst);
                        vFull.add(MT.TOTAL_VIP_SP_OVER + " (max=" + M.edits(M.subnum(maxRoom, sumIhst)) + ")");
                        hisSum = 1;
                    }
                }
                // Only when the room check above did not fire, a gold-SP history plus all VIP and
                // SP may not exceed 6500.
                if (hisSum == 0) {
                    if (M.cmps(ih.get("rdGsp"), "0") > 0) {
                        maxRoom = M.addnum(ih.get("rdGsp"), M.addnum(allVip, dSum));
                        if (M.cmps(maxRoom, "6500") > 0) {
                            vFull.add(MT.TOTAL_VIP_SP_OVER);
                        }
                    }
                }

                // tr holds the result of the last RP checkValue above, so a reported RP overflow
                // skips this check. With group RP history, the BOAT-TRAY rider plus rdRp, rdGrp
                // and rdRpL is checked at 4000. Only if that passes is it checked at 3000 with the
                // branch message.
                if (PlanType.isGratefulPlan(planCode) == false && planCode.compareTo("TR") != 0
                        && planCode.compareTo("TR1") != 0 && planCode.compareTo("TR2") != 0
                        && planCode.compareTo("TU") != 0 && planCode.compareTo("TU1") != 0
                        && tr == false) {
                    if (M.cmps(ih.get("rdGrp"), "0") > 0) {
                        nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BOAT + TC.TRAY);
                        if (nbreidTmp != null) {
                            System.out.println("MAX RP : " + "4000");
                            if (checkValue(nbreidTmp.get("sum"), M.addnum(M.addnum(ih.get("rdRp"), ih.get("rdGrp")), ih.get("rdRpL")), "4000", MT.RP_RIDER_OVERFLOW) == false) {
                                checkValue(nbreidTmp.get("sum"), M.addnum(M.addnum(ih.get("rdRp"), ih.get("rdGrp")), ih.get("rdRpL")), "3000", M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 \u0e23\u0e1e./\u0e15\u0e23\u0e1e \u0e40\u0e01\u0e34\u0e19\u0e2d\u0e33\u0e19\u0e32\u0e08\u0e2a\u0e32\u0e02\u0e32"));
                            }
                        }
                    }
                }

                // Soldier plans warn when the occupation is soldier but the prename is not a
                // soldier or officer prename, and also the other way round.
                if (PlanType.isSoldierPlan(planCode)) {
                    if (applic.get("occupationCode").equals(OccupationID.SOLDIER)) {
                        if (Prename.isSoldier(insurRecord.get("preName")) || Prename.isNonCommissionedOfficer(insurRecord.get("preName")) || Prename.isCommissionedOfficer(insurRecord.get("preName"))) {
                        } else {
                            vWarn.add(M.stou("\u0e04\u0e33\u0e19\u0e33\u0e2b\u0e19\u0e49\u0e32\u0e0a\u0e37\u0e48\u0e2d\u0e01\u0e31\u0e1a\u0e0a\u0e31\u0e49\u0e19\u0e2d\u0e32\u0e0a\u0e35\u0e1e\u0e44\u0e21\u0e48\u0e2a\u0e31\u0e21\u0e1e\u0e31\u0e19\u0e18\u0e4c\u0e01\u0e31\u0e19"));
                            vWarn.add(M.stou("\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23\u0e41\u0e2a\u0e14\u0e07\u0e15\u0e31\u0e27\u0e15\u0e19\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e01\u0e23\u0e13\u0e35\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2d\u0e32\u0e0a\u0e35\u0e1e\u0e17\u0e2b\u0e32\u0e23"));
                        }
                    } else if (Prename.isSoldier(insurRecord.get("preName")) || Prename.isNonCommissionedOfficer(insurRecord.get("preName")) || Prename.isCommissionedOfficer(insurRecord.get("preName"))) {
                        vWarn.add(M.stou("\u0e04\u0e33\u0e19\u0e33\u0e2b\u0e19\u0e49\u0e32\u0e0a\u0e37\u0e48\u0e2d\u0e01\u0e31\u0e1a\u0e0a\u0e31\u0e49\u0e19\u0e2d\u0e32\u0e0a\u0e35\u0e1e\u0e44\u0e21\u0e48\u0e2a\u0e31\u0e21\u0e1e\u0e31\u0e19\u0e18\u0e4c\u0e01\u0e31\u0e19"));
                        vWarn.add(M.stou("\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23\u0e41\u0e2a\u0e14\u0e07\u0e15\u0e31\u0e27\u0e15\u0e19\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e01\u0e23\u0e13\u0e35\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2d\u0e32\u0e0a\u0e35\u0e1e\u0e17\u0e2b\u0e32\u0e23"));
                    }
                }

                if (PlanType.isDisablePlan(planCode)) {
                    vWarn.add(MT.PE_OR_APS_FOR_DISABLE);
                }

                // Check Medical
                String nwIhst = "";
                String totalMedSum;

                // totalMedSum is the new medical sum plus the chosen history field. The saving
                // plans replace it with life plus their saving history. It drives checkMedical,
                // the exam list, the HIV rules and the health-book rules.
                totalMedSum = M.addnum(medSum, ih.get(medField));
                String valuePlusSum = M.addnum(medSum, ih.get("smValuePlus"));

                if (planCode.compareTo("EH") == 0 || planCode.compareTo("EV") == 0
                        || planCode.compareTo("BEV") == 0) {
                    totalMedSum = M.addnum(life, ih.get("savingPlan1"));
                } else if (planCode.compareTo("EI") == 0 || planCode.compareTo("EU") == 0) {
                    totalMedSum = M.addnum(life, ih.get("savingPlan2"));
                }

                boolean moreMedical = true;
                System.out.println("smMed for Medical ===== " + totalMedSum);
                boolean medical;
                medical = MedicalCondition.checkMedical(planCode, age, "", totalMedSum, paydate, iproject);

                boolean isValuePlus = false;
                // A required exam is waived by MedicalCondition.exemptMedical. It is also waived
                // on a value-plus plan whose value-plus sum is at most 500,000, when the defined
                // ID is found in the valueplus file; that case also sets vInfo slot 3.
                if (medical) {
                    if (MedicalCondition.exemptMedical(planCode, age, totalMedSum, paydate, iproject, haveLifeRider)) {
                        medical = false;
                    } else if (UC.isValuePlus(planCode, paydate) && M.cmps(valuePlusSum, "500000") <= 0) {
                        Mrecord msec = CFile.opens("cunderwrite", "valueplus");
                        if (CitizenID.isUndefined(insurRecord.get("idNo")) == false && msec.equal(insurRecord.get("idNo"))) {
                            medical = false;
                            isValuePlus = true;
                            vInfo.setElementAt(Boolean.TRUE, 3);
                        }
                    }
                }

                String officialKey = "0";
                String medBest = null;

                System.out.println("med require: " + medical);
                System.out.println("New Med sum: " + M.edits(medSum));
                System.out.println("old med sum:   " + M.edits(ih.get(medField)));
                System.out.println("Tot med sum:   " + M.edits(totalMedSum));

                boolean flg = false;
                // Only before a cut-off, an ordinary plan with a privilege may take a best medical
                // offer. Any offer waives the exam. The mature-sum and customer offers also set
                // flg, which blocks the HIV additions below.
                if (M.cmps(paydate, "25540701") <= 0) {
                    if (planType == 'O' && chkSale) {
                        String[] res1 = Privilege.bestMedOffer(age, chkPrv ? ih.get("prvSum") : "0", planCode,
                                ih.get("matureSum"), ih.get(medField), medSum, vPrv, haveLifeRider);
                        if (res1 != null) {
                            medical = false;
                            medBest = res1[0];
                            officialKey = res1[1];
                            if (res1[0].compareTo(Privilege.PV_MATURE_SUM) == 0
                                    || res1[0].compareTo(Privilege.PV_CUSTOMER) == 0) {
                                flg = true;
                            }
                            System.out.println(res1[0] + " --- " + res1[1] + " -> " + flg);
                        }
                    }
                }
                // The exercise service is called for statuses N, C, D and F with the offer key,
                // which stays null when no offer was taken. Its result is not read.
                if (applic.get("applicationStatus").compareTo("N") == 0
                        || applic.get("applicationStatus").compareTo("C") == 0
                        || applic.get("applicationStatus").compareTo("D") == 0
                        || applic.get("applicationStatus").compareTo("F") == 0) {
                    PublicRte.getResult("blcunderwrite",
                            "rte.bl.underwrite.privilege.RteExercise",
                            new String[]{temppolicyno, medBest});
                }
                System.out.println("before vmed");
                Vector vMed = medical ? MedicalCondition.getMedicalList(totalMedSum, age, "", paydate, iproject, planCode) : new Vector();
                System.out.println("smMed : " + totalMedSum);
                System.out.println("age : " + age);
                System.out.println("payDate : " + paydate);
                System.out.println("iproject : " + iproject);
                System.out.println("planCode : " + planCode);
                System.out.println("medReq : " + medical);
                System.out.println("after vmed " + vMed.size() + " " + medical);

                boolean isHiv = false;
                if (medical) {
                    medCode = "M";
                    boolean lessThan = false;
                    String nerror = "";
                    // With an empty exam list, getNewMedical decides the text: code 55 gives one
                    // message and any other code a different one.
                    if (vMed.isEmpty()) {
                        if (moreMedical) {
                            int testNo = MedicalCondition.getNewMedical(totalMedSum, age, paydate, iproject);
                            System.out.println("testNo : " + testNo);
                            if (testNo == 55) {
                                nerror = M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e17\u0e33\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e0a\u0e35\u0e27\u0e34\u0e15\u0e44\u0e14\u0e49");
                            } else {
                                nerror = M.stou("\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e40\u0e1b\u0e47\u0e19\u0e23\u0e32\u0e22\u0e46 \u0e44\u0e1b");
                            }
                        }
                    } else {
                        for (int i = 0; i < vMed.size(); i++) {
                            nerror = nerror + vMed.get(i).toString() + ",";
                        }

                        // Before a cut-off, the trailing comma is removed. From the cut-off, lists
                        // under 18 items lose the trailing comma. Longer lists are rebuilt with a
                        // line break after the third item and keep their trailing comma. For
                        // example, ["A","B","C"] gives "A,B,C".
                        if (nerror.endsWith(",")) {
                            if (M.cmps(paydate, "25570217") < 0) {
                                nerror = nerror.substring(0, nerror.length() - 1);
                            } else {
                                String m[] = nerror.split(",");
                                lessThan = m.length < 18 ? true : false;
                                if (lessThan) {
                                    nerror = nerror.substring(0, nerror.length() - 1);
                                } else {
                                    nerror = "";
                                    for (int i = 0; i < m.length; i++) {
                                        nerror = nerror + m[i] + (i == 2 ? "\n" : "");
                                        nerror = nerror + ",";
                                    }
                                }
                            }
                        } else {
                            nerror = "PE";
                        }
                    }
                    // When the exam list does not already include HIV and flg is false, a
                    // privileged sale drops the location request. If MedicalCondition.checkHIV
                    // still asks for it, ",Anti-HIV" is appended and hivFlag becomes "Y".
                    isHiv = nerror.toUpperCase().indexOf("HIV") >= 0;
                    if (isHiv == false && flg == false) {
                        if (chkSale) {
                            hivreq = false;
                        }
                        if (isValuePlus == false || hivreq) {
                            if (MedicalCondition.checkHIV(hivreq, planCode, age, totalMedSum, applic.get("caseOwnerBranch"), paydate, iproject)) {
                                System.out.println("CHECK HIV1 " + hivreq + " " + planCode + " " + age + " " + totalMedSum + " " + paydate + " " + iproject);
                                nerror = nerror + ",Anti-HIV";
                                isHiv = true;
                                hivFlag = "Y";
                            }
                        }
                    }
                    vFull.add(MT.MEDICAL_EXAMINATION_REQUIRED + " " + nerror);
                }

                // A case with a guardian may not have life plus smParent above 1,000,000 without
                // the parent medical reason.
                if (cenBranch.getNbguardianRecordByTempPolicyNo(this.user, temppolicyno) != null) {
                    String parentSum = M.addnum(life, ih.get("smParent"));
                    if (M.cmps(parentSum, "1000000") > 0) {
                        vFull.add(MT.PARENT_MEDICAL);
                    }
                }
                if (moreMedical && UC.healthBookRequired(age, totalMedSum, paydate, iproject)) {
                    vFull.add(MT.HEALTH_BOOK_REQUIRED);
                }

                // When HIV was not added to an exam, the same checkHIV rule can still raise a
                // warning and set hivFlag.
                if (isHiv == false) {
                    if (chkSale) {
                        hivreq = false;
                    }
                    if (isValuePlus == false || hivreq) {
                        if (flg == false) {
                            if (MedicalCondition.checkHIV(hivreq, planCode, age, totalMedSum, applic.get("caseOwnerBranch"), paydate, iproject)) {
                                vWarn.add(MT.HIV_EXAMINATION);
                                hivFlag = "Y";
                            }
                        }
                    }

                }
                // A required exam on a large sum adds a head-office test warning. Before a cut-off
                // the rule is 20,000,000 or more; from it, more than 25,000,000.
                if (medical) {
                    if (M.cmps(paydate, "25570217") < 0) {
                        if (M.cmps(totalMedSum, "20000000") >= 0) {
                            vWarn.add(MT.HO_MEDICAL_TEST);
                        }
                    } else {
                        if (M.cmps(totalMedSum, "25000000") > 0) {
                            vWarn.add(MT.HO_MEDICAL_TEST);
                        }
                    }
                }

                // Whole-life plans for insureds under 15 warn that a parent must be insured,
                // except for the listed WX, WY, WZ and WV plans.
                if (PlanType.isWholeLifePlan(planCode) && M.cmps(age, "15") < 0) {
                    System.out.println("PLANCODE === " + planCode);
                    if (planCode.compareTo("WX01") == 0 || planCode.compareTo("WX05") == 0
                            || planCode.compareTo("WX10") == 0 || planCode.compareTo("WX20") == 0
                            || planCode.compareTo("WX60") == 0 || planCode.compareTo("WX99") == 0
                            || planCode.compareTo("WY01") == 0 || planCode.compareTo("WY05") == 0
                            || planCode.compareTo("WY10") == 0 || planCode.compareTo("WY20") == 0
                            || planCode.compareTo("WY60") == 0 || planCode.compareTo("WY99") == 0
                            || planCode.compareTo("WZ") == 0 || planCode.compareTo("WV05") == 0
                            || planCode.compareTo("WV20") == 0 || planCode.compareTo("WV99") == 0) {
                    } else {
                        System.out.println("PLANCODE === 22222 " + planCode);
                        vWarn.add(MT.PARENT_MUST_BE_INSURED);
                    }
                }
                // Each of these plans allows only one policy per person. A positive plan count in
                // history adds the matching full reason.
                if (planCode.compareTo("TP") == 0) {
                    if (M.cmps(ih.get("planTP"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_GRATEFUL);
                    }
                }
                if (planCode.compareTo("TP1") == 0) {
                    if (M.cmps(ih.get("planTP"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_GRATEFUL);
                    }
                }
                if (planCode.compareTo("TR") == 0) {
                    if (M.cmps(ih.get("planTR"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_PLAN_TR);
                    }
                }
                if (planCode.compareTo("TR1") == 0) {
                    if (M.cmps(ih.get("planTR"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_PLAN_TR);
                    }
                }
                if (planCode.compareTo("TR2") == 0) {
                    if (M.cmps(ih.get("planTR"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_PLAN_TR);
                    }
                }
                if (planCode.compareTo("TU") == 0) {
                    if (M.cmps(ih.get("planTU"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_PLAN_TU);
                    }
                }
                if (planCode.compareTo("TU1") == 0) {
                    if (M.cmps(ih.get("planTU"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_PLAN_TU);
                    }
                }

                if (planCode.compareTo("TW") == 0) {
                    if (M.cmps(ih.get("planTW"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_TW);
                    }
                }
                if (planCode.compareTo("TW1") == 0) {
                    if (M.cmps(ih.get("planTW"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_TW);
                    }
                }

                if (planCode.compareTo("GT01") == 0) {
                    if (M.cmps(ih.get("planGT01"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_PLAN_GT01);
                    }
                }
                if (planCode.compareTo("WZ") == 0) {
                    if (M.cmps(ih.get("planWZ"), "0") > 0) {
                        vFull.add(MT.HAVE_OLD_PLAN_WZ);
                    }
                }

                // Any other pending application counted in history is rejected, except on PA
                // plans.
                if (PlanType.isPAPlan(planCode) == false) {
                    if (M.cmps(ih.get("otherApp"), "0") > 0) {
                        vFull.add(MT.OVER_MUCH_APP);
                    }
                }

                // nwIhst is the new insured sum plus history. The branch maximum depends on age
                // only up to a cut-off, and on age and pay date after it.
                nwIhst = M.addnum(insuredSum, ih.get("smInsured"));
                String mBnf;

                mBnf = "";
                String maxSum = "150000000";
                String maxBranch;
                if (M.cmps(paydate, "25570901") <= 0) {
                    maxBranch = UC.maxBranchSum(age);
                } else {
                    maxBranch = UC.maxBranchSum(age, paydate);
                }

                System.out.println("TotalIns ----- " + nwIhst + " " + maxBranch + " " + insuredSum + " " + ih.get("smInsured") + " " + age + " " + ih.get("smWhl"));
                System.out.println("checkTempReceipt >>> " + insurRecord.get("idNo") + " " + applic.get("tempRpNo"));
                boolean chkTR = (Boolean) CF.getPassageResult("rte.bl.claim.claim.", "CheckTempReceipt",
                        new String[]{insurRecord.get("idNo"), applic.get("tempRpNo")});
                System.out.println("chkTR : " + chkTR);
                // The claim passage reports whether the temp receipt needs documents for this ID.
                // A true answer sends the case to head office.
                if (chkTR) {
                    vHead.add(MT.DOC_TR);
                }

                // TL ThanaPitak sums must be whole thousands. A total above 150,000,000 reports
                // the remainder, floored at 0. For example, 149,000,000 held plus 2,000,000 new
                // gives Max = 1,000,000.
                if (PlanType.isTLThanaPitak(planCode)) {
                    if (M.ctoi(insuredSum) % 1000 != 0) {
                        vHead.add(MT.INVALID_INCREASE_RANGE);
                    }
                    if (M.cmps(nwIhst, maxSum) > 0) {
                        mBnf = M.subnum(maxSum, ih.get("smInsured"));
                        if (M.cmps(mBnf, "0") < 0) {
                            mBnf = "0";
                        }
                        vHead.add(MT.THANAPITAK_OVER_SUM_TOTAL_CL + " (Max = " + M.edits(mBnf) + ")");
                    }
                }

                // TE01, TE02, TE03, TE12, TE13 and TE17 skip the branch caps. Other non-EasySenior
                // plans over the branch maximum go to head office. When no branch-cap reason was
                // added, insureds aged 56 or over are also sent there if the new insured sum plus
                // smWhl exceeds 1,000,000.
                if (planCode.compareTo("TE01") != 0 && planCode.compareTo("TE02") != 0
                        && planCode.compareTo("TE12") != 0 && planCode.compareTo("TE13") != 0
                        && planCode.compareTo("TE03") != 0 && planCode.compareTo("TE17") != 0) {
                    if (PlanType.isEasySenior(planCode) == false && M.cmps(nwIhst, maxBranch) > 0) {
                        vHead.add(MT.HO_SUM_OVER_AUTH);
                    } else if (M.cmps(age, "56") >= 0) {
                        String ysum = M.addnum(insuredSum, ih.get("smWhl"));
                        if (M.cmps(ysum, "1000000") > 0) {
                            vHead.add(MT.OVER_AGE_61_65);
                        }
                    }
                }

            } else if (planType == 'I') {
                // Industrial plans ('I') are checked against smInd for HIV. Except for MH and MG,
                // the sum is capped at 150,000 and the premium at 1000.
                if (MedicalCondition.checkHIV(hivreq, planCode, age, M.addnum(ih.get("smInd"), life), applic.get("caseOwnerBranch"), paydate, iproject)) {
                    vWarn.add(MT.HIV_EXAMINATION);
                    hivFlag = "Y";
                }
                if (planCode.compareTo("MH") == 0 || planCode.compareTo("MG") == 0) {
                } else {
                    checkValue(life, ih.get("smInd"), "150000", MT.SUM_IND_OVER);
                    checkValue(tp, ih.get("pmInd"), "1000", MT.PREMIUM_IND_OVER);
                }
                if (planCode.compareTo("ME") == 0 || planCode.compareTo("MF") == 0
                        || planCode.compareTo("MG") == 0 || planCode.compareTo("MH") == 0) {
                    // ME and MF need no earlier ME or MF policy. MG and MH each need no earlier
                    // policy of their own plan. When those pass, 500 plus smRpInd may not exceed
                    // 1000; for example, smRpInd 600 gives 1100 and fails.
                    if (planCode.compareTo("ME") == 0 || planCode.compareTo("MF") == 0) {

                        if (M.cmps(ih.get("planME"), "0") <= 0 && M.cmps(ih.get("planMF"), "0") <= 0) {
                            String smRpInd = M.addnum("500", ih.get("smRpInd"));
                            System.out.println("smRpInd in ihst : : : " + ih.get("smRpInd"));
                            System.out.println("smRpInd         : : : " + smRpInd);
                            if (M.cmps(smRpInd, "1000") > 0) {
                                vFull.add(MT.CONDITION_IND_OVER);
                            }
                        } else {
                            vFull.add(MT.HAVE_ME_OR_MF);
                        }
                    }
                    if (planCode.compareTo("MG") == 0) {
                        if (M.cmps(ih.get("planMG"), "0") > 0) {
                            vFull.add(MT.HAVE_OLD_PLAN_MG);
                        } else {
                            String smRpInd = M.addnum("500", ih.get("smRpInd"));
                            System.out.println("smRpInd in ihst : : : " + ih.get("smRpInd"));
                            System.out.println("smRpInd         : : : " + smRpInd);

                            if (M.cmps(smRpInd, "1000") > 0) {
                                vFull.add(MT.CONDITION_IND_OVER);
                            }
                        }
                    }
                    if (planCode.compareTo("MH") == 0) {
                        System.out.println(" PLAN MH");
                        if (M.cmps(ih.get("planMH"), "0") > 0) {
                            vFull.add(MT.HAVE_OLD_PLAN_MH);
                        } else {
                            String smRpInd = M.addnum("500", ih.get("smRpInd"));
                            System.out.println("smRpInd in ihst : : : " + ih.get("smRpInd"));
                            System.out.println("smRpInd         : : : " + smRpInd);

                            if (M.cmps(smRpInd, "1000") > 0) {
                                vFull.add(MT.CONDITION_IND_OVER);
                            }
                        }
                    }
                }
                if ((planCode.compareTo("MC") == 0 || planCode.compareTo("MD") == 0)
                        && M.cmps(ih.get("otherApp"), "0") > 0) {
                    vFull.add(MT.OVER_MUCH_APP);
                }

            } else {
                // The remaining plan types check one-per-person plans, then DD, BB, HB and MA
                // rider caps against the history for the occupation type.
                if ((planCode.compareTo("TN") == 0) && M.cmps(ih.get("planTN"), "0") > 0) {
                    vFull.add(MT.HAVE_OLD_GRATEFUL);
                }
                if (planCode.compareTo("TN1") == 0 && M.cmps(ih.get("planTN1"), "0") > 0) {
                    vFull.add(MT.HAVE_OLD_TN1);
                }
                System.out.println("PLAN CODE === " + planCode + " " + ih.get("planTZ"));
                if ((planCode.compareTo("TZ") == 0) && M.cmps(ih.get("planTZ"), "0") > 0) {
                    vFull.add(MT.HAVE_OLD_TZ);
                }
                if ((planCode.compareTo("TX1") == 0) && M.cmps(ih.get("planTX"), "0") > 0) {
                    vFull.add(MT.HAVE_OLD_TX);
                }

                System.out.println("PLAN CODE TX2 === " + (planCode.compareTo("TX2") == 0) + " " + ih.get("planTX2"));
                if ((planCode.compareTo("TX2") == 0) && M.cmps(ih.get("planTX2"), "0") > 0) {
                    vFull.add(MT.HAVE_OLD_TX2);
                }

                if ((planCode.compareTo("TY") == 0) && M.cmps(ih.get("planTY"), "0") > 0) {
                    vFull.add(MT.HAVE_OLD_TY);
                }

                String occType = applic.get("occupationType");
                String maxrpsum;
                Record dd = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "DD");
                // DD is capped per plan and occupation, per PA total, and with accident history. A
                // head-office reason follows for sums above 2,000,000 or 3,000,000, depending on a
                // cut-off. IDs starting 0, 6 or 7 are also capped at 1,000,000 with rdDDA.
                if (dd != null) {
                    maxrpsum = UC.maxDDSamePlan(planCode, occType);
                    checkValue(dd.get("sum"), ih.get("rdDDS"), maxrpsum, MT.OVER_SUM_PLAN_OCC);
                    maxrpsum = UC.maxDDSum(planCode, occType, paydate);
                    checkValue(dd.get("sum"), ih.get("rdDDA"), maxrpsum, MT.OVER_SUM_PA);

                    String accSum = M.addnum(ih.get("rdAcc1"), ih.get("rdAcc2"));
                    if (M.cmps(accSum, UC.maxAC()) > 0) {
                        vFull.add(MT.OVER_SUM_ACC);
                    }

                    String accDdSum = M.addnum(ih.get("rdAcc1"), ih.get("rdDDA"));
                    maxrpsum = UC.maxACDD();
                    checkValue(dd.get("sum"), accDdSum, maxrpsum, MT.OVER_SUM_ACC_DD);
                    if (planCode.compareTo("TN1") == 0 || planCode.compareTo("TQ1") == 0 || planCode.compareTo("TL1") == 0) {
                        System.out.println("CHK BRANCH sum " + dd.get("sum") + ", ddBB " + ih.get("smDDwithBB"));
                        maxrpsum = UC.maxDDWithBB(planCode, occType);
                        checkValue(dd.get("sum"), ih.get("smDDwithBB"), maxrpsum, MT.OVER_SUM_DD_BB);
                    }
                    if (M.cmps(paydate, "25570901") <= 0) {
                        if (M.cmps(dd.get("sum"), "2000000") > 0) {
                            vHead.add(MT.ACC_SUM_OVER);
                        }
                    } else {
                        if (M.cmps(dd.get("sum"), "3000000") > 0) {
                            vHead.add(MT.ACC_SUM_OVER);
                        }
                    }
                    if (insurRecord.get("idNo").charAt(0) == '0' || insurRecord.get("idNo").charAt(0) == '6'
                            || insurRecord.get("idNo").charAt(0) == '7') {
                        String smPA = M.addnum(dd.get("sum"), ih.get("rdDDA"));
                        System.out.println("rdDDA : " + ih.get("rdDDA") + "   DD : " + dd.get("sum") + "smPA : " + smPA);
                        if (M.cmps(smPA, "1000000") > 0) {
                            vFull.add(MT.OVER_SUM_ACC_DD + " (Max = 1,000,000)");
                        }
                    }
                }
                dd = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "BB");
                if (dd != null) {
                    checkValue(dd.get("sum"), ih.get("rdBB"), UC.maxBBSum(planCode, occType), MT.OVER_SUM_BB);
                }

                dd = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "HB");
                if (dd != null) {
                    checkValue(dd.get("sum"), ih.get("rdHB"), UC.maxHB(age, planCode, paydate), MT.OVER_SUM_HB);
                }
                dd = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, "MA");
                if (dd != null) {
                    // amto totals MA1 to MA3. The per-occupation history field is "rdMA" followed
                    // by the occupation type, so type "2" reads rdMA2. PA repricing plans skip
                    // that per-type check.
                    String amto = M.addnum(ih.get("rdMA1"), ih.get("rdMA2"));
                    amto = M.addnum(amto, ih.get("rdMA3"));
                    if (!PlanType.isPARepricing(planCode)) {
                        checkValue(dd.get("sum"), ih.get("rdMA" + occType), UC.maxMASum(planCode, occType, paydate), MT.OVER_SUM_MA);
                    }
                    checkValue(dd.get("sum"), amto, UC.maxAllMA(planCode, occType, paydate), MT.OVER_SUM_PA_MA);

                    String kj = M.addnum(ih.get("rdKj1"), ih.get("rdKj2"));
                    if (M.cmps(kj, UC.maxKJ()) > 0) {
                        vFull.add(MT.OVER_SUM_KJ);
                    }
                    checkValue(dd.get("sum"), M.addnum(kj, amto), UC.maxKJMA(), MT.OVER_SUM_KJ_MA);
                }
            }
            System.out.println("TEST 1 ----------------------------");
            // The black-list step runs only while there are no full reasons. It builds a code
            // string from "0": "2" for a high-protection plan, "3" for medical "M", then "4" plus
            // a type digit for each rider that is not life, TP or AP. For example, a
            // high-protection plan with medical "M", one SP rider and one JP rider gives
            // "0234547".
            if (vFull.isEmpty()) {
                String medcode = "0";
                if (PlanType.isHighProtectionPlan(planCode)) {
                    medcode += "2";
                }
                if (medCode.compareTo("M") == 0) {
                    medcode += "3";
                }
                System.out.println("TEST 2 ---------------------------- " + medcode);
                SelectNbriderCbranch slnb = new SelectNbriderCbranch();
                XTempList xItem = slnb.selectByTempPolicyNo(temppolicyno);
                for (boolean flag2 = xItem.first(); flag2; flag2 = xItem.next()) {
                    String contract = xItem.get("contract");
                    if (RiderType.isLife(contract) || RiderType.isTp(contract)
                            || RiderType.isAp(contract)) {
                        continue;
                    } else {
                        medcode += "4";
                        if (RiderType.isAnySP(contract)
                                || RiderType.isVip(contract)
                                || RiderType.isSmartVip(contract)
                                || RiderType.isSP2(contract)) {
                            medcode = medcode + "5";
                        } else if (RiderType.isAnyAcc(contract)) {
                            medcode = medcode + "6";
                        } else if (RiderType.isJp(contract)) {
                            medcode = medcode + "7";
                        } else if (RiderType.isAnyTr(contract)) {
                            medcode = medcode + "8";
                        } else {
                            // A rider of no listed type still leaves its "4" in medcode, because
                            // the digit is added before the type test.
                            continue;
                        }
                    }
                }
                System.out.println("TEST 3 ----------------------------");
                // The argument vector holds the code string, the pay date, "P" plus the tumbon of
                // insured addresses 1 and 2 when present, "S" plus the sales ID and "B" plus the
                // case owner branch.
                Vector vArg = new Vector();
                vArg.add(medcode);
                vArg.add(paydate);
                Record nb;
                nb = cenBranch.getNbaddressRecord(this.user, temppolicyno, "I", "1");
                if (nb != null) {
                    vArg.add("P" + nb.get("tumbon"));
                }
                nb = cenBranch.getNbaddressRecord(this.user, temppolicyno, "I", "2");
                if (nb != null) {
                    vArg.add("P" + nb.get("tumbon"));
                }
                vArg.add("S" + applic.get("salesID"));
                vArg.add("B" + applic.get("caseOwnerBranch"));

                System.out.println("TEST 4 ---------------------------- CheckBlackList");
                Vector vRed = (Vector) callRte("searchcunderwrite",
                        "rte.search.underwrite.checker.CheckBlackList", vArg);
                System.out.println("TEST 5 ---------------------------- vBlack size = " + vRed.size());
                String[] str = BlackCode.getFirstBlackCode();
                String[] strH = BlackCode.getSecondBlackCode();
                // Setting the second-table entry 0 to "0 " makes its substring(2) empty, so detail
                // 0 adds no prefix to the message.
                strH[0] = "0" + " ";

                // each black-list code: first digit selects the category, second the detail
                for (int i = 0; i < vRed.size(); i++) {
                    // The first digit picks the action. Category 1 with detail 6 or 7 compares
                    // accident or JP rider sums with the life sum. Category 2 warns about HIV
                    // once, while hivFlag is still "N". Category 5 blocks, category 0 warns, and
                    // any other category goes to head office. For example, code "52" adds detail
                    // 2's text then category 5's text to vFull.
                    String info = vRed.get(i).toString();
                    int x = M.ctoi(info.substring(0, 1));
                    int y = M.ctoi(info.substring(1, 2));
                    switch (x) {
                        case 1:
                            if (y == 6) {
                                Record r = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BASIN + "01");
                                if (r != null && M.cmps(r.get("sum"), life) > 0) {
                                    vHead.add(str[1].substring(2) + " " + r.get("contract"));
                                }
                                r = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, M.stou("\u0e15\u0e2d1"));
                                if (r != null && M.cmps(r.get("sum"), life) > 0) {
                                    vHead.add(str[1].substring(2) + " " + r.get("contract"));
                                }
                                r = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, TC.BASIN + "02");
                                if (r != null && M.cmps(r.get("sum"), life) > 0) {
                                    vHead.add(str[1].substring(2) + " " + r.get("contract"));
                                }
                                r = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, M.stou("\u0e15\u0e2d2"));
                                if (r != null && M.cmps(r.get("sum"), life) > 0) {
                                    vHead.add(str[1].substring(2) + " " + r.get("contract"));
                                }
                            } else if (y == 7) {
                                xItem = slnb.selectByTempPolicyNo(temppolicyno);
                                Record nlt2 = null;
                                for (boolean flag2 = xItem.first(); flag2; flag2 = xItem.next()) {
                                    String contract = xItem.get("contract");
                                    if (RiderType.isJp(contract)) {
                                        nlt2 = NbriderRecord.getRecord(NbriderBean.newInstance());
                                        nlt2 = xItem.getRecord(nlt2);
                                        break;
                                    }
                                }
                                if (nlt2 != null && M.cmps(nlt2.get("sum"), life) > 0) {
                                    vHead.add(str[1].substring(2) + " " + nlt2.get("contract"));
                                }
                            }
                            break;

                        case 2:
                            if (hivFlag.compareTo("N") == 0) {
                                vWarn.add(strH[y].substring(2) + str[x].substring(2));
                                hivFlag = "Y";
                            }
                            break;

                        case 5:
                            vFull.add(strH[y].substring(2) + str[x].substring(2));
                            break;

                        case 0:
                            vWarn.add(strH[y].substring(2) + str[x].substring(2));
                            break;

                        default:
                            vHead.add(strH[y].substring(2) + str[x].substring(2));
                            break;

                    }
                }
            }
            System.out.println("TEST 6 ----------------------------");
            // While still clear, the HIV-positive check, and if that is negative the YC check, run
            // for every insured entry from slot 8 onward, the guardian and each dependent. Child
            // policies skip both.
            if (vFull.isEmpty()) {
                Vector vSum = new Vector();
                Vector vId2 = new Vector();
                for (int i = 8; i < vTp.size(); i++) {
                    vSum.add(insurRecord.get("idNo"));

                    vId2.add(vTp.get(i));
                }
                guardianRecord = cenBranch.getNbguardianRecordByTempPolicyNo(this.user, temppolicyno);
                if (guardianRecord != null) {
                    vSum.add(guardianRecord.get("idNo"));

                    vId2.add(new String[]{guardianRecord.get("firstName"), guardianRecord.get("lastName")});
                }
                xtl2 = new SelectNbdependentCbranch().selectByTempPolicyNo(temppolicyno);
                for (boolean flag2 = xtl2.first(); flag2; flag2 = xtl2.next()) {
                    vSum.add(xtl2.get("idNo"));

                    vId2.add(new String[]{xtl2.get("firstName"), xtl2.get("lastName")});
                }
                if (childPolicy == false) {
                    Boolean hivPositive = (Boolean) callRte("searchcunderwrite",
                            "rte.search.underwrite.checker.CheckHIVPositive", vSum);
                    if (hivPositive.equals(Boolean.TRUE)) {
                        vFull.add(MT.SOME_PROBLEM);
                    } else {
                        Boolean ycResult = (Boolean) callRte("searchcunderwrite",
                                "rte.search.underwrite.checker.CheckYC", new Object[]{new Character(planType), vSum, vId2});
                        if (ycResult.equals(Boolean.TRUE)) {
                            vFull.add(MT.SOME_PROBLEM);
                        }
                    }
                }

            }
            System.out.println("Before Check KB - " + vFull.size());
            // The guardian's history search result is not kept. The search runs only for its
            // effects: the claim, problem and recent flags, and vPrv.
            if (vFull.isEmpty()) {
                guardianRecord = cenBranch.getNbguardianRecordByTempPolicyNo(this.user, temppolicyno);
                if (guardianRecord != null) {
                    Vector vTp2 = new Vector();
                    vTp2.add(Boolean.FALSE);
                    vTp2.add(new Boolean(childPolicy));
                    vTp2.add(new Character(planType));
                    vTp2.add(new Character('P'));
                    vTp2.add(applic.get("planCode"));
                    vTp2.add(guardianRecord.get("idNo"));
                    vTp2.add(today);
                    vTp2.add(guardianRecord.get("birthDate"));
                    vTp2.add(new String[]{temppolicyno, applic.get("applicationNo"), applic.get("policyNo"), applic.get("salesID"), paydate, privilege});
                    vTp2.add(new String[]{guardianRecord.get("firstName"), guardianRecord.get("lastName")});

                    searchHistory(vTp2, 'P', planCode, paydate);
                    System.out.println("Checking KB --");
                }
            }

            // The application is read again and a new case is finalised. Any head-office or full
            // reason forces "H". closingMonth is passed as true, so an approveStatus of "B"
            // becomes "b". The medical flag is medCode, or "B" or "A" when an exam was required at
            // intake, and hivFlag is saved as well.
            Record mzap = cenBranch.getNbapplicationRecordByTempPolicyNo(this.user, temppolicyno);
            NbapplicationBean nap = NbapplicationRecord.getNbapplicationBean(mzap);
            if (mzap != null && isNewCase(mzap.get("applicationNo"))) {
                mzap.set("approveLocation", (vHead.isEmpty() && vFull.isEmpty() ? mzap.get("approveLocation") : "H"));
                boolean flag2 = true;
                System.out.println("VFULL 4.4 = " + vFull.size());
                for (int i = 0; i < vFull.size(); i++) {
                    System.out.println("VFULL - " + (String) vFull.get(i));
                }
                checkSaleQualification(temppolicyno, mzap.get("salesID"));
                getFinalStatus(mzap, flag2, haveAdd);
                System.out.println("TEST --------------------4.4");
                mzap.set("medical", medCode);
                if (medRequired) {
                    mzap.set("medical", medCode.compareTo("M") == 0 ? "B" : "A");
                }
                mzap.set("hivFlag", hivFlag);
                NbapplicationBean nto = NbapplicationRecord.getNbapplicationBean(mzap);
                cenBranch.updateNbapplication(this.user, nap, nto);
            }

            checkSmartCase(mzap);

            System.out.println("====CHK SALEID====");
            try {
                System.out.println("paydate " + paydate);
                // From a cut-off pay date, non-industrial plans warn when the sales ID's exception
                // group starts with '1'. Any failure here is only printed.
                if (M.cmps(paydate, "25600918") >= 0 && PlanType.isIndustrialPlan(planCode) == false) {
                    String salesIDd = mzap.get("salesID");
                    System.out.println("SalesID : " + salesIDd);
                    String saleException;
                    saleException = SMSaleException.inExceptionGroup(salesIDd);
                    System.out.println("chkSale " + saleException);
                    if (saleException.charAt(0) == '1') {
                        vWarn.add(M.stou("\u0e1d\u0e48\u0e32\u0e22\u0e02\u0e32\u0e22\u0e15\u0e34\u0e14\u0e21\u0e32\u0e15\u0e23\u0e32\u0e01\u0e32\u0e23\u0e2b\u0e49\u0e32\u0e21\u0e02\u0e32\u0e22\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e., \u0e23\u0e1e. (\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e2b\u0e15\u0e38 \u0e02\u0e32\u0e22\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e23\u0e1eG, \u0e27\u0e1e5, V01-V03)"));
                    }
                }
            } catch (Exception e) {
                System.out.println("Error : " + e.getMessage());
            }

            return new Vector[]{vErr, vHead, vFull, vWarn, vInfo};
        }

        // Only AH01, AI01 and AM01 reach this point. An FI hit goes to head office. The refuse-YC
        // answer decides whether the new case is finalised as usual or must keep the smAHI history
        // plus the life rider within 1,000,000; a larger total blocks the case and forces "H".
        Vector vFi = new Vector();
        vFi.add(insurRecord.get("idNo"));
        Object[] res = new Object[]{vFi, vId};
        Boolean fi = (Boolean) callRte("searchcunderwrite",
                "rte.search.underwrite.checker.CheckFIYC", res);
        if (fi.booleanValue()) {
            vHead.add(MT.SOME_PROBLEM);
        }
        Boolean yc;
        yc = (Boolean) callRte("searchcunderwrite",
                "rte.search.underwrite.checker.CheckRefuseYC", res);
        System.out.println("HAVE YC = " + yc.toString());

        NbapplicationBean nbapp = cenBranch.getNbapplicationByTempPolicyNo(this.user, temppolicyno);
        if (nbapp != null && isNewCase(nbapp.getApplicationNo())) {
            Record mzap = NbapplicationRecord.getRecord(nbapp);

            // refused before: cap the total sum at branch level
            if (yc.equals(Boolean.FALSE)) {
                mzap.set("approveLocation",
                        (vHead.isEmpty() ? mzap.get("approveLocation") : "H"));
                boolean empty = vFull.isEmpty();
                checkSaleQualification(temppolicyno, mzap.get("salesID"));
                getFinalStatus(mzap, empty, haveAdd);
                System.out.println("TEST --------------------4.1");
                NbapplicationBean nbapplication = NbapplicationRecord.getNbapplicationBean(mzap);
                cenBranch.updateNbapplication(this.user, nbapp, nbapplication);
            } else {
                String tot_nm = searchHistory(vTp, 'I', planCode, paydate).get("smAHI");
                Record nbreidTmp = cenBranch.getNbriderRecordByContract(this.user, temppolicyno, RiderType.LIFE);
                if (nbreidTmp != null) {
                    tot_nm = M.addnum(tot_nm, nbreidTmp.get("sum"));
                }
                System.out.println("TOT NM = " + tot_nm);
                if (M.cmps(tot_nm, "1000000") > 0) {
                    vFull.add(M.stou("\u0e17\u0e38\u0e19\u0e40\u0e01\u0e34\u0e19\u0e2d\u0e33\u0e19\u0e32\u0e08\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"));
                    mzap.set("approveLocation", "H");
                } else {
                    mzap.set("approveLocation", (vHead.isEmpty() ? mzap.get("approveLocation")
                            : "H"));
                }

                boolean empty = vFull.isEmpty();
                checkSaleQualification(temppolicyno, mzap.get("salesID"));
                getFinalStatus(mzap, empty, haveAdd);
                System.out.println("TEST --------------------4.2");
                NbapplicationBean nbapplication = NbapplicationRecord.getNbapplicationBean(mzap);
                cenBranch.updateNbapplication(this.user, nbapp, nbapplication);
            }
            checkSmartCase(mzap);
        }
        return new Vector[]{vErr, vHead, vFull, vWarn, vInfo};
    }
	
	/**
	 * A new case has an all-'0' application number or a smart application number. Only new cases
	 * are written back.
	 */
	private boolean isNewCase(String appNo) {
		return M.itis(appNo, '0') || SMC.isSmartApp(appNo);
	}

	/**
	 * Same check without a custom message, so overflows always show "(Max=...)".
	 */
	private boolean	checkValue(String newSum, String currentSum, String authSum, String groupName) {
		return checkValue(newSum, currentSum, authSum, groupName, null);
	}

	/**
	 * Flags a rule only when newSum is not "0" and newSum plus currentSum exceeds authSum. The
	 * remaining allowance is authSum minus currentSum, floored at 0. HO_SUM_OVER_AUTH goes to
	 * vHead, GROUP_A and GROUP_B go to vErr, and all other groups go to vFull. Returns true when
	 * flagged. For example, 300,000 new with 250,000 held against 500,000 gives 550,000, so vFull
	 * gets the group name with Max = 250,000.
	 */
	private boolean	checkValue(String newSum, String currentSum, String authSum, String groupName, String errorMessage) {
		boolean errorFlag = false;
		System.out.println("checkValue === " + newSum +":"+ currentSum+":"+authSum+":"+groupName+":"+errorMessage);
		//error flag , err message = maxium's sum
		String cmpSum = M.addnum(newSum, currentSum);
		System.out.println("totalSum - "+ cmpSum +" "+ authSum);
		// A "0" new amount never flags, even when history alone already exceeds the limit.
		if(M.cmps(newSum, "0") != 0 && M.cmps(cmpSum, authSum) > 0) {
			System.out.println("CMP SUM "+ authSum + " " + currentSum+ " "+newSum);
			errorFlag = true;
			String subtractSum = M.subnum(authSum, currentSum);
			System.out.println("buySum = " + subtractSum);
			// With nothing left to buy, a supplied errorMessage replaces the "(Max=0)" text,
			// except for GROUP_A and GROUP_B. With something left, the custom message is used only
			// for GROUP_A and GROUP_B.
			if(M.cmps(subtractSum, "0") <= 0) {
				subtractSum = "0";
				if(groupName.compareTo(MT.HO_SUM_OVER_AUTH) == 0) {
					if(errorMessage == null) {
						System.out.println("111111111111111");
						vHead.add(groupName+"(Max="+M.edits(subtractSum)+")");
					} else 
						vHead.add(errorMessage);
				} else if(groupName.compareTo("GROUP_A") ==0 || groupName.compareTo("GROUP_B") ==0) {
					vErr.add(errorMessage+"(Max="+M.edits(subtractSum)+")");
				} else {
					if (errorMessage == null) {
						System.out.println("2222222222222222");
						vFull.add(groupName+"(Max="+M.edits(subtractSum)+")");
					} else vFull.add(errorMessage);
				}	
			} else {
				if(groupName.compareTo(MT.HO_SUM_OVER_AUTH) == 0) {
					System.out.println("33333333333333333");
					vHead.add(groupName+"(Max="+M.edits(subtractSum)+")");
				} else if(groupName.compareTo("GROUP_A") ==0 || groupName.compareTo("GROUP_B") ==0) {
					vErr.add(errorMessage+"(Max="+M.edits(subtractSum)+")");
				} else {
					System.out.println("444444444444444444");
					vFull.add(groupName+"(Max="+M.edits(subtractSum)+")");
				}
			}
		}
		return errorFlag;
	}

	/**
	 * An ADC branch becomes "E" when submitTag is false or overrideTag is set. Otherwise E, X, N
	 * and F become N or F by submitTag, and D and C become C or D. Any other status is returned
	 * unchanged.
	 */
	private String changeStatus(String apBranch, String status, boolean submitTag, boolean overrideTag) {
		String newStatus = status;
		if (Branch.isADC(apBranch) && (!submitTag || overrideTag)) newStatus = "E";
		else if (status.compareTo("E") == 0 || status.compareTo("X") == 0 || status.compareTo("N") == 0 || status.compareTo("F") == 0) newStatus = (submitTag)? "N" : "F";
		else if (status.compareTo("D") == 0 || status.compareTo("C") == 0) newStatus = (submitTag)? "C" : "D";
		return newStatus;
	}

	/**
	 * Returns submitType only when status is N or F; otherwise returns code unchanged.
	 */
	private String changeSubmitType(String submitType, String code, String status) {
		String newSubmitType = code;
		if (status.compareTo("N") == 0 || status.compareTo("F") == 0) newSubmitType = submitType;
		return newSubmitType;
	}

	/**
	 * Wraps one name pair so the vector form can add the second argument to each pair.
	 */
	private boolean checkMoneyLaundering(char opcode, String apNo, String apBranchCode, String entityCode, String entityId) {
		Vector vAll = new Vector();
		vAll.add(new String[] { entityCode, entityId } );
		return checkMoneyLaundering(opcode, apNo, apBranchCode, vAll);
	}

	/**
	 * Uses 'I' as the type code for the insured.
	 */
	private boolean checkMoneyLaundering(String apNo, String apBranchCode, Vector vAll) {
		return checkMoneyLaundering('I', apNo, apBranchCode, vAll);
	}

	/**
	 * Each name pair becomes {first, last, apBranchCode}, so every entity sent to
	 * ClientMoneyLaunder carries the same third value. The call sites pass a birth date in that
	 * position.
	 */
	private boolean checkMoneyLaundering(char opcode, String apNo, String apBranchCode, Vector vAll) {
		Vector vEntity = new Vector();
		for(int i=0; i < vAll.size(); i++) {
			String saEntity[] = (String[])vAll.get(i);
			vEntity.add(new String[] { saEntity[0], saEntity[1], apBranchCode});
		}
		return ClientMoneyLaunder.isMoneyLaunderingForUNW(opcode, apNo, vEntity);
	}

	/**
	 * Returns the short rider name for the five RD constants, and "" for any other value.
	 */
	private String getRiderDesc(int ridType) {
		if(ridType == RD_ACC1) {
			return RiderName.abAcc01;
		} else if(ridType == RD_ACC2) {
			return RiderName.abAcc02;
		} else if(ridType == RD_ACC3) {
			return RiderName.abAcc03;
		} else if(ridType == RD_KJ1) {
			return RiderName.abKj1;
		} else if(ridType == RD_KJ2) {
			return RiderName.abKj2;
		} else return "";
	}

	/**
	 * Returns the new purchase sum for one AccCondition slot: the first matching rider of the
	 * application named by contractNo, which the caller fills with the temp policy number. Slots 0
	 * and 1 try BASIN 01 or 02 then an alternative code, slot 6 tries BASIN 03 then A03, and slots
	 * 3 and 4 try the BELL-DISH riders then an alternative. Any other slot, or no rider, gives
	 * "0".
	 */
	private String getNewPurchase(int ridType, String contractNo) throws Exception {
		Record rNbrider = null;
		CbranchCenter sm = new CbranchCenter();
		if(ridType == 0) {
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, (TC.BASIN+"01"));
			if(rNbrider != null ) return rNbrider.get("sum");
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, M.stou("\u0e15\u0e2d1"));
			if(rNbrider != null ) return rNbrider.get("sum");
		} else if(ridType == 1) {
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, (TC.BASIN+"02"));
			if(rNbrider != null ) return rNbrider.get("sum");
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, M.stou("\u0e15\u0e2d2"));
			if(rNbrider != null ) return rNbrider.get("sum");
		} else if(ridType == 6) {
			Record rNbrider1 = sm.getNbriderRecordByContract(user, contractNo, (TC.BASIN+"03"));
			Record rNbrider2 = sm.getNbriderRecordByContract(user, contractNo, "A03");
			rNbrider = (rNbrider1 != null)? rNbrider1: rNbrider2;
			if(rNbrider != null ) return rNbrider.get("sum");
		} else if(ridType == 3) {
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, TC.BELL+TC.DISH+"1");
			if(rNbrider != null ) return rNbrider.get("sum");
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, M.stou("\u0e15\u0e061"));
			if(rNbrider != null ) return rNbrider.get("sum");
		} else if(ridType == 4) {
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, TC.BELL+TC.DISH+"2");
			if(rNbrider != null ) return rNbrider.get("sum");
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, M.stou("\u0e15\u0e062"));
			if(rNbrider != null ) return rNbrider.get("sum");
		}
		return "0";
	}

	/**
	 * Maps the same slots to history fields: 0 to rdAcc1, 1 to rdAcc2, 6 to rdAcc3, 3 to rdKj1 and
	 * 4 to rdKj2. Any other slot gives "0".
	 */
	private String getHistory(int ridType, Ihistory history) {
		if(ridType == 0) {
			return history.get("rdAcc1");
		} else if(ridType == 1) {
			return history.get("rdAcc2");
		} else if (ridType == 6) {
			System.out.println("rdAcc3= "+ history.get("rdAcc3"));
			return history.get("rdAcc3");
		} else if(ridType == 3) {
			return history.get("rdKj1");
		} else if(ridType == 4) {
			return history.get("rdKj2");
		} else return "0";
	}

    /**
     * Reads the tax ID and disclosure status recorded for the temp policy. A failing lookup is
     * printed and adds nothing. Slot 0 of the reply is the tax ID and slot 1 the status.
     */
    void checkTax(String tempPolicyNo, String idNo) {
        System.out.println("-----checkNbnewappfield-----" + tempPolicyNo + " " + idNo);
        System.out.println("tempPolicyNo=" + tempPolicyNo);
        Result rs = PublicRte.getResult("blcunderwrite", "rte.bl.branch.newcase.RteSearchNbnewappfield", new String[] { "0", tempPolicyNo });
        if (rs.status() != 0) {
            System.out.println("Error : " + rs.value().toString());
            return;
        }
        String[] result = ((String[]) rs.value());
        String taxID = result[0];
        String taxStatus = result[1];

        System.out.println("taxID : " + taxID);
        System.out.println("taxStatus : " + taxStatus);
        // A zero status for an ID whose first three characters are not numeric and a zero tax ID
        // adds both warnings. Otherwise a zero status adds only the first warning. A status
        // starting with '1' adds the second warning only when the ID is not numeric and the tax ID
        // is zero.
        if (M.itis(taxStatus, '0') && !M.numeric(idNo.substring(0, 3)) && M.itis(taxID, '0')) {
            vWarn.add(M.stou("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"));
            vWarn.add(M.stou("ยังไม่ได้ระบุเลขประจำตัวผู้เสียภาษี (สำหรับชาวต่างชาติ)"));

        } else {
            if (M.itis(taxStatus, '0')) {
                vWarn.add(M.stou("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"));
            } else if (taxStatus.charAt(0) == '1' && !M.numeric(idNo.substring(0, 3)) && M.itis(taxID, '0')) {
                vWarn.add(M.stou("ยังไม่ได้ระบุเลขประจำตัวผู้เสียภาษี (สำหรับชาวต่างชาติ)"));
            }
        }
    }

    /**
     * Returns codeD from the remote GetBySalesID record for department dep and sales ID sid. It
     * returns "0000000000" when sid is zero or blank, when sid is already in the temp file, or
     * when the remote call fails.
     */
    public String getSaleByID(String dep, String sid) {
        String result = "0000000000";
        TempFile tFile = new Nsale().genTempFile(new String[][] { { "branch", "depNo" }, { "salesID" } });
        Record nsaleR;
        if (M.itis(sid, '0') || sid.trim().length() == 0) {
            return result;
        } else {
            // Key 1 is the salesID key, defined by the second key group given to genTempFile.
            tFile.changeKey(1);
            if (tFile.equal(sid)) {
                return result;
            }
        }
        Result rs = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetBySalesID", new String[] { dep, sid });
        if (rs.status() != 0) {
            System.out.println("Cannot find sale because : " + rs.value().toString());
            return result;
        } else {
            Nsale nsale = new Nsale();
            nsale.putBytes((byte[]) rs.value());
            nsaleR = nsale;
            // When the two names match, codeB is rewritten as its first nine characters followed
            // by "A" before the record is cached.
            if (nsaleR.get("nameD").compareTo(nsaleR.get("nameB")) == 0) {
                nsaleR.set("codeB", nsaleR.get("codeB").substring(0, 9) + "A");
            }
            tFile.insertRecord(nsaleR);
            return nsaleR.get("codeD");
        }
    }

    /**
     * Builds an Nsale record for branch dep with zero codes, empty names, structOK "Y" and status
     * "N".
     */
    private Record getBlankSale(String dep) {
        Record nsaleR = new Nsale();
        nsaleR.set("branch", dep);
        nsaleR.set("depNo", "00000");
        nsaleR.set("depName", "");
        nsaleR.set("salesID", "0000000000");
        nsaleR.set("structOK", "Y");
        nsaleR.set("codeB", "0000000000");
        nsaleR.set("nameB", "");
        nsaleR.set("codeD", "0000000000");
        nsaleR.set("nameD", "");
        nsaleR.set("status", "N");
        return nsaleR;
    }

}
