/*
 * Records a post-underwriting endorsement job for one policy. execute unpacks a six-element
 * parameter array and passes it to insertEndorsedOtherJob. That method first confirms that every
 * cunderwrite table exists, then loads the job's postunderwrt row and writes a chain of rows tied
 * to its policy, receive date, job number and a new sequence number. With justApprove set it only
 * takes a temporary endorsement number and adds a consult row. Otherwise it takes book and letter
 * numbers, writes book rows, builds an alteration transaction for the policy's master type and
 * sends the collected changes to remote services. Both paths end by appending post-comment rows.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedRecord;
import layout.bean.cunderwrite.EndorsedotherBean;
import layout.bean.cunderwrite.EndorsedotherRecord;
import layout.bean.cunderwrite.EndorsedriderBean;
import layout.bean.cunderwrite.EndorsedriderRecord;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;
import layout.bean.cunderwrite.MissingBean;
import layout.bean.cunderwrite.MissingRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;
import layout.bean.srvservice.AlitrnYYYYMMDDBean;
import layout.bean.srvservice.AlitrnYYYYMMDDRecord;
import layout.bean.srvservice.AlotrnYYYYMMDDBean;
import layout.bean.srvservice.AlotrnYYYYMMDDRecord;
import layout.bean.srvservice.AlriderYYYYMMDDBean;
import layout.bean.srvservice.AlriderYYYYMMDDRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.POSData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectEndorsedriderCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

/**
 * Runs as a TaskUsr task; the fields hold data-access helpers shared by every call on one
 * instance, and execute replaces the user field on each call before anything reads it.
 */
public class InsertEndorsedOtherJob implements TaskUsr {

	/**
	 * Starts as UserInfo.getInstance() but is overwritten by execute, so every cunCenter, posData
	 * and policyData call below runs under the caller's user.
	 */
	UserInfo user = UserInfo.getInstance();

	/**
	 * All reads, updates and inserts on the cunderwrite tables (postunderwrt, unwjobprocess,
	 * consult, endorsed, endorsedother, endorsedrider, ubook, bookpool, missing, letterpool,
	 * postcomment) pass through this one object.
	 */
	CunderwriteCenter cunCenter = new CunderwriteCenter();
	/**
	 * Used only to find the last existing unwjobprocess row for the job, whose seqNo is the base
	 * for the new row's sequence.
	 */
	SelectUnwjobprocessCunderwrite selUnwjob = new SelectUnwjobprocessCunderwrite();

	/**
	 * selEndrider reads back the endorsedrider rows written earlier in the same call; selPostcom
	 * finds the last post-comment row of the policy so new rows continue its numbering.
	 */
	SelectEndorsedriderCunderwrite selEndrider = new SelectEndorsedriderCunderwrite();
	SelectPostcommentCunderwrite selPostcom = new SelectPostcommentCunderwrite();

	/**
	 * posData reads, deletes and inserts the half-monthly alteration tables in srvservice;
	 * policyData reads the ordmast, indmast and name master records.
	 */
	POSData posData = new POSData();
	PolicyData policyData = new PolicyData();


	/**
	 * Returns Result("OK", 0) when insertEndorsedOtherJob completes, or a Result carrying the
	 * exception message with status -1. The casts of the array elements sit inside the same try,
	 * so a wrongly typed element also comes back as a -1 Result rather than escaping.
	 */
	public Result execute(UserInfo user, Object param) {
		this.user = user;

		Result result = null;

		try {
		
			// Rejects the call before any database work unless CheckParam.checkObjectArray accepts
			// param for a size of 6.
			if( ! CheckParam.checkObjectArray( param , 6 ) )
				return( new Result( "Invalid Parameter" , -1 ) );

			Object [] prm = (Object[])param;

			boolean 	justApprove = ((Boolean)	prm[0]).booleanValue();
			// Indexes 0 to 25 are read below, so field needs at least 26 entries; a shorter array
			// throws inside the try and yields a -1 Result.
			String 		[] field 	= 	(String []) prm[1];
			// Only add[0] and add[1] are read, and only on the non-approve path for job numbers
			// 11, 26 and 27, where they become the letter's two address lines.
			String 		[] add 		= 	(String []) prm[2];
			// Each element is cast to byte[] and loaded as a whole record image, endorsedother
			// here and endorsedrider in the next vector.
			Vector 		vEndorsedOther 	= 	(Vector) prm[3];
			Vector 		vEndorsedRider 	= 	(Vector) prm[4];
			// Each element is cast to String and stored as one post-comment detail row, in vector
			// order.
			Vector		comments	=	(Vector) prm[5]; 


			// The order of these arguments must match the parameter list of insertEndorsedOtherJob
			// exactly, since all 26 are plain strings and a swap would not be caught.
			insertEndorsedOtherJob(justApprove,
									field[0],//employeeID,
									field[1],//policyNo,
									field[2],//receiveDate,
									field[3],//jobID,
									field[4],//requestdate,
									field[5],//commanderID,
									field[6],//commanderName,
									field[7],//old status
									field[8],//flagPaying,
									field[9],//premiumAMount,
									field[10],//enclosedPol,				
									field[11],//ownbra,
									field[12],//section,
									field[13],//status,
									field[14],//sex,
									field[15],//plan,
									field[16],//effDate,
									field[17],//payPeriod,
									field[18],//age
									field[19],//birthdate,
									field[20],//mode,
									field[21],//occupation,
									field[22],//due date
									field[23],//life sum
									field[24],//life premium
									field[25],//acc premium
									add,
									vEndorsedOther,
									vEndorsedRider,
									comments);

			// Reached only when every insert and remote call below finished without throwing.
			result = new Result( "OK" , 0 );

		} catch (Exception e) {
			result = new Result( e.getMessage(), -1 );
		}
		
		return result;
		
	}

	/**
	 * Writes the whole endorsement job in a fixed order. Later steps read rows that earlier steps
	 * wrote: the endorsedother and endorsedrider rows are read back by type and by endorsement
	 * number when the alteration transaction is built. Every failure is rethrown as an Exception
	 * whose message names the table, and the method stops at that point.
	 */
	public void insertEndorsedOtherJob(	boolean justApprove,
										String employeeID,
										String policyNo,
										String receiveDate,
										String jobID,
										String requestDate,
										String commanderID,
										String commanderName,
										String oldStatus,
										String flagPaying,
										String premiumAmount,
										String enclosePol,
										String ownbra,
										String section,
										String status,
										String sex,
										String plan,
										String effDate,
										String payPeriod,
										String age,
										String birthDate,
										String mode,
										String occ,
										String dueDate,
										String lifeSum,
										String lifePrem,
										String accPrem,
										String [] add,
										Vector vEndorsedOther,
										Vector vEndorsedRider,
										Vector v ) throws Exception {

			// Its first four characters name the year (the ubook table suffix and the yyyy fields
			// of bookpool and letterpool), the first six give the year-month of the alteration
			// tables, and the characters from index 6 on are compared with "15".
			String sysdate = DateInfo.sysDate();
			
			// These defaults are what gets written when no number is taken: bookNo stays "000000"
			// on the approve path, and letterNo stays "00000" unless the job number is 11, 26 or
			// 27.
			String bookNo = "000000";
			String letterNo = "00000";
			
			// All existence checks run before the first write, so a missing table makes the call
			// fail before any row is changed.
			if( !DBFactory.isExist("postunderwrt"  , "cunderwrite") )
				throw new Exception( "Open Fail Postunderwrt" );

			if( !DBFactory.isExist("unwjobprocess" , "cunderwrite") )
				throw new Exception( "Open Fail Unwjobprocess" );

			if( !DBFactory.isExist("consult"   	, "cunderwrite") )
				throw new Exception( "Open Fail Consult" );

			if( !DBFactory.isExist("endorsed"   , "cunderwrite") )
				throw new Exception( "Open Fail Endorsed" );

			if( !DBFactory.isExist("endorsedother" , "cunderwrite") )
				throw new Exception( "Open Fail Endorsedother" );
			
			if( !DBFactory.isExist("endorsedrider" , "cunderwrite") )
				throw new Exception( "Open Fail Endorsedrider" );

			if( !DBFactory.isExist("postcomment" , "cunderwrite") )
				throw new Exception( "Open Fail Postcomment" );

			// The book table is per year: its name is "ubook" followed by the first four
			// characters of sysdate, and the insert further down is given the same four
			// characters.
			if( !DBFactory.isExist("ubook"+sysdate.substring(0,4)   , "cunderwrite") )
				throw new Exception( "Open Fail Ubook"+sysdate.substring(0,4) );

			if( !DBFactory.isExist("bookpool"   , "cunderwrite") )
				throw new Exception( "Open Fail Bookpool" );

			if( !DBFactory.isExist("letterpool"   , "cunderwrite") )
				throw new Exception( "Open Fail Letterpool" );

			if( !DBFactory.isExist("missing"   , "cunderwrite") )
				throw new Exception( "Open Fail Missing" );

		// Record Postunderwrt for update
			Record rexRec = cunCenter.getPostunderwrtRecordByJobNo( user, employeeID , policyNo , receiveDate , jobID );
			// A job that has no postunderwrt row stops the call here, still before any write.
			if( rexRec == null )
				throw new Exception( "Get Fail Postunderwrt" );

			// This bean is taken before rexRec is changed, so the update below receives the
			// original row as its old image and the changed one as its new image.
			PostunderwrtBean postBean = PostunderwrtRecord.getPostunderwrtBean( rexRec );

			String endorseNo = "";

			// The approve path takes only a temporary endorsement number and no book or letter
			// number, which leaves bookNo and letterNo at their defaults.
			if( justApprove == true ) {
				endorseNo = BookNumber.getTempEndorseNumber();
			} else {
				bookNo = BookNumber.getBookNumber();
				// Job numbers 11, 26 and 27 are the only ones that take a letter number; the same
				// three-way check recurs below to decide the remark, book type, missing and
				// letterpool rows, and the comment text.
				if( M.cmps( rexRec.get("jobNo") , "11" ) == 0 || M.cmps( rexRec.get("jobNo") , "26" ) == 0 || M.cmps( rexRec.get("jobNo") , "27" ) == 0) 
					letterNo = BookNumber.getLetterNumber();
 				 endorseNo = GetEndorsedNumber.getEndorsed( user );
			}

			// A job that UnderwrtJob.isConclude reports as concluded keeps its status; otherwise
			// it moves to PROPOSAL on the approve path or PRINT_ENDORSEMENT otherwise, dated
			// today.
			if( UnderwrtJob.isConclude( rexRec.get("postStatus") )==false ) {
				rexRec.set( "postStatus"	, justApprove ? StatusID.PROPOSAL : StatusID.PRINT_ENDORSEMENT );
				rexRec.set( "postStatusDate",	sysdate );

				try {
					cunCenter.updatePostunderwrt( user , postBean , PostunderwrtRecord.getPostunderwrtBean(rexRec) ); 
				} catch( Exception ex ) {
					throw new Exception("Update Fail Filename postunderwrt Error No. : "+ex.getMessage() );
				}
			}

			// With no earlier unwjobprocess row for the job, the new sequence is M.inc applied to
			// "00"; otherwise it is M.inc of the last row's seqNo. This seqNo is then copied into
			// the consult, endorsed and ubook rows, which ties them to this process row.
			String seqNo = "00";
			XTempList rexUnwjob = selUnwjob.selectByJobNo( rexRec.get("policyNo") , rexRec.get("receiveDate") , rexRec.get("jobNo") );
			if( rexUnwjob.last() )
				seqNo = rexUnwjob.get("seqNo");

			Record unwjobprocess =  UnwjobprocessRecord.getRecord( UnwjobprocessBean.newInstance() );
			// set(' ') prepares the whole record before the named fields are filled; every new
			// record below starts the same way, with ' ' or '0'.
			unwjobprocess.set	( ' ' );
			unwjobprocess.set	( "referenceNo", rexRec.get("policyNo")  );
			unwjobprocess.set	( "receiveDate", rexRec.get("receiveDate") );
			unwjobprocess.set	( "jobNo"		, rexRec.get("jobNo") );
			unwjobprocess.set	( "seqNo"		, M.inc(seqNo) );
			unwjobprocess.set	( "processNo"	, ProcessID.PRINT_ENDORSEMENT );
			// On the approve path nothing is sent, so sendDate is M.clears('0',8) instead of
			// today.
			unwjobprocess.set	( "sendDate"	, justApprove ? M.clears('0',8) : sysdate );
			unwjobprocess.set	( "psReceiveDate"	, M.clears('0',8) );
			unwjobprocess.set	( "returnDate"	, M.clears('0',8) );
			// The approve remark is the temporary endorsement number alone; otherwise it is the
			// endorsement number, a fixed text and the book number, with a second fixed text and
			// the letter number added for job numbers 11, 26 and 27.
			if( justApprove )
				unwjobprocess.set	( "remark"		, endorseNo );
			else
				if( M.cmps( rexRec.get("jobNo") , "11" ) == 0 || M.cmps( rexRec.get("jobNo") , "26" ) == 0 || M.cmps( rexRec.get("jobNo") , "27" ) == 0) 
					unwjobprocess.set	( "remark"		, endorseNo + M.stou(" \u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d ")+bookNo+M.stou(" \u0e08\u0e14\u0e2b\u0e21\u0e32\u0e22 ")+letterNo );
				else
					unwjobprocess.set	( "remark"		, endorseNo + M.stou(" \u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d ")+bookNo );


			try {
				cunCenter.insertUnwjobprocess( user , UnwjobprocessRecord.getUnwjobprocessBean(unwjobprocess) );
			} catch( Exception ex ) {
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+ex.getMessage() );
			}

			// The consult row is written only on the approve path and carries the same process ID
			// and sequence as the new unwjobprocess row.
			if( justApprove == true ) {
				Record consult = ConsultRecord.getRecord( ConsultBean.newInstance() );
				consult.set( '0' );
				consult.set( "referenceNo"	, rexRec.get("policyNo") );
				consult.set( "consultDate"	, sysdate );
				consult.set( "processNo"	, ProcessID.PRINT_ENDORSEMENT );
				consult.set( "preName"		, rexRec.get("preName") );
				consult.set( "firstName"	, rexRec.get("firstName") );
				consult.set( "lastName"		, rexRec.get("lastName") );
				if( M.cmps( rexRec.get("jobNo") , "11" ) == 0 || M.cmps( rexRec.get("jobNo") , "26" ) == 0 || M.cmps( rexRec.get("jobNo") , "27" ) == 0) {
					// When the first character of enclosePol is 'Y', flagPaying is kept as given,
					// otherwise it is lower-cased. For example endorseNo E1, oldStatus A,
					// flagPaying B and premium 500 give "E1(A)B(500)" or "E1(A)b(500)". An empty
					// enclosePol throws at charAt.
					if (enclosePol.charAt(0) == 'Y') 	//have Policy
						consult.set( "remark"		, endorseNo + "("+oldStatus+")" +
							flagPaying + "(" + premiumAmount + ")" );
					else
						consult.set( "remark"		, endorseNo + "("+oldStatus+")" +
							flagPaying.toLowerCase() +
							"(" + premiumAmount + ")" );
				} else {
					// For other job numbers the remark holds only the endorsement number followed
					// by the old status in parentheses.
					consult.set( "remark"		, endorseNo + "("+oldStatus+")" );
				}
				consult.set( "commanderID"	, commanderID );
				consult.set( "receiveDate"	, rexRec.get("receiveDate") );
				consult.set( "jobNo"		, rexRec.get("jobNo") );
				consult.set( "seqNo"		, unwjobprocess.get("seqNo") );
				// No book number is taken on this path, and the consult row's bookNo field
				// receives the enclosePol value.
				consult.set( "bookNo"		, enclosePol );

				try {
					cunCenter.insertConsult( user , ConsultRecord.getConsultBean(consult) );
				} catch( Exception ex ) {
					throw new Exception("Insert Fail Filename consult Error No. : "+ex.getMessage() );
				}
			}

			// The endorsement header uses type "O"; its status is blank on the approve path and
			// "Y" otherwise, and its endorseDate is today.
			Record endorsed = EndorsedRecord.getRecord( EndorsedBean.newInstance() );
			endorsed.set( ' ' );
			endorsed.set( "policyNo"	, rexRec.get("policyNo") );
			endorsed.set( "endorseNo"	, endorseNo );
			endorsed.set( "endorseType"	, "O" );
			endorsed.set( "endorseDate"	, sysdate );
			endorsed.set( "status"		, justApprove ? " " : "Y" );
			endorsed.set( "requestDate"	, requestDate );
			endorsed.set( "receiveDate"	, rexRec.get("receiveDate") );
			endorsed.set( "jobNo"		, rexRec.get("jobNo") );
			endorsed.set( "seqNo"		, unwjobprocess.get("seqNo") );

			try {
				cunCenter.insertEndorsed( user , EndorsedRecord.getEndorsedBean(endorsed) );
			} catch( Exception ex ) {
				throw new Exception("Insert Fail Filename endorsed Error No. : "+ex.getMessage() );
			}

			// Each byte array replaces the whole record image, and then endorseNo is overwritten
			// so that every row belongs to this endorsement whatever number the image held. An
			// empty vector writes no rows. These rows must exist before the lookups by EFF, MOD,
			// AGE and BIR further down.
			for( int i = 0 ; i < vEndorsedOther.size() ; i++ ) {
				Record reoth = EndorsedotherRecord.getRecord( EndorsedotherBean.newInstance() );
				reoth.putBytes( (byte[]) vEndorsedOther.elementAt(i) );
				reoth.set( "endorseNo" , endorseNo );

				try {
					cunCenter.insertEndorsedother( user , EndorsedotherRecord.getEndorsedotherBean(reoth) );
				} catch( Exception ex ) {
					throw new Exception("Insert Fail Filename endorsedother Error No. : "+ex.getMessage() );
				}
			}

			// Rider images are loaded and renumbered the same way; the rider loop further down
			// reads them back by endorsement number to build alrider rows.
			for( int i = 0 ; i < vEndorsedRider.size() ; i++ ) {
				Record rerd = EndorsedriderRecord.getRecord( EndorsedriderBean.newInstance() );
				rerd.putBytes( (byte[]) vEndorsedRider.elementAt(i) );
				rerd.set( "endorseNo" , endorseNo );

				try {
					cunCenter.insertEndorsedrider( user , EndorsedriderRecord.getEndorsedriderBean(rerd) );
				} catch( Exception ex ) {
					throw new Exception("Insert Fail Filename endorsedrider Error No. : "+ex.getMessage() );
				}
			}

			// Everything from here to the alteration transaction runs only when a real book number
			// was taken.
			if( justApprove == false ) {
				Record ubook = UbookYYYYRecord.getRecord( UbookYYYYBean.newInstance() );
				ubook.set( ' ' );
				ubook.set( "bookNo" , bookNo );

				// The book type is chosen in order: job numbers 11, 26 and 27 give "29" sent
				// today; otherwise a 'Y' first character in enclosePol gives "18" with a sendDate
				// of M.clears('0',8); anything else gives "30" sent today.
				if( M.cmps( rexRec.get("jobNo") , "11" ) == 0  || M.cmps( rexRec.get("jobNo") , "26" ) == 0 || M.cmps( rexRec.get("jobNo") , "27" ) == 0) {
					ubook.set( "bookType"	, "29");
					ubook.set( "sendDate"	, sysdate );
				} else
					if (enclosePol.charAt(0) == 'Y') {	//have Policy for Endorsment
						ubook.set( "bookType"	, "18" );
						ubook.set( "sendDate"	, M.clears('0',8) );
					} else {
						ubook.set( "bookType"	, "30");
						ubook.set( "sendDate"	, sysdate );					
					}
				// letterNo is still "00000" here unless the job number took a letter number above.
				ubook.set( "letterNo"				, letterNo );
				ubook.set( "section"    			, section );
				ubook.set( "referenceNo" 			, rexRec.get("policyNo") );
				ubook.set( "preName"				, rexRec.get("preName") );
				ubook.set( "firstName"				, rexRec.get("firstName") );
				ubook.set( "lastName"				, rexRec.get("lastName") );
				ubook.set( "employeeID"				, employeeID );
				ubook.set( "insuredType"			, "N" );
				// The yymm, branch and portBranch fields all receive the same ownbra value passed
				// in by the caller.
				ubook.set( "yymm"					, ownbra );
				// These three keys are copied from the unwjobprocess row built above, so the book
				// row points at that process step.
				ubook.set( "receiveDate"			, unwjobprocess.get("receiveDate") );
				ubook.set( "jobNo"					, unwjobprocess.get("jobNo") );
				ubook.set( "seqNo"					, unwjobprocess.get("seqNo") );
				ubook.set( "status"					, "P" );
				ubook.set( "branch"					, ownbra );
				ubook.set( "portBranch"				, ownbra );

				try {
					// The year string picks the per-year ubook table that was checked at the
					// start.
					cunCenter.insertUbookYYYY( user ,  sysdate.substring(0,4) , UbookYYYYRecord.getUbookYYYYBean(ubook) );
				} catch( Exception ex ) {
					throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+ex.getMessage() );
				}

				Record bookpool = BookpoolRecord.getRecord( BookpoolBean.newInstance() );
				bookpool.set( ' ' );
				bookpool.set( "yyyy"			, sysdate.substring(0,4) );
				bookpool.set( "bookNo"			, bookNo );
				// sendDocDate copies whatever sendDate the book-type choice above put in the ubook
				// record, so it is zeros for book type "18".
				bookpool.set( "sendDocDate"		, ubook.get("sendDate") );
				bookpool.set( "receiveDocDate"	, M.clears('0',8) );
				bookpool.set( "employeeID"		, employeeID );
				bookpool.set( "printStatus"		, "N" );

				try {
					cunCenter.insertBookpool( user, BookpoolRecord.getBookpoolBean(bookpool) );
				} catch( Exception ex ) {
					throw new Exception("Insert Fail Filename bookpool Error No. : "+ex.getMessage() );
				}

				// Only job numbers 11, 26 and 27 get a missing row and a letter; both carry the
				// book or letter number taken for this call.
				if( M.cmps( rexRec.get("jobNo") , "11" ) == 0 || M.cmps( rexRec.get("jobNo") , "26" ) == 0 || M.cmps( rexRec.get("jobNo") , "27" ) == 0) {

					Record missing = MissingRecord.getRecord( MissingBean.newInstance() );
					missing.set( ' ' );
					missing.set( "policyNo"			, rexRec.get("policyNo") );
					missing.set( "bookNo"			, bookNo );
					// Same rule as the consult remark: flagPaying is kept when the first character
					// of enclosePol is 'Y' and lower-cased otherwise.
					if (enclosePol.charAt(0) == 'Y') 
						missing.set( "flagPaying"		, flagPaying );
					else
						missing.set( "flagPaying"		, flagPaying.toLowerCase() );
					missing.set( "premiumAmount"	, premiumAmount );

					try {
						cunCenter.insertMissing( user , MissingRecord.getMissingBean(missing) );
					} catch( Exception ex ) {
						throw new Exception("Insert Fail Filename missing Error No. : "+ex.getMessage() );
					}		

					// The letter is sent today with letter type "07", status "1" and print status
					// "N", and its receive date starts as M.clears('0',8).
					Record letter = LetterpoolRecord.getRecord( LetterpoolBean.newInstance() );
					letter.set( ' ' );
					letter.set( "yyyy" , sysdate.substring(0,4) );
					letter.set( "letterNo" , letterNo );
					letter.set( "referenceNo" , rexRec.get("policyNo") );
					// add must hold at least two entries on this path or the call fails here,
					// after the rows above have already been inserted.
					letter.set( "address1" , add[0] );
					letter.set( "address2" , add[1] );
					letter.set( "sendToInsuredDate" , sysdate );
					letter.set( "receiveDateFromInsured" , M.clears('0',8) );
					letter.set( "status" , "1" );
					letter.set( "printStatus" , "N" );
					letter.set( "letterType" , "07" );

					try {
						cunCenter.insertLetterpool( user , LetterpoolRecord.getLetterpoolBean(letter) );
					} catch( Exception ex ) {
						throw new Exception("Insert Fail Filename letterpool Error No. : "+ex.getMessage() );
					}

				}	// end of jobNo condition

				// changes collects {field, new value} pairs for the policy master, and
				// personChanges collects the same kind of pairs for the person record; only a
				// birth-date change goes to personChanges.
				Vector changes = new Vector();
				Vector personChanges = new Vector();

				// Set inside the branch below to the ordinary or the individual master name, and
				// passed to the remote master update as its first argument.
				String mstName = "";
				
				// The alteration tables are half-monthly: the year-month of sysdate gets "15" or
				// "30" appended, depending on how M.cmps orders the day part of sysdate against
				// "15". The same suffix names every alteration table read or written below.
				String yyyymmdd = sysdate.substring(0,6);
					if( M.cmps(sysdate.substring(6) , "15") <= 0  )
						yyyymmdd +=  "15";
					else
						yyyymmdd +=  "30";

				// Any typeOfPolicy whose first character is not 'I' takes the ordinary branch
				// (alotrn and alrider tables, ordmast); 'I' takes the individual branch (alitrn,
				// indmast) further down.
				if( rexRec.get("typeOfPolicy").charAt(0) != 'I' ) {

					mstName = "ordmast@mstpolicy";

					// Both half-month tables must exist before the master is read or any
					// alteration row is removed.
					if( DBFactory.isExist("alotrn"+yyyymmdd , "srvservice")==false )
						throw new Exception( "Open Fail alotrn"+yyyymmdd+"@srvservice" );

					if( DBFactory.isExist("alrider"+yyyymmdd , "srvservice")==false )
						throw new Exception( "Open Fail alrider"+yyyymmdd+"@srvservice" );
				
				// The master supplies policyStatus2 and both status dates for the transaction, so
				// a missing master stops the call at this point.
				Record rex = policyData.getOrdmastRecordByPolicyNo( user , rexRec.get("policyNo") );
				if( rex==null )
					throw new Exception( "Record "+rexRec.get("policyNo")+" Not Found" );

				// Any transaction row already present for this policy type, policy and input date
				// (today's endorseDate) is deleted before the new one is built, so the insert at
				// the end of this branch is the only row for that key.
				Record alotrn = posData.getAlotrnYYYYMMDDRecordByInputDate( user , yyyymmdd,
						rexRec.get("typeOfPolicy") , endorsed.get("policyNo") , endorsed.get("endorseDate") );
				if( alotrn != null ) {
					posData.deleteAlotrnYYYYMMDDByInputDate( user , yyyymmdd, 
						alotrn.get("policyType") , alotrn.get("policyNo") , alotrn.get("inputDate") );
				}

				// Every rider row for the policy and input date is deleted for the same reason,
				// before the rider loop inserts new ones.
				XTempList rexAlrider = posData.selectAlriderYYYYMMDDByInputDate( yyyymmdd, endorsed.get("policyNo") , endorsed.get("endorseDate") );
				boolean chkOk = rexAlrider.first();
				while( chkOk ) {
					posData.deleteAlriderYYYYMMDD( user , yyyymmdd, rexAlrider.get("policyNo") , rexAlrider.get("inputDate") , rexAlrider.get("riderType") );
					chkOk = rexAlrider.next();
				}

				// The fresh record mostly repeats the caller's current values as both old and new;
				// an old/new pair differs only where an endorsedother row of the matching type
				// exists.
				alotrn = AlotrnYYYYMMDDRecord.getRecord( AlotrnYYYYMMDDBean.newInstance() );

				alotrn.set( ' ' );
				alotrn.set( "policyType" 	, rexRec.get("typeOfPolicy") );
				alotrn.set( "policyNo"	 	, endorsed.get("policyNo") );
				alotrn.set( "inputDate"	 	, endorsed.get("endorseDate") );
				alotrn.set( "policyStatus1"	, status );
				alotrn.set( "policyStatus2"	, rex.get("policyStatus2") );
				alotrn.set( "policyStatusDate1" , rex.get("policyStatusDate1") );
				alotrn.set( "policyStatusDate2" , rex.get("policyStatusDate2") );
				alotrn.set( "oldSex" 		, sex );
				alotrn.set( "newSex" 		, sex );
				alotrn.set( "documentDate" 	, M.clears('0',8) );
				alotrn.set( "documentNo" 	, M.clears('0',5) );
				alotrn.set( "registerNo" 	, endorsed.get("endorseNo") );
				alotrn.set( "printDate" 	, endorsed.get("endorseDate") );
				// changePeriod is fixed at "0101" and refund is set to M.clears('0',9) for every
				// ordinary transaction.
				alotrn.set( "changePeriod" 	, "0101" );
				alotrn.set( "refund" 		, M.clears('0',9) );
				alotrn.set( "oldPlanCode" 	, plan );
				alotrn.set( "newPlanCode" 	, plan );


				// Finding an EFF row for this endorsement takes both effective dates from it and
				// records the new one in changes; without one, effDate fills both sides.
				Record endother = cunCenter.getEndorsedotherRecordByType( user , endorsed.get("policyNo") , endorsed.get("endorseNo") , "EFF" );
				if (endother!=null) {
					alotrn.set( "oldEffectiveDate" 			, endother.get("oldData") );
					alotrn.set( "newEffectiveDate" 			, endother.get("newData") );
					changes.add( new String[]{"effectiveDate",alotrn.get("newEffectiveDate")});
				} else {
					alotrn.set( "oldEffectiveDate" 			, effDate );
					alotrn.set( "newEffectiveDate" 			, effDate );
				}
				alotrn.set( "oldDueDate" 			, dueDate );
				alotrn.set( "newDueDate" 			, dueDate );
				alotrn.set( "oldPayPeriod" 			, payPeriod );
				alotrn.set( "newPayPeriod" 			, payPeriod );

					// A MOD row holds the mode as text; getModeByString turns each side into a
					// mode code and falls back to the caller's mode for blank or unknown text.
					endother = cunCenter.getEndorsedotherRecordByType( user , endorsed.get("policyNo") , endorsed.get("endorseNo") , "MOD" );
					if (endother!=null) {
						alotrn.set( "oldMode" , getModeByString(endother.get("oldData"),mode) );
						alotrn.set( "newMode" , getModeByString(endother.get("newData"),mode) );
						changes.add( new String[]{"mode",getModeByString(endother.get("newData"),mode)});
					} else {
						alotrn.set( "oldMode" , mode );
						alotrn.set( "newMode" , mode );
					}


					// These life sum and premium values are defaults that the rider loop below
					// replaces when it meets the one rider type compared at its top.
					alotrn.set( "oldSum" , M.setlen(lifeSum,9) );
					alotrn.set( "newSum" , M.setlen(lifeSum,9) );
					alotrn.set( "oldOccupationType" , occ );
					alotrn.set( "newOccupationType" , occ );

					// An AGE row supplies both ages through M.setlen(...,2) and adds the new age
					// to changes; otherwise the caller's age fills both sides.
					endother = cunCenter.getEndorsedotherRecordByType( user , endorsed.get("policyNo") , endorsed.get("endorseNo") , "AGE" );
					if (endother!=null) {
						alotrn.set( "oldInsuredAge" , M.setlen(endother.get("oldData"),2) );
						alotrn.set( "newInsuredAge" , M.setlen(endother.get("newData"),2) );
						changes.add( new String[]{"insuredAge",M.setlen(endother.get("newData"),2)});
					} else {
						alotrn.set( "oldInsuredAge" , age );
						alotrn.set( "newInsuredAge" , age );
					}

					// The old birth date always comes from the caller; only the new one comes from
					// a BIR row, and it goes to personChanges instead of changes.
					endother = cunCenter.getEndorsedotherRecordByType( user , endorsed.get("policyNo") , endorsed.get("endorseNo") , "BIR" );
					if (endother!=null) {
						alotrn.set( "oldBirthDate" , birthDate );
						alotrn.set( "newBirthDate" , endother.get("newData") );
						personChanges.add( new String[]{"birthDate",alotrn.get("newBirthDate")});
					} else {
						alotrn.set( "oldBirthDate" , birthDate );
						alotrn.set( "newBirthDate" , birthDate );
					}
					alotrn.set( "oldLifePremium" , M.setlen(lifePrem,9) );
					alotrn.set( "newLifePremium" , M.setlen(lifePrem,9) );
					alotrn.set( "transactionType" , "M" );

				// Walks every endorsedrider row written for this endorsement. One rider type is
				// folded into the transaction record; the others produce alrider rows only when
				// their premium changed.
				XTempList rexEndrider = selEndrider.selectByEndorseNo( endorsed.get("policyNo") , endorsed.get("endorseNo") );
				boolean ok = rexEndrider.first();
				while( ok ) {

					// This rider type produces no alrider row: its old and new sum and premium
					// overwrite the life values already set on alotrn.
					if( M.cmps( rexEndrider.get("riderType") , M.stou("\u0e0a\u0e27") ) == 0 ) {
						alotrn.set( "oldSum" , M.setlen(rexEndrider.get("oldSum"),9) );
						alotrn.set( "newSum" , M.setlen(rexEndrider.get("newSum"),9) );
						alotrn.set( "oldLifePremium" , M.setlen(rexEndrider.get("oldPrem"),9) );
						alotrn.set( "newLifePremium" , M.setlen(rexEndrider.get("newPrem"),9) );
					} else {
					// A rider whose premiums give the same M.ctoi value for old and new is skipped
					// entirely.
					if( M.ctoi(rexEndrider.get("oldPrem")) != M.ctoi(rexEndrider.get("newPrem")) ) {
						Record alrider = AlriderYYYYMMDDRecord.getRecord( AlriderYYYYMMDDBean.newInstance() );

						alrider.set( ' ' );
						alrider.set( "policyNo"				, endorsed.get("policyNo") );
						alrider.set( "inputDate"			, endorsed.get("endorseDate") );
						alrider.set( "riderType" 			, rexEndrider.get("riderType") );

						// Rider types whose first two characters match this fixed code keep their
						// sums as M.setlen(...,2) followed by M.clears('0',7), with premiums at
						// width 9.
						if( M.cmps( rexEndrider.get("riderType").substring(0,2) , M.stou("\u0e04\u0e1a") ) == 0 ) {
						alrider.set( "oldSum" , M.setlen(rexEndrider.get("oldSum"),2) + M.clears('0',7) );
						alrider.set( "newSum" , M.setlen(rexEndrider.get("newSum"),2) + M.clears('0',7) );
						alrider.set( "oldPremium" , M.setlen(rexEndrider.get("oldPrem"),9) );
						alrider.set( "newPremium" , M.setlen(rexEndrider.get("newPrem"),9) );

						} else

						// rider types whose kind is derived from the sum amount
						if( ( M.cmps( rexEndrider.get("riderType").substring(0,1) , M.stou("\u0e2a") ) == 0 && 
								M.cmps( rexEndrider.get("riderType").substring(1,2) , M.stou("\u0e23") ) != 0 ) ||
								M.cmps( rexEndrider.get("riderType").substring(0,1) , M.stou("\u0e20") ) == 0 ||
								M.cmps( rexEndrider.get("riderType").substring(0,1) , M.stou("\u0e1e") ) == 0  ) {
							// get type of old and new 
							String oldType = " ";
							String newType = " ";
							// A zero old or new sum leaves that side's type as " ", which the
							// tests below treat as no rider on that side.
							int otype = M.ctoi(rexEndrider.get("oldSum"));
							if ( otype != 0 ) {
								oldType = getType(otype);
							}

							int ntype =  M.ctoi(rexEndrider.get("newSum"));
							if ( ntype != 0 ) {
								newType = getType(ntype);
							}

							// With an old type, an unchanged type updates one row in place; a
							// changed type writes a row closing the old type with zero new values
							// and then reuses the record for a row opening the new type. With no
							// old type, only the new-type row is written.
							if ( M.itis (oldType , ' ') == false ) {							
								alrider.set( "riderType" , oldType );

								// The sum is kept whole for the type code that getType returns by
								// default, and divided by 100 for the other two codes; for example
								// 1500 becomes 15, and integer division drops any remainder such
								// as 1550 to 15.
								if ( M.cmps( oldType , M.stou("\u0e2a") ) == 0 )
									alrider.set( "oldSum" , M.setlen(M.itoc(otype),2) + M.clears('0',7) );
								else
									alrider.set( "oldSum" , M.setlen(M.itoc(otype/100),2)  + M.clears('0',7));

								alrider.set( "oldPremium" , M.setlen(rexEndrider.get("oldPrem"),9) );

								if ( M.cmps( oldType , newType ) == 0) {
									// need to update this record
									if( M.cmps( newType , M.stou("\u0e2a") ) == 0 )
										alrider.set( "newSum" , M.setlen(M.itoc(ntype),2) + M.clears('0',7) );
									else
										alrider.set( "newSum" , M.setlen(M.itoc(ntype/100),2)  + M.clears('0',7));

									// Same-type case: this single record reaches the common insert
									// after the rider-type branches.
									alrider.set( "newPremium" , M.setlen(rexEndrider.get("newPrem"),9) );									
								} else {
									// update and insert
									alrider.set( "newSum"     , M.clears('0',9) );
									alrider.set( "newPremium" , M.clears('0',9) );

									try {
										// The closing row for the old type is inserted at once,
										// because the same record is then rewritten for the new
										// type and inserted by the common insert below.
										posData.insertAlriderYYYYMMDD( user , yyyymmdd, AlriderYYYYMMDDRecord.getAlriderYYYYMMDDBean(alrider) );
									} catch( Exception ex ) {
										throw new Exception("Insert Fail Filename oryymmdd Error No. : "+ex.getMessage() );
									}
									// insert
									alrider.set( "riderType" 			, newType );

									alrider.set( "oldSum"     , M.clears('0',9) );
									alrider.set( "oldPremium" , M.clears('0',9) );

									if( M.cmps( newType , M.stou("\u0e2a") ) == 0 )
										alrider.set( "newSum" , M.setlen(M.itoc(ntype),2) + M.clears('0',7) );
									else
										alrider.set( "newSum" , M.setlen(M.itoc(ntype/100),2) + M.clears('0',7) );
										
									alrider.set( "newPremium" , M.setlen(rexEndrider.get("newPrem"),9) );
								}
							} else {
								// insert
								alrider.set( "riderType" , newType );

								alrider.set( "oldSum"     , M.clears('0',9) );
								alrider.set( "oldPremium" , M.clears('0',9) );

								if( M.cmps( newType , M.stou("\u0e2a") ) == 0 )
									alrider.set( "newSum" , M.setlen(M.itoc(ntype),2) + M.clears('0',7) );
								else
									alrider.set( "newSum" , M.setlen(M.itoc(ntype/100),2) +  M.clears('0',7 ));
								alrider.set( "newPremium" , M.setlen(rexEndrider.get("newPrem"),9) );									
							}
						} else {
						// Any other rider type copies its sums and premiums unchanged at width 9.
						alrider.set( "oldSum" , M.setlen(rexEndrider.get("oldSum"),9) );
						alrider.set( "newSum" , M.setlen(rexEndrider.get("newSum"),9) );
						alrider.set( "oldPremium" , M.setlen(rexEndrider.get("oldPrem"),9) );
						alrider.set( "newPremium" , M.setlen(rexEndrider.get("newPrem"),9) );
						}
						try {
							// One insert serves every case: the single updated row, the opening
							// row after a type change, or a plain copied rider.
							posData.insertAlriderYYYYMMDD( user , yyyymmdd, AlriderYYYYMMDDRecord.getAlriderYYYYMMDDBean(alrider) );
						} catch( Exception ex ) {
							throw new Exception("Insert Fail Filename oryymmdd Error No. : "+ex.getMessage() );
						}

					}
				}

					// Advances the cursor; the loop ends when next() reports no more rows.
					ok = rexEndrider.next();
				}

				// The transaction row is inserted only after the rider loop, because that loop may
				// still change its life sum and premium.
				try {
					// otyymmdd extension
					posData.insertAlotrnYYYYMMDD( user , yyyymmdd, AlotrnYYYYMMDDRecord.getAlotrnYYYYMMDDBean(alotrn) );
				} catch( Exception ex ) {
					throw new Exception("Insert Fail Filename otyymmdd Error No. : "+ex.getMessage() );
				}


				// In this branch the master is read from ordmast again, and its nameID is used to
				// find the person when the birth date changed.
				Record master = null;
				if( rexRec.get("typeOfPolicy").charAt(0) == 'I' ) {
					master = policyData.getIndmastRecordByPolicyNo( user , rexRec.get("policyNo") );
				} else {
					master = policyData.getOrdmastRecordByPolicyNo( user , rexRec.get("policyNo") );
				}

				String searchrte = "rte.search.master.log.ProcessMasterAndLog";
				Result rs;
				// Sends the master name, the policy type, the policy number (in two positions),
				// "C", "U", the changes, the employee and "A" to the remote master process; this
				// call is made even when changes is empty.
				rs = PublicRte.getResult("searchmaster" , searchrte, new Object[] {
															mstName 	,
															new String[] {
																			rexRec.get("typeOfPolicy") ,
																			rexRec.get("policyNo") ,
																			rexRec.get("policyNo") ,
																			"C"
																		 } ,
															"U" ,
															changes ,
															employeeID ,
															"A" } );

				// The person record is updated only when a BIR row was found and the master's
				// nameID resolves to a name record, which supplies the personID key.
				if( !personChanges.isEmpty() ) {
					Record name = policyData.getNameRecordByNameID( user, master.get("nameID") );
					if( name != null ) {
						rs = PublicRte.getResult("searchmaster" , searchrte, new Object[] {
																						"person@mstperson" 	,
																						new String[] {
																										rexRec.get("typeOfPolicy") ,
																										rexRec.get("policyNo") ,
																										name.get("personID") ,
																										"C"
																									} ,
																						"U" ,
																						personChanges ,
																						employeeID ,
																						"A" } );
					}
				}
				
				// The history-change service gets the policy type and number, today's date twice,
				// and fixed codes; only this call's status is checked, and a non-zero status ends
				// the call with the service's message.
				rs = PublicRte.getResult("searchservice","rte.search.service.alterate.ProcessHistChange",
																							new String[] {
																							rexRec.get("typeOfPolicy") ,
																							rexRec.get("policyNo") ,
																							sysdate ,
																							"M" ,
																							"P" ,
																							"N" ,
																							"U" ,
																							sysdate } );
				if( rs.status() != 0 )
					throw new Exception("Call service.ProcessHisChange  error = "+(String)rs.value() );

				} else {

					// Individual policies have no rider table on this path, so only the alitrn
					// table has to exist.
					mstName = "indmast@mstpolicy";

					if( DBFactory.isExist("alitrn"+yyyymmdd , "srvservice")==false )
						throw new Exception( "Open Fail alitrn"+yyyymmdd+"@srvservice" );

					// The indmast record supplies status fields here and also the nameID used for
					// the person update at the end of this branch.
					Record rex = policyData.getIndmastRecordByPolicyNo( user , endorsed.get("policyNo") );
					if( rex==null )
						throw new Exception( "Record "+endorsed.get("policyNo")+" Not Found" );

					// An earlier transaction row for the same policy and input date is deleted so
					// that the insert below leaves one row for that key.
					Record alitrn = posData.getAlitrnYYYYMMDDRecordByInputDate( user , yyyymmdd,
						endorsed.get("policyNo") , endorsed.get("endorseDate") );
					if( alitrn != null ) {
						posData.deleteAlitrnYYYYMMDDByInputDate( user , yyyymmdd,
							alitrn.get("policyNo") , alitrn.get("inputDate") );
					}

					alitrn = 	AlitrnYYYYMMDDRecord.getRecord( AlitrnYYYYMMDDBean.newInstance() );

					alitrn.set(' ');
					alitrn.set( "ownerBranch" 			, ownbra );
					alitrn.set( "policyNo" 				, endorsed.get("policyNo") );
					alitrn.set( "inputDate" 			, endorsed.get("endorseDate") );
					alitrn.set( "policyStatus1" 		, status );
					alitrn.set( "policyStatus2" 		, rex.get("policyStatus2") );
					alitrn.set( "policyStatusDate1" 	, rex.get("policyStatusDate1") );
					alitrn.set( "policyStatusDate2" 	, rex.get("policyStatusDate2") );
					alitrn.set( "oldSex" 				, sex );
					alitrn.set( "newSex" 				, sex );
					// changePeriod takes the first six characters of the caller's effDate, so
					// effDate must be at least six characters long.
					alitrn.set( "changePeriod" 			, effDate.substring(0,6) );
					alitrn.set( "oldPlanCode" 			, plan );
					alitrn.set( "newPlanCode" 			, plan );

					Record endother = cunCenter.getEndorsedotherRecordByType( user , endorsed.get("policyNo") , endorsed.get("endorseNo") , "EFF" );
					if (endother!=null) {
						// The transaction keeps only the first six characters of each effective
						// date; both data strings must therefore be at least that long, and the
						// new one at least eight for the master change below.
						alitrn.set( "oldEffectiveDate" 			, endother.get("oldData").substring(0,6) );
						alitrn.set( "newEffectiveDate" 			, endother.get("newData").substring(0,6) );
						// The master keeps the whole date, not the six characters kept on alitrn.
						changes.add( new String[]{"effectiveDate",endother.get("newData").substring(0,8)});
					} else {
						alitrn.set( "oldEffectiveDate" 			, effDate );
						alitrn.set( "newEffectiveDate" 			, effDate );
					}

					// This branch makes no MOD lookup and writes no mode fields; pay period and
					// sum are copied unchanged as both old and new values.
					alitrn.set( "oldPayPeriod" , payPeriod );
					alitrn.set( "newPayPeriod" , payPeriod );

					alitrn.set( "oldSum" , lifeSum );
					alitrn.set( "newSum" , lifeSum );

					// The AGE and BIR handling matches the ordinary branch: AGE feeds changes, BIR
					// feeds personChanges, and the old birth date always comes from the caller.
					endother = cunCenter.getEndorsedotherRecordByType( user , endorsed.get("policyNo") , endorsed.get("endorseNo") , "AGE" );
					if (endother!=null) {
						alitrn.set( "oldInsuredAge" , M.setlen(endother.get("oldData"),2) );
						alitrn.set( "newInsuredAge" , M.setlen(endother.get("newData"),2) );
						changes.add( new String[]{"insuredAge",alitrn.get("newInsuredAge")});
					} else {
						alitrn.set( "oldInsuredAge" , age );
						alitrn.set( "newInsuredAge" , age );
					}

					endother = cunCenter.getEndorsedotherRecordByType( user , endorsed.get("policyNo") , endorsed.get("endorseNo") , "BIR" );
					if (endother!=null) {
						alitrn.set( "oldBirthDate" , birthDate );
						alitrn.set( "newBirthDate" , endother.get("newData") );
						personChanges.add( new String[]{"birthDate",alitrn.get("newBirthDate")});
					} else {
						alitrn.set( "oldBirthDate" , birthDate );
						alitrn.set( "newBirthDate" , birthDate );
					}

					// Individual premiums go through M.setlen(...,4), against width 9 in the
					// ordinary branch, and the documentNo placeholder is M.clears('0',6) here
					// instead of M.clears('0',5).
					alitrn.set( "oldLifePremium" , M.setlen(lifePrem,4) );
					alitrn.set( "newLifePremium" , M.setlen(lifePrem,4) );
					alitrn.set( "documentDate" 	, M.clears('0',8) );
					alitrn.set( "documentNo" 	, M.clears('0',6) );
					alitrn.set( "registerNo" 	, endorsed.get("endorseNo") );
					alitrn.set( "printDate" 	, endorsed.get("endorseDate") );
					alitrn.set( "transactionType" , "M" );

					try {
						posData.insertAlitrnYYYYMMDD( user , yyyymmdd, AlitrnYYYYMMDDRecord.getAlitrnYYYYMMDDBean(alitrn) );
					} catch( Exception ex ) {
						throw new Exception("Insert Fail Filename ityymmdd Error No. : "+ex.getMessage() );
					}

					// Sends the collected changes to the individual master, the person and the
					// history service, in the same way as the branch above.
					String searchrte = "rte.search.master.log.ProcessMasterAndLog";
					Result rs;
					rs = PublicRte.getResult("searchmaster" , searchrte, new Object[] { mstName ,
							new String[] { rexRec.get("typeOfPolicy") , rexRec.get("policyNo") , rexRec.get("policyNo") , "C" } ,
							"U" , changes , employeeID , "A" } );

					if( !personChanges.isEmpty() ) {
						// Here the name is looked up through the indmast record read at the top of
						// this branch, not through a second master read.
						Record name = policyData.getNameRecordByNameID( user, rex.get("nameID") );
						if( name != null ) {
							rs = PublicRte.getResult("searchmaster" , searchrte, new Object[] { "person@mstperson" ,
									new String[] { rexRec.get("typeOfPolicy") , rexRec.get("policyNo") , name.get("personID") , "C" } ,
									"U" , personChanges , employeeID , "A" } );
						}
					}

					rs = PublicRte.getResult("searchservice","rte.search.service.alterate.ProcessHistChange",
							new String[] { rexRec.get("typeOfPolicy") , rexRec.get("policyNo") , sysdate , "M" , "P" , "N" , "U" , sysdate } );
					// As in the ordinary branch, only the history service's status is checked
					// before the method moves on to the post comments.
					if( rs.status() != 0 )
						throw new Exception("Call service.ProcessHisChange  error = "+(String)rs.value() );

				}
			}

			// Post-comment numbering continues the policy's last row only when that row was
			// recorded today; otherwise it restarts at "0001". With no earlier row, rdate is
			// sysdate and rseq "0000", so numbering starts from M.inc("0000").
			String rdate = sysdate;
			String rseq = "0000";
			XTempList rexPostcom = selPostcom.selectByPolicyNo( policyNo );
			if( rexPostcom.last() ) {
				rdate = rexPostcom.get("recordDate");
				rseq  = rexPostcom.get("sequenceNo");
			}

			rseq = rdate.equals( sysdate ) ? M.inc(rseq) : "0001";

			// One template record serves every post-comment insert below; only sequenceNo and
			// detail change between inserts.
			Record postcom = PostcommentRecord.getRecord( PostcommentBean.newInstance() );
			postcom.set( ' ' );
			postcom.set( "policyNo"   , rexRec.get("policyNo") );
			postcom.set( "recordDate" , sysdate );
			postcom.set( "receiveDate", rexRec.get("receiveDate") );
			postcom.set( "jobNo" 	  , rexRec.get("jobNo") );
			postcom.set( "processID"  , ProcessID.PRINT_ENDORSEMENT ); 
			postcom.set( "writeBy"    , employeeID );

			// Each caller comment becomes its own row in vector order, with rseq advanced after
			// each insert, so an empty vector writes no rows and leaves rseq unchanged.
			for( int i = 0 ; i < v.size() ; i++ ) {
				postcom.set( "sequenceNo" , rseq );
				postcom.set( "detail"    , (String)v.elementAt(i) );

				try {
					cunCenter.insertPostcomment( user, PostcommentRecord.getPostcommentBean(postcom) );
				} catch( Exception ex ) {
					throw new Exception("Insert Fail Filename postcomment Error No. : "+ex.getMessage() );
				}
				rseq = M.inc(rseq);
			}
				
			// The summary row starts with one of two fixed texts chosen by whether the first
			// character of enclosePol is 'Y'.
			String detail = enclosePol.charAt(0)== 'Y' ?  M.stou("\u0e21\u0e35\u0e41\u0e19\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c") :
			 											M.stou("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e41\u0e19\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c");
			if (M.cmps( rexRec.get("jobNo") , "11" ) == 0  || M.cmps( rexRec.get("jobNo") , "26" ) == 0 || M.cmps( rexRec.get("jobNo") , "27" ) == 0) {
				// For job numbers 11, 26 and 27 a text chosen by flagPaying is appended: 'N' adds
				// a fixed text, while 'B' and any other first character add texts followed by the
				// premium through M.edits. An empty flagPaying throws at charAt.
				if( flagPaying.charAt(0) == 'N' ) 
					detail +=  M.stou(" \u0e44\u0e21\u0e48\u0e21\u0e35\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e02\u0e32\u0e14 / \u0e40\u0e1a\u0e35\u0e49\u0e22\u0e40\u0e01\u0e34\u0e19");
				else if( flagPaying.charAt(0) == 'B' ) 
					detail +=  M.stou(" \u0e21\u0e35\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e02\u0e32\u0e14 ")+M.edits(premiumAmount)+M.stou(" \u0e1a\u0e32\u0e17");
				else
					detail +=  M.stou(" \u0e21\u0e35\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e40\u0e01\u0e34\u0e19 ")+M.edits(premiumAmount)+M.stou(" \u0e1a\u0e32\u0e17");
			}	

			// rseq already points past the caller's comments, so the summary always follows them
			// in sequence.
			postcom.set( "sequenceNo" , rseq );
			postcom.set( "detail"    , detail );

			try {
				cunCenter.insertPostcomment( user, PostcommentRecord.getPostcommentBean(postcom) );
			} catch( Exception ex ) {
				throw new Exception("Insert Fail Filename postcomment Error No. : "+ex.getMessage() );
			}
			
			// The approve path adds one more row after the summary: a fixed text followed by
			// commanderName in parentheses.
			if( justApprove == true ) {
				rseq = M.inc(rseq);
				postcom.set( "sequenceNo" , rseq );
				postcom.set( "detail"    , M.stou("\u0e40\u0e2a\u0e19\u0e2d\u0e1c\u0e39\u0e49\u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a\u0e1a\u0e31\u0e0d\u0e0a\u0e32 (")+commanderName+")" );

				try {
					cunCenter.insertPostcomment( user, PostcommentRecord.getPostcommentBean(postcom) );
				} catch( Exception ex ) {
					throw new Exception("Insert Fail Filename postcomment Error No. : "+ex.getMessage() );
				}
			}

	}

	/**
	 * Maps a rider sum to one of three one-character codes: seven listed values give the first,
	 * seven others give the second, and every other value, including sums not listed such as 800,
	 * gives the third. The caller calls it only for non-zero sums and uses the third code to keep
	 * the sum whole.
	 */
	public String getType ( int type ) {

		if ( type == 700 || type == 1000 || type == 1500 || type == 2000 || type == 2500 || type == 3000 || type == 4000 )
			return M.stou("\u0e20");
		else if ( type == 900 || type == 1200|| type == 1700|| type == 2200|| type == 2800|| type == 3500|| type == 4500)
			return M.stou("\u0e1e");
		else
			return M.stou("\u0e2a");
	}

	/**
	 * Turns a mode text from a MOD endorsedother row into a mode code. Blank or all-space text and
	 * any text that matches none of the five known forms return the caller's mode. For example
	 * "Single Premium" returns "9"; the four other fixed texts return "0", "1", "2" and "4". The
	 * result is used for both the old and the new side of the change.
	 */
	public String getModeByString( String modeString , String mode ) {
		if( modeString.trim().length() == 0 )
			return mode;

		if( M.cmps( modeString , M.stou("1 \u0e40\u0e14\u0e37\u0e2d\u0e19")  ) == 0 )  return "0";
		if( M.cmps( modeString , M.stou("1 \u0e1b\u0e35")  ) == 0 )  		return "1";
		if( M.cmps( modeString , M.stou("6 \u0e40\u0e14\u0e37\u0e2d\u0e19")  ) == 0 ) return "2";
		if( M.cmps( modeString , M.stou("3 \u0e40\u0e14\u0e37\u0e2d\u0e19")  ) == 0 ) return "4";
		if( M.cmps( modeString , M.stou("Single Premium") ) == 0 ) return "9";
		return mode;
	} 

}
