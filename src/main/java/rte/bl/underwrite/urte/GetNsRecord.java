/*
 * Builds an Rns101 record for a temporary policy number from the nbapplication and nbinsured
 * tables in cbranch, and returns its bytes as a Task Result. Branch, policy and application fields
 * come from the application record; the name fields come from the insured record.
 */
package rte.bl.underwrite.urte;

import layout.underwrite.Rns101;

import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetNsRecord implements Task {
    public Result execute(Object obj) { 
        System.out.println("** GetNsRecord **");
        Result r;
        Record rns101 = null;
        try
        {
            // A non-String argument gives status 1, a missing record status 2, and any other
            // exception status -1.
            if(!(obj instanceof String)) throw new UnwException(UT.INVALID_PARAMETER + " String tempPolicyNo", 1);
            rns101 = getNsRecord(obj.toString());
            r = new Result(rns101.getBytes(), 0);
        }
        catch(UnwException ue)
        {
            System.out.println("U GetNsRecord : ue = " + ue.getMessage());
            r = new Result (ue.getMessage(), ue.getStatus());
        }
        catch(Exception e)
        {
            System.out.println("X GetNsRecord : ex = " + e.getMessage());
            r = new Result (e.getMessage(), -1);
        }
        System.out.println("== GetNsRecord --> " + r.status() + " ==");
        return r;
    }

    Record getNsRecord(String tempPolicyNo) throws Exception
    {
        System.out.println("- GetNsRecord : for " + tempPolicyNo);
        Mrecord application = null,insured = null;
        try
        {
		application = CFile.opens("cbranch", "nbapplication");
		insured =  CFile.opens("cbranch", "nbinsured");
        Rns101 rns = new Rns101();

        // Both records must exist under the same tempPolicyNo key, or UnwException status 2 is
        // thrown before anything is copied.
        if(!application.equal(tempPolicyNo)) throw new UnwException(UT.TEMP_POL_NOT_FOUND, 2);
        if(!insured.equal(tempPolicyNo)) throw new UnwException(UT.TEMP_POL_NOT_FOUND, 2);

        // Blank-filled first so fields not copied below are spaces.
        rns.set(' ');
        rns.set("branch",application.get("caseOwnerBranch"));
        rns.set("tempPolicyNo",application.get("tempPolicyNo"));
        rns.set("preName",insured.get("preName"));
        rns.set("firstName",insured.get("firstName"));
        rns.set("lastName",insured.get("lastName"));
       	rns.set("planCode",application.get("planCode"));
        rns.set("applicationNo",application.get("applicationNo"));
        rns.set("policyNo",application.get("policyNo"));      
        return rns;
        }
        finally
        {
            if(application != null) application.close();
            if(insured != null) insured.close();
        }
    }
}
