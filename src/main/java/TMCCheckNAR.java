/*
 * Reads fixed 10-byte policy numbers from a file and processes those within the record range given
 * by the arguments. For each one it computes a value with ReinsFunction.findNAR and appends
 * policy:value lines, when the M.cmps check against "2000000" is negative, to forreport.<suffix>.
 * Policies on PA, single-premium or non-medical plans are skipped, as are those without name and
 * person records. The arguments are the input file, the output suffix, the start position and the
 * end position.
 */
import insure.PlanType;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.ReinsFunction;

class TMCCheckNAR {
  public static void main(String[] args) {
    try {
      new TMCCheckNAR(args[0],args[1],M.ctoi(args[2]),M.ctoi(args[3])); 
    }
    catch(Exception e) {
      System.out.println("Error - " + e.getMessage()); 
    }
  }
  TMCCheckNAR(String fname,String x,int start,int eend) throws Exception {
    FileInputStream fin = new FileInputStream(fname);
    FileOutputStream fout = new FileOutputStream("forreport." + x,true);
    Mrecord ru = Masic.opens("ordmast@mstpolicy");
    Mrecord mstperson = Masic.opens("person@mstperson");
    Mrecord mstname = Masic.opens("name@mstperson");
    int i = 0;
    byte[] b = new byte[10];
    // Records are exactly 10 bytes with no separator; a short final read ends the loop.
    while(fin.read(b) == 10) {
      // i counts records read. With start=2 and end=5, the first two reads are skipped, records 3
      // to 5 are processed, and the sixth read breaks.
      if(i++ < start) continue;
      if(i > eend) break;
      System.out.println(new String(b));
      String policyNo = new String(b).trim();
      if(ru.equal(policyNo)) {
        if(!PlanType.isPAPlan(ru.get("planCode"))) {
          if(!PlanType.isSinglePremiumPlan(ru.get("planCode"))) {
            if(!PlanType.isNonMedPlan(ru.get("planCode"))) {
              if(mstname.equal(ru.get("nameID"))) {
                if(mstperson.equal(mstname.get("personID"))) {
                  // The duration passed to findNAR is built from the current year and the
                  // effective year. A value that M.itis matches against '0' becomes "1", and it is
                  // then set to length 2.
                  String s = M.subnum(DateInfo.sysDate().substring(0,4),ru.get("effectiveDate").substring(0,4));
                  if(M.itis(s,'0')) {
                    s = "1";
                  }
                  s = M.setlen(s,2);
                  String ss = ReinsFunction.findNAR("A",ru.get("planCode"),mstperson.get("sex"),ru.get("insuredAge"),s,ru.get("sum"),"O"); 
                  if(M.cmps(ss,"2000000") < 0) {
                    fout.write(((policyNo + ":" + ss).getBytes()));
                    // Each output line ends with CR LF.
                    fout.write( (char) 13);
                    fout.write( (char) 10);
                  } 
                }
              }
            }
          }
        }
      }
    }  
  }
}
