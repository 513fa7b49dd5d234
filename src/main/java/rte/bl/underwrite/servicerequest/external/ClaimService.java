/*
 * Wrappers that send claim checks to the claim or claim-search server. haveClaimForBank and
 * haveClaim throw an Exception carrying the remote message when the status is nonzero. The other
 * two return the status with either the message or the value. searchMasterClaim is the only one
 * that uses getClientResult rather than getResult.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.Vector;

import manit.rte.Result;

import utility.rteutility.PublicRte;

public class ClaimService {

	public String[] haveClaimForBank( String sIDLNC[] ) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.BL_CLAIM
                             , "rte.bl.claim.claim.HaveClaimForBank" , sIDLNC ) ;
		System.out.println("===== haveClaim:"+r.status()) ;
		if(r.status()!=0) {
			throw new Exception(r.value().toString()) ;
		}
                String[] claimText = (String[])r.value();
		return claimText ;
	}

	public boolean haveClaim( String sIDLNC[] ) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.BL_CLAIM
                             , "rte.bl.claim.claim.HaveClaim" , sIDLNC ) ;
		if(r.status()!=0) {
			throw new Exception(r.value().toString()) ;
		}
		// The remote value must be a Boolean; it is unboxed to a primitive here.
		return ((Boolean)r.value()).booleanValue() ;
	}
	
	public Object[] getSearchClaimForNewCase( Vector vclm ) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_CLAIM 
                                    , "rte.search.claim.claim.SearchClaimForNewCase" , vclm ) ;
		if(r.status()!=0)   return new Object[]{r.status(),r.value().toString()} ;
		// On success element 1 is a Boolean taken from the remote value, and on failure it is the
		// message string, so callers must test element 0 before casting.
		return new Object[]{r.status(),((Boolean)r.value()).booleanValue()} ;
	}

	public Object[] searchMasterClaim(String mstType,String policyNo,String wantDeath,String wantAccident) throws Exception {
		Result r = PublicRte.getClientResult( ConfigServerName.SEARCH_CLAIM 
			, "rte.search.master.SearchMasterClaim" , new String[]{mstType,policyNo,wantDeath,wantAccident} ) ;
		if(r.status()!=0)  {
			System.out.println("rte.search.master.SearchMasterFromName Exit : "+r.value().toString()) ;
			return new Object[]{r.status(),r.value().toString()} ;
		}
		// The remote value goes back uncast beside status 0.
		return new Object[]{r.status(),r.value()} ;
	}

}
