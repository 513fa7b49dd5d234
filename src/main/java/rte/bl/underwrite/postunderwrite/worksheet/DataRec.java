/*
 * Gathers the records the post-underwriting worksheet needs for one policy and stores them in the
 * inherited SheetData fields. The constructor opens the file helpers and resolves the policy type.
 * setData then loads the case's own new-business, master, bank, rider and job records before
 * building vHpolicy from the insured's history. The history searches run in a fixed order: the
 * master, application and CL application searches fill vHpolicy, searchClaim reads that vector,
 * and concludeClaim copies what the claim search gathered into vHclaim and vHclaimDet.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import insure.PlanType;

import java.util.Vector;

import layout.master.Rrider;

import manit.Record;
import manit.rte.Result;

import rte.bl.underwrite.privilege.RteCheckSaleNew;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.worksheet.Hpolicy;
import utility.underwrite.worksheet.SheetData;

public class DataRec extends SheetData {

	private ClaimSearch claim;
	private ICFile icfile;
	private MasterFile master;
	private NewCaseFile newcase;
	private SaleFile sale;
	private PostFile post;

	/**
	 * The date is taken once per instance. ClaimSearch and the sale project check therefore use
	 * the same day.
	 */
	private String today = DateInfo.sysDate();

/**
 * The three arguments go straight to the SheetData constructor. openFile must run before setData,
 * because setData uses the helpers and the policyType that openFile sets.
 */
public DataRec(String p, String r, String j) throws Exception {
	super(p, r, j);
	openFile();
	setData();
}
private void openFile() throws Exception {
	master = new MasterFile();
	newcase = new NewCaseFile();
	icfile = new ICFile();
	claim = new ClaimSearch(today);
	sale = new SaleFile();
	post = new PostFile();
	// getPolicyType returns a blank character when no policy type holds the number.
	this.policyType = master.getPolicyType(policyNo);
}
public void setData() throws Exception {
	this.nbRec = newcase.getByPolicyNo(policyNo);
	this.appCLRec = newcase.getCLApp(nbRec);
	this.vCoDebt = newcase.getCoDebt(nbRec);
	this.mstRec = master.getMasterRec(policyType, policyNo);
	// The name and person records are chained from the master record's nameID, so mstRec must be
	// loaded first.
	this.nameRec = master.getNameRec(mstRec.get("nameID"));
	this.persRec = master.getPersonRec(nameRec.get("personID"));
	this.guardRec = master.getParentRec(policyNo);
	this.familyRec = master.getFamilyRec(policyNo);
	this.bankRec = master.getBankMaster(policyNo);
	this.dcertRec = master.getDetCert(policyNo);
	this.vRider = master.getRider(policyType, policyNo);
	this.vExtra = master.getExtra(policyType, policyNo);
	this.vImpair = master.getImpairment(policyNo);
	this.vDepend = master.getDependent(policyNo);
	// getPayment reads the effective date from mstRec, so it has to come after mstRec is loaded.
	this.vPayment = getPayment();
	this.vHJob = getHistoryJob();
	this.vProcess = post.getJobProcess(policyNo, receiveDate, jobNo);
	String salesID = null;
	String bankCode = null;
	// Without a bank master record, the sales ID and plan code come from the master record. With
	// one, the sales ID is looked up from the bank, branch and seller codes, and the bank code is
	// passed to the sale project check instead.
	if(this.bankRec == null) {
		salesID = this.mstRec.get("salesID");
		bankCode = this.mstRec.get("planCode");
	}else {
		salesID = sale.getBancaSalesID(this.bankRec.get("bankCode"), this.bankRec.get("branchCode"), this.bankRec.get("sellerCode"));
		bankCode = this.bankRec.get("bankCode");
	}
	this.saleProj = getSaleProject(salesID, bankCode);
	this.saleStr = sale.getStructInfo(salesID);
	// vHpolicy is reset so the searches below append into an empty vector; each search tags its
	// entries with type 'I'.
	this.vHpolicy = new Vector();
	searchMaster('I', persRec.get("referenceID"), nameRec.get("firstName"), nameRec.get("lastName"));
	searchApplication('I', persRec.get("referenceID"), nameRec.get("firstName"), nameRec.get("lastName"));
	searchCLApplication('I', persRec.get("referenceID"), nameRec.get("firstName"), nameRec.get("lastName"));
	// searchClaim only looks at entries already in vHpolicy, so it must run after the three
	// searches that fill it.
	searchClaim('I');
	searchIC('I', persRec.get("referenceID"), nameRec.get("firstName"), nameRec.get("lastName"));
	// Runs after all claim searches, so it copies their combined results.
	concludeClaim();
}
/**
 * Returns the policy's job history without the job this worksheet is for, matched on both job
 * number and receive date. Only the first match is removed, because break ends the loop right
 * after it.
 */
private Vector getHistoryJob() throws Exception {
	Vector v = post.getHistoryJob(policyNo);
	for(int i=0; i<v.size(); i++) {
		Record rec = (Record)v.get(i);
		if(rec.get("jobNo").compareTo(jobNo) == 0 && rec.get("receiveDate").compareTo(receiveDate) == 0) {
			v.removeElementAt(i--);
			break;
		}
	}
	return v;
}
private void searchIC(char type, String refNo, String firstName, String lastName) throws Exception {
System.out.println("Search IC");
	// searchIC returns a two-element array: index 0 holds the info entries and index 1 the health
	// detail lines.
	Vector vHic[] = icfile.searchIC(refNo, firstName, lastName);
	this.vHIC = vHic[0];
	this.vHICDetail = vHic[1];
System.out.println("Search IC OK "+this.vHIC.size());
}
/**
 * Walks the claim.main and claim.detail cursors from first to last, copying each tempRecord. It
 * reads whatever the earlier searchClaim calls left in them.
 */
private void concludeClaim() {
	this.vHclaim = new Vector();
	this.vHclaimDet = new Vector();
	boolean has = claim.main.first();
	for(;has;has=claim.main.next()) {
		this.vHclaim.add(claim.main.tempRecord());
	}
	has = claim.detail.first();
	for(;has;has=claim.detail.next()) {
		this.vHclaimDet.add(claim.detail.tempRecord()); 
	}
}
private void searchClaim(char type) throws Exception {
	System.out.println("***********************************************************");
	for(int i=0; i<this.vHpolicy.size(); i++) {
		Record hp = (Record)this.vHpolicy.get(i);
		// Only entries of the requested type whose trimmed reference number is exactly eight
		// characters reach the claim search. For example, "12345678" is searched, but a
		// seven-character or blank number is skipped.
		if(hp.get("type").charAt(0) == type) {
			if(hp.get("referenceNo").trim().length() == 8) claim.searchClaim(type, hp.get("referenceNo"));
		}
	}
	System.out.println("***********************************************************");
}
private Vector getPayment() throws Exception {
	// Type 'M' policies get an empty payment list. Other types read receipts starting from the
	// master record's effective date.
	if(policyType == 'M') {
		return new Vector();
	}else {
		ReceiptFile receipt = new ReceiptFile(policyType, policyNo, mstRec.get("effectiveDate"));
		return receipt.vRp;
	}
}
private void searchCLApplication(char type, String refNo, String firstName, String lastName) throws Exception {
	Vector vApp = newcase.searchCLApplication(refNo, firstName, lastName);
	for(int i=0; i<vApp.size(); i++) {
		Object o[] = (Object[])vApp.get(i);
		String keyNoSub = o[0].toString();
		Record clApp = (Record)o[1];
		String applicationNo = clApp.get("appNo");
		// CL applications whose policy number PlanType.isBankMRTA accepts are left out of the
		// history.
		if(PlanType.isBankMRTA(clApp.get("policyNo"))) continue;
		Hpolicy hp = new Hpolicy();
		hp.setFromCLApp(type, keyNoSub, clApp);
		vHpolicy.add(hp);
	}
}
private void searchApplication(char type, String refNo, String firstName, String lastName) throws Exception {
	Vector vApp = newcase.searchApplication(refNo, firstName, lastName);
	for(int i=0; i<vApp.size(); i++) {
		Object o[] = (Object[])vApp.get(i);
		String keyNoSub = o[0].toString();
		Record appRec = (Record)o[1];
		String applicationNo = appRec.get("applicationNo");
		String planCode = appRec.get("planCode");
		Record clApp = newcase.getCLApp(keyNoSub, applicationNo, planCode);
		Record hkbn = newcase.getHkbn(keyNoSub, applicationNo);
		Vector vRider = newcase.searchRider(keyNoSub, applicationNo);
		// Each application becomes one Hpolicy built from the application record, its hkbn record
		// and its riders.
		Hpolicy hp = new Hpolicy();
		hp.setFromApp(type, keyNoSub, appRec, hkbn, vRider);
		vHpolicy.add(hp);
	}
}
/**
 * Name IDs found by reference number and by name lead to master policies of every type, and each
 * policy becomes one Hpolicy. The local policyNo, nameRec and persRec shadow the fields of the
 * same names, so the fields are left untouched.
 */
private void searchMaster(char type, String refNo, String firstName, String lastName) throws Exception {
	Vector vNameID = master.searchNameID(refNo, firstName, lastName);
	Vector vMaster = master.searchMaster(vNameID);
System.out.println("Mast Size : "+vMaster.size());
	for(int i=0; i<vMaster.size(); i++) {
		Object o[] = (Object[])vMaster.get(i);
		char polType = ((Character)o[0]).charValue();
		Vector vPol = (Vector)o[1];
		for(int j=0; j<vPol.size(); j++) {
			Hpolicy hp = new Hpolicy();
			Record lrec = (Record)vPol.get(j);
			// Type 'M' records carry a certificate number instead of a policy number.
			String policyNo = polType == 'M' ? lrec.get("certNo") : lrec.get("policyNo");
			Record nameRec = master.getNameRec(lrec.get("nameID"));
			Record persRec = master.getPersonRec(nameRec.get("personID"));
			Record bankRec = master.getBankMaster(policyNo);
			Record dcertRec = master.getDetCert(policyNo);
			Record guardRec = master.getParentRec(policyNo);
			Vector vRider = master.getRider(polType, policyNo);
			if(polType == 'O' || polType == 'U' ) {
				// riders of these types are also fetched through the remote rider search
				Result result = PublicRte.getResult("searchmaster", "rte.search.master.SearchRider", policyNo);
				// Riders are added only when the remote status is 0. Each returned byte array is
				// loaded into a new Rrider and appended to the riders already read from the master
				// file.
				if(result.status() == 0) {
					Vector vTemp = (Vector)result.value();
					for(int r=0; r<vTemp.size(); r++) {
						Rrider rider = new Rrider();
						rider.putBytes((byte[])vTemp.get(r));
						vRider.add(rider);
					}
				}
			}
			hp.setFromMaster(type, polType, lrec, persRec, bankRec, dcertRec, guardRec, vRider);
			vHpolicy.add(hp);
		}
	}
}
/**
 * Passes the sales ID, the plan or bank code, and today's date to RteCheckSaleNew, and returns the
 * result as a string.
 */
private String getSaleProject(String salesID, String planCode) throws Exception {
	String arg[] = {salesID, planCode, today};
	RteCheckSaleNew rte = new RteCheckSaleNew();
	Object result = rte.result(arg);
	return result.toString();
}
/**
 * Runs the whole load for the three command-line arguments and prints the stack trace of any
 * exception.
 */
public static void main(String arg[]) {
	try {
		DataRec dataRec = new DataRec(arg[0], arg[1], arg[2]);
System.out.println("=========== END ==========");
	}catch(Exception ex) {
		ex.printStackTrace();
	}
}
}
