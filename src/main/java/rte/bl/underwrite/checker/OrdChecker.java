/*
 * Runs the ordinary-plan underwriting checks for one application against everything else known
 * about the same applicant. specificCheck fixes the order: queryMater, queryUnderwrite and
 * queryBranch each read one source (master policies, earlier applications, pending branch cases)
 * and hand every qualifying record to allHistory. allHistory folds that record into the shared
 * string totals held in instance fields. checkCondition then compares the current application's
 * own sums and riders with those totals and fixed limits, raising messages through insertMsg.
 * Totals start at "0" and are combined with M.addnum, so the query methods must all finish before
 * checkCondition reads them.
 */
package rte.bl.underwrite.checker;

import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderName;
import insure.RiderType;

import java.util.Vector;

import layout.branch.Nappln;
import layout.branch.Nrider;
import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rrider;
import layout.master.Rwhlmast;
import layout.underwrite.Rapplnyymm;
import layout.underwrite.Rhkbnyymm;
import layout.underwrite.Rhridyymm;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

/**
 * Checker subclass whose state is the set of running totals below; specificCheck is the entry
 * point that fills and tests them.
 */
public class OrdChecker extends Checker {

/**
 * Both keys go unchanged to Checker, which identifies the application to check.
 */
public OrdChecker(String key,String key2) {
	super(key,key2);
}

/**
 * Command-line run: needs two arguments (missing ones throw ArrayIndexOutOfBoundsException),
 * switches PublicRte to local mode, starts the check with 'B' and prints the collected messages.
 */
static public void main(String[] arg) throws Exception {
	PublicRte.setRemote(false);
	OrdChecker app = new OrdChecker(arg[0],arg[1]);
	app.startCheck('B');
	app.showMessage();
}

/**
 * Builds a keyed temporary file from raw record bytes: rc is a single buffer that each element of
 * vResult overwrites through putBytes before insertRecord, so records go in one at a time in
 * vector order. An empty vector yields an empty file whose first() returns false, so the caller's
 * loop body never runs.
 */
private TempFile createTemp(Vector vResult,Record rc,String[] key) {
	System.out.println("RC = " + rc.layout().size());
	TempFile tmp = new TempFile(rc);
	tmp.setNoOfKey(1);
	tmp.setKey(0,key);
	for(int i=0;i < vResult.size();i++) {
		byte[] buf = (byte[])vResult.get(i);
		System.out.println(buf.length);
		rc.putBytes((byte[])vResult.get(i));
		tmp.insertRecord(rc);
	}
	return tmp;
}

/**
 * Looks up a rider of the current application by rider type alone, with no policy prefix;
 * checkCondition uses it on tmpRd.
 */
private String brider(TempFile tmp,String[] riderType) {
	return brider(tmp,"",riderType);
}

/**
 * Tries the rider types in array order with key pol+type, and the first that exists decides the
 * result. SP and VIP types yield U.getRoomExpense for that type instead of a stored sum. Otherwise
 * an 8-character numeric pol reads the riderSum field and any other pol, including the empty one
 * from the two-argument overload, reads sum. When no type matches, "0" is returned so callers can
 * feed it straight into a total.
 */
private String brider(TempFile tmp,String pol, String[] riderType) {
	for(int i=0;i < riderType.length;i++) {
		if(tmp.equal(pol+riderType[i])) {
			// room expense riders return the room expense instead of the sum
			if(RiderType.isAnySP(riderType[i]) || RiderType.isVip(riderType[i])) {
				return U.getRoomExpense(riderType[i]);
			}
			if(M.numeric(pol) && pol.length() == 8) {
				return tmp.get("riderSum");
			} else {
				return tmp.get("sum");
			}
		}
	}
	return "0";
}

/**
 * Unconditional form used for rider totals that apply to every plan.
 */
private String total(String total,String sum) {
	return total(total,sum,true);
}

/**
 * With bl false the total comes back unchanged, which lets each criterion in allHistory be written
 * as one line whose flag decides whether sum counts.
 */
private String total(String total,String sum,boolean bl) {
	if(bl == false) return total;
	return M.addnum(total,sum);
}

/**
 * Replaced by the system date at the start of specificCheck; allHistory passes it to every U date
 * test, so the queries must not run before it is set.
 */
String today = "00000000";
/**
 * Per-criterion totals over the applicant's other policies and applications, filled by allHistory;
 * checkCondition compares them with the current sum and later extends totIns, totMed and totLife
 * with it.
 */
String totIslam = "0";
String totWhl = "0";
String totLife = "0";
String totNE = "0";
String totTS = "0";
String totEV = "0";
String totIns = "0";
String totMed = "0";
String totDis = "0";
String totKb = "0";
String forVP= "0";	// for Vip sum calculation
String forSP= "0";	// for SP sum calculation
/**
 * Rider sums per rider type gathered from the other cases' riders; checkCondition compares each
 * with the current application's rider of the same type and a maximum.
 */
String rdAcc1 = "0";// for Rider sum checking
String rdAcc2 = "0";// for Rider sum checking
String rdAcc3 = "0";// for Rider sum checking
String rdKj1 = "0";	// for Rider sum checking
String rdKj2 = "0";	// for Rider sum checking
String rdJp = "0";	// for Rider sum checking
String rdTr2 = "0";	// for RIder sum checking
String rdTr3 = "0";	// for Rider sum checking
String rdRp = "0";	// for RIder sum checking
String rdGrp = "0";	// for RIder sum checking
String rdSp = "0";	// for RIder sum checking
String rdSpp = "0";	// for RIder sum checking
String rdGsp = "0";	// for RIder sum checking
String rdVip = "0";	// for Rider sum checking
String rdSr = "0";	// for Rider sum checking
/**
 * Instance used only to reach the rider type code arrays (JP, ACC1, VIP and so on) that brider
 * takes as String[].
 */
RiderType riderType = new RiderType();

//----------------------------- specific check for underwrite system
@Override
public void specificCheck() throws Exception{

    // Single-premium plans return at once, so no totals are built and medicalSum and insuredSum
    // are not set here.
    if(PlanType.isSinglePremiumPlan(planCode)) return; //no need to check
	bug("ord 1");
	today = DateInfo.sysDate();
	bug("ord 2");
	queryMater();
	bug("ord 3");
	queryUnderwrite();
	bug("ord 4");
	queryBranch();
	bug("ord 5");
	// Must follow the three queries because every limit it checks reads the totals they built.
	checkCondition();
	bug("ord 6");
	
	// SET TOTAL MEDICAL AND INSURED
    // =============================
    medicalSum = totMed;
    // By this point both totals include the current application, added near the end of
    // checkCondition.
    insuredSum = totIns;
    showTotal();
}

/**
 * Reads the applicant's master-file policies: getResult returns four vectors, in order ordinary,
 * individual, wholelife and rider records. Riders are keyed on policyNo+riderType so brider can
 * find a policy's rider with polno+type. Policy numbers from all three kinds are collected for
 * checkClaim at the end.
 */
private void queryMater() throws Exception {

	// Opened once and probed by policy number for both the ordinary and individual loops.
	Mrecord freelook = CFile.opens("cunderwrite","freelook");	
    bug("ord master1");    
	Vector[] vResult = (Vector[])getResult("searchmaster","rte.search.master.mstnewcase.MasterOrd",vMstID);
	bug("ord master2");
	TempFile tmpOrd = createTemp(vResult[0],new Rordmast(),new String[]{"policyNo"});
    bug("ord master3");
	TempFile tmpInd = createTemp(vResult[1],new Rindmast(),new String[]{"policyNo"});
    bug("ord master4");
	TempFile tmpWhl = createTemp(vResult[2],new Rwhlmast(),new String[]{"policyNo"});
    bug("ord master5");
	TempFile tmpRd = createTemp(vResult[3],new Rrider(),new String[]{"policyNo","riderType"});

    bug("ord master6 "+tmpOrd.fileSize()+" "+tmpInd.fileSize()+" "+tmpWhl.fileSize());
	Mrecord guardian = null;
    // The guardian file is opened only when ordinary policies exist, since only the ordinary loop
    // reads it; guardian stays null otherwise.
    if(tmpOrd.fileSize() > 0) guardian = CFile.opens("mstpolicy","guardian");	
	Vector idOrd = new Vector();
	Vector idInd = new Vector();
	Vector idWhl = new Vector();
	
	//for Ordinary Policy
    // -------------------
	boolean bl = tmpOrd.first();
	while(bl) {
	    idOrd.add(tmpOrd.get("policyNo"));
	    System.out.println(tmpOrd.get("policyNo"));
		// The application's own policy number is skipped, though it is still added to idOrd for
		// checkClaim.
		if(tmpOrd.get("policyNo").compareTo(apRc.get("policyNo")) != 0) {
		    System.out.println(tmpOrd.get("policyNo")+"1");
			// if found this policy in freelook
            // --------------------------------
			if(freelook.equal(tmpOrd.get("policyNo")) && freelook.get("status").compareTo("N") == 0) {
				insertMsg('H',E.FREELOOK_REQUEST);
			}
		    System.out.println(tmpOrd.get("policyNo")+"2");
			// bad policy status (include valid status)
            // ----------------------------------------
			boolean problem = U.policyHaveProblem(today,tmpOrd.get("class"),tmpOrd.get("policyStatusDate1"),tmpOrd.get("policyStatus1").charAt(0),tmpOrd.get("policyStatus2").charAt(0));
	        System.out.println(tmpOrd.get("policyNo")+"3");
			if(problem) {
				insertMsg('H',E.OLD_POLICY_HAVE_PROBLEM);
			} else if(U.debtCondition(tmpOrd.tempRecord(),today)) {
				insertMsg('H',E.OLD_POLICY_HAVE_PROBLEM);
			}
	        System.out.println(tmpOrd.get("policyNo")+"4");
			// valid status
            // ------------
			if(U.validStatus(tmpOrd.tempRecord(),today)) {
			    System.out.println(tmpOrd.get("policyNo")+"5");
				String polno = tmpOrd.get("policyNo");
				String plan = tmpOrd.get("planCode");
				String sum = tmpOrd.get("sum");
				String age = tmpOrd.get("insuredAge");
			    System.out.println(tmpOrd.get("policyNo")+"6");
				allHistory(tmpOrd.get("policyNo"),tmpOrd.get("policyStatus1").charAt(0),tmpOrd.get("dueDate"),plan,sum,age,tmpRd,(guardian.equal(polno) ? guardian.copy() : null)); 
			}
		}
		bl = tmpOrd.next();
	}
	
	//for Individual Policy
    // --------------------
	bl = tmpInd.first();
	// Same steps as the ordinary loop except the debt test uses U.idebtCondition and no guardian
	// record is passed.
	while(bl) {
	    idInd.add(tmpInd.get("policyNo"));
		if(tmpInd.get("policyNo").compareTo(apRc.get("policyNo")) != 0) {
			// if found this policy in freelook
            // --------------------------------
			if(freelook.equal(tmpInd.get("policyNo")) && freelook.get("status").compareTo("N") == 0) {
				insertMsg('H',E.FREELOOK_REQUEST);
			}
			
			// bad policy status (include valid status)
            // ----------------------------------------
			System.out.println("ind 1");
			boolean problem = U.policyHaveProblem(today,tmpInd.get("class"),tmpInd.get("policyStatusDate1"),tmpInd.get("policyStatus1").charAt(0),tmpInd.get("policyStatus2").charAt(0));
			System.out.println("ind 2");
			if(problem) {
				insertMsg('H',E.OLD_POLICY_HAVE_PROBLEM);
			} else if(U.idebtCondition(tmpInd.tempRecord(),today)) {
				insertMsg('H',E.OLD_POLICY_HAVE_PROBLEM);
			}
			// valid status
            // ------------
			System.out.println("ind 3");
			if(U.validStatus(tmpInd.tempRecord(),today)) {
				System.out.println("ind 4");
				String polno = tmpInd.get("policyNo");
				String plan = tmpInd.get("planCode");
				String sum = tmpInd.get("sum");
				String age = tmpInd.get("insuredAge");
				System.out.println("ind 5");
				// Individual records have no dueDate field here: payPeriod with day "01" appended
				// is moved on one month by DateInfo.nextMonth and used instead.
				allHistory(tmpInd.get("policyNo"),tmpInd.get("policyStatus1").charAt(0),
				  DateInfo.nextMonth(tmpInd.get("payPeriod")+"01",1),
					plan,sum,age,tmpRd,null); // not check for guardian in individual plan
				System.out.println("ind 6");
			}
		}
		bl = tmpInd.next();
	}
	
	//for Wholelife Policy
    // --------------------
	bl = tmpWhl.first();
	// Wholelife policies are not skipped when they match the application's own policy and get no
	// freelook or problem checks; only validStatus decides whether they count.
	while(bl) {
	    idWhl.add(tmpWhl.get("policyNo"));
	    if(U.validStatus(tmpWhl.tempRecord(),today)) {
			String polno = tmpWhl.get("policyNo");
			String plan = tmpWhl.get("planCode");
			String sum = tmpWhl.get("sum");
			String age = tmpWhl.get("insuredAge");
			allHistory(tmpWhl.get("policyNo"),tmpWhl.get("policyStatus1").charAt(0),tmpWhl.get("dueDate"),plan,sum,age,tmpRd,null); // not check for guardian in wholelife plan
		}
		bl = tmpWhl.next();
	}
	
	// Receives every policy number seen, including the application's own and those that failed
	// validStatus.
	checkClaim(idInd,idOrd,idWhl);
}

/**
 * Reads earlier applications by idNo and name from the underwriting files: vectors are
 * applications, their riders keyed applicationNo+riderType, and Rhkbnyymm records keyed
 * applicationNo.
 */
private void queryUnderwrite() throws Exception {

	Vector vId =new Vector();
	vId.add(apRc.get("idNo"));
	vId.add(vName);
	Vector[] vResult = (Vector[])getResult("searchcunderwrite","rte.search.underwrite.checker.OrdApplication",vId);
	TempFile tmpAp = createTemp(vResult[0],new Rapplnyymm(),new String[]{"applicationNo"});
	TempFile tmpRd = createTemp(vResult[1],new Rhridyymm(),new String[]{"applicationNo","riderType"});
	TempFile tmpKb = createTemp(vResult[2],new Rhkbnyymm(),new String[]{"applicationNo"});
	boolean bl = tmpAp.first();

	while(bl) {
		if(tmpAp.get("applicationNo").compareTo(apRc.get("applicationNo")) != 0) {
			// pending case -------------------------------------------------------------
			if(tmpAp.get("status").compareTo("O") == 0) {
				if(M.cmps(tmpAp.get("effectiveDate"),apRc.get("effectiveDate")) >= 0) {
					insertMsg('H',tmpAp.get("applicationNo").startsWith("PHO") ? E.HO_MEDICAL : E.HAVE_UNPAID);
				} else if(M.cmps(DateInfo.calyymmdd(tmpAp.get("effectiveDate"),apRc.get("effectiveDate")),"000600") <= 0) {
					insertMsg('H',tmpAp.get("applicationNo").startsWith("PHO") ? E.HO_MEDICAL : E.HAVE_UNPAID);
				}
			}
			// class 'S' -------------------------------------------------------------
			if(tmpAp.get("class").compareTo("S") == 0) { // bad class
				insertMsg('H',E.OLD_POLICY_HAVE_PROBLEM);
			}
			
            // ok to this condition
            // --------------------
			if("PNO".indexOf(tmpAp.get("status")) >= 0) { // include paid
				String polno = tmpAp.get("applicationNo"); // just a application number
				String plan = tmpAp.get("planCode");
				String sum = tmpAp.get("lifeSum");
				String age = tmpAp.get("insureAge");
				// Applications have no policy status or due date yet, so status 'I' and due date
				// "99999999" are passed. The kb record, when present, is the matching Rhkbnyymm
				// record.
				allHistory(tmpAp.get("applicationNo"),'I',"99999999",plan,sum,age,tmpRd,(tmpKb.equal(polno) ? tmpKb.tempRecord() : null)); 
			} 
		}			
		bl = tmpAp.next();
	}
}

/**
 * Reads pending branch cases by idNo and name; riders are keyed tempPolicyNo+contract, which
 * matches the polno+type keys brider builds.
 */
private void queryBranch() throws Exception {

	Vector vId =new Vector();
	vId.add(apRc.get("idNo"));
	vId.add(vName);
	Vector[] vResult = (Vector[])getResult("searchbranch","rte.search.branch.newcase.OrdNewCase",vId);
	bug("bra app");
	TempFile tmpAp = createTemp(vResult[0],new Nappln(),new String[]{"tempPolicyNo"});
	bug("bra rider");
	TempFile tmpRd = createTemp(vResult[1],new Nrider(),new String[]{"tempPolicyNo","contract"});
	Mrecord pInsured = CFile.opens("cbranch","nbinsured");
	// The guardian file is opened only when kbRc exists, since allHistory counts totKb only in
	// that case.
	Mrecord pGuardian = kbRc == null ? null : CFile.opens("cbranch","nbguardian");
	// This local shadows the today field; the loop below passes "99999999" as the due date rather
	// than a date.
	String today = DateInfo.sysDate();
	boolean bl = tmpAp.first();
	while(bl) {
		if(tmpAp.get("tempPolicyNo").compareTo(apRc.get("tempPolicyNo")) != 0) {
			String polno = tmpAp.get("tempPolicyNo");
			String plan = tmpAp.get("planCode");
			String sum = "0";
			// A branch case's sum is the sum of its LIFE rider, or "0" when it has none.
			if(tmpRd.equal(polno+RiderType.LIFE)) sum = tmpRd.get("sum");
			System.out.println(polno+" "+plan+" "+sum);
			String age = "00";
			// Age is looked up only for plan "EM"; every other plan passes "00".
			if(plan.compareTo("EM") == 0) {
				if(pInsured.equal(polno)) age = pInsured.get("age");
			}
			allHistory(tmpAp.get("tempPolicyNo"),'I',"99999999",plan,sum,age,tmpRd,(pGuardian != null && pGuardian.equal(polno) ? pGuardian.copy() : null)); 
		}			
		bl = tmpAp.next();
	}
}

/**
 * Folds one other policy or application into the shared totals. Same-plan matches on TP, TR or TU
 * raise their message first. Plan totals and totIns/totMed count only when U.addToInsuredSum
 * allows; totIns and totMed take the two U.upsum results and the JP rider sum. If
 * U.includeSumForRider rejects the case, the method returns before forSP, forVP, totKb and the
 * rider totals are touched.
 */
private void allHistory(String polno,char status,String dueDate,String plan,String sum,String age,TempFile tmpRd,Record kb) throws Exception {

	System.out.println(polno+" "+status+" "+plan+" "+sum);
	if(planCode.compareTo("TP") == 0 && plan.compareTo("TP") == 0) { // we have plan 'TP'
		insertMsg('H',E.HAVE_OLD_GRATEFUL);
	}
	if(planCode.compareTo("TR") == 0 && plan.compareTo("TR") == 0) { // we have plan 'TR'
		insertMsg('H',E.HAVE_OLD_PLAN_TR);
	}
	if(planCode.compareTo("TU") == 0 && plan.compareTo("TU") == 0) { // we have plan 'TU'
		insertMsg('H',E.HAVE_OLD_PLAN_TU);
	}
	// Read before the early return because it feeds totIns and totMed as well as rdJp.
	String jp = brider(tmpRd,polno,riderType.JP); // calculate from RIDER
	boolean addIns = U.addToInsuredSum(plan,planCode);
	boolean addSp = U.addToSPSum(plan);
	boolean grateful = PlanType.isGratefulPlan(plan);
	String[] result = U.upsum(status,plan,sum,dueDate,planCode,today);
	totIslam = total(totIslam,sum,addIns && PlanType.isIslamPlan(plan)); 	// calculate for criterion
	totWhl = total(totWhl,sum,addIns && plan.startsWith("Y")); 			// calculate for criterion
	totDis = total(totDis,sum,addIns && PlanType.isDisablePlan(plan));	// calculate for criterion
	totLife = total(totLife,sum,addIns && U.addToLifeSum(plan)); 	// calculate for criterion
	totNE = total(totNE,sum,addIns && plan.compareTo("NE") == 0); 		// calculate for criterion
	totTS = total(totTS,sum,addIns && plan.compareTo("TS") == 0); 		// calculate for criterion
	totEV = total(totEV,sum,addIns && plan.compareTo("EV") == 0); 		// calculate for criterion
	totIns = total(totIns,result[0],addIns); 							// calculate for criterion
	totMed = total(totMed,result[1],addIns); 							// calculate for criterion
	totIns = total(totIns,jp,addIns); 									 // calculate for criterion
	totMed = total(totMed,jp,addIns); 									 // calculate for criterion
	if(!U.includeSumForRider(status,dueDate,today)) return;
	String forRi = U.sumForRider(status,plan,sum,dueDate,today);
	forSP = total(forSP,forRi,addSp); // for Sp rider
	forVP = total(forVP,U.sumForVIP(plan,sum,age),addSp); // for VIP rider
	// totKb counts a case only when both kbRc and the case's kb record exist and their birthDate
	// fields are equal.
	totKb = total(totKb,sum,(kbRc != null) && kb != null && kb.get("birthDate").compareTo(kbRc.get("birthDate")) == 0); // calculate for criterion
	rdAcc1 = total(rdAcc1,brider(tmpRd,polno,riderType.ACC1));
	rdAcc2 = total(rdAcc2,brider(tmpRd,polno,riderType.ACC2));
	rdAcc3 = total(rdAcc3,brider(tmpRd,polno,riderType.ACC3));
	rdKj1 = total(rdKj1,brider(tmpRd,polno,riderType.KJ1));
	rdKj2 = total(rdKj2,brider(tmpRd,polno,riderType.KJ2));
	rdJp = total(rdJp,brider(tmpRd,polno,riderType.JP));
	rdTr2 = total(rdTr2,brider(tmpRd,polno,riderType.TR));
	rdTr3 = total(rdTr3,brider(tmpRd,polno,riderType.TR3));
	// RP and SPP riders are split by whether the other case's plan is grateful: grateful plans go
	// to rdGrp and rdGsp, others to rdRp and rdSpp, so each rider lands in exactly one of the
	// pair.
	rdRp = total(rdRp,brider(tmpRd,polno,riderType.RP),!grateful);
	rdGrp = total(rdGrp,brider(tmpRd,polno,riderType.RP),grateful);
	rdSpp = total(rdSpp,brider(tmpRd,polno,riderType.SPP),!grateful);
	rdGsp = total(rdGsp,brider(tmpRd,polno,riderType.SPP),grateful);
	rdVip = total(rdVip,brider(tmpRd,polno,riderType.VIP));
	rdSr = total(rdSr,brider(tmpRd,polno,riderType.SR));
}

/**
 * Prints every total to standard output; it has no effect on messages or results.
 */
private void showTotal() {
	System.out.println("Islam = "+totIslam);
	System.out.println("Wholelife = "+totWhl);
	System.out.println("Life = "+totLife);
	System.out.println("NE = "+totNE);
	System.out.println("TS = "+totTS);
	System.out.println("EV = "+totEV);
	System.out.println("Insured = "+totIns);
	System.out.println("Med = "+totMed);
	System.out.println("Disable = "+totDis);
    System.out.println("KB = "+totKb);
    System.out.println("forVP = "+forVP);
    System.out.println("forSP = "+forSP);
    System.out.println("acc1 = "+rdAcc1);
    System.out.println("acc2 = "+rdAcc2);
    System.out.println("acc3 = "+rdAcc3);
    System.out.println("kj1 = "+rdKj1);
    System.out.println("kj2 = "+rdKj2);
    System.out.println("Jp = "+rdJp);
    System.out.println("Tr2 = "+rdTr2);
    System.out.println("Tr3 = "+rdTr3);
    System.out.println("rp = "+rdRp);
    System.out.println("grp = "+rdGrp);
    System.out.println("sp = "+rdSp);
    System.out.println("spp = "+rdSpp);
    System.out.println("gsp = "+rdGsp);
    System.out.println("vip = "+rdVip);
    System.out.println("sr = "+rdSr);
}

/**
 * True only when M.cmps ranks both a and b above "0", meaning both the other-case total and the
 * current rider are present; used to gate the total-rider checks.
 */
private boolean both(String a,String b) {
	return M.cmps(a,"0") > 0 && M.cmps(b,"0") > 0;
}

/**
 * Tests the current application against the totals. Plan, occupation and rider-specific limits
 * come first and compare the old totals with the current sum. The current sums are then added into
 * totIns, totMed and totLife, so the later total-rider maxima and the HIV and parent checks see
 * the full amount.
 */
private void checkCondition() throws Exception {
	
    bug("condition -- 1");
	String sum = apRc.get("lifeSum");
	String topIns = totIns;
	String[] result = U.upsum("I",planCode,sum);
	// The current application's JP rider is added to both U.upsum results, in the same way
	// allHistory treats other cases.
	String topIns2 = M.addnum(result[0],brider(tmpRd,riderType.JP)); // for render citeria
	String topMed = M.addnum(result[1],brider(tmpRd,riderType.JP)); // for render citeria
	String acc1 = brider(tmpRd,riderType.ACC1);
	String acc2 = brider(tmpRd,riderType.ACC2);

	bug("condition -- 2");
	// The current sum enters forSP and forVP here, before the SP rider check below reads forSP.
	forSP = total(forSP,sum,U.addToSPSum(planCode));
	forVP = total(forVP,U.sumForVIP(planCode,apRc.get("lifeSum"),age),U.addToSPSum(planCode));
	// Plans TS and TU with occupation class "3" raise the error-level OCC12ONLY.
	if((planCode.compareTo("TS") == 0 || planCode.compareTo("TU") == 0) && occ.compareTo("3") == 0) {
		insertMsg('E',E.OCC12ONLY);
	}
	bug("condition -- 3");
	// Only when the current application carries both ACC1 and ACC2 is their combined sum checked
	// against U.maxAccidentSum.
	if(M.cmps(acc1,"0") > 0 && M.cmps(acc2,"0") > 0) {
	    bug("condition -- 4");
		String trueAcc = M.addnum(acc1,acc2);
		if(M.cmps(trueAcc,U.maxAccidentSum(planCode,age,sum)) > 0) { // call standard amount as arg
			insertMsg('E',E.OVER_ACCIDENT);
		}
	}
	// For the current T.BOAT+T.TRAY rider the limit comes from the current sum combined with
	// totLife and totIns; non-grateful plans compare rdRp and the rider's sum with it.
	if(tmpRd.equal(T.BOAT+T.TRAY)) {
	    bug("condition -- 5");
		String maxSum = U.maxRpSum(planCode,age,M.addnum(sum,totLife),totIns);
		if(!PlanType.isGratefulPlan(planCode)) {
			compare('H',rdRp,tmpRd.get("sum"),maxSum,E.RP_RIDER_OVERFLOW);
		}
	}
	// For the T.TIGER+T.BOAT rider, rdSr is extended by three further lookups, one each from the
	// master, underwriting and branch files. Each lookup excludes the current case by passing its
	// policy, application or temporary number.
	if(tmpRd.equal(T.TIGER+T.BOAT)) {
	    bug("condition -- 6 "+planCode+" "+M.addnum(totLife,sum)+" "+totIns);
		String maxSum = U.maxSrSum(planCode,M.addnum(sum,totLife),totIns);
		bug("condition -- 6.1 "+maxSum);
		String otherSr = "0";
		// for master file
        // ---------------
		Vector vId = new Vector();
		vId.add(apRc.get("policyNo"));
		vId.add(vMstID);
		otherSr = getResult("searchmaster","rte.search.master.mstnewcase.MstDpdUnit",vId).toString();
		rdSr = M.addnum(rdSr,otherSr);
		// for unwenging file
        // ------------------
		vId.removeElementAt(vId.size() - 1);
		vId.removeElementAt(vId.size() - 1);
		vId.add(apRc.get("idNo"));
		vId.add(apRc.get("applicationNo"));
		otherSr = getResult("searchcunderwrite","rte.search.underwrite.checker.UnwDpdUnit",vId).toString();
		rdSr = M.addnum(rdSr,otherSr);
		// for branch file
        // ---------------
		vId.removeElementAt(vId.size() - 1);
		vId.removeElementAt(vId.size() - 1);
		vId.add(apRc.get("idNo"));
		vId.add(apRc.get("tempPolicyNo"));
		otherSr = getResult("searchbranch","rte.search.branch.newcase.DpdUnit",vId).toString();
		rdSr = M.addnum(rdSr,otherSr);
		bug("condition -- 6.2 "+rdSr);
		compare('H',rdSr,tmpRd.get("sum"),maxSum,E.MISCONDITION_RIDER,T.TIGER+T.BOAT);
	}

	// great positions on the first rider at or after T.TRAY; the startsWith test confirms it
	// really is a T.TRAY rider and not the next type.
	if(tmpRd.great(T.TRAY) && tmpRd.get("riderType").startsWith(T.TRAY)) {
	    bug("condition -- 7");
		// The SP allowance is reduced by rdSpp, floored at "0" and capped by U.maxPossibleSP. A
		// room expense above it raises SP_RIDER_OVERFLOW with a code of T.TRAY plus the first two
		// characters of the four-character spSum.
		String spSum = U.maxSPPlusSum(forSP,age);
		String sumRoom = U.getRoomExpense(tmpRd.get("riderType"));
		if(!PlanType.isGratefulPlan(planCode)) {
			spSum = M.subnum(spSum,rdSpp);
			if(M.cmps(spSum,"0") < 0) spSum = "0";
			spSum = U.maxPossibleSP(tmpRd.get("riderType"),spSum);
			if(M.cmps(sumRoom,spSum) > 0) {
				max('H',E.SP_RIDER_OVERFLOW,E.CANNOT_BUY_SP,T.TRAY+M.setlen(spSum,4).substring(0,2));
			}
		}
	}
	bug("condition -- 8");
	// Each line pairs a plan condition with the matching old total, the current sum and a fixed
	// limit; the youth check uses insured totals instead of plan sums.
	compare(U.isYouth(planCode,age),'H',totIns,topIns2,"300000",E.TOO_HIGH_SUM);
	compare(planCode.startsWith("Y"),'H',totWhl,sum,"300000",E.TOO_HIGH_SUM);
	compare(PlanType.isDisablePlan(planCode),'H',totDis,sum,"500000",E.TOO_HIGH_SUM);
	compare(planCode.compareTo("EV") == 0,'H',totEV,sum,"10000000",E.TOO_HIGH_SUM);
	compare(planCode.compareTo("NE") == 0,'H',totNE,sum,"50000",E.TOO_HIGH_SUM);
	compare(planCode.compareTo("TS") == 0,'H',totTS,sum,"600000",E.TOO_HIGH_SUM);
	compare(PlanType.isIslamPlan(planCode),'H',totIslam,sum,"500000",E.TOO_HIGH_SUM);

	bug("condition -- 9");	
    // Current sums join the totals only after the plan limits above, so those limits did not count
    // the current sum twice.
    totIns = total(totIns,topIns2);
	totMed = total(totMed,topMed);
	totLife=total(totLife,sum);
	String acc3 = brider(tmpRd,riderType.ACC3);
	String kj1 = brider(tmpRd,riderType.KJ1);
	String kj2 = brider(tmpRd,riderType.KJ2);
	String tr2 = brider(tmpRd,riderType.TR);
	String tr3 = brider(tmpRd,riderType.TR3);

	bug("condition -- 10");
	// check for total riders 
    // ----------------------
	String acc1Max = U.maxTotalAcc1(age,totLife);
	String acc2Max = U.maxTotalAcc2(age,totLife);
	String acc3Max = U.maxTotalAcc3(totLife);
	String kj1Max = U.maxTotalKj1(age,totLife);
	String kj2Max = U.maxTotalKj2(age,totLife);
	compare(both(acc1,rdAcc1),'H',rdAcc1,acc1,acc1Max,E.TOTAL_RIDER,RiderName.abAcc01);
	compare(both(acc2,rdAcc2),'H',rdAcc2,acc2,acc2Max,E.TOTAL_RIDER,RiderName.abAcc02);
	bug("condition -- 11");	
	// Counts how many of the current and other-case ACC1 and ACC2 amounts are present. With more
	// than one, for example current ACC1 plus another policy's ACC2, their combination is checked
	// against acc1Max.
	int count = 0;
	if(M.cmps(acc1,"0") > 0) count++;
	if(M.cmps(acc2,"0") > 0) count++;
	if(M.cmps(rdAcc1,"0") > 0) count++;
	if(M.cmps(rdAcc2,"0") > 0) count++;
	bug("condition -- 12");	
	compare(count > 1,'H',M.addnum(rdAcc1,rdAcc2),M.addnum(acc1,acc2),acc1Max,E.TOTAL_RIDER,RiderName.abAcc01+"+"+RiderName.abAcc02);
	compare(both(acc3,rdAcc3) && M.cmps(acc3Max,"0") > 0,'H',rdAcc3,acc3,acc3Max,E.TOTAL_RIDER,RiderName.abAcc03);
	compare(both(kj1,rdKj1),'H',rdKj1,kj1,kj1Max,E.TOTAL_RIDER,RiderName.abKj1);
	compare(both(kj2,rdKj2),'H',rdKj2,kj2,kj2Max,E.TOTAL_RIDER,RiderName.abKj2);
	compare(both(kj1,kj2),'H',M.addnum(rdKj1,rdKj2),M.addnum(kj1,kj2),kj1Max,E.TOTAL_RIDER,RiderName.abKj1+"+"+RiderName.abKj2);
	compare(both(tr2,rdTr2),'H',rdTr2,tr2,U.maxTotalTr2(),E.TOTAL_RIDER,RiderName.abTr2);
	compare(both(tr2,M.addnum(rdTr2,rdTr3)),'H',M.addnum(rdTr2,rdTr3),tr2,U.maxTotalTr(),E.TOTAL_RIDER,RiderName.abTr);
	compare(both(tr3,M.addnum(rdTr2,rdTr3)),'H',M.addnum(rdTr2,rdTr3),tr3,U.maxTotalTr(),E.TOTAL_RIDER,RiderName.abTr);
	
	// Special Rider checking -- for Vip and Sp rider checking 
    // -------------------------------------------------------
	bug("condition -- 13");	
	String vip = brider(tmpRd,riderType.VIP);
	String spp = brider(tmpRd,riderType.SPP);
	String rp = brider(tmpRd,riderType.RP);
	// vc is 1 when a VIP rider exists anywhere. sc is 2 when rdSpp is positive, 1 when only the
	// current SPP is, and 0 otherwise.
	int vc = 0;
	if(M.cmps(rdVip,"0") > 0 || M.cmps(vip,"0") > 0) vc++;
	int sc = 0;
	if(M.cmps(rdSpp,"0") > 0) sc++;
	if(M.cmps(rdSpp,"0") > 0 || M.cmps(spp,"0") > 0) sc++;
	boolean renderVip = false;
    // The condition holds when rdSpp is positive, or when a VIP rider exists and the current SPP
    // is positive.
    if((vc > 0 && (sc > 0 || sc > 1)) || (sc > 0 && (vc > 0 || sc > 1)) || (sc > 1 && (vc > 0 || sc > 0))) {
       renderVip = true;
    }
	// Non-grateful plans compare the room-expense riders with U.maxRoomExpense for forVP and age.
	// Grateful SPP held elsewhere brings in the fixed "6500" check regardless of plan.
	compare(!PlanType.isGratefulPlan(planCode) && renderVip,'H',M.addnum(M.addnum(rdSp,rdSpp),rdVip),M.addnum(vip,spp),U.maxRoomExpense(forVP,age,today),E.TOTAL_VIP_SP_OVER);
    compare(M.cmps(rdGsp,"0") > 0,'H',M.addnum(M.addnum(rdVip,rdSpp),M.addnum(rdSp,rdGsp)),M.addnum(vip,spp),"6500",E.TOTAL_VIP_SP_OVER);
	// rp still exceed limitation
    // --------------------------
	compare(PlanType.isGratefulPlan(planCode) || M.cmps(rdGrp,"0") > 0,'H',M.addnum(rdRp,rdGrp),rp,"4000",E.RP_RIDER_OVERFLOW);
	
	//---------------------------------------------
	bug("condition -- 14");	
	// Disable plans always raise PE_OR_APS_FOR_DISABLE, whatever the totals.
	if(PlanType.isDisablePlan(planCode)) {
		insertMsg('H',E.PE_OR_APS_FOR_DISABLE); // always request for MedicalCondition
	}
	// HIV testing is required if MedicalCondition.ordHIV holds for either address area, using
	// totMed that now includes the current application.
	hivReq = MedicalCondition.ordHIV(true,planCode,age,tambon1,totMed) || MedicalCondition.ordHIV(true,planCode,age,tambon2,totMed);
    //----------------- for checking parent payer
    bug("condition -- 15");	
	// With the T.BUFFALO+T.LEAF+"2" rider, a totLife above "1000000" raises PARENT_MEDICAL.
	if(tmpRd.equal(T.BUFFALO+T.LEAF+"2")) {
		if(M.cmps(totLife,"1000000") > 0) insertMsg('H',E.PARENT_MEDICAL);
	}
	// Whole-life plans with age below "15" raise only a warning-level message.
	if(PlanType.isWholeLifePlan(planCode) && M.cmps(age,"15") < 0) {
		insertMsg('W',E.PARENT_MUST_BE_INSURED);
	}
}
}
