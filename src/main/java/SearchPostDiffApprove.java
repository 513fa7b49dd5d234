/*
 * Scans the postdiffapprove file from the start and prints the modify date, codeL and policy
 * number of the first record whose policy number equals the argument, then stops; nothing prints
 * when no record matches.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchPostDiffApprove
{
   SearchPostDiffApprove(String codeL) throws Exception
   {
      int i=0;
      Mrecord post = CFile.opens("cunderwrite","postdiffapprove");
      for(boolean more=post.first(); more; more=post.next()) {
         if(post.get("policyNo").equals(codeL)) {
            System.out.println("modifyDate="+post.get("modifyDate")+":"+post.get("codeL")+":"+post.get("policyNo"));
            break;
         }
      }
   }
   public static void main(String[] args)
   {
      try {
         new SearchPostDiffApprove(args[0]);
      }
      catch(Exception e)
      {
         System.out.println("Error = "+e.getMessage());
      }
   }
}
