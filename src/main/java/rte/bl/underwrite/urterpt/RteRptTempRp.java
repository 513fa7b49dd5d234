/*
 * For a region, policy type and date range, lists temporary receipt numbers of policies found in
 * the daily files. For each day it scans that month's daily file twice: first the requested
 * region, then region "001" rows whose branch portbook does not map to a different region. Each
 * qualifying record is matched to its application, and the remote GetTempRpNo routine, given the
 * application's temp policy number and pay date, returns receipt numbers, each written with the
 * application's branch to a temp file whose name result returns. Errors within a day are printed
 * and the next day is still processed.
 */
package rte.bl.underwrite.urterpt;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.AppFnc;
import utility.underwrite.rpttemp.TmpRptTempRp;

public class RteRptTempRp extends Mrte {
	
	
	public boolean paramOK( Object param ) {
		return CheckParam.checkStringArray( param, 4 );
	}
	
	public static void main( String[] args ) throws Exception {
		new RteRptTempRp().execute(args) ;
	}
	
	/**
	 * Expects region code, policy type, start date and end date as yyyymmdd.
	 */
	public Object result( Object param ) throws Exception {
		Object result   = null ;
		String[] inpStr = (String[]) param ;
		
		Mrecord res	= generateReport( inpStr[0],inpStr[1], inpStr[2], inpStr[3] ) ;
		result		= res.name();
		res.close();
		return result ;
	}
	
	private Mrecord generateReport( String regionCode, String policyType, String startDate, String endDate ) throws Exception {
		System.out.println( "- RteRptTempRp "+regionCode + " " + startDate + " " + endDate + " " + endDate );

		// Kept in fields because recordOK compares each daily record against them; yyyymm and dd
		// are refreshed per day below.
		this.regionCode = regionCode;
		this.policyType = policyType ;

		Mrecord tmpFile = getTempFile();
		while( M.cmps(startDate, endDate) <= 0 ) { 
			System.out.println(startDate);
			yyyymm	= startDate.substring( 0, 6 );
			dd	   	= startDate.substring( 6 );
			try {
				Mrecord daily	= CFile.opens( "cunderwrite","daily"+yyyymm );
				Mrecord port	= CFile.opens( "portbook@cunderwrite" );

				String key = regionCode+policyType+ dd ;
				System.out.println( " key : "+key);
				boolean has = daily.equalGreat( key );
				// Besides the key prefix, the date must not be past the end date, compared as
				// full yyyymmdd strings.
				while( has && recordOK(daily.copy()) && M.cmps( yyyymm + daily.get("policyDate"), endDate  ) <= 0 ) {
					System.out.println( " >>>>> con : "+AppFnc.hqPolicyNo( daily.get( "policyNo" ) ) ) ;
						
					// Records with an hq policy number, per AppFnc.hqPolicyNo, are taken only for
					// days after 25570411; other numbers are taken on any day.
					if( M.cmps( startDate, "25570411" ) > 0 || !AppFnc.hqPolicyNo( daily.get( "policyNo" ) ) ) {
						// The application file is chosen by the month stored on the daily record,
						// not by the day being scanned.
						Mrecord appln = CFile.opens( "cunderwrite", "appln"+daily.get("yymm") );	
						if( appln.equal( daily.get( "applicationNo" ) )) {
							System.out.println( "FOUND - "+daily.get("policyNo")+" "+daily.get( "policyDate" ) );				

							Result res = PublicRte.getResult( "blbranch", "rte.bl.branch.newcase.GetTempRpNo", new String[]{ appln.get("tempPolicyNo"), appln.get( "payDate" ) } ) ;
							// A nonzero status ends the run through exit with the returned
							// message.
							if ( res.status() != 0 ) {
								exit( res.value().toString(), res.status() ) ;
							}		
							Vector tmpVect = (Vector) res.value() ;
		
							// Only the first element of each returned String[] is stored.
							for( int i =0 ; i < tmpVect.size() ; i++ )	{
								String []tmpStr = (String[]) tmpVect.get(i);
								tmpFile.set("branch", appln.get("branch") );										
								tmpFile.set("tempRpNo", tmpStr[0] );
								System.out.println( "TEMPRP = "+tmpStr[0]+" "+tmpStr[3] );			
								tmpFile.insert();
							}
						}
					}
					has = daily.next();
				}
				// Second pass over region "001" for the same type and day; the loop condition
				// repeats recordOK's checks with "001" in place of the requested region.
				has = daily.equalGreat(  "001"+policyType+dd  );
				while( has && M.cmps( yyyymm + daily.get("policyDate"), endDate ) <= 0 && daily.get("regionCode").compareTo( "001" ) == 0
						&& M.cmps( daily.get("policyType"), policyType ) == 0 && M.cmps( daily.get("policyDate"), dd ) == 0 ) {
					System.out.println( " >>>>> con : "+AppFnc.hqPolicyNo( daily.get( "policyNo" ) ) ) ;
						
					if( M.cmps( startDate, "25570411" ) > 0 || !AppFnc.hqPolicyNo( daily.get( "policyNo" ) ) ) {
						// Skips a row only when its branch is found in portbook with another
						// region; a branch missing from portbook is kept.
						if( port.equal( daily.get( "branch" ) ) && !(port.get("regionCode").compareTo( regionCode ) == 0) ) {	
							has = daily.next();
							continue ;
						}
						
						Mrecord appln = CFile.opens( "cunderwrite", "appln"+daily.get("yymm") );	
						if( appln.equal( daily.get( "applicationNo" ) )) {
							System.out.println( "FOUND HO- "+daily.get("policyNo")+" "+daily.get( "policyDate" ) );				
							
							Result res = PublicRte.getResult( "blbranch", "rte.bl.branch.newcase.GetTempRpNo", new String[]{ appln.get("tempPolicyNo"), appln.get( "payDate" ) } ) ;
		
							if ( res.status() != 0 ) {
								exit( res.value().toString(), res.status() ) ;
							}		
							Vector tmpVect = (Vector) res.value() ;
		
							for( int i =0 ; i < tmpVect.size() ; i++ )	{
								String []tmpStr = (String[]) tmpVect.get(i);
								tmpFile.set("branch", appln.get("branch") );										
								tmpFile.set("tempRpNo", tmpStr[0] );
								System.out.println( "TEMPRP = "+tmpStr[0]+" "+tmpStr[3] );			
								tmpFile.insert();
							}
						}
					}
					has = daily.next();
				}
				daily.close();
				port.close();
			} catch( Exception e ) {
				System.out.println( "Xception = "+e.getMessage() );
			}
			startDate = M.nextdate( startDate, 1 );
		}				
		return( tmpFile ) ;
	}
	
	String	regionCode, yyyymm, dd, policyType ;

	private boolean recordOK( Record rec ) {
		if( M.cmps( rec.get("regionCode"), 	regionCode ) == 0 ) {
			if( M.cmps( rec.get("policyType"), policyType ) == 0 ) {
				if( M.cmps( rec.get("policyDate"), dd ) == 0 ) {
					return( true ) ;
				}
			}
		}
		return( false ) ;
	}

	private Mrecord getTempFile() {
		return( CFile.createTemp( "rptcunw", new TmpRptTempRp() ) );
	}
	
}
