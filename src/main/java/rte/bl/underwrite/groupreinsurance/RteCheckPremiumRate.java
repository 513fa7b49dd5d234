/*
 * Finds benefit groups of group-reinsured policies, printed in a given month, that have no
 * matching premium rate record. execute builds the yyyymmBE key from the AD month it receives and
 * calls checkPremiumRate. That method opens the shared record fields and walks each group
 * reinsurance policy through its print summaries for that month, the endorsement rows of two
 * yearly endorse files and the policy's gname rows. For each row with an active life, accident or
 * tpdi mode, it tests for a premiumrate record, and addPolNoRate collects each missing combination
 * once. The Result has code 0 and a message when nothing is missing, or code 1 with a Vector of
 * String[]{polno, polyear, groupno, type}.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteCheckPremiumRate implements Task {

  /**
   * Record cursors shared by the methods; openFile must set all of them except endorse before
   * checkPremiumRate reads them, and endorse is opened and closed inside the scan.
   */
  Mrecord groupReins,gname,insured,groupCont,
          endorse,prnsum,greRate;

  /**
   * Month keys in yyyymm form; execute replaces the zero defaults before any scan uses them.
   */
  String yyyymmBE = "000000";
  String yyyymmAD = "000000";

  Result result = null;



  public Result execute(Object obj){

    System.out.println("========================= class RteCheckPremiumRate =========================");

    // obj must be a String array with at least two entries; val[1] is the AD month as yyyymm and
    // needs at least four characters for the substrings below.
    String[] val = (String[])obj;

    yyyymmAD	= val[1];
    // The first four characters go with "543" through M.addnum, and the characters from index 4
    // are appended unchanged, so the month digits stay at the end of yyyymmBE.
    yyyymmBE	= M.addnum(yyyymmAD.substring(0,4),"543")+yyyymmAD.substring(4); 

    System.out.println("yyyymmAD ===> "+yyyymmAD+"yyyymmBE ===> "+yyyymmBE);

    try {

      if(val[0].equals("checkPremiumRate")) {

      }

      // Runs whatever val[0] holds; any exception, including one from opening a file, becomes a
      // Result with code -1 and its message.
      result = checkPremiumRate();


    } catch(Exception ex) {
      System.out.println("!!! ERROR = "+ex.getMessage());
      result = new Result("error RteCheckPremiumRate:"+ex.getMessage(),-1);
    }

    return result;

  }

  public Result checkPremiumRate() throws Exception {

    System.out.println("============ checkPremiumRate ===========");

    Vector vPolno = new Vector();


    // Must come before the scan: it opens the records and selects the insured and prnsum keys that
    // the lookups rely on.
    openFile();

    boolean isG = groupReins.first();

    // Group Reinsure 
    while(isG) {

      //
      //  prnsum (printdate , prnsumno)  
      //
      boolean isPR = prnsum.equalGreat(groupReins.get("polno")+yyyymmBE);

      // The scan starts at polno + yyyymmBE and ends when a row belongs to another policy or its
      // printdate falls outside the month, so only this policy's summaries printed in yyyymmBE are
      // read.
      while(isPR 
        && prnsum.get("polno").equals(groupReins.get("polno"))
        && prnsum.get("printdate").substring(0,6).equals(yyyymmBE)) {

        String KeyDate = DateInfo.nextYear(yyyymmBE,-1);


        System.out.println("========== prnsum ");

        // get Endorse Trans
        for(int  i = 0 ; i < 2 ; i++) {
          // Each pass opens an endorse file named by characters 2 and 3 of a yyyymm key, which are
          // the last two digits of its year: first from KeyDate, then from yyyymmBE.
          if(i == 0)  endorse = CFile.opens("endorse"+KeyDate.substring(2,4)+"@glife");
          else        endorse = CFile.opens("endorse"+yyyymmBE.substring(2,4)+"@glife");

          // Each freshly opened file gets start(3) before the polno + prnsumno lookup, which
          // depends on that key.
          endorse.start(3);

          boolean isE = endorse.equalGreat(groupReins.get("polno") + prnsum.get("prnsumno"));

          while(isE 
            && endorse.get("polno").equals(groupReins.get("polno"))
            && endorse.get("prnsumno").equals(prnsum.get("prnsumno"))) {

            // Only the endorsement whose endorsno matches the print summary counts, and only if
            // insured has the exact polno+polyear and groupCont's lookup lands on the same policy.
            // Because of the && order, insured and groupCont are repositioned only when the
            // earlier tests pass.
            if(endorse.get("endorsno").equals(prnsum.get("endorsno"))
              && insured.equal(endorse.get("polno") + endorse.get("polyear"))
              && groupCont.equalLess(endorse.get("polno") + endorse.get("polyear"))
              && endorse.get("polno").equals(groupCont.get("polno")) ) {

              System.out.println("<<<<<<<<<<<<<<<<<<<<< " + endorse.get("polno") + " <<<<<<<<<<<<<<<<<<<");

              // Group Life File
              boolean gnm = gname.equalGreat(endorse.get("polno") + endorse.get("polyear"));

              while(gnm 
                && gname.get("polno").equals(endorse.get("polno"))
                && gname.get("polyear").equals(endorse.get("polyear"))) {

                System.out.println("-------------- Plan = " + gname.get("groupno") + " --------------" + endorse.get("endorsno"));
                System.out.println("Rate Polyear = " + gname.get("polyear")) ;

                // Defaults to the group's own polyear; it becomes startPolYear when premiumrate's
                // equalLess on polno+polyear+"99999" lands on a row of the same policy.
                String ratePolyear = gname.get("polyear");

                // Premium Rate
                if(greRate.equalLess(gname.get("polno") + gname.get("polyear") + "99999")
                  && greRate.get("polno").equals(gname.get("polno"))) {
                  System.out.println("Rate startPolYear = " + greRate.get("startPolYear")) ;
                  ratePolyear = greRate.get("startPolYear");
                }

                // Life
                if(!gname.get("life_mode").equals("0")) {
                  // A mode of "0" skips the benefit; otherwise the exact key polno + ratePolyear +
                  // groupno + "01" must exist, and a miss is recorded with gname's polyear, not
                  // ratePolyear. The "02" and "03" checks below follow the same rule.
                  if(!greRate.equal(gname.get("polno") + ratePolyear + gname.get("groupno") + "01")) {
                    vPolno = addPolNoRate(vPolno, gname.get("polno") , gname.get("polyear") , gname.get("groupno") , "01");
                  } else { 
                    System.out.println("Rate Life = " + greRate.get("premiumRate"));
                  }
                } // Life != 0

                // Accd
                if(!gname.get("accd_mode").equals("0")) {
                  if(!greRate.equal(gname.get("polno") + ratePolyear + gname.get("groupno") + "02")) {
                    vPolno = addPolNoRate(vPolno, gname.get("polno") , gname.get("polyear") , gname.get("groupno") , "02");
                  } else {
                    System.out.println("Rate Acc = " + greRate.get("premiumRate"));
                  }
                } // Accd != 0

                // Tpdi
                if(!gname.get("tpdi_mode").equals("0")) {
                  if(!greRate.equal(gname.get("polno") + ratePolyear + gname.get("groupno") + "03")) {
                    vPolno = addPolNoRate(vPolno, gname.get("polno") , gname.get("polyear") , gname.get("groupno") , "03");
                  } else {
                    System.out.println("Rate Tpdi = " + greRate.get("premiumRate"));
                  }
                } // Tpdi != 0
                gnm = gname.next(); 
              } // while Group Life
            }
            isE = endorse.next();
          } // While Endorse
          // Closed after each pass because the next pass or the next print summary reopens
          // endorse, possibly under another name.
          endorse.close();
        } // check Transaction last Year and Transaction pick Year 

        isPR = prnsum.next();
      } // prnsum
      isG = groupReins.next();
    } // While Group Reins

    closeFile();

    // Return Value
    System.out.println("vPolno size = " + vPolno.size());
    if(vPolno.size() == 0) {  
      return new Result("Premium Rate for Load Transaction Complete.",0);
    }  
    else return new Result(vPolno,1);

  }

  /**
   * Appends {polno, polyear, groupno, lifeType} unless a row equal in all four fields is already
   * present, found by a linear scan. For example, two endorsements that reach the same group with
   * type "01" add it once. Returns the same Vector it was given.
   */
  public Vector addPolNoRate(Vector vPolno , String polno , String polyear , String groupno , String lifeType ) 
          throws Exception {

    boolean addVector = true;

    for(int i = 0 ; i < vPolno.size() ; i ++ ) {
      String[] vData = (String[]) vPolno.get(i);
      if(vData[0].equals(polno)
        && vData[1].equals(polyear)
        && vData[2].equals(groupno)
        && vData[3].equals(lifeType)) {
         addVector = false;
         break;
      }
    }

    if(addVector) {
      System.out.println("--------->>> add vPolno : " 
                        + polno + " " + polyear + " " + groupno + " " + lifeType);
      vPolno.add(new String[]{polno,polyear,groupno,lifeType});
    }

    return vPolno;
  }

  /**
   * Opens the six files read by checkPremiumRate; the start calls pick the keys that insured.equal
   * and prnsum.equalGreat use.
   */
  public void openFile() throws Exception {
    System.out.println("========== openFile ==========");

    prnsum		= CFile.opens("printsum@glife");
    gname			= CFile.opens("gname@glife");
    insured			= CFile.opens("insured@glife");
    groupReins		= CFile.opens("groupreinsure@groupreinsurance");
    greRate			= CFile.opens("premiumrate@groupreinsurance");
    groupCont		= CFile.opens("groupreinscontract@groupreinsurance");

    insured.start(0);
    prnsum.start(3);
  }

  public void closeFile() throws Exception {

    System.out.println("========== closeFile ==========");

    prnsum.close();
    gname.close();
    insured.close();
    groupReins.close();
    groupCont.close();
    greRate.close();

  }

}
