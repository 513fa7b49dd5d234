/*
 * Builds, for one policy, flat record strings of each kind and appends them to the Vectors in
 * value: main data, riders, guardian, address, cheque, beneficiaries, payer, salesmen, a premium
 * schedule and premium adjustments. toClient reads the branch's order master, rider and extra
 * files plus the index file, and fills each Vector in turn. initPmTab and addPremium build a
 * per-year premium table in a temp file keyed by two-digit start year; toClient then reduces it to
 * the years where the amount changes. getTotalPaid gets the paid figure from a receipt search
 * service. The constructor must run first so every Vector exists, and toClient only appends, so
 * repeated calls accumulate rows.
 */
package rte.bl.underwrite.policy;

import insure.CalRiderPremium;
import insure.PlanType;
import insure.RiderSpec;
import insure.RiderType;

import java.util.Vector;

import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;
import layout.underwrite.policy.LsAddress;
import layout.underwrite.policy.LsAdjust;
import layout.underwrite.policy.LsBeneficiary;
import layout.underwrite.policy.LsCheque;
import layout.underwrite.policy.LsGuardian;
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
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.underwrite.UNW;

public class PostToClient {

	/**
	 * Eleven Vectors indexed by the slot constants below; each holds the toStrings() output of one
	 * record kind.
	 */
	Vector[] value;
	
	/**
	 * args[0] is the policy number and the optional args[1] the branch, which defaults to an empty
	 * string.
	 */
	public static void main(String a[]) throws Exception {
		new PostToClient("000").toClient( ((a.length>1)?a[1]:""),a[0]);
	}

	/**
	 * Slot indices into value, one per record kind.
	 */
	private int MAIN = 0;
	private int RID = 1;
	private int GRD = 2;
	private int ADR = 3;
	private int CHQ = 4;
	private int BNF = 5;
	private int PAY = 6;
	private int SAL = 7;
	private int IMP = 8;
	private int PRM = 9;
	private int ADJ = 10;
	
	/**
	 * Creates all eleven Vectors so toClient can add to any slot without a null check.
	 */
	public PostToClient(String branch) throws Exception {		
		value = new Vector[11];
		int i=0;
		while(i<value.length)
			value[i++] = new Vector();
	}

	public void toClient(String branch,String policyNo) throws Exception {

		// 'O' by default and 'I' for industrial plans; passed to getTotalPaid, where it picks the
		// receipt layout to parse.
		int plc = 'O';
		System.out.println("to client "+branch+" "+policyNo);
		Mrecord ordMst = CFile.opens("cunderwrite", "printord"+branch);
		Mrecord indMst = CFile.opens("cunderwrite", "printind");

		ordMst.start(1);
		// A policy missing from the order master ends the run through Mrte.exit with status 9.
		if (!ordMst.equal(policyNo)) 
			Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3 \u00a1\u00b8. "+ policyNo),9);
		if (PlanType.isIndustrialPlan(ordMst.get("planCode")))
			plc = 'I';

		System.out.println("01-------------");
		
		LsMain main = new LsMain();
		main.set('0');
		main.set("policyNo",policyNo);
		main.set("tempPolicyNo",ordMst.get("tempPolicyNo"));
		main.set("applicationNo",ordMst.get("applicationNo"));
		main.set("tempRpNo",ordMst.get("tempRpNo"));
		main.set("rpNo",ordMst.get("receiptNo"));
		System.out.println("01.1-------------");
		main.set("branch",ordMst.get("branch"));
		main.set("insuredName",ordMst.get("insuredName"));
		main.set("planCode",ordMst.get("planCode"));
		main.set("planPA","0");
		main.set("idNo",ordMst.get("idNo"));
		
		main.set("sex",ordMst.get("sex"));
		main.set("mode",ordMst.get("mode"));
		main.set("hivFlag",ordMst.get("hivFlag"));
		main.set("medical",ordMst.get("medical"));
		main.set("occupationType",ordMst.get("occupationType"));
		System.out.println("01.2-------------");
		main.set("class",ordMst.get("class"));
		main.set("payDate",ordMst.get("payDate"));
		main.set("policyDate",ordMst.get("policyDate"));
		main.set("effectiveDate",ordMst.get("effectiveDate"));
		main.set("matureDate",ordMst.get("matureDate"));
		main.set("dueDate",ordMst.get("dueDate"));
		main.set("agent",ordMst.get("agentCode"));
		main.set("license",ordMst.get("licenseNo"));
		main.set("saleName",ordMst.get("saleName"));
		
		main.set("age",ordMst.get("age"));
		main.set("insYear",ordMst.get("insYear"));
		System.out.println("01.3-------------");
		// The smaller value wins: if the master's totalPaid compares below the receipt-based
		// figure, the master value replaces it.
		String totalpaid = getTotalPaid(String.valueOf( (char) plc),policyNo);
		System.out.println("01.4-------------"+totalpaid);
		main.set("totalPaid",totalpaid);
		if (M.cmps(ordMst.get("totalPaid"),totalpaid)<0)
			main.set("totalPaid",ordMst.get("totalPaid"));

		main.set("firstPay",ordMst.get("firstPay"));
		main.set("occupationCode","");
		// An age of "XX" is stored as "99"; the same values feed the rider calculation through
		// varRec.
		main.set("spouse",((ordMst.get("spouseAge").compareTo("XX")==0)?"99":ordMst.get("spouseAge")));
		main.set("child",((ordMst.get("childrenAge").compareTo("XX")==0)?"99":ordMst.get("childrenAge")));

		System.out.println("02-------------");
		value[MAIN].add(main.toStrings());


		// Defaults for the rider calculation when parentSex is blank; otherwise the guardian's age
		// and sex replace them.
		String pAge = "0";
		String pSex = "M";
		if (ordMst.get("parentSex").trim().length()>0) {
			LsGuardian grd = new LsGuardian();
			grd.set(' ');
			grd.set("policyNo",policyNo);
			grd.set("parentName",ordMst.get("parentName"));
			grd.set("sex",ordMst.get("parentSex"));
			grd.set("age",ordMst.get("parentAge"));
			value[GRD].add(grd.toStrings());
			pAge = ordMst.get("parentAge");
			pSex = ordMst.get("parentSex");
		}
		
		System.out.println("03-------------");
		TempFile premium = new TempFile(new LsPremium());
		// Keyed by startYear only, so each insurance year has exactly one row.
		premium.setNoOfKey(1);
		premium.setKey(0,new String[]{"startYear"});

		Mrecord riderMst = CFile.opens("cunderwrite", "printordrider"+branch);
		Mrecord extraDise = CFile.opens("cunderwrite", "printordextra"+branch);

		// Must run before any addPremium: addPremium only updates existing rows, so with insYear
		// 20 a rider running to year 25 adds nothing for years 21 to 25.
		initPmTab(premium,policyNo,M.ctoi(ordMst.get("insYear")));
		/* add base premium */
		LsRider rider = new LsRider();
		rider.set(' ');
		rider.set("policyNo",policyNo);
		rider.set("riderType",RiderType.LIFE);
		rider.set("sum",ordMst.get("lifeSum"));
		rider.set("premium",ordMst.get("lifePremium"));
		rider.set("year",ordMst.get("payYear"));
		
		value[RID].add(rider.toStrings());
		// The base life premium goes into years 1 to payYear; a positive life extra is then
		// subtracted from year EUYear+1 onward, so EUYear 5 and payYear 20 reduce years 06 to 20.
		addPremium(premium,1,M.ctoi(ordMst.get("payYear")),ordMst.get("lifePremium"));
		if (extraDise.equal(policyNo+RiderType.LIFE)) 
			if (M.cmps(extraDise.get("EUExtra"),"0")>0) 
				addPremium(premium,M.ctoi(extraDise.get("EUYear"))+1,M.ctoi(ordMst.get("payYear")),"-"+extraDise.get("EUExtra"));

		System.out.println("04-------------");

		// Carries the insured's data that CalRiderPremium uses for endowment years and premiums.
		Record varRec = CalRiderPremium.getVarRec();
		varRec.set("age",ordMst.get("age"));
		varRec.set("sex",ordMst.get("sex"));
		varRec.set("parentAge",pAge);
		varRec.set("parentSex",pSex);
		varRec.set("insureYear",ordMst.get("insYear"));
		varRec.set("payYear",ordMst.get("payYear"));
		varRec.set("effectiveDate",ordMst.get("effectiveDate"));
		varRec.set("mode",ordMst.get("mode"));
		varRec.set("occupationType",ordMst.get("occupationType"));
		varRec.set("spouse",main.get("spouse"));
		varRec.set("children",main.get("child"));

		Record kb = null;
		
		System.out.println("05-------------");

        // Positions at the first rider key not below policyNo, and stops at the first row of
        // another policy or at end of file.
        boolean isOK = riderMst.equalGreat(policyNo);
		while (isOK && riderMst.get("policyNo").compareTo(policyNo)==0) {
			LsRider rid = new LsRider();
			rid.set(' ');
			rid.set("policyNo",policyNo);
			rid.set("riderType",riderMst.get("riderType"));
			rid.set("sum",riderMst.get("riderSum"));
			rid.set("premium",riderMst.get("riderPrem"));
			RiderSpec.riderType(riderMst.get("riderType"));
			String endYear = CalRiderPremium.endowmentYear(varRec,riderMst.get("riderType"));
			rid.set("year",endYear);

			// A KB rider is kept for after the loop because its premium depends on the amounts the
			// other riders build up. Adjust-premium riders get a premium calculated for each year,
			// and other riders add their flat premium to years 1 to endYear.
			if (RiderType.isKb(riderMst.get("riderType"))) {
				kb = riderMst.copy();
			}
			else 
				if (RiderType.isAdjustPremium(riderMst.get("riderType"))) {
					String pr = "0";
					// pr starts at "0", so year 1 writes an adjust row unless its premium compares
					// equal to "0". Later years write a row only when the premium changes.
					for (int l=1; l<=M.ctoi(endYear); l++) {
						String pp = CalRiderPremium.calculate(varRec,riderMst.get("riderType"),riderMst.get("riderSum"), M.setlen(M.itoc(l),2));
						addPremium(premium,l,l,pp);
						if (M.cmps(pp,pr)!=0) {
							LsAdjust adj = new LsAdjust();
							adj.set("policyNo",policyNo);
							adj.set("riderType",riderMst.get("riderType"));
							adj.set("atYear",M.setlen(M.itoc(l),2));
							adj.set("premium",pp);
							value[ADJ].add(adj.toStrings());
						}
						pr = pp;
					}
				}
				else {
					addPremium(premium,1,M.ctoi(endYear),riderMst.get("riderPrem"));
				}
			// Any extra record for this rider is subtracted from years EUYear+1 to endYear,
			// whatever its EUExtra value.
			if (extraDise.equal(policyNo+riderMst.get("riderType"))) 
				addPremium(premium,M.ctoi(extraDise.get("EUYear"))+1,M.ctoi(endYear),"-"+extraDise.get("EUExtra"));

            value[RID].add(rid.toStrings());
			
            isOK = riderMst.next();
		}

		System.out.println("07-------------");

		// Runs after all other riders so each year's amount already holds their premiums; the KB
		// premium is calculated from that amount and then added. Years without a table row are
		// skipped and leave pr unchanged.
		if (kb!=null) {
			String endYear = CalRiderPremium.endowmentYear(varRec,kb.get("riderType"));
			String pr = "0";
			for (int l=1; l<=M.ctoi(endYear); l++) {
				String at = M.setlen(M.itoc(l),2);
				System.out.println("cal At year "+at);
				if (premium.equal(at)) {
					String am = premium.get("amount");
					String pp = CalRiderPremium.calculate(varRec,kb.get("riderType"),am, at);
					addPremium(premium,l,l,pp);
					if (M.cmps(pr,pp)!=0) {
						LsAdjust adj = new LsAdjust();
						adj.set("policyNo",policyNo);
						adj.set("riderType",kb.get("riderType"));
						adj.set("atYear",at);
						adj.set("premium",pp);
						value[ADJ].add(adj.toStrings());
					}
					pr = pp;
				}
			}
		}

		System.out.println("08-------------");

		// A single insured address of type "I" with a blank telephone.
		LsAddress adr = new LsAddress();
		adr.set(' ');
		adr.set("policyNo",policyNo);
		adr.set("addressType","I");
		adr.set("address1",ordMst.get("address1"));
		adr.set("address2",ordMst.get("address2"));
		adr.set("telephone","");
		value[ADR].add(adr.toStrings());
		
		/* beneficiary */
		if (indMst.equal(policyNo)) {
			// The first beneficiary is always written when the index record exists; a second only
			// when benefit2 is non-blank.
			LsBeneficiary bfc = new LsBeneficiary();
			bfc.set(' ');
			bfc.set("policyNo",policyNo);
			bfc.set("sequence","1");
			bfc.set("beneficiaryName",indMst.get("benefit1"));
			value[BNF].add(bfc.toStrings());
			if (indMst.get("benefit2").trim().length()>0) {
				LsBeneficiary bfc1 = new LsBeneficiary();
				bfc1.set(' ');
				bfc1.set("policyNo",policyNo);
				bfc1.set("sequence","2");
				bfc1.set("beneficiaryName",indMst.get("benefit2"));
				value[BNF].add(bfc1.toStrings());
			}
		}
		System.out.println("09-------------");
		/* cheque */
        if (ordMst.get("chequeDate").trim().length()>0 && !M.itis(ordMst.get("chequeDate"),'0')) {
			// Written only when the cheque date is non-blank and not all zeros.
			LsCheque cheque = new LsCheque();
			cheque.set(' ');			
			cheque.set("policyNo",policyNo);
			cheque.set("chequeNo",ordMst.get("chequeNo"));
			cheque.set("bankName",ordMst.get("bankName"));
			cheque.set("bankBranch",ordMst.get("bankBranch"));
			cheque.set("chequeDate",ordMst.get("chequeDate"));
			value[CHQ].add(cheque.toStrings());
		}

		System.out.println("10-------------");

		/* add payer */
		if (ordMst.get("payer").trim().length()>0) {
			// At most one payer, with sequence 1, when the payer name is non-blank.
			LsPayer payer = new LsPayer();
			payer.set("policyNo",policyNo);
			payer.set("sequence","1");
			payer.set("payerName",ordMst.get("payer"));
			value[PAY].add(payer.toStrings());
		}

		System.out.println("11-------------");
		/* add saleman */
		String[][] sale = new GetSaleStruct().getMasterSales(ordMst.get("agentCode"));
		System.out.println("af sale "+(sale==null));
		
		// Null entries and entries with a blank code are skipped. The position is the first
		// character of the code, and the name is built from elements 3, 1 and 2.
		for (int i=0; i<sale.length; i++) {
			if (sale[i]==null) continue;
			if (sale[i][0].trim().length()!=0) {
				LsSale slman = new LsSale();
				slman.set(' ');
				slman.set("policyNo",policyNo);
				slman.set("position",sale[i][0].substring(0,1));
				slman.set("code",sale[i][0]);
				slman.set("name",UNW.getFullName(sale[i][3],sale[i][1],sale[i][2]));
				slman.set("preName",sale[i][3]);				
				value[SAL].add(slman.toStrings());
			}
		}
		
		System.out.println("12-------------");
		/* add premium table */		
		String amt = "0";
		// Walks the years in key order and emits a row only when the amount differs from the last
		// emitted one. Amounts of 5000 for years 01–10 and 3000 for 11–20 give two rows, starting
		// at 01 and 11. Because amt starts at "0", leading zero years are not emitted.
		boolean isOK2 = premium.first();
		while (isOK2) {
			if (M.cmps(premium.get("amount"),amt)!=0) {
				LsPremium pr = new LsPremium();
				pr.putBytes(premium.tempRecord().getBytes());
				value[PRM].add(pr.toStrings());
				amt = premium.get("amount");
			}
			
			isOK2 = premium.next();
		}

		System.out.println("13-------------");

	}

	/**
	 * Creates rows 01 to insYear filled with '0' so amount starts at zero; an insYear of 0 or less
	 * creates none.
	 */
	private void initPmTab(TempFile premium,String policy,int insYear) {
		for (int y=1; y<=insYear; y++) {
			premium.newRecord();
			premium.initRecord('0');
			premium.set("policyNo",policy);
			premium.set("startYear",M.setlen(M.itoc(y),2));
			premium.add();
		}
	}
	
	/**
	 * Adds p to amount for each existing year from st to ed as two-digit strings advanced by
	 * M.inc, so 3 to 5 touches "03", "04" and "05". When st is above ed nothing changes, and a
	 * negative p subtracts.
	 */
	private void addPremium(TempFile premium,int st,int ed,String p) {
		
		String yst = M.setlen(M.itoc(st),2);
		String yed = M.setlen(M.itoc(ed),2);
		
		while (M.cmps(yst,yed)<=0) {
			if (premium.equal(yst)) {
				premium.set("amount",M.addnum(premium.get("amount"),p));
				premium.update();
			}
			yst = M.inc(yst);
		}		
	}

	private String getTotalPaid(String type,String policyNo) throws Exception {

		System.out.println("search rp 1 "+type+" "+policyNo);
		// Any non-zero service status ends the run with the service's value as the message.
		Result rte = PublicRte.getResult("searchreceipt",
                                         "rte.search.receipt.SearchByPolicy",new String[] {type,
                                                                                           policyNo,"PBE",""});

		System.out.println("search rp 2 "+rte.status());
		if (rte.status()!=0) 
			Mrte.exit(rte.value().toString(),rte.status());

		String rpPrem = "0";
		String totalPrem = "0";
		Vector recVec = (Vector) rte.value();
		System.out.println("search rp 3 "+recVec.size());
		// Elements 0 and 1 are skipped; each later element is a raw receipt record in the Rirctrl
		// layout for type "I" and Rorctrl otherwise.
		for (int i=2; i<recVec.size(); i++) {
			Rirctrl rir = null;
			Rorctrl ror = null;
			System.out.println("search rp 4");
			String prem;
			if (type.compareTo("I")==0) {
				System.out.println("search rp 5");
				rir = new Rirctrl();
				rir.putBytes((byte[]) recVec.get(i));
				totalPrem = M.addnum(totalPrem,rir.get("premium"));
				/* receipts with a non-numeric or all-zero number are not counted as paid */
				if (!M.numeric(rir.get("rpNo")) || M.itis(rir.get("rpNo").substring(3),'0')) 
					continue;
				prem = rir.get("premium");
			}
			else {
				ror = new Rorctrl();
				System.out.println("search rp 6 "+(recVec.get(i)==null));
				ror.putBytes((byte[]) recVec.get(i));
				totalPrem = M.addnum(totalPrem,ror.get("premium"));
				// totalPrem counts every receipt, while rpPrem counts only receipts with a numeric
				// rpNo that has a non-zero digit after its first three characters.
				if (!M.numeric(ror.get("rpNo")) || M.itis(ror.get("rpNo").substring(3),'0')) 
					continue;
				prem = ror.get("premium");
				System.out.println("search rp 6.1 "+ror.get("rpNo"));
			}
            if (prem!=null)			
        		rpPrem = M.addnum(rpPrem,prem);
		}

		System.out.println("TOTAL PAID = "+rpPrem+" "+totalPrem);
		// Returns the premium of the receipts left out of rpPrem: three receipts of 1000 with one
		// all-zero rpNo give 3000 − 2000 = 1000.
		return M.subnum(totalPrem,rpPrem);
	}
	
}
