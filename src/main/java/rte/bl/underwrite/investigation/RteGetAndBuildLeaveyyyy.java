/*
 * Returns every record of the given year's leave file as raw byte arrays, read from first to next.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteGetAndBuildLeaveyyyy implements Task {
	Mrecord leave;
	Vector vec;
	public Result execute(Object object) {

		if (!(object instanceof String))
			return new Result(M.stou("Parameter must be year"), -1);
		String year = (String) object;

		vec = new Vector();
		try
		{
			String tablename = "invleave"+year+"@unwgeneral";
			leave = CFile.opens(tablename);
			// If the year's file cannot be opened, it is built, closed and opened again, so a
			// missing year is read like any other file instead of failing.
			if(leave == null || leave.lastError() != 0 )
			{
				leave = Masic.build(tablename);
				leave.close();
				leave = CFile.opens(tablename);
			}
			boolean flag = leave.first();
			
			while(flag)
			{
				Record r = leave.copy();
				vec.addElement(r.getBytes());
				flag = leave.next();
			}
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(),-1);
		}

		return new Result(vec, 0);

	}
	
}
