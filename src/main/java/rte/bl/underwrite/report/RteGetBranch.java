/*
 * Returns a Vector of {branch, branchName} pairs from brafile in file order. A row is kept when
 * opened is not "N", when its code does not start with "9" unless opened is "Y", and when
 * Branch.isADC does not flag it. The one-element string array parameter is checked but not read.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;

public class RteGetBranch extends Mrte{  
  public boolean paramOK(Object param){
    return CheckParam.checkStringArray(param,1);    
  }  

  public Object result(Object param) throws Exception{  
    Vector vt = new Vector();
    Mrecord rec = CFile.opens("brafile@commontable");
    boolean b = rec.first();
    while(b){
      if(!rec.get("opened").equals("N")
				&&	(!(rec.get("branch").startsWith("9")) 
				|| rec.get("opened").equals("Y"))
				&& !Branch.isADC(rec.get("branch"))){
        String[] member = new String[2];
        member[0] = rec.get("branch");
        member[1] = rec.get("branchName");
        vt.add(member);
      }
      b = rec.next();
    }
    
    return vt;
  }  
 
}
