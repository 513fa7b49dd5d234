/*
 * Copies the daily-file records of one region and policy type into a separate temp file for each
 * day from fDate to eDate, and returns a Vector of the temp file names in date order. Every day
 * gets a file, even when no record matches.
 */
package rte.bl.underwrite.urterpt;

import java.util.Vector;

import layout.underwrite.Rdaily;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSelectDaily extends Mrte {

	public boolean paramOK( Object param ) {
		return CheckParam.checkStringArray( param, 4 );
	}

	public static void main( String[] args ) throws Exception {
		new RteSelectDaily().result(args) ;
	}

	public Object result( Object param ) throws Exception {
		Object result   = null ;
		String[] inpStr = (String[]) param ;
		// Expects region code, policy type, first and last date as yyyymmdd; returns the Vector
		// itself rather than a file name.
		return( generateReport( inpStr[0], inpStr[1], inpStr[2], inpStr[3] ) );
	}

	private Vector generateReport( String regionCode, String policyType, String fDate, String eDate ) throws Exception {
		System.out.println( "- RteSelectDaily " + regionCode + policyType + " " + fDate + " " + eDate );

		this.regionCode = regionCode ;
		this.policyType = policyType ;
		Vector ret		= new Vector() ;

		while( M.cmps( fDate, eDate ) <= 0 ) {
			Mrecord tmpFile = getTempFile();
			String	tmpName = tmpFile.name();
			yyyymm	= fDate.substring( 0, 6 );
			dd	   	= fDate.substring( 6 );
			Mrecord daily	= CFile.opens( "cunderwrite","daily"+yyyymm );
			Vector vdaily 		= new Vector() ;
			// Seeks region+type+day and copies records until recordOK reports a different region,
			// type or day.
			boolean has = daily.equalGreat( regionCode+policyType+dd );
			while( has && recordOK(daily.copy()) ) {
				tmpFile.insert( daily.copy() );
				has = daily.next();
			}
			daily.close();
			// Each temp file is closed before its name is stored, so only names leave this method.
			tmpFile.close();
			ret.addElement(tmpName);
			fDate = M.nextdate( fDate, 1 );
		}
		return( ret ) ;
	}

	String	regionCode, yyyymm, dd, policyType ;

	/**
	 * Temp files use the daily record layout keyed on branch then policy number, so each day's
	 * file orders its records that way.
	 */
	public Mrecord getTempFile() {
		Layout layt = new Rdaily().layout();
		MasicSpec spec = new MasicSpec(layt)	;
		spec.addKey(false,false);
		spec.addSegment("branch") ;
		spec.addSegment("policyNo") ;
		return( Masic.makeTemp("rptcunw", spec) );
	}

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
}
