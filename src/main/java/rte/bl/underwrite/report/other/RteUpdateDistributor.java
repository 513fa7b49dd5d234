/*
 * Updates a distributor record from ten strings and returns Boolean true only when the record is
 * found and its update succeeds. Index 0 is the license, 1 the distributor prename, 5 the valid
 * date, 6 the employee ID, 7 the type, and 8 and 9 the first and last names. Indexes 2, 3 and 4
 * hold the prename, first name and last name written to the matching employee record.
 */
package rte.bl.underwrite.report.other;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateDistributor extends Mrte {
  public RteUpdateDistributor() {
  }
  @Override
  public boolean paramOK(Object obj) {
    return CheckParam.checkStringArray(obj, 10);
  }

  @Override
  public Object result(Object obj) throws Exception {
    System.out.println("==================== UpDate Distributor");
    boolean b = false;

    String[] param = (String[]) obj;

    Mrecord fdistributor = CFile.opens("distributor@cunderwrite");
    Mrecord fem = CFile.opens("employee@cunderwrite");
    String key;

    // look up by license when given, otherwise by employee ID
    if(M.cmps(param[0],"0000000000") != 0) {
      fdistributor.start(1);
      key = param[0];
      System.out.println("license = " + key);
    }else if(M.cmps(param[6],"0000000") != 0){
      fdistributor.start(2);
      key = param[6];
      System.out.println("employee = " + key);
    }else{
      // When both values are all zeros, the lookup falls back to key 1 with the zero license.
      fdistributor.start(1);
      key = param[0];
      System.out.println("license = " + key);
    }

    if(fdistributor.equal(key)) {
      System.out.println("------- if ok");
      fdistributor.set("license", param[0]);
      fdistributor.set("preName", param[1]);
      fdistributor.set("firstName", param[8]);
      fdistributor.set("lastName", param[9]);
      fdistributor.set("validDate", param[5]);
      fdistributor.set("employeeID",param[6]);
      fdistributor.set("type", param[7]);

      // The employee name fields are written to the employee record when it exists.
      if(fem.equal(param[6])) {
        fem.set("preName",param[2]);
        fem.set("firstName",param[3]);
        fem.set("lastName", param[4]);
        // The employee update's result is not checked, so the returned value reflects only the
        // distributor update.
        fem.update();
      }


      b = fdistributor.update();
      System.out.println("b = " + b);
    }

    if(b) return new Boolean(true);
    return new Boolean(false);
  }

}
