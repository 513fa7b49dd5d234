/*
 * Creates endorsement records from rider offers for one receipt number given on the command line.
 * The constructor opens every record file it needs and looks the number up in dsubmit_rideroffer.
 * On a match, setEndorsed finds the receipt in orctrl, irctrl or wrctrl and its policy in the
 * paired master file. It then inserts an endorsed and an endorsedrider record for each offer row
 * of that policy and pay period in the monthly warn_rideroffer file, and may add one more pair
 * from warn_giocancer. The record handles are fields shared by all the methods.
 */
import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.master.MasterPremium;

import utility.cfile.CFile;

public class TestInsertEndorsedFromRiderOffer {
	static final long serialVersionUID = 25550720001L;
	Mrecord master;
	Mrecord receipt;
	Mrecord endorsed;
	Mrecord enrider;
	Mrecord rider;
	Mrecord orctrl;
	Mrecord irctrl;
	Mrecord whctrl;
	Mrecord ordmast;
	Mrecord indmast;
	Mrecord whlmast;
	Mrecord rprider;
	/**
	 * Incremented once per endorsed insert and printed when the constructor ends; it stays 0 if
	 * the rpNo is not found or nothing qualifies.
	 */
	int count = 0;
	public TestInsertEndorsedFromRiderOffer(String rpNo) throws Exception {
		Mrecord dsubmit = CFile.opens("dsubmit_rideroffer@receipt");
		orctrl = CFile.opens("orctrl@receipt");
		irctrl = CFile.opens("irctrl@receipt");
		whctrl = CFile.opens("wrctrl@receipt");
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		whlmast = CFile.opens("whlmast@mstpolicy");
		rider = CFile.opens("rider@mstpolicy");
		endorsed = CFile.opens("endorsed@cunderwrite");
		enrider = CFile.opens("endorsedrider@cunderwrite");
		rprider = CFile.opens("rprider@receipt");
		dsubmit.start(1);
		// Only an exact key match is processed, so at most one rpNo is handled per run.
		if(dsubmit.equal(rpNo)) {
			System.out.println("rpNo : " + dsubmit.get("rpNo"));
			setEndorsed(dsubmit.get("rpNo"));
		}
		System.out.println("count : " + count);
	}
	
	void setEndorsed(String rpNo) throws Exception {
		boolean found;
		// Control files are tried in the order orctrl, irctrl, wrctrl. A receipt counts only if
		// its policy also exists in the paired master file, and the first pair that matches is
		// used.
		if (orctrl.equal(rpNo) && ordmast.equal(orctrl.get("policyNo"))) {
			master = ordmast;
			receipt = orctrl;
		} else if (irctrl.equal(rpNo) && indmast.equal(irctrl.get("policyNo"))) {
			master = indmast;
			receipt = irctrl;
		} else if (whctrl.equal(rpNo) && whlmast.equal(whctrl.get("policyNo"))) {
			master = whlmast;
			receipt = whctrl;
		} else {
			return;
		}
		// Continues only when currentStatus starts with B, E or P; an empty status makes charAt(0)
		// throw.
		if("BEP".indexOf(receipt.get("currentStatus").charAt(0)) < 0) return;
		String policyNo = receipt.get("policyNo");
		String payPeriod = receipt.get("payPeriod");
		String dueDate = Insure.dueDate(receipt.get("mode"), receipt.get("effectiveDate"), receipt.get("payPeriod"));
			System.out.println("policyNo=" + policyNo + "  dueDate=" + dueDate + "rpNo=" + rpNo);
			// A policy that already has an endorsed record keyed policyNo plus 000000 gets no work
			// at all, because this returns before the GIO cancer pass too.
			if(endorsed.equal(policyNo + "000000")) {
				return;
			} else {
				// The monthly offer file is chosen by the first six characters of the due date.
				Mrecord warnRideOffer = CFile.opens("warn_rideroffer" + dueDate.substring(0,6) + "@receipt");
				found = warnRideOffer.great(policyNo + payPeriod);
				// great positions from the policyNo plus payPeriod key, and the loop stops at the
				// first row whose policy or pay period differs.
				while(found && warnRideOffer.get("policyNo").equals(policyNo) && warnRideOffer.get("payPeriod").equals(payPeriod)) {
					boolean found2 = endorsed.great(policyNo);
					// stop when an unreceived MS endorsement already exists for this policy
					while(found2 && endorsed.get("policyNo").equals(policyNo)) {
						if(M.itis(endorsed.get("receiveDate"),'0') && M.itis(endorsed.get("requestDate"),'0')
								&& endorsed.get("jobNo").equals("MS") && endorsed.get("seqNo").equals("00")) {
							return;
						}
						found2 = endorsed.next();
					}
					System.out.println("-- endoresdRider AC02, KG2 --");
					// set('0') is called before the field assignments; only policyNo, endorseType
					// and status are then given explicitly.
					endorsed.set('0');
					endorsed.set("policyNo", policyNo);
					endorsed.set("endorseType", "B");
					endorsed.set("status", "Y");
					endorsed.insert();
					System.out.println("========== insert @endorsed " + policyNo);
					count++;
					enrider.set('0');
					enrider.set("policyNo", policyNo);
					enrider.set("endorseNo", "000000");
					enrider.set("riderType", warnRideOffer.get("riderType"));
					// A rider with any status but T keeps its old sum and premium, and the offer
					// is added on top of them. A T or missing rider gets the offer values alone.
					// Example: rider sum 100000 plus offer sum 50000 gives newSum 150000, fitted
					// to 9 characters by M.setlen.
					if(rider.equal(policyNo+warnRideOffer.get("riderType"))) {
						if(rider.get("riderStatus").charAt(0) != 'T') {
							enrider.set("oldSum", M.setlen(rider.get("riderSum"),9));
							enrider.set("oldPrem", M.setlen(getMasterPremium(policyNo,payPeriod,rider.get("riderType")),9));
							enrider.set("newPrem", M.setlen(M.addnum(warnRideOffer.get("riderPremium"),getMasterPremium(policyNo,payPeriod,rider.get("riderType"))),9));
							enrider.set("newSum", M.setlen(M.addnum(warnRideOffer.get("riderSum"), rider.get("riderSum")),9));
						} else {
							enrider.set("newPrem", M.setlen(warnRideOffer.get("riderPremium"),9));
							enrider.set("newSum", M.setlen(warnRideOffer.get("riderSum"),9));
						}
					} else {
						enrider.set("newSum", M.setlen(warnRideOffer.get("riderSum"),9));
						enrider.set("newPrem", M.setlen(warnRideOffer.get("riderPremium"),9));
					}
					enrider.insert();
					System.out.println("----- insert @endorsedrider ");
					found = warnRideOffer.next();
				}
			}
			
			// The GIO cancer file is checked for existence before opening, so a month without one
			// skips this pass.
			if(CFile.isFileExist("warn_giocancer" + dueDate.substring(0,6) + "@receipt")) {
				Mrecord warnGio = CFile.opens("warn_giocancer" + dueDate.substring(0,6) + "@receipt");
				boolean foundGio = warnGio.great(policyNo + payPeriod);
				while(foundGio && warnGio.get("policyNo").equals(policyNo) && warnGio.get("payPeriod").equals(payPeriod)) {
					// The rider code is riderType followed by cancerplan, and a row is used only
					// if that code appears in the receipt's rider text.
					String riderCode = warnGio.get("riderType") + warnGio.get("cancerplan");
					System.out.println("in warn_giocancer >> " + riderCode + "rpNo=" + rpNo);
					if(!getGIOPlan(rpNo, riderCode)) {
						foundGio = warnGio.next();
						continue;
					}
					// Reuses found; an unreceived MS endorsement with seqNo 01 ends the whole
					// method.
					found = endorsed.great(policyNo);
					while(found && endorsed.get("policyNo").equals(policyNo)) {
						if(M.itis(endorsed.get("receiveDate"),'0') && M.itis(endorsed.get("requestDate"),'0')
								&& endorsed.get("jobNo").equals("MS") && endorsed.get("seqNo").equals("01")) {
							return;
						}
						found = endorsed.next();
					}
					System.out.println("-- endoresdRider GIO Cancer --");
					endorsed.set('0');
					endorsed.set("policyNo", policyNo);
					endorsed.set("endorseType", "B");
					endorsed.set("status", "Y");
					endorsed.insert();
					System.out.println("========== insert @endorsed " + policyNo);
					count++;
					enrider.set('0');
					enrider.set("policyNo", policyNo);
					enrider.set("endorseNo", "000000");
					enrider.set("riderType", riderCode);
					enrider.set("newSum", M.setlen(warnGio.get("riderSum"),9));
					enrider.set("newPrem", M.setlen(warnGio.get("riderPremium"),9));
					enrider.insert();
					System.out.println("----- insert @endorsedrider ");
					// Stops after the first inserted GIO row, so at most one GIO endorsement is
					// added per run.
					break;
				}
			}
	}
	
	/**
	 * Scans the rprider rows of rpNo and returns true at the first riderText that contains
	 * riderCode as a substring, or false if none does or rpNo has no rows.
	 */
	boolean getGIOPlan(String rpNo, String riderCode) {
		boolean found;
		found = rprider.great(rpNo);
		while(found && rprider.get("rpNo").equals(rpNo)) {
			String riderText = rprider.get("riderText");
			System.out.println(riderCode + " >> " + riderText);
			System.out.println("indexOf : " + riderText.indexOf(riderCode));
			if (riderText.indexOf(riderCode)>=0) {
				return true;
			}
			found = rprider.next();
		
		}
		return false;
	}
	
	/**
	 * Treats the first element of MasterPremium's result as a list of String pairs, type then
	 * premium. It returns the premium of the first pair whose type equals riderType, or an empty
	 * string if none matches. An empty result makes elementAt(0) throw.
	 */
	String getMasterPremium(String policyNo, String payPeriod, String riderType) throws Exception {
		String ret = "";
    MasterPremium premium = new MasterPremium(policyNo,payPeriod);
    premium.premiumMaster(policyNo,payPeriod);
    Vector v = premium.getValue();
    System.out.println("v.size() = " + v.size());
    Vector vp = (Vector)v.elementAt(0);
    System.out.println("vp.size() = " + vp.size());
    for(int i=0; i<vp.size(); i++) {
			String[] p = (String[])vp.elementAt(i);
    	System.out.println(p[0] + "   " + p[1]);
    	if(p[0].equals(riderType)) {
    		ret = p[1];
    		break;
    	}
    }
		return ret;
	}
	
	/**
	 * args[0] is the rpNo; a missing argument or any failure is caught and printed with its
	 * message.
	 */
	public static void main(String args[]) {
		try {
			new TestInsertEndorsedFromRiderOffer(args[0]);
		} catch(Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}
}
