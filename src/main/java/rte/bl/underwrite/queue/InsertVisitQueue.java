/*
 * Assigns an application to a visiting underwriter and records the hand-over. result unpacks five
 * objects (year-month, application number, book number, data Vector, employee ID) and returns
 * insertForQueuing's String. That method stamps score, attachment and underwriter on the
 * application when its branch is in portbook. When the employee exists, it calls
 * insertPreUnderwrtAndJob to write one preunderwrt row and two job rows and returns the employee's
 * first name; otherwise it returns a fixed message. isScreenCase repeats the queue process's
 * screening chain, but its condition list comes from CheckPaper.
 */
package rte.bl.underwrite.queue;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.fund.PersonalFund;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MessageID;
import utility.underwrite.MessageText;
import utility.underwrite.ProcessID;
import utility.underwrite.Structure;
import utility.underwrite.checkview.CheckPaper;

public class InsertVisitQueue extends Mrte
{
	public boolean paramOK(Object obj)
	{
		// result casts o[0] to o[2] and o[4] to String and o[3] to Vector; other types fail there
		// with ClassCastException.
		return CheckParam.checkObjectArray(obj, 5);
	}

	public Object result(Object obj) throws Exception
	{
		Object[] o =(Object[]) obj;
		String underwriterID = (String) o[2];
		return
			insertForQueuing(
				(String) o[0],
				(String) o[1],
				(String) o[2],
				(Vector) o[3],
				(String) o[4]);
	}

	public String insertForQueuing(
		String inYYMM,
		String appNo,
		String bookNo,
		Vector iData,
		String visitID)
		throws Exception
	{
		System.out.println("Insert Visit tmppreunderwrt " + visitID); 
		
		Mrecord vsch = Masic.opens( "visitschedule@cunderwrite" );
		vsch.start(1);

		Mrecord imapp = Masic.opens("appln" + inYYMM + "@cunderwrite");
		Mrecord branch = Masic.opens( "portbook@cunderwrite" );
		Mrecord userFile = Masic.opens( "employee@cunderwrite" ); // chk User

		String msg = "";
		// The application update depends only on the application and its branch being found, not
		// on the employee, so an unknown visitID is still written into the underwriter field.
		if ( imapp.equal( appNo ) && branch.equal( imapp.get("branch") ) )
		{
			imapp.set("score", M.setlen( (String) iData.elementAt(0), 2) );
			imapp.set("attachment", "P");
			imapp.set("underwriter", visitID);
			imapp.update();
		}
		// A blank or unknown visitID writes no preunderwrt or job rows and returns the fixed
		// message.
		if ( visitID.trim().length() > 0 && userFile.equal( visitID ) )
		{
			// The underwriter ID derived from the employee is passed as the visitNo parameter,
			// where it goes into the pedigree entry alongside visitID.
			String underwriterID = Structure.underwriteByEmployeeID(visitID);
			
			insertPreUnderwrtAndJob( imapp.copy(), visitID, inYYMM , bookNo, iData, underwriterID );

		    return userFile.get("firstName");
		}
		else // unknown employee
			return "Underwriter's not Available";
	}
	 
	/**
	 * Writes run in a fixed order: the pedigree entry through WhoWork, one preunderwrt row, then
	 * two job rows built in the same record buffer. job, uw and nb are closed at the end.
	 */
	void insertPreUnderwrtAndJob(
		Record imapp,
		String  visitID,
		String  inYYMM,
		String  bookNo,
		Vector  iData,
		String  visitNo
		) throws Exception
	{
		  WhoWork  wWork = new WhoWork();
		  Mrecord  job   = Masic.opens( "job" + inYYMM + "@cunderwrite" );
		  Mrecord  uw    = Masic.opens( "preunderwrt@cunderwrite" );
		  Mrecord  nb    = Masic.opens( "nbapplication@cbranch" );
          
		  wWork.insertPedigree( imapp.get("lastName"), visitNo, visitID );
		  
		  //**********************************************************************
		  // insert preunderwrt
		  uw.set('0');
		  uw.set("employeeID", visitID );
		  uw.set("applicationNo", imapp.get("applicationNo"));
		  uw.set("jobStatus", "01");
		  uw.set("queueDate",  DateInfo.sysDate() );
		  uw.set("inYYMM", "25"+ inYYMM);
		  
		  uw.set("score", M.setlen((String) iData.elementAt(0), 2 ) );
		  uw.insert();
		  //**********************************************************************
		  // insert into job file
		  job.set(' ');
		  job.set("applicationNo", imapp.get("applicationNo"));
          job.set("psReceiveDate", DateInfo.sysDate());
		  job.set("seqNo", "01");
		  job.set("processNo", ProcessID.GOT_DOCUMENT);
		  job.set("returnDate", "00000000");
		  
		  if ( nb.equal( imapp.get("tempPolicyNo") )  )
		        job.set("sendDate", nb.get("payDate"));
     
		  job.set("remark", M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ") + bookNo );
		  job.set("seqNo", "02");
		  job.insert();
		  //----------------------
		  job.set("psReceiveDate", "00000000");
		  job.set("processNo", ProcessID.GET_PREMIUM);
		  job.set("seqNo", "01");
		  job.set("remark", M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ") + imapp.get("tempRpNo") );
		  job.insert();
		  //**********************************************************************
		  job.close();
		  uw.close();
		  nb.close();
	}
	
	/**
	 * Follows the same ordered checks as the queue process, except that there is no UL plan
	 * exclusion and no WAP/PHO prefix exclusion.
	 */
	boolean isScreenCase(String yymm, String appNo, Vector iData)
		throws Exception
	{
		System.out.println("I am Screen data size = " + iData.size() );

		String strMed = (String) iData.elementAt(3);
		
		boolean medFlag = ((Boolean) iData.elementAt(4) ).booleanValue();
		boolean skipFlag = ((Boolean) iData.elementAt(7) ).booleanValue();
		System.out.println("Medica --> " + strMed + " " + medFlag + " " + skipFlag );
		
		if ( skipFlag ) return false;
		
		if (strMed.charAt(0) != 'M' && !medFlag ) 
		{
			// class above 1 is never a screen case
			String forClass = (String) iData.elementAt(2);
			System.out.println("forClass --> " + forClass );

			if ( M.ctoi( forClass ) > 1 ) return false;
			System.out.println("I am Screen 1");
			Mrecord ctable = CFile.opens( "cancelnewpolicy@unwunderwrt" );
			ctable.start( 3 );
			Mrecord imapp = CFile.opens( "appln" + yymm + "@unwmainapplication" );			
			Mrecord pblack = CFile.opens("provinceblacklist@unwapplication");
			Mrecord salesblack = CFile.opens("salesblacklist@unwtable");
			Mrecord adr =CFile.opens( "adr" + yymm + "@unwmainapplication" ); 
			
			
			// blacklisted agents
			if ( imapp.equal( appNo ) && salesblack.equal( imapp.get("agent") ) )
				return false;
									
			if ( !imapp.equal( appNo ) )
			{
				System.out.println("I am Screen 1.0.3" );
				return false;
			}
					
			if( imapp.get("medical").charAt(0) == 'N' && strMed.charAt(0) == 'M' )
				return false;
						
			// age in days between birth and effective date
			int cage = DateInfo.calDay( imapp.get( "birthDate" ), imapp.get( "effectiveDate" ) );
			System.out.println("cage = " + cage );
			if ( cage < 30 )
				return false;
			
			// cancelled policies
			if ( ctable.equal( "N" + imapp.get("tempPolicyNo") ) )
				return false;
			if ( ctable.equal( "Y" + imapp.get("tempPolicyNo") ) )
				return false;
			
			System.out.println("I am Screen 1.1");
			// blacklisted provinces of both addresses
			Mrecord ntable = Masic.opens( "tambon@address" );
			if ( adr.equal( appNo+"I1" ) )
			{
				 if ( ntable.equal( adr.get("tumbon") ) )
					if ( pblack.equal( ntable.get("id") ) )
						return true;
					
			}
			if ( adr.equal( appNo+"I2" ) )
			{
				 if ( ntable.equal( adr.get("tumbon") ) )
					if ( pblack.equal( ntable.get("id") ) )
						return true;
					
			}
							
			if( PlanType.isDisablePlan( imapp.get("planCode") ) )
			{
				imapp.set("medical", "M");
				imapp.update();
				return false;
			}
			
			System.out.println("IS SET PLAN = " + PlanType.isSETPlan( imapp.get("planCode") ) );
			if ( PlanType.isSETPlan( imapp.get("planCode") ) )
			{
				String sResult = (String) ( new PersonalFund() ).result( new String[]{ imapp.get("idNo") , imapp.get("planCode")} );
				if ( M.cmps( sResult, "20000000") > 0 ) return false;
				return true;
			}
			
			if( medFlag && imapp.equal( appNo ) && imapp.get("medical").charAt(0) == 'N' )
			{
			  imapp.set("medical", "M");
			  imapp.update();
			  System.out.println("I'm not screen case cos Medical " );
			  return false;
			}

			System.out.println("I am Screen 2");
			boolean bidrate	= ((Boolean) iData.elementAt(5)).booleanValue();
					
			System.out.println("I am Screen 3");
			boolean justlast	= ((Boolean) iData.elementAt(6)).booleanValue();

			System.out.println("I am Screen 4");
			System.out.println("I am Screen 5");
			// The list Vector is taken from the last element of iData rather than index 9. An
			// empty element 3 throws on charAt(0) before any check runs.
			Vector fList = (Vector) iData.elementAt( iData.size()-1 );
		
			System.out.println("I am Screen 6");
			System.out.println("--------Application =" + appNo + "med-" + medFlag );
			System.out.println("Medical=" + strMed + bidrate + " " + justlast + " " + 
					skipFlag + " " + fList.isEmpty());
			
			
			if ( ! medFlag && 
							! bidrate && 
							! justlast && 
							! skipFlag && 
							fList.isEmpty()
							)
				{
					
				// CheckPaper is built with false, yymm and appNo, and its vCond field supplies the
				// error list judged below.
				System.out.println("Before CheckPaper............" );						
				CheckPaper cp = new CheckPaper( false, yymm, appNo );
				Vector vCond = cp.vCond;
					  System.out.println("vCond = " + vCond.size() );
					  System.out.println("After  CheckPaper" );						
								for ( int v = 0 ; v < vCond.size() ; v++ )
										System.out.println("err = " + (String) vCond.elementAt(v) );
					 
					 // Accepted lists match the queue process: empty, only the
					 // parent-must-be-insured entry, or two HIV texts. In the HIV case hivFlag is
					 // set to "Y" before returning true.
					 if ( vCond.isEmpty() ) return true;
					 else // only the parent condition left
					  if ( vCond.size() == 1 && M.cmps((String) vCond.elementAt(0), MessageID.PARENT_MUST_BE_INSURED ) == 0)
						{
							return true;
						}
					  else 
					  {
						// only the two HIV conditions left
						if ( vCond.size() == 2 )
						{
							boolean pass = false;
							String[] isHIV = new String[] { MessageText.HIV_EXAMINATION, MessageText.HIV_REQUIRED_INSURED };
							for ( int k = 0 ; k < isHIV.length ; k++ )
								if ( M.cmps(isHIV[k], (String) vCond.elementAt(0) ) == 0 ) pass = true;
							
							if ( pass == false ) return false;
							
							pass = false;
							for ( int k = 0 ; k < isHIV.length ; k++ )
								if ( M.cmps(isHIV[k], (String) vCond.elementAt(1) ) == 0 ) pass = true;
							
							if ( pass == false ) return false;
							
							Mrecord imap = CFile.opens( "appln" + yymm + "@unwmainapplication" );
										if ( imap.equal( appNo ) )
											{
												imap.set( "hivFlag" , "Y" );
												imap.update();
											}
							return true;
						} 
                    }
				}
				
		return false;
		}
		return false;
	}
	
}
