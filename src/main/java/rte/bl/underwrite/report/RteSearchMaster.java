package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchMaster extends Mrte {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}

	public Object result(Object o) throws Exception {
		String[] param = (String[])o;
		String policyNo 	= param[0];
		String policyType = param[1];
		String file = null;
		Vector v = new Vector();
		if (policyType.charAt(0)=='I'){
			file = "indmast";
		}	else if (policyType.charAt(0)=='W'){
			file = "whlmast";
		}	else {
			file = "ordmast";
		}
		Mrecord master = CFile.opens(file + "@mstpolicy");
		if(master.equal(policyNo)) {

			System.out.println("policyNo = "+policyNo+"    open = "+file);
			v.addElement(master.copy().getBytes());
			Vector vrider = new Vector();
			Mrecord rider = CFile.opens("rider@mstpolicy");
			// Rider and extra-premium records are found by seeking to the policy number and
			// reading forward while policyNo still equals it. This relies on each file's key
			// beginning with the policy number.
			boolean isFound = rider.great(policyNo);
			while(isFound && rider.get("policyNo").equals(policyNo)) {
				System.out.println("policyNo = "+rider.get("policyNo")+"    rider = "+rider.get("riderType"));
				vrider.addElement(rider.copy().getBytes());
				isFound = rider.next();
			}
			v.addElement(vrider);
			Vector vextra = new Vector();
			Mrecord extra = CFile.opens("extrapremium@mstpolicy");
			isFound = extra.great(policyNo);
			while(isFound && extra.get("policyNo").equals(policyNo)) {
				System.out.println("policyNo = "+extra.get("policyNo")+"    rider = "+extra.get("extraType"));
				vextra.addElement(extra.copy().getBytes());
				isFound = extra.next();
			}
			v.addElement(vextra);
		}

		return v;
	}

}
