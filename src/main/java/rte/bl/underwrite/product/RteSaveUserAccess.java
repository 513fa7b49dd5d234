/*
 * Maintains per-employee access rows in the securable file, keyed by sectionCode followed by
 * employeeID. The first character of tmp[0] picks the action: '0' inserts rows, '1' updates
 * access, '2' deletes single rows and '3' deletes every row of one section. Any other value
 * changes nothing. Each failed write throws an exception, and otherwise an empty string is
 * returned.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSaveUserAccess extends Mrte{

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		String type;
		Vector vector = new Vector();
		String sectionCode = "";		
		
		Object[] tmp = (Object[]) (Object[]) param;
		type = (String) tmp[0];
		
		// Only action '3' passes a plain String in tmp[1]; every other action expects a Vector
		// there.
		if(type.charAt(0) == '3'){
			sectionCode = (String) tmp[1];
		}else{
			vector = (Vector) tmp[1];  //(sectionCode,employID,accessLevel)
		}
		
		Mrecord su = CFile.opens("securable@cunderwrite");
		if(type.charAt(0) == '0'){ //add user
			System.out.println("vector.size() : "+vector.size());
			for(int x=0; x < vector.size(); x++){
				String[] tmp2 = (String[]) vector.elementAt(x);
				System.out.println(tmp2[0]+" "+tmp2[1]);
				
				su.set('0');
				su.set("sectionCode",tmp2[0]);
				su.set("employeeID",tmp2[1]);
				su.set("access",tmp2[2]);
				if(!su.insert()){
					throw new Exception("insert securable@cunderwrite error");
				}	
			}
		}else if(type.charAt(0) == '1'){ //update user
			System.out.println("update vector.size() : "+vector.size());
			for(int x=0; x < vector.size(); x++){
				String[] tmp2 = (String[]) vector.elementAt(x);
				System.out.println("key="+tmp2[0]+tmp2[1]+"  "+tmp2[2]);
				// The lookup key is sectionCode and employeeID joined together; rows not on file
				// are skipped without error.
				if(su.equal(tmp2[0]+tmp2[1])){
					System.out.println("OK");
					su.set("access",tmp2[2]);
					if(!su.update()){
						throw new Exception("update securable@cunderwrite error");
					}					
				}
			}			
		}else if(type.charAt(0) == '2'){ //delete user
			System.out.println("delete employee vector.size() : "+vector.size());
			for(int x=0; x < vector.size(); x++){
				String[] tmp2 = (String[]) vector.elementAt(x);
				System.out.println("key="+tmp2[0]+tmp2[1]);
				if(su.equal(tmp2[0]+tmp2[1])){
					System.out.println("delete");
					if(!su.delete()){
						throw new Exception("delete employee securable@cunderwrite error");
					}					
				}
			}				
		}else if(type.charAt(0) == '3'){ //delete section
			// great lands on the first key after the bare section code, which is that section's
			// first row when one exists; deleting stops at the first row of another section.
			for(boolean ff = su.great(sectionCode) ; ff ; ff = su.next()){
				if(su.get("sectionCode").equals(sectionCode)){
					if(!su.delete()){
						throw new Exception("delete section securable@cunderwrite error");
					}						
				}else{
					break;
				}
			}
		}		
	
		return "";
	}

}
