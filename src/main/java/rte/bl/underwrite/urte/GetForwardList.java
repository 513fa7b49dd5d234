/*
 * Lists a region's forwarded applications stored under year "0000" that match a policy type. Each
 * match is a String[4] of branch, temp policy no, insured full name and remark. getForwardList
 * reads region_forwardapp through SelectRegion_forwardappCunderwrite and the insured through
 * CbranchCenter. getForwardListOld reads the same data straight from the CFile tables. main runs
 * one or the other so their output can be compared.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.internal.SelectRegion_forwardappCunderwrite;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.CText;
import utility.underwrite.UNW;

public class GetForwardList extends MrteUsr{
    public boolean paramOK(Object o){
        // Exactly two strings are required: branch (region code) and policy type.
        return CheckParam.checkStringArray(o, 2);
    }


    public Object result(Object o) throws Exception{


        // input parameter must be a String[] of 2 elements
        String [] param = (String [])o;
        String branch = param[0];
        String policyType = param[1];
        return getForwardList(branch, policyType);
    }
    public Vector getForwardList(String branch, String sPolicyType)
    throws Exception{

        System.out.println("Get forward for " + branch+ " " + sPolicyType);

        Vector result = new Vector();

        CbranchCenter cbranchCenter = new CbranchCenter();
        // Year "0000" is passed as a fixed literal, so only applications filed under that year are
        // read.
        XTempList forwardApp = new SelectRegion_forwardappCunderwrite().selectByRegionCodeYYYY(branch, "0000");

        // A null list is treated like an empty one, which returns an empty Vector.
        boolean found = forwardApp == null ? false : forwardApp.first();
        System.out.println("OK =" + found);

        CText messageByID = new CText("utility.underwrite.MessageID", "utility.underwrite.MessageText");


        while(found )
        {
            // The policy type filter runs in memory, so rows of other types are read and then
            // skipped.
            if(forwardApp.get("policyType").compareTo(sPolicyType) == 0){
                // Elements start as empty strings so that the name stays empty, rather than null,
                // when no insured record exists.
                String[] forward = {"","","",""};

                forward[0] = forwardApp.get("branch");
                forward[1] = forwardApp.get("tempPolicyNo");

                // The lookup uses the user inherited from MrteUsr, and a null record only leaves
                // the name empty; the application is still listed.
                Record nbinsuredRecord  = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user, forwardApp.get("tempPolicyNo"));
                if ( nbinsuredRecord!= null){
                    forward[2] = UNW.getFullName(nbinsuredRecord);
                }
                forward[3] = forwardApp.get("remark").trim();

                 // Numeric remarks are message IDs, and CText swaps them for their text.
                 if( M.numeric(forward[3]) ){
                 	forward[3] = messageByID.getDescByID(forward[3]);
                 }
                result.addElement(forward);
            }
            found = forwardApp.next();

        }

        System.out.println("RETURN Size = "+result.size());
        return result;
    }
    // Calls the old nbinsured (CFile) or the new nbinsured (database) to compare the data
    public static void main(String [] arg){
        try{
        	System.out.print("START");
            GetForwardList tt = new GetForwardList();
            // More than two arguments selects the CFile path, and the extra argument's value is
            // ignored; both paths need at least two arguments and discard their result.
            if(arg.length > 2){
            	System.out.println("  Call OLD RTE");
                tt.getForwardListOld(arg[0], arg[1]);
            }else{
                System.out.println("  Call NEW RTE");
                tt.getForwardList(arg[0], arg[1]);
            }
         }catch(Exception e){System.out.println("1exce = " + e.getMessage());
         					 e.printStackTrace();}
    }
    //---------- method for X-Ray testing on old nbinsured ----------
    public Vector getForwardListOld(String branch, String sPolicyType)
    	throws Exception{

        	    System.out.println("Get forward for " + branch+ " " + sPolicyType);

            Vector result = new Vector();
            Mrecord forwardApp = CFile.opens("cunderwrite", "region_forwardapp");
            Mrecord nbInsured = CFile.opens("cbranch", "nbinsured");
            // Positions at the first key not below branch + "0000"; the loop stops when regionCode
            // changes or yyyy no longer passes M.itis with '0'.
            boolean found = forwardApp.equalGreat(branch+ "0000");
            System.out.println("OK =" + found);

            CText messageByID = new CText("utility.underwrite.MessageID", "utility.underwrite.MessageText");

            while(found && forwardApp.get("regionCode").compareTo(branch) == 0
                          && M.itis( forwardApp.get("yyyy"),'0')  )
            {
                    if(forwardApp.get("policyType").compareTo(sPolicyType) == 0){
                        String[] forward = {"","","",""};

                        forward[0] = forwardApp.get("branch");
                        forward[1] = forwardApp.get("tempPolicyNo");
                        // As in the new path, a missing insured record leaves the name empty but
                        // the row is still added.
                        if ( nbInsured.equal(forwardApp.get("tempPolicyNo")) )
                            forward[2] = UNW.getFullName(nbInsured);

                        forward[3] = forwardApp.get("remark").trim();
                        if( M.numeric(forward[3]) )
                              forward[3] = messageByID.getDescByID(forward[3]);

                        result.addElement(forward);
                    }
                    found = forwardApp.next();
            }

           System.out.println("RETURN Size = "+result.size());
           return result;
    }
}
