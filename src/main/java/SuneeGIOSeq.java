/*
 * Loads rows into the gioseq table from the file named by the first argument, one row per line,
 * and echoes each inserted row; exits with 0 on success and 2 on any error.
 */
import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

class SuneeGIOSeq {
  public static void main(String[] args) {
    try {
      Mrecord seq = Masic.opens("gioseq@cunderwrite");
      FileInputStream fin = new FileInputStream(args[0]);
      byte[] b = new byte[fin.available()];
      fin.read(b);
      String[] s = (new String(b)).split( (char) (int) 10 + "");
      for(int i=0;i<s.length;i++) {
        // Fixed layout: characters 0–12 hold the id, 13–16 the sequence number, and the rest the
        // trimmed policy number. A line shorter than 17 characters throws and stops the load.
        seq.set("idNo",s[i].substring(0,13));
        seq.set("seqNo",s[i].substring(13,17));
        seq.set("policyNo",s[i].substring(17).trim());
        seq.insert();
        System.out.println("" + seq.get("idNo") + " " + seq.get("seqNo") + " " + seq.get("policyNo"));
      }
      System.exit(0);
    }
    catch(Exception e) {
      System.out.println("Error --> " + e.getMessage());
      System.exit(2);
    }
  }
}
