/*
 * Builds a report of policies whose first-issue date lies in a given range by scanning every
 * cscpolicy record and joining it with issue, order, name, person, rider and branch records.
 * paramOK checks the input before result runs the scan, and main calls result for a fixed range
 * and writes each row to a local file. The seven opened files act as cursors: each equal or
 * equalGreat call moves one, and later get calls read the record it was last moved to.
 */
package rte.bl.underwrite.csc;

import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.screen.SCR;
import utility.underwrite.DMUtility;

public class SearchDataByIssueDate extends Mrte {

	public boolean paramOK(Object input) {
		// Accepts only what CheckParam.checkStringArray accepts for a length of 2, which result
		// relies on when it casts the input and reads indexes 0 and 1.
		return CheckParam.checkStringArray(input,2);
	}

	public Object result(Object input) throws Exception {
		
		String[] issueDateFromAndTo = (String[])input;		
		Vector summary = new Vector();

		Mrecord cscpolicyFile = Masic.opens("cscpolicy@cunderwrite");
		Mrecord firstissueFile = Masic.opens("firstissue@mstpolicy");
		Mrecord ordmastFile = Masic.opens("ordmast@mstpolicy");
		Mrecord nameFile = Masic.opens("name@mstperson");
		Mrecord personFile = Masic.opens("person@mstperson");
		Mrecord riderFile = Masic.opens("rider@mstpolicy");
		Mrecord braFile = Masic.opens("brafile@commontable");
		// The loop runs while first or next reports a record, so an empty cscpolicy file gives an
		// empty Vector.
		for (boolean eof = cscpolicyFile.first();eof;eof=cscpolicyFile.next()) {
			
			// Both bounds are inclusive and compared as strings, so all dates must share one
			// fixed-width digit format like the ones in main; the ordmast lookup comes last, so
			// through short-circuiting only in-range policies move that cursor before its fields
			// are read below.
			if (firstissueFile.equal(cscpolicyFile.get("policyNo")) && 
				(firstissueFile.get("policyDate").compareTo(issueDateFromAndTo[0]) >= 0) &&
				(firstissueFile.get("policyDate").compareTo(issueDateFromAndTo[1]) <= 0) && 
				(ordmastFile.equal(cscpolicyFile.get("policyNo")) ) ) {

				System.out.println("policyNo : " + cscpolicyFile.get("policyNo") + " polictDate : " +firstissueFile.get("policyDate") );
										
				String personName = "-";
				String sex = "-";
				String lifeSum = "0";
				String lifePremium = "0";
				String branchName = "-";
				if (braFile.equal(cscpolicyFile.get("branchCode"))){
				    branchName = braFile.get("branchName");
				}
				
				if(nameFile.equal(ordmastFile.get("nameID"))) {
					personName = DMUtility.preNameFormat(nameFile.get("preName")) + " " +
					nameFile.get("firstName").trim() + "  " + nameFile.get("lastName").trim();
					
					if (personFile.equal(nameFile.get("personID"))) {
						sex = personFile.get("sex");
					}
				}
				System.out.println("cusName : " + personName + " sex : " + sex);
				if (PlanType.isPAPlan(ordmastFile.get("planCode"))) {
					
					// Rider records are read from the first key at or after policyNo until the
					// policyNo changes; every rider's premium goes through M.addnum with the
					// running value, while only riders whose type starts with DD set lifeSum, so
					// with two DD riders the later one wins.
					boolean eof1 = riderFile.equalGreat(cscpolicyFile.get("policyNo"));				
					while (eof1 && riderFile.get("policyNo").equals(cscpolicyFile.get("policyNo")) ) {
						if (riderFile.get("riderType").startsWith("DD")) {
							System.out.println("riderType : " + riderFile.get("riderType") );
							lifeSum = riderFile.get("riderSum");
							lifePremium = M.addnum(lifePremium,riderFile.get("riderPremium"));
						}
						else {
							lifePremium = M.addnum(lifePremium,riderFile.get("riderPremium"));
						}
						
						eof1 = riderFile.next();
					}
					
				}
				else {
					// Plans that are not PA take sum and premium straight from the order record.
					lifeSum = ordmastFile.get("sum");
					lifePremium = ordmastFile.get("lifePremium");
				}
				
				String conBranchName = SCR.removeCharacter(branchName,'@');
				// Columns run policy number, name, sex, insured age, plan code, effective date,
				// sum, premium, branch code, then the branch name after SCR.removeCharacter with
				// '@'.
				String[] data = {cscpolicyFile.get("policyNo"), personName, sex, 
								 ordmastFile.get("insuredAge"), ordmastFile.get("planCode"),
								 ordmastFile.get("effectiveDate"), lifeSum, lifePremium,
								 cscpolicyFile.get("branchCode"),conBranchName};
				summary.add(data);
			}
		}
		return summary;
	}

	public static void main(String[] args) {		
				
		try {
			
			String[] issueDateFromAndTo = {"25560301","25560531"};
			Vector summary = (Vector) (new SearchDataByIssueDate()).result(issueDateFromAndTo);
														
			FileOutputStream outcscpolicyFile = new FileOutputStream("CSCPolicy.csv");												
			
			for(int i = 0,le=summary.size(); i < le; i++) {

				String[] poly = (String[]) summary.get(i);
				String lineData = "";
				
				for (int j=0,k = poly.length;j<k;j++){
					// Each field is followed by ';', so every line ends with a separator before
					// the newline.
					lineData += poly[j] + ";";
				}
				
				outcscpolicyFile.write(M.utos(lineData+"\n"));
			}

			
		} catch (Exception e) {		
			System.out.println("Error : " + e.getMessage());
		}

	}
}
