package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * %C RteReportCSIforInvestigation top %T top <br>
 * Input <code>String[4]</code><br>
 * 1.caseType 1 char<br>
 *        A both case types P and S<br>
 * 2.yyyymm 6 char send date start date<br>
 * 3.stopFlag 1 char 0=read the start month only<br>
 *                   otherwise read back month by month up to stopYyyymm (at most 12 months)<br>
 * 4.stopYyyymm 6 char stop date<br>
 */
public class RteReportCSIforInvestigation extends Mrte {
    String styyyymm;

    /**
    * Check input parameter is correct ?
    * @param inputValue Object
    * @return boolean
    */
    public boolean paramOK(Object inputValue) {
        return CheckParam.checkObjectArray(inputValue, 4);
    }

    /**
     * Main process for sub class, data return from here.
     * @param inputValue Object
     * @exception Exception
     * @return Object
     */
    public Object result(Object inputValue) throws Exception {
        // Input is the four-element array checked by paramOK; main passes only two elements, so
        // arg[2] and arg[3] fail there.
        String[] arg=(String[])inputValue;
        String caseType=arg[0];
        String sdyyyymm=arg[1];
        String stopFlag=arg[2];
        String syyyymm=arg[3];
        Vector begVect=new Vector();
        Vector retVect=new Vector();
        String yyyymm=sdyyyymm;
        String stopYyyymm=syyyymm;
        int caseCt=1;
        // Only the first character is tested, so 'A' runs the two case types P then S; any other
        // value runs just that one.
        if(caseType.charAt(0)=='A'){
          caseCt=2;
          caseType="P";
        }
        // The result holds caseCt*2 vectors, in the order P current year, P year before, S current
        // year, S year before when caseCt is 2.
        for(int i=0;i<caseCt;i++){
          // current year and the year before
          for(int j=0;j<2;j++){
           System.out.println ("*****  yyyymm="+yyyymm+"    caseType = "+caseType);
           begVect=addVector(caseType,yyyymm,stopFlag,syyyymm);
           retVect.addElement(begVect);
           // M.dec is applied to the year only, so 202403 becomes 202303; start and stop move back
           // together to keep their distance in months.
           yyyymm=M.dec(yyyymm.substring(0,4))+yyyymm.substring(4,6);
           syyyymm=M.dec(syyyymm.substring(0,4))+syyyymm.substring(4,6);
          }
          if(caseType.charAt(0)=='P') {
            caseType="S";
          }else{
            caseType="P";
          }
          // The start and stop months are restored before the second case type, since the inner
          // loop shifted both back by a year.
          yyyymm=sdyyyymm;
          syyyymm=stopYyyymm;
        }
        return retVect;
    }

    Vector addVector (String caseType,String yyyymm,
                      String stopFlag,String stopYyyymm )throws Exception{
      // Investigator lookups are by invesID; a missing investigator drops the row rather than
      // failing.
      Mrecord iff=CFile.opens("invemployee@cunderwrite");
      Vector vv=new Vector();
      String syyyymm=stopYyyymm;

      // Reads at most 12 monthly files, stepping back one month each pass; a month with no file is
      // skipped but still counts.
      for(int k=0;k<12;k++){
        System.out.println ("yyyymm="+yyyymm+"   caseType="+caseType);
        if(CFile.isFileExist("csiforinves"+yyyymm+"@cunderwrite")){
          Mrecord ff=CFile.opens("csiforinves"+yyyymm+"@cunderwrite");
          // The file is keyed by caseType first, so positioning at caseType and stopping at the
          // first different value gives only that type's records.
          boolean more=ff.great(caseType);
          for(;more && M.cmps(ff.get("caseType"),caseType)==0;more=ff.next()){
            System.out.println (ff.get("caseType")+" "
                              + ff.get("referenceNo")+" "
                              + ff.get("sendDate")+" "
                              + ff.get("csType")+" "
                              + ff.get("invesID"));

            if(iff.equal(ff.get("invesID"))){
              String[] row={ff.get("referenceNo"),
                            ff.get("sendDate"),
                            ff.get("csType"),
                            ff.get("invesID"),
                            iff.get("preName")+iff.get("firstName")+" "+iff.get("lastName"),
                            iff.get("position"),
                            yyyymm
                           };
              vv.addElement(row);
            }
          }
        }
        // Stops after the first month when stopFlag starts with '0', or once the stop month has
        // been read. A stop month later than the start is never matched, so 12 months are read.
        if(stopFlag.charAt(0)=='0' || M.cmps(yyyymm,syyyymm)==0) break;
        yyyymm=DateInfo.previousMonth(yyyymm);
      }
      return vv;
    }

  /**
  * Main method for testing.
  * @param args String[]
  */
  public static void main(String[] args) {
    try {
      new RteReportCSIforInvestigation().result(
      new String[]{args[0],args[1]});
    } catch (Exception ex) {
      System.out.println("Error "+ex.getMessage());
    }
  }


}
