/*
 * Lists applications still in status "N" for a region and policy type, reading the current month's
 * application file and the five before it. Rows are found by prefix on the application number and
 * written with branch, temp policy number and an insured name built from the prename abbreviation,
 * first name and last name.
 */
package rte.bl.underwrite.urterpt;

import insure.PlanType;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.AppFnc;
import utility.underwrite.DateFnc;
import utility.underwrite.rpttemp.TmpRptUnfinish;

public class RteRptUnfinish extends Mrte {

	String	regionCode, policyType;

	public boolean paramOK( Object param ) {
		return CheckParam.checkStringArray( param, 2 );
	}

	public Object result( Object param ) throws Exception {
		Object result   = null ;
		String[] inpStr = (String[]) param ;

		Mrecord res	= generateReport( inpStr[0], inpStr[1] ) ;
		result		= res.name();
		res.close();
		return result ;
	}

	private Mrecord generateReport( String regionCode, String policyType ) throws Exception {
		System.out.println( "- RteRptUnfinish " );

		this.regionCode = regionCode ;
		this.policyType = policyType ;

		Mrecord 	tmpFile			= getTempFile() ;
		Mrecord 	appln	= null ;
		String  	applKey	= (policyType.compareTo("I")==0) ? AppFnc.getIndApp( regionCode ) : regionCode ;
		boolean 	has 		= false ;


		String prName	= "appln";
		String yymm	= AppFnc.currentYM() ;
		System.out.println("yymm ==> "+ yymm);
		// scan the application files of the last six months
		for( int i =1 ; i<=6 ; i++) {
			appln	= CFile.opens( "cunderwrite", prName+yymm );
			has = appln.equalGreat( applKey );
			while( has && appln.get("applicationNo").startsWith( applKey )  ) {
				if( appln.get("status").compareTo("N") == 0 ) {
					// Keeps the row when "type is P" and "plan is PA" agree: P takes only PA
					// plans, any other type only non-PA plans.
					if(!((policyType.compareTo("P")==0) != PlanType.isPAPlan(appln.get("planCode"))) ) {
						tmpFile.set("applicationNo", appln.get("applicationNo"));
						tmpFile.set("branch",appln.get("branch"));
						tmpFile.set("tempPolicyNo",appln.get("tempPolicyNo"));
						tmpFile.set("insuredName",Prename.getAbb( appln.get("preName") )+ appln.get("firstName")+" "+ appln.get("lastName"));
						CFile.insert( tmpFile );
					}
				}
				has = appln.next();
			}
			// Steps the file month back by one through DateFnc.decMonth.
			yymm = DateFnc.decMonth( yymm ) ;
		}
		return( tmpFile ) ;
	}

	private Mrecord getTempFile() {
		return( CFile.createTemp( "rptcunw",new TmpRptUnfinish() ) ) ;
	}
}
