/*
 * For a yyyymmdd date and a company code, reads the monthly misbank files from January through the
 * date's month and totals them per region. Each region record holds twelve month sums, a policy
 * total and four status counters chosen by the first character of type. It writes one line per
 * region to misbank<compCode>_<date>.txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class ReportDailyByBranch{
	Mrecord mis;
	TempFile tmp;
	FileOutputStream fout;
	String[] field  = 
					 { "region","jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec",
						"numPolicies",
						"statusP",
						"statusF",
						"statusC",
						"statusO" };
	int[]    length ={	3,  5,  5,  5,  5,  5,  5,  5,  5,  5,  5,  5,  5,
						5,
						5,
						5,
						5,
						5 };
	String[] key    = { "region" };
	String[] fmonth = { "jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec" };
	
	ReportDailyByBranch( String date, String compCode ) throws Exception
	{
		tmp = new TempFile( field, length );
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		// date needs at least eight characters or these substrings throw.
		String year = date.substring(0,4);
		String month = date.substring(4,6);

		String day = date.substring(6,8);
			// For month 03 this opens the files for months 01, 02 and 03.
			for( int i = 1;i <= M.ctoi( month );i++ )
			{
				System.out.println("yyyymm="+year+M.setlen( M.itoc(i),2));
				this.mis = (Mrecord)CFile.opens("misbank"+year+M.setlen( M.itoc(i),2)+"@cunderwrite");
				// Reading starts from compCode and stops at the first record whose compCode
				// differs, so only one contiguous run per file is counted.
				for(boolean b = mis.great( compCode) ; b && M.cmps( mis.get("compCode"),compCode ) == 0;b = mis.next())
				{
					// Only in the final month are records with a policyDate after the given day
					// skipped. With 20240315, a March record dated 20240316 is dropped, while
					// every February record is kept.
					if (M.cmps( M.setlen( M.itoc( i ),2), month) == 0 && //Current month
						M.cmps( mis.get("policyDate"), (year + M.setlen( M.itoc( i ),2) + day ) ) > 0  //policy date after the input date
				)
				{
					continue;
				}

					// If no record exists for the region, a zeroed one is built here and added at
					// the end; otherwise the found one is updated.
					boolean nnn = tmp.equal(mis.get("regionCode"));	
					if( nnn == false )
					{
						tmp.newRecord();
						tmp.initRecord('0');
						tmp.set("region",mis.get("regionCode"));

					}
					// The month and total fields add the record's num, while each status counter
					// below adds just 1 per record.
					tmp.set( fmonth[i-1], M.addnum( tmp.get( fmonth[i-1] ), mis.get("num")));
					tmp.set( "numPolicies", M.addnum( tmp.get("numPolicies"),mis.get("num"))); //ยอดรวม
					// Blank type counts as statusP, '#' as statusF, 'X' as statusC and '*' as
					// statusO; any other first character counts in none of them.
					if( mis.get("type").trim().length() == 0 ) 
						tmp.set( "statusP", M.addnum( tmp.get("statusP"), "1"));
					else if( mis.get("type").charAt( 0 ) == '#' ) 
						tmp.set( "statusF", M.addnum( tmp.get("statusF"), "1"));
					else if( mis.get("type").charAt( 0 ) == 'X' ) 
						tmp.set( "statusC", M.addnum( tmp.get("statusC"), "1"));
					else if( mis.get("type").charAt( 0 ) == '*' ) 
						tmp.set( "statusO", M.addnum( tmp.get("statusO"), "1"));
					
					if( nnn == false )
						tmp.add();
					else
						tmp.update();

				}
			}
			fout = new FileOutputStream("misbank"+compCode+"_"+date+".txt");
		for(boolean b = tmp.first();b;b = tmp.next())
		{
			// Line layout: region, then the twelve months joined by ":", then "||", then the total
			// and the four status counts joined by ":".
			String line = (tmp.get("region")+":"+tmp.get("jan")+":"+tmp.get("feb")+":"+tmp.get("mar")+":"+
												tmp.get("apr")+":"+tmp.get("may")+":"+tmp.get("jun")+":"+
												tmp.get("july")+":"+tmp.get("aug")+":"+tmp.get("sep")+":"+tmp.get("oct")+":"+tmp.get("nov")+":"+tmp.get("dec")+"||"+
				tmp.get("numPolicies")+":"+tmp.get("statusP")+":"+tmp.get("statusF")+":"+tmp.get("statusC")+":"+tmp.get("statusO")
				);
			System.out.println(line);
			fout.write((line+System.getProperty("line.separator")).getBytes());
		}
		fout.close();

	}
	public static void main( String args[] )
	{
		try
		{
			new ReportDailyByBranch( args[0],args[1] );
		}
		catch( Exception e ){
			System.out.println("Error = "+e.getMessage() );
		}
	}
}
