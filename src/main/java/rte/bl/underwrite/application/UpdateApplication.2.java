package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.adc.BankappdetailBean;
import layout.bean.adc.BankappdetailRecord;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.bean.adc.DeliveryBean;
import layout.bean.adc.DeliveryRecord;
import layout.bean.adc.MapsmeBean;
import layout.bean.amlo.FatcaBean;
import layout.bean.amlo.FatcaRecord;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbinsuredRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BanktransferBean;
import layout.bean.cunderwrite.BanktransferRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.ConfuseIDYYMMBean;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivpositiveBean;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NofreelookBean;
import layout.bean.cunderwrite.NofreelookRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.RenewpremiumBean;
import layout.bean.cunderwrite.RenewpremiumRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.grouplife.mortgage.Rmortpolicy;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.RteException;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConfuseidYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectFamilypolicyYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivpositiveCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHkbnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationCbranch;
import rte.bl.underwrite.datarequest.internal.SelectOrganizeYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;
import rte.bl.underwrite.fund.AdjustFund;
import rte.bl.underwrite.master.UpdateMasterProcess;
import rte.bl.underwrite.preunderwrite.InsertJob;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.urte.UpdateDailyReport;
import rte.bl.underwrite.urte.UpdateForTransferFile;

import utility.adc.Quota;
import utility.cfile.XTempList;
import utility.grouplife.mortgage.MortgageService;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

public class UpdateApplication extends MrteUsr {

	AppSet appSet;
	String yymm,appno,yymmHP;
	private ComplianceData complianceData;
	private SalesStructureData salesStructureData;
	private CunderwriteCenter cunderwriteCenter;
	private CbranchCenter cbranchCenter;
	private AdcCenter adcCenter;

	public static void main(String[] args) {
		try {
			LoadApplication app = new LoadApplication();
			Object o = app.result(args);
			UpdateApplication upd = new UpdateApplication();
			upd.result(o);
	    }
	    catch (Exception e) {
	    	System.out.println("Error ="+e.getMessage());
	    } 
	}
	
	public boolean paramOK(Object o) { return (o instanceof ArrayList); }
	public Object result(Object o) throws Exception {
		System.out.println("NewUpdateApplication");
		System.out.println("upd 1");
		ArrayList<ArrayList<byte[]>> fname = (ArrayList)o;
		
			appSet = new AppSet(fname);
			complianceData = new ComplianceData();
			salesStructureData = new SalesStructureData();
			cunderwriteCenter = new CunderwriteCenter();
			cbranchCenter = new CbranchCenter();
			adcCenter = new AdcCenter();
			
			yymm = appSet.yymm;
			yymmHP = appSet.yymm;
			Object res = updateData();
			
			
			
		/* CreateBalloonPlan Process -----------------*/
		System.out.println("tempPolicyNo = "+appSet.app.get("tempPolicyNo"));
		System.out.println("tempPolicyNoBalloon = "+appSet.bdet.get("tempPolicyNoBalloon"));


		// Check plan & update balloon
		if(appSet.bdet.get("tempPolicyNoBalloon").trim().length()!=0)
		{
			System.out.println("updateBalloon");
			String hpPlanCode = appSet.app.get("planCode");
			// The result of this call is not used. The HP plan code is kept only as the mortgage
			// code for the lookups below.
			PlanType.getBalloonPlan(hpPlanCode).trim();
			
			XTempList nbFile = new SelectNbapplicationCbranch().selectByTempPolicyNo(appSet.bdet.get("tempPolicyNoBalloon"));
			// Everything below runs only when the cbranch lookup finds exactly this balloon temp
			// policy number. Otherwise the method returns the result of the first update
			// unchanged.
			if(nbFile.equal(appSet.bdet.get("tempPolicyNoBalloon")))
			{
         
				// The balloon application is looked up in the same yymm as the main application,
				// because yymmHP holds the yymm taken from the AppSet at the start.
				yymm = yymmHP;
				XTempList applnFile = new SelectApplnYYMMCunderwrite().selectByApplicationNo(yymm,nbFile.get("applicationNo"));

			 // rpNo falls back to eight zeros when the balloon application has no appln row. The
			 // value is not used further in this method.
			 String  rpNo = "00000000";
			  if(applnFile.equal(nbFile.get("applicationNo"))) rpNo = applnFile.get("rpNo");

				appSet.app.set("planCode", nbFile.get("planCode"));
				appSet.app.set("tempPolicyNo", nbFile.get("tempPolicyNo"));
				// Changing appno here is what makes the second updateData call write to the
				// balloon application and not to the main one.
				appSet.appno = nbFile.get("applicationNo");

				appSet.app.set("policyNo", nbFile.get("policyNo"));
				appSet.tPayment.set("tempRpNo", nbFile.get("tempRpNo"));

				// The LIFE EM rate must be read before the rider table is cleared below, because
				// the clear wipes it.
				String emRate = "0";
				if(appSet.tRider.equal(RiderType.LIFE))
				{
					emRate = appSet.tRider.get("EmRate");
				}

				String totalPremium = "0";
				// The rider table is rebuilt from scratch: first one LIFE row, then one row for
				// each rider of the balloon plan.
				appSet.tRider.removeAllData();
				appSet.tRider.newRecord();
				appSet.tRider.initRecord('0');

				String code = hpPlanCode;
				String type = "A";
				String rate = "10";
				String interest = "0.00";
				// When no EQUAL mortgage policy exists for the code, the defaults type "A" and
				// rate "10" are used.
				Rmortpolicy rmpol = MortgageService.accessMortPolicy("EQUAL",code);
				if (rmpol != null)
				{
					type = rmpol.get("type");
					rate = rmpol.get("rate");
				}

				String fee = "0";

				String age = appSet.app.get("insureAge");
				String sex = appSet.app.get("sex");
				String term = appSet.app.get("period");
				// The sum insured by the main calculation is the loan minus the balloon part. With
				// a loan of 500000 and a balloon of 100000, sum is 400000 and sum2 is 100000.
				String sum = M.subnum(appSet.app.get("loanAmount"),appSet.bdet.get("balloonAmount"));
				String sum2 = appSet.bdet.get("balloonAmount");	
				String totPremium = appSet.bdet.get("premiumInput");	
				String remark1 = appSet.bdet.get("remark1");
				String remark2 = appSet.bdet.get("remark2");
				interest = appSet.app.get("rate");

				// A fee of 800 applies only when remark2 is exactly "4", and only the non-Nissan
				// calculation receives it.
				if (remark2.compareTo("4") == 0)
					fee = "800";

				String vatRate = BankAssure.getVat(DateInfo.sysDate(),code);
				String[][] allTLT = null;

				// The plan code is chosen from the application's current plan, which was already
				// switched to the balloon plan at 179. The code passed to the calculation is still
				// the HP plan code.
				if(BankAssure.isNISSANLeasing(appSet.app.get("planCode")))
					allTLT = MortgageService.getAllNissan(code,type,rate,M.addnum(emRate,"0",0),M.addnum(emRate,"0",0),age,sex
						,term,sum,sum2, totPremium, interest,"1",vatRate);
				else
					allTLT = MortgageService.getAllTLT(code,type,rate,M.addnum(emRate,"0",0),M.addnum(emRate,"0",0),age,sex
						,term,sum,sum2, totPremium, interest,remark1,remark2,vatRate,fee);

				// Row 1 of the TLT result holds the figures used here. Columns 0 to 5 are premiums
				// (total, life, TPD, ADD, TD, AME), column 6 is smi, and columns 7 to 11 are the
				// matching sums.
				String premiumR = allTLT[1][0];
				String lifepremR = allTLT[1][1];
				String smiR = allTLT[1][6];
				String lifesumR = allTLT[1][7];
				totalPremium = allTLT[1][0];


				appSet.app.set("lifePremium",lifepremR);
				appSet.bdet.set("smi",smiR);
				appSet.app.set("lifeSum",lifesumR);

				appSet.tRider.set("riderType", RiderType.LIFE);
				appSet.tRider.set("year","1");
				appSet.tRider.set("status","N");
				appSet.tRider.set("sum",lifesumR);
				appSet.tRider.set("premium",premiumR);
				// M.addnum with a last argument of 1 seems to format the EM rate with one decimal.
				// Calls with 0 keep it as a whole number for the calculation.
				appSet.tRider.set("EmRate",M.addnum(emRate,"0",1));
				appSet.tRider.set("EpFromEm","0.0");
				appSet.tRider.set("EpUnderwrt","0.0");
				appSet.tRider.add();

				// Case Rider
				System.out.println("updateRider planCode = "+nbFile.get("planCode"));
				TLPlan tlp = PlanSpec.getPlan(nbFile.get("planCode"));
				String[] riderType = tlp.riderType();
				System.out.println("updateRider riderType.length = "+riderType.length);
				// The length is printed above before the null check here, so a null riderType
				// array would fail at the print.
				for(int i=0;riderType!=null&&i<riderType.length;i++)
				{
					// Get rider detail from TLT
					System.out.println("riderType="+riderType[i]);
					premiumR = "0";
					String sumR = "0";
					String emRateR = "0";
					// Only TPD carries the life EM rate. The other riders get an EM rate of 0, and
					// rider types not listed here are added with a sum and premium of 0.
					if(RiderType.isTPD(riderType[i])) 
					{
						premiumR = allTLT[1][2];
						sumR = allTLT[1][8];
						emRateR = emRate;
					}
					else if(RiderType.isTD(riderType[i])) 
					{
						premiumR = allTLT[1][4];
						sumR = allTLT[1][10];
					}
					else if(RiderType.isADD(riderType[i])) 
					{
						premiumR = allTLT[1][3];
						sumR = allTLT[1][9];
					}
					else if(RiderType.isAME(riderType[i])) 
					{
						premiumR = allTLT[1][5];
						sumR = allTLT[1][11];
					}

					// Update Rider table
					appSet.tRider.set("riderType", riderType[i]);
					appSet.tRider.set("year","1");
					appSet.tRider.set("status","N");
					appSet.tRider.set("sum",sumR);
					appSet.tRider.set("premium",premiumR);
					appSet.tRider.set("EmRate",M.addnum(emRateR,"0",1));
					appSet.tRider.set("EpFromEm","0.0");
					appSet.tRider.set("EpUnderwrt","0.0");
					appSet.tRider.add();
				}

				appSet.app.set("totalPrem",totalPremium);
				// totalPaid comes from the balloon appln row. When that row was not found, it
				// comes from whatever record applnFile is positioned on.
				appSet.app.set("totalPaid",applnFile.get("totalPaid"));
				// The second call saves the balloon application. Its return value is dropped, and
				// result returns the value from the first call.
				updateData();
			}
		}
		return res;
	}
	/**
	 * This is for callers that use updateData directly without result. It sets the application
	 * from a prepared AppSet and leaves the center objects as they are.
	 */
	public void setData(AppSet app) {
		appSet = app;
		yymm = app.yymm;
		appno = app.appno;
	}
	/**
	 * This rewrites every child table of one application in yymm. Each table has its old rows for
	 * appno deleted and new rows inserted from appSet. The application must already exist in the
	 * appln file, or RteException code 9 is thrown.
	 */
	public Object updateData() throws Exception {
		String[] oldName;
		String policyNo;
		char policyType = ' ';
		
		
		System.out.println("upd 1");
		appno = appSet.appno;
		System.out.println("upd 2 "+yymm+" "+appno);
		
		// fh is read before the move at 391 so the old name, policy number and the UL figures can
		// be compared with the incoming values.
		Record fh = cunderwriteCenter
				.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
		
		if (fh==null)
			throw new RteException(M.stou(
					"ไม่พบคำขอที่ระบุในแฟ้มข้อมูล"
					),9);
		ApplnYYMMBean oldBean = ApplnYYMMRecord.getApplnYYMMBean(fh);
		
		// The quota is requested on every update, using the incoming temp policy number, plan and
		// total premium.
		Quota.requestQuota(appSet.app.get("tempPolicyNo"),appSet.app.get("planCode"),appSet.app.get("totalPrem"));
		
		
		
		// The old name is captured before moveToRec overwrites fh. It decides whether the book
		// names are rewritten at 575.
		oldName = new String[] { fh.get("preName"),fh.get("firstName"), fh.get("lastName") };
		 policyNo = fh.get("policyNo");
		// The policy type is computed here but not used later. planType at 1392 is worked out
		// again from the incoming plan.
		policyType = PlanType.isIndustrialPlan(fh.get("planCode")) ? 'I'  : PlanType.isPAPlan(fh.get("planCode"))? 'P' : 'O';
		
		
		System.out.println("upd 3 "+appSet.app.get("insureAge"));
		// For UL plans a job and comment trail is written only when the new life EM rate is
		// non-zero and either the sum or the premium changed. A change in EM alone does not
		// trigger it.
		if(PlanType.isUL(fh.get("planCode")))
		{
			String oldSum = fh.get("lifeSum");
			String oldPrm = fh.get("lifePremium");
			String newSum = appSet.app.get("lifeSum");
			String newPrm = appSet.app.get("lifePremium");
			String oldEM = "0.0", newEM = "0.0";
				
			Record hx = cunderwriteCenter
				.getExtraYYMMRecordByRiderType(user, yymm, appno,  RiderType.LIFE);
			if(hx!=null) oldEM = hx.get("EmRate");
			if(appSet.tRider.equal(RiderType.LIFE))  newEM = appSet.tRider.get("EmRate");
			
			// A new EM of 0 skips the job entirely, even when the sum or premium changed.
			if(M.cmps(newEM,"0")!=0)
			{
				if(M.cmps(oldSum,newSum)!=0|| M.cmps(oldPrm,newPrm)!=0) 
				{
					String seq = InsertJob.insertJob(yymm,appno,ProcessID.UL_CHANGE,DateInfo.sysDate(),DateInfo.sysDate()
					,DateInfo.sysDate(),M.stou(
						"เปลี่ยนเป็นทุน "
						)+M.edits(newSum)+M.stou(
						" เบี้ย "
						)+M.edits(newPrm)+" EM "+M.edits(newEM));
					InsertComment com = new InsertComment();
					Vector<String> vcm = new Vector<String>();

					vcm.add(M.stou(
						"แก้ไขคำขอ"
						));
					vcm.add(M.stou(
						"ทุนประกัน เดิม "
						)+M.edits(oldSum)+M.stou(
						" เปลี่ยนเป็น "
						)+M.edits(newSum));
					vcm.add(M.stou(
						"เบี้ยประกัน เดิม "
						)+M.edits(oldPrm)+M.stou(
						" เปลี่ยนเป็น "
						)+M.edits(newPrm));
					vcm.add(M.stou(
						"EM เดิม "
						)+M.edits(oldEM)+M.stou(
						" เปลี่ยนเป็น "
						)+M.edits(newEM));

					com.insertComment(yymm,appno,seq,vcm);
				} 
			} 
		}

		// From here on, fh holds the merged new values, so later reads of fh (branch, payDate,
		// status, tempPolicyNo) see the incoming data.
		appSet.app.moveToRec(fh);
			boolean sameName = true;
			if ((fh.get("preName").compareTo(oldName[0])!=0)
				||(fh.get("firstName").compareTo(oldName[1])!=0)
				||(fh.get("lastName").compareTo(oldName[2])!=0)) sameName = false;

			ApplnYYMMBean newBean = ApplnYYMMRecord.getApplnYYMMBean(fh);
			
			// The old bean from 329 and the new bean let the center match the original row while
			// writing the changed one.
			cunderwriteCenter.updateApplnYYMM(user, yymm, oldBean, newBean);

			//Update Bankmovement

			if (Branch.isADC(appSet.app.get("branch")))
			{
				Vector vRisk = appSet.getRiskAssessment();
				System.out.println("to get risk >> ");
				// If the first risk element is not numeric, the score becomes "FRZ". Note that the
				// loop starts at 0, so the first element is added again on top of its starting
				// value. Elements 2, 3 and 5 give 2+2+3+5 = 12.
				String totRisk = (String) vRisk.elementAt(0);
				if (M.numeric(totRisk))
				{
					for(int i=0;i<vRisk.size();i++)
					{
						String psRisk = (String) vRisk.elementAt(i);

						totRisk = M.addnum(totRisk, psRisk);
					}
				} else
				{
					totRisk = "FRZ";
				}

				//Update Bankmovement.amlScore
				System.out.println("In UpdateApplication ===== Temp="+appSet.app.get("tempPolicyNo"));
				System.out.println("In UpdateApplication ===== RISK="+totRisk);
				
				BankmovementBean oldBankmovementBean = adcCenter.
					getBankmovementByTempPolicyNo(user,appSet.app.get("agent").substring(0,3),appSet.app.get("tempPolicyNo"));
				
				if(oldBankmovementBean !=null){
					Record recfmov = BankmovementRecord.getRecord(oldBankmovementBean);
					BankmovementBean newBankmovementBean = BankmovementRecord.getBankmovementBean(recfmov);				
					
					newBankmovementBean.setSignDate(appSet.app.get("applicationDate"));
					newBankmovementBean.setSmeCode(appSet.app.get("smeCode").trim());	
					// For agent prefix "025", a non-numeric SME code is mapped through mapsme.
					// When no mapping exists, the trimmed code set just above stays.
					if(appSet.app.get("agent").substring(0,3).compareTo("025")==0)
					{
						if(M.numeric(appSet.app.get("smeCode"))) newBankmovementBean.setSmeCode(appSet.app.get("smeCode"));
						else
						{
							MapsmeBean fmsme =adcCenter.getMapsmeBySmeCode(user,appSet.app.get("smeCode"));
							if (fmsme != null) newBankmovementBean.setSmeCode(fmsme.getSmeCode());
						}
					}
					System.out.println("policyDate="+appSet.app.get("policyDate"));
					System.out.println("sysDate="+DateInfo.sysDate());
					System.out.println("mov_temp="+newBankmovementBean.getTempPolicyNo());
					System.out.println("app_temp="+appSet.app.get("tempPolicyNo"));
					System.out.println("mov_amlScore1="+newBankmovementBean.getAmlScore());
					System.out.println("totRisk="+totRisk);
	
	
					// The AML score and score date are rewritten only up to 12 days after the
					// policy date, judged by DateInfo.nextDay. After that the stored score is
					// kept.
					if (DateInfo.sysDate().compareTo(DateInfo.nextDay(appSet.app.get("policyDate"),12))<=0)
					{
						newBankmovementBean.setScoreDate(DateInfo.sysDate());
						newBankmovementBean.setAmlScore(totRisk);
					}
					System.out.println("mov_amlScore2="+newBankmovementBean.getAmlScore());

					adcCenter.updateBankmovement(user, oldBankmovementBean, newBankmovementBean);
					BankappdetailBean oldBankappdetailBean = adcCenter.getBankappdetailByTempPolicyNo
																																(user, oldBankmovementBean.getTempPolicyNo());
					boolean stdtData = (oldBankappdetailBean!=null); 
					System.out.println("stdt = "+oldBankappdetailBean!=null);

					// Bank app detail is written when a row already exists or when any of the
					// listed inputs holds a value. An income of all zeros counts as empty.
					if(stdtData || (appSet.bdet.get("productType").trim().length()!=0)
								|| (appSet.bdet.get("appStaffType").trim().length()!=0) 
								|| (appSet.bdet.get("appStaffID").trim().length()!=0 )
								|| (appSet.bdet.get("income").trim().length()!=0&& !M.itis(appSet.bdet.get("income"),'0'))
								|| (appSet.bdet.get("marriageStatus").trim().length()!=0&& appSet.bdet.get("marriageStatus").charAt(0)!=0))
					{
						Record recBankappdetail = BankappdetailRecord.getRecord(oldBankappdetailBean);				
				
						// An existing row is updated from a copy of itself. Otherwise a blank bean
						// is filled and inserted.
						BankappdetailBean newBankappdetailBean = stdtData?BankappdetailRecord.getBankappdetailBean(recBankappdetail):BankappdetailBean.newInstance();

						newBankappdetailBean.setTempPolicyNo(appSet.app.get("tempPolicyNo"));
						newBankappdetailBean.setAppStaffType(appSet.bdet.get("appStaffType"));
						newBankappdetailBean.setAppStaffID(appSet.bdet.get("appStaffID"));
						newBankappdetailBean.setIncome(appSet.bdet.get("income"));
						newBankappdetailBean.setMarriageStatus(appSet.bdet.get("marriageStatus"));
						newBankappdetailBean.setZeroPercent(appSet.bdet.get("zeroPercent"));
						newBankappdetailBean.setApplicationNo(appSet.bdet.get("uobApplicationNo"));
						newBankappdetailBean.setProductType(appSet.bdet.get("productType"));
						newBankappdetailBean.setLoanFirstDueDate(appSet.bdet.get("loanFirstDueDate"));
						newBankappdetailBean.setNotifyDate(appSet.bdet.get("notifyDate"));
						// These fields are padded or cut to their fixed widths: 8 for the date and
						// 9 for the amounts.
						newBankappdetailBean.setDmDate(M.setlen(appSet.bdet.get("dmDate"),8));
						newBankappdetailBean.setHpa(M.setlen(appSet.bdet.get("hpa"),9));
						newBankappdetailBean.setPremiumInput(M.setlen(appSet.bdet.get("premiumInput"),9));
						newBankappdetailBean.setBalloonAmount(M.setlen(appSet.bdet.get("balloonAmount"),9));
						
						if(stdtData)
						{
							adcCenter.updateBankappdetail(user, oldBankappdetailBean, newBankappdetailBean);
						}else 
						{
							adcCenter.insertBankappdetail(user, newBankappdetailBean);
						}
					}
				}

				if(PlanType.isBankMRTA(appSet.app.get("planCode")))
				{
					new UpdateMRTA(user, yymm, appno, appSet);
				}

			}

			//Updating Nofreelook

			if (Branch.isADC(fh.get("branch"))) {
				Record flp_record = cunderwriteCenter
				.getNofreelookRecordByApplicationNo(user, yymm, appno);
				NofreelookBean flp = null;
				if(flp_record!=null) flp = NofreelookRecord.getNofreelookBean(flp_record);
				// The nofreelook row is always removed first, so a change from "S" to anything
				// else leaves no row.
				if(flp !=null){
					cunderwriteCenter.deleteNofreelook(user,flp.getYymm(),flp.getApplicationNo());
				}
				if (appSet.app.get("noFreeLook").compareTo("S") == 0) {
						flp = NofreelookBean.newInstance();
						flp.setYymm(yymm);
						flp.setApplicationNo(appno);
						flp.setReason("S");
						cunderwriteCenter.insertNofreelook(user, flp);
				}

				DeliveryBean oldDeliveryBean = adcCenter.getDeliveryByApplicationNo(user, yymm, appno);
				if(oldDeliveryBean!=null){
					Record recDelivery = DeliveryRecord.getRecord(oldDeliveryBean);		
					DeliveryBean newDeliveryBean = DeliveryRecord.getDeliveryBean(recDelivery);
					// Delivery is "I" when the no-free-look reason is "S" and "B" otherwise.
					newDeliveryBean.setViaAdr(appSet.app.get("noFreeLook").compareTo("S") == 0 ? "I": "B");

					adcCenter.updateDelivery(user, oldDeliveryBean, newDeliveryBean);
				}				
			}
		else
		{
			// For non-ADC branches, nofreelook is rebuilt only when payDate is not all zeros and
			// checkSale passes for the pay date, branch and agent.
			if(!M.itis(fh.get("payDate"),'0'))
			{
				XTempList l = null;
				
				NofreelookBean flp =NofreelookRecord.getNofreelookBean(  cunderwriteCenter
						.getNofreelookRecordByApplicationNo(user, yymm, appno) );
				if(flp !=null){
					cunderwriteCenter.deleteNofreelook(user,flp.getYymm(),flp.getApplicationNo());
				}				
				NoFreeLook nof = new NoFreeLook();
				Boolean chkFlp = nof.checkSale(fh.get("payDate"),fh.get("branch"),fh.get("agent"));
				
				if(chkFlp.equals(Boolean.TRUE))
				{
					if (appSet.app.get("noFreeLook").compareTo("C") == 0) {
						
						flp = NofreelookBean.newInstance();
						flp.setYymm(yymm);
						flp.setApplicationNo(appno);
						flp.setReason("C");
						cunderwriteCenter.insertNofreelook(user, flp);	
						
						
					}
					else
					{
						// Without an explicit "C", the reason "S" is recorded only when the
						// insured's citizen ID matches a person in the sales structure.
						l = salesStructureData.selectPersonByCitizenID(fh.get("idNo"));
						if (l.first()) {
							flp = NofreelookBean.newInstance();
							flp.setYymm(yymm);
							flp.setApplicationNo(appno);
							flp.setReason("S");
							cunderwriteCenter.insertNofreelook(user, flp);	
						}

					}
				}
			}
		}
		//Updating Premium History
		if(!sameName) updateEveryBookName(appno,fh.get("preName"),fh.get("firstName"),fh.get("lastName"));

			Record fp = cunderwriteCenter.getHpayYYMMRecordByApplicationNo(user, yymm, appno);
			
			if(fp!=null) 
			{
				HpayYYMMBean oldHpayYYMMBean = HpayYYMMRecord.getHpayYYMMBean(fp);
				// Cheque details are copied into the payment history only for payment type "3".
				// Otherwise the row is written back with its old values.
				if (fh.get("paymentType").compareTo("3") == 0) {
						fp.set("chequeNo", appSet.app.get("chequeNo"));
						fp.set("bankName", appSet.app.get("bankName"));
						fp.set("bankBranch", appSet.app.get("bankBranch"));
						fp.set("chequeAccount", appSet.app.get("chequeAccount"));
						fp.set("chequeDate", appSet.app.get("chequeDate"));
				}
				cunderwriteCenter.updateHpayYYMM(user, yymm, oldHpayYYMMBean,HpayYYMMRecord.getHpayYYMMBean(fp));
			}
			String pseq = "1";
			
			//------------------ Address -----------------------------
			System.out.println("upd 5");
			
			XTempList listfa = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			System.out.println("before fa "+listfa.recordSize());
			
			// All address rows for the application are deleted before the insured's addresses are
			// rebuilt. Payer addresses with type "P" are inserted again further down.
			for( boolean ok = listfa.first();ok;ok=listfa.next() )				
				cunderwriteCenter.deleteAdrYYMM(user, yymm, listfa.get("applicationNo"), 
					listfa.get("addressType"), listfa.get("sequence"));
			
			listfa = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			System.out.println("after fa "+listfa.recordSize());
			
			
			XTempList listfadr = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			System.out.println("before fadrFile "+listfadr.recordSize());
			
			for( boolean ok = listfadr.first();ok;ok=listfadr.next() )				
				cunderwriteCenter.deleteForeignadrYYMM(user, yymm, listfadr.get("applicationNo"), 
					listfadr.get("addressType"), listfadr.get("sequence"));
			
			listfadr = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			System.out.println("after fadrFile "+listfadr.recordSize());
			
			
			// Insured addresses use type "I". Sequence 1 is the contact address, 2 local, 3
			// current and 4 office. Addresses in Thailand go to adr and all others go to
			// foreignadr.
			Record fa = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
			fa.set("applicationNo",appno);
			fa.set("addressType","I");
			fa.set("sequence", "1");
		
			appSet.contact.moveToRec(fa);
			cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
			
			
			// The field list of the contact layout drives the copying, so the local, current and
			// office records must share those field names.
			String[] layout1 = appSet.contact.layout().fieldName();

			
			Record fadrFile = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
			fadrFile.set("applicationNo",appno);
			fadrFile.set("addressType","I");
			fadrFile.set("sequence", "1");

			if (appSet.local != null) {
				if (appSet.local.get("countryCode").compareTo("THA") == 0) {
						for (int i = 0; i < layout1.length; i++) {
							fa.set(layout1[i], appSet.local.get(layout1[i]));
						}
						// fa is reused for each address, so any field not in layout1 keeps the
						// value from the previous address.
						fa.set("sequence", "2");
						cunderwriteCenter.insertAdrYYMM(user, yymm,AdrYYMMRecord.getAdrYYMMBean(fa));

				}
				else{
					for (int i = 0; i < layout1.length; i++) {
							fadrFile.set(layout1[i], appSet.local.get(layout1[i]));
					}
					fadrFile.set("sequence", "2");
					fadrFile.set("countryCode", appSet.local.get("countryCode"));
					cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
				}

			}
			if (appSet.current != null) {
				if (appSet.current.get("countryCode").compareTo("THA") == 0) {
						for (int i = 0; i < layout1.length; i++) {
							fa.set(layout1[i], appSet.current.get(layout1[i]));
						}
						fa.set("sequence", "3");
						cunderwriteCenter.insertAdrYYMM(user, yymm,AdrYYMMRecord.getAdrYYMMBean(fa));
				}
				else{
					for (int i = 0; i < layout1.length; i++) {
							fadrFile.set(layout1[i], appSet.current.get(layout1[i]));
					}
					fadrFile.set("sequence", "3");
					fadrFile.set("countryCode", appSet.current.get("countryCode"));
					cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
				}

			}
			if (appSet.office != null) {
				if (appSet.office.get("countryCode").compareTo("THA") == 0) {
						for (int i = 0; i < layout1.length; i++) {
							fa.set(layout1[i], appSet.office.get(layout1[i]));
						}
						fa.set("sequence", "4");
						cunderwriteCenter.insertAdrYYMM(user, yymm,AdrYYMMRecord.getAdrYYMMBean(fa));

				}
				else{
					for (int i = 0; i < layout1.length; i++) {
							fadrFile.set(layout1[i], appSet.office.get(layout1[i]));
					}
					fadrFile.set("sequence", "4");
					fadrFile.set("countryCode", appSet.office.get("countryCode"));
					cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
				}

			}
		//--------------------------------------------------------
		System.out.println("upd 6");
			XTempList listpn = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			System.out.println("before listpn "+listpn.recordSize());
			
			for( boolean ok = listpn.first();ok;ok=listpn.next() )				
				cunderwriteCenter.deletePhoneYYMM(user, yymm, listpn.get("applicationNo"), 
					listpn.get("addressType"), listpn.get("sequence"), listpn.get("type"), listpn.get("phoneSeq"));
			
			listpn = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			System.out.println("after fadrFile "+listpn.recordSize());
			
		//------------------------------------------------------------
			pseq = "1";
			Record ph = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());

			for(boolean ok = appSet.tContact.first();ok;ok=appSet.tContact.next()) {
				Record ar = appSet.tContact.tempRecord();

				// Clearing ph with spaces between rows keeps fields from the previous phone from
				// carrying over.
				ph.set(' ');
				ph.set("applicationNo",appno);
				ph.set("addressType","I");
				ph.set("sequence", "1");
				ph.set("type", ar.get("type"));
				// phoneSeq starts again at "1" for each address sequence. It is not unique across
				// addresses.
				ph.set("phoneSeq",pseq);
				ph.set("phoneNo", ar.get("phoneNo"));
				ph.set("extension", ar.get("extension"));

				cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
						pseq = M.inc(pseq);
			}

			pseq = "1";
			
			System.out.println("upd 7");
			for(boolean ok = appSet.tLocal!=null&&appSet.tLocal.first();ok;ok=appSet.tLocal.next()){
				Record ar = appSet.tLocal.tempRecord();
		
				ph.set(' ');
				ph.set("applicationNo", appno);
				ph.set("addressType", "I");
				ph.set("sequence", "2");
				ph.set("type", ar.get("type"));
				ph.set("phoneSeq", pseq);
				ph.set("phoneNo", ar.get("phoneNo"));
				ph.set("extension", ar.get("extension"));

				cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
				
				pseq = M.inc(pseq);
			}

			pseq = "1";
			for(boolean ok = appSet.tCurrent!=null&&appSet.tCurrent.first();ok;ok=appSet.tCurrent.next()){
				Record ar = appSet.tCurrent.tempRecord();

				ph.set(' ');
				ph.set("applicationNo", appno);
				ph.set("addressType", "I");
				ph.set("sequence", "3");
				ph.set("type", ar.get("type"));
				ph.set("phoneSeq", pseq);
				ph.set("phoneNo", ar.get("phoneNo"));
				ph.set("extension", ar.get("extension"));

				cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));

					pseq = M.inc(pseq);
			}

			pseq = "1";
			for(boolean ok = appSet.tOffice!=null&&appSet.tOffice.first();ok;ok=appSet.tOffice.next()){
				Record ar = appSet.tOffice.tempRecord();
				
				ph.set(' ');
				ph.set("applicationNo", appno);
				ph.set("addressType", "I");
				ph.set("sequence", "4");
				ph.set("type", ar.get("type"));
				ph.set("phoneSeq", pseq);
				ph.set("phoneNo", ar.get("phoneNo"));
				ph.set("extension", ar.get("extension"));

				cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));

					pseq = M.inc(pseq);
			}

			//-------------- Email Address -------------------------
			String eseq = "1";
			XTempList emFile = new SelectEmailYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b = emFile.first();b;b=emFile.next())
				cunderwriteCenter.deleteEmailYYMM(user, yymm, emFile.get("applicationNo"), 
				emFile.get("addressType"), emFile.get("sequence"), emFile.get("emailSeq"));


			// The contact lists (tContact, temContact, tBnf, tPayer and others) are used without a
			// null check, unlike the local, current and office lists.
			for(boolean ok = appSet.temContact.first();ok;ok=appSet.temContact.next()){
				Record ar = appSet.temContact.tempRecord();
				EmailYYMMBean email = EmailYYMMBean.newInstance();
				email.setApplicationNo(appno);
				email.setAddressType("I");
				email.setSequence("1");
				email.setEmailSeq(eseq);
				email.setEmail(ar.get("email"));
			
				cunderwriteCenter.insertEmailYYMM(user, yymm, email);
					eseq = M.inc(eseq);
			}

			eseq = "1";			
			for(boolean ok = appSet.temLocal!=null&&appSet.temLocal.first();ok;ok=appSet.temLocal.next()){
				Record ar = appSet.temLocal.tempRecord();
				
				EmailYYMMBean email = EmailYYMMBean.newInstance();
				email.setApplicationNo(appno);
				email.setAddressType("I");
				email.setSequence("2");
				email.setEmailSeq(eseq);
				email.setEmail(ar.get("email"));
				
				cunderwriteCenter.insertEmailYYMM(user, yymm, email);

					eseq = M.inc(eseq);
			}

			eseq = "1";
			for(boolean ok = appSet.temCurrent!=null&&appSet.temCurrent.first();ok;ok=appSet.temCurrent.next()){
				Record ar = appSet.temCurrent.tempRecord();
				
				EmailYYMMBean email = EmailYYMMBean.newInstance();
				email.setApplicationNo(appno);
				email.setAddressType("I");
				email.setSequence("3");
				email.setEmailSeq(eseq);
				email.setEmail(ar.get("email"));				
				
				cunderwriteCenter.insertEmailYYMM(user, yymm, email);
					eseq = M.inc(eseq);
			}

			eseq = "1";
			for(boolean ok = appSet.temOffice!=null&&appSet.temOffice.first();ok;ok=appSet.temOffice.next()){
				Record ar = appSet.temOffice.tempRecord();

				EmailYYMMBean email = EmailYYMMBean.newInstance();
				email.setApplicationNo(appno);
				email.setAddressType("I");
				email.setSequence("4");
				email.setEmailSeq(eseq);
				email.setEmail(ar.get("email"));
				
				cunderwriteCenter.insertEmailYYMM(user, yymm, email);
					eseq = M.inc(eseq);
			}

			//--------- Person ----------------------------------------

			System.out.println("upd 8");
			
			
			Record psRec = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
			
			// These flags come from the record layouts, not from the data. They decide whether ID
			// and birth date are filled on person rows.
			boolean newFile = ClientApp.isNewPerson(psRec.layout());
			boolean newBenef = ClientApp.isNewPerson(appSet.tBnf.tempRecord().layout());
			boolean newPayer = ClientApp.isNewPerson(appSet.tPayer.tempRecord().layout());

			System.out.println("Person : UpdateApplication : "+newFile+" "+newBenef+" "+newPayer);

			pseq = "1";
			XTempList bf = new SelectBnfYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			// Beneficiary, person and organization rows are all cleared before the loop. Payer
			// persons share the person and organization tables and are inserted again below with
			// type "P".
			for(boolean b = bf.first();b;b=bf.next())
				cunderwriteCenter.deleteBnfYYMM(user, yymm, bf.get("applicationNo"), bf.get("sequence"));

			XTempList ps = new SelectPersonYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b = ps.first();b;b=ps.next())
				cunderwriteCenter.deletePersonYYMM(user, yymm, ps.get("applicationNo"), 
				ps.get("type"), ps.get("sequence"));

			XTempList og = new SelectOrganizeYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b = og.first();b;b=og.next())
				cunderwriteCenter.deleteOrganizeYYMM(user, yymm, og.get("applicationNo"), 
				og.get("type"), og.get("sequence"));
           
			for(boolean ok = appSet.tBnf.first();ok;ok=appSet.tBnf.next()){
				Record rc = appSet.tBnf.tempRecord();
				
				BnfYYMMBean bnfBean = BnfYYMMBean.newInstance();
				bnfBean.setApplicationNo(appno);
				bnfBean.setSequence(pseq);
				bnfBean.setBnfType(rc.get("type"));
				bnfBean.setRelationshipCode(rc.get("relationshipCode"));
				bnfBean.setPercentShare(rc.get("percentShare"));
				
				cunderwriteCenter.insertBnfYYMM(user, yymm, bnfBean);

				if (bf.get("bnfType").compareTo("P") == 0) {
					PersonYYMMBean psBean = PersonYYMMBean.newInstance();
					psBean.setApplicationNo(appno);
					psBean.setType("B");
					psBean.setSequence(pseq);
					psBean.setPreName(rc.get("preName"));
					psBean.setFirstName(rc.get("firstName"));
					psBean.setLastName(rc.get("lastName"));					
					if(newFile){
						if(newBenef)
						{
							if(rc.get("idNo").trim().length()==0) 
							{
								// A beneficiary with no ID gets the blank citizen ID and birth
								// date "00000000".
								psBean.setIdNo(CitizenID.BLANK_ID);
								psBean.setBirthDate("00000000");								
							}
							else
							{
								psBean.setIdNo(rc.get("idNo"));
								psBean.setBirthDate(rc.get("birthDate"));
								psBean.setReserve(rc.get("reserve"));								
							}
						}
						else
						{
							psBean.setIdNo(CitizenID.BLANK_ID);
							psBean.setBirthDate("00000000");		
						}						
					}																		
					cunderwriteCenter.insertPersonYYMM(user, yymm, psBean);
				}else {
					
					OrganizeYYMMBean ogBean = OrganizeYYMMBean.newInstance();
					ogBean.setApplicationNo(appno);
					ogBean.setType("B");
					ogBean.setSequence(pseq);
					ogBean.setOrganizationName(rc.get("organizationName"));
										
					cunderwriteCenter.insertOrganizeYYMM(user, yymm, ogBean);
				}
					pseq = M.inc(pseq);
			}
			
			
		System.out.println("upd 9");
		//---------------------------------------------------------------------
			pseq = "1";

		XTempList py = new SelectPayerYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b = py.first();b;b=py.next())
				cunderwriteCenter.deletePayerYYMM(user, yymm, py.get("applicationNo"), py.get("sequence"));
           
			for(boolean ok = appSet.tPayer.first();ok;ok=appSet.tPayer.next()){
				Record rc = appSet.tPayer.tempRecord();				
				
				PayerYYMMBean payBean = PayerYYMMBean.newInstance();
				payBean.setApplicationNo(appno);
				payBean.setSequence(pseq);
				payBean.setPayerType(rc.get("type"));
				payBean.setRelationshipCode(rc.get("relationshipCode"));
				payBean.setPercentShare(rc.get("percentShare"));	
				
				cunderwriteCenter.insertPayerYYMM(user, yymm, payBean);

				if (py.get("payerType").compareTo("P") == 0) {
					PersonYYMMBean personBean = PersonYYMMBean.newInstance();
					personBean.setApplicationNo(appno);
					personBean.setType("P");
					personBean.setSequence(pseq);
					personBean.setPreName( rc.get("preName"));
					personBean.setFirstName( rc.get("firstName"));
					personBean.setLastName( rc.get("lastName"));
					if(newFile){
						if(newPayer)
						{
							if(rc.get("idNo").trim().length()==0) {
								personBean.setIdNo(CitizenID.BLANK_ID);
								personBean.setBirthDate("00000000");
								
							}
							else {
								personBean.setIdNo( rc.get("idNo"));
								personBean.setBirthDate( rc.get("birthDate"));
								personBean.setReserve( rc.get("reserve"));
							}								
						}
						else
						{
							personBean.setIdNo(CitizenID.BLANK_ID);
							personBean.setBirthDate("00000000");
						}						
					}
					
					cunderwriteCenter.insertPersonYYMM(user, yymm, personBean);
				

				} else {
					OrganizeYYMMBean orgBean = OrganizeYYMMBean.newInstance();					
					orgBean.setApplicationNo(appno);
					orgBean.setType("P");
					orgBean.setSequence(pseq);
					orgBean.setOrganizationName( rc.get("organizationName"));
					
					cunderwriteCenter.insertOrganizeYYMM(user, yymm, orgBean);
					
				}

				if (rc.get("address").trim().length() > 0) {
						AdrYYMMBean adrBean = AdrYYMMBean.newInstance();
						adrBean.setApplicationNo(appno);
						adrBean.setAddressType("P");
						adrBean.setSequence(pseq);
						adrBean.setAddress(rc.get("address"));
						adrBean.setTumbon(rc.get("tumbon"));
						adrBean.setZipCode( rc.get("zipCode"));
						
						cunderwriteCenter.insertAdrYYMM(user, yymm, adrBean);

				}

				String hseq = "1";
				// Phone rows for this payer are taken from tPhone by its sequence, starting at the
				// first match. The loop stops as soon as the sequence changes or the list ends, so
				// tPhone is expected to be ordered by sequence.
				for(boolean xok = appSet.tPhone.equal(pseq);xok&&appSet.tPhone.get("sequence").compareTo(pseq)==0;) {
					Record ar = appSet.tPhone.tempRecord();

					PhoneYYMMBean phone = PhoneYYMMBean.newInstance();
					phone.setApplicationNo(appno);
					phone.setAddressType("P");
					phone.setSequence(pseq);
					phone.setType(ar.get("type"));
					phone.setPhoneSeq(hseq);
					phone.setPhoneNo(ar.get("phoneNo"));
					phone.setExtension(ar.get("extension"));
					
					cunderwriteCenter.insertPhoneYYMM(user, yymm, phone);

					// The cursor moves before the sequence test in the loop condition, so that
					// test always reads the next record.
					xok = appSet.tPhone.next();
					// hseq numbers the phones within one payer and starts again at "1" for each
					// payer. pseq numbers the payers themselves.
					hseq = M.inc(hseq);
				}

					pseq = M.inc(pseq);
			}
			
			//--------- Previous Name ----------------------------------------
			
			System.out.println("upd 10");
			
			
			pseq = "1";
			XTempList hn = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b = hn.first();b;b=hn.next())
				cunderwriteCenter.deleteNameYYMM(user, yymm, hn.get("applicationNo"), 
				hn.get("sequence"));

			// Previous names use a two-digit sequence starting at "01", unlike the single-digit
			// "1" counters used elsewhere.
			String nSeq = "01";
			for(boolean ok = appSet.tName.first();ok;ok=appSet.tName.next()){
				Record rc = appSet.tName.tempRecord();
				
				NameYYMMBean nameBean = NameYYMMBean.newInstance();
				nameBean.setApplicationNo(appno);
				nameBean.setSequence(nSeq);
				nameBean.setPreName( rc.get("preName"));
				nameBean.setFirstName( rc.get("firstName"));
				nameBean.setLastName( rc.get("lastName"));
				
				cunderwriteCenter.insertNameYYMM(user, yymm, nameBean);
				nSeq = M.inc(nSeq);
			}
			
			//------------------------------------------------------------------
			
			System.out.println("upd 11");
			
			
			XTempList hd = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			
			for(boolean b = hd.first();b;b=hd.next())
				cunderwriteCenter.deleteHdpdYYMM(user, yymm, hd.get("applicationNo"), 
					hd.get("type"), hd.get("sequence"));
			
			for(boolean ok = appSet.tDpd.first();ok;ok=appSet.tDpd.next()){
				Record rc = appSet.tDpd.tempRecord();
				HdpdYYMMBean hdpdbBean = HdpdYYMMBean.newInstance();
				hdpdbBean.setApplicationNo(appno);
				hdpdbBean.setType(rc.get("type"));
				// Dependants keep the type and sequence carried on the incoming record, and are
				// not renumbered.
				hdpdbBean.setSequence(rc.get("sequence"));
				hdpdbBean.setPreName( rc.get("preName"));
				hdpdbBean.setFirstName( rc.get("firstName"));
				hdpdbBean.setLastName( rc.get("lastName"));
				hdpdbBean.setBirthDate( rc.get("birthDate"));
				hdpdbBean.setAge( rc.get("age"));
				hdpdbBean.setSex( rc.get("sex"));
				hdpdbBean.setIdNo( rc.get("idNo"));
				hdpdbBean.setCardType( rc.get("cardType"));
				hdpdbBean.setStatus( rc.get("status"));
				
				cunderwriteCenter.insertHdpdYYMM(user, yymm, hdpdbBean);
			}
			
			//------------- Extra  &  Other Rider ---------------------------------
			
			System.out.println("upd 12");
			
			XTempList hr = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b = hr.first();b;b=hr.next())
				cunderwriteCenter.deleteHridYYMM(user, yymm, hr.get("applicationNo"), 
					hr.get("riderType"));

			XTempList hx = new SelectExtraYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b = hx.first();b;b=hx.next())
				
				cunderwriteCenter.deleteExtraYYMM(user, yymm, hx.get("applicationNo"), 
					hx.get("riderType"));

			for(boolean ok = appSet.tRider.first();ok;ok=appSet.tRider.next()){
				Record rc = appSet.tRider.tempRecord();
				// Life riders get no rider row. Any rider, life included, gets an extra row only
				// when its EM rate or underwriting extra premium, with the dots removed, is not
				// all zeros.
				if (!RiderType.isLife(rc.get("riderType"))) {
						
						HridYYMMBean hridBean = HridYYMMBean.newInstance();
						hridBean.setApplicationNo(appno);
						hridBean.setRiderType( rc.get("riderType"));
						hridBean.setSum( rc.get("sum"));
						hridBean.setPremium( rc.get("premium"));
						hridBean.setStatus( rc.get("status"));
						cunderwriteCenter.insertHridYYMM(user, yymm, hridBean);
						
			     }
					String em = M.undot(rc.get("EmRate"));
					String eu = M.undot(rc.get("EpUnderwrt"));

					if (!(M.itis(em, '0') && M.itis(eu, '0'))) {
						ExtraYYMMBean extrabBean = ExtraYYMMBean.newInstance();
						extrabBean.setApplicationNo(appno);
						extrabBean.setRiderType( rc.get("riderType"));
						extrabBean.setEmRate( rc.get("EmRate"));
						extrabBean.setEpFromEm( rc.get("EpFromEm"));
						extrabBean.setEpUnderwrt( rc.get("EpUnderwrt"));
						extrabBean.setExtraPremium( rc.get("extraPremium"));
						extrabBean.setYear( rc.get("year"));
						cunderwriteCenter.insertExtraYYMM(user, yymm, extrabBean);
					}

				
			}
			
			//-----------------------------
			
			System.out.println("upd 13");
			
			
			XTempList hk = new SelectHkbnYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			
			// At most one hkbn row is expected for each application, so only the first match is
			// deleted.
			if(hk.first()) cunderwriteCenter.deleteHkbnYYMM(user, yymm, hk.get("applicationNo"));
							
			
			if(appSet.hkbn!=null) {	
				HkbnYYMMBean hkbnBean = HkbnYYMMBean.newInstance();
				hkbnBean.setApplicationNo(appno);
				hkbnBean.setPreName( appSet.hkbn.get("preName"));
				hkbnBean.setFirstName( appSet.hkbn.get("firstName"));
				hkbnBean.setLastName( appSet.hkbn.get("lastName"));
				hkbnBean.setSex( appSet.hkbn.get("sex"));
				hkbnBean.setBirthDate( appSet.hkbn.get("birthDate"));
				hkbnBean.setAge( appSet.hkbn.get("age"));
				hkbnBean.setParentClass( "N");
				hkbnBean.setIdNo( appSet.hkbn.get("idNo"));
				hkbnBean.setCardType( appSet.hkbn.get("cardType"));
				
				cunderwriteCenter.insertHkbnYYMM(user, yymm, hkbnBean);
			 }
			 
			// Only family policy sequence "1" is handled. The relationship is always written as
			// "04".
			XTempList hf = new SelectFamilypolicyYYMMCunderwrite().selectByKey0(yymm,appno,"1");
			if(hf.first()) cunderwriteCenter.deleteFamilypolicyYYM(user, yymm, hf.get("applicationNo"), hf.get("sequence"));
			if(appSet.family!=null) {	
				FamilypolicyYYMMBean familybBean = FamilypolicyYYMMBean.newInstance();
				familybBean.setApplicationNo(appno);
				familybBean.setSequence( "1");
				familybBean.setPreName( appSet.family.get("preName"));
				familybBean.setFirstName( appSet.family.get("firstName"));
				familybBean.setLastName( appSet.family.get("lastName"));
				familybBean.setIdNo( appSet.family.get("idNo"));
				familybBean.setRelationshipCode( "04");
				
				cunderwriteCenter.insertFamilypolicyYYMM(user, yymm, familybBean);
			 }
			
			//--------  Medical Impairment ---------------------------------
			
			System.out.println("upd 14");
			
			
			XTempList im = new SelectImpYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b  = im.first();b;b=im.next())
				
				cunderwriteCenter.deleteImpYYMM(user, yymm, im.get("applicationNo"), 
					im.get("riderSequence"));

			for(boolean ok = appSet.tImp.first();ok;ok=appSet.tImp.next()){
				Record rc = appSet.tImp.tempRecord();
				
				ImpYYMMBean impBean = ImpYYMMBean.newInstance();
				impBean.setApplicationNo(appno);
				impBean.setRiderSequence( rc.get("riderSequence"));
				impBean.setMessageLine1( rc.get("messageLine1"));
				impBean.setMessageLine2( rc.get("messageLine2"));
				impBean.setMessageLine3( rc.get("messageLine3"));
				
				cunderwriteCenter.insertImpYYMM(user, yymm, impBean);
			}
			// With an all-zero yymm the method stops here, so appinfo, HIV, history, fatca, branch
			// and master updates are all skipped.
			if(M.itis(yymm,'0')) return null;
			
			AppinfoYYMMBean oldAppinfoBean =  cunderwriteCenter.getAppinfoYYMMByApplicationNo(user, yymm, appno);
			if(oldAppinfoBean!=null)
			{
				Record recAppinfo = AppinfoYYMMRecord.getRecord(oldAppinfoBean);
				AppinfoYYMMBean newAppInfoBean = AppinfoYYMMRecord.getAppinfoYYMMBean(recAppinfo);
				newAppInfoBean.setWeight(appSet.app.get("weight"));
				newAppInfoBean.setHeight(appSet.app.get("height"));
				cunderwriteCenter.updateAppinfoYYMM(user, yymm, oldAppinfoBean, newAppInfoBean);
			}else {
				// A new appinfo row is created only if the weight or height is above zero. An
				// existing row is always overwritten.
				if(M.cmps(appSet.app.get("weight"), "0")>0||M.cmps(appSet.app.get("height"), "0")>0)
				{
					AppinfoYYMMBean appInfoBeanNew = AppinfoYYMMBean.newInstance();
					appInfoBeanNew.setApplicationNo(appno);
					appInfoBeanNew.setWeight(appSet.app.get("weight"));
					appInfoBeanNew.setHeight(appSet.app.get("height"));	
					cunderwriteCenter.insertAppinfoYYMM(user, yymm, appInfoBeanNew);
				}
			}
			
			System.out.println("upd 15");
			MotherYYMMBean moBean = cunderwriteCenter.getMotherYYMMByApplicationNo(user, yymm, appno);
			if(moBean!=null)
			{
				cunderwriteCenter.deleteMotherYYMM(user, yymm, moBean.getApplicationNo());
			}
			
			XTempList hivp = new SelectHivpositiveCunderwrite().selectBykey1(yymm,appno);

			for(boolean b  = hivp.first();b;b=hivp.next())
				cunderwriteCenter.deleteHivpositive(user, yymm, hivp.get("applicationNo"));

			XTempList hiv = new SelectHivYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b  = hiv.first();b;b=hiv.next())
				cunderwriteCenter.deleteHivYYMM(user, yymm, hiv.get("applicationNo"), hiv.get("relation"));					
			
			for(boolean ok = appSet.tHiv.first();ok;ok=appSet.tHiv.next()){
				Record rc = appSet.tHiv.tempRecord();
				HivYYMMBean hivBean = HivYYMMBean.newInstance();
					hivBean.setApplicationNo(appno);
					hivBean.setRelation( rc.get("relation"));
					hivBean.setMarriageStatus( rc.get("marriageStatus"));
				
					hivBean.setCheckFrom( rc.get("checkFrom"));
					hivBean.setResult( rc.get("result"));
					hivBean.setCollectPlace( rc.get("collectPlace"));
					hivBean.setCollectProvince( rc.get("collectProvince"));
					hivBean.setCollectDate( rc.get("collectDate"));
					hivBean.setCheckPlace( rc.get("checkPlace"));
					hivBean.setCheckProvince( rc.get("checkProvince"));
					hivBean.setCheckDate( rc.get("checkDate"));
					hivBean.setOccCode( rc.get("occCode"));

					hivBean.setLocalProvince( rc.get("localProvince"));
				cunderwriteCenter.insertHivYYMM(user, yymm, hivBean);

				System.out.println("upd 15.1 ");
				// A mother HIV record also writes the mother row from appSet.mother, so mother
				// must be present whenever such a relation is sent.
				if (rc.get("relation").compareTo(UNW.HIV_MOTHER) == 0) {
						MotherYYMMBean mothBean = MotherYYMMBean.newInstance();
						mothBean.setApplicationNo(appno);
						mothBean.setFirstName( appSet.mother.get("firstName"));
						mothBean.setLastName( appSet.mother.get("lastName"));
						mothBean.setIdNo( appSet.mother.get("idNo"));
						mothBean.setAge( appSet.mother.get("age"));
						cunderwriteCenter.insertMotherYYMM(user, yymm, mothBean);
				}
				System.out.println("upd 15.2 ");
				if (hiv.get("result").compareTo("1") == 0) {

					HivpositiveBean hivpBean =HivpositiveBean.newInstance();
					if (hiv.get("relation").compareTo("1") == 0) // Insured
						 hivpBean.setIdNo( appSet.app.get("idNo"));
					else if (hiv.get("relation").compareTo("2") == 0) // Mother
						hivpBean.setIdNo( appSet.mother.get("idNo"));
					else // HKBN
						hivpBean.setIdNo( appSet.hkbn.get("idNo"));
					
					System.out.println("upd 15.3 ");

					hivpBean.setYymm( yymm);
					hivpBean.setApplicationNo( appno);
					
					cunderwriteCenter.insertHivpositive(user, hivpBean);

				}
			}
			System.out.println("upd 16");

			// Each checkOut entry: confuse flag at 0, index suffix at 1, info type at 2, index from 3
			System.out.println("upd 17 "+appSet.checkOut.size());
			// ck stays null when checkOut is empty, and the loop at 1320 checks for that before
			// indexing.
			String[] ck = appSet.checkOut.isEmpty()?null:new String[appSet.checkOut.size()];

			for(int i=0;i<appSet.checkOut.size();i++) {
				ck[i] = appSet.checkOut.elementAt(i).toString();
				System.out.println("checkout "+i+" :"+ck[i]);
			}

			// There is one two-digit sequence counter per possible info type letter, and every
			// counter starts at "01".
			String[] seq = new String[36];
			int i;
			for(i=0;i<seq.length;i++) seq[i] = "01";

			XTempList ht = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm,appno);

		
			for(boolean b  = ht.first();b;b=ht.next())
				cunderwriteCenter.deleteHisYYMM(user, yymm, ht.get("applicationNo"), ht.get("infoType"), ht.get("sequence"));
					
				
			XTempList hc = new SelectConfuseidYYMMCunderwrite().selectByApplicationNo(yymm,appno);

			for(boolean b  = hc.first();b;b=hc.next())
				cunderwriteCenter.deleteConfuseidYYMM(user, yymm, hc.get("applicationNo"), 
					hc.get("referenceNo"), hc.get("hPerson"),hc.get("person"));
			
			
			for(int i1=0;ck!=null&&i1<ck.length;i1++) {
				// The info type letter at position 2 is turned into a zero-based slot, so 'A'
				// gives 0 and 'C' gives 2. It picks which of the 36 sequence counters to use, so
				// only the letters 'A' through the 36th code point after it map into seq.
				int idx = ck[i1].charAt(2)-65;
				HisYYMMBean htBean= HisYYMMBean.newInstance();	
					htBean.setApplicationNo(appno);
					htBean.setInfoType(ck[i1].substring(2,3));
					htBean.setSequence(seq[idx]);
					System.out.println("ck[i]="+ck[i1]);
					// The stored index is the text from position 3 onward, followed by the
					// one-character suffix at position 1. For "YXBABC" this gives "ABCX".
					htBean.setIndex(ck[i1].substring(3)+ck[i1].substring(1,2));
					
   				System.out.println("HT Index = "+ht.get("index"));
   				System.out.println("Insert History===:"+ht.get("index"));
				cunderwriteCenter.insertHisYYMM(user, yymm, htBean);
				
				// A failure while writing the confuse-ID row is printed and then ignored. The
				// history row above is already inserted, and the loop goes on to the next entry.
				try
				{
					if(ck[i1].substring(0,1).compareTo("Y")==0)
					{
						// Insert Confuse ID
						ConfuseIDYYMMBean hcBean = ConfuseIDYYMMBean.newInstance();
						hcBean.setApplicationNo(appno);
						// The confuse index is built from the info type character and the trimmed
						// index text. Its three parts are the person, the hPerson and the
						// reference number, in that order.
						String[] conf = UNW.getConfuseIndex(ck[i1].charAt(2),ck[i1].substring(3).trim());

						hcBean.setPerson(conf[0]);
						hcBean.setHPerson(conf[1]);
						hcBean.setReferenceNo(conf[2]);
						cunderwriteCenter.insertConfuseiDYYMM(user, yymm, hcBean );

					}
				}catch(Exception e)
				{
					System.out.println(ck[i1]+" Insert Confuse Error = "+e.getMessage());
				}

				// Each info type numbers its rows on its own, so two entries of the same type get
				// "01" and "02" while another type starts again at "01".
				seq[idx] = M.inc(seq[idx]);
			}

			// This only prints the history rows that follow appno in the ht list loaded before the
			// deletes. It changes no data.
			for(boolean ok = ht.equalGreat(appno);ok&&ht.get("applicationNo").compareTo(appno)==0;ok = ht.next()) {
					System.out.println("A========History:"+ht.get("index"));
			}

			if (DBFactory.isExist("renewpremium", "cunderwrite")) {
				RenewpremiumBean fbank = cunderwriteCenter
						.getRenewpremiumByTempPolicyNo(user, fh
								.get("tempPolicyNo"));
				if (fbank != null)
					cunderwriteCenter.deleteRenewpremium(user, fbank
							.getTempPolicyNo());

				if (appSet.brenew != null) {
						appSet.brenew.setToRec(RenewpremiumRecord.getRecord(fbank));
						fbank = RenewpremiumBean.newInstance();
						fbank.setTempPolicyNo(fh.get("tempPolicyNo"));
						cunderwriteCenter.insertRenewpremium(user, fbank);
				}
			}
			if (DBFactory.isExist("banktransfer", "cunderwrite")) {
				BanktransferBean fbank = cunderwriteCenter
						.getBanktransferByTempPolicyNo(user, fh.get("tempPolicyNo"));

				if (fbank != null)
					cunderwriteCenter.deleteBanktransfer(user, fbank.getTempPolicyNo());

				if (appSet.bnftrans != null) {
					appSet.bnftrans.setToRec(BanktransferRecord.getRecord(fbank));
					fbank =BanktransferBean. newInstance();
					fbank.setTempPolicyNo(fh.get("tempPolicyNo"));
					cunderwriteCenter.insertBanktransfer(user, fbank);
				}
			}
		
			AdjustFund.updateFund(yymm,appno);
		
			String planType = PlanType.isIndustrialPlan(appSet.app.get("planCode")) ? "I"
				: PlanType.isPAPlan(appSet.app.get("planCode"))?"P":"O";
			System.out.println("upd 18");
			// A BRA or TLF application with uApprove "N" has its history rows removed again and
			// returns before the fatca, branch and master steps.
			if (appSet.app.get("applicationNo").startsWith("BRA")&&appSet.app.get("uApprove").compareTo("N")==0) {
				
				XTempList htDel = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm,appno);
				for(boolean b = htDel.first();b;b=htDel.next())
					cunderwriteCenter.deleteHisYYMM(user, yymm, htDel.get("applicationNo"), 
						htDel.get("infoType"), htDel.get("sequence"));
				return null;
			}else if(appSet.app.get("applicationNo").startsWith("TLF")&&appSet.app.get("uApprove").compareTo("N")==0){
			
				XTempList htDel = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm,appno);
				for(boolean b = htDel.first();b;b=htDel.next())
					cunderwriteCenter.deleteHisYYMM(user, yymm, htDel.get("applicationNo"), 
						htDel.get("infoType"), htDel.get("sequence"));
				return null;
			}
			// Fatca is upserted by reference number only when the fatca record matches the temp
			// policy number.
			if (appSet.fatca != null && appSet.fatca.equal(appSet.app.get("tempPolicyNo"))) {
				System.out.println("insert Fatca:====" + appSet.fatca.get("answer"));
				FatcaBean fatBeanOld = complianceData.getFatcaByReferenceNo(user, 
						appSet.fatca.get("referenceNo"));
				boolean fst = (fatBeanOld != null);
				Record recFatc = fst ? FatcaRecord.getRecord(fatBeanOld) : FatcaRecord.getRecord(FatcaBean.newInstance());
				FatcaBean fatBeanNew = FatcaRecord.getFatcaBean(recFatc);
				fatBeanNew.setAnswer(appSet.fatca.get("answer"));
				fatBeanNew.setStatus(appSet.fatca.get("status"));
				fatBeanNew.setIdNo(appSet.fatca.get("idNo"));
				fatBeanNew.setYymm(appSet.fatca.get("yymm"));
				fatBeanNew.setApplicationNo(appSet.fatca.get("applicationNo"));
				fatBeanNew.setReceiveDate(appSet.fatca.get("receiveDate"));
				
				if (fst)
					complianceData.updateFatca(user, fatBeanOld, fatBeanNew);
				else {
						fatBeanNew.setReferenceNo(appSet.fatca.get("referenceNo"));
						fatBeanNew.setReceiveDate(DateInfo.sysDate());
						complianceData.insertFatca(user, fatBeanNew);
				}
			} else {
				FatcaBean fatBean = complianceData.getFatcaByReferenceNo(user , appSet.app.get("tempPolicyNo"));
				if(PlanType.isULIP(appSet.app.get("planCode")))
				{
					
					System.out.println("A.fatca : " + appSet.fatca.get("referenceNo"));
					System.out.println("A.fatca : " + appSet.fatca.get("answer"));
					System.out.println("A.fatca : " + appSet.fatca.get("status"));
					System.out.println("A.fatca : " + appSet.fatca.get("idNo"));
					System.out.println("A.fatca : " + appSet.fatca.get("yymm"));
					System.out.println("A.fatca : " + appSet.fatca.get("applicationNo"));	
					System.out.println("A.fatca : " + appSet.fatca.get("receiveDate"));	

					
					XTempList fatcaXT = complianceData.selectFatcaByApplicationYYMM(appSet.fatca.get("applicationNo"),appSet.fatca.get("yymm"));
					if(!fatcaXT.first())
					{
						
				
						System.out.println("A.fatca : " + appSet.fatca.get("applicationNo")+"  "+ "W0"+appSet.fatca.get("applicationNo").substring(3));
						FatcaBean fatcaBean = FatcaBean.newInstance();
						// A new ULIP fatca reference is "W0" plus the application number from
						// position 3. For "ABC123456" this gives "W0123456".
						fatcaBean.setReferenceNo("W0"+appSet.fatca.get("applicationNo").substring(3));
						fatcaBean.setAnswer(appSet.fatca.get("answer"));
						fatcaBean.setStatus(appSet.fatca.get("status"));
						fatcaBean.setIdNo(appSet.fatca.get("idNo"));
						fatcaBean.setYymm(appSet.fatca.get("yymm"));
						fatcaBean.setApplicationNo(appSet.fatca.get("applicationNo"));
						fatcaBean.setReceiveDate(appSet.fatca.get("receiveDate"));
						boolean sava_status = true;
						// A failed ULIP fatca insert is only printed, and the update goes on.
						try{
							complianceData.insertFatca(user, fatcaBean);
						}catch(Exception e)
						{
							sava_status = false;
						}
						System.out.println("Insert fatca@amlo status : "+sava_status);
						
					}else{
						
						Record recFatca = complianceData.getFatcaRecordByReferenceNo(user, 
								fatcaXT.get("referenceNo"));
						if (recFatca!=null) {
								FatcaBean oldBeanFatca = FatcaRecord.getFatcaBean(recFatca);
								FatcaBean newBeanFatca= FatcaRecord.getFatcaBean(recFatca);												
								newBeanFatca.setAnswer(appSet.fatca.get("answer"));
								newBeanFatca.setStatus(appSet.fatca.get("status"));
								newBeanFatca.setIdNo(appSet.fatca.get("idNo"));
								
								complianceData.updateFatca(user, oldBeanFatca, newBeanFatca);
						} 
					}	
				}
				else
				{

					// For plans that are not ULIP, an existing fatca row under the temp policy
					// number is deleted.
					if (fatBean != null)
							complianceData.deleteFatca(user, fatBean.getReferenceNo());
				}
			}
			
			NbinsuredBean nbinsuredOldBean = cbranchCenter.getNbinsuredByTempPolicyNo(user, fh.get("tempPolicyNo"));
					
			if(nbinsuredOldBean!=null){
				 Record recordNbIns = NbinsuredRecord.getRecord(nbinsuredOldBean);		
				 NbinsuredBean nbinsuredNewBean = NbinsuredRecord.getNbinsuredBean(recordNbIns);
					nbinsuredNewBean.setNational1(appSet.app.get("national1").trim());
					nbinsuredNewBean.setNational2(appSet.app.get("national2").trim());
					cbranchCenter.updateNbinsured(user, nbinsuredOldBean, nbinsuredNewBean);
			}
	    
		UpdateHistory upd = new UpdateHistory();
		// History is updated with a flag that is true for BRA and TLF application numbers.
		upd.updateHistory(appno.startsWith("BRA")|| appno.startsWith("TLF"),yymm,appno);

		System.out.println("Update Branch");
		if (fh.get("tempPolicyNo").trim().length() > 0) {
			String[] str = new String[] { "cbranch",fh.get("tempPolicyNo"),yymm,appno};
			String status = new BranchService().updateToBranch(str);
			// An empty status means the branch update succeeded. Otherwise the status has the form
			// "message|code", which is passed to exit.
			if (!status.equals(""))
				{
					String[] ss = status.split("\\|");
					exit(ss[0],Integer.parseInt(ss[1]));
				}
		}

		System.out.println("Update master " + policyNo);
		String next12;

			// Master and transfer updates apply only to issued policies, meaning a policy number
			// that is not all zeros.
			if (!M.itis(policyNo, '0')) {
					next12 = M.nextdate(fh.get("policyDate"), 12);
					if ((M.cmps(fh.get("policyDate"), "25530524") < 0)
						&& Branch.isMetroBranch(fh.get("branch")))
						next12 = M.nextdate(next12, 5); 			// 5 more months for metro branches before 25530524
					
				// Once the 12-month window, extended where needed, has passed, the transfer file
				// is updated only for yymm "0000", and the master is not touched.
				if (M.cmps(next12,DateInfo.sysDate())<0) {//policy expired
						
					if(yymm.compareTo("0000")==0)
					{
						UpdateForTransferFile upt = new UpdateForTransferFile();
						upt.updateForTransferFile(appno,yymm,planType);
					}
	
					return null;
				}

				System.out.println("Update next12 - "+next12+ " " + fh.get("status"));

							UpdateForTransferFile
							upt = new UpdateForTransferFile();
							upt.updateForTransferFile(appno,yymm,planType);
							UpdateDailyReport
							upr = new UpdateDailyReport();
							upr.updateDailyReport(yymm,appno);

			// Only applications with status "M" are pushed to both masters, and MRTA plans also go
			// to the certificate.
			if (fh.get("status").compareTo("M") == 0) {
						UpdateMasterProcess upm = new UpdateMasterProcess();
						upm.updateToBothMaster(appno,yymm);

					if(PlanType.isBankMRTA(appSet.app.get("planCode")))
					{
						new rte.bl.underwrite.servicerequest.external.MortgageService()
												.updateToCert(appno, yymm);
					}
			}
		}
		for(boolean ok = ht.equalGreat(appno);
			ok&&ht.get("applicationNo").compareTo(appno)==0;ok = ht.next()) {
			System.out.println("N========History:"+ht.get("index"));
		}

		return null;
	}

	public void updateEveryBookName(String appno, String prename, String firstname, String lastname) throws Exception {
		String yyyy = DateInfo.sysDate().substring(0,4);
		SelectUbookYYYYCunderwrite selectUbookYYYYCunderwrite = new SelectUbookYYYYCunderwrite();		
		
		
		// Book names are updated in the current year's book and in the previous year's book.
		for(int i=1;i<=2;i++){
			XTempList ub = selectUbookYYYYCunderwrite.selectByReferenceNo(yyyy, appno);
			
			if (ub.first()){
				Record rec = getubookYYYY(ub);
				UbookYYYYBean ubBeanOld = UbookYYYYRecord.getUbookYYYYBean(rec);				
				// The book stores the prefix abbreviation, not the full prefix.
				rec.set("preName", Prename.getAbb(prename));
				rec.set("firstName", firstname);
				rec.set("lastName", lastname);
				cunderwriteCenter.updateUbookYYYY(user, yyyy, ubBeanOld, UbookYYYYRecord.getUbookYYYYBean(rec));
			}
			yyyy = M.dec(yyyy);
			
		}
	}
	/**
	 * This copies each default field of the current XTempList row into a fresh adr record.
	 */
	private Record getAdrYYMMRecord(XTempList xt) throws Exception {
		ArrayList<String> arl = xt.getDefaultFields();
		Record rec = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
		for (String f : arl) {
			rec.set(f,xt.get(f));
		}
		return rec;
	}
	/**
	 * This copies each default field of the current XTempList row into a fresh ubook record, so it
	 * can be turned into a bean.
	 */
	private Record getubookYYYY(XTempList xtl) throws Exception {
		ArrayList<String> arl = xtl.getDefaultFields();
		Record rec = UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance());
		for (String f : arl) {
			rec.set(f,xtl.get(f));
		}
		return rec;
	}
	

}
