/*
 * Writes a batch of leave rows into a leave file whose name embeds shain. execute checks that it
 * received a Vector and two Strings. saveLeave then walks the rows and, for each one, chooses an
 * update, an insert or a rejection. The choice depends on sflag ("insert" or "update") and on what
 * is already stored under the key employeeNo+startDate. Part-day rows are capped at 450 minutes
 * per key. The status is 1 or 0 from the last row's write, or -1 with the message on any
 * exception.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SaveLeave implements Task
{
	/**
	 * Opened at the start of each saveLeave call and closed at its end. Because it is an instance
	 * field, one object's saves share it.
	 */
	Mrecord fileLv;
	
	public SaveLeave()	
	{
	}
	
	public Result execute(Object par)
	{
		Result res = null;
		boolean rbool = false;
		Object obj[]=null;
		
		try
		{
			obj =(Object[]) par;
			
			if(!((Object) obj[0] instanceof Vector))
				throw new Exception(M.stou("\u00ca\u00e8\u00a7\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			if(!((Object) obj[1] instanceof String))
				throw new Exception(M.stou("\u00ca\u00e8\u00a7\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			if(!((Object) obj[2] instanceof String))
				throw new Exception(M.stou("\u00ca\u00e8\u00a7\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
						
			rbool = saveLeave((Vector) obj[0],(String) obj[1],(String) obj[2]);

			if(rbool)
				res = new Result(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2"),1);
			else
				res = new Result(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e4\u00b4\u00e9"),0);
			
			return (res);
		}
		catch(Exception e)
		{
			return(new Result(e.getMessage(),-1));
		}
	}
	
	/**
	 * Each element of vleavedtl is a String[] of employeeNo, startDate, ddhhmm and leaveType. Only
	 * the last row's outcome is returned, and an empty Vector returns false, giving status 0.
	 */
	boolean saveLeave(Vector vleavedtl,String shain,String sflag)	throws Exception
	{
		System.out.println("Hello Vector");
		boolean rbool=false;
		String[] sldtl;
		System.out.println(shain);
		fileLv = CFile.opens("leave"+shain+"@cunderwrite");

		if(fileLv!=null && fileLv.lastError()!=0)
			throw new Exception(M.stou("\u00e0\u00a1\u00d4\u00b4\u00bb\u00d1\u00ad\u00cb\u00d2\u00e3\u00b9\u00a1\u00d2\u00c3\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec"));
		 
		System.out.println(vleavedtl.size());
		System.out.println(shain);
		for(int i=0;i<vleavedtl.size();i++)
		{
			sldtl = (String[]) vleavedtl.elementAt(i);
			
			// Rows whose time starts with "00" and whose key already exists follow the part-day
			// rules below. All other rows take the plain update-or-insert path.
			if(sldtl[2].substring(0,2).equals("00") && fileLv.equal(sldtl[0]+sldtl[1]))
			{
				System.out.println(sldtl[0]);
				
				System.out.println(fileLv.get("leaveType"));
				System.out.println(sldtl[3]+"222222233333333");
				// Entered for updates, and for an insert whose leave type matches the stored one,
				// which is rejected as a duplicate.
				if(!sflag.equals("insert") || fileLv.get("leaveType").equals(sldtl[3]) )
				{
					if(sflag.equals("insert") && fileLv.get("leaveType").equals(sldtl[3]))
						throw new Exception(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00cb\u00c2\u00d8\u00b4\u00c1\u00d5\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00a1\u00d2\u00c3\u00c5\u00d2\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00e1\u00c5\u00e9\u00c7\u00a4\u00c7\u00c3\u00e3\u00aa\u00e9\u00a1\u00d2\u00c3\u00bb\u00c3\u00d1\u00ba\u00bb\u00c3\u00d8\u00a7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));

					// The scan starts at the key and moves forward until a record matches
					// employee, type and start date. If no record matches, rbool is left
					// unchanged.
					boolean found = fileLv.equalGreat(sldtl[0]+sldtl[1]);
					
					while(found)
					{
						if(sflag.equals("update") && fileLv.get("employeeNo").equals(sldtl[0]) && fileLv.get("leaveType").equals(sldtl[3]) && fileLv.get("startDate").equals(sldtl[1]))
						{
							// Minutes are the value at index 2 times 60 plus the text from index
							// 3. If these convert to 7 and 30, the total is 450, the highest value
							// allowed.
							int timeM = M.ctoi(fileLv.get("ddhhmm").substring(2,3)) * 60;
							int timeS = timeM + M.ctoi(fileLv.get("ddhhmm").substring(3).trim()); 
												
							
							int timeE1 = M.ctoi(sldtl[2].substring(2,3)) * 60;
							int timeE2 = timeE1 + M.ctoi(sldtl[2].substring(3).trim());	
							
							
							// New part-day time over 450 minutes is refused; it replaces the
							// existing time rather than adding to it.
							if(timeE2>450)
								throw new Exception(M.stou("\u00e0\u00c7\u00c5\u00d2\u00b7\u00d5\u00e8\u00a8\u00d0\u00cb\u00c2\u00d8\u00b4\u00e3\u00b9 1 \u00c7\u00d1\u00b9\u00e0\u00a1\u00d4\u00b9\u00a1\u00d3\u00cb\u00b9\u00b4"));
							
							fileLv.set("ddhhmm",sldtl[2]);
							fileLv.set("leaveType",sldtl[3]);
							rbool = fileLv.update();
							break;
							
						}else{
							found = fileLv.next();
							
						}
					}	
				}else {
					// An insert with a different leave type adds its minutes to the stored
					// record's minutes. For example, 240 stored plus 240 new gives 480, which is
					// over 450 and refused.
					int timeM = M.ctoi(fileLv.get("ddhhmm").substring(2,3)) * 60;
					timeM = timeM + M.ctoi(fileLv.get("ddhhmm").substring(3).trim()); 
										
					int timeM1 = M.ctoi(sldtl[2].substring(2,3)) * 60;
					timeM1 = timeM1 + M.ctoi(sldtl[2].substring(3).trim());														
						
					if((timeM + timeM1)>450)
						throw new Exception(M.stou("\u00e0\u00c7\u00c5\u00d2\u00b7\u00d5\u00e8\u00a8\u00d0\u00cb\u00c2\u00d8\u00b4\u00e3\u00b9 1 \u00c7\u00d1\u00b9\u00e0\u00a1\u00d4\u00b9\u00a1\u00d3\u00cb\u00b9\u00b4"));
					
					fileLv.set("employeeNo",sldtl[0]);
					fileLv.set("startDate",sldtl[1]);
					fileLv.set("ddhhmm",sldtl[2]);
					fileLv.set("leaveType",sldtl[3]);
					
					rbool = fileLv.insert();
				}
			} else {
				
				// Plain path: with "update", an existing record is overwritten, and the check that
				// follows then finds it and skips the insert.
				if(sflag.equals("update") && fileLv.equal(sldtl[0]+sldtl[1]))
				{
					fileLv.set("ddhhmm",sldtl[2]);
					fileLv.set("leaveType",sldtl[3]);
			
					rbool = fileLv.update();
				}
				
				// With "insert" and a key already present, neither step runs, so rbool keeps the
				// previous row's result.
				if(!fileLv.equal(sldtl[0]+sldtl[1]))
				{
					System.out.println("Hello");
					fileLv.set("employeeNo",sldtl[0]);
					fileLv.set("startDate",sldtl[1]);
					fileLv.set("ddhhmm",sldtl[2]);
					fileLv.set("leaveType",sldtl[3]);
		
					rbool = fileLv.insert();
				}
			}
		}
		fileLv.close();
		
		return(rbool);
	}
	
}
