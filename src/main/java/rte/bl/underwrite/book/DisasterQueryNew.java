package rte.bl.underwrite.book;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;
import utility.underwrite.UNW;

/////////////////////// RTE /////////////////////////
public class DisasterQueryNew extends Mrte {
  public boolean paramOK(Object param) { return param instanceof String; }
  public Object result(Object param) throws Exception {
    String sendDate = param.toString();
    Mrecord fbranch = CFile.opens("commontable", "brafile");
    Mrecord fb      = CFile.opens("cbranch", "nbapplication");
    Vector  list    = new Vector();
    //
    fb.start(4);
    for(boolean ok = fbranch.first(); ok; ok = fbranch.next()) {
      String branch = fbranch.get("branch");
      if(Branch.isADC(branch))    continue;
      //
      String s00 = branch + sendDate;
      ok = fb.equal(s00);
      while(ok && (fb.get("caseOwnerBranch") + fb.get("payDate")).compareTo(s00) == 0) {
        if(fb.get("approveLocation").compareTo("H") == 0)
          list.add(fb.get("tempPolicyNo"));
        ok = fb.next();
      }
    }

    // check forward app
    Mrecord fr = CFile.opens("cunderwrite", "region_forwardbook");
    Mrecord fc = CFile.opens("cunderwrite", "region_forwardapp");
    fr.start(1);
    for(boolean ok = fr.equal(sendDate); ok && fr.get("sendDate").compareTo(sendDate) == 0; ok = fr.next()) {
      if(Branch.isADC(fr.get("regionCode")))    continue;
      String s00 = fr.get("regionCode") + fr.get("yyyy") + fr.get("bookNo");
      ok = fc.great(s00);
      while(ok && (fc.get("regionCode") + fc.get("yyyy") + fc.get("bookNo")).compareTo(s00) == 0) {
        String policyNo = fc.get("tempPolicyNo");
        if(!list.contains(policyNo))
          list.add(policyNo);
        ok = fc.next();
      }
    }

    // get address
    fb.start(0);
    Mrecord fadr = CFile.opens("cbranch", "nbaddress");
    Mrecord fq   = CFile.opens("cbranch", "nbinsured");
    Vector  v    = new Vector();
    String  date = DateInfo.sysDate();
    for(int j = 0; j < list.size(); j++) {
      String policyNo = list.get(j).toString();
      if(!fb.equal(policyNo))    continue;
      if(!M.itis(fb.get("policyNo"), '0'))    continue;
      if(fb.get("applicationStatus").compareTo("R") == 0)    continue;
      if(!fq.equal(policyNo))    continue;
      if(!fadr.equal(policyNo+"I1"))    continue;
      //
      String data[] = new String[10];
      String tempAddress[] = UNW.format2LineAddress(fadr.get("address"), fadr.get("tumbon"), fadr.get("zipCode"));
      data[0] = policyNo;            // policyNo
      data[1] = Prename.getForLetter(fq.get("preName"), false);
      data[2] = fq.get("firstName");
      data[3] = fq.get("lastName");
      data[4] = MiscFnc.toSectionCode(Structure.underwriteBySalesID(fb.get("payDate"), fb.get("caseOwnerBranch"), fb.get("salesID")));
      data[5] = tempAddress[0];
      data[6] = tempAddress[1];
      data[7] = policyNo;
      data[8] = policyNo;
      data[9] = date;
      v.add(data); // data[] = {tempPolicyNo, prefix, firstname, lastname, UW_Section, Address Line1, Address Line2, tempPolicyNo, tempPolicyNo, sysDate};
    }
    return v;
  }
}
