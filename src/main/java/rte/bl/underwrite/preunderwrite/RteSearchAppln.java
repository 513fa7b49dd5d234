/*
 * Looks up an applicant by application number in the appln file for the month given in fields[2],
 * using fields[1] as the key. It returns a Vector holding the full name and the idNo with status
 * 1, an empty Vector with status 0 when not found, or the message with -1 on error.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteSearchAppln implements Task{
	public Result execute(Object obj){
		Object[] list = (Object[])obj;
		Vector desc = new Vector();
		try{
			if(list[0] instanceof String[]){
				String[] fields = (String[])list[0];
				desc = searchAppln(fields);
	
			}else{
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			}
		}catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
			if (desc.size()!= 0)
				return new Result(desc,1);
			else
				return new Result(desc,0);
	}
	
	Vector searchAppln(String[] fields)throws Exception{
		boolean found = false;
		Vector desc = new Vector();
		StringBuffer buff = new StringBuffer();
		Mrecord source = CFile.opens("appln"+fields[2]+"@cunderwrite");
		CFile.opens("blacklistcomment@cunderwrite");
		found = source.equal(fields[1]);
		if(found){
			// The name is built as the full prefix from Prename, then first name, then last name,
			// separated by single spaces.
			buff.append(Prename.getFull(source.get("preName")));
			buff.append(" ");
			buff.append(source.get("firstName"));
			buff.append(" ");
			buff.append(source.get("lastName"));
			desc.add(buff.toString());
			desc.add(source.get("idNo"));
		}
		return desc;
	}
}
