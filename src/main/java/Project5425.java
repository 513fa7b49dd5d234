/*
 * Counts dmmaster policies of four plan codes whose insured age is 40 or more, grouped by plan and
 * age band. Each match is printed as it is found and tallied in a temporary file keyed by
 * plan+band. The tallies are printed as plan:band:total at the end.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.TextUtility;

class Project5425 {
	public static void main(String[] args) {
		new Project5425();
	}

	Project5425() {
		TempFile tmp = new TempFile(new String[] {"plan","age","total"},new int[] {4,1,5});
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[] {"plan","age"});
		
		Mrecord file = Masic.opens("dmmaster@cunderwrite");
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		boolean eof = file.great("90");
		
		while (eof) {
			if (ordmast.equal(file.get("policyNo"))) {
				// Only plan codes DE, DE2, DS2 and DS are counted.
				if (ordmast.get("planCode").trim().compareTo("DE") == 0 || ordmast.get("planCode").trim().compareTo("DE2") == 0 ||
						ordmast.get("planCode").trim().compareTo("DS2") == 0 || ordmast.get("planCode").trim().compareTo("DS") == 0) {
					int age = M.ctoi(ordmast.get("insuredAge"));
					if (age >= 40) {
						System.out.println(ordmast.get("policyNo")+" "+ordmast.get("planCode"));
						
						String insage = getAge(ordmast.get("insuredAge")); 
						
						// Padding the plan to the 4-character plan column keeps keys aligned, so
						// DE in band 1 forms a five-character key made of the padded plan followed
						// by 1.
						String plan = TextUtility.fillString(ordmast.get("planCode"),4);
				
						if (!tmp.equal(plan + insage)) {
							tmp.newRecord();

							tmp.set("plan",plan);
							tmp.set("age",insage);
							tmp.set("total","00001");
							tmp.add();
						} else {
							tmp.set("total", M.inc(tmp.get("total")));
							tmp.update();
						}
					}
				}
			}
			
			eof = file.next();
		}
		
		eof = tmp.first();
		while (eof) {
			System.out.println(tmp.get("plan")+":"+tmp.get("age")+":"+tmp.get("total"));
			eof = tmp.next();
		}
		
		file.close();
	}
	
	// maps an age to its age band: 40-49, 50-59, 60-69, 70+
	String getAge(String age) {
		if (M.cmps(age,"40")>=0 && M.cmps(age,"49")<=0) return "1";
		else if (M.cmps(age,"50")>=0 && M.cmps(age,"59")<=0) return "2";
		else if (M.cmps(age,"60")>=0 && M.cmps(age,"69")<=0) return "3";
		else if (M.cmps(age,"70")>=0) return "4";
		
		// Any age outside the four bands returns "X", and the comparisons use M.cmps on the age
		// strings.
		return "X";
	}
}
