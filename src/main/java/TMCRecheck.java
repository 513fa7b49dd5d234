/*
 * Reads sales person keys from recheck.csv, one per line. For each key found, it writes one line
 * to rechecktmp.txt holding the key, personID, highStrid, policy number and sum. The policy is the
 * first of that person's policies for which M.cmps(sum, "1000000") is positive. Both file names
 * are fixed.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class TMCRecheck {
  public static void main(String[] args) {
    try {
      FileInputStream x = new FileInputStream("recheck.csv");
      Mrecord ms = Masic.opens("person@sales");
      ms.start(1);
      Mrecord m = Masic.opens("ordmast@mstpolicy");
      m.start(3);
      FileOutputStream mm = new FileOutputStream("rechecktmp.txt");
      byte[] b = new byte[x.available()];
      x.read(b);
      String[] ss = (new String(b)).split(("" + ((char) 10)));
      boolean h = false;
      int count=0;
      for(int i=0;i<ss.length;i++) {
        String s = ss[i].trim();
        if(ms.equal(s)) {
          count++;
          Vector v = new Vector();
          // The policy scan starts where great places m for the salesID and ends when the salesID
          // changes.
          h = m.great(ms.get("salesID"));
          while(h) {
            if(ms.get("salesID").compareTo(m.get("salesID")) != 0) {
              break;
            }
            if(M.cmps(m.get("sum"),"1000000") > 0) {
              mm.write((s + ":" + ms.get("personID") + ":" + ms.get("highStrid") + ":" + m.get("policyNo") + ":" + m.get("sum")).getBytes());
              mm.write((char) 13);
              mm.write((char) 10);
              // Stops at the first qualifying policy, so each person yields at most one line.
              break;
            }
            h = m.next();
          }
        }
      }
    }
    catch(Exception e) {
      System.out.println("Error = " + e.getMessage()); 
    }
  }
}
