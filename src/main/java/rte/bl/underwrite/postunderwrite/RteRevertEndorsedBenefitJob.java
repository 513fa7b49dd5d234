package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * %C RteRevertEndorsedBenefitJob top <br>
 * String[3]{Policy No,EndorseNo,WriteBy}<br>
 * Checks the endorsement and its annual notice record, opens the master file; returns null.<br>
*/
public class RteRevertEndorsedBenefitJob extends Mrte {
    /**
   * Check input parameter is correct ?
   * @param inputValue Object
   * @return boolean
   */
  public boolean paramOK(Object inputValue) {
    return CheckParam.checkStringArray(inputValue,3);
  }

  /**
   * Main process for sub class, data return from here.
   * @param inputValue Object
   *        String[]
   * @exception Exception
   * @return Object
   */
  public Object result(Object inputValue) throws Exception {
    String[] args=(String[]) inputValue;

    String policyNo=args[0];
    String endNo=args[1];
    String writeby=args[2];
    System.out.println ("KEY : "+policyNo+endNo);
    String sysdate=DateInfo.sysDate();

    Mrecord end=CFile.opens("endorsed@cunderwrite");
    Mrecord endben=CFile.opens("endorsedbenefit@cunderwrite");
    Mrecord com=CFile.opens("postcomment@cunderwrite");
    Mrecord possub=CFile.opens("postunderwrt@cunderwrite");
    Mrecord pro=CFile.opens("unwjobprocess@unwjobprocess");


    String seq="";
    String seq1="";
    possub.start(2);
    // The endorsement must exist under policy plus endorse number; the post-underwrite record is
    // found through index 2 and must match the policy.
    if(!end.equal(policyNo+endNo)){
      throw new Exception("Get Fail endorsed@cunderwrite");
    }else if(!possub.great(policyNo) || !possub.get("policyNo").equals(policyNo)){
      throw new Exception("Get Fail postunderwrt@cunderwrite");
    }else{
//*******************************   Check alnmbn  *******************************
       seq=end.get("endorseDate").substring(0,6);
       String allcode="";
       // The half is picked from the system date's day, not the endorse date's: days up to 15 give
       // "15", later days give "30". Example: endorse date 20240310 with system day 20 opens files
       // named with 20240330.
       if(M.cmps(sysdate.substring(6),"15")<=0) {
        allcode=seq+"15";
       }else{
         allcode=seq+"30";
       }
       Mrecord aln=CFile.opens("alnmbn"+allcode+"@srvservice");
       Mrecord albn=CFile.opens("albenefit"+allcode+"@srvservice");

       // The notice record key is the policy type, the policy, the full endorse date and "P". If it
       // is missing the job fails before any master file is opened.
       if(aln.equal(possub.get("typeOfPolicy")+policyNo+end.get("endorseDate")+"P")){
         seq1=possub.get("typeOfPolicy");
       }else{
         throw new Exception ("Get Fail alnmbn"+allcode+"@srvservice");
       }
//*******************************   Open Master   *******************************
      Mrecord mf=null;
      switch(possub.get("typeOfPolicy").charAt(0)){

      case 'O':
        mf=CFile.opens("ordmast@mstpolicy");
        break;
      case 'I':
        mf=CFile.opens("indmast@mstpolicy");
        break;
      case 'W':
        mf=CFile.opens("whlmast@mstpolicy");
        break;
      }

    System.out.println ("********** Update Master **********");

    Vector vt = new Vector();

    // Always returns null; this method writes nothing to the files it opens.
    return null;

    }
  }
}
