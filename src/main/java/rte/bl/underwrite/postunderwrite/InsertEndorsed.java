/*
 * Creates endorsement records for one policy from rider offers submitted on a given date. The
 * constructor walks the dsubmit_rideroffer rows for that date and resolves each rpNo through the
 * ordinary, individual or whole-life receipt and master file pair. For the requested policy, with
 * a receipt status starting B, E or P, it calls setEndorsed with the receipt's pay period and due
 * date. setEndorsed writes an endorsed header unless one already exists, then one endorsedrider
 * row per matching warn_rideroffer row. It prices each against the policy's current rider and
 * getMasterPremium.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.master.MasterPremium;

import utility.cfile.CFile;

public class InsertEndorsed {

    static final long serialVersionUID = 25550720001L;
    /**
     * master and receipt point at whichever file pair matched the current submission row and are
     * reassigned on each row.
     */
    Mrecord master;
    Mrecord receipt;
    Mrecord enrider;
    Mrecord rider;
    
    public InsertEndorsed(String sysDate, String policyNo) throws Exception { 
	    Mrecord dsubmitRider = CFile.opens("dsubmit_rideroffer@receipt");
	    Mrecord orctrl = CFile.opens("orctrl@receipt");
	    Mrecord irctrl = CFile.opens("irctrl@receipt");
	    Mrecord wrctrl = CFile.opens("wrctrl@receipt");
	    Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
	    Mrecord indmast = CFile.opens("indmast@mstpolicy");
	    Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
	    rider = CFile.opens("rider@mstpolicy");
	    enrider = CFile.opens("endorsedrider@cunderwrite");
	    // Stops when equal or next fails, or at the first row whose sysDate differs from the
	    // requested date.
	    for (boolean equal = dsubmitRider.equal(sysDate); equal && dsubmitRider.get("sysDate").equals(sysDate); equal = dsubmitRider.next()) {
		if (orctrl.equal(dsubmitRider.get("rpNo")) && ordmast.equal(orctrl.get("policyNo"))) {
		    master = ordmast;
		    receipt = orctrl;
		} else if (irctrl.equal(dsubmitRider.get("rpNo")) && indmast.equal(irctrl.get("policyNo"))) {
		    master = indmast;
		    receipt = irctrl;
		} else if (wrctrl.equal(dsubmitRider.get("rpNo")) && whlmast.equal(wrctrl.get("policyNo"))) {
		    master = whlmast;
		    receipt = wrctrl;
		} else
		    continue;
		// Only receipts whose currentStatus starts with B, E or P and whose policy is the
		// requested one lead to setEndorsed.
		if ("BEP".indexOf(receipt.get("currentStatus").charAt(0)) >= 0) 
		    if (receipt.get("policyNo").equals(policyNo))
			setEndorsed(receipt.get("policyNo"), receipt.get("payPeriod"),
				Insure.dueDate(receipt.get("mode"), receipt.get("effectiveDate"), receipt.get("payPeriod")));
	    }
    }
    
    void setEndorsed(String policyNo, String payPeriod, String dueDate) throws Exception {
	System.out.println("policyNo="+policyNo+"  dueDate="+dueDate);
	Mrecord endorsed = CFile.opens("endorsed@cunderwrite");
	// An existing header keyed policyNo+"000000" ends the method, so rider rows are written only
	// together with a newly inserted header and a rerun adds nothing.
	if (endorsed.equal(policyNo+"000000")) return;
	// Fills the buffer with '0' so that every field not set below is stored as zeros.
	endorsed.set('0');
	endorsed.set("policyNo", policyNo);
	endorsed.set("endorseType", "B");
	endorsed.set("status", "Y");
	if (!endorsed.insert())
	    throw new Exception("Cannot insert endorsed for policyNo "+policyNo);
	System.out.println("========== insert @endorsed ");
	// The offer file is chosen by the first six characters of the due date, so the due date must
	// have at least six characters.
	Mrecord warn_riderOffer = CFile.opens("warn_rideroffer"+dueDate.substring(0,6)+"@receipt");
	// Reads from the first row past policyNo+payPeriod and continues while both policyNo and
	// payPeriod still match.
	for (boolean great= warn_riderOffer.great(policyNo+payPeriod); great && warn_riderOffer.get("policyNo").equals(policyNo) 
				&& warn_riderOffer.get("payPeriod").equals(payPeriod); great = warn_riderOffer.next()) {
	    System.out.println("-- endoresdRider --");
	    enrider.set('0');
	    enrider.set("policyNo", policyNo);
	    enrider.set("endorseNo", "000000");
	    enrider.set("riderType", warn_riderOffer.get("riderType"));
	    // A rider with status 'T' records only the offer as the new values. Any other existing
	    // rider also stores its old sum and premium, and its new values combine the offer with
	    // them through M.addnum. A policy without that rider type stores only the offer's values.
	    if (rider.equal(policyNo+warn_riderOffer.get("riderType"))) {
		if (rider.get("riderStatus").charAt(0) == 'T') {
		    enrider.set("newPrem", M.setlen(warn_riderOffer.get("riderPremium"), 9));
		    enrider.set("newSum", M.setlen(warn_riderOffer.get("riderSum"), 9));
		} else {
		    enrider.set("oldSum", M.setlen(rider.get("riderSum"), 9));
		    enrider.set("oldPrem", M.setlen(getMasterPremium(policyNo, payPeriod, rider.get("riderType")), 9));
		    // getMasterPremium runs again here for the same rider, building a second
		    // MasterPremium.
		    enrider.set("newPrem", M.setlen(M.addnum(warn_riderOffer.get("riderPremium"), getMasterPremium(policyNo, payPeriod,rider.get("riderType"))),9));
		    enrider.set("newSum", M.setlen(M.addnum(warn_riderOffer.get("riderSum"), rider.get("riderSum")), 9));
		}
	    } else {
		enrider.set("newSum", M.setlen(warn_riderOffer.get("riderSum"), 9));
		enrider.set("newPrem", M.setlen(warn_riderOffer.get("riderPremium"), 9));
	    }
	    if (!enrider.insert())
		throw new Exception("Cannot insert endorsedrider for policyNo "+policyNo);
	    System.out.println("----- insert @endorsedrider ");
	}
    }
    /**
     * Searches the first vector of the MasterPremium result, whose entries are String arrays, for
     * one whose first item equals riderType and returns its second item. It returns an empty
     * string when none matches.
     */
    String getMasterPremium(String policyNo, String payPeriod, String riderType) throws Exception {
	    String result = "";
	    MasterPremium master = new MasterPremium(policyNo, payPeriod);
	    master.premiumMaster(policyNo, payPeriod);
	    Vector v = master.getValue();
	    System.out.println("v.size() = "+v.size());
	    Vector vp = (Vector) v.elementAt(0);
	    System.out.println("vp.size() = "+vp.size());
	    String arr[];
	    for (int i = 0; i < vp.size(); i++) {
		arr = (String []) vp.elementAt(i);
		System.out.println(arr[0]+"   "+arr[1]);
		if (arr[0].equals(riderType)) {
		    result = arr[1]; break; }
	    }
	    return result;
    }
	/**
	 * args[0] is the submission date and args[1] the policy number; any exception is only printed.
	 */
	public static void main(String args[]){
	    try {
		new InsertEndorsed(args[0],args[1]);
	    }   catch (Exception e) {
		System.out.println("Error : "+e.getMessage());
	    }
	}
}
