/*
 * Prints the policy number of each postunderwrt record that has a unwjobprocess record with
 * processNo "54" for the same policy number and receive date. A policy is printed once for each
 * such matching job record.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class ReadFile {

	public ReadFile() throws Exception {
		Mrecord postunderwrt = CFile.opens("postunderwrt@cunderwrite");
		Mrecord jobprocess = CFile.opens("unwjobprocess@cunderwrite");
		boolean flg = postunderwrt.first();
		while(flg){
			// The search key is policy number, a space, then receive date. The inner scan stops at
			// the first record whose reference or receive date differs.
			boolean flgJ = jobprocess.great(postunderwrt.get("policyNo")+" "+postunderwrt.get("receiveDate"));
			while(flgJ){
				if(M.cmps(jobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0&&jobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate"))){
					if(jobprocess.get("processNo").equals("54")){
						System.out.println(postunderwrt.get("policyNo"));
					}
				}else{
					
					break;
				}
				flgJ = jobprocess.next(); 
			}
			flg = postunderwrt.next();
		}
	}

	public static void main(String args[]) {
	    try {
	        ReadFile reader = new ReadFile();
	    } catch (Exception err) {
	        System.out.println(new StringBuffer().append("error : ").append(err.getMessage()).toString());
	        err.printStackTrace();
	    }
	}
}
