/*
 * Thin wrappers that forward one request each to a remote routine on the branch or branch-search
 * server through PublicRte.getResult. They differ only in how they treat a nonzero status. Three
 * return the status and message to the caller, two return null, and four hand the message and
 * status to Mrte.exit. On status 0 the wrappers cast or pass on the remote value as their return
 * type.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.Vector;

import manit.rte.Result;

import rte.Mrte;

import utility.rteutility.PublicRte;

public class BranchService {

	/*
	 * กรณีที่ UW approve แล้ว ใน new case ให้ส่งข้อมูลเพื่อ update table
	 */
    public String updateToBranch( String sNCase[] ) throws Exception {
		// The result is an empty string on success; on failure it is the message, a bar, then the
		// status, so a message "no row" with status 2 gives "no row|2".
		Result upbra = PublicRte.getResult( ConfigServerName.BL_BRANCH 
                              , "rte.bl.branch.newcase.UpdateToBranch" , sNCase ) ;
		if(upbra.status()!=0) {
			return upbra.value().toString()+"|"+upbra.status() ;
		}
		return "" ;
    }  
	// check Payment in branch application
	public Object[] getPayment(String temp) throws Exception{
		// "CHQ" is put in front of the argument, so "123" is sent as "CHQ123".
		Result chkpay = PublicRte.getResult( ConfigServerName.BL_BRANCH 
                             , "rte.bl.branch.newcase.GetPayment" , "CHQ"+temp ) ;
		System.out.println("After GetPayment chkpay.status():"+chkpay.status());
		// Element 0 is always the status, so callers can test it first; element 1 is the message
		// text on failure or the remote Object array on success.
		if(chkpay.status()!=0) return new Object[]{chkpay.status(),chkpay.value().toString()} ;
		else return new Object[]{new Integer(0),(Object[])chkpay.value()} ;
	}
	
	public Object[] getBalloonPayment(String temp) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.BL_BRANCH 
						, "rte.bl.branch.newcase.GetBalloonPayment" , temp ) ;
		// A null result means the remote call failed, so callers must test for null before using
		// the array.
		if(r.status()==0) return (Object[])r.value() ;
		else return null ;
	}            
        
	public Object[] braSearch (Vector v) throws Exception {
		Result rbra = PublicRte.getResult( ConfigServerName.SEARCH_BRANCH 
                              , "rte.search.branch.newcase.BraSearch" , v ) ;
		if(rbra.status()!=0)   {
			System.out.println("rte.search.branch.newcase.BraSearch Exit : "+rbra.value().toString()) ;
			return new Object[]{rbra.status(),rbra.value().toString()} ;
		}
		// The status here is 0 and the remote value is passed on uncast.
		return new Object[]{rbra.status(),rbra.value()} ;
	}           
                
	public String[] getIndNewCase (Vector v_nc) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_BRANCH 
				, "rte.search.branch.newcase.IndNewCase" , v_nc ) ;
		// A nonzero status is handed to Mrte.exit with the remote message, while the cast below
		// expects a String array on success.
		if(r.status()!=0)  Mrte.exit(r.value().toString(),r.status()) ;
		return (String[])r.value() ;
	}
        // PA
	public Vector getPANewCase (Vector v_nc) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_BRANCH 
				, "rte.search.branch.newcase.PANewCase" , v_nc ) ;
		if(r.status()!=0) Mrte.exit(r.value().toString(),r.status()) ;
		return (Vector)r.value() ;
	}
	// ORD
	public Vector[] getOrdNewCase (Vector v_app) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_BRANCH 
				, "rte.search.branch.newcase.OrdNewCase" , v_app ) ;
		if(r.status()!=0) Mrte.exit(r.value().toString(),r.status()) ;
		return (Vector[])r.value() ;
	}

	public Object getDpdUnit (Vector v_dbra) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_BRANCH 
				, "rte.search.branch.newcase.DpdUnit" , v_dbra ) ;
		if(r.status()!=0) Mrte.exit(r.value().toString(),r.status()) ;
		return r.value() ;
	}
	
	public byte[] getBySalesID(String originSalesID) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.BL_BRANCH 
				, "rte.bl.branch.newcase.GetBySalesID" , originSalesID ) ;
		// A null result stands for a failed call, not an empty byte array.
		if(r.status()==0) return (byte[])r.value();
		else return null;
	}

}
