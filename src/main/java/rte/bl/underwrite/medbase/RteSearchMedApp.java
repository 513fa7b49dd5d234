/*
 * Lists, for one application number, each disease-application record with up to two disease codes
 * and their names taken from its health entries. result splits the String argument into the no and
 * yymm fields, and getSearch then reads those fields. This means result must run before getSearch.
 */
package rte.bl.underwrite.medbase;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchMedApp extends Mrte {

    String no;
    String yymm;

    @Override
    public boolean paramOK(Object p) {
        return (p instanceof String);
    }
    @Override
    public Object result(Object p) throws Exception {
        // The first nine characters are the application number and the rest is yymm, so an
        // argument shorter than nine characters throws.
        no = ((String)p).substring(0,9);
        yymm = ((String)p).substring(9);
        System.out.println("no = "+no+"| yymm = "+yymm);
        return( getSearch( ) );

    }

    private Vector getSearch( ) throws Exception {
        Vector vRe = new Vector();
        Mrecord fdiseaseapp = CFile.opens( "diseaseapp@unwmkb" );
        Mrecord fdisease = CFile.opens( "disease@unwmkb" );
        Mrecord fhealth = CFile.opens( "health@unwmkb" );

        System.out.println("9999999999");

        boolean bf = fdiseaseapp.equalGreat( no );
        // The loop walks every diseaseapp record with this application number, whatever its yymm.
        while ( bf && M.cmps( no, fdiseaseapp.get("applicationNo") ) == 0 ) {
            // Row layout: healthcode, count of codes, code 1, code 2, name 1, name 2, underwriter,
            // recordDate.
            String[] s = new String[8];	
            System.out.println("no == "+M.stou(fdiseaseapp.get("healthcode")));

            boolean bg = fhealth.great(fdiseaseapp.get("healthcode"));
            while(bg && fdiseaseapp.get("healthcode").compareTo(fhealth.get("healthcode"))==0){
                s[0] = fdiseaseapp.get("healthcode");
                s[6] = fdiseaseapp.get("underwriter");
                s[7] = fdiseaseapp.get("recordDate");

                // Only entries with sequence "1" or "2" fill the code slots. A later entry with
                // the same sequence overwrites the earlier one.
                if( fhealth.get("sequence").compareTo("1") == 0 ){
                    s[2] = fhealth.get("diseaseCode");
                    if(fdisease.equal(s[2]))
                        s[4] = fdisease.get("diseaseName");
                }
                if( fhealth.get("sequence").compareTo("2") == 0 ){
                    s[3] = fhealth.get("diseaseCode");
                    if(fdisease.equal(s[3]))
                        s[5] = fdisease.get("diseaseName");
                }
                System.out.println("res ===> "+s[0]+"|"+s[1]+"|"+s[2]+"|"+s[3]+"|"+s[4]+"|"+s[5]);
                bg = fhealth.next();
            }
            // The count is "2" whenever a sequence 2 code was found, and "1" otherwise, even when
            // no code was found at all.
            s[1]="1";	
            if(s[3]!=null)
                s[1]="2";			
            vRe.addElement(s);                        
            bf= fdiseaseapp.next();
        }
        return vRe;
    }

}
