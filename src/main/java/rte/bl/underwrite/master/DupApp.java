/*
 * Copies the master data of an order found under a new policy number onto an old policy number,
 * then files a remark on the old policy. The constructor does all the work at once by calling
 * startUpdateProcess, and main only passes its three arguments on as policy type, old number and
 * new number. Any failure is printed, not thrown.
 */
package rte.bl.underwrite.master;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.rteutility.PublicRte;
import utility.underwrite.NewTransactionClient;

class DupApp{
    String policyType;
    String oldPolicyNo;
    String newPolicyNo;
    Mrecord agentpolicy;
    Mrecord agentsms;
    
    DupApp(String policyType,String oldPolicyNo,String newPolicyNo){
        this.policyType = policyType;
        this.oldPolicyNo = oldPolicyNo;
        this.newPolicyNo = newPolicyNo;
        try{
            startUpdateProcess();
        }catch(Exception e){
            System.out.println("Error Exception="+e.getMessage());
        }
    }
    
    void startUpdateProcess()throws  Exception {
        int max = 10;
        int readedApp = 0;
       int updated_app = 0;
            NewTransactionClient newTrans = new NewTransactionClient();
            UpdateFromTransaction updFromTrans = new UpdateFromTransaction(false);
        try{
            Vector vOrd = newTrans.searchOrdByPolicy("narisa", newPolicyNo);
        
            // Takes the second element of the search result as the order record. With fewer than
            // two elements this throws, and the catch below prints it.
            Record r = (Record) vOrd.elementAt(1);
            r.set("policyNo",oldPolicyNo);
            
            System.out.println("app="+r.get("applicationNo")+" policyNo="+r.get("policyNo"));

            // The record was relabelled with the old policy number just above, so updateMaster
            // writes its data under that number. Only the first character of policyType is passed.
            updFromTrans.updateMaster(policyType.charAt(0),vOrd);
            
                Vector rem = new Vector();
                // The remark joins two fixed text pieces, each converted by M.stou, with the old
                // and new numbers. It is filed against the old policy with code "02".
                rem.add(M.stou("\u00c1\u00d5\u00a1\u00d2\u00c3\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec ")+oldPolicyNo+M.stou("\u00e1\u00c5\u00d0\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e3\u00cb\u00c1\u00e8\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+newPolicyNo);
                PublicRte.getResult("blmaster","rte.bl.master.RemarkFromTransaction"
                    ,new Object[]{oldPolicyNo,"02", rem});
            
        }catch (Exception e){
            System.out.println("***********************RMI Ord Error="+e.getMessage());
        }
    }

    
    public static void main(String args[]){
        DupApp updateOrd = new DupApp(args[0],args[1],args[2]);
    }
}
