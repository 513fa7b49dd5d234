/*
 * Writes service-document rows for one register number into the duplicated-policy store, and for
 * service types 12 and 13 also writes one message row. execute checks that the parameter is a
 * Vector, opens both record files into the fields and passes the Vector to
 * insertServiceDocMessage. insertServiceDocMessage can first call deleteFromServiceDocMessage to
 * clear the register number's existing rows in both files. The Vector holds a replace flag at
 * element 0 and the register number at element 1. Each later element is a String array holding the
 * service type, a first message and a second message.
 */
package rte.bl.underwrite.duplicatepolicy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteInsertServiceDocMssg implements Task{
        
		Mrecord dpservdoc;
		Mrecord dpsvmsg ;
		boolean flag = false;


		public Result execute(Object parameter) {
		  if (!(parameter instanceof Vector))
				   	 return new Result(M.stou("Parameter must be Vector "),-1);
				   		try{
								Vector v = (Vector) parameter;
								dpservdoc = CFile.opens("duppolicyservicedoc@unwduplicatedpolicy");
								dpsvmsg = CFile.opens("duppolicysvmessage@unwduplicatedpolicy");
								System.out.println("can opens All File");
								flag = insertServiceDocMessage(v);
								System.out.println("flag = "+flag);
								
						}
						catch (Exception s) {
							// Open and insert failures end up here and are returned as code -1
							// with the exception text.
							return new Result (s.getMessage(),-1);
						}
						if (flag) 
							return new Result("true",0);
						else
						 	return new Result ("false",2) ;
		}	


	public boolean insertServiceDocMessage(Vector v) throws Exception{
	   	// Only an element 0 of exactly "true" clears the old rows first, so that the call replaces
	   	// the rows instead of adding to them.
	   	if ("true".compareTo((String)v.elementAt(0))== 0) {
			deleteFromServiceDocMessage((String)v.elementAt(1));
		}
		// registerNo is set once; each loop pass changes only typeOfService and reserve before it
		// inserts.
		dpservdoc.set("registerNo",(String)v.elementAt(1));
		for ( int i = 2 ;i <  v.size() ; i++) {
			String item [] =(String[]) v.elementAt(i);
			System.out.println("item  size = "+item.length);
			for (int j = 0 ; j < item.length ; j++)
				 System.out.println("item ["+j+" ] = "+item[j]);
			
			dpservdoc.set("typeOfService",item[0]);
			dpservdoc.set("reserve"," ");
			if (!dpservdoc.insert())
				throw new Exception(
					 M.stou("Can not Insert to dup. policy service doc "+
					 		" iserror = ")+dpservdoc.lastError());
			// For types other than "12" and "13" only item[0] is read. For these two types item[1]
			// is always read, and item[2] is read only when item[1] is blank.
			if (("12".compareTo(item[0]) == 0) ||
				("13".compareTo(item[0]) == 0)) {
				if (item[1].trim().length() != 0) {
					// Key fields are copied from the document row just inserted so that the
					// message row has the same registerNo and typeOfService.
					dpsvmsg.set("registerNo",dpservdoc.get("registerNo"));
					dpsvmsg.set("typeOfService",dpservdoc.get("typeOfService"));
					dpsvmsg.set("reserve"," ");
					dpsvmsg.set("message",item[1]);
				}else  if (item[2].trim().length() != 0) {
					dpsvmsg.set("registerNo",dpservdoc.get("registerNo"));
					dpsvmsg.set("typeOfService",dpservdoc.get("typeOfService"));
					dpsvmsg.set("message",item[2]);
					dpsvmsg.set("reserve"," ");
				}	
				// If both messages are blank, no message row is inserted.
				if ((item[1].trim().length() != 0 || item[2].trim().length() != 0) &&
					!dpsvmsg.insert()) 
					throw new Exception(
						 M.stou("Can not Insert to dup. policy service message "+
						 		" iserror = ")+dpsvmsg.lastError());
			}		
		}	
		return true;
	}

	private void deleteFromServiceDocMessage(String registerNo) {
		// great positions on the first key at or after registerNo, and the loop deletes while the
		// key still equals it; the message file below is cleared the same way.
		boolean next = dpservdoc.great(registerNo);	
		while (next && (registerNo.compareTo(dpservdoc.get("registerNo")) == 0)) {
			dpservdoc.delete();
			next = dpservdoc.next();
		}
		next = dpsvmsg.great(registerNo);	
		while (next && (registerNo.compareTo(dpsvmsg.get("registerNo")) == 0)) {
			dpsvmsg.delete();
			next = dpsvmsg.next();
		}
	}

}
