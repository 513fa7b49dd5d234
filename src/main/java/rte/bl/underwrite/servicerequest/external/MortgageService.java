/*
 * Calls remote mortgage routines on the group-life server, and each method handles a nonzero
 * status in its own way. searchCVByPolicy gives the raw Result to the caller, while updateToCert
 * and getOptionMRTA throw the message. searchMaxCV returns a status and message pair, and
 * SearchMRTAToHpol returns an empty Vector.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.Vector;

import manit.rte.Result;

import utility.rteutility.PublicRte;

public class MortgageService {

    public Result searchCVByPolicy( String[] sDetail ) throws Exception {
	    Result r = PublicRte.getResult( ConfigServerName.BL_MORTGAGE  
                              , "rte.bl.grouplife.mortgage.SearchCVByPolicy" 
                              , sDetail ) ;
        // The status is not checked here, so the caller must test it before reading the value.
        return r ; 
    }

	public void updateToCert(String appno, String yymm) throws Exception {
		Result rs = PublicRte.getResult( ConfigServerName.BL_MORTGAGE 
                             , "rte.bl.grouplife.mortgage.UpdateCertProcess" , new String[]{appno,yymm} ) ;
		if(rs.status()!=0) {
			throw new Exception((String)rs.value()) ;
		}
	}

	public String[] searchMaxCV( String sDetail[] ) throws Exception {
		Result r2 = PublicRte.getResult( ConfigServerName.BL_MORTGAGE  
                            , "rte.bl.grouplife.mortgage.SearchMaxCV" , sDetail ) ;
        // The status becomes text, so a status of 3 gives {"3", message}; on success element 0 is
        // "0" and element 1 is the value cast to String.
        if(r2.status()!=0) return new String[]{Integer.toString(r2.status()),r2.value().toString()} ;
		return new String[]{"0",(String)r2.value()} ;
	}

	public Vector SearchMRTAToHpol(String[] param) throws Exception {
		Vector vdata = new Vector() ;		
		Result rs = PublicRte.getResult( ConfigServerName.BL_MORTGAGE 
                              , "rte.bl.grouplife.mortgage.SearchMRTAToHpol" , param ) ;
		// On failure the empty Vector made above is returned, so a failed call looks the same as
		// no data.
		if(rs.status()==0) vdata = (Vector)rs.value() ;
		return vdata;
	}
	
	public Vector[] getOptionMRTA(String appno , String yymm) throws Exception {
		Result mres = PublicRte.getResult( ConfigServerName.BL_MORTGAGE 
                            , "rte.bl.grouplife.mortgage.RteOptionMRTA" , new String[]{appno,yymm} ) ; 
		// The result is an array of Vectors taken straight from the remote value.
		if(mres.status()!=0) throw new Exception(mres.value().toString()) ;
		Vector[] vOption = (Vector[])mres.value() ;
		return vOption;	
	}

}
