/*
 * For one policy, lists the riders whose status is N or S and that match the requested rider
 * selection, together with their old endorsed values. The policy is located in one of three master
 * files, and each matching rider gives a row of type, sum, premium and next due date. Endorsements
 * with job "MS" give rows of old sum and old premium. The result is a vector of those two vectors,
 * in that order.
 */
import insure.Insure;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.cfile.CFile;

/**
 * The master and receipt fields hold the file pair chosen for the current rider, set inside result
 * before getMasterPremium is called.
 */
public class TestRteSearchCancelRiderOffer extends Mrte {

	Mrecord master;
	Mrecord receipt;
	static final long serialVersionUID = 25550720001L;
	
	public boolean  paramOK(Object param){
		// Exactly three strings are expected: an auth code, the policy number and the rider
		// selection type.
		return CheckParam.checkStringArray(param, 3);
	}
	public Object result(Object param) throws Exception {
		String p[] = (String[]) param;
		String authCode = p[0];
		String policyNo = p[1];
		String type = p[2]; // type '1' selects the two listed rider types, otherwise GIO cancer riders

		CFile.opens("dsubmit_rideroffer@receipt");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
		Mrecord orctrl = CFile.opens("orctrl@receipt");
		Mrecord irctrl = CFile.opens("irctrl@receipt");
		Mrecord wrctrl = CFile.opens("wrctrl@receipt");
		Mrecord endorsed = CFile.opens("endorsed@cunderwrite");
		Mrecord endorsedRider = CFile.opens("endorsedrider@cunderwrite");

		Vector v = new Vector();
		Vector vold = new Vector();

		Mrecord master[] = {ordmast, indmast, whlmast};
		Mrecord receipt[] = {orctrl, irctrl, wrctrl};
		String riderval[];
		
		System.out.println("TYPE : "+type);

		// The rider file is read in key order from policyNo, and the loop stops at the first
		// record that belongs to another policy.
		boolean t = rider.great(policyNo);
		while (t && rider.get("policyNo").equals(policyNo)) {
			if (rider.get("riderStatus").charAt(0) == 'N' || rider.get("riderStatus").charAt(0) == 'S') {
				System.out.println("TYPE : "+type+ "  "+rider.get("riderType"));

				boolean condition = false;
				if (type.charAt(0) == '1') {
					if (rider.get("riderType").trim().equals(M.stou("\u0e2d02")) || rider.get("riderType").trim().equals(M.stou("\u0e06\u0e082")))
						condition = true;
				} else {
					if (RiderType.isGIO_Cancer(rider.get("riderType")))
						condition = true;
				}
				if (condition) {
					// The three master files are tried in turn, and a row is added for each one
					// that holds the policy.
					for (int i = 0; i < master.length; i++) {
						this.master = master[i];
						this.receipt = receipt[i];
						if (this.master.equal(policyNo)) {
							String pPeriod = this.master.get("payPeriod");
							String effDate = this.master.get("effectiveDate");
							String freqPay = this.master.get("mode");
							// The due date comes from the payment mode, the effective date and the
							// pay period of the master record.
							String dueDate = Insure.dueDate(freqPay, effDate, pPeriod);
							System.out.println("dueDate : "+dueDate);

							// Rows in v have four fields; the premium is the master premium row
							// for this rider type, or "0" if there is none.
							riderval = new String[] {rider.get("riderType"), rider.get("riderSum"),
									getMasterPremium(rider.get("policyNo"), this.master.get("payPeriod"),
											rider.get("riderType")), dueDate};
							v.addElement(riderval);

							// Every endorsement of the policy is scanned again for each matching
							// rider, so the same old values can be added once per master file that
							// matches.
							boolean te = endorsed.great(rider.get("policyNo"));
							while (te && endorsed.get("policyNo").equals(rider.get("policyNo"))) {
								if (endorsed.get("jobNo").equals("MS")) {
									System.out.println(endorsed.get("policyNo") + " " + endorsed.get("endorseNo") + " "
											+ rider.get("riderType"));
									if (endorsedRider.equal(
											endorsed.get("policyNo") + endorsed.get("endorseNo") + rider.get("riderType"))) {
										riderval = new String[]{endorsedRider.get("riderType"),
												endorsedRider.get("oldSum"), endorsedRider.get("oldPrem")};
										
										vold.addElement(riderval);
									}
								}
								te = endorsed.next();
							}
						}
					}
				}
			}
			t = rider.next();
		}
		
		Vector result = new Vector();
		result.addElement(v);
		result.addElement(vold);

		Vector dindata = new Vector();
		return result;
	}
	/**
	 * Returns the premium for one rider type by taking the first vector of the MasterPremium
	 * result, whose rows are String arrays of type then premium. The first matching row wins, and
	 * "0" is returned when none matches.
	 */
	String getMasterPremium(String policyNo, String payPeriod, String rideType) throws Exception {
		String tp = "0";
		MasterPremium mp = new MasterPremium(policyNo, payPeriod);
		mp.premiumMaster(policyNo, payPeriod);
		Vector v = mp.getValue();

		System.out.println("v.size() = " + v.size());
		Vector vp = (Vector) v.elementAt(0);
		System.out.println("vp.size() = " + vp.size());

		for (int i = 0; i < vp.size(); i++) {
			String tmp[] = (String[]) vp.elementAt(i);
			System.out.println(tmp[0] + "   " + tmp[1]);
			if(tmp[0].equals(rideType)) {
				tp = ((String[]) vp.elementAt(i))[1];
				break;
			}
		}
		return tp;
	}

	public static void main(String[] args) {
		try {
			TestRteSearchCancelRiderOffer t = new TestRteSearchCancelRiderOffer();
			
			// Expects three command-line arguments in the order that result uses.
			Vector v = (Vector) t.result(new String[]{args[0], args[1], args[2]});

			System.out.println("v.size() : " + v.size());
			for (int i = 0; i < v.size(); i++) {
				Vector tmp = (Vector) v.elementAt(i);
				for (int j = 0; j < tmp.size(); j++) {
					String r[] = (String[]) tmp.elementAt(j);
					// Rows of the first vector carry four fields and rows of the second carry
					// three, so the index picks the print form.
					if(i==0)
						System.out.println("old : " + r[0]+"|"+r[1]+"|"+r[2]+"|"+r[3]);
					else 
						System.out.println("new : " + r[0]+"|"+r[1]+"|"+r[2]);
				}
			}
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
			e.printStackTrace();
		}
	}
}
