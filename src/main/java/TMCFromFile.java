import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class TMCFromFile {
  public static void main(String[] args) {
    try {
      new TMCFromFile(args[0]); 
    }
    catch(Exception e) {
      System.out.println("Error - " + e.getMessage()); 
    }
  }
  TMCFromFile(String fname) throws Exception {
    FileInputStream fin = new FileInputStream(fname);
    FileOutputStream fout = new FileOutputStream(fname + ".pol");
    Mrecord msperson = Masic.opens("person@sales");
    msperson.start(1);
    Mrecord ru = Masic.opens("ordmast@mstpolicy");
    ru.start(3);
    byte[] b = new byte[fin.available()];
    fin.read(b);
    String[] ss = (new String(b)).split(("" + ((char) 10)));
    boolean h = false;
    int count=0;
    for(int i=0;i<ss.length;i++) {
      String s = ss[i].trim();
      // Lines that match no sales person are skipped and not counted.
      if(msperson.equal(s)) {
        count++;
        if(count % 1000 == 0) {
          System.out.println("count = " + count);
        }
        Vector v = new Vector();
        // Walks this person's policies through key 3 until the salesID changes.
        h = ru.great(msperson.get("salesID"));
        while(h) {
          if(msperson.get("salesID").compareTo(ru.get("salesID")) != 0) {
            break;
          }
          if(M.cmps(ru.get("sum"),"1000000") > 0) {
            System.out.println("Person -- > " + ru.get("policyNo") + " " + ru.get("sum"));
            v.add(ru.get("sum")); 
          }
          h = ru.next();
        }
        // v only gathers the qualifying sums for this test, so a person is written once however
        // many large policies they have.
        if(v.size() >= 1) {
          fout.write((s.getBytes()));
          fout.write( (char) 13);
          fout.write( (char) 10);
        }        
      }
    }
    // Reports list lines found in the sales table, not the number of keys written.
    System.out.println("have person - " + count);
  }
}
