/*
 * Returns a country code for the person with a given ID number, or "N" when none is found.
 * getPersonIDByIdNo collects person IDs for the ID number, both directly and through compensate
 * IDs, and maps them to name IDs. getPolicyByNameID finds the first qualifying policy for those
 * name IDs across four master files. getForeignByPolicy finds that policy in the daily file for
 * its policy month and returns the first non-blank country code from the foreign address file.
 */
package rte.bl.underwrite.checker;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteProcessForeign extends Mrte {

    public boolean paramOK( Object param ) {
        return true;
    }

    public Object result( Object param ) throws Exception {
        Vector nameIds = getPersonIDByIdNo( (String) param );
        String policy[] = getPolicyByNameID(nameIds);
        // This detects the placeholder that getPolicyByNameID returns when no policy qualifies.
        if( M.itis( policy[0],'0') )
            return "N";
        else
            return getForeignByPolicy(policy);
    }

    public String getForeignByPolicy( String[] policy ) throws Exception{
        // The first six characters of the policy date select the monthly daily file; for example,
        // a date 25580315 opens daily255803.
        String yymm = policy[1].substring(0,6);
        Mrecord daily = CFile.opens("daily"+yymm+"@cunderwrite");
        // Both files are closed in finally blocks, including on the early return of a country
        // code.
        try {
        daily.start(1);
        if(daily.equal(policy[0])) {
            // The foreign address file is chosen by the yymm stored on the daily row, not by the
            // policy date.
            Mrecord fdaily = CFile.opens("foreignadr"+daily.get("yymm")+"@cunderwrite");
            try {
            // The scan starts at the first key not below the application number and breaks at the
            // first row with another application number. Blank country codes are skipped, so an
            // application whose rows are all blank yields "N".
            for( boolean ok=fdaily.equalGreat( daily.get( "applicationNo" ) ) ; ok ; ok=fdaily.next() ) {
                if(!fdaily.get("applicationNo").equals(daily.get("applicationNo")))
                    break;
                if( fdaily.get("countryCode").trim().length()!=0 )
                    return fdaily.get("countryCode").trim();
            }
            } finally {
                fdaily.close();
            }
        }
        return "N";
        } finally {
            daily.close();
        }
    }



    /**
     * Searches the four master files in the fixed order omst, imst, wmst, umst, and within each
     * file takes the name IDs in list order. It returns the first qualifying policy paired with
     * its policyDate from the firstissue file. Because the first match wins, file order outranks
     * name-ID order.
     */
    public String[] getPolicyByNameID( Vector nameIds ) throws Exception{
        Mrecord fmst = CFile.opens("firstissue@mstpolicy");
        Mrecord omst = CFile.opens("ordmast@mstpolicy");
        Mrecord imst = CFile.opens("indmast@mstpolicy");
        Mrecord wmst = CFile.opens("whlmast@mstpolicy");
        Mrecord umst = CFile.opens("universallife@universal");
        try {
        Mrecord rs = null;
        for( int j=0 ;j<4; j++ ){
            if(j==0)
                rs = omst;
            else if(j == 1)
                rs = imst;
            else if(j == 2)
                rs = wmst;
            else if(j == 3)
                rs = umst;
            rs.start(1);
            for( int i=0; i<nameIds.size(); i++ ){
                String nameID = (String)nameIds.get(i);
                for( boolean ok=rs.equalGreat(nameID) ;ok ; ok=rs.next()){
                    if(!nameID.equals(rs.get("nameID")))
                        break;
                    // A policy qualifies when it is effective on or after 25570701 and has a
                    // firstissue record.
                    if( (M.cmps(rs.get("effectiveDate"),"25570701") >= 0 ) && fmst.equal(rs.get("policyNo")) ){
                         String[] poly = new String[2];
                         poly[0] = rs.get("policyNo");
                         poly[1] = fmst.get("policyDate");
                        return poly;
                    }
                }
            }
        }
        // When nothing qualifies, both slots hold "00000000", which result treats as no policy.
        String[] poly = new String[2];
             poly[0] = "00000000";
             poly[1] = "00000000";
       return poly;
        } finally {
            // All five files are closed whether a policy is returned or an exception escapes.
            fmst.close();
            omst.close();
            imst.close();
            wmst.close();
            umst.close();
        }
    }

    /**
     * Looks up the ID number first as a direct reference in the person file and then as a
     * reference in the compensate-ID file, mapping each compensate ID back through the person
     * file. Each person ID found is turned into a name ID; IDs with no name row are skipped and
     * duplicates are kept.
     */
    public Vector getPersonIDByIdNo( String idNo ) throws Exception{
        Mrecord mper = CFile.opens("person@mstperson");
        mper.start(1);
        Mrecord cper = CFile.opens("name@mstperson");
        cper.start(1);
        Mrecord oper = CFile.opens("compensateid@mstperson");
        oper.start(1);
        Vector personIDs = new Vector();
        Vector nameIDs = new Vector();
        boolean ok = mper.equal( idNo );
        while(ok && mper.get("referenceID").equals(idNo)){
              String personID = mper.get( "personID" );
              personIDs.add( personID );
             ok = mper.next();
        }
         ok = oper.equal( idNo );
         while(ok && oper.get("referenceID").equals(idNo)){
               String personID = oper.get( "compensateID" );
                // This reuses the mper cursor, so it must run after the direct scan has finished
                // with it.
                if(mper.equal(personID))
                    personIDs.add( mper.get( "personID" ) );
               ok = oper.next();
         }
         for( int m=0; m<personIDs.size(); m++)
            if(cper.equal( (String) personIDs.get(m) ) )
                 nameIDs.add( cper.get("nameID") );
        cper.close();
        mper.close();
        oper.close();
        return nameIDs;
    }
}
