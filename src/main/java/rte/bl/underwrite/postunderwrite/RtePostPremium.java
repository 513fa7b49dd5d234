/*
 * Runs PostPremium for a policy and a premium difference and returns its results as a Vector of
 * two Vectors of record bytes: change details first, premium details second.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.PostPremium;

public class RtePostPremium extends Mrte
{
    
   public boolean paramOK(Object p)
   {
      return CheckParam.checkStringArray(p,2);
   } 
   
   /**
    * main passes its command-line arguments straight to result without paramOK, so at least two
    * must be given.
    */
   public static void main(String[] args) throws Exception
   {
     RtePostPremium rte = new RtePostPremium();
     rte.result(args);
     
   }
   public Object result(Object p) throws Exception
   {
     String pstr[] = (String[])p;
     String first = pstr[0];
     String difPrem = pstr[1];
     System.out.println("difPrem="+difPrem);
     Vector result = new Vector();
     
     // The policy number and the premium difference are passed to PostPremium for the signed-in user.
     PostPremium postPrem = new PostPremium(manit.rte.UserInfo.getInstance(),first,difPrem);
     Vector vPostPrem = postPrem.getChangeDetail();
     Vector vPrem = postPrem.getPremiumDetail();
     System.out.println("NO OF CHANGE = "+vPostPrem);
     System.out.println("NO OF PREm = "+vPrem);
     Vector v1 = new Vector();
     Vector v2 = new Vector();
     // Each Record becomes one byte array through getBytes, in the order PostPremium returned
     // them.
     for(int i=0;i<vPostPrem.size();i++)
     {
       Record r = (Record)vPostPrem.elementAt(i);
       v1.addElement(r.getBytes());
     }
     for(int i=0;i<vPrem.size();i++)
     {
       Record r = (Record)vPrem.elementAt(i);
       v2.addElement(r.getBytes());
     }
     result.addElement(v1);
     result.addElement(v2);
     return result;
   }
}
