package rte.bl.underwrite.book;

import layout.bean.cunderwrite.AppbookYYMMBean;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.UbookYYYYBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppbookYYMMDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;

/* ///////////////////////////// RTE ///////////////////////// */
public class GetBookHeader extends MrteUsr {
  public boolean paramOK(Object param) { return CheckParam.checkStringArray(param, 2); }
  public Object result(Object param) throws Exception {
    String yymm     = ((String[])param)[0];
    String bookNo   = ((String[])param)[1];
    String bookNum  = ((String[])param)[1];
    if(bookNum.startsWith("B"))    bookNum = bookNum.substring(1);    // convert B999 to 999
    //
    //     0      1           2             3       4
    // bookType sendDate psReceiveDate applnYYMM referenceNo
    String res[] = {"00", "00000000", "00000000", "0000", ""};
    String  yymmRef = yymm;
    String  applnRef = null;
    String  seqNo   = null;
    System.out.println("BOOK HEADER FOR " + yymm + " " + bookNo + " " + bookNum);
    if(bookNo.startsWith("B")) {    // book number prefixed with B
      PrimaryKey pk = new PrimaryKey();
      pk.addKey("bookNo", bookNum);
      AppbookYYMMBean fapb = (AppbookYYMMBean)new AppbookYYMMDAO(user, yymm).equal(pk);
      if(fapb == null)    exit(M.stou("ไม่พบข้อมูลหนังสือ"), 9);
      //
      res[0]   = fapb.getBookType();
      applnRef = fapb.getApplicationNo();
      seqNo    = fapb.getSeqNo();
    }
    else {
      PrimaryKey pk = new PrimaryKey();
      pk.addKey("bookNo", bookNum);
      UbookYYYYBean fu = (UbookYYYYBean)new UbookYYYYDAO(user, yymm).equal(pk);
      if(fu == null)    exit(M.stou("ไม่พบข้อมูลหนังสือ"), 9);
      //
      res[0]   = fu.getBookType();
      yymmRef  = fu.getYymm();
      applnRef = fu.getReferenceNo();
      seqNo    = fu.getSeqNo();
    }
    //
    System.out.println("appno = " + yymmRef + " " + applnRef + " " + seqNo);
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("applicationNo", applnRef);
    pk.addKey("seqNo", seqNo);
    JobYYMMBean fj = (JobYYMMBean)new JobYYMMDAO(user, yymmRef).equal(pk);
    if(fj != null) {
      res[1] = fj.getSendDate();
      res[2] = fj.getPsReceiveDate();
    }
    res[3] = yymmRef;
    res[4] = applnRef;
    return res;
  }
  //
  public static void main(String a[]) {
    try {
      GetBookHeader bh = new GetBookHeader();
      String res[] = (String[])bh.result(new String[]{"2560", "130690"});
      System.out.println("");
      for(int j=0;j<res.length;j++)
        System.out.print(res[j]+":");
    }
    catch(Exception e) { System.out.println("error : " + e.getMessage()); }
  }
}
