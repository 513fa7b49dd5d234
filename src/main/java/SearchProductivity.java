/*
 * Prints the application numbers in one mispre_consult file whose commanderID equals the second
 * argument; the first argument is appended to the file name.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchProductivity
{
   SearchProductivity(String append,String arg) throws Exception
   {
      Mrecord mis = CFile.opens("mispre_consult"+append+"@cunderwrite");
      // Index 1 makes equal and next walk the records by commanderID, and the loop stops at the
      // first record with a different ID.
      mis.start(1);
      for(boolean more=mis.equal(arg); more && mis.get("commanderID").equals(arg); more=mis.next())
        System.out.println(mis.get("applicationNo"));
   }

   public static void main(String[] args)
   {
      try {
         new SearchProductivity(args[0],args[1]);
      }
      catch(Exception e)
      {
         System.out.println("Error = "+e.getMessage());
      }
   }
}
