/*
 * Looks up nbapplication@cbranch on index 3 by the branch key and returns a two-string array of
 * its yymm and applicationNo. When no record matches, both entries are empty strings, not null.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetApplicationNo extends Mrte
{
  public boolean paramOK(Object param){return(param instanceof String);}
  
  public Object result(Object param) throws Exception
  {
    String   result[];
    String   branchKey = (String) param ;   
    Mrecord nbapplication = (Mrecord) CFile.opens("nbapplication@cbranch");
    nbapplication.start(3);

    String yymm = "";
    String applicationNo = "";
    if(nbapplication.equal(branchKey))
    {
      yymm = nbapplication.get("yymm");
      applicationNo = nbapplication.get("applicationNo");
    }
    
    result = new String[2];
    result[0] = yymm;
    result[1] = applicationNo;
   
    return result; 
  }
  
}
