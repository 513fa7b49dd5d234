/*
 * Tells whether an endorsement is registered for printing at a branch. The endorsement is read
 * from endorsed by endorseNo+seq, and its endorseType goes into the endorsedbranch key
 * prefix+endorseType+endorseNo+seq. Either lookup failing returns false.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteCheckPrintEndorsedAtBranch extends Mrte
{
  static final long serialVersionUID = 25550720001L;

  public boolean paramOK(Object obj) 
  {
    return CheckParam.checkStringArray(obj,3);  //prefix, endorseNo, seq
  }

  public Object result(Object obj) throws Exception
  {
    String[] params = (String[])obj;
    String prefix=params[0];
    String endorseNo=params[1];
    String seq=params[2];
    
    Mrecord branch=CFile.opens("endorsedbranch@cunderwrite") ; 
    Mrecord endorsed=CFile.opens("endorsed@cunderwrite") ; 

    // The branch key needs endorseType, so the endorsed record has to be found first.
    if(!endorsed.equal(endorseNo+seq))
    return new Boolean(false);

    if(branch.equal(prefix+endorsed.get("endorseType")+endorseNo+seq))
    return new Boolean(true);
    else 
    return new Boolean(false);

	}
  public static void main(String[] ss)
  {
    try
    {
      new RteCheckPrintEndorsedAtBranch().result(new String[]{ss[0],ss[1],ss[2],ss[3]});
    }
    catch(Exception e)
    {
      System.out.println("Error : "+e.getMessage());
    }
  }
}
