/*
 * Decides whether a rush request may be made for a book sent on a policy. execute unpacks the book
 * and policy numbers, calls checkBookForPressing and wraps the outcome in a Result. A Boolean
 * result gets status 0, exceptions whose cause message is "9" get status 2, and all other
 * exceptions get -1. The check finds the book in this year's or last year's ubook data and looks
 * for its bookpool entry. It refuses a book that has already been answered, one that is not of
 * type "11", or one whose rush books already cover the policy.
 */
package rte.bl.underwrite.book;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class CheckForPressing implements TaskUsr
{
	UserInfo user = null;
	
	public Result execute(UserInfo userInfo, Object value)
	{
		this.user = userInfo;
		Result result = new Result("Record not found", 2);
		try
		{
			Object _par[] = (Object[]) value;
			if (!(_par[0] instanceof String) || !(_par[1] instanceof String))
				return new Result("Invalid Parameter : 1 bookNo, 2 policyNo", 1);
			Boolean _pressing = checkBookForPressing((String)_par[0],(String)_par[1]);
			result = new Result(_pressing, 0);
		}
		catch (Exception ex)
		{
			// The "Record not found" exceptions thrown without a cause fall to -1, not 2.
			if (ex.getCause() != null && "9".equals(ex.getCause().getMessage()))
				result = new Result(ex.getMessage(), 2);
			else
				result = new Result(ex.getMessage(), -1);
		}
		return result;
	}

	/**
	 * Returns FALSE when no bookpool record exists for the book. It returns TRUE only when the
	 * bookpool entry has no receive date, the book type is "11" and no rush book references
	 * policyNo.
	 */
	Boolean checkBookForPressing(String bookNo, String policyNo) throws Exception
	{
		boolean _canpressing = false;
		String _sysdate = DateInfo.sysDate();
		String _year = _sysdate.substring(0,4);
		
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		Record _fubk = cunderwrite.getUbookYYYYRecordByBookNo(this.user, _year, bookNo);
		// Falls back to the previous year. A book found only there must also pass M.match against
		// the record on 6 characters of bookNo and 8 of policyNo. _year then stays at the previous
		// year for the bookpool and rush lookups below.
		if (_fubk == null) // Book Not found in CURRENT YEAR
		{
			_year = M.dec(_year);
			_fubk = cunderwrite.getUbookYYYYRecordByBookNo(this.user, _year, bookNo);
			if (_fubk == null) // Book Not found in YEAR-1
				throw new Exception("Record nor found");
			else
			{
				if (! M.match(6, bookNo, 0, _fubk.get("bookNo"),0) || 
					! M.match(8, policyNo, 0, _fubk.get("referenceNo"),0))
					throw new Exception("Record not found");
			}
		}
		
		// Check _fbkp
		Record _fbkp = cunderwrite.getBookpoolRecordByBookNo(this.user, _year, bookNo);
		if (_fbkp != null)
		{
			// A receiveDocDate that is all '0' or all spaces counts as not yet answered. Any other
			// value stops the check with a "9" exception.
			if (M.itis(_fbkp.get("receiveDocDate"),'0') || M.itis(_fbkp.get("receiveDocDate"),' '))
				_canpressing = true;
			else
				throw new Exception(M.stou("หนังสือเลขที่ "+bookNo+" ได้รับตอบกลับแล้ว"), new Throwable("9"));	
		}
		if (_canpressing)
		{
			if (M.cmps(_fubk.get("bookType"), "11") == 0)
			{
				SelectUbookYYYYCunderwrite ubookYYYY = new SelectUbookYYYYCunderwrite();
				XTempList ubook = ubookYYYY.selectByRushBook(_year, bookNo);
				boolean _foundpressing = false;
				for (boolean ok = ubook.first(); ok; ok = ubook.next())
				{
					if (M.cmps(policyNo, ubook.get("referenceNo")) == 0)
					{
						_foundpressing = true;
						break;
					}
				}
				// When _year no longer matches the system year, the current year's rush books are
				// searched as well. This way a rush sent after the year changed is still found.
				if (!_foundpressing && !M.match(4, _year, 0, _sysdate, 0))
				{
					_year = _sysdate.substring(0,4);
					ubook = ubookYYYY.selectByRushBook(_year, bookNo);
					for (boolean ok = ubook.first(); ok; ok = ubook.next())
					{
						if (M.cmps(policyNo, ubook.get("referenceNo")) == 0)
						{
							_foundpressing = true;
							break;
						}
					}
				}
				if (_foundpressing)
					throw new Exception(M.stou("กรมธรรม์นี้เคยเร่งดำเนินการไปแล้ว"), new Throwable("9"));
			}
			else
				throw new Exception(M.stou("หนังสือเลขที่ "+bookNo+" ไม่ใช่หนังสือแจ้งดำเนิน"+
					"การ"), new Throwable("9"));
		}
		
		return new Boolean(_canpressing);
	}
	
	/**
	 * Takes the book number, then the policy number, and prints a non-zero status's value as the
	 * error message.
	 */
	public static void main(String argv[])
	{
		try
		{
			CheckForPressing c = new CheckForPressing();
			Result result = c.execute(UserInfo.getInstance(), new String[]{argv[0], argv[1]}); 
			if (result.status() != 0)
				throw new Exception((String)result.value());
			Boolean _canpressing  = (Boolean)result.value();
			System.out.println("_canpressing : "+_canpressing);
		}
		catch(Exception ex)
		{
			System.out.println(ex.getMessage());
		}
	}	
}
