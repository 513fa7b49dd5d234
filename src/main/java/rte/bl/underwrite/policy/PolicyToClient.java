/*
 * Builds one policy's client records from underwriting and master files as fixed-layout strings,
 * sorted into eleven vectors: main, riders, guardian, addresses, cheque, beneficiaries, payers,
 * sales, impairments, premium schedule and premium adjustments. toClient chooses between a
 * renewal, read from rekpfile, ordmast, person files and a remote rider search, and a new case,
 * read from application files whose names end with the case code. For a new case, a year-keyed
 * temp table gathers premiums across year ranges through addPremium, and only the rows where the
 * amount changes are emitted. Each call appends to value, so records from several calls on one
 * instance pile up in the same vectors.
 */
package rte.bl.underwrite.policy;

import insure.CalRiderPremium;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderSpec;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.master.Rrider;
import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;
import layout.receipt.Rrprider;
import layout.underwrite.policy.LsAddress;
import layout.underwrite.policy.LsAdjust;
import layout.underwrite.policy.LsBeneficiary;
import layout.underwrite.policy.LsCheque;
import layout.underwrite.policy.LsGuardian;
import layout.underwrite.policy.LsImpairment;
import layout.underwrite.policy.LsMain;
import layout.underwrite.policy.LsPayer;
import layout.underwrite.policy.LsPremium;
import layout.underwrite.policy.LsRider;
import layout.underwrite.policy.LsSale;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.underwrite.application.NoFreeLook;
import rte.bl.underwrite.urte.GetSaleStruct;
import rte.bl.underwrite.urte.UpdateDailyRenew;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.text.ThaiConsonant;
import utility.underwrite.DateFnc;
import utility.underwrite.ExtraPrm;
import utility.underwrite.PolicyFnc;
import utility.underwrite.RmainExtra;
import utility.underwrite.RriderExtra;
import utility.underwrite.UNW;
import utility.underwrite.policy.PText;

public class PolicyToClient{
	
	/**
	 * Output of toClient: one Vector per record kind, indexed by the constants below; each element
	 * is the toStrings() form of one layout record.
	 */
	public Vector value[];
	
	/**
	 * Indexes into value, from 0 to 10; they must stay within the eleven vectors made by the
	 * constructor.
	 */
	private int MAIN=0;
	private int RID=1;
	private int GRD=2;
	private int ADR=3;
	private int CHQ=4;
	private int BNF=5;
	private int PAY=6;
	private int SAL=7;
	private int IMP=8;
	private int PRM=9;
	private int ADJ=10;
	
	/**
	 * Runs the new-case path with args[0] as case code, args[1] as application number and args[2]
	 * as policy number; fewer than three arguments throws.
	 */
	public static void main(String args[])
	throws Exception{
		(new PolicyToClient("994","newcase994")).insertNewCase(args[0],args[1],args[2]);
	}
	public PolicyToClient(String c,String cn)
	throws Exception{
		// Eleven slots, so ADJ=10 is the last valid index; each vector starts empty.
		value= new Vector[11];
		for(int i=0;i<value.length;i++)
			value[i]= new Vector();
	}
	public void toClient(String caseCode,String appNo,String polNo)
	throws Exception{
		System.out.println("TO client");
		// A case code that M.itis tests as '0' marks a renewal; a policy number that tests the
		// same way falls back to appNo.
		if(M.itis(caseCode,'0')){
			if(M.itis(polNo,'0'))
				polNo=appNo;
			insertRenew(polNo);
		}else
			insertNewCase(caseCode,appNo,polNo);
	}
	public void insertRenew(String polNo)
	throws Exception{
		Mrecord mrek=CFile.opens("cunderwrite","rekpfile");
		// Both the renewal record and the master policy must exist; the "(1)" and "(2)" suffixes
		// tell which lookup failed.
		if(!mrek.equal(polNo)){
			throw new Exception(PText.APP_NOT_FOUND+"(1)");
		}
		// Only on the first pass, while policyDate is still unset, it is stamped with today's date
		// and the branch's region is sent to UpdateDailyRenew; later calls skip both steps.
		if(M.itis(mrek.get("policyDate"),'0')){
			mrek.set("policyDate",DateInfo.sysDate());
			mrek.update();
			
			Mrecord mpbook=CFile.opens("cunderwrite","portbook");
			if(mpbook.equal(mrek.get("branch"))){
				(new UpdateDailyRenew()).updateDailyRenew(mpbook.get("regionCode"),polNo);
			}
		}
		
		Mrecord mapp=CFile.opens("mstpolicy","ordmast");
		if(!mapp.equal(polNo)){
			throw new Exception(PText.APP_NOT_FOUND+"(2)");
		}
		Mrecord mname=CFile.opens("mstperson","name");
		Mrecord mperson=CFile.opens("mstperson","person");
		String insureName="";
		String idno="";
		// If the name or person record is missing, the insured name or ID number is left as the
		// empty string.
		if(mname.equal(mapp.get("nameID"))){
			insureName=UNW.getFullName(mname);
			if(mperson.equal(mname.get("personID"))){
				idno=mperson.get("referenceID");
			}
		}
		Mrecord mageb=CFile.opens("cunderwrite","agent");
		Mrecord memp=CFile.opens("mstperson","employer");
		Mrecord mbnf=CFile.opens("mstperson","beneficiary");
		Mrecord maddr=CFile.opens("mstperson","address");
		LsMain main=new LsMain();
		// Blank-filled first, so fields never set below stay spaces; the temp numbers are zero
		// strings of widths 8, 9 and 12.
		main.set(' ');
		main.set("policyNo",polNo);
		main.set("tempPolicyNo",M.clears('0',8));
		main.set("applicationNo",M.clears('0',9));
		main.set("tempRpNo",M.clears('0',12));
		main.set("rpNo",mrek.get("receipt"));
		main.set("branch",mapp.get("branch"));
		main.set("insuredName",insureName);
		main.set("planCode",mapp.get("planCode"));
		main.set("planPA",mapp.get("planPA"));
		main.set("idNo",idno);
		main.set("mode",mapp.get("mode"));
		main.set("hivFlag","N");
		main.set("medical","N");
		main.set("occupationType",mapp.get("occupationType"));
		main.set("class",mapp.get("class"));
		main.set("payDate",mapp.get("payDate"));
		main.set("policyDate",mrek.get("policyDate"));
		main.set("effectiveDate",mrek.get("effectiveDate"));
		// A renewal covers one year: maturity and due date are both the effective date plus one
		// year.
		main.set("matureDate",DateInfo.nextYear(mrek.get("effectiveDate"),1));
		main.set("dueDate",DateInfo.nextYear(mrek.get("effectiveDate"),1));
		main.set("agent",M.clears('0',8));
		main.set("firstPay","001");
		// The agent record is keyed by policy number; without it, license and sale name stay
		// blank.
		if(mageb.equal(polNo)){
			main.set("license",mageb.get("licenseNo"));
			main.set("saleName",mageb.get("agentName"));
		}
		String totalPrem="0";
		main.set("age",mrek.get("age"));
		// Takes the first two characters of payPeriod, so a shorter value throws.
		main.set("insYear",mapp.get("payPeriod").substring(0,2));
		// "99" means no spouse or child; the new-case path compares against the same value.
		main.set("spouse","99");
		main.set("child","99");
		// Positions at the first key not below "O"+polNo and reads on while the record's policyNo
		// still equals polNo.
		boolean pass=mbnf.equalGreat("O"+polNo);
		while(pass&&mbnf.get("policyNo").compareTo(polNo)==0){
			LsBeneficiary bnf=new LsBeneficiary();
			bnf.set(' ');
			bnf.set("policyNo",polNo);
			bnf.set("sequence",mbnf.get("sequence"));
			String line1="";
			// Flag "P" uses the standard full-name format; otherwise the three name parts are
			// joined, trimmed, with no spaces.
			if(mbnf.get("personFlag").compareTo("P")==0)
				line1=UNW.getFullName(mbnf);
			else{
				line1=mbnf.get("preName").trim()+mbnf.get("firstName").trim()+mbnf.get("lastName").trim();
			}
			line1=line1+" ("+RelationshipCode.getRelationshipName(mbnf.get("relationshipCode"))+")";
			// The bracketed share is added only when percentShare compares above "0".
			if(M.cmps(mbnf.get("percentShare"),"0")>0){
				line1=line1+" ["+M.edits(mbnf.get("percentShare"))+"]";
			}
			bnf.set("beneficiaryName",line1);
			value[BNF].add(bnf.toStrings());
			pass=mbnf.next();
		}
		System.out.println("rek 2");
		Result result=PublicRte.getResult("searchmaster","rte.search.master.SearchRider",polNo);
		// Any non-zero status ends the process through Mrte.exit, carrying the result text and
		// status.
		if(result.status()!=0){
			Mrte.exit(result.value().toString(),result.status());
		}
		System.out.println("rek 3");
		Vector riderValue=(Vector)result.value();
		for(int i=0;i<riderValue.size();i++){
			Rrider rider=new Rrider();
			// Each element is a raw Rrider byte record; its premium also goes into totalPrem,
			// which later becomes totalPaid.
			rider.putBytes((byte[])riderValue.get(i));
			LsRider rid=new LsRider();
			rid.set(' ');
			rid.set("policyNo",polNo);
			rid.set("riderType",rider.get("riderType"));
			rid.set("sum",rider.get("riderSum"));
			rid.set("premium",rider.get("riderPremium"));
			rid.set("year","01");
			value[RID].add(rid.toStrings());
			totalPrem=M.addnum(totalPrem,rider.get("riderPremium"));
		}
		System.out.println("rek 4");
		// Only the contact address is written, always as type "I", with no telephone.
		pass=maddr.equal(mapp.get("contactAddressID"));
		LsAddress addr=new LsAddress();
		addr.set(' ');
		if(pass){
			addr.set("policyNo",polNo);
			addr.set("addressType","I");
			String addrStr[]=UNW.format2LineAddress(maddr.get("address"),maddr.get("tumbon"),maddr.get("zipCode"));
			addr.set("address1",addrStr[0]);
			addr.set("address2",addrStr[1]);
			value[ADR].add(addr.toStrings());
		}
		System.out.println("rek 5");
		// An employer record keyed by policy number becomes payer sequence 1.
		pass=memp.equal(polNo);
		LsPayer pay=new LsPayer();
		if(pass){
			pay.set(' ');
			pay.set("policyNo",polNo);
			pay.set("sequence","1");
			pay.set("payerName",memp.get("employerName"));
			value[PAY].add(pay.toStrings());
		}
		System.out.println("rek 6");
		// Padded to 9 characters with M.setlen; in this path totalPaid is just the sum of rider
		// premiums.
		main.set("totalPaid",M.setlen(totalPrem,9));
		main.set("addPremium",M.clears('0',9));
		// Replaces the "N" set earlier with the master file's value.
		main.set("medical",mapp.get("medical"));
		main.set("occupationCode",mapp.get("occupationCode"));
		System.out.println("rek 7");
		// Added last, after riders, addresses and payers are already queued.
		value[MAIN].add(main.toStrings());
	}
	public void insertNewCase(String c,String appNo,String polNo)
	throws Exception{
		System.out.println("NEW CASE = "+c+" "+appNo+" "+polNo);
		// c is appended to every application file name, so each case code reads its own set of
		// files.
		Mrecord mapp=CFile.opens("cunderwrite","appln"+c);
		if(!mapp.equal(appNo))throw new Exception(PText.APP_NOT_FOUND);
		// dueDate below is the day before this computed last pay date.
		String lastPayDate=DateFnc.dueDate(mapp.get("effectiveDate"),mapp.get("insureYear"),mapp.get("mode"),mapp.get("firstPay"));
		
		if(M.itis(polNo,'0'))
			polNo=mapp.get("policyNo");
		
		LsMain main=new LsMain();
		// Zero-filled here, while the renewal path blank-fills.
		main.set('0');
		main.set("policyNo",polNo);
		main.set("tempPolicyNo",mapp.get("tempPolicyNo"));
		main.set("applicationNo",mapp.get("applicationNo"));
		main.set("tempRpNo",mapp.get("tempRpNo"));
		main.set("rpNo",mapp.get("rpNo"));
		// With no receipt number, one is built as four zeros, "C", then the policy number without
		// its first character; for example "A1234567" gives "0000C1234567".
		if(M.itis(mapp.get("rpNo"),'0')){
			main.set("rpNo",M.clears('0',4)+"C"+mapp.get("policyNo").substring(1));
		}
		main.set("branch",mapp.get("branch"));
		main.set("insuredName",UNW.getFullName(mapp));
		main.set("planCode",mapp.get("planCode"));
		main.set("planPA",M.edits(mapp.get("planPA")));
		main.set("idNo",mapp.get("idNo"));
		main.set("sex",mapp.get("sex"));
		main.set("mode",mapp.get("mode"));
		main.set("hivFlag",mapp.get("hivFlag"));
		main.set("medical",mapp.get("medical"));
		main.set("occupationType",mapp.get("occupationType"));
		main.set("class",mapp.get("class"));
		main.set("payDate",mapp.get("payDate"));
		main.set("policyDate",mapp.get("policyDate"));
		main.set("effectiveDate",mapp.get("effectiveDate"));
		// Maturity is effectiveDate plus insureYear years, for example effective date plus 20 for
		// insureYear "20".
		main.set("matureDate",DateInfo.nextYear(mapp.get("effectiveDate"),M.ctoi(mapp.get("insureYear"))));
		main.set("dueDate",M.nextdate(lastPayDate,-1));
		main.set("agent",mapp.get("agent"));
		main.set("license",mapp.get("licenseNo"));
		main.set("saleName",mapp.get("saleName"));
		main.set("age",mapp.get("insureAge"));
		main.set("insYear",mapp.get("insureYear"));
		main.set("totalPaid",mapp.get("totalPrem"));
		main.set("firstPay",mapp.get("firstPay"));
		main.set("occupationCode",mapp.get("occCode"));
		
		main.set("spouse","99");
		main.set("child","99");
		
		// The no-free-look reason applies only to plans that are neither PA nor industrial: a
		// stored reason keyed c+appNo takes priority, and otherwise "S" is set when checkSale
		// returns TRUE and the insured's ID is found in person@sales under key 3.
		if(!PlanType.isPAPlan(mapp.get("planCode"))&&
			!PlanType.isIndustrialPlan(mapp.get("planCode"))){
			//fill no free look
			Mrecord nofree=CFile.opens("cunderwrite","nofreelook");
			if(nofree.equal(c+appNo))
				main.set("noFreeLook",nofree.get("reason"));
			else if((new NoFreeLook()).checkSale(mapp.get("payDate"),mapp.get("branch"),mapp.get("agent")).equals(Boolean.TRUE)){
				Mrecord mperson=CFile.opens("person@sales");
				mperson.start(3);
				if(mperson.equal(mapp.get("idNo")))
					main.set("noFreeLook","S");
			}
		}
		
		Mrecord mhd=CFile.opens("cunderwrite","hdpd"+c);
		boolean pass=mhd.equalGreat(appNo);
		// Only dependants with status "N" count: type "S" sets the spouse age, with a later record
		// overwriting an earlier one, and any other type keeps the lowest child age, starting from
		// "99"; for example children aged 05 and 03 give 03.
		while(pass&&mhd.get("applicationNo").compareTo(appNo)==0){
			if(mhd.get("status").compareTo("N")==0){
				if(mhd.get("type").compareTo("S")==0)
					main.set("spouse",mhd.get("age"));
				else{//child
					if(M.cmps(mhd.get("age"),main.get("child"))<0)
						main.set("child",mhd.get("age"));
				}
			}
			pass=mhd.next();
		}
		String addPrem="0";
		String dedPrem="0";
		System.out.println("status : "+mapp.get("status"));
		// Only status "M" looks up receipts for added and deducted premium; industrial plans
		// search as type "I", all others as "O".
		if(mapp.get("status").compareTo("M")==0){
			String tmpPrem[]=getAddPrem(PlanType.isIndustrialPlan(mapp.get("planCode"))?"I":"O",appNo,mapp.get("policyNo"),mapp.get("policyDate"));
			addPrem=tmpPrem[0];
			dedPrem=tmpPrem[1];
			System.out.println("addPrem : "+addPrem);
			System.out.println("dedPrem : "+dedPrem);
		}
		main.set("addPremium",addPrem);
		main.set("dedPremium",dedPrem);
	
		// When the policy number passed in differs from the application's own, class is forced to
		// "X" and policyDate is zeroed.
		if(mapp.get("policyNo").compareTo(polNo)!=0){
			main.set("class","X");
			main.set("policyDate",M.clears('0',8));
		}
		
		value[MAIN].add(main.toStrings());
	//extra premium
		RmainExtra extra=new RmainExtra();
		// Base values for ExtraPrm, which divExtra uses; spouse and child become "Y" only when
		// their ages are not "99".
		extra.set("planCode",mapp.get("planCode"));
		extra.set("age",mapp.get("insureAge"));
		extra.set("sex",mapp.get("sex"));
		extra.set("kbAge","00");
		extra.set("kbSex","");
		extra.set("effectiveDate",mapp.get("effectiveDate"));
		extra.set("occupation",mapp.get("occupationType"));
		extra.set("mode",mapp.get("mode"));
		extra.set("spouse",M.cmps(main.get("spouse"),"99")==0?"N":"Y");
		extra.set("child",M.cmps(main.get("child"),"99")==0?"N":"Y");
		// Without a guardian record, the parent inputs for the rider calculation default to age
		// "0" and sex "M".
		String guardianAge="0";
		String guardianSex="M";
		Mrecord mhkbn=CFile.opens("cunderwrite","hkbn"+c);
		if(mhkbn.equal(appNo)){
			LsGuardian grd=new LsGuardian();
			grd.set(' ');
			grd.set("policyNo",polNo);
			grd.set("parentName",UNW.getFullName(mhkbn));
			grd.set("sex",mhkbn.get("sex"));
			grd.set("age",mhkbn.get("age"));
			value[GRD].add(grd.toStrings());
			guardianAge=mhkbn.get("age");
			guardianSex=mhkbn.get("sex");
			
		}
		ExtraPrm extraAllPolicy=new ExtraPrm(extra);
		
		// Premium schedule with one row per policy year, keyed by the two-digit startYear;
		// addPremium changes only rows that already exist.
		TempFile pmTab=new TempFile(new LsPremium());
		pmTab.setNoOfKey(1);
		pmTab.setKey(0,new String[]{"startYear"});
		
//rider
		Mrecord mrid=CFile.opens("cunderwrite","hrid"+c);
		Mrecord mextra=CFile.opens("cunderwrite","extra"+c);
		
//PA plan
		if(PlanType.isPAPlan(mapp.get("planCode"))){
			// PA plans get their schedule from the plan's own rider rates, year by year from the
			// insured's age; riders read below go to the rider list with no schedule entries.
			TLPlan spec=PlanSpec.getPlan(mapp.get("planCode"));
			String occ=mapp.get("occupationType");
			if(mapp.get("planCode").compareTo("TQ")==0)
				occ="1";//plan TQ is always rated as occupation type 1
			String age=mapp.get("insureAge");
			String pa=M.edits(mapp.get("planPA"));
			int year=1;
			boolean loop=true;
			M.clears('9',9);
			// Each pass writes the year's summed rate and then raises the age; the loop stops
			// after year 60 or after writing a year whose total tests as '0', so that zero row is
			// still added.
			do{
				Vector rider=spec.riderType("S",age,occ,pa);
				String total="0";
				for(int i=0;i<rider.size();i++){
					Object o=rider.get(i);
					if(o!=null){
						//sum the rider premiums for this year
						total=M.addnum(total,((Record)o).get("premium"));
					}
				}
				pmTab.newRecord();
				pmTab.set("policyNo",polNo);
				pmTab.set("startYear",M.setlen(M.itoc(year),2));
				pmTab.set("amount",total);
				pmTab.add();
				age=M.addnum(age,"1");
				year++;
				loop=year<=60&&!M.itis(total,'0');
			}while(loop);
		}
		else{
//life insurance
			initPmTab(pmTab,polNo,M.ctoi(mapp.get("insureYear")));
			
			// Life coverage: initPmTab makes zero rows 1..insureYear, and the life premium is
			// added to years 1..payYear.
			LsRider rider=new LsRider();
			rider.set(' ');
			rider.set("policyNo",polNo);
			rider.set("riderType",RiderType.LIFE);
			rider.set("sum",mapp.get("lifeSum"));
			rider.set("premium",mapp.get("lifePremium"));
			rider.set("year",mapp.get("payYear"));
			
			addPremium(pmTab,1,M.ctoi(mapp.get("payYear")),mapp.get("lifePremium"));
			
			// With an extra-premium record, the rider line shows premium plus extra, and divExtra
			// splits the extra over up to two year ranges for the schedule.
			if(mextra.equal(appNo+RiderType.LIFE)){
				rider.set("premium",M.addnum(mapp.get("lifePremium"),mextra.get("extraPremium")));
				String extraLine[][]=divExtra(extraAllPolicy,mapp.copy(),null,mextra.copy(),mapp.get("payYear"));
				for(int i=0;i<extraLine.length;i++)
					addPremium(pmTab,M.ctoi(extraLine[i][0]),M.ctoi(extraLine[i][1]),extraLine[i][2]);
			}
			value[RID].add(rider.toStrings());
		}
		// Shared inputs for every CalRiderPremium call below; spouse and children carry the ages
		// worked out above, including "99".
		Record riderVar=CalRiderPremium.getVarRec();
		riderVar.set("age",mapp.get("insureAge"));
		riderVar.set("sex",mapp.get("sex"));
		riderVar.set("parentAge",guardianAge);
		riderVar.set("parentSex",guardianSex);
		riderVar.set("insureYear",mapp.get("insureYear"));
		riderVar.set("payYear",mapp.get("payYear"));
		riderVar.set("effectiveDate",mapp.get("effectiveDate"));
		riderVar.set("mode",mapp.get("mode"));
		riderVar.set("occupationType",mapp.get("occupationType"));
		riderVar.set("spouse",main.get("spouse"));
		riderVar.set("children",main.get("child"));

		// Holds the rider that isRiderType.isKb accepts; its premium depends on each year's total,
		// so it is priced only after all other riders are in pmTab.
		Record adjustRider=null;
		// Industrial plans read no rider file: when isIndHaveRider accepts the plan, one fixed
		// rider is written with sum 500 and zero premium, and the schedule is left unchanged.
		if(PlanType.isIndustrialPlan(mapp.get("planCode"))){
			if(PlanType.isIndHaveRider(mapp.get("planCode"))){
				LsRider rider=new LsRider();
				rider.set(' ');
				rider.set("policyNo",polNo);
				rider.set("riderType",""+ThaiConsonant.BOAT+ThaiConsonant.TRAY);
				rider.set("sum",M.setlen("500",9));
				rider.set("premium",M.clears('0',9));
				rider.set("year",mapp.get("payYear"));
				value[RID].add(rider.toStrings());
			}
		}else{
			boolean pass2=mrid.equalGreat(appNo);
			while(pass2&&mrid.get("applicationNo").compareTo(appNo)==0){
				// Only riders with status "N" or "S" are taken; any other status is skipped.
				if(mrid.get("status").compareTo("N")==0||mrid.get("status").compareTo("S")==0){
					LsRider rider=new LsRider();
					rider.set(' ');
					rider.set("policyNo",polNo);
					rider.set("riderType",mrid.get("riderType"));
					rider.set("sum",mrid.get("sum"));
					rider.set("premium",mrid.get("premium"));
					rider.set("year","01");
					// PA riders keep year "01" and get neither extra premium nor schedule rows.
					if(PlanType.isPAPlan(mapp.get("planCode"))){
						value[RID].add(rider.toStrings());
// no pa extra
					}else{
						RiderSpec.riderType(mrid.get("riderType"));
						// The rider's term from endowmentYear drives both its year field and the
						// range it adds to the schedule.
						String ridYear=CalRiderPremium.endowmentYear(riderVar,mrid.get("riderType"));
						rider.set("year",ridYear);
						if(RiderType.isKb(mrid.get("riderType"))){
								// The rider is copied and set aside; if several qualify, only the
								// last one found is kept for the pass below.
								adjustRider=rider.copy();
						}
						else if(RiderType.isAdjustPremium(mrid.get("riderType"))){
							// Premium is worked out for each year; an adjust row is written
							// whenever it differs from the year before, and lastPrem starts at
							// "0", so year 01 is written unless its premium is zero; for example
							// 100, 100, 120 gives rows at 01 and 03.
							String lastPrem="0";
							for(int i=1;i<=M.ctoi(ridYear);i++){
								String premium=CalRiderPremium.calculate(riderVar,mrid.get("riderType"),mrid.get("sum"),M.setlen(M.itoc(i),2));
								addPremium(pmTab,i,i,premium);
								if(M.cmps(premium,lastPrem)!=0){
									//add to adjust
									LsAdjust adj=new LsAdjust();
									adj.set("policyNo",polNo);
									adj.set("riderType",mrid.get("riderType"));
									adj.set("atYear",M.setlen(M.itoc(i),2));
									adj.set("premium",premium);
									value[ADJ].add(adj.toStrings());
									
								}
								lastPrem=premium;
							}
						}else{
							// A flat-premium rider adds the same stored premium to every year from
							// 1 to its term.
							addPremium(pmTab,1,M.ctoi(ridYear),mrid.get("premium"));
						}
						if(mextra.equal(appNo+rider.get("riderType"))){
							rider.set("premium",M.addnum(rider.get("premium"),mextra.get("extraPremium")));
							String extraLine[][]=divExtra(extraAllPolicy,mapp.copy(),rider.copy(),mextra.copy(),ridYear);
							for(int i=0;i<extraLine.length;i++){
								addPremium(pmTab,M.ctoi(extraLine[i][0]),M.ctoi(extraLine[i][1]),extraLine[i][2]);
								
							}
						}
						// Added after the schedule updates; the premium shown includes any extra.
						value[RID].add(rider.toStrings());
					}
				}
				pass2=mrid.next();
			}
		}
		
		// Each year's premium is calculated on that year's pmTab total, which holds every premium
		// added so far but not this rider's own, and is then added to that year; years without a
		// pmTab row are skipped. Adjust rows follow the same change rule as above.
		if(adjustRider!=null){
			String ridYear=CalRiderPremium.endowmentYear(riderVar,adjustRider.get("riderType"));
			String lastPrem="0";
			for(int i=1;i<=M.ctoi(ridYear);i++){
				String atYear=M.setlen(M.itoc(i),2);
				System.out.println("cal At year "+atYear);
				if(pmTab.equal(atYear)){
					String totalPrem=pmTab.get("amount");
					String premium=CalRiderPremium.calculate(riderVar,adjustRider.get("riderType"),totalPrem,atYear);
					addPremium(pmTab,i,i,premium);
					if(M.cmps(lastPrem,premium)!=0){
						LsAdjust adj=new LsAdjust();
						adj.set("policyNo",polNo);
						adj.set("riderType",adjustRider.get("riderType"));
						adj.set("atYear",atYear);
						adj.set("premium",premium);
						value[ADJ].add(adj.toStrings());
									
					}
					lastPrem=premium;
				}
			}
			
			
		}
		
	//address
		Mrecord maddr=CFile.opens("cunderwrite","adr"+c);
		Mrecord mphone=CFile.opens("cunderwrite","phone"+c);
	//insured
		if(maddr.equal(appNo+"I1")){
			String addrStr[]=UNW.format2LineAddress(maddr.get("address"),maddr.get("tumbon"),maddr.get("zipCode"));
			LsAddress addr=new LsAddress();
			addr.set(' ');
			addr.set("policyNo",polNo);
			addr.set("addressType","I");
			addr.set("address1",addrStr[0]);
			addr.set("address2",addrStr[1]);
			addr.set("telephone",getPhoneString(mphone,appNo,"I","1"));
			value[ADR].add(addr.toStrings());
		}
	//other
		if(maddr.equal(appNo+"P1")){
			String addrStr[]=UNW.format2LineAddress(maddr.get("address"),maddr.get("tumbon"),maddr.get("zipCode"));
			LsAddress addr=new LsAddress();
			addr.set(' ');
			addr.set("policyNo",polNo);
			addr.set("addressType","P");
			addr.set("address1",addrStr[0]);
			addr.set("address2",addrStr[1]);
			addr.set("telephone",getPhoneString(mphone,appNo,"P","1"));
			value[ADR].add(addr.toStrings());
		}
	//cheque
		String paymentType=mapp.get("paymentType");
		// Cheque details are read only when paymentType is "3".
		if(paymentType.compareTo("3")==0){
			Mrecord mpay=CFile.opens("cunderwrite","hpay"+c);
			if(mpay.equal(appNo)){
				LsCheque chq=new LsCheque();
				chq.set(' ');
				chq.set("policyNo",polNo);
				chq.set("chequeNo",mpay.get("chequeNo"));
				chq.set("bankName",mpay.get("bankName"));
				chq.set("bankBranch",mpay.get("bankBranch"));
				chq.set("chequeDate",mpay.get("chequeDate"));
				value[CHQ].add(chq.toStrings());
			}
		}
		
	//beneficiary
		Mrecord mbnf=CFile.opens("cunderwrite","bnf"+c);
		Mrecord mpayer=CFile.opens("cunderwrite","payer"+c);
		Mrecord mperson=CFile.opens("cunderwrite","person"+c);
		Mrecord morg=CFile.opens("cunderwrite","organize"+c);

		//create share temp
		String share[]=new String[]{"relationshipCode","beneficiary","percentShare"};
		int shareLen[]={2,200,5};
		TempFile share2=new TempFile(share,shareLen);
		share2.setNoOfKey(1);
		share2.setKey(0,new String[]{"relationshipCode"});

//create temp for sort by relationship
		pass=mbnf.equalGreat(appNo);
		// A beneficiary is kept only if its organisation or person record, keyed
		// appNo+"B"+sequence, exists; otherwise it is dropped.
		while(pass&&mbnf.get("applicationNo").compareTo(appNo)==0){
			share2.newRecord();
			share2.initRecord(' ');
			share2.set("relationshipCode",mbnf.get("relationshipCode"));
			// The share is stored through M.undot and is read back below through M.endot with 2.
			share2.set("percentShare",M.undot(mbnf.get("percentShare")));
			boolean pass2=false;
			if(mbnf.get("bnfType").compareTo("C")==0){//is Company?
				if(morg.equal(appNo+"B"+mbnf.get("sequence"))){
					share2.set("beneficiary",morg.get("organizationName"));
					pass2=true;
				}
			}
			else{//natural person
				if(mperson.equal(appNo+"B"+mbnf.get("sequence"))){
					share2.set("beneficiary",UNW.getFullName(mperson.copy()));
					pass2=true;
				}
			}
			if(pass2)share2.add();
			pass=mbnf.next();
		}
		String seq="0";
	//print sort
		String bnfList[][]=RelationshipCode.relationship;
		
		// Goes through the relationship table in its own order and writes one line per
		// relationship that has beneficiaries: the names joined by commas, each non-zero share as
		// "[x%]", then the relationship name in parentheses; for example "A[50.00%],B[50.00%]
		// (name)". The sequence number counts only the lines actually written.
		for(int i=0;i<bnfList.length;i++){
			String line1="";
			String cde=bnfList[i][0];
			boolean pastPass=share2.equal(cde);
			while(pastPass&&share2.get("relationshipCode").compareTo(cde)==0){
				String bnfName=line1+share2.get("beneficiary").trim();
				if(!M.itis(share2.get("percentShare"),'0'))
					bnfName=bnfName+"["+M.edits(M.endot(share2.get("percentShare"),2))+"%]";
				line1=bnfName+",";
				pastPass=share2.next();
			}
			if(line1.trim().length()==0)
				continue;
			seq=M.inc(seq);
			line1=line1.substring(0,line1.length()-1);
			// Codes "14" and "15" add the creditor or employer comment after the relationship
			// name.
			if(cde.compareTo("14")==0)
				line1=line1+" ("+bnfList[i][1]+" "+RelationshipCode.CREDITOR_COMMENT+")";
			else if(cde.compareTo("15")==0)
				line1=line1+" ("+bnfList[i][1]+" "+RelationshipCode.EMPLOYER_COMMENT+")";
			else 
				line1=line1+" ("+bnfList[i][1]+")";
			LsBeneficiary bnf=new LsBeneficiary();
			bnf.set(' ');
			bnf.set("policyNo",polNo);
			bnf.set("sequence",seq);
			bnf.set("beneficiaryName",line1);
			value[BNF].add(bnf.toStrings());
		}
	//payer
		pass=mpayer.equal(appNo+"1");
		if(pass&&PolicyFnc.payerRelation(mpayer.get("relationshipCode"))){
			LsPayer bnf=new LsPayer();
			bnf.set(' ');
			bnf.set("policyNo",polNo);
			String bnfName="";
			if(mpayer.get("payerType").compareTo("C")==0){//is Company?
				if(morg.equal(appNo+"P"+mpayer.get("sequence")))
					bnfName=morg.get("organizationName");
			}
			else{//natural person
				if(mperson.equal(appNo+"P"+mpayer.get("sequence")))
					bnfName=UNW.getFullName(mperson.copy());
			}
			// The relationship name is added only for a code that is neither blank nor all '0'.
			if(mpayer.get("relationshipCode").trim().length()>0&&!M.itis(mpayer.get("relationshipCode"),'0')){
				bnfName=bnfName+"("+RelationshipCode.getRelationshipName(mpayer.get("relationshipCode"))+")";
			}
			
			bnf.set("sequence",mpayer.get("sequence"));
			bnf.set("payerName",bnfName);
			value[PAY].add(bnf.toStrings());
		}
		
	//impairment
		Mrecord mimp=CFile.opens("cunderwrite","imp"+c);
		pass=mimp.equalGreat(appNo);
		while(pass&&mimp.get("applicationNo").compareTo(appNo)==0){
			LsImpairment imp=new LsImpairment();
			imp.set(' ');
			imp.set("policyNo",polNo);
			// The impairment's riderType field takes the stored riderSequence, and every row takes
			// the application's effective date.
			imp.set("riderType",mimp.get("riderSequence"));
			imp.set("effectiveDate",mapp.get("effectiveDate"));
			imp.set("messageLine1",mimp.get("messageLine1"));
			imp.set("messageLine2",mimp.get("messageLine2"));
			imp.set("messageLine3",mimp.get("messageLine3"));
			value[IMP].add(imp.toStrings());
			pass=mimp.next();
		}
		System.out.println("bf sale "+mapp.get("tempPolicyNo"));
		// Each sales row gives code at index 0, first name at 1, last name at 2 and pre-name at 3;
		// null rows and blank codes are skipped, and position is the first character of the code.
		String itemCode[][]=(new GetSaleStruct()).getSales(mapp.get("tempPolicyNo"));
		System.out.println("af sale "+(itemCode==null));
		for(int i=0;i<itemCode.length;i++){
			if(itemCode[i]==null||itemCode[i][0].trim().length()==0)
				continue;
			LsSale sale=new LsSale();
			sale.set(' ');
			sale.set("policyNo",polNo);
			sale.set("position",itemCode[i][0].substring(0,1));
			sale.set("code",itemCode[i][0]);
			sale.set("preName",itemCode[i][3]);
			sale.set("firstName",itemCode[i][1]);
			sale.set("lastName",itemCode[i][2]);
			value[SAL].add(sale.toStrings());
		}
		System.out.println("sale ok");
	//premium: emit a row only where the amount changes
		String sameAmount="0";
		pass=pmTab.first();
		while(pass){
			if(M.cmps(pmTab.get("amount"),sameAmount)!=0){
				LsPremium pm=new LsPremium();
				pm.putBytes(pmTab.tempRecord().getBytes());
				value[PRM].add(pm.toStrings());
				sameAmount=pmTab.get("amount");
			}
			pass=pmTab.next();
		}
	}
	/**
	 * Makes zero-filled rows for years 1..year; since addPremium only updates existing rows,
	 * amounts for years beyond this range are dropped.
	 */
	private void initPmTab(TempFile pmTab,String polNo,int year){
		for(int i=1;i<=year;i++){
			pmTab.newRecord();
			pmTab.initRecord('0');
			pmTab.set("policyNo",polNo);
			pmTab.set("startYear",M.setlen(M.itoc(i),2));
			pmTab.add();
		}
	}
	/**
	 * Adds amount to every existing row from i1 to i2, both ends included, comparing two-digit
	 * keys; missing years are skipped and i1 greater than i2 changes nothing. For example
	 * (3,5,"100") adds 100 to rows 03, 04 and 05.
	 */
	private void addPremium(TempFile pmTab,int i1,int i2,String amount){
		String i=M.setlen(M.itoc(i1),2);
		String n=M.setlen(M.itoc(i2),2);
		while(M.cmps(i,n)<=0){
			if(pmTab.equal(i)){
				pmTab.set("amount",M.addnum(pmTab.get("amount"),amount));
				pmTab.update();
			}
			i=M.inc(i);
		}
	}
	/**
	 * Gathers every phone record whose applicationNo+addressType+sequence equals the key; each
	 * entry is an array of empty, type, number and extension, and no match gives "".
	 */
	public String getPhoneString(Mrecord mphone,String appno,String type,String seq){
		Vector tel=new Vector();
		String key=appno+type+seq;
		boolean pass=mphone.equalGreat(key);
		while(pass&&key.compareTo(mphone.get("applicationNo")+mphone.get("addressType")+mphone.get("sequence"))==0){
			String tmp[]={"",mphone.get("type"),mphone.get("phoneNo"),mphone.get("extension")};
			tel.add(tmp);
			pass=mphone.next();
		}
		if(tel.isEmpty())return "";
		return AddressFnc.formatTelephoneString(tel);
	}
	/**
	 * Returns two rows of [startYear, endYear, amount], both zeros by default. The first row, when
	 * EpUnderwrt is non-zero, puts the whole extraPremium on years 1 to the extra's year. The
	 * second row, when EmRate is non-zero, puts the extra left after calExtra's EUPrm on the
	 * following year through lastPayYear; for example extra 500, year 05, EUPrm 300 and
	 * lastPayYear 20 give 200 for years 06-20.
	 */
	private String[][] divExtra(ExtraPrm extAll,Record app,Record rider,Record ext,String lastPayYear){
		String ret[][]={{"0","0","0"},{"0","0","0"}};
		if(M.cmps(ext.get("EpUnderwrt"),"0")!=0){
			ret[0]=new String[]{"1",ext.get("year"),ext.get("extraPremium")};
		}
		if(M.cmps(ext.get("EmRate"),"0")!=0){
			RriderExtra rt=new RriderExtra();
			// A null rider means the life coverage, so its sum, premium and pay year come from the
			// application.
			if(rider==null){
				rt.set('0');
				rt.set("riderType",RiderType.LIFE);
				rt.set("sum",app.get("lifeSum"));
				rt.set("premium",app.get("lifePremium"));
				rt.set("payYear",app.get("payYear"));
			}
			else{
				rt.set('0');
				rt.set("riderType",rider.get("riderType"));
				rt.set("sum",rider.get("sum"));
				rt.set("premium",rider.get("premium"));
				rt.set("payYear",lastPayYear);
			}
			rt.set("EUYear",ext.get("year"));
			rt.set("EU",ext.get("EpUnderwrt"));
			extAll.calExtra(rt,"0",app.get("lifeSum"));
			String EmPrmYear=M.addnum(ext.get("year"),"1");
			String EmPrmPrm=M.subnum(ext.get("extraPremium"),rt.get("EUPrm"));
			ret[1]=new String[]{EmPrmYear,lastPayYear,EmPrmPrm};
		}
		System.out.println("return extra : "+ret);
		return ret;
	}
	/**
	 * Returns {added premium, deducted premium} from the policy's receipts; a failed search
	 * returns {"0","0"}.
	 */
	private String[] getAddPrem(String policyType,String appNo,String polNo,String polDate)
	throws Exception{
			
		System.out.println("policyType : "+policyType+"  appno : "+appNo+"  policyNo : "+polNo+"  policyDate : "+polDate);
		DateInfo.nextDay(polDate,12);
		String par[]={policyType,polNo,"PBE",""};
		Result resultInst=PublicRte.getResult("searchreceipt","rte.search.receipt.SearchByPolicy",par);
		if(resultInst.status()!=0)
			return new String[]{"0","0"};
		String addPrm="0";
		String dedPrm="0";
		Vector rpList=(Vector)resultInst.value();
		// Decoding starts at index 2, so the first two elements of the result are not read as
		// receipts.
		for(int i=2;i<rpList.size();i++){
			String rpNo=null;
			String prm=null;
			if(policyType.compareTo("I")==0){
				Rirctrl inst=new Rirctrl();
				inst.putBytes((byte[])rpList.get(i));
				// Industrial receipts count only if rpNo is numeric, does not test as '0' from its
				// fourth character on, and originalStatus is "A" or "X".
				if(M.numeric(inst.get("rpNo"))&&!M.itis(inst.get("rpNo").substring(3),'0')){
					if(inst.get("originalStatus").compareTo("A")==0||inst.get("originalStatus").compareTo("X")==0){
						rpNo=inst.get("rpNo");
						prm=inst.get("premium");
					}else
						continue;
				}else
					continue;
			}else{
				Rorctrl inst=new Rorctrl();
				inst.putBytes((byte[])rpList.get(i));
				if(M.numeric(inst.get("rpNo"))){
					if(inst.get("originalStatus").compareTo("A")==0||inst.get("originalStatus").compareTo("X")==0){
						rpNo=inst.get("rpNo");
						prm=inst.get("premium");
						System.out.println("rpNo : "+rpNo+"   premium : "+prm);
						
						// For an ordinary receipt, its rider details are fetched; element 1 of the
						// result holds the rider byte records.
						resultInst=PublicRte.getResult("searchreceipt","rte.search.receipt.SearchRpByRpNo",new String[]{"O",rpNo,"1"});
						if(resultInst.status()==0){
							Vector resSet=(Vector)resultInst.value();
							resSet=(Vector)resSet.get(1);
							for(int j=0;j<resSet.size();j++){
								byte[] res0=((byte[])resSet.get(j));
								Rrprider rid=new Rrprider();
								rid.putBytes(res0);
								if(j==0){
									// In the first rider record, the 9-character and 6-character
									// fields at the start of riderText are summed into the
									// deduction, and the rider groups begin after those 15
									// characters.
									String farang=M.addnum(rid.get("riderText").substring(0,9),rid.get("riderText").substring(9,15));
									dedPrm=M.addnum(dedPrm,farang);
								}
								int mult=0;
								if(j==0)mult=15;
								// riderText is read in 18-character groups of code (3), sum (9)
								// and premium (6); for riders that isJp accepts, both sum and
								// premium are added to the deduction, and a partial group at the
								// end is ignored.
								for(int k=mult;k+18<=rid.get("riderText").length();k+=18){
									String riderCode=rid.get("riderText").substring(k,k+3);
									String riderSum=rid.get("riderText").substring(k+3,k+12);
									String riderPrem=rid.get("riderText").substring(k+12,k+18);
									if(RiderType.isJp(riderCode)){
										dedPrm=M.addnum(dedPrm,M.addnum(riderSum,riderPrem));
									}
								}
							}
						}
						
					}else
						continue;
				}
				else
					continue;
			}
			// Only receipts that passed the checks above add their premium.
			addPrm=M.addnum(addPrm,prm);
			System.out.println("totalPrem : "+addPrm);
		}
		System.out.println("return totalPrem : "+addPrm+"   dedPrem : "+dedPrm);
		return new String[]{addPrm,dedPrm};
	}
}
