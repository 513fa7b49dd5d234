/*
 * Keeps one latest-decision row per yymm and application in the lastdecision table. insert loads
 * the application through ClientApp and reads its life rider and its insured-sum array. It deletes
 * any existing row under the same key, then writes a fresh row with the sums, EM rate, job
 * sequence and decision type.
 */
package rte.bl.underwrite.preunderwrite;

import insure.RiderType;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.underwrite.AppSet;
import utility.underwrite.ClientApp;

public class LastDecision {

        
    private static Mrecord getFile() throws Exception {
        return CFile.opens("cunderwrite", "lastdecision");
    }
    
    public static void insert(String yyMM,String applicationNo,String jobSeq,String decisionType) throws Exception{
        AppSet app = ClientApp.getApplication(true, yyMM, applicationNo);
        
        Record drider = app.findRider(RiderType.LIFE);
        
        String[] insureSums = app.medAndCover();

        Mrecord lastDecision = getFile();
        
        // The key is yyMM directly followed by applicationNo.
        if(lastDecision.equal(yyMM+applicationNo)){
            CFile.delete(lastDecision);
        } 
        
        lastDecision.set((char) 32);
        lastDecision.set("yymm", yyMM);
        lastDecision.set("applicationNo", applicationNo);
        lastDecision.set("lifeSum", app.app.get("lifeSum"));
        lastDecision.set("insuredSum", insureSums[0]);
        
        // Elements 7 and 8 of medAndCover go to accSum and paSum, and element 0 went to insuredSum
        // above.
        lastDecision.set("accSum", insureSums[7]);
        lastDecision.set("paSum", insureSums[8]);
        
        // emRate is "0.0" when the application has no life rider.
        lastDecision.set("emRate", drider == null ? "0.0" : drider.get("EmRate"));
        lastDecision.set("jobSeq", jobSeq);
        lastDecision.set("decisionType", decisionType);
        CFile.insert(lastDecision);
    }
}
