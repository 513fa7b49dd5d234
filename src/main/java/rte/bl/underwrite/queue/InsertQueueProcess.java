/*
 * Queues one application for pre-underwriting by inserting a single record into one of two queue
 * files. result unpacks a four-element Object array (year-month, application number, book number,
 * data Vector), passes it to insertForQueuing and wraps that method's insert outcome as a Boolean.
 * insertForQueuing may first swap the incoming number for the stored application number. It then
 * picks the express or general queue from the type of the Vector's last element and fills the
 * record from the Vector and the application set. isScreenCase, with getAppCondition, runs an
 * ordered chain of checks against the application, blacklist, cancellation and condition data, and
 * may update the application's medical or HIV flags along the way.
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
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.CheckCondition;
import utility.underwrite.ClientApp;
import utility.underwrite.IndCondition;
import utility.underwrite.MessageID;
import utility.underwrite.MessageText;
import utility.underwrite.OrdCondition;
import utility.underwrite.PACondition;
import utility.underwrite.ULCondition;

public class InsertQueueProcess extends Mrte
{
	public boolean paramOK( Object obj )
	{
		// result casts o[0] to o[2] to String and o[3] to Vector, so an array of four with other
		// types passes this check but fails there with ClassCastException.
		return CheckParam.checkObjectArray( obj , 4 );
	}

	public Object result( Object obj ) throws Exception
	{  
		Object[] o	= ( Object[] ) obj;	
		String underwriterID = ( String ) o [2];
		return new Boolean( insertForQueuing( 
										(String) o[0], 
										(String) o[1], 
										(String) o[2], 
										(Vector) o[3]
														) 
							);                                            
	}
	/**
	 * iData positions read here: 0 quota, 1 fallback sum, 2 reserve and 3 a string whose first
	 * character decides the book number; the last element picks the queue. An empty iData throws
	 * on lastElement, and an empty element 3 throws on charAt(0) when bookNo is short.
	 */
	public boolean insertForQueuing( 
									String inYYMM,  
									String appNo, 
									String bookNo, 
									Vector iData) 
									throws Exception
	{
		System.out.println("Insert Queuing tmppreunderwrt");
		// convert imail no. to appNo.
		if ( Branch.isADC(inYYMM) )
		{
			Mrecord nb = Masic.opens( "nbapplication@cbranch" );
			// Both appNo and inYYMM are replaced only when the number is found in nbapplication;
			// otherwise the values passed in are queued unchanged.
			if ( nb.equal( appNo ) )
			{
				appNo = nb.get( "applicationNo" );
				inYYMM = nb.get( "yymm" );
			}
			nb.close();
		}
		String fileQ = "";
		// an express entry carries a Vector as its last element
		if( iData.lastElement() instanceof Vector )
		{
			  fileQ = "expressqueue@unwqueueing";
		}
		else // general queue
		{
			  fileQ = "tmppreunderwrt@unwqueueing";
		}
		System.out.println("FILENAME - " + fileQ );
		
		Mrecord m = CFile.opens( fileQ );
		m.set( '0' );
		m.set( "applicationNo", appNo );
		m.set( "receiveDate", DateInfo.sysDate() );
		m.set( "processNo", "01" );
		// inYYMM may by now be the value read from nbapplication; the stored field is "25"
		// followed by it.
		m.set( "inYYMM", "25"+ inYYMM );
		// iSum starts from iData element 1 and is replaced only when the application has a policy
		// record: GIO plans take imed[11], other plans imed[0].
		String iSum = M.setlen((String) iData.elementAt(1), 9 );
		// take the sum from the policy when there is one
		AppSet app = ClientApp.getApplication( inYYMM, appNo );
		String[] imed = app.medAndCover();
		Record hpol = app.getHpol(appNo);
		if ( hpol != null)
			{
				if(PlanType.isGIOPlan( hpol.get("planCode") ) )
					iSum = M.setlen( imed[11], 9 ); // Sum
				else
					iSum = M.setlen( imed[0], 9 ); // inSum
					System.out.println("Get InsuredSum = " + iSum );
			}
			// The sum field is set whether or not hpol was found, so a missing policy record keeps
			// the iData value.
			m.set( "sum", iSum );
		m.set( "quota", M.setlen((String) iData.elementAt(0), 2 ) );
		
		System.out.println("before case screen idata = " + iData.size() );
		m.set( "reserve", (String) iData.elementAt(2) );
	
		System.out.println("after screen ");
		// When the trimmed bookNo is shorter than 24 characters and element 3 starts with 'N',
		// that element is appended to the trimmed value, e.g. "BK12" and "N1" give "BK12N1". In
		// every other case bookNo is stored as passed, spaces included.
		if ( bookNo.trim().length() < 24 )
				if (((String) iData.elementAt(3)).charAt(0) == 'N' )
				m.set("bookNo", bookNo.trim() + ((String) iData.elementAt(3)));
				else
				m.set("bookNo", bookNo );
		else
				m.set("bookNo", bookNo );
		System.out.println("HHAAAAA !!!!");
		return m.insert();
	}
	
	
	
	/** Checks the application in the appln file to decide whether it is a screen case. */
	boolean isScreenCase( String yymm, String appNo, Vector iData ) throws Exception
	{
		// The first part of iData read here covers 3 medical string, 4 medical flag, 7 skip flag
		// and 2 class; the later path also reads 5, 6 and a Vector at 9. A true skip flag, a
		// medical string starting with 'M' or a set medical flag returns false at once.
		System.out.println("I am Screen ");
		String strMed = (String) iData.elementAt(3);
		boolean medFlag = ((Boolean) iData.elementAt(4) ).booleanValue();
		boolean skipFlag = ((Boolean) iData.elementAt(7) ).booleanValue();
			if (skipFlag) return false;
		if (strMed.charAt(0) != 'M' && !medFlag ) 
		{
			// class above 1 is never a screen case
			String forClass = (String) iData.elementAt(2);
			if ( M.ctoi( forClass ) > 1 ) return false;
			System.out.println("I am Screen 1");
			// Each check below returns early, so their order decides the answer; for example, a
			// blacklisted province returns true before the disable, SET and condition checks are
			// reached.
			Mrecord ctable = CFile.opens( "cancelnewpolicy@unwunderwrt" );
			ctable.start( 3 );
			Mrecord appln = CFile.opens( "appln" + yymm + "@unwmainapplication" );			
			Mrecord pblack = CFile.opens("provinceblacklist@unwapplication");
			Mrecord salesblack = CFile.opens("salesblacklist@unwtable");
			Mrecord adr =CFile.opens( "adr" + yymm + "@unwmainapplication" );
			
			
			// blacklisted agents
			if ( appln.equal( appNo ) && salesblack.equal( appln.get("agent") ) )
				return false;
									
			if ( !appln.equal( appNo ) )
			{
				System.out.println("I am Screen 1.0.3" );
				return false;
			}
					
			if ( PlanType.isUL( appln.get("planCode") ) )
				return false;
					
			if( appln.get("medical").charAt(0) == 'N' && strMed.charAt(0) == 'M' )
				return false;
						
			// age in days between birth and effective date
			int cage = DateInfo.calDay( appln.get( "birthDate" ), appln.get( "effectiveDate" ) );
			System.out.println("cage = " + cage );
			// e.g. a birth date 20 days before the effective date gives cage 20, which is below
			// 30, so the case is not screened.
			if ( cage < 30 )
				return false;
			
			// cancelled policies
			if ( ctable.equal( "N" + appln.get("tempPolicyNo") ) )
				return false;
			if ( ctable.equal( "Y" + appln.get("tempPolicyNo") ) )
				return false;
			
			System.out.println("I am Screen 1.1");
			// blacklisted provinces of both addresses
			Mrecord ntable = Masic.opens( "tambon@address" );
			// Addresses are keyed by appNo plus "I1" and plus "I2"; if either address's
			// subdistrict id is in the province blacklist, the result is true.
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
					
			// Disable plans are marked medical "M" in the application file as a side effect, then
			// reported as not a screen case.
			if ( PlanType.isDisablePlan(appln.get("planCode")) )
			{
				appln.set("medical", "M");
				appln.update();
				return false;
			}

			System.out.println("IS SET PLAN = " + PlanType.isSETPlan(appln.get("planCode")) );
			if ( PlanType.isSETPlan(appln.get("planCode")) ) 
			{
				// For SET plans the PersonalFund result for the ID number and plan decides alone:
				// a positive M.cmps against "20000000" gives false, any other outcome gives true.
				String sResult = (String) ( new PersonalFund() ).result( new String[]{ appln.get("idNo") , appln.get("planCode")} );
				if ( M.cmps( sResult, "20000000") > 0 )
				{
					return false;
				}
				
				return true;
			}
			
			if ( medFlag && appln.equal( appNo ) && appln.get("medical").charAt(0) == 'N' )
			{
				appln.set("medical", "M");
				appln.update();
				System.out.println("I'm not screen case cos Medical " );
				return false;
			}
			
			System.out.println("I am Screen 2");
			boolean bidrate = ((Boolean) iData.elementAt(5)).booleanValue();
			
			System.out.println("I am Screen 3");
			boolean justlast	= ((Boolean) iData.elementAt(6)).booleanValue();

			System.out.println("I am Screen 4");
			System.out.println("I am Screen 5");
			Vector fList = (Vector) iData.elementAt(9);
			
			System.out.println("I am Screen 6");
			System.out.println("--------Application =" + appNo + "med-" + medFlag );
			System.out.println("Medical=" + strMed + bidrate + " " + justlast + " " + 
					skipFlag + " " + fList.isEmpty());
			
			// The last path needs flags 5 and 6 false, an empty Vector at element 9 and an
			// application number not starting with "WAP" or "PHO"; only then do the plan's
			// condition errors decide.
			if ( !medFlag && ! bidrate && ! justlast && ! skipFlag &&   
					fList.isEmpty()  &&
					M.cmps(appNo.substring(0, 3),"WAP") != 0 &&
					M.cmps(appNo.substring(0, 3),"PHO") != 0
					) 
				{					
					Vector vCond = getAppCondition(yymm, appNo);
						  System.out.println("vCond = " + vCond.size() );
								for ( int v = 0 ; v < vCond.size() ; v++ )
									System.out.println("err = " + (String) vCond.elementAt(v) );
						  
						 // Accepted error lists: empty, exactly the parent-must-be-insured entry,
						 // or exactly two entries each matching one of the two HIV texts. Any
						 // other list falls through to false.
						 if ( vCond.isEmpty() ) return true;
						 else // only the parent condition left
						  if ( vCond.size() == 1 && M.cmps((String) vCond.elementAt(0), MessageID.PARENT_MUST_BE_INSURED ) == 0)
							{
								return true;
							}
						  else // only the two HIV conditions left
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
									
									// In the HIV case the application's hivFlag is set to "Y"
									// before true is returned. Both entries may match the same HIV
									// text and still pass.
									Mrecord imapp = CFile.opens( "appln" + yymm + "@unwmainapplication" );
									if ( imapp.equal( appNo ) )
										{
											imapp.set( "hivFlag" , "Y" );
											imapp.update();
										}
									return true;
								}
				}
				
				
			return false;
		}
		return false;
	}

	/**
	 * The checker is chosen in order UL, industrial, PA, then ordinary, so a plan code matching
	 * several types gets the first match; startCheck must run before getErrorText returns its
	 * list.
	 */
	private Vector getAppCondition(String yymm, String appNo)
	{
		AppSet app = ClientApp.getApplication( yymm, appNo );
		CheckCondition cond = null;
		if ( PlanType.isUL( app.app.get("planCode") ) )
			cond = new ULCondition();
		else if ( PlanType.isIndustrialPlan( app.app.get("planCode") ) )
			cond = new IndCondition();
		else if ( PlanType.isPAPlan( app.app.get("planCode") ) )// PA
			cond = new PACondition();
		else cond = new OrdCondition();
																	
		cond.startCheck( app );
		return cond.getErrorText();
	}

}
