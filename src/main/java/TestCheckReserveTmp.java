/*
 * Checks one temporary policy number given on the command line. It builds the positional request
 * and passes it directly to a local DataFromRMI instance. runCheck opens the branch cursors held
 * in the fields first, and addForDataFromRMI and getOldName then read them.
 */
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.preunderwrite.DataFromRMI;

import utility.cfile.CFile;
import utility.support.DateInfo;

class TestCheckReserveTmp {

      Mrecord nbapp;
      Mrecord nbinsured;
      Mrecord nbguar;
      Mrecord nbrider;

      public static void main(String[] args) {
          new TestCheckReserveTmp().runCheck(args[0]);
      }

      /**
       * Gathers {firstName, lastName} pairs for nbapp's current policy number. It reads forward
       * from the first greater key while the number still matches, and the Vector is empty when
       * nothing does.
       */
      Vector getOldName() throws Exception {
          Vector names = new Vector();
          Mrecord nbold = CFile.opens("nbpreviousname@cbranch");
          boolean have = nbold.great(nbapp.get("tempPolicyNo"));
          while (have
          && M.cmps(nbapp.get("tempPolicyNo"),nbold.get("tempPolicyNo"))==0) {
              names.addElement(new String[] {
                  nbold.get("firstName"),
                  nbold.get("lastName"),
              });
              have = nbold.next();
          }
          return names;
      }

     /**
     * Function of DataFromRMI
     * @throws Exception   Exception
     * @return Vector
     */
    Vector addForDataFromRMI(boolean yes,String tempPolicyNo) throws Exception {
        System.out.println("before dataForCheck"+yes);
        Vector v = new Vector();
        boolean found = false;
        boolean guardian = false;
        if (nbapp.equal(tempPolicyNo)) {
            found = nbinsured.equal(tempPolicyNo);
        }
        if (!found) {
            return new Vector();
        }
        if (yes) {
            v.addElement(nbapp.get("tempPolicyNo"));
            v.addElement(nbinsured.get("firstName"));
            v.addElement(nbinsured.get("lastName"));
            v.addElement(nbinsured.get("birthDate"));
            v.addElement(nbinsured.get("idNo"));
            v.addElement(nbapp.get("planCode"));
            // The rider sum comes from the record keyed by the policy number plus a fixed
            // converted suffix, or "0" when that record is absent.
            if (nbrider.equal(nbapp.get("tempPolicyNo")+ M.stou("??  "))) {
                v.addElement(nbrider.get("sum"));
            } else {
                v.addElement("0");
            }
            v.addElement(nbapp.get("medical"));

            if (nbguar.equal(nbapp.get("tempPolicyNo"))) {
                v.addElement(nbguar.get("firstName"));
                v.addElement(nbguar.get("lastName"));
                guardian = true;
            } else {
                v.addElement("");
                v.addElement("");
            }
            Vector nameVec = getOldName();
            v.addElement(nameVec);
            v.addElement(""); //old lastname
            v.addElement(""); //old lastname


            v.addElement(nbinsured.get("age"));
            Vector idVec = new Vector();
            v.addElement(idVec);
            if (guardian) {
                v.addElement(nbguar.get("idNo"));
            } else {
                v.addElement("");
            }
            v.addElement(nbapp.get("tempRpNo"));
        }
        System.out.println("after dataForCheck");
        return v;
    }

    /**
     * tempPolicyNo is args[0]. An exception from opening files or from the check ends the run, and
     * only its message is printed.
     */
    void runCheck(String tempPolicyNo) {
        try {
          nbapp = CFile.opens("nbapplication@cbranch");
          nbinsured = CFile.opens("nbinsured@cbranch");
          nbguar = CFile.opens("nbguardian@cbranch");
          nbrider = CFile.opens("nbrider@cbranch");

          new FileOutputStream("testclass"+DateInfo.sysDate()+"_"+
                               Calendar.getInstance().getTimeInMillis());
          System.out.println("Start RUN !! ");
          Masic.opens("tmppreunderwrt@cunderwrite");
          Masic.opens("tmppreunderwrt@cunderwrite").start(1);
          Masic.opens("preunderwrt@cunderwrite");
          // nbapp is located here and again inside addForDataFromRMI, which also needs the insured
          // record. A policy number with no application does nothing beyond the start line.
          if ( nbapp.equal(tempPolicyNo) ) {
            Vector data = addForDataFromRMI(true, tempPolicyNo);
            System.out.println("Data - "+data.size());
            System.out.println(" .....DataFromRMI.........." + tempPolicyNo);
            DataFromRMI rmi = new DataFromRMI();
            Vector result = (Vector)rmi.result(data);
          }
      } catch (Exception ex) {
          System.out.println("Error - "+ex.getMessage());
      }
  }
}
