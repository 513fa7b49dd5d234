/*
 * Records an underwriter's response to one consultation step of a policy job and applies it across
 * the underwriting tables. execute unpacks a four-part parameter array into thirty strings, three
 * flags, an array of comment lines and a benefit vector, calls approveCommentJob2, and turns any
 * thrown exception into a failed Result. approveCommentJob2 may first record a correction, then
 * reads the consult row's reserve flag to pick an approve or reject path that updates or deletes
 * postunderwrt, unwjobprocess, consult, conclude and duppolicy rows, inserts postcomment lines and
 * runs one helper task chosen by the process number. The fields postRec, postBean, postNewBean and
 * sysdate are set by approveCommentJob2 and read again by updateWarningFile, so that helper works
 * on whatever postunderwrt row the main method loaded last.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.DuppolicyBean;
import layout.bean.cunderwrite.DuppolicyRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDuppolicyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;
import utility.underwrite.UnderwrtMsg;

/**
 * Task entry class; every call overwrites the instance fields below, so their values describe only
 * the most recent call.
 */
public class ApproveCommentJob2 implements TaskUsr
{
	/**
	 * Set at the start of execute and passed to every CunderwriteCenter call and to
	 * UpdatePrintXXXFile.
	 */
	UserInfo user;

	public Result execute( UserInfo user, Object param )
	{
		this.user = user;
		Result result = null;
		try
		{
			// A parameter that CheckParam rejects for four elements yields status -1 before any
			// cast is tried.
			if ( !CheckParam.checkObjectArray( param, 4 ) )
				return new Result( "Invalid Parameter", -1 );

			Object prs[] = ( Object[] )param;
			// Expected layout: prs[0] holds at least three flags (isCorrection, isNoComment,
			// warnRange), prs[1] at least thirty strings, prs[2] the comment lines and prs[3] the
			// benefit vector used only for endorsements; a shorter array throws and is reported
			// through the catch below.
			boolean paramBoolean[] = ( boolean[] )prs[0];
			String paramString[] = ( String[] )prs[1];
			String paramString1[] = ( String[] )prs[2];
			Vector vec = ( Vector )prs[3];

			// Strings map by position: 0 policyNo, 1 receiveDate, 2 jobID, 3 seqNo, 4 processID, 5
			// employeeID, 6 processNoCorrection, 7 getPostStatus_Approve, 8 superID, 9 superName,
			// 10 remark, 11 endorseNo, 12 oldStatus, 13 ownbra, and 14 through 29 section to
			// accPrem in the order of the method signature.
			approveCommentJob2( paramBoolean[0], paramBoolean[1], paramBoolean[2], paramString[0], paramString[1], paramString[2],
														paramString[3], paramString[4], paramString[5], paramString[6], paramString[7], paramString[8],
														paramString[9], paramString[10], paramString[11], paramString[12], paramString[13], paramString[14],
														paramString[15], paramString[16], paramString[17], paramString[18], paramString[19], paramString[20], paramString[21],
														paramString[22], paramString[23], paramString[24], paramString[25], paramString[26], paramString[27],
														paramString[28], paramString[29], paramString1, vec );

			result = new Result( "OK", 0 );
		}
		catch ( Exception ex )
		{
      // Any failure, including one raised by a helper task, becomes status -1 carrying the
      // exception message; this method itself issues no rollback of writes already made before the
      // failure.
      result = new Result( ex.getMessage(), -1 );
		}

		return result;
	}

	/**
	 * postRec, postBean and postNewBean hold the postunderwrt row last loaded by
	 * approveCommentJob2; updateWarningFile writes through them, so they must be loaded before
	 * that helper runs.
	 */
	Record postRec = null;
	PostunderwrtBean postBean = null, postNewBean = null;
	CunderwriteCenter cunwCenter = new CunderwriteCenter();

	/**
	 * Taken once per call, so every date written in one call is the same value, and it is compared
	 * with postcomment recordDate to decide whether sequence numbering continues or restarts.
	 */
	String sysdate;

	/**
	 * The old/new pattern repeats throughout: a bean is fetched, turned into a Record, and a
	 * second bean is built from that Record, so each update call receives the untouched original
	 * alongside the edited copy. detail must not be null, and on the transfer path a remark not
	 * ending in PRE must be at least eight characters long.
	 */
	public void approveCommentJob2( boolean isCorrection, boolean isNoComment, boolean warnRange,
																	String policyNo, String receiveDate, String jobID, String seqNo,
																	String processID, String employeeID, String processNoCorrection, String getPostStatus_Approve,
																	String superID, String superName, String remark, String endorseNo, String oldStatus,
																	String ownbra, String section, String submitNo, String payDate, String status,
																	String sex, String plan, String effDate, String payPeriod, String age, String birthDate,
																	String mode, String occ, String dueDate, String lifeSum, String lifePrem, String accPrem,
																	String detail[], Vector benefit ) throws Exception
	{
		sysdate = DateInfo.sysDate();
		//checking FileNames.
		if ( !DBFactory.isExist( "postunderwrt", "cunderwrite" ) ) throw new Exception( "Open Fail Postunderwrt" );
		// With the postunderwrt check just above, all seven tables are confirmed before the first
		// read or write, so a missing table aborts the call with nothing changed.
		if ( !DBFactory.isExist( "unwjobprocess", "cunderwrite" ) ) throw new Exception( "Open Fail Unwjobprocess" );
		if ( !DBFactory.isExist( "consult", "cunderwrite" ) ) throw new Exception( "Open Fail Consult" );
		if ( !DBFactory.isExist( "conclude", "cunderwrite" ) ) throw new Exception( "Open Fail Conclude" );
		if ( !DBFactory.isExist( "postcomment", "cunderwrite" ) ) throw new Exception( "Open Fail Postcomment" );
		if ( !DBFactory.isExist( "employee", "cunderwrite" ) ) throw new Exception( "Open Fail Employee" );
		if ( !DBFactory.isExist( "duppolicy", "cunderwrite" ) ) throw new Exception( "Open Fail Duppolicy" );

		// Pmsg turns a process ID into display text, used only for the job remark when a
		// correction changes the conclude type.
		UnderwrtMsg Pmsg = new UnderwrtMsg( "utility.underwrite.ProcessText", "utility.underwrite.ProcessID" );

		// Becomes true only on the reject path when an APPROVE_RIDER conclude whose cause starts
		// with '2' is deleted; it then makes the printxxx row be deleted even though the process
		// is not face-sheet printing.
		boolean deletePrintXXX = false;
		// The correction block runs first and does not replace the approve/reject logic below,
		// which still runs afterwards on the same policy, job and step.
		if ( isCorrection )
		{
			boolean changeProcess = false;
			ConcludeBean concBean = cunwCenter.getConcludeBeanByPolicyNo( user, policyNo );
			Record concRec = ConcludeRecord.getRecord( concBean );
			ConcludeBean concNewBean = ConcludeRecord.getConcludeBean( concRec );
			// When no conclude bean is built for the policy, the conclude update is skipped but
			// the rest of the correction still runs.
			if ( concNewBean != null )
			{
				// A differing concludeType is replaced by processNoCorrection and changeProcess is
				// remembered so that the job step's remark can name the new type.
				if ( M.cmps( concRec.get( "concludeType" ), processNoCorrection ) != 0 )
				{
					concNewBean.setConcludeType( processNoCorrection );
					changeProcess = true;
				}
				// Status "Y" and reserve "*" are written whether or not the type changed.
				concNewBean.setConcludeStatus( "Y" );
				concNewBean.setReserve( "*" );

				try
				{
					cunwCenter.updateConclude( user, concBean, concNewBean );
				}
				catch ( Exception ex )
				{
					throw new Exception( "Update Fail Filename conclude Error No. : " + ex.getMessage() );
				}
			}

			// warnRange true skips the postunderwrt and unwjobprocess writes here; the consult
			// update and comment inserts that follow in this block run regardless of it.
			if ( !warnRange )
			{
				UnwjobprocessBean unwBean = cunwCenter.getUnwjobprocessBySeqNo( user, policyNo, receiveDate, jobID, seqNo );
				Record unwRec = UnwjobprocessRecord.getRecord( unwBean );
				UnwjobprocessBean unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean( unwRec );

				postBean = cunwCenter.getPostunderwrtByPolicyNo( user, policyNo, receiveDate, jobID );
				postRec = PostunderwrtRecord.getRecord( postBean );
				postNewBean = PostunderwrtRecord.getPostunderwrtBean( postRec );

				// A postStatus that UnderwrtJob.isConclude accepts is left alone; any other status
				// becomes CORRECTION with today's date.
				if ( !UnderwrtJob.isConclude( postRec.get( "postStatus" ) ) )
				{
					postNewBean.setPostStatus( StatusID.CORRECTION );
					postNewBean.setPostStatusDate( sysdate );
					try
					{
						cunwCenter.updatePostunderwrt( user, postBean, postNewBean );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Update Fail Filename postunderwrt Error No. : " + ex.getMessage() );
					}
				}

				// returnDate is always stamped, while the remark is replaced only when the
				// conclude type changed, becoming a fixed text prefix followed by the Pmsg text
				// for processNoCorrection.
				unwNewBean.setReturnDate( sysdate );
				if ( changeProcess )
					unwNewBean.setRemark( M.stou( "สรุปผลเป็น" ) + Pmsg.getTextByID( processNoCorrection ) );
				try
				{
					cunwCenter.updateUnwjobprocess( user, unwBean, unwNewBean );
				}
				catch ( Exception ex )
				{
					throw new Exception( "Update Fail Filename unwjobprocess Error No. : " + ex.getMessage() );
				}
			}

			// The consult key is built from policyNo plus a suffix sized by 9 minus its length,
			// whereas the other tables are looked up with policyNo as given.
			ConsultBean consBean = cunwCenter.getConsultBeanBySeqNo( user, policyNo + M.clears( ' ', 9 - policyNo.length() ), receiveDate, jobID, seqNo );
			Record consRec = ConsultRecord.getRecord( consBean );
			ConsultBean consNewBean = ConsultRecord.getConsultBean( consRec );

			// In a correction the consult's returnDate is set to the value M.clears gives for
			// eight spaces.
			consNewBean.setReturnDate( M.clears( ' ', 8 ) );
			try
			{
				cunwCenter.updateConsult( user, consBean, consNewBean );
			}
			catch ( Exception ex )
			{
				throw new Exception( "pdate Fail Filename consult Error No. : " + ex.getMessage() );
			}

			// Scans the policy's postcomment rows and stops at the first row for another policy,
			// keeping recordDate and sequenceNo of the last matching row; with no rows, rdate
			// stays sysdate and seqno stays "0000".
			String seqno = "0000", rdate = sysdate;
			SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
			XTempList xtUwc = selUwc.selectByPolicyNo( policyNo );
			if ( xtUwc.first() )
			{
				do
				{
					//select only key,where
					rdate = xtUwc.get( "recordDate" );
					seqno = xtUwc.get( "sequenceNo" );
				} while ( xtUwc.next() && xtUwc.get( "policyNo" ).equals( policyNo ) );
			}
			// If that last row was written today, the next number comes from M.inc of its
			// sequenceNo; a last row from any earlier date restarts numbering at "0001".
			seqno = rdate.equals( sysdate ) ? M.inc( seqno ) : "0001";

			// The new comment starts from the record xtUwc yields, then has policy, dates, job,
			// process and writer overwritten; columns not set here keep what that record held.
			Record uwcRec = PostcommentRecord.getRecord( PostcommentBean.newInstance() );
			uwcRec = xtUwc.getRecord( uwcRec );
			PostcommentRecord.getPostcommentBean( uwcRec );
			PostcommentBean uwcNewBean = PostcommentRecord.getPostcommentBean( uwcRec );

			uwcNewBean.setPolicyNo( policyNo );
			uwcNewBean.setRecordDate( sysdate );
			uwcNewBean.setReceiveDate( receiveDate );
			uwcNewBean.setJobNo( jobID );
			uwcNewBean.setProcessID( processID );
			uwcNewBean.setWriteBy( employeeID );

			// One bean is reused for every insert, changing only sequenceNo and detail; lines that
			// M.itis matches against a space are skipped, and seqno advances only after a
			// successful insert.
			for ( int i = 0; i < detail.length; i++ )
			{
				if ( !M.itis( detail[i], ' ' ) )
				{
					uwcNewBean.setSequenceNo( seqno );
					uwcNewBean.setDetail( detail[i] );
					try
					{
						cunwCenter.insertPostcomment( user, uwcNewBean );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Insert Fail Filename postcomment Error No. : " + ex.getMessage() );
					}
					seqno = M.inc( seqno );
				}
			} //end for
		} //end if(isCorrection)

		// The approve or reject path is chosen solely by the first character of the consult row's
		// reserve field: 'N' means reject, anything else approve.
		boolean approve = true;
		ConsultBean consBean = cunwCenter.getConsultBeanBySeqNo( user, policyNo + M.clears( ' ', 9 - policyNo.length() ), receiveDate, jobID, seqNo );
		Record consRec = ConsultRecord.getRecord( consBean );
		ConsultBean consNewBean = ConsultRecord.getConsultBean( consRec );

		if ( consRec.get( "reserve" ).charAt( 0 ) == 'N' ) approve = false;
		// processNo decides which branch runs below and which helper task handles the process's
		// side file on either path.
		String processNo = consRec.get( "processNo" );
		System.out.println( "processNo=" + processNo );

		if ( approve )
		{
			if ( processNo.equals( ProcessID.TRANSFER_CASE ) )
			{
				boolean moveToPost = false;
				// This default is never written, because moveToPost can only become true after eid
				// has been taken from the remark.
				String eid = "0000000";
				// The remark carries the target employee number in its tail unless its last three
				// characters compare equal to "PRE" under M.cmps; for a remark of 20 characters,
				// eid is characters 12 to 18, seven characters that exclude the final one.
				if ( M.cmps( remark.substring( remark.length() - 3 ), "PRE" ) != 0 )
				{
					eid = remark.substring( remark.length() - 8, remark.length() - 1 );
					System.out.println( "eid=" + eid );
					EmployeeBean empBean = cunwCenter.getEmployeeByEmployeeNo( user, eid );
					Record empRec = EmployeeRecord.getRecord( empBean );
					// The case moves only when the employee row exists and its reserve starts with
					// 'S' or 'B'.
					if ( empBean != null && "SB".indexOf( empRec.get( "reserve" ).charAt( 0 ) ) >= 0 )
						moveToPost = true;
					System.out.println( "moveToPost=" + moveToPost );
				}

				UnwjobprocessBean unwBean = cunwCenter.getUnwjobprocessBySeqNo( user, policyNo, receiveDate, jobID, seqNo );
				Record unwRec = UnwjobprocessRecord.getRecord( unwBean );
				UnwjobprocessBean unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean( unwRec );

				// These locals shadow the postBean and postNewBean fields, while postRec here
				// still assigns the field.
				PostunderwrtBean postBean = cunwCenter.getPostunderwrtByPolicyNo( user, policyNo, receiveDate, jobID );
				postRec = PostunderwrtRecord.getRecord( postBean );
				PostunderwrtBean postNewBean = PostunderwrtRecord.getPostunderwrtBean( postRec );
				// Moving reassigns postunderwrt to eid with the approve status, deletes this
				// step's unwjobprocess and consult rows, stamps the job's GOT_DOCUMENT step, and
				// for job "21" hands duppolicy rows to eid; otherwise the caller's postunderwrt
				// row is removed and the step and consult get today's dates.
				if ( moveToPost )
				{
					// Read before the update so the previous underwriter is still known when
					// matching duppolicy rows further down.
					String oldPerson = postRec.get( "employeeID" );

					postNewBean.setEmployeeID( eid );
					postNewBean.setPostStatus( getPostStatus_Approve );
					postNewBean.setPostStatusDate( sysdate );
					try
					{
						cunwCenter.updatePostunderwrt( user, postBean, postNewBean );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Update Fail Filename postunderwrt Error No. : " + ex.getMessage() );
					}

					try
					{
						cunwCenter.deleteUnwjobprocess( user, policyNo, receiveDate, jobID, seqNo );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Delete Fail Filename unwjobprocess Error No. : " + ex.getMessage() );
					}

					try
					{
						cunwCenter.deleteConsult( user, policyNo + M.clears( ' ', 9 - policyNo.length() ), receiveDate, jobID, seqNo );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Delete Fail Filename consult Error No. : " + ex.getMessage() );
					}

					SelectUnwjobprocessCunderwrite unwSel = new SelectUnwjobprocessCunderwrite();
					XTempList xtUnw = unwSel.selectBySeqNo( policyNo, receiveDate, jobID );
					// Walks the rows for this policy, receive date and job and stops at the first
					// GOT_DOCUMENT step, whose remark gets a fixed text prefix plus the date
					// formatted by DateInfo.formatDate.
					if ( xtUnw.first() )
					{
						do
						{
							if ( M.cmps( xtUnw.get( "processNo" ), ProcessID.GOT_DOCUMENT ) == 0 )
							{
								xtUnw.set( "remark", M.stou( "รับโอนเคส " ) + DateInfo.formatDate( 1, sysdate ) );
								// Old and new beans are both built from the same edited row, so
								// the update's key and values both come from that row.
								unwRec = xtUnw.getRecord( UnwjobprocessRecord.getRecord( UnwjobprocessBean.newInstance() ) );
								unwBean = UnwjobprocessRecord.getUnwjobprocessBean( unwRec );
								unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean( unwRec );
								try
								{
									cunwCenter.updateUnwjobprocess( user, unwBean, unwNewBean );
								}
								catch ( Exception ex )
								{
									throw new Exception( "Update Fail Filename unwjobprocess Error No. : " + ex.getMessage() );
								}
								break;
							}
						} while ( xtUnw.next() && M.cmps( xtUnw.get( "referenceNo" ), policyNo ) == 0 && xtUnw.get( "receiveDate" ).equals( receiveDate ) && xtUnw.get( "jobNo" ).equals( jobID ) );
					}

					// The jobNo test reads the xtUnw row at which the scan above stopped.
					if ( M.cmps( xtUnw.get( "jobNo" ), "21" ) == 0 ) //for oldPerson
					{
						SelectDuppolicyCunderwrite selDup = new SelectDuppolicyCunderwrite();
						XTempList xtDup = selDup.selectByPolicyNo( postRec.get( "policyNo" ) );
						// Every duppolicy row for the policy whose underwriter equals oldPerson is
						// reassigned to eid; rows held by other underwriters are left as they are.
						for ( boolean ok = xtDup.first(); ok; ok = xtDup.next() )
						{
							if ( xtDup.get( "underwriter" ).equals( oldPerson ) )
							{
								Record recDub = DuppolicyRecord.getRecord( DuppolicyBean.newInstance() );
								recDub = xtDup.getRecord( recDub );
								DuppolicyBean dupBean = DuppolicyRecord.getDuppolicyBean( recDub );
								DuppolicyBean dupNewBean = DuppolicyRecord.getDuppolicyBean( recDub );
								dupNewBean.setUnderwriter( eid );
								try
								{
									cunwCenter.updateDuppolicy( user, dupBean, dupNewBean );
								}
								catch ( Exception ex )
								{
									throw new Exception( "Update Fail Filename duppolicy Error No. : " + ex.getMessage() );
								}
							}
						} //end for
					} //end if oldPerson
				}
				else
				{
					try
					{
						// The postunderwrt row removed is keyed by the calling employeeID, not by
						// the employee named in the remark.
						cunwCenter.deletePostunderwrt( user, employeeID, policyNo, receiveDate, jobID );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Delete Fail Filename postunderwrting Error No. : " + ex.getMessage() );
					}

					unwNewBean.setSendDate( sysdate );
					try
					{
						cunwCenter.updateUnwjobprocess( user, unwBean, unwNewBean );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Update Fail Filename unwjobprocess Error No. : " + ex.getMessage() );
					}

					consNewBean.setReturnDate( sysdate );
					try
					{
						cunwCenter.updateConsult( user, consBean, consNewBean );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Update Fail Filename consult Error No. : " + ex.getMessage() );
					}
				}

			} //end if(processNo.equals(ProcessID.TRANSFER_CASE))
			else
			{
				System.out.println( "BBB1" );
				// warnRange true skips the postunderwrt and job-step writes, but the consult
				// returnDate below is still stamped.
				if ( !warnRange )
				{
					System.out.println( "BBB2" );
					postBean = cunwCenter.getPostunderwrtByPolicyNo( user, policyNo, receiveDate, jobID );
					postRec = PostunderwrtRecord.getRecord( postBean );
					postNewBean = PostunderwrtRecord.getPostunderwrtBean( postRec );

					// Face-sheet printing passes copies of the postunderwrt and consult records to
					// the printxxx helper before postStatus is changed.
					if ( processNo.equals( ProcessID.PRINT_FACESHEET_POLICY ) ) //update printxxx record
						updatePrintXXXFile( postRec.copy(), consRec.copy(), ownbra, section, submitNo, payDate, plan );

					if ( !UnderwrtJob.isConclude( postRec.get( "postStatus" ) ) )
					{
						System.out.println( "BBB3" );
						// Warning processes leave postStatus unchanged here; updateWarningFile
						// sets it later from the warning's previous status.
						if ( M.cmps( processNo, ProcessID.SALE_WARNING ) != 0 && M.cmps( processNo, ProcessID.WARNING ) != 0 )
						{
							System.out.println( "BBB4" );
							postNewBean.setPostStatus( getPostStatus_Approve );
							postNewBean.setPostStatusDate( sysdate );
							try
							{
								cunwCenter.updatePostunderwrt( user, postBean, postNewBean );
							}
							catch ( Exception ex )
							{
								throw new Exception( "Update Fail Filename postunderwrt Error No. : " + ex.getMessage() );
							}
						}
					}
					System.out.println( "BBB5" );
					UnwjobprocessBean unwBean = cunwCenter.getUnwjobprocessBySeqNo( user, policyNo, receiveDate, jobID, seqNo );
					Record unwRec = UnwjobprocessRecord.getRecord( unwBean );
					UnwjobprocessBean unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean( unwRec );
					unwNewBean.setSendDate( sysdate );
					try
					{
						cunwCenter.updateUnwjobprocess( user, unwBean, unwNewBean );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Delete Fail Filename unwjobprocess Error No. : " + ex.getMessage() );
					}
				} //end if(!warnRange)

				System.out.println( "BBB6" );
				consNewBean.setReturnDate( sysdate );
				try
				{
					cunwCenter.updateConsult( user, consBean, consNewBean );
				}
				catch ( Exception ex )
				{
					throw new Exception( "Update Fail Filename consult Error No. : " + ex.getMessage() );
				}
				System.out.println( "BBB7" );
			} //end else

			System.out.println( "BBB8" );
			// On the approve path comments are inserted only when warnRange is false, numbered as
			// in the correction block.
			if ( !warnRange )
			{
				System.out.println( "BBB9 detail.length=" + detail.length );
				String seqno = "0000", rdate = sysdate;
				SelectPostcommentCunderwrite uwcSel = new SelectPostcommentCunderwrite();
				XTempList xtUwc = uwcSel.selectByPolicyNo( policyNo );
				if ( xtUwc.first() )
				{
					do
					{
						//select only key,where
						rdate = xtUwc.get( "recordDate" );
						seqno = xtUwc.get( "sequenceNo" );
					} while ( xtUwc.next() && xtUwc.get( "policyNo" ).equals( policyNo ) );
				}
				seqno = rdate.equals( sysdate ) ? M.inc( seqno ) : "0001";

				Record uwcRec = PostcommentRecord.getRecord( PostcommentBean.newInstance() );
				uwcRec = xtUwc.getRecord( uwcRec );
				PostcommentRecord.getPostcommentBean( uwcRec );
				PostcommentBean postComNewBean = PostcommentRecord.getPostcommentBean( uwcRec );

				postComNewBean.setPolicyNo( policyNo );
				postComNewBean.setRecordDate( sysdate );
				postComNewBean.setReceiveDate( receiveDate );
				postComNewBean.setJobNo( jobID );
				postComNewBean.setProcessID( processID );
				postComNewBean.setWriteBy( employeeID );

				for ( int i = 0; i < detail.length; i++ )
				{
					if ( !M.itis( detail[i], ' ' ) )
					{
						postComNewBean.setSequenceNo( seqno );
						postComNewBean.setDetail( detail[i] );
						try
						{
							cunwCenter.insertPostcomment( user, postComNewBean );
						}
						catch ( Exception ex )
						{
							throw new Exception( "Insert Fail Filename postcomment Error No. : " + ex.getMessage() );
						}
						seqno = M.inc( seqno );
					}
				} //end for
			} //end if(!warnRange)

			System.out.println( "BBB10" );
			// At most one side-file helper runs, chosen by processNo; the consult row supplies the
			// arguments, with consultDate as request or warning date and referenceNo as policy
			// number.
			if ( processNo.equals( ProcessID.REQUEST_MEDICAL_HISTORY ) ) //update medicalwork record
			{
				updateMedicalWorkFile( consRec.get( "consultDate" ), consRec.get( "referenceNo" ), consRec.get( "receiveDate" ), consRec.get( "jobNo" ), consRec.get( "seqNo" ) );
			}
			else if ( processNo.equals( ProcessID.INFORM_INVESTIGATION ) ) //update investigat record
			{
				updateInvestigationFile( consRec.get( "referenceNo" ), consRec.get( "consultDate" ) );
			} //end else
			else if ( processNo.equals( ProcessID.INFORM ) ) //update inform record
			{
				updateInformFile( postRec.copy(), consRec.copy() );
			} //end else
			else if ( processNo.equals( ProcessID.PRINT_ENDORSEMENT ) ) //update endorse record
			{
				updateEndorseFile( postRec.copy(), consRec.copy(), ownbra, section, status, sex, plan, effDate, payPeriod, age, birthDate, mode, occ, dueDate, lifeSum, lifePrem, accPrem, benefit );
			} //end else
			else if ( processNo.equals( ProcessID.SALE_WARNING ) || processNo.equals( ProcessID.WARNING ) ) //update warning record
			{
				// The warning row is marked "Y" on approve, and the reject path marks it "X".
				updateWarningFile( consRec.get( "consultDate" ), consRec.get( "remark" ), consRec.get( "referenceNo" ), "Y" );
			} //end else

			if ( !warnRange )
			{
				//Update status of conclude
				String proID = "00";
				// proID is the two characters before the last one of the consult remark when its
				// trimmed length exceeds 3; for a remark "ABCDE12X" it is "12", otherwise it stays
				// "00".
				if ( consRec.get( "remark" ).trim().length() > 3 )
					proID = consRec.get( "remark" ).substring( consRec.get( "remark" ).length() - 3, consRec.get( "remark" ).length() - 1 );
				ConcludeBean concludeBean = cunwCenter.getConcludeBeanByPolicyNo( user, postRec.get( "policyNo" ) );
				Record concludeRec = ConcludeRecord.getRecord( concludeBean );
				ConcludeBean concludeNewBean = ConcludeRecord.getConcludeBean( concludeRec );
				// The conclude row is closed only when its type matches either the consult's
				// processNo or proID.
				if ( concludeNewBean != null && ( M.cmps( concludeRec.get( "concludeType" ), consRec.get( "processNo" ) ) == 0 || M.cmps( concludeRec.get( "concludeType" ), proID ) == 0 ) )
				{
					concludeNewBean.setConcludeStatus( "Y" );
					// reserve "*" is set only when isNoComment is false, while status "Y" is set
					// either way.
					if ( !isNoComment ) concludeNewBean.setReserve( "*" );
					try
					{
						cunwCenter.updateConclude( user, concludeBean, concludeNewBean );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Update Fail Filename conclude Error No. : " + ex.getMessage() );
					}
				}
			} //end if(!warnRange)

		} //end if(approve)
		else
		{
			// Reject path: with warnRange false it removes a matching conclude, resets postStatus,
			// stamps the job step and stores the comments; the side-file cleanup and consult reset
			// below run regardless of warnRange.
			if ( !warnRange )
			{
				postBean = cunwCenter.getPostunderwrtByPolicyNo( user, policyNo, receiveDate, jobID );
				postRec = PostunderwrtRecord.getRecord( postBean );
				postNewBean = PostunderwrtRecord.getPostunderwrtBean( postRec );

				//Clear Conclude for policy
				ConcludeBean concludeBean = cunwCenter.getConcludeBeanByPolicyNo( user, postRec.get( "policyNo" ) );
				Record concludeRec = ConcludeRecord.getRecord( concludeBean );
				ConcludeBean concludeNewBean = ConcludeRecord.getConcludeBean( concludeRec );
				if ( concludeNewBean != null && M.cmps( concludeRec.get( "concludeType" ), consRec.get( "processNo" ) ) == 0 )
				{
					// The cause is read from concludeRec before the row is deleted, so the flag
					// reflects the removed conclude.
					if ( M.cmps( processNo, ProcessID.APPROVE_RIDER ) == 0 && concludeRec.get( "cause" ).charAt( 0 ) == '2' )
						deletePrintXXX = true;

					try
					{
						cunwCenter.deleteConclude( user, policyNo );
					}
					catch ( Exception ex )
					{
						throw new Exception( "Delete Fail Filename conclude Error No. : " + ex.getMessage() );
					}
				}

				//Updating postStatus Status and Date of Postunderwrt
				if ( !UnderwrtJob.isConclude( postRec.get( "postStatus" ) ) )
				{
					if ( M.cmps( processNo, ProcessID.SALE_WARNING ) != 0 && M.cmps( processNo, ProcessID.WARNING ) != 0 )
					{
						// An endorsement restores the caller-supplied oldStatus, other processes
						// become NON_APPROVE, and the two warning processes are skipped by the
						// test above.
						if ( M.cmps( processNo, ProcessID.PRINT_ENDORSEMENT ) == 0 )
							postNewBean.setPostStatus( oldStatus );
						else
							postNewBean.setPostStatus( StatusID.NON_APPROVE );
						postNewBean.setPostStatusDate( sysdate );
						try
						{
							cunwCenter.updatePostunderwrt( user, postBean, postNewBean );
						}
						catch ( Exception ex )
						{
							throw new Exception( "Update Fail Filename postunderwrt Error No. : " + ex.getMessage() );
						}
					}
				}

				//Setting return date of unwjobprocess
				UnwjobprocessBean unwBean = cunwCenter.getUnwjobprocessBySeqNo( user, policyNo, receiveDate, jobID, seqNo );
				Record unwRec = UnwjobprocessRecord.getRecord( unwBean );
				UnwjobprocessBean unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean( unwRec );
				unwNewBean.setReturnDate( sysdate );
				// For an endorsement the existing remark is kept and a fixed text suffix is
				// appended.
				if ( processNo.equals( ProcessID.PRINT_ENDORSEMENT ) )
					unwNewBean.setRemark( unwRec.get( "remark" ) + M.stou( " (ยกเลิก)" ) );
				try
				{
					cunwCenter.updateUnwjobprocess( user, unwBean, unwNewBean );
				}
				catch ( Exception ex )
				{
					throw new Exception( "Update Fail Filename unwjobprocess Error No. : " + ex.getMessage() );
				}

				//Updating postcomment
				String seqno = "0000", rdate = sysdate;
				SelectPostcommentCunderwrite uwcSel = new SelectPostcommentCunderwrite();
				XTempList xtUwc = uwcSel.selectByPolicyNo( policyNo );
				if ( xtUwc.first() )
				{
					do
					{
						//select only key,where
						rdate = xtUwc.get( "recordDate" );
						seqno = xtUwc.get( "sequenceNo" );
					} while ( xtUwc.next() && xtUwc.get( "policyNo" ).equals( policyNo ) );
				}
				// Numbering follows the same rule as the other comment blocks: continue after
				// today's last sequenceNo, or restart at "0001".
				seqno = rdate.equals( sysdate ) ? M.inc( seqno ) : "0001";

				Record uwcRec = PostcommentRecord.getRecord( PostcommentBean.newInstance() );
				uwcRec = xtUwc.getRecord( uwcRec );
				PostcommentRecord.getPostcommentBean( uwcRec );
				PostcommentBean postComNewBean = PostcommentRecord.getPostcommentBean( uwcRec );

				postComNewBean.setPolicyNo( policyNo );
				postComNewBean.setRecordDate( sysdate );
				postComNewBean.setReceiveDate( receiveDate );
				postComNewBean.setJobNo( jobID );
				postComNewBean.setProcessID( processID );
				postComNewBean.setWriteBy( employeeID );

				for ( int i = 0; i < detail.length; i++ )
				{
					if ( !M.itis( detail[i], ' ' ) )
					{
						postComNewBean.setSequenceNo( seqno );
						postComNewBean.setDetail( detail[i] );
						try
						{
							cunwCenter.insertPostcomment( user, postComNewBean );
						}
						catch ( Exception ex )
						{
							throw new Exception( "Insert Fail Filename postcomment Error No. : " + ex.getMessage() );
						}
						seqno = M.inc( seqno );
					}
				} //end for
			} //end if(!warnRange)

			//delete data in file follow process
			if ( processNo.equals( ProcessID.REQUEST_MEDICAL_HISTORY ) ) //delete medicalwork record
			{
				// Reject-path cleanup mirrors the approve dispatch, deleting side-file rows
				// instead of updating them; inform rows are located by the consult remark and
				// endorsements by the caller's endorseNo.
				deleteMedicalWorkFile( consRec.get( "consultDate" ), consRec.get( "referenceNo" ), consRec.get( "receiveDate" ), consRec.get( "jobNo" ), consRec.get( "seqNo" ) );
			}
			else if ( processNo.equals( ProcessID.INFORM_INVESTIGATION ) ) //delete investigat record
			{
				deleteInvestigationFile( consRec.get( "referenceNo" ), consRec.get( "consultDate" ) );
			} //end else
			else if ( processNo.equals( ProcessID.INFORM ) ) //delete inform record
			{
				deleteInformFile( consRec.get( "remark" ) );
			} //end else
			else if ( processNo.equals( ProcessID.PRINT_ENDORSEMENT ) ) //delete endorse record
			{
				deleteEndorseFile( consRec.get( "referenceNo" ), endorseNo );
			} //end else if
			else if ( processNo.equals( ProcessID.SALE_WARNING ) || processNo.equals( ProcessID.WARNING ) ) //update warning record
			{
				updateWarningFile( consRec.get( "consultDate" ), consRec.get( "remark" ), consRec.get( "referenceNo" ), "X" );
			}
			else if ( processNo.equals( ProcessID.PRINT_FACESHEET_POLICY ) || deletePrintXXX ) //delete printxxx record
			{
				// Reached only when processNo matched none of the branches above, so
				// deletePrintXXX triggers this delete only for processes outside those branches.
				deletePrintXXXFile( consRec.get( "referenceNo" ) );
			} //end else if

			// On the reject path the consult returnDate is set to the value M.clears gives for
			// eight spaces, the same value the correction block writes.
			consNewBean.setReturnDate( M.clears( ' ', 8 ) );
			try
			{
				cunwCenter.updateConsult( user, consBean, consNewBean );
			}
			catch ( Exception ex )
			{
				throw new Exception( "Update Fail Filename consult Error No. : " + ex.getMessage() );
			}
		} //end else
		System.out.println( "DFGDFG" );
	}

	/**
	 * Each helper below runs one task and turns a nonzero status into an exception whose message
	 * includes the task's value, which execute reports as status -1.
	 */
	public void updateMedicalWorkFile( String requestDate, String policyNo, String receiveDate, String jobNo, String seqNo ) throws Exception
	{
		UpdateMedicalWorkFile umwf = new UpdateMedicalWorkFile();
		Result res = umwf.execute( new String[]{ requestDate, policyNo, receiveDate, jobNo, seqNo } );
		if ( res.status() != 0 )
			throw new Exception( "UpdateMedicalWorkFile() Error : " + ( String )res.value() );
	}

	public void deleteMedicalWorkFile( String requestDate, String policyNo, String receiveDate, String jobNo, String seqNo ) throws Exception
	{
		DeleteMedicalWorkFile dmwf = new DeleteMedicalWorkFile();
		Result res = dmwf.execute( new String[]{ requestDate, policyNo, receiveDate, jobNo, seqNo } );
		if ( res.status() != 0 )
			throw new Exception( "DeleteMedicalWorkFile() Error : " + ( String )res.value() );
	}

	public void updateInvestigationFile( String policyNo, String requestDate ) throws Exception
	{
		UpdateInvestigationFile uif = new UpdateInvestigationFile();
		Result res = uif.execute( new String[]{ policyNo, requestDate } );
		if ( res.status() != 0 )
			throw new Exception( "UpdateInvestigationFile() Error : " + ( String )res.value() );
	}

	public void deleteInvestigationFile( String policyNo, String requestDate ) throws Exception
	{
		DeleteInvestigationFile dif = new DeleteInvestigationFile();
		Result res = dif.execute( new String[]{ policyNo, requestDate } );
		if ( res.status() != 0 )
			throw new Exception( "DeleteInvestigationFile() Error : " + ( String )res.value() );
	}

	/**
	 * On success the task's value is the warning's previous status, which this method then applies
	 * to the postunderwrt row held in the fields.
	 */
	public void updateWarningFile( String warnDate, String warnNo, String policyNo, String status ) throws Exception
	{
		System.out.println( "updateWarningFile warnDate=" + warnDate + " warnNo=" + warnNo + " policyNo=" + policyNo + " status=" + status );
		UpdateWarningFile uwf = new UpdateWarningFile();
		Result res = uwf.execute( new String[]{ warnDate, warnNo, policyNo, status } );
		if ( res.status() != 0 )
			throw new Exception( "UpdateWarningFile() Error : " + ( String )res.value() );
		String oldStatus = ( String )res.value();

		// policyNo here is the consult referenceNo; only an eight-character number whose
		// postunderwrt status is not concluded gets its status changed.
		if ( !UnderwrtJob.isConclude( postRec.get( "postStatus" ) ) && policyNo.length() == 8 )
		{
			// NEW_RECORD or PENDING_RECORD becomes WAITING; any other previous status is restored
			// as it was.
			if ( M.cmps( oldStatus, StatusID.NEW_RECORD ) == 0 || M.cmps( oldStatus, StatusID.PENDING_RECORD ) == 0 )
				postNewBean.setPostStatus( StatusID.WAITING );
			else
				postNewBean.setPostStatus( oldStatus );
			postNewBean.setPostStatusDate( sysdate );
			try
			{
				cunwCenter.updatePostunderwrt( user, postBean, postNewBean );
			}
			catch ( Exception ex )
			{
				throw new Exception( "Update Fail Filename unwjobprocess Error No. : " + ex.getMessage() );
			}
		}
	}

	/**
	 * Unlike the other helpers, this task also receives the user, along with both records as byte
	 * images and five policy strings in a fixed order.
	 */
	public void updatePrintXXXFile( Record rpost, Record rcs, String ownbra, String section, String submitNo, String payDate, String plan ) throws Exception
	{
		UpdatePrintXXXFile upxxx = new UpdatePrintXXXFile();
		Result res = upxxx.execute( user, new Object[]{ rpost.getBytes(), rcs.getBytes(), new String[]{ ownbra, section, submitNo, payDate, plan } } );
		if ( res.status() != 0 )
			throw new Exception( "UpdatePrintXXXFile() Error : " + ( String )res.value() );
	}

	public void deletePrintXXXFile( String policyNo ) throws Exception
	{
		DeletePrintXXXFile dpxxx = new DeletePrintXXXFile();
		Result res = dpxxx.execute( policyNo );
		if ( res.status() != 0 )
			throw new Exception( "DeletePrintXXXFile() Error : " + ( String )res.value() );
	}

	/**
	 * Both records are passed as byte images; rpost is postRec as last loaded by the main method.
	 */
	public void updateInformFile( Record rpost, Record rcs ) throws Exception
	{
		UpdateInformFile uif = new UpdateInformFile();
		Result res = uif.execute( new Object[]{ rpost.getBytes(), rcs.getBytes() } );
		if ( res.status() != 0 )
			throw new Exception( "UpdateInformFile() Error : " + ( String )res.value() );
	}

	/**
	 * The key passed in is the consult remark, not the policy number.
	 */
	public void deleteInformFile( String tmpNo ) throws Exception
	{
		DeleteInformFile dif = new DeleteInformFile();
		Result res = dif.execute( tmpNo );
		if ( res.status() != 0 )
			throw new Exception( "DeleteInformFile() Error : " + ( String )res.value() );
	}

	/**
	 * The fifteen strings go in a fixed positional order the task relies on, followed by the
	 * benefit vector as the last element.
	 */
	public void updateEndorseFile( Record rpost, Record rcs, String ownbra, String section, String status,
																 String sex, String plan, String effDate, String payPeriod, String age, String birthDate,
																 String mode, String occ, String dueDate, String lifeSum, String lifePrem, String accPrem, Vector benefit ) throws Exception
	{
		UpdateEndorseFile uef = new UpdateEndorseFile();
		Result res = uef.execute( new Object[]{ rpost.getBytes(), rcs.getBytes(), new String[]{ ownbra, section, status, sex, plan, effDate, payPeriod, age, birthDate, mode, occ, dueDate, lifeSum, lifePrem, accPrem }, benefit } );
		if ( res.status() != 0 )
			throw new Exception( "UpdateEndorseFile() Error : " + ( String )res.value() );
	}

	/**
	 * endorseNo is the caller's string at position 11 of the parameter array.
	 */
	public void deleteEndorseFile( String policyNo, String endorseNo ) throws Exception
	{
		DeleteEndorseFile def = new DeleteEndorseFile();
		Result res = def.execute( new String[]{ policyNo, endorseNo } );
		if ( res.status() != 0 )
			throw new Exception( "DeleteEndorseFile() Error : " + ( String )res.value() );
	}
}
