/*
 * Finds disease-application records linked to any disease whose name contains a given text,
 * ignoring case, and returns them as rows. result casts the checked String argument and scans
 * every diseaseapp record. It follows each record's healthcode into the health entries, and each
 * entry's diseaseCode into the disease file to read the name.
 */
package rte.bl.underwrite.medbase;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchDis extends Mrte{

    @Override
    public boolean paramOK(Object p) {
        return (p instanceof String);
    }

    @Override
    public Object result(Object p) throws Exception {
        return (SearchDis( (String)p ) );
    }

    private Vector SearchDis( String str ) throws Exception{		
        String sdoom;
        Vector vRe;

        // Both the search text and each disease name are lower-cased, so "Heart" matches a name
        // stored as "heart disease".
        sdoom = str.toLowerCase();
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
            while( bg && health.compareTo( fhealth.get("healthcode") ) == 0  ) {
                // Health entries whose code has no disease record are skipped without adding a
                // row.
                if(fdisease.equal(fhealth.get("diseaseCode"))){

                    if( fdisease.get("diseaseName").toLowerCase().indexOf(sdoom) != -1 ){

                        // One row is added per matching health entry, so a record linked to two
                        // matching diseases yields two rows. Columns: applicationNo, yymm,
                        // healthcode, imgname, diseaseCode, diseaseName.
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
