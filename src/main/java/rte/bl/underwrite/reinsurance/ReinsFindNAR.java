/*
 * Exposes ReinsFunction.findNAR as an Mrte request. paramOK checks the request as an object array
 * of 7 entries, and result passes those entries to findNAR as Strings and returns its answer as
 * bytes.
 */
package rte.bl.underwrite.reinsurance;

import rte.CheckParam;
import rte.Mrte;

import utility.underwrite.ReinsFunction;

public class ReinsFindNAR extends Mrte{
    static final long serialVersionUID = 25550720001L;
    
    public boolean paramOK(Object imas){
        return CheckParam.checkObjectArray(imas,7);
    }//end method
    
    public Object result(Object imas)throws Exception{
       
        Object[] i = (Object[])imas;
        // Each of the seven entries must be a String, or the cast throws a ClassCastException out
        // of result.
        String o = ReinsFunction.findNAR((String)i[0],(String)i[1],(String)i[2],(String)i[3],(String)i[4],(String)i[5],(String)i[6]);            
        System.out.println("from ReinsFindNAR nar="+o);
        // getBytes() encodes the result with the platform default charset.
        return o.getBytes();
    }//end method         
}//end class
