/*
 * Shared helpers for the care receipt tasks: the insured's expiry date from carepolicy, the
 * counters kept in caremodseq, careeditseq and carerpseq, and two record comparisons. Each counter
 * method reads the stored next value, returns it, and stores M.inc of it, all between lock and
 * release on its file.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class CareRte
{
	/**
	 * Scans carepolicy under index 2 over the rows with this idNo. Among the rows not in status C,
	 * it keeps the largest effectiveDate as judged by M.cmps.
	 */
	public static String getExpireDate(String idNo) throws Exception
	{
	    String maxExp = "00000000";
	    //---------------------
  		Mrecord pFile = CFile.opens("cunderwrite" , "carepolicy");
      	pFile.start(2);
      	
      	boolean flag = pFile.equal(idNo);
      	
      	while ( flag 
			&&  pFile.get("idNo").compareTo(idNo)==0)
      	{
				if (pFile.get("status").compareTo("C")!=0 )
				if (  M.cmps( pFile.get("effectiveDate"), maxExp) > 0 )
					maxExp = pFile.get("effectiveDate");

		flag = pFile.next();
		}
	
		// When M.itis(maxExp,'0') holds, the starting value is returned unchanged; otherwise
		// DateInfo.nextYear is applied with 1.
		if ( ! M.itis(maxExp,'0'))
			maxExp = DateInfo.nextYear(maxExp,1);
		
	    return maxExp;
	}
	
	/*-----------------------------------------------------------------*\
						[ getModSeq ]
		สำหรับดึง sequence 
	\*-----------------------------------------------------------------*/
    public  static String getModSeq() throws Exception
    {
    	String _s = M.setlen("1",7);
		Mrecord mFile = CFile.opens("cunderwrite", "caremodseq");

		mFile.lock();
		//--
		if ( mFile.first()  )
		{
			// The returned sequence is the stored value before the increment. On an empty file the
			// initial value is returned and its increment is inserted as the first row.
			_s = mFile.get("nextSequence");
			mFile.set("nextSequence",M.inc(_s));
			CFile.update(mFile);
		}
		else
		{
			mFile.set("nextSequence",M.inc(_s));
			CFile.insert(mFile);
		}
		mFile.release();
		
		return _s;
    }

    public  static String getEditSeq() throws Exception
    {
    	// Same read, increment and store as getModSeq, but on careeditseq and starting from
    	// M.setlen("1",12).
    	String _s = M.setlen("1",12);
		Mrecord mFile = CFile.opens("cunderwrite", "careeditseq");

		mFile.lock();
		//--
		if ( mFile.first()  )
		{
			_s = mFile.get("nextSequence");
			mFile.set("nextSequence",M.inc( _s ));
			CFile.update(mFile);
		}
		else
		{
			mFile.set("nextSequence",M.inc(_s));
			CFile.insert(mFile);
		}
		mFile.release();
		
		return _s;
    }
	
	
	/*-----------------------------------------------------------------*\
						[ getNextReceipt ]
		สำหรับดึงตั๋ว
		หาก ปีไม่ตรง   ให้เปลี่ยนปี 
	\*-----------------------------------------------------------------*/
 	public static String getNextReceipt(String branch) throws Exception
	{
	  	// The receipt number is the first four characters of today's date followed by
	  	// M.setlen("1",6). One carerpseq row per branch holds the next number.
	  	String today 	= DateInfo.sysDate("cunderwrite");

		//format ---> [4ปี][6ตัว]
		String no = new StringBuffer().append(today.substring(0,4))						
									  .append(M.setlen("1",6)).toString();
		
		Mrecord rpFile = CFile.opens("cunderwrite", "carerpseq");
		rpFile.lock();

		boolean flag = rpFile.equal(branch);
		if ( flag  )
		{
		    no = rpFile.get("nextRp");
			// When the stored number's first four characters give a negative M.cmps against
			// today's, the counter starts over from the current year's first number.
			if ( M.cmps(no.substring(0,4) , today.substring(0,4))<0)
				no = new StringBuffer().append(today.substring(0,4))
									   .append(M.setlen("1",6)).toString();
		
			rpFile.set("nextRp",M.inc(no));
			CFile.update(rpFile);								
		}
		else
		{
			// A branch with no row gets a new row whose nextRp follows the number returned now.
			rpFile.set(' ');
			rpFile.set("branch" 	, branch); 
			rpFile.set("nextRp"		, M.inc(no));														
			CFile.insert(rpFile);
		}
		rpFile.release();
		// Unlike the other counters, this method also closes its file.
		rpFile.close();
	
		return no;
	}
	
	/*  ------------------------------------------- */

	public static boolean reportChange(Record oldRp, Record newRp)
	{
		// Returns true as soon as any of these five fields differs, so changes confined to other
		// fields return false.
		String reCheck[] = {
				"idNo","preName","firstName","lastName","birthDate"
		};
		
		for ( int i = 0; i < reCheck.length; i++ )
			if ( oldRp.get(reCheck[i]).compareTo( newRp.get(reCheck[i]) )!=0 )
			  return true;
		return false;
	}

	//--------------------------------------------------------------------//
    public static boolean matchField(Record oldRp, Record newRp)
    {
    	// After Record.match passes, the records must also agree byte for byte over the old
    	// record's length.
    	if ( ! oldRp.match(newRp) )
    		return false;

		byte[] oldByte = oldRp.getBytes();
		byte[] newByte = newRp.getBytes();
		
		for ( int i = 0; i < oldByte.length; i++ )
		{
			if ( oldByte[i] != newByte[i] )
				return false;
		}
		return true;
    }                                                               
}
