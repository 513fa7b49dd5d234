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
		Record rTemp = new CbranchCenter().getNbtraineeRecordByTempPolicyNo(user,c.get("tempPolicyNo"));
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
/*
 * Runs the branch-side underwrite check for one temporary policy number and sorts every finding
 * into the result vectors declared below. The index order of the returned array is what callers
 * read, so vErr, vHead, vFull, vWarn and vInfo must keep their positions.
 */

	
	/**
	 * The input's toString() is taken as the temporary policy number. The method exits through
	 * Mrte.exit when the application or insured row is missing. Every path writes the application
	 * status back only for new cases, and only through getFinalStatus.
	 */
	public Object result(Object input) throws Exception {
		String tempPolicyNo = input.toString();
		
		System.out.println("CHECK " + tempPolicyNo );
		
		CbranchCenter cbranchCenter = new CbranchCenter();	
		CunderwriteCenter uwCenter = new CunderwriteCenter();	
		
		NbapplicationBean nbapp = cbranchCenter.getNbapplicationByTempPolicyNo(user,tempPolicyNo);
		if(nbapp == null) Mrte.exit(M.stou("ไม่พบ ข้อมูลคำขอ"),9);
		Record record = NbapplicationRecord.getRecord(nbapp);
		System.out.println("after  "+tempPolicyNo);
		String today = DateInfo.sysDate();
		System.out.println("TODAY = "+today + " "+record.get("payDate"));
		// An all-zero payDate means no payment has been recorded yet. In that case the submit date
		// derived from today is used for every date-dependent rule that follows.
		String payDate = M.itis(record.get("payDate"),'0') ? DateInfo.getSubmitDate(false,today) : record.get("payDate");
		System.out.println("PAYDATEEE = "+payDate);
		
		String tempApp = record.get("applicationNo");
		// WAP applications that are still "O" in the YYMM file go straight to head office. Those
		// applications are not sent through any other check, and they get a four-element result
		// instead of five.
		if(tempApp.startsWith("WAP")){
			ApplnYYMMBean applnYYMMBean = uwCenter.getApplnYYMMByApplicationNo(user,record.get("yymm"),record.get("applicationNo"));
			if(applnYYMMBean != null && ApplnYYMMRecord.getRecord(applnYYMMBean).get("status").compareTo("O")==0){
				int intervene = 0;
				checkSaleQualification(tempPolicyNo, record.get("salesID"));
				getFinalStatus(record, true,true);
				record.set("approveLocation","H");
				NbapplicationBean nb = NbapplicationRecord.getNbapplicationBean(record);
				cbranchCenter.updateNbapplication(user,nbapp,nb);
				vHead.add(M.stou("ส่งเบี้ยคำขอขออนุมัติ สนญ."));
				// This array has only four elements and empty error and warning vectors. Callers
				// must not index vInfo on this path.
				return new Vector[]{ new Vector(), vHead, vFull, new Vector()};
			}
		}
			
		NbinsuredBean nbinsuredBean = cbranchCenter.getNbinsuredByTempPolicyNo(user,tempPolicyNo);
		if(nbinsuredBean == null) Mrte.exit(M.stou("ไม่พบ ข้อมูลคำขอ"),9);
		Record insured = NbinsuredRecord.getRecord(nbinsuredBean);
		
		boolean hasAddress = true;
		// A missing first insured address, or no beneficiary at all, clears hasAddress.
		// getFinalStatus receives it later.
		if(cbranchCenter.getNbaddressBySequence(user,tempPolicyNo,"I","1") == null) hasAddress=false;
		
		// NOMINEE
		int nwbe = 0;
		SelectNbbeneficiaryCbranch nbbeneficiaryCbranch = new SelectNbbeneficiaryCbranch();
		XTempList nbbeneficiaryList = nbbeneficiaryCbranch.selectByTempPolicyNo(tempPolicyNo);
		for(boolean bool = nbbeneficiaryList.first();bool;bool = nbbeneficiaryList.next()){
			nwbe++;
			// The branch-authority rule for beneficiary relationships does not apply to
			// single-premium, investment or MedSingle plans. One warning is added for each
			// unauthorised beneficiary, so the same text can repeat.
			if(!PlanType.isSinglePremiumPlan(record.get("planCode")) && !PlanType.isInvestment(record.get("planCode")) 
					&& !PlanType.isMedSingle(record.get("planCode"))
					&& !RelationshipCode.branchAuthorized(nbbeneficiaryList.get("relationshipCode"))){
				vWarn.add(M.stou("ผู้รับประโยชน์นอกอำนาจสาขา"));
			}
		}
		if(nwbe == 0){
			hasAddress=false;
		}
		
		// SALE  
		boolean bPrivilege = false;
		
		System.out.println("PAYDATE = " + payDate);
		System.out.println("valid");
		Result result = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.privilege.RteCheckSaleNew",new String[]{record.get("salesID"),payDate});
		if(result.status() != 0) Mrte.exit(result.value().toString());
		// A non-zero status from the sale check aborts the whole run. A null or "0" project means
		// no project. iproject and hasProject carry the same meaning as ints and booleans.
		String project = result.value()==null ? null : result.value().toString();

		int iproject = project == null ? 0 : M.ctoi(project);
		boolean hasProject = project != null && M.ctoi(project) != 0;
		
		System.out.println("before precheck "+ (project == null));
		if(project != null){
			System.out.println("PROJECT : " +project);
		}
		System.out.println("Privilege : " + bPrivilege + " "+ hasProject);
		// vInfo layout: index 0 is the project string, or FALSE when there is none. Index 1 is
		// privilege. Indexes 2 and 3 are flags, and index 3 is set later by the value-plus
		// exemption. setElementAt(...,3) depends on these four adds staying in this order.
		if(project != null && M.ctoi(project) != 0){
			vInfo.add(project);
		}else vInfo.add(Boolean.FALSE);
		
			vInfo.add(Boolean.valueOf(bPrivilege));
			vInfo.add(Boolean.valueOf(false));
			vInfo.add(Boolean.valueOf(false));
	
		// PRECHECK ..... add error to vfull
		PreCheck preCheck = new PreCheck("cbranch",tempPolicyNo,project);
		preCheck.startCheck();
		
		System.out.println("after precheck");		
		// vFull is replaced by the PreCheck error vector rather than appended to. Nothing added to
		// vFull before this point survives.
		vErr = new Vector();
		vFull = preCheck.getError();
		vHead.addAll(preCheck.getHead());
		vWarn.add(M.stou("อายุผู้เอาประกันคำนวณจากวันที่บันทึกข้อมูล ทั้งนี้อาจมีการเปลี่ยนแปลงตามเงื่อนไขใบรับเงินชั่วคราว"));
		System.out.println("vfull "+vFull.size());
		
		// Any PreCheck error ends the check here. New cases are saved as not approved. Later
		// checks would act on an application already rejected at pre-check.
		if(!vFull.isEmpty()){
			System.out.println("isNewCase : " + isNewCase(record.get("applicationNo")));
			if(isNewCase(record.get("applicationNo"))){
				getFinalStatus(record,false,hasAddress);
				System.out.println("TEST --------------------4");
				NbapplicationBean nb = NbapplicationRecord.getNbapplicationBean(record);
				cbranchCenter.updateNbapplication(user,nbapp,nb);
				System.out.println("TEST nbapp.update");
			}
			return new Vector[]{vErr,vHead,vFull,vWarn,vInfo};
		}
		
		System.out.println("before zq");
		// ZQ
		if(record.get("planCode").compareTo("ZQ")==0){
			boolean isException = false;
			String salesID = record.get("salesID");
			SalesStructureData structureData = new SalesStructureData();
			SelectStructSales selectStructSales = new SelectStructSales();
			XTempList structList = selectStructSales.selectBySalesID(salesID);
			if(structList.first()){
				String strid = structList.get("parentStrid");
				System.out.println("STRID : " + strid);
				Record structSales = structureData.getStructRecordByStrID(user,strid);
				System.out.println("STRID : " + strid + " " + (structSales!=null));
				while(!isException && structSales!=null){
					strid = structSales.get("parentStrid");
					System.out.println("STR "+ structSales.get("strid") + " "+ structSales.get("parentStrid"));
					if(strid.startsWith("L544") || strid.startsWith("L523") || strid.startsWith("L540")){
						isException=true;
					}
					structSales = structureData.getStructRecordByStrID(user,strid);
				}
			}
			// Outside those structures the application is set to status "E" and saved at once,
			// whether or not the case is new. The remaining checks are skipped.
			if(!isException){
				record.set("applicationStatus", "E");
				NbapplicationBean nb = NbapplicationRecord.getNbapplicationBean(record);
				cbranchCenter.updateNbapplication(user,nbapp,nb);
				vErr.add(M.stou("ไม่อยู่ในสังกัดฝ่ายขายที่อนุญาตให้ขายได้"));
				return new Vector[]{vErr,vHead,vFull,vWarn,vInfo};
			}
		}
		
		NbfamilypolicyBean nbfamilypolicyBean = cbranchCenter.getNbfamilypolicy(user,tempPolicyNo,"1");
		// A child policy is plan SN with a family policy row "1". Such policies skip the
		// bankruptcy, CheckYC and HIV-positive searches and are checked against the mother's
		// history instead.
		childPolicy = record.get("planCode").compareTo("SN")==0 && nbfamilypolicyBean!=null;
		
		// "00000000" stands in for the guardian birth date when there is no guardian.
		String gBirthDate = "00000000";
		Record guardian = cbranchCenter.getNbguardianRecordByTempPolicyNo(user,tempPolicyNo);
		if(guardian!=null)gBirthDate = guardian.get("birthDate");
		
		String applicationStatus = record.get("applicationStatus");
		String oldLocation = record.get("approveLocation");
		String mainPlan = "P";
				
		String commPlanCode = record.get("planCode");
		// Plans issued at head office add a vHead entry. Disable, SET and Islam plans are stricter
		// and add a vFull entry instead.
		if(UnwCondition.issueAtHead(commPlanCode)){
			if(PlanType.isDisablePlan(commPlanCode)||PlanType.isSETPlan(commPlanCode)||PlanType.isIslamPlan(commPlanCode))vFull.add(MT.PLAN_NOT_SALE_IN_BRANCH);
			else vHead.add(MT.PLAN_NOT_SALE_IN_BRANCH);
		}

		String[] jpRider = RiderType.JP;
		// Only one head-office message is added, however many JP riders are present, because of
		// the break.
		for(int ii=0;ii<jpRider.length;ii++){
			String key = tempPolicyNo + jpRider[ii];
			if(cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,jpRider[ii]) !=null){
				vHead.add(MT.HO_JP);
				break;
			}
		}
		
		String[] hoRider = RiderType.HO_RIDER;
		for(int ii=0;ii<hoRider.length;ii++){
			String key = tempPolicyNo + hoRider[ii];
			if(cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,hoRider[ii]) !=null){
				vHead.add(M.stou("คำขอมี วพ6 / วพ7 / วพ8 ส่งพิจารณา สนญ."));
				break;
			}
		}

		System.out.println("tempPolicyNo >>> "+record.get("tempPolicyNo")+",,,,,applicationNo >>> " +record.get("applicationNo"));
		planType = PlanType.planType(record.get("planCode"));

		//insured
		Vector vinput = new Vector();
		Vector vNames = new Vector();
		vinput.add(Boolean.FALSE);
		vinput.add(new Boolean(childPolicy));
		vinput.add(new Character(planType));
		vinput.add(new Character('I'));
		vinput.add(record.get("planCode"));
		vinput.add(insured.get("idNo"));
		vinput.add(today);
		vinput.add(gBirthDate);
		vinput.add(new String[]{tempPolicyNo,record.get("applicationNo"),record.get("policyNo"),record.get("salesID"),payDate, project});
		vinput.add(new String[]{insured.get("firstName"),insured.get("lastName")});
		vNames.add(new String[]{insured.get("firstName"),insured.get("lastName")});
		SelectNbpreviousnameCbranch selectNbpreviousname = new SelectNbpreviousnameCbranch();
		XTempList list = selectNbpreviousname.selectByTempPolicyNo(tempPolicyNo, "I");
		for(boolean bnn = list.first();bnn;bnn=list.next()) {
			vinput.add(new String[]{list.get("firstName"),list.get("lastName")});
			vNames.add(new String[]{list.get("firstName"),list.get("lastName")});
		}
		
		PolicyService policyService = new PolicyService();
		if(!childPolicy) {
			boolean flag = policyService.okMstBankrupt(insured.get("idNo"), vNames);
			System.out.println("Bankrupt : "+flag);
			if(flag){
				vHead.add(MT.SOME_PROBLEM);
			}
		}
		
		//CHECK MONEY LAUNDRY
		boolean laundry = false;
		// The money-laundering checks stop at the first hit. The insured is checked first, then
		// the guardian, then every nbperson row for this policy. laundry prevents the same vHead
		// entry from being added twice.
		if (checkMoneyLaundering(insured.get("idNo"), insured.get("birthDate"), vNames)) {
			System.out.println("Money Laundering - Insured");
			vHead.add(MT.SOME_PROBLEM);
			laundry = true;
		}
		
		//CHECK MONEY LAUNDRY KB
		guardian = cbranchCenter.getNbguardianRecordByTempPolicyNo(user,tempPolicyNo);
		if (!laundry && guardian!=null && checkMoneyLaundering('K', guardian.get("idNo"), guardian.get("birthDate"), guardian.get("firstName"), guardian.get("lastName"))) {
			System.out.println("Money Laundering-KB");
			vHead.add(MT.SOME_PROBLEM);
			laundry = true;
		}
		
		//CHECK MONEY LAUNDRY ALL
		if (!laundry) {
			Mrecord person = CFile.opens("cbranch", "nbperson");
			boolean bool = person.equalGreat(tempPolicyNo);
			// nbperson is keyed by tempPolicyNo. The scan starts at the first key not less than it
			// and stops at the first row of another policy.
			while (bool && person.get("tempPolicyNo").compareTo(tempPolicyNo) == 0) {
				if (checkMoneyLaundering(person.get("type").charAt(0), person.get("idNo"), person.get("birthDate"), person.get("firstName"), person.get("lastName"))) {
					System.out.println("Money Laundering - "+person.get("type"));
					vHead.add(MT.SOME_PROBLEM);
					laundry = true;
					break;
				}
				bool = person.next();
			}
		}
		
		// Single-premium, investment and GIO plans, except AH01, AI01, AM01, ThanaPitak and
		// MedSingle, only get the FI, GIO premium and GIO sum checks, and then return early.
		if(commPlanCode.compareTo("AH01")!=0 && commPlanCode.compareTo("AI01")!=0 && commPlanCode.compareTo("AM01")!=0){
		    if(PlanType.isSinglePremiumPlan(commPlanCode)||PlanType.isInvestment(commPlanCode)||PlanType.isGIOPlan(commPlanCode)){
			System.out.println("Check For Investment");
		    if(!PlanType.isThanaPitak(commPlanCode) && !PlanType.isMedSingle(commPlanCode)){
				Vector sv = new Vector();
				sv.add(insured.get("idNo"));
				Boolean isFi = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckFIYC",new Object[]{sv,vNames});
				System.out.println("HAVE FI : "+ isFi.toString());
				if(isFi)
					vHead.add(MT.SOME_PROBLEM);
				
				String sumInsMG ="0";
				String sumInsVI ="0";
				Record nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,RiderType.LIFE);
				if(nbrider!=null){
					sumInsVI = nbrider.get("sum");
					sumInsMG = nbrider.get("premium");
				}
				checkGIOPremium(vinput,commPlanCode,payDate,sumInsVI,sumInsMG,record.get("caseOwnerBranch"),insured.get("idNo"));
				// The GIO sum rule applies only when the recorded payDate is on or after 25610101.
				// The raw field is compared here rather than the derived payDate, so an unpaid
				// all-zero date skips the rule.
				if((M.cmps(record.get("payDate"),"25610101")>=0)) 
					checkGIOSum(vinput,commPlanCode,payDate,sumInsMG,insured.get("age"));
				// The application is reloaded because checkGIOPremium and checkGIOSum may have
				// updated it. Writing the stale record back would undo their changes.
				NbapplicationBean nbapp2 = cbranchCenter.getNbapplicationByTempPolicyNo(user,tempPolicyNo);
				if(nbapp2!=null){
					record = NbapplicationRecord.getRecord(nbapp2);
					if(isNewCase(record.get("applicationNo"))){
						record.set("approveLocation", vHead.isEmpty() ? record.get("approveLocation") : "H");
						boolean isApprove = vFull.isEmpty();
						checkSaleQualification(tempPolicyNo, record.get("salesID"));
						getFinalStatus(record,isApprove,hasAddress);
						System.out.println("TEST --------------------4.3");
						NbapplicationBean appBean = NbapplicationRecord.getNbapplicationBean(record);
						cbranchCenter.updateNbapplication(user,nbapp2,appBean);
					}
				}
				checkSmartCase(record);
				return new Vector[]{vErr,vHead,vFull,vWarn,vInfo};
			}
			}	
			
			System.out.println("Search His : in CheckForBranch Type I ");
		    
		    // Insured history with person type 'I'. Its fields give the existing totals that every
		    // limit check below adds to the new sums.
		    Ihistory ihst = searchHistory(vinput,'I',commPlanCode,payDate);
		    
		    ihst.showHistory();
		    
		    if(hasProject){
		    	Vector sec = new Vector();
		    	sec.add(insured.get("idNo"));
		    	sec.add(insured.get("birthDate"));
		    	for(int i=0;i<vNames.size();i++) sec.add(vNames.get(i));
		    	
		    }
		    
		    System.out.println(" End Type I ");
		    PlanSpec planSpec = PlanSpec.getPlan(commPlanCode);
				String smWhl = "0";
				String smMedEx = "0";
				String smLife = "0";
				String smAC = "0";
				String smGettingCancer = "0";
				String age = insured.get("age");
				
				// For an unpaid application the stored HIV flag and medical flag are ignored. A
				// stored medical "A" or "B" is still carried over as "A".
				String hivFlag = M.itis(record.get("payDate"),'0') ? "N" : record.get("hivFlag");
				String medFlag = M.itis(record.get("payDate"),'0') ? "N" : record.get("medical");
				if(M.itis(record.get("payDate"),'0') && (record.get("medical").compareTo("A")==0 || record.get("medical").compareTo("B")==0)){
					medFlag = "A";
				}
				
				// Medical history "A" or "B" sets mFlag. That sends the case to the underwriter
				// and changes the medical code saved at the end: "M" becomes "B" and anything else
				// becomes "A".
				int mFlag = medFlag.compareTo("A")==0 || medFlag.compareTo("B")==0 ? 1: 0;
				if(mFlag!=0) vFull.add(M.stou("มีประวัติการรักษา"));
				
			// MAIN PLAN FAMILY CHECK
				Ihistory ihst2 = null;
			// A child policy looks up the mother through the family policy using person type 'M'.
			// The mother's first-step policy must exist and be no more than 5 years old, and the
			// child must be born after its effective date. SP-child and SP-gold riders also depend
			// on the mother's coverage.
			if(childPolicy){
				Record nbfamilypolicyRecord = NbfamilypolicyRecord.getRecord(nbfamilypolicyBean);
				
				Vector mv = new Vector();
				mv.add(Boolean.FALSE);
				mv.add(Boolean.FALSE);
				mv.add(new Character(planType));
				mv.add(new Character('M'));
				mv.add(record.get("planCode"));
				mv.add(nbfamilypolicyRecord.get("idNo"));
				mv.add(today);
				mv.add(insured.get("birthDate"));
				mv.add(new String[]{tempPolicyNo,record.get("applicationNo"),record.get("policyNo"),record.get("salesID"),payDate, project});
				mv.add(new String[]{nbfamilypolicyRecord.get("firstName"),nbfamilypolicyRecord.get("lastName")});
				ihst2 = searchHistory(mv,'M',commPlanCode,payDate);
				
				System.out.println("smSN="+ihst2.get("smSN")+"  snDate="+ihst2.get("snDate")+"  sp="+ihst2.get("rdSp")+" rdSplus="+ihst2.get("rdSplus")+" snHaveSp="+ihst2.get("snHaveSp"));
					System.out.println("snHaveSPG : "+ ihst2.get("rdSpg"));
				if(M.itis(ihst2.get("snDate"),'0')  || ihst2.get("snDate").trim().length()==0){
					vFull.add(M.stou("ไม่พบ กธ.ก้าวแรกของมารดา"));
				}else {
					// Worked example: with snDate 25600115, nextYear gives 25650115. Any today
					// after that date fails the 5-year rule.
					if(M.cmps(DateInfo.nextYear(ihst2.get("snDate"),5),today)<0)vFull.add(M.stou("กธ. มารดา มีผลบังคับเกิน 5 ปีแล้ว"));
					if(M.cmps(insured.get("birthDate"),ihst2.get("snDate"))<0)vFull.add(M.stou("บุตรเกิดก่อน กธ.มารดามีผลบังคับ"));
					
					SelectNbriderCbranch selectNbriderCbranch = new SelectNbriderCbranch();
					XTempList nbriderLists = selectNbriderCbranch.selectByTempPolicyNo(tempPolicyNo);
					
					for(boolean bnn = nbriderLists.first();bnn;bnn=nbriderLists.next()) {
						if(RiderType.isSPJ(nbriderLists.get("contract")) && M.cmps(ihst2.get("snHaveSp"),"0")==0) {
							vFull.add(M.stou("แบบก้าวแรกซื้อ สพ.เด็ก มารดาต้องมี สพ.80"));
						}
						if(RiderType.isSPGold(nbriderLists.get("contract"))) {
							if(M.cmps(ihst2.get("rdSpg"),"4000")<0) {
								vFull.add(M.stou("แบบก้าวแรกซื้อ สพ.โกลด์ มารดาต้องมี สพ.โกลด์ 4,000 ขี้นไป"));
							}
							String sum1 = UnwCondition.getRoomExpense(nbriderLists.get("contract"));
							System.out.println("TYPE : "+ nbriderLists.get("contract") + " "+sum1);
							if(M.cmps(sum1,"4000")!=0) {
								vFull.add(M.stou("แบบก้าวแรก บุตรซื้อได้เฉพาะ สพ.โกลด์ 4,000 (G12)"));
							}
						}
					}
				}
				// planSN comes from the insured's own history, so a child who already has a
				// first-step policy cannot buy another one.
				if(M.cmps(ihst.get("planSN"),"0")>0){
					vFull.add(M.stou("มีกธ.เดิมแบบก้าวแรกแล้ว"));
				}
			}
			// END MAIN PLAN FAMILY CHECK
				
				String medicalCode = medFlag.compareTo("B")==0 || medFlag.compareTo("M")==0 ? "M" : "N";
				
				// The life rider sum is converted by UnwCondition.upsum into the whole-life sum
				// (smWhl) and the medical-exam sum (smMedEx). smLife and smAC keep the rider's raw
				// sum and premium.
				Record nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,""+ThaiConsonant.ELEPHANT+ThaiConsonant.RING);
				if(nbrider!=null){
					String smrp = "0";
					String rpyear = DateInfo.nextYear(record.get("effectiveDate"),2);
					smrp = nbrider.get("sum");
					System.out.println("isum > > >  "+smrp);
					String[] xx = UnwCondition.upsum("I",commPlanCode,smrp);
					smWhl = xx[0];
					smMedEx = xx[1];
					System.out.println("TT medSum : "+ smMedEx +"   summmmm : "+ smWhl);
					smLife = nbrider.get("sum");
					smAC = nbrider.get("premium");
					
				}
				
				System.out.println("NORMAL CASE : "+ normalCase);
				if(!normalCase || M.cmps(payDate,"25540701")<0){
					medField = "smMed";
				}
				
				// vinput1 and vinput2 are built in parallel, one entry per name from index 8
				// onward. The insured ID is repeated once for each name. A CheckYC match sends the
				// case to the underwriter and moves medical sums to smMed.
				if(!childPolicy){
					Vector vinput1 = new Vector();
					Vector vinput2 = new Vector();
					for(int j=8;j<vinput.size();j++){
						vinput1.add(insured.get("idNo"));
						vinput2.add(vinput.get(j));
					}
					System.out.println("call CheckYC  "+ planType+ "  "+ vinput1.size()+ "  "+vinput2.size());
					if(((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",new Object[]{new Character(planType),vinput1,vinput2})).equals(Boolean.TRUE)){
						vFull.add(MT.SOME_PROBLEM);
						medField = "smMed";
					}
				}
				System.out.println("Med Field : "+ medField);
				boolean bHivYes = false;
				
				// Any "Y" in the four HIV location fields sets bHivYes. A project case clears it
				// again before the HIV rules run.
				String hivLocation = record.get("hivLocation1") + record.get("hivLocation2") + record.get("hivLocation3") + record.get("hivLocation4");
				bHivYes = (hivLocation.indexOf("Y") >= 0);
				
			// Plan type 'O' runs the full ordinary-plan rider and medical checks. 'I' runs the
			// industrial-plan limits. Every other type runs the PA-style rider limits.
			if(planType=='O'){
				boolean isGratefulPlan = false;
				Record m2, m3 , m4;
				nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,""+ThaiConsonant.CYMBAL+ThaiConsonant.TRAY+"2");
				m2=nbrider;
				nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,""+ThaiConsonant.CYMBAL+ThaiConsonant.TRAY+"3");
				m3 = nbrider;
				nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,""+ThaiConsonant.CYMBAL+ThaiConsonant.TRAY+"4");
				m4 = nbrider;
				// Only the first of the riders ending 2, 3 and 4 that is present adds its sum to
				// the whole-life and medical sums.
				if(m2!=null || m3!=null || m4!=null){
					Record my = m2;
					if(my == null)my = m3;
					if(my == null)my = m4;
					nbrider = my;
					
					String auxsum = nbrider.get("sum");
					
					smWhl = M.addnum(smWhl,auxsum);
					smMedEx = M.addnum(smMedEx,auxsum);
				}
				
				Record d03 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D03");
				Record d11 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D11");
				// Only one of D03 and D11 counts, D03 first. Its sum is added to the medical sum
				// only.
				d03 = d03!=null ? d03 : d11 ;
			
				if(d03 != null)
					smMedEx = M.addnum(smMedEx,d03.get("sum"));
				
				//BEGIN CHECK TR2 AND D03,D11
				if(record.get("planCode").compareTo("WK") == 0 || 
						record.get("planCode").compareTo("WX20") == 0 || 
						record.get("planCode").compareTo("WY20") == 0){
					String[] _d03_11 = new String[]{"D03","D11"};
					for(int i=0;i<_d03_11.length;i++){
						if(cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,_d03_11[i]) != null){
							String[] tr2_D09 = new String[]{"D01","D02",M.stou("สร1"),M.stou("สร2")};
							boolean flag2_11 = false;
							for(int j=0;j<tr2_D09.length;j++){
								Record nbriderTmp = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,tr2_D09[j]);
								if(nbriderTmp != null){
									flag2_11 = true;
								}
							}
							if (flag2_11){
								vWarn.add(MT.CANNOT_BUY_WITH_TR_SR);
							}
							break;
						}
					}
				}
				//END CHECK TR2 AND D03,D11
				
				Record medicalRecord = cbranchCenter.getNbmedicalRecord(user,tempPolicyNo);
				// The nbmedical row is deleted and inserted again on every run, so it always
				// reflects the latest sums. Every field is zero-filled before the values are set.
				if(medicalRecord != null ) cbranchCenter.deleteNbmedical(user,tempPolicyNo);
					
				medicalRecord = NbmedicalRecord.getRecord(NbmedicalBean.newInstance());
					medicalRecord.set('0');
				medicalRecord.set("tempPolicyNo",tempPolicyNo);
				medicalRecord.set("policyNo",M.itis(record.get("policyNo"),'0') ? tempPolicyNo :  record.get("policyNo"));
				
				// EH, EV and BEV use savingPlan1 history as the medical sum, and EI and EU use
				// savingPlan2. Other plans add history only when a new medical sum exists. Sums
				// are padded to 10 characters.
				if(commPlanCode.compareTo("EH")==0||commPlanCode.compareTo("EV")==0||commPlanCode.compareTo("BEV")==0){
					medicalRecord.set("medicalSum",M.setlen(M.addnum(smLife,ihst.get("savingPlan1")),10));
					}
				else if(commPlanCode.compareTo("EI")==0||commPlanCode.compareTo("EU")==0){
					medicalRecord.set("medicalSum",M.setlen(M.addnum(smLife,ihst.get("savingPlan2")),10));
				}
				else{	
					if(M.cmps(smMedEx,"0")==0){
						medicalRecord.set("medicalSum",M.setlen("0",10));
					}else{
						medicalRecord.set("medicalSum",M.setlen(M.addnum(smMedEx,ihst.get(medField)),10));
					}
				}
				if(M.cmps(smWhl,"0")==0){
					medicalRecord.set("insuredSum",M.setlen("0",10));
				}else medicalRecord.set("insuredSum",M.setlen(M.addnum(smWhl,ihst.get("smInsured")),10));
				
				medicalRecord.set("infoDate",today);
				medicalRecord.set("infoTime",DateInfo.unformatTime(DateInfo.sysTime(6)).substring(0,4));
					NbmedicalBean nbmedicalBean = NbmedicalRecord.getNbmedicalBean(medicalRecord);
				cbranchCenter.insertNbmedical(user,nbmedicalBean);
				
				boolean unusualPlan = false;
				
				System.out.println("TURTLE !!! "+tempPolicyNo);
				String smRp = "0";
				String smRg = "0";
				String smV1 = "0";
				
				//rp
				nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,""+ThaiConsonant.BOAT+ThaiConsonant.TRAY+" ");
				Record nbri1 = nbrider;
				nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,""+ThaiConsonant.TURTLE+ThaiConsonant.BOAT+ThaiConsonant.TRAY);
				// Only the first of the two RP contracts that is present is checked. The new sum
				// plus the existing RP and RPG must fit under maxRpSum. Grateful plans and WZ are
				// exempt.
				nbri1 = nbri1!=null ? nbri1 : nbrider;
				if(nbri1!=null){
					unusualPlan = true;
					smRp = M.addnum(nbri1.get("sum"),ihst.get("rdRp"));
					smV1 = nbri1.get("sum");
					
					//Check RP Max Sum
					System.out.println("lifeSum="+smLife+"   ihst.get('smLife')="+ihst.get("smLife"));
					String maxRdSum = UnwCondition.maxRpSum(project,childPolicy,commPlanCode,age,M.addnum(smLife,ihst.get("smLife")),ihst.get("smInsured"),payDate,false);
					System.out.println(project+childPolicy+commPlanCode+age+":"+smLife+":"+ ihst.get("smLife")+":"+ ihst.get("smInsured")+payDate);
					System.out.println("GET RP MAX SUM = "+ nbri1.get("sum") +"  rdRp="+ihst.get("rdRp")+" rdRpG="+ihst.get("rdRpG")+" "+maxRdSum);
					if(!PlanType.isGratefulPlan(commPlanCode) && commPlanCode.compareTo("WZ")!=0){
						isGratefulPlan = checkValue(nbri1.get("sum"),
								M.addnum(ihst.get("rdRp"),ihst.get("rdRpG")),maxRdSum,MT.RP_RIDER_OVERFLOW);
					}
				}
				//rpg
				nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,""+ThaiConsonant.BOAT+ThaiConsonant.TRAY+"G");
				// HCG stands in for the RPG contract when that contract is missing. smV1
				// accumulates the new RP and RPG sums for the combined check further down.
				if(nbrider == null)nbrider = cbranchCenter.getNbriderRecordByContract(user,tempPolicyNo,"HCG");
				if(nbrider!=null){
					unusualPlan = true;
					smRg = M.addnum(nbrider.get("sum"),ihst.get("rdRpG"));
					
					smV1 = M.addnum(smV1,nbrider.get("sum"));
					
					//Check RPG Max Sum
					System.out.println("lifeSum="+smLife+"   ihst.get('smLife')="+ihst.get("smLife"));
					String maxRdSum = UnwCondition.maxRpSum(project,childPolicy,commPlanCode,age,M.addnum(smLife,ihst.get("smLife")),ihst.get("smInsured"),payDate,false);
					System.out.println(project+childPolicy+commPlanCode+age+":"+smLife+":"+ ihst.get("smLife")+":"+ ihst.get("smInsured")+payDate);
					System.out.println("GET RPG MAX SUM = "+ nbrider.get("sum") +" rdRp="+ihst.get("rdRp")+" rdRpG="+ihst.get("rdRpG")+" "+maxRdSum);
					if(!PlanType.isGratefulPlan(commPlanCode) && commPlanCode.compareTo("WZ")!=0){
						isGratefulPlan = checkValue(nbrider.get("sum"),
								M.addnum(ihst.get("rdRp"),ihst.get("rdRpG")),maxRdSum,MT.RP_GOLD_RIDER_OVERFLOW);
					}
					
				}
				
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"HI");
				if(nbrider!=null){
					// The HI limit is maxHI minus existing RP. Below 600 the case is rejected.
					// Below 1000 the limit is rounded down to 600 or 800. Example: a remaining 950
					// allows HI up to 800. At 1000 or more no HI cap is applied here.
					String maxRdSum = UnwCondition.maxHI(M.addnum(smLife,ihst.get("smLife")));
					System.out.println("RIDER RP = "+ihst.get("rdRp"));
					String maxSum = M.subnum(maxRdSum,ihst.get("rdRp"));
					System.out.println("max HI = "+smLife+" "+ihst.get("smLife") +" "+maxRdSum+" "+maxSum );
					if(M.cmps(maxSum,"600")< 0)vFull.add(M.stou("ไม่สามารถซื้อได้ เนื่องจาก รพ+HI+ตรพ เกินพิกัด"));
					else if(M.cmps(maxSum,"1000")<0){
						if(M.cmps(maxSum,"800")<0)maxSum = "600";
						else if(M.cmps(maxSum,"1000")<0)maxSum = "800";
						if(M.cmps(nbrider.get("sum"),maxSum)>0) vFull.add(MT.MISCONDITION_RIDER+" HI max = "+M.edits(maxSum));
					}
				}
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"HC");
				if(nbrider!= null){
					System.out.println();
					System.out.println("HC  "+ nbrider.get("sum") + "  "+ ihst.get("smHC"));
					String maxHC  = M.addnum(nbrider.get("sum"),ihst.get("smHC"));
					System.out.println("maxSumHC : "+ maxHC);
					// HC must stay at or below 3,000 by itself. Only if it passes is smForHC added
					// and checked against 10,000.
					if(M.cmps(maxHC,"3000")>0){
						vFull.add(MT.MISCONDITION_RIDER+" HC max = 3,000");
					}else {
							System.out.println();
							System.out.println("-- Check 10,000 --");
							System.out.println("maxSumHC : "+ maxHC);
							System.out.println("smForHC : "+ ihst.get("smForHC"));
						maxHC  = M.addnum(maxHC,ihst.get("smForHC"));
						System.out.println("maxSumForHC : "+ maxHC);
						if(M.cmps(maxHC,"10000")>0){
						vFull.add(MT.MISCONDITION_RIDER+" HC max = 10,000");
						}
					}
				}
				
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D08");
				if(nbrider!= null){
					System.out.println("ihst.get('rdD08') \t\t : "+ ihst.get("rdD08"));
					System.out.println("ihst.get('rdD08ForTE08') : "+ ihst.get("rdD08ForTE08"));
					
					String maxD08 = "";
					// TE08 counts only the D08 history recorded for TE08, and other plans count
					// only the general D08 history. D13 counts both.
					if(commPlanCode.compareTo("TE08")==0)
						maxD08 = M.addnum(nbrider.get("sum"),ihst.get("rdD08ForTE08"));
					else
						maxD08 = M.addnum(nbrider.get("sum"),ihst.get("rdD08"));
					
					System.out.println("MAXD08 : "+ maxD08);
					if(M.cmps(maxD08,"1000000")>0){
						vFull.add(MT.MISCONDITION_RIDER+" D08 max = 1,000,000");
					}
				}
				
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D13");
				if(nbrider!= null){
					System.out.println("ihst.get('rdD08') \t\t : "+ ihst.get("rdD08"));
					System.out.println("ihst.get('rdD08ForTE08') : "+ ihst.get("rdD08ForTE08"));
					
					String maxD13 = "";
					maxD13 = M.addnum(nbrider.get("sum"),ihst.get("rdD08"));
					maxD13 = M.addnum(maxD13,ihst.get("rdD08ForTE08"));
					
					System.out.println("MAXD08 : "+ maxD13);
					if(M.cmps(maxD13,"1000000")>0){
						vFull.add(MT.MISCONDITION_RIDER+" D13 max = 1,000,000");
					}
				}
							
				//sr
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.TIGER+ThaiConsonant.BOAT+" ");
				Record nbri2 = nbrider;
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.TIGER+ThaiConsonant.BOAT+"1");
				// Only the first SR contract present is used, in the order of the four lookups.
				// The minimum life sum of 100,000 and maxSrSum apply except under WZ. Each
				// dependent's own SR history is also capped at 10 against the same new sum.
				nbri2 = nbri2!=null ? nbri2 : nbrider;

				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.TIGER+ThaiConsonant.BOAT+"2");
				nbri2 = nbri2!=null ? nbri2 : nbrider;
			
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.TURTLE+ThaiConsonant.TIGER+ThaiConsonant.BOAT);
				nbri2 = nbri2!=null ? nbri2 : nbrider;
				
				if(nbri2!= null){
					unusualPlan = true;
					int sr = 1;  
					String maxSaRi = UnwCondition.maxSrSum(commPlanCode,M.addnum(smLife,ihst.get("smLife")),ihst.get("smInsured"));
					System.out.println("lifeSum : "+smLife+" "+ ihst.get("smLife")+" "+ M.addnum(smLife,ihst.get("smLife")));
					System.out.println("nbrid sum : "+ nbri2.get("sum"));
					System.out.println("rdSr : "+ihst.get("rdSr"));
					System.out.println("maxRdSum : "+ maxSaRi);
							 if(commPlanCode.compareTo("WZ")!=0){
								 if(M.cmps(M.addnum(smLife,ihst.get("smLife")),"100000")<0){
									 vFull.add(MT.NOT_BUY_MIN_SR2);
								 } 
							 	checkValue(nbri2.get("sum"),ihst.get("rdSr"),maxSaRi,
								 	MT.MISCONDITION_RIDER+" "+ThaiConsonant.TIGER+ThaiConsonant.BOAT+"2");
							 }
					
					XTempList nbdependentList = new SelectNbdependentCbranch().selectByTempPolicyNo(tempPolicyNo);
					for(boolean bnnn = nbdependentList.first();bnnn;bnnn=nbdependentList.next()) {
						Vector mwv = new Vector();
						mwv.add(Boolean.FALSE);
						mwv.add(new Boolean(childPolicy));
						mwv.add(new Character(planType));
						mwv.add(new Character('D'));
						mwv.add(record.get("planCode"));
						mwv.add(nbdependentList.get("idNo"));
						mwv.add(today);
						mwv.add(gBirthDate);
						mwv.add(new String[]{tempPolicyNo,record.get("applicationNo"),record.get("policyNo"),record.get("salesID"),payDate, project});
						mwv.add(new String[]{nbdependentList.get("firstName"),nbdependentList.get("lastName")});
						Ihistory his = searchHistory(mwv,'D',commPlanCode,payDate);
						checkValue(nbri2.get("sum"),his.get("rdSr"),"10",MT.SR_RIDER_OVERFLOW+" "+nbdependentList.get("firstName"));
					}
				}
					
					// ACCIDENT RIDERS BY OCCUPATION
					Record nbrider1 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.BASIN+"01");
					Record nbrider2 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.BASIN+"02");
					nbrider2 = nbrider1!=null ? nbrider1 : nbrider2 ;
					// nbrider2 is the first of the two accident riders present. Occupation codes
					// 26 and 27 cannot take either one at the branch.
					if(nbrider1!=null || nbrider2!=null){
						String occupation =  record.get("occupationCode");
						if(occupation.compareTo("26")==0 || occupation.compareTo("27")==0)
							vHead.add(MT.CANNOT_OCC_ACCIDENT);
					}
					
				String auxs = "0";
				for(int j=0;j<RiderType.VP5.length;j++){
					Record outNbri = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,RiderType.VP5[j]);
					if(outNbri != null){
						unusualPlan = true;
						
						String rider = outNbri.get("contract");
						// The third character of a VP5 contract gives the room class passed to
						// getRoomExpense. A max of "0" means VIP is not allowed at all. auxs adds
						// up the new room expense across every room-type rider.
						String ssx = rider.substring(2,3);
						String sum1 = UnwCondition.getRoomExpense(ssx);
						String maxVip = UnwCondition.maxVipRoomExpense(payDate,commPlanCode,age,smLife,"",project);
						System.out.println("LIFE : "+smLife+" "+ ssx +" "+ maxVip +" "+ commPlanCode);
						if(M.cmps(maxVip,"0")==0){
							vFull.add(MT.CANNOT_BUY_VIP);
						}else if(M.cmps(maxVip,sum1)<0){
							String vipType = UnwCondition.getVipType(payDate,maxVip);
							vFull.add(MT.OVER_VIP+" "+ M.stou(" (Max=")+vipType+")");
						}
						
						auxs = M.addnum(auxs,UnwCondition.getRoomExpense(outNbri.get("contract")));
					}
				}
				
				for(int jj=0;jj<RiderType.SV.length;jj++){
					Record outNbri = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,RiderType.SV[jj]);
					if(outNbri != null){

						unusualPlan = true;
						String ssx = UnwCondition.getRoomExpense(outNbri.get("contract"));
							ssx = UnwCondition.maxSmartVipRoomExpense(payDate,commPlanCode,age,smLife);
						System.out.println("ZA Max RdSum -- "+ ssx);
						// A zero smart-VIP limit is waived only for project 3 with a pay date
						// after 25600714 and on or before 25601231.
						if(M.cmps(ssx,"0")==0 && (iproject != 3 || M.cmps(payDate,"25600714") <= 0 || M.cmps(payDate,"25601231") > 0))vFull.add(MT.CANNOT_BUY_SMART_VIP);
						auxs = M.addnum(auxs,UnwCondition.getRoomExpense(outNbri.get("contract")));
					}
				}

				for(int jj=0;jj<RiderType.VP6.length;jj++){
					Record outNbri = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,RiderType.VP6[jj]);
					if(outNbri != null){

						unusualPlan = true;
						auxs = M.addnum(auxs,UnwCondition.getRoomExpense(outNbri.get("contract")));
					}
				}

				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.RING+ThaiConsonant.TRAY+"5");
				if(nbrider!=null){
					unusualPlan = true;
					if(ihst.get("vipDeduct").compareTo("Y")==0) vFull.add(M.stou("กธ./คำขอเดิมมีสัญญา วพ5 แล้ว (ซื้อได้คนละ 1 กธ.)"));
				}
				
					SelectNbriderCbranch cbranch = new SelectNbriderCbranch();
					XTempList nbriderlistr = cbranch.selectByTempPolicyNo(tempPolicyNo);
					Record nbri = null;
					for(boolean bnnn = nbriderlistr.first();bnnn;bnnn=nbriderlistr.next()) {
						// Only the first rider starting with TRAY is checked. The SP limit is
						// capped by the mother's SP and SP-plus total for child policies, existing
						// SP-plus is then subtracted, and the result is floored at 0. The unused
						// maxPossibleSP("S",…) result leaves the value unchanged.
						if(nbriderlistr.get("contract").startsWith(""+ThaiConsonant.TRAY)) {
							nbri = nbriderlistr.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
							break;
						}
					}
					
					if(nbri != null){
						unusualPlan = true;
						String maxSaMiPlus = UnwCondition.maxSPPlusSum(project,childPolicy,record.get("planCode"),M.addnum(smLife,ihst.get("smForRider")),age,payDate);
						
						if(ihst2!=null){
							String a = M.addnum(ihst2.get("rdSplus"),ihst2.get("rdSp"));
							if(M.cmps(maxSaMiPlus,a)>0)maxSaMiPlus = a;
						}
						String sum1 = UnwCondition.getRoomExpense(nbri.get("contract"));
						if(!PlanType.isGratefulPlan(commPlanCode)){
							 maxSaMiPlus = M.subnum(maxSaMiPlus,ihst.get("rdSplus"));
							 if(M.cmps(maxSaMiPlus,"0")<0)maxSaMiPlus = "0";
							 
							if(M.cmps(payDate,"25540701")>=0){
									maxSaMiPlus = UnwCondition.maxPossibleSP(nbri.get("contract"),maxSaMiPlus);
									UnwCondition.maxPossibleSP("S",maxSaMiPlus);
									if(M.cmps(maxSaMiPlus,"0")==0)vFull.add(MT.CANNOT_BUY_SP);
									else if(M.cmps(sum1,maxSaMiPlus)>0) 
										vFull.add(MT.SP_RIDER_OVERFLOW+" (Max = "+ ThaiConsonant.TRAY+M.setlen(maxSaMiPlus,4).substring(0,2)+")");
							}
							else {
									maxSaMiPlus = UnwCondition.maxPossibleSP(nbri.get("contract"),maxSaMiPlus);
									if(M.cmps(maxSaMiPlus,"0")==0)vFull.add(MT.CANNOT_BUY_SP);
									else if(M.cmps(sum1,maxSaMiPlus)>0) 
										vFull.add(MT.SP_RIDER_OVERFLOW+" (Max = "+ ThaiConsonant.TRAY+M.setlen(maxSaMiPlus,4).substring(0,2)+")");
								
							}
						}
						auxs = M.addnum(auxs,sum1);
				}
				String s_splus="S";
				// Islam plans look for SP-plus riders starting with "T", and other plans look for
				// riders starting with "S".
				if(PlanType.isIslamPlan(record.get("planCode"))) s_splus="T";
				
				System.out.println("spType : "+ s_splus);
				XTempList nbriderlistr1 = cbranch.selectByTempPolicyNo(tempPolicyNo);
				nbri = null;
				for(boolean bnnn = nbriderlistr1.first();bnnn;bnnn=nbriderlistr1.next()) {
					if(nbriderlistr1.get("contract").startsWith(s_splus)) {
						nbri = nbriderlistr1.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
						break;
					}
				}
					if(nbri != null){

						String theAge = age;
						// IDs starting with 0, 6 or 7 whose total SP, including the new rider, is
						// under 300,000 are limited as age 15 when they are older. Example: age 40
						// with a total of 200,000 is priced as 15.
						if(insured.get("idNo").charAt(0) == '0'|| insured.get("idNo").charAt(0) == '6' || insured.get("idNo").charAt(0) == '7' ){
							 String allsp = M.addnum(M.addnum(ihst.get("rdSp"),ihst.get("rdSplus")),nbri.get("sum"));
							 System.out.println("allsp : " + allsp);
							 if(M.cmps(allsp,"300000")<0 && M.cmps(theAge,"15")>0) theAge = "15";
						}
						unusualPlan = true;
						
						System.out.println(project+" "+ childPolicy+" " + smLife +" "+ ihst.get("smForRider"));
						String maxSaSiPlus = UnwCondition.maxSPPlusSum(project,childPolicy,record.get("planCode"),M.addnum(smLife,ihst.get("smForRider")),theAge,payDate);
						System.out.println("MAX RD SP SUM  "+maxSaSiPlus +"  "+ ihst2);
						if(ihst2!=null){ 
							System.out.println("rdSplus="+ihst2.get("rdSplus")+" "+ihst2.get("rdSp"));
							if(M.cmps(maxSaSiPlus,ihst2.get("rdSplus"))>0)maxSaSiPlus = ihst2.get("rdSplus");
						}
						String sum1 = UnwCondition.getRoomExpense(nbri.get("contract"));
							System.out.println("Rooom -"+sum1 +"   "+nbri.get("contract"));
						if(!PlanType.isGratefulPlan(commPlanCode)){
							 maxSaSiPlus = M.subnum(maxSaSiPlus,ihst.get("rdSplus"));
							 System.out.println("2. MAX : "+ maxSaSiPlus+"    sp his : "+ ihst.get("rdSplus")+"  "+ ihst.get("rdSp"));
							 maxSaSiPlus = M.subnum(maxSaSiPlus,ihst.get("rdSp"));
							 System.out.println("3. MAX : "+ maxSaSiPlus);
							 if(M.cmps(maxSaSiPlus,"0")<0)maxSaSiPlus = "0";
							 System.out.println("4. MAX : "+ maxSaSiPlus+"   "+nbri.get("contract"));
								 maxSaSiPlus = UnwCondition.maxPossibleSP(nbri.get("contract"),maxSaSiPlus);
									 System.out.println("5. MAX : "+ maxSaSiPlus);
								 	// TE08 is spared the not-allowed message when its limit is
								 	// zero, but it still gets the overflow message when the sum
								 	// exceeds the limit.
								 	if(M.cmps(maxSaSiPlus,"0")==0 && !commPlanCode.equals("TE08"))vFull.add(MT.CANNOT_BUY_SP);
									else if(M.cmps(sum1,maxSaSiPlus)>0) 
										vFull.add(MT.SP_RIDER_OVERFLOW+" (max = "+ M.edits(maxSaSiPlus)+")");
							
						}
						
						auxs = M.addnum(auxs,sum1);
					}
					
					
					String s_sp2 = "H";
					XTempList nbriderlistr2 = cbranch.selectByTempPolicyNo(tempPolicyNo);
					Record nbri2sp = null;
					for(boolean bnnn = nbriderlistr2.first();bnnn;bnnn=nbriderlistr2.next()) {
						if(RiderType.isSP2(nbriderlistr2.get("contract"))) {
							nbri2sp = nbriderlistr2.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
							break;
						}
					}
						
					if(nbri2sp != null){
						String theAge = age;
						
						if(insured.get("idNo").charAt(0) == '0'|| insured.get("idNo").charAt(0) == '6' || insured.get("idNo").charAt(0) == '7' ){
							 String allsp = M.addnum(M.addnum(ihst.get("rdSp"),ihst.get("rdSplus")),nbri2sp.get("sum"));
							 System.out.println("allsp : " + allsp);
							 if(M.cmps(allsp,"300000")<0 && M.cmps(theAge,"15")>0) theAge = "15";
						}
						unusualPlan = true;
						System.out.println("SP2 : "+project+" "+ childPolicy+" " + smLife +" "+ ihst.get("smForRider"));
						String maxSaSiPlus = UnwCondition.maxSPPlusSum(project,childPolicy,record.get("planCode"),M.addnum(smLife,ihst.get("smForRider")),theAge,payDate);
						System.out.println("MAX RD SP2 SUM  "+maxSaSiPlus +"  "+ ihst2);
						if(ihst2!=null){ 
							System.out.println("rdSplus="+ihst2.get("rdSplus")+" "+ihst2.get("rdSp"));
							if(M.cmps(maxSaSiPlus,ihst2.get("rdSplus"))>0)maxSaSiPlus = ihst2.get("rdSplus");
						}
						String sum1 = UnwCondition.getRoomExpense(nbri2sp.get("contract"));
						System.out.println("Rooom - "+sum1 +"   "+nbri2sp.get("contract"));
						if(!PlanType.isGratefulPlan(commPlanCode)){
							 maxSaSiPlus = M.subnum(maxSaSiPlus,ihst.get("rdSplus"));
							 System.out.println("2. SP2 MAX : "+ maxSaSiPlus+"    sp his : "+ ihst.get("rdSplus")+"  "+ ihst.get("rdSp"));
							 maxSaSiPlus = M.subnum(maxSaSiPlus,ihst.get("rdSp"));
							 System.out.println("3. SP2 MAX : "+ maxSaSiPlus);
							 if(M.cmps(maxSaSiPlus,"0")<0)maxSaSiPlus = "0";
							 System.out.println("4. SP2 MAX : "+ maxSaSiPlus+"   "+nbri2sp.get("contract"));
								 maxSaSiPlus = UnwCondition.maxPossibleSP(nbri2sp.get("contract"),maxSaSiPlus);
									 System.out.println("5. SP2 MAX : "+ maxSaSiPlus);
								 	if(M.cmps(maxSaSiPlus,"0")==0 && !commPlanCode.equals("TE08"))vFull.add(MT.CANNOT_BUY_SP);
									else if(M.cmps(sum1,maxSaSiPlus)>0) 
										vFull.add(MT.SP_RIDER_OVERFLOW+" (max = "+ M.edits(maxSaSiPlus)+")");
							
						}
						
						auxs = M.addnum(auxs,sum1);
					}
					
						// CHECK SP GOLD
					boolean ksp_q = false;
					XTempList nbriderlistspg = cbranch.selectByTempPolicyNo(tempPolicyNo);
					Record nbrispg = null;
					for(boolean bnnn = nbriderlistspg.first();bnnn;bnnn=nbriderlistspg.next()) {
						if(nbriderlistspg.get("contract").startsWith("G")) {
							nbrispg = nbriderlistspg.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
							break;
						}
					}
					
					// SP gold: ages under 6 that already have SP gold are rejected. The contract
					// suffix times 1000 must fit maxSPGold. The running total is capped at 6,000
					// for G12 and G13 under age 6 and at 10,000 otherwise, except under WZ.
					if(nbrispg != null) {
						System.out.println("rdSPG : "+ ihst.get("rdSPG"));
						if(M.cmps(ihst.get("rdSPG"),"0")>0 && M.cmps(age,"6")<0)
							vFull.add(M.stou("กธ./คำขอเดิมมีสัญญา สพ.โกลด์ แล้ว (อายุ 1 เดือน ถึง 5 ปี ซื้อได้คนละ 1 กธ.)"));
						String maxSpGold = UnwCondition.maxSPGold(nbrispg.get("contract"),smLife ,age);
						String roomExpense = UnwCondition.getRoomExpense(nbrispg.get("contract"));
								System.out.println("UC.maxSPGold "+smLife+" "+ maxSpGold+"   "+M.setlen(maxSpGold,5));
							if(M.cmps(nbrispg.get("contract").substring(2)+"000", maxSpGold)>0)vFull.add(MT.SP_GOLD_RIDER_OVERFLOW+" ( Max = "+"G"+M.setlen(maxSpGold,5).substring(0,2)+" )");
							if(ihst != null){
								String ssx = M.addnum(ihst.get("rdSPG"),roomExpense);
								if(M.cmps(age,"6")<0 && (nbrispg.get("contract").equals("G12")||nbrispg.get("contract").equals("G13"))){
									if(M.cmps(ssx,"6000")>0 && commPlanCode.compareTo("WZ")!=0)vFull.add(MT.SUM_SP_GOLD_OVERFLOW_AGE_1M5Y);
								}	
								else if(M.cmps(ssx,"10000")>0 && commPlanCode.compareTo("WZ")!=0)vFull.add(MT.SUM_SP_GOLD_OVERFLOW);
							}
						ksp_q=true;
					}
					
					System.out.println("rdSPJ");
					XTempList nbriderlistspj = cbranch.selectByTempPolicyNo(tempPolicyNo);
					Record nbrispj = null;
					for(boolean bnnn = nbriderlistspj.first();bnnn;bnnn=nbriderlistspj.next()) {
						if(RiderType.isSPJ(nbriderlistspj.get("contract"))) {
							nbrispj = nbriderlistspj.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
							break;
						}
					}
					// SP child can be bought once per person, not together with SP gold, and only
					// with a life sum of at least 100,000.
					if(nbrispj != null){
						System.out.println("rdSPJ : "+ ihst.get("rdSPJ")+"  "+smLife);
						if(ihst.get("rdSPJ").equals("1")) vFull.add(M.stou("กธ./คำขอเดิมมีสัญญา สพ.เด็ก แล้ว (ซื้อได้คนละ 1 กธ.)"));
						if(ksp_q)vFull.add(M.stou("ไม่สามารถซื้อสัญญาประกันสุขภาพ(สพ.เด็ก) และสพ.โกลด์ ในฉบับเดียวกันได้"));
						if(M.cmps(smLife,"100000")<0)vFull.add("ทุนประกันไม่สามารถซื้อสัญญาประกันสุขภาพ (สพ.เด็ก) ได้ (ขั้นต่ำ 100,000)");
					}
	
					System.out.println("totalRoom : "+auxs + " "+ smLife+" "+ ihst.get("smForRider") + " "+ commPlanCode+" "+age);
					String maxRoom = UnwCondition.maxRoomExpenseForBranch(project,commPlanCode,M.addnum(smLife,ihst.get("smForRider")),age,payDate);
					System.out.println("maxSp +++ "+ maxRoom  +" " +  auxs);
					// The total new room expense above the branch room limit goes to head office,
					// not to the underwriter.
					if(M.cmps(auxs,maxRoom)>0)vHead.add(MT.SP_VIP_OVER_IN_BRANCH+" ("+ M.edits(auxs) + " > "+ M.edits(maxRoom)+ ")");
					if(UnwCondition.isYouth(commPlanCode,age) && commPlanCode.compareTo("SN")!=0 && !PlanType.isGIOPlan(commPlanCode)) {
						String youthSum = UnwCondition.maxYouth(commPlanCode);
						if(commPlanCode.compareTo("WS")==0 || commPlanCode.compareTo("WT")==0){
							checkValue(smLife,ihst.get("smWST"),youthSum,MT.TOTAL_SUM_OVER_INSURED);
						}
						else {
							String oldYouthSum = M.subnum(ihst.get("smInsured"),ihst.get("smWST"));
							String newYouthSum = M.subnum(smWhl,ihst.get("smWST"));
							// For youth plans other than WS and WT, the sum limit excluding WST
							// applies only to pay dates before 25570217.
							if(M.cmps(payDate,"25570217")<0){
								checkValue(newYouthSum,oldYouthSum,youthSum,MT.TOTAL_SUM_OVER_INSURED);
							}
						}
					}
	
				String[] CB = {"C00","C01","C02","C11","C12","C04","C05","C07","C13","C14"} ;
				System.out.println("Sum Over Insured : : :"+ smLife+" "+ ihst.get("smWhl")+" "+ "500000");
				for(int j=0;j<CB.length;j++){
					nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,CB[j]);
					if(nbrider!=null)smGettingCancer = M.addnum(smGettingCancer,nbrider.get("sum"));
				}
				
				// A newborn on plan SN may not exceed the mother's first-step sum.
				if(commPlanCode.compareTo("SN")==0 && M.cmps(age,"0")==0 && ihst2 != null && !M.itis(ihst2.get("snDate"),'0')){
					if(M.cmps(smLife,ihst2.get("smSN"))>0) vFull.add(MT.TOO_HIGH_SUM +" "+ M.stou("มารดามีทุนก้าวแรก ")+M.edits(ihst2.get("smSN")) );
				}
				
				if(PlanType.isEasySenior(commPlanCode)){
					System.out.println("smEasySenior : "+ ihst.get("smEasySenior"));
					String maxPlan = ihst.get("smEasySenior");
					checkValue(smLife,maxPlan,"300000",MT.TOTAL_SUM_OVER_INSURED);
				}else if(commPlanCode.startsWith("Y")){
					String maxPlan = ihst.get("smWhl");
					checkValue(smLife,maxPlan,"500000",MT.TOTAL_SUM_OVER_INSURED);
				}
				
				if(commPlanCode.compareTo("NE")==0){
					String maxNE = ihst.get("smNE");
					checkValue(smLife,maxNE,"50000",MT.TOO_HIGH_SUM);
				}
				
					System.out.println("EVENT : "+ smAC + " "+ ihst.get("pmSamePlan") +" "+ "100000000");
	
				System.out.println("smCancer - "+ ihst.get("smCancer")+ " "+ smGettingCancer);
				if(PlanType.isCancer(commPlanCode)){
					String maxC = ihst.get("smCancer");
					checkValue(smGettingCancer,maxC,"1000000",MT.TOO_HIGH_SUM_CANCER);
				}
				
				if(commPlanCode.compareTo("GI05")==0){
					String maxC = ihst.get("smGI05");
					checkValue(smLife,maxC,"500000",MT.TOO_HIGH_SUM);
				}
				
				if(commPlanCode.compareTo("TS")==0||commPlanCode.compareTo("TS1")==0){
					String maxC = ihst.get("smTS");
					checkValue(smLife,maxC,"600000",MT.TOO_HIGH_SUM);
				}
				
				if(PlanType.isIslamPlan(commPlanCode)){
					String maxC = ihst.get("smIslam");
					String maxdu = UnwCondition.maxIslam(commPlanCode,payDate);
					checkValue(smLife,maxC,maxdu,MT.TOO_HIGH_SUM);
				}
				if(commPlanCode.compareTo("TE07")==0){
					String maxC = ihst.get("smTE07");
					checkValue(smLife,maxC,"300000",MT.TOO_HIGH_SUM);
				}
				if(PlanType.isSoldierPlan(commPlanCode)){
					String maxC = UnwCondition.maxSoldierSum(record.get("occupationCode"),insured.get("preName"),smLife,payDate);
					System.out.println("SOLDIER - "+ maxC +" "+ ihst.get("smSoldier")+" "+ smLife);
					if(!M.itis(maxC,'9')){
						String oldSoldier = ihst.get("smSoldier");
						String maxdu = UnwCondition.maxSoldierSum(record.get("occupationCode"),insured.get("preName"),smLife,payDate);
						checkValue(smLife,oldSoldier,maxdu,MT.TOO_HIGH_SUM);
					}
				}
	
					AccCondition acon = new AccCondition(commPlanCode,age,payDate,M.addnum(smLife,ihst.get("smLife")),iproject,record.get("occupationCode"),smLife);
	
					// AccCondition has eight rider slots, indexed 0 to 7, filled from history and
					// new purchases. Slot 6 is labelled as the third accident rider and slot 2 is
					// the total accident sum.
					for(int j=0;j<8;j++)
						acon.setSum(j,getHistory(j,ihst),getNewPurchase(j,tempPolicyNo));
	
					acon.checkAccCondition();
				for(int j=0;j<8;j++){
					if(!acon.isValidRider(j)){
						System.out.println("ACON : "+ acon.getNewSum(j) +" "+ acon.getOldSum(j) +" "+ acon.getMaxAdjusted(j));
						
						if(commPlanCode.compareTo("WZ")!=0)  {
							if(j==6) checkValue(acon.getNewSum(j),acon.getOldSum(j),acon.getMaxAdjusted(j),
									MT.TOTAL_RIDER+M.stou(" อุบัติเหตุ3 "));
							else checkValue(acon.getNewSum(j),acon.getOldSum(j),acon.getMaxAdjusted(j),MT.TOTAL_RIDER+" "+acon.getRiderName(j));
						}
					}
				}
	
				// The total accident sum limit is 2,000,000 up to pay date 25570901 and 3,000,000
				// after it.
				if(M.cmps(payDate,"25570901")<=0)	checkValue(acon.getNewSum(2),acon.getOldSum(2),"2000000", MT.ACC_SUM_OVER);
				else checkValue(acon.getNewSum(2),acon.getOldSum(2),"3000000", MT.ACC_SUM_OVER);
				String riderSum = "0";
				XTempList listAcc = cbranch.selectByTempPolicyNo(tempPolicyNo);
				for(boolean bnnn = listAcc.first();bnnn;bnnn=listAcc.next()){
					System.out.println("-----"+listAcc.get("contract")+" "+ listAcc.get("sum"));
					if(listAcc.get("contract").trim().compareTo(""+ThaiConsonant.BASIN+"01")==0 || listAcc.get("contract").trim().compareTo(""+ThaiConsonant.BASIN+"02")==0){
						riderSum = M.addnum(riderSum,listAcc.get("sum"));
					}
				}
	
				System.out.println("rider Sum --- "+riderSum+ " "+ listAcc.get("sum")+ " "+ acon.getNewSum(2)+ " "+acon.getOldSum(2));
				
				System.out.println("ADB His === "+ ihst.get("rdAcc1") +" "+ ihst.get("rdAcc2")+" "+ ihst.get("rdAcc3")+ "  " + ihst.get("rdAp")+" "+ ihst.get("rdAp7")+" A00 "+ ihst.get("rdADB"));
				String maxACSum = UnwCondition.maxAccidentSumNew(iproject,payDate,commPlanCode,age,smLife,record.get("occupationCode"));
				System.out.println("maxADBSum "+ maxACSum);
				// The ADB total counts existing rdAp7 twice. Example: AP7 of 100,000 counts as
				// 200,000. The check only runs from pay date 25601001.
				String totalADBSum = M.addnum("0",riderSum);
				totalADBSum = M.addnum(totalADBSum,ihst.get("rdAcc1"));
				totalADBSum = M.addnum(totalADBSum,ihst.get("rdAcc2") );
				totalADBSum = M.addnum(totalADBSum,ihst.get("rdAp"));
				totalADBSum = M.addnum(totalADBSum,M.multiply(ihst.get("rdAp7"),"2",0));
				totalADBSum = M.addnum(totalADBSum,ihst.get("rdADB"));
				
				String totalADBSumNew = M.addnum("",ihst.get("rdAcc1"));
				totalADBSumNew = M.addnum(totalADBSumNew,ihst.get("rdAcc2") );
				totalADBSumNew = M.addnum(totalADBSumNew,ihst.get("rdAp"));
				totalADBSumNew = M.addnum(totalADBSumNew,M.multiply(ihst.get("rdAp7"),"2",0));
				totalADBSumNew = M.addnum(totalADBSumNew,ihst.get("rdADB"));
				
				// listAcc is already past its last row at this point, so its "sum" reflects the
				// cursor state left by the loop.
				String accErr = M.addnum(M.addnum("",listAcc.get("sum")),acon.getNewSum(2));
				
				System.out.println("maxADBSum === "+ maxACSum + " "+ totalADBSumNew+" "+accErr);
				if(M.cmps(payDate,"25601001") >= 0){
					System.out.println("totalADBSum ++++ "+ totalADBSum + " "+ maxACSum );
					if(M.cmps(totalADBSum,maxACSum)>0)checkValue(riderSum,totalADBSumNew,maxACSum, MT.TOTAL_RIDER_ADB);
				}
	
				System.out.println("rdTr2 : "+ ihst.get("rdTr2") + "  rdTr3 : "+ ihst.get("rdTr3"));
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.SOLDIER+ThaiConsonant.BOAT+"2");
				if(M.cmps(ihst.get("rdTr2"),"0")>0 && nbrider!=null){
					System.out.println("in TR ------- 1");
					checkValue(nbrider.get("sum"),ihst.get("rdTr2"),UnwCondition.maxTotalTr2(),MT.TOTAL_RIDER + " "+RiderName.abTr2);
					if(M.cmps(ihst.get("rdTr3"),"0")>0){
						checkValue(nbrider.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),UnwCondition.maxTotalTr(),MT.TOTAL_RIDER + " "+RiderName.abTr);
					}
				}
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.SOLDIER+"11");
				if(M.cmps(ihst.get("rdTr2"),"0")>0 && nbrider!=null){
					System.out.println("in TR ------- 2");
					checkValue(nbrider.get("sum"),ihst.get("rdTr2"),UnwCondition.maxTotalTr2(),MT.TOTAL_RIDER + " "+RiderName.abTr2);
					if(M.cmps(ihst.get("rdTr3"),"0")>0){
						checkValue(nbrider.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),UnwCondition.maxTotalTr(),MT.TOTAL_RIDER + " "+RiderName.abTr);
					}
				}
				
				Record nbrid1 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D01");
				Record nbrid2 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D04");
				Record nbrid3 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D09");
				nbrider = nbrid1!=null ? nbrid1 : nbrid2 ;
				nbrider = nbrider!=null ? nbrider : nbrid3 ;
				if(nbrider!=null){
					System.out.println("in TR11 "+ nbrider.get("sum") + "  "+ ihst.get("rdTr2") );
					String sumTr = M.addnum(nbrider.get("sum"),ihst.get("rdTr2"));
					System.out.println("sumTr "+ sumTr+ "  UC.maxTotalTr2() : "+ UnwCondition.maxTotalTr2());
					if(M.cmps(sumTr,UnwCondition.maxTotalTr2())>0){
						checkValue(nbrider.get("sum"),ihst.get("rdTr2"),UnwCondition.maxTotalTr2(),MT.TOTAL_RIDER + " "+RiderName.abTr2);
					}
					if(M.cmps(ihst.get("rdTr3"),"0")>0){
						checkValue(nbrider.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),UnwCondition.maxTotalTr(),MT.TOTAL_RIDER + " "+RiderName.abTr);
					}
				}
				
				nbrid1 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D03");
				nbrid2 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D11");
				nbrider = nbrid1!=null ? nbrid1 : nbrid2 ;
				
				
				if(M.cmps(ihst.get("rdTrWCI"),"0")>0 && nbrider!=null){
					String contract = nbrider.get("contract");
					checkValue(nbrider.get("sum"),ihst.get("rdTrWCI"),UnwCondition.maxTotalTrWCI(age),MT.TOTAL_RIDER + " "+Insure.riderMapping(contract));
					if(M.cmps(ihst.get("rdTr3"),"0")>0){
					checkValue(nbrider.get("sum"),ihst.get("rdTrWCI"),UnwCondition.maxTotalTrWCI(age),MT.TOTAL_RIDER + " "+Insure.riderMapping("D03"));
					}
				}
	
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.SOLDIER+ThaiConsonant.BOAT+"3");
				if((M.cmps(ihst.get("rdTr2"),"0")>0 || M.cmps(ihst.get("rdTr3"),"0")>0 ) && nbrider!=null){
					checkValue(nbrider.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),UnwCondition.maxTotalTr(),MT.TOTAL_RIDER + " "+RiderName.abTr);
				}
				
				nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.SOLDIER+"44");
				if((M.cmps(ihst.get("rdTr2"),"0")>0 || M.cmps(ihst.get("rdTr3"),"0")>0 ) && nbrider!=null){
					checkValue(nbrider.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),UnwCondition.maxTotalTr(),MT.TOTAL_RIDER + " "+RiderName.abTr);
				}
				
				nbrid1 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D02");
				nbrid2 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"D10");
				nbrider = nbrid1!=null ? nbrid1 : nbrid2 ;
				
				
				if((M.cmps(ihst.get("rdTr2"),"0")>0 || M.cmps(ihst.get("rdTr3"),"0")>0 ) && nbrider != null ){
					System.out.println("in Tr44");
					if(commPlanCode.compareTo("WZ")!=0)checkValue(nbrider.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),UnwCondition.maxTotalTr(),MT.TOTAL_RIDER + " "+RiderName.abTr);
				}
				
				
					// auxs is reset to the existing VIP total, and only the new VIP, VIP6 and
					// smart-VIP room expenses are added. It is checked only when new room was
					// actually added.
					auxs = ihst.get("rdVip");
					System.out.println("rdVip : "+ auxs);
					for(int j=0;j<RiderType.VP5.length;j++){
						Record outNbr = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,RiderType.VP5[j]);
						if(outNbr != null)
							auxs = M.addnum(auxs,UnwCondition.getRoomExpense(outNbr.get("contract")));
					}
						for(int j=0;j<RiderType.VP6.length;j++){
							Record outNbr = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,RiderType.VP6[j]);
							if(outNbr != null)
								auxs = M.addnum(auxs,UnwCondition.getRoomExpense(outNbr.get("contract")));
						}
					boolean typ3 = false;
					for(int j=0;j<RiderType.SV.length;j++){
						Record outNbr = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,RiderType.SV[j]);
						if(outNbr != null){
							auxs = M.addnum(auxs,UnwCondition.getRoomExpense(outNbr.get("contract")));
							typ3 = true;
						}
					}
					
					
					if(M.cmps(auxs,ihst.get("rdVip"))>0){
						String hisVip = ihst.get("rdVip");
						String maxVip = UnwCondition.maxVipRoomExpense(payDate,commPlanCode,age,M.addnum(smLife,ihst.get("smInsured")),"",project);
						System.out.println("allVp : "+auxs+"   hisVip : "+hisVip+"   maxRdSum : "+ maxVip);
						// A limit no higher than the existing VIP total means nothing more can be
						// bought. Going over the limit is reported only for non-smart VIP.
						if(M.cmps(maxVip, hisVip)<=0){
							if(typ3){
								System.out.println("ZA -- NOT SMART ");
								vFull.add(MT.CANNOT_BUY_SMART_VIP);
							}else vFull.add(MT.CANNOT_BUY_VIP);
						}else if(M.cmps(auxs,maxVip)>0 && !typ3){
							vFull.add(MT.OVER_VIP+" "+" (Max="+UnwCondition.getVipType(M.subnum(maxVip,hisVip))+")");
						}
					}
	
					String ssx3 = M.addnum(ihst.get("rdSp"),ihst.get("rdSplus"));
					System.out.println("allSp : "+ ssx3);
					boolean flagSP = false;
					XTempList nbriderlistr3 = cbranch.selectByTempPolicyNo(tempPolicyNo);
					Record nbri3 = null;
					for(boolean bnnn = nbriderlistr3.first();bnnn;bnnn=nbriderlistr3.next()) {
						if(nbriderlistr3.get("contract").startsWith(""+ThaiConsonant.TRAY)) {
							nbri3 = nbriderlistr3.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
							break;
						}
					}
					
					if(nbri3 != null) {
						flagSP = true;
						if(!PlanType.isGratefulPlan(commPlanCode))
							ssx3 = M.addnum(ssx3,UnwCondition.getRoomExpense(nbri3.get("contract")));
					}
						nbriderlistr3 = cbranch.selectByTempPolicyNo(tempPolicyNo);
						Record nbri3_2 = null;
						for(boolean bnnn = nbriderlistr3.first();bnnn;bnnn=nbriderlistr3.next()) {
							if(nbriderlistr3.get("contract").startsWith(s_splus)) {
								nbri3_2 = nbriderlistr3.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
								break;
							}
						}
					if(nbri3_2 != null) {
						flagSP = true;
						if(!PlanType.isGratefulPlan(commPlanCode))
							ssx3 = M.addnum(ssx3,UnwCondition.getRoomExpense(nbri3_2.get("contract")));
					}
						nbriderlistr3 = cbranch.selectByTempPolicyNo(tempPolicyNo);
						Record nbri3_3 = null;
						for(boolean bnnn = nbriderlistr3.first();bnnn;bnnn=nbriderlistr3.next()) {
							if(nbriderlistr3.get("contract").startsWith(s_sp2)) {
								nbri3_3 = nbriderlistr3.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
								break;
							}
						}
					if(nbri3_3 != null) {
						flagSP = true;
						if(!PlanType.isGratefulPlan(commPlanCode))
							ssx3 = M.addnum(ssx3,UnwCondition.getRoomExpense(nbri3_3.get("contract")));
					}
					
					// CHECK RP + RPG
					boolean allRP = M.cmps(smRp,"0")>0;
					boolean allRpg = M.cmps(smRg,"0")>0; 
					System.out.println("check RP + RPG "+ allRP + " "+ allRpg);
					if(allRP && allRpg && !PlanType.isGratefulPlan(commPlanCode)){
						String ssx = UnwCondition.maxRpSum(project,childPolicy,commPlanCode,age,M.addnum(smLife,ihst.get("smLife")),ihst.get("smInsured"),payDate,false);
						System.out.println("Check RP+RPG >>>  allRP="+smRp+"  allRPG="+smRg+"  maxRdSum="+ssx);
						System.out.println("             >>>   rdRP="+ihst.get("rdRp")+"   rdRPG="+ihst.get("rdRpG")+"  maxRdSum="+ssx);
						if(M.cmps(M.addnum(smRp,smRg),ssx)>0){
							// The RP and RPG sums together must fit one maxRpSum. isGratefulPlan
							// is reused here as the result of checkValue and gates the group RP
							// check further down.
							isGratefulPlan = checkValue(smV1,M.addnum(ihst.get("rdRp"),ihst.get("rdRpG")),ssx,MT.TOTAL_RP_RPG_OVER);
						}
					}
					
					allRP = M.cmps(auxs,"0")>0;
					allRpg = M.cmps(ihst.get("rdSp"),"0")>0;
					boolean allRpg3 = flagSP || M.cmps(ihst.get("rdSplus"),"0")>0;
					
					System.out.println(allRP+"  "+ allRpg+"  "+allRpg3 + "       "+ (allRpg||allRpg3));
					// The combined VIP plus SP room limit applies only when VIP exists together
					// with existing or new SP. From pay date 25531001 the limit is based on smLife
					// plus smForRider instead of the VIP sum.
					boolean typ2 = allRP && (allRpg||allRpg3);
					boolean overRP = false;
					System.out.println("typ2="+typ2);
					if(!PlanType.isGratefulPlan(commPlanCode) && typ2){
						String ssx = UnwCondition.sumForVIP(commPlanCode,smLife,age);
						ssx = UnwCondition.maxRoomExpense(project,commPlanCode,M.addnum(ssx,ihst.get("smForVIP")),age,payDate);
						System.out.println("maxRoom : "+ ssx);
						if(M.cmps(payDate,"25531001")>=0) ssx = UnwCondition.maxRoomExpense(project,commPlanCode,M.addnum(smLife,ihst.get("smForRider")),age,payDate);
						System.out.println("max room = "+ssx+" "+auxs+" "+ssx3 +" "+ project);
						if(M.cmps(ssx,M.addnum(auxs,ssx3))<0){
							String hisRoom = M.addnum(M.addnum(ihst.get("rdSp"),ihst.get("rdSplus")),ihst.get("rdVip"));
							System.out.println("sum ihst : " + hisRoom);
							vFull.add(MT.TOTAL_VIP_SP_OVER+" (max="+M.edits(M.subnum(ssx,hisRoom))+")");
							overRP = true;
						}
					}
					
					if(!overRP && M.cmps(ihst.get("rdGsp"),"0")>0){
						String allGsp = M.addnum(ihst.get("rdGsp"),M.addnum(auxs,ssx3));
						
						// With group SP in history, the total room of group SP, VIP and SP is
						// capped at 6,500, unless the VIP/SP overflow above already fired.
						if(M.cmps(allGsp,"6500")>0){
							vFull.add(MT.TOTAL_VIP_SP_OVER);
						}
					}

					if(!PlanType.isGratefulPlan(commPlanCode) && commPlanCode.compareTo("TR")!=0 && commPlanCode.compareTo("TR1")!=0 && commPlanCode.compareTo("TR2")!=0 &&
							commPlanCode.compareTo("TU")!=0 && commPlanCode.compareTo("TU1")!=0 && !isGratefulPlan){
						if(M.cmps(ihst.get("rdGrp"),"0")>0){
							nbrid1 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.BOAT+ThaiConsonant.TRAY);
							if(nbrid1 != null){
							        System.out.println("MAX RP : "+"4000");
								// Group RP history: a total RP of up to 4,000 passes. If it fails,
								// a second check at 3,000 adds the branch-authority message.
								if(!checkValue(nbrid1.get("sum"),M.addnum(ihst.get("rdRp"),ihst.get("rdGrp")),"4000",MT.RP_RIDER_OVERFLOW)){
									checkValue(nbrid1.get("sum"),M.addnum(ihst.get("rdRp"),ihst.get("rdGrp")),"3000", M.stou("ทุนประกัน รพ./ตรพ เกินอำนาจสาขา"));
								}
							}
						}
					}
					
					if(PlanType.isSoldierPlan(commPlanCode)){
						if(record.get("occupationCode").equals(OccupationID.SOLDIER)){
							if(!Prename.isSoldier(insured.get("preName")) && !Prename.isNonCommissionedOfficer(insured.get("preName")) 
									&& !Prename.isCommissionedOfficer(insured.get("preName")))
							{
								vWarn.add(M.stou("คำนำหน้าชื่อกับชั้นอาชีพไม่สัมพันธ์กัน"));
								vWarn.add(M.stou("เอกสารแสดงตัวตนเฉพาะกรณีผู้เอาประกันอาชีพทหาร"));
							}
						}else if(Prename.isSoldier(insured.get("preName")) || Prename.isNonCommissionedOfficer(insured.get("preName")) 
								|| Prename.isCommissionedOfficer(insured.get("preName")))
						{
							vWarn.add(M.stou("คำนำหน้าชื่อกับชั้นอาชีพไม่สัมพันธ์กัน"));
							vWarn.add(M.stou("เอกสารแสดงตัวตนเฉพาะกรณีผู้เอาประกันอาชีพทหาร"));
						}
					}
					
					
					if(PlanType.isDisablePlan(commPlanCode))
						vWarn.add(MT.PE_OR_APS_FOR_DISABLE);
	
					String kcpre = ""; 
	
					String smMed_md = M.addnum(smMedEx,ihst.get(medField));
					String smMedField = M.addnum(smMedEx,ihst.get("smValuePlus"));
					if(commPlanCode.compareTo("EH")==0||commPlanCode.compareTo("EV")==0||commPlanCode.compareTo("BEV")==0){
						smMed_md = M.addnum(smLife,ihst.get("savingPlan1"));
					}else if(commPlanCode.compareTo("EI")==0||commPlanCode.compareTo("EU")==0){
						smMed_md = M.addnum(smLife,ihst.get("savingPlan2"));
					}
					
					boolean isNewMed = true;
					System.out.println("smMed for Medical ===== "+smMed_md);
					// Medical need is decided in this order: exemption, then the value-plus list
					// (sum at most 500,000 and the ID found in valueplus), then project privilege
					// for pay dates up to 25540701. Each step can clear medRequire.
					boolean medRequire = MedicalCondition.checkMedical(commPlanCode,age,"",smMed_md,payDate,iproject);
					boolean blankHivYes = false;
					if(medRequire){
					    if(MedicalCondition.exemptMedical(commPlanCode,age,smMed_md,payDate,iproject,unusualPlan)){
						    medRequire = false;
					    }else	if(UnwCondition.isValuePlus(commPlanCode,payDate) && M.cmps(smMedField,"500000")<=0){
							Mrecord valPlus = CFile.opens("cunderwrite","valueplus");
							if(!CitizenID.isUndefined(insured.get("idNo"))){
								if(valPlus.equal(insured.get("idNo"))){
									medRequire = false;
									blankHivYes = true;
									// The value-plus exemption sets vInfo index 3 to TRUE and
									// skips the blank HIV test unless bHivYes is set.
									vInfo.setElementAt(Boolean.TRUE,3);
								}
							}				
						}
					}
					String medRelateAddition = "0";
					String medRelateRider = null;
					System.out.println("med require: "+medRequire);
					System.out.println("New Med sum: "+ M.edits(smMedEx));
					System.out.println("old med sum:   "+ M.edits(ihst.get(medField)));
					System.out.println("Tot med sum:   "+M.edits(smMed_md));

					boolean medFree = false;
					if(M.cmps(payDate,"25540701")<=0){
						if(planType == 'O' && hasProject){
							String[] prvResult = Privilege.bestMedOffer(age,bPrivilege ? ihst.get("prvSum") : "0",commPlanCode,ihst.get("matureSum"),ihst.get(medField),smMedEx,vPrv,unusualPlan);
							if(prvResult != null){
									medRequire = false;
								medRelateRider = prvResult[0];
								medRelateAddition = prvResult[1];
								if(prvResult[0].compareTo(Privilege.PV_MATURE_SUM)==0 || prvResult[0].compareTo(Privilege.PV_CUSTOMER)==0)
									medFree = true;
								System.out.println(prvResult[0]+" --- "+prvResult[1]+" -> "+ medFree);
							}
						}
					}
					
					if(record.get("applicationStatus").compareTo("N")==0 || record.get("applicationStatus").compareTo("C")==0 
							|| record.get("applicationStatus").compareTo("D")==0 || record.get("applicationStatus").compareTo("F")==0) {
						// Privilege is exercised only for statuses N, C, D and F. A null
						// medRelateRider is passed on unchanged.
						PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.privilege.RteExercise", new String[]{tempPolicyNo,medRelateRider});
					}
					
					System.out.println("before vmed");
					Vector vmed = medRequire ? MedicalCondition.getMedicalList(smMed_md,age,"",payDate,iproject,commPlanCode) : new Vector();
					System.out.println("smMed : "+smMed_md);
					System.out.println("age : "+age);
					System.out.println("payDate : "+payDate);
					System.out.println("iproject : "+iproject);
					System.out.println("planCode : "+commPlanCode);
					System.out.println("medReq : "+medRequire);
					System.out.println("after vmed "+vmed.size()+" "+ medRequire);
					
					boolean isHiv = false;
					if(medRequire){
						medicalCode = "M";
						String medTest = "";
						if(vmed.isEmpty()){
							if(isNewMed){
								int testno = MedicalCondition.getNewMedical(smMed_md,age,payDate,iproject);
								System.out.println("testNo : "+testno);
								// getNewMedical result 55 means no insurance is possible. Any
								// other result is sent for case-by-case review.
								if(testno == 55){
									medTest = M.stou("ไม่สามารถทำประกันชีวิตได้");
								}else{
									medTest = M.stou("พิจารณาเป็นรายๆ ไป");
								}
							}
						}else{
							for(int j=0;j<vmed.size();j++)
								medTest += vmed.get(j).toString()+",";
							if(medTest.endsWith(",")){
								if(M.cmps(payDate,"25570217")<0)
									medTest = medTest.substring(0,medTest.length()-1);
								else{
									String[] mxx = medTest.split(",");
									// For pay dates from 25570217, a list of 18 or more tests is
									// rebuilt with a line break after the third test, and the
									// trailing comma is kept.
									if(mxx.length <18)
										medTest = medTest.substring(0,medTest.length()-1);
									else{
										medTest = "";
										for(int jxx=0;jxx<mxx.length;jxx++){
											String xx = medTest;
											xx +=mxx[jxx];
											if(jxx==2)xx+="\n";
											medTest = xx;
											medTest +=",";
										}
									}
								}
							}else medTest = "PE";
						}
						isHiv = medTest.toUpperCase().indexOf("HIV")>=0;
						if(!isHiv && !medFree){
							if(hasProject)bHivYes = false;
							// The Anti-HIV test is added to the medical list at most once. When
							// the medical list already has HIV, or the offer is medical-free, the
							// blank HIV warning is skipped.
							if((!blankHivYes || bHivYes) &&
								MedicalCondition.checkHIV(bHivYes,commPlanCode,age,smMed_md,record.get("caseOwnerBranch"),payDate,iproject)){
								System.out.println("CHECK HIV1 "+ bHivYes+" " +commPlanCode+" " +age+" " + smMed_md+" " + payDate+" " +iproject);
								medTest +=",Anti-HIV";
								isHiv = true;
								hivFlag = "Y";
							}
						}
						vFull.add(MT.MEDICAL_EXAMINATION_REQUIRED+" "+medTest);
					}
					
					if(cbranchCenter.getNbguardianRecordByTempPolicyNo(user,tempPolicyNo) != null) {
						String parentSum = M.addnum(smLife,ihst.get("smParent"));
						if(M.cmps(parentSum,"1000000")>0)vFull.add(MT.PARENT_MEDICAL);
					}
					if(isNewMed) {
						if(UnwCondition.healthBookRequired(age,smMed_md,payDate,iproject))
							vFull.add(MT.HEALTH_BOOK_REQUIRED);
					}
					// CHECK HIV BLANK
					if(!isHiv){
						if(hasProject)bHivYes = false;
						if(!blankHivYes || bHivYes){
							if(!medFree){
								if(MedicalCondition.checkHIV(bHivYes,commPlanCode,age,smMed_md,record.get("caseOwnerBranch"),payDate,iproject)){ 
									vWarn.add(MT.HIV_EXAMINATION);
									hivFlag = "Y";
								}
							}
						}
					}
					
					// The head-office medical warning starts at 20,000,000 before 25570217 and
					// applies above 25,000,000 from then on.
					if(medRequire){
						if(M.cmps(payDate,"25570217")<0){
							if(M.cmps(smMed_md,"20000000")>=0)vWarn.add(MT.HO_MEDICAL_TEST);
						}else{
							if(M.cmps(smMed_md,"25000000")>0)vWarn.add(MT.HO_MEDICAL_TEST);
						}
					}
					
					if(PlanType.isWholeLifePlan(commPlanCode) && M.cmps(age, "15")<0) {
						System.out.println("PLANCODE === "+ commPlanCode);
						if (
								commPlanCode.compareTo("WX01") != 0 &&
								commPlanCode.compareTo("WX05") != 0 &&
								commPlanCode.compareTo("WX10") != 0 &&
								commPlanCode.compareTo("WX20") != 0 &&
								commPlanCode.compareTo("WX60") != 0 &&
								commPlanCode.compareTo("WX99") != 0 &&
								commPlanCode.compareTo("WY01") != 0 &&
								commPlanCode.compareTo("WY05") != 0 &&
								commPlanCode.compareTo("WY10") != 0 &&
								commPlanCode.compareTo("WY20") != 0 &&
								commPlanCode.compareTo("WY60") != 0 &&
								commPlanCode.compareTo("WY99") != 0 &&
								commPlanCode.compareTo("WZ") != 0) {
							System.out.println("PLANCODE === 22222 "+commPlanCode);
							vWarn.add(MT.PARENT_MUST_BE_INSURED);
						}
					}
					
					if(commPlanCode.compareTo("TP")==0&&M.cmps(ihst.get("planTP"),"0")>0)
							vFull.add(MT.HAVE_OLD_GRATEFUL);
					if(commPlanCode.compareTo("TP1")==0&&M.cmps(ihst.get("planTP"),"0")>0)	
							vFull.add(MT.HAVE_OLD_GRATEFUL);
					if(commPlanCode.compareTo("TR")==0&&M.cmps(ihst.get("planTR"),"0")>0)	
							vFull.add(MT.HAVE_OLD_PLAN_TR);
					if(commPlanCode.compareTo("TR1")==0&&M.cmps(ihst.get("planTR"),"0")>0)	
							vFull.add(MT.HAVE_OLD_PLAN_TR);
					if(commPlanCode.compareTo("TR2")==0&&M.cmps(ihst.get("planTR"),"0")>0)	
							vFull.add(MT.HAVE_OLD_PLAN_TR);
					if(commPlanCode.compareTo("TU")==0&&M.cmps(ihst.get("planTU"),"0")>0)	
							vFull.add(MT.HAVE_OLD_PLAN_TU);
					if(commPlanCode.compareTo("TU1")==0&&M.cmps(ihst.get("planTU"),"0")>0)	
						vFull.add(MT.HAVE_OLD_PLAN_TU);
					if(commPlanCode.compareTo("TW")==0&&M.cmps(ihst.get("planTW"),"0")>0)
						vFull.add(MT.HAVE_OLD_TW);
					if(commPlanCode.compareTo("TW1")==0&&M.cmps(ihst.get("planTW"),"0")>0)
						vFull.add(MT.HAVE_OLD_TW);
					if(commPlanCode.compareTo("GT01")==0&&M.cmps(ihst.get("planGT01"),"0")>0)
						vFull.add(MT.HAVE_OLD_PLAN_GT01);	
					if(commPlanCode.compareTo("WZ")==0&&M.cmps(ihst.get("planWZ"),"0")>0)
						vFull.add(MT.HAVE_OLD_PLAN_WZ);	

					if(!PlanType.isPAPlan(commPlanCode))
						if(M.cmps(ihst.get("otherApp"),"0")>0)vFull.add(MT.OVER_MUCH_APP);
					
					String totIns = M.addnum(smWhl,ihst.get("smInsured"));
					String auxError = "";
					String maxPlan = "150000000";
					String maxdu;
					
					if(M.cmps(payDate,"25570901")<=0)
						maxdu = UnwCondition.maxBranchSum(age);
					else
						maxdu = UnwCondition.maxBranchSum(age,payDate);
					System.out.println("TotalIns ----- "+ totIns +" "+ maxdu +" "+ smWhl+" "+ ihst.get("smInsured") + " "+ age+" "+ ihst.get("smWhl"));
					
					System.out.println("checkTempReceipt >>> "+ insured.get("idNo") + " "+ record.get("tempRpNo"));
					// The temporary-receipt check is cast straight to boolean, so a null result
					// throws.
					boolean chkTR = (Boolean) CF.getPassageResult("rte.bl.claim.claim.", "CheckTempReceipt", new String[]{insured.get("idNo"), record.get("tempRpNo")});
					System.out.println("chkTR : "+ chkTR);
					if(chkTR) vHead.add(MT.DOC_TR);
					
					if(PlanType.isTLThanaPitak(commPlanCode)){
						// ThanaPitak whole-life sums must be whole thousands. The total is capped
						// at 150,000,000, and the remaining amount shown is floored at 0.
						if(M.ctoi(smWhl)%1000 != 0){
							vHead.add(MT.INVALID_INCREASE_RANGE);
						}
						
						if(M.cmps(totIns,maxPlan)>0){
							 auxError = M.subnum(maxPlan,ihst.get("smInsured"));
							 if(M.cmps(auxError,"0")<0)auxError ="0";
							vHead.add(MT.THANAPITAK_OVER_SUM_TOTAL_CL+" (Max = "+M.edits(auxError)+")");
						}
					}
					
					if(commPlanCode.compareTo("TE01")!=0 && commPlanCode.compareTo("TE02")!=0 && commPlanCode.compareTo("TE12")!=0 && commPlanCode.compareTo("TE13")!=0 && commPlanCode.compareTo("TE03")!=0 && commPlanCode.compareTo("TE17")!=0 ){
						// Above the branch sum the case goes to head office. Otherwise ages 56 and
						// over are limited to 1,000,000 of whole-life sum. Listed TE plans skip
						// both rules.
						if(!PlanType.isEasySenior(commPlanCode) && M.cmps(totIns,maxdu)>0)vHead.add(MT.HO_SUM_OVER_AUTH);
						else{
							if(M.cmps(age,"56")>=0){
								String ysum = M.addnum(smWhl,ihst.get("smWhl"));
								if(M.cmps(ysum,"1000000")>0) vHead.add(MT.OVER_AGE_61_65);
							}
						}
					}
	
		    } else if(planType=='I'){
				// For industrial plans the HIV check uses the existing industrial sum plus the new
				// life sum. Except for MH and MG, the sum is capped at 150,000 and the premium at
				// 1,000.
				if(MedicalCondition.checkHIV(bHivYes,commPlanCode,age,M.addnum(ihst.get("smInd"),smLife),record.get("caseOwnerBranch"),payDate,iproject)){
					vWarn.add(MT.HIV_EXAMINATION);
					hivFlag = "Y";
				}
				
				if(commPlanCode.compareTo("MH") != 0 && commPlanCode.compareTo("MG") != 0) {
					String ssx2 = ihst.get("smInd");
					checkValue(smLife,ssx2,"150000",MT.SUM_IND_OVER);
					ssx2 = ihst.get("pmInd");
					checkValue(smAC,ssx2,"1000",MT.PREMIUM_IND_OVER);
				}
				
				if(commPlanCode.compareTo("ME")==0||commPlanCode.compareTo("MF")==0||commPlanCode.compareTo("MG")==0||commPlanCode.compareTo("MH")==0){
					if(commPlanCode.compareTo("ME")==0||commPlanCode.compareTo("MF")==0){
						if(M.cmps(ihst.get("planME"),"0")>0 || M.cmps(ihst.get("planMF"),"0")>0){
							vFull.add(MT.HAVE_ME_OR_MF);
						}else{
							// 500 is added as the new industrial RP before comparing the total
							// with 1,000.
							String indRp = M.addnum("500",ihst.get("smRpInd"));
							System.out.println("smRpInd in ihst : : : "+ ihst.get("smRpInd"));
							System.out.println("smRpInd         : : : "+ indRp);
							if(M.cmps(indRp,"1000")>0){
						    	vFull.add(MT.CONDITION_IND_OVER);
							}
						}
					}
					if(commPlanCode.compareTo("MG")==0){
						if(M.cmps(ihst.get("planMG"),"0")>0){
							vFull.add(MT.HAVE_OLD_PLAN_MG);
						}else{
							String indRp = M.addnum("500",ihst.get("smRpInd"));
							System.out.println("smRpInd in ihst : : : "+ ihst.get("smRpInd"));
							System.out.println("smRpInd         : : : "+ indRp);
							if(M.cmps(indRp,"1000")>0){
						    	vFull.add(MT.CONDITION_IND_OVER);
							}
						}
					}
					if(commPlanCode.compareTo("MH")==0){
						System.out.println(" PLAN MH");
						if(M.cmps(ihst.get("planMH"),"0")>0){
							vFull.add(MT.HAVE_OLD_PLAN_MH);
						}else{
							String indRp = M.addnum("500",ihst.get("smRpInd"));
							System.out.println("smRpInd in ihst : : : "+ ihst.get("smRpInd"));
							System.out.println("smRpInd         : : : "+ indRp);
							if(M.cmps(indRp,"1000")>0){
						    	vFull.add(MT.CONDITION_IND_OVER);
							}
						}
					}
				}
		
				if(commPlanCode.compareTo("MC")==0||commPlanCode.compareTo("MD")==0){
					if(M.cmps(ihst.get("otherApp"),"0")>0){
						vFull.add(MT.OVER_MUCH_APP);
					}
				}	

		    }else {
						if(commPlanCode.compareTo("TN")==0 && M.cmps(ihst.get("planTN"),"0")>0)
								vFull.add(MT.HAVE_OLD_GRATEFUL);
						if(commPlanCode.compareTo("TN1")==0&&M.cmps(ihst.get("planTN1"),"0")>0)	
								vFull.add(MT.HAVE_OLD_TN1);
								System.out.println("PLAN CODE === "+commPlanCode+" "+ ihst.get("planTZ"));
						if(commPlanCode.compareTo("TZ")==0&&M.cmps(ihst.get("planTZ"),"0")>0)	
								vFull.add(MT.HAVE_OLD_TZ);	
						
						if(commPlanCode.compareTo("TX1")==0&&M.cmps(ihst.get("planTX"),"0")>0)
								vFull.add(MT.HAVE_OLD_TX);
						
						System.out.println("PLAN CODE TX2 === "+(commPlanCode.compareTo("TX2")==0)+" "+ ihst.get("planTX2"));
						if(commPlanCode.compareTo("TX2")==0&&M.cmps(ihst.get("planTX2"),"0")>0)
								vFull.add(MT.HAVE_OLD_TX2);
						
						if(commPlanCode.compareTo("TY")==0&&M.cmps(ihst.get("planTY"),"0")>0)
							vFull.add(MT.HAVE_OLD_TY);	
						
						String occu = record.get("occupationType");
						
						nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"DD");
						if(nbrider!=null){
							String maxDDSum = UnwCondition.maxDDSamePlan(commPlanCode,occu);
							checkValue(nbrider.get("sum"),ihst.get("rdDDS"),maxDDSum,MT.OVER_SUM_PLAN_OCC);
							checkValue(nbrider.get("sum"),ihst.get("rdDDA"),UnwCondition.maxDDSum(commPlanCode,occu,payDate),MT.OVER_SUM_PA);
							if(M.cmps(M.addnum(ihst.get("rdAcc1"),ihst.get("rdAcc2")),UnwCondition.maxAC())>0)vFull.add(MT.OVER_SUM_ACC);
							String acctot = M.addnum(ihst.get("rdAcc1"),ihst.get("rdDDA"));
							checkValue(nbrider.get("sum"),acctot,UnwCondition.maxACDD(),MT.OVER_SUM_ACC_DD);
							if(commPlanCode.compareTo("TN1")==0 || commPlanCode.compareTo("TQ1")==0 || commPlanCode.compareTo("TL1")==0){
								System.out.println("CHK BRANCH sum "+nbrider.get("sum")+", ddBB "+ihst.get("smDDwithBB"));
								checkValue(nbrider.get("sum"),ihst.get("smDDwithBB"),UnwCondition.maxDDWithBB(commPlanCode,occu),MT.OVER_SUM_DD_BB);
							}
							if(M.cmps(payDate,"25570901")<=0){
								if(M.cmps(nbrider.get("sum"),"2000000")>0)vHead.add(MT.ACC_SUM_OVER);
							}else if(M.cmps(nbrider.get("sum"),"3000000")>0) vHead.add(MT.ACC_SUM_OVER);
							
							if(insured.get("idNo").charAt(0) == '0'|| insured.get("idNo").charAt(0) == '6' || insured.get("idNo").charAt(0) == '7' ){
								 String smPA = M.addnum(nbrider.get("sum"),ihst.get("rdDDA"));
								 System.out.println("rdDDA : "+ ihst.get("rdDDA")+"   DD : "+ nbrider.get("sum") +"smPA : "+ smPA);
								 if(M.cmps(smPA,"1000000")>0)vFull.add(MT.OVER_SUM_ACC_DD + " (Max = 1,000,000)");
							}
						}
						
						nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"BB");
						if(nbrider!=null){
							checkValue(nbrider.get("sum"),ihst.get("rdBB"),UnwCondition.maxBBSum(commPlanCode,occu),MT.OVER_SUM_BB);
						}
						nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"HB");
						if(nbrider!=null){
							checkValue(nbrider.get("sum"),ihst.get("rdHB"),UnwCondition.maxHB(age,commPlanCode,payDate),MT.OVER_SUM_HB);
						}
						nbrider = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,"MA");
						if(nbrider!=null){
								String ssx3 = M.addnum(M.addnum(ihst.get("rdMA1"),ihst.get("rdMA2")),ihst.get("rdMA3"));
								// rdMA is read by occupation class, for example rdMA2 for class
								// "2". PA repricing plans skip that per-class limit.
								if(!PlanType.isPARepricing(commPlanCode))
									checkValue(nbrider.get("sum"),ihst.get("rdMA"+occu),UnwCondition.maxMASum(commPlanCode,occu,payDate),MT.OVER_SUM_MA);
								checkValue(nbrider.get("sum"),ssx3,UnwCondition.maxAllMA(commPlanCode,occu,payDate),MT.OVER_SUM_PA_MA);
						String kjSum = M.addnum(ihst.get("rdKj1"),ihst.get("rdKj2"));
						if(M.cmps(kjSum,UnwCondition.maxKJ())>0)vFull.add(MT.OVER_SUM_KJ);
						checkValue(nbrider.get("sum"),M.addnum(kjSum,ssx3),UnwCondition.maxKJMA(),MT.OVER_SUM_KJ_MA);
						}
			}
		    
		    System.out.println("TEST 1 ----------------------------");
			// The blacklist and YC checks run only when the case is still free of underwriter
			// errors.
			if(vFull.isEmpty()){
				String contractType = "0";
				// contractType starts with "0" and adds a digit for each trait. A digit repeats
				// for each qualifying rider, for example "0346".
				if(PlanType.isHighProtectionPlan(commPlanCode))contractType +="2";	// high protection
				if(medicalCode.compareTo("M") == 0)contractType +="3";
				System.out.println("TEST 2 ---------------------------- "+contractType);
				SelectNbriderCbranch nbriderCbranch = new SelectNbriderCbranch();
				XTempList nbriderList = nbriderCbranch.selectByTempPolicyNo(tempPolicyNo);
				for(boolean bool = nbriderList.first();bool;bool = nbriderList.next()){
					if(!RiderType.isLife(nbriderList.get("contract")) && !RiderType.isTp(nbriderList.get("contract")) && !RiderType.isAp(nbriderList.get("contract"))){
						contractType +="4";
						if(RiderType.isAnySP(nbriderList.get("contract")) || RiderType.isVip(nbriderList.get("contract")) 
								|| RiderType.isSmartVip(nbriderList.get("contract")) || RiderType.isSP2(nbriderList.get("contract"))){
							contractType +="5";
						}else if(RiderType.isAnyAcc(nbriderList.get("contract"))){
							contractType +="6";
						}else if(RiderType.isJp(nbriderList.get("contract"))){
							contractType +="7";
						}else if(RiderType.isAnyTr(nbriderList.get("contract"))){
							contractType +="8";
						}
					}
				}
				
				System.out.println("TEST 3 ----------------------------");
				Vector svTemp = new Vector();
				svTemp.add(contractType);
				svTemp.add(payDate);
				
				Record nbaddress = cbranchCenter.getNbaddressRecord(user,tempPolicyNo,"I","1");
				if(nbaddress!=null)	svTemp.add("P"+nbaddress.get("tumbon"));
				nbaddress = cbranchCenter.getNbaddressRecord(user,tempPolicyNo,"I","2");
				if(nbaddress!=null)	svTemp.add("P"+nbaddress.get("tumbon"));
				svTemp.add("S"+record.get("salesID"));
				svTemp.add("B"+record.get("caseOwnerBranch"));
				
				System.out.println("TEST 4 ---------------------------- CheckBlackList");
				Vector vBlack = (Vector)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckBlackList",svTemp);
				System.out.println("TEST 5 ---------------------------- vBlack size = "+vBlack.size());
				String[] codeGroup = BlackCode.getFirstBlackCode();
				String[] codeFamily = BlackCode.getSecondBlackCode();
				// Entry 0 of the shared second code table is overwritten on every run.
				codeFamily[0]= "0 ";
				for(int i=0;i<vBlack.size();i++){
					String code = vBlack.get(i).toString();
					// A blacklist code's first digit picks the action: 0 warns, 1 flags riders
					// above the life sum, 2 asks for HIV once, 5 sends to the underwriter, and any
					// other value goes to head office. The second digit selects the family text.
					int f = M.ctoi(code.substring(0,1));
					int f2 = M.ctoi(code.substring(1,2));
					switch(f){
						case 0:
							vWarn.add(codeFamily[f2].substring(2)+codeGroup[f].substring(2));
							break;
						case 1:
							if(f2 == 6){
								Record nbrid1 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.BASIN+"01");
								if(nbrid1!=null && M.cmps(nbrid1.get("sum"),smLife)>0)vHead.add(codeGroup[1].substring(2)+" "+nbrid1.get("contract"));
								Record nbrid2 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,M.stou("ตอ1"));
								if(nbrid2!=null && M.cmps(nbrid2.get("sum"),smLife)>0)vHead.add(codeGroup[1].substring(2)+" "+nbrid2.get("contract"));
								nbrid1 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,""+ThaiConsonant.BASIN+"02");
								if(nbrid1!=null && M.cmps(nbrid1.get("sum"),smLife)>0)vHead.add(codeGroup[1].substring(2)+" "+nbrid1.get("contract"));
								nbrid2 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,M.stou("ตอ2"));
								if(nbrid2!=null && M.cmps(nbrid2.get("sum"),smLife)>0)vHead.add(codeGroup[1].substring(2)+" "+nbrid2.get("contract"));
							}else if(f2 == 7){
								XTempList nbrid1s = nbriderCbranch.selectByTempPolicyNo(tempPolicyNo);
								Record record2 = null;
								for(boolean bnnn = nbrid1s.first();bnnn;bnnn=nbrid1s.next()) {
									if(RiderType.isJp(nbrid1s.get("contract"))) {
										record2 = nbrid1s.getRecord(NbriderRecord.getRecord(NbriderBean.newInstance()));
										break;
									}
								}
									if(record2 != null && M.cmps(record2.get("sum"),smLife)>0){
										vHead.add(codeGroup[1].substring(2)+" "+record2.get("contract"));
									}
							}
							break;
						case 2:
							if(hivFlag.compareTo("N")==0){
								vWarn.add(codeFamily[f2].substring(2)+codeGroup[f].substring(2));
								hivFlag = "Y";
							}
							break;
						case 5:
							vFull.add(codeFamily[f2].substring(2)+codeGroup[f].substring(2));
							break;
						default:
							vHead.add(codeFamily[f2].substring(2)+codeGroup[f].substring(2));
							break;
					}
				}	
			}
			
			System.out.println("TEST 6 ----------------------------");
			if(vFull.isEmpty()){
				Vector vinput1 = new Vector(); 
				Vector vinput2 = new Vector();
				
				for(int j=8;j<vinput.size();j++){
					vinput1.add(insured.get("idNo"));
					vinput2.add(vinput.get(j));
				}
				Record guardian2 = cbranchCenter.getNbguardianRecordByTempPolicyNo(user,tempPolicyNo);
				if(guardian2 != null ){
					vinput1.add(guardian2.get("idNo"));
					vinput2.add(new String[]{guardian2.get("firstName"),guardian2.get("lastName")});
				}
				SelectNbdependentCbranch nbdependentCbranch = new SelectNbdependentCbranch();
				XTempList list_1 = nbdependentCbranch.selectByTempPolicyNo(tempPolicyNo);
				for(boolean bool = list_1.first();bool;bool = list_1.next()) {
					vinput1.add(list_1.get("idNo"));
					vinput2.add(new String[]{list_1.get("firstName"),list_1.get("lastName")});
				}
				if(!childPolicy){
					// The HIV-positive and YC searches cover the insured's names, the guardian and
					// the dependents. A match in either sends the case to the underwriter. Child
					// policies skip both.
					if(((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckHIVPositive",vinput1)).equals(Boolean.TRUE)){
						vFull.add(MT.SOME_PROBLEM);
					}else	if(((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",new Object[]{new Character(planType),vinput1,vinput2})).equals(Boolean.TRUE)){
						vFull.add(MT.SOME_PROBLEM);
					}
				}
			}
			
			System.out.println("Before Check KB - "+ vFull.size());
			if(vFull.isEmpty()){
				Record guardian2 = cbranchCenter.getNbguardianRecordByTempPolicyNo(user,tempPolicyNo);
				if(guardian2!=null){
					Vector vinput3 = new Vector();
					vinput3.add(Boolean.FALSE);
					vinput3.add(new Boolean(childPolicy));
					vinput3.add(new Character(planType));
					vinput3.add(new Character('P'));
					vinput3.add(record.get("planCode"));
					vinput3.add(guardian2.get("idNo"));
					vinput3.add(today);
					vinput3.add(guardian2.get("birthDate"));
					vinput3.add(new String[]{tempPolicyNo,record.get("applicationNo"),record.get("policyNo"),record.get("salesID"),payDate, project});
					vinput3.add(new String[]{guardian2.get("firstName"),guardian2.get("lastName")});
					
					// The guardian history search runs only for its side effects. Its result is
					// not used.
					searchHistory(vinput3,'P',commPlanCode,payDate);
					System.out.println("Checking KB --");
				}
			}
			
			Record nbappRecord = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,tempPolicyNo);
			NbapplicationBean oldNbapp = NbapplicationRecord.getNbapplicationBean(nbappRecord);
			if(nbappRecord != null && isNewCase(nbappRecord.get("applicationNo"))){
				// Any head-office or underwriter entry moves approval to "H". isApprove is always
				// true on this path, so getFinalStatus decides the status.
				nbappRecord.set("approveLocation", vHead.isEmpty() && vFull.isEmpty() ? nbappRecord.get("approveLocation") : "H");
				boolean isApprove = true;
				System.out.println("VFULL 4.4 = "+ vFull.size());
				for(int i=0; i<vFull.size(); i++) {
					System.out.println("VFULL - "+ (String)vFull.get(i));
				}
				checkSaleQualification(tempPolicyNo, nbappRecord.get("salesID"));
				getFinalStatus(nbappRecord,isApprove,hasAddress);
				
				System.out.println("TEST --------------------4.4");
				nbappRecord.set("medical",medicalCode);
				if(mFlag!=0)	nbappRecord.set("medical",medicalCode.compareTo("M")==0 ? "B" : "A");
				
				nbappRecord.set("hivFlag",hivFlag);
				NbapplicationBean newNbapp = NbapplicationRecord.getNbapplicationBean(nbappRecord);
				cbranchCenter.updateNbapplication(user,oldNbapp,newNbapp);
			}
			checkSmartCase(nbappRecord);
			
			System.out.println("====CHK SALEID====");
			try{
				System.out.println("paydate "+payDate);
				// The sale-exception warning applies from pay date 25600918. Errors are only
				// logged, so they never stop the result.
				if(M.cmps(payDate,"25600918")>=0){
					String salesID = nbappRecord.get("salesID");
					System.out.println("SalesID : "+ salesID);
					String chkSale = SMSaleException.inExceptionGroup(salesID);
					System.out.println("chkSale " + chkSale);
					if(chkSale.charAt(0) == '1'){
						vWarn.add(M.stou("ฝ่ายขายติดมาตรการห้ามขายสัญญา สพ., รพ. (หมายเหตุ ขายได้เฉพาะสัญญา รพG, วพ5, V01-V03)"));
					}
				}
			}catch(Exception ex){
				System.out.println("Error : " + ex.getMessage());
			}
			
			return new Vector[]{vErr,vHead,vFull,vWarn,vInfo};
		}
		
		// SPECIAL PLAN 
		Vector vec = new Vector();
		vec.add(insured.get("idNo"));
		Object[] objInput = new Object[]{vec,vNames};
		if((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckFIYC",objInput)){
			vHead.add(MT.SOME_PROBLEM);
			
		}
		Boolean isRefuse = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckRefuseYC",objInput);
		System.out.println("HAVE YC = "+ isRefuse.toString());
		NbapplicationBean nb1 = cbranchCenter.getNbapplicationByTempPolicyNo(user,tempPolicyNo);
		if(nb1 !=null && isNewCase(nb1.getApplicationNo())) {
			Record newNb1 = NbapplicationRecord.getRecord(nb1);
			// Without a YC refusal, approval only follows vHead. With one, the AHI total plus the
			// new life sum above 1,000,000 goes to the underwriter and head office.
			if(isRefuse.equals(Boolean.FALSE)) {
				newNb1.set("approveLocation", vHead.isEmpty() ? newNb1.get("approveLocation") : "H");
				boolean isApprove = vFull.isEmpty();
				checkSaleQualification(tempPolicyNo, newNb1.get("salesID"));
				getFinalStatus(newNb1,isApprove,hasAddress);
				
				System.out.println("TEST --------------------4.1");
				NbapplicationBean newNbapp = NbapplicationRecord.getNbapplicationBean(newNb1);
				cbranchCenter.updateNbapplication(user,nb1,newNbapp);
			}else {
				/*
				 * CHECK TOTAL SUM
				 */
				String totalInsur = searchHistory(vinput,'I',commPlanCode,payDate).get("smAHI");
				Record nbrid1 = cbranchCenter.getNbriderRecordByContract(this.user,tempPolicyNo,RiderType.LIFE);
				if(nbrid1!=null) totalInsur = M.addnum(totalInsur, nbrid1.get("sum"));
				System.out.println("TOT NM = "+ totalInsur);
				if(M.cmps(totalInsur, "1000000") > 0) {
					vFull.add(M.stou("ทุนเกินอำนาจการรับประกัน"));
					newNb1.set("approveLocation", "H");
				}else {
					newNb1.set("approveLocation", vHead.isEmpty() ? newNb1.get("approveLocation") : "H");
				}
				boolean isApprove = vFull.isEmpty();
				checkSaleQualification(tempPolicyNo, newNb1.get("salesID"));
				getFinalStatus(newNb1,isApprove,hasAddress);
				
				System.out.println("TEST --------------------4.2");
				NbapplicationBean newNbapp = NbapplicationRecord.getNbapplicationBean(newNb1);
				cbranchCenter.updateNbapplication(user,nb1,newNbapp);
			}
			checkSmartCase(newNb1);
		}
		
		return new Vector[]{vErr,vHead,vFull,vWarn,vInfo};
	}
	
	private boolean isNewCase(String appNo) {
		// An application counts as new when it passes M.itis with '0' or is a smart app.
		return M.itis(appNo, '0') || SMC.isSmartApp(appNo);
	}

	/**
	 * No custom message is passed, so the other groups label their entry with groupName.
	 */
	private boolean	checkValue(String newSum, String currentSum, String authSum, String groupName) {
		return checkValue(newSum, currentSum, authSum, groupName, null);
	}

	private boolean	checkValue(String newSum, String currentSum, String authSum, String groupName, String errorMessage) {
		boolean errorFlag = false;
		System.out.println("checkValue === " + newSum +":"+ currentSum+":"+authSum+":"+groupName+":"+errorMessage);
		//error flag , err message = maxium's sum
		String cmpSum = M.addnum(newSum, currentSum);
		System.out.println("totalSum - "+ cmpSum +" "+ authSum);
		// A breach needs a nonzero new sum whose total with the current sum exceeds authSum. For
		// example, authSum 1,000,000, currentSum 800,000 and newSum 300,000 give a total of
		// 1,100,000, so this is an error with room for 200,000 more.
		if(M.cmps(newSum, "0") != 0 && M.cmps(cmpSum, authSum) > 0) {
			System.out.println("CMP SUM "+ authSum + " " + currentSum+ " "+newSum);
			errorFlag = true;
			String subtractSum = M.subnum(authSum, currentSum);
			System.out.println("buySum = " + subtractSum);
			// Room left is clamped at zero when the current sum alone already reaches the limit,
			// so the message never shows a negative Max.
			if(M.cmps(subtractSum, "0") <= 0) {
				subtractSum = "0";
				// Messages are routed by group: the head-office group goes to vHead, GROUP_A and
				// GROUP_B go to vErr, and everything else goes to vFull.
				if(groupName.compareTo(MT.HO_SUM_OVER_AUTH) == 0) {
					if(errorMessage == null) {
						System.out.println("111111111111111");
						vHead.add(groupName+"(Max="+M.edits(subtractSum)+")");
					} else 
						vHead.add(errorMessage);
				} else if(groupName.compareTo("GROUP_A") ==0 || groupName.compareTo("GROUP_B") ==0) {
					// GROUP_A and GROUP_B always use errorMessage as the prefix, so a null message
					// here is printed as text.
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

	private String changeStatus(String apBranch, String status, boolean submitTag, boolean overrideTag) {
		String newStatus = status;
		// An ADC branch is forced to "E" whenever the case is not submitted or the override is
		// set, whatever the current status.
		if (Branch.isADC(apBranch) && (!submitTag || overrideTag)) newStatus = "E";
		else if (status.compareTo("E") == 0 || status.compareTo("X") == 0 || status.compareTo("N") == 0 || status.compareTo("F") == 0) newStatus = (submitTag)? "N" : "F";
		else if (status.compareTo("D") == 0 || status.compareTo("C") == 0) newStatus = (submitTag)? "C" : "D";
		return newStatus;
	}

	private String changeSubmitType(String submitType, String code, String status) {
		String newSubmitType = code;
		// The caller's submitType is kept only for statuses "N" and "F". Any other status takes
		// code.
		if (status.compareTo("N") == 0 || status.compareTo("F") == 0) newSubmitType = submitType;
		return newSubmitType;
	}

	private boolean checkMoneyLaundering(char opcode, String apNo, String apBranchCode, String entityCode, String entityId) {
		Vector vAll = new Vector();
		// Each entry is a two-element array holding an entity code and an id.
		vAll.add(new String[] { entityCode, entityId } );
		return checkMoneyLaundering(opcode, apNo, apBranchCode, vAll);
	}

	/**
	 * This overload checks with opcode 'I'.
	 */
	private boolean checkMoneyLaundering(String apNo, String apBranchCode, Vector vAll) {
		return checkMoneyLaundering('I', apNo, apBranchCode, vAll);
	}

	private boolean checkMoneyLaundering(char opcode, String apNo, String apBranchCode, Vector vAll) {
		Vector vEntity = new Vector();
		for(int i=0; i < vAll.size(); i++) {
			String saEntity[] = (String[])vAll.get(i);
			// The application's branch code is appended as the third element of every entity
			// before the check.
			vEntity.add(new String[] { saEntity[0], saEntity[1], apBranchCode});
		}
		return ClientMoneyLaunder.isMoneyLaunderingForUNW(opcode, apNo, vEntity);
	}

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

	private String getNewPurchase(int ridType, String contractNo) throws Exception {
		Record rNbrider = null;
		CbranchCenter sm = new CbranchCenter();
		// Each rider type tries its codes in order, and the first record found supplies the sum.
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
			// Both codes are always read, and the first code's record wins when both exist.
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
		// An unknown type, or a case with no rider record, counts as a zero purchase.
		return "0";
	}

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
        // If the first three characters of idNo are not all digits, the holder is treated as
        // foreign and the tax ID warning applies. idNo must be at least 3 characters long.
        if (M.itis(taxStatus, '0') && !M.numeric(idNo.substring(0, 3)) && M.itis(taxID, '0')) {
            vWarn.add(M.stou("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"));
            vWarn.add(M.stou("ยังไม่ได้ระบุเลขประจำตัวผู้เสียภาษี (สำหรับชาวต่างชาติ)"));

        } else {
            // This branch is reached only when the combined case above does not match, so at most
            // one of each warning is added.
            if (M.itis(taxStatus, '0')) {
                vWarn.add(M.stou("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"));
            } else if (taxStatus.charAt(0) == '1' && !M.numeric(idNo.substring(0, 3)) && M.itis(taxID, '0')) {
                vWarn.add(M.stou("ยังไม่ได้ระบุเลขประจำตัวผู้เสียภาษี (สำหรับชาวต่างชาติ)"));
            }
        }
    }

    public String getSaleByID(String dep, String sid) {
        // The all-zero code is returned for a blank or zero sales ID, for a sales ID already in
        // the temp file, and for a failed lookup.
        String result = "0000000000";
        TempFile tFile = new Nsale().genTempFile(new String[][] { { "branch", "depNo" }, { "salesID" } });
        Record nsaleR;
        if (M.itis(sid, '0') || sid.trim().length() == 0) {
            return result;
        } else {
            // Key 1 is the salesID key given to genTempFile, so a sales ID already cached returns
            // the zero code instead of its codeD.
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
            // When the nameD and nameB match, the tenth character of codeB is changed to 'A'
            // before caching. This assumes codeB has at least 9 characters.
            if (nsaleR.get("nameD").compareTo(nsaleR.get("nameB")) == 0) {
                nsaleR.set("codeB", nsaleR.get("codeB").substring(0, 9) + "A");
            }
            // The record is cached so that a later call with the same sales ID is caught by the
            // equal check above.
            tFile.insertRecord(nsaleR);
            return nsaleR.get("codeD");
        }
    }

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
