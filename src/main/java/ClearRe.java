/*
 * Removes workreins rows for applications; main calls the two-argument form. The one-argument form
 * deletes rows with sequence 01 and company MS that lack a workname entry. The no-argument form
 * reads application numbers from a file and reruns ToReinsurance for each of them.
 */
import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.ToReinsurance;

public class ClearRe {
  public static void main(String[] args) {

    ClearRe p = new ClearRe(args[0],args[1]);
  }

  ClearRe(String status) {
    Mrecord workreins = Masic.opens("workreins@cunderwrite");
    Mrecord workname = Masic.opens("workname@cunderwrite");
    for(boolean nullKey=workreins.first(); nullKey; nullKey=workreins.next()) {
      if (workreins.get("sequenceNo").equals("01") && workreins.get("companyCode").equals("MS")
        && !workname.equal(workreins.get("applicationNo"))) {
        System.out.println("Not Found : "+workreins.get("applicationNo")+" "+workreins.get("planCode"));
        workreins.delete();
      }
    }
    workreins.close();
    workname.close();
  }

  ClearRe(String planCode,String appno) {
    Mrecord workreins = Masic.opens("workreins@cunderwrite");
    Mrecord workname = Masic.opens("workname@cunderwrite");
    try {
      // Deletes every workreins row for appno. workname is only probed, so a missing entry is
      // reported and nothing else happens.
      for(boolean nullKey=workreins.great(appno); nullKey && M.cmps(appno,workreins.get("applicationNo"))==0; nullKey=workreins.next()) {
        workreins.delete();
      }
      if (!workname.equal(appno)) {
        System.out.println("Not Found : "+appno+" "+planCode);
      }
    } catch (Exception e) {
      System.out.println("err - "+e.getMessage());
    }
    workreins.close();
    workname.close();

  }

  ClearRe() {
    Mrecord workreins = Masic.opens("workreins@underwrite");
    Mrecord workname = Masic.opens("workname@underwrite");
    try {
      FileInputStream fis = new FileInputStream("/g/routine/underwrite/problem/re.txt");
      int k;
      byte n[] = new byte[10];
      // The file is read in 10-byte records whose first nine bytes are the application number. The
      // loop stops at the first short read, so a trailing partial record is ignored.
      while ( (k=fis.read(n))==10) {
        String appno = new String(n);
        appno = appno.substring(0,9);
        if (appno.equals("010074771"))
          continue;
        String prefix="50";
        // The plan code is a prefix followed by the first two digits. The prefix is '50', or '51'
        // when those digits compare at or below "06": 071234567 gives 5007, while 051234567 gives
        // 5105. Numbers starting with 'P' always get 5105.
        if (M.cmps(appno.substring(0,2),"06")<=0)
          prefix = "51";
        String planCode = prefix+appno.substring(0,2);
        if (appno.charAt(0)=='P')
          planCode="5105";
        System.out.println(appno+""+planCode);
        // The existing workreins rows and the workname entry are removed before reinsProcess is
        // called for the application.
        for(boolean nullKey=workreins.great(appno); nullKey && M.cmps(appno,workreins.get("applicationNo"))==0; nullKey=workreins.next()) {
          workreins.delete();
        }
        if (workname.equal(appno))
          workname.delete();
        ToReinsurance r = new ToReinsurance();
        r.reinsProcess(planCode,appno);
      }
    } catch (Exception e) {
      System.out.println("err - "+e.getMessage());
    }
    workreins.close();
    workname.close();

  }
}
