/*
 * Wraps calls to remote services made through PublicRte, each sending an argument array to a named
 * service class and checking the Result status, where zero means success. Four methods throw an
 * Exception built from the result value on a nonzero status, while getInterestAmount falls back to
 * "0.00" and searchPaycMaster hands back the status with the value. No state is kept, so calls
 * need no order.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.ArrayList;
import java.util.Vector;

import manit.M;
import manit.rte.Result;

import utility.rteutility.PublicRte;

public class POSService {
    
    public String getInterestAmount(String conno, String date){

        Result res = PublicRte.getClientResult("blservice", "rte.bl.service.renew.CheckPayPremium", new String[] {"O", conno,date,"N","P"} );
        String val = "0.00";
        if( res.status() == 0 ){
            Vector data = (Vector) ((Vector) res.value()).elementAt(1);
            // Folds field 4 of each row in element 1 of the returned vector into val through
            // M.addnum, starting from "0.00", which is also the result when the call fails or
            // returns no rows.
            for (int i = 0; i < data.size(); i++) {
                String info[] = (String[]) data.elementAt(i);
                val = M.addnum(val,info[4]);
            }
        }
        return val;
    }
   
     public Vector getCheckPayPremium(String[] fc) throws Exception {
          Result result = PublicRte.getClientResult("blservice", "rte.bl.service.renew.CheckPayPremium", fc);
          // On failure the value is cast to String for the message, so the service must return
          // text there.
          if (result.status() != 0) {
              throw new Exception((String) result.value());
          }
          return (Vector) result.value();
     } 
     public void processHistChange(String fyear , String lyear , String fpolicyno , String lpolicyno ,  String fdate , String ldate , String caltype , String create_user) throws Exception{   
        Result res = PublicRte.getResult("searchservice", "rte.search.service.alterate.ProcessHistChange", new String[] { fyear , lyear , fpolicyno , lpolicyno ,  fdate , ldate , caltype , create_user } );
        if( res.status() != 0 ) throw new Exception( "Error service.processHistChange : "+(String)res.value() );
     }
     
      public ArrayList checkHealthAssess(String tranid , String compcode , String health_assc) throws Exception{   
        // The three identifiers go inside a one-element Object array, so the service receives a
        // single String[] argument.
        Result res = PublicRte.getResult("searchservice", "rte.search.service.lifefit.RteCheckHealthAssessment", new Object[] { new String[] { tranid, compcode,health_assc }  } );
        if( res.status() != 0 ) throw new Exception( "Error service.lifefit.RteCheckHealthAssessment : "+(String)res.value() );
        return (ArrayList)res.value();
     }
    public boolean FindDecrementSum(String[] scheduleInfo) throws Exception {
      
      Result res = PublicRte.getResult("blservice", "rte.bl.service.FindDecrementSum",scheduleInfo);
      // True only for zero status with a value equal to Boolean true; zero status with any other
      // value gives false, and only a nonzero status throws.
      if(res.status()==0 && res.value().equals(true) ) {
          return  res.value().equals(true);
      } else  {
          if( res.status() != 0 ) throw new Exception( "Error service.FindDecrementSum : "+res.value() );
          return  false;
      }
  }
    
    public Object[] searchPaycMaster(String[] scheduleInfo) {
                Result res = PublicRte.getClientResult("searchservice", "rte.search.service.SearchPaycMaster",scheduleInfo);    
                // Callers must check element 0 (status) before reading element 1, which on failure
                // holds the value as text.
                if(res.status()!=0){
                   System.out.println("rte.search.service.SearchPaycMaster Exit : "+res.value().toString());
                   return new Object[]{res.status(),res.value().toString()};
                }
                else{
                   return new Object[]{res.status(),res.value()};
                }
                
    }
}
