/*
 * Builds a tax summary report over a date range from underwriting data. generateReport first fills
 * a working temp file (tmpFile2) with one row per policy from three sources: monthly DM
 * application files through addDatatoTemp, yearly PA renewal files through createForPA and
 * startSearchRenewPA, and the daily files scanned region by region. Each row carries hq "N", a
 * policy type, policy number, sum, age in "year" and plan code. issueAtRegion then reads the rows
 * back per policy type and writes range rows with count, total sum and total tax into a second
 * temp file, whose name result returns. createForPA must run before startSearchRenewPA because it
 * opens the rider file the latter reads.
 */
package rte.bl.underwrite.urterpt;

import insure.Insure;
import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.rpttemp.TmpRptTax;
import utility.underwrite.rpttemp.TmpRptTempApp;

public class RteRptTaxAccount_2 extends Mrte {

	/**
	 * Shared handles: tmpFile2 is written by generateReport, addDatatoTemp and startSearchRenewPA;
	 * rider is opened in createForPA and read in startSearchRenewPA; renew is reopened for each
	 * year searched.
	 */
	Mrecord tmpFile2, renew , rider ;
		

	public boolean paramOK(Object param) {
		return	CheckParam.checkStringArray(param, 2);
	}
 
	/**
	 * Region codes scanned, in this order, for every day of the range; each is joined with a
	 * policy type and the day to form the daily-file seek key.
	 */
	public static final String[] regionC =  {"001","804","805","806","798","P99","801","795","896","897"}; 
	
	/**
	 * Scan state set in generateReport's daily loop before each seek and read by recordOK, which
	 * ends a scan once a record's region, type or day differs from these values.
	 */
	String	regionCode, yyyymm, dd, policyType;

	/**
	 * Expects start and end dates as yyyymmdd strings; the report file is closed here and only its
	 * name is returned.
	 */
	public Object result(Object param) throws Exception {
		System.out.println("*** RteRptTaxAccount_2 *** ");
		Object	result	= null ;
		String[] inpStr	= (String[]) param; 
		
		Mrecord res		= generateReport( inpStr[0], inpStr[1] ) ;
		result			= res.name();
		res.close();
		return result ;
	}

	public static void main(String[] args) {
		try {
			new RteRptTaxAccount_2().execute( new String[]{"25510201","25510215"} );
		} catch (Exception e) {
			System.out.println( "Error : "+e.getMessage() );
		}
	}

	private Mrecord generateReport( String startDate, String endDate ) throws Exception {
		System.out.println("startDate\t:\t"+startDate+"\tendDate\t:\t"+endDate);
		System.out.println( "- RteRptTaxAccount "+startDate+ " "+endDate );
		tmpFile2 = getTempFile2();

		// Policy types scanned in the daily files and, in the same order, summarized by
		// issueAtRegion.
		String[] azTpCd = {"O","U","I","P","R"};
		
		System.out.println( "create File DM newCase" );
		// Month keys drop the first two year digits, so a start of 20240315 gives yymm 2403; yymm2
		// and yymm3 are the months before and after, taken through DateInfo.nextMonth.
		String yymm = startDate.substring(2,6);
		System.out.println("yymm : "+ yymm);
		String yymm2 = DateInfo.nextMonth( startDate, -1 ).substring(2,6);
		System.out.println("yymm2 : "+ yymm2);
		String yymm3 = DateInfo.nextMonth( startDate, 1 ).substring(2,6);
		System.out.println("yymm3 : "+ yymm3);
		
		addDatatoTemp( yymm, startDate, endDate );						// เช็คในส่วนของ DM
		addDatatoTemp( yymm2, startDate, endDate );
		// The next month's application file is read only when its yymm is not later than the
		// current system month, compared as equal-width strings.
		if( M.cmps( yymm3, DateInfo.sysDate().substring(2,6)) <= 0 ){	// เช็ค ว่า เดือนถัดไป ต้องน้อยกว่าระบบปัจจุบัน
			addDatatoTemp( yymm3, startDate, endDate );
		}
		
		createForPA( startDate, endDate );

		// Walks one day at a time; equal-width yyyymmdd strings compare in date order.
		while( M.cmps(startDate, endDate) <= 0 ) {
			System.out.println("StartDate : "+ startDate);
			for( int i = 0 ; i < regionC.length ; i++ ) {
				System.out.println("regionC : "+ regionC[i]);
				yyyymm	= startDate.substring(0,6);
				dd 		= startDate.substring(6);
				System.out.println( startDate );
				// The daily file is per month and is reopened for each region of each day.
				Mrecord rec		= CFile.opens( "cunderwrite","daily"+ yyyymm );
				for( int j=0; j < azTpCd.length ; j++ ) {
					policyType	= azTpCd[j];
					regionCode	= regionC[i];
					System.out.println( policyType );
					// Positions at the first record at or after the region+type+day key; the scan
					// stops at the first record outside that key.
					boolean ok	= rec.equalGreat(regionCode+policyType+dd);
					while( ok && recordOK(rec.copy()) ) {
						System.out.println( rec.get("policyNo"));				
						tmpFile2.set(' ');
						tmpFile2.set("hq", "N");
						tmpFile2.set("policyType", policyType);					
						tmpFile2.set("policyNo", rec.get("policyNo"));					
						// PA plans report the accident sum, all others the life sum.
						tmpFile2.set("sum", (PlanType.isPAPlan(rec.get("planCode")) ? rec.get("accidentSum") :rec.get("lifeSum")));
						
						tmpFile2.set("year", rec.get("age"));
						tmpFile2.set("planCode", rec.get("planCode"));
						CFile.insert(tmpFile2);
						ok = rec.next();
					}
				}
				rec.close();
			}
			startDate = M.nextdate( startDate, 1 );
		}

		// Second pass: the gathered rows are grouped per policy type into the result file;
		// tmpFile2 is closed only after all five types are read.
		Mrecord tmpFile	= getTempFile();
		for( int i=0; i < azTpCd.length; i++ ) {
			System.out.println( "PolType " +  azTpCd[i]);
			issueAtRegion( azTpCd[i], tmpFile2, tmpFile );
		}
		tmpFile2.close();
		return( tmpFile );
	}


	/**
	 * Reads the renewal file of year YYYY from YYYY+MM+DD and adds one type R row per renewal
	 * until policyDate passes endDate. DM PA plans take the sum from a DD rider, or an AD rider
	 * when there is no DD rider, and the age from the renewal; a DM PA renewal with neither rider
	 * is skipped. Other plans take sum and age from ordmast, the age being the first two
	 * characters of calPolicyAge from the effective date to today; if ordmast lacks the policy,
	 * sum and year stay blank.
	 */
	void startSearchRenewPA( String YYYY, String MM, String DD, String endDate ) throws Exception {
			renew = CFile.opens("dmrenewpa"+ YYYY +"@cunderwrite");
			renew.start(1);
			boolean has2 = renew.equalGreat("Y"+ YYYY+MM+DD);
			Mrecord dmplan = CFile.opens( "ordmast@mstpolicy" );
			while( has2 && M.cmps( renew.get("policyDate"), endDate )<= 0 ) {
				System.out.println( "policyNo : " + renew.get("policyNo") );		
				tmpFile2.set(' ');
				if( PlanType.isDMPAPlan(renew.get("planCode")) ) {
					if( rider.equal( renew.get("policyNo")+"DD ") || rider.equal( renew.get("policyNo")+"AD ") ) {
						tmpFile2.set("sum", rider.get("riderSum") );
						tmpFile2.set("year",renew.get("insuredAge") );
					} else {
						// Advance before continue, since the advance at the end of the loop is
						// skipped.
						has2 = renew.next( );
						continue;
					}
				} else {
					if( dmplan.equal( renew.get("policyNo") ) ) {
						tmpFile2.set("sum", dmplan.get("sum") );
						tmpFile2.set("year",(Insure.calPolicyAge( dmplan.get("effectiveDate"), DateInfo.sysDate() )).substring(0,2) );
					}
				}
				System.out.println( "sum " +tmpFile2.get("sum") );
				tmpFile2.set("policyNo", renew.get("policyNo") );
				tmpFile2.set("policyType", "R" );
				tmpFile2.set("hq", "N" );	
				tmpFile2.set("planCode", renew.get("planCode"));
				
				System.out.println( "insert : "+tmpFile2.insert(tmpFile2) );				
				has2 = renew.next();
			}
	}

	/**
	 * Opens the rider file used by startSearchRenewPA, then calls it once per year from the start
	 * year to the end year, the first call starting at the start date itself.
	 */
	private void createForPA( String startDate, String endDate ) throws Exception {
		System.out.println( "create TmpRptTempApp" );
		rider = CFile.opens("rider@mstpolicy" );
		System.out.println( "open dmapp" );

		String YYYY = startDate.substring(0,4);
		String MM = startDate.substring(4,6);
		String DD = startDate.substring(6);
		// Compares only the year parts, so 20231220 to 20240110 gives two passes, one per yearly
		// renewal file.
		while( M.cmps( startDate.substring(0,4) , endDate.substring(0,4)) <= 0 ) {	
			System.out.println( "start Date : "+ startDate );
			System.out.println( "YYYY = "+ YYYY + "  MM = "+MM + "  DD = "+DD );
			startSearchRenewPA( YYYY, MM, DD, endDate );
			// Advances only the year part; each later year is searched from its first day up to
			// the end date.
			startDate = M.inc( startDate.substring(0,4) )+startDate.substring(4,6)+startDate.substring(6,8);
			YYYY = startDate.substring(0,4);
			MM = "01";
			DD = "01";
		}
	}

	/**
	 * Adds DM new-case rows from the application file of month yymm. A row is kept only if
	 * M.itis(policyNo, '0') is false, the policy exists in dmmaster, getPolicyType maps it, and
	 * its date lies within startDate..endDate inclusive: policyDate for type I, effectiveDate for
	 * O and P.
	 */
	void addDatatoTemp( String yymm, String startDate, String endDate ) throws Exception {
		System.out.println( "addDataToTemp yymm : "+ yymm );
		Mrecord dmapp = CFile.opens( "dmapplication"+yymm+"@cunderwrite");
			System.out.println( "open dmapp" );
			Mrecord dmmaster = CFile.opens( "dmmaster@cunderwrite" );
			boolean has = dmapp.first();
			while( has ) {
				System.out.println( "dm newcase policy : "+dmapp.get("policyNo"));
				if( M.itis( dmapp.get("policyNo"), '0' ) ) {
					// Each skip advances first because continue bypasses the shared advance at the
					// end of the loop.
					has = dmapp.next();
					continue;
				}
				if( !dmmaster.equal(dmapp.get("policyNo")) ) {
					System.out.println( "not eq dmmaster");				
					has = dmapp.next();
					continue;
				}
				String policyType = getPolicyType( dmapp.get("policyNo") );
				// A null type, from an unrecognised second character, falls through to the advance
				// at the end of the loop without inserting.
				if( policyType != null ) {
					if( policyType.compareTo("I") == 0 ) {
						if( !(( M.cmps( dmapp.get("policyDate"), startDate ) >= 0 ) && ( M.cmps( dmapp.get("policyDate"), endDate ) <= 0 ) ) ) {
							has = dmapp.next();
							continue;						
						}
					} else {
						if( !(( M.cmps( dmapp.get("effectiveDate"), startDate ) >= 0 ) && ( M.cmps( dmapp.get("effectiveDate"), endDate ) <= 0 ) ) ) {
							has = dmapp.next();
							continue;												
						}
					}

					tmpFile2.set(' ');
					tmpFile2.set("policyNo", dmapp.get("policyNo"));
					tmpFile2.set("hq", "N");					
					tmpFile2.set("policyType", policyType);					
					tmpFile2.set("sum", dmapp.get("lifeSum") );
					
					tmpFile2.set("year", dmapp.get("insuredAge") );
					tmpFile2.set("planCode", dmapp.get("planCode"));					
					tmpFile2.insert(tmpFile2);
				}
			has = dmapp.next( );
		}
	}

	/**
	 * Maps the second character of the policy number: '0' gives O, '1' gives P, '2' gives I,
	 * anything else null; a number shorter than two characters throws
	 * StringIndexOutOfBoundsException.
	 */
	String getPolicyType( String policyNo ) throws Exception {
		String policyType = null ;
		switch( policyNo.charAt(1) ) {
			case '0' :
				policyType = "O"; break;
			case '1' :
				policyType = "P"; break;
			case '2' :
				policyType = "I"; break;
		}
		return( policyType ) ;
	}

	/**
	 * True only if region, policy type and day all equal the current scan fields; serves as the
	 * end-of-range test after an equalGreat seek.
	 */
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

	private Mrecord getTempFile2() {
		return( CFile.createTemp( "rptcunw", new TmpRptTempApp() ) );
	}
	
	private Mrecord getTempFile() {
		return( CFile.createTemp( "rptcunw", new TmpRptTax() ) );
	}

	/**
	 * Sums every hq "Y" row of one policy type into a single result row spanning the first to the
	 * last policy number, adding each row's tax; nothing is written when there is no such row.
	 */
	private void issueAtHead( String issType, Mrecord tmpFile2, Mrecord tmpFile) throws Exception {
		String frPlcNo = null ;
		String lsPlcNo = null ;
		String sum = "0" ;
		String amT = "0" ; // tax Amount 
		int count = 0 ;
		
		boolean has = tmpFile2.equalGreat("Y"+issType);
		while( has && tmpFile2.get("hq").compareTo("Y") == 0 && tmpFile2.get("policyType").compareTo(issType)== 0) {
			frPlcNo = ( frPlcNo == null ) ? tmpFile2.get("policyNo") : frPlcNo  ;
			lsPlcNo = tmpFile2.get("policyNo");
			sum =  M.addnum( sum, tmpFile2.get( "sum" ));
			System.out.println("policyType : : :"+ issType ) ;
			System.out.println("sum : : :"+tmpFile2.get( "sum" )  ) ;
			System.out.println("year : : :"+tmpFile2.get( "year" )  ) ;
			System.out.println("planCode : : :"+tmpFile2.get("planCode" ) );			
			
			amT = M.addnum( amT, MiscFnc.calculateTax( issType, tmpFile2.get( "sum" ), tmpFile2.get("year"), tmpFile2.get("planCode") ));
			count++;
			has = tmpFile2.next();
		}
		if( frPlcNo != null ) {
			tmpFile.set( '0' );
			tmpFile.set( "startNumber", frPlcNo ) ;
			tmpFile.set( "lastNumber", lsPlcNo ) ;
			tmpFile.set( "count", M.itoc(count) ) ;
			tmpFile.set( "sum",sum ) ;	
			tmpFile.set( "taxAmount",amT);
			CFile.insert( tmpFile );		
		}
	}

	/**
	 * Writes one result row per run of consecutive policy numbers among the hq "N" rows of
	 * issType. Each run starts with sum, tax and count reset, adds each row's sum and
	 * MiscFnc.calculateTax result as numeric strings, and is written when the next row is not
	 * M.inc of the last number or no row remains. For numbers 1001, 1002 and 1005, with M.inc
	 * stepping by one, that gives 1001–1002 count 2 and 1005–1005 count 1.
	 */
	private void issueAtRegion( String issType, Mrecord tmpFile2, Mrecord tmpFile ) throws Exception {
		String frPlcNo = null;
		String lsPlcNo = null;
		String sum = "0";
		String amT = "0"; // tax Amount 
		int count = 0;
		
		// The seek key is hq followed by type; the loop ends at the first row with another hq or
		// type.
		boolean has = tmpFile2.equalGreat( "N"+issType );
		System.out.println("OK:" +has +" : "+tmpFile2.get("hq")+ " : "+tmpFile2.get("policyType")+ ": "+issType);		
		while( has && tmpFile2.get("hq").compareTo("N") == 0 && tmpFile2.get("policyType").compareTo(issType)== 0) {
			System.out.println("POLICYNO "+tmpFile2.get("policyNo")+" "+tmpFile2.get("sum")+" "+tmpFile2.get("year")+" "+tmpFile2.get("planCode"));
			if( frPlcNo == null ) {
				frPlcNo = tmpFile2.get("policyNo") ;
				sum = "0" ;
				amT = "0" ;
				count = 0 ;
			}
			count++;
			lsPlcNo = tmpFile2.get("policyNo");
			sum =  M.addnum( sum, tmpFile2.get("sum"));
			System.out.println("policyNo : : : "+tmpFile2.get("policyNo") ) ;
			System.out.println("policyType : : :"+ issType ) ;
			System.out.println("sum : : :"+tmpFile2.get("sum")  ) ;
			System.out.println("year : : :"+tmpFile2.get("year")  ) ;
			System.out.println("planCode : : :"+tmpFile2.get("planCode" ) );			
				
			String tax = MiscFnc.calculateTax( issType, tmpFile2.get("sum"), tmpFile2.get("year"), tmpFile2.get("planCode") );
			System.out.println("TAX " + tax);
			amT = M.addnum( amT, tax );
			has	= tmpFile2.next();
			// consecutive policy numbers are grouped into one range
			if( has && M.inc(lsPlcNo).compareTo(tmpFile2.get("policyNo")) == 0 ) {
				continue ; 	
			} 
			tmpFile.set( '0' );
			tmpFile.set( "startNumber", frPlcNo );
			tmpFile.set( "lastNumber", lsPlcNo );
			tmpFile.set( "count", M.itoc(count) );
			tmpFile.set( "sum", sum );	
			tmpFile.set( "taxAmount", amT );
			CFile.insert(tmpFile);
			frPlcNo = null;
		}
		// A run is still open here only when the row after its last one continued the numbering
		// but had another hq or type, so that run is written now.
		if( frPlcNo != null ) {
			tmpFile.set('0');
			tmpFile.set("startNumber", frPlcNo );
			tmpFile.set("lastNumber", lsPlcNo );
			tmpFile.set("count", M.itoc(count));
			tmpFile.set("sum",sum);	
			tmpFile.set("taxAmount",amT);
			CFile.insert(tmpFile);		
		}
	}

}
