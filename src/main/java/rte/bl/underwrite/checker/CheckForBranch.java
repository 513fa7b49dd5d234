package rte.bl.underwrite.checker;

import insure.PlanType;
import insure.UnwCondition;
import java.util.Vector;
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

/**
 * Underwriting check run as a remote service: reasons are collected into vErr, vHead, vFull, vWarn
 * and vInfo, and getFinalStatus turns them into the application's status, approve location and
 * submit type.
 */
public class CheckForBranch extends MrteUsr {
	static final long serialVersionUID = 25550720001L;

	/**
	 * Local test entry: runs the check in-process with argv[0] as the parameter, and on success
	 * prints each returned Vector under an index separator line. A missing argv[0] throws and is
	 * reported only as the exception class and message.
	 */
	public static void main(String argv[]) {
		try {
			PublicRte.setRemote(false);
			Result result      = (Result) new CheckForBranch().execute((UserInfo)UserInfo.getInstance(),argv[0]);
			if (result.status() == 0) {
				System.out.println("Success");
				Vector vResult = new Vector();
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
	 * Only a String parameter is accepted for execute.
	 */
	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}

	/**
	 * Index constants kept in the RD_ACC and RD_KJ groups, numbered 0 to 4.
	 */
	int RD_ACC1 = 0;
	int RD_ACC2 = 1;
	int RD_ACC3 = 2;

	int RD_KJ1 = 3;
	int RD_KJ2 = 4;


	Vector  vErr  = new Vector();    // Error in general parameter
	Vector  vHead = new Vector();    // Header Reason
	Vector  vFull = new Vector();    // Full Reason
	Vector  vWarn = new Vector();    // Warning Reason
	Vector  vInfo = new Vector();    // Information
	Vector  vPrv  = new Vector();    // Collect Privilege
	String  medField = "smMedEx";
	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();

	//
	//  Underwrite Exercise Description
	//
	// One slot per active underwrite privilege
	String[][] pvexercise = null;


	char planType;
	boolean problem = false;
	boolean claim = false;
	boolean recent = false;
	boolean childPolicy = false;
	boolean normalCase = true;

	/**
	 * Builds one combined history from the policy file, the application search and the branch
	 * search, adding privileges from each source to vPrv and reasons to vHead/vFull. For bookType
	 * 'M' it returns the policy record alone, without the other two searches or any history
	 * reasons.
	 */
	private Ihistory searchHistory(Vector v,char bookType,String planCode, String checkingDate) throws Exception {

		// One pvexercise slot is allocated per active privilege on checkingDate; with none active,
		// pvexercise is left null.
		String[] activePrv = Privilege.activePrivilege(checkingDate);
		if (activePrv == null){
			pvexercise = null;
		}else{
			pvexercise = new String[activePrv.length][];
		}

		// Get Data From Policy File
		Object[] tmp = new PolicyService().mstSearch((Vector) v);
		// A non-zero status in tmp[0] ends the run through exit, with tmp[1] as the message.
		if (((Integer) tmp[0]).intValue() != 0)
			exit((String) tmp[1], (Integer) tmp[0]);
		tmp = (Object[]) tmp[1];//Result

		Ihistory p = new Ihistory(false,planType,bookType);
		p.fromStrings((String[])tmp[0]);
		vPrv.addAll((Vector) tmp[1]);

		System.out.println("PRIVILEGE 1 == "+vPrv.size()+" >> "+bookType);

		if (bookType == 'M') return p;
		else if (bookType == 'I' && tmp.length > 2) normalCase = ((Boolean) tmp[2]).booleanValue();

		Ihistory a = null;
		Ihistory m = null;
		//Check History
		boolean checkHis = UC.checkHistory(planCode);

		/* Make HQ Record : by Policy */
		if (checkHis) {
			// claim, problem and recent are fields, so once set by one call they stay set and the
			// same reason is not added twice when searchHistory runs again on this instance.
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
		// This benefit-deduct note is added on every call whenever the flag is Y and the plan is
		// not GIO, independent of checkHis.
		if (p.get("benefitDeduct").compareTo("Y") == 0
				&& !PlanType.isGIOPlan(planCode)) {
			vFull.add(M.stou("อาจจ่ายค่าบำเหน็จ 50% หรือไม่จ่ายค่าบำเหน็จสัญญาแนบท้าย"));
		}

		/* Search Application Record*/
		tmp = (Object[]) callRte("searchcunderwrite", "rte.search.underwrite.checker.AppSearch", v);
		a = new Ihistory(false,planType,bookType);
		a.fromStrings((String[]) tmp[0]);
		vPrv.addAll((Vector) tmp[1]);

		System.out.println("PRIVILEGE 2 == "+vPrv.size()+" "+childPolicy+" "+recent+" "+a.get("atHQ"));

		// A recent application found in the application search and one found in the branch search
		// share one flag, so at most one HAVE_RECENT_APP is added; child policies never add it.
		if (checkHis && !childPolicy && !recent) {
			if (!(a.get("atHQ").compareTo("Y") == 0)) {

			} else {
				vHead.add(MT.HAVE_RECENT_APP);
				recent = true;
			}
		}

		/* Search BRA Record*/
		tmp = (Object[]) new BranchService().braSearch((Vector) v);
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

		// The three records are joined in the order policy, application, branch into a fresh
		// record, so p, a and m are left as they were.
		Ihistory hr = new Ihistory(false,planType,bookType);
		hr.joinRecord(p);
		hr.joinRecord(a);
		hr.joinRecord(m);
		System.out.println("-- after join Ihistory");

		if (bookType == 'I') {

			// v position 9 holds first and last name, position 8 temp policy number and
			// application number, position 5 the ID number and position 4 the main plan code.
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
				// The same MRTA sum is added to all three sum fields. For example, with smMed
				// 1000000 and an MRTA sum of 500000, smMed, smMedEx and smInsured each rise by
				// 500000.
				hr.set("smMed",M.addnum(hr.get("smMed"),sumMRTA));
				hr.set("smMedEx",M.addnum(hr.get("smMedEx"),sumMRTA));
				hr.set("smInsured",M.addnum(hr.get("smInsured"),sumMRTA));

				System.out.println("----- isTLThanaPitak after MRTAsum--- smMed = "+M.edits(hr.get("smMed"))+", smMedEx = "+M.edits(hr.get("smMedEx"))+", smInsured = "+M.edits(hr.get("smInsured")));

				//getTLPSum
				String sumTLP = getTLPSum((String) v.elementAt(4),(String) v.elementAt(5));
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

		System.out.println("----- getMRTASum : firstName = "+firstName+", lastName = "+lastName+", idNo = "+idCard+", tempPolicyNo = "+agentTmp+", applicationNo = "+bookTmp+", checkDate = "+checkDate);
		String sumMRTA = "0"; //return mrtaSum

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
		System.out.println("----- getTLPSum : planCode = "+planCode+", idNo = "+idNo);
		String sumTLP = "0";
		try {
			Result re = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.checker.LoadTLPFilePremiumSA",new String[]{"1",idNo});
			if (re.status() == 0) {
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
			e.printStackTrace();
		}
		System.out.println("insuredSum TLP - "+sumTLP);
		return sumTLP;
	}

	// Call File Servername on Crte
	private Object callRte(String exenag,String classname,Object param) throws Exception {
		Result re = null;
		re = PublicRte.getResult(exenag,classname,param);
		if (re.status() != 0) {
			exit(re.value().toString(), re.status());
		}
		return re.value();
	}

	// call Remote sheet to search SumGIO Plan GIO
	private void checkGIOSum(Vector v,String planCode,String checkingDate,String pmGIO,String readAge) throws Exception {
		Ihistory p = searchHistory(v,'I',planCode,checkingDate);
		GIOCondition uC = new GIOCondition(p,pmGIO,readAge);

		if (PlanType.isGIOPlan(planCode)){
			String pmGIOA = "0";
			String pmGIOB = "0";
			String smGIOA = "0";
			String smGIOB = "0";
			String reason = M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 160 ล้านบาท");
			String reason2 = M.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 30 ล้านบาท");
			if (PlanType.isGIOGroupA(planCode)){
				pmGIOA = pmGIO;
			}else{
				pmGIOB = pmGIO;
			}
			if (M.ctoi(readAge) > 70){
				checkValue(pmGIOA,p.get("pmGIOGroupA"),"80000000","GROUP_A",M.stou("Total FYP Type Standard (สแตนดาร์ด) แบบประกันภัย GIO เกิน 80 ล้านบาท"));
				checkValue(pmGIOB,p.get("pmGIOGroupB"),"15000000","GROUP_B",M.stou("Total FYP Type Limited (ลิมิเต็ด) แบบประกันภัย GIO เกิน 15 ล้านบาท"));
			}else{
				checkValue(pmGIOA,p.get("pmGIOGroupA"),"160000000","GROUP_A",reason);
				checkValue(pmGIOB,p.get("pmGIOGroupB"),"30000000","GROUP_B",reason2);
			}
		}
	}

	private void checkGIOPremium(Vector v,String planCode,String checkingDate,String smGIO,String pmGIO,String totalPM,String branch) throws Exception {
		String planCodeTmp = planCode;
		String pmGIOTmp = pmGIO;

		Ihistory p = searchHistory(v,'I',planCode,checkingDate);

		if (PlanType.isEventPlan(planCodeTmp)){
			checkValue(pmGIOTmp,p.get("pmSamePlan"),"100000000",MT.OVER_PREMIUM_PER_PLAN);
		}

		if (PlanType.isGIOPlan(planCodeTmp)){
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
		if (SMC.isSmartApp(c.get("applicationNo"))
				&& vHead.isEmpty()	&& vErr.isEmpty()   									// no head office or error reasons
				&& c.get("approveLocation").compareTo("P") == 0      // branch case for smart
				&& SMC.isSmartTime()							       // check date in interval
				&& SMC.isSmartBranch(c.get("recorderBranch"))) {	   // check where region is smart region

			String mbraCode = (String) UNW.getMainBranch(UNW.getRegionCode(c.get("caseOwnerBranch")));
			System.out.println("MBRA : "+mbraCode+" "+c.get("recorderBranch"));
			if (mbraCode.compareTo(c.get("recorderBranch")) == 0) {
				vInfo.setElementAt(Boolean.TRUE,2);
			}
		}
	}

	/**
	 * A sales status of T or M flags a trainee case owner. Any other status flags missing
	 * documents only when blackList is Y.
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
	 * Any full reason makes approveStatus B, or b in a closing month; otherwise it is P. Any head
	 * reason moves the approve location to H. A trainee record for the temp policy forces submit
	 * type B and adds a full reason after approveStatus has already been worked out. Submit type
	 * is written back only when the new application status is N or F.
	 */
	public void getFinalStatus(Record c,boolean closingMonth,boolean changeCaseOwner) throws Exception {
		boolean waitPrivate = false;
		String approveStatus = vFull.isEmpty() ? "P" : (closingMonth ? "b" : "B");
		String policyStatus = c.get("applicationStatus");
		String approveLocation = vHead.isEmpty() ? c.get("approveLocation") : "H";
		String changeSubmit = changeSubmitType(approveStatus,c.get("submitType"),c.get("applicationStatus"));
		System.out.println("Change Submit 2 : "+changeSubmit+" "+approveStatus+" "+c.get("submitType"));
		String caseOwner = changeStatus(c.get("caseOwnerBranch"),policyStatus,changeCaseOwner,waitPrivate);
		System.out.println("newStatus : "+caseOwner);
		Record rTemp = new CbranchCenter().getNbtraineeByTempPolicyNo(user,c.get("tempPolicyNo"));
		if (!(rTemp == null)) {
			changeSubmit = "B";
			vFull.add(M.stou("เป็นเคสที่มีผู้รับการฝึกระบบประกันภัย"));
		}
		System.out.println("TEST --------------------1");
		c.set("applicationStatus",caseOwner);
		c.set("approveLocation",approveLocation);
		// Medical and HIV flags are cleared only when medical is neither A nor B, so existing A or
		// B results stay.
		if (c.get("medical").compareTo("A") != 0
				&& c.get("medical").compareTo("B") != 0) {
			if (PlanType.isNonMedPlan(c.get("planCode")))
				c.set("medical","N");
			if (PlanType.isNonHIVPlan(c.get("planCode")))
				c.set("hivFlag","N");
		}
		System.out.println("TEST --------------------2");
		if (c.get("applicationStatus").compareTo("N") == 0
				|| c.get("applicationStatus").compareTo("F") == 0) {
			c.set("submitType",changeSubmit);
		}

		System.out.println("TEST --------------------3");
	}

}
