/*
 * Prints the policy number and policyDate of each daily record of the requested type whose policy
 * number is missing from the matching master file. args[0] completes the daily file name. The
 * first letter of args[1] picks the type: 'I' checks indmast and any other letter checks ordmast.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchDataForMaster {
   Mrecord mst;

   SearchDataForMaster(String fileName, String policyType) throws Exception {
      Mrecord daily = CFile.opens("daily" + fileName + "@cunderwrite");
      if(policyType.charAt(0) == 'I')
         mst = CFile.opens("indmast@mstpolicy");
      else
         mst = CFile.opens("ordmast@mstpolicy");
      for(boolean stat = daily.first(); stat; stat = daily.next()) {
         // Only the first character of each record's policyType is compared with the requested
         // type.
         if(daily.get("policyType").charAt(0) == policyType.charAt(0)) {
            if(!mst.equal(daily.get("policyNo")))
               System.out.println(daily.get("policyNo") + ":" + daily.get("policyDate"));
         }
      }
   }

   public static void main(String[] args) {
      try {
         new SearchDataForMaster(args[0], args[1]);
      } catch(Exception ex) {
         System.out.println("Error = " + ex.getMessage());
      }
   }
}
