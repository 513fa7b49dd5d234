/*
 * Collects the cigna policy, insured and beneficiary records linked to one batch of daily
 * underwriting entries, and returns their raw bytes in three vectors. result casts the String
 * parameter and hands it to inProcess. inProcess walks the daily file, keeps entries with region
 * 798 and looks each policy number up in the master file. It then uses the master's referenceNo to
 * reach the policy record, and the policy's fields to reach the insured and beneficiary records.
 */
package rte.bl.underwrite.cigna;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RtePrepareNewCase extends Mrte {


	public boolean paramOK (Object param01) {
		return (param01 instanceof String);
	}
	
	public Object result (Object param01) throws Exception {
		return inProcess((String) param01);
	}

	
	/**
	 * The first six characters of app pick the daily file, and characters 6 to 8 are the
	 * policyDate key; for example "25010315" opens "daily250101@cunderwrite" and reads entries
	 * with policyDate "01". app needs at least eight characters or substring throws. dt[0]
	 * collects policies, dt[1] insured records and dt[2] beneficiaries.
	 */
	public Vector[] inProcess(String app){

		System.out.println("Start......" );
		Vector []dt = new Vector[3];		for (int i=0;i<dt.length;i++)
			dt[i] = new Vector();
		
		Mrecord fIns = Masic.opens("ciginsured@cigna");
		Mrecord fPol = Masic.opens("cigpolicy@cigna");
		Mrecord fBen = Masic.opens("cigbeneficiary@cigna");
		Mrecord fMas = Masic.opens("cigmaster@cigna");
		fMas.start (1);
		
		
		System.out.println("app = "+app);
		Mrecord fDaily = Masic.opens("daily" + app.substring(0,6) + "@cunderwrite");
		fDaily.start(2);
		for (boolean chk = fDaily.equal (app.substring(6,8));
				chk && fDaily.get("policyDate").compareTo(app.substring(6,8)) == 0;
				chk = fDaily.next()){
			System.out.println("aaaaa" );
			if (fDaily.get("regionCode").compareTo("798") == 0){
				System.out.println("bnbbb" );
			if (fMas.equal(fDaily.get("policyNo"))){
				System.out.println("cccc "+" "+fMas.get("referenceNo")+" "+fPol.get("referenceNo"));
				// The policy key is "N" plus the master referenceNo, and the policy's own
				// referenceNo must also equal the master's exactly before anything is collected.
				if (fPol.equal("N" + fMas.get("referenceNo")) && 
					fPol.get("referenceNo").compareTo(fMas.get("referenceNo")) == 0){
					System.out.println("cccc...1" );
					dt[0].add(fPol.getBytes());
					// The insured lookup and the beneficiary scan both use the key transactionType
					// + referenceNo + endorsementNo. The beneficiary loop stops at the first
					// record whose referenceNo differs from the policy's.
					if (fIns.equal (fPol.get("transactionType")+ fPol.get("referenceNo") + fPol.get("endorsementNo")))
						dt[1].add(fIns.getBytes());					for (chk = fBen.great (fPol.get("transactionType")+ fPol.get("referenceNo") + fPol.get("endorsementNo"));
							chk && 	fPol.get("referenceNo").compareTo(fBen.get("referenceNo")) == 0;
							chk = fBen.next())
						dt[2].add(fBen.getBytes());
				}
			}
			}
		}
		System.out.println("dt = "+dt[0].size()+" "+dt[1].size()+" "+dt[2].size());
		
		return dt;
	}
	
	public static void main (String []arg) {
		new RtePrepareNewCase().inProcess(arg[0]);
	}
}
