/*
 * Inserts a single replacerider row from a String array of policy number, yymm and application
 * number. The row also gets the system date as replaceDate and status "N". execute returns 1 when
 * the insert succeeds, 0 when it does not, and -1 with the message when the file cannot be opened.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteReplaceRider implements Task {  
  
    String[] in;
    String pol, yymm, app; 
    String reDate;
    String status;
    String ps;
    boolean ok;
    Mrecord rider;
  
	public Result execute(Object obj){
        in = (String[])obj;
        
        pol = in[0];
        yymm = in[1];
        app = in[2];
        // replaceDate and status come from here rather than from the input, so callers supply only
        // the first three elements and any further elements are ignored.
        reDate = DateInfo.sysDate(); 
        status = "N";
          
        try{                  	
            insertJob();
        }catch(Exception e){
            return new Result (e.getMessage (), -1);
        }

        if (ok) { 
			return new Result ("t", 1);
		} else {
			return new Result ("f", 0);
		}            
    }     
    
    void insertJob()throws Exception{ 
        rider = CFile.opens ("replacerider@unwunderwrt");
        if (rider == null || rider.lastError () != 0) {
            throw new Exception (M.stou ("File not found !!"));
        }
        System.out.println("==rider set===");
        System.out.println("== pol == "+pol);        
        System.out.println("== yymm== "+yymm);        
        System.out.println("== app == "+app);        
        System.out.println("== re  == "+reDate);        
        System.out.println("==statu== N");        
            
    
		rider.set ("policyNo", pol);
		rider.set ("yymm", yymm);
		rider.set ("applicationNo", app);
		rider.set ("replaceDate", reDate);
		rider.set ("status", status);
		
        // ok is shared with execute, which reads it after insertJob returns to pick the Result
        // code for this one insert.
        ok = rider.insert();
  
		rider.close ();
  
  		System.out.println("job == insert");
  		return;           
    }       
    
}
