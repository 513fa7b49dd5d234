/*
 * Rewrites one insurance application's month-partitioned underwrite records from an in-memory
 * AppSet, then pushes the result on to queues, the branch system, reports and bank records. The
 * main path runs main or result, then resultForBL, into resultUpdate, which calls updateData.
 * resultUpdate creates the four data-access centers that updateData relies on, so updateData must
 * not run before it. updateData mostly repeats one pattern: select the rows stored for the current
 * yymm and appno, delete them one by one, then insert fresh rows built from A's tables. When the
 * application carries a balloon temp policy number, resultUpdate recomputes premiums for that
 * second application, points A at it and calls updateData a second time.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.adc.BankappdetailBean;
import layout.bean.adc.BankappdetailRecord;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.bean.adc.DeliveryBean;
import layout.bean.adc.DeliveryRecord;
import layout.bean.adc.MapsmeBean;
import layout.bean.adc.MapsmeRecord;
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
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.ConfuseIdYYMMBean;
import layout.bean.cunderwrite.ConfuseIdYYMMRecord;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.EmailYYMMRecord;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.ForeignadrYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HealthansYYMMBean;
import layout.bean.cunderwrite.HealthansYYMMRecord;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HisYYMMRecord;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivYYMMRecord;
import layout.bean.cunderwrite.HivpositiveBean;
import layout.bean.cunderwrite.HivpositiveRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.MotherYYMMRecord;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NameYYMMRecord;
import layout.bean.cunderwrite.NofreelookBean;
import layout.bean.cunderwrite.NofreelookRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMRecord;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.Region_approveYYMMBean;
import layout.bean.cunderwrite.Region_approveYYMMRecord;
import layout.bean.cunderwrite.RenewpremiumBean;
import layout.bean.cunderwrite.RenewpremiumRecord;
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
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConfuseidYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivpositiveCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOrganizeYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSmartcaseSmartcase;
import rte.bl.underwrite.master.UpdateMasterProcess;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.urte.InsertCheckQueue;
import rte.bl.underwrite.urte.URTE;
import rte.bl.underwrite.urte.UpdateDailyReport;
import rte.bl.underwrite.urte.UpdateForTransferFile;

import utility.cfile.XTempList;
import utility.grouplife.mortgage.MortgageService;
import utility.support.Branch;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.UNW;

/**
 * MrteUsr supplies the inherited user field, which is passed to each center and compliance call,
 * and the exit method used after a failed branch update.
 */
@SuppressWarnings("unchecked")
public class UpdateRgApplication extends MrteUsr {
	/**
	 * Application data being written. It is set by result or resultForBL and read and changed
	 * throughout. After a balloon pass it is left describing the balloon application.
	 */
	AppSet A;
	/**
	 * yymm is the month key given to every select, insert and delete. yymmHP keeps the starting
	 * value so the balloon pass can restore yymm. appno is reloaded from A.appno at the start of
	 * each updateData call.
	 */
	String yymm, yymmHP, appno;

	/**
	 * These stay null until resultUpdate assigns them, so updateData has to be reached through
	 * resultUpdate.
	 */
	private CunderwriteCenter cunderwriteCenter;
	private CbranchCenter cbranchCenter;
	private AdcCenter adcCenter;
	private SalesStructureData salesStructureData;
	
	/**
	 * Builds the parameter object from the command-line arguments with LoadApplication and runs
	 * the update on it. Any exception is reduced to a printed message and is not rethrown, so the
	 * process does not report failure.
	 */
	public static void main(String[] param) {
		try {
			Object A = new LoadApplication().result(param);
			new UpdateRgApplication().result(A);			
		} catch (Exception exc) {
			System.out.println("Error =" + exc.getMessage());
		}
	}

	/**
	 * Accepts only an ArrayList, which is the type result casts its argument to.
	 */
	public boolean paramOK(Object parameter) {
		return parameter instanceof ArrayList;
	}

	@Override
	public Object result(Object p) throws Exception {
		System.out.println("NEWUpdateRgApplication");
		System.out.println("upd 1");
		ArrayList h = (ArrayList) p;
		A = new AppSet(h);
		return resultUpdate();
	}

	/**
	 * Entry for callers that already hold a built AppSet. It takes the same path as result without
	 * converting a list.
	 */
	public Object resultForBL(AppSet a) throws Exception {
		A = a;
		return resultUpdate();
	}

	/**
	 * Writes the main application, then runs an optional balloon pass. The returned value always
	 * comes from the first updateData call, even when a balloon pass runs afterwards.
	 */
	public Object resultUpdate() throws Exception {

		System.out.println("NEWUpdateRgApplication");
		System.out.println("upd 1");

		// Both month fields start equal. The balloon pass copies yymmHP back into yymm before
		// reading the balloon application.
		yymm = A.yymm;
		yymmHP = A.yymm;
		this.cunderwriteCenter = new CunderwriteCenter();
		this.cbranchCenter = new CbranchCenter();
		this.adcCenter = new AdcCenter();
		this.salesStructureData = new SalesStructureData();

		// First pass, keyed by A.appno as loaded.
		Object ret = updateData();

		System.out.println("tempPolicyNo = " + A.app.get("tempPolicyNo"));
		System.out.println("tempPolicyNoBalloon = " + A.bdet.get("tempPolicyNoBalloon"));
		
		// The balloon pass runs only when A.bdet holds a non-blank tempPolicyNoBalloon. A blank
		// value returns straight after the first pass.
		if (!A.bdet.get("tempPolicyNoBalloon").trim().equals("")) {
			System.out.println("updateBalloon");
			
			Record sFile;
			
			String totalPremium = "";
			String lifePremium = "";
			
			String smi = "";
			String lifeSum = "";
			
			String planCode = A.app.get("planCode");
			String ballonPlanCode = PlanType.getBalloonPlan(planCode).trim();
			// Finds the balloon application in the branch application table by its temp policy
			// number. When no record matches, the whole balloon pass is skipped without an error.
			sFile = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, A.bdet.get("tempPolicyNoBalloon"));
			
			if (sFile != null) {
				
				yymm = yymmHP;
				
				// Month record of the balloon application. Its totalPaid is carried into A.app
				// further down.
				Record applnYYMMRecordAuto = this.cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, this.yymm, sFile.get("applicationNo"));

				String regionCode = "00000000";
				String rpNo = "";
				rpNo = (applnYYMMRecordAuto != null) ? applnYYMMRecordAuto.get("rpNo") : rpNo;
									
				// Repoints A at the balloon application. updateData rereads A.appno, so the second
				// pass writes every table under this application number and temp policy number
				// instead of the original ones.
				A.app.set("planCode", sFile.get("planCode"));	
				A.app.set("tempPolicyNo", sFile.get("tempPolicyNo"));	
				A.appno = sFile.get("applicationNo");	
				A.app.set("applicationNo", A.appno);
				A.app.set("policyNo", sFile.get("policyNo"));	
				A.tPayment.set("tempRpNo", sFile.get("tempRpNo"));	

				// The life rider's EmRate is read before removeAllData clears the rider table. It
				// stays "0" when tRider.equal does not find the LIFE rider key, and it then feeds
				// both premium calculators and the TPD rider.
				String emRateLife = "0";
				if (A.tRider.equal(RiderType.LIFE))
					emRateLife = A.tRider.get("EmRate");
				String emRate = "0";
				
				// The rider table is emptied and one buffer record is initialised with '0'. Each
				// set-then-add sequence below appends a row built from that buffer.
				A.tRider.removeAllData();
				
				A.tRider.newRecord();
				A.tRider.initRecord('0');
				
				// Defaults for the mortgage policy lookup. They are kept when accessMortPolicy
				// returns null for the original plan code; otherwise the policy's type and rate
				// replace them.
				String saPlanCode = planCode;
				String saTmType = "A";
				String saTermRate = "10";
				String saAmount = "0.00";
				
				Rmortpolicy policy = MortgageService.accessMortPolicy("EQUAL", saPlanCode);
				if (policy != null) {
					saTmType = policy.get("type");
					saTermRate = policy.get("rate");
				}
				
				String remark2 = A.bdet.get("remark2");
				String insureAge = A.app.get("insureAge");
				String sex = A.app.get("sex");
				String period = A.app.get("period");
				// Sum assured for the balloon calculation is the loan amount less the balloon
				// amount; for example, loan 500000 and balloon 200000 give 300000.
				String sumAssure = M.subnum(A.app.get("loanAmount"), A.bdet.get("balloonAmount"));
				String oldSAFac = "1";
				String balloonAmount = A.bdet.get("balloonAmount");
				String premiumInput = A.bdet.get("premiumInput");
				String remark1 = A.bdet.get("remark1");
				String interestRate = A.app.get("rate");
				String appFee = "0";
	
				// The application fee is "800" only when remark2 is exactly "4", and "0"
				// otherwise. Only the calculator in the else branch receives it.
				if (remark2.compareTo("4") == 0) {
					appFee = "800";
				}
				
				// The VAT value is looked up for today's system date and the plan code, and both
				// calculators take it.
				String vat = BankAssure.getVat(DateInfo.sysDate(),saPlanCode);
	
				String[][] mPrem = null;

				// The plan-code check picks the calculator. This branch passes oldSAFac; the other
				// passes remark1, remark2 and appFee. Both receive the life EmRate twice, rounded
				// by M.addnum with 0 decimals.
				if (BankAssure.isNISSANLeasing(A.app.get("planCode"))) {
					oldSAFac = "1";
					mPrem = MortgageService.getAllNissan(
						saPlanCode,
						saTmType, saTermRate, 
						M.addnum(emRateLife, "0", 0), M.addnum(emRateLife, "0", 0),
						insureAge, sex, 
						period, sumAssure, balloonAmount, 
						premiumInput, interestRate, oldSAFac,vat);
				} else {
					mPrem = MortgageService.getAllTLT(
						saPlanCode,
						saTmType, saTermRate, 
						M.addnum(emRateLife, "0", 0), M.addnum(emRateLife, "0", 0),
						insureAge, sex, 
						period, sumAssure, balloonAmount, 
						premiumInput, interestRate, remark1, remark2,vat,appFee);
				}
	
				// Row 1 of the calculator result is read by position: column 0 total premium, 1
				// life premium, 6 smi, 7 life sum. The rider loop below uses columns 2 and 8, 3
				// and 9, and 5 and 11.
				totalPremium = mPrem[1][0];
				lifePremium = mPrem[1][1];
				smi = mPrem[1][6];
				lifeSum = mPrem[1][7];
				
				A.app.set("lifePremium", lifePremium);
				A.bdet.set("smi", smi);
				A.app.set("lifeSum", lifeSum);
				
				// Rebuilds the life rider as the first row: year 1, status N, the calculated life
				// sum and premium, and the saved EmRate formatted with one decimal.
				A.tRider.set("riderType", RiderType.LIFE);
				A.tRider.set("year", "1");
				A.tRider.set("status", "N");
				A.tRider.set("sum", lifeSum);
				A.tRider.set("premium", lifePremium);
				A.tRider.set("EmRate", M.addnum(emRateLife, "0", 1));
				A.tRider.set("EpFromEm", "0.0");
				A.tRider.set("EpUnderwrt", "0.0");
				A.tRider.add();
				
				System.out.println("updateRider planCode = " + sFile.get("planCode"));

				// Adds one row per rider type that PlanSpec lists for the balloon plan. A type
				// that matches none of the TPD, ADD and AME checks gets sum and premium "0". Only
				// the TPD rider inherits the life EmRate.
				String[] riderType = PlanSpec.getPlan(sFile.get("planCode")).riderType();
				System.out.println("updateRider riderType.length = " + riderType.length);

				for (int i = 0; riderType != null && i < riderType.length; i++) {
					System.out.println("riderType=" + riderType[i]);
					String emRateAcc = "0";
					String premiumAcc = "0";
					String sumAcc = "0";
					
					if (RiderType.isTPD(riderType[i])) {
						premiumAcc = (String) mPrem[1][2];
						sumAcc = (String) mPrem[1][8];
						emRateAcc = emRateLife;
					} else if (RiderType.isADD(riderType[i])) {
						premiumAcc = (String) mPrem[1][3];
						sumAcc = (String) mPrem[1][9];
					} else if (RiderType.isAME(riderType[i])) {
						premiumAcc = (String) mPrem[1][5];
						sumAcc = (String) mPrem[1][11];
					}

					A.tRider.set("riderType", riderType[i]);
					A.tRider.set("year", "1");
					A.tRider.set("status", "N");
					A.tRider.set("sum", sumAcc);
					A.tRider.set("premium", premiumAcc);
					A.tRider.set("EmRate", M.addnum(emRateAcc, "0", 1));
					A.tRider.set("EpFromEm", "0.0");
					A.tRider.set("EpUnderwrt", "0.0");
					A.tRider.add();
					System.out.print("riderType>>" + A.tRider.get("riderType"));
					System.out.print("premium>>" + A.tRider.get("premium"));
					System.out.print("sum>>" + A.tRider.get("sum"));
				}
				
				// totalPaid comes from the balloon application's own stored month record, rounded
				// to 0 decimals, not from the first application.
				A.app.set("totalPrem", totalPremium);
				
				System.out.println("1app:"+applnYYMMRecordAuto.get("applicationNo"));
				System.out.println("totalPaid:" + M.addnum(applnYYMMRecordAuto.get("totalPaid"), "0", 0));
				A.app.set("totalPaid", M.addnum(applnYYMMRecordAuto.get("totalPaid"), "0", 0));
				
				System.out.println("2app:"+applnYYMMRecordAuto.get("applicationNo"));

				// Second pass over the balloon application. Its return value is dropped in favour
				// of ret.
				updateData();
				System.out.println("3app:"+applnYYMMRecordAuto.get("applicationNo"));
			}
		}
		return ret;
	}

	/**
	 * Writes the current application, keyed by yymm and appno, into every month table from A. It
	 * throws RteException with code 9 before writing anything when no month application row
	 * exists. It then runs queueing, branch sync, reporting and bank updates, and returns yymm.
	 */
	public Object updateData() throws Exception {
	
		System.out.println("upd 1");
		// Taken from A each call, so a balloon pass that changed A.appno writes under the new
		// number.
		appno = A.appno;
		int con = 32;
		System.out.println("yymm=" + yymm);
		System.out.println("appno=" + appno);
		System.out.println("upd 2 " + yymm + " " + appno);
		
		// Stored application row. It is used as the before value for updates, and its branch,
		// payDate, paymentType, tempPolicyNo and status drive branching later.
		Record applnYYMMRecordManual = this.cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, this.yymm, this.appno);
		System.out.println("---------A****DUEDATE:app:"+A.app.get("dueDate")+" appFile:"
				+(applnYYMMRecordManual != null ? applnYYMMRecordManual.get("dueDate") : null));
		if (applnYYMMRecordManual == null) {
			throw new RteException(M.stou("ไม่พบคำขอที่ระบุในแฟ้มข้อมูล"), 9);
		}
	
		// The bean built here is passed to updateApplnYYMM as the before state. The second record,
		// built from a bean of the same row, receives A's values and becomes the after state.
		ApplnYYMMBean applnYYMMBeanManual = ApplnYYMMRecord.getApplnYYMMBean(applnYYMMRecordManual);
		
		Record applnYYMMRecord = ApplnYYMMRecord.getRecord(ApplnYYMMRecord.getApplnYYMMBean(applnYYMMRecordManual));
		
		
		// policyNo is taken from the stored row before A's fields are copied in. The transfer,
		// report and master steps near the end run only when this value is not all zeros.
		String tempNo = (String) applnYYMMRecord.get("policyNo");
		// queue kind: 'I' industrial, 'P' PA, 'O' other
		int trig = PlanType.isIndustrialPlan(applnYYMMRecord.get("planCode")) ? 73
				: PlanType.isPAPlan(applnYYMMRecord.get("planCode")) ? 80
						: 79;
	
		System.out.println("upd 3 " + A.app.get("insureAge"));
		
		// Copies A.app's fields over the row. uApprove is then written explicitly and forced to
		// "N" for SET plans, whatever A holds.
		A.app.moveToRec(applnYYMMRecord);
	
		System.out.println("---------B***DUEDATE:app:"+A.app.get("dueDate")+" appFile:"+applnYYMMRecord.get("dueDate"));
					
		applnYYMMRecord.set("uApprove", A.app.get("uApprove"));
	
		if (PlanType.isSETPlan(applnYYMMRecord.get("planCode")))
			applnYYMMRecord.set("uApprove", "N");
		
		// Before-and-after update of the application row, keyed by yymm.
		this.cunderwriteCenter.updateApplnYYMM(user, yymm, applnYYMMBeanManual, ApplnYYMMRecord.getApplnYYMMBean(applnYYMMRecord));
			
		
		System.out.println("---------in UpdateRg--- noFreeLook:" + appno + "----" + A.app.get("noFreeLook"));
		System.out.println("---------DUEDATE:"+appno +"----"+applnYYMMRecordManual.get("dueDate"));
		// No-free-look handling depends on the stored branch. For this branch type, the old
		// no-free-look row is always removed, a reason "S" row is added only when A.app's
		// noFreeLook is "S", and any delivery row gets viaAdr "I" for "S" and "B" otherwise.
		if (Branch.isADC(applnYYMMRecordManual.get("branch"))) {
			Record nofreelookAuto = this.cunderwriteCenter.getNofreelookRecordByApplicationNo(user, this.yymm, this.appno);
			if (nofreelookAuto != null)
				this.cunderwriteCenter.deleteNofreelook(user, this.yymm, (String) nofreelookAuto.get("applicationNo"));
	
			System.out.println("---------ADC-----in UpdateRg--- noFreeLook:" + appno + "-----" + A.app.get("noFreeLook"));
	
			if (A.app.get("noFreeLook").compareTo("S") == 0) {
				Record nofreelookManual = NofreelookRecord.getRecord(NofreelookBean.newInstance());
				nofreelookManual.set("yymm", this.yymm);
				nofreelookManual.set("applicationNo", this.appno);
				nofreelookManual.set("reason", "S");
				this.cunderwriteCenter.insertNofreelook(user, NofreelookRecord.getNofreelookBean(nofreelookManual));
			}
	
			Record deliverAuto = null;
			
			// The delivery lookup may return null, and then no delivery update is made.
			DeliveryBean deliveryMaual = this.adcCenter.getDeliveryByApplicationNo(user, this.yymm, this.appno);
			
			if(deliveryMaual !=null)
				deliverAuto = DeliveryRecord.getRecord(deliveryMaual);
			if (deliverAuto != null) {
				// The before and after beans both come from the same record. Only the after bean
				// gets the new viaAdr.
				DeliveryBean delivBefore = DeliveryRecord.getDeliveryBean(deliverAuto);
				DeliveryBean delivAfter = DeliveryRecord.getDeliveryBean(deliverAuto);
				delivAfter.setViaAdr(A.app.get("noFreeLook").compareTo("S") == 0 ? "I" : "B");
				this.adcCenter.updateDelivery(user, delivBefore, delivAfter);
			}
		} else if (!M.itis(applnYYMMRecordManual.get("payDate"), '0')) {
			Record nofreelookAutoRecord = this.cunderwriteCenter.getNofreelookRecordByApplicationNo(user, this.yymm, this.appno);
			if (nofreelookAutoRecord != null)
				this.cunderwriteCenter.deleteNofreelook(user, this.yymm, (String) nofreelookAutoRecord.get("applicationNo"));
	
			NoFreeLook noF = new NoFreeLook();
	
			if (noF.checkSale(
					applnYYMMRecordManual.get("payDate"), 
					applnYYMMRecordManual.get("branch"), 
					applnYYMMRecordManual.get("agent")
			).equals(Boolean.TRUE)) {
				// Reason "C" is written when A requests it. Otherwise reason "S" is written only
				// if the insured's idNo finds a person through salesStructureData, that is, when
				// the returned list has a first row.
				if (A.app.get("noFreeLook").compareTo("C") == 0) {
					Record nofreelookManualRecord = NofreelookRecord.getRecord(NofreelookBean.newInstance());
					nofreelookManualRecord.set("yymm", this.yymm);
					nofreelookManualRecord.set("applicationNo", this.appno);
					nofreelookManualRecord.set("reason", "C");
					this.cunderwriteCenter.insertNofreelook(user, NofreelookRecord.getNofreelookBean(nofreelookManualRecord));
					
				} else {
					XTempList rsP = salesStructureData.selectPersonByCitizenID(applnYYMMRecordManual.get("idNo"));
					if (rsP.first()) {
						Record nofreelookManualRecord = NofreelookRecord.getRecord(NofreelookBean.newInstance());
						nofreelookManualRecord.set("yymm", this.yymm);
						nofreelookManualRecord.set("applicationNo", this.appno);
						nofreelookManualRecord.set("reason", "S");
						this.cunderwriteCenter.insertNofreelook(user, NofreelookRecord.getNofreelookBean(nofreelookManualRecord));
					}
				}
			}
		}
		
		System.out.println("upd 4 " + (applnYYMMRecordManual != null));
		
		// The payment row is rewritten whenever it exists. The cheque fields are replaced from
		// A.app only when the stored paymentType is "3"; for other types the update carries the
		// stored values.
		Record hpayYYMMRecordAuto = this.cunderwriteCenter.getHpayYYMMRecordByApplicationNo(user, this.yymm, this.appno);
		if (hpayYYMMRecordAuto != null){
			HpayYYMMBean HpayYYMMBeanmanual = HpayYYMMRecord.getHpayYYMMBean(hpayYYMMRecordAuto);
			if(applnYYMMRecordManual.get("paymentType").compareTo("3")==0){
				hpayYYMMRecordAuto.set("chequeNo" , A.app.get("chequeNo"));
				hpayYYMMRecordAuto.set("bankName" , A.app.get("bankName"));
				hpayYYMMRecordAuto.set("bankBranch" , A.app.get("bankBranch"));
				hpayYYMMRecordAuto.set("chequeAccount" , A.app.get("chequeAccount"));
				hpayYYMMRecordAuto.set("chequeDate" , A.app.get("chequeDate"));
			}
			this.cunderwriteCenter.updateHpayYYMM(user, this.yymm, HpayYYMMBeanmanual,HpayYYMMRecord.getHpayYYMMBean(hpayYYMMRecordAuto));
		}
		String seq = "1";
	
		System.out.println("2---------DUEDATE:" + appno
				+ "----" + applnYYMMRecordManual.get("dueDate"));
	
		System.out.println("upd 5");

		System.out.println("upd 5");
	
	// ............... address...................................
		XTempList listfa = (new SelectAdrYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
	 		// Every stored local address row of the application is deleted by its full key. The
	 		// list is then selected again only to print the remaining count. Foreign address rows
	 		// get the same treatment.
	 		System.out.println("before fa "+listfa.recordSize());	
	 		for(boolean h = listfa.first(); h; h= listfa.next())
	 			this.cunderwriteCenter.deleteAdrYYMM(user, yymm, listfa.get("applicationNo") , listfa.get("addressType"), listfa.get("sequence") );
	
	 		listfa = (new SelectAdrYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
	 		System.out.println("after fa "+listfa.recordSize());	
	 		
	 		XTempList forlistfa = (new SelectForeignadrYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
	 		System.out.println("before fadrFile "+forlistfa.recordSize());	
	 		for(boolean h = forlistfa.first(); h; h= forlistfa.next())
	 			this.cunderwriteCenter.deleteForeignadrYYMM(user, yymm, forlistfa.get("applicationNo") , forlistfa.get("addressType"), forlistfa.get("sequence") );
	 		forlistfa = (new SelectForeignadrYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
	 		System.out.println("after fadrFile "+forlistfa.recordSize());	
	
		// One local and one foreign record buffer are reused for every address group. The contact
		// address is always inserted locally with sequence 1. local_2, current and office become
		// sequences 2, 3 and 4.
		Record fadrCont = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
		
		Record fadrforCont = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
		fadrCont.set("applicationNo", appno);
		fadrCont.set("addressType", "I");
		fadrCont.set("sequence", "1");
	
		A.contact.moveToRec(fadrCont);
		
		this.cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fadrCont));
		
		// Field names of the contact layout. Only these fields are copied from the other address
		// groups, so a field they have that the contact layout lacks is not carried over.
		String[] ctfield = A.contact.layout().fieldName();
		fadrforCont.set("applicationNo", appno);
		fadrforCont.set("addressType", "I");
		fadrforCont.set("sequence", "1");
	
		// A null address group is skipped. A group with countryCode "THA" goes to the local
		// address table; any other country goes to the foreign table, with countryCode set
		// explicitly.
		if (A.local_2 != null) {
			if (A.local_2.get("countryCode").compareTo("THA") == 0) {
				for (int k = 0; k < ctfield.length; k++)
					fadrCont.set(ctfield[k], A.local_2.get(ctfield[k]));
	
				fadrCont.set("sequence", "2");
				this.cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fadrCont));
			} else {
				for (int k = 0; k < ctfield.length; k++)
					fadrforCont.set(ctfield[k], A.local_2.get(ctfield[k]));
				fadrforCont.set("sequence", "2");
				fadrforCont.set("countryCode", A.local_2.get("countryCode"));
				this.cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrforCont));
			
	
			}
	
		}

		// Current address follows the same THA-or-foreign routing with sequence 3. The copy
		// overwrites every contact-layout field left in the reused buffer by the previous group.
		if (A.current != null) {
			if (A.current.get("countryCode").compareTo("THA") == 0) {
				for (int k = 0; k < ctfield.length; k++)
					fadrCont.set(ctfield[k], A.current.get(ctfield[k]));
	
				fadrCont.set("sequence", "3");
				this.cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fadrCont));
			} else {
				for (int k = 0; k < ctfield.length; k++)
					fadrforCont.set(ctfield[k], A.current.get(ctfield[k]));
	
				fadrforCont.set("sequence", "3");
				fadrforCont.set("countryCode", A.current.get("countryCode"));
				this.cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrforCont));
			}
		}
	
		// Office address follows the same routing with sequence 4.
		if (A.office != null) {
			if (A.office.get("countryCode").compareTo("THA") == 0) {
				for (int k = 0; k < ctfield.length; k++) {
					fadrCont.set(ctfield[k], A.office.get(ctfield[k]));
					
				}
	
				fadrCont.set("sequence", "4");
				this.cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fadrCont));
			} else {
				for (int k = 0; k < ctfield.length; k++)
					fadrforCont.set(ctfield[k], A.office.get(ctfield[k]));
	
				fadrforCont.set("sequence", "4");
				fadrforCont.set("countryCode", A.office.get("countryCode"));
				this.cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrforCont));
			}
	
		}
				
	
	// -------------------------
		System.out.println("upd 6");

	// ................ telephone .................................
		
		
		XTempList listpn = (new SelectPhoneYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		// Stored phone rows are deleted using all five key parts, including the phone type and
		// phone sequence.
		System.out.println("before listpn "+listpn.recordSize());
		for(boolean h = listpn.first(); h; h= listpn.next()) {
			this.cunderwriteCenter
					.deletePhoneYYMM(user, yymm, listpn.get("applicationNo"), listpn.get("addressType"), 
							listpn.get("sequence"), 
							listpn.get("type"), 
							listpn.get("phoneSeq"));
			
		}
		
		listpn = (new SelectPhoneYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		System.out.println("after fadrFile "+listpn.recordSize());
		
		// Phone sequence restarts at "1" for each address group and is advanced with M.inc, so a
		// group with three phones gets "1", "2" and "3".
		String pseq = "1";
			
		
	
		
		// A single phone buffer serves all four groups. It is reset with set(' ') before each row
		// so that values from the previous phone do not carry over.
		Record telFile = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
	
		// ----------contact------------------------
		for (boolean h = A.tContact.first(); h; h = A.tContact.next()) {
			// Contact phones are read without a null check, so tContact must exist. The other
			// three groups are skipped when their table is null.
			Record tRec = A.tContact.tempRecord();
	
			telFile.set(' ');
			telFile.set("applicationNo", appno);
			telFile.set("addressType", "I");
			telFile.set("sequence", "1");
			telFile.set("type", tRec.get("type"));
			telFile.set("phoneSeq", pseq);
			telFile.set("phoneNo", tRec.get("phoneNo"));
			telFile.set("extension", tRec.get("extension"));
			this.cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(telFile));
			pseq = M.inc(pseq);
		}
	
		pseq = "1";
		System.out.println("upd 7");
		// Phones of local_2 are written under address sequence 2, matching the address rows above.
		for (boolean h = A.tLocal != null && A.tLocal.first(); h; h = A.tLocal.next()) {
			Record tRec = A.tLocal.tempRecord();
			telFile.set(' ');
			telFile.set("applicationNo", appno);
			telFile.set("addressType", "I");
			telFile.set("sequence", "2");
			telFile.set("type", tRec.get("type"));
			telFile.set("phoneSeq", pseq);
			telFile.set("phoneNo", tRec.get("phoneNo"));
			telFile.set("extension", tRec.get("extension"));
			this.cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(telFile));
			pseq = M.inc(pseq);
		}
	
		pseq = "1";
		// Phones of the current address are written under address sequence 3.
		for (boolean h = A.tCurrent != null && A.tCurrent.first(); h; h = A.tCurrent
				.next()) {
			Record tRec = A.tCurrent.tempRecord();
			telFile.set(' ');
			telFile.set("applicationNo", appno);
			telFile.set("addressType", "I");
			telFile.set("sequence", "3");
			telFile.set("type", tRec.get("type"));
			telFile.set("phoneSeq", pseq);
			telFile.set("phoneNo", tRec.get("phoneNo"));
			telFile.set("extension", tRec.get("extension"));
	
			this.cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(telFile));
			pseq = M.inc(pseq);
		}
	
		pseq = "1";
		// Phones of the office address are written under address sequence 4.
		for (boolean h = A.tOffice != null && A.tOffice.first(); h; h = A.tOffice
				.next()) {
			Record tRec = A.tOffice.tempRecord();
			telFile.set(' ');
			telFile.set("applicationNo", appno);
			telFile.set("addressType", "I");
			telFile.set("sequence", "4");
			telFile.set("type", tRec.get("type"));
			telFile.set("phoneSeq", pseq);
			telFile.set("phoneNo", tRec.get("phoneNo"));
			telFile.set("extension", tRec.get("extension"));
			this.cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(telFile));
			pseq = M.inc(pseq);
		}
	
		// .................................. email ...................
		pseq = "1";
		// Stored e-mail rows are deleted by full key before reinsertion. Unlike phones, each
		// e-mail row is built in a new record.
		XTempList listeml = (new SelectEmailYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		
		for(boolean h = listeml.first(); h; h= listeml.next()) {
			this.cunderwriteCenter
					.deleteEmailYYMM(user, yymm,
							listeml.get("applicationNo"), 
							listeml.get("addressType"), 
							listeml.get("sequence"),
							listeml.get("emailSeq"));
			
		}
		
		
		// Contact e-mails are iterated without a null check, so temContact must exist. emailSeq
		// counts from "1" within each address sequence.
		for (boolean h = A.temContact.first(); h; h = A.temContact.next()) {
			Record tRec = A.temContact.tempRecord();
	
			Record email = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			email.set("applicationNo", appno);
	
			email.set("addressType", "I");
			email.set("sequence", "1");
			email.set("emailSeq", pseq);
			email.set("email", tRec.get("email"));
			this.cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(email));
			pseq = M.inc(pseq);
		}
	
		pseq = "1";
		// local_2 e-mails go under sequence 2 and are skipped when the table is null. The same
		// holds for current (3) and office (4) below.
		for (boolean h = A.temLocal != null && A.temLocal.first(); h; h = A.temLocal
				.next()) {
			Record tRec = A.temLocal.tempRecord();
	
			Record email = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			email.set("applicationNo", appno);
			email.set("addressType", "I");
			email.set("sequence", "2");
			email.set("emailSeq", pseq);
			email.set("email", tRec.get("email"));
			this.cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(email));
			pseq = M.inc(pseq);
		}
	
		pseq = "1";
		for (boolean h = A.temCurrent != null && A.temCurrent.first(); h;h = A.temCurrent.next()) {
			Record tRec = A.temCurrent.tempRecord();
	
			Record email = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			email.set("applicationNo", appno);
			email.set("addressType", "I");
			email.set("sequence", "3");
			email.set("emailSeq", pseq);
			email.set("email", tRec.get("email"));
			this.cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(email));
			pseq = M.inc(pseq);
		}
	
		pseq = "1";
		for (boolean h = A.temOffice != null && A.temOffice.first(); h; h = A.temOffice.next()) {
			Record tRec = A.temOffice.tempRecord();
	
			Record email = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			email.set("applicationNo", appno);
			email.set("addressType", "I");
			email.set("sequence", "4");
			email.set("emailSeq", pseq);
			email.set("email", tRec.get("email"));
			this.cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(email));
			pseq = M.inc(pseq);
		}
	
		System.out.println("upd 8");
		// Check New or Old Person file.
		Record perR = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
		boolean ps = ClientApp.isNewPerson(perR.layout());
	
		// Check New or Old Beneficiary file.
		boolean bf = ClientApp.isNewPerson(A.tBnf.tempRecord().layout());
	
		// Check New or Old Payer file.
		boolean py = ClientApp.isNewPerson(A.tPayer.tempRecord().layout());
	
		System.out.println("Person : UpdateRgApplication : " + ps + " " + bf
				+ " " + py);

	// ---------------benifit-------------------
		seq = "1";
		// Beneficiary rows are cleared, then all person and organization rows of the application,
		// whether type B or P. Both the beneficiary loop and the payer loop below insert those
		// rows again.
		XTempList listb = (new SelectBnfYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
	System.out.println("Befor delete  "+ appno + " size "+ listb.recordSize());
	listb.printAllRecord();
		for(boolean h = listb.first(); h; h= listb.next()) {
			this.cunderwriteCenter.deleteBnfYYMM(user,yymm,listb.get("applicationNo"),
					listb.get("sequence"));
		}		
	listb = (new SelectBnfYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
	System.out.println("After delete  "+ appno + " size "+ listb.recordSize());
	listb.printAllRecord();

		XTempList lpern = (new SelectPersonYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		
		for(boolean h = lpern.first(); h; h= lpern.next()) {
			this.cunderwriteCenter.deletePersonYYMM(user,yymm,lpern.get("applicationNo"),lpern.get("type"),lpern.get("sequence")); 
		}
	
	
		XTempList lorg = (new SelectOrganizeYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		for(boolean h = lorg.first(); h; h=lorg.next()){
			this.cunderwriteCenter.deleteOrganizeYYMM(user,yymm,lorg.get("applicationNo"),lorg.get("type"),lorg.get("sequence"));
		}
		
	
		// Each beneficiary is numbered 1, 2, and so on. Type "P" adds a person row of type B under
		// the same sequence; any other type adds an organization row of type B.
		for (boolean h = A.tBnf.first(); h; h = A.tBnf.next()) {
			Record bnFile = A.tBnf.tempRecord();
			Record bnMast = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());
			bnMast.set("applicationNo", appno);
			bnMast.set("sequence", seq);
			bnMast.set("bnfType", bnFile.get("type"));
			bnMast.set("relationshipCode", bnFile
					.get("relationshipCode"));
			bnMast.set("percentShare", bnFile.get("percentShare"));
	
			this.cunderwriteCenter.insertBnfYYMM(user, yymm, BnfYYMMRecord.getBnfYYMMBean(bnMast));
	
			if (bnMast.get("bnfType").compareTo("P") == 0) {
	
				Record perF = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
				perF.set("applicationNo", appno);
				perF.set("type", "B");
				perF.set("sequence", seq);
				perF.set("preName", bnFile.get("preName"));
				perF.set("firstName", bnFile.get("firstName"));
				perF.set("lastName", bnFile.get("lastName"));
	
				if (ps) { // For New Person file.

					if (bf) { // For New Beneficiary file.

						// A blank source idNo is stored as CitizenID.BLANK_ID with birthDate
						// "00000000". Otherwise idNo, birthDate and reserve are copied.
						if (bnFile.get("idNo").trim().length() == 0) {
							perF.set("idNo",
									CitizenID.BLANK_ID);
							perF.set("birthDate",
									"00000000");
						} else {
							perF.set("idNo", bnFile.get("idNo"));
							perF.set("birthDate",
									bnFile.get("birthDate"));
							perF.set("reserve",
									bnFile.get("reserve"));
						}
					} else { // For Old Beneficiary file.
						perF.set("idNo",
								CitizenID.BLANK_ID);
						perF.set("birthDate", "00000000");
					}

				}
				this.cunderwriteCenter
						.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(perF));
	
	
			} else {
				Record orgF = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance());
				orgF.set("applicationNo", appno);
				orgF.set("type", "B");
				orgF.set("sequence", seq);
				orgF.set("organizationName", bnFile
						.get("organizationName"));
				this.cunderwriteCenter.insertOrganizeYYMM(user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(orgF));
	
			}
			seq = M.inc(seq);
		}

	// ---------------payer-------------------
		System.out.println("upd 9");
		// Payer rows are deleted, then rebuilt with sequence numbers from "1". Each payer also
		// gets a person or organization row of type P, an address row when its address is not
		// blank, and its phones.
		seq = "1";
		
		XTempList lpay = (new SelectPayerYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		System.out.println("payer"+ yymm +" xtl size >>> "+ lpay.recordSize());
		
		for(boolean h = lpay.first(); h; h= lpay.next()) {
			 System.out.println("delete payer"+ yymm +" >>>  "+ lpay.get("applicationNo") +"| "+ lpay.get("sequence"));
			 this.cunderwriteCenter.deletePayerYYMM(user,yymm,lpay.get("applicationNo"),lpay.get("sequence")); 
		}	
	
		
		
		
		for (boolean h = A.tPayer.first(); h; h = A.tPayer.next()) {

			Record payF = A.tPayer.tempRecord();
			Record payMst = PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance());
	
			payMst.set(' ');
			payMst.set("applicationNo", appno);
			payMst.set("sequence", seq);
			payMst.set("payerType", payF.get("type"));
			payMst.set("relationshipCode", payF.get("relationshipCode"));
			payMst.set("percentShare", payF.get("percentShare"));
	
			this.cunderwriteCenter.insertPayerYYMM(user, yymm, PayerYYMMRecord.getPayerYYMMBean(payMst));
	
	
			 // Payer type "P" gives a person row. The idNo and birthDate rules match the
			 // beneficiary branch, using py in place of bf.
			 if(payMst.get("payerType").compareTo("P")==0) { // Resolve File, Person /Organization
				Record persf = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
				
				persf.set(' ');	
				persf.set("applicationNo", appno);
				persf.set("type", "P");
				persf.set("sequence", seq);
				persf.set("preName", payF.get("preName"));
				persf.set("firstName", payF.get("firstName"));
				persf.set("lastName", payF.get("lastName"));
	
				if(ps) { // For New Person file
					if (py) { // For New Payer file
						if (payF.get("idNo").trim().length() == 0) {
							persf.set("idNo"  ,CitizenID.BLANK_ID);
							persf.set("birthDate" ,"00000000");
						} else {
							persf.set("idNo"  ,payF.get("idNo"));
							persf.set("birthDate" ,payF.get("birthDate"));
							persf.set("reserve" ,payF.get("reserve"));
						}
					} else { //For Old Payer file
						persf.set("idNo"  ,CitizenID.BLANK_ID);
						persf.set("birthDate" ,"00000000");
					} 
				}
				this.cunderwriteCenter.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(persf));
	
			}
			else {
				Record orgf = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance());
				orgf.set(' ');	
				orgf.set("applicationNo", appno);
				orgf.set("type", "P");
				orgf.set("sequence", seq);
				orgf.set("organizationName", payF.get("organizationName"));
				this.cunderwriteCenter.insertOrganizeYYMM(user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(orgf));
			}
			
			// The payer address is stored only when it is not blank, with addressType "P" and the
			// payer's sequence as its key.
			if (payF.get("address").trim().length()>0) {
				Record padrCont = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
				
				padrCont.set("applicationNo",appno);
				padrCont.set("addressType","P");
				padrCont.set("sequence",seq);
				padrCont.set("address",payF.get("address"));
				padrCont.set("tumbon",payF.get("tumbon"));
				padrCont.set("zipCode",payF.get("zipCode"));
					this.cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(padrCont));
			}
	 			
			
			// ---------Insert Payer Phone Detail
	
			String pseqf = "1";
			// tPhone is positioned on the first phone whose key equals the payer sequence, and
			// reading continues while the sequence still matches. Phones must therefore be grouped
			// by payer sequence. For example, payer "2" with two phones gives rows P/2/1 and
			// P/2/2.
			boolean hj = A.tPhone.equal(seq);
	
			for (; hj && (A.tPhone.get("sequence")).compareTo(seq) == 0; hj = A.tPhone
					.next()) {
				Record phF = A.tPhone.tempRecord();
				Record phCont = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
	
				phCont.set("applicationNo",appno);
				phCont.set("addressType", "P");
				phCont.set("sequence", seq);
				phCont.set("type", phF.get("type"));
				phCont.set("phoneSeq", pseqf);
				phCont.set("phoneNo", phF.get("phoneNo"));
				phCont.set("extension", phF.get("extension"));
	
					this.cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(phCont));
	
				pseqf=M.inc(pseqf);
	
			}
			
			seq = M.inc(seq);
			
			
		}
	
		seq = "1";
		System.out.println("upd 10");
		// Name rows are deleted and rebuilt. Their sequence starts at "01", while the other tables
		// here start at "1".
		XTempList lname = (new SelectNameYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		for(boolean h = lname.first(); h; h= lname.next()) {
			this.cunderwriteCenter.deleteNameYYMM(user,yymm,lname.get("applicationNo"),lname.get("sequence"));
		}
	
	
		seq="01";
		
		for (boolean h = A.tName.first(); h; h = A.tName.next()) { 
			Record pnfile = A.tName.tempRecord();

			Record pnMast = NameYYMMRecord.getRecord(NameYYMMBean.newInstance());
			
			pnMast.set("applicationNo",appno);
			pnMast.set("sequence",seq);
			pnMast.set("preName", pnfile.get("preName"));
			pnMast.set("firstName", pnfile.get("firstName"));
			pnMast.set("lastName", pnfile.get("lastName"));
	
			this.cunderwriteCenter.insertNameYYMM(user, yymm, NameYYMMRecord.getnameYYMMBean(pnMast));
	
			seq=M.inc(seq);
	
		}
	
		// ---------------Handicap---------------------
		System.out.println("upd 11");
		// Handicap rows keep the type and sequence from the source table instead of numbering them
		// here.
		XTempList lhdpd = (new SelectHdpdYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		for(boolean h = lhdpd.first(); h; h=lhdpd.next()) {
			this.cunderwriteCenter.deleteHdpdYYMM(user,yymm,lhdpd.get("applicationNo"), lhdpd.get("type"), lhdpd.get("sequence"));
		}
		
		
		for (boolean h = A.tDpd.first(); h; h = A.tDpd.next()) {
			Record hdpdFile = A.tDpd.tempRecord();
			Record hdpdMast = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());
	
			hdpdMast.set("applicationNo", appno);
			hdpdMast.set("type", hdpdFile.get("type"));
			hdpdMast.set("sequence", hdpdFile.get("sequence"));
			hdpdMast.set("preName", hdpdFile.get("preName"));
			hdpdMast.set("firstName", hdpdFile.get("firstName"));
			hdpdMast.set("lastName", hdpdFile.get("lastName"));
			hdpdMast.set("birthDate", hdpdFile.get("birthDate"));
			hdpdMast.set("age", hdpdFile.get("age"));
			hdpdMast.set("sex", hdpdFile.get("sex"));
			hdpdMast.set("idNo", hdpdFile.get("idNo"));
			hdpdMast.set("cardType", hdpdFile.get("cardType"));
			hdpdMast.set("status", hdpdFile.get("status"));
			
			this.cunderwriteCenter.insertHdpdYYMM(user, yymm, HdpdYYMMRecord.getHdpdYYMMBean(hdpdMast));
		}
	
	
		// ---------For Rider Section---------
	
		System.out.println("upd 12");
	
		// Rider and extra rows are cleared. Each non-life rider gets a rider row, and isKBRDExist
		// becomes true if any of them passes RiderType.isKb. The life rider is never stored in the
		// rider table.
		boolean isKBRDExist = false;
	
		XTempList lhrid = (new SelectHridYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		for(boolean h = lhrid.first(); h; h= lhrid.next()) {
			this.cunderwriteCenter.deleteHridYYMM(user,yymm,lhrid.get("applicationNo"),lhrid.get("riderType"));
		}
	
		
		XTempList lext = (new SelectExtraYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		for(boolean h = lext.first(); h;h=lext.next()) {
			this.cunderwriteCenter.deleteExtraYYMM(user, yymm, lext.get("applicationNo"), lext.get("riderType"));
		}
	

		for (boolean h = A.tRider.first(); h; h = A.tRider.next()) {
			Record riFile_A = A.tRider.tempRecord();
			
			if (!RiderType.isLife(riFile_A.get("riderType"))) {
				isKBRDExist = isKBRDExist || RiderType.isKb(riFile_A.get("riderType"));
	
				Record hrid = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
				hrid.set("applicationNo", appno);
				hrid.set("riderType", riFile_A.get("riderType"));
				hrid.set("sum", riFile_A.get("sum"));
				hrid.set("premium", riFile_A.get("premium"));
				hrid.set("status", riFile_A.get("status"));
				
				this.cunderwriteCenter.insertHridYYMM(user, yymm, HridYYMMRecord.getHridYYMMBean(hrid));

			}
	
			// An extra-premium row is written for any rider, life included, whose EmRate or
			// EpUnderwrt is not all zeros after M.undot.
			String em = M.undot(riFile_A.get("EmRate"));
			String fe = M.undot(riFile_A.get("EpUnderwrt"));
			
			
			if (!M.itis(em, '0') || !M.itis(fe, '0')) {
				Record extra = ExtraYYMMRecord.getRecord(ExtraYYMMBean.newInstance());
				extra.set("applicationNo", appno);
				extra.set("riderType", riFile_A.get("riderType"));
				extra.set("EmRate", riFile_A.get("EmRate"));
				extra.set("EpFromEm", riFile_A.get("EpFromEm"));
				extra.set("EpUnderwrt", riFile_A.get("EpUnderwrt"));
				extra.set("extraPremium", riFile_A.get("extraPremium"));
				extra.set("year", riFile_A.get("year"));
	
					this.cunderwriteCenter.insertExtraYYMM(user, yymm, ExtraYYMMRecord.getExtraYYMMBean(extra));
			}
		}
	
		System.out.println("upd 13 " + isKBRDExist + " " + (A.hkbn == null));
		// The stored hkbn row is always removed. A new one is inserted only when a KB rider was
		// found, A.hkbn exists and its first name is not blank.
		Record hkbnR = this.cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, this.yymm, this.appno);
		if (hkbnR != null)
			this.cunderwriteCenter.deleteHkbnYYMM(user, this.yymm, (String) hkbnR.get("applicationNo"));
	
		if (isKBRDExist && A.hkbn != null) {
			System.out.println("H = " + A.hkbn.get("firstName"));
			int len = A.hkbn.get("firstName").trim().length();
			System.out.println("LEN = " + len);
			if (len > 0) {
				System.out.println("INSERT HK");
				Record hkbn = HkbnYYMMRecord.getRecord(HkbnYYMMBean.newInstance());
				hkbn.set("applicationNo", appno);
				hkbn.set("preName", A.hkbn.get("preName"));
				hkbn.set("firstName", A.hkbn.get("firstName"));
				hkbn.set("lastName", A.hkbn.get("lastName"));
				hkbn.set("sex", A.hkbn.get("sex"));
				hkbn.set("birthDate", A.hkbn.get("birthDate"));
				hkbn.set("age", A.hkbn.get("age"));
				hkbn.set("parentClass", "N");
				hkbn.set("idNo", A.hkbn.get("idNo"));
				hkbn.set("cardType", A.hkbn.get("cardType"));
				this.cunderwriteCenter.insertHkbnYYMM(user, yymm, HkbnYYMMRecord.getHkbnYYMMBean(hkbn));
				System.out.println("insert hkbn = ");
			}
		}
	
		System.out.println("upd 14");
		// Impairment rows are deleted by riderSequence and recopied with their riderSequence and
		// three message lines.
		XTempList ltimp = (new SelectImpYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		for(boolean h = ltimp.first(); h; h= ltimp.next()) {
			this.cunderwriteCenter.deleteImpYYMM(user,yymm,ltimp.get("applicationNo"),ltimp.get("riderSequence"));
		}
		
		for (boolean h = A.tImp.first(); h; h = A.tImp.next()) {
			Record imp_A = A.tImp.tempRecord();
			Record imp_I = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());
			imp_I.set("applicationNo", appno);
			imp_I.set("riderSequence", imp_A.get("riderSequence"));
			imp_I.set("messageLine1", imp_A.get("messageLine1"));
			imp_I.set("messageLine2", imp_A.get("messageLine2"));
			imp_I.set("messageLine3", imp_A.get("messageLine3"));
			this.cunderwriteCenter.insertImpYYMM(user, yymm, ImpYYMMRecord.getImpYYMMBean(imp_I));
		}
		
		System.out.println("insert Fatca");
		// FATCA handling has three cases. If A.fatca is keyed to this temp policy number, the row
		// found by referenceNo is updated, or a new one is inserted with that referenceNo. If
		// A.fatca exists for another key, or is null, the row stored under the temp policy number
		// is deleted.
		ComplianceData complianceData = new ComplianceData();
		FatcaBean fatcaMaster;
		String answer ="";
		
		System.out.println("checkBAL (A.fatca == null) "+( A.fatca == null));
		if( A.fatca != null)
		{
			System.out.println("checkBAL  A.fatca != null");
			if( A.fatca.equal( A.app.get("tempPolicyNo")))
			{
				System.out.println("A-----In UpdateRgApplication===Answer:"+A.fatca.get("answer"));
				// checkBAL becomes true only when a row exists for the reference number, and it
				// picks update over insert.
				boolean checkBAL = false;
				FatcaBean fatcaAuto = complianceData.getFatcaByReferenceNo(user, A.fatca.get("referenceNo"));
				if( fatcaAuto == null){
					fatcaAuto = FatcaBean.newInstance();
				}else checkBAL = true;
				System.out.println("checkBAL "+ checkBAL);
				Record recSet;
				recSet = FatcaRecord.getRecord(fatcaAuto);
				System.out.println("recSet = "+recSet);
				
				recSet.set("answer", A.fatca.get("answer"));
				recSet.set("status" , A.fatca.get("status"));
				recSet.set("idNo" , A.fatca.get("idNo"));
				recSet.set("yymm" ,A.fatca.get("yymm"));
				recSet.set("applicationNo" ,A.fatca.get("applicationNo"));
				
				recSet.set("receiveDate", A.fatca.get("receiveDate"));
				if(checkBAL)
				{
					answer = recSet.get("answer"); 
					complianceData.updateFatca(user, fatcaAuto, FatcaRecord.getFatcaBean(recSet));
				}
				else
				{
					answer = recSet.get("answer");
					recSet.set("referenceNo" , A.fatca.get("referenceNo")); 
					recSet.set("receiveDate", A.fatca.get("receiveDate"));
					complianceData.insertFatca(user, FatcaRecord.getFatcaBean(recSet));
				}
			}
			else
			{
				fatcaMaster = complianceData.getFatcaByReferenceNo(user, A.app.get("tempPolicyNo"));
				if( fatcaMaster != null){
					answer = fatcaMaster.getAnswer();  
					complianceData.deleteFatca(user, fatcaMaster.getReferenceNo());
				}	
			}
			System.out.println("B---In UpdateRgApplication===Answer:"+answer);
		}
		else
		{
			System.out.println("checkBAL  A.fatca == null");
			fatcaMaster = complianceData.getFatcaByReferenceNo(user, A.app.get("tempPolicyNo"));
			if( fatcaMaster != null){
				complianceData.deleteFatca(user, fatcaMaster.getReferenceNo());
			}
		}
			
		System.out.println("upd healthans");
		
		System.out.println("upd healthans.size = "+A.tHAns.fileSize());
		// Health answers are deleted by question number and reinserted from tHAns. The loop
		// between the two only prints question numbers.
		XTempList lanshlt = (new SelectHealthansYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		
	System.out.println("XTempList healthans");
	
	lanshlt.printAllRecord();
			for(boolean jy = lanshlt.first(); jy; jy= lanshlt.next()) {
	System.out.println("delete " + lanshlt.get("applicationNo") +lanshlt.get("questionNo")+ " " + yymm) ;
				this.cunderwriteCenter.deleteHealthansYYMM(user,yymm,lanshlt.get("applicationNo"),lanshlt.get("questionNo"));
	System.out.println("delete healthans");
		}
	
			lanshlt = (new SelectHealthansYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
	System.out.println("After delete XTempList healthans >> " + lanshlt.recordSize());
	
			for(boolean jy = A.tHAns.first(); jy; jy= A.tHAns.next()){
	System.out.println("tHAns >> "+ appno + " " + A.tHAns.get("questionNo"));
			}
	
		
		for (boolean h = A.tHAns.first(); h; h = A.tHAns.next()) {
			Record ansh_A = A.tHAns.tempRecord();
			Record ansh_I = HealthansYYMMRecord.getRecord(HealthansYYMMBean.newInstance());
	
			ansh_I.set("applicationNo", appno);
	
			ansh_I.set("questionNo", ansh_A.get("questionNo"));
			ansh_I.set("answer", ansh_A.get("answer"));
			ansh_I.set("disease", ansh_A.get("disease"));
			ansh_I.set("detail", ansh_A.get("detail"));
	System.out.println("question >> "+ appno + " " +  ansh_A.get("questionNo"));
			this.cunderwriteCenter.insertHealthansYYMM(user, yymm, HealthansYYMMRecord.getHealthansYYMMBean(ansh_I));
			
		}
	
	
		System.out.println("upd healthans ok1");
		
		// An existing appinfo row always gets the new weight and height. A missing row is created
		// only when weight or height compares above "0" under M.cmps.
		AppinfoYYMMBean appinfo = this.cunderwriteCenter.getAppinfoYYMMByApplicationNo(user, this.yymm, this.appno);
	
		if (appinfo != null) {
			Record appinfoRecord = AppinfoYYMMRecord.getRecord(appinfo);
			appinfoRecord.set("weight", A.app.get("weight"));
			appinfoRecord.set("height", A.app.get("height"));
			this.cunderwriteCenter.updateAppinfoYYMM(user, this.yymm, appinfo, AppinfoYYMMRecord.getAppinfoYYMMBean(appinfoRecord));
			
		} else if (M.cmps(A.app.get("weight"), "0") > 0
				|| M.cmps(A.app.get("height"), "0") > 0) {
			Record appinfo_A = AppinfoYYMMRecord.getRecord(AppinfoYYMMBean.newInstance());
			appinfo_A.set("applicationNo", appno);
	
			appinfo_A.set("weight", A.app.get("weight"));
			appinfo_A.set("height", A.app.get("height"));
			this.cunderwriteCenter.insertAppinfoYYMM(user, yymm, AppinfoYYMMRecord.getAppinfoYYMMBean(appinfo_A));
		}
		
		System.out.println("upd 15");				
	
	// Mother, HIV-positive and HIV rows are cleared first. HIV-positive rows come from
	// selectBykey1 and are deleted by their own yymm and application number.
	MotherYYMMBean mf_auto = this.cunderwriteCenter.getMotherYYMMByApplicationNo(user, this.yymm, this.appno);
	
	if (mf_auto != null)
		this.cunderwriteCenter.deleteMotherYYMM(user, this.yymm, mf_auto.getApplicationNo());
	
	XTempList listhp = (new SelectHivpositiveCunderwrite()).selectBykey1(yymm, appno);
	for(boolean hpi = listhp.first();hpi;hpi=listhp.next()){
		this.cunderwriteCenter.deleteHivpositive(user, listhp.get("yymm"), listhp.get("applicationNo"));	
	}
	
	XTempList lhyv = (new SelectHivYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		
	for(boolean jmn = lhyv.first(); jmn; jmn= lhyv.next())
		this.cunderwriteCenter.deleteHivYYMM(user, yymm, lhyv.get("applicationNo"), lhyv.get("relation"));
		
			
		// Each HIV row is recopied. A row whose relation equals UNW.HIV_MOTHER also adds a mother
		// row from A.mother, so A.mother must be set whenever such a row is present.
		for (boolean h = A.tHiv.first(); h; h = A.tHiv.next()) {
			Record hivf_A = A.tHiv.tempRecord();
			Record hivf_I = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
			hivf_I.set("applicationNo", appno);
			hivf_I.set("relation", hivf_A.get("relation"));
			hivf_I.set("marriageStatus", hivf_A.get("marriageStatus"));
			hivf_I.set("checkFrom", hivf_A.get("checkFrom"));
			hivf_I.set("result", hivf_A.get("result"));
			hivf_I.set("collectPlace", hivf_A.get("collectPlace"));
			hivf_I.set("collectProvince", hivf_A.get("collectProvince"));
			hivf_I.set("collectDate", hivf_A.get("collectDate"));
			hivf_I.set("checkPlace", hivf_A.get("checkPlace"));
			hivf_I.set("checkProvince", hivf_A.get("checkProvince"));
			hivf_I.set("checkDate", hivf_A.get("checkDate"));
			hivf_I.set("occCode", hivf_A.get("occCode"));
			hivf_I.set("localProvince", hivf_A.get("localProvince"));
			// ........Insert Master File...............................
				this.cunderwriteCenter.insertHivYYMM(user, yymm, HivYYMMRecord.getHivYYMMBean(hivf_I));
	
			if (hivf_A.get("relation").compareTo(UNW.HIV_MOTHER) == 0) {
	
				Record mf_I = MotherYYMMRecord.getRecord(MotherYYMMBean.newInstance());
				mf_I.set("applicationNo", appno);
				mf_I.set("firstName", A.mother.get("firstName"));
				mf_I.set("lastName", A.mother.get("lastName"));
				mf_I.set("idNo", A.mother.get("idNo"));
				mf_I.set("age", A.mother.get("age"));
				this.cunderwriteCenter.insertMotherYYMM(user, yymm, MotherYYMMRecord.getMotherYYMMBean(mf_I));
			}
	
			// ------- Hiv Positive -------------------
			if (hivf_I.get("result").compareTo("1") == 0) {
				Record hivpo = HivpositiveRecord.getRecord(HivpositiveBean.newInstance());
	
				if (hivf_I.get("relation").compareTo("1") == 0)
					hivpo.set("idNo", A.app.get("idNo"));
				else if (hivf_I.get("relation")
						.compareTo("2") == 0)
					hivpo.set("idNo", A.mother.get("idNo"));
				else
					hivpo.set("idNo", A.hkbn.get("idNo"));
	
				hivpo.set("yymm", yymm);
				hivpo.set("applicationNo", appno);
	
					this.cunderwriteCenter.insertHivpositive(user, HivpositiveRecord.getHivpositiveBean(hivpo));
			}
	
		}	
		
		System.out.println("3---------DUEDATE:" + appno
				+ "----" + applnYYMMRecordManual.get("dueDate"));
	
		// History and confuse-id rows are rebuilt only when A.app's branch passes Branch.isADC.
		// Each checkOut entry is a string whose first character is a flag, second a suffix, third
		// the infoType letter and remainder the index.
		if (Branch.isADC(A.app.get("branch"))) {
			System.out.println("upd 17 " + A.checkOut.size());
	
			String[] ck = A.checkOut.isEmpty() ? null : new String[A.checkOut
					.size()];
			for (int i = 0; i < A.checkOut.size(); i++) {
				ck[i] = A.checkOut.elementAt(i).toString();
			}
	
			// 36 per-infoType counters, all starting at "001". The infoType letter picks its
			// counter by offset from 'A', so letters must fall in that 36-slot range.
			String[] ct = { "001", "001", "001", "001", "001", "001", "001",
					"001", "001", "001", "001", "001", "001", "001", "001",
					"001", "001", "001", "001", "001", "001", "001", "001",
					"001", "001", "001", "001", "001", "001", "001", "001",
					"001", "001", "001", "001", "001" };
					
			XTempList lhty = (new SelectHisYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
			for(boolean jy = lhty.first(); jy; jy= lhty.next()) {
				this.cunderwriteCenter.deleteHisYYMM(user, yymm, lhty.get("applicationNo"),lhty.get("infoType"),lhty.get("sequence"));
			}
			
			
			XTempList lhcnf = (new SelectConfuseidYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
			for(boolean jy = lhcnf.first(); jy;jy= lhcnf.next()) {
				this.cunderwriteCenter.deleteConfuseidYYMM(user, yymm, lhcnf.get("applicationNo"), lhcnf.get("referenceNo"),  
						lhcnf.get("hPerson"), lhcnf.get("person"));
			}
	
			// Worked example: entry "YXC123" has infoType "C", counter slot 2 (so sequence "001"
			// the first time), and index "123" plus "X", giving "123X". Because the flag is "Y", a
			// confuse-id row keyed by UNW.getConfuseIndex('C', "123") is also written.
			for (int i = 0; ck != null && i < ck.length; i++) {
				int it = ck[i].charAt(2) - 'A';
				Record his = HisYYMMRecord.getRecord(HisYYMMBean.newInstance());
				his.set("applicationNo", appno);
				his.set("infoType", (ck[i]).substring(2, 3));
				his.set("sequence", ct[it]);
				System.out.println("ck[i]=" + ck[i]);
				his.set("index", (ck[i].substring(3))
						+ ck[i].substring(1, 2));
	
				System.out.println("HT Index = " + his.get("index"));
					this.cunderwriteCenter.insertHisYYMM(user, yymm, HisYYMMRecord.getHisYYMMBean(his));
	
				// A failing confuse-id insert is caught and printed, so later entries still run.
				// The counter for that infoType is still advanced.
				try {
	
	
					if (ck[i].substring(0, 1).compareTo("Y") == 0) {
						Record chkCnf = ConfuseIdYYMMRecord.getRecord(ConfuseIdYYMMBean.newInstance());
						chkCnf.set(' ');
						chkCnf.set("applicationNo", appno);
						String[] key = UNW.getConfuseIndex(ck[i].charAt(2), ck[i].substring(3).trim());
						chkCnf.set("person", key[0]);
						chkCnf.set("hPerson", key[1]);
						chkCnf.set("referenceNo", key[2]);
						//insert Confuse
							this.cunderwriteCenter.insertConfuseidYYMM(user, yymm, ConfuseIdYYMMRecord.getConfuseIdYYMMBean(chkCnf));
	
					}
				} catch (Exception e) {
					System.out.println(ck[i] +" Insert Confuse Error = "+ e.getMessage());
				}
	
				ct[it] = M.inc(ct[it]);
			}
	
			// Reads back the rebuilt history only to print each index.
			XTempList hybf = (new SelectHisYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
			for(boolean jy= hybf.first(); jy;jy = hybf.next()){	
	 			System.out.println("A========History:"+ hybf.get("index"));
			 }	
	
		}

	//save comment
	System.out.println("updrg 17 " + (A.comment  == null));
		// The region approval comment row is replaced. A non-null A.comment is trimmed and cut to
		// 100 characters, so a 130-character comment keeps its first 100.
		Record comment_auto = this.cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user, this.yymm, this.appno);
	
		if (comment_auto != null)
			this.cunderwriteCenter.deleteRegion_approveYYMM(user, this.yymm, comment_auto.get("applicationNo"));
	
		if (A.comment != null) {
			Record comment_i = Region_approveYYMMRecord.getRecord(Region_approveYYMMBean.newInstance());
			comment_i.set("applicationNo", appno);
			comment_i.set("comment", A.comment.trim()
	  					.length() > 100 ? A.comment.trim().substring(0, 100) : A.comment.trim());
				this.cunderwriteCenter.insertRegion_approveYYMM(user, yymm, Region_approveYYMMRecord.getRegion_approveYYMMBean(comment_i));
		}
	
		// --------------- Renew premium ---------------------
		if(DBFactory.isExist("renewpremium", "cunderwrite")) {}
			// The renew-premium row keyed by the stored tempPolicyNo is deleted when present. A
			// new one is filled from A.brenew and inserted only when A.brenew is set.
			Record renewpremiumAuto = this.cunderwriteCenter.getRenewpremiumRecordByTempPolicyNo(user, applnYYMMRecordManual.get("tempPolicyNo"));
			
			if (renewpremiumAuto != null) 
				this.cunderwriteCenter.deleteRenewpremium(user, renewpremiumAuto.get("tempPolicyNo"));
			
		
			if (A.brenew != null) {
				Record renewpremiumRecord = RenewpremiumRecord.getRecord(RenewpremiumBean.newInstance());
				A.brenew.setToRec(renewpremiumRecord);
				renewpremiumRecord.set("tempPolicyNo", applnYYMMRecordManual.get("tempPolicyNo"));
					this.cunderwriteCenter.insertRenewpremium(user, RenewpremiumRecord.getRenewpremiumBean(renewpremiumRecord));
			}
	
		// --------------- Bank transfer ---------------------
		if(DBFactory.isExist("banktransfer", "cunderwrite")){}
			// The bank transfer row follows the same replace pattern, using A.bnftrans and the
			// stored tempPolicyNo.
			Record bentrans_auto = this.cunderwriteCenter.getBanktransferRecordByTempPolicyNo(user, applnYYMMRecordManual.get("tempPolicyNo"));
		
			if (bentrans_auto != null)
				this.cunderwriteCenter.deleteBanktransfer(user, bentrans_auto.get("tempPolicyNo"));
	
			if (A.bnftrans != null) {
				Record bnftrans = BanktransferRecord.getRecord(BanktransferBean.newInstance());
				A.bnftrans.setToRec(bnftrans);
				bnftrans.set("tempPolicyNo", applnYYMMRecordManual.get("tempPolicyNo"));
				this.cunderwriteCenter.insertBanktransfer(user, BanktransferRecord.getBanktransferBean(bnftrans));
			}
		
		System.out.println("updrg 18...." + Branch.isADC(A.app.get("branch"), A.app.get("planCode")));
		// The application is queued for checking only when it has no smartcase row and is not in
		// the ADC branch for its plan. trig, cast to char, gives the queue kind letter, and the
		// region code comes from URTE.
		if (!new SelectSmartcaseSmartcase().selectByTempPolicyNo(applnYYMMRecordManual.get("tempPolicyNo")).first()
				&& !Branch.isADC(A.app.get("branch"), A.app.get("planCode"))) {
			new InsertCheckQueue().insertCheckQueue(
					URTE.getRegionCode(A.app.get("branch"), A.app.get("planCode")),
					String.valueOf((char) trig), appno, yymm);
		}
	
		System.out.println("updrg 18");	
		// Same industrial, PA or other classification as trig, but as a letter passed to the
		// transfer-file step.
		String psr = PlanType.isIndustrialPlan(A.app.get("planCode")) ? "I"
				: PlanType.isPAPlan(A.app.get("planCode")) ? "P"
						: "O";
		
		// History update for the ADC branch, run after the history rows above have been rebuilt.
		if(Branch.isADC(A.app.get("branch"))){
			System.out.println("DO UPDATE HISTORY");
			new UpdateHistory().updateHistory(false, this.yymm, appno);
		}
		
		// The branch insured row, when present, gets nationalities 1 and 2 trimmed from A.app. Its
		// before bean is taken before the fields are set.
		Record nbinsured_A = this.cbranchCenter.getNbinsuredRecordByTempPolicyNo(user, applnYYMMRecordManual.get("tempPolicyNo"));
		if(nbinsured_A !=null){
			NbinsuredBean nbinsuredBeanBefore = NbinsuredRecord.getNbinsuredBean(nbinsured_A);
			
			Record nbinsured_I = nbinsured_A;
			nbinsured_I.set("national1", A.app.get("national1").trim());
			nbinsured_I.set("national2", A.app.get("national2").trim());
			this.cbranchCenter.updateNbinsured(user, nbinsuredBeanBefore, NbinsuredRecord.getNbinsuredBean(nbinsured_I));
			
		}
		
		System.out.println("upd 19");	
	//send to Branch
		if (applnYYMMRecordManual.get("tempPolicyNo").trim().length() > 0) {
			String[] priValue = {"cbranch", 
					applnYYMMRecordManual.get("tempPolicyNo"), 
					yymm, 
					appno};
			String errorMessage = new BranchService().updateToBranch(priValue);  
			if (!errorMessage.equals("")){
				String[] msg = errorMessage.split("\\|");
				exit(msg[0], Integer.parseInt(msg[1]));
			}
		}
	
		
		// Follow-up steps run only when the policyNo captured before the update is not all zeros.
		// Status "M" also updates both masters, and bank MRTA plans additionally update the
		// certificate.
		if(!M.itis(tempNo,'0')){
	
			new UpdateForTransferFile().updateForTransferFile(appno, yymm, psr);
			new UpdateDailyReport().updateDailyReport(yymm, appno);
			if(applnYYMMRecordManual.get("status").compareTo("M") == 0){
				new UpdateMasterProcess().updateToBothMaster(appno, yymm);
				if (PlanType.isBankMRTA(A.app.get("planCode"))){
					new rte.bl.underwrite.servicerequest.external.MortgageService().updateToCert(appno, yymm);
				}
				
			}
				
		}
	
		System.out.println("3---------DUEDATE:" + appno
				+ "----" + applnYYMMRecordManual.get("dueDate"));
	
		if (Branch.isADC(A.app.get("branch"))) {
	
			// Risk score is "FRZ" when the first assessment element is "FREEZE". Otherwise it is
			// the M.addnum sum of all elements, so ["2", "3", "5"] gives "10". szFreeze repeats
			// that sum and is only printed.
			Vector cResult = A.getRiskAssessment();
			String RiskScore = "";
	
			if(((String)cResult.elementAt(0)).compareTo("FREEZE")==0) {
				RiskScore = "FRZ";	
			} else {
				RiskScore = "0";
				for(int j=0 ; j<cResult.size() ; j++ ) {
					String fz = (String) cResult.elementAt(j);						
					RiskScore = M.addnum(RiskScore,fz);
	System.out.println(j+"----CallRisk---"+fz+"- RISK="+RiskScore);
				}
				String szFreeze = "0" ;
	
				boolean boolFreeze = false;
	
				String freezeCode = (String) cResult.elementAt(0);
	System.out.println("Check FREEZE:"+freezeCode);
				if(freezeCode.compareTo("FREEZE") == 0)
					boolFreeze = true;
	System.out.println("Laundering freeze:"+boolFreeze);
				
				for(int i=0 ; i< cResult.size() && boolFreeze!=true ; i++ ) {
					szFreeze = M.addnum(szFreeze,(String) cResult.elementAt(i)) ;
				}
	System.out.println("Risk:"+szFreeze);         
				System.out.println("TotScore:"+szFreeze);    
			}		
			
			System.out.println("In UpdateRgApplication ===== RISK="+RiskScore);
	
	System.out.println("In UpdateRgApplication tempPolicyNo  ======"+A.app.get("tempPolicyNo") );
	System.out.println("In UpdateRgApplication tempPolicyNo  ======"+adcCenter.getBankmovementByTempPolicyNo(user, A.app.get("agent").substring(0, 3), A.app.get("tempPolicyNo")) );
			
			Record bankStp = null;
					
			// The bank movement row is looked up by the first three characters of the agent code
			// plus the temp policy number. The same lookup is repeated for the null test and the
			// read, and nothing below runs when it returns null.
			if(adcCenter.getBankmovementByTempPolicyNo(user, A.app.get("agent").substring(0, 3), A.app.get("tempPolicyNo")) !=null)
				bankStp = BankmovementRecord.getRecord(adcCenter.getBankmovementByTempPolicyNo(user, A.app.get("agent").substring(0, 3), A.app.get("tempPolicyNo")));
					
			if(bankStp != null)
			{
				BankmovementBean bankmovementBeanBefore = BankmovementRecord.getBankmovementBean(bankStp);
				Record bankMov = bankStp;
				// Sign date, CIF, trimmed smeCode, receive date, today's score date and the
				// computed risk score are written onto the movement row.
				bankMov.set("signDate", A.app.get("applicationDate") );
				bankMov.set("CIF", A.app.get("cif") );		
				bankMov.set("smeCode", A.app.get("smeCode").trim() );
				bankMov.set("receiveDate", A.app.get("receiveApp"));
				bankMov.set("scoreDate", DateInfo.sysDate());
				bankMov.set("amlScore", RiskScore);
	
				//save MapSMECODE
				if(A.app.get("agent").substring(0,3).compareTo("025")==0) {
					if (!M.numeric(A.app.get("smeCode")) && (A.app.get("smeCode").startsWith("DSA")
							|| A.app.get("smeCode").startsWith("KSE"))) {
						System.out.println("MACK ELSE MapSmeCode============================================"+A.app.get("smeCode"));
					    
						MapsmeBean mapsmeBean = adcCenter.getMapsmeByMapSmeCode(user, A.app.get("smeCode"));
						
						if( mapsmeBean !=null ){  
							Record mapsmeDSPM = MapsmeRecord.getRecord(mapsmeBean);
							if(mapsmeDSPM != null){
								bankMov.set("smeCode",mapsmeDSPM.get("smecode"));	
							}
							
						}	
					} else {
						System.out.println("MACK IF MapSmeCode============================================"+A.app.get("smeCode"));
						bankMov.set("smeCode",A.app.get("smeCode"));
					}
				}
	
				adcCenter.updateBankmovement(user, bankmovementBeanBefore, BankmovementRecord.getBankmovementBean(bankMov));
				
				//save BankAppDetail
					BankappdetailBean bankappmovementBean = adcCenter.getBankappdetailByTempPolicyNo(user, bankMov.get("tempPolicyNo"));
					
					boolean stdt = bankappmovementBean != null;
					
					System.out.println("stdt = "+stdt);
					if(stdt || A.bdet.get("productType").trim().length()!=0 || A.bdet.get("appStaffType").trim().length()!=0
	       		    || A.bdet.get("appStaffID").trim().length()!=0  
	       		    || (A.bdet.get("income").trim().length()!=0) && !M.itis(A.bdet.get("income"),'0') 
	       		    || (A.bdet.get("marriageStatus").trim().length()!=0 ) && A.bdet.get("marriageStatus").charAt(0)!=0)
					{
						Record bankDet;
						BankappdetailBean bankappdetail = null;
						
						if( stdt ){
							bankappdetail = bankappmovementBean;
							bankDet = BankappdetailRecord.getRecord(bankappmovementBean);
						}else{
							bankDet = BankappdetailRecord.getRecord(BankappdetailBean.newInstance());
							bankDet.set("tempPolicyNo" , A.app.get("tempPolicyNo"));
						}
						
						bankDet.set("appStaffType", A.bdet.get("appStaffType"));
						bankDet.set("appStaffID", A.bdet.get("appStaffID"));
						bankDet.set("income", A.bdet.get("income"));
						bankDet.set("marriageStatus", A.bdet.get("marriageStatus"));
						bankDet.set("zeroPercent", A.bdet.get("zeroPercent"));
						bankDet.set("applicationNo", A.bdet.get("uobApplicationNo"));
	
						bankDet.set("productType" ,A.bdet.get("productType"));
						bankDet.set("loanFirstDueDate",  A.bdet.get("loanFirstDueDate"));
						bankDet.set("notifyDate" , A.bdet.get("notifyDate"));
						// Date and amount fields pass through M.setlen with lengths 8 or 9 before
						// storage.
						bankDet.set("dmDate" ,    M.setlen(A.bdet.get("dmDate"),8));
						bankDet.set("hpa" , M.setlen(A.bdet.get("hpa"),9));
						
						bankDet.set("premiumInput" ,    M.setlen(A.bdet.get("premiumInput"),9));
						bankDet.set("balloonAmount" ,   M.setlen(A.bdet.get("balloonAmount"),9));
						
						if(stdt){
							this.adcCenter.updateBankappdetail(user, bankappdetail, BankappdetailRecord.getBankappdetailBean(bankDet));
						}
						else{
							this.adcCenter.insertBankappdetail(user, BankappdetailRecord.getBankappdetailBean(bankDet));
						}
					}
			}
			
			// Bank MRTA plans in this branch type are handed, with the month, application number
			// and A, to UpdateMRTA's constructor.
			if (PlanType.isBankMRTA(A.app.get("planCode"))) {
				new UpdateMRTA(user, yymm, appno, A);
			}
		}
	
		// Applies the same rule as above, FREEZE giving "FRZ" and otherwise the sum of all
		// elements, and does so for every branch type.
		Vector cResult = A.getRiskAssessment();
		String RiskScore;
		if(((String)cResult.elementAt(0)).compareTo("FREEZE")==0) {
			RiskScore = "FRZ";
		} else {
			RiskScore = "0";
			for(int j=0 ; j<cResult.size() ; j++ ) {
				String fz = (String) cResult.elementAt(j);
				RiskScore = M.addnum(RiskScore,fz);
	System.out.println(j+"----E******* CallRisk---"+fz+"- RISK="+RiskScore);
			}
		}
	
		// Reads back the stored history rows only to print their indexes.
		XTempList hisList = (new SelectHisYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
		for(boolean jy = hisList.first(); jy; jy = hisList.next()){
			System.out.println("N========History:"+ hisList.get("index"));
		}
	
	System.out.println("4---------DUEDATE:" + appno
				+ "----" + applnYYMMRecordManual.get("dueDate"));
	// Returns the month key. After a balloon pass this equals yymmHP, because yymm was reset to
	// it.
	return yymm;
}



    AppSet appSet;
	
	
}
