/*
 * Removes a policy's ubook0000 record in unwhbo, together with every bookdetail0000 and
 * othertext0000 row that shares its bookNo. All three files are opened first, in that order, and
 * the first one that fails to open aborts with an exception naming it. The detail files are
 * cleared before the ubook row, because their bookNo is read from the ubook record on each pass.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class DeleteInformFile implements Task
{
    String sysdate;

	public Result execute(Object param)
	{
		Result r=null;

		try
		{
			deleteInformFile((String)param);

			r=new Result("OK", 0);
		}catch(Exception e)
		{
			r=new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void deleteInformFile(String policyNo) throws Exception
	{
		Mrecord u = CFile.opens("ubook0000@unwhbo");

		if ((u!=null) && (u.lastError()==0))
		{
		    Mrecord b = CFile.opens("bookdetail0000@unwhbo");

			if ((b!=null) && (b.lastError()==0))
			{
				Mrecord o = CFile.opens("othertext0000@unwhbo");

				if ((o!=null) && (o.lastError()==0))
				{
				    if(u.equal(policyNo))
				    {
				        // Runs only when the first row that great finds carries the same bookNo,
				        // so a book with no detail rows goes straight to the othertext step.
				        if(b.great(u.get("bookNo")))
							if(M.cmps(b.get("bookNo"),u.get("bookNo")) == 0)
							{
								// re-seek the book after each delete
								for(;;)
								{
									if(!b.delete())
									{
										throw new Exception("Delete Fail Filename bookdetail0000 Error No. : "+b.lastError());
									}
									// Instead of calling next(), the loop seeks again from the
									// bookNo after every delete. It ends when the seek fails or
									// lands on a different book; the othertext loop below works
									// the same way.
									if(!b.great(u.get("bookNo")))
										break;
									if(M.cmps(b.get("bookNo"),u.get("bookNo")) != 0)
										break;
								}
							}
				        if(o.great(u.get("bookNo")))
							if(M.cmps(o.get("bookNo"),u.get("bookNo")) == 0)
							{
								for(;;)
								{
									if(!o.delete())
									{
										throw new Exception("Delete Fail Filename othertext0000 Error No. : "+o.lastError());
									}
									if(!o.great(u.get("bookNo")))
										break;
									if(M.cmps(o.get("bookNo"),u.get("bookNo")) != 0)
										break;
								}
							}

						// Deleted last, after both detail files; if a detail delete throws, this
						// row remains.
						if(!u.delete())
							throw new Exception("Delete Fail Filename ubook0000 Error No. : "+u.lastError());
				    }
                   	// Reached whether or not the policy was found, so an unknown policy number
                   	// still returns OK.
                   	u.close();
				    b.close();
					o.close();
				}else
					throw new Exception("Open Fail Othertext0000");
			}else
				throw new Exception("Open Fail Bookdetail0000");
		}else
			throw new Exception("Open Fail Ubook0000");
	}

}
