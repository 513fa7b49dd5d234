/*
 * Loads policy effective dates from a comma-separated file under /logfile/underwrite into
 * oiceffective@cclaim and logs a transaction remark for each policy. Each line holds the policy
 * number, then the effective date. Each row is inserted before RemarkFromTransaction runs with
 * code 14. Success returns null; the first exception ends the loop and returns a Result with
 * status -1, and rows already inserted stay.
 */
package rte.bl.underwrite.content;

import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.master.RemarkFromTransaction;

import utility.support.DateInfo;

public class RteInsertOICEff extends Mrte {

  @Override
  public boolean paramOK(Object param) {
    if (param instanceof String) {
        return true;
    }
    return false;
  }

  @Override
  public Object result(Object param) throws Exception {
    try {
        String tranCode = "14";
        Mrecord inscff = Masic.opens("oiceffective@cclaim");

        File baseDir = new File("/logfile/underwrite");
        File inFile = new File(baseDir, (String) param);
        // Canonical paths resolve ".." and links, so a name such as "../x" that resolves outside
        // the base directory is rejected.
        if (!inFile.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
          throw new Exception("invalid file name: " + (String) param);
        }
        FileInputStream fis = new FileInputStream(inFile);
        byte[] buf = new byte[fis.available()];
        fis.read(buf);
        String data = new String(buf);
        String[] backup = data.split("\n");
        System.out.println(" d size - " + backup.length);

        for (int i = 0; i < backup.length; i++) {
          System.out.println(backup[i].trim());
          // A line without a comma, such as a blank line in the middle, makes str[1] throw and
          // ends the run. A trailing newline adds no line, because split drops trailing empty
          // strings.
          String[] str = backup[i].trim().split(",");
          System.out.println("Str - " + str.length);

          inscff.set("policyNo",str[0]);
          inscff.set("effectiveDate",str[1].trim());
          inscff.insert();
          Vector v =  new Vector();
          
          // The remark is a fixed text converted by M.stou, followed by the effective date as
          // DateInfo.formatDate renders it with option 1.
          v.add(M.stou("\u00e2\u00a4\u00c3\u00a7\u00a1\u00d2\u00c3\u00a2\u00cd\u00a7 \u00a4\u00bb\u00c0 \u00e3\u00cb\u00e9\u00a4\u00c7\u00d2\u00c1\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8"+DateInfo.formatDate(1,str[1].trim())));
          

          Object p[] = new Object[]{str[0].trim(),tranCode,v};

          new RemarkFromTransaction().result(p);

          System.out.println( "next" );
        }
      return null;
    } catch (Exception e) {
      return new Result(e.getMessage(),-1);
    }
  }
}
