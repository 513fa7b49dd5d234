/*
 * Remote entry that runs a personal coverage search for one ID number. The first two Vector
 * elements are the ID number and country code, and every later element is a person ID. The search
 * runs with false, "TR" and today's date, allSum totals the coverage, and the call returns null.
 */
package rte.bl.underwrite.checker;

import java.util.Vector;

import rte.Mrte;

import utility.support.DateInfo;

//args[0] = idNo : String
//args[1] = country Code : String
//args[2] = list of personID : Vector of String

public class RteCoverage extends Mrte {

    public boolean paramOK( Object param ) {
        return ( param instanceof Vector );
    }

    public Object result( Object param ) throws Exception {
        Vector vr = (Vector)param;
        String idNo = vr.get(0).toString();
        String countryCode = vr.get(1).toString();
        Vector personIDs = new Vector();
        for( int i=2; i<vr.size(); i++ )
            personIDs.add( vr.get(i) );

        PersonalCoverage coverage = new PersonalCoverage();
        coverage.setPersonalInfo(idNo,personIDs,countryCode);
        coverage.searchCoverage(false,"TR",DateInfo.sysDate());
        coverage.allSum();
        return null;
    }

}
