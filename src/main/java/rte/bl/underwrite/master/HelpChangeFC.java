/*
 * Reruns the master update for one application from its transaction rows. main switches PublicRte
 * to local calls, then calls startUpdateProcess with args[0] as the policy type and args[1] as the
 * application number. The two-argument constructor runs the same process when the object is built
 * and prints any error.
 */
package rte.bl.underwrite.master;

import java.util.Vector;

import utility.rteutility.PublicRte;
import utility.underwrite.NewTransactionClient;

public class HelpChangeFC{

    HelpChangeFC(){
    }
    
    public static void main(String args[]){
        try{
			PublicRte.setRemote(false);
            HelpChangeFC updateOrd = new HelpChangeFC();
            updateOrd.startUpdateProcess(args[0],args[1]);
        }catch(Exception e){
            System.out.println("Error = "+e.getMessage());
        }
    }
    
    public HelpChangeFC(String policyType,String applicationNo){
        try{
            System.out.println("--------------------------- 1");

            System.out.println("--------------------------- 2");
            startUpdateProcess(policyType,applicationNo);
            System.out.println("--------------------------- 3");
        }catch(Exception e){
            System.out.println("Error Exception="+e.getMessage());
        }

    }
    
	void startUpdateProcess(String policyType,String applicationNo)
            throws  Exception {
        int max = 0;
        int readedApp = 0;
        int updated_app = 0;
            NewTransactionClient newTrans = new NewTransactionClient();
            UpdateFromTransaction updFromTrans = new UpdateFromTransaction(true);
            
            // An empty result ends the call with no update. A failing search is thrown to the
            // caller, while a failing update is only printed.
            Vector Vhpol = newTrans.searchByApplicationNo(applicationNo);
            System.out.println("Vhpol - "+Vhpol.size());
            if (!Vhpol.isEmpty()) {
                try{
                    Vhpol = newTrans.searchByApplicationNo(applicationNo);
                    // Reads the rows again and passes them to an UpdateFromTransaction built with
                    // true, using only the first character of policyType.
                    updFromTrans.updateMaster(policyType.charAt(0),Vhpol);
                }catch (Exception e){
                    System.out.println("***********************RMI Ord Error="+e.getMessage());
                }
            }
    }
}
