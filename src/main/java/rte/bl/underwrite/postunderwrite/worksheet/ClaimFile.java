/*
 * Collects one policy's claim payments from a single month's set of claim files into a list of
 * fixed seven-slot rows. The constructor opens every monthly file up front. searchClaimByPolicyNo
 * then runs each search method in a fixed order, and they all pass their rows through addClaim
 * into the shared vSearch vector. Apart from the death searches, each search walks a main file
 * through searchClaim, keeps rows whose receiveDate passes dateInRange, and joins each row to its
 * acm, eclm and last-history records. Several of them also add rows from subfiles that share the
 * policyNo+accidentDate+receiveDate key.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.claim.CM;
import utility.claim.Data;
import utility.claim.Decimal;
import utility.claim.HistoryForSearchAndBl;

public class ClaimFile {

    /**
     * Runs one search from the command line, with args[0] as the month suffix and args[1] as the
     * policy number, over a fixed date window; the returned vector is discarded and any error is
     * only printed.
     */
    public static void main(String args[]) {
        try {
            new ClaimFile(args[0],"25550101","25561127").searchClaimByPolicyNo(args[1]);
        } catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * These field lists are summed by addAmount, or by addDays for rwkDay and riderDay, to turn
     * one record into a single amount or day count; deduField feeds getDeductAmount and each other
     * list is used by the search method that names it.
     */
    private String[] deduField= {"abAmount",
				"rpAmount",
				"spAmount",
				"paTpdAmount",
				"paRpAmount",
				"healAmount"};
    private String[] deathField     = {"payLifeSum","payRiderSum","interestClaim"};
    private String[] rpField	    = {"rpPay"};
    private String[] rwkField	    = {"paywDay1","paywDay2","paywDay3","payOperate"};
    private String[] rwkDay	    = {"wDay1","wDay2","wDay3"};
    private String[] rsp05Field     = {"rbPayment","gePayment","sfPayment","orPayment",
				       "ansPayment","eaPayment","xlPayment","dvPayment"};
    private String[] rsp07Field     = {"rbPayment","gePayment","opdGePayment"};
    /**
     * vpdField is rsp05Field plus opdGePayment, so a searchVipDeduct row sums nine payment
     * columns.
     */
    private String[] vpdField       = {"rbPayment","gePayment","sfPayment","orPayment",
				       "ansPayment","eaPayment","xlPayment","dvPayment",
				       "opdGePayment"};
    private String[] riderPay       = {"riderPay"};
    private String[] riderDay       = {"riderDay"};
    /**
     * There is one handle per monthly claim file, each opened once in the constructor; the search
     * methods reposition the walked ones on every call.
     */
    private Mrecord acm,adb,dedu,dis,eclm,esp,ewk,rbb,
	rds,rha,rpa,rsp,rsr,rwk,sdu,vip,idth,odth,wdth;
    /**
     * Holds the indent depth for the log text; searchClaimByPolicyNo resets it to zero, so an
     * exception in the middle of one search cannot leave the next search's log lines shifted.
     */
    private int tab = 0;
    /**
     * yymm is the month suffix appended to every file name, and sinceDate and lastDate bound
     * receiveDate for every search made on this instance.
     */
    String yymm;
    String sinceDate,lastDate;
    /**
     * Holds the result rows of the latest search; each searchClaimByPolicyNo call replaces it with
     * a new Vector, so a vector already returned is not altered by the next search.
     */
    Vector vSearch;
    HistoryForSearchAndBl history;

    /**
     * Every file is opened here, so a missing monthly file makes construction fail instead of a
     * later search.
     */
    public ClaimFile(String yymm,String sinceDate,String lastDate) throws Exception {
	this.yymm      = yymm;
	this.sinceDate = sinceDate;
	this.lastDate  = lastDate;
	history = new HistoryForSearchAndBl();
	openFiles();
    }

    private Mrecord openFile(String file) throws Exception {
	// The file name is the base name plus the month suffix, e.g. "orwk" with yymm "5607" opens
	// "orwk5607" under "cclaim".
	return CFile.opens("cclaim",file+yymm);
    }

    private void openFiles() throws Exception {
	acm   = openFile("oacm");
	adb   = openFile("adbordo");
	dedu  = openFile("dedu");
	dis   = openFile("odis");
	eclm  = openFile("eclm");
	esp   = openFile("oesp");
	ewk   = openFile("oewk");
	rbb   = openFile("orbb");
	rds   = openFile("ords");
	rha   = openFile("orha");
	rpa   = openFile("orpa");
	rsp   = openFile("orsp");
	rsr   = openFile("orsr");
	rwk   = openFile("orwk");
	sdu   = openFile("osdu");
	vip   = openFile("ovsp");

	// The three death files are searched by searchDeath under the codes I, O and W.
	idth  = openFile("dthindi");
	odth  = openFile("dthordo");
	wdth  = openFile("dthwhlw");
    }

    /**
     * Returns every qualifying row of this month for the policy, in the order the searches below
     * run: the I, O and W death files first, then searchOweekly through searchVipDeduct.
     */
    public Vector searchClaimByPolicyNo(String policyNo) throws Exception {
	tab = 0;
	vSearch = new Vector();
	logOpen("------ "+policyNo+"------");
	searchDeath("I",idth,policyNo);
	searchDeath("O",odth,policyNo);
	searchDeath("W",wdth,policyNo);
	searchOweekly(policyNo);
	searchOdismem(policyNo);
	searchHealth(policyNo);
	searchPA(policyNo);
	searchSr(policyNo);
	searchKtb(policyNo);
	searchVipDeduct(policyNo);
	logClose("------ "+policyNo+"------");
	return vSearch;
    }

    /**
     * Both bounds admit equality: a date passes when M.cmps(sinceDate,date) is zero or negative
     * and M.cmps(lastDate,date) is zero or positive.
     */
    private boolean dateInRange(String date) {
	if (M.cmps(sinceDate,date) <= 0 &&
	    M.cmps(lastDate,date)  >= 0) {
	    return true;
	} else { return false; }
    }

    // builds the indented log line; it is not written anywhere
    private void print(String data) {
	// Prefixes two spaces per tab level, e.g. at tab 2 "< x" becomes "    < x".
	for (int i = 1; i <= tab; i++) {
	    data = "  "+data;
	}
    }

    /**
     * logOpen prints before it raises tab and logClose lowers tab before it prints, so an opening
     * line and its closing line get the same indent.
     */
    private void logOpen(String text) {
	print("< "+text);
	tab++;
    }

    private void logClose(String text) {
	tab--;
	print("> "+text);
    }

    /**
     * A row for which M.cmps(amount,"0") is not above zero is neither stored nor logged.
     */
    private void addClaim(Record acm,Record eclm,Record adb,String file,String code,String day,String amount) {
	if (M.cmps(amount,"0") > 0) {
	    // The slot order {acm, eclm, last history, file name, claim code, days, amount} is what
	    // ClaimSearch.searchClaim reads by index, so it has to stay the same.
	    Object[] data = {acm,eclm,adb,file,code,day,amount};
	    vSearch.add(data);

	    String sCode = code;
	    String sDay  = M.edits(day);
	    String sAmount  = M.edits(amount);
	    // Pads to fixed-width log columns: the code is right-padded to 6 characters, and day and
	    // amount are left-padded to 4 and 13; longer values are kept whole, e.g. code "AB" becomes
	    // "AB    ".
	    while (sCode.length() < 6) {
		sCode += " ";
	    }
	    while (sDay.length() < 4) {
		sDay = " "+sDay;
	    }
	    while (sAmount.length() < 13) {
		sAmount = " "+sAmount;
	    }
	    print (sCode+" "+sDay+" "+sAmount);
	}
    }

    /**
     * Folds each listed field into a running total with M.addnum, starting from M.clears('0',3);
     * an empty list returns that starting value.
     */
    private String addDays(Record rec,String[] field) {
	String days = M.clears('0',3);
	for (int i = 0; i < field.length; i++) {
	    days = M.addnum(days,rec.get(field[i]),0);
	}
	return days;
    }

    /**
     * Does the same fold for money through Decimal.addnum, starting from Decimal.clears(); fields
     * are read by name, so each name must exist in the record's layout.
     */
    private String addAmount(Record rec,String[] field) {
	String payment = clears();
	for (int i = 0; i < field.length; i++) {
	    payment = addnum(payment,rec.get(field[i]));
	}
	return payment;
    }

    /**
     * These wrappers keep all amount arithmetic in this class on the Decimal helpers.
     */
    private String subnum(String num1,String num2) {
	return Decimal.subnum(num1,num2);
    }

    private String addnum(String num1,String num2) {
	return Decimal.addnum(num1,num2);
    }

    private String clears() {
	return Decimal.clears();
    }

    private Record getAcm(Record rec) {
	// Looks up acm by the policyNo+accidentDate+receiveDate of rec; a miss returns null, and
	// searchClaim then drops that row.
	String key = key("A",rec);
	if (acm.equal(key)) {
	    return acm.copy();
	} else { return null; }
    }

    /**
     * The key is sectionCode+orderNo+type, with type "D" for death rows and "A" for the rest. A
     * miss still returns a record, copied after CM.initRecord(eclm), rather than null as getAcm
     * does.
     */
    private Record getEclm(String type,Record rec) {
	String key1 = rec.get("sectionCode");
	String key2 = rec.get("orderNo");
	String key  = key1 + key2 + type;
	if (eclm.equal(key)) {
	    return eclm.copy();
	} else {
	    CM.initRecord(eclm);
	    return eclm.copy();
	}
    }

    private String key(String type,Record rec) {
	String key;
	// Type "D" builds policyNo+receiveDate; any other type, including a sectionCode passed in by
	// getDebtAmount, builds policyNo+accidentDate+receiveDate.
	if (type.compareTo("D")==0) {
	    key = rec.get("policyNo");
	    key = key + rec.get("receiveDate");
	} else {
	    key = rec.get("policyNo");
	    key = key + rec.get("accidentDate");
	    key = key + rec.get("receiveDate");
	}
	return key;
    }

//--------------------------------------------------------------
    private void searchDeath(String death,Mrecord death2,String policyNo) throws Exception {
	logOpen("method : searchDeath : "+death);
	int cnt = 0;
	// Rows are read forward from where great(policyNo) leaves the file, and the loop ends at the
	// first row with another policyNo, so it relies on a policy's rows being adjacent; cnt counts
	// only the in-range rows, for the closing log line.
	boolean bool = death2.great(policyNo);
	while (bool) {
	    if (death2.get("policyNo").compareTo(policyNo) != 0) { break; }
	    if (dateInRange(death2.get("receiveDate"))) {
		cnt++;
		Record eclmRec = getEclm("D",death2);
		// The last history is found from the death code, policyNo and receiveDate; accidentDate
		// plays no part.
		Record adb = history.getDeathLastHistory(
	    	    death,death2.get("policyNo"),death2.get("receiveDate"));
		String day     = "000";
		// The payment is payLifeSum, payRiderSum and interestClaim summed through addAmount.
		String payment = addAmount(death2,deathField);
		// A death row has no acm record and stands in for it; its day count is a fixed "000".
		addClaim(death2.copy(),eclmRec,adb,death2.name(),"Death",day,payment);
	    }
	    bool = death2.next();
	}
	logClose("method : searchDeath : "+death+" "+cnt);
    }

    /**
     * Nets all adb rows sharing the death record's key by walking them until the key changes, e.g.
     * an amount flagged "1" goes to addnum and one flagged "0" to subnum.
     */
    private String getDebtAmount(String sectionCode,Record death,Mrecord adbItem) {
	String debtAmount = clears();
	String key = key(sectionCode,death);

	logOpen("method : getDebtAmount : "+sectionCode+" "+key);
	boolean bool = adbItem.equalGreat(key);
	while (bool) {
	    if (key(sectionCode,adbItem).compareTo(key) != 0) { break; }
	    // The trimmed-length test runs first, so charAt(0) is not reached on an empty flag; a
	    // blank flag falls to the subtract branch.
	    if (adbItem.get("debtFlag").trim().length() != 0 && adbItem.get("debtFlag").charAt(0) != '0') {
		debtAmount = addnum(debtAmount,adbItem.get("amount"));
	    } else {
		debtAmount = subnum(debtAmount,adbItem.get("amount"));
	    }
	    bool = adbItem.next();
	}

	logClose("method : getDebtAmount : "+debtAmount);
	return debtAmount;
    }

    private String getDeductAmount(String accident,String death,String disable,Record death2) {
	String policyNo  = death2.get("policyNo");
	String accDate   = death2.get("accidentDate");
	String receiveDt = death2.get("receiveDate");

	// This is an exact-key lookup on dedu; on a hit the six deduField amounts are summed, and on a
	// miss the result stays at Decimal.clears().
	String key = accident+death+policyNo+accDate+receiveDt+disable;

	logOpen("method : getDeductAmount : "+key);
	String deductAmount = clears();

	if (dedu.equal(key)) {
	    deductAmount = addAmount(dedu,deduField);
	}
	logClose("method : getDeductAmount : "+deductAmount);
	return deductAmount;
    }

//--------------------------------------------------------------
// get Subfile data from acm key
// return vector subfile

    private Vector searchSubClaim(Mrecord subfile,Record acm) throws Exception {
	Vector vSub = new Vector();
	String key = key("A",acm);
	logOpen("method : searchSubClaim "+subfile.name()+" "+key);
	// Collects copies of each subfile row whose policyNo+accidentDate+receiveDate matches the
	// given record, which callers take from the main-file row; the walk stops at the first
	// non-matching row, so matches must sit together after equalGreat.
	boolean bool = subfile.equalGreat(key);
	while (bool) {
	    if (key("A",subfile).compareTo(key) != 0) { break; }
	    vSub.add(subfile.copy());
	    bool = subfile.next();
	}
	logClose("method : searchSubClaim : No Of Rec "+vSub.size());
	return vSub;
    }

//--------------------------------------------------------------
// return vector of {subfile record, acm, eclm, last history}
// get last history of search key

    private Vector searchClaim(Mrecord subfile,String policyNo,String type) throws Exception {
	logOpen("method : searchClaim "+subfile.name()+" "+type);
	Vector vSub = new Vector();
	boolean bool = subfile.equalGreat(policyNo);
	while (bool) {
	    if (subfile.get("policyNo").compareTo(policyNo) != 0) { break; }
	    if (dateInRange(subfile.get("receiveDate"))) {
		Record tmp = subfile.copy();
		// An in-range row with no acm match is dropped, so the count in the closing log covers
		// joined rows only; eclm is found with type "A", and the history call takes this file's
		// type code with acm's dates.
		Record acmRec = getAcm(tmp);
		if (acmRec != null) {
		    Record eclmRec = getEclm("A",acmRec);
		    Record adb = history.getAccdLastHistory(
			type,acmRec.get("policyNo"),
			acmRec.get("accidentDate"),
			acmRec.get("receiveDate"));
	            Record[] data = {subfile.copy(),acmRec,eclmRec,adb};
    	            vSub.add(data);
		}
	    }
    	    bool = subfile.next();
	}
	logClose("method : searchClaim : No Of Rec "+vSub.size());
	return vSub;
    }

//--------------------------------------------------------------
    private void searchOweekly(String policyNo) throws Exception {
	logOpen("method : searchOweekly");
	// Each rwk row can add up to two claims of its own, each only when its type field is
	// non-blank: the rp rider (rpDay, rpPay) and the main rider (wDay1-3 summed as days,
	// paywDay1-3 plus payOperate as amount).
	Vector vMain = searchClaim(rwk,policyNo,Data.Oweekly);

	for (int i = 0; i < vMain.size(); i++) {
	    Record[] recs = (Record[]) vMain.get(i);
	    Record rec    = recs[0];
	    Record acm    = recs[1];
	    Record eclm   = recs[2];
	    Record adb    = recs[3];
	    if (rec.get("rpRiderType").trim().length() > 0) {
		String code =  rec.get("rpRiderType");
	 	String day  =  rec.get("rpDay");
	 	String amount= addAmount(rec, rpField);
	 	addClaim(acm,eclm,adb,rwk.name(),code,day,amount);
	    }
	    if (rec.get("riderType").trim().length() > 0) {
		String code = rec.get("riderType");
	 	String day = addDays(rec, rwkDay);
	 	String amount= addAmount(rec, rwkField);
	 	addClaim(acm,eclm,adb,rwk.name(),code,day,amount);
	    }

	// subfile

	    Vector vSub = searchSubClaim(ewk,rec.copy());
	    for (int j = 0; j < vSub.size(); j++) {
		Record recSub = (Record) vSub.get(j);
		String code = recSub.get("riderType");
	 	String day = addDays(recSub,riderDay);
	 	String amount= addAmount(recSub,riderPay);
	 	addClaim(acm,eclm,adb,rwk.name(),code,day,amount);
	    }
	}
	logClose("method : searchOweekly");
    }

//--------------------------------------------------------------
    private void searchOdismem(String policyNo) throws Exception {
	logOpen("method : searchOdismem");
	Vector vMain = searchClaim(dis,policyNo,Data.Odismem);

	for (int i = 0; i < vMain.size(); i++) {
	    Record[] recs = (Record[]) vMain.get(i);
	    Record rec    = recs[0];
	    Record acm    = recs[1];
	    Record eclm   = recs[2];
	    Record adb    = recs[3];
	    if (rec.get("riderType").trim().length() > 0) {
		String code = rec.get("riderType");
	 	// The main row's claim has a fixed day of "0" and takes its amount straight from
	 	// allowance; each rds subfile row uses riderPay.
	 	String day = "0";
	 	String amount= rec.get("allowance");
	 	addClaim(acm,eclm,adb,dis.name(),code,day,amount);
	    }

	// subfile

	    Vector vSub = searchSubClaim(rds,rec.copy());
	    for (int j = 0; j < vSub.size(); j++) {
		Record recSub = (Record) vSub.get(j);
		String code = recSub.get("riderType");
	 	String day = "0";
	 	String amount= addAmount(recSub,riderPay);
	 	addClaim(acm,eclm,adb,dis.name(),code,day,amount);
	    }
	}
	logClose("method : searchOdismem");
    }

//--------------------------------------------------------------
    private void searchHealth(String policyNo) throws Exception {
	logOpen("method : searchHealth");
	Vector vMain = searchClaim(rsp,policyNo,Data.Health);

	for (int i = 0; i < vMain.size(); i++) {
	    Record[] recs = (Record[]) vMain.get(i);
	    Record rec    = recs[0];
	    Record acm    = recs[1];
	    Record eclm   = recs[2];
	    Record adb    = recs[3];

	    // The main claim is written even when riderType is blank, unlike in searchOweekly,
	    // searchOdismem and searchPA.
	    String code = rec.get("riderType");
	    String day = rec.get("rbDay");
	    String amount= addAmount(rec,rsp05Field);

	// subfile-esp

	    Vector vSubEsp = searchSubClaim(esp,rec.copy());

	// subfile-vip

	    Vector vSubVip = searchSubClaim(vip,rec.copy());

	    // Esp rows merge into the one main claim: each esp payment is added to amount, and day is
	    // replaced whenever M.cmps puts the current day below that esp row's day.
	    for (int j = 0; j < vSubEsp.size(); j++) {
		Record recSubEsp = (Record) vSubEsp.get(j);
		if (M.cmps(day,recSubEsp.get("day")) < 0) {
		    day = recSubEsp.get("day");
		}
		amount = addnum(amount,recSubEsp.get("payment"));
	    }
	    addClaim(acm,eclm,adb,rsp.name(),code,day,amount);

	    // Each VIP row is a separate claim with its own riderType, its rbDay and the three
	    // rsp07Field payments, still filed under rsp's name.
	    for (int j = 0; j < vSubVip.size(); j++) {
		Record recSub = (Record) vSubVip.get(j);
		code = recSub.get("riderType");
		day = recSub.get("rbDay");
		amount= addAmount(recSub,rsp07Field);
		addClaim(acm,eclm,adb,rsp.name(),code,day,amount);
	    }
	}
	logClose("method : searchHealth");
    }

//--------------------------------------------------------------
    private void searchPA(String policyNo) throws Exception {
	logOpen("method : searchPA");
	Vector vMain = searchClaim(rpa,policyNo,Data.Pa);

	for (int i = 0; i < vMain.size(); i++) {
	    Record[] recs = (Record[]) vMain.get(i);
	    Record rec    = recs[0];
	    Record acm    = recs[1];
	    Record eclm   = recs[2];
	    Record adb    = recs[3];
	    if (rec.get("riderType").trim().length() > 0) {
		String code = rec.get("riderType");
	 	// The main claim takes days and payment directly; rbb subfile rows get a fixed day of "0".
	 	String day = rec.get("days");
	 	String amount= rec.get("payment");
	 	addClaim(acm,eclm,adb,rpa.name(),code,day,amount);
	    }

	// subfile

	    Vector vSub = searchSubClaim(rbb,rec.copy());
	    for (int j = 0; j < vSub.size(); j++) {
		Record recSub = (Record) vSub.get(j);
		String code = recSub.get("riderType");
	 	String day = "0";
	 	String amount= recSub.get("payment");
	 	addClaim(acm,eclm,adb,rpa.name(),code,day,amount);
	    }
	}
	logClose("method : searchPA");
    }

//--------------------------------------------------------------
    private void searchSr(String policyNo) throws Exception {
	logOpen("method : searchSr");
	Vector vMain = searchClaim(rsr,policyNo,Data.Sr);

	for (int i = 0; i < vMain.size(); i++) {
	    Record[] recs = (Record[]) vMain.get(i);
	    Record rec    = recs[0];
	    Record acm    = recs[1];
	    Record eclm   = recs[2];
	    Record adb    = recs[3];

	    // Writes one claim per joined row, with no subfile and no blank check on riderType.
	    String code = rec.get("riderType");
	    String day = rec.get("day");
	    String amount= rec.get("payment");
	    addClaim(acm,eclm,adb,rsr.name(),code,day,amount);
	}
	logClose("method : searchSr");
    }

//--------------------------------------------------------------
    private void searchKtb(String policyNo) throws Exception {
	logOpen("method : searchKtb");
	Vector vMain = searchClaim(rha,policyNo,Data.Ktb);

	for (int i = 0; i < vMain.size(); i++) {
	    Record[] recs = (Record[]) vMain.get(i);
	    Record rec    = recs[0];
	    Record acm    = recs[1];
	    Record eclm   = recs[2];
	    Record adb    = recs[3];

	    // Has the same shape as searchSr, applied to the rha file.
	    String code = rec.get("riderType");
	    String day = rec.get("day");
	    String amount= rec.get("payment");
	    addClaim(acm,eclm,adb,rha.name(),code,day,amount);
	}
	logClose("method : searchKtb");
    }

//--------------------------------------------------------------
    private void searchVipDeduct(String policyNo) throws Exception {
	logOpen("method : searchVipDeduct");
	Vector vMain = searchClaim(sdu,policyNo,Data.HealthDeduct);

	for (int i = 0; i < vMain.size(); i++) {
	    Record[] recs = (Record[]) vMain.get(i);
	    Record rec    = recs[0];
	    Record acm    = recs[1];
	    Record eclm   = recs[2];
	    Record adb    = recs[3];

	    // Day comes from rbDay and amount from the nine vpdField columns.
	    String code = rec.get("riderType");
	    String day = rec.get("rbDay");
	    String amount= addAmount(rec,vpdField);
	    addClaim(acm,eclm,adb,sdu.name(),code,day,amount);
	}
	logClose("method : searchVipDeduct");
    }
//--------------------------------------------------------------
}
