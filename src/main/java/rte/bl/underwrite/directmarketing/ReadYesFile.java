/*
 * Loads a batch of direct-marketing applications from staging load files into the underwriting
 * files and reports, for each staged application, whether it was accepted or why it was rejected.
 * result reads the batch type and user ID, optionally takes a token list, calls openLoadFile to
 * open every file, then hands control to loadDataToDMTrans. That method walks every staged
 * application and checks nationality, duplicates, the new-case payment record, the computed
 * premium, the risk score and the payment status. For each application that passes, it writes the
 * application row and then its phones, emails, beneficiaries, payer, payment, guardian, medical,
 * spouse, rider, master and address rows. The open files, the current applicationNo and calDate
 * are shared through fields, so openLoadFile must run first and each applicant's dmApp row must be
 * inserted before the child writers read it.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.grouplife.mortgage.Rcert;
import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rwhlmast;
import layout.universal.Runiversallife;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;
import utility.underwrite.NewMasterClient;
import utility.underwrite.ReformatFunction;
import utility.underwrite.RiskAssessment;
import utility.underwrite.tempfile.TmpAppln;
import utility.underwrite.tempfile.TmpHpol;

/**
 * Runs as an Mrte entry point in which paramOK accepts the parameter and result drives the whole
 * load; every file handle is a field so the helper methods can read and write the same positioned
 * records.
 */
public class ReadYesFile extends Mrte {
	static final long serialVersionUID = 25550720001L;
	/**
	 * Month-suffixed application file that receives one row per accepted applicant; later steps
	 * such as matchPayment, insertDMMaster and the rider loop read back its current values and
	 * update the row.
	 */
	Mrecord dmApp;
	Mrecord dmAdd;
	Mrecord dmBenef;
	Mrecord dmAcc;
	Mrecord dmPayer;
	Mrecord dmDeliver;
	Mrecord dmPhone;
	Mrecord dmSpouse;
	Mrecord dmMed;
	Mrecord dmNbp;
	Mrecord dmRider;
	Mrecord dmrnpay;

	Mrecord dmemail;
	Mrecord dmpayment;
	Mrecord dmguardian;
	/**
	 * Month-suffixed error file; setAddressToFile writes address resolution messages here with
	 * error code 01.
	 */
	Mrecord errApp;
	/**
	 * Family-link file, not month-suffixed; family-plan applications get a row tying their
	 * yymm-prefixed reference to a parent application number.
	 */
	Mrecord dmfamily;
	Mrecord dmMessenger;
	Mrecord dmPayment;
	Mrecord dmNCPay;
	Mrecord dmCSV;
	Mrecord dmCredit;
	Mrecord dmACPay;
	
	/**
	 * Staging file of applications; the main loop walks it from first to last, and its
	 * applicationNo is the key used to find every child row in the other load files.
	 */
	Mrecord assload;
	Mrecord addload;

	Mrecord paymentload;
	Mrecord phoneload;
	Mrecord benload;
	Mrecord accload;
	Mrecord payerload;
	Mrecord spouseload;
	Mrecord medload;
	Mrecord emailload;
	Mrecord guardianload;
	Mrecord dmmessload;
	
	Mrecord mprovince;
	Mrecord mamphur;
	Mrecord mtambon;
	Mrecord mzip;
	Mrecord mtambonzip;
	Mrecord msoi;
	Mrecord psoi;
	Mrecord mtanon;
	Mrecord ptanon;
	Mrecord mvill;
	Mrecord pvill;
	
	/**
	 * Master file that gets one row per accepted application through insertDMMaster.
	 */
	Mrecord dmmast;
	Mrecord paysv;
	Mrecord cs;
	Mrecord csdaily;
	Mrecord ncpay;
	Mrecord recuring;
	Mrecord payin;
	
	Mrecord dmbenAddr;
	Mrecord dmbenPhone;
	Mrecord dmNCDebit;
	
	Mrecord healthload;	// health load file
	Mrecord dmHealth;	// health backup file
	
	/**
	 * Number of the application currently being written, set from tmpRef without its first two
	 * characters; setAddressToFile and the child writers read it, so it must be set before they
	 * run.
	 */
	String applicationNo;
	String userID;
	/**
	 * Date used for age and rider-premium calculations: the ncpay backDate, or the system date
	 * when backDate passes the all-'0' itis test.
	 */
	String calDate;
	/**
	 * Batch type exactly as passed in; unlike the local policyType it is never switched to 'I', so
	 * the token-premium check in checkHistoryPolicy follows the batch and not the plan.
	 */
	String pType;
	/**
	 * In-memory map from the staged four-character application number to the six-character number
	 * assigned in this run, so a later family-plan row can reference a parent loaded earlier in
	 * the same batch.
	 */
	TempFile tNewAppNo;

	/**
	 * Applicant record and history-policy temp file, rebuilt for each applicant by
	 * checkRiskAssessment and fed to RiskAssessment.
	 */
	TmpAppln appTmp;
	TmpHpol hpol;
	TempFile hpolTmp;
	
	/**
	 * Optional token list, present only when the parameter is a Vector; for 'E' batches it
	 * supplies the premium, looked up by the staged application number.
	 */
	XTempList tokenload;
	
	
	/**
	 * Accepts either a String array that passes checkStringArray with 2, or any Vector; result
	 * then expects a Vector to hold a String array at index 0 and an XTempList at index 1.
	 */
	public boolean paramOK(Object param) {
		if(!CheckParam.checkStringArray(param,2)){
		if(!(param instanceof Vector))return false;
		}

		return true;		
		}
	/**
	 * Element 0 of the parameters is the batch type and element 1 the user ID; the token list, if
	 * any, is switched to key 0 before use, and the returned value is the Vector built by
	 * loadDataToDMTrans.
	 */
	public Object result(Object param) throws Exception{
		String[] para = null;
		if(param instanceof Vector) {
			Vector vdata = (Vector)param;
			para = (String[])vdata.get(0);
			tokenload = (XTempList)vdata.get(1);
			tokenload.start(0);
		} else 
			para = (String[])param;
		String policyType = para[0];
		userID = para[1];
		pType = policyType;
		
		// For the eight-character YYYYMMDD form that sysDate is compared against elsewhere,
		// characters 2 to 5 give YYMM; this value suffixes every monthly file name and prefixes
		// the references written to dmfamily and dmmast.
		String yymm = DateInfo.sysDate().substring(2,6);
		System.out.println("DMLoad: before openLoadFile yymm="+yymm);
		openLoadFile(yymm);
		System.out.println("DMLoad: after openLoadFile yymm="+yymm);
		
		return loadDataToDMTrans(yymm,policyType);	
		
		}
		
	/**
	 * Opens the staging files in dmapp, the monthly and shared files in cunderwrite and the
	 * address reference files, selects the lookup keys, and builds tNewAppNo; any failure is
	 * rethrown as a plain Exception that carries only the message.
	 */
	private void openLoadFile(String yymm) throws Exception {
		try {
			assload = CFile.opens("dmapplicationload@dmapp");// application
			addload = CFile.opens("dmaddressload@dmapp");// address
			phoneload = CFile.opens("dmphoneload@dmapp");// phone
			benload = CFile.opens("dmbeneficiaryload@dmapp");// beneficiary
			accload = CFile.opens("dmaccreturnload@dmapp");// account
			payerload = CFile.opens("dmpayerload@dmapp");// payer
			medload = CFile.opens("dmmedicalload@dmapp");// medical
			spouseload = CFile.opens("dmspouseload@dmapp");// spouse
			emailload = CFile.opens("dmemailload@dmapp");// email
			dmmessload = CFile.opens("dmmessengerload@dmapp");// messenger
			guardianload = CFile.opens("dmguardianload@dmapp");// guardian
			paymentload = CFile.opens("dmpaymentload@dmapp");// payment
			
			// The health files are opened only from a fixed system date onward, and their use in
			// loadDataToDMTrans is guarded by the same test, so both fields stay null before that
			// date.
			if (M.cmps(DateInfo.sysDate(), "25600323") >= 0) {
				healthload = CFile.opens("dmhealthload@dmapp");
			}

			dmmast = CFile.opens("dmmaster@cunderwrite");// dmMaster
			paysv = CFile.opens("dmcounterservice@cunderwrite");//dmcounterservice
			
			// Monthly files are named with yymm, so a run writes into the month of the current
			// system date.
			dmApp = CFile.opens("dmapplication" + yymm+ "@cunderwrite");
			dmAdd = CFile.opens("dmaddress" + yymm+ "@cunderwrite");
			dmBenef = CFile.opens("dmbeneficiary" + yymm+ "@cunderwrite");
			dmPayer = CFile.opens("dmpayer" + yymm+ "@cunderwrite");
			dmAcc = CFile.opens("dmaccreturn" + yymm+ "@cunderwrite");
			dmDeliver = CFile.opens("dmdeliver" + yymm+ "@cunderwrite");
			dmPhone = CFile.opens("dmphone" + yymm+ "@cunderwrite");
			dmMed = CFile.opens("dmmedical" + yymm+ "@cunderwrite");
			dmSpouse = CFile.opens("dmspouse" + yymm+ "@cunderwrite");
			if (M.cmps(DateInfo.sysDate(), "25600323") >= 0) {
				dmHealth = CFile.opens("dmhealth" + yymm+ "@cunderwrite");
			}
			dmNbp = CFile.opens("dmnbpremium" + yymm+ "@cunderwrite");
			dmRider = CFile.opens("dmrider" + yymm+ "@cunderwrite");
			dmguardian = CFile.opens("dmguardian" + yymm+ "@cunderwrite");
			dmrnpay = CFile.opens("dmrnpayment" + yymm+ "@cunderwrite");
			dmemail = CFile.opens("dmemail" + yymm+ "@cunderwrite");
			dmPayment = CFile.opens("dmnbpayment" + yymm+ "@cunderwrite");
			errApp = CFile.opens("errorload" + yymm+ "@cunderwrite");
			dmMessenger = CFile.opens("dmmessenger" + yymm+ "@cunderwrite");
			dmbenAddr = CFile.opens("dmbenefitaddress" + yymm+ "@cunderwrite");
			dmbenPhone = CFile.opens("dmbenefitphone" + yymm+ "@cunderwrite");
			dmfamily = CFile.opens("dmfamily@cunderwrite");

			// dmNCPay and ncpay open the same new-case payment file, as do dmCredit/recuring and
			// dmACPay/payin, and cs, dmCSV and paysv share the counter-service file; the main loop
			// positions ncpay, recuring, payin and cs, while matchPayment walks the dm-prefixed
			// handles.
			dmNCPay = CFile.opens("dmnewcasepayment@cunderwrite");
			dmCSV = CFile.opens("dmcounterservice@cunderwrite");
			dmCredit = CFile.opens("dmrecuringnewcase@cunderwrite");
			dmACPay = CFile.opens("dmtransferbanknewcase@cunderwrite");
			
			ncpay = CFile.opens("dmnewcasepayment@cunderwrite");
			csdaily = CFile.opens("dmcounterservicedaily@cunderwrite");
			cs = CFile.opens("dmcounterservice@cunderwrite");
			recuring = CFile.opens("dmrecuringnewcase@cunderwrite");
			payin = CFile.opens("dmtransferbanknewcase@cunderwrite");
			dmNCDebit = CFile.opens("dmnewcasedebit@cunderwrite");

			mprovince = Masic.opens("province@address");
			mamphur = Masic.opens("amphur@address");
			mtambon = Masic.opens("tambon@address");
			mzip = Masic.opens("zip@address");
			mtambonzip = Masic.opens("tambonzip@address");
			msoi = Masic.opens("soi@address");
			psoi = Masic.opens("psoi@address");
			mtanon = Masic.opens("tanon@address");
			ptanon = Masic.opens("ptanon@address");
			mvill = Masic.opens("village@address");
			pvill = Masic.opens("pvillage@address");
			
			// Key 2 is the key that dmNCPay and ncpay are then searched on by appRefNo; the
			// province, amphur, tambon, tambonzip and soi files switch to key 1 for the lookups in
			// reformAddress and getCode.
			dmNCPay.start(2);
			mprovince.start(1);
			mamphur.start(1);
			mtambon.start(1);
			mtambonzip.start(1);
			msoi.start(1);
			
			ncpay.start(2);
			// Two fields, of widths 4 and 6, keyed on tempAppNo alone.
			tNewAppNo = new TempFile(
					new String[]{
						"tempAppNo",
						"applicationNo"
					},
					new int[]{
							4,6
					});
			tNewAppNo.setNoOfKey(1);
			tNewAppNo.setKey(0,new String[]{"tempAppNo"});		
			} catch(Exception e) {
				throw new Exception(e.getMessage());
				}
			} 
			
			
	/**
	 * Returns false when dmApp, on key 2, already holds this appRefNo with the same
	 * three-character channel, or when the channel is blank; true means the application is new. If
	 * the direct equal test finds a row with a different channel, the loop walks the following
	 * rows while the appRefNo match of length 8 holds, stopping at the first row whose channel
	 * matches. The final test then decides. Example: two existing rows with channels AAA and XYZ
	 * and an incoming XYZ stop on the second row and return false, leaving dmApp positioned there.
	 */
	private boolean applicationOK(String channelCode,String appRefNo) {
			System.out.println("applicationOK "+channelCode+" "+appRefNo);
			// Switches dmApp to key 2 for this search; loadDataToDMTrans switches it back to key 0
			// before inserting.
			dmApp.start(2);
			boolean stat = dmApp.equal(appRefNo) && 
							M.match(3,dmApp.get("channelCode"),0,channelCode,0);
			if(stat) return false;
			if(channelCode.trim().length()==0) return false;
			stat = M.match(8,appRefNo,0,dmApp.get("appRefNo"),0);
			while(stat && 
					!M.match(3,dmApp.get("channelCode"),0,channelCode,0)) {
						stat = dmApp.next() && 
							M.match(8,appRefNo,0,dmApp.get("appRefNo"),0);
						}
			if(M.match(8,appRefNo,0,dmApp.get("appRefNo"),0) && 
							M.match(3,dmApp.get("channelCode"),0,channelCode,0)) return false;
			return true;
			}		
	
	/**
	 * Adds one hpolTmp history row for an existing policy. A four-character policyNo takes the
	 * certificate layout: life plus extra premium, and TPD plus extra TPD plus add premium, each
	 * keep only the part before the dot, padded to 9, and the mode is 9. Other records take the
	 * status, sum, plan and mode from the master record, and their rider premium comes from
	 * updateRider.
	 */
	private void addHistoryPolicy(Record app, Record mt, String policyType) throws Exception{
		if(( mt.get("policyNo").length()) == 4 ){
			
			// Example: if the summed rider premium reads 350.00, the digits before the dot, 350,
			// are padded to width 9 for prmRider.
			String rider = M.addnum(mt.get("tpdPremium"),mt.get("extraTpdPremium"));
			rider = M.addnum(rider,mt.get("addPremium"));
			String premium = M.addnum(mt.get("lifePremium"),mt.get("extraPremium"));
				hpolTmp.newRecord();
				hpolTmp.set("infoType",policyType);
				hpolTmp.set("type","I");
				hpolTmp.set("referenceNo",mt.get("certNo"));
				hpolTmp.set("status",mt.get("statCer"));
				hpolTmp.set("prmLife",M.setlen(premium.substring(0,premium.indexOf(".")),9));
				hpolTmp.set("prmRider",M.setlen(rider.substring(0,rider.indexOf(".")),9));
				hpolTmp.set("sumLife",mt.get("lifeSum"));
				hpolTmp.set("planCode",mt.get("policyNo"));
				hpolTmp.set("eff",mt.get("effectiveDate"));
				hpolTmp.set("mode","9");
				hpolTmp.add();
		}else{
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 1");
			String mode = "0";
			// Type 'I' records are given mode 0; the other types carry their own mode field.
			if(policyType.charAt(0)!='I'){// UL,WL
				mode = mt.get("mode");
			}
			NewMasterClient newMas = new NewMasterClient();
			Vector vRider = newMas.getRider(mt.get("policyNo"));
			
			hpolTmp.newRecord();
			hpolTmp.set("infoType",policyType);
			hpolTmp.set("type","I");
			hpolTmp.set("sequence","00");
			hpolTmp.set("referenceNo",mt.get("policyNo"));
			hpolTmp.set("status",mt.get("policyStatus1"));
			// updateRider writes prmRider into the open hpolTmp record, so it must run between
			// newRecord and add.
			updateRider(vRider);
			if(policyType.charAt(0)=='U'){// UL
				hpolTmp.set("prmLife",mt.get("regularPremium"));
			}else{// I,WL
				hpolTmp.set("prmLife",mt.get("lifePremium"));
			}
			hpolTmp.set("sumLife",mt.get("sum"));
			hpolTmp.set("planCode",mt.get("planCode"));
			hpolTmp.set("eff",mt.get("effectiveDate"));
			hpolTmp.set("mode",mode);
			hpolTmp.add();
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 2");
		}		
			
	}
	
	/**
	 * Adds the premiums of riders in status N or S and skips life and top-up riders, then writes
	 * the total as prmRider. Example: riders with premiums 500 in status N, 300 in status S and
	 * 200 in another status give 800.
	 */
	private void updateRider(Vector vRid){
		String rider = "0";
		String life = "0";
		for(int i=0;i<vRid.size();i++)
		{
			Record rd = (Record)vRid.elementAt(i);
			String rdType = rd.get("riderType");
			String rdSum = rd.get("riderSum");
			String rdPrm = rd.get("riderPremium");
			String rdStatus = rd.get("riderStatus");
			System.out.println("rdType="+rdType+"  sum="+rdSum+"  prem="+rdPrm);
			if(RiderType.isLife(rdType))
			{
				life = M.addnum(life,rdPrm);
			}
			else if(RiderType.isTopUp(rdType)){
				// top-up riders are not counted
			}
			else if(rdStatus.compareTo("N") == 0 || rdStatus.compareTo("S") == 0){
				rider = M.addnum(rider,rdPrm);
			}
		}
				
		hpolTmp.set("prmRider",rider);				
	}	
	/**
	 * Builds fresh applicant and history temp data, fills them through checkHistoryPolicy, and
	 * asks RiskAssessment for seven scores. If the first score is FREEZE, the string FREEZE is
	 * returned; otherwise all seven are added from 0. Example: scores 20, 10, 0, 15, 5, 30 and 25
	 * give 105, which the caller rejects as over 100 unless ncpay statusDetail holds B.
	 */
	private String checkRiskAssessment(Record appload, String premiumNew) throws Exception {
			System.out.println("checkRiskAssessment");

			appTmp = new TmpAppln();

			hpol = new TmpHpol();
			hpolTmp = TmpHpol.tempfile();
			checkHistoryPolicy(appload,premiumNew);
			
			RiskAssessment risk = new RiskAssessment(appTmp,null,null,hpolTmp);
			Vector vRisk = risk.getTotalRiskScore();
			String sAML = (String)vRisk.get(0);
			String sLocal = (String)vRisk.get(1);
			String sIncome = (String)vRisk.get(2);
			String sOcc = (String)vRisk.get(3);
			String sPlan = (String)vRisk.get(4);
			String sSum = (String)vRisk.get(5);
			String sPremium = (String)vRisk.get(6);
			
			if(sAML.equals("FREEZE")) {
				return "FREEZE";
			}
			
			String total = "0";
			total = M.addnum(total,sAML);
			total = M.addnum(total,sLocal);
			total = M.addnum(total,sIncome);
			total = M.addnum(total,sOcc);
			total = M.addnum(total,sPlan);
			total = M.addnum(total,sSum);
			total = M.addnum(total,sPremium);

			return total;
	}
	/**
	 * Turns a premium per mode into a yearly figure: mode 0 is multiplied by 12, mode 2 by 2 and
	 * mode 4 by 4, while modes 1 and 9 are returned as they are. Any other mode gives an empty
	 * string. Example: 500 in mode 0 gives 6000.
	 */
	private String calPremiumPerYear(String premium, String mode)throws Exception {
		String totalPrem = "";
		switch(mode.charAt(0)) {
		case '0':
			totalPrem = M.multiply(premium,"12",0);
			break;
		case '1':
			totalPrem = premium;
			break;
		case '2':
			totalPrem = M.multiply(premium,"2",0);
			break;
		case '4':
			totalPrem = M.multiply(premium,"4",0);
			break;
		case '9':
			totalPrem = premium;
			break;
		}
		return totalPrem;
	}

	/**
	 * Copies the applicant's ID, name, birth date, sum and mode into appTmp. Then fetches every
	 * existing policy with the same ID through the SearchMasterByIDNo rule and adds a history row
	 * for each one. The rule returns five Vectors of raw record bytes, read in order as ordinary,
	 * industrial, whole-life, universal-life and certificate records, which are written with types
	 * O, I, W, U and M.
	 */
	private void checkHistoryPolicy(Record appload, String premiumNew)throws Exception {

		System.out.println("checkHistoryPolicy");

		System.out.println("checkHistoryPolicy premium : "+appload.get("premium"));
		appTmp.set(' ');
		appTmp.set("idNo", appload.get("idNo"));
		appTmp.set("firstName", appload.get("firstName"));
		appTmp.set("lastName", appload.get("lastName"));
		appTmp.set("birthDate", appload.get("birthDate"));
		appTmp.set("lifeSum", appload.get("sum"));
		appTmp.set("mode", appload.get("mode"));
		// For DZ plans the premium total is premiumNew, already multiplied by periodOfPayment in
		// the caller; for 'E' batches with a token row it is the token premium padded to 9;
		// otherwise it is the staged premium.
		if(appload.get("planCode").startsWith("DZ") ){
			appTmp.set("totalPrem", premiumNew);
		}else{
			if(pType.charAt(0)=='E' && tokenload!=null && tokenload.equal(appload.get("applicationNo"))){
				System.out.println("totalPrem "+M.setlen(tokenload.get("premium").trim(),9));
				appTmp.set("totalPrem", M.setlen(tokenload.get("premium").trim(),9));
			}else{
				appTmp.set("totalPrem", appload.get("premium"));	
			}
		}
		
		Record ordRec = new Rordmast();
		Record indRec = new Rindmast();
		Record whlRec = new Rwhlmast();
		Record ul = new Runiversallife();
		Record cer = new Rcert();
		
		Result result = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.directmarketing.SearchMasterByIDNo", new String[] {appload.get("idNo")});
		
		// A non-zero status stops the whole load with the rule's value as the message, because the
		// exception propagates out of loadDataToDMTrans.
		if(result.status()!=0) {
			throw new Exception((String)result.value());
		}
		Vector[] vmst = (Vector[])result.value();
		Vector vOrd = vmst[0];
		Vector vInd = vmst[1];
		Vector vWhl = vmst[2];
		Vector vUL = vmst[3];
		Vector vCer = vmst[4];
		System.out.println("vOrd : "+vOrd.size());
		System.out.println("vInd : "+vInd.size());
		System.out.println("vWhl : "+vWhl.size());
		System.out.println("vUL : "+vUL.size());
		System.out.println("vCer : "+vCer.size());
		
		// One record object per layout is refilled with putBytes on each pass; this works because
		// addHistoryPolicy copies the fields into hpolTmp before the next refill.
		for(int i=0; i<vOrd.size();i++) {
			ordRec.putBytes((byte[])vOrd.elementAt(i));
			addHistoryPolicy(appTmp.copy(), ordRec, "O");
		}
		
		for(int i=0; i<vInd.size();i++) {
			indRec.putBytes((byte[])vInd.elementAt(i));
			addHistoryPolicy(appTmp.copy(), indRec, "I");
		}
		
		for(int i=0; i<vWhl.size();i++) {
			whlRec.putBytes((byte[])vWhl.elementAt(i));
			addHistoryPolicy(appTmp.copy(), whlRec, "W");
		}
		
		for(int i=0; i<vUL.size();i++) {
			ul.putBytes((byte[])vUL.elementAt(i));
			addHistoryPolicy(appTmp.copy(), ul, "U");
		}
		
		for(int i=0; i<vCer.size();i++) {
			cer.putBytes((byte[])vCer.elementAt(i));
			addHistoryPolicy(appTmp.copy(), cer, "M");
		}

		
	
	}	

	/**
	 * Main loop over the staged applications. Each rejection adds a String pair of the staged
	 * application number and a message to the error list and moves on; each acceptance adds a pair
	 * of the assigned number and the display name to the OK list. The rejection checks run before
	 * the application number is allocated. An applicant rejected after allocation only by a failed
	 * dmApp insert also skips all child writes.
	 */
	Vector loadDataToDMTrans(String yymm,String policyType)throws Exception {
		Vector vOK = new Vector();
		Vector vError = new Vector();
		int cnt = 0;
		String mobilePhone = "";
		String lastRef ="";
		String firstRef ="";
		String tmpRef ="";
		String sysDate = DateInfo.sysDate();
		String batchType = policyType;

		System.out.println("loadDataToDMTrans");
	boolean status = false;
		for (boolean st = assload.first(); st; st = assload.next()) {
			// Applicants whose nationality differs from the fixed Thai-language value are rejected
			// before any other lookup.
			if ((!assload.get("nationality").equals(M.stou("ไทย")))) {
				vError.addElement(new String[]{assload.get("applicationNo"),
					M.stou("ไม่ใช่สัญชาติไทย")});
				continue;
			}
			
			System.out.println("appload "+assload.get("applicationNo"));
			// The agent field must hold at least three characters, because its first three are
			// taken as the channel code here and again when dmApp is filled.
			boolean appOK = applicationOK(assload.get("agent").substring(0,3),
				assload.get("appRefNo"));
			System.out.println("appOK : "+appOK);
			if (!appOK) {
				String[] sErr = new String[2];
				sErr[0] = assload.get("applicationNo");
				// A blank agent gives a channel-missing message, since applicationOK returns false
				// for a blank channel.
				if(assload.get("agent").trim().length()==0){
				sErr[1] = M.stou("ReferenceNo ซ้ำ ระบุOutsourec ไม่ได้เนื่องจากไม่ใส่SaleChannel มา")+ assload.get(
						"firstName") + " " + assload.get("lastName");
				}else{
				// dmApp is still on the row applicationOK matched, so its applicationNo names the
				// earlier load of this application.
				sErr[1] = M.stou("นำเข้าข้อมูลนี้แล้ว เลขที่ใบคำขอ") +dmApp.get(
						"applicationNo")+ " "  + assload.get("firstName") + " "
					+ assload.get("lastName")+" "+assload.get("planCode");
				}

				vError.addElement(sErr);
				continue;
			}
			// ncpay is searched by appRefNo on key 2; with no new-case payment record the
			// applicant is rejected.
			if(!ncpay.equal(assload.get("appRefNo"))){
				vError.addElement(new String[]{assload.get("applicationNo"),
						assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("ไม่พบข้อมูล ncpay ")+assload.get("appRefNo")});
						continue;
			}
			// A status that occurs in "BD" rejects the applicant; because indexOf on an empty
			// string gives 0, an empty status is rejected as well.
			if("BD".indexOf(ncpay.get("status"))>=0){
				vError.addElement(new String[]{assload.get("applicationNo"),
						assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("ไม่ผ่านการตรวจสอบ ref1:")+ncpay.get("referenceNo1")+" ref2:"+ncpay.get("referenceNo2")});
						continue;
			}
			
			// Key for the recurring, transfer and counter-service files. Because equalGreat can
			// land on a later key, each branch below compares the three fields again before
			// accepting the row.
			String key = ncpay.get("channelCode")+ncpay.get("referenceNo1")+ncpay.get("referenceNo2");
			System.out.println("key : "+key);

			boolean spouse = (assload.get("spouse").compareTo("Y")==0);

			System.out.println("spouse "+spouse);

			// A backDate that passes the all-'0' itis test falls back to the system date.
			calDate = M.itis(ncpay.get("backDate"),'0')?sysDate:ncpay.get("backDate");
			System.out.println("calDate "+calDate);
			
			String age = Insure.getAge(assload.get("birthDate"), calDate );
			System.out.println("age : "+age);
			String ageGuardian = Insure.getAge(ncpay.get("birthDateGuardian"), calDate );
			System.out.println("ageGuardian : "+ageGuardian);
			
			// typeOfPlan is 2 when the staged sum passes the cmps test against 030000, and 1
			// otherwise; it is passed on to DMUtility.getPremium.
			String typeOfPlan ="1";
			if(M.cmps(assload.get("sum"), "030000")>=0) typeOfPlan = "2";

			String premiumNew = DMUtility.getPremium(assload.get("planCode"),
				assload.get("planType"), typeOfPlan,
				assload.get("mode"), spouse, assload.get("sex"),age,assload.get("sum"),
				ncpay.get("occupationClass"),ageGuardian,ncpay.get("sexGuardian"));
			
			// A null premium from DMUtility.getPremium means no premium could be worked out for
			// this plan, so the applicant is rejected.
			if(premiumNew==null) {
				vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("คำนวณเบี้ยไม่ได้")});
				continue;
			}
			
			// The per-period premium is multiplied by the number of periods paid. Example: 500
			// multiplied by 12 periods gives 6000, which must equal ncpay amountTL in the check
			// below.
			premiumNew = M.multiply(premiumNew,ncpay.get("periodOfPayment"),0);			
			String riskCheck = checkRiskAssessment(assload.copy(), premiumNew);
			System.out.println("end checkRiskAssessment");
			
			if(riskCheck.equals("FREEZE")) {
				vError.addElement(new String[]{assload.get("applicationNo"),
					M.stou("ติด Freeze ตามปัจจัยเสี่ยงลูกค้า AML/CFT")});
				continue;
			}
			// A total risk score above 100 rejects the applicant unless ncpay statusDetail
			// contains B.
			if(M.cmps(riskCheck,"100")>0 && ncpay.get("statusDetail").indexOf("B")<0) {
				vError.addElement(new String[]{assload.get("applicationNo"),
					M.stou("ผลรวมคะแนนปัจจัยเสี่ยงลูกค้า AML/CFT เกินกว่าที่กำหนด")});
				continue;
			}
			// Validate premium against ncpay
			System.out.println("premiumNew : "+premiumNew+" ncpay : "+ncpay.get("amountTL"));
			if(M.cmps(premiumNew,ncpay.get("amountTL"))!=0){
			vError.addElement(new String[]{assload.get("applicationNo"),
				assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("เบี้ยไม่ตรงกับกับ ncpay")});
				continue;
			}
			
			System.out.println("paymentType "+ncpay.get("paymentType"));
			// Skipped for 'E' batches. Payment type 1 is checked against the recurring file, 3
			// against the bank-transfer file and 2 against counter service. Any other type passes
			// without a check. A found row must have payStatus B or E.
			if(pType.charAt(0)!='E'){
			if(ncpay.get("paymentType").compareTo("1")==0){
				if(!recuring.equalGreat(key) ||
					!recuring.get("channelCode").equals(ncpay.get("channelCode")) ||
					!recuring.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
					!recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
					vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("ไม่พบข้อมูลการชำรเงิน")});
					continue;
				}
				if(recuring.get("payStatus").compareTo("B")!=0 &&
					recuring.get("payStatus").compareTo("E")!=0){
					vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("ยังไม่ผ่านการชำระเงิน")});
					continue;
				}
			}else if(ncpay.get("paymentType").compareTo("3")==0){
				if(!payin.equalGreat(key) ||
					!payin.get("channelCode").equals(ncpay.get("channelCode")) ||
					!payin.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
					!payin.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
					vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("ไม่พบข้อมูลการชำรเงิน")});
					continue;
				}
				System.out.println("payStatus : "+payin.get("payStatus"));
				if(payin.get("payStatus").compareTo("B")!=0 &&
					payin.get("payStatus").compareTo("E")!=0){
					vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("ยังไม่ผ่านการชำระเงิน")});
					continue;
				}
			}else if(ncpay.get("paymentType").compareTo("2")==0){
				if(!cs.equalGreat(key) ||
					!cs.get("channelCode").equals(ncpay.get("channelCode")) ||
					!cs.get("referenceNo1").equals(ncpay.get("referenceNo1")) ||
					!cs.get("referenceNo2").equals(ncpay.get("referenceNo2"))){
					vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("ไม่พบข้อมูลการชำรเงิน")});
					continue;
				}
				System.out.println("payStatus : "+cs.get("payStatus"));
				if(cs.get("payStatus").compareTo("B")!=0 &&
					cs.get("payStatus").compareTo("E")!=0){
					vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("ยังไม่ผ่านการชำระเงิน")});
					continue;
				}
			}
			}

			// Restores key 0 on dmApp after applicationOK switched it to key 2, before the new row
			// is built and inserted.
			dmApp.start(0);
			System.out.println("----------PlanCode-------"+assload.get("planCode"));
			 // Some DM plans are always filed as individual 'I' whatever type was passed in. Other
			 // plans keep the type that was passed in.
			 policyType = DMUtility.dmIndPlan(assload.get("planCode")) ? "I" : batchType;
			
			// 'E' batches build the number from 00E and the appRefNo from its fourth character on.
			// Example: appRefNo ABC12345 gives tmpRef 00E12345 and applicationNo E12345. Other
			// types get a number from DMUtility.getDMApplicationNo.
			if(policyType.charAt(0)=='E'){
				tmpRef = "00E"+assload.get("appRefNo").substring(3);
			} else {
				tmpRef = DMUtility.getDMApplicationNo(policyType);
			}
			System.out.println("-------appNO:"+tmpRef);

			// The itis test against '0' rejects the allocated number, and the applicant is skipped
			// before anything is written.
			if (M.itis(tmpRef, '0')) {
				vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("นำเข้าข้อมูล Yes File ไม่สำเร็จ ")+":Error get ApplicationNo"});
				continue;
			}
			
			// Counts the accepted numbers and records the first and last ones.
			cnt++;
			if(cnt==1) firstRef = tmpRef;
			lastRef = tmpRef;
			applicationNo = tmpRef.substring(2);
			System.out.println("applicationNo : "+applicationNo);
			dmApp.set("applicationNo", applicationNo);
			dmApp.set("applicationDate", assload.get("applicationDate"));
			dmApp.set("policyNo", assload.get("policyNo"));
			dmApp.set("idNo", assload.get("idNo"));
			dmApp.set("idExpiryDate", assload.get("idExpiryDate"));
			dmApp.set("idIssued", assload.get("idIssued"));
			dmApp.set("idProvince", assload.get("idProvince"));
			dmApp.set("planCode", assload.get("planCode"));
			dmApp.set("planType", assload.get("planType"));
			dmApp.set("policyDate", assload.get("policyDate"));
			// A policyDate beginning with 999 is stored as eight zeros.
			if(assload.get("policyDate").startsWith("999"))
			{
				dmApp.set("policyDate", "00000000");
			}
			dmApp.set("effectiveDate", assload.get("effectiveDate"));
			dmApp.set("preName", ReformatFunction.getPreNameCode(assload.get(
				"preName")));
			dmApp.set("firstName", assload.get("firstName"));
			dmApp.set("lastName", assload.get("lastName"));
			dmApp.set("engPreName", ReformatFunction.getPreNameCode(assload.get(
				"engPreName").toUpperCase()));
			dmApp.set("engFirstName", assload.get("engFirstName").toUpperCase());
			dmApp.set("engLastName", assload.get("engLastName").toUpperCase());
			dmApp.set("bankCode", assload.get("bankCode"));
			dmApp.set("creditNo", assload.get("creditNo"));
			dmApp.set("expiryDate", assload.get("expiryDate"));
			dmApp.set("birthDate", assload.get("birthDate"));
			dmApp.set("insuredAge", assload.get("insuredAge"));
			
			// When the prename code maps to a sex, that sex is used if it differs from the staged
			// sex; the staged sex is kept only when it agrees or when the prename has no sex.
			if(Prename.getSex(ReformatFunction.getPreNameCode(assload.get("preName")))!=null)
			{
				if(Prename.getSex(ReformatFunction.getPreNameCode(assload.get("preName"))).equals(assload.get("sex")))
				{
					dmApp.set("sex", assload.get("sex"));
				}
				else
				{
					dmApp.set("sex", Prename.getSex(ReformatFunction.getPreNameCode(assload.get("preName"))));
				}
			}
			else
			{
				dmApp.set("sex", assload.get("sex"));
			}
			
			// Only status values starting with 2 or 3 are kept as occupationType; any other value
			// becomes 2.
			if(assload.get("status").charAt(0)=='2'||assload.get("status").charAt(0)=='3'){
				dmApp.set("occupationType", assload.get("status"));
			}else{
				dmApp.set("occupationType", "2");
			}
			dmApp.set("occupationCode",
				DMUtility.getOccupationCode(assload.get("occupation")));
			dmApp.set("occupation",assload.get("occupation"));
			dmApp.set("jobPosition", assload.get("jobPosition"));
			dmApp.set("height", M.endot(assload.get("height"), 1));
			dmApp.set("weight", M.endot(assload.get("weight"), 1));
			dmApp.set("marriageStatus", newMarriageStatus(assload.get(
				"marriageStatus")));
			// For an eight-character system date this keeps the last two characters.
			dmApp.set("sysDate", DateInfo.sysDate().substring(6));
			dmApp.set("lifeSum", M.setlen(assload.get("sum"), 9));
			dmApp.set("mode", assload.get("mode"));
			
			// The plan spec is used here for the 'T' and 'E' life premium and later for the rider
			// list.
			TLPlan tlp = PlanSpec.getPlan(dmApp.get("planCode"));
			String lifePrem = "";
			// 'T' starts from the staged premium and replaces it with the plan's own calculation
			// when that is not null. 'P' stores the whole premium as rider premium with no life
			// premium. 'E' with a token row starts from the token premium and is recalculated like
			// 'T'. Other types take getIndPremium. Each branch except 'P' sets riderPremium to
			// zero, and the rider loop may overwrite it later.
			if(policyType.charAt(0) =='T'){//TU
				dmApp.set("lifePremium", M.setlen(assload.get("premium"), 9));
				lifePrem = tlp.premium(dmApp.get("sex"),dmApp.get("insuredAge"),dmApp.get("mode"),dmApp.get("lifeSum"));
				if(lifePrem!=null) dmApp.set("lifePremium", lifePrem);
				dmApp.set("riderPremium", "000000000");				
			}else if(policyType.charAt(0) =='P'){//PA
				dmApp.set("riderPremium", M.setlen(assload.get("premium"), 9));
				dmApp.set("lifePremium", "000000000");
			}else if(policyType.charAt(0)=='E' && tokenload!=null && tokenload.equal(assload.get("applicationNo"))){
				dmApp.set("lifePremium", M.setlen(tokenload.get("premium").trim(), 9));
				lifePrem = tlp.premium(dmApp.get("sex"),dmApp.get("insuredAge"),dmApp.get("mode"),dmApp.get("lifeSum"));
				if(lifePrem!=null) dmApp.set("lifePremium", lifePrem);
				dmApp.set("riderPremium", "000000000");
			}else{
				String premium = getIndPremium(dmApp.get("planCode"),dmApp.get("planType"),assload.get("premium"));
				dmApp.set("lifePremium", M.setlen(premium, 9));
				dmApp.set("riderPremium", "000000000");
			}	
				
			dmApp.set("spouse", assload.get("spouse"));
			dmApp.set("paymentType", assload.get("paymentType"));
			// A creditOk value that does not start with 1, 2 or Y forces paymentType 3.
			if(assload.get("creditOk").charAt(0)!='1' && assload.get("creditOk").charAt(0)!='2' &&
				assload.get("creditOk").charAt(0)!='Y'){
					dmApp.set("paymentType", "3");
					} 
			dmApp.set("status","N");
			dmApp.set("approve", "");
			dmApp.set("addrDelivery", assload.get("addrDelivery"));
			dmApp.set("appRefNo", assload.get("appRefNo"));
			dmApp.set("dueDate", assload.get("period"));
			dmApp.set("mode", assload.get("mode"));
			dmApp.set("rpNo", "");
			dmApp.set("agent", assload.get("agent"));
			dmApp.set("saleName", ""); 
			// The same three agent characters that applicationOK compared, so a later run finds
			// this row as a duplicate.
			dmApp.set("channelCode", assload.get("agent").substring(0,3));
			dmApp.set("licenseNo", "");
			dmApp.set("printDate","00000000"); 
			dmApp.set("branch", assload.get("branch"));
			dmApp.set("motorcycle", assload.get("motorcycle"));
			dmApp.set("soundApp", assload.get("soundApp"));
			dmApp.set("race", assload.get("race"));
			dmApp.set("nationality", assload.get("nationality"));
			dmApp.set("religious", assload.get("religious"));
			dmApp.set("workType", assload.get("workType"));
			dmApp.set("businessType", assload.get("businessType"));
			dmApp.set("income", assload.get("income"));
			dmApp.set("occupation2", assload.get("occupation2"));
			dmApp.set("position2", assload.get("position2"));
			dmApp.set("workType2", assload.get("workType2"));
			dmApp.set("businessType2", assload.get("businessType2"));
			dmApp.set("income2", assload.get("income2"));
			dmApp.set("oldPreName", assload.get("oldPreName"));
			dmApp.set("oldFirstName", assload.get("oldFirstName"));
			dmApp.set("oldLastName", assload.get("oldLastName"));
			
			dmApp.set("deliverType", assload.get("deliverType"));
			dmApp.set("gift", assload.get("gift"));
			dmApp.set("consent", assload.get("consent"));
			
			
			// An insert failure rejects the applicant even though the application number has
			// already been allocated; no child rows are written.
			if (!dmApp.insert()) {
				vError.addElement(new String[]{assload.get("applicationNo"),
					assload.get("firstName") + " " + assload.get("lastName") + " " +M.stou("not insert dmapp error ")+
					dmApp.lastError()});
				continue;
			}
			
			// The delivery row gets sendBy 0 when deliverType starts with 2, and the deliverType
			// value otherwise; the insert result is not checked.
			dmDeliver.set("applicationNo",dmApp.get("applicationNo"));
			dmDeliver.set("type","1");
			dmDeliver.set("seqNo","1");			
			dmDeliver.set("sendDate","00000000");
			dmDeliver.set("receiveDate","00000000");
			dmDeliver.set("rdNo","");
			dmDeliver.set("sendBy",((dmApp.get("deliverType").charAt(0)=='2')?"0":dmApp.get("deliverType")));
			
			dmDeliver.set("gift","");
			dmDeliver.set("successDate","00000000");
			dmDeliver.set("receiveBook","00000000");
			dmDeliver.set("numberError","");
			dmDeliver.set("cancelPolicy","");
			dmDeliver.set("comment","");
			dmDeliver.set("posDocument","");
			dmDeliver.set("msgFlag","N");
			dmDeliver.insert();
				
			String eName = assload.get("engPreName") + " " 
					+ dmApp.get("engFirstName") + " " + dmApp.get("engLastName");
			if (eName.trim().length() > 50) {
				eName = eName.trim().substring(0, 50);
			}	
			String premium = assload.get("premium");
			String totPremium = premium;
				totPremium = M.multiply(assload.get("period"),premium,0);
			if ((dmApp.get("planCode").trim().compareTo("DB") == 0|| dmApp.get("planCode")
					.trim().compareTo("DC") == 0)
					&& dmApp.get("mode").charAt(0) == '1') {
				totPremium = premium;
				premium = M.divide(totPremium, "12",0);
			}else if(dmApp.get("mode").charAt(0)=='0'){
				totPremium = M.multiply(assload.get("period"),premium,0);
			}
			
			System.out.println(">>> start matchPayment : "+dmApp.get("appRefNo"));
			// Runs after the dmApp insert because matchPayment updates this row's paymentType, and
			// for debit payments its bankCode.
			matchPayment(dmApp.get("appRefNo"));

			mobilePhone = "";
			// Walks the phone rows from the first key at or after this application number while
			// the number still matches. Dashes are removed, so 02-123-4567 becomes 021234567.
			// Blank numbers are not stored, and the last type-M number becomes the mobile phone
			// for dmmast.
			for (boolean st2 = phoneload.equalGreat(assload.get("applicationNo")); st2 &&
				M.cmps(phoneload.get("applicationNo"),
				assload.get("applicationNo")) == 0; st2 = phoneload.next()) {
				String phoneNo = phoneload.get("phoneNo");
				if (phoneNo.indexOf('-') >= 0) {
					String[] phone = phoneNo.split("-");
					phoneNo = "";
					for (int j = 0; j < phone.length; j++) {
						phoneNo += phone[j];
					}
				}
				dmPhone.set("applicationNo", applicationNo);
				dmPhone.set("type", phoneload.get("type"));
				dmPhone.set("sequence", phoneload.get("sequence"));
				dmPhone.set("phoneNo", phoneNo);
				dmPhone.set("extension", phoneload.get("extension"));
				// mobilePhone is declared outside the main loop and is reset before each
				// applicant's phones are read.
				if (phoneload.get("type").charAt(0) == 'M'){
					mobilePhone=phoneNo;
				}
				if (phoneNo.trim().length() > 0){
					dmPhone.insert();
				}
			}
			// Copies every email row for this application; blank emails are not stored.
			for (boolean st3 = emailload.equalGreat(assload.get("applicationNo")); st3 &&
				M.cmps(emailload.get("applicationNo"),
				assload.get("applicationNo")) == 0; st3 = emailload.next()) {
				String email = emailload.get("email");

				dmemail.set("applicationNo", applicationNo);
				dmemail.set("sequence", emailload.get("sequence"));
				dmemail.set("email", emailload.get("email"));
				if (email.trim().length() > 0){
					dmemail.insert();
				}
			}
			// Walks the beneficiary rows that follow great on this application number, for as long
			// as the match test of length 4 holds. Rows with a blank first name are skipped.
			status = benload.great(assload.get("applicationNo"));
			String benSeq = "0";
			while (status && M.match(4,
				benload.get("applicationNo"), 0, assload.get("applicationNo"), 0)) {
				if(benload.get("firstName").trim().length()==0){
					status = benload.next();
					continue;
				}
				dmBenef.set("applicationNo", applicationNo);
				dmBenef.set("sequence", benload.get("sequence"));
				dmBenef.set("preName", ReformatFunction.getPreNameCode(benload.get(
					"preName")));
				dmBenef.set("firstName", benload.get("firstName"));
				dmBenef.set("lastName", benload.get("lastName"));
				dmBenef.set("personFlag", "P");
				dmBenef.set("relationshipCode", benload.get("relationshipCode"));
				
				// A blank or 00 relationship code is stored as 01; the share is always written as
				// 0.00.
				if(benload.get("relationshipCode").trim().length()==0){
					dmBenef.set("relationshipCode", "01");
				}else if(benload.get("relationshipCode").compareTo("00")==0){
					dmBenef.set("relationshipCode", "01");
				}
				 dmBenef.set("percentShare","0.00");

				 dmBenef.set("birthDate",benload.get("birthDate"));
				 dmBenef.set("age",benload.get("age"));
			// A failed beneficiary insert is only logged and does not reject the application.
			if (!dmBenef.insert()) {
					 	System.out.println("Market:-- insert Fail"+benload.get("applicationNo")+" "+benload.get("sequence")+
					 	                   "name: "+benload.get("preName")+benload.get("firstName")+" "+benload.get("lastName"));
					 }

				System.out.println("---------- before reformAddress");
				// reformAddress returns four elements on every path, so an address row is written
				// for each beneficiary even when element 0 carries an error text.
				Vector benAddress = reformAddress(benload);
				System.out.println("benAddress : "+benAddress.size());
				if(benAddress.size()>3){
					dmbenAddr.set("applicationNo",applicationNo);
					dmbenAddr.set("seq",benload.get("sequence"));
					
					dmbenAddr.set("address", (String)benAddress.elementAt(1));
					dmbenAddr.set("tumbon", (String)benAddress.elementAt(2));
					dmbenAddr.set("zipCode", (String)benAddress.elementAt(3));
					dmbenAddr.set("email",benload.get("email").trim());
					dmbenAddr.insert();
				}
				// Up to three phone rows per beneficiary, typed M, H and F from the mobile, home
				// and office numbers; blank ones are skipped.
				if(benload.get("mobilephone").trim().length()!=0) {
					dmbenPhone.set("applicationNo",applicationNo);
					dmbenPhone.set("seq",benload.get("sequence").trim());
					dmbenPhone.set("type","M");
					dmbenPhone.set("phoneNo",benload.get("mobilephone").trim());
					dmbenPhone.set("extension","");
					dmbenPhone.insert();
				}
				if(benload.get("homephone").trim().length()!=0) {
					dmbenPhone.set("applicationNo",applicationNo);
					dmbenPhone.set("seq",benload.get("sequence").trim());
					dmbenPhone.set("type","H");
					dmbenPhone.set("phoneNo",benload.get("homephone").trim());
					dmbenPhone.set("extension","");
					dmbenPhone.insert();
				}
				if(benload.get("officephone").trim().length()!=0) {
					dmbenPhone.set("applicationNo",applicationNo);
					dmbenPhone.set("seq",benload.get("sequence").trim());
					dmbenPhone.set("type","F");
					dmbenPhone.set("phoneNo",benload.get("officephone").trim());
					dmbenPhone.set("extension","");
					dmbenPhone.insert();
				}
				status = benload.next();
			}
			
			System.out.println("DMLoad insert  beneficiary ok applicationNo:"+applicationNo);
			
			// At most one payer row is copied, the one found by equal on the staged application
			// number.
			if(payerload.equal(assload.get("applicationNo"))) {
				dmPayer.set("applicationNo",applicationNo);	
				dmPayer.set("preName",ReformatFunction.getPreNameCode(payerload.get("preName")));
				dmPayer.set("firstName",payerload.get("firstName"));
				dmPayer.set("lastName",payerload.get("lastName"));
				dmPayer.set("ePreName",ReformatFunction.getPreNameCode(payerload.get("ePreName")));
				dmPayer.set("eFirstName",payerload.get("eFirstName"));
				dmPayer.set("eLastName",payerload.get("eLastName"));
				dmPayer.set("payerType",payerload.get("payerType"));
				dmPayer.set("relationship",payerload.get("relationship"));
				dmPayer.insert();
			}
			// requestDate keeps applicationDate from its fifth character on. For type 1, cardType
			// is 1 when the card number starts with 4 and 2 otherwise. For type 3, the account and
			// bank come from the debit record of each new-case payment row of this appRefNo, and a
			// later match overwrites an earlier one. Other types use the insured's name as owner.
			if(paymentload.equal(assload.get("applicationNo"))) {
				dmrnpay.set("applicationNo",applicationNo);
				dmrnpay.set("paymentType",paymentload.get("paymentType"));
				dmrnpay.set("requestDate",dmApp.get("applicationDate").substring(4));
				dmrnpay.set("accountNo",paymentload.get("account").trim());
				dmrnpay.set("bankBranch",paymentload.get("branch").trim());
				dmrnpay.set("bankCode",paymentload.get("bankCode").trim());
				if(dmrnpay.get("paymentType").charAt(0)=='1'){
					dmrnpay.set("ownerName",paymentload.get("ownerName").trim());
					dmrnpay.set("creditNo",paymentload.get("creditNo"));
					dmrnpay.set("cardType",(paymentload.get("creditNo").charAt(0)=='4')?"1":"2");
					dmrnpay.set("expiryDate",paymentload.get("expiryDate"));
					dmrnpay.set("bankCode",paymentload.get("bankCode"));
				}else if(dmrnpay.get("paymentType").charAt(0)=='3'){
					boolean xx = dmNCPay.equal(dmApp.get("appRefNo"));
					while(xx&&dmApp.get("appRefNo").equals(dmNCPay.get("appRefNo"))){
						if(dmNCDebit.equal(dmNCPay.get("channelCode")+dmNCPay.get("referenceNo1")+dmNCPay.get("referenceNo2"))){
							dmrnpay.set("accountNo",dmNCDebit.get("accountNo").trim());
							dmrnpay.set("bankCode",dmNCDebit.get("bankCode"));
							dmrnpay.set("ownerName",dmApp.get("firstName").trim()+" "+dmApp.get("lastName").trim());
							dmrnpay.set("creditNo","");
							dmrnpay.set("cardType","");
							dmrnpay.set("expiryDate","");
						}
						xx = dmNCPay.next();
					}
				}else{
					dmrnpay.set("ownerName",dmApp.get("firstName").trim()+" "+dmApp.get("lastName").trim());
					dmrnpay.set("creditNo","");
					dmrnpay.set("cardType","");
					dmrnpay.set("expiryDate","");
					dmrnpay.set("bankCode",paymentload.get("bankCode"));
				}
				System.out.println("Test dmrnpay:"+dmrnpay.get("applicationNo")+"  "+
								   dmrnpay.get("paymentType")+"  "+
								   dmrnpay.get("creditNo") );
				dmrnpay.insert();
				System.out.println("DMLoad insert  payer ok applicationNo:"+applicationNo +" polType:"+policyType);
			}
			// The account, guardian, medical and health rows are written only for 'T' types.
			if(policyType.charAt(0)=='T'){
				if(accload.equal(assload.get("applicationNo"))) {
					
					dmAcc.set("applicationNo", tmpRef.substring(2));// applicationNo
					dmAcc.set("accountNo", accload.get("accountNo"));
					dmAcc.set("accountName", accload.get("accountName"));
					dmAcc.set("bankCode", ReformatFunction.getBankCode(accload.get(
						"bankName")));
					dmAcc.set("bankBranch", accload.get("bankBranch"));
					dmAcc.set("reserve", "");
					dmAcc.insert();
					System.out.println("DMLoad insert  acc ok applicationNo:"+applicationNo);
				}
				System.out.println("DQ2 "+ (guardianload.equal(assload.get("applicationNo"))));
				// A guardian row is written only for plans DT, DQ2 and DP7 that have a guardian
				// record; a blank or 00 relationship code becomes 01.
				if((assload.get("planCode").trim().compareTo("DT")==0 &&
				   guardianload.equal(assload.get("applicationNo"))) ||
				   (assload.get("planCode").trim().compareTo("DQ2")==0 &&
				   guardianload.equal(assload.get("applicationNo"))) ||
				   (assload.get("planCode").trim().compareTo("DP7")==0 &&
				   guardianload.equal(assload.get("applicationNo")))
				   ) {
					
					dmguardian.set("applicationNo", tmpRef.substring(2));
					dmguardian.set("preName",ReformatFunction.getPreNameCode(guardianload.get("preName")));
					dmguardian.set("firstName",guardianload.get("firstName"));
					dmguardian.set("lastName",guardianload.get("lastName"));
					dmguardian.set("birthDate",guardianload.get("birthDate"));
					dmguardian.set("parentAge",guardianload.get("parentAge"));
					dmguardian.set("parentClass","1");
					dmguardian.set("idNo",guardianload.get("idNo"));
					dmguardian.set("idExpiryDate",guardianload.get("idExpiryDate"));
					dmguardian.set("idIssued",guardianload.get("idIssued"));
					dmguardian.set("idProvince",guardianload.get("idProvince"));
					dmguardian.set("parentSex",guardianload.get("parentSex"));
					dmguardian.set("marriageStatus",newMarriageStatus(guardianload.get("marriageStatus")));
					dmguardian.set("occupationType","");
					dmguardian.set("occupationCode",DMUtility.getOccupationCode(guardianload.get("occupation")));
					dmguardian.set("occupation",guardianload.get("occupation"));
					dmguardian.set("jobPosition",guardianload.get("jobPosition"));
					dmguardian.set("spPreName",ReformatFunction.getPreNameCode(guardianload.get("spPreName")));
					dmguardian.set("spFirstName",guardianload.get("spFirstName"));
					dmguardian.set("spLastName",guardianload.get("spLastName"));
					dmguardian.set("spOccupationType","");
					dmguardian.set("spOccupationCode",DMUtility.getOccupationCode(guardianload.get("spOccupation")));
					dmguardian.set("spOccupation",guardianload.get("spOccupation"));
					dmguardian.set("spJobPosition",guardianload.get("spJobPosition"));
					dmguardian.set("relationshipCode",guardianload.get("relationshipCode"));
					if(guardianload.get("relationshipCode").trim().length()==0){
						dmguardian.set("relationshipCode", "01");
					}else if(guardianload.get("relationshipCode").compareTo("00")==0){
						dmguardian.set("relationshipCode", "01");
					}
					dmguardian.set("hivFlag", "N");
					dmguardian.set("reserve", "");
					dmguardian.insert();

				}

				// Medical rows with choice 99 are skipped, and only two-character numeric choices
				// are stored.
				status = medload.equalGreat(assload.get("applicationNo"));
				while (status&&M.match(4,
					medload.get("applicationNo"), 0, assload.get(
					"applicationNo"), 0)) {
					if(medload.get("choice").equals("99")){
						status = medload.next();
						continue;
					}
					if(medload.get("choice").length()==2 && M.numeric(medload.get("choice"))){
						dmMed.set("applicationNo", applicationNo);// applicationNo
						dmMed.set("choice", M.setlen(medload.get("choice"), 2));
						dmMed.set("seqNo", M.setlen(medload.get("seqNo"), 2));
						dmMed.set("medOk", medload.get("medOk"));
						dmMed.set("medical", medload.get("medical"));
						dmMed.set("detail1", medload.get("detail1"));
						dmMed.set("detail2", medload.get("detail2"));
						dmMed.set("detail3", medload.get("detail3"));
						dmMed.set("detail4", medload.get("detail4"));
						dmMed.insert();
					}
					status = medload.next();	
				}
				// Uses the same date guard as openLoadFile; only the first health row found for
				// this application is copied.
				if(M.cmps(DateInfo.sysDate(),"25600323")>=0) {
					status = healthload.equalGreat(assload.get("applicationNo"));
					if (status&&M.match(4, healthload.get("applicationNo"), 0, assload.get(
						"applicationNo"), 0)) {
						dmHealth.set("applicationNo", applicationNo);
						dmHealth.set("line", healthload.get("line"));
						dmHealth.set("message", healthload.get("message"));
						dmHealth.insert();
					}
				}
			}
			// Looked up by the load-file number, like every other child file.
			if (spouseload.equal(assload.get("applicationNo"))) {
				dmSpouse.set("applicationNo", applicationNo);// applicationNo
				dmSpouse.set("preName", ReformatFunction.getPreNameCode(spouseload.get(
					"preName")));
				dmSpouse.set("firstName", spouseload.get("firstName"));
				dmSpouse.set("lastName", spouseload.get("lastName"));
				dmSpouse.set("idNo", spouseload.get("idNo"));
				dmSpouse.set("birthDate", spouseload.get("birthDate"));
				dmSpouse.set("spouseAge", spouseload.get("spouseAge"));
				dmSpouse.insert();
			}
			// 'P' types build riders from the plan spec. r2 is 3 with a spouse and 1 without. DC2
			// and DC3 reset it to 1, and DC3 moves to 2 either when there is a reference
			// application or when one of the listed mode and premium pairs matches. DE3 and DE4
			// move to 2 when there is a reference application. Each move to 2 also writes a
			// dmfamily row.
			if(policyType.charAt(0)=='P')
			{
				Vector riderpa = new Vector();
				String r2 = dmApp.get("insuredAge");
				if(dmApp.get("spouse").charAt(0)=='Y'){
					r2="3";
				}else{
					r2="1";
				}
				if(dmApp.get("planCode").trim().compareTo("DC2")==0||
				   dmApp.get("planCode").trim().compareTo("DC3")==0
				   ){
				   		r2="1";
						if(dmApp.get("planCode").trim().compareTo("DC3")==0){
							if(assload.get("refApplicationNo").trim().length()!=0 &&
								!M.itis(assload.get("refApplicationNo").trim(),'0')){
								r2="2";
								// The parent number is yymm plus the staged reference, unless
								// tNewAppNo shows that the parent was loaded earlier in this
								// batch, in which case its newly assigned number is used.
								String pAppNo = yymm+assload.get("refApplicationNo");
								if(tNewAppNo.equal(assload.get("refApplicationNo"))){
								pAppNo = yymm+tNewAppNo.get("applicationNo");
								}
								dmfamily.set("referenceNo",yymm+dmApp.get("applicationNo"));
								dmfamily.set("policyNo","00000000");
								dmfamily.set("parentPolicyNo","00000000");
								dmfamily.set("parentApplicationNo",pAppNo); 
								dmfamily.insert();
							}else if((assload.get("mode").charAt(0)=='1' &&
										  (M.cmps(assload.get("premium"),"1000")==0 ||
										   M.cmps(assload.get("premium"),"1200")==0 ||
										   M.cmps(assload.get("premium"),"1400")==0 ||
										   M.cmps(assload.get("premium"),"1600")==0)
										)||
										(assload.get("mode").charAt(0)=='0'&&
										  (M.cmps(assload.get("premium"),"95")==0||
										   M.cmps(assload.get("premium"),"115")==0||
										   M.cmps(assload.get("premium"),"135")==0||
										   M.cmps(assload.get("premium"),"155")==0)
										)
								){
								r2="2";
								dmfamily.set("referenceNo",yymm+dmApp.get("applicationNo"));
								dmfamily.set("policyNo","00000000");
								dmfamily.set("parentPolicyNo","00000000");
								dmfamily.set("parentApplicationNo","0000000000"); 
								dmfamily.insert();
							}
						}
				}
				if(dmApp.get("planCode").trim().compareTo("DE3")==0||
				   dmApp.get("planCode").trim().compareTo("DE4")==0){
						r2="1";
						if(assload.get("refApplicationNo").trim().length()!=0 &&
								!M.itis(assload.get("refApplicationNo").trim(),'0')){
								r2="2";
								String pAppNo = yymm+assload.get("refApplicationNo");
								if(tNewAppNo.equal(assload.get("refApplicationNo"))){
								pAppNo = yymm+tNewAppNo.get("applicationNo");
								}
								dmfamily.set("referenceNo",yymm+dmApp.get("applicationNo"));
								dmfamily.set("policyNo","00000000");
								dmfamily.set("parentPolicyNo","00000000");
								dmfamily.set("parentApplicationNo",pAppNo); 
								dmfamily.insert();
						}
						// DE3 and DE4 pass the insured age to riderType; the other 'P' plans pass
						// S.
						riderpa = tlp.riderType(dmApp.get("insuredAge"),r2,dmApp.get("mode"),dmApp.get("planType"));
				}else{
				riderpa = tlp.riderType("S",r2,dmApp.get("mode"),dmApp.get("planType"));
				}
				for (int i = 0; i < riderpa.size(); i++) {
					System.out.println(" =========== in loop for RiderType");
					Record rc = (Record) riderpa.elementAt(i);
					System.out.print("riderType:" + rc.get("riderType"));
					System.out.println("   riderName:" + rc.get("riderName") + 
							"riderPremium:" + rc.get("premium"));
					// skip riders without a sum assured
					if(!M.itis(rc.get("sum"),'0')) {
						dmRider.set("applicationNo",tmpRef.substring(2));					
						dmRider.set("riderType",rc.get("riderType"));
						dmRider.set("riderSum",rc.get("sum"));
						dmRider.set("riderPremium",M.setlen(rc.get("premium"),9));
						dmRider.set("riderStatus","N");
						dmRider.set("reserve","");					
						dmRider.insert();	
					}
				}
			} else {
				// For the other types each rider code of the plan gets a sum and premium. On DQ2
				// one of two fixed codes is skipped, chosen by whether the insured age is above
				// 20. Plans with G as the second character price two fixed codes at fixed sums.
				// One fixed code gets premium 0 and the life sum. DP7 takes the sum from DMUtility
				// and prices two codes; it keeps the others at zero premium when a guardian exists
				// and skips them otherwise.
				if (tlp.riderType() != null) {
					String[] rdType = tlp.riderType();
					String allRiderPrem = "000000000";
					
					for (int i = 0; i < rdType.length; i++) {
						if(dmApp.get("planCode").trim().equals("DQ2")&&
							(( M.cmps(dmApp.get("insuredAge"),"20")>0)?(M.match(2,rdType[i],0,M.stou("คบ2"),0)):
									(M.match(2,rdType[i],0,M.stou("ทพ"),0))
								)
						)continue;			
						RiderPlan rdp = RiderSpec.riderType(rdType[i]);
						String riderPremium = "0";
						String riderSum = "0";
						
						if((dmApp.get("planCode").charAt(1) =='G') && M.match(2,rdType[i],0,M.stou("สร"),0)){
							riderPremium = rdp.riderPrem(dmApp.get("insuredAge"),
							 	"10", dmApp.get("mode"),"1","000000004",calDate);
							 	riderSum = "000000004";
						} else if( (dmApp.get("planCode").charAt(1) =='G') && M.match(2,rdType[i],0,M.stou("รพ"),0)){
								riderPremium = rdp.riderPrem(dmApp.get("insuredAge"),
							 	"10", dmApp.get("mode"),"1","000002000",calDate);
							 	riderSum = "000002000";
						} else if(M.match(2,rdType[i],0,M.stou("ทพ"),0)) {
							riderPremium = "0";
							riderSum = dmApp.get("lifeSum");
						} else if(dmApp.get("planCode").trim().equals("DP7")) {
							riderSum = DMUtility.getRiderSum(dmApp.get("planCode"),rdType[i],dmApp.get("planType"));
							riderSum = M.setlen(riderSum,6);
							if(rdType[i].trim().equals("HC3")) {
								riderPremium = rdp.riderPrem(dmApp.get("insuredAge"),
							 	"10", dmApp.get("mode"),dmApp.get("sex"),riderSum,calDate);
							} else if(rdType[i].trim().equals(M.stou("อ04"))) {
								riderPremium = rdp.riderPrem(dmApp.get("insuredAge"),
							 	dmApp.get("sex"),dmApp.get("mode"),dmApp.get("occupationType"),riderSum,calDate);
							} else if(guardianload.equal(assload.get("applicationNo"))) {
								riderSum = M.setlen(riderSum,9);
								riderPremium = M.setlen(riderPremium,9);
							} else continue;
						}
						
						dmRider.set("applicationNo",tmpRef.substring(2));					
						dmRider.set("riderType",rdType[i]);
						dmRider.set("riderSum",M.setlen(riderSum,9));
						dmRider.set("riderPremium",M.setlen(riderPremium,9));
						dmRider.set("riderStatus","N");
						dmRider.set("reserve","");					
						dmRider.insert();
						
						// The rider premiums are added from zero, stored as riderPremium and
						// written back to the already inserted dmApp row through update.
						allRiderPrem = M.addnum(allRiderPrem,riderPremium);
					}
					
					dmApp.set("riderPremium",M.setlen(allRiderPrem,9));
					dmApp.update();
					
				}
			}
			// A failed dmmast insert only appends a marker to the name; the application still goes
			// into the OK list.
			String[] name = new String[2];
			name[0]=tmpRef;
			name[1]=DMUtility.preNameFormat(assload.get("preName")) +assload.get("firstName") + "  "+assload.get("lastName");
			if (!insertDMMaster(yymm,mobilePhone)) {
			name[0]=tmpRef;
			name[1]=DMUtility.preNameFormat(assload.get("preName")) +assload.get("firstName") + "  "+assload.get("lastName")+M.stou("===>Insert dmmaster Fail");
			}
			vOK.addElement(name);
			// Addresses are found by the staged number and written under the current
			// applicationNo, so this call comes after the application number is set.
			setAddressToFile(assload.get("applicationNo"),
				dmApp.get("addrDelivery"));
			// Recorded last, so that only applications that reached this point can be named as
			// parents by later family-plan rows.
			tNewAppNo.set("tempAppNo",assload.get("applicationNo"));
			tNewAppNo.set("applicationNo",dmApp.get("applicationNo"));
			tNewAppNo.add();
		}
		// Element 0 holds the accepted pairs and element 1 the rejected pairs.
		Vector vResult = new Vector();
		vResult.addElement(vOK);
		vResult.addElement(vError);
		return vResult;
	}
	/**
	 * Maps the staged marital code: 2 becomes 3, 3 becomes 4 and 4 becomes 2, and anything else is
	 * kept. An empty string throws, because charAt(0) is read.
	 */
	String newMarriageStatus(String mStatus) {
		String newMStatus = null;
		switch (mStatus.charAt(0)) {
		case '1':newMStatus = mStatus;break;
		case '2':newMStatus="3";break;
		case '3':newMStatus="4";break;
		case '4':newMStatus="2";break;
		default: newMStatus = mStatus;break; 
		}
		return newMStatus;
	}

	/**
	 * Pads the premium to 9 characters. For plan DN, values above 000001000 are divided by 12,
	 * then each listed pair is set to the higher value of the pair. Example: 3420 divided by 12
	 * gives 285, which is stored as 000000300. Other plans are returned only padded.
	 */
	String getIndPremium(String planCode,String planType,String premium)
	{
		premium = M.setlen(premium,9);
		String hPlan = planCode;
		if(hPlan.compareTo("DN")==0){
			if(M.cmps(premium,"000001000")>0) premium = M.itoc(M.ctoi(premium)/12);
			System.out.println("getPlanType----:"+premium);
			premium = M.setlen(premium,9);
			if(M.cmps(premium,"000000285")==0 ||M.cmps(premium,"000000300")==0){
				premium = "000000300";
			}else if(M.cmps(premium,"000000665")==0 ||M.cmps(premium,"000000700")==0){
				premium = "000000700";
			}else if(M.cmps(premium,"000000380")==0 ||M.cmps(premium,"000000400")==0){
				premium = "000000400";
			}else if(M.cmps(premium,"000000760")==0 ||M.cmps(premium,"000000800")==0){
				premium = "000000800";
			}else if(M.cmps(premium,"000000475")==0 ||M.cmps(premium,"000000500")==0){
				premium = "000000500";
			}else if(M.cmps(premium,"000000855")==0 ||M.cmps(premium,"000000900")==0){
				premium = "000000900";
			}else if(M.cmps(premium,"000000570")==0 ||M.cmps(premium,"000000600")==0){
				premium = "000000600";
			}else if(M.cmps(premium,"000000950")==0 ||M.cmps(premium,"000001000")==0){
				premium = "000001000";
			}
		}
		return premium;
	}
	/**
	 * Copies each staged address of the application into dmAdd under the current applicationNo.
	 * Rows whose trimmed zipCode is not five characters are skipped. Address type 1 becomes 2, 2
	 * becomes 3, 3 becomes 4, 5 stays 5 and anything else becomes 1. When the delivery contact H,
	 * O or C matches staged type 1, 2 or 3, a second copy is written with type 1. Messenger lines
	 * follow.
	 */
	void setAddressToFile(String appNo, String contact) {
		System.out.println("setAddressToFile "+appNo + " "+contact);
		// One scratch record is reused for every row; each insert receives a copy.
		Record newRec = dmAdd.copy();
		for (boolean st = addload.equalGreat(appNo); st &&
			M.cmps(addload.get("applicationNo"), appNo) == 0; st = 
			addload.next()) {
			System.out.println("ins appNo " + addload.get("applicationNo")+
				" "+addload.get("addressType"));

			if (addload.get("zipCode").trim().length() != 5) {
				continue;
			}
			Vector address = reformAddress(addload);
			System.out.println("-----------msg:" + (String) address.elementAt(0));
			System.out.println("-----------Addr:" + (String) address.elementAt(1));
			System.out.println("-----------tumbon:" + (String) address.elementAt(2));
			System.out.println("-----------zipCode:" + (String) address.elementAt(3));
			
			String errMsg = (String) address.elementAt(0);
			String addType = "1";
			if (addload.get("addressType").charAt(0) == '1') {
				addType = "2";
			} else if (addload.get("addressType").charAt(0) == '2') {
				addType = "3";
			} else if (addload.get("addressType").charAt(0) == '3') {
				addType = "4";
			} else if (addload.get("addressType").charAt(0) == '5') {
				addType = "5";
			}
			System.out.println("addressType "+addType);
			newRec.set("applicationNo", applicationNo);		
			newRec.set("addressType", addType);
			newRec.set("address", (String) address.elementAt(1));
			newRec.set("tumbon", (String) address.elementAt(2));
			newRec.set("zipCode", (String) address.elementAt(3));
			dmAdd.insert(newRec.copy());
			
			if ((contact.charAt(0) == 'H' && addload.get("addressType").charAt(0) == '1')||
				(contact.charAt(0) == 'O' && addload.get("addressType").charAt(0) == '2')||
				(contact.charAt(0) == 'C' && addload.get("addressType").charAt(0) == '3')) {
				newRec.set("addressType", "1");
				dmAdd.insert(newRec.copy());
			}
			
			// A resolution message is stored in rows of at most 60 characters. Example: a
			// 130-character message gives one row with characters 0 to 59 and one with 60 to 119;
			// the rest is dropped. A message of 60 characters or fewer gives a single row.
			if (errMsg.trim().length() > 0) {
					errApp.set("applicationNo", applicationNo);
					errApp.set("errorCode", "01");
					String eData = errMsg;
					
					if (errMsg.trim().length() > 60) {
						errApp.set("errorData", errMsg.substring(0, 60));
						errApp.insert();
						eData = eData.substring(60);
						if(eData.trim().length() > 60)
						{
							eData = eData.substring(0, 60);
						}
					}			
					errApp.set("errorData", eData);
					errApp.insert();
			}
		}
		// messenger lines
		for (boolean st = dmmessload.equalGreat(appNo) &&
			M.cmps(dmmessload.get("applicationNo"), appNo) == 0; st; st = 
			dmmessload.next()&&M.cmps(dmmessload.get("applicationNo"), appNo) == 0) {
			dmMessenger.set("applicationNo",applicationNo);
			dmMessenger.set("line",dmmessload.get("line"));
			dmMessenger.set("address",dmmessload.get("address"));
			dmMessenger.set("reserve","");			
			dmMessenger.insert();
		}
	}
	/**
	 * Returns the error text, the coded address lines, the tambon ID and the zip code, always four
	 * elements. A blank or "-" district, amphur or province returns a fixed message with empty
	 * address lines. Otherwise each part is added as a letter code plus a value and a newline;
	 * village, soi and road go through getCode. Then province, amphur and tambon are looked up.
	 * Province or amphur failures put the raw location text into the error.
	 */
	public Vector reformAddress(Mrecord src) {
		// Returns 0 = error msg, 1 = address, 2 = tumbon, 3 = zipCode;
		// the error msg holds the raw location text when the amphur is not found
		System.out.println("in reformatAddress");
		Vector vAddr = new Vector();
		String errMsg = "";
		String addr = "";
		String district = "";
		String amphur = "";
		String province = "";
		String tumbon = "";
		String zipCode = src.get("zipCode");
		
		district = src.get("district");
		amphur = src.get("amphur");
		province = src.get("province");
		
		System.out.println("district:"+district+" amphur:"+amphur+"province:"+province);
		if (isBlank(district) || isBlank(amphur) || isBlank(province)) {
			System.out.println("not enought info");
				errMsg = "not enought info";
				vAddr.addElement(errMsg);
				vAddr.addElement(addr);
				vAddr.addElement(tumbon);
				vAddr.addElement(zipCode);
				return vAddr;
			}
			addr += getCode(null, null, "N", src.get("number"));
			addr += getCode(null, null, "M", src.get("moo"));
			addr += getCode(null, null, "B", src.get("building"));
			addr += getCode(null, null, "R", src.get("room"));
			addr += getCode(null, null, "F", src.get("floor"));
			addr += getCode(null, null, "P", src.get("place"));
			addr += getCode(mvill, pvill, "V", src.get("village"));
			addr += getCode(msoi, psoi, "S", src.get("soi"));
			addr += getCode(mtanon, ptanon, "A", src.get("road"));
			addr = addr.trim();
			mprovince.first();
			mamphur.first();

			// Province is searched by name; on a miss the address lines built so far are still
			// returned along with the raw text.
			if(!mprovince.equal(src.get("province"))) {
				System.out.println("province not found "+src.get("province"));
				errMsg = src.get("province") + " " + src.get("amphur") + 
				" " + src.get("district") + " "+src.get("zipCode");
				vAddr.addElement(errMsg);
				vAddr.addElement(addr);
				vAddr.addElement(tumbon);
				vAddr.addElement(zipCode);
				return vAddr;
			}
			System.out.println("provinceID:"+mprovince.get("id"));
						String provinceID = mprovince.get("id");
						boolean aok = mamphur.equal(provinceID);
						System.out.println("1 compare---:"+mamphur.get("province")+":"+provinceID+" aOK:"+aok);
						String ampok="" ;
						System.out.println("1.2  compare---:"+mamphur.get("province")+":"+provinceID+" aOK:"+aok);
						System.out.println(mamphur.get("id")+" "+mamphur.get("name")+" "+mamphur.get("province"));
				// Walks the amphur rows of this province and compares each name with the
				// changeAmphur form of the staged name. One fixed reference name is also accepted
				// when the mapped name is the fixed short form. The first match leaves the loop
				// through the return below.
				while(aok&&mamphur.get("province").compareTo(provinceID)==0){
								ampok=changeAmphur(src.get("amphur"),provinceID,mprovince.get("name"));
								System.out.println("1 : "+mamphur.get("name").trim()+"   2 : "+ampok.trim());
								if(mamphur.get("name").trim().compareTo(ampok.trim())!=0){
									System.out.println("2 compare--- s :"+mamphur.get("name")+":"+ampok+":"+mamphur.get("id"));
									if(!mamphur.get("name").equals(M.stou("เมืองบึงกาฬ")) || !ampok.trim().equals(M.stou("เมือง"))){
										aok = mamphur.next();
										continue;
									}
								}
					System.out.println("end if mamphur");	
					
					String amphurID = mamphur.get("id");
					System.out.println("amphurID : "+amphurID);									
					String tambon = src.get("district");
					System.out.println("tumbon : "+tambon);
					boolean tok = mtambon.equal(amphurID);
					// Within the matched amphur the tambon is found by name. Its ID becomes the
					// tambon value, and the zip comes from tambonzip or else from the first five
					// staged characters. If no tambon matches, the tambon stays empty, the staged
					// zip is kept and no error text is set.
					while (tok&&mtambon.get("amphur").compareTo(amphurID) == 0) {
						System.out.println("3 compare---:"+mtambon.get("amphur")+":"+amphurID);
						if (mtambon.get("name").trim().compareTo(tambon.trim()) == 0) {
							String tambonID = mtambon.get("id");
							tumbon = tambonID;
							
							if (mtambonzip.equal(tambonID)) {
								zipCode = mtambonzip.get("zip");
							} else if (src.get("zipCode").trim().length() >= 5) {
								zipCode = src.get("zipCode").trim().substring(0, 5);
							} else {
								zipCode = src.get("zipCode").trim();
							}						
							break;
						}
						tok = mtambon.next();
					}
						vAddr.addElement(errMsg);
						vAddr.addElement(addr);
						vAddr.addElement(tumbon);
						vAddr.addElement(zipCode);
						return vAddr;
				}
					
			// Reached only when no amphur matched; the raw location text is returned as the error.
			errMsg = src.get("province") + " " + src.get("amphur") + 
			" " + src.get("district") + " "+src.get("zipCode");
			vAddr.addElement(errMsg);
			vAddr.addElement(addr);
			vAddr.addElement(tumbon);
			vAddr.addElement(zipCode);
			System.out.println("vAddr "+vAddr.size());
			return vAddr;
		}
		
		public final static String bkk= M.stou("กท");

	/**
	 * Maps an amphur name from the load file to the name used in the amphur file.
	 */
	public static String changeAmphur(String am,String pvid,String pvName){
		   	if(am.compareTo((M.stou("เมือง")+pvName))==0){
		   		return M.stou("เมือง");
		   	}else if(am.compareTo((M.stou("เมืองฯ")))==0){
		   		return M.stou("เมือง");
		   	}
		   	String[] kText = {M.stou("(กิ่ง)"),M.stou("กิ่งอ.")};
		   	int kIndex,len ;
		   	for(int i=0;i<kText.length;i++){
		   		kIndex = am.indexOf(kText[i]);
		   		len = kText[i].length();
		   		if(kIndex==0){
		   			return am.substring(len).trim();
		   		}else if(kIndex>0){
		   			return am.substring(0,kIndex)+am.substring(kIndex+len);
		   		}
		   	}
		   	return am;
		   }
		
	/**
	 * A blank name gives an empty string. With no reference file the code and the name are
	 * returned. A name found in the main file returns its ID, for example S followed by the soi ID
	 * and a newline. A name in neither file is inserted into the pending file and returned by
	 * name. So an unknown name is added to the pending file as a side effect.
	 */
	private static String getCode(Mrecord file, Mrecord filep, String code,
			String name) {
		if (isBlank(name)) {
			return "";
		}
		if (file == null) {
			return code + name + "\n";
		}
		if (file.equal(name)) {
			return code + file.get("id") + "\n";
		}
		if (filep == null) {
			return code + name + "\n";
		} 
		if (filep.equal(name)) {
			return code + name + "\n";
		}	
		filep.set("name",name);
		filep.insert();
		return code + name + "\n";
	}
	/**
	 * Blank means empty after trimming or a single dash; a null text throws.
	 */
	private static boolean isBlank(String text) {
		return text.trim().length() == 0 || text.trim().compareTo("-") == 0;
	}
	/**
	 * Builds a fixed-width temporary address record from an address row. Type O keeps place and
	 * office phone; other types keep home phone and village; type P clears floor and room.
	 */
	Record moveToAddrFormat(Record adr, String type) {
		String[] field = {
				"policyNo", "place", "number", "moo", "village", "building", 
				"floor", "room", "soi", "road", "district", "amphur", "province", 
				"zipCode", "phoneNumber"};
		int[] len = {
				8, 100, 12, 2, 30, 30, 3, 6, 20, 30, 20, 20, 20, 10, 15};
		Record tmp = new Rtemp(field, len);
		tmp.set("policyNo", "00000000");
		tmp.set("village", "");
		if (type.charAt(0) == 'O') {
			tmp.set("place", adr.get("place"));
			tmp.set("phoneNumber", adr.get("officePhone"));
		} else {
			tmp.set("place", "");
			tmp.set("phoneNumber", adr.get("homePhone"));
			tmp.set("village", adr.get("village"));
		}
		if (type.charAt(0) == 'P') {
			tmp.set("floor", "");
			tmp.set("room", "");
		} else {
			tmp.set("floor", adr.get("floor"));
			tmp.set("room", adr.get("room"));
		}
		tmp.set("number", adr.get("number"));
		tmp.set("moo", adr.get("moo"));
		tmp.set("building", adr.get("building"));
		tmp.set("soi", adr.get("soi"));
		tmp.set("road", adr.get("road"));
		tmp.set("province", adr.get("province"));
		tmp.set("amphur", adr.get("amphur"));
		tmp.set("district", adr.get("district"));
		tmp.set("zipCode", adr.get("zipCode"));
		return tmp;
	}
	/**
	 * Copies the current dmApp values into a master row with referenceNo yymm plus the application
	 * number, payStatus P and the effective date as approval date. It returns the insert result,
	 * and it must run after the rider premiums have been written back to dmApp.
	 */
	boolean insertDMMaster(String yymm,String mobilePhone) {
			dmmast.set("policyNo","00000000");
			dmmast.set("idNo",dmApp.get("idNo"));
			dmmast.set("referenceNo",yymm+dmApp.get("applicationNo"));
			dmmast.set("preName",dmApp.get("preName"));
			dmmast.set("firstName",dmApp.get("firstName"));
			dmmast.set("lastName",dmApp.get("lastName"));
			dmmast.set("engPreName",dmApp.get("engPreName"));
			dmmast.set("engFirstName",dmApp.get("engFirstName"));
			dmmast.set("engLastName",dmApp.get("engLastName"));
			dmmast.set("mobilePhone",mobilePhone);
			dmmast.set("receiveDate","00000000");
			dmmast.set("approveDate",dmApp.get("effectiveDate"));
			dmmast.set("effectiveDate",dmApp.get("effectiveDate"));
			dmmast.set("channelCode",dmApp.get("channelCode"));
			dmmast.set("agent",dmApp.get("agent"));
			dmmast.set("appRefNo",dmApp.get("appRefNo"));
			dmmast.set("paymentType",dmApp.get("paymentType"));
			dmmast.set("remark","");
			dmmast.set("payStatus","P");
			dmmast.set("payStatusDate",dmApp.get("effectiveDate"));
			dmmast.set("planCode",dmApp.get("planCode"));
			dmmast.set("planType",dmApp.get("planType"));
			dmmast.set("mode",dmApp.get("mode"));
			dmmast.set("reserve","");
			if(!dmmast.insert()) return false;
			return true;
	}
	/**
	 * For each new-case payment row of this appRefNo, copies every settled payment into dmPayment.
	 * Type 1 takes credit rows with payStatus B. Types 2 and 3 take counter-service or transfer
	 * rows with payStatus B or E. Type 4 takes the one debit record. Type 2 first changes the
	 * application's paymentType to 4, and type 4 changes it to 5 and sets bankCode, so the payment
	 * rows carry the new type.
	 */
	void matchPayment(String appRefNo) {
			System.out.println(">>>>> match appRefNo : "+appRefNo);
			// The advance step also requires the same appRefNo, so the walk stops at the next
			// application's payments.
			for(boolean st = dmNCPay.equal(appRefNo);st;st = dmNCPay.next()&&dmNCPay.get("appRefNo").compareTo(appRefNo)==0){
				String chCode = dmNCPay.get("channelCode");
				String ref1 = dmNCPay.get("referenceNo1");
				String ref2 = dmNCPay.get("referenceNo2");
				if(dmNCPay.get("paymentType").charAt(0)=='1'){
					for(boolean stc = dmCredit.equalGreat(chCode+ref1+ref2);
						stc && dmCredit.get("channelCode").compareTo(chCode)==0
							&& dmCredit.get("referenceNo1").compareTo(ref1)==0
							&& dmCredit.get("referenceNo2").compareTo(ref2)==0;
							stc = dmCredit.next()){
						if(dmCredit.get("payStatus").charAt(0)=='B'){
							dmPayment.set("applicationNo",dmApp.get("applicationNo"));
							dmPayment.set("payDate",dmCredit.get("payDate"));
							dmPayment.set("loadApp",DateInfo.sysDate());
							dmPayment.set("paymentType",dmApp.get("paymentType"));
							dmPayment.set("referenceNo",dmCredit.get("creditNo"));
							dmPayment.set("amount",dmCredit.get("amount"));
							dmPayment.set("status","P");
							dmPayment.set("channelCode",dmNCPay.get("channelCode"));
							dmPayment.set("referenceNo1",dmCredit.get("referenceNo1"));
							dmPayment.set("referenceNo2",dmCredit.get("referenceNo2"));
							dmPayment.insert();
						}
					}
				}else if(dmNCPay.get("paymentType").charAt(0)=='2'){
					for(boolean stc = dmCSV.equalGreat(chCode+ref1+ref2);
						stc && dmCSV.get("channelCode").compareTo(chCode)==0
							&& dmCSV.get("referenceNo1").compareTo(ref1)==0
							&& dmCSV.get("referenceNo2").compareTo(ref2)==0;
							stc = dmCSV.next()){
						if(dmCSV.get("payStatus").charAt(0)=='B'||dmCSV.get("payStatus").charAt(0)=='E'){
							dmApp.set("paymentType","4");
							dmApp.update();
							dmPayment.set("applicationNo",dmApp.get("applicationNo"));
							dmPayment.set("payDate",dmCSV.get("payDate"));
							dmPayment.set("loadApp",DateInfo.sysDate());
							dmPayment.set("paymentType",dmApp.get("paymentType"));
							dmPayment.set("referenceNo",dmCSV.get("payCodePay"));
							dmPayment.set("amount",dmCSV.get("amountReceive"));
							dmPayment.set("status","P");
							dmPayment.set("channelCode",dmCSV.get("channelCode"));
							dmPayment.set("referenceNo1",dmCSV.get("referenceNo1"));
							dmPayment.set("referenceNo2",dmCSV.get("referenceNo2"));
							dmPayment.insert();
						}
					}
				} else if(dmNCPay.get("paymentType").charAt(0)=='3'){
					for(boolean stc = dmACPay.equalGreat(chCode+ref1+ref2);
						stc && dmACPay.get("channelCode").compareTo(chCode)==0
							&& dmACPay.get("referenceNo1").compareTo(ref1)==0
							&& dmACPay.get("referenceNo2").compareTo(ref2)==0;
							stc = dmACPay.next()){
						if(dmACPay.get("payStatus").charAt(0)=='B'||dmACPay.get("payStatus").charAt(0)=='E'){
							dmPayment.set("applicationNo",dmApp.get("applicationNo"));
							dmPayment.set("payDate",dmACPay.get("payDate"));
							dmPayment.set("loadApp",DateInfo.sysDate());
							dmPayment.set("paymentType",dmApp.get("paymentType"));
							dmPayment.set("referenceNo",dmACPay.get("accountNo"));
							dmPayment.set("amount",dmACPay.get("amountReceive"));
							dmPayment.set("status","P");
							// Unlike the other branches, the channel code for transfers comes from
							// the application row rather than from the payment record.
							dmPayment.set("channelCode",dmApp.get("channelCode"));
							dmPayment.set("referenceNo1",dmACPay.get("referenceNo1"));
							dmPayment.set("referenceNo2",dmACPay.get("referenceNo2"));
							dmPayment.insert();
						}
					}
				}else if(dmNCPay.get("paymentType").charAt(0)=='4'){
					if(dmNCDebit.equal(chCode+ref1+ref2)){
						if(dmNCDebit.get("payStatus").charAt(0)=='B'||dmNCDebit.get("payStatus").charAt(0)=='E'){
							dmApp.set("paymentType","5");
							dmApp.set("bankCode",dmNCDebit.get("bankCode"));
							dmApp.update();
						dmPayment.set("applicationNo",dmApp.get("applicationNo"));
						dmPayment.set("payDate",dmNCDebit.get("payDate"));
						dmPayment.set("loadApp",DateInfo.sysDate());
						dmPayment.set("paymentType",dmApp.get("paymentType"));
						dmPayment.set("referenceNo",dmNCDebit.get("accountNo"));
						dmPayment.set("amount",dmNCDebit.get("amountReceive"));
						dmPayment.set("status","P");
						dmPayment.set("channelCode",dmNCDebit.get("channelCode"));
						dmPayment.set("referenceNo1",dmNCDebit.get("referenceNo1"));
						dmPayment.set("referenceNo2",dmNCDebit.get("referenceNo2"));
						dmPayment.insert();
						}
					}
				}
			}
	}
		
	}
