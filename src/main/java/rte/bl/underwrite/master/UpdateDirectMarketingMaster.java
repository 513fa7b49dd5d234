/*
 * Copies one month's direct marketing application data into the policy, person, guardian and
 * receipt master files. Two modes are set by fromTransaction. The single-argument-pair constructor
 * keeps it true and only updates master records that already exist for one application. The other
 * constructors set it false and insert new masters, name and address IDs, riders, beneficiaries
 * and receipt rows, either for one application or for every P or F application in the month, then
 * mark each one M. Every setter reads the record dmapp is positioned on. Several setters re-seek
 * ordmast or indmast by policyNo, so the master record must be written before them.
 */
package rte.bl.underwrite.master;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Copies direct marketing applications into the policy, person and receipt master files.
 */
public class UpdateDirectMarketingMaster {

	/**
	 * Transaction handles for the month's files, opened by openDMTransaction; side files are
	 * sought by dmapp's applicationNo.
	 */
	Mrecord dmapp, dmaddress, dmphone, dmbenef, dmspouse, dmpayer, dmrider, dmgd,dmmail;
	/**
	 * Master handles, opened once and shared as cursors by all setters; each setter re-seeks the
	 * record it needs instead of relying on another method's position.
	 */
	Mrecord ordmast,indmast,address,phone,person,beneficiary,name,mail,spouse,rider,irid,orcfile,ircfile,gdfile,cusfile,fis;
	/**
	 * True means update-only against existing masters; the yymm constructors set it false before
	 * any setter runs, which switches setters to insert mode.
	 */
	boolean fromTransaction=true;
	/**
	 * Suffix appended to every transaction file name, giving names such as "dmapplication" + yymm
	 * + sch.
	 */
	String sch = "@cunderwrite";//default transaction master

	/**
	 * Counters are raised only when an insert returns true, so they count rows actually written;
	 * callers read them after construction.
	 */
	public int totalMaster=0,totalName=0,totalAddress=0,totalRider=0,totalBenef=0,totalSpouse=0,totalReceipt=0;
	/**
	 * ncp creates name records in setName and setSpouse, where element 1 of its result is stored
	 * as nameID; aid supplies and updates address IDs and phones.
	 */
	GetNewPerson ncp = new GetNewPerson();
	GetAddressID aid = new GetAddressID();
	
	/**
	 * Update-only path for one application; fromTransaction stays true, so nothing is inserted
	 * into the master files.
	 */
	public UpdateDirectMarketingMaster(String applicationNo,String yymm){
		System.out.println("open transaction");
		openMasterFile();
		openDMTransaction(yymm);
		
		System.out.println("equal - "+applicationNo);
		// Stops when the application is missing or the policyNo check against '0' holds, because
		// there is no policy to update.
		if(!dmapp.equal(applicationNo) || M.itis(dmapp.get("policyNo"),'0'))return;
		
		// Here PlanType.isIndustrialPlan picks indmast or ordmast, and the policy must already
		// exist; only the ordinary branch updates the spouse.
		if(PlanType.isIndustrialPlan(dmapp.get("planCode"))) {
			if(indmast.equal(dmapp.get("policyNo"))){
				setIndmast();
				setName();
			} else return;
		} else {
			if(ordmast.equal(dmapp.get("policyNo"))){
				setOrdmast();
				setSpouse();
			} else return;
		}
	
		// Each of these re-seeks by policyNo or applicationNo, so they depend only on the master
		// located above.
		setName();
		setAddress();
		setBeneficiary();
		setRider();
		setGuardian();
	}
	/**
	 * Runs the batch constructor with args[0] as the yymm month suffix.
	 */
	public static void main(String args[]){
		new UpdateDirectMarketingMaster(args[0]);
	}
	/**
	 * Insert path for one application, which also requires its effectiveDate to equal policyDate
	 * character for character.
	 */
	public UpdateDirectMarketingMaster(String yymm,String applicationNo,String policyDate){
		openMasterFile();
		fromTransaction=false;
		openDMTransaction(yymm);
		System.out.println("Update All Master");
		if(!dmapp.equal(applicationNo)) return;
		if(dmapp.get("effectiveDate").compareTo(policyDate)!=0)return;
		if(!M.itis(dmapp.get("policyNo"),'0'))	{
			
			// Only status P or F is processed. Because the status is set to M at the end, a second
			// call for the same application prints and returns instead of inserting duplicates.
			if(dmapp.get("status").compareTo("P")!=0 && dmapp.get("status").compareTo("F")!=0){
				System.out.println("Status invalid "+dmapp.get("status"));
				return;
			}
			System.out.println("At pol = "+dmapp.get("policyNo"));
			// In insert mode, DMUtility.dmIndPlan decides industrial versus ordinary, both for the
			// master and for the receipt writer below.
			if(DMUtility.dmIndPlan(dmapp.get("planCode").trim()))
				setIndmast();
			else setOrdmast();
			setName();
			setAddress();
			setBeneficiary();
			setSpouse();
			setRider();
			// PA plans use setRpommddPA, industrial plans use setRpimmdd and the rest use
			// setRpommddTax.
			if(!PlanType.isDMPAPlan(dmapp.get("planCode"))){
				if(DMUtility.dmIndPlan(dmapp.get("planCode").trim()))
					setRpimmdd();
				else {
					setRpommddTax();
				}
			} else {
				setRpommddPA();
			}
			// A guardian record is written only for plan codes DT, DQ2 and DP7.
			if(dmapp.get("planCode").compareTo("DT")==0 ||
					dmapp.get("planCode").compareTo("DQ2")==0 || dmapp.get("planCode").compareTo("DP7")==0)
				setGuardian();
			
			// Marking the application M and writing it back keeps later runs from selecting it
			// again.
			dmapp.set("status","M");
			dmapp.update();
		}

	}
	
	/**
	 * Batch insert for the whole month: it walks dmapp from first to last and applies the
	 * single-application steps plus setFirstIssue, with no policyDate filter.
	 */
	public UpdateDirectMarketingMaster(String yymm){
		openMasterFile();
		fromTransaction=false;
		openDMTransaction(yymm);
		System.out.println("Update All Master");
		boolean ok = dmapp.first();
		while(ok){
			if(!M.itis(dmapp.get("policyNo"),'0') && (	dmapp.get("status").compareTo("P")==0
														|| dmapp.get("status").compareTo("F")==0))	{
				System.out.println("At pol = "+dmapp.get("policyNo"));
				if(DMUtility.dmIndPlan(dmapp.get("planCode").trim()))
					setIndmast();
				else setOrdmast();
				setName();
				setAddress();
				setBeneficiary();
				setSpouse();
				setRider();
				if(PlanType.isDMPAPlan(dmapp.get("planCode")))
					setRpommddPA();
				else {
					if(DMUtility.dmIndPlan(dmapp.get("planCode")))
						setRpimmdd();
					else setRpommddTax();
				}
				// Only the batch path writes a first-issue record.
				setFirstIssue();
				if(dmapp.get("planCode").compareTo("DT")==0 ||
						dmapp.get("planCode").compareTo("DQ2")==0 || dmapp.get("planCode").compareTo("DP7")==0)
					setGuardian();
				
				dmapp.set("status","M");
				dmapp.update();
			}
			// dmapp is advanced only here, after its status update, so each application is handled
			// once per run.
			ok = dmapp.next();
		}

	}

	/**
	 * Writes industrial receipts, one row per month from effectiveDate while it stays before
	 * dueDate, and numbers them with a running sequence. In update mode it first deletes the
	 * policy's existing receipt rows.
	 */
	void setRpimmdd(){
		if(fromTransaction){
			// Key index 1 is used for the policyNo scan and deletion, and index 0 is restored
			// afterwards so later inserts and seeks use the usual key.
			ircfile.start(1);
			boolean ok = ircfile.great(dmapp.get("policyNo"));
			while(ok && M.cmps(ircfile.get("policyNo"),dmapp.get("policyNo"))==0){
				ircfile.delete();
				ok = ircfile.next();
			}
			ircfile.start(0);
		}
		boolean ok = false;
		try{
			// Resets the buffer with '0' so fields not assigned below hold that fill in every
			// inserted row.
			ircfile.set('0');
			ircfile.set("policyNo",dmapp.get("policyNo"));
			ircfile.set("effectiveDate",dmapp.get("effectiveDate"));
			ircfile.set("payDate",dmapp.get("policyDate"));
			// Premium drops the first five characters of lifePremium; a shorter value throws and
			// is caught below, which skips all receipts.
			ircfile.set("premium",dmapp.get("lifePremium").substring(5));
			ircfile.set("sysDate",dmapp.get("effectiveDate"));
			ircfile.set("currentStatus","P");
			ircfile.set("originalStatus","N");
			ircfile.set("time","0");
			ircfile.set("gracePeriod"," ");
			ircfile.set("submitBranch",dmapp.get("branch"));
			ircfile.set("moneyOk","Y");
			int fpay = 0;
			int seq = 1;
			String date = dmapp.get("effectiveDate");
			String rpNo = "";
			// One row is built per pass, with payPeriod taken as the first six characters of the
			// current date; seq starts at 1 and becomes part of rpNo.
			while(M.cmps(date,dmapp.get("dueDate"))<0){
				ircfile.set("payPeriod",date.substring(0,6));
				rpNo = "";
				// The rpNo prefix is the policyNo when the rpNo check against '0' holds, otherwise
				// dmapp's rpNo; the padded seq follows it.
				if(M.itis(dmapp.get("rpNo"),'0'))
					rpNo = ircfile.get("policyNo")+M.setlen(M.itoc(seq),4);
				else rpNo = dmapp.get("rpNo")+M.setlen(M.itoc(seq),4);
				ircfile.set("rpNo",rpNo);
				ok = ircfile.insert();
				if(!ok)System.out.println("Insert Ind receipt Fail= "+ircfile.get("policyNo")+
						ircfile.get("payPeriod"));
				System.out.println("Insert = "+ircfile.get("policyNo")+" "+ircfile.get("payPeriod"));
				seq++;
				date = DateInfo.nextMonth(date);
			}
			// indmast keeps the last generated rpNo. If the loop never ran because effectiveDate
			// is not before dueDate, rpNo is empty and no receipts exist.
			if(indmast.equal(dmapp.get("policyNo"))){
				indmast.set("rpNo",rpNo);
				indmast.update();
			}
		}catch(Exception e){
			System.out.println("Update ind Receipt => "+e.getMessage());
		}
		
	}

	/**
	 * Writes ordinary receipts, payMax rows, each with the combined life and rider premium. The
	 * rpNo is the first eight characters of dmapp's rpNo plus the four-character period code held
	 * in paid. modex is "12" for mode "0", otherwise the mode set to two characters, and it bounds
	 * the month part of paid.
	 */
	void setRpommddTax(){
		String paid = "0101";
		String modex = dmapp.get("mode").compareTo("0")==0 ? "12":M.setlen(dmapp.get("mode"),2);
		int payMax = findMaxPeriod(dmapp.get("mode"),dmapp.get("effectiveDate"),dmapp.get("dueDate"));
		for(int fpay=1;fpay<=payMax;fpay++){
			orcfile.set('0');
			orcfile.set("rpNo",dmapp.get("rpNo").substring(0,8)+paid);
			orcfile.set("policyNo",dmapp.get("policyNo"));
			orcfile.set("effectiveDate",dmapp.get("effectiveDate"));
			// Single-premium plans store payPeriod "0109" on every row, while rpNo still advances
			// with paid.
			if(PlanType.isSinglePremiumPlan(dmapp.get("planCode")))
				orcfile.set("payPeriod","0109");
			else orcfile.set("payPeriod",paid);
			orcfile.set("payDate",dmapp.get("effectiveDate"));
			orcfile.set("premium",M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium")));
			orcfile.set("sysDate",orcfile.get("payDate"));
			orcfile.set("currentStatus","P");
			orcfile.set("originalStatus","N");
			orcfile.set("mode",dmapp.get("mode"));
			orcfile.set("time","0");
			orcfile.set("gracePeriod"," ");
			orcfile.set("submitBranch",dmapp.get("branch"));
			orcfile.set("moneyOk","Y");

			// advance the period: yy part rolls over when the mm part passes the mode
			paid = paid.substring(0,2)+M.inc(paid.substring(2));
			if(paid.substring(2).compareTo(modex)>0){
				paid = M.inc(paid.substring(0,2))+"01";
			}
			// totalReceipt counts only successful inserts; a failed row is skipped silently.
			if(orcfile.insert()) totalReceipt++;
		}
		// The orcfile buffer still holds the last row built, so ordmast receives the final period
		// and rpNo.
		if(ordmast.equal(dmapp.get("policyNo"))){
			ordmast.set("payPeriod",orcfile.get("payPeriod"));
			ordmast.set("rpNo",orcfile.get("rpNo"));
			ordmast.update();
		}
	}

	/**
	 * Returns how many payments fit between the two dates: 1 for modes starting with '9',
	 * otherwise whole months divided by the months per payment. For example, 15 months at mode '4'
	 * (3 months) gives 15/3 = 5, and integer division drops any remainder.
	 */
	int findMaxPeriod(String mode,String effectiveDate,String dueDate){
		if(mode.charAt(0)=='9')return 1;
		String yymm = DateInfo.calyymmdd(effectiveDate,dueDate);
		int month = (M.ctoi(yymm.substring(0,2))*12)+M.ctoi(yymm.substring(2,4));
		// A leftover day part counts as one more month.
		if(M.ctoi(yymm.substring(4,6))>0)month++;
		
		return month/findMode(mode);
	}
	/**
	 * Maps the first mode character to months per payment: '0' gives 1, '2' gives 6, '4' gives 3,
	 * and anything else gives 12.
	 */
	int findMode(String mode){
		int imode = 12;
		if(mode.charAt(0)=='0')imode = 1;
		else if(mode.charAt(0)=='2')imode=6;
		else if(mode.charAt(0)=='4')imode=3;
		return imode;
	}
	
	/**
	 * Same receipt layout as setRpommddTax, but for PA plans. It has no single-premium case and
	 * stores actualMode, which is forced to "0" by the same plan-code rule setOrdmast uses, so
	 * receipts and master agree.
	 */
	void setRpommddPA(){
		String paid = "0101";
		String actualMode = "0";
		// charAt(1) throws for a plan code shorter than two characters.
		if(dmapp.get("planCode").charAt(1)=='B' || dmapp.get("planCode").compareTo("DC")==0)
			actualMode = "0";
		else actualMode =dmapp.get("mode");
		
		String modex = actualMode.compareTo("0")==0 ? "12":M.setlen(actualMode,2);
		int payMax = findMaxPeriod(actualMode,dmapp.get("effectiveDate"),dmapp.get("dueDate"));
		for(int fpay=1;fpay<=payMax;fpay++){
			orcfile.set('0');
			orcfile.set("rpNo",dmapp.get("rpNo").substring(0,8)+paid);
			orcfile.set("policyNo",dmapp.get("policyNo"));
			orcfile.set("effectiveDate",dmapp.get("effectiveDate"));
			orcfile.set("payPeriod",paid);
			orcfile.set("payDate",dmapp.get("effectiveDate"));
			orcfile.set("premium",M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium")));
			orcfile.set("sysDate",orcfile.get("payDate"));
			orcfile.set("currentStatus","P");
			orcfile.set("originalStatus","N");
			orcfile.set("mode",actualMode);
			orcfile.set("time","0");
			orcfile.set("gracePeriod"," ");
			orcfile.set("submitBranch",dmapp.get("branch"));
			orcfile.set("moneyOk","Y");
			paid = paid.substring(0,2)+M.inc(paid.substring(2));
			if(paid.substring(2).compareTo(modex)>0){
				paid = M.inc(paid.substring(0,2))+"01";
			}
			if(orcfile.insert()) totalReceipt++;
		}
		if(ordmast.equal(dmapp.get("policyNo"))){
			ordmast.set("payPeriod",orcfile.get("payPeriod"));
			ordmast.set("rpNo",orcfile.get("rpNo"));
			ordmast.update();
		}
	}

	//dm
	void openDMTransaction(String yymm){
		System.out.println("open transaction");
		// Each transaction file is opened per month from its prefix plus yymm plus sch; all
		// constructors call this after openMasterFile.
		dmapp = Masic.opens("dmapplication"+yymm+sch);
		dmaddress=Masic.opens("dmaddress"+yymm+sch);
		dmphone = Masic.opens("dmphone"+yymm+sch);
		dmbenef = Masic.opens("dmbeneficiary"+yymm+sch);
		dmspouse = Masic.opens("dmspouse"+yymm+sch);
		dmpayer = Masic.opens("dmpayer"+yymm+sch);
		dmrider = Masic.opens("dmrider"+yymm+sch);
		dmgd = Masic.opens("dmguardian"+yymm+sch);
		dmmail = Masic.opens("dmemail"+yymm+sch);
	}

	/**
	 * Opens the fixed master files that every constructor needs before any setter runs.
	 */
	void openMasterFile(){
		System.out.println("open master");
		ordmast = Masic.opens("ordmast@mstpolicy");
		indmast = Masic.opens("indmast@mstpolicy");
		name = Masic.opens("name@mstperson");
		address = Masic.opens("address@mstperson");
		phone = Masic.opens("telephone@mstperson");
		beneficiary = Masic.opens("beneficiary@mstperson");
		spouse = Masic.opens("spouse@mstpolicy");
		rider = Masic.opens("rider@mstpolicy");
		irid = Masic.opens("indrider@mstpolicy");
		orcfile = Masic.opens("orctrl@receipt");
		ircfile = Masic.opens("irctrl@receipt");
		gdfile = Masic.opens("guardian@mstpolicy");
		cusfile = Masic.opens("customer@mstperson");
		mail = Masic.opens("email@mstperson");
		fis = Masic.opens("firstissue@mstpolicy");
	}
	/**
	 * Copies the application's guardian onto the policy: it updates an existing guardian row keyed
	 * by policyNo or inserts one built on a blank buffer.
	 */
	void setGuardian(){
		if(!dmgd.equal(dmapp.get("applicationNo")))return;
		boolean ok = gdfile.equal(dmapp.get("policyNo"));
		if(!ok){
			gdfile.set(' ');
			gdfile.set("policyNo",dmapp.get("policyNo"));
		}
		gdfile.set("preName",dmgd.get("preName"));
		gdfile.set("firstName",dmgd.get("firstName"));
		gdfile.set("lastName",dmgd.get("lastName"));
		gdfile.set("birthDate",dmgd.get("birthDate"));
		gdfile.set("parentAge",dmgd.get("parentAge"));
		gdfile.set("parentSex",dmgd.get("parentSex"));
		gdfile.set("parentClass",dmgd.get("parentClass"));
		gdfile.set("parentIdNo",dmgd.get("idNo"));
		if(!ok)gdfile.insert();
		else gdfile.update();
	}

	/**
	 * Inserts a first-issue row only when none exists for the policy, so repeated runs add
	 * nothing.
	 */
	void setFirstIssue(){
		if(fis.equal(dmapp.get("policyNo")))return;
		System.out.println("policyNo : "+dmapp.get("policyNo"));
		fis.set("policyNo",dmapp.get("policyNo"));
		fis.set("policyDate",dmapp.get("policyDate"));
		fis.set("firstPayDate",dmapp.get("effectiveDate"));
		fis.set("payRiderComm","");
		fis.set("reserve","");
		fis.insert();
	}
	
	/**
	 * Industrial plans get the two fixed riders from the rn table, whatever dmrider holds. Other
	 * plans copy every dmrider row of the application, updating a rider keyed by policyNo plus
	 * riderType, or inserting one only in insert mode.
	 */
	void setRider(){

		if(DMUtility.dmIndPlan(dmapp.get("planCode").trim())){
			// Each row holds riderType, riderSum and riderPremium, in that order.
			String rn[][] = {{M.stou("อ01"),"100000","0027"},
								{M.stou("รพ"),"000500","0053"}};
			for(int i=0;i<rn.length;i++){
				irid.set(' ');
				irid.set("policyNo",dmapp.get("policyNo"));
				irid.set("riderType",rn[i][0]);
				irid.set("riderSum",rn[i][1]);
				irid.set("riderPremium",rn[i][2]);
				irid.set("riderStatus","N");
				irid.set("riderStatusDate",dmapp.get("effectiveDate"));
				irid.set("effectiveDate",dmapp.get("effectiveDate"));
				irid.insert();
			}
		} else {
	
			// The loop ends once dmrider's applicationNo no longer matches the application.
			boolean ok = dmrider.equalGreat(dmapp.get("applicationNo"));
			while(ok && M.cmps(dmrider.get("applicationNo"),dmapp.get("applicationNo"))==0){
				if(rider.equal(dmapp.get("policyNo")+dmrider.get("riderType"))){
					rider.set("riderSum",dmrider.get("riderSum"));
					rider.set("riderPremium",dmrider.get("riderPremium"));
					rider.set("riderStatus",dmrider.get("riderStatus"));
					rider.set("riderStatusDate",dmapp.get("effectiveDate"));
					rider.set("effectiveDate",dmapp.get("effectiveDate"));
					rider.update();
				} else if(!fromTransaction){
					rider.set("policyNo",dmapp.get("policyNo"));
					rider.set("riderType",dmrider.get("riderType"));
					rider.set("riderPremium",dmrider.get("riderPremium"));
					rider.set("riderSum",dmrider.get("riderSum"));
					rider.set("riderStatus",dmrider.get("riderStatus"));
					rider.set("riderStatusDate",dmapp.get("effectiveDate"));
					rider.set("effectiveDate",dmapp.get("effectiveDate"));
					if(rider.insert())totalRider++;
				}
				ok = dmrider.next();
			}
		}
	}

	/**
	 * Skips applications with no spouse row or a blank first name. Update mode needs an existing
	 * spouse and rewrites its name record. Insert mode builds a new spouse with a name generated
	 * under type "S".
	 */
	void setSpouse(){
		if(!dmspouse.equal(dmapp.get("applicationNo")))return;
		if(dmspouse.equal(dmapp.get("applicationNo")) && dmspouse.get("firstName").trim().length()==0){
			System.out.println("no name ");
			return;
		}
		if(fromTransaction && !spouse.equal(dmapp.get("policyNo")))return;
		if(!fromTransaction){
			spouse.set("policyNo",dmapp.get("policyNo"));
			String np[] = ncp.generate(dmspouse.copy(), "S", dmapp.get("sex"));
			spouse.set("nameID",np[1]);
		} else if(spouse.equal(dmapp.get("policyNo")) && name.equal(spouse.get("nameID"))){
			name.set("preName", dmspouse.get("preName"));
			name.set("firstName", dmspouse.get("firstName"));
			name.set("lastName", dmspouse.get("lastName"));
			name.update();
		}
		// These status and date fields are set in both modes before the insert or update.
		spouse.set("status","N");
		spouse.set("statusDate",dmapp.get("effectiveDate"));
		spouse.set("effectiveDate",dmapp.get("effectiveDate"));
		spouse.set("modifyDate",M.clears('0',8));
		spouse.set("adjustInsuredPrem"," ");

		if(!fromTransaction) {
			if(spouse.insert())totalSpouse++;
		} else spouse.update();
	}
	
	/**
	 * Builds the industrial master from the application. In insert mode it first blanks the buffer
	 * and sets the initial status fields; plan, premium, rpNo and flag fields are then set in both
	 * modes.
	 */
	void setIndmast(){
		// On a transaction run, indmast is only updated and never inserted. Without an existing
		// record nothing is written.
		if(fromTransaction && !indmast.equal(dmapp.get("policyNo")))return;
		if(!fromTransaction){
			indmast.set(' ');
			indmast.set("policyNo",dmapp.get("policyNo"));
			indmast.set("policyStatus1","I");
			indmast.set("policyStatusDate2",M.clears('0',8));
			indmast.set("oldPolicyStatusDate1",M.clears('0',8));
			indmast.set("oldPolicyStatusDate2",M.clears('0',8));
			indmast.set("medical","N");
			indmast.set("class","N");
		}
		indmast.set("salesID","C801000005");
		indmast.set("branch",dmapp.get("branch"));
		indmast.set("planCode",dmapp.get("planCode"));
		indmast.set("effectiveDate",dmapp.get("effectiveDate"));
		indmast.set("printedReceipt","00");
		indmast.set("policyStatusDate1",dmapp.get("effectiveDate"));
		indmast.set("insuredAge",M.setlen(dmapp.get("insuredAge"),indmast.layout().length("insuredAge")));
		// sum takes lifeSum from its fourth character on.
		indmast.set("sum",dmapp.get("lifeSum").substring(3));
		String pm = M.subnum(dmapp.get("lifePremium"),"80");
		indmast.set("lifePremium",M.setlen(pm,4));
		// rpNo uses the first eight characters of dmapp's rpNo and throws if that value is shorter
		// than eight.
		indmast.set("rpNo",M.clears('0',4)+dmapp.get("rpNo").substring(0,8));
		indmast.set("payDate",dmapp.get("effectiveDate"));
		indmast.set("occupationCode",dmapp.get("occupationCode"));
		// payPeriod is the first six characters of DateInfo.previousMonth applied to dueDate.
		indmast.set("payPeriod",DateInfo.previousMonth(dmapp.get("dueDate")).substring(0,6));
		indmast.set("remark","N");
		indmast.set("medical","N");
		indmast.set("hivFlag","N");
		indmast.set("lapseFlag","N");
		indmast.set("tabianLapseFlag","N");
		indmast.set("class","N");
		indmast.set("benefitRate","100");
		indmast.set("printedReceipt","00");
		if(!fromTransaction) {
			if(indmast.insert())totalMaster++;
		}else indmast.update();
	}
	
	/**
	 * Builds the ordinary master the same way as setIndmast; plan-dependent rules decide sum,
	 * mode, dueDate and planPA.
	 */
	void setOrdmast(){
		if(fromTransaction && !ordmast.equal(dmapp.get("policyNo")))return;
		if(!fromTransaction){
			ordmast.set(' ');
			ordmast.set("policyNo",dmapp.get("policyNo"));
			ordmast.set("policyStatus1","I");
			ordmast.set("policyStatusDate2",M.clears('0',8));
			ordmast.set("oldPolicyStatusDate1",M.clears('0',8));
			ordmast.set("oldPolicyStatusDate2",M.clears('0',8));
			ordmast.set("medical","N");
			ordmast.set("class","N");
		}
		ordmast.set("salesID","C801000005");
		ordmast.set("branch",dmapp.get("branch"));
		ordmast.set("planCode",dmapp.get("planCode"));
		ordmast.set("effectiveDate",dmapp.get("effectiveDate"));
		ordmast.set("policyStatusDate1",dmapp.get("effectiveDate"));
		ordmast.set("occupationType",dmapp.get("occupationType"));
		ordmast.set("occupationCode",dmapp.get("occupationCode"));
		ordmast.set("insuredAge",M.setlen(dmapp.get("insuredAge"),ordmast.layout().length("insuredAge")));
		// DMPA plans store a sum field filled by M.clears to its layout length; all other plans
		// store lifeSum.
		if(PlanType.isTaxMinusPlan(dmapp.get("planCode")))
			ordmast.set("sum",dmapp.get("lifeSum"));
		else if(PlanType.isDMPAPlan(dmapp.get("planCode")))
			ordmast.set("sum",M.clears('0',ordmast.layout().length("sum")));
		else ordmast.set("sum",dmapp.get("lifeSum"));
		
		ordmast.set("lifePremium",dmapp.get("lifePremium"));
		if(dmapp.get("planCode").charAt(1)=='B' || dmapp.get("planCode").compareTo("DC")==0)
			ordmast.set("mode","0");
		else ordmast.set("mode",dmapp.get("mode"));
		ordmast.set("rpNo",M.clears('0',4)+dmapp.get("rpNo").substring(0,8));
		ordmast.set("payDate",dmapp.get("effectiveDate"));
		// For single-premium plans, dueDate adds the plan's endowment years for the insured age to
		// the first four characters of effectiveDate and keeps the rest of effectiveDate.
		if(!PlanType.isSinglePremiumPlan(dmapp.get("planCode"))){
			ordmast.set("dueDate",dmapp.get("dueDate"));
		} else {
			TLPlan tl = PlanSpec.getPlan(dmapp.get("planCode"));
			String insyr = tl.endowmentYear(dmapp.get("insuredAge"));
			insyr = M.addnum(dmapp.get("effectiveDate").substring(0,4),insyr);
			ordmast.set("dueDate",insyr+dmapp.get("effectiveDate").substring(4));
		}

		ordmast.set("remark","N");
		if(PlanType.isDMPAPlan(dmapp.get("planCode")))
			ordmast.set("planPA",dmapp.get("planType"));
		else ordmast.set("planPA"," ");
		ordmast.set("hivFlag","N");
		ordmast.set("lapseFlag","N");
		ordmast.set("tabianLapseFlag","N");
		ordmast.set("medical","N");
		ordmast.set("class","N");
		ordmast.set("benefitRate","100");
		// salesChannel is set only when soundApp starts with 'S'; otherwise it keeps the buffer's
		// current value.
		if(dmapp.get("soundApp").charAt(0)=='S')
			ordmast.set("salesChannel",dmapp.get("soundApp"));
		if(!fromTransaction) {
			if(ordmast.insert())totalMaster++;
		} else ordmast.update();
	}

	/**
	 * Insert mode generates the insured's name record with type "N" and stores its ID on whichever
	 * master matches the plan. Update mode takes nameID from ordmast, or from indmast if there is
	 * no ordmast, then rewrites the name and the linked person's birthDate. Either way the master
	 * must already exist.
	 */
	void setName(){
		String nameID="";
		if(!fromTransaction){
			String np[] = ncp.generate(dmapp.copy(), "N", dmapp.get("sex"));
			if(DMUtility.dmIndPlan(dmapp.get("planCode"))){
				if(indmast.equal(dmapp.get("policyNo"))){
					indmast.set("nameID",np[1]);
					indmast.update();
				}
			} else if(ordmast.equal(dmapp.get("policyNo"))){
					ordmast.set("nameID",np[1]);
					ordmast.update();
			}
		} else {
			if(ordmast.equal(dmapp.get("policyNo")))
				nameID=ordmast.get("nameID");
			else if(indmast.equal(dmapp.get("policyNo")))
				nameID=indmast.get("nameID");
			if(name.equal(nameID)){
				name.set("preName",dmapp.get("preName"));
				name.set("firstName",dmapp.get("firstName"));
				name.set("lastName",dmapp.get("lastName"));
				name.update();
				// The person file is opened on each update-mode call.
				Mrecord ps = Masic.opens("person@mstperson");
				if(ps.equal(name.get("personID"))){
					ps.set("birthDate",dmapp.get("birthDate"));
					ps.update();
				}
			}
		}
	}

	/**
	 * Gathers every phone row of the application into a Vector and hands it to aid.doPhone if it
	 * is not empty, then inserts each email row under adrID.
	 */
	void getPhone(String adrID){
		Vector ph = new Vector();
		
		boolean ok = dmphone.great(dmapp.get("applicationNo"));
		while(ok && M.cmps(dmphone.get("applicationNo"),dmapp.get("applicationNo"))==0){
			// The copy is remapped so the dmphone record stays unchanged. Types O and H become M
			// when the trimmed number has 9 characters, otherwise T; other types pass through.
			Record prec = dmphone.copy();
			if(dmphone.get("type").charAt(0)=='O' || dmphone.get("type").charAt(0)=='H'){
				if(prec.get("phoneNo").trim().length()==9)
				prec.set("type","M");
				else prec.set("type","T");
			}
			ph.addElement(prec);
			ok = dmphone.next();
		}
		
		System.out.println("Phone - "+adrID+" "+ph.size()+" "+dmapp.get("policyNo")+" "+dmapp.get("addrDelivery"));
		if(!ph.isEmpty())	
			aid.doPhone(adrID, ph);
		
		ok = dmmail.great(dmapp.get("applicationNo"));
		while(ok && M.cmps(dmmail.get("applicationNo"),dmapp.get("applicationNo"))==0){
			mail.set("addressID",adrID);
			mail.set("sequence",dmmail.get("sequence"));
			mail.set("emailAddress",dmmail.get("email"));
			mail.insert();
			ok = dmmail.next();
		}
	}

	/**
	 * Sets every address field except index 0 to an empty string.
	 */
	void initOtherField(){//for update old master file
		System.out.println("init address Field");
		String df[] = address.layout().fieldName();
		for(int i=1;i<df.length;i++)
			address.set(df[i],"");
	}
	
	/**
	 * Uses only the application's address row with suffix "1". Insert mode gets an address ID from
	 * the ID number, address, tumbon, zip code and effective date, links it to the master, then
	 * adds phones, emails and the customer. Update mode passes the same data to aid.updateAddr
	 * under the master's existing contactAddressID.
	 */
	void setAddress(){
		System.out.println("Before setAddress "+fromTransaction+" "+dmapp.get("policyNo"));		
		boolean isDMIND = DMUtility.dmIndPlan(dmapp.get("planCode").trim());
		if(!dmaddress.equal(dmapp.get("applicationNo")+"1"))return;
		
		if(fromTransaction){
			if(!isDMIND){
				if(!ordmast.equal(dmapp.get("policyNo"))) return;
			} else if (!indmast.equal(dmapp.get("policyNo"))) return;
		}
		if(!fromTransaction)address.set(' ');
		else initOtherField();
		if(!fromTransaction){
			String adrID = aid.getID(new String[]{dmapp.get("idNo"),
										dmaddress.get("address"),
										dmaddress.get("tumbon"),
										dmaddress.get("zipCode"),
										dmapp.get("effectiveDate")});
			System.out.println("adrID = "+adrID);
			// ordmast is checked first, so indmast is used only when no ordinary policy matches.
			if(ordmast.equal(dmapp.get("policyNo"))){
				ordmast.set("contactAddressID",adrID);
				ordmast.update();
				getPhone(adrID);
				totalAddress++;
				updateCustomerFile(dmapp,ordmast.get("nameID"),ordmast.get("contactAddressID"));
			} else if (indmast.equal(dmapp.get("policyNo"))){
				indmast.set("contactAddressID",adrID);
				indmast.update();
				getPhone(adrID);
				totalAddress++;
				updateCustomerFile(dmapp,indmast.get("nameID"),indmast.get("contactAddressID"));
			}
			
		} else {// from transaction: update the existing contact address
				if(isDMIND){
					aid.updateAddr(new String[]{indmast.get("contactAddressID"),
												dmaddress.get("address"),
												dmaddress.get("tumbon"),
												dmaddress.get("zipCode"),
												dmapp.get("effectiveDate")});
				} else {
					aid.updateAddr(new String[]{ordmast.get("contactAddressID"),
												dmaddress.get("address"),
												dmaddress.get("tumbon"),
												dmaddress.get("zipCode"),
												dmapp.get("effectiveDate")});
				}
		}
		
	}
	void setBeneficiary(){
		String pType=DMUtility.dmIndPlan(dmapp.get("planCode").trim())?"I":"O";
		boolean ok = beneficiary.great(pType+dmapp.get("policyNo"));
		//delete old first
		while(ok && M.cmps(dmapp.get("policyNo"),beneficiary.get("policyNo"))==0){
			beneficiary.delete();
			ok = beneficiary.next();
		}
		ok = dmbenef.great(dmapp.get("applicationNo"));
		while(ok && M.cmps(dmapp.get("applicationNo"),dmbenef.get("applicationNo"))==0){
			beneficiary.set("policyType",pType);
			beneficiary.set("policyNo",dmapp.get("policyNo"));
			beneficiary.set("sequence",dmbenef.get("sequence"));
			beneficiary.set("preName",dmbenef.get("preName"));
			beneficiary.set("firstName",dmbenef.get("firstName"));
			beneficiary.set("lastName",dmbenef.get("lastName"));
			beneficiary.set("personFlag",dmbenef.get("personFlag"));
			beneficiary.set("relationshipCode",dmbenef.get("relationshipCode"));
			beneficiary.set("percentShare",dmbenef.get("percentShare"));
			if(beneficiary.insert())totalBenef++;
			ok = dmbenef.next();
		}
	}
	
	// updates the customer by id number, or creates it from the name record
	void updateCustomerFile(Record ap,String nmID,String adID){
		// Returns unless M.numeric accepts idNo. Otherwise it uses key index 1 to find the
		// customer by idNo and update the contact IDs, birth date and sex. When none exists, it
		// inserts a customer keyed by the name record's personID, but only if nmID is found in the
		// name file.
		if(!M.numeric(ap.get("idNo")))return;
		cusfile.start(1);
		if(cusfile.equal(ap.get("idNo"))){
			cusfile.set("contactNameID",nmID);
			cusfile.set("contactAddressID",adID);
			cusfile.set("birthDate",ap.get("birthDate"));
			cusfile.set("sex",ap.get("sex"));
			cusfile.update();
		} else if(name.equal(nmID)){
			cusfile.set("customerID",name.get("personID"));
			cusfile.set("referenceID",ap.get("idNo"));
			cusfile.set("referenceType","01");
			cusfile.set("birthDate",ap.get("birthDate"));
			cusfile.set("sex",ap.get("sex"));
			cusfile.set("contactNameID",nmID);
			cusfile.set("contactAddressID",adID);
			cusfile.insert();
		}
	}
}
