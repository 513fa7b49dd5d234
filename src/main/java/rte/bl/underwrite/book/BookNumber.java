/*
 * Hands out numbered documents by type from a shared counter file. getBookNumber locks the counter
 * record keyed by the type letter and reads its "running" field. It derives the number to return
 * from that field, writes the next running value back, and releases and closes the file in a
 * finally block. Apart from getEndorseNumber, the other static getters only pass a fixed type
 * letter; getEndorseNumber asks the search service for a register number instead of using the
 * counter file.
 */
package rte.bl.underwrite.book;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.UserInfo;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class BookNumber
{
	UserInfo user = null;
	
	/**
	 * Command-line entry: the first argument is upper-cased and used as the type letter, and any
	 * failure is printed rather than rethrown.
	 */
	public static void main(String argv[])
	{
		try
		{
			String bookNo = BookNumber.getBookNumber(argv[0].toUpperCase());
			System.out.println(bookNo);
		}	
		catch(Exception ex)
		{
			ex.printStackTrace();
		}	
	} 

	/**
	 * Returns null when no counter record matches bookType, since _bookNo is only assigned inside
	 * the equal branch. The record stays locked from the lock call until the finally block, which
	 * covers both the read of running and the update.
	 */
	public static String getBookNumber(String bookType) throws Exception
	{
		String _bookNo = null;
		Mrecord frun = CFile.opens("contentrun@unwunderwrt");
		if (frun == null)
			throw new Exception("Open fail contentrun", new Throwable("9"));
		frun.lock();
		try
		{
		if (frun.equal(bookType))
		{
			System.out.println("test 1");
			String sysDate = DateInfo.sysDate();
System.out.println("for test "+DateInfo.firstWorkingDay(sysDate.substring(0, 4) + "0101"));
        		// Only type 'O' is checked here. On the branch tied to the first working day of
        		// the year, a running value past "003000" stops the call. On the other branch, a
        		// running value matching "000001" stops it. Either check releases the lock before
        		// throwing.
        		if (M.match(8, sysDate, 0, DateInfo.firstWorkingDay(sysDate.substring(0, 4) + "0101", false), 0))
        		{
System.out.println("test 2");
        			if ((bookType.charAt(0) == 'O') && (M.cmps(frun.get("running"), "003000") > 0))
        			{
        				frun.release();
        				throw new Exception(M.stou("กรุณาแจ้งเจ้าหน้าที่เทคนิค ให้เคลียร์ช่วงหนังสือประจำปี"));
        			}
        		}
        		else
        		{
System.out.println("test 3");
        			if (bookType.charAt(0) == 'O' && M.match(6, frun.get("running"), 0, "000001", 0))
        			{
        				frun.release();
        				throw new Exception(M.stou("เกิดปัญหากับช่วงหนังสือ ... แจ้งเจ้าหน้าที่เทคนิค"));
        			}
        		}
System.out.println("test 4 : " + frun.get("running"));
			_bookNo =  "MIO".indexOf(bookType)>=0 ? frun.get("running") : (
					   "PW".indexOf(bookType)>=0 ? frun.get("running").substring(2):
					   frun.get("running").substring(1));
					   
System.out.println("test 5 : _bookNo " + _bookNo);

                        // Fixed adjustment: when the system year is "2551" and M.cmps places
                        // _bookNo between "145199" and "149239", the number handed out becomes
                        // "149240".
                        if (M.cmps(DateInfo.sysDate().substring(0,4),"2551") == 0 &&
                              M.cmps(_bookNo,"145199") >= 0 && M.cmps(_bookNo,"149239") <=0)
                                                _bookNo = "149240";
                                                
			// The next running value is derived from the number being returned. For types other
			// than B, a result that M.itis finds all '0' is passed through M.inc a second time.
			// Type B has its own handling of five-character and letter-led values below.
			String _nextrun = M.inc(_bookNo);
System.out.println("test 6 : _nextrun " + _nextrun);
			if (M.itis(_nextrun, '0') && bookType.charAt(0) != 'B') 
                        {
				_nextrun = M.inc(_nextrun);
			}
			else
			{
				if (bookType.charAt(0) == 'B')
				{
					if (M.itis(_nextrun, '0') && _nextrun.length() == 5)
					{
						_nextrun = "A" + M.inc(_nextrun.substring(1, 5));
					}
					else if (!M.numeric(_nextrun.substring(0)) && M.itis(_nextrun.substring(1, 5), '0'))
					{
System.out.println("test 7 : _nextrun "+_nextrun);
						if (_nextrun.charAt(0) > 'Z')
						{
System.out.println(_nextrun.charAt(0)+" > Z");
							_nextrun = "0" + M.inc(_nextrun.substring(1));
						}
						else
							_nextrun = M.inc(_nextrun);
					}
				}
			}
System.out.println("test 8 : _nextrun " + _nextrun);           
                    
			// Rebuilds the stored running value in the layout it was read in: "P0" plus the value
			// for P and W, and the type letter plus the value for B, C, N and X. Every other type
			// stores the value passed through M.setlen with 6. This keeps the substring offsets of
			// the read step valid on the next call.
			String _running = "PW".indexOf(bookType)>=0 ? "P0"+_nextrun :
			           ("BCNX".indexOf(bookType)>=0? 
			           (bookType+_nextrun) : M.setlen(_nextrun,6));

System.out.println("test 9 : _nextrun " + _running);                

			frun.set("running", _running);
			frun.update();

			// Types I, L, M, O and S are returned bare, and every other type gets its letter in
			// front. For example, type B with running "B12345" reads "12345" and returns "B12345".
			if ("ILMOS".indexOf(bookType) < 0)
			{
System.out.println("test 10 : _bookNo " + _bookNo);                                
				_bookNo = bookType + _bookNo;
			}
		}		//equal(bookType)
		}
		finally
		{
			// Runs on every path, including the early throws that have already released the
			// record.
			frun.release();
			frun.close();
		}
		return _bookNo;
	}
	
	public static String getBookNumber() throws Exception
	{
		return getBookNumber("O");
	}
	
	public static String getOutBookNumber() throws Exception
	{
		return getBookNumber("O");
	}
	
	public static String getLetterNumber() throws Exception
	{
		return getBookNumber("L");
	}
	
	public static String getSixLetterNumber() throws Exception
	{
		return getBookNumber("M");
	}
	
	public static String getConsultBook() throws Exception
	{
		return getBookNumber("C");
	}
	
        public static String getTempEndorseNumber() throws Exception
	{
		return getBookNumber("Z");
	}
	
	public static String getTempBookNumber() throws Exception
	{
		return getBookNumber("X");
	}
	
	public static String getWarnNumber() throws Exception
	{
		return getBookNumber("W");
	}
	
	public static String getPreBookNumber() throws Exception
	{
		return getBookNumber("B");
	}
	
	public static String getPreLetterNumber() throws Exception
	{
		return getBookNumber("P");
	}
	
	public static String getSubmitBook() throws Exception
	{
		return getBookNumber("S");
	}
	
	/**
	 * getSubmitPolicy, getOutBookNumber and the no-argument getBookNumber all use the "O" counter,
	 * so each call through any of them advances the same running value.
	 */
	public static String getSubmitPolicy() throws Exception
	{
		return getBookNumber("O");
	}
	
	public static String getUnwBookNumber() throws Exception
	{
		return getBookNumber("U");
	}
	
	/**
	 * Does not touch the counter file. A non-zero result status from the search service yields
	 * null rather than an exception.
	 */
	public static String getEndorseNumber(String section) throws Exception
	{
		Result result = PublicRte.getResult("searchservice", "rte.search.service.GetRegisterNo", new String[] {"m", section, "001"});
		if (result.status() != 0)
			return null;
		return (String) result.value();
	}
}
