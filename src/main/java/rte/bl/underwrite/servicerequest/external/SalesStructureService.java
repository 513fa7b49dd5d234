/*
 * Looks up sales data through remote tasks. Each method runs one task and, on status 0, casts and
 * returns its value. On failure, isSalesByName gives false, searchMobilePhoneNo gives null and the
 * rest give a new empty Vector, so a failed lookup does not raise an exception.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.Vector;

import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.rteutility.PublicRte;

public class SalesStructureService {
	
	
	public boolean isSalesByName(String[] name) throws Exception {
		boolean isSales=false;
		// Calls a RemoteTask on blsales directly rather than through PublicRte; isSales stays
		// false unless the task succeeds.
		RemoteTask ta=new RemoteTask("blsales");
		Result res=ta.exec("rte.bl.sales.IsSales",name);
		System.out.println("-------sales "+res.status());
		if (res.status()==0) {
			isSales=(Boolean)res.value();
		 }
		return isSales;
	}
	
	public Vector<String> GetMobilePhone(Vector<String> vf) throws Exception {
		Result rsPhone = PublicRte.getResult("searchsales", "rte.search.sales.GetMobilePhone",vf);
        if(rsPhone.status()==0) {
        	return (Vector<String>) rsPhone.value();
        }
        return new Vector<String>();
	}

	public String[] searchMobilePhoneNo(String[] searchKey) throws Exception {
    	Result rsPhone = PublicRte.getResult("searchsales", "rte.search.sales.SearchMobilePhoneNo",searchKey);
        if(rsPhone.status()==0) {
        	Vector<String[]> v =(Vector<String[]>)rsPhone.value();
        	// Only the first row is returned. A successful but empty result falls through to null,
        	// the same as a failed call.
        	if (!v.isEmpty()) {
        		return (String[])v.get(0);
        	}
        }
        return null;
    }

	public Vector searchSalesCoStructByBranch(String bankflag, String bankBranch, String yyyymm) throws Exception {
		String[] searchKey=new String[]{bankflag,bankBranch,yyyymm};
		Result rs=PublicRte.getResult("blsales", "rte.bl.salesco.SearchSalesCoStructByBranch",searchKey);
		if (rs.status() == 0) {
			return (Vector)rs.value();
		}
		return new Vector();
	}
	
	/**
	 * Follows the branch search, with the SME code in the middle key slot.
	 */
	public Vector searchSalesCoStructBySME(String bankflag, String smeCode, String yyyymm) throws Exception {
		String[] searchKey=new String[]{bankflag,smeCode,yyyymm};
		Result rs=PublicRte.getResult("blsales", "rte.bl.salesco.SearchSalesCoStructBySME",searchKey);
		if (rs.status() == 0) {
			return (Vector)rs.value();
		}
		return new Vector();
	}
	
	public Vector searchSalesCoStructByDSA(String bankflag, String teamCode, String yyyymm) throws Exception {
		String[] searchKey=new String[]{bankflag,teamCode,yyyymm};
		Result rs=PublicRte.getResult("blsales", "rte.bl.salesco.SearchSalesCoStructByDSA",searchKey);
		if (rs.status() == 0) {
			return (Vector)rs.value();
		}
		return new Vector();
	}

	/**
	 * Uses getClientResult and declares no checked exception; a failed lookup returns an empty
	 * Vector.
	 */
	public Vector searchMasterByPolicyNo(String policyType, String policyNo) {
		Result rs = PublicRte.getClientResult("searchmaster", "rte.search.sales.SearchMasterByPolicyNo", 
	      		  new String[] {policyType,policyNo});
		if (rs.status() == 0) {
		 return (Vector)rs.value();
		}
		return new Vector();
	}

}
