/*
 * Moves the receipt numbering of one application's policy onto the rpNo held by the application.
 * The application keyed "S" plus the first argument decides the plan family: industrial plans use
 * indmast, irctrl and irprider, and others use ordmast, orctrl and rprider. Both branches run the
 * same steps: renumber the policy's control rows whose rpNo starts with 'C', renumber the rider
 * rows under the new prefix, then store a new rpNo on the policy master.
 */
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

class HelpRP {
	public static void main(String[] args) {
		Mrecord apln = Masic.opens("appln0000@cunderwrite");
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		Mrecord indmast = Masic.opens("indmast@mstpolicy");
		Mrecord irctrl = Masic.opens("irctrl@receipt");
		irctrl.start(1);
		Mrecord orctrl = Masic.opens("orctrl@receipt");
		orctrl.start(1);
		Mrecord irprider = Masic.opens("irprider@receipt");
		Mrecord rprider = Masic.opens("rprider@receipt");
		
		if (apln.equal("S"+args[0])) {
			if (PlanType.isIndustrialPlan(apln.get("planCode"))) {
				if (indmast.equal(apln.get("policyNo"))) { // exist policy
					Vector v = new Vector();
					// Matching rows are copied and deleted during the scan and only reinserted
					// after it ends, so the scan never meets a row it has renamed.
					for (boolean more = irctrl.equalGreat(apln.get("policyNo"));
								more && irctrl.get("policyNo").compareTo(apln.get("policyNo")) == 0;
								more = irctrl.next()) { 
						if (irctrl.get("rpNo").charAt(0) == 'C') {
							v.add(irctrl.copy());
							irctrl.delete();
						}		
					}
					for (int i = 0; i < v.size(); i++) {
						Record r = (Record) v.elementAt(i);
						// The new rpNo joins the application rpNo without its first four
						// characters to the old rpNo without its first four: application
						// "AAAA11112222" and row "C0003333" give "111122223333".
						r.set("rpNo", apln.get("rpNo").substring(4)+r.get("rpNo").substring(4));
						irctrl.insert(r);
					}		
					
					String firstRP = apln.get("rpNo").substring(4);
					
					v.clear();
					// Rider rows are read from where great(firstRP) places the scan, for as long
					// as their first eight rpNo characters equal firstRP, then reinserted with the
					// same renaming rule.
					for (boolean more = irprider.great(firstRP); 
										more && irprider.get("rpNo").substring(0, 8).compareTo(firstRP) == 0;
										more = irprider.next()) {
										v.add(irprider.copy());
										irprider.delete();  	 
					}					
					for (int i = 0; i < v.size(); i++) {
						Record r = (Record) v.elementAt(i);
						r.set("rpNo", apln.get("rpNo").substring(4)+r.get("rpNo").substring(4));
						irprider.insert(r);
					}	
					// The policy's rpNo becomes firstRP followed by the application's firstPay
					// passed through M.setlen with length 4.
					indmast.set("rpNo", apln.get("rpNo").substring(4)+M.setlen(apln.get("firstPay"), 4)); 
					indmast.update();
				}		
			}
			else {
				// As in the industrial branch, the lookup uses the application's policyNo.
				if (ordmast.equal(apln.get("policyNo"))) { 
					Vector v = new Vector();
					for (boolean more = orctrl.equalGreat(apln.get("policyNo"));
								more && orctrl.get("policyNo").compareTo(apln.get("policyNo")) == 0;
								more = orctrl.next()) { 
						if (orctrl.get("rpNo").charAt(0) == 'C') {							
							v.add(orctrl.copy());
							orctrl.delete();
						}		
					}
					for (int i = 0; i < v.size(); i++) {
						Record r = (Record) v.elementAt(i);
						r.set("rpNo", apln.get("rpNo").substring(4)+r.get("rpNo").substring(4));
						orctrl.insert(r);
					}		
					
					String firstRP = apln.get("rpNo").substring(4);
					
					v.clear();
					for (boolean more = rprider.great(firstRP); 
										more && rprider.get("rpNo").substring(0, 8).compareTo(firstRP) == 0;
										more = rprider.next()) {
										v.add(rprider.copy());
										rprider.delete();  	 
					}					
					for (int i = 0; i < v.size(); i++) {
						Record r = (Record) v.elementAt(i);
						r.set("rpNo", apln.get("rpNo").substring(4)+r.get("rpNo").substring(4));
						rprider.insert(r);
					}	
					// The ordinary policy's rpNo becomes firstRP followed by that policy's own
					// payPeriod.
					ordmast.set("rpNo", apln.get("rpNo").substring(4)+ordmast.get("payPeriod")); 
					ordmast.update();					
				}
			}
		}
	}

}
