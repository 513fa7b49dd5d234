/*
 * Forwards underwriting checks to remote routines, all on the underwrite-search server except
 * mstBankrupt, which goes to the master-search server. sendSMS returns the status and message as
 * strings, and getYCInDetail returns an empty Vector on failure. Every other method hands a
 * nonzero status and its message to Mrte.exit, then casts the remote value to its return type.
 * Several methods take either a single value or a Vector for a similar check, so callers must
 * match the argument shape each remote routine expects.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.Vector;

import manit.rte.Result;

import rte.Mrte;

import utility.rteutility.PublicRte;

public class CommunicationService {
        /**
         * The result always has two strings: the status as text, then the message on failure or an
         * empty string on success, for example {"0",""}.
         */
        public String[] sendSMS( String sMessage[]  ) throws Exception {
		Result rthayc = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
                              , "rte.search.sms.SendSMS" , sMessage ) ;
		if( rthayc.status()!=0 ) {
			return new String[]{rthayc.status()+"",rthayc.value().toString()} ;
		}
		return new String[]{rthayc.status()+"",""} ;
	}

	public boolean haveYC( Vector<String> vIC ) throws Exception {
		Result rthayc = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
                              , "rte.search.underwrite.checker.RteHaveYC" , vIC ) ;
		if(rthayc.status()!=0) Mrte.exit(rthayc.value().toString(),rthayc.status()) ;
		// The remote value must be a Boolean; it is unboxed to a primitive here.
		return ((Boolean)rthayc.value()).booleanValue() ;
	}

	public boolean mstBankrupt( Vector<String[]> vName ) throws Exception {
		// Unlike the other checks here, this request goes to the master-search server.
		Result rthabk = PublicRte.getResult( ConfigServerName.SEARCH_POLICY
                              , "rte.search.master.mstnewcase.MstBankrupt" , vName ) ;
		if(rthabk.status()!=0) Mrte.exit(rthabk.value().toString(),rthabk.status()) ;
			return ((Boolean)rthabk.value()).booleanValue() ;
	}

	/**
	 * Takes one ID number as a String, while checkHIVPositive takes a Vector and returns the boxed
	 * Boolean.
	 */
	public boolean hivPositive( String idno ) throws Exception {
		Result rhiv = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
                              , "rte.search.underwrite.application.HivPositive" , idno ) ;
		if(rhiv.status()!=0) Mrte.exit(rhiv.value().toString(),rhiv.status()) ;
		return ((Boolean)rhiv.value()).booleanValue() ;
	}

	/**
	 * The two-dimensional array is passed as it is, and the remote value comes back as an untyped
	 * Vector.
	 */
	public Vector searchBlackList( String blk[][] ) throws Exception {
		Result rblk = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
                              , "rte.search.underwrite.checker.SearchBlackList" , blk ) ;
		if(rblk.status()!=0) Mrte.exit(rblk.value().toString(),rblk.status()) ;
		return (Vector)rblk.value() ;
	}
	
	public Object getIndApplication( Vector v_app ) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
				, "rte.search.underwrite.checker.IndApplication" , v_app ) ;
		if(r.status()!=0) Mrte.exit(r.value().toString(),r.status()) ;
		return r.value() ;
	}

	public Vector getPAApplication( Vector v_app ) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
				, "rte.search.underwrite.checker.PAApplication" , v_app ) ;
		if(r.status()!=0) Mrte.exit(r.value().toString(),r.status()) ;
		return (Vector)r.value() ;
	}
	// ORD  
	public Vector[] getOrdApplication( Vector v_app ) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
				, "rte.search.underwrite.checker.OrdApplication" , v_app ) ;
		if(r.status()!=0) Mrte.exit(r.value().toString(),r.status()) ;
		return (Vector[])r.value() ;
	}

	public Object getUnwDpdUnit( Vector v_dapp ) throws Exception {
		Result rudpd = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
				, "rte.search.underwrite.checker.UnwDpdUnit" , v_dapp ) ;
		if(rudpd.status()!=0) Mrte.exit(rudpd.value().toString(),rudpd.status()) ;
		return rudpd.value() ;
	}
	
		public Boolean checkHIVPositive(Vector vid) throws Exception{
		Result rhiv = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
                              , "rte.search.underwrite.checker.CheckHIVPositive" , vid ) ;
		if(rhiv.status()!=0) Mrte.exit(rhiv.value().toString(),rhiv.status()) ;
		return (Boolean)rhiv.value() ;
	}
	
	/**
	 * Sends the Object array to a different remote routine than checkRefuseYC, though both take
	 * the same argument shape.
	 */
	public Boolean checkYC( Object[] forYC) throws Exception{
		Result rhiv = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
                              , "rte.search.underwrite.checker.CheckYC" , forYC ) ;
		if(rhiv.status()!=0) Mrte.exit(rhiv.value().toString(),rhiv.status()) ;
		return (Boolean)rhiv.value() ;
	}
	
	public Vector CheckBlackList(Vector vcBlack) throws Exception {
		Result rhiv = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
                              , "rte.search.underwrite.checker.CheckBlackList" , vcBlack ) ;
		if(rhiv.status()!=0) Mrte.exit(rhiv.value().toString(),rhiv.status()) ;
		return (Vector)rhiv.value() ;
	}
	
	public Boolean checkRefuseYC(Object[] forYC) throws Exception {
		Result rhiv = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
                              , "rte.search.underwrite.checker.CheckRefuseYC" , forYC ) ;
		if(rhiv.status()!=0) Mrte.exit(rhiv.value().toString(),rhiv.status()) ;
		return (Boolean)rhiv.value() ;

	}
	
	public Object[] getAppSearch(Vector v) throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
				, "rte.search.underwrite.checker.AppSearch" , v ) ;
		if(r.status()!=0) Mrte.exit(r.value().toString(),r.status()) ;
		return (Object[])r.value() ;
	}
	
	public Vector<Object[]> getYCInDetail(boolean h105,String status,String idno,String name,String sname)
	throws Exception {
		Result r = PublicRte.getResult( ConfigServerName.SEARCH_UNDERWRITE 
				, "rte.search.underwrite.yellowcard.YCInDetail" 
		, new Object[] {new Boolean(h105),status,idno,name,sname} ) ;
		// The cast is unchecked. Any failure gives an empty Vector, the same as a search with no
		// matches.
		if( r.status() == 0 ) return (Vector<Object[]>)r.value() ;
		return new Vector<Object[]>() ;
	}
}
