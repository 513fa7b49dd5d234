/*
 * Rewrites the position code of every row in the sales-structure file by looking it up in the
 * sales-code file through getPositionCode.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateFileDMStruct {
	
	public static void main(String[] args) {
		try {
			new UpdateFileDMStruct("dmsalestructure2@dmmain");
		} catch (Exception ex) {
			System.out.println("Error :" + ex.getMessage());
		}
	}
	
	Mrecord sn;
	Mrecord sc;
	
	UpdateFileDMStruct(String name)  throws Exception {
         sn = CFile.opens(name);
         if (sn == null || sn.lastError() != 0)
            throw new Exception(M.stou("Can not open file")); 
         for (boolean hasRow = sn.first(); hasRow; hasRow = sn.next()) {
        	 System.out.println(sn.get("channelCode"));
        	 sn.set("positionCode",getPositionCode(sn.get("positionCode")));
        	 sn.update();
         }
         
	}

	/**
	 * Opens and scans the code file from its start on each call, matching characters 1 to 2 of a
	 * code against the trimmed input and returning characters 3 to 9. For example, code A07PQRSTUV
	 * with input 07 yields PQRSTUV. No match gives 9999999.
	 */
	public String getPositionCode(String code) throws Exception {
         sc = CFile.opens("dmsalecode@dmmain");
         if (sc == null || sc.lastError() != 0)
           throw new Exception(M.stou("Can not open file"));
         
         boolean hasRow = sc.first();
         while (hasRow) {
        	 if (sc.get("code").substring(1,3).equals(code.trim())) {
        		 String position = sc.get("code").substring(3,10);
        		 sc.shutdown();
        		 return position;
        	 }
        	 hasRow = sc.next();
         }
         sc.shutdown();
         return "9999999";
	}
}
