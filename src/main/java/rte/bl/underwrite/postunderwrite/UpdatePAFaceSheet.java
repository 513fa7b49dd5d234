/*
 * Command-line job that brings one policy's master data in line with its underwriting order.
 * Everything runs in the constructor. It fetches the order through NewTransactionClient, copies
 * the name onto the person record and, when any of the plan fields changed, rewrites the master
 * and rebuilds its riders. It then reissues matching receipt control rows and rewrites the
 * employer and beneficiary rows. Errors are printed and never thrown.
 */
package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

class UpdatePAFaceSheet {
	
	/**
	 * arg[0] is the policy number. All work happens inside the constructor.
	 */
	public static void main(String[] arg) {
		new UpdatePAFaceSheet(arg[0]);
	}
	
	/**
	 * Removes the employer row stored under policy p, then inserts one new row for each payer
	 * record.
	 */
	void updateEmployer(String p, Vector address, Vector pay, Vector addrmap, Vector person, Vector comp) {	
		Mrecord r;
		
		r = Masic.opens("employer@mstperson");
		if (r.equal(p)) {
			r.delete();
		}
		for (int i=0; i<pay.size(); i++) {
			Record r1, r3;
			
			r1 = (Record) pay.elementAt(i);
			// Blanks the record buffer so fields from the previous payer's row do not carry over
			// into this one.
			r.set(' ');
			r.set("policyNo", p);
			if (r1.get("payerType").charAt(0) == 'P' && !person.isEmpty()) {
				// the payer's own person row: type 'P' of the payer's sequence
				for (int j=0; j<person.size(); j++) {
					r3 = (Record) person.elementAt(j);
					// If several person rows match, the last one wins, because each match
					// overwrites employerName.
					if (r3.get("type").charAt(0) == 'P' && r3.get("sequence").compareTo(r1.get("sequence")) == 0 && r3.get("firstName").trim().length() > 0) {
						r.set("employerName", Prename.getAbb(r3.get("preName")) + r3.get("firstName") + " " + r3.get("lastName"));
					}
				}
			}
			else if (r1.get("payerType").charAt(0) == 'C' && !comp.isEmpty()) {
				// Only the first company record is used, whatever the payer's sequence.
				r3 = (Record) comp.elementAt(0);
				r.set("employerName", r3.get("organizationName").trim());
			}
			// only the first address of type 'P' is used
			for (int j=0; j<address.size(); j++) {
				Record r2;
				Vector v;
				
				r2 = (Record) address.elementAt(j);
				if (r2.get("addressType").charAt(0) != 'P') {
					continue;
				}
				// Each element of the result is a field-name and value pair, copied straight into
				// the employer row.
				v = AddressFnc.toFieldAddress(r2.get("address"), r2.get("tumbon"), r2.get("zipCode"), addrmap);
				for (int k=0; k<v.size(); k++) {
					String s[];
					
					s = (String[]) v.elementAt(k);	
					r.set(s[0], s[1]);
				}
				break;
			}
			// A failed insert is only printed, and the loop goes on to the next payer.
			if (r.insert() == false) {
				System.out.println("Insert Employer Fail= " + r.lastError() + " " + r.get("policyNo"));
			}
		}
	}
	
	UpdatePAFaceSheet(String p) {
		try {
			NewTransactionClient nt;
			Vector v;
			Mrecord mast, rider, rc, name, rc1;
			
			nt = new NewTransactionClient();
			// Positions in v are used as follows: 1 the order record, 2 rider rows, 4 benefits, 5
			// addresses, 7 payers, 9 the address map, 10 persons, 11 companies.
			v = nt.searchOrdByPolicy("underwrite", p);
			mast = Masic.opens("ordmast@mstpolicy");
			rider = Masic.opens("rider@mstpolicy");
			rc = Masic.opens("orctrl@receipt");
			rc.start(1);
			name = Masic.opens("name@mstperson");
			// The yearly receipt control file is named from the first four characters of the
			// system date.
			rc1 = Masic.opens("orctrl"+DateInfo.sysDate().substring(0, 4)+"@receipt");
			rc1.start(1);
			// With no order found, the process exits with status 0 before any update.
			if (v.isEmpty()) {
				System.out.println("PolicyNot Found");
				System.exit(0);
			}
			if (mast.equal(p)) {
				Vector v1;
				Record r;
				
				r = (Record) v.elementAt(1);
				if (name.equal(mast.get("nameID"))) {
					name.set("preName", r.get("preName"));
					name.set("firstName", r.get("firstName"));
					name.set("lastName", r.get("lastName"));
					name.update();
				}	
				// Riders are rebuilt only when occupation type, plan code, PA plan or occupation
				// code differ. A name change alone leaves them untouched.
				if (mast.get("occupationType").charAt(0) != r.get("occupationType").charAt(0) || mast.get("planCode").compareTo(r.get("planCode")) != 0 || mast.get("planPA").compareTo(r.get("planPA")) != 0 || mast.get("occupationCode").compareTo(r.get("occCode")) != 0) {
					mast.set("occupationType", r.get("occupationType"));
					mast.set("planCode", r.get("planCode"));
					mast.set("planPA", r.get("planPA"));
					mast.set("occupationCode", r.get("occCode"));
					mast.update();
					v1 = (Vector) v.elementAt(2);
					// Deletes every rider whose policyNo equals the master's, walking forward from
					// great until the policy changes or the file ends.
					for (boolean b = rider.great(mast.get("policyNo")); b==true && rider.get("policyNo").compareTo(mast.get("policyNo")) == 0; b = rider.next()) {
						rider.delete();
					}	
					for (int i=0; i<v1.size(); i++) {
						Record r2;
						
						r2 = (Record) v1.elementAt(i);
						if (rider.equal(p+r2.get("riderType"))) {
							System.out.println(p + " " +rider.get("riderSum") + " " + r2.get("sum") + " " + rider.get("riderPremium") + " " + r2.get("premium"));
							rider.set("riderSum", r2.get("sum"));
							rider.set("riderPremium", r2.get("premium"));
							rider.update();
						}
						else {
							// A new rider takes its effective date and status date from the
							// master's effective date, with status "N".
							rider.set(' ');
							rider.set("policyNo", mast.get("policyNo"));
							rider.set("riderType", r2.get("riderType"));
							rider.set("riderSum", r2.get("sum"));
							rider.set("riderPremium", r2.get("premium"));
							rider.set("effectiveDate", mast.get("effectiveDate"));
							rider.set("riderStatus", "N");
							rider.set("riderStatusDate", mast.get("effectiveDate"));
							rider.insert();
						}
					}
				}
				// Only the first receipt control row at or after p is examined, and only when its
				// policyNo is exactly p.
				if (rc.great(p) && rc.get("policyNo").compareTo(p) == 0) {
					// The row is marked "C" and a copy is inserted with a new rpNo. That rpNo is
					// the master's rpNo minus its first four characters, plus "0101". For example,
					// master rpNo "25681234" gives "12340101".
					if (rc.get("rpNo").startsWith("A") || rc.get("rpNo").startsWith("C")) {
						Record r2;
						
						System.out.println("have Rp");
						r2 = rc.copy();
						rc.set("currentStatus", "C");
						rc.update();
						r2.set("rpNo", mast.get("rpNo").substring(4)+"0101");
						rc.insert(r2);
					}
				}
				System.out.println("eq rp = " + rc1.equal(p));
				System.out.println(rc1.get("rpNo") + " " + rc1.get("rpNo").indexOf("A"));
				// The yearly file uses a looser test than the one above: an A or B anywhere in
				// rpNo, not just a leading A or C.
				if (rc1.equal(p) && (rc1.get("rpNo").indexOf("A") >= 0 || rc1.get("rpNo").indexOf("B") >= 0)) {
					Record r2;
				
					System.out.println("have Rp");
					r2 = rc1.copy();
					rc1.set("currentStatus", "C");
					rc1.update();
					r2.set("rpNo", mast.get("rpNo").substring(4)+"0101");
					rc1.insert(r2);
				}
				System.out.println("rpNo = " + r.get("rpNo"));
				updateEmployer(mast.get("policyNo"), (Vector) v.elementAt(5), (Vector) v.elementAt(7), (Vector) v.elementAt(9), (Vector) v.elementAt(10), (Vector) v.elementAt(11)); 
				updateBeneficiary((Record) v.elementAt(1), (Vector) v.elementAt(4), (Vector) v.elementAt(10), (Vector) v.elementAt(11));
			}
		} 
		catch (Exception e) {
			System.out.println("Err = " + e.getMessage());
		}
	}
	
	/**
	 * Replaces the beneficiary rows of the policy in r with one row per person or company entry of
	 * type 'B' whose sequence matches a benefit record.
	 */
	void updateBeneficiary(Record r, Vector benefit, Vector ben, Vector comp) {
		Mrecord mt;
		String t;
		int c = 0;
		
		mt = Masic.opens("beneficiary@mstperson");
		// An empty benefit list returns before the delete loop, so existing beneficiary rows are
		// kept.
		if (benefit.isEmpty()) {
			return;
		}
		// The policy type is "I" for industrial plans and "O" otherwise, and it leads the
		// beneficiary key.
		t = PlanType.isIndustrialPlan(r.get("planCode")) ? "I" : "O";
		for (boolean b=mt.great(t+r.get("policyNo")); b && M.cmps(mt.get("policyNo"), r.get("policyNo")) == 0; b=mt.next()){ 
			mt.delete();
		}	
		for (int i=0; i<benefit.size(); i++) {
			Record ben1;
			
			ben1 = (Record) benefit.elementAt(i);
			for (int j=0; j<ben.size(); j++) {
				Record ben2;
				
				ben2 = (Record) ben.elementAt(j);
				if (ben2.get("type").charAt(0) == 'B' && ben1.get("sequence").compareTo(ben2.get("sequence")) == 0) {
					// c counts across both person and company matches, so sequences follow insert
					// order. For example, one person and then one company beneficiary get 1 and 2,
					// converted by M.itoc.
					c++;
					mt.set("policyType", t);
					mt.set("policyNo", r.get("policyNo"));
					mt.set("sequence", M.itoc(c));
					mt.set("preName", ben2.get("preName"));
					mt.set("firstName", ben2.get("firstName"));
					mt.set("lastName", ben2.get("lastName"));
					mt.set("relationshipCode", ben1.get("relationshipCode"));
					mt.set("percentShare", ben1.get("percentShare"));
					mt.set("personFlag", "P");
					// A failed insert is only printed and the loop continues.
					if (mt.insert() == false) {
						System.out.println("Insert beneficiary Fail= " + mt.get("policyNo"));
					}
				}	
			}
			for (int j=0; j<comp.size(); j++) {
				Record ben2;
				
				ben2 = (Record) comp.elementAt(j);
				if (ben2.get("type").charAt(0) == 'B' && ben1.get("sequence").compareTo(ben2.get("sequence")) == 0) {
					c++;
					mt.set(' ');
					mt.set("policyType", PlanType.isIndustrialPlan(r.get("planCode")) ? "I" : "O");
					mt.set("policyNo", r.get("policyNo"));
					mt.set("sequence", M.itoc(c));
					// organization name is split over preName, firstName and lastName in 30-character parts
					if (ben2.get("organizationName").trim().length() <= 30) {
						mt.set("preName", ben2.get("organizationName"));
					}
					else {
						mt.set("preName", ben2.get("organizationName").trim().substring(0, 30));
						if (ben2.get("organizationName").trim().substring(30).length() <= 30) {
							mt.set("firstName", ben2.get("organizationName").substring(30));
						}
						else {
							mt.set("firstName", ben2.get("organizationName").trim().substring(30, 60));
							mt.set("lastName", ben2.get("organizationName").trim().substring(60));
						}
					}
					mt.set("relationshipCode", ben1.get("relationshipCode"));
					mt.set("percentShare", ben1.get("percentShare"));
					mt.set("personFlag", "C");
					if (mt.insert() == false) {
						System.out.println("Insert beneficiary Fail= " + mt.get("policyNo"));
					}
				}	
			}
		}
	}
}
