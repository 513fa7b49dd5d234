package rte.bl.underwrite.book;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteGetApplicationByBookNo extends Mrte {

    public Object result(Object param) throws Exception {
        String[] p = (String[])param;
        String yymm = p[0];
        String bookNo = p[1];
        String[] result = {"","",""};
        Mrecord ubook = CFile.opens("cunderwrite", "ubook"+yymm);
        if (ubook.equal(bookNo)) {
          result[0] = ubook.get("yymm");
          result[1] = ubook.get("referenceNo");
          Mrecord appln = CFile.opens("cunderwrite","appln"+ubook.get("yymm"));
          if (appln.equal(ubook.get("referenceNo"))){
        		result[2] = appln.get("planCode");
          }
        }
        return result;
    }
    public boolean paramOK(Object param) {
	     return CheckParam.checkStringArray(param, 2);
    }
    public static void main(String[] args) {
	    try {
	      String[] str = (String[])new RteGetApplicationByBookNo().result(new String[]{args[0],args[1]});
		  System.out.println("yymm="+str[0]+"  applicationNo="+str[1]+"  "+str[2]);
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
    }
}
