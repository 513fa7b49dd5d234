package rte.bl.underwrite.book;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteGetBranchForLetter extends Mrte {
    public boolean paramOK(Object param) {
	     return CheckParam.checkStringArray(param, 3);
    }
    public Object result(Object param) throws Exception {
        String[] p = (String[])param;
        String yymm = p[0];
        String bookNo = p[1];
    		String mode = p[2];
    		Mrecord ubook = CFile.opens("ubook"+yymm.substring(0,4)+"@cunderwrite");
    		Mrecord person= CFile.opens("person@sales");
        Mrecord change = CFile.opens("changebranch@sales");
        Mrecord brafile= CFile.opens("brafile@commontable");
        Mrecord order  = CFile.opens("ordmast@mstpolicy");
        Mrecord indiv  = CFile.opens("indmast@mstpolicy");
        Mrecord whole  = CFile.opens("whlmast@mstpolicy");

        ubook.start(3);
        person.start(1);

    		String[] str = {"", "", "", ""};
        if (!ubook.equal(bookNo))
            throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a8\u00b4\u00cb\u00c1\u00d2\u00c2\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2"));

		if (mode.charAt(0) != '1') {
			Mrecord[] p1 = {order, indiv, whole};
        	for (int k = 0; k < p1.length; k++) {
	            if (p1[k].equal(ubook.get("referenceNo").trim())) {
           			if (change.equalLess(p1[k].get("salesID")+DateInfo.sysDate()) && change.get("salesID").equals(p1[k].get("salesID"))) {
   	              		System.out.println("salesID=" + change.get("salesID") + "  " + change.get("statusDate") + "  " + change.get("newBranchCode"));

       		          	str[0] = change.get("newBranchCode");
           				if (brafile.equal(str[0])) {
						              str[1] = brafile.get("branchName");
           				              str[2] = brafile.get("address1");
           				              str[3] = brafile.get("address2");
           				}
           	    }		            
	                break;
    	   		}
	        }
		}
		else {
            Mrecord appln = CFile.opens("appln"+ubook.get("yymm")+"@cunderwrite");
            if (appln.equal(ubook.get("referenceNo")) && person.equal(appln.get("agent")) && change.equalLess(person.get("salesID")+DateInfo.sysDate()) && change.get("salesID").equals(person.get("salesID"))) {
                   System.out.println("salesID="+change.get("salesID")+"  "+change.get("statusDate"));
                    str[0] = change.get("newBranchCode");
                    if (brafile.equal(str[0]))	{
	                        str[1] = brafile.get("branchName");
    	                    str[2] = brafile.get("address1");
        	                str[3] = brafile.get("address2");
            	    }
	        }    
		}
        return str;
    }
	  public static void main(String[] args) {
	    try {
          new RteGetBranchForLetter().result(new String[]{args[0],args[1],args[2]});
	    }
	    catch (Exception e) {
	      System.out.println("Error = " + e.getMessage());
	    }
	  }
}
