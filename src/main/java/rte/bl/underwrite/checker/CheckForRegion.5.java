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

// Region underwriting checks for an application: nationality and residence, BMI and health
// questions, money-laundering and risk screening, tax, and the final approval result.
public class CheckForRegion extends MrteUsr {
	UnwCondition		UC	= new UnwCondition();
	ThaiConsonant	TC	= new ThaiConsonant();
	MessageText		MT	= new MessageText();

	char planType;

	private int APPROVE = 100;
	private int SEND_TO_HEAD = 101;
	private int SOME_PROBLEM = 102;
	private int OPERATE = 103;
	private int APP_OK = 104;
	private int CONDITION = 107;
	Record apRc;
	Record fmRc;
	String yymm;
	String appno;
	String planCode;
	String regionCode;
	Record frd;
	Record fdpd;
	Record insFile;
	Vector vMessage = new Vector();
	boolean	childPolicy	= false;
	boolean readyToApprove = true;
	AppSet A = null;
	private CunderwriteCenter cunderwriteCenter;
	private void checkProcess() throws Exception {
		Record r;
		System.out.println("=========== policyno " + apRc.get("policyNo") + " " + planCode);

		if (apRc.get("idNo").charAt(0) == '0' || apRc.get("idNo").charAt(0)=='6'|| apRc.get("idNo").charAt(0)=='7') {
			System.out.println("forward !!! ");
			Mrte.exit(M.stou("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e2a\u0e31\u0e0d\u0e0a\u0e32\u0e15\u0e34\u0e44\u0e17\u0e22"), SEND_TO_HEAD);
		}

		if (apRc.get("cardType").compareTo("04") == 0) {
			if (apRc.get("idNo").trim().length() >= 3 && apRc.get("idNo").substring(0, 3).compareTo("THA") != 0) {
				System.out.println("forward !!! ");
				Mrte.exit(M.stou("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e40\u0e14\u0e34\u0e19\u0e17\u0e32\u0e07\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e2a\u0e31\u0e0d\u0e0a\u0e32\u0e15\u0e34\u0e44\u0e17\u0e22"), SEND_TO_HEAD);
			}
		}

		if (insFile.get("national1").trim().length() != 0){
			if (insFile.get("national1").compareTo("THA") != 0) {
				Mrte.exit(M.stou("\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e2a\u0e31\u0e0d\u0e0a\u0e32\u0e15\u0e34\u0e44\u0e17\u0e22"), SEND_TO_HEAD);
			}
		}

		XTempList forList = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm,apRc.get("applicationNo"));
		for (boolean resFor = forList.first(); resFor; resFor = forList.next()) {
			if (forList.get("countryCode").trim().length() > 0) {
				Mrte.exit(M.stou("\u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e21\u0e35\u0e16\u0e34\u0e48\u0e19\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48/\u0e2a\u0e16\u0e32\u0e19\u0e17\u0e35\u0e48\u0e17\u0e33\u0e07\u0e32\u0e19 \u0e15\u0e48\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e40\u0e17\u0e28"), SEND_TO_HEAD);
			}
		}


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
		if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
			boolean bIsBAY = true;
			if (apRc.get("agent").substring(0, 3).compareTo(BankAssure.BAY) != 0) {
				bIsBAY = false;
			}

			if(bIsBAY)
			{
				CheckingValueBean bbcb = new CheckingValueBean();
				bbcb.setMethod("IS_ZERO_INSTALLMENT");
				bbcb.setTempPolicyNo(apRc.get("tempPolicyNo"));
				Result res = PublicRte.getClientResult("blcunderwrite","rte.bl.adc.reconcile.preorderform.service.RtePreOrderFormService",bbcb);
				if(res.status() != 0) {
					Mrte.exit(res.value().toString());
				}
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
					System.out.println("Already Check");
				}

				if (DBFactory.isExist("healthans" + yymm,"cunderwrite") == true) {
					boolean bObjectable = false;
					XTempList h = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(yymm,apRc.get("applicationNo"));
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
							if (bObjectable)
								Mrte.exit(M.stou("\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e1a\u0e32\u0e07\u0e1b\u0e23\u0e30\u0e01\u0e32\u0e23\u0e08\u0e32\u0e01\u0e04\u0e33\u0e16\u0e32\u0e21\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e"),SEND_TO_HEAD);
						}
					} else {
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

		childPolicy = false;
		r = this.cunderwriteCenter.getFamilypolicyYYMMRecordBySequence(user, yymm, appno, "1");
		if (apRc.get("planCode").compareTo("SN") == 0 && r != null) {
			childPolicy = true;
			fmRc = r.copy();
		}

		Vector vecNameMst = new Vector();
		vecNameMst.add(new String[] { apRc.get("firstName"), apRc.get("lastName") });
		XTempList namRc = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm,appno);
		for (boolean rr = namRc.first(); rr; rr = namRc.next())
			vecNameMst.add(new String[] { namRc.get("firstName"), namRc.get("lastName") });

		if (childPolicy == false) {
			if((new PolicyService()).okMstBankrupt(apRc.get("idNo"), vecNameMst)) {
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			}
		}

		boolean iRisk = checkMoneyLaundering(apRc.get("idNo"), apRc.get("birthDate"), vecNameMst);
		boolean occRisk = ClientMoneyLaunder.isOccRisk(apRc.get("occCode"));
		System.out.println("iRisk = " + iRisk + " " + occRisk);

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

		XTempList personList = new SelectPersonYYMMCunderwrite().selectByApplicationNo(yymm,appno);
		for (boolean rr = personList.first(); rr; rr = personList.next()) {
			System.out.println("Check Person : " + personList.get("type") + " " + personList.get("sequence"));
			if ( checkMoneyLaundering(personList.get("type").charAt(0), personList.get("idNo"), personList.get("birthDate"), personList.get("firstName"), personList.get("lastName")) ) {
				System.out.println("JAZZ ----0");
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
			}
		}

		System.out.println("JAZZ ----1");

		if (PlanType.isThanaPitak(planCode) || PlanType.isMedSingle(planCode) || planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0) {
		} else if (PlanType.isSinglePremiumPlan(planCode) || PlanType.isInvestment(planCode) || PlanType.isGIOPlan(planCode)) {

			System.out.println("---JAZZZ 1");

			Vector vecIdNo = new Vector();

			vecIdNo.add(apRc.get("idNo"));

			System.out.println("--- 2");

			Object[] obj = { vecIdNo, vecNameMst };

			Boolean fiycFound = (Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckFIYC",obj);
			System.out.println("--- 3 " + fiycFound);
			if (fiycFound)
				Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);

			checkOldPolicy(vecNameMst);

			if (!vMessage.isEmpty()){
				System.out.println("AAA----SOME PROBLEM ---->" + vMessage.size());
				Mrte.exit("", SOME_PROBLEM);
			}

			System.out.println("--- 4");

			System.out.println("-------CALL CheckFatca--------");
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
					System.out.println("Line 909");
					r = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user, yymm, appno);
					if (r != null)
						Mrte.exit(r.get("comment"), OPERATE);
					else
						Mrte.exit(M.stou("\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21/\u0e2a\u0e48\u0e07 \u0e2a\u0e19\u0e0d."), OPERATE);
				}
			} else {
				Mrte.exit("", APP_OK);
			}

		}

		System.out.println("JAZZ ----2");

		if (planCode.compareTo("ZQ") != 0) checkBlackList();

		System.out.println("JAZZ ----3");

		Vector vecIdNo = new Vector();
		Vector vecName = new Vector();

		for (int i = 0; i < vecNameMst.size() ; i++) {
			vecIdNo.add(apRc.get("idNo"));
			vecName.add(vecNameMst.get(i));
		}

		Record fhk = this.cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, yymm, appno);
		System.out.println("before  fhk.equal(appno)  "+(fhk != null));
		if (fhk != null) {
			System.out.println("firstName="+fhk.get("firstName")+"  lastName="+fhk.get("lastName")+"  idNo="+fhk.get("idNo")+"  birthDate="+fhk.get("birthDate"));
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
		XTempList fapper = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm,appno);

		for (boolean rr = fapper.first(); rr; rr = fapper.next()) {
			vecIdNo.add(fdpd.get("idNo"));
			vecName.add(new String[] { fdpd.get("firstName"), fdpd.get("lastName") });
		}

		if (childPolicy == false) {

			if(planCode.compareTo("ZQ") == 0) {
				if( M.cmps(M.addnum(checkOldPolicy(vecNameMst),apRc.get("lifeSum")),"200000") > 0) {
					Mrte.exit(M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e23\u0e27\u0e21\u0e40\u0e01\u0e34\u0e19 200,000 \u0e1a\u0e32\u0e17"), SEND_TO_HEAD);
				}
			}else if (planCode.compareTo("AH01") == 0 || planCode.compareTo("AI01") == 0 || planCode.compareTo("GI03") == 0 || planCode.compareTo("GI04") == 0) {
				Object[] objFYC = { vecIdNo, vecName };
				boolean fFYC = ((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckFIYC",objFYC)).booleanValue();
				if(fFYC)
					Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);

				Object[] objFYCR = { vecIdNo, vecName };
				Boolean rFYC = ((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckRefuseYC",objFYCR));
				System.out.println("HAVE YC = " + rFYC.toString());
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
					String oSum = checkOldPolicy(vecNameMst);
					System.out.println("OLD SUM = " + oSum);
					if( M.cmps(M.addnum(oSum,apRc.get("lifeSum")),"1000000") > 0) {
						Mrte.exit(M.stou("\u0e17\u0e38\u0e19\u0e21\u0e32\u0e01\u0e01\u0e27\u0e48\u0e32 1 \u0e25\u0e49\u0e32\u0e19\u0e40\u0e04\u0e22\u0e16\u0e39\u0e01\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18 \u0e07\u0e14\u0e02\u0e32\u0e22 \u0e18\u0e19\u0e17\u0e27\u0e35 10/5 \u0e2b\u0e23\u0e37\u0e2d\u0e18\u0e19\u0e17\u0e27\u0e351 15/6 \u0e41\u0e19\u0e30\u0e19\u0e33 \u0e18\u0e19\u0e17\u0e27\u0e35 10/2"), OPERATE);
					}

					if (M.itis(apRc.get("policyNo"), '0') == false) {
						Mrte.exit("", APP_OK);
					} else {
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
				if (((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",new Object[] { new Character(planType), vecIdNo, vecName })).equals(Boolean.TRUE)) {
					System.out.println("I have yc");
					Mrte.exit(MT.HEALTH_PROBLEM, SEND_TO_HEAD);
				}
			}
		}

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

		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.RING + TC.TRAY + "2");
		if (frd != null) {
			Mrte.exit(MT.OVER_VIP, SEND_TO_HEAD);
		}

		System.out.println("Before checkOldPolicy----problem:" + vMessage.size() );

		System.out.println("before checkTax === " + apRc.get("payDate") +" "+ PlanType.isConsumerFinanceOLPlan(apRc.get("planCode")));
		if(M.cmps(apRc.get("payDate" ), "25610711") >= 0 && PlanType.isConsumerFinanceOLPlan(apRc.get("planCode")) == false)
			checkTax(apRc.get("tempPolicyNo" ),apRc.get("idNo"));

		checkOldPolicy(vecNameMst);

		System.out.println("After checkOldPolicy----problem:" + vMessage.size() );

		if (!vMessage.isEmpty()){
			System.out.println("BBB---SOME PROBLEM ---->" + vMessage.size());
			Mrte.exit("", SOME_PROBLEM);
		}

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


		if( !Branch.isADC(apRc.get("branch"))) {
			checkAML();
		}

		System.out.println("-- JAZZ 555");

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

}
