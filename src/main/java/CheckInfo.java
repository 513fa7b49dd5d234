/*
 * Walks nbapplication records whose tempPolicyNo starts with "TW" and checks only those whose
 * trimmed tempRpNo has eight characters. It reports each one with no dsubmit record and each
 * tempRpNo seen before.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class CheckInfo {
   public static void main (String[] args) {
      Vector vc1 = new Vector();
      Mrecord panel = Masic.opens("nbapplication@cbranch");
      Mrecord ir = Masic.opens("dsubmit@cbranch");
      ir.start(1);
      for (boolean b1 = panel.great("TW");b1 && panel.get("tempPolicyNo").startsWith("TW");b1 = panel.next()) {
         if (panel.get("tempRpNo").trim().length()==8) {
            if (!ir.equal(panel.get("tempPolicyNo")))
                System.out.println("no dsubmit "+panel.get("tempPolicyNo"));
            // The first occurrence is stored, and every later record with the same tempRpNo is
            // printed as a duplicate.
            if (vc1.contains(panel.get("tempRpNo"))) {
               System.out.println("Duplicate "+panel.get("tempRpNo")+" "+panel.get("tempPolicyNo"));
         	}
         	else 
         	   vc1.add(panel.get("tempRpNo"));
         }
      }
   }
}
