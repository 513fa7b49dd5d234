/*
 * Records a review of a previously refused application. paramOK requires six Strings; result hands
 * them to reviewWaitPremium, which first requires a refuse record for the reference number and
 * then calls saveToTmppreunderwrtFile with the elements in order. That method picks the employee
 * to receive the case, then writes a queue record to expressqueue when status starts with 'E',
 * also setting the application's isSecondPolicy to "E", or to tmppreunderwrt otherwise. When
 * M.itis(employeeNo, '0') holds, a JobYYMM entry with process REVIEW is inserted too.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.ExpressqueueBean;
import layout.bean.cunderwrite.ExpressqueueRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.StructureBean;
import layout.bean.cunderwrite.StructureRecord;
import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.ProcessID;
import utility.underwrite.Structure;

public class RteReviewWaitPremium extends MrteUsr
{

	CunderwriteCenter cunderwrite;

	public RteReviewWaitPremium()
	{
		cunderwrite = new CunderwriteCenter();
	}

	public boolean paramOK(Object obj)
	{
		System.out.println( "check Param " );
		// The six elements are applicationNo, yymm, employeeNo, sum, bookNo and status, in that
		// order.
		return CheckParam.checkStringArray( obj, 6 );
	}

	public Object result(Object obj) throws Exception
	{
		return reviewWaitPremium( ( String[] ) obj );
	}

	String reviewWaitPremium( String[] param ) throws Exception
	{
		SelectRefuseCunderwrite selectRefuseCunderwrite = new SelectRefuseCunderwrite();
		// Only whether the query yields a first row matters; without one an exception is thrown
		// and nothing is written.
		boolean refuseCunderwriteStatus = selectRefuseCunderwrite.selectByReferenceNo( param[0] ).first();

		if( !refuseCunderwriteStatus )throw new Exception( "รายนี้ไม่ใช่เคสที่เคยมีการปฏิเสธมาก่อน ไม่สามารถดำเนินการได้" );

		return saveToTmppreunderwrtFile( param[0], param[1], param[2], param[3], param[4], param[5] );
	}

	String saveToTmppreunderwrtFile( String applicationNo, String yymm,
									 String employeeNo, String sum, String bookNo, String status ) throws Exception
	{

		ApplnYYMMBean applnYYMMBean = cunderwrite.getApplnYYMMByApplicationNo( user, yymm, applicationNo );
		// A missing application returns the not-found message instead of throwing, and nothing is
		// written.
		if( applnYYMMBean == null )
		{
			return M.stou("ไม่พบใบคำขอนี้");
		}

		// The expected section comes from the sales structure for today's date and the
		// application's branch and agent.
		String section = MiscFnc.toSectionCode(
			Structure.underwriteBySalesB(
			DateInfo.sysDate(), applnYYMMBean.getBranch(), applnYYMMBean.getAgent() ) );
		EmployeeBean employeeBean = cunderwrite.getEmployeeByEmployeeNo( user, employeeNo );
		if( employeeBean != null )
		{
			// An employee from another section is replaced by the application's underwriter; an
			// employee number not on file is kept as given.
			if( section.compareTo( employeeBean.getSection() ) != 0 )
			{
				employeeNo = applnYYMMBean.getUnderwriter();
			}
			else
			{
				section = employeeBean.getSection();
				char reserve = employeeBean.getReserve().charAt( 0 );
				// An employee whose reserve starts with 'R' is redirected. The case goes to the
				// structure's director when that director exists and is not also 'R'. When the
				// director is not on file, it goes to the first employee in the section with
				// position "M". If neither applies, the number stays.
				if( reserve == 'R' )
				{
					Record structureRecord = cunderwrite.getStructureRecordBySubordinateNo( user, employeeNo );
					if( structureRecord != null )
					{
						StructureBean structureBean = StructureRecord.getStructureBean( structureRecord );

						EmployeeBean employeeBeanByDirectorNo = cunderwrite.getEmployeeByEmployeeNo( user, structureBean.getDirectorNo() );
						if( employeeBeanByDirectorNo == null )
						{
							XTempList xTempList = new SelectEmployeeCunderwrite().selectBySection( section );

							boolean b = xTempList.first();
							while( b )
							{
								Record l = EmployeeRecord.getRecord( EmployeeBean.newInstance() );
								// Copies the current temp-list row into the fresh employee record
								// field by field.
								l = getRecord( l, xTempList );

								EmployeeBean employeeBeanl = EmployeeRecord.getEmployeeBean( l );
								if( employeeBeanl.getPosition().equals( "M" ) )
								{
									employeeNo = employeeBeanl.getEmployeeNo();
									break;
								}
								b = xTempList.next();
							}
						}
						else
						{
							char directorReserve = employeeBeanByDirectorNo.getReserve().charAt( 0 );
							if( directorReserve != 'R' )
							{
								employeeNo = structureBean.getDirectorNo();
							}
						}
					}
				}
			}

		}


		String remark = "";
		Record rec;
		String tableName;
		// An empty status string makes charAt(0) throw.
		if( status.charAt(0) == 'E' )
		{
			tableName = "expressqueue";
			rec = ExpressqueueRecord.getRecord( ExpressqueueBean.newInstance() );

			// tmp is rebuilt from a Record of applnYYMMBean, so updateApplnYYMM receives both the
			// original and the modified bean.
			ApplnYYMMBean tmp = ApplnYYMMRecord.getApplnYYMMBean( ApplnYYMMRecord.getRecord( applnYYMMBean ) );
			tmp.setIsSecondPolicy( "E" );
			cunderwrite.updateApplnYYMM( user, yymm, applnYYMMBean, tmp );
		}
		else
		{
			tableName = "tmppreunderwrt";
			rec = TmppreunderwrtRecord.getRecord( TmppreunderwrtBean.newInstance() );
		}

		rec.set( ' ' );
		rec.set( "employeeID", employeeNo );
		rec.set( "applicationNo", applicationNo );
		rec.set( "receiveDate", M.clears( '0', 7 ) );
		rec.set( "processNo", "01" );
		rec.set( "inYYMM", "25" + yymm );
		rec.set( "senior", "0000000" );
		rec.set( "sum", M.setlen( sum, 10 ) );
		rec.set( "quota", "00" );
		rec.set( "bookNo", bookNo );
		// Reserve is "1" when M.itis(employeeNo, '0') holds, and "*" for any other number; the
		// same test gates the job entry below.
		if( M.itis( employeeNo, '0' ) )
			rec.set( "reserve", "1" );
		else
			rec.set( "reserve", "*" );

		if( M.itis( employeeNo, '0' ) )
		{
			// The sequence starts at "99"; when a job with seqNo "99" already exists for this
			// application, M.inc of its seqNo is used instead.
			String appJobSequence = "99";
			JobYYMMBean jobYYMMBean = cunderwrite.getJobYYMMByApplicationNoSeqNo( user, yymm, applicationNo, "99" );
			if( jobYYMMBean != null )
			{
				appJobSequence = M.inc( jobYYMMBean.getSeqNo() );
			}
			JobYYMMBean tmp = JobYYMMBean.newInstance();
			tmp.setApplicationNo( applicationNo );
			tmp.setSeqNo( appJobSequence );
			tmp.setProcessNo( ProcessID.REVIEW );
			tmp.setSendDate( DateInfo.sysDate() );
			tmp.setPsReceiveDate( "00000000" );
			tmp.setReturnDate( "00000000" );

			cunderwrite.insertJobYYMM( user, yymm, tmp );
		}

		// Both branches return the same success text; the closing failure message is reached only
		// if tableName holds neither name.
		if( tableName.equals( "expressqueue" ) )
		{
			cunderwrite.insertExpressqueue( user, ExpressqueueRecord.getExpressqueueBean( rec ) );
			return M.stou("บันทึกการทบทวนเรียบร้อย");
		}
		else if( tableName.equals( "tmppreunderwrt" ) )
		{
			cunderwrite.insertTmppreunderwrt( user, TmppreunderwrtRecord.getTmppreunderwrtBean( rec ) );
			return M.stou("บันทึกการทบทวนเรียบร้อย");
		}
		return M.stou("บันทึกการทบทวนไม่สำเร็จ");
	}

	/**
	 * Sets each default field of the temp list's current row into l by name, so l must have fields
	 * with those names.
	 */
	Record getRecord( Record l, XTempList xTempList )
	{

		ArrayList fields = xTempList.getDefaultFields();

		for( String fieldName: ( ArrayList<String> ) fields )
		{
			l.set( fieldName, xTempList.get( fieldName ) );
		}
		return l;
	}

	/**
	 * Calls result directly with a fixed sample array, bypassing paramOK, and prints the returned
	 * message between start and end timestamps.
	 */
	public static void main( String[] arg )
	{
		try
		{
			System.out.println( "====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime( 6 ) );

			Object c = new RteReviewWaitPremium().result(
				new String[]
				{ "007194397", "6006", "9009999", "900000", "007", "N" } );

			System.out.println( "*-*-review " + ( String ) c );
			System.out.println( "====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime( 6 ) );
		}
		catch( Exception e )
		{
			System.out.println( "Error : " + e.getMessage() );
		}
	}
}
