/*
 * Exports letterpool records to data_letter.txt as colon-separated lines, each ending in CR LF,
 * under a header line. Only records whose letterType is found in "03|06" are kept. The whole run
 * happens in the constructor, and main prints the message of any exception.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchData {
   FileOutputStream fout = null;
   public SearchData() throws Exception {
      System.out.println("import ");
      fout = new FileOutputStream("data_letter.txt");
      Mrecord mrecord = CFile.opens("letterpool@cunderwrite");
      fout.write(M.utos("yyyy:letterNo:sendToInsuredDate:referenceNo"));
      fout.write(0x0d);
      fout.write(0x0a);
      // Starts at the first key greater than "2555" and reads to the end of the file, with no
      // upper bound.
      for(boolean stat = mrecord.great("2555"); stat; stat = mrecord.next()) {
         // indexOf tests for containment: "03" is found at 0 and "06" at 3, so both pass.
         if ("03|06".indexOf(mrecord.get("letterType")) >=0) {
            System.out.println("yyyy=" + mrecord.get("yyyy") +
                               "   letterNo=" + mrecord.get("letterNo") + "   sendToInsuredDate=" +
                               mrecord.get("sendToInsuredDate") + "   referenceNo=" + mrecord.get("referenceNo"));

            String str = mrecord.get("yyyy") + ":" + mrecord.get("letterNo") + ":" + mrecord.get("sendToInsuredDate") + ":" + mrecord.get("referenceNo");
            fout.write(M.utos(str));
            fout.write(0x0d);
            fout.write(0x0a);
         }
      }
   }

   public static void main(String args[]) {
      try {
         new SearchData();
      }
      catch (Exception e) {
         System.out.println("Error : " + e.getMessage());
      }
   }

}
