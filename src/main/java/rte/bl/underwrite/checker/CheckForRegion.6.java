package rte.bl.underwrite.checker;
import insure.PlanType;
import insure.UnwCondition;
import java.util.Vector;
import layout.bean.bancamodel.reconcile.preorderform.CheckingValueBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.servicerequest.external.PolicyService;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.text.ThaiConsonant;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.MessageText;
import utility.underwrite.NewBMI;

public class CheckForRegion extends MrteUsr {
	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();

	char planType;
	private int APPROVE = 100;
	private int SEND_TO_HEAD = 101;
	private int SOME_PROBLEM = 102;
	private int OPERATE = 103; //ลงเสนอ
	private int APP_OK = 104; //ใบคำขอไม่มีปัญหา

	private int CONDITION = 107;

	Record apRc;
	Record fmRc; // for family policy (spouse,child)
	String yymm;
	String appno;
	String planCode, regionCode;
	Record frd;
	Record fdpd;
	Record insFile;
	Vector vMessage = new Vector();

	boolean childPolicy = false;
	boolean readyToApprove = true;
	AppSet A = null;
	private CunderwriteCenter cunderwriteCenter;

	// Runs the region underwriting checks and exits with the resulting outcome code.
	private void checkProcess() throws Exception
	{
		System.out.println("=========== policyno " + apRc.get("policyNo") + " " + planCode);

		//check Pemit
		if (apRc.get("idNo").charAt(0) == '0' || apRc.get("idNo").charAt(0) == '6' || apRc.get("idNo").charAt(0) == '7')
		{
			System.out.println("forward !!! ");
			Mrte.exit(M.stou("เลขที่บัตรประชาชนไม่ใช่สัญชาติไทย"), SEND_TO_HEAD);
		}


		//CHECK NATIONAL IN CASE CARDTYPE=04
		//1CHECK INSFILE NATIONAL<>'THA'

		if (apRc.get("cardType").compareTo("04") == 0
			&& apRc.get("idNo").trim().length() >= 3
			&& apRc.get("idNo").substring(0, 3).compareTo("THA") != 0)
		{
			System.out.println("forward !!! ");
			Mrte.exit(M.stou("เลขที่หนังสือเดินทางไม่ใช่สัญชาติไทย"),
					  SEND_TO_HEAD);
		}

			// A blank national1 is accepted. Only a filled value other than THA sends the case on.
			if (insFile.get("national1").trim().length() != 0
				&&
				insFile.get("national1").compareTo("THA") != 0) {
				Mrte.exit(M.stou("ผู้เอาประกันไม่ใช่สัญชาติไทย"), SEND_TO_HEAD);
			}
		//any foreign address or workplace sends the case to head office
		XTempList tail = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, apRc.get("applicationNo"));
			for (boolean f = tail.first(); f; f = tail.next()) {
				// One row with a non-blank countryCode is enough. Rows with a blank country are
				// ignored.
				if (tail.get("countryCode").trim().length() > 0)
				{
					Mrte.exit(M.stou("ผู้เอาประกันมีถิ่นที่อยู่/สถานที่ทำงาน ต่างประเทศ"), SEND_TO_HEAD);
				}
		}
		//เฉพาะ comprehension ไม่เกิน 100,000 and at branch
		if (UC.issueAtHead(planCode))
			if (regionCode.compareTo("P99") == 0 && planCode.compareTo("BPH") == 0) {
				// M.cmps compares the amounts as numbers held in strings. A lifeSum of 100000
				// passes, and 100001 goes to head office.
				if (M.cmps(apRc.get("lifeSum"), "100000") > 0)
					Mrte.exit(MT.PLAN_NOT_SALE_IN_BRANCH, SEND_TO_HEAD);
			}
		else
					Mrte.exit(MT.PLAN_NOT_SALE_IN_BRANCH, SEND_TO_HEAD);

		// ADC cases get the BAY, BMI and health-question checks below. Other branches get only the
		// BMI check in the else branch.
		if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {

			//===== Check BAY 0% installment =====
			if (apRc.get("agent").substring(0, 3).compareTo(BankAssure.BAY) == 0) {
				CheckingValueBean cvb = new CheckingValueBean();
				cvb.setMethod("IS_ZERO_INSTALLMENT");
				cvb.setTempPolicyNo(apRc.get("tempPolicyNo"));
				Result r = PublicRte.getClientResult(
						"blcunderwrite",
						"rte.bl.adc.reconcile.preorderform.service.RtePreOrderFormService",
						cvb);
				// A non-zero status ends the check with the remote service's own message, before
				// the Boolean cast is attempted.
				if (r.status() != 0) Mrte.exit(r.value().toString());
				if ( ( (Boolean) r.value()).booleanValue()) {
					// 0% installment cases need totalPrem of at least 50000, so 49999 fails. The
					// mode must start with 1.
					if (M.cmps(apRc.get("totalPrem"), "50000") < 0)
						Mrte.exit(M.stou("BAY 0% :เบี้ยประกันภัยที่รับชำระได้ตั้งแต่ 50,000 บาทขึ้นไป"), CONDITION);
					if (apRc.get("mode").charAt(0) != '1')
						Mrte.exit(M.stou("BAY 0% : สามารถชำระเบี้ยแบบรายปีเท่านั้น"), CONDITION);
				}
			}
			if (PlanType.isGIOPlan(apRc.get("planCode")) == false) {
				Record appinfo = this.cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(this.user, this.yymm, apRc.get("applicationNo"));
				if (appinfo != null) {
					// NewBMI gets O for ordinary plans and P for PA plans. The same rule is
					// repeated in the non-ADC branch.
					String planTmp = "O";

					if(PlanType.isPAPlan(apRc.get("planCode")))
					{
						planTmp = "P";
					}

					System.out.println("Call NewBMI:"
						+ apRc.get("sex") + " "
						+ apRc.get("birthDate") + " "
						+ apRc.get("effectiveDate") + " "
						+ appinfo.get("height") + " "
						+ appinfo.get("weight") + " "
						+ planTmp
					);

					// BMI is judged only when height and weight are both above zero. A zero or
					// missing measurement skips the check.
					if (M.cmps(appinfo.get("height"), "0") > 0
						&& M.cmps(appinfo.get("weight"), "0") > 0
						&& NewBMI.acceptBMI(apRc.get("sex"),
											apRc.get("birthDate"),
											apRc.get("effectiveDate"),
											appinfo.get("height"),
											appinfo.get("weight"),
											planTmp) == false
					) {
						System.out.println("BMI:" + NewBMI.getWeightBMI());
						System.out.println("ERROR:" + NewBMI.lastError());
						Mrte.exit(MT.OVER_WEIGHT_HEIGHT, SEND_TO_HEAD);
					}
					System.out.println("Already Check");
				}

				// The monthly healthans table may not exist for this yymm. In that case the health
				// questions are skipped, not failed.
				if( DBFactory.isExist("healthans"+yymm, "cunderwrite") == true)
				{
					boolean pb = false;
					XTempList xlist = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(yymm, apRc.get("applicationNo"));

					//consumer finance plan
					if (PlanType.isConsumerFinanceOLPlan(apRc.get("planCode"))) {
						for (boolean fb = xlist.first(); fb; fb = xlist.next()) {
							// Expected answers start with N, so any other first letter flags a
							// problem. charAt(0) throws on an empty answer.
							if (xlist.get("questionNo").compareTo("01") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							else if (xlist.get("questionNo").compareTo("02") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							else if (xlist.get("questionNo").compareTo("04") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							else if (xlist.get("questionNo").compareTo("05") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							if (pb) {
								Mrte.exit(M.stou("พบปัญหาบางประการจากคำถามสุขภาพ"), SEND_TO_HEAD);
							}
						}
					} else {
						for (boolean fb = xlist.first(); fb; fb = xlist.next()) {
							if (xlist.get("questionNo").compareTo("02") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							else if (xlist.get("questionNo").compareTo("03") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							else if (xlist.get("questionNo").compareTo("04") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							else if (xlist.get("questionNo").compareTo("06") == 0 && xlist.get("answer").charAt(0) != 'Y')
								pb = true;
							else if (xlist.get("questionNo").compareTo("07") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							else if (xlist.get("questionNo").compareTo("08") == 0 && xlist.get("answer").charAt(0) != 'N')
								pb = true;
							if (pb) {
								Mrte.exit(M.stou("พบปัญหาบางประการจากคำถามสุขภาพ"), SEND_TO_HEAD);
							}
						}

					}
				}
			}
		}
		else if (PlanType.isGIOPlan(apRc.get("planCode")) == false && //is not GIO
				 PlanType.isSinglePremiumPlan(apRc.get("planCode")) == false
				 && PlanType.isIndustrialPlan(apRc.get("planCode")) == false
				 && PlanType.isMicroPA(apRc.get("planCode")) == false
			) {
			Record o2 = this.cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(this.user, this.yymm, apRc.get("applicationNo"));
			if (o2 != null) {
				String planTmp = "O";
				if(PlanType.isPAPlan(apRc.get("planCode")))
				{
					planTmp = "P";
				}
				System.out.println("Call NewBMI:"
					+ apRc.get("sex") + " "
					+ apRc.get("birthDate") + " "
					+ apRc.get("effectiveDate") + " "
					+ o2.get("height") + " "
					+ o2.get("weight") + " "
					+ planTmp
				);

				if (M.cmps(o2.get("height"), "0") > 0
					&& M.cmps(o2.get("weight"), "0") > 0
					&& NewBMI.acceptBMI(apRc.get("sex"),
										apRc.get("birthDate"),
										apRc.get("effectiveDate"),
										o2.get("height"),
										o2.get("weight"),
										planTmp) == false
				) {
					System.out.println("BMI:" + NewBMI.getWeightBMI());
					System.out.println("ERROR:" + NewBMI.lastError());
					Mrte.exit(MT.OVER_WEIGHT_HEIGHT, SEND_TO_HEAD);
				}
			}
		}

		//check beneficiary
		checkBeneficiary();

		// childPolicy is set only for plan SN that has a family-policy record with sequence 1. The
		// copied record is kept in fmRc.
		childPolicy = false;
		Record fpo = this.cunderwriteCenter.getFamilypolicyYYMMRecordBySequence(this.user, this.yymm, appno, "1");
		if (apRc.get("planCode").compareTo("SN") == 0 && fpo != null) {
			childPolicy = true;
			fmRc = fpo.copy();
		}

		//check bankrupt
		Vector pName = new Vector();
		// The applicant is always pName's first entry. Names from the name table follow in query
		// order.
		pName.add(new String[] {
				  apRc.get("firstName"), apRc.get("lastName")}
		);

		XTempList xlist = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		for (boolean fb = xlist.first(); fb; fb = xlist.next()) {
			pName.add(new String[] {
					  xlist.get("firstName"), xlist.get("lastName")}
			);
		}
		boolean isRisk = false;
		// Child policies skip the bankruptcy lookup but still go through the money-laundering
		// checks.
		if (!childPolicy) {
			isRisk = new PolicyService().okMstBankrupt(apRc.get("idNo"), pName);
			if (isRisk) {
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			}
		}


		//check money laundering
		isRisk = checkMoneyLaundering(apRc.get("idNo"), apRc.get("birthDate"), pName);
		boolean iRisk = ClientMoneyLaunder.isOccRisk(apRc.get("occCode"));
		System.out.println("iRisk = " + isRisk + " " + iRisk);
		if (isRisk || iRisk) {
			if (!Branch.isADC(apRc.get("branch"))) { //==Not ADC
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			} else {
				if (isRisk)
					Mrte.exit(MT.RG_PERSON_RISK, SEND_TO_HEAD);
				if (iRisk && !Branch.isADC(apRc.get("branch")))
					Mrte.exit(MT.RG_OCC_RISK, SEND_TO_HEAD);
			}
		}

		System.out.println("JAZZ ----AAA");
		// Each extra person is screened alone, with the type's first character as the role. The
		// first risky person ends the check.
		XTempList xlist2 = new SelectPersonYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		for (boolean fb = xlist2.first(); fb; fb = xlist2.next()) {
			System.out.println("Check Person : " + xlist2.get("type") + " " + xlist2.get("sequence"));
			isRisk = checkMoneyLaundering(xlist2.get("type").charAt(0), xlist2.get("idNo"),
										  xlist2.get("birthDate"), xlist2.get("firstName"), xlist2.get("lastName"));
			if (isRisk) {
				System.out.println("JAZZ ----0");
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			}
		}

		System.out.println("JAZZ ----1");
		// Single-premium, investment and GIO plans, other than the excluded ones, take this
		// shortened path. Every branch inside it ends in an exit, so the checks after it never run
		// for these plans.
		if (!PlanType.isThanaPitak(planCode) &&
			!PlanType.isMedSingle(planCode) &&
			planCode.compareTo("AH01") != 0 && planCode.compareTo("AI01") != 0
			&& (PlanType.isSinglePremiumPlan(planCode)
			|| PlanType.isInvestment(planCode)
			|| PlanType.isGIOPlan(planCode))
			) {
			Boolean b;
			System.out.println("---JAZZZ 1");
			Vector idNo = new Vector();
			idNo.add(apRc.get("idNo"));
			System.out.println("--- 2");
			b = (Boolean) callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckFIYC",
								  new Object[] {
								  idNo, pName}
			);
			System.out.println("--- 3 " + b);
			if (b.booleanValue()) {
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			}

			// Here checkOldPolicy is called only for its effect on vMessage. Any message collected
			// leads to SOME_PROBLEM.
			checkOldPolicy(pName);

			if (!vMessage.isEmpty()) //pattern 1
			{
				System.out.println("AAA----SOME PROBLEM ---->" + vMessage.size());
				Mrte.exit("", SOME_PROBLEM);
			}
			System.out.println("--- 4");

			System.out.println("-------CALL CheckFatca--------");
			if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
				A = ClientApp.getApplication(true, yymm, appno);
				checkFatca();
			Vector vec = A.getRiskAssessment();
			String countRate = "0";
			// Risk rates are summed as numeric strings. For example, 40 and 70 give 110, which is
			// over 100 and needs bodCanApprove to pass.
			for (int i = 0; i < vec.size(); i++) {
				String oneRate = (String) vec.elementAt(i);
				countRate = M.addnum(countRate, oneRate);
				System.out.println("B=======CheckFor Region===========Risk:" + oneRate);
			}
			System.out.println("Risk:" + countRate);

			System.out.println("B=======CheckFor Region===========Risk:" + countRate);
			if (
				M.cmps(countRate, "100") > 0 &&
				bodCanApprove(M.stou("ความเสี่ยงกลาง")) == false
				) {
				Mrte.exit(M.stou("มีปัญหาบางประการ ความเสี่ยงกลาง"), CONDITION);
			}

			} else {
				checkFatca();
			}
			// A policyNo made only of zeros takes the approval flow. A filled policyNo ends as
			// APP_OK.
			if (M.itis(apRc.get("policyNo"), '0'))
			{
				//PATTERN 1

				if (apRc.get("uApprove").compareTo("Y") == 0) //operate can approve

				{
					// In an ADC branch, a pending readyToApprove turns an approval into OPERATE.
					if (Branch.isADC(apRc.get("branch")) && !readyToApprove) {
						Mrte.exit(M.stou("ไม่พบปัญหาใด"), OPERATE);
					} else {
						Mrte.exit("", APPROVE);
					}
				} else {
					System.out.println("Line 909");
					// A stored region-approval comment becomes the OPERATE message. Without one, a
					// fixed message is used.
					Record hd = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(this.user, this.yymm, appno);
					if (hd != null) {
						Mrte.exit(hd.get("comment"), OPERATE);
					} else {
						Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ส่ง สนญ."), OPERATE);

					}
				}
			} else {
				Mrte.exit("", APP_OK);
			}
		}

		System.out.println("JAZZ ----2");
		if (planCode.compareTo("ZQ") != 0) {
			checkBlackList();
		}

		System.out.println("JAZZ ----3");
		//PATTERN 2-1
		Vector idNo = new Vector();
		Vector xpName = new Vector();
		for (int i = 0; i < pName.size(); i++) {
			idNo.add(apRc.get("idNo"));
			xpName.add(pName.get(i));
		}

		//HKBN
		Record hk = this.cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(this.user, this.yymm, appno);
		System.out.println("before  fhk.equal(appno)  " + (hk != null));
		if (hk != null) {
			System.out.println("firstName=" + hk.get("firstName") +
							   "  lastName=" + hk.get("lastName") +
							   "  idNo=" + hk.get("idNo") +
							   "  birthDate=" + hk.get("birthDate"));
			// HKBN data joins the lists only when first name, last name and id are all non-blank.
			// Partial records are neither listed nor screened.
			if (hk.get("firstName").trim().length() != 0 &&
				hk.get("lastName").trim().length() != 0 &&
				hk.get("idNo").trim().length() != 0) {
				idNo.add(hk.get("idNo"));
				xpName.add(new String[] {
						   hk.get("firstName"), hk.get("lastName")}
				);

				isRisk = checkMoneyLaundering('K', hk.get("idNo"),
											  hk.get("birthDate"), hk.get("firstName"), hk.get("lastName"));
				if (isRisk) {
					Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
				}
			}
		}
		System.out.println("after  fhk.equal(appno)");
		xlist2 = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		for (boolean fb = xlist2.first(); fb; fb = xlist2.next()) {
			idNo.add(fdpd.get("idNo"));
			xpName.add(new String[] {
					   fdpd.get("firstName"), fdpd.get("lastName")}
			);
		}

		// Child policies skip the plan-specific sum and YC checks and go straight to the high-risk
		// codes.
		if (!childPolicy)
		{
			if (planCode.compareTo("ZQ") == 0) //YC ,no FI---------------
			{
				//--------if newFSum+oldSumOfThisPSA >200000 -----
				if (M.cmps(M.addnum(checkOldPolicy(pName), apRc.get("lifeSum")), "200000") > 0) {
					Mrte.exit(M.stou("ทุนประกันรวมเกิน 200,000 บาท"), SEND_TO_HEAD);
				}
			}

			else if (planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0
				|| planCode.compareTo("GI03") == 0 || planCode.compareTo("GI04") == 0
			) {
				// The same id and name pair is passed to both CheckFIYC and CheckRefuseYC.
				Object o = new Object[] {
						   idNo, xpName
				};

				isRisk = ( (Boolean) callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckFIYC", o)).
						 booleanValue();
				if (isRisk) {
					Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
				}

				Boolean b = (Boolean)
							callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckRefuseYC", o);
				System.out.println("HAVE YC = " + b.toString());
				// The FATCA, risk and approval flow runs only when no YC record is found. A found
				// YC leads to the old-sum limit instead.
				if (b.equals(Boolean.FALSE)) { //not have yc
					System.out.println("-------CALL CheckFatca--------");
					if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
						A = ClientApp.getApplication(true, yymm, appno);
						checkFatca();
					Vector vec = A.getRiskAssessment();

					String countRate = "0";
					for (int i = 0; i < vec.size(); i++) {
						String oneRate = (String) vec.elementAt(i);
						countRate = M.addnum(countRate, oneRate);
						System.out.println("C=======CheckFor Region===========Risk:" + oneRate);
					}
					System.out.println("C=======CheckFor Region===========Risk:" + countRate);

					if (
						M.cmps(countRate, "100") > 0 &&
						bodCanApprove(M.stou("ความเสี่ยงกลาง")) == false
						) {
						Mrte.exit(M.stou("มีปัญหาบางประการ ความเสี่ยงกลาง"), CONDITION);
					}

					} else {
						checkFatca();
					}
					if (M.itis(apRc.get("policyNo"), '0'))
					{
						//PATTERN 1

						if (apRc.get("uApprove").compareTo("Y") == 0) //operate can approve

						{
							if (Branch.isADC(apRc.get("branch")) && !readyToApprove) {
								Mrte.exit(M.stou("ไม่พบปัญหาใด"), OPERATE);
							} else {
								Mrte.exit("", APPROVE);
							}
						} else {
							System.out.println("Line 1011");
							Record hd = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(this.user, this.yymm, appno);
							if (hd != null) {
								Mrte.exit(hd.get("comment"), OPERATE);
							} else {
								Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ส่ง สนญ."), OPERATE);

							}
						}
					} else {
						Mrte.exit("", APP_OK);
					}
				} else {
					String oldPolicy = checkOldPolicy(pName);
					System.out.println("OLD SUM = " + oldPolicy);
					// An old sum plus lifeSum above 1000000 goes to OPERATE, not to head office.
					if (M.cmps(M.addnum(oldPolicy, apRc.get("lifeSum")), "1000000") > 0) {
						Mrte.exit(M.stou("ทุนมากกว่า 1 ล้านเคยถูกปฏิเสธ งดขาย ธนทวี 10/5 หรือธนทวี1 15/6 แนะนำ ธนทวี 10/2"), OPERATE);
					}

					if (M.itis(apRc.get("policyNo"), '0'))
					{

						if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
							A = ClientApp.getApplication(true, yymm, appno);

							checkFatca();

							Vector vec = A.getRiskAssessment();

							String countRate = "0";
							for (int i = 0; i < vec.size(); i++) {
								String oneRate = (String) vec.elementAt(i);
								countRate = M.addnum(countRate, oneRate);
								System.out.println("D======CheckFor Region===========Risk:" + oneRate);
							}
							System.out.println("D======CheckFor Region===========Risk:" + countRate);

							if (
								M.cmps(countRate, "100") > 0 &&
								bodCanApprove(M.stou("ความเสี่ยงกลาง")) == false
								) {
								Mrte.exit(M.stou("มีปัญหาบางประการ ความเสี่ยงกลาง"), CONDITION);
							}

						} else {
							checkFatca();
						}
						//PATTERN 1

						if (apRc.get("uApprove").compareTo("Y") == 0) //operate can approve

						{
							if (Branch.isADC(apRc.get("branch")) && !readyToApprove) {
								Mrte.exit(M.stou("ไม่พบปัญหาใด"), OPERATE);
							} else {
								Mrte.exit("", APPROVE);
							}
						} else {
							System.out.println("Line 1061");
							Record hd = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(this.user, this.yymm, appno);
							if (hd != null) {
								Mrte.exit(hd.get("comment"), OPERATE);
							} else {
								Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ส่ง สนญ."), OPERATE);

							}
						}
					} else {
						Mrte.exit("", APP_OK);
					}

				}
			} else {
				System.out.println("THIS IS YC");
				// planType is boxed as a Character because callRte takes an Object array.
				isRisk = ( (Boolean) callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckYC",
											 new Object[] {
											 new Character(planType), idNo, xpName})).booleanValue();

				if (isRisk) //have yc
				{
					System.out.println("I have yc");
					Mrte.exit(MT.HEALTH_PROBLEM, SEND_TO_HEAD);
				}
			}

		}

		//--------------HIGH RISK---------------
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

		//--------------HIGH RISK CUSTOMER--------------
		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.RING + TC.TRAY + "2");
		if (frd != null) {
			Mrte.exit(MT.OVER_VIP, SEND_TO_HEAD);
		}


		System.out.println("Before checkOldPolicy----problem:" + vMessage.size());
		System.out.println("before checkTax === " + apRc.get("payDate") + " " + PlanType.isConsumerFinanceOLPlan(apRc.get(
				"planCode")));
		// payDate is compared numerically against a fixed threshold. Consumer-finance OL plans
		// never get the tax check.
		if (M.cmps(apRc.get("payDate"), "25610711") >= 0 && !PlanType.isConsumerFinanceOLPlan(apRc.get("planCode"))) {
			checkTax(apRc.get("tempPolicyNo"), apRc.get("idNo"));
		}

		// This call runs after checkTax, so problems from both are counted together in vMessage.
		checkOldPolicy(pName); //pattern 2
		System.out.println("After checkOldPolicy----problem:" + vMessage.size());

		if (!vMessage.isEmpty()) //pattern 2
		{
			System.out.println("BBB---SOME PROBLEM ---->" + vMessage.size());
			Mrte.exit("", SOME_PROBLEM);
		}

		// ADC cases get the application record loaded before checkFatca, because its risk
		// assessment is read right after.
		if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
			A = ClientApp.getApplication(true, yymm, appno);

			checkFatca();

			Vector vec = A.getRiskAssessment();

			String countRate = "0";
			for (int i = 0; i < vec.size(); i++) {
				String oneRate = (String) vec.elementAt(i);
				countRate = M.addnum(countRate, oneRate);
				System.out.println("A======CheckFor Region===========Risk:" + oneRate);
			}
			System.out.println("A=======CheckFor Region===========Risk:" + countRate);

			if (
					M.cmps(countRate, "100") > 0 &&
					bodCanApprove(M.stou("ความเสี่ยงกลาง")) == false
					) {
				Mrte.exit(M.stou("มีปัญหาบางประการ ความเสี่ยงกลาง"), CONDITION);
			}

		} else {
			checkFatca();
		}

		// checkAML runs only for non-ADC branches, after FATCA.
		if(				Branch.isADC( apRc.get("branch") ) == false)
			checkAML();
		System.out.println("-- JAZZ 555");
		if (M.itis(apRc.get("policyNo"), '0'))
		{
			System.out.println("-- JAZZ 666");
			//PATTERN 1
			if (apRc.get("uApprove").compareTo("Y") == 0)
			{
				System.out.println("XXXAPPROVE");
				if(Branch.isADC(apRc.get("branch")) && readyToApprove == false)
				{
		  			Mrte.exit(M.stou("ไม่พบปัญหาใด"), OPERATE );
				}
		  		else
		  		{
					Mrte.exit("", APPROVE);
		  		}
		 	}
		  	else
		  	{
				System.out.println("Line 1145");
				Record hd = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(this.user, this.yymm, appno);
				if (hd != null)
				{
					Mrte.exit(hd.get("comment"), OPERATE );
				}
				else
				{
					Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ส่ง สนญ.") , OPERATE);
				}
		  	}
		}
		else
		{
			System.out.println("-- JAZZ 7777");
			Mrte.exit("", APP_OK);
		}

		System.out.println("-- END checkProcess");
	}



}
