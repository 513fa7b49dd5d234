/*
 * For every branch, walks applications whose pay-date month falls between the start and end
 * arguments and checks each rider of each application. A line with temp policy, owner branch and
 * submit number goes to sp2.txt when the rider is an SP Plus contract, the sales ID is in
 * exception group "2" and dsubmit has a row for the temp policy.
 */
import insure.RiderType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.branch.SMSaleException;
import utility.cfile.CFile;

public class SearchCommSP2 {
	
	FileOutputStream fout;
	SearchCommSP2(String start, String end) throws Exception {
		
		FileOutputStream fout = new FileOutputStream("sp2.txt");
		Mrecord nbapp = CFile.opens("nbapplication@cbranch");
		Mrecord nbrider = CFile.opens("nbrider@cbranch");
		Mrecord dsubmit = CFile.opens("dsubmit@cbranch");
		Mrecord brafile = CFile.opens("brafile@commontable");
		nbapp.start(4);
		dsubmit.start(1);
		
		Vector vec = new Vector();
		for(boolean b=brafile.first();b;b=brafile.next()){
			System.out.println("Branch : "+brafile.get("branch"));
			// The search key is branch plus start month. The loop ends at the first row of another
			// branch or with a pay month after end.
			for(boolean ba=nbapp.great(brafile.get("branch")+start);
				ba && nbapp.get("caseOwnerBranch").equals(brafile.get("branch")) && M.cmps(nbapp.get("payDate").substring(0,6),end)<=0;
				ba=nbapp.next()){
				// Riders are found by temp policy, so an application with several qualifying
				// riders is written once per rider.
				for(boolean bb=nbrider.great(nbapp.get("tempPolicyNo"));
					bb && nbrider.get("tempPolicyNo").equals(nbapp.get("tempPolicyNo"));
					bb=nbrider.next()){
					if(RiderType.isSPPlus(nbrider.get("contract")) && SMSaleException.inExceptionGroup(nbapp.get("salesID")).equals("2") && dsubmit.equal(nbapp.get("tempPolicyNo"))){
						System.out.println(nbapp.get("tempPolicyNo"));
						fout.write(M.utos(nbapp.get("tempPolicyNo")+":"+nbapp.get("caseOwnerBranch")+":"+dsubmit.get("submitNo")));
						fout.write((char)13);
						fout.write((char)10);
					}
				}
			}
		}
		
	}
	
	public static void main(String args[]){
		try {
			new SearchCommSP2(args[0], args[1]);
		}
		catch (Exception ex) {
			System.out.println("Error = "+ex.getMessage());
		}
	}
}
