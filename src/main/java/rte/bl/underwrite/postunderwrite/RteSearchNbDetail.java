/*
 * Fetches the new-business application record for a policy number. result builds a PrimaryKey
 * holding only policyNo, selects key number 3, and returns the equal match from an
 * NbapplicationDAO built with the inherited user. main prints the application number and sales ID
 * of that record.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cbranch.underwrite.NbapplicationBean;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.underwrite.NbapplicationDAO;

public class RteSearchNbDetail extends MrteUsr {
    //-------------------------------------------------------
    public boolean paramOK(Object prm){return prm instanceof String;}
    /**
     * @param prm <- policyNo
     * @return NbapplicationBean of the policy
     */
    public Object result(Object prm) throws Exception{
        String policyNo=(String)prm;
        //---------------------------
        PrimaryKey pk=new PrimaryKey();
        pk.addKey("policyNo",policyNo);
        // Key number 3 picks the index used for the lookup; the key content is the policy number
        // alone.
        pk.setKeyNumber(3);
        return (NbapplicationBean)(new NbapplicationDAO(user)).equal(pk);
    }
    //-------------------------------------------------------
    public static void main(String arg[]){
        try{
            // The policy number comes from the first argument. Any failure, including a missing
            // argument, is reported only by its message.
            NbapplicationBean add=(NbapplicationBean)(new RteSearchNbDetail()).result(arg[0]);
            System.out.println(add.getApplicationNo()+":"+add.getSalesID());
        }catch(Exception ex){
            System.out.println("error : "+ex.getMessage());
        }
    }
}
