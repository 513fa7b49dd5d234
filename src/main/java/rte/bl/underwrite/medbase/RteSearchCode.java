/*
 * Finds every disease-application record whose health entries carry one exact disease code, and
 * returns them as rows. The framework checks the argument with paramOK, then result casts it and
 * runs the search. The search walks the whole diseaseapp file, then the health entries that share
 * each record's healthcode, then the disease file for the name.
 */
package rte.bl.underwrite.medbase;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchCode extends Mrte{

    @Override
    public boolean paramOK(Object p) {
        return (p instanceof String);
    }
    @Override
    public Object result(Object p) throws Exception {
        return (SearchCode( (String)p ) );
    }

    private Vector SearchCode( String str ) throws Exception {		
        String sdoom;
        Vector vRe;

        // The code is upper-cased before comparing, and the health diseaseCode is only trimmed. So
        // input "a01" matches only entries stored as "A01".
        sdoom = str.toUpperCase();
        System.out.println("DOOM "+sdoom);

        Mrecord fdisease    = CFile.opens( "disease@unwmkb" );
        Mrecord fdiseaseapp = CFile.opens( "diseaseapp@unwmkb" );
        Mrecord fhealth     = CFile.opens( "health@unwmkb" );

        int recCount = 0;
        vRe = new Vector();

        int length = sdoom.length();
        System.out.println("Disease Search -------------------------------------");
        boolean bf = fdiseaseapp.first();

        while( bf ) {
            String health = fdiseaseapp.get("healthcode");

            boolean bg = fhealth.great( health );
            // The inner walk stops as soon as the health cursor leaves this healthcode or the file
            // ends.
            while( bg && health.compareTo( fhealth.get("healthcode") ) == 0  ) {
                if( fhealth.get("diseaseCode").trim().compareTo( sdoom )==0 ){

                    // A row is added only when the disease file has a record keyed by the code,
                    // and that record's name fills the last column.
                    if(fdisease.equal( sdoom )){

                        // Row layout: applicationNo, yymm, healthcode, imgname, diseaseCode,
                        // diseaseName.
                        String[] s = new String[6];
                        s[0] = fdiseaseapp.get("applicationNo");
                        s[1] = fdiseaseapp.get("yymm");
                        s[2] = fdiseaseapp.get("healthcode");
                        s[3] = fdiseaseapp.get("imgname");
                        s[4] = fhealth.get("diseaseCode");
                        s[5] = fdisease.get("diseaseName");
                        vRe.addElement( s );
                        recCount++;

                        System.out.println("s[0] = "+s[0]+"| s[1] = "+s[1]+"| s[2] = "+s[2]+"| s[3] = "+s[3]+"| s[4] = "+s[4]+"| s[5] = "+s[5]);                                                	
                    }
                } 

                bg = fhealth.next();	
            }
            bf = fdiseaseapp.next();	
        }		
        return vRe;
    }    
}
