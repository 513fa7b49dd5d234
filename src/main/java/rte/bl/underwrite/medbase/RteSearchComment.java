/*
 * Finds disease-application records whose free text contains a word, and returns one row per
 * disease linked to each match. For each diseaseapp record it checks three sources in turn and
 * stops at the first hit: healthdetail messages for its healthcode, the comment file for its
 * month, and othertext entries reached through INFORM jobs. bComment carries a hit from one stage
 * to the next, so the later stages are skipped. A matched record then yields a row for each health
 * entry whose diseaseCode exists in the disease file.
 */
package rte.bl.underwrite.medbase;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.ProcessID;

public class RteSearchComment extends Mrte{

    @Override
    public boolean paramOK(Object p) {
        return (p instanceof String);
    }

    @Override
    public Object result(Object p) throws Exception {
        return (SearchComment( (String)p ) );
    }

    private Vector SearchComment( String str ) throws Exception{		

        String sdoom;
        Vector vRe;

        // Only the search word is lowered here. Healthdetail and comment texts are lowered before
        // indexOf, while othertext messages are compared as stored.
        sdoom = str.toLowerCase();

        Mrecord fdisease    = CFile.opens( "disease@unwmkb" );
        Mrecord fdiseaseapp = CFile.opens( "diseaseapp@unwmkb" );
        Mrecord fhealth     = CFile.opens( "health@unwmkb" );
        Mrecord fhealthdetail  = CFile.opens( "healthdetail@unwyellow" );

        int recCount = 0;
        vRe = new Vector();

        boolean bf, bg;
        int length = sdoom.length();
        bf = fdiseaseapp.first();
        while( bf ) {
            boolean bComment = false;
            String health = fdiseaseapp.get("healthcode");
            bg = fhealthdetail.equalGreat( health );
            // The healthdetail key is trimmed before comparing, while diseaseapp's healthcode is
            // used untrimmed.
            while( bg && fhealthdetail.get("healthCode").trim().compareTo( health ) == 0 ) {
                String s1 = fhealthdetail.get("message");
                if ( s1.toLowerCase().indexOf( sdoom ) >= 0 ) {
                    bComment = true;
                    break;
                }
                bg = fhealthdetail.next();
            }

            if ( !bComment ) {
                // The comment and job files are split by the record's yymm, so each diseaseapp
                // record opens the file for its own month.
                Mrecord fcomment = CFile.opens( "unwapplication", "comment" + fdiseaseapp.get("yymm") );
                bg = fcomment.great( fdiseaseapp.get( "applicationNo" ) );
                while( !bComment && bg && 
                       fcomment.get("applicationNo").compareTo(fdiseaseapp.get("applicationNo"))==0 ) {
                    if ( fcomment.get("detail").toLowerCase().indexOf( sdoom ) >= 0 ) {
                        bComment = true;
                        break;
                    }
                    bg = fcomment.next();
                }
            }

            if ( !bComment ) {
                Mrecord fjob = CFile.opens( "unwapplication", "job" + fdiseaseapp.get("yymm") );
                bg = fjob.equalGreat( fdiseaseapp.get( "applicationNo" ) );
                while( !bComment && bg && 
                       fjob.get("applicationNo").compareTo(fdiseaseapp.get("applicationNo"))==0 ) {
                    if ( fjob.get("processNo").compareTo(ProcessID.INFORM)==0 ) {
                        // sendDate must hold at least four characters and remark at least six. A
                        // shorter value makes substring throw, which ends the whole search.
                        String sYear = fjob.get("sendDate").substring(0,4);
                        String sBookNo = fjob.get("remark").substring(0,6);

                        // The othertext files are split by the year taken from sendDate, and the
                        // first six characters of remark are the bookNo key within that file.
                        Mrecord fother = CFile.opens( "unwhbo", "othertext" + sYear );
                        bg = fother.equalGreat( sBookNo );
                        while ( !bComment && bg &&
                                fother.get("bookNo").compareTo( sBookNo ) == 0 ) {
                            if (fother.get("message").indexOf( sdoom ) >= 0) {
                                bComment = true;
                                break;
                            }
                            bg = fother.next();
                        }
                        // The inner break only leaves the othertext loop, so this break is needed
                        // to leave the job loop as well.
                        if ( bComment )
                            break;
                    }
                    bg = fjob.next();
                }
            }
            // Rows use the same six columns as the code and name searches. Every disease found
            // under the healthcode is listed, with no filter on its name.
            if ( bComment ) {
                bg = fhealth.great( health );
                while( bg && health.compareTo( fhealth.get("healthcode") ) == 0  ) {
                    if( fdisease.equal(fhealth.get("diseaseCode"))){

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
                    bg = fhealth.next();
                }
            }
            bf = fdiseaseapp.next();
        }
        return vRe;
    }
    /**
     * Runs the comment search from the command line with the first argument as the word. The
     * result is discarded, and any exception's message is printed.
     */
    public static void main(String[] args) {
        try{
            RteSearchComment rt = new RteSearchComment();
            String s = args[0];
            Vector v = rt.SearchComment(s);
        }
        catch(Exception e){
            System.out.println("Xcep = "+e.getMessage());
        }
    }
}
