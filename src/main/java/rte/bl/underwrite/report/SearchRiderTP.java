/*
 * Walks ordmast from the position that ordmast.great gives for the command-line key. It prints the
 * policy number and plan code of each policy whose PlanSpec rider-type list includes one
 * particular rider type but which has no rider records at all. The rider file is read only for
 * policies whose plan includes that type.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchRiderTP {

    SearchRiderTP(String no) throws Exception {
        Mrecord ordmast = (Mrecord) CFile.opens("ordmast@mstpolicy");
        Mrecord rider = (Mrecord) CFile.opens("rider@mstpolicy");
        Mrecord post = (Mrecord) CFile.opens("postunderwrt@cunderwrite");

        post.start(2);
        boolean success = ordmast.great(no) ;

        while (success) {

            String riderType[] = PlanSpec.getPlan(ordmast.get("planCode")).riderType();
            
            // Plans with no rider-type list are skipped.
            if(riderType != null ) {
            	boolean has =false ;
            	// Each plan entry is trimmed before it is compared, and the search stops at the
            	// first match.
            	for(int i=0;i<riderType.length;i++)
            	 if(M.cmps(M.stou("\u00b7\u00be"),riderType[i].trim())==0) {
            		 has =true ;
            		 break ;
            	 }	 
            	
            	 if(has) {
                     boolean has_ = false;
                     boolean have = false ;
                     success = rider.great(ordmast.get("policyNo"));
                     // has_ becomes true on the first rider row for this policy. The break on the
                     // matching type ends the walk early, since one row has already settled has_.
                     while (success && rider.get("policyNo").equals( ordmast.get("policyNo"))) {
                         has_ = true ;
                         if(M.cmps(M.stou("\u00b7\u00be"),rider.get("riderType").trim())==0){
                         	have = true ;
                             break ;
                         }
                         success = rider.next() ;
                     }
                     
                     // policies whose plan carries this rider type but that have no rider records at all
                     if(!has_ ) System.out.println(ordmast.get("policyNo") + "  " + ordmast.get("planCode")) ;
                     
            	 }
            	
            }
            // The rider walk reuses success, so this assignment is what keeps the policy loop
            // running.
            success = ordmast.next() ;
        }
    }/** constructor */

    public static void main(String[] arg) {
        try {
            new SearchRiderTP(arg[0]);
        } catch (Exception e) {
            System.out.println("Error = " + e.getMessage());
        }
    }

}
