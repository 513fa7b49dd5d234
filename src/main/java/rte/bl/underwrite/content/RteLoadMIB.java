/*
 * Upserts MIB disease codes into mibdisease@cunderwrite from the fixed file
 * /logfile/underwrite/mib.txt. Each line is "code:name". A code already present gets its name
 * updated; otherwise a new record is inserted. Any failure returns a Result with status -1, and
 * lines applied before it stay.
 */
package rte.bl.underwrite.content;

import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

public class RteLoadMIB extends Mrte {

  @Override
  public boolean paramOK(Object param) {
    return true;
  }

  @Override
  public Object result(Object param) throws Exception {
    try {
        Mrecord mibs = Masic.opens("mibdisease@cunderwrite");

        FileInputStream fis = new FileInputStream("/logfile/underwrite/mib.txt");
        byte[] buf = new byte[fis.available()];
        fis.read(buf);
        String data = new String(buf);
        String[] backup = data.split("\n");
        System.out.println(" d size - " + backup.length);

        for (int i = 0; i < backup.length; i++) {
          System.out.println(backup[i].trim());
          // Only the first two colon-separated parts are used, so "A12:Foo:Bar" stores the name
          // "Foo". A line with no colon throws at str[1].
          String[] str = backup[i].trim().split(":");
          System.out.println("Str - " + str.length);

          // A successful equal positions the record on the existing code, so only the name needs
          // setting before update.
          if (mibs.equal(str[0].trim()))
          {
              mibs.set("mibName",str[1].trim());
              mibs.update();
          } else {

              mibs.set("mibCode",str[0].trim());
              mibs.set("mibName",str[1].trim());
              mibs.insert();
          }
          System.out.println( "next" );
        }
      return null;
    } catch (Exception e) {
      return new Result(e.getMessage(),-1);
    }
  }
}
