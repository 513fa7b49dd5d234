/*
 * Writes one replacedetail record for each element of the Vector passed to execute. Each element
 * is a String array of policy number, sequence number, rider type and rider premium. execute turns
 * insertJob's outcome into a Result: 1 with "t", 0 with "f", or -1 with the exception message when
 * the file cannot be opened.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteReplaceDetail implements Task {  
  
    Vector v; 
    boolean ok;
    Mrecord detail;
  
	public Result execute(Object obj){
        v = (Vector)obj; 
        
        try{                  	
            ok = insertJob();
        }catch(Exception e){
            return new Result (e.getMessage (), -1);
        }

        if (ok) { 
			return new Result ("t", 1);
		} else {
			return new Result ("f", 0);
		}            
    }     
    
    /**
     * The flag returned is the insert result of the last element only. With an empty vector no
     * insert runs and ok keeps its earlier value, which is false on a new instance.
     */
    boolean insertJob()throws Exception{ 
        detail = CFile.opens("replacedetail@unwunderwrt");
        if (detail == null || detail.lastError () != 0) {
            throw new Exception (M.stou ("File not found !!"));
        }
 
        // each element: policyNo, sequenceNo, riderType, riderPremium
        for (int i=0; i<v.size (); i++) { 
			String[] p = (String[])v.elementAt (i); 
		    
		    detail.set ("policyNo", p[0]);		    
		    detail.set ("sequenceNo", p[1]);		    
		    detail.set ("riderType", p[2]);		    
		    detail.set ("riderPremium", p[3]);		    
            ok = detail.insert();
            System.out.println("......>"+detail.get("riderType")+" | "
            						+detail.get("riderPremium"));
  
		}
		detail.close ();
  
  		return ok;           
    }    
    
}
