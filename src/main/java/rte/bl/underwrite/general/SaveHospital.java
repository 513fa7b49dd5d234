/*
 * Saves a hospital record and its request record in the underwrite data files, either updating an
 * existing hospital or adding a new one. execute unpacks and type-checks the caller's arrays.
 * setFile then opens the employee, hospital and hospital-request files, positions on the keys and
 * writes the hospital first, writing the request only when the hospital write succeeds. Every
 * failure surfaces as an exception, which execute turns into a status -1 result carrying its
 * message.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SaveHospital implements Task
{
	public SaveHospital()	
	{
	}
	
	/**
	 * par must be an Object[] of four entries: an order key, the seven hospital fields, the seven
	 * request fields, and a "true" or "false" flag that chooses update or insert. The cast of
	 * obj[0] sits outside the try, so a wrong type there is not turned into a -1 result.
	 */
	public Result execute(Object par)	
	{
		Result res = null;
		Object obj[];

		obj = (Object[]) par;
		String cortp = (String) obj[0];

		try
		{
			String[] hspr = (String[]) obj[1];
			String[] hpreq = (String[]) obj[2];
			String newHsp = (String) obj[3];
			
			// A null element fails instanceof and is rejected here. An array shorter than seven
			// throws an index exception, which the catch returns as status -1.
			if(!(hspr[0] instanceof String) || !(hspr[1] instanceof String) || !(hspr[2] instanceof String) || !(hspr[3] instanceof String) || !(hspr[4] instanceof String) || !(hspr[5] instanceof String) || !(hspr[6] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));

			if(!(hpreq[0] instanceof String) || !(hpreq[1] instanceof String) || !(hpreq[2] instanceof String) || !(hpreq[3] instanceof String) || !(hpreq[4] instanceof String) || !(hpreq[5] instanceof String) || !(hpreq[6] instanceof String))
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7 \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			
			String[] alhsppr = setFile(cortp,hspr,hpreq,newHsp);
			
			// setFile either throws or returns with element 1 set to "true", which gives status 1.
			if(alhsppr[1]!=null)
				res = new Result(alhsppr,1);
			else
				res = new Result(alhsppr,0);

			return (res);
		}
		catch(Exception e)
		{
			return(new Result(e.getMessage(),-1));
		}
	}
	
	/**
	 * hpr goes to the hospital file under code hpr[0] and hpreq to the request file under
	 * hpreq[0]. hflag must be non-null because compareTo is called on it.
	 */
	String[] setFile(String korder,String[] hpr,String[] hpreq,String hflag)	throws Exception
	{
		boolean rbool = false;
		String[] alpapr = new String[2];
		
		Mrecord fileInv = CFile.opens("invemployee@cunderwrite");
		Mrecord fileHsp = CFile.opens("hospital@cunderwrite");
		Mrecord fileHspr = CFile.opens("hospitalrequest@cunderwrite");
		
		// Each file must open without error and start on key 0 before the next file is checked,
		// and the error message does not say which of the three failed.
		if(fileInv!=null && fileInv.lastError()==0)
		{
			if(!fileInv.start(0))
				throw new Exception(M.stou("Can not start key 0"));
			
			if(fileHsp!=null && fileHsp.lastError()==0)
			{
				if(!fileHsp.start(0))
					throw new Exception(M.stou("Can not start key 0"));
				
				if(fileHspr!=null && fileHspr.lastError()==0)
				{
					if(!fileHspr.start(0))
						throw new Exception(M.stou("Can not start key 0"));
					
					fileInv.start(0);
					fileHsp.start(0);
					fileHspr.start(0);
					
					if(korder!=null && hpr[0]!=null && hpreq[0]!=null)
					{
						// Update path: the hospital exists and hflag is "true". equal also
						// positions the record, so the set calls and update act on it.
						if(fileHsp.equal(hpr[0]) && hflag.compareTo("true")==0)
						{
							// A whoWork value of "0000000" skips the employee lookup. Any other
							// value must exist as a key in the employee file.
							if(hpreq[5].equals("0000000") || fileInv.equal(hpreq[5]))
							{
								/*update hospital & hospitalrequest*/
								fileHsp.set("code",hpr[0]);
								fileHsp.set("name",hpr[1]);
								fileHsp.set("tumbol",hpr[2]);
								fileHsp.set("amphur",hpr[3]);
								fileHsp.set("phoneNo",hpr[4]);
								fileHsp.set("zone",hpr[5]);
								fileHsp.set("reserve",hpr[6]);
								rbool = fileHsp.update();

								if(rbool)
								{	
									// Looking up the request first positions on an existing
									// record, so update replaces it. When no record exists, the
									// same values are inserted instead.
									rbool = fileHspr.equal(hpreq[0]);

									fileHspr.set("hospitalCode",hpreq[0]);
									fileHspr.set("payType",hpreq[1]);
									fileHspr.set("feeAmount",hpreq[2]);
									fileHspr.set("letter",hpreq[3]);
									fileHspr.set("document",hpreq[4]);
									fileHspr.set("whoWork",hpreq[5]);
									fileHspr.set("reserve",hpreq[6]);
									if(rbool)
										rbool = fileHspr.update();
									else
										rbool = fileHspr.insert();
								}
							}else{
								throw new Exception(M.stou("\u00c3\u00cb\u00d1\u00ca\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00b7\u00d5\u00e8\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba\u00e4\u00c1\u00e8\u00c1\u00d5\u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));
							}
							
						} else if(!fileHsp.equal(hpr[0]) && hflag.compareTo("false")==0) {
							if(hpreq[5].equals("0000000") || fileInv.equal(hpreq[5]))
							{
								/*insert hospital & hospitalrequest*/
								fileHsp.set("code",hpr[0]);
								fileHsp.set("name",hpr[1]);
								fileHsp.set("tumbol",hpr[2]);
								fileHsp.set("amphur",hpr[3]);
								fileHsp.set("phoneNo",hpr[4]);
								fileHsp.set("zone",hpr[5]);
								fileHsp.set("reserve",hpr[6]);
								rbool = fileHsp.insert();
								
								// Any request already stored under this code is removed. The new
								// request is inserted only if the hospital insert succeeded.
								if(fileHspr.equal(hpreq[0]))
									fileHspr.delete();
								
								if(rbool)
								{
									fileHspr.set("hospitalCode",hpreq[0]);
									fileHspr.set("payType",hpreq[1]);
									fileHspr.set("feeAmount",hpreq[2]);
									fileHspr.set("letter",hpreq[3]);
									fileHspr.set("document",hpreq[4]);
									fileHspr.set("whoWork",hpreq[5]);
									fileHspr.set("reserve",hpreq[6]);
									rbool = fileHspr.insert();
								}
							}else{
								throw new Exception(M.stou("\u00c3\u00cb\u00d1\u00ca\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00b7\u00d5\u00e8\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba\u00e4\u00c1\u00e8\u00c1\u00d5\u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));
							}
						} else if((fileHsp.equal(hpr[0]) && hflag.compareTo("false")==0 && fileHspr.equal(hpreq[0])) ) {
							throw new Exception(M.stou("\u00c1\u00d5\u00e2\u00a4\u00e9\u00b4\u00b7\u00d5\u00e8\u00a8\u00d0\u00b7\u00d3\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00cd\u00c2\u00d9\u00e8\u00e1\u00c5\u00e9\u00c7"));
						} else if(!fileHsp.equal(hpr[0]) && hflag.compareTo("true")==0 && !fileHspr.equal(hpreq[0])) {
							throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e2\u00a4\u00e9\u00b4\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));
						}
						
						// Combinations no branch handles, such as an existing hospital with hflag
						// "false" and no request, leave rbool false and end in the failure
						// exception. A hospital update that returns false also skips the request
						// step and ends here.
						if(rbool)
						{
							alpapr[1]="true";
							
							fileInv.close();
							fileHsp.close();
							fileHspr.close();
						} else {
							throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));	
						}
					} else {
						throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e4\u00bf\u00c5\u00ec\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1"));
					}
				} else {
					throw new Exception(M.stou("Can not open file"));
				}
			} else {
				throw new Exception(M.stou("Can not open file"));
			}
		} else {
			throw new Exception(M.stou("Can not open file"));
		}
		return(alpapr);
	}
}
