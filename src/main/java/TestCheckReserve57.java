/*
 * Replays stored pre-underwrite queue entries through the remote DataFromRMI service and records
 * the class it returns. For each preunderwrt record, runCheck opens the monthly application file
 * and finds the application. It then asks addForDataFromRMI to build the positional request from
 * the branch cursors held in the fields, with getOldName adding previous names. A successful reply
 * is logged to a timestamped text file. Whenever the request is not empty, a tmppreunderwrt record
 * is inserted carrying that class, or "0" when the call fails.
 */
import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ClientApp;

class TestCheckReserve57 {
    
      /**
       * Branch cursors opened in runCheck. addForDataFromRMI repositions them and getOldName reads
       * nbapp's current record, so runCheck must open them first.
       */
      Mrecord nbapp;
      Mrecord nbinsured;
      Mrecord nbguar;
      Mrecord nbrider;

      public static void main(String[] args) {
          new TestCheckReserve57().runCheck();
      }

      /**
       * Collects {firstName, lastName} pairs of previous names for the application nbapp currently
       * points at. It starts at the first key above that temporary policy number and stops when
       * the number changes. The previous-name file is opened on every call, and the Vector is
       * empty when nothing matches.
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
            // Looks up the rider by the policy number followed by a fixed converted suffix;
            // without a match the sum sent is "0".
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
            // guardian is set only when the nbguar lookup above succeeded, so the ID sent always
            // belongs to the guardian whose names were sent.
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

    void runCheck() {
        try {
          nbapp = CFile.opens("nbapplication@cbranch");
          nbinsured = CFile.opens("nbinsured@cbranch");
          nbguar = CFile.opens("nbguardian@cbranch");
          nbrider = CFile.opens("nbrider@cbranch");

          // The file name joins the system date and the current milliseconds, so each run writes a
          // new file.
          FileOutputStream out =
              new FileOutputStream("testclass"+DateInfo.sysDate()+"_"+
                                   Calendar.getInstance().getTimeInMillis());
          System.out.println("Start RUN !! ");
          Mrecord tmp = Masic.opens("tmppreunderwrt@cunderwrite");
          Mrecord prev = Masic.opens("preunderwrt@cunderwrite");
          boolean first = prev.first();
          while (first) {
              System.out.println("Start RUN !! "+prev.get("applicationNo"));
              // Dropping the first two characters of inYYMM picks the monthly application file to
              // search. A new cursor is opened for every queue record and closed at the end of
              // that pass.
              Mrecord nbLN = Masic.opens("appln"+ prev.get("inYYMM").substring(2) + "@cunderwrite");
              if ( nbLN.equal(prev.get("applicationNo")) ) {
                Vector data = addForDataFromRMI(true, nbLN.get("tempPolicyNo"));
                if(data.isEmpty()){
                  out.write(
                      (prev.get("inYYMM").substring(2) + " " +
                       nbLN.get("applicationNo") + " not found nb").getBytes());
                  out.write(10);
                }
                else {
                  System.out.println("Data - "+data.size());

                    System.out.println(" .....DataFromRMI.........." +
                                       nbLN.get("branch") + " " +
                                       nbLN.get("tempPolicyNo"));
                    // Status 0 means success. The reply holds strings at indexes 0 to 3 and
                    // Booleans at 4 to 6, with index 2 the class kept as uClass.
                    Result rs = PublicRte.getClientResult("blcunderwrite",
                        "rte.bl.underwrite.preunderwrite.DataFromRMI", data);
                    String uClass = "0";
                    if(rs.status()==0){
                      java.util.Vector res = (java.util.Vector) rs.value();
                      String str = "yymm = " +prev.get("inYYMM").substring(2) +
                                   ": appNo =  " + nbLN.get("applicationNo") +
                                   ": PlanCode = " + nbLN.get("planCode")+
                                   ": Point = " + (String) res.elementAt(0)+

                                   ": InsuredSum ="+ ( (String) res.elementAt(1))+
                                   ":CLASS = "+ ( (String) res.elementAt(2))+
                                   ": Medical= "+ ( (String) res.elementAt(3))+
                                   ": CaseMustMed = "+ ( (Boolean) res.elementAt(4)).booleanValue()+
                                   ": Yellow = "+ ( (Boolean) res.elementAt(5)).booleanValue()+
                                   ": Claim = "+ ((Boolean) res.elementAt(6)).booleanValue()+
                                   ": isGIOPlan = "+ PlanType.isGIOPlan(nbLN.get("planCode"))
                                   ;
                          uClass = (String) res.elementAt(2);
                          out.write(str.getBytes());
                          out.write(10);
                    }
                    else {
                      System.out.println("Error "+nbLN.get("applicationNo") +" " +nbLN.get("tempPolicyNo"));
                    }
                      // This record is written whether or not the service call succeeded; on
                      // failure reserve stays "0".
                      tmp.set('0');
                      tmp.set("applicationNo", prev.get("applicationNo"));
                      tmp.set("receiveDate", prev.get("queueDate"));

                      tmp.set("processNo", "01");

                      tmp.set("inYYMM", prev.get("inYYMM"));
                      // GIO plans take the sum from index 11 of the medAndCover array; all other
                      // plans take index 0.
                      String[] str = ClientApp.getApplication(prev.get("inYYMM").substring(2),prev.get("applicationNo")).medAndCover();
                      if (PlanType.isGIOPlan(nbLN.get("planCode"))) {
                          tmp.set("sum", str[11]);
                      }else{
                          tmp.set("sum", str[0]);
                      }

                      tmp.set("quota", prev.get("score"));
                      System.out.println("UClass - "+uClass);
                      tmp.set("reserve", uClass);
                      tmp.insert();

                }//else data

              }//if nbLN.equal
              nbLN.close();
              first = prev.next();
          }//while

      } catch (Exception ex) {
          System.out.println("Error - "+ex.getMessage());
      }
  }
}
