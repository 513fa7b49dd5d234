/*
 * Returns Master's search result for one sales ID string. main runs it locally, first setting the
 * command-line argument to length 10 with M.setlen.
 */
package rte.bl.underwrite.privilege;

import manit.M;

import rte.Mrte;

import utility.rteutility.PublicRte;

public class RteSearchInsured extends Mrte{
    public static void main(String[] a){
	try{
	    PublicRte.setRemote(false);
	    String salesID = M.setlen(a[0], 10);
	    RteSearchInsured sm = new RteSearchInsured();
	    sm.result(salesID);
	}catch(Exception ex){
	    System.out.println("Exception : " + ex.getMessage());
	}
    }
    public boolean paramOK(Object o){
	return (o instanceof String);
    }

    public Object result(Object param) throws Exception {
	String salesID = param.toString();
	
	Master master = new Master();
	return master.searchBySalesID(salesID);
    }
}
