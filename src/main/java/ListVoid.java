/*
 * Looks up the control record whose key is args[0] and picks the individual or ordinary policy
 * master from its policy type. It prints the policy's details and then calls two remote services
 * to mark the policy cancelled as of the control record's cancelDate. Both calls pass args[1] and
 * the chosen master file name or prefix, so the file choice and the master record are shared state
 * for every later step.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

class ListVoid {
	public static void main(String[] args) {
		Mrecord control = Masic.opens("refuse@cunderwrite");
		control.start(1);
		// When no control record matches args[0], the program ends without output.
		if ( control.equal(args[0]) ) {
			String date = "";
				String prefix = "O";
				Mrecord master = null;
				String name = "ordmast@mstpolicy";
					// A policy type beginning with '1' selects the individual master and prefix
					// "I"; any other value keeps the ordinary master and prefix "O".
					if ( control.get("policyType").charAt(0) == '1' ) {
						name = "indmast@mstpolicy";
						prefix = "I";
					}
				try {	
					master = CFile.opens(name);
					// The reference number is trimmed before the lookup, so padded keys still
					// match.
					if ( master.equal(control.get("referenceNo").trim()) ) {
						System.out.println(master.get("policyNo")+" "+master.get("policyStatus1")+" "+control.get("status")+" "+control.get("cancelDate"));
					} else {
						return;
					}
				} catch ( Exception e) {
					System.out.println("err = "+e.getMessage());
				}	
				// This step is skipped when the referenced policy is not found, but still runs when
				// the open above failed, so master may be null or not positioned on the policy.
				String service = "rte.search.master.log.ProcessMasterAndLog";
				Vector info = new Vector();
				// Each entry is a field name and value pair: status X, second status "1", status
				// date set to the cancel date, and the current status kept as the old status.
				info.add(new String[] { "policyStatus1", "X" });
				info.add(new String[] { "policyStatus2", "1" });
				info.add(new String[] { "policyStatusDate1", control.get("cancelDate") });
				info.add(new String[] { "oldPolicyStatus1", master.get("policyStatus1") });
				PublicRte.getResult("searchmaster",service ,new Object[]{ name, new String[] { prefix, master.get("policyNo"), master.get("policyNo"), "C" }, "U", info, args[1], "A"});
			
				service = "rte.search.service.alterate.ProcessHistChange";
				PublicRte.getResult("searchservice",service ,new String[]{ prefix, master.get("policyNo"), control.get("cancelDate"),args[1], "M", "P", "N", "U", control.get("cancelDate")} );

		}
	}
}
