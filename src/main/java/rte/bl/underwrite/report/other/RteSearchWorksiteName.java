/*
 * Returns worksite codes and names. With code "ALL" it returns a Vector of {code, name} pairs; any
 * other code returns that worksite's name, or an empty string when the code is not found.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchWorksiteName extends Mrte {
  public RteSearchWorksiteName() {
  }

  public boolean paramOK(Object obj) {
    return CheckParam.checkStringArray(obj,2);
  }

  public Object result(Object obj) throws Exception {
    String [] aData = (String []) obj;
    String type = aData[0];
    String code = aData[1];
    String name = "";
    Mrecord fws = CFile.opens("worksite@cbranch");
    if (code.equals("ALL")) {
      Vector v = new Vector();
      boolean b = fws.first();
      // Type 's' starts at the first code above "A". Type 'w' starts at the first record and stops
      // before a code beginning with 'A'. Every other type lists every record.
      if(type.charAt(0)=='s') b = fws.great("A");
      // type 'w' stops at the first code starting with 'A'
      for (;b && (type.charAt(0)!='w' || fws.get("worksiteCode").charAt(0)!='A');b=fws.next()) {
        v.addElement(new String[] {fws.get("worksiteCode") , fws.get("worksiteName")});
      }
      return v;
    }
    else {
      boolean b = fws.equal(code);
      if (b) {
        name = fws.get("worksiteName");
      }
    }
    return name;
  }
  public static void main(String []argv) {
    try {
      new RteSearchWorksiteName().result(new String [] {argv[0],argv[1]});
    }catch (Exception e) {
      System.out.println("Error "+e.getMessage());
    }
  }
}
