/*
 * Resolves a region code to the branch that heads it. "001" maps to "000", and an all-numeric code
 * is returned unchanged. Any other code is looked up in portbook, and the first record for that
 * region flagged isRegionBranch "Y" gives the branch. If no such record exists, RteException is
 * thrown with status 2.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;

public class GetMainBranch extends Mrte {

    public boolean paramOK(Object o){
        return o instanceof String;
    }

    public Object result(Object o) throws Exception{
        return getMainBranch(o.toString());
    }

    public String getMainBranch(String regionCode) throws Exception {
        System.out.println("- GetMainBranch for "+ regionCode);

        if(regionCode.compareTo("001") == 0) return "000";
        // An all-numeric code is returned as it stands, with no portbook lookup.
        if(M.numeric(regionCode)) return regionCode;

        Mrecord portbook = CFile.opens("cunderwrite", "portbook");
        // Index 1 is chosen so that equal(regionCode) positions by region code, the field the loop
        // checks.
        portbook.start(1);
        boolean found = portbook.equal(regionCode);

        while(found && portbook.get("regionCode").compareTo(regionCode) == 0){
            if(portbook.get("isRegionBranch").compareTo("Y") == 0){
                String branch = portbook.get("branch");
                // The table is closed on both the found and not-found paths before leaving the
                // method.
                portbook.close();
                return branch;
            }
            found = portbook.next();
        }
        portbook.close();

        throw new RteException(UT.NOT_IN_PORTBOOK, 2);

    }
}
