/*
 * Records consultation dates for application jobs and carries a receive date through to related
 * job files. result takes an Object[] holding a Vector of eight-string rows and a flag string. For
 * each row, saveFile finds the consult or consultphysician record and updates it through
 * updateConsult. When the flag is not "true", it also writes the row's receive date to JobYYMM,
 * Preunderwrt or Unwjobprocess, chosen by the length of the record's referenceNo. Rows with no
 * consult record instead stamp today's date on the application's process-17 job, and getRecord
 * turns a selection row into a record for the bean converters.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.ConsultphysicianBean;
import layout.bean.cunderwrite.ConsultphysicianRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.cfile.XTempList;
import utility.screen.GFX;
import utility.support.DateInfo;
import utility.underwrite.ClientApp;
import utility.underwrite.StatusID;

public class RteUpdateConsult extends MrteUsr
{
    DAOInterface csDAO ;

    /**
     * Shared by all methods; each update call also passes user, which is inherited from MrteUsr.
     */
    CunderwriteCenter cunderwrite = new CunderwriteCenter();
    SelectPreunderwrtCunderwrite selPre =  new SelectPreunderwrtCunderwrite();
    SelectJobYYMMCunderwrite selJob 	= new SelectJobYYMMCunderwrite();



    /**
     * Assumes p is an Object[] of at least two elements: a Vector of String[] rows and the flag
     * string.
     */
    public boolean paramOK( Object p )
    {
        Object[] os = (Object[])p;

        if ( ! ( os[0] instanceof Vector ) )
            return false;
        else if ( ! ( os[1] instanceof String ) )
            return false;

        return true;
    }


    @Override
    public Object result( Object obj ) throws Exception
    {
        Object[] os = ( Object[] )obj;

        Vector arr =  (Vector)os[0];
        String toConsult = ( String ) os[1];

        // Any exception from saveFile, including the one thrown for an unknown application, is
        // printed and turned into false; rows processed before it stay updated.
        boolean bSave = false;
        try{
            bSave = saveFile( arr, toConsult );
        }catch( Exception e ){
            System.out.println("e.getMessage() " + e.getMessage() );
        }

        return ( new Boolean (bSave ) );
    }



    boolean saveFile( Vector v_save, String toConsult) throws Exception
    {
        boolean bSave = false;
        // bAll starts false for an empty Vector, so an empty call returns false; otherwise each
        // row's bSave is and-ed in at the end of the loop.
        boolean bAll = v_save.size() > 0;

        for( int i = 0 ; i < v_save.size() ; i++ )
        {
            bSave = false;
            boolean bUpdate = false;
            Record record = null;
            String referenceNo ;
            String[] arrSave = new String[8];

            // Each row needs eight entries, since indexes 0 to 7 are printed and used.
            String[] s = ( String[] ) v_save.elementAt( i );

            System.out.println( "*******************End*************************");
            System.out.println( s.length + "length");
            System.out.println( s[0]);
            System.out.println( s[1]);
            System.out.println( s[2]);
            System.out.println( s[3]);
            System.out.println( s[4]);
            System.out.println( s[5]);
            System.out.println( s[6]);
            System.out.println( s[7]);
            System.out.println( "*******************End*************************");



            // The application number passed through GFX.setTrail with a space and 9, plus
            // receiveDate, jobNo and seqNo, identify the consult entry; for prog "04" the
            // consultphysician lookup replaces it, so the first result is discarded.
            record = cunderwrite.getConsultRecordBySeqNo( user,
            													GFX.setTrail( s[0], " ", 9 ),s[1],s[2],s[3]);


            if ( s[7].compareTo( "04" ) == 0 ) 
                record = cunderwrite.getConsultphysicianRecordBySeqNo( user,
            													GFX.setTrail( s[0], " ", 9 ),s[1],s[2],s[3]);


            System.out.println("Update - "+ (record != null ));

            // arr[i][0] = application
            // arr[i][1] = receiveDate
            // arr[i][2] = jobNo
            // arr[i][3] = seqNo
            // arr[i][4] = date toConsult
            // arr[i][5] = remark
            // arr[i][6] = psReceiveDate
            // arr[i][7] = prog

            if( record != null ){
            	bUpdate = true;
            	System.out.println( "toconsult "+toConsult);
                // Both branches call updateConsult; only the other branch goes on to propagate
                // psReceiveDate.
                if ( toConsult.equals("true") )
                {
                		int pass =0;
                        updateConsult( toConsult, s, record );
                        bSave = true;
                        System.out.println( "1ChkSave " + bSave );
                }
                else
                {

                        System.out.println("arrSave[5]="+s[5]);
                        System.out.println("arrSave[6]="+s[6]);
                        int pass = 0;
                        updateConsult( toConsult, s, record );
                        bSave = true;
                        // Next, the row ends via continue when s[6] matches '0' under M.itis;
                        // continue skips the bAll update, so the row counts as saved.
                        System.out.println( "1ChkSave " + bSave );

						/******************** Update psReceiveDate in JobYYMM ********************/

                        if ( M.itis(s[6], '0') )
                            continue;

                        // A referenceNo of nine characters after trimming is resolved through
                        // Preunderwrt and JobYYMM; one of eight goes to Unwjobprocess.
                        referenceNo = record.get( "referenceNo" );
                        
                        if ( referenceNo.trim().length() == 9)
                        {
							// bSave is reset so the row counts as saved only if a JobYYMM record
							// is found and updated below.
							bSave = false;
							System.out.println("--------------------------- 1");
							XTempList xList = selPre.selectByApplicationNo(referenceNo);

							if( xList.first() ){

									Record rec = getRecord( PreunderwrtRecord.getRecord( PreunderwrtBean.newInstance() ), xList );
									// Preunderwrt
									PreunderwrtBean pBean = PreunderwrtRecord.getPreunderwrtBean( rec );
									System.out.println("--------------------------- 2 "+pBean.getInYYMM());

									System.out.println("--------------------------- 3");
									
									// JobYYMM
									System.out.println("--------------------------- 4");
									// The job file period is taken from inYYMM with
									// substring(2,6), e.g. "256101" gives "6101", and the job is
									// matched by referenceNo and the consult record's seqNo.
									Record recJob = cunderwrite.getJobYYMMRecordByApplicationNo(user, pBean.getInYYMM().substring(2,6),referenceNo,record.get("seqNo"));

	                                if( recJob != null )
	                                {
										System.out.println("--------------------------- 5");
	                                    JobYYMMBean jobYYMMBean = JobYYMMRecord.getJobYYMMBean( recJob );

	                                    JobYYMMBean Bean = JobYYMMRecord.getJobYYMMBean( recJob );
	                                    Bean.setPsReceiveDate( s[6] );

	                                    cunderwrite.updateJobYYMM(user, pBean.getInYYMM().substring(2,6), jobYYMMBean, Bean );
	                                    bSave = true;
	                                    System.out.println( "2ChkSave " + bSave );
	                                    // After the job update, the Preunderwrt job status moves
	                                    // to PENDING_RECORD, with the unchanged pBean passed as
	                                    // the old values and preBean as the new.
	                                    if( bSave ){
	                                        pass = 0;
	                                        PreunderwrtBean preBean = PreunderwrtRecord.getPreunderwrtBean( rec );
	                                        preBean.setJobStatus( StatusID.PENDING_RECORD );
	                                        cunderwrite.updatePreunderwrt(user, pBean, preBean );
	                                        bSave = true;
	                                    }

	                                }
	                                
							} else {
								// Without a Preunderwrt row, ClientApp.getYYMM derives the job
								// period from referenceNo itself; an empty result skips the update
								// and leaves bSave false.
								if( ClientApp.getYYMM( referenceNo ).length() != 0 ){
									System.out.println("+++++"+ClientApp.getYYMM( referenceNo ));

									Record recJob = cunderwrite.getJobYYMMRecordByApplicationNo(user, ClientApp.getYYMM( referenceNo ),GFX.setTrail( referenceNo , " ", 9 ),record.get("seqNo"));

	                                if( recJob != null )
	                                {
	                                        pass = 0;
	                                        JobYYMMBean jobYYMMBean = JobYYMMRecord.getJobYYMMBean( recJob );

	                                        JobYYMMBean Bean = JobYYMMRecord.getJobYYMMBean( recJob );;
	                                        Bean.setPsReceiveDate( s[6] );

	                                        cunderwrite.updateJobYYMM(user, ClientApp.getYYMM( referenceNo ), jobYYMMBean, Bean );
	                                        bSave = true;
	                                        System.out.println( "2ChkSave " + bSave );
	
	
	                                }
								}

							}	

							// Reached with bSave false when no job record was found on either
							// path, which also makes the whole result false.
							if ( ! bSave )
								System.out.println( "1. ไม่พบข้อมูลในแฟ้ม job of unwapplication ของเคส "+referenceNo );

	                        /******************** Update in Unwjobprocess ********************/
                        }
                        else if ( referenceNo.trim().length() == 8)
                        {
								// Eight-character references are matched in Unwjobprocess by the
								// padded reference plus the consult record's receiveDate, jobNo
								// and seqNo.
								Record recUnw = cunderwrite.getUnwjobprocessRecordBySeqNo(user, GFX.setTrail( referenceNo, " ",9),
                													record.get("receiveDate"),record.get("jobNo"),record.get("seqNo"));

                                if( recUnw == null ){
									System.out.println( "ไม่พบข้อมูลในแฟ้ม job of unwapplication ของเคส "+referenceNo );
									// bSave is still true from the consult update, so a missing
									// Unwjobprocess row does not make the result false.
									continue;
								}

                                    pass = 0;
                                    UnwjobprocessBean unwJob = UnwjobprocessRecord.getUnwjobprocessBean( recUnw );

                                    UnwjobprocessBean unwBean = UnwjobprocessRecord.getUnwjobprocessBean( recUnw );
                                    unwBean.setPsReceiveDate( s[6] );

                                    cunderwrite.updateUnwjobprocess( user, unwJob, unwBean );
                                    bSave = true;
                                    System.out.println( "2ChkSave " + bSave );



                        }

                        else
                        {
                        			// Other reference lengths only print a message; bSave stays
                        			// true from the consult update.
                        			System.out.println("Not Equal");
									System.out.println( "ไม่พบข้อมูลในแฟ้ม unwjobprocess ของเคส "+referenceNo );
                        }

                }
            }

            /***************** Update PS receiveDate *****************/
            if( ! bUpdate )
            {
				// Rows without a consult record look up the application itself in Preunderwrt; if
				// it is absent the exception below ends the whole call, and result reports false.
				XTempList xList = selPre.selectByApplicationNo(s[0]);

				if( xList.first() ){
					Record rec = getRecord( PreunderwrtRecord.getRecord( PreunderwrtBean.newInstance() ), xList );
					// Preunderwrt
					PreunderwrtBean pBean = PreunderwrtRecord.getPreunderwrtBean( rec );

					System.out.println("update in @jobYYMM"+pBean.getInYYMM().substring(2,6)+"   "+s[0]);
					XTempList xList_Jod = selJob.selectByApplicationNo(pBean.getInYYMM().substring(2,6),pBean.getApplicationNo());


					if ( xList_Jod.recordSize() != 0 )
					{
						// check  process = 17
						for( boolean ok = xList_Jod.first(); ok; ok = xList_Jod.next() )
						{
							Record rec_JP = getRecord( JobYYMMRecord.getRecord( JobYYMMBean.newInstance() ), xList_Jod );

							JobYYMMBean jobYYMMBean = JobYYMMRecord.getJobYYMMBean( rec_JP );

							// Only the first job with process number "17" gets today's
							// psReceiveDate and the row's remark; break stops the scan, and with
							// no such job bSave stays false.
							if ( M.cmps(jobYYMMBean.getProcessNo(), "17")==0  ) 

							{
								int j = 0;

								// update psReceiveDate = sysDate
								JobYYMMBean Bean = JobYYMMRecord.getJobYYMMBean( rec_JP );
								Bean.setPsReceiveDate( DateInfo.sysDate() );
								Bean.setRemark( s[5] );

								cunderwrite.updateJobYYMM(user, pBean.getInYYMM().substring(2,6), jobYYMMBean, Bean );
								bSave = true;

								System.out.println( "update psReceiveDate ----->> " );
								break;
							}
						}
					}
				}
				else
					throw new Exception( "เกิดข้อผิดพลาด เลขที่คำขอ " + s[0] );
            }

            // A row that reaches here with bSave false makes bAll false for good, but later rows
            // are still processed.
            bAll = bAll && bSave;
        }

        // The result is true only when every row was saved; a row left by continue has bSave true.
        System.out.println( bAll + "33333");
        return bAll;
    }



    /**
     * Writes the consult side of one row: prog "04" in arrSave[7] selects Consultphysician,
     * otherwise Consult. With toConsult "true" the toConsultDate is set from arrSave[4], otherwise
     * fromConsultant is set from arrSave[6]; the remark always comes from arrSave[5].
     */
    public void updateConsult( String toConsult, String[] arrSave , Record Arec )throws Exception
    {



        if ( arrSave[7].compareTo( "04" ) == 0 ) {

            // beanV holds the values as read and beanVC the edited copy; both come from Arec and
            // are passed together to the update.
            ConsultphysicianBean beanV = ConsultphysicianRecord.getConsultphysicianBean( Arec );
	
	        ConsultphysicianBean beanVC = ConsultphysicianRecord.getConsultphysicianBean( Arec );

	        if ( toConsult.equals("true") )
	            beanVC.setToConsultDate( arrSave[4] );
	        else
	            beanVC.setFromConsultant(  arrSave[6] );

	        beanVC.setRemark( arrSave[5] );

	        cunderwrite.updateConsultphysician( user, beanV, beanVC );
        } else {

	        // Same old/new bean pair as the physician branch, written through updateConsult.
	        ConsultBean beanV = ConsultRecord.getConsultBean( Arec );
	
	        ConsultBean beanVC = ConsultRecord.getConsultBean( Arec );

	        if ( toConsult.equals("true") )
	            beanVC.setToConsultDate( arrSave[4] );
	        else
	            beanVC.setFromConsultant(  arrSave[6] );

	        beanVC.setRemark( arrSave[5] );

	        cunderwrite.updateConsult( user, beanV, beanVC );
        }

    }



    /**
     * Same field-by-field copy as used by the selections above: each default field of the current
     * xList row is set on r by name.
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
            System.out.println("--------- Test RteUpdateConsult ---------");

            	RteUpdateConsult mmm =  new RteUpdateConsult();

            	// With the Vector left empty, result returns false, since saveFile starts bAll
            	// false when there are no rows.
            	Vector v =  new Vector();

            	// arr[i][0] = application
            	// arr[i][1] = receiveDate
            	// arr[i][2] = jobNo
            	// arr[i][3] = seqNo
            	// arr[i][4] = date toConsult
            	// arr[i][5] = remark
            	// arr[i][6] = psReceiveDate
            	// arr[i][7] = prog

		   		Object x2 = mmm.result( new Object[] {v,"true"} );
                System.out.println("****update "+ x2 );


            System.out.println( "====>>end date "+ DateInfo.sysDate() +" time "+ DateInfo.sysTime(6) );
        } catch( Exception e ) {
            System.out.println("e = "+e.getMessage());
        }


    }
    
    
}
