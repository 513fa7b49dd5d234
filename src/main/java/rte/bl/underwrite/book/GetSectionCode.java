package rte.bl.underwrite.book;

import layout.bean.cunderwrite.PortbookBean;

import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.PortbookDAO;

//////////////////////////// RTE
public class GetSectionCode extends MrteUsr {
  public boolean paramOK(Object param) { return param instanceof String; }
  public Object result(Object param) throws Exception { return getSectionCode(param.toString()); }
  //
  public static String getSectionCode(String branch) throws Exception {
    String sCode = "1100";
    //
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("branch", branch);
    PortbookDAO fport = new PortbookDAO(UserInfo.getInstance());
    PortbookBean fp   = (PortbookBean)fport.equal(pk);
    if(fp != null) {
      sCode = new StringBuilder("11").append(fp.getWhichUnderwrt()).append("0").toString();
      if(sCode.compareTo("1150") == 0)    sCode = "1160";
    }
    return sCode;
  }
  //
  public static void main(String args[]) {
    try {
      GetSectionCode grc = new GetSectionCode();
      //
      String scode = (String)grc.result(args[0]);
      System.out.print(scode);
    }
    catch(Exception ex) { System.out.println(new StringBuilder("error : ").append(ex.getMessage()).toString()); }
  }
}
