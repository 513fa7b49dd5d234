/*
 * Takes a year and scans payment-test records whose payDate falls in that year. It keeps only
 * those whose test code, when it starts with P, or whose matching forcheckup record names hospital
 * B001. It prints and counts each kept record. It then writes policyNo:documentNo to
 * med_<year>.txt or nonmed_<year>.txt according to the policy's application medical flag.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class Project6222 {
  Mrecord nb,fchk,test,hname;
  FileOutputStream fout1,fout2;

  public Project6222(String arg) throws Exception {
    Mrecord payTest=Masic.opens("paytest@cbranch");
    Masic.opens("sptest@cbranch");
    hname=Masic.opens("hospitalname@commontable");
    test=Masic.opens("testpcs0550@commontable");
    fchk=Masic.opens("forcheckup@cbranch");
    nb=Masic.opens("nbapplication@cbranch");
    payTest.start(2);
    fout1=new FileOutputStream("med_"+arg+".txt");
    fout2=new FileOutputStream("nonmed_"+arg+".txt");

int count=0;
    for (boolean r=payTest.great(arg);r;r=payTest.next()) {
      // The loop stops at the first payDate outside the year, so it relies on index 2 ordering
      // records by payDate.
      if (!payTest.get("payDate").substring(0,4).equals(arg)) break;
      if (payTest.get("test").charAt(0)=='P') {
        String tst=M.setlen(payTest.get("test").substring(0,3),3);
        String tstcd=payTest.get("test").substring(3,7);
        if (tstcd.equals("B001")) {
            System.out.println("1. "+tstcd+" "+payTest.get("payDate")+" "+payTest.get("policyNo"));
            count++;
        } else continue;
      } else {
          // Checkup records are keyed by branch, documentNo and payDate joined without separators.
          if (fchk.equal(payTest.get("branch")+payTest.get("documentNo")+payTest.get("payDate"))) {
              if (fchk.get("hospitalCode").equals("B001")) {
                  System.out.println("2. "+fchk.get("hospitalCode")+" "+payTest.get("payDate")+" "+payTest.get("policyNo"));
                  count++;
              } else continue;
          } else continue;

      }

      // Kept payments with no application record are counted and printed but written to neither
      // file.
      if (nb.equal(payTest.get("policyNo"))) {
          // A medical flag starting with M or B goes to the med file and anything else to the
          // nonmed file.
          if (!(nb.get("medical").charAt(0)=='M' ||
          nb.get("medical").charAt(0)=='B'))
          setFile(fout2,payTest.get("policyNo"),payTest.get("documentNo"));
      else
          setFile(fout1,payTest.get("policyNo"),payTest.get("documentNo"));

      }
    }
    System.out.println("count :: "+count);
  }

  void setFile(FileOutputStream fout,String policyNo,String rcpNo) throws Exception {
      fout.write(M.utos(policyNo + ":" + rcpNo));
      // Each entry is ended with a carriage return and a line feed.
      fout.write(13);fout.write(10);
  }
  public static void main(String arg[]) {
      try {
          // A missing argument raises an exception that is caught and printed.
          new Project6222(arg[0]);
      }catch (Exception e) {
          System.out.println("error : "+e.getMessage());
      }
  }
}
