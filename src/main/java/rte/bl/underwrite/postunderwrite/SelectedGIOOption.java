/*
 * Returns six premium strings for a policy in ordmast. Indexes 3 onwards hold the GIO_CANCER rider
 * premiums, priced at the insured's age raised by the number in the first two characters of the
 * second parameter; the other indexes are "0". The rider part runs only when the policy, name and
 * person records are all found. RteMasterPremium is also run on the same input, and its rows are
 * summed into a printed total.
 */
package rte.bl.underwrite.postunderwrite;

import insure.RiderSpec;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.master.RteMasterPremium;

public class SelectedGIOOption extends Mrte{
    public boolean paramOK(Object param) { return true; }

    public Object result(Object minp) throws Exception {
    	String[] inp = (String[]) minp; 
    	String policyNo = inp[0];
    	String geoPrm = inp[1];
    	String[] retPrm = new String[] { "0", "0", "0", "0", "0", "0", };

    	Mrecord fpolicy = Masic.opens("ordmast@mstpolicy");
        //Person
        Mrecord fperson = Masic.opens("person@mstperson");
        Mrecord fname = Masic.opens("name@mstperson");
        String sex = "0";
        // The chain is policy, then name by nameID, then person by personID; if any lookup fails,
        // every entry stays "0".
        if (fpolicy.equal(policyNo) && fname.equal(fpolicy.get("nameID")) && fperson.equal(fname.get("personID"))) {
	        sex = fperson.get("sex");
	        // Every rider is priced with this one age and the policy's sum, mode, occupation type,
	        // sex and due date. For example, geoPrm "0201" adds "02" to insuredAge before M.dec is
	        // applied.
	        String mainAge = M.dec(M.addnum(fpolicy.get("insuredAge"), geoPrm.substring(0,2)));
        	String[] rider = RiderType.GIO_CANCER;
        	for (int k = 0; k < rider.length; k++) {
				RiderSpec rs = RiderSpec.riderType(rider[k]);
        		String dueDate = fpolicy.get("dueDate");
				String riderPrm = rs.riderPrem(mainAge, fpolicy.get("sum"), fpolicy.get("mode"),
            			fpolicy.get("occupationType"), sex, dueDate);
				// Rider k goes to index k+3, after the disability and class premiums, so GIO_CANCER
				// must hold at most three riders.
				retPrm[k+3] = riderPrm;
				System.out.println("Premium - " + rider[k] + " " + retPrm[k]);
        	}
        }
        
        //Add disability
    	Vector vPrm = (Vector) new RteMasterPremium().result(inp);
    	if (!vPrm.isEmpty()) {
        	if (vPrm.size() > 1) {
        		System.out.println((String) vPrm.elementAt(9));
        	} else {
        		Vector vecRet = (Vector) vPrm.elementAt(0);
            	String saveDis = "0";
            	// Sums elements 1 and 2 of every row in the single result vector.
            	for (int i = 0; i < vecRet.size(); i++) {
            		String[] prmData = (String[]) vecRet.elementAt(i);
            		saveDis = M.addnum(saveDis, prmData[1]);
            		saveDis = M.addnum(saveDis, prmData[2]);
            	}
        		System.out.println("prm - " + saveDis);
        	}
        }	
        // Indexes 1 and 2 are the disability and class premiums, always "0".
        retPrm[1] = "0"; //disability
    	retPrm[2] = "0"; //class
        fpolicy.close();
        System.out.println("output- " + policyNo + " " + retPrm[1] + " " + retPrm[2] + " " + retPrm[3] + " " + retPrm[4] + " " + retPrm[5]);
        return retPrm;
    }
    public static void main(String[] args)
    {
        try {
        	String pol = args[0];
        	// This is a test entry point. Starting after args[0], it advances the policy number
        	// with M.inc args[1] times and prices each number with "0201".
        	for (int i = 0; i < M.ctoi(args[1]); i++) {
        		pol = M.inc(pol);
        		System.out.println("pol - " + pol);
        		new SelectedGIOOption().result(new String[] { pol, "0201" });
        	}
        } catch (Exception ex) { System.out.println("eee - " + ex.getMessage()); }
    }
}
