/*
 * Stamps today's date as the return date on job records of given applications. result takes a
 * Vector of two-string arrays, each holding a period and an application number, and selects that
 * application's JobYYMM rows. It copies each row into a record with getRecord and updates the rows
 * whose process number is "10" and whose return date passes M.itis against '0'. The input Vector
 * is returned unchanged.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteUpdateCaseInvite extends MrteUsr
{
	public boolean paramOK( Object p )
	{
		return ( p instanceof Vector );
	}
	@Override
	public Object result( Object obj ) throws Exception
	{

		Vector yymmVec = ( Vector ) obj;


		CunderwriteCenter cunderwrite 		= new CunderwriteCenter();
		SelectJobYYMMCunderwrite selJob 	= new SelectJobYYMMCunderwrite();


		for( int i = 0; i < yymmVec.size(); i++ )
		{

				// Each element must be a String[] with at least two entries; the period is cut
				// with substring(2), so "256101" selects jobs of "6101".
				String[] yymmArray = ( String[] ) yymmVec.elementAt( i );

				System.out.println("yymm = "+yymmArray[0]+"   appNo = "+yymmArray[1]);

				XTempList xList = selJob.selectByApplicationNo(yymmArray[0].substring(2),yymmArray[1]);


				if ( xList.recordSize() != 0 )
				{
					// check  process = 10, returnDate = "0"
					for( boolean ok = xList.first(); ok; ok = xList.next() )
					{
						// getRecord copies the current row of xList into a fresh JobYYMM record,
						// so it must run inside the first()/next() loop.
						Record rec = getRecord( JobYYMMRecord.getRecord( JobYYMMBean.newInstance() ), xList );
						JobYYMMBean jobYYMMBean = JobYYMMRecord.getJobYYMMBean( rec );

						if ( M.cmps(jobYYMMBean.getProcessNo(), "10")==0 && M.itis ( jobYYMMBean.getReturnDate(), '0') )
						{
							// update returnDate = sysDate
							JobYYMMBean Bean = JobYYMMRecord.getJobYYMMBean( rec );
							Bean.setReturnDate( DateInfo.sysDate() );

							cunderwrite.updateJobYYMM(user, yymmArray[0].substring(2), jobYYMMBean, Bean );

							System.out.println( "update returnDate" );

						}


					}


				}
            
		}



	return obj;
	}
    /**
     * Copies every default field of the row xList is positioned on into r by field name and
     * returns r.
     */
    Record getRecord( Record r, XTempList xList )
    {
        ArrayList fields =  ( ArrayList ) xList.getDefaultFields();
        for (  Iterator it = fields.iterator(); it.hasNext(); )
        {
            String field = ( String ) it.next();
            r.set( field, xList.get( field ) );
        }
        return r;
    }



    public static void main( String[] x ) {
        try {
            System.out.println( "====>>start date "+ DateInfo.sysDate() +" time "+ DateInfo.sysTime(6) );
            System.out.println("--------- Test RteUpdateCaseInvite ---------");


                RteUpdateCaseInvite mmm = new RteUpdateCaseInvite();


                Vector v =  new Vector();

                v.add( new String[] {"256101","WAP057944"} );

                // result returns its argument, so this prints back the one pair that was passed
                // in.
                v = (Vector)mmm.result( v );
                System.out.println("****v "+ v.size() );
                for( int j=0; j<v.size(); j++ ){
                 String [] arr = (String[])v.get(j);
                    for( int k = 0; k<arr.length; k++){
                        System.out.println("j "+ k +" = "+  arr[k] );
                    }
                }

            System.out.println( "====>>end date "+ DateInfo.sysDate() +" time "+ DateInfo.sysTime(6) );
        } catch( Exception e ) {
            System.out.println("e = "+e.getMessage());
        }


    }

}
